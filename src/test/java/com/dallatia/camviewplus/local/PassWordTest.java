/*
 * Checks the four-digit app password: setting it from Local Setting, changing it, and the start-up
 * gate that refuses a wrong entry and accepts the stored one. type() fills a field, then sleeps
 * past the entry's delayed check and idles the main looper. click() advances the clock before each
 * tap, so BaseActivity's double-click guard lets the next start through. next() pops the activity
 * the last step started and builds it with that very intent, so its extras arrive. The @Before
 * method zeroes the recorded start times for each test.
 */
package com.dallatia.camviewplus.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;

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

import java.util.function.BooleanSupplier;

/** The app password: set it, change it, and enter it when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class PassWordTest {

    /**
     * Preferences are read and written through this application, the same context the activities
     * use under Robolectric.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each entry is taken 800 ms after its fourth digit, on the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 60 rounds, 50 ms apart, about 3 s in all, idling the main looper each
        // round. It returns quietly when time runs out, so callers assert the condition after it.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void type(Activity activity, int fieldId, String digits) throws InterruptedException {
        EditText field = activity.findViewById(fieldId);
        field.setText(digits);
        // 900 ms clears the 800 ms entry delay with 100 ms to spare; the idle that follows runs
        // the check that was posted to the main thread.
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** BaseActivity drops a start that follows another within 300 ms (a double click). */
    @Before
    public void noRecentStart() throws Exception {
        // TIME_ARRAY is a static long array on BaseActivity, reached by reflection because it is
        // not public; being static, it outlives each test's activities.
        Field times = BaseActivity.class.getDeclaredField("TIME_ARRAY");
        times.setAccessible(true);
        Arrays.fill((long[]) times.get(null), 0);
        // With every stored time at zero, moving the clock on 1 s puts the next start well past
        // the 300 ms window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    static void click(Activity activity, int viewId) {
        // One second per click keeps successive starts more than 300 ms apart even when taps
        // follow each other at once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ScreenWait.tap(activity.findViewById(viewId));
    }

    private <T extends Activity> T next(Class<T> cls) {
        // Started intents queue up in order, and this takes the oldest. A null or a different
        // class fails here, before the wrong screen is driven.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void passwordIsSetThenChanged() throws InterruptedException {
        // From the menu's Local Setting page, first row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWait.closeTutorial(main);
        // Switches to the fragment by its tag; idling the looper lets the transaction commit
        // before the list is looked up.
        main.changeFragmentCallback("local_setting", null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.local_recycler);
        // Laying the list out creates the view holders, so position 0 has an item view to tap.
        ScreenWait.layOut(rows);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ScreenWait.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        PassWordActivity settings = next(PassWordActivity.class);
        // With no password set, the protect switch opens the input screen that next() expects.
        click(settings, R.id.switch_protect);

        InputPassWordActivity input = next(InputPassWordActivity.class);
        type(input, R.id.update_password, "1234");
        // The confirm field appears only after a full first entry.
        assertEquals(View.VISIBLE, input.findViewById(R.id.comfirmlayout).getVisibility());
        type(input, R.id.update_check_password, "1234");
        waitFor(input::isFinishing);
        assertTrue(input.isFinishing());
        assertTrue(SharePreferenceUtil.getBoolean(app, "isSetPassword", false));
        // Matching entries set the flag and store exactly the four digits typed.
        assertEquals("1234", SharePreferenceUtil.getString(app, "password", null));

        // Change: the old password first, then the new one twice.
        click(Robolectric.buildActivity(PassWordActivity.class).setup().get(), R.id.layout_change_pwd);
        PassWordChangeActivity change = next(PassWordChangeActivity.class);
        type(change, R.id.update_check_password, "1234");
        // The old password must be accepted before the new-password field shows; the same field id
        // then takes the confirmation of the new one.
        assertEquals(View.VISIBLE, change.findViewById(R.id.newpasswordlayout).getVisibility());
        type(change, R.id.update_password, "5678");
        type(change, R.id.update_check_password, "5678");
        waitFor(change::isFinishing);
        assertTrue(change.isFinishing());
        assertEquals("5678", SharePreferenceUtil.getString(app, "password", null));
    }

    @Test
    public void atStartAWrongPasswordIsRefusedAndTheRightOneLetsIn() throws InterruptedException {
        SharePreferenceUtil.setString(app, "password", "2468");
        SharePreferenceUtil.setBoolean(app, "isSetPassword", true);
        // As MainActivity asks for it when the app opens.
        Intent intent = new Intent(app, PassWordChangeActivity.class)
                .putExtra("isClose", false).putExtra("isFromMainActivity", true);
        PassWordChangeActivity gate = Robolectric.buildActivity(PassWordChangeActivity.class, intent).setup().get();

        type(gate, R.id.update_check_password, "1111");
        assertFalse(gate.isFinishing());
        // A wrong entry keeps the gate open and empties the field, so the next attempt starts from
        // blank.
        assertEquals("", ((EditText) gate.findViewById(R.id.update_check_password)).getText().toString());

        type(gate, R.id.update_check_password, "2468");
        waitFor(gate::isFinishing);
        assertTrue(gate.isFinishing());
        // The right entry finishes the gate with RESULT_OK, the result the opener checks before
        // letting the user in.
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
    }
}
