/*
 * Language page of the device setup wizard. It creates a LanguesViewModel, binds it to the layout
 * and puts the view model's adapter on the recycler. updatePager passes each WizardInfo to the
 * view model. The fragment listens on the default EventBus from onActivityCreated until onDestroy
 * and reports a chosen language index to the setup listener.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.IToolBarAvailable;
import com.dallatia.camviewplus.deviceedit.IDeviceSetupListener;
import com.dallatia.camviewplus.deviceedit.data.WizardInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanguesFragment extends BaseLifecycleFragment<LanguesBinding, LanguesViewModel> implements BaseSetupView, IToolBarAvailable {

    /**
     * Held only in this field and not in the fragment's arguments, so a fragment recreated by the
     * system through its no-argument constructor has none, and language events are dropped.
     */
    private IDeviceSetupListener deviceSetupListener;
    public void setDeviceSetupListener(IDeviceSetupListener deviceSetupListener) {
        this.deviceSetupListener = deviceSetupListener;
    }

    public static LanguesFragment newInstance(IDeviceSetupListener deviceSetupListener) {
        LanguesFragment langues = new LanguesFragment();
        langues.setDeviceSetupListener(deviceSetupListener);
        return langues;
    }

    @Override
    protected void bindViewModel() {
        // Passes the view model created in creatViewModel into the layout's viewModel variable.
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected LanguesViewModel creatViewModel() {
        return new LanguesViewModel(getContext());
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.DEVICESETTING_WIZARD_SETUP_LANGUAGE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration must come before the user can tap a language, or the selection event would
        // reach no subscriber.
        registEventbus();
        // Needs mDataBinding and mViewModel to be set before this point; the adapter comes from
        // the view model, so the rows shown are the ones it fills.
        initRecyclerView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegistEventbus();
    }

    private void initRecyclerView() {
        mDataBinding.languesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.languesRecycler.setAdapter(mViewModel.mAdapter);
    }


    @Override
    public void updatePager(WizardInfo wizardInfo) {
        // Lets the view model refill its adapter from the wizard's data each time the pager shows
        // this page.
        mViewModel.initData(wizardInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLangues(DeviceSetupAction<WizardLanguesItemViewModel> action) {
        // event type 102: language selected
        if (action.getEventType() == 102) {
            if (null != deviceSetupListener) {
                // The action's data is treated as a WizardLanguesItemViewModel only once the type
                // is 102, so other event types never reach getLanguesIndex.
                deviceSetupListener.onSelectedLangues(action.getData().getLanguesIndex());
            }
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_langues;
    }

    @Override
    public String getLogTAG() {
        return "LanguesFragment";
    }
}
