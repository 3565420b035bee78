package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helper of the screens: waits for the recorder stand-in's answers and presses controls as a user does. */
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

    /** As until, laying out the window of the view on each round as the screen shows it. */
    public static boolean untilLaidOut(View view, BooleanSupplier condition) throws InterruptedException {
        return until(() -> {
            layOut(view);
            return condition.getAsBoolean();
        });
    }

    /**
     * Lays out the view's window as the screen shows it now: at the window's own size, or at the
     * screen's size for a window not laid out yet.
     */
    public static void layOut(View view) {
        ShadowLooper.idleMainLooper();
        view.requestLayout();
        View root = view.getRootView();
        int width = root.getWidth() > 0 ? root.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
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
        float[] at = centre(view);
        press(view.getRootView(), at[0], at[1]);
        ShadowLooper.idleMainLooper();
    }

    /** A touch down and up at this place of the window. */
    private static void press(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Taps the cell of a day and half hour where the schedule grid shows it: beside the half-hour titles and
     * below the day titles (what the grid's size leaves for the cells), one column a day and, as the schedule
     * screens size them, each row 1 / (rows / 2 + 1) of the cells' height. The touch goes to the window there.
     */
    public static void tapHalfHour(ScheduleExcelView grid, int day, int halfHour) throws ReflectiveOperationException {
        layOut(grid);
        Field schedule = ScheduleExcelView.class.getDeclaredField("mSchedule");
        schedule.setAccessible(true);
        int days = ((int[][]) schedule.get(grid)).length;
        float cellWidth = grid.getExcelWidth() / days;
        float cellHeight = grid.getExcelHeight() / (grid.getSpanRowCount() * 0.5f + 1);
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        float x = at[0] + grid.getWidth() - grid.getExcelWidth() + cellWidth * (day + 0.5f);
        float y = at[1] + grid.getHeight() - grid.getExcelHeight() + cellHeight * (halfHour + 0.5f);
        assertTrue("half hour shown", y < at[1] + grid.getHeight() && x < at[0] + grid.getWidth());
        press(grid.getRootView(), x, y);
    }

    /** As tap, the finger held on the view for the time given while the looper's clock steps on, then lifted. */
    public static void hold(View view, long millis) {
        float[] at = centre(view);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        for (long held = 0; held < millis; held += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        ShadowLooper.idleMainLooper();
    }

    /** The view's centre in its window, after a layout pass, once the view is seen to be shown, large enough and inside its panels. */
    private static float[] centre(View view) {
        View root = view.getRootView();
        layOut(view);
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
        return new float[]{rect.exactCenterX(), rect.exactCenterY()};
    }

    /** The first view under root that shows the text; null when none does. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A first start lays guides over the main screen, each closed with its "already know" button,
     * which comes a moment after its guide: the user closes each one shown.
     */
    public static void closeTutorial(Activity host) {
        String known = host.getString(R.string.GUIDEPAGE_ALREADY_KNOW);
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            View button = withText(host.getWindow().getDecorView(), known);
            if (button == null || !button.isShown()) {
                return;
            }
            tap(button);
        }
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
