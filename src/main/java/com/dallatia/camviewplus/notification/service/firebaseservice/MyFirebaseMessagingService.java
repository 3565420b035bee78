/*
 * Handles incoming FCM data payloads by wrapping the key/value map in a JSONObject and pulling an
 * optional device name out of the notification's localization arguments. It then dispatches on the
 * main thread by key: a "msg" key selects the base64-encoded Tutk format, a "Type" key the
 * Dallatia format, and anything else the GCM format. Each branch turns its Gson bean into an
 * AlarmInfoModel through MessageRecevierHelper and inserts it into AlarmInfoRepostiory. The static
 * noticeIndex is shared by every notification posted from here and picks the notification id.
 */
package com.dallatia.camviewplus.notification.service.firebaseservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.datagenerator.MessageRecevierHelper;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.RSLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives FCM data messages, turns each into an AlarmInfoModel according to its payload format,
 * and stores it. Only the Tutk and Dallatia paths can also post a system notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    // Base id for alarm notifications; the rotating notice index is added to it
    private static final int NOTIFICATION_BASE_NOTIFY_ID = 2131231446;
    /**
     * Rotating offset for notification ids; being static, it persists across service instances
     * within the process. It runs from 0 to 48 and then wraps, so the 50th background alarm reuses
     * the id of the 1st and replaces that notification.
     */
    private static int noticeIndex = 0;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RSLog.e(TAG, "From: " + remoteMessage.getFrom());
        RSLog.e(TAG, "==============>>>>>>>>>>>>>>>>>>>>>> onMessageReceived");
        String deviceName = "";
        // Only messages with a non-empty data payload are processed; a message carrying just a
        // notification block is logged and dropped.
        if (remoteMessage != null && remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            RSLog.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> map = remoteMessage.getData();
            // Wrapping the map lets the branches below test keys with isNull and hand the whole
            // payload back to Gson through toString.
            JSONObject object = new JSONObject(map);
            RSLog.e(TAG, "=========>> object: " + object);

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // Without a notification block the device name stays empty for every branch.
            if (notification != null) {
                // The device name is the part after " - " in the localization argument that is not the alarm time
                String bodyLocalization[] = remoteMessage.getNotification().getBodyLocalizationArgs();
                String alarmTime = "";
                try {
                    // If alarmTime is missing it stays empty, and every string contains the empty
                    // string, so both checks below then fail and no device name is extracted.
                    if (!object.isNull("alarmTime")) {
                        alarmTime = object.getString("alarmTime");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An argument that contains the alarm time is taken to be the time text, not the
                // name. Otherwise the text after the first " - " is used: "Motion - Gate" gives
                // "Gate", and "A - B - C" gives only "B".
                if (bodyLocalization != null && bodyLocalization.length > 0 && bodyLocalization[0] != null && !bodyLocalization[0].contains(alarmTime)) {
                    String[] strings = bodyLocalization[0].split(" - ");
                    if (strings != null && strings.length > 1) {
                        deviceName = strings[1].substring(0, strings[1].length());
                    }
                }
                // Checked after the first argument, so when both qualify the second argument's
                // name wins.
                if (bodyLocalization != null && bodyLocalization.length > 1 && bodyLocalization[1] != null && !bodyLocalization[1].contains(alarmTime)) {
                    String[] strings = bodyLocalization[1].split(" - ");
                    if (strings != null && strings.length > 1) {
                        deviceName = strings[1].substring(0, strings[1].length());
                    }
                }
            }

            // The lambda needs an effectively final copy because deviceName is reassigned above.
            String finalDeviceName = deviceName;
            // Parsing and storing run later on the main thread, after onMessageReceived has
            // returned. Key order sets precedence: a payload with both "msg" and "Type" is treated
            // as Tutk, and one with neither falls through to GCM.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                if (!object.isNull("msg")) {
                    processTutkMessage(object, finalDeviceName);
                } else if (!object.isNull("Type")) {
                    processDallatiaMessage(object, finalDeviceName);
                } else {
                    processGCMMessage(object, finalDeviceName);
                }
            });

        }

    }

    /**
     * Maps the raw payload onto DallatiaMessageBean and stores it with the DallaTiaPush type. The
     * helper translates its Type into an alarm type so that face alarms can be dropped here and
     * never stored.
     */
    private void processDallatiaMessage(JSONObject object, String deviceName) {
        DallatiaMessageBean dallatiaMessageBean;
        try {
            dallatiaMessageBean = getGson().fromJson(object.toString(), DallatiaMessageBean.class);
            int alarmType = MessageRecevierHelper.getDallatiaAlarmType(dallatiaMessageBean.getType());
            if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() != alarmType) {
                sendDallatiaAlarmData(dallatiaMessageBean);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void sendDallatiaAlarmData(DallatiaMessageBean dallatiaMessageBean) {
        insertRSAlarmInfo(MessageRecevierHelper.getAlarmInfoModelByDallatiaAlarm(dallatiaMessageBean, RSDefine.RSPushType.DallaTiaPush.getValue()));
    }

    /**
     * Parses the GCM payload and routes it by its numeric alarmType string to the face,
     * human-vehicle or generic builder. Only the generic branch forwards the device name; the
     * other two pass an empty string. None of these GCM paths posts a notification.
     */
    private void processGCMMessage(JSONObject object, String deviceName) {
        GCMAlarmBean mGCMAlarmBean;
        try {
            mGCMAlarmBean = getGson().fromJson(object.toString(), GCMAlarmBean.class);
            int AlarmType = Integer.valueOf(mGCMAlarmBean.getAlarmType());
            if ((RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == AlarmType)) {
                sendGCMFaceAlarmData(mGCMAlarmBean, "");
            } else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == AlarmType){
                sendGCMHummanVehicleAlarmData(mGCMAlarmBean, "");
            } else {
                sendGCMAlarmData(mGCMAlarmBean, deviceName);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The "msg" value is base64 text. It is decoded to bytes, turned into a String with the
     * platform default charset and parsed as TutkMessageBean, whose alarm type picks the face,
     * human-vehicle or generic builder.
     */
    private void processTutkMessage(JSONObject object, String deviceName) {
        if (!object.isNull("msg")) {
            String msg = null;
            try {
                msg = object.getString("msg");
                TutkMessageBean tutkMessageBean = getGson().fromJson(new String(EncodeUtils.base64Decode(msg)), TutkMessageBean.class);
                if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == tutkMessageBean.getAlarmType()) {
                    sendTutkFaceMessage(tutkMessageBean, deviceName);
                } else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == tutkMessageBean.getAlarmType()) {
                    sendTutkHumanVehicleMessage(tutkMessageBean, deviceName);
                } else {
                    sendTutkMessage(tutkMessageBean, deviceName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            RSLog.e(TAG, "base64Decode: " + new String(EncodeUtils.base64Decode(msg)));
        }
    }

    /**
     * A null bean posts nothing; otherwise a face-alarm model tagged TutkPush goes on for storing
     * and notifying.
     */
    private void sendTutkFaceMessage(TutkMessageBean tutkMessageBean, String deviceName) {
        if (tutkMessageBean == null) {
            return;
        }
        insertRSAlarmInfo(MessageRecevierHelper.getAlarmInfoModelByTutkFaceAlarm(tutkMessageBean, deviceName, RSDefine.RSPushType.TutkPush.getValue()));
    }

    private void sendTutkHumanVehicleMessage(TutkMessageBean tutkMessageBean, String deviceName) {
        if (tutkMessageBean == null) {
            return;
        }
        insertRSAlarmInfo(MessageRecevierHelper.getAlarmInfoModelByTutkHumanVehicleAlarm(tutkMessageBean, deviceName, RSDefine.RSPushType.TutkPush.getValue()));
    }

    /**
     * Tutk and Dallatia alarms land here: they are stored first, then a notification is shown only
     * while the app is in the background. A null model stores nothing.
     */
    private void insertRSAlarmInfo(AlarmInfoModel alarmInfoModel) {
        if (alarmInfoModel == null) {
            return;
        }
        AlarmInfoRepostiory.INSTANCE.insertAlarmInfo(alarmInfoModel);

        // The alarm is stored in every case, but the notification is posted only when AppUtils
        // reports the app is not in the foreground.
        if (!AppUtils.isAppForeground()) {
            sendCustomNotification(getBaseContext(), alarmInfoModel, noticeIndex);
            // The index advances only when a notification was posted: after posting with index 48
            // it becomes 49 and is reset to 0.
            if (++noticeIndex >= 49) {
                noticeIndex = 0;
            }
        }
    }

    private void sendTutkMessage(TutkMessageBean tutkMessageBean, String deviceName) {
        if (tutkMessageBean == null) {
            return;
        }
        insertRSAlarmInfo(MessageRecevierHelper.getAlarmInfoModelByTutkAlarm(tutkMessageBean, deviceName, RSDefine.RSPushType.TutkPush.getValue()));
    }

    /**
     * Packs the model as a Serializable extra under "RSAlarmInfo" into an intent aimed at
     * PNotificationService with the ProcessPlayAlarmVideo action. It hands this to the helper with
     * id base plus index, so index 3 gives 2131231449. Distinct ids let up to 49 alarm
     * notifications exist side by side.
     */
    private void sendCustomNotification(Context context, AlarmInfoModel rsAlarmInfo, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RSAlarmInfo", rsAlarmInfo);
        Intent intent = new Intent(getBaseContext(), PNotificationService.class);
        intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        intent.putExtras(bundle);
        MessageRecevierHelper.sendNotification(context, intent, NOTIFICATION_BASE_NOTIFY_ID + index, rsAlarmInfo);
    }

    /**
     * Only forwards to sendGCMHumanVehilceAlarmData with the same arguments.
     */
    private void sendGCMHummanVehicleAlarmData(GCMAlarmBean gcmAlarmBean, String s) {
            sendGCMHumanVehilceAlarmData(gcmAlarmBean, s);
    }

    /**
     * Builds a human-vehicle model tagged GCMPush and stores it; a null model from the helper
     * stores nothing.
     */
    private void sendGCMHumanVehilceAlarmData(GCMAlarmBean gcmAlarmBean, String s) {
        AlarmInfoModel alarmInfoModel = MessageRecevierHelper.getAlarmInfoModelByGCMHumanVehicleAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
        if (alarmInfoModel != null) {
            AlarmInfoRepostiory.INSTANCE.insertAlarmInfo(alarmInfoModel);
        }
    }

    private void sendGCMFaceAlarmData(GCMAlarmBean gcmAlarmBean, String s) {
        AlarmInfoModel alarmInfoModel = MessageRecevierHelper.getAlarmInfoModelByGCMFaceAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
        if (alarmInfoModel != null) {
            AlarmInfoRepostiory.INSTANCE.insertAlarmInfo(alarmInfoModel);
        }
    }

    /**
     * Builds the generic model tagged GCMPush and stores it; a null model stores nothing, and no
     * notification is posted.
     */
    private void sendGCMAlarmData(GCMAlarmBean gcmAlarmBean, String s) {
        AlarmInfoModel alarmInfoModel = MessageRecevierHelper.getAlarmInfoModelByGCMAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
        if (alarmInfoModel != null) {
            AlarmInfoRepostiory.INSTANCE.insertAlarmInfo(alarmInfoModel);
        }
    }

    private Gson mGson;

    /**
     * Lazily creates one Gson on the first parse and reuses it for later messages handled by this
     * service instance.
     */
    private Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
