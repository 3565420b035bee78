/*
 * Wizard step that shows a summary of the chosen language, timezone, date and time. The base
 * fragment gets the layout, the view model and the binding step through the overrides. The public
 * setters turn raw values into strings, through DeviceSetupHelper except for the timezone, and
 * write them to the view model's observable fields. The binding copies those fields into the text
 * views. The setters use mViewModel, so they need the view model to be created first.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.IToolBarAvailable;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;

import java.util.Calendar;

public class SummaryFragment extends BaseLifecycleFragment<SummaryBinding, SummaryViewModel>
        implements IToolBarAvailable {

    public static SummaryFragment newInstance() {
        return new SummaryFragment();
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected SummaryViewModel creatViewModel() {
        return new SummaryViewModel(getContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_summary;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.DEVICESETTING_WIZARD_SETUP_SUMMARY);
    }

    @Override
    public String getLogTAG() {
        return "SummaryFragment";
    }

    public void setTime(int timeFormat, long time) {
        // time is epoch milliseconds, turned into a Calendar in the device's default time zone
        // before formatting.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mViewModel.obserTime.set(DeviceSetupHelper.getTimeString(timeFormat, calendar));
    }

    public void setDateFormat(int timeFormat, long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // The first argument goes to getDateString unchanged.
        mViewModel.obserDate.set(DeviceSetupHelper.getDateString(timeFormat, calendar));
    }

    public void setLangues(int languesIndex) {
        // The index is the same one used for the language list in LanguesViewModel.
        mViewModel.obserLangues.set(DeviceSetupHelper.getLangues(languesIndex));
    }

    public void setTimeZone(String selectedData) {
        mViewModel.obserTimezone.set(selectedData);
    }
}
