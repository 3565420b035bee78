package com.dallatia.camviewplus.faceintelligence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;

import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Logs a device in to the stand-in recorder and opens the face panel's screens as the live screen does. */
final class FaceTestSupport {

    private FaceTestSupport() {
    }

    /**
     * Logs in to the recorder and opens its face session through the live screen's face panel,
     * shown as the live screen shows it on a phone: the screen's width, below the video.
     */
    static FaceIntelligenceView openFacePanel() throws Exception {
        // The test classes share one sandbox: screens of an earlier test never stopped, so their
        // callbacks would still wait at the shared session.
        for (HumanFaceParamCallback.DataCallback stale : FaceIntelligenceUtil.INSTANCE.getFaceParamDataCallbacks()) {
            FaceIntelligenceUtil.INSTANCE.removeFaceParamCallbackParam(stale);
        }
        ProductUtil.initProduct();
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        RSDevice device = new RSDevice(model);
        device.login(result -> { });
        waitFor(() -> device.isConnected.get());
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        FaceIntelligenceView view = new FaceIntelligenceView(live);
        FrameLayout screen = new FrameLayout(live);
        int below = (int) (300 * live.getResources().getDisplayMetrics().density);
        screen.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, below, Gravity.BOTTOM));
        live.setContentView(screen);
        FaceIntelligenceViewModel panel = view.getFaceIntelligenceViewModel();
        panel.setDevice(device);
        panel.startHumanFaceParam();
        return view;
    }

    /** Waits a few seconds at most, running the main looper, until the condition holds. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Builds the screen that the last startActivity asked for. */
    static <T extends Activity> T startedScreen(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The rows of the screen's list, with the screen laid out as 1080 x 1920. */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        ScreenWait.layOut(list);
        return list;
    }

    /** Taps the view of the list's row at the position, the row scrolled onto the screen first as a user would. */
    static void tapInRow(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        ScreenWait.layOut(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        ScreenWait.tap(viewId == 0 ? row : row.findViewById(viewId));
    }

    /** Taps the row of the face panel at the position. */
    static void tapPanelRow(FaceIntelligenceView panel, int position) {
        tapInRow(panel.findViewById(R.id.faceintelligence_recycler), position, 0);
    }

    static CharSequence rowText(RecyclerView list, int position, int id) {
        View row = list.getChildAt(position);
        android.widget.TextView text = row == null ? null : row.findViewById(id);
        return text == null ? "" : text.getText();
    }
}
