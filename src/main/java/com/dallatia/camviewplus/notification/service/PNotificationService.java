/*
 * Handles a started-service command that carries an alarm notification. onStartCommand acts only
 * on the ProcessPlayAlarmVideo action and hands the intent extras to progressPlayAlarmVideo. That
 * method reads the AlarmInfoModel stored under "RSAlarmInfo", chooses live or remote playback from
 * the alarm's age and type, and opens MainActivity with a new bundle holding that choice. Only
 * after the activity is started is the alarm marked selected and written back through
 * AlarmInfoRepostiory; no state is kept between commands.
 */
package com.dallatia.camviewplus.notification.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.blankj.utilcode.util.AppUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 解析推送消息service</br>
 * 该service会根据不同的事件开启新界面或执行相应的操作
 */
@SuppressLint("InlinedApi") public class PNotificationService extends Service {
    private final String TAG = PNotificationService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind, so the service is reached only through
        // onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        BuglyLog.e(TAG, "==============>>onCreate:  ");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RSLog.e(TAG, "==============>>onStartCommand:  ");
        if (intent != null) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();

            RSLog.e(TAG, "==============>>action:  " + action);
            if (RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue().equals(action)) {
                progressPlayAlarmVideo(bundle);
            }
        }
        // START_NOT_STICKY means the system does not recreate the service just to redeliver this
        // command if the process is killed.
        return START_NOT_STICKY;
    }

    /**
     * 创建activity解析bundle中的内容来获取告警信息，并播放视频
     *
     * @param bundle 告警信息
     */
    private void progressPlayAlarmVideo(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return;
        }

        // The alarm is passed as a Serializable under "RSAlarmInfo"; a missing key gives null, and
        // the method returns below.
        AlarmInfoModel alarmInfoModel = (AlarmInfoModel) bundle.getSerializable("RSAlarmInfo");

        if (alarmInfoModel == null) {
            return;
        }

        Bundle playBundle = new Bundle();

        long presentTime = System.currentTimeMillis();
        long storeTime = alarmInfoModel.getAlarmTime();
        playBundle.putString("playModel", "Live");

        // Both times are compared in milliseconds, so an alarm 30000 ms old gives 30000 < 60000
        // and stays "Live", while one 90000 ms old switches to "remote_playback". A low-battery
        // alarm is always "Live" whatever its age, and an alarm time later than now gives a
        // negative difference, which also selects "Live".
        if ((presentTime - storeTime) < 60000 ||
                RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            playBundle.putString("playModel", "Live");
        } else {
            playBundle.putString("playModel", "remote_playback");
        }

        // Only these eight alarm types forward the AlarmInfoModel to MainActivity; any other type
        // arrives with just the playModel string.
        if (RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue() == alarmInfoModel.getAlarmType() ||
                RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue() == alarmInfoModel.getAlarmType() ||
                RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue() == alarmInfoModel.getAlarmType() ||
                RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue() == alarmInfoModel.getAlarmType() ||
                RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmInfoModel.getAlarmType() ||
                RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmInfoModel.getAlarmType() ||
                RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue() == alarmInfoModel.getAlarmType() ||
                RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            playBundle.putSerializable("RSAlarmInfo", alarmInfoModel);
        }


        RSLog.e(TAG, "===============>>isAppForeground:  " + AppUtils.isAppForeground());

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK is needed to start an activity from a Service context; CLEAR_TOP reuses an
        // existing MainActivity in the task and removes the activities above it.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(playBundle);
        // The same action string that routed this command is set on the activity intent, so
        // MainActivity can recognise the request as alarm playback.
        intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        startActivity(intent);
        
        // The repository write is skipped when the alarm is already selected, so reopening the
        // same alarm does not store it again.
        if (!alarmInfoModel.getSelected()) {
            alarmInfoModel.setSelected(true);
            AlarmInfoRepostiory.INSTANCE.updateAlarmInfo(alarmInfoModel);
        }

    }

}
