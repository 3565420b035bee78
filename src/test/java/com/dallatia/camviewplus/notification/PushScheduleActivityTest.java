/*
 * Opens the push schedule screen for one device, waits until the schedule read from the recorder
 * fills the grid, clears one half hour, saves, and then reads the schedule back from the recorder.
 * The grid's cells are reached by reflection through shown, and the recorder is queried with the
 * 429/900 helper from PushSubscriptionActivityTest.
 */
package com.dallatia.camviewplus.notification;

import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.addConnectedDevice;
import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.waitFor;
import static com.dallatia.camviewplus.notification.PushSubscriptionActivityTest.forDevice;
import static com.dallatia.camviewplus.notification.PushSubscriptionActivityTest.recorded;
import static org.junit.Assert.assertEquals;


import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Push schedule: the half hours of each channel in which the recorder pushes alarms, read from it and saved back. */
@RunWith(RobolectricTestRunner.class)
public class PushScheduleActivityTest {

    @After
    public void forgetDevices() {
        NotificationSettingActivityTest.forgetDevicesAndAlarms();
    }

    /** The channels' schedules that the recorder keeps (getNotificationSchedule). */
    static JSONArray schedules(RSDevice device) {
        // Each element of Channel is one channel, whose Hour array holds a row per day of
        // half-hour flags; the test reads it as Channel[channel].Hour[day][halfHour].
        return recorded(device, 429, 900, "{\"msgType\":\"getNotificationSchedule\",\"data\":{}}").optJSONObject("data").optJSONArray("Channel");
    }

    static int shown(ScheduleExcelView grid, int day, int halfHour) {
        try {
            Field schedule = ScheduleExcelView.class.getDeclaredField("mSchedule");
            schedule.setAccessible(true);
            int[][] cells = (int[][]) schedule.get(grid);
            // Returns -1 while the grid has fewer day rows than asked, for example before the
            // schedule has loaded, so waitFor keeps polling instead of throwing.
            return day < cells.length ? cells[day][halfHour] : -1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void clearedHalfHourOfTheFirstChannelIsSavedOnTheRecorder() throws Exception {
        RSDevice device = addConnectedDevice("TUTKUID000000003", RSDefine.RSPushType.TutkPush.getValue());
        PushScheduleActivity activity = Robolectric.buildActivity(PushScheduleActivity.class,
                forDevice(PushScheduleActivity.class, device)).setup().get();
        ScheduleExcelView grid = activity.findViewById(R.id.pushschedule_excelview);
        // The cell starts as 1 once loaded, so clearing it is a visible change.
        waitFor(() -> shown(grid, 0, 0) == 1);

        // Monday 00:00-00:30 of the first channel, where the phone shows it.
        ScreenWait.tapHalfHour(grid, 0, 0);
        assertEquals(0, shown(grid, 0, 0));
        ScreenWait.tap(activity.findViewById(R.id.tv_save));

        // The opt* chain tolerates missing parts until the save has reached the recorder, then
        // checks that the tapped cell became 0.
        waitFor(() -> schedules(device).optJSONObject(0).optJSONArray("Hour").optJSONArray(0).optInt(0) == 0);
        // The next half hour of the same channel and the same half hour of the second channel are
        // still 1, so only the tapped cell changed.
        assertEquals(1, schedules(device).getJSONObject(0).getJSONArray("Hour").getJSONArray(0).getInt(1));
        assertEquals(1, schedules(device).getJSONObject(1).getJSONArray("Hour").getJSONArray(0).getInt(0));
    }
}
