/*
 * Checks that a stream-type choice made on the local configuration screen is saved to preferences
 * and shown again when the screen is reopened. openFromLocalSetting follows the user's path
 * through MainActivity's Local Setting list. open() builds the screen straight from a
 * localConfigType extra. list() lays a RecyclerView out so its view holders exist, and rows()
 * reads the adapter's model list. The @Before method clears BaseActivity's start times, so each
 * tapped row's start is recorded.
 */
package com.dallatia.camviewplus.local.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.adapter.LocalConfigAdapter;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalConfigActivityTest {

    /** From the menu's Local Setting page, as the user reaches it. */
    private static LocalConfigActivity openFromLocalSetting(int row) {
        // The clock is advanced both before building MainActivity and before the tap, so neither
        // start falls within 300 ms of a previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWait.closeTutorial(main);
        main.changeFragmentCallback("local_setting", null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The caller picks the menu row; the test passes 1.
        ScreenWait.tap(list(main.findViewById(R.id.local_recycler)).findViewHolderForAdapterPosition(row).itemView);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If no activity was started, the intent is null and this line throws, which fails the
        // test.
        assertEquals(LocalConfigActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LocalConfigActivity.class, intent).setup().get();
    }

    /**
     * Skips the menu and sets the config type directly; the test reopens with type 0 to read the
     * parent list back.
     */
    private static LocalConfigActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalConfigActivity.class)
                .putExtra("localConfigType", type);
        return Robolectric.buildActivity(LocalConfigActivity.class, intent).setup().get();
    }

    private static RecyclerView list(LocalConfigActivity activity) {
        // The cast selects the RecyclerView overload below.
        return list((RecyclerView) activity.findViewById(R.id.rv_config));
    }

    /** The list, with its window laid out as the screen shows it. */
    private static RecyclerView list(RecyclerView rv) {
        ScreenWait.layOut(rv);
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static List<LocalConfigItemModel> rows(RecyclerView rv) {
        // The adapter is cast unchecked to its model type; getData() gives the rows as the adapter
        // holds them.
        return ((LocalConfigAdapter<LocalConfigItemModel>) rv.getAdapter()).getData();
    }

    /** BaseActivity drops a start that follows another within 300 ms (a double click). */
    @Before
    public void noRecentStart() throws Exception {
        Field times = BaseActivity.class.getDeclaredField("TIME_ARRAY");
        times.setAccessible(true);
        // No clock advance here, unlike PassWordTest; openFromLocalSetting advances the clock
        // itself.
        Arrays.fill((long[]) times.get(null), 0);
    }

    @Test
    public void pickedStreamTypeIsSavedAndShownAfterRestart() {
        LocalConfigActivity activity = openFromLocalSetting(1);
        // The first row (real time) opens its two choices; the user picks the second one.
        ScreenWait.tap(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_tab));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView child = list(activity);
        assertEquals(2, rows(child).size());
        // Position 1 is the second child, so the stored value should be 1.
        ScreenWait.tap(child.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_tab));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The default of -1 makes a missing key fail rather than pass as 0.
        assertEquals(1, SharePreferenceUtil.getInt(activity, "configMaxSizeStreamType", -1));

        // Opened again, the parent row is selected and shows the chosen child's title.
        List<LocalConfigItemModel> again = rows(list(open(0)));
        String[] subTitles = activity.getResources().getStringArray(R.array.live_video_quality_default_values);
        assertTrue(again.get(0).getIsSelect());
        // The parent row's value text is entry 1 of the array, matching the stored index.
        assertEquals(subTitles[1], again.get(0).getTitleValue());
        // Only the parent holding the choice is marked selected.
        assertFalse(again.get(1).getIsSelect());
    }
}
