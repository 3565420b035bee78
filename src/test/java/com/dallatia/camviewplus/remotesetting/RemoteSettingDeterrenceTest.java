/*
 * Drives the deterrence screens of channel 0 against the simulated recorder, whose parameter 838
 * list holds one entry per channel. The helpers open the advanced section first, and from there
 * the schedule screen, as a user would reach them. Each test changes one thing, waits for it to be
 * stored, checks that the neighbouring values are unchanged, and reopens the screen to confirm it
 * shows the new value. A third test checks that the duration field holds its input to 1 through 30
 * seconds.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelDeterenceScheduleActivity;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelDeterrenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingDeterrenceTest extends RemoteSettingTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Finds the advanced row by its label and taps its second child. It then idles so that the
     * extra rows are added before callers look for them.
     */
    private RemoteSettingChannelDeterrenceActivity openAdvanced() throws Exception {
        RemoteSettingChannelDeterrenceActivity screen = open(RemoteSettingChannelDeterrenceActivity.class, "channel_primarykey", channelKey(0));
        ViewGroup advanced = (ViewGroup) row(screen, R.id.channeldeterrence_recycler, app.getString(R.string.CHANNELSETTING_DETERRENCE_ADVANCED));
        ScreenWait.tap(advanced.getChildAt(1));
        idle(200);
        return screen;
    }

    @Test
    public void chosenBrightnessIsStoredAndShownAgain() throws Exception {
        loginDevice();
        RemoteSettingChannelDeterrenceActivity screen = openAdvanced();
        // Rows are matched by their full text, with each line ending in "\n". The brightness row
        // is therefore found by its label plus the value it currently shows.
        String brightness = app.getString(R.string.CHANNELSETTING_DETERRENCE_BRIGHTNESS) + "\n";
        clickRow(screen, R.id.channeldeterrence_recycler, brightness + app.getString(R.string.CHANNELSETTING_DETERRENCE_MEDIUM) + "\n");
        clickRow(screen, R.id.channeldeterrence_recycler, app.getString(R.string.CHANNELSETTING_DETERRENCE_HIGH) + "\n");
        save(screen, R.id.channeldeterence_toolbar);

        // Choosing HIGH on channel 0 is expected to store 100. Entry 1, at MEDIUM, keeps 50, which
        // shows that only the opened channel changed.
        waitUntil(() -> stored(838, 1000).getJSONArray("list").getJSONObject(0).getInt("FloodLightValue") == 100);
        assertEquals(50, stored(838, 1000).getJSONArray("list").getJSONObject(1).getInt("FloodLightValue"));
        screen.finish();
        // row() finding the brightness row with HIGH on a freshly opened screen is the check that
        // the value is shown again.
        row(openAdvanced(), R.id.channeldeterrence_recycler, brightness + app.getString(R.string.CHANNELSETTING_DETERRENCE_HIGH) + "\n");
    }

    /**
     * The deterrence screen is finished once the schedule screen has started, so that only the
     * schedule activity is left to save and finish.
     */
    private ScheduleExcelView openSchedule() throws Exception {
        RemoteSettingChannelDeterrenceActivity deterrence = openAdvanced();
        clickRow(deterrence, R.id.channeldeterrence_recycler, app.getString(R.string.CHANNELSETTING_DETERRENCE_SCHEDULE) + "\n");
        RemoteSettingChannelDeterenceScheduleActivity schedule = openStarted(deterrence, RemoteSettingChannelDeterenceScheduleActivity.class);
        deterrence.finish();
        return grid(schedule, R.id.channeldeterenceschedule_view);
    }

    @Test
    public void clearedDeterrenceHalfHourIsStoredAndShownAgain() throws Exception {
        loginDevice();
        ScheduleExcelView grid = openSchedule();
        // The grid starts with its first half-hour cell set.
        assertEquals(1, cell(grid, 0, 0));

        ScreenWait.tapHalfHour(grid, 0, 0);
        // The schedule's toolbar belongs to the activity that hosts the grid, so that activity is
        // reached through the grid's context.
        save((android.app.Activity) grid.getContext(), R.id.channeldeterenceschedule_toolbar);

        // 4294967294 is 2^32 − 2, a 32-bit word with every bit set except the lowest, so clearing
        // only the first cell is expected to clear only bit 0 of FloodLo.
        waitUntil(() -> stored(838, 1000).getJSONArray("list").getJSONObject(0)
                .getJSONArray("Flood").getJSONObject(0).getLong("FloodLo") == 4294967294L);
        ((android.app.Activity) grid.getContext()).finish();
        ScheduleExcelView again = openSchedule();
        // After reopening, the cleared cell reads 0 while its neighbour at column 1 is still 1.
        assertEquals(0, cell(again, 0, 0));
        assertEquals(1, cell(again, 0, 1));
    }

    @Test
    public void durationIsHeldToOneToThirtySeconds() throws Exception {
        loginDevice();
        RemoteSettingChannelDeterrenceActivity screen = openAdvanced();
        String duration = app.getString(R.string.CHANNELSETTING_DETERRENCE_DURATION) + "\n30\n";
        // The duration row shows 30, and its second child is the seconds field.
        EditText seconds = (EditText) ((ViewGroup) row(screen, R.id.channeldeterrence_recycler, duration)).getChildAt(1);
        seconds.setText("45");
        idle(100);
        // 45 is above the limit, so the field is pulled back to 30 once the main looper has run.
        assertEquals("30", seconds.getText().toString());
        seconds.setText("0");
        idle(100);
        // 0 is below the limit, so the field is emptied rather than corrected to 1.
        assertEquals("", seconds.getText().toString());
    }
}
