/*
 * Checks the Notifications screen against one received motion alarm. The device is added with the
 * push type setting switched only around its insert. The alarm arrives through PushMessageTest's
 * helper, and MainActivity opens the list. The row's type, content and time texts, the unread
 * count, the service a tap starts, and deletion from the adapter, the repository and the database
 * are checked in one pass. The @After method reuses NotificationSettingActivityTest's cleanup of
 * the shared repositories.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Notifications screen lists a received alarm; a tap opens it and marks it read, the delete button removes it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    @After
    public void forgetDevicesAndAlarms() {
        // The repositories are process-wide, so an alarm left here would be counted by the next
        // test.
        NotificationSettingActivityTest.forgetDevicesAndAlarms();
    }

    static RecyclerView showList(MainActivity activity) {
        // Idling first lets the fragment commit and its data load before the list is laid out and
        // its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.notificaiton_recyclerview);
        ScreenWait.layOut(list);
        return list;
    }

    @Test
    public void receivedAlarmIsListedOpenedAndDeleted() throws Exception {
        // The stand-in recorder, on the push service that makes the push ID of its MAC address.
        String pushType = JniHandler.putSetting("login.PushType", "" + RSDefine.RSPushType.DallaTiaPush.getValue());
        // The finally block puts the previous setting back even if adding the device fails, so
        // later tests see it unchanged.
        try {
            // Push is switched on for the device once it has been added and connected.
            NotificationSettingActivityTest.addConnectedDevice(null, RSDefine.RSPushType.DallaTiaPush.getValue()).getModel().setPushOn(1);
        } finally {
            JniHandler.putSetting("login.PushType", pushType);
        }
        // The alarm names its recorder by this MAC string.
        PushMessageTest.receiveMotionAlarm("00-0a-0b-0c-0d-0e");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.changeFragmentCallback("Notifications", null);

        RecyclerView list = showList(activity);
        // A first-run tutorial may lie over the window; the user closes it.
        ScreenWait.closeTutorial(activity);
        // Exactly one row: the one alarm received above.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.NOTIFICATIONS_PUSH_MOTION),
                ((TextView) row.findViewById(R.id.tv_alarm_type)).getText().toString());
        // The content text joins the device name and the channel label.
        assertEquals("Stand-in DVR - Channel03", ((TextView) row.findViewById(R.id.tv_alarm_content)).getText().toString());
        assertEquals("2026-12-14 10:20:30", ((TextView) row.findViewById(R.id.tv_alarm_eventtime)).getText().toString());
        // Before the tap the alarm counts as unread.
        assertEquals(1, (int) AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.get());

        // The push registration that the login starts 5 s later is not the touch's service.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // Tapping the content both marks the alarm read (count drops to 0) and starts
        // PNotificationService.
        ScreenWait.tap(row.findViewById(R.id.cl_alarm_content));
        assertEquals(0, (int) AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.get());
        // After the clear, the next started service is the one the tap started.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PNotificationService.class.getName(), play.getComponent().getClassName());

        // The delete button is on the same row; showList idles and lays the list out again before
        // the adapter is read.
        ScreenWait.tap(row.findViewById(R.id.iv_alarm_deleted));
        assertEquals(0, ((RecyclerExpandableAdapter) showList(activity).getAdapter()).getData().size());
        assertEquals(0, AlarmInfoRepostiory.INSTANCE.getAlarms().size());
        // A DAO count of 0 shows that the delete reaches the database as well as the in-memory
        // list.
        assertEquals(0, GreenDaoHelper.getAlarmInfoModelDao().count());
    }
}
