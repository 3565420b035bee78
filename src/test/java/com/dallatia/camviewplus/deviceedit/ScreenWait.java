package com.dallatia.camviewplus.deviceedit;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helper of the device screens: waits for the recorder stand-in's answers. */
public final class ScreenWait {

    private ScreenWait() {
    }

    /** Runs the main looper (its clock too, for layout passes) until the condition holds, for at most five seconds. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** As until, laying out the window of the view on each round as a screen of 1080 x 1920. */
    public static boolean untilLaidOut(View view, BooleanSupplier condition) throws InterruptedException {
        return until(() -> {
            View root = view.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return condition.getAsBoolean();
        });
    }

    private static int sPauses;

    /**
     * A user's taps are far apart: BaseActivity drops a start that comes within 300 ms of the one
     * before, by a record of starts that outlives each test while the clock starts again near 0.
     * So each pause goes on to a later hour than any pause before it.
     */
    public static void userPause() {
        ShadowSystemClock.advanceBy(Duration.ofHours(++sPauses).minusMillis(SystemClock.uptimeMillis()));
    }

    /**
     * Presses the view where a user does: a touch down and up at its centre, sent to its window's
     * root view after a layout pass. The view must show, be at least 24 dp each way and lie inside
     * its window and each panel that holds it; a view lying over it takes the touch instead.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        if (root.getWidth() == 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            int height = view.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        float least = 24 * view.getResources().getDisplayMetrics().density;
        assertTrue("shown: " + view, view.isShown());
        assertTrue("24 dp or more each way: " + view, view.getWidth() >= least && view.getHeight() >= least);
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View inner = view; inner != root; inner = (View) inner.getParent()) {
            View panel = (View) inner.getParent();
            rect.offset(inner.getLeft() - panel.getScrollX(), inner.getTop() - panel.getScrollY());
            assertTrue("inside " + panel + ": " + view,
                    new Rect(0, 0, panel.getWidth(), panel.getHeight()).contains(rect));
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast, given as text or in the view that utilcode's ToastUtils puts in it; null when none. */
    public static String toastText() {
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : shownText(ShadowToast.getLatestToast().getView());
    }

    private static String shownText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = shownText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
