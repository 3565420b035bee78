/*
 * Checks that clearing the first half-hour of channel 2's schedule and saving changes only that
 * channel's stored schedule, and that a reopened screen still shows the cell cleared.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingScheduleTest extends RemoteSettingTestBase {

    @Test
    public void clearedHalfHourIsStoredAndShownAgain() throws Exception {
        loginDevice();
        // The screen finds its channel by the database primary key passed as the
        // "channel_primarykey" extra.
        RemoteSettingChannelScheduleActivity screen = open(RemoteSettingChannelScheduleActivity.class, "channel_primarykey", channelKey(2));
        ScheduleExcelView grid = grid(screen, R.id.channelschedule_excelview);
        // A grid cell holds 1 for a set half-hour and 0 for a cleared one, and day 0, half-hour 0
        // starts out set.
        assertEquals(1, cell(grid, 0, 0));

        ScreenWait.tapHalfHour(grid, 0, 0);
        assertEquals(0, cell(grid, 0, 0));
        ScreenWait.tap(screen.findViewById(R.id.tv_save));
        // Gives the save time to go out before the stored value is polled.
        idle(300);

        // 4294967295 is 2^32−1, with all 32 low bits set, and 4294967294 differs from it only in
        // bit 0. That is the single change expected from clearing one cell. The value is polled
        // because the save finishes asynchronously.
        waitUntil(() -> stored(520, 1000).getJSONArray("list").getJSONObject(2)
                .getJSONArray("Normal").getJSONObject(0).getLong("NormalLo") == 4294967294L);
        // The entry at list index 1 keeps every bit set, which shows the save did not touch
        // another entry.
        assertEquals(4294967295L, stored(520, 1000).getJSONArray("list").getJSONObject(1)
                .getJSONArray("Normal").getJSONObject(0).getLong("NormalLo"));
        screen.finish();
        // A new screen reads the schedule again, so cell 0,0 at 0 shows the change was kept, and
        // cell 0,1 at 1 shows that only one cell moved.
        RemoteSettingChannelScheduleActivity again = open(RemoteSettingChannelScheduleActivity.class, "channel_primarykey", channelKey(2));
        assertEquals(0, cell(grid(again, R.id.channelschedule_excelview), 0, 0));
        assertEquals(1, cell(grid(again, R.id.channelschedule_excelview), 0, 1));
    }
}
