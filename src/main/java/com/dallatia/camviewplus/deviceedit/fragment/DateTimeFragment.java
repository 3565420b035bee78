/*
 * Wizard page for a device's date and time: it shows the view model's date and time, offers
 * date-format and 12/24-hour spinners, and reports choices to an IDeviceSetupListener. The
 * listener arrives only through newInstance, and every call to it is guarded by a null check, so
 * without one the page still works but reports nothing. EventBus events of type 100 and 103 send
 * the selected time format or date format along with the selected calendar in milliseconds.
 * updatePager applies a device's date mode to the spinner and forwards the view model's time zone.
 * The event subscription made in onActivityCreated is removed in onDestroy.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.IToolBarAvailable;
import com.dallatia.camviewplus.deviceedit.IDeviceSetupListener;
import com.dallatia.camviewplus.deviceedit.data.WizardInfo;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DateTimeFragment extends BaseLifecycleFragment<DataTimeBinding, DateTimeViewModel> implements BaseSetupView, IToolBarAvailable {

    /**
     * Set only by newInstance and not stored in the fragment arguments, so an instance created any
     * other way keeps it null.
     */
    private IDeviceSetupListener deviceSetupListener;

    private void setDeviceSetupListener(IDeviceSetupListener deviceSetupListener) {
        this.deviceSetupListener = deviceSetupListener;
    }

    public static DateTimeFragment newInstance(IDeviceSetupListener setupListener) {
        DateTimeFragment fragment = new DateTimeFragment();
        fragment.setDeviceSetupListener(setupListener);
        return fragment;
    }

    @Override
    protected void bindViewModel() {
        // Hands the view model to the binding, which then shows its date and time and routes
        // clicks to it.
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected DateTimeViewModel creatViewModel() {
        return new DateTimeViewModel(getContext());
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.DEVICESETTING_WIZARD_SETUP_DATE_TIME);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Subscribes this fragment's @Subscribe methods; unRegistEventbus in onDestroy undoes it.
        registEventbus();

        setupSpinner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegistEventbus();
    }

    private void setupSpinner() {
        mDataBinding.datetimeSpinnerDateformat.setAdapter(mViewModel.mDateformatAdapter);
        // Position 0 is the starting date format; each later selection, including one made by
        // updateFormatItem, updates the view model's format index and then refreshes the shown
        // date.
        mDataBinding.datetimeSpinnerDateformat.setSelection(0);
        mDataBinding.datetimeSpinnerDateformat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mViewModel.updateSelectedFormatItem(position);
                mViewModel.updateDate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mDataBinding.datetimeSpinnerTimeformat.setAdapter(mViewModel.mDateTimeAdapter);
        // Picks position 1 when the phone uses a 12-hour clock and 0 when it uses a 24-hour clock,
        // so the time adapter must list the 24-hour entry first.
        mDataBinding.datetimeSpinnerTimeformat.setSelection(!DateFormat.is24HourFormat(getContext()) ? 1 : 0);// default select

        mDataBinding.datetimeSpinnerTimeformat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mViewModel.updateSelectedTimeItem(position);
                mViewModel.updateTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeChanged(DeviceSetupAction action) {

        // Runs on the main thread; event types other than 100 and 103 are ignored.
        switch (action.getEventType()) {
        case 100:
            if (deviceSetupListener != null) {
                // Sends the type of the selected time-format item and the selected calendar as
                // epoch milliseconds.
                deviceSetupListener.onDateTime(mViewModel.getSelectedTimeItme().getType(), mViewModel.getSelectedCalendar().getTimeInMillis());
            }
            break;
        case 103:
            if (deviceSetupListener != null) {
                deviceSetupListener.onDateFormat(mViewModel.getSelectedFormatItme().getType(), mViewModel.getSelectedCalendar().getTimeInMillis());
            }
            break;
        }
    }

    /**
     * Maps a device date-mode code to spinner positions 0 to 2; an unrecognised code leaves the
     * current selection unchanged.
     */
    private void updateFormatItem(int dateMode) {
        if (DeviceSetupHelper.DateMode.date_mode_0.getModel() == dateMode) {
            mDataBinding.datetimeSpinnerDateformat.setSelection(0);
        } else if (DeviceSetupHelper.DateMode.date_mode_1.getModel() == dateMode) {
            mDataBinding.datetimeSpinnerDateformat.setSelection(1);
        } else if (DeviceSetupHelper.DateMode.date_mode_2.getModel() == dateMode) {
            mDataBinding.datetimeSpinnerDateformat.setSelection(2);
        }
    }

    /**
     * Same mapping for time-mode codes, with two positions; other codes change nothing.
     */
    private void updateTimeItem(int timeMode) {
        if (DeviceSetupHelper.TimeMode.time_mode_0.getModel() == timeMode) {
            mDataBinding.datetimeSpinnerTimeformat.setSelection(0);
        } else if (DeviceSetupHelper.TimeMode.time_mode_1.getModel() == timeMode) {
            mDataBinding.datetimeSpinnerTimeformat.setSelection(1);
        }
    }

    @Override
    public void updatePager(WizardInfo info) {
        // A null snapshot is ignored and leaves the page as it is.
        if (info == null) {
            return;
        }

        // 读取设备日期时间格式
        updateFormatItem(info.getDateMode());

        // The time zone index, GMT zone and city sent here come from the view model, not from the
        // TimeZone or cityName values in info.
        if (deviceSetupListener != null) {
            deviceSetupListener.onTimeZone(mViewModel.timeZoneIndex, mViewModel.gmtTimeZone, mViewModel.cityName);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_datetime;
    }

    @Override
    public String getLogTAG() {
        // Fixed log tag for this page.
        return "DateTimeFragment";
    }
}
