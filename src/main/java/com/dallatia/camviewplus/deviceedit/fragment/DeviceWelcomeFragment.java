/*
 * Welcome page of the device setup wizard: it shows fragment_devicewelcome under a guide title and
 * has no view model or bound data.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.IToolBarAvailable;
import com.dallatia.camviewplus.base.LifecycleViewModel;

public class DeviceWelcomeFragment extends BaseLifecycleFragment<DeviceWelcomeBinding, LifecycleViewModel> implements IToolBarAvailable {

    public static DeviceWelcomeFragment newInstance() {
        return new DeviceWelcomeFragment();
    }

    @Override
    protected void bindViewModel() {

    }

    @Override
    protected LifecycleViewModel creatViewModel() {
        // No view model is created, which is why bindViewModel has nothing to pass to the binding.
        return null;
    }

    @Override
    public String getToolBarTitle() {
        // Resolved through the fragment's resources, so it must be called while the fragment is
        // attached.
        return getString(R.string.DEVICESETTING_WIZARD_SETUP_GUIDE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_devicewelcome;
    }

    @Override
    public String getLogTAG() {
        return "DeviceWelcomeFragment";
    }
}
