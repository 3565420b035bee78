package com.dallatia.camviewplus.faceintelligence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

    /** Logs in to the recorder and opens its face session through the live screen's face panel. */
    static FaceIntelligenceViewModel openFacePanel() throws Exception {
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
        FaceIntelligenceViewModel panel = new FaceIntelligenceView(live).getFaceIntelligenceViewModel();
        panel.setDevice(device);
        panel.startHumanFaceParam();
        return panel;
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

    /** The rows of the screen's list, laid out. */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static CharSequence rowText(RecyclerView list, int position, int id) {
        View row = list.getChildAt(position);
        android.widget.TextView text = row == null ? null : row.findViewById(id);
        return text == null ? "" : text.getText();
    }
}
