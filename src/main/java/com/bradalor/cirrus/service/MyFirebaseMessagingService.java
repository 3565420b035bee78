/*
 * Receives Firebase Cloud Messaging data payloads, picks one of two push formats by which keys are
 * present, and turns each into a Bundle of alarm fields started on PNotificationService with the
 * action "com.dallatia.intent.action.gcm.RECEIVE". Payloads without "DeviceName" reach sendData,
 * either directly or, when "pushver" is present, after processTutkMessage base64-decodes the JSON
 * held in "msg". Payloads with both "DeviceName" and "Type" reach sendRSData, which turns the
 * channel list into bit masks and the alarm text into numeric codes. sendNotification separately
 * builds a local notification whose id comes from the shared index counter.
 */
package com.bradalor.cirrus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonSyntaxException;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.activity.MainActivity;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Notification id counter for sendNotification; it is incremented before each notify, so ids
     * start at 1 and each call posts its own notification instead of replacing the last one.
     */
    int index = 0;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Data messages are the type
        // traditionally used with GCM. Notification messages are only received here in onMessageReceived when the app
        // is in the foreground. When the app is in the background an automatically generated notification is displayed.
        // When the user taps on the notification they are returned to the app. Messages containing both notification
        // and data payloads are treated as notification messages. The Firebase console always sends notification
        // messages.

        Log.e(TAG,"=========data: "+remoteMessage.getData());

        // Stays empty on the "pushver" path, so processTutkMessage passes an empty channel name on
        // to sendData.
        StringBuilder channelNameSB = new StringBuilder();

        // Only the data map is dispatched; a message with an empty data map reaches no handler.
        if (remoteMessage.getData().size() > 0) {

            Map<String, String> data = remoteMessage.getData();
            // JSONObject.isNull is true both for a missing key and for a JSON null value, so each
            // check below treats the two cases alike.
            JSONObject myData = new JSONObject(data);
            if (myData.isNull("DeviceName")) {//tutk
                if (!myData.isNull("pushver")) {//用户通道名里面带“-”
                    processTutkMessage(myData, channelNameSB.toString());
                } else {//分割
                    // Without a notification part the channel name stays empty, but sendData still
                    // runs with the raw data.
                    if (remoteMessage.getNotification() != null) {
                        String channelNameStr = "";
                        String[] notificationBody = remoteMessage.getNotification().getBodyLocalizationArgs();
                        // A null argument array ends processing here without sending anything; an
                        // array with a single entry leaves channelNameStr empty, so no suffix is
                        // added.
                        if (notificationBody != null) {
                            if (notificationBody.length > 1) {
                                channelNameStr = notificationBody[1];
                            }
                        } else {
                            return;
                        }

                        // For the argument "cam - lobby - 2" the split gives ["cam", "lobby",
                        // "2"], and "lobby" is appended directly after the data's ChannelName
                        // value with no separator.
                        String[] splitName = channelNameStr.split(" - ");//ceshi - yitongdao - 1

                        channelNameSB.append(data.get("ChannelName"));
                        if (splitName.length > 1) {
                            channelNameSB.append(splitName[1]);
                        }
                    }
                    sendData(myData, channelNameSB.toString());
                }
            } else if (!myData.isNull("Type")) {
                sendRSData(myData);
            }
            scheduleJob();
        }

        remoteMessage.getNotification();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void scheduleJob() {
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call and
        // replaces its extras, so all these notifications open MainActivity the same way.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.app_icon)
                        .setContentTitle("FCM Message")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setDefaults(~0)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationManager mNotficationMannger = null;
        mNotficationMannger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = null;
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "bradalor" must match the id given to the builder below. Creating an
            // existing channel again does not reset its light or badge settings.
            NotificationChannel mchannel = new NotificationChannel("bradalor", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            mchannel.enableLights(true);
            mchannel.setLightColor(Color.GREEN);
            mchannel.setShowBadge(true);
            mNotficationMannger.createNotificationChannel(mchannel);
            // The builder must use the same id as the channel created above, or the notification
            // is not shown on Android 8.0 and later.
            builder = new NotificationCompat.Builder(this, "bradalor");
        } else {
            builder = new NotificationCompat.Builder(this);
        }

        builder.setContentIntent(pendingIntent)// 该通知要启动的Intent
                .setSmallIcon(R.mipmap.ic_launcher)//设置状态栏内的小图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))//设置下拉列表中的图标(大图标)
                .setDefaults(~0)//向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合：requires VIBRATE permission
                .setTicker(messageBody) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody);

        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;//默认声音
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000; //闪光时间，毫秒
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Incrementing before notify makes the first id 1; the counter lives in this service
        // instance and starts again at 0 when a new instance is created.
        index++;
        mNotficationMannger.notify(index, notification);
    }

    private void sendTutkMessage(TutkMessageBean messageBean, String channelName) {
    }

    /**
     * The "msg" value is base64 text holding a JSON object in the same camelCase key format that
     * sendData reads; when "msg" is missing or null, nothing is sent.
     */
    private void processTutkMessage(JSONObject myData, String channelName) {
        if (!myData.isNull("msg")) {
            StringBuilder jsonMsg = new StringBuilder();
            try {
                jsonMsg.append(myData.getString("msg"));//base64
                // new String(byte[]) decodes with the platform default charset.
                String jsonMsgStr = new String(EncodeUtils.base64Decode(jsonMsg.toString()));
                JSONObject jsonObject = new JSONObject(jsonMsgStr);

                sendData(jsonObject, channelName);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            Log.e(TAG, "base64Decode: " + new String(EncodeUtils.base64Decode(jsonMsg.toString())));
        }
    }

    /**
     * Reads the capitalized keys (PushID, Channel, Type, Time, DeviceName, ChannelName, TimeDiff),
     * normalizes them, and forwards them under the same bundle keys sendData uses, plus "rstype"
     * and "devname".
     */
    private void sendRSData(JSONObject remoteMessage) {
        if (remoteMessage != null) {
            try {
                StringBuilder devMode = new StringBuilder();
                StringBuilder alarmType = new StringBuilder();
                StringBuilder channelName = new StringBuilder();

                int atype = -1;
                int subtype = -1;

                String alarmTime = "";
                String pushID = "";
                String channelID = "";
                String channelID_split = "";
                long pushDiffTime = -1;

                if (!remoteMessage.isNull("PushID")) {
                    pushID = remoteMessage.getString("PushID");
                }
                if (!remoteMessage.isNull("Channel")) {
                    channelID = remoteMessage.getString("Channel");
                }
                if (!remoteMessage.isNull("Type")) {
                    alarmType.append(remoteMessage.getString("Type"));
                }
                if (!remoteMessage.isNull("Time")) {
                    alarmTime = remoteMessage.getString("Time");
                    // The raw Time string is passed through AppUtil.converDatePattern together
                    // with the pattern "yyyy-MM-dd HH:mm:ss", and the returned string is what goes
                    // into the bundle.
                    alarmTime = AppUtil.converDatePattern(alarmTime, "yyyy-MM-dd HH:mm:ss");
                }
                if (!remoteMessage.isNull("DeviceName")) {
                    devMode.append(remoteMessage.getString("DeviceName"));
                }
                if (!remoteMessage.isNull("ChannelName")) {
                    channelName.append(remoteMessage.getString("ChannelName"));
                }
                if (!remoteMessage.isNull("TimeDiff")) {
                    pushDiffTime = remoteMessage.getLong("TimeDiff");
                }

                //分割转换
                String[] split_str = channelID.replace("{", "").replace("}", "").split(",");
                // Example: Channel "{0,2,3}" gives ["0","2","3"] and slot 0 = 1+4+8 = 13. Entries
                // must be bare integers with no spaces. A NumberFormatException is not caught here.
                int[] splitnum = new int[8];
                // An empty or missing Channel splits to [""], which the empty check skips, so
                // every slot stays 0. Channel numbers must be between 0 and 255 to fit the eight
                // slots; 256 or more throws ArrayIndexOutOfBoundsException, and only JSONException
                // is caught.
                for (int i = 0; i < split_str.length; i++) {
                    if (!split_str[i].equals("")) {
                        int ch = Integer.parseInt(split_str[i]);
                        // Channel 31 sets the sign bit, so that slot is printed as -2147483648.
                        splitnum[ch / 32] |= 1 << (ch % 32);
                    }
                }
                // Each channel sets bit (channel % 32) of slot (channel / 32).

                for (int i = 0; i < 8; i++) {
                    if (i < 7) {
                        channelID_split += (splitnum[i] + "-");
                    } else {
                        channelID_split += (splitnum[i]);
                    }
                }

                // A PushID of "ab-12" becomes "PUSHAB12"; a missing PushID yields just "PUSH".
                pushID = "PUSH" + pushID.replace("-", "").toUpperCase();

                // atype and subtype stay -1 when Type is empty or matches none of the strings
                // below. The matches compare against string resources, so the result depends on
                // the resource values loaded for the device's current locale.
                atype = -1;
                subtype = -1;
                if (alarmType != null && !alarmType.toString().equals("")) {
                    if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_IO))) {
                        atype = 0;
                    } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_MOTION))) {
                        atype = 1;
                    } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_VIDEO_LOSS))) {
                        atype = 5;
                    } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_PERSON))) {
                        atype = 14;
                    } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_INTELLECT))) {
                        atype = 31;
                    } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_LOWPOWER))) {
                        atype = 38;
                    } else if (alarmType.toString().contains(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD))) {
                        atype = 13;
                        if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_NULL))) {
                            subtype = 3;
                        } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR))) {
                            subtype = 3;
                        } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_UNFORMAT))) {
                            subtype = 2;
                        } else if (alarmType.toString().equals(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FERROR))) {
                            subtype = 3;
                        } else if (alarmType.toString().contains(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_FULL))) {
                            subtype = 4;
                        } else if (alarmType.toString().contains(getResources().getString(R.string.NOTIFICATIONS_RSPUSH_HDD_READONLY))) {
                            subtype = 3;
                        }
                    }
                }

                // Both handlers start the same service with the same action; this bundle carries
                // the -1 defaults when a field could not be derived.
                Intent intent = new Intent(this, PNotificationService.class);
                intent.setAction("com.dallatia.intent.action.gcm.RECEIVE");
                Bundle bundle = new Bundle();

                bundle.putString("pushID", pushID);
                bundle.putString("channelID", channelID_split);
                bundle.putInt("alarmType", atype);
                bundle.putInt("hddSubType", subtype);
                bundle.putString("rstype", alarmType.toString());
                bundle.putString("devname", devMode.toString());
                bundle.putString("alarmTime", alarmTime);
                bundle.putString("channelName", channelName.toString());
                bundle.putLong("timeDiff", pushDiffTime);
                intent.putExtras(bundle);
                startService(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the camelCase keys and forwards them unchanged, together with the caller's channel
     * name. Defaults when a key is missing: alarmType 0 (sendRSData uses -1), hddSubType -1,
     * timeDiff -1, and empty strings.
     */
    private void sendData(JSONObject remoteMessage, String channelName) {
        if (remoteMessage != null) {

            try {
                StringBuilder pushID = new StringBuilder();
                StringBuilder channelID = new StringBuilder();
                StringBuilder alarmTime = new StringBuilder();
                StringBuilder HDDSN = new StringBuilder();
                StringBuilder HDDModel = new StringBuilder();

                int atype = 0;
                int subtype = -1;
                long timeDiff = -1;

                if (!remoteMessage.isNull("pushID")) {
                    pushID.append(remoteMessage.getString("pushID"));
                }
                if (!remoteMessage.isNull("channelID")) {
                    channelID.append(remoteMessage.getString("channelID"));
                }
                if (!remoteMessage.isNull("alarmType")) {
                    // getInt and getLong throw JSONException for values that are not numeric; the
                    // catch below then skips the service start.
                    atype = remoteMessage.getInt("alarmType");
                }
                if (!remoteMessage.isNull("alarmTime")) {
                    alarmTime.append(remoteMessage.getString("alarmTime"));
                }
                if (!remoteMessage.isNull("hddSubType")) {
                    subtype = remoteMessage.getInt("hddSubType");
                }
                if (!remoteMessage.isNull("HDDSN")) {
                    HDDSN.append(remoteMessage.getString("HDDSN"));
                }
                if (!remoteMessage.isNull("HDDModel")) {
                    HDDModel.append(remoteMessage.getString("HDDModel"));
                }
                if (!remoteMessage.isNull("timeDiff")) {
                    timeDiff = remoteMessage.getLong("timeDiff");
                }

                // a 20-character push ID is a TUTK ID; map it to the stored push ID if one exists
                if (pushID.length() == 20) {
                    String realTutkID = AppUtil.getpushidbyRealTuTkId(getApplicationContext(), pushID.toString());
                    // An empty lookup result keeps the received 20-character ID as the push ID.
                    if (!realTutkID.equals("")) {
                        pushID.delete(0, pushID.length());
                        pushID.append(realTutkID);
                    }
                }

                Intent intent = new Intent(this, PNotificationService.class);
                intent.setAction("com.dallatia.intent.action.gcm.RECEIVE");
                Bundle bundle = new Bundle();

                bundle.putString("pushID", pushID.toString());
                bundle.putString("channelID", channelID.toString());
                bundle.putInt("alarmType", atype);
                bundle.putString("alarmTime", alarmTime.toString());
                bundle.putInt("hddSubType", subtype);
                bundle.putString("HDDSN", HDDSN.toString());
                bundle.putString("HDDModel", HDDModel.toString());
                bundle.putString("channelName", channelName);//channel name
                bundle.putLong("timeDiff", timeDiff);
                intent.putExtras(bundle);
                startService(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
