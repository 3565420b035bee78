/*
 * Keeps one Calendar of device date and time and shows it as two observable strings, formatted by
 * the chosen date-format entry and by the 12- or 24-hour entry. onCreate must fill both spinner
 * lists and select their first entries before initDate runs, because updateDate and updateTime
 * read the selected items' types. While resumed, a one-second timer moves the calendar forward and
 * refreshes the time string. Picker dialogs overwrite only the date fields or only the time fields
 * of the calendar, and each refresh posts a DeviceSetupAction on the default EventBus so listeners
 * can react.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.spinneradapter.ListSpinnerAdapter;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.RSDatePickerDialog;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.StringUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class DateTimeViewModel extends LifecycleViewModel {

    /**
     * Context used for the picker dialogs and for the time-zone name lookup.
     */
    private Context mContext;
    /**
     * Single source of the shown date and time; obserDate and obserTime are always formatted from
     * it and never set directly.
     */
    private Calendar mSelectedCalendar;
    private RSDatePickerDialog mDialog;
    /**
     * Handle of the running tick timer; kept so a restart can stop the previous one first.
     */
    private Disposable mDisposable;
    public final ObservableField<String> obserDate = new ObservableField<String>();
    public final ObservableField<String> obserTime = new ObservableField<String>();
    public final ListSpinnerAdapter<DateTimeSpinnerItemViewModel> mDateformatAdapter;
    public final ListSpinnerAdapter<DateTimeSpinnerItemViewModel> mDateTimeAdapter;
    public final List<DateTimeSpinnerItemViewModel> mDateformatList = new ArrayList<>();
    public final List<DateTimeSpinnerItemViewModel> mDateTimeList = new ArrayList<>();
    /**
     * Selected 12/24-hour entry; stays null until initDateTime has run, and getSelectedTimeItme
     * returns it as is.
     */
    private DateTimeSpinnerItemViewModel mSelectedTimeItme;
    private DateTimeSpinnerItemViewModel mSelectedFormatItme;
    public String cityName;
    public String gmtTimeZone;
    public int timeZoneIndex;

    public DateTimeViewModel(Context context) {
        this.mContext = context;
        mDateformatAdapter = new ListSpinnerAdapter<>(R.layout.spinner_view, R.layout.spinner_item_datetime, null);
        mDateTimeAdapter = new ListSpinnerAdapter<>(R.layout.spinner_view, R.layout.spinner_item_datetime, null);
    }

   @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The two list initialisers must run first: initDate formats through getSelectedFormatItme
        // and getSelectedTimeItme, which are null until then.
        initDateformat();
        initDateTime();
        initDate();
        initTimeZone();
    }

    /**
     * Fills cityName, gmtTimeZone and timeZoneIndex from the device's default time zone.
     */
    private void initTimeZone() {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        // getRawOffset gives the standard-time offset with no daylight saving added, so the string
        // reflects standard time even in summer.
        gmtTimeZone = DeviceSetupHelper.createGmtOffsetString(true,true,defaultTimeZone.getRawOffset());
        cityName = DeviceSetupHelper.getTimeZoneId(mContext, defaultTimeZone.getID(), gmtTimeZone);
        timeZoneIndex = DeviceSetupHelper.getTimeZone(gmtTimeZone);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The timer runs from resume to destroy; onStop does not stop it.
        startUpdateTimeTimer();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        dismissDialog();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        cancelUpdateTimeTimer();
    }

    private void initDate() {
        // Seeds the calendar from the device clock once; after this it changes only by timer ticks
        // or dialog confirms.
        mSelectedCalendar = Calendar.getInstance();
        updateDate();
        updateTime();
    }

    public void startUpdateTimeTimer() {
        // Stops any earlier timer first so that two timers cannot both add a second per tick.
        cancelUpdateTimeTimer();
        mDisposable = RxTimerUtil.interval(0L, 1000L, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The calendar is moved forward by a fixed 1000 ms per tick rather than reread
                // from the clock, so a time the user picked keeps counting from that value.
                mSelectedCalendar.add(Calendar.MILLISECOND, 1000);
                updateTime();
            }
        });
    }

    public void cancelUpdateTimeTimer() {
        // The handle is not cleared after dispose, so repeated calls dispose the same Disposable
        // again, which RxJava allows.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }


    private void initDateTime() {
        mDateTimeList.clear();
        // Position 0 is the 24-hour entry and position 1 the 12-hour entry; onDateClick and
        // onTimeClick check for time_mode_0 to decide whether the picker uses 24-hour mode.
        DateTimeSpinnerItemViewModel v = new DateTimeSpinnerItemViewModel(DeviceSetupHelper.TimeMode.time_mode_0.getModel(),
                StringUtil.getStringByResId(R.string.HOUR_24));
        mDateTimeList.add(v);
        v = new DateTimeSpinnerItemViewModel(DeviceSetupHelper.TimeMode.time_mode_1.getModel(),
                StringUtil.getStringByResId(R.string.HOUR_12));
        mDateTimeList.add(v);
        mDateTimeAdapter.setNewDatas(mDateTimeList);
        mDateTimeAdapter.notifyDataSetChanged();
        // Picks the 24-hour entry as the starting choice.
        updateSelectedTimeItem(0);
    }

    public void updateDate() {
        String dateString = DeviceSetupHelper.getDateString(getSelectedFormatItme().getType(), mSelectedCalendar);
        obserDate.set(dateString);
        // event type 103: date changed
        EventBus.getDefault().post(new DeviceSetupAction<>(103));
    }

    public void updateTime() {
        String timeString = DeviceSetupHelper.getTimeString(getSelectedTimeItme().getType(), mSelectedCalendar);
        obserTime.set(timeString);
        // event type 100: time changed
        EventBus.getDefault().post(new DeviceSetupAction<>(100));
    }

    public void updateSelectedTimeItem(int position) {
        // Clears the old entry's highlight first so that at most one entry is marked selected.
        if (null != mSelectedTimeItme) {
            mSelectedTimeItme.itemSelected.set(false);
        }
        // An out-of-range position, for example 5 in a two-entry list, only unmarks the old entry;
        // mSelectedTimeItme keeps pointing at it, so formatting still uses its type.
        if (position >= 0 && position < mDateTimeList.size()) {
            mSelectedTimeItme = mDateTimeList.get(position);
            mSelectedTimeItme.itemSelected.set(true);
        }
    }

    public void updateSelectedFormatItem(int position) {
        if (null != mSelectedFormatItme) {
            mSelectedFormatItme.itemSelected.set(false);
        }
        // Same rule as for the time list: an invalid position leaves the old item current but
        // unmarked.
        if (position >= 0 && position < mDateformatList.size()) {
            mSelectedFormatItme = mDateformatList.get(position);
            mSelectedFormatItme.itemSelected.set(true);
        }

    }


    private void initDateformat() {
        mDateformatList.clear();
        DateTimeSpinnerItemViewModel v = new DateTimeSpinnerItemViewModel(DeviceSetupHelper.DateMode.date_mode_0.getModel(),
                StringUtil.getStringByResId(R.string.IDS_DATEFORMAT_0));
        mDateformatList.add(v);
        v = new DateTimeSpinnerItemViewModel(DeviceSetupHelper.DateMode.date_mode_1.getModel(),
                StringUtil.getStringByResId(R.string.IDS_DATEFORMAT_1));
        mDateformatList.add(v);
        v = new DateTimeSpinnerItemViewModel(DeviceSetupHelper.DateMode.date_mode_2.getModel(),
                StringUtil.getStringByResId(R.string.IDS_DATEFORMAT_2));
        mDateformatList.add(v);
        mDateformatAdapter.setNewDatas(mDateformatList);
        mDateformatAdapter.notifyDataSetChanged();
        // Starts on the first of the three date formats.
        updateSelectedFormatItem(0);
    }

    private void dismissDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    public void onDateClick() {
        // Closes any open picker first so that only one dialog is held in mDialog.
        dismissDialog();
        // dialog type 1: date picker
        mDialog = new RSDatePickerDialog(mContext, 1, getSelectedCalendar(),
                getSelectedTimeItme().getType() == DeviceSetupHelper.TimeMode.time_mode_0.getModel());
        mDialog.setOnConfigrmLitener(new RSDatePickerDialog.OnConfigrmLitener() {
            @Override
            public void onConfigrm(RSDatePickerDialog dialog, Calendar calendar) {
                // Only year, month and day are copied, so the ticking time of day in the same
                // calendar stays as it was.
                getSelectedCalendar().set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                getSelectedCalendar().set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                getSelectedCalendar().set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                updateDate();
                dialog.dismiss();
            }
        });
        mDialog.show();
    }


    public void onTimeClick() {
        dismissDialog();
        // The timer is paused while picking so ticks cannot change the time that the picker was
        // opened with.
        cancelUpdateTimeTimer();
        // dialog type 2: time picker
        mDialog = new RSDatePickerDialog(mContext, 2, getSelectedCalendar(),
                getSelectedTimeItme().getType() == DeviceSetupHelper.TimeMode.time_mode_0.getModel());
        mDialog.setOnConfigrmLitener(new RSDatePickerDialog.OnConfigrmLitener() {
            @Override
            public void onConfigrm(RSDatePickerDialog dialog, Calendar calendar) {
                // Hour, minute and second are copied; the milliseconds field keeps its old value.
                getSelectedCalendar().set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                getSelectedCalendar().set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                getSelectedCalendar().set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                updateTime();
                // The timer is restarted on confirm and on cancel. If onStop dismisses the dialog
                // instead, neither listener runs, and the next onResume restarts the timer.
                startUpdateTimeTimer();
                dialog.dismiss();
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                startUpdateTimeTimer();
            }
        });
        mDialog.show();

    }


    public DateTimeSpinnerItemViewModel getSelectedTimeItme() {
        return mSelectedTimeItme;
    }

    public DateTimeSpinnerItemViewModel getSelectedFormatItme() {
        return mSelectedFormatItme;
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }
}
