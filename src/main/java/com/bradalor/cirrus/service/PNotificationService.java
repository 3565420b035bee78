/*
 * Turns incoming alarm pushes into stored alarm records, status-bar notifications and navigation
 * to alarm playback. onStartCommand dispatches on the intent action. The two push-receive actions
 * drop alarms from deleted devices, then hand the extras to progressGCMMsg or progressGCMBgMsg.
 * Those feed sendGCMNotification or sendGCMBgNotification, which resolve the device, build the
 * alarm label and channel text, and then post a notification, save an AlarmInfo, or restart this
 * service with PROGRESS_PLAY_ALARM_VIDEO. That action reaches progressPlayAlarmVideo, which opens
 * an activity or sends a local broadcast and marks the record as selected. State is shared through
 * the static mAlarmInfoList (reloaded from DBhelper), the reused mCalendar and the cycling
 * noticeIndex; onCreate must run first because it builds the lookup tables and manager references.
 */
package com.bradalor.cirrus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.activity.FingerPasswdActivity;
import com.bradalor.cirrus.activity.FingerUpdatePasswdActivity;
import com.bradalor.cirrus.activity.MainActivity;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.receiver.NotificationBroadcastReceiver;
import com.bradalor.cirrus.receiver.PushRegisterBroadcastReceiver;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.CrashApplication;
import com.bradalor.cirrus.viewdata.AlarmChannelInfo;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.AlarmType;
import com.bradalor.cirrus.viewdata.NotificationInfo;
import com.tencent.bugly.crashreport.BuglyLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PNotificationService extends Service {
    /**
     * Gets one entry per notification posted by sendGCMNotification; this class only appends to
     * it.
     */
    public static LinkedList<NotificationInfo> mNotificationInfoList = new LinkedList<>();
    /**
     * In-memory copy of the stored alarm records. It is replaced by a database load at every
     * onStartCommand and after progressPlayAlarmVideo marks a record, replaced by
     * setmAlarmInfoList, and trimmed from the front once it holds 300 entries in
     * sendGCMNotification.
     */
    public static List<AlarmInfo> mAlarmInfoList = new ArrayList<>();
    private final String TAG = PNotificationService.class.getSimpleName();
    /**
     * Position in this list is the numeric alarm event code, so getAlarmType(code) is a plain
     * index lookup; onCreate fills positions 0 to 14.
     */
    private ArrayList<AlarmType> mAlarmTypelList;
    private DBhelper mDBhelper;
    private DevicesManager mDevicesManager;
    private LocalBroadcastManager mLocalBroadcastManager;
    private PushRegisterBroadcastReceiver mNotifyReceiver;
    private IntentFilter mIntentFilter;
    /**
     * Set once initBroadcastReceiver registers mNotifyReceiver, so the receiver is registered at
     * most once and onDestroy unregisters it only when needed.
     */
    private boolean isRegister;
    private boolean isConnected = false;
    /**
     * Shared scratch calendar: the two send methods set it to the parsed event time and read it
     * back as play_time, and progressPlayAlarmVideo reads whatever value was last set here as the
     * record timestamp.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Indexed by HDD sub type, 0 to 5, as filled in onCreate.
     */
    private ArrayList<String> hddAlarm;
    /**
     * Offset added to a fixed base to form notification ids; it wraps from 49 back to 0, so at
     * most 49 ids (base+0 to base+48) are in use at once.
     */
    private int noticeIndex = 0;
    /**
     * Held around the database select-flag update in progressPlayAlarmVideo and around deleting
     * the oldest record in sendGCMNotification.
     */
    private Lock lock = new ReentrantLock();

    private NotificationManager mNotificationManager;

    LanguageChangeReceiver languageChangeReceiver;

    public PNotificationService() {
        super();
        isRegister = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is reached only through startService or the
        // PendingIntent built in sendCustomNotification.
        return null;
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "====onCreate=====");
        // Runs first so that mLocalBroadcastManager exists before any command handler sends a
        // local broadcast.
        initBroadcastReceiver();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        mAlarmTypelList = new ArrayList<AlarmType>();
        mAlarmTypelList.clear();

        // Order matters: each string's position becomes the event code it names, so inserting or
        // removing an entry shifts every later code. For example, code 6 gives the HDD name. Code
        // 13 lands on the FTP upgrade entry, but the send methods replace that label with the HDD
        // sub type title.
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_io)));  //0
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_motion))); //1
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_ai))); //2
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_avd))); //3
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_ai_rule))); //4
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_video_loss))); //5
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_hdd))); //6
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_dev_status))); //7
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_telmodule))); //8
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_mdvr))); //9
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_iccard))); //10

        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_record_status)));//11
        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_hdd_status)));//12

        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_ftp_upgrade)));//13

        mAlarmTypelList.add(new AlarmType(getResources().getString(R.string.alarm_name_person)));//14


        // Positions are HDD sub type codes. Codes 0, 1, 3 and 5 all map to the bad-disk title, 2
        // to unformatted and 4 to full.
        hddAlarm = new ArrayList<String>();
        hddAlarm.add(getResources().getString(R.string.TITLE_HDD_BAD));
        hddAlarm.add(getResources().getString(R.string.TITLE_HDD_BAD));
        hddAlarm.add(getResources().getString(R.string.TITLE_HDD_UNFORMAT));
        hddAlarm.add(getResources().getString(R.string.TITLE_HDD_BAD));
        hddAlarm.add(getResources().getString(R.string.TITLE_HDD_FULL));
        hddAlarm.add(getResources().getString(R.string.TITLE_HDD_BAD));

        // mDBhelper is needed right away by onStartCommand, which loads the alarm list before
        // handling any action.
        mDevicesManager = DevicesManager.getInstance(this);
        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(this);
        }
        isConnected = AppUtil.checkAllNetWorkConnected(this);
        AppUtil.initTableValue(this);


        // Registered against the service context here and unregistered in onDestroy; the two calls
        // are paired.
        languageChangeReceiver = new LanguageChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);

        registerReceiver(languageChangeReceiver, intentFilter);

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reload before every command so that records changed elsewhere are reflected before
        // duplicate checks and renames run.
        mAlarmInfoList = mDBhelper.loadLocalALarmInfoList();
        if (intent != null) {
            String action = intent.getAction();
            Bundle data = intent.getExtras();

            String pushID = "";

            String devicename = "";
            String channel = "";
            long play_time = 0;
            String title_str = "";
            String msg_str = "";
            boolean select = false;
            int alarmindex = 0;
            int pushType = 0;
            boolean isFromAlarm = false;
            String eventtime = "";
            String alarmType = "";
            String channelName = "";
            String nowTime = "";
            int event_type = -1;
            long timeDiff = 0;
            if (data != null) {
                // Defaulting pushID to "" keeps the contains and length checks below from failing
                // when the key is absent. The other getString calls return null for missing keys.
                pushID = data.getString("pushID", "");

                devicename = data.getString("devicename");
                channel = data.getString("channel");
                play_time = data.getLong("play_time");
                title_str = data.getString("title_str");
                msg_str = data.getString("msg_str");
                select = data.getBoolean("select");
                alarmindex = data.getInt("alarmindex");
                pushType = data.getInt("pushType");
                isFromAlarm = data.getBoolean("isFromAlarm");
                eventtime = data.getString("eventtime");
                alarmType = data.getString("AlarmType");
                channelName = data.getString("channelName");
                nowTime = data.getString("nowTime");
                event_type = data.getInt("event_type");
                timeDiff = data.getLong("timeDiff");

            }
            // This action is accepted but does nothing.
            if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
            } else if (action.equals("com.dallatia.intent.action.PROGRESS_PLAY_ALARM_VIDEO")) {
                if (data != null) {
                    progressPlayAlarmVideo(devicename, channel, play_time, title_str,
                            msg_str, select, alarmindex, pushType,
                            isFromAlarm, eventtime, alarmType,
                            channelName, nowTime, event_type, pushID, timeDiff);
                }
            } else if (action.equals("com.dallatia.intent.action.gcm.RECEIVE")) {
                Log.e(TAG, "tutk: =========data=pushID=" + pushID);
                // An ID containing '-' is checked for deletion as a MAC address; any other ID is
                // checked as a push ID.
                if (pushID.contains("-")) {
                    if (!mDevicesManager.checkDeviceIsDelByMacAddr(pushID)) {
                        progressGCMMsg(intent);
                        // Passes the handled intent back to
                        // NotificationBroadcastReceiver.completeWakefulIntent, and only on the
                        // path where the alarm was processed.
                        NotificationBroadcastReceiver.completeWakefulIntent(intent);
                    }
                } else {
                    // A 20-character ID is mapped to the stored push ID, and the original is kept
                    // when the lookup returns "". The mapped value is used only for the deletion
                    // check, because progressGCMMsg reads the raw "pushID" extra from the intent
                    // again.
                    if (pushID.length() == 20) {
                        String tempId = AppUtil.getpushidbyRealTuTkId(this.getApplicationContext(), pushID);
                        if (!tempId.equals(""))
                            pushID = tempId;
                    }

                    if (!mDevicesManager.checkDeviceIsDelByPushId(pushID)) {
                        progressGCMMsg(intent);
                        NotificationBroadcastReceiver.completeWakefulIntent(intent);
                    }
                }

            } else if (action.equals("com.dallatia.intent.action.gcmbg.RECEIVE")) {
                // Same deletion check as the foreground action above, but the extras are handed to
                // the background-format parser.
                if (pushID.contains("-")) {
                    if (!mDevicesManager.checkDeviceIsDelByMacAddr(pushID)) {
                        progressGCMBgMsg(intent);
                        NotificationBroadcastReceiver.completeWakefulIntent(intent);
                    }
                } else {
                    if (pushID.length() == 20) {
                        String tempId = AppUtil.getpushidbyRealTuTkId(this.getApplicationContext(), pushID);
                        if (!tempId.equals("")) {
                            pushID = tempId;
                        }
                    }

                    if (!mDevicesManager.checkDeviceIsDelByPushId(pushID)) {
                        progressGCMBgMsg(intent);
                        NotificationBroadcastReceiver.completeWakefulIntent(intent);
                    }
                }

            }else if(action.equals("com.dallatia.intent.action.REFRESH_ALARMDEVICENAME")){
                if(data !=null){
                    // Only the in-memory records are renamed here; every record whose device name
                    // equals oldName is updated.
                    String old_deviceName = data.getString("oldName");
                    String new_deviceName = data.getString("newName");
                    changeDeviceName(old_deviceName, new_deviceName);
                }

            }

        }

        // With START_NOT_STICKY the system does not restart the service with a null intent after
        // killing it, so the intent null check is the only guard needed here.
        return Service.START_NOT_STICKY;
    }

    private void changeDeviceName(String oldName, String newName){
         if(mAlarmInfoList != null && mAlarmInfoList.size()>0 ){
            for(int i=0 ;i < mAlarmInfoList.size(); i++){
                if(oldName.equals(mAlarmInfoList.get(i).getDeviceName())){
                    mAlarmInfoList.get(i).setDeviceName(newName);
                }
            }
        }
    }

    private void progressTKMsg(Intent intent){

    }

    private void progressBDMsg(Intent intent){

    }
    private void progressXGMsg(Intent intent){

    }

    /**
     * Builds the extras for the player screen and decides between live and recorded playback. It
     * then either starts an activity (when MainActivity.isOnStart is false) or broadcasts
     * PLAY_ALARM_VIDEO locally. For unselected alarms it also stores the record if it is new and
     * sets its select flag to 1 in the database.
     */
    private void progressPlayAlarmVideo(String devicename, String channel, long play_time, String title_str,
                                        String msg_str, boolean select, int alarmindex, int pushType,
                                        boolean isFromAlarm, String eventtime, String alarmType,
                                        String channelName, String nowTime, int event_type, String pushID, long timeDiff) {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putBoolean("push", true);
        data.putString("devicename", devicename);
        data.putString("channelID", channel);
        data.putInt("alarmindex", alarmindex);
        data.putInt("pushType", pushType);
        data.putString("msg_str", "");
        data.putString("alarmTime", eventtime);
        data.putInt("alarmType", event_type);
        data.putString("title_str",title_str);
        data.putBoolean("isFromAlarm", isFromAlarm);
        data.putString("pushID", pushID);
        data.putLong("timeDiff", timeDiff);


        // Current wall-clock time in milliseconds, compared against either play_time or the event
        // time shifted by timeDiff into the device's default zone.
        long date = Calendar.getInstance().getTimeInMillis();

        String dstTime = AppUtil.converTimeZone(eventtime, timeDiff, TimeZone.getDefault());

       // Only event codes 1, 14, 31 and 38 get a live or recorded decision; for other codes
       // isPlayLive is left unset in the bundle.
       if (event_type == 1
                || event_type == 14
                || event_type == 31
                || event_type == 38) {
                if (event_type != 5) {
                    long timeValue = 0;
                    // A timeDiff of -1 makes the alarm's age come from play_time instead of the
                    // converted event time. For example, a code-1 alarm 90 s old is over 60 000
                    // ms, so it plays as recorded video (type 4) from play_time. At 30 s old it
                    // plays live. A code-38 alarm always plays live, whatever its age.
                    if (timeDiff == -1) {
                        timeValue = date - play_time;
                    }else {
                        timeValue = date - AppUtil.getStringToDate(dstTime, "yyyy-MM-dd HH:mm:ss");
                    }

                    if (timeValue > 60 * 1000 && event_type != 38) {
                        data.putLong("play_time", play_time);
                        data.putBoolean("isPlayLive", false);
                        data.putInt("type", 4);
                    } else {
                        data.putBoolean("isPlayLive", true);
                    }

                }
            }

        // Code 13 only opens the notification screen through a local broadcast and returns before
        // anything is stored.
        if (event_type == 13) {
            intent.setAction("com.dallatia.intent.action.GOTO_NOTIFICATION");
            mLocalBroadcastManager.sendBroadcast(intent);
            return;
        }

        BuglyLog.e(TAG, pushID);
        // When the main activity is not started, a new task is launched. If a password is set, the
        // user goes through the fingerprint screen or the password screen first, with
        // isFromStartActivity flagged; otherwise the user goes straight to MainActivity.
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context, and
        // CLEAR_TASK discards any existing task.
        if (!MainActivity.isOnStart) {
            SharedPreferences sp = getSharedPreferences("FingerPassword", Context.MODE_PRIVATE);
            boolean isSetPassword = sp.getBoolean("isSetPassword", false);
            boolean isSetFinger = sp.getBoolean("isSetFinger", false);
            if (isSetPassword) {
                data.putBoolean("isFromStartActivity", true);
                if (isSetFinger) {
                    intent.setClass(PNotificationService.this, FingerPasswdActivity.class);
                } else {
                    data.putBoolean("isClose", false);
                    intent.setClass(PNotificationService.this, FingerUpdatePasswdActivity.class);
                }
            } else {
                intent.setClass(PNotificationService.this, MainActivity.class);
            }

            intent.putExtras(data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // The running main activity receives the same extras through the local broadcast
            // instead of being relaunched.
            intent.putExtras(data);
            intent.setAction("com.dallatia.intent.action.PLAY_ALARM_VIDEO");
            mLocalBroadcastManager.sendBroadcast(intent);
        }

        // Bundles built by both send methods carry select=false, so taps on notifications and
        // background alarms both reach this storage step.
        if (!select) {
            String notificationBarChContent = "";
            if (channel != null && !channel.equals("")) {
                // The channel string is a dash-separated list of integers. Each one is converted
                // with int2Bytes and merged into arg0, and the mask is then read from its end: the
                // check expects each segment to contribute 32 bytes and treats only the byte value
                // '1' as a set channel. With one segment, i=0 reads arg0[31] and i=31 reads
                // arg0[0].
                String[] strArrary = AppUtil.String2StringsArr(channel, "-");
                int arraryLen = strArrary.length;
                byte[] arg0 = new byte[0];
                for (String aStrArrary : strArrary) {
                    byte[] arg1 = AppUtil.int2Bytes(Integer.parseInt(aStrArrary));
                    arg0 = AppUtil.byteMerger(arg1, arg0);
                }

                int ch32 = arg0.length;
                for (int i = 0; i < ch32; ++i) {
                    byte b = arg0[i];
                }

                EyeHomeDevice device = mDevicesManager.getEyeHomeDeviceByPushID(pushID);
                for (int i = 0; i < ch32; i++) {
                    if (arg0[(arraryLen * 32) - i - 1] == '1') {
                        notificationBarChContent += AppUtil.getChannelName(device, i);

                        if (notificationBarChContent == null) {
                            notificationBarChContent = "Channel " + AppUtil.addZeroString(i + 1);
                        }
                    }
                }
            }

            // Local wall-clock time of handling, formatted as, for example, 14:05:09 - 03/07/2021,
            // and stored as the record's receive time.
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
            String time = formatter.format(curDate);

            if(mAlarmInfoList == null) {
                mAlarmInfoList = new ArrayList<AlarmInfo>();
            }

            // An empty or missing channel name falls back to the channel names built from the mask
            // above.
            if(("").equals(channelName) || channelName == null){
                channelName = notificationBarChContent;
            }

            AlarmInfo alarminfo = new AlarmInfo(
                    devicename,
                    title_str,
                    channel,
                    "",
                    true,
                    mCalendar.getTimeInMillis(),
                    event_type,
                    true,
                    pushType,
                    eventtime,
                    alarmType,
                    channelName,
                    time,
                    timeDiff);

            alarminfo.setPushid(pushID);

            // A record is added only when no matching record exists. In both cases its database id
            // is looked up and its select flag is set to 1 under the lock, and the list is then
            // reloaded so the in-memory flags match the database.
            if(!isExistAlarmInfoInDB(alarminfo)) {
                mAlarmInfoList.add(alarminfo);
                mDBhelper.saveAlarmInfoList(alarminfo);
            }

            int id = mDBhelper.getAlarmInfoDBid(alarminfo);
            lock.lock();
            mDBhelper.updataAlarmListSelect(id,1);
            lock.unlock();

            mAlarmInfoList = mDBhelper.loadLocalALarmInfoList();
        }
    }


    /**
     * Foreground push format: the channel, code and time arrive under "channelID", "alarmType" and
     * "alarmTime", and "rstype" decides the push type later. Alarms without a push ID are dropped.
     */
    private void progressGCMMsg(Intent intent) {
        Bundle extras = intent.getExtras();
        if (!extras.isEmpty()) {
            String pushID = extras.getString("pushID");
            String channel = extras.getString("channelID");
            int alarmType =  extras.getInt("alarmType");
            String rsType = extras.getString("rstype");
            String eventTime = extras.getString("alarmTime");
            int hddSubType = extras.getInt("hddSubType");
            String hddModule = extras.getString("HDDModel");
            String channelName = extras.getString("channelName");
            long timeDiff = extras.getLong("timeDiff");

            if (pushID != null && !pushID.equals("")) {
                sendGCMNotification(pushID, channel, alarmType, eventTime, hddSubType, rsType, hddModule, channelName, timeDiff);
            }
        }
    }

    /**
     * Background push format uses other keys ("channel", "event_type", "eventtime") and also
     * carries the disk serial under "HDDSN".
     */
    private void progressGCMBgMsg(Intent intent) {
        Bundle extras = intent.getExtras();
        if (!extras.isEmpty()) {
            String pushID = extras.getString("pushID");
            String channel = extras.getString("channel");
            int eventType = extras.getInt("event_type");
            String eventTime = extras.getString("eventtime");
            int hddSubType = extras.getInt("hddSubType");
            String sn = extras.getString("HDDSN");
            String hddModel = extras.getString("HDDModel");
            String channelName = extras.getString("channelName");
            long timeDiff = extras.getLong("timeDiff");

           if (pushID != null && !pushID.equals("")) {
                sendGCMBgNotification(pushID, channel, eventType, eventTime, hddSubType, sn, hddModel, channelName, timeDiff);
            }
        }
    }



    @Override
    public void onDestroy() {
        // The local receiver is removed only if initBroadcastReceiver registered it. The locale
        // receiver from onCreate is always removed.
        if (isRegister) {
            if (mNotifyReceiver!=null)
                mLocalBroadcastManager.unregisterReceiver(mNotifyReceiver);
            isRegister = false;
        }

        unregisterReceiver(languageChangeReceiver);
        super.onDestroy();
    }


    /**
     * The device is resolved by push ID and then by the tutk push ID. The method returns without
     * action if neither lookup finds a device or if the event time does not parse. It then builds
     * the alarm label and channel text. When CrashApplication.mAPPContext.mCount is 0 or less, it
     * posts a tappable notification; otherwise it stores the record directly (capped at 300) and
     * broadcasts REFRESH_ALARM_MSG.
     */
    private void sendGCMNotification(String pushID, String channel, int alarmType,
                                     String eventTime, int hddSubType, String rsType, String hddModule, String channelName, long timeDiff) {
        Log.e(TAG, "sendGCMNotification============" + "macAddr=" + pushID + " event_time=" + eventTime + "  channelName:" + channelName + "   timeDiff" + timeDiff + " , rsType :" + rsType + ",hddSubType = " + hddSubType);

        EyeHomeDevice device = mDevicesManager.getEyeHomeDeviceByPushID(pushID);
        if (device == null) {
            device = mDevicesManager.getEyeHomeDeviceByTutkPushID(pushID);
        }
        if (device == null)
        {
            return;
        }

        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
        Date mDate = TimeBarUtil.getStr2DateTimeNew(eventTime);
        String time = formatter.format(curDate);
        if (mDate == null){
            return;
        }

        String devName = device.getDeviceName();
        String titleStr = "";
        StringBuffer contenStr = new StringBuffer();
        contenStr.append("Device:");
        contenStr.append(device.getDeviceName());
        contenStr.append(" ");

        String avdType = "";
        // Codes 0 to 14 take their table name, except 13, which uses the HDD sub type title after
        // a '-'. Codes outside the table use low battery for 38, intellect for 31, and fall back
        // to table entry 1 for anything else.
        AlarmType avd = getAlarmType(alarmType);
        if (avd != null) {
            if (alarmType != 13) {
                contenStr.append(avd.getName());
                avdType = avd.getName();
            } else {
                contenStr.append("-");
                contenStr.append(getHddAlarm(hddSubType));
                avdType = getHddAlarm(hddSubType);
            }

        }else {
            if (alarmType == 38) { //触发 低压事件
                contenStr.append(getResources().getString(R.string.alarm_name_low_battery));
                avdType = getResources().getString(R.string.alarm_name_low_battery);
            } else if (alarmType == 31) { //触发 智能事件
                contenStr.append(getResources().getString(R.string.alarm_name_intellect));
                avdType = getResources().getString(R.string.alarm_name_intellect);
            } else {
                contenStr.append(getAlarmType(1));
                avdType = getAlarmType(1).getName();
            }
        }

        contenStr.append(" ");
        contenStr.append("Time:");
        contenStr.append(eventTime);
        titleStr = contenStr.toString();

        // A non-numeric channel segment makes Integer.parseInt throw. The catch at the end then
        // exits the method without posting or storing anything.
        try {
            long time1 = mDate.getTime();
            mCalendar.setTimeInMillis(time1);

            StringBuffer noticeChannelName = new StringBuffer();
            StringBuffer noticeChannelNum = new StringBuffer();
            noticeChannelNum.append("");
            // HDD events skip channel decoding, so both channel buffers stay empty.
            if (alarmType != 13) {
                String[] strArrary = AppUtil.String2StringsArr(channel, "-");
                int arraryLen = strArrary.length;
                byte[] arg0 = new byte[0];
                for (String aStrArrary : strArrary) {
                    byte[] arg1 = AppUtil.int2Bytes(Integer.parseInt(aStrArrary));
                    arg0 = AppUtil.byteMerger(arg1, arg0);
                }

                int ch32 = arg0.length;
                if (device.getLoginRsp() != null)
                    device.getLoginRsp().getAnalogChNum();
                // Each set bit i appends "-" plus the channel's name to noticeChannelNum, and "-"
                // plus the channel label and the 1-based number to noticeChannelName. For example,
                // bits 0 and 2 give noticeChannelName "-<label>1-<label>3".
                for (int i = 0; i < ch32; i++) {
                    if (arg0[(arraryLen * 32) - i - 1] == '1') {
                        noticeChannelNum.append("-");
                        String value = AppUtil.getChannelName(device, i);

                        noticeChannelNum.append(value);
                        noticeChannelName.append("-" + getString(R.string.conf_dev_channel_name_text));
                        noticeChannelName.append(i + 1);
                    }
                }
            }

            if (CrashApplication.mAPPContext.mCount <= 0) {
                // The id serves as both the PendingIntent request code and the notify id, so each
                // in-use id keeps its own notification and extras. For example, noticeIndex 3
                // gives base+3. When an id is reused after wrapping, FLAG_UPDATE_CURRENT replaces
                // the older extras.
                int msgIndex = noticeIndex + 2131165284;
                Intent intent = new Intent();
                Bundle data = new Bundle();

                // Push type 5 marks an alarm that carries an rsType value; plain alarms use 3.
                int PushType = 3;
                if (rsType != null && !rsType.equals("")) {
                    PushType = 5;
                }
                data.putBoolean("push", true);
                data.putString("devicename", devName);
                data.putString("channel", channel);
                data.putString("title_str", titleStr);
                data.putInt("alarmindex", msgIndex);
                data.putInt("pushType", PushType);
                data.putLong("play_time", mCalendar.getTimeInMillis());
                data.putInt("type", 4);
                data.putString("msg_str", "");
                data.putBoolean("select", false);
                data.putString("AlarmType", avdType);
                data.putBoolean("push", true);
                data.putInt("event_type", alarmType);
                data.putBoolean("isFromAlarm", true);
                data.putString("pushID", pushID);
                data.putString("eventtime", eventTime);
                data.putString("channelName",channelName);
                data.putLong("timeDiff", timeDiff);

                intent.putExtras(data);
                // The tap target is this service, so tapping the notification re-enters
                // onStartCommand with PROGRESS_PLAY_ALARM_VIDEO and these extras.
                intent.setClass(PNotificationService.this, PNotificationService.class);
                intent.setAction("com.dallatia.intent.action.PROGRESS_PLAY_ALARM_VIDEO");
                sendCustomNotification(msgIndex, intent, contenStr, eventTime, devName, channel, avdType, (!noticeChannelNum.equals("") && noticeChannelNum.equals("-")) ? noticeChannelName : noticeChannelNum);
                mNotificationInfoList.add(new NotificationInfo(devName, msgIndex, channel));
                noticeIndex += 1;
                if (noticeIndex == 49)
                    noticeIndex = 0;
            } else {
                String notificationBarChContent = "";
               // Channel text priority: the pushed channelName first, then the names from the mask
               // with every '-' removed (for example, "-A-B" becomes "AB"), then the numbered
               // labels when no names were collected.
               if (TextUtils.isEmpty(channelName)) {
                    if(TextUtils.isEmpty(noticeChannelNum)){
                        notificationBarChContent = noticeChannelName.toString();
                    }else {
                        notificationBarChContent = noticeChannelNum.toString().replace("-", "");
                    }
                } else {
                   notificationBarChContent = channelName;
                }


                int PushType = 3;
                if (rsType != null && !rsType.equals("")) {
                    PushType = 5;
                }

                AlarmInfo temp = new AlarmInfo(devName,
                        titleStr,
                        channel,
                        "",
                        true,
                        mCalendar.getTimeInMillis(),
                        alarmType,
                        PushType,
                        eventTime,
                        avdType,
                        notificationBarChContent,
                        time,
                        timeDiff
                );
                temp.setSelect(false);

                if(mAlarmInfoList == null){
                    mAlarmInfoList = new ArrayList<AlarmInfo>();
                }
                if(  "".equals(notificationBarChContent) && (getResources().getString(R.string.alarm_name_video_loss).equals(avdType) ||
                        (  rsType != null && !rsType.equals("") &&
                                getResources().getString(R.string.NOTIFICATIONS_RSPUSH_VIDEO_LOSS).equals(rsType) ))
                        ){ //没有通道名称的视频丢失报警不存储
                }else {
                    // Sub type, push ID and time offset are set here, so only stored records carry
                    // them.
                    temp.setHddsubtype(hddSubType);
                    temp.setPushid(pushID);
                    temp.setTimeDiff(timeDiff);

                    int id = mDBhelper.getAlarmInfoDBid(temp);
                    Log.e(TAG, "===================alaramID： " + id);
                    temp.setAlarmID(id);
                    //最多存储300条报警信息
                    if(mAlarmInfoList.size() >= 300){
                        //删除最早的一条信息
                        synchronized (this) {
                            lock.lock();
                            mDBhelper.deleteAlarmInfoList(mAlarmInfoList.get(0).getDeviceName(),
                                    mAlarmInfoList.get(0).getEventTime());
                            mAlarmInfoList.remove(0);
                            lock.unlock();
                        }
                    }

                    mDBhelper.saveAlarmInfoList(temp);
                    mAlarmInfoList.add(temp);
                }

                // Sent whether or not the record was stored, so alarm list screens can refresh.
                Intent TempIntent = new Intent();
                TempIntent.setAction("com.dallatia.intent.action.REFRESH_ALARM_MSG");
                mLocalBroadcastManager.sendBroadcast(TempIntent);
            }
        } catch (NumberFormatException e) {
        }
    }


    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }


    /**
     * Posts the alarm with a custom layout, using the older layout and an explicit icon below
     * Android 8.0. On 8.0 and later it creates the channel before building; re-creating an
     * existing channel id does not reset user settings. The notification is keyed by the pair of
     * device name and id, so the same id under different device names produces separate
     * notifications.
     */
    private void sendCustomNotification(int id, Intent intent, StringBuffer titleStr, String eventTime, String devName, String channel, String avdType, StringBuffer notificationBarChContent) {
        Log.e(TAG, "sendCustomNotification============" + "titleStr=" + titleStr + " event_time=" + eventTime + ",alarmType :" + avdType + " , notificationBarChContent:" + notificationBarChContent);

        // The request code is the notification id, so each id gets its own PendingIntent rather
        // than sharing one set of extras.
        PendingIntent pendIntent = PendingIntent.getService(PNotificationService.this, id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews view = new RemoteViews(getPackageName(), R.layout.layout_custom_notifycation);
        //兼容8.0以下版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            view = new RemoteViews(getPackageName(), R.layout.layout_custom_notifycation_low_version);
            view.setImageViewResource(R.id.iv_icon,R.mipmap.ic_launcher);
        }
        view.setTextViewText(R.id.tv_title, avdType);
        view.setTextViewText(R.id.tv_description, devName + notificationBarChContent.toString() + "\n" + eventTime);

        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            NotificationChannel channel_c2 = new NotificationChannel("bradalor cirrus",
                    "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            channel_c2.enableLights(true);
            channel_c2.setLightColor(Color.GREEN);
            channel_c2.setShowBadge(true);
            mNotificationManager.createNotificationChannel(channel_c2);

            builder = new NotificationCompat.Builder(this,"bradalor cirrus");
            builder.setSmallIcon(R.drawable.ic_bradalor_cirrus_icon);
            builder.setContent(view);
            builder.setContentIntent(pendIntent);
            // On 8.0 and later the id is also passed as the badge count.
            builder.setNumber(id);
            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

        }else {
            builder = new NotificationCompat.Builder(this);

            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setCustomContentView(view);
            builder.setContentIntent(pendIntent);
        }

        Notification notify = builder.build();
        notify.defaults |= Notification.DEFAULT_SOUND;//声音提示
        notify.defaults |= Notification.DEFAULT_LIGHTS;//灯光提示
        notify.ledARGB = Color.BLUE;
        notify.ledOnMS = 5000;
        // The flags are assigned rather than OR-ed, leaving only auto-cancel: the notification is
        // dismissed when tapped.
        notify.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(devName, id, notify);
    }


    /**
     * Resolves the device the same way as sendGCMNotification and also returns on an empty event
     * time. It builds a channel message that separates analog and IP channels and stores the
     * record if it is new. It then sets the select flag to 0 for HDD events and 1 otherwise, and
     * restarts this service with PROGRESS_PLAY_ALARM_VIDEO.
     */
    private void sendGCMBgNotification(String pushID, String channel, int eventType, String eventTime, int hddSubType, String sn, String hddModule, String channelName, long timeDiff) {
        EyeHomeDevice device = mDevicesManager.getEyeHomeDeviceByPushID(pushID);
        if (device == null) {
            device = mDevicesManager.getEyeHomeDeviceByTutkPushID(pushID);
        }
        if (device == null) {
            return;
        }
        if (eventTime == null || eventTime.equals(""))
            return;
        int channelNum = 0;
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
        Date mDate = TimeBarUtil.getStr2DateTimeNew(eventTime);
        String time = formatter.format(curDate);
        if (mDate == null){
            return;
        }

        String devName = device.getDeviceName();
        String titleStr = "";
        StringBuffer contenStr = new StringBuffer();
        contenStr.append("Device:");
        contenStr.append(device.getDeviceName());
        contenStr.append(" ");

        String avdType = "";
        AlarmType avd = getAlarmType(eventType);
        if (avd != null) {
            if (eventType != 13) {
                contenStr.append(avd.getName());
                avdType = avd.getName();
            } else {
                contenStr.append("-");
                contenStr.append(getHddAlarm(hddSubType));
                avdType = getHddAlarm(hddSubType);
            }

        }else {
            if (eventType == 38) { //触发 低压事件
                contenStr.append(getResources().getString(R.string.alarm_name_low_battery));
                avdType = getResources().getString(R.string.alarm_name_low_battery);
            } else if (eventType == 31) { //触发 智能事件
                contenStr.append(getResources().getString(R.string.alarm_name_intellect));
                avdType = getResources().getString(R.string.alarm_name_intellect);
            } else {
                contenStr.append(getAlarmType(1));
                avdType = getAlarmType(1).getName();
            }
        }

        contenStr.append(" ");
        contenStr.append("Time:");
        contenStr.append(eventTime);
        titleStr = contenStr.toString();

        try {
            long time1 = mDate.getTime();
            mCalendar.setTimeInMillis(time1);

            StringBuffer message = new StringBuffer();
            StringBuffer noticeChannelNum = new StringBuffer();
            StringBuffer noticeChannelName = new StringBuffer();
            StringBuffer channelNameBuffer = new StringBuffer();
            if (eventType != 13) {
                String[] strArrary = AppUtil.String2StringsArr(channel, "-");

                int arraryLen = strArrary.length;
                byte[] arg0 = new byte[0];
                for (String aStrArrary : strArrary) {
                    byte[] arg1 = AppUtil.int2Bytes(Integer.parseInt(aStrArrary));
                    arg0 = AppUtil.byteMerger(arg1, arg0);
                }
                int ch32 = arg0.length;
                // Channels with index at or above the analog count are treated as IP channels.
                // With no login response the count stays 0, and every channel is listed as a plain
                // channel.
                int analog = 0;
                if (device.getLoginRsp() != null)
                    analog = device.getLoginRsp().getAnalogChNum();
                message.append("Channels: ");
                noticeChannelNum.append("Channels: ");
                int aIndex = 0;
                int ipIndex = 0;
                int j = 0;
                // After the loop, channelNum holds the highest set index. Example with analog = 4
                // and bits 1 and 5 set: bit 1 gives "Channels: <ch>:2", and bit 5 adds "
                // <ip>:2" because the IP number is (5+1)-4. noticeChannelNum ends as "Channels:
                // 2".
                for (int i = 0; i < ch32; i++) {
                    if (arg0[(arraryLen * 32) - i - 1] == '1') {
                        channelNum = i;
                        if (j > 0)
                            channelNameBuffer.append(",");
                        String value = AppUtil.getChannelName(device, i);
                        channelNameBuffer.append(value);
                        j++;
                        noticeChannelName.append(getString(R.string.conf_dev_channel_name_text));
                        noticeChannelName.append(i + 1);
                        if (analog > 0) {
                            if (i >= analog) { //IP Camera
                                if (aIndex > 0) {
                                    message.append("    ");
                                }

                                if (ipIndex == 0) {
                                    message.append(getString(R.string.conf_dev_ipchannel_name_text));
                                    message.append(":");
                                    noticeChannelName.append(getString(R.string.conf_dev_ipchannel_name_text));
                                    noticeChannelName.append(i + "");
                                } else {
                                    message.append(",");
                                }
                                message.append(String.valueOf((i + 1) - analog));    //当查找到IP通道时，通道[1-n]
                                ipIndex++;

                            } else {        //Analog Camera
                                if (aIndex > 0) {
                                    message.append(",");
                                    noticeChannelNum.append(",");
                                } else {
                                    message.append(getString(R.string.conf_dev_channel_name_text));
                                    message.append(":");
                                }
                                message.append(String.valueOf(i + 1));
                                noticeChannelNum.append(String.valueOf(i + 1));
                                aIndex++;

                            }

                        } else {
                            if (aIndex > 0) {
                                message.append(",");
                                noticeChannelNum.append(",");
                            } else {
                                message.append(getString(R.string.conf_dev_channel_name_text));
                                message.append(":");
                            }
                            message.append(String.valueOf(i + 1));
                            noticeChannelNum.append(String.valueOf(i + 1));
                            aIndex++;

                        }
                    }
                }
            }


            // HDD alarms carry the disk serial and model in the message instead of channel
            // numbers.
            if (eventType == 13) {
                message.append(" ");
                message.append("HDDSN:");
                message.append(sn);
                message.append(" ");
                message.append("HDDModel:");
                message.append(hddModule);
            }

            int msgIndex = noticeIndex + 2131165284;
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putBoolean("push", true);
            data.putString("devicename", devName);
            data.putString("channel", channel);
            data.putString("title_str", titleStr);
            data.putInt("alarmindex", msgIndex);
            data.putInt("pushType", 3);
            data.putLong("play_time", mCalendar.getTimeInMillis());
            data.putInt("type", 4);
            data.putInt("event_type", eventType);
            data.putString("msg_str", message.toString());
            data.putBoolean("select", false);
            data.putString("channelname", channelName);
            data.putBoolean("isFromAlarm", true);
            data.putString("eventtime", eventTime);
            data.putString("AlarmType", avdType);
            data.putString("pushID", pushID);
            data.putLong("timeDiff", timeDiff);
            BuglyLog.e("sendGCMBgNotification", pushID);

            intent.putExtras(data);
            intent.setClass(PNotificationService.this, PNotificationService.class);
            String chName = "";


            AlarmChannelInfo channelInfo;
            // The device's channel entry at channelNum is used when it exists. Otherwise a
            // stand-alone entry with index -1 and an empty name is made, and an empty name is then
            // filled with the comma-joined channel names.
            if (device.getChannInfoList().size() == 0 || device.getChannInfoList().size() <= channelNum) {
                channelInfo = new AlarmChannelInfo(pushID, -1, chName);
            }else {
                channelInfo = device.getChannInfoList().get(channelNum);
            }

            if (TextUtils.isEmpty(channelInfo.getChannelName())) {
                channelInfo.setChannelName(channelNameBuffer.toString());
            }

            AlarmInfo temp = new AlarmInfo(devName,
                    titleStr,
                    channel,
                    message.toString(),
                    true,
                    mCalendar.getTimeInMillis(),
                    eventType,
                    3,
                    eventTime,
                    avdType,
                    channelInfo.getChannelName(),
                    time,
                    timeDiff
            );


            temp.setPushid(pushID);
            // The same duplicate rule as the foreground path applies, so a repeated background
            // push does not add a second record but still updates the select flag.
            if(!isExistAlarmInfoInDB(temp)) {
                mAlarmInfoList.add(temp);
                mDBhelper.saveAlarmInfoList(temp);
            }

            int id2 = mDBhelper.getAlarmInfoDBid(temp);
            temp.setAlarmID(id2);

            // HDD alarms are left unselected (flag 0) and so count toward getAlarmListNotSel; all
            // other alarms are marked as seen (flag 1).
            if(eventType == 13) {
                temp.setSelect(false);
                mDBhelper.updataAlarmListSelect(temp.getAlarmID(),0);
            }else {
                temp.setSelect(true);
                mDBhelper.updataAlarmListSelect(temp.getAlarmID(),1);
            }

            intent.setAction("com.dallatia.intent.action.PROGRESS_PLAY_ALARM_VIDEO");

            // Re-enters onStartCommand, which hands these extras to progressPlayAlarmVideo.
            startService(intent);
        } catch (NumberFormatException e) {
        }
    }


    /**
     * 判断报警信息是否已经存在于报警列表中
     */
    private boolean isExistAlarmInfoInDB(AlarmInfo alarminfo) {

        // Returns false for an empty list. A record counts as a duplicate when event time, push ID
        // and channel all match, and either the alarm types are equal or the new record's timeDiff
        // is -1, in which case the type is ignored.
        if(mAlarmInfoList != null && mAlarmInfoList.size() <=0)
            return false;

        for(int i =0 ;i<mAlarmInfoList.size(); i++){
            if(alarminfo.getEventTime().equals(mAlarmInfoList.get(i).getEventTime())
                    && alarminfo.getPushid().equals(mAlarmInfoList.get(i).getPushid())
                    && alarminfo.getChannel().equals(mAlarmInfoList.get(i).getChannel())
                    && (alarminfo.getAlarmType() == mAlarmInfoList.get(i).getAlarmType()
                    || alarminfo.getTimeDiff() == -1)) {
                return true;
            }
        }

        return false;
    }


    private AlarmType getAlarmType(int avdType) {
        // Returns null for codes outside 0 to 14, such as 31 or 38; the callers handle those codes
        // themselves.
        if (avdType < mAlarmTypelList.size() && avdType >= 0)
            return mAlarmTypelList.get(avdType);
        else
            return null;
    }

    private String getHddAlarm(int hdd_Subtype) {
        // Returns "" for sub types outside 0 to 5, so the label then shows only the '-'.
        if (hdd_Subtype < hddAlarm.size() && hdd_Subtype >= 0)
            return hddAlarm.get(hdd_Subtype);
        else
            return "";
    }

    /**
     * Scans the whole list and keeps the last match, so the shared bad-disk title returns 5, not
     * 0. Returns -1 when the name is not found.
     */
    private int getHddAlarmId(String name) {
        int subType = -1;
        int len = hddAlarm.size();
        for (int i = 0; i < len; i++) {
            if (name.equals(hddAlarm.get(i))) {
                subType = i;
            }
        }
        return subType;
    }

    private void destoryAll() {
        // Tears down the P2P layer, database, devices and stored device list at most once, tracked
        // by Intents.isDeInitLib, and marks the library as not initialised.
        if (!Intents.isDeInitLib) {
            SCDevice.getInstance().deInitP2P();
            DBhelper.getInstance(this).destroy();
            SCDevice.getInstance().destroyAll();
            mDevicesManager.deleteAllDevices();
            Intents.isDeInitLib = true;
            Intents.isInitLib = false;
        }
    }

    public static int getAlarmListNotSel() {
        // Counts records whose select flag is false, and returns 0 when no list has been set.
        if (mAlarmInfoList == null)
            return 0;

        int notSel = 0;
        for (AlarmInfo a : mAlarmInfoList) {
            if (!a.isSelect())
                notSel++;
        }
        return notSel;
    }

    public static void setmAlarmInfoList(List<AlarmInfo> alarmInfoList) {
        // Replaces the shared list reference. The next onStartCommand overwrites it again with a
        // database load.
        PNotificationService.mAlarmInfoList = alarmInfoList;
    }

    private void initBroadcastReceiver() {
        // The receiver, filter and manager are each created only if missing, and the isRegister
        // flag stops a second registration.
        if (!isRegister) {
            if (mNotifyReceiver == null)
                mNotifyReceiver = new PushRegisterBroadcastReceiver();
            if (mIntentFilter == null)
                mIntentFilter = new IntentFilter();
            if (mLocalBroadcastManager == null)
                mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
            mLocalBroadcastManager.registerReceiver(mNotifyReceiver, mIntentFilter);
            isRegister = true;
        }
    }


    private void initTencentPush(){


    }

    private void initBaiduPush(){

    }


    int getEventFromEventType(int mEventType) {
        // The event code is the low byte of the packed value. For example, 0x0305 gives 5.
        // Negative input returns -1.
        if (mEventType < 0)
            return -1;

        int event = (mEventType & 0xff);
        return event;
    }

    int getChannelIndexFromEventType(int mEventType) {
        // The channel index is the second byte. For example, 0x0305 gives 3. Negative input
        // returns -1.
        if (mEventType < 0)
            return -1;

        int channel = (mEventType >> 8) & 0xff;
        return channel;
    }


    /**
     * On a system locale change, waits one second and then relaunches the app's launch activity
     * with CLEAR_TOP, so screens are rebuilt with the new locale's strings.
     */
    class LanguageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Intent in = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                    }

                }, 1000);
            }

        }
    }





}
