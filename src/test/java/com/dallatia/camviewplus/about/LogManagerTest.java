package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The log files. A class of its own, so that it runs first in its JVM: the app's folders are fixed by the first test
 * there, and the file provider shares only from the running test's folders.
 */
@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logManagerListsTheLogFilesAndShowsOne() throws Exception {
        File log = new File(AppUtil.logPath, "app_2026-12-15.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "login ok\nlive started\n".getBytes(StandardCharsets.UTF_8));

        LogManagerActivity manager = Robolectric.buildActivity(LogManagerActivity.class).setup().get();
        RecyclerView list = AboutTest.rows(manager.getWindow().getDecorView(), R.id.log_recyc_view, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(log.getAbsolutePath(), AboutTest.text(row).getText().toString());

        // A long press shares the log.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ScreenWait.hold(row, 1000);
        // The long press is left unconsumed, so letting go also opens the log; the share came first.
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && started.getParcelableExtra(Intent.EXTRA_INTENT) == null) {
            started = shadowOf(app).getNextStartedActivity();
        }
        Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // Left open: closing the provider's descriptor needs java.io opened to reflection.
        java.io.InputStream shared = app.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("login ok\nlive started\n", new String(shared.readAllBytes(), StandardCharsets.UTF_8));

        Intent intent = AboutTest.clickAndGetStarted(row);
        assertEquals(LogDetailActivity.class.getName(), intent.getComponent().getClassName());
        LogDetailActivity detail = Robolectric.buildActivity(LogDetailActivity.class, intent).setup().get();
        assertEquals(log.getName(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("login ok\nlive started\n", ((TextView) detail.findViewById(R.id.tv_log_detail)).getText().toString());
    }
}
