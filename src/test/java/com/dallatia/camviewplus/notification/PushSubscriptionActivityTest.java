/*
 * Opens the push subscription screen for one device, changes a single channel of the motion type,
 * saves, and reads what the recorder then keeps. The helpers are shared with
 * PushScheduleActivityTest: forDevice builds the screen's intent, recorded sends a parameter query
 * to the recorder through JniHandler, and row brings a RecyclerView row on screen before returning
 * its view. The second test switches the recorder's ControlBitArray setting to the JSON form of
 * the parameters and restores it afterwards.
 */
package com.dallatia.camviewplus.notification;

import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.addConnectedDevice;
import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Per-device push subscription: alarm types by channel, read from the recorder and saved back to it. */
@RunWith(RobolectricTestRunner.class)
public class PushSubscriptionActivityTest {

    @After
    public void forgetDevices() {
        // Clears the devices and alarms added by addConnectedDevice so the next test starts empty.
        NotificationSettingActivityTest.forgetDevicesAndAlarms();
    }

    /** The view of the list's row at this adapter position, scrolled into view and laid out in its window as on the phone. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns rows that are laid out, so the row is
        // scrolled to and laid out first; otherwise the lookup yields null.
        list.scrollToPosition(position);
        ScreenWait.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent forDevice(Class<?> screen, RSDevice device) {
        // Both screens find their device by the long extra "primaryKey".
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("primaryKey", device.getModel().getPrimaryKey());
    }

    /** What the recorder answers to this parameter query. */
    static JSONObject recorded(RSDevice device, int message, int type, String data) {
        try {
            // data is put as a JSON string value, not a nested object, so callers pass it already
            // serialized.
            String request = new JSONObject().put("message", message).put("type", type).put("data", data).toString();
            return new JSONObject(JniHandler.rs_query_param(device.getmConnection().getDevice_id(), request));
        } catch (JSONException e) {
            // Turned into an AssertionError so the lambdas given to waitFor need not declare
            // JSONException.
            throw new AssertionError(e);
        }
    }

    /** The alarm types that the recorder keeps for push: parameter 728, 32 channels an element. */
    static JSONObject saved(RSDevice device) {
        // Parameter 728 is read with type 1000 and empty data.
        return recorded(device, 728, 1000, "");
    }

    @Test
    public void uncheckedMotionChannelIsSavedOnTheRecorder() throws Exception {
        RSDevice device = addConnectedDevice("TUTKUID000000002", RSDefine.RSPushType.TutkPush.getValue());
        PushSubscriptionActivity activity = Robolectric.buildActivity(PushSubscriptionActivity.class,
                forDevice(PushSubscriptionActivity.class, device)).setup().get();
        RecyclerView list = activity.findViewById(R.id.pushsubscription_recycer);
        // Two top-level rows exist before anything is expanded.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View motion = row(list, 1);
        assertEquals(activity.getString(R.string.NOTIFICATIONS_PUSH_MOTION), ((TextView) motion.findViewById(R.id.tv_level0_name)).getText().toString());

        ScreenWait.tap(motion.findViewById(R.id.cl_level0_parent));
        // Expanding the motion row inserts four channel rows under it, giving 2 + 4.
        assertEquals(2 + 4, list.getAdapter().getItemCount());
        // Rows 2 to 5 are channels 0 to 3, so row 3 is channel 1.
        CheckBox channel1 = row(list, 3).findViewById(R.id.cb_level1_check);
        assertTrue(channel1.isChecked());
        ScreenWait.tap(channel1);
        ScreenWait.tap(activity.findViewById(R.id.tv_title_next));

        // The first motionAlarm element is a channel bit mask: 13 is binary 1101, with channel 1's
        // bit (value 2) clear and channels 0, 2 and 3 still set.
        waitFor(() -> saved(device).optJSONArray("motionAlarm").optInt(0) == 13);
        assertEquals(15, saved(device).getJSONArray("videoLoss").getInt(0));
        assertEquals(61, saved(device).getInt("hddPushSub"));
        // saved: leaving asks nothing
        ScreenWait.tap(activity.findViewById(R.id.iv_title_menu));
        // With the changes saved, the back icon finishes the screen directly.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recorderWithJsonPushParametersKeepsEightChannelsAByteAndOffersTheSchedule() throws Exception {
        // ControlBitArray bit 13: push subscription as JSON; bit 9: push schedule
        String bits = JniHandler.putSetting("login.ControlBitArray", "[8704,0,0,0]");
        try {
            RSDevice device = addConnectedDevice("TUTKUID000000006", RSDefine.RSPushType.TutkPush.getValue());
            PushSubscriptionActivity activity = Robolectric.buildActivity(PushSubscriptionActivity.class,
                    forDevice(PushSubscriptionActivity.class, device)).setup().get();
            RecyclerView list = activity.findViewById(R.id.pushsubscription_recycer);
            // With these bits the list shows three top-level rows instead of two.
            waitFor(() -> list.getAdapter().getItemCount() == 3);
            ScreenWait.tap(row(list, 1).findViewById(R.id.cl_level0_parent));
            ScreenWait.tap(row(list, 3).findViewById(R.id.cb_level1_check));
            ScreenWait.tap(activity.findViewById(R.id.tv_title_next));

            String query = "{\"msgType\":\"getPushSubscribe\",\"data\":{}}";
            // In the JSON form the same mask appears as MotionAlarm.ChnFlags, again 13 after
            // unchecking channel 1.
            waitFor(() -> recorded(device, 429, 900, query).optJSONObject("data").optJSONObject("MotionAlarm").optJSONArray("ChnFlags").optInt(0) == 13);
            assertEquals(61, recorded(device, 429, 900, query).getJSONObject("data").getJSONObject("HddAlarm").getInt("Type"));

            // With motion expanded by its four channel rows, the third top-level row moves from
            // position 2 to 2 + 4; tapping it must open the schedule screen.
            ScreenWait.tap(row(list, 2 + 4));
            Intent schedule = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PushScheduleActivity.class.getName(), schedule.getComponent().getClassName());
            // The schedule screen gets the same primary key, which is how it finds the device.
            assertEquals((long) device.getModel().getPrimaryKey(), schedule.getLongExtra("primaryKey", -1));
        } finally {
            JniHandler.putSetting("login.ControlBitArray", bits);
        }
    }
}
