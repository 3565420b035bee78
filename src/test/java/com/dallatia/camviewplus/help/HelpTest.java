/*
 * Drives the help screens through Robolectric. One test opens the help list inside MainActivity,
 * taps the second topic and follows the started intent into HelpActivity to check its title and
 * pictures. The other test builds HelpGoogleHomeActivity straight from an intent and reads back
 * the URL its WebView loaded. Before each test the start-time array in BaseActivity is zeroed
 * through reflection, so a tap made soon after an earlier start is not dropped.
 */
package com.dallatia.camviewplus.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.adapter.HelpViewRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** The help topics and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** BaseActivity drops a start that follows another within 300 ms (a double click). */
    @Before
    public void noRecentStart() throws Exception {
        // TIME_ARRAY is static, so it is read with a null receiver. Zeroing it keeps start times
        // left by an earlier test from falling inside the window of this one.
        Field times = BaseActivity.class.getDeclaredField("TIME_ARRAY");
        times.setAccessible(true);
        Arrays.fill((long[]) times.get(null), 0);
    }

    /** Whether the picture holds the white of the help text drawn on it. */
    private static boolean showsText(Bitmap picture) {
        // Holds width times height entries, copied row by row with a stride equal to the width; a
        // 100 by 50 picture gives 5000 entries.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        for (int pixel : pixels) {
            // Only an exact opaque white pixel counts, so blended edge pixels of the text never
            // match and at least one fully white pixel must be drawn.
            if (pixel == Color.WHITE) {
                return true;
            }
        }
        // A picture with zero width or height gives an empty array and so ends here with false.
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTopicOpensItsHelpPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWait.closeTutorial(host);
        // Switching pages posts work to the main looper, and idling runs it so the recycler exists
        // before it is looked up.
        host.changeFragmentCallback("help", null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = host.findViewById(R.id.help_recycler);
        // Layout must run so that view holders exist for findViewHolderForAdapterPosition.
        ScreenWait.layOut(topics);
        String[] names = app.getResources().getStringArray(R.array.help_recycler_values);
        assertEquals(names.length, topics.getAdapter().getItemCount());
        // Position 1 is the playback topic; the first child of its row is the title, compared with
        // the same array entry.
        View playback = topics.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(names[1], ((TextView) ((android.view.ViewGroup) playback).getChildAt(0)).getText().toString());

        // Moves the clock a second past the activity's own start, so the tap is not taken for a
        // double click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ScreenWait.tap(playback);
        // The tap only records the start request on the application shadow; the help page is then
        // built by hand from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals(names[1], ((TextView) page.findViewById(R.id.tv_show_help)).getText().toString());
        // The playback topic has six pictures.
        HelpViewRecyclerAdapter pictures = (HelpViewRecyclerAdapter) ((RecyclerView) page.findViewById(R.id.rv_imageview_wall)).getAdapter();
        assertEquals(6, pictures.getItemCount());
        // Each picture is large enough for the text that is drawn on it at its page's positions.
        for (Bitmap picture : pictures.getData()) {
            // Every bitmap the adapter holds must contain white, so all six pictures are checked.
            assertTrue(showsText(picture));
        }
    }

    @Test
    public void googleHomeHelpShowsItsLocalPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpGoogleHomeActivity.class)
                .putExtra("showhelppage", "Google Home");
        HelpGoogleHomeActivity page = Robolectric.buildActivity(HelpGoogleHomeActivity.class, intent).setup().get();
        assertEquals("Google Home", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Only the asset path up to language= is checked, not the language value; the URL doubles
        // as the assertion message, so a failure shows what was loaded.
        String url = shadowOf((WebView) page.findViewById(R.id.ghome_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/webpage/MobileWeb/googlehome/help.html?language="));
    }
}
