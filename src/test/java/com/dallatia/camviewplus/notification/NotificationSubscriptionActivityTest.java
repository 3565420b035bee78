/*
 * Checks the per-device alarm subscription screen for a device whose push goes through the
 * recorder. The first test switches push on through PushRegisterTest's request helper and opens
 * the screen for that device. It unticks channel 1 under Motion and saves, then reads the filter
 * back from the recorder and from the stored query result. The second test opens the screen for a
 * device whose push was never switched on and checks that the back button closes it. The device,
 * the polling and the row lookup come from the other notification tests' helpers.
 */
package com.dallatia.camviewplus.notification;

import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.addConnectedDevice;
import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.waitFor;
import static com.dallatia.camviewplus.notification.PushRegisterTest.recorderFilter;
import static com.dallatia.camviewplus.notification.PushSubscriptionActivityTest.forDevice;
import static com.dallatia.camviewplus.notification.PushSubscriptionActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Per-device subscription of a device that pushes through the recorder: the alarm filter is sent to the recorder and kept by the phone. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSubscriptionActivityTest {

    @After
    public void forgetDevices() {
        // Resets the shared repositories so the next test starts without this test's device.
        NotificationSettingActivityTest.forgetDevicesAndAlarms();
    }

    @Test
    public void uncheckedMotionChannelIsSubscribedOnTheRecorder() throws Exception {
        RSDevice device = addConnectedDevice("DTPUSH0003", RSDefine.RSPushType.DallaTiaPush.getValue());
        // Requests push on for the device through the registration service; the next line waits
        // until pushOn reads 1.
        PushRegisterTest.request(Robolectric.buildService(PushRegisterIntentService.class).create().get(), device, 1);
        waitFor(() -> device.getModel().getPushOn() == 1);

        NotificationSubscriptionActivity activity = Robolectric.buildActivity(NotificationSubscriptionActivity.class,
                forDevice(NotificationSubscriptionActivity.class, device)).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationtypesetting_recycer);
        // Two top-level rows before anything is expanded.
        assertEquals(2, list.getAdapter().getItemCount());
        // Motion is the row at adapter position 1.
        View motion = row(list, 1);
        assertEquals(activity.getString(R.string.NOTIFICATIONS_PUSH_MOTION), ((TextView) motion.findViewById(R.id.tv_level0_name)).getText().toString());
        // Tapping the parent expands Motion's channels right after it. So position 2 holds channel
        // 0 and position 3 holds channel 1.
        ScreenWait.tap(motion.findViewById(R.id.cl_level0_parent));
        CheckBox channel1 = row(list, 3).findViewById(R.id.cb_level1_check);
        // Channels start ticked, so one tap unticks channel 1.
        assertTrue(channel1.isChecked());
        ScreenWait.tap(channel1);
        // The title-bar next button saves the subscription, sending it to the recorder and storing
        // it on the phone.
        ScreenWait.tap(activity.findViewById(R.id.tv_title_next));

        // With channel 1 unticked, the recorder's Motion filter lists the others: 0, 2 and 3.
        assertEquals("[0,2,3]", recorderFilter(device).getJSONObject("Motion").getJSONArray("Channel").toString());
        // The first stored query result holds the same Motion filter as JSON text.
        assertTrue(GreenDaoHelper.getDallaTiaPushQueryResultModelDao().loadAll().get(0).getFilterBean().contains("\"Motion\":{\"Channel\":[0,2,3]}"));
        // saved: leaving asks nothing
        ScreenWait.tap(activity.findViewById(R.id.iv_title_menu));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesADeviceWhosePushWasNeverSwitchedOn() throws Exception {
        RSDevice device = addConnectedDevice("DTPUSH0004", RSDefine.RSPushType.DallaTiaPush.getValue());

        NotificationSubscriptionActivity activity = Robolectric.buildActivity(NotificationSubscriptionActivity.class,
                forDevice(NotificationSubscriptionActivity.class, device)).setup().get();
        // With push never switched on, the back button closes the screen at once.
        ScreenWait.tap(activity.findViewById(R.id.iv_title_menu));
        assertTrue(activity.isFinishing());
    }
}
