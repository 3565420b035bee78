/*
 * Drives the about screen inside MainActivity under Robolectric. It switches the main screen to
 * the "about" fragment and checks the version line. It then waits for the list rows that are
 * filled off the main thread and taps the share row, following the started intent into
 * ShowQRActivity. Each test clears BaseActivity's static start times, and each tap moves the
 * shadow clock on by a second, so no start is dropped as a repeat click. LogManagerTest in the
 * same package reuses the static helpers rows, text and clickAndGetStarted.
 */
package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** The about page and the app's QR page. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * The Robolectric application of the running test, used to resolve the expected string
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** BaseActivity drops a start that follows another within 300 ms (a double click). */
    @Before
    public void noRecentStart() throws Exception {
        // The field is private and static, so it is opened by reflection and read with get(null).
        Field times = BaseActivity.class.getDeclaredField("TIME_ARRAY");
        times.setAccessible(true);
        // Zeroing every entry makes the last recorded start look long past, so the first tap of a
        // test is not taken as the second half of a quick double start.
        Arrays.fill((long[]) times.get(null), 0);
    }

    /** Waits for the rows that are filled on a background thread, then lays out the list's window. */
    static RecyclerView rows(View root, int listId, int count) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        // Polls at most 60 times, 50 ms apart (about 3 s), idling the main looper each round so
        // posted adapter updates land; if the count is never reached the loop simply ends and the
        // caller's assertions report it.
        for (int i = 0; i < 60 && list.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // RecyclerView only has view holders for laid-out rows, and
        // findViewHolderForAdapterPosition returns null for the others.
        ScreenWait.layOut(list);
        return list;
    }

    static TextView text(View row) {
        // Assumes each row is a ViewGroup whose first child is its TextView; any other row layout
        // makes a cast fail.
        return (TextView) ((android.view.ViewGroup) row).getChildAt(0);
    }

    static Intent clickAndGetStarted(View view) {
        // A full second puts this tap well past the 300 ms window after any earlier start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ScreenWait.tap(view);
        // The next intent recorded by the shadow application, or null if the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTheVersionAndShareOpensTheQrPage() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWait.closeTutorial(host);
        // Switches the main screen's fragment by its tag; idling the looper lets the switch finish
        // before tv_version is looked up.
        host.changeFragmentCallback("about", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The app name joined to the version text the about screen is expected to show; the QR
        // page must repeat the same string as its title.
        String version = app.getString(R.string.app_name) + " 2.0.3(build002)";
        assertEquals(version, ((TextView) host.findViewById(R.id.tv_version)).getText().toString());

        // Share, rate, feedback and privacy.
        RecyclerView list = rows(host.getWindow().getDecorView(), R.id.about_recyc_view, 4);
        assertEquals(4, list.getAdapter().getItemCount());
        View share = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(app.getString(R.string.ABOUT_SHARP_APP), text(share).getText().toString());

        Intent intent = clickAndGetStarted(share);
        assertEquals(ShowQRActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed into a new ShowQRActivity, so the QR page sees the same
        // extras the share row sent.
        ShowQRActivity qr = Robolectric.buildActivity(ShowQRActivity.class, intent).setup().get();
        assertEquals(version, ((TextView) qr.findViewById(R.id.about_show_qr_title)).getText().toString());
    }
}
