/*
 * Feeds push messages into the app's Firebase messaging service and checks what follows. That is
 * an alarm in the repository and the GreenDao table, an unread count, a posted notification, and a
 * notification tap that opens MainActivity in playback at the alarm's time on the alarm's channel.
 * addPushDevice registers a device with push on and one named channel. receiveMotionAlarm builds
 * the message for a given MAC string after sending a throwaway activity to the background, and
 * receive delivers it and idles the main looper. NotificationFragmentTest reuses these helpers.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.notification.service.firebaseservice.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A push message arrives through the push service, is stored, notified and counted as unread. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @After
    public void forgetDevicesAndAlarms() {
        // Same shared cleanup as the other notification tests, since devices and alarms live in
        // process-wide repositories.
        NotificationSettingActivityTest.forgetDevicesAndAlarms();
    }

    /** A device that receives push, with channel 2 named "Garage". */
    static RSDevice addPushDevice(String pushId, int pushType) {
        DeviceModel model = new DeviceModel();
        model.setDevName("Front door");
        model.setAddress("127.0.0.1");
        model.setPort(9001);
        model.setPushID(pushId);
        // Push is already on, so an incoming message for this device is accepted without a
        // registration step.
        model.setPushOn(1);
        model.setPushType(pushType);
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        ChannelModel channelModel = new ChannelModel();
        // Channel number 2 matches the "Channel" value the messages carry.
        channelModel.setChannelNO(2);
        channelModel.setChannelName("Garage");
        RSChannel channel = new RSChannel(channelModel);
        // The back-link to the device lets the notification text name both the device and the
        // channel, as in "Front door - Garage".
        channel.setmDevice(device);
        List<RSChannel> channels = new ArrayList<>();
        channels.add(channel);
        device.setChannelList(channels);
        return device;
    }

    static void receive(Bundle bundle) {
        // A new service is built and created for each message, and onMessageReceived is called on
        // it directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's recorder sends a motion alarm of 2026-12-14 10:20:30 on channel 2 while the app is in the background. */
    static void receiveMotionAlarm() {
        // Runs pending main-thread work before the device is added.
        shadowOf(Looper.getMainLooper()).idle();
        // The message carries the MAC string rather than this push ID, yet the first test expects
        // the stored alarm to hold this push ID.
        addPushDevice("PUSH001A2B3C4D5E", RSDefine.RSPushType.DallaTiaPush.getValue());
        receiveMotionAlarm("00-1a-2b-3c-4d-5e");
    }

    /** The recorder of this MAC address sends that alarm. */
    static void receiveMotionAlarm(String macAddr) {
        // the user has left the app: notifications show only while it is in the background
        Robolectric.buildActivity(android.app.Activity.class).setup().pause().stop();
        Bundle bundle = new Bundle();
        bundle.putString("from", "push-service");
        bundle.putString("PushID", macAddr);
        // Type is the app's own motion string, read from resources, so the service files the alarm
        // as a motion alarm.
        bundle.putString("Type", RuntimeEnvironment.getApplication().getString(com.dallatia.camviewplus.R.string.NOTIFICATIONS_RSPUSH_MOTION));
        bundle.putString("Channel", "2");
        bundle.putString("Time", "2026-12-14 10:20:30");
        bundle.putString("TimeDiff", "3600");
        receive(bundle);
    }

    static Notification postedNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted; more or fewer fail here.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void motionPushIsStoredNotifiedAndCounted() {
        receiveMotionAlarm();

        List<AlarmInfoModel> alarms = AlarmInfoRepostiory.INSTANCE.getAlarms();
        assertEquals(1, alarms.size());
        AlarmInfoModel alarm = alarms.get(0);
        assertEquals("PUSH001A2B3C4D5E", alarm.getPushID());
        assertEquals(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), alarm.getAlarmType());
        // The channel is stored as the string "2", just as it arrived.
        assertEquals("2", alarm.getChannelID());
        // The alarm is written to the database as well as kept in memory.
        assertEquals(1, com.dallatia.camviewplus.db.GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().count());
        assertEquals(1, (int) AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.get());

        String text = String.valueOf(postedNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        // The body starts with device and channel names, then a line break, then the alarm time.
        assertTrue(text, text.startsWith("Front door - Garage\n2026-12-14 10:20:30"));
    }

    @Test
    public void pushWithOneBodyArgumentIsStored() {
        addPushDevice("PUSH001A2B3C4D5E", RSDefine.RSPushType.DallaTiaPush.getValue());
        Bundle bundle = new Bundle();
        // This message has no "from" or "TimeDiff" entries, and the app is not sent to the
        // background first.
        bundle.putString("PushID", "00-1a-2b-3c-4d-5e");
        bundle.putString("Type", RuntimeEnvironment.getApplication().getString(com.dallatia.camviewplus.R.string.NOTIFICATIONS_RSPUSH_MOTION));
        bundle.putString("Channel", "2");
        bundle.putString("Time", "2026-12-14 10:20:30");
        // the push service's notification names the device in a single body argument
        bundle.putString("gcm.notification.body_loc_args", "[\"Front door - Garage\"]");
        receive(bundle);

        // Only storage is checked here; no notification is asserted for this message.
        assertEquals(1, AlarmInfoRepostiory.INSTANCE.getAlarms().size());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void tappingTheNotificationOpensPlaybackAtTheAlarmAndMarksItRead() {
        receiveMotionAlarm();
        AlarmInfoModel alarm = AlarmInfoRepostiory.INSTANCE.getAlarms().get(0);

        // The saved intent is what the notification would send when tapped. Starting
        // PNotificationService with it plays the tap.
        Intent tap = shadowOf(postedNotification().contentIntent).getSavedIntent();
        Robolectric.buildService(PNotificationService.class, tap).create().startCommand(0, 1);

        // The service's reply to the tap is to start MainActivity with the play-alarm action.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue(), opened.getAction());
        // the alarm is older than a minute: it opens playback, at the alarm's time
        assertEquals("remote_playback", opened.getStringExtra("playModel"));
        // The alarm travels as a serialized extra; its time and channel must match the stored
        // alarm.
        AlarmInfoModel played = (AlarmInfoModel) opened.getSerializableExtra("RSAlarmInfo");
        assertEquals(alarm.getAlarmTime(), played.getAlarmTime());
        assertEquals("2", played.getChannelID());
        // Building MainActivity with that intent makes it handle the action; the idle lets the
        // playback fragment commit.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment playback = main.getSupportFragmentManager().findFragmentByTag("remote_playback");
        // Playback is given the alarm's time as its AlarmTime argument.
        assertEquals(alarm.getAlarmTime(), playback.getArguments().getLong("AlarmTime"));
        // Unchecked cast, hence the annotation on the method; the single channel is the one named
        // on the device.
        List<RSChannel> channels = (List<RSChannel>) playback.getArguments().getSerializable("playChannels");
        assertEquals(1, channels.size());
        assertEquals("Garage", channels.get(0).getModel().getChannelName());
        // the stored row is marked read
        assertTrue(com.dallatia.camviewplus.db.GreenDaoHelper.getAlarmInfoModelDao().queryRaw("where _id=? and SELECTED=1", "" + alarm.getPrimaryKey()).size() == 1);
    }
}
