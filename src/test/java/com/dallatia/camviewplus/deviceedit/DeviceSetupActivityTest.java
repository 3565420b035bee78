package com.dallatia.camviewplus.deviceedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The setup wizard (welcome, language, date and time, summary) sends the chosen settings to the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
    }

    /**
     * Waits, frame by frame (the window drawn as the screen draws it), until the view lies inside the
     * pager's width, as a user waits for the next page to slide in.
     */
    private static boolean slidIn(View pager, View view) throws InterruptedException {
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        return ScreenWait.untilLaidOut(pager, () -> {
            pager.getRootView().draw(frame);
            int[] page = new int[2];
            int[] at = new int[2];
            pager.getLocationInWindow(page);
            view.getLocationInWindow(at);
            return at[0] >= page[0] && at[0] + view.getWidth() <= page[0] + pager.getWidth();
        });
    }

    @Test
    public void chosenLanguageAndTimeModeAreSavedOnTheDevice() throws Exception {
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        RSDevice device = DeviceAddActivityTest.savedDevice();
        // The recorder answers at once; the pages are laid out first, as they are on a phone before any answer comes.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class,
                new Intent().putExtra("primaryKey", device.getModel().getPrimaryKey())).setup().get();
        View pager = activity.findViewById(R.id.devicesetup_pager);
        // The device's languages (mask 31: five of them) are listed once the wizard info has loaded.
        assertTrue(ScreenWait.untilLaidOut(pager, () -> {
            io.triggerActions();
            RecyclerView list = activity.findViewById(R.id.langues_recycler);
            return list != null && list.getChildCount() == 5;
        }));

        View next = activity.findViewById(R.id.devicesetup_next);
        ScreenWait.tap(next);
        RecyclerView list = activity.findViewById(R.id.langues_recycler);
        assertTrue(slidIn(pager, list));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("French".contentEquals(((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText())) {
                ScreenWait.tap(row);
            }
        }
        ScreenWait.tap(next);
        ScreenWait.tap(next);
        String save = activity.getString(R.string.IDS_SAVE);
        assertTrue(ScreenWait.until(() -> save.contentEquals(((TextView) next).getText())));
        ScreenWait.tap(next);

        assertTrue(ScreenWait.until(() -> {
            io.triggerActions();
            return activity.isFinishing();
        }));
        assertEquals(activity.getString(R.string.LIVE_SAVE_SUCCESS), ScreenWait.toastText());
        JSONObject saved = new JSONObject(JniHandler.rs_query_param(device.getmConnection().getDevice_id(),
                "{\"message\":720,\"type\":1000,\"data\":\"\"}"));
        assertEquals(3, saved.getInt("selLanguage"));
        // The device takes its time mode as a boolean.
        assertTrue(saved.get("TimeMode") instanceof Boolean);
    }

    @Test
    public void wizardLeftOpenPastItsLoadTimeoutDoesNotCrash() throws Exception {
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        RSDevice device = DeviceAddActivityTest.savedDevice();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // On a phone an error that reaches no handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class,
                new Intent().putExtra("primaryKey", device.getModel().getPrimaryKey())).setup().get();
        View pager = activity.findViewById(R.id.devicesetup_pager);
        assertTrue(ScreenWait.untilLaidOut(pager, () -> {
            RecyclerView list = activity.findViewById(R.id.langues_recycler);
            return list != null && list.getChildCount() == 5;
        }));

        // The user reads the first page for 15 seconds.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        ScreenWait.layOut(pager);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
