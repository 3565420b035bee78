package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Logs a device in to the recorder stand-in through the program's repository, and drives its setting screens. */
public abstract class RemoteSettingTestBase {

    protected RSDevice device;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The repository and the event buses outlive a test: its screens and devices go. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        DeviceRepostiory.INSTANCE.setList(null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    protected void loginDevice() throws Exception {
        DeviceModel model = new DeviceModel();
        model.setDevName("Remote test");
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        waitUntil(() -> device.isConnected.get() && device.getChannelList().size() == 4);
    }

    protected long channelKey(int channelNo) {
        return device.getChannelByNo(channelNo).getModel().getPrimaryKey();
    }

    /** What the recorder stand-in holds for this device, message and channel (or operation type). */
    protected JSONObject stored(int message, int type) throws Exception {
        String value = JniHandler.rs_query_param(device.getmConnection().getDevice_id(),
                new JSONObject().put("message", message).put("type", type).put("data", "").toString());
        if ("err".equals(value)) return new JSONObject(); // nothing held
        return new JSONObject(value.startsWith("[") ? "{\"list\":" + value + "}" : value);
    }

    protected <A extends Activity> A open(Class<A> screen, String key, long value) throws Exception {
        Intent intent = new Intent().putExtra(key, value);
        return open(screen, intent);
    }

    protected <A extends Activity> A open(Class<A> screen, Intent intent) throws Exception {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idle(300);
        return controller.get();
    }

    /** Opens the latest screen of this class that the program started from the given one. */
    protected <A extends Activity> A openStarted(Activity from, Class<A> screen) throws Exception {
        Intent found = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (screen.getName().equals(next.intent.getComponent().getClassName())) found = next.intent;
        }
        for (Intent next; found == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found = next;
        }
        assertTrue("not started: " + screen.getSimpleName(), found != null);
        return open(screen, found);
    }

    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            idle(20);
        }
        assertTrue("condition not reached", condition.call());
    }

    protected void idle(long ms) throws InterruptedException {
        Thread.sleep(ms / 2);
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toolbar's save text. */
    protected void save(Activity activity, int toolbarId) throws Exception {
        ScreenWait.tap(activity.findViewById(toolbarId).findViewById(R.id.tv_righttext1));
        idle(300);
    }

    /** Lays out a list's window so that its shown rows exist as views. */
    protected RecyclerView laidOut(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        ScreenWait.layOut(list);
        return list;
    }

    /** The first row of a list whose text starts with the given lines. */
    protected View row(Activity activity, int listId, String rowText) {
        RecyclerView list = laidOut(activity, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).startsWith(rowText)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + rowText + " in " + text(list));
    }

    /** Taps the row, scrolled up into the list's view first where it lies below the list's end. */
    protected void clickRow(Activity activity, int listId, String rowText) throws Exception {
        View row = row(activity, listId, rowText);
        RecyclerView list = (RecyclerView) row.getParent();
        if (row.getBottom() > list.getHeight()) {
            list.scrollBy(0, row.getBottom() - list.getHeight());
            row = row(activity, listId, rowText);
        }
        ScreenWait.tap(row);
        idle(200);
    }

    /** The schedule grid, laid out in its window as on the phone. */
    protected ScheduleExcelView grid(Activity screen, int id) {
        ScheduleExcelView grid = screen.findViewById(id);
        ScreenWait.layOut(grid);
        return grid;
    }

    protected static int cell(ScheduleExcelView grid, int day, int halfHour) throws Exception {
        Field schedule = ScheduleExcelView.class.getDeclaredField("mSchedule");
        schedule.setAccessible(true);
        return ((int[][]) schedule.get(grid))[day][halfHour];
    }

    /** Taps the view under root that shows exactly this text; false when none does. */
    protected static boolean tapText(View root, String shown) {
        View view = ScreenWait.withText(root, shown);
        if (view == null) return false;
        ScreenWait.tap(view);
        return true;
    }

    /** The text of the latest toast (utilcode's ToastUtils puts it in a view of its own), null when none. */
    protected static String toast() {
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getLatestToast() == null) return null;
        String shown = ShadowToast.getTextOfLatestToast();
        return shown != null ? shown : text(ShadowToast.getLatestToast().getView()).trim();
    }

    /** All the text that a view shows, line by line. */
    protected static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(text(group.getChildAt(i)));
        }
        return all.toString();
    }
}
