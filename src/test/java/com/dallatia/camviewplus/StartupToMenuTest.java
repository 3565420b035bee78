/*
 * Three Robolectric tests of the start and the navigation drawer. The first follows the launcher
 * through StartupActivity to MainActivity, checks the first page and tutorial, then picks each
 * menu row and checks which fragment fills contentFrame. The second lays out every menu page on a
 * 1080 x 1920 window and checks that texts stay on screen without overlapping. The third starts
 * from a push notification's Base64 message and checks what MainActivity is given. The helpers
 * poll started intents, find the shown fragment and tap drawer rows, idling the main looper
 * between steps.
 */
package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dallatia.camviewplus.about.AboutFragment;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.file.LocalFileListFragment;
import com.dallatia.camviewplus.help.HelpFragment;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.local.LocalFragment;
import com.dallatia.camviewplus.notification.NotificationFragment;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.remotesetting.RemoteSettingFragment;
import com.dallatia.camviewplus.serverlist.ServerListFragment;

import android.util.Base64;

import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start: the launcher leads to MainActivity, whose menu opens every page. */
@RunWith(RobolectricTestRunner.class)
public class StartupToMenuTest {

    /** Each test starts from a fresh install: the repository's in-memory list outlives the app. */
    @Before
    public void freshInstall() {
        DeviceRepostiory.INSTANCE.setList(null);
    }

    /**
     * Polls up to 50 times, each with 50 ms of real sleep and 200 ms of looper time, so start-up
     * code has up to 10 s of looper time to start the next activity; null means none started and
     * fails the caller's assertNotNull.
     */
    private static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        return null;
    }

    private static Fragment shown(MainActivity activity) {
        // Idling first commits pending fragment transactions, so the page just chosen is among the
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment with a view in contentFrame counts, which leaves out hidden
            // earlier pages and fragments held in other containers.
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getId() == R.id.contentFrame) {
                return f;
            }
        }
        return null;
    }

    /** The drawer's row at the position, with the window laid out as the screen shows it. */
    private static View menuRow(ListView list, int position) {
        ScreenWait.layOut(list);
        // Children are indexed from the first visible row: position 5 with row 2 first visible is
        // child 3, and a row off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void chooseMenu(MainActivity activity, int position) {
        // Opened without animation so the row is in place at once for the tap.
        activity.mDrawerLayout.openDrawer(GravityCompat.START, false);
        ListView list = activity.findViewById(R.id.nav_list);
        ScreenWait.tap(menuRow(list, position));
        // The list takes the click once the row has shown as pressed.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Robolectric draws no frames, so the drawer's closing slide is ended at once.
        activity.mDrawerLayout.closeDrawer(GravityCompat.START, false);
        // Two seconds of looper time let the fragment switch and the page's first posted work
        // finish before the page is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void launcherOpensMainActivityWhoseMenuOpensEveryPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.VIBRATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be StartupActivity, not MainActivity.
        assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(StartupActivity.class, launch).setup();

        Intent main = nextStarted(app);
        assertNotNull("the start screen opens the next one", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Built from the started intent so MainActivity gets the same action and extras the start
        // screen gave it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        // With no device saved, the device list is the first page.
        assertTrue(shown(activity) instanceof ServerListFragment);
        // The first start shows the device tutorial over it; its button takes it away.
        assertNotNull(activity.getmTutorialView());
        ScreenWait.closeTutorial(activity);
        assertEquals(null, activity.getmTutorialView());

        // This product's menu has no remote-setting entry (ProductUtil's BradalorCirrusProduct).
        Class<?>[] pages = {LocalFragment.class, LocalFileListFragment.class,
                LocalFileListFragment.class, ServerListFragment.class, NotificationFragment.class,
                HelpFragment.class, AboutFragment.class};
        ListView list = activity.findViewById(R.id.nav_list);
        assertEquals(pages.length, list.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            chooseMenu(activity, i);
            assertTrue("menu item " + i, pages[i].isInstance(shown(activity)));
        }

        // Back from a page returns to Live; the live page's bar opens playback.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof LiveFragment);
        // changeFragmentCallback switches pages by name, here without an argument.
        activity.changeFragmentCallback("remote_playback", null);
        assertTrue(shown(activity) instanceof RemotePlayBackFragment);
        activity.changeFragmentCallback("remote_setting", null);
        assertTrue(shown(activity) instanceof RemoteSettingFragment);
    }

    /**
     * The texts that a window shows on a 1080 x 1920 screen, by where they lie (the closed drawer's
     * lie left of it); a list that holds rows must show some.
     */
    private static List<Rect> shownTexts(View view, List<Rect> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A RecyclerView whose adapter has items but no children on screen failed to lay out its
        // rows.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            assertTrue("a list with rows shows them: " + view, ((RecyclerView) view).getChildCount() > 0);
        }
        // Height zero marks a collapsed text that takes no room, so it is not counted.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getHeight() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Keeps texts whose right edge is past x = 0: a closed drawer 800 wide lies from -800
            // to 0 and drops out, while a text only partly on screen stays and fails the bounds
            // check.
            if (at[0] + view.getWidth() > 0) {
                out.add(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyMenuPageShowsItsTextsOnTheScreenNoneOverAnother() throws Exception {
        // Two saved devices give the list pages rows to show.
        for (String name : new String[]{"Shop", "Home"}) {
            DeviceModel model = new DeviceModel();
            model.setDevName(name);
            model.setAddress("127.0.0.1");
            model.setPort(9000);
            DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model));
        }
        // Started directly, without StartupActivity, as no launch intent is needed to check
        // layout.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWait.closeTutorial(activity);
        ListView list = activity.findViewById(R.id.nav_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            chooseMenu(activity, i);
            View root = activity.getWindow().getDecorView();
            ScreenWait.layOut(root);
            List<Rect> texts = shownTexts(root, new ArrayList<>());
            assertTrue("menu item " + i + " shows its title", texts.size() > 0);
            for (int a = 0; a < texts.size(); a++) {
                // Each text must lie wholly inside the 1080 x 1920 screen.
                assertTrue("menu item " + i + ": " + texts.get(a), new Rect(0, 0, 1080, 1920).contains(texts.get(a)));
                // Each pair is checked once (b < a), so n texts take n(n-1)/2 checks;
                // Rect.intersects needs a positive overlap, so texts that only touch, one ending
                // at y = 100 and the next starting there, pass.
                for (int b = 0; b < a; b++) {
                    assertTrue("menu item " + i + ": " + texts.get(a) + " over " + texts.get(b),
                            !Rect.intersects(texts.get(a), texts.get(b)));
                }
            }
        }
    }

    @Test
    public void startFromAlarmNotificationCarriesTheAlarmToMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.VIBRATE);
        DeviceModel model = new DeviceModel();
        model.setDevName("Shop");
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        // The device's push ID equals the one in the message, and its push is on.
        model.setPushID("PUSH000A0B0C0D0E");
        model.setPushOn(1);
        DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model));

        // A tapped TUTK push notification starts the app with the message in "msg".
        String msg = "{\"pushID\":\"PUSH000A0B0C0D0E\",\"alarmType\":1,\"channelID\":\"2\","
                + "\"alarmTime\":\"12:00:00 - 12/14/2026\",\"timeDiff\":0}";
        Intent tapped = new Intent(app, StartupActivity.class);
        // The extra holds the JSON as Base64 without line breaks.
        tapped.putExtra("msg", Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        Robolectric.buildActivity(StartupActivity.class, tapped).setup();

        Intent main = nextStarted(app);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The alarm reaches MainActivity as this action, with the alarm as JSON under
        // "AlarmInfoModel", read back with Gson.
        assertEquals(RSDefine.ActionEventType.ProcessPlayBackgroudAlarmVideo.getValue(), main.getAction());
        AlarmInfoModel alarm = new Gson().fromJson(main.getStringExtra("AlarmInfoModel"), AlarmInfoModel.class);
        assertEquals("PUSH000A0B0C0D0E", alarm.getPushID());
        assertEquals(1, alarm.getAlarmType());
    }
}
