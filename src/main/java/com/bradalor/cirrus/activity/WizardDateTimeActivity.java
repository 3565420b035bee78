/*
 * Lets the user pick a date, a time, a date format, a 12/24-hour format and AM/PM during device
 * setup, then passes them all to WizardDataSaveActivity. onCreate reads saved wizard preferences,
 * seeds the fields from the current Calendar and the system 12/24 setting, then builds the views
 * and spinners. Spinner listeners update shared mode fields such as DateMode, TimeMode, is24Hour
 * and isAM. A Timer posts ACTION_REFRESH_TIME each second to ProcessHandler, which advances the
 * shown clock on the main thread. Opening the time picker and onPause stop that timer; choosing a
 * time and onResume restart it.
 */
package com.bradalor.cirrus.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.CustomWizardText;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.TimePickerDialog;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.viewdata.WizardDataInfo;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Uses mHead, waitDialog, wizardApplication, wizardApplication2 and sendFireBaseMessage from
 * AppBaseActivity.
 */
public class WizardDateTimeActivity extends AppBaseActivity {
    private static final String TAG = "WizardDateTimeActivity";

    private Button                nextbutton;
    private Button                previousbtn;
    private String                deviceName;
    /**
     * Stays -1 when the preferences hold no "dvrid"; that value is then passed to the device
     * lookup in initDevice.
     */
    private int                   dvrId        = -1;
    private CustomWizardText      date_text;
    private CustomWizardText      time_text;

    private Spinner               mDateFormatSpinner;
    private ArrayAdapter<String>  mDateFormatSpinnerAdapter;
    private Spinner               mTimeFormatSpinner;
    private ArrayAdapter<String>  mTimeFormatSpinnerAdapter;
    private Spinner               mTimeDisplaySpinner;
    private ArrayAdapter<String>  mTimeDisplaySpinnerAdapter;

    private EyeHomeDevice         mCurrEyeHomeDevice;
    private DevicesManager        mDevManager;
    public SCDevice               mScDevice;
    private Message               msg;

    private TimerTask             task;
    private Timer                 timer;

    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    final int                     DATE_DIALOG  = 1;

    private int                   mYear;
    /**
     * Held 1-based (1..12), unlike Calendar and DatePickerDialog. It is converted at the picker
     * boundary in onCreateDialog and onDateSet.
     */
    private int                   mMonth;
    private int                   mDay;
    private int                   mHour;
    private int                   mMinute;
    private int                   mSecond;

    /**
     * getDate only formats when exactly one of these three flags is true and the other two are
     * false. While all three are false, as they start, it builds an empty date.
     */
    private boolean               ismmddyy;                                                            // 美式日期
    private boolean               isyymmdd;                                                            // 亚洲日期
    private boolean               isddmmyy;                                                            // 欧式日期
    /**
     * 0 is month/day/year, 1 is year/month/day, 2 is day/month/year, as set by the date-format
     * spinner listener.
     */
    private int                   DateMode;
    /**
     * 0 means 24-hour and 1 means 12-hour, matching the time-format spinner positions.
     */
    private int                   TimeMode;
    /**
     * Index into R.array.timeZoneArray. This field shares its name with the imported
     * java.util.TimeZone type. In type positions the name still means the type, but in expressions
     * it means this field, so getDefault is called fully qualified.
     */
    private int                   TimeZone;
    /**
     * 0 for AM and 1 for PM, the same values as Calendar.AM_PM and the display spinner positions.
     */
    private int                   TimeDisplayMode;
    private WizardDataInfo        wizardDataInfo;

    private int                   mWidth       = 0;
    private int                   mHeight      = 0;
    /**
     * Rebuilt from scratch by each getDate and getTime call, so readers must fetch it again after
     * a redisplay.
     */
    StringBuffer                  date;
    StringBuffer                  time;
    private Handler               mHandler     = null;
    private boolean               isAM;
    /**
     * Starts true even when TimeMode is 1. The time-format spinner listener sets the real value
     * when it reports its selection.
     */
    private boolean               is24Hour     = true;
    private String                timezone;
    private String                cityName;
    /**
     * onCreate sets this false so the first onResume does not start the clock a second time, since
     * initView already started it. Later resumes, such as returning from the save screen, restart
     * the clock.
     */
    private boolean               isFromSave   = true;
    /**
     * Blocks the hour conversion on the first time-format callback when the initial mode is
     * 24-hour. After the first callback it is always true.
     */
    private boolean               isNeedToChangeTime = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wizard_datetime);

        // Mode 0 is a private preferences file shared with the other wizard screens, which supply
        // the name, dvrid and DateMode read here.
        SharedPreferences settings = getSharedPreferences("WizardDataInfo", 0);
        deviceName = settings.getString("name", null);
        dvrId = settings.getInt("dvrid", -1);

        // A missing DateMode gives 0, which selects the month/day/year format.
        DateMode = settings.getInt("DateMode", 0);

        setHeadListener();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        getIntent().getExtras();
        isFromSave = false;
        final Calendar c = Calendar.getInstance();
        c.getTimeInMillis();
        mYear = c.get(Calendar.YEAR);
        // Calendar months are 0-based; adding 1 gives the 1-based month this class keeps.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mSecond = c.get(Calendar.SECOND);

        // The setting is null when no explicit choice was stored. TimeMode then keeps its default
        // of 0, which means 24-hour.
        String strTimeFormat = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
        if (strTimeFormat != null) {
            if (strTimeFormat.equals("24")) { // 24 24小时制
                TimeMode = 0;
            } else { // 12
                TimeMode = 1;
            }
        }
        // Seeds the AM/PM spinner: 0 before noon, 1 from noon on.
        TimeDisplayMode = c.get(Calendar.AM_PM);
        TimeZone tz = java.util.TimeZone.getDefault();
        // The raw offset ignores daylight saving. For example, 19800000 ms is 330 minutes, which
        // gives "GMT+05:30".
        timezone = createGmtOffsetString(true, true, tz.getRawOffset());
        // Must run after timezone is set, because getTimeZoneValue compares that string against
        // the array.
        TimeZone = getTimeZoneValue();
        tz.getDisplayName();
        // The zone ID, such as "Europe/Paris", is what gets sent on as cityName.
        cityName = tz.getID();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        // initDevice must create mHandler before initView starts the timer. Otherwise MyTask's
        // null check would drop the first ticks.
        initDevice();
        initView();
    }

    /**
     * Returns the short daylight-time name of the default zone, not the GMT offset form used for
     * the index lookup.
     */
    private String getCurrentTimeZone() {
        TimeZone tz = java.util.TimeZone.getDefault();
        return tz.getDisplayName(true, java.util.TimeZone.SHORT);
    }

    /**
     * Linear scan for an exact string match, so array entries must use the same "GMT+hh:mm" form
     * that createGmtOffsetString builds. With no match it returns 0, so the first entry is the
     * fallback.
     */
    private int getTimeZoneValue() {
        String timeZoneArray[] = getResources().getStringArray(R.array.timeZoneArray);

        int num = timeZoneArray.length;
        for (int i = 0; i < num; i++) {
            if (timezone.equals(timeZoneArray[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each object is created only if absent, and the singletons are fetched through getInstance.
     * Registering mHandler with DevicesManager lets device messages such as ADD_DEV_CON_FAIL reach
     * ProcessHandler.
     */
    private void initDevice() {
        if (mHandler == null) {
            mHandler = new ProcessHandler(this);
        }

        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }
        mDevManager.setAddDevHandler(mHandler);

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }
        mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);

        // The wait dialog cannot be dismissed with the back button; it is stored in the inherited
        // waitDialog field.
        waitDialog = new com.bradalor.cirrus.customwidget.ProgressDialog(this);
        waitDialog.setCancelable(false);
    }

    /**
     * Gives both custom text views the screen width measured in onCreate, so it must run after
     * onCreate's metrics are read.
     */
    private void setTextViewWidth() {
        date_text.setmWidth(mWidth);
        time_text.setmWidth(mWidth);
    }

    /**
     * The left header button ends every wizard screen through wizardApplication, not just this
     * one.
     */
    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.datetime_head);
        mHead.setTitle(R.string.left_cancel, R.string.wizard_datetime, 0, 0);
        mHead.mLeftTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                wizardApplication.finishWizardActivity();

            }
        });
    }

    private void initView() {
        date_text = (CustomWizardText) findViewById(R.id.date);
        time_text = (CustomWizardText) findViewById(R.id.time);
        setTextViewWidth();
        nextbutton = (Button) findViewById(R.id.next_button);
        nextbutton.setOnClickListener(initDataListener);
        previousbtn = (Button) findViewById(R.id.previous_button);
        previousbtn.setOnClickListener(initDataListener);
        date_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // showDialog caches the dialog for each id, so onCreateDialog runs only on the
                // first open. Later opens reuse that picker and its last state.
                showDialog(DATE_DIALOG);
            }
        });
        time_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // pause the running clock while the picker is open
                if (mHandler != null) {
                    // Stops the clock through the handler, so the stop happens on the main thread
                    // after this click returns.
                    msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_STOP_TIME;
                    mHandler.sendMessage(msg);
                }
                // The picker opens on the hour, minute and second currently shown.
                TimePickerDialog timeDialog = new TimePickerDialog(WizardDateTimeActivity.this, mHour, mMinute, mSecond,
                        is24Hour);
                timeDialog.setOnDateTimeSetListener(new TimePickerDialog.OnDateTimeSetListener() {

                    @Override
                    public void OnDateTimeSet(DialogInterface dialog, int hourOfDay, int minute, int second) {
                        mHour = hourOfDay;
                        // isAM is cleared here only in 24-hour mode, for hours 12 and up. In
                        // 12-hour mode it keeps the value the AM/PM spinner last set.
                        if (is24Hour) {
                            if (mHour > 11) {
                                isAM = false;
                            }
                        }
                        mMinute = minute;
                        mSecond = second;
                        disPlayTime();
                        // stopTask nulled both the timer and the task, so this builds fresh ones;
                        // the first tick comes one second later.
                        startTask();
                        if (mHandler != null) {
                            msg = mHandler.obtainMessage();
                            // This extra refresh advances the clock by one second straight away;
                            // for example, a picked 10:00:00 shows as 10:00:01.
                            msg.what = Intents.ACTION_REFRESH_TIME;
                            mHandler.sendMessage(msg);
                        }
                    }
                });

                timeDialog.show();
            }
        });
        // The time is shown first, then ticks begin.
        disPlayTime();
        startTask();
        // The date text only gets filled once the date-format listener sets a flag and calls
        // disPlayDate again.
        disPlayDate();
        mDateFormatSpinner = (Spinner) findViewById(R.id.dateformat_spinner);
        mDateFormatSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item,
                this.getResources().getStringArray(R.array.dateFramtArray));
        mDateFormatSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDateFormatSpinner.setAdapter(mDateFormatSpinnerAdapter);
        // Any stored value other than 0 or 1 selects the third, day-first format.
        if (DateMode == 0) {
            mDateFormatSpinner.setSelection(0);
        } else if (DateMode == 1) {
            mDateFormatSpinner.setSelection(1);
        } else {
            mDateFormatSpinner.setSelection(2);
        }

        mTimeFormatSpinner = (Spinner) findViewById(R.id.timeformat_spinner);
        mTimeFormatSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item,
                this.getResources().getStringArray(R.array.timeFramtArray));
        mTimeFormatSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTimeFormatSpinner.setAdapter(mTimeFormatSpinnerAdapter);
        // In 24-hour mode, the first time-format callback must not convert the hour; in 12-hour
        // mode it may.
        if (TimeMode == 0) {
            isNeedToChangeTime = false;
            mTimeFormatSpinner.setSelection(0);
        } else {
            isNeedToChangeTime = true;
            mTimeFormatSpinner.setSelection(1);
        }

        mTimeDisplaySpinner = (Spinner) findViewById(R.id.TimeDisplayMode_spinner);
        mTimeDisplaySpinnerAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, this.getResources()
                .getStringArray(R.array.timeDisplyModeArray));
        mTimeDisplaySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTimeDisplaySpinner.setAdapter(mTimeDisplaySpinnerAdapter);
        if (TimeDisplayMode == 0) {
            mTimeDisplaySpinner.setSelection(0);
        } else {
            mTimeDisplaySpinner.setSelection(1);
        }

        // These listeners are attached after the selections are set. The Spinner still reports its
        // current selection once after layout, and that first call sets the date flags.
        mDateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    ismmddyy = true;
                    isddmmyy = false;
                    isyymmdd = false;
                    DateMode = 0;
                } else if (position == 1) {
                    ismmddyy = false;
                    isddmmyy = false;
                    isyymmdd = true;
                    DateMode = 1;
                } else {
                    ismmddyy = false;
                    isddmmyy = true;
                    isyymmdd = false;
                    DateMode = 2;
                }
                disPlayDate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        mTimeFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 24-hour mode hides the AM/PM spinner, because the hour alone is enough.
                if (position == 0) {
                    mTimeDisplaySpinner.setVisibility(View.GONE);
                    is24Hour = true;
                    TimeMode = 0;
                } else {
                    mTimeDisplaySpinner.setVisibility(View.VISIBLE);
                    is24Hour = false;
                    TimeMode = 1;
                    // Picks PM (position 1) for hours 12 to 23, so the AM/PM spinner matches the
                    // current hour.
                    if (mHour > 11) {
                        mTimeDisplaySpinner.setSelection(1);
                    } else {
                        mTimeDisplaySpinner.setSelection(0);
                    }
                }
                // For example, switching to 24-hour with mHour 3 and PM selected makes isAM false,
                // so getHour gives 15. Switching back to 12-hour with mHour 15 gives 3.
                if(isNeedToChangeTime){
                    if (!isAM) {
                        mHour = getHour();
                    }
                }
                isNeedToChangeTime = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        mTimeDisplaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets isAM, which getHour and the time picker callback read, and TimeDisplayMode,
                // which is sent on as displaymodenum.
                if (position == 0) {
                    isAM = true;
                    TimeDisplayMode = 0;
                } else {
                    isAM = false;
                    TimeDisplayMode = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * An existing timer and task are reused. Ticks start after one second and repeat every second
     * on the Timer's own thread. They only post messages, because views must be touched on the
     * main thread.
     */
    public void startTask() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new MyTask();
        }
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Both references are nulled because a cancelled Timer or TimerTask cannot be scheduled again;
     * the next startTask then builds new ones.
     */
    public void stopTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG:
            // DatePickerDialog takes a 0-based month, hence mMonth - 1. Any id other than
            // DATE_DIALOG returns null.
            DatePickerDialog datePickerdailog = new DatePickerDialog(this, mdateListener, mYear, mMonth - 1, mDay);
            return datePickerdailog;
        }
        return null;
    }

    /**
     * Rebuilds date from the current fields and flags before showing it.
     */
    public void disPlayDate() {
        getDate();
        date_text.setText(date);
    }

    /**
     * Rebuilds time from the current fields before showing it.
     */
    public void disPlayTime() {
        getTime();
        time_text.setText(time);
    }

    View.OnClickListener initDataListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.next_button:
                // Stops the ticks first, so the values bundled below are not advanced while they
                // are read.
                stopTask();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("year", mYear);
                bundle.putInt("month", mMonth);
                bundle.putInt("day", mDay);
                bundle.putInt("hour", mHour);
                bundle.putInt("minute", mMinute);
                bundle.putInt("second", mSecond);
                bundle.putInt("DateMode", DateMode);
                bundle.putInt("TimeMode", TimeMode);
                // 12-hour mode also sends displaymodenum and the selected AM/PM label. 24-hour
                // mode sends an empty displaymode and no displaymodenum.
                if (is24Hour) {
                    bundle.putString("displaymode", "");
                } else {
                    bundle.putInt("displaymodenum", TimeDisplayMode);
                    bundle.putString("displaymode", mTimeDisplaySpinner.getSelectedItem().toString());
                }
                // Sends the formatted text as built by the last getDate, including its trailing
                // space in the first two formats.
                bundle.putString("date", date.toString());
                bundle.putInt("TimeZone", TimeZone);
                bundle.putString("cityName", cityName);
                intent.putExtras(bundle);
                intent.setClass(WizardDateTimeActivity.this, WizardDataSaveActivity.class);
                startActivity(intent);
                break;
            case R.id.previous_button:
                // Closes only this screen, unlike the header's Cancel, which ends the whole
                // wizard.
                finish();
                break;
            default:
                break;
            }
        }
    };

    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            // The picker reports a 0-based month; adding 1 keeps mMonth 1-based.
            mMonth = month + 1;
            mDay = day;
            disPlayDate();
        }
    };

    /**
     * Zero-pads month and day to two digits. For example, month 3 and day 7 give "03/07/" then the
     * year and a space in the first format, the year then "/03/07 " in the second, and "07/03/"
     * then the year with no trailing space in the third.
     */
    private void getDate() {
        date = new StringBuffer();
        if (ismmddyy && !isyymmdd && !isddmmyy) {
            if (mMonth < 10) {
                date.append(0).append(mMonth).append("/");
            } else {
                date.append(mMonth).append("/");
            }
            if (mDay < 10) {
                date.append(0).append(mDay).append("/").append(mYear).append(" ");
            } else {
                date.append(mDay).append("/").append(mYear).append(" ");
            }
        } else if (!ismmddyy && isyymmdd && !isddmmyy) {
            if (mMonth < 10) {
                date.append(mYear).append("/").append(0).append(mMonth).append("/");
            } else {
                date.append(mYear).append("/").append(mMonth).append("/");
            }
            if (mDay < 10) {
                date.append(0).append(mDay).append(" ");
            } else {
                date.append(mDay).append(" ");
            }
        } else if (!ismmddyy && !isyymmdd && isddmmyy) {
            if (mDay < 10) {
                date.append(0).append(mDay);
            } else {
                date.append(mDay);
            }
            if (mMonth < 10) {
                date.append("/").append(0).append(mMonth).append("/").append(mYear);
            } else {
                date.append("/").append(mMonth).append("/").append(mYear);
            }

        }
    }

    /**
     * Zero-pads each part to two digits; hour 9, minute 5 and second 3 give "09:05:03".
     */
    private void getTime() {
        time = new StringBuffer();
        if (mHour < 10) {
            time.append(0).append(mHour).append(":");
        } else {
            time.append(mHour).append(":");
        }
        if (mMinute < 10) {
            time.append(0).append(mMinute).append(":");
        } else {
            time.append(mMinute).append(":");
        }
        if (mSecond < 10) {
            time.append(0).append(mSecond);
        } else {
            time.append(mSecond);
        }
    }

    /**
     * Changes mHour in place and also returns it. When is24Hour is false, 0 becomes 12 and 13 to
     * 23 lose 12, for example 17 becomes 5. When is24Hour is true, 12 becomes 0 only if isAM is
     * set, and 1 to 11 gain 12. Any other hour is left unchanged.
     */
    private int getHour() {
        if (!is24Hour) {
            if (mHour == 0) {
                mHour = 12;
            } else if (mHour == 13) {
                mHour = 1;
            } else if (mHour == 14) {
                mHour = 2;
            } else if (mHour == 15) {
                mHour = 3;
            } else if (mHour == 16) {
                mHour = 4;
            } else if (mHour == 17) {
                mHour = 5;
            } else if (mHour == 18) {
                mHour = 6;
            } else if (mHour == 19) {
                mHour = 7;
            } else if (mHour == 20) {
                mHour = 8;
            } else if (mHour == 21) {
                mHour = 9;
            } else if (mHour == 22) {
                mHour = 10;
            } else if (mHour == 23) {
                mHour = 11;
            }
        } else {
            if (mHour == 12) {
                if (isAM) {
                    mHour = 0;
                } else {
                    mHour = 12;
                }
            } else if (mHour == 1) {
                mHour = 13;
            } else if (mHour == 2) {
                mHour = 14;
            } else if (mHour == 3) {
                mHour = 15;
            } else if (mHour == 4) {
                mHour = 16;
            } else if (mHour == 5) {
                mHour = 17;
            } else if (mHour == 6) {
                mHour = 18;
            } else if (mHour == 7) {
                mHour = 19;
            } else if (mHour == 8) {
                mHour = 20;
            } else if (mHour == 9) {
                mHour = 21;
            } else if (mHour == 10) {
                mHour = 22;
            } else if (mHour == 11) {
                mHour = 23;
            }
        }
        return mHour;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen registers it again with both wizard
        // activity lists.
        sendFireBaseMessage(TAG);
        wizardApplication.addWizardActivity(this);
        wizardApplication2.addWizardActivity2(this);
        // Restarts the clock only on resumes after the first, because onPause stopped it. The
        // immediate refresh adds one second at once.
        if (isFromSave) {
            startTask();
            if (mHandler != null) {
                msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_REFRESH_TIME;
                mHandler.sendMessage(msg);
            }
        }
        isFromSave = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticks while the screen is hidden, so the shown time is frozen until onResume.
        stopTask();
    }

    @Override
    protected void onDestroy() {
        // Leaves both wizard lists before stopping the timer; stopTask also copes with a timer
        // already stopped by onPause.
        wizardApplication.removeWizardActivity(this);
        wizardApplication2.removeWizardActivity2(this);
        stopTask();
        super.onDestroy();
    }

    /**
     * Runs on the Timer thread and only posts a message. It uses a local Message instead of the
     * shared msg field.
     */
    class MyTask extends TimerTask {

        @Override
        public void run() {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_REFRESH_TIME;
                mHandler.sendMessage(msg);
            }
        }

    }

    /**
     * The handler is static and holds the activity weakly, so queued messages do not keep a
     * destroyed activity alive. Once the activity is collected, messages are ignored. It is built
     * in onCreate, so it handles messages on the main thread.
     */
    static class ProcessHandler extends Handler {
        WeakReference<WizardDateTimeActivity> mWeakReference;

        public ProcessHandler(WizardDateTimeActivity activity) {
            mWeakReference = new WeakReference<WizardDateTimeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WizardDateTimeActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            Bundle bundle = msg.getData();
            // A missing WizardFlag reads as 0, which does not end the wizard for ADD_DEV_CON_FAIL.
            int flag = bundle.getInt("WizardFlag", 0);
            switch (msg.what) {
            case Intents.ACTION_REFRESH_TIME:
                // advance the displayed clock by one second
                activity.mSecond += 1;
                // Seconds carry into minutes and minutes into hours. For example, 10:59:59 becomes
                // 11:00:00.
                if (activity.mSecond > 59) {
                    activity.mSecond = 0;
                    activity.mMinute += 1;
                }
                if (activity.mMinute > 59) {
                    activity.mMinute = 0;
                    activity.mHour += 1;
                }
                activity.disPlayTime();
                break;
            case Intents.ACTION_STOP_TIME:
                activity.stopTask();
                break;
            case Intents.ADD_DEV_CON_FAIL:
                if (flag == 1) {
                    // Flag 1 ends every wizard screen, not just this one.
                    activity.wizardApplication.finishWizardActivity();
                }
                break;
            case 1103:
                // Message code 1103 is routed to refreshDataInfo.
                activity.refreshDataInfo();
                break;

            default:
                break;
            }
        }
    }

    private void refreshDataInfo() {
        if (wizardDataInfo == null) {

        }
    }

    /**
     * Integer division truncates toward zero. For example, -12600000 ms is -210 minutes, which
     * gives '-' and 210, and then "GMT-03:30". Without GMT or the separator it gives "-0330". The
     * capacity of 9 fits "GMT+hh:mm".
     */
    public static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis) {
        int offsetMinutes = offsetMillis / 60000;
        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        }
        builder.append(sign);
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    /**
     * Left-pads with zeros up to count digits, so 5 becomes "05". A value already count digits
     * long or longer is appended as is.
     */
    private static void appendNumber(StringBuilder builder, int count, int value) {
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }
}
