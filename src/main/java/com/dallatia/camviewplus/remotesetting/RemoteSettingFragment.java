/*
 * Shows the remote-setting screen inside MainActivity: a toolbar with a back icon above a device
 * list whose row taps go to RemoteSettingDeviceViewModel. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView. The host activity reference is held from
 * onAttach to onDetach. While the screen is resumed, a badge on the back icon mirrors the alarm
 * repository's unselected count; onPause drops the badge and its listener, and onResume rebuilds
 * both.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingDevAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.RemoteSettingLayoutBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 远程设置界面
 */
public class RemoteSettingFragment extends BaseFragment {

    private static final String TAG = RemoteSettingFragment.class.getSimpleName();

    @Nullable
    @BindView(R.id.recycler)
    RecyclerView mDeviceRecycler;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    /**
     * 列表适配器
     */
    private RemoteSettingDevAdapter mDeviceAdapter;
    private Unbinder mUnbinder;
    private MainActivity mainActivity;
    private RemoteSettingLayoutBinding mBindingView;
    private Badge badge;
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;
    private RemoteSettingDeviceViewModel mRemoteSettingDeviceViewModel;

    public static RemoteSettingFragment newInstance() {

        Bundle args = new Bundle();

        RemoteSettingFragment fragment = new RemoteSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BuglyLog.e(TAG, "onAttach: ");
        // The reference is kept only when the host is a MainActivity, and onDetach clears it
        // again.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        BuglyLog.e(TAG, "onDetach: ");
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through data binding so the view model can be set on it, and
        // ButterKnife binds the annotated fields to the same root view.
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.remote_setting_layout, container, false);
        mUnbinder = ButterKnife.bind(this, mBindingView.getRoot());
        return mBindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        BuglyLog.i(TAG, "=========onActivityCreated: ");
        super.onActivityCreated(savedInstanceState);
        // Status-bar styling and the toolbar use mainActivity; the list is built only after the
        // view model exists, since the adapter is given that view model.
        StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        setUpToolBar(mBindingView.getRoot());
        if (null == mainActivity) {
            BuglyLog.i(TAG, "mainActivity is null");
            return;
        }

        mainActivity.onDrawerSlideOpenAble(false);
        // Created once the activity is known; initDeviceList and the badge code in onResume both
        // rely on it.
        mRemoteSettingDeviceViewModel = new RemoteSettingDeviceViewModel(mainActivity);
        mBindingView.setViewModel(mRemoteSettingDeviceViewModel);

        initDeviceList();
    }

    private void setUpToolBar(View view) {
        Toolbar mToolbar = view.findViewById(R.id.toolbar);
        // Makes this fragment's toolbar the activity's action bar and hides its built-in title and
        // home button; changeToolbar sets the custom title view and icons instead.
        mainActivity.setSupportActionBar(mToolbar);
        ActionBar actionBar = mainActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.MENU_REMOTE_SETTING), R.drawable.ic_back, 0);
    }

    /**
     * A resource id of 0 or less hides the matching icon; setUpToolBar passes 0 for the option
     * icon, so the right-hand icon stays hidden.
     */
    private void changeToolbar(String title, int navigationId, int optionId) {
        titleBarTv.setText(title);
        if (navigationId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(navigationId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (optionId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(optionId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }

    }

    /**
     * The menu icon works as back: it asks the activity to switch to its "Live" fragment and does
     * nothing while detached.
     */
    @OnClick(R.id.iv_title_menu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                if (null != mainActivity) {
                    mainActivity.changeFragmentCallback("Live", null);
                }
                break;
        }
    }

    private void initDeviceList() {

        // The adapter is given the repository's device list and the view model, which implements
        // DeviceItemInterface.
        mDeviceAdapter = new RemoteSettingDevAdapter(R.layout.remotesetting_device_item, devRepostiory.getList(), mainActivity, mRemoteSettingDeviceViewModel);
        mDeviceRecycler.setLayoutManager(new LinearLayoutManager(mainActivity));
        mDeviceRecycler.addItemDecoration(new RecyclerViewDivider(mainActivity, LinearLayoutManager.VERTICAL));
        mDeviceRecycler.setAdapter(mDeviceAdapter);
        mDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the badge whenever the unselected alarm count changes; it is registered in
     * onResume and removed in onPause, so it only fires while the screen is resumed.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == mRemoteSettingDeviceViewModel.alarmInfoRepostiory.obserUnselectedCount) {
                initBadge(mainActivity, titleMenuImg);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        initBadge(mainActivity, titleMenuImg);
        addAlarmInfoPropertyCallback();
    }


    /**
     * Builds the badge on first use after each resume, bound to the given view, then sets its
     * number from the repository's current unselected count; if the context or view is null, no
     * badge is made and nothing is shown.
     */
    private void initBadge(Context context, View view) {
        if (badge == null) {
            if (context != null && view != null) {

                badge = new QBadgeView(context)
                        .bindTarget(view)
                        .setBadgeTextColor(Color.WHITE)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeBackgroundColor(Color.RED)
                        .setExactMode(true);
            }
        }
        if (badge != null) {
            badge.setBadgeNumber(mRemoteSettingDeviceViewModel.alarmInfoRepostiory.obserUnselectedCount.get().intValue());
        }

    }

    private void addAlarmInfoPropertyCallback() {
        mRemoteSettingDeviceViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlarmInfoPropertyCallback() {
        mRemoteSettingDeviceViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the badge makes the next onResume create a new one, and removing the callback
        // stops badge updates while paused.
        badge = null;
        removeAlarmInfoPropertyCallback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null if onCreateView never ran.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }
}
