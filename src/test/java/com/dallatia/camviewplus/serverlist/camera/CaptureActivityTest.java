/*
 * Feeds a QR code through Robolectric's camera and checks that CaptureActivity opens the add
 * screen with the encoded device. The test first registers a back camera and fires the preview
 * surface's callbacks by hand. It then reaches the opened Camera through private fields and
 * delivers one NV21 frame, built by frame, at the camera's preview size. After the screen
 * finishes, it checks that DeviceAddActivity, built from the started intent, shows the address,
 * port and user from the code's JSON.
 */
package com.dallatia.camviewplus.serverlist.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;

/** A device's QR code seen by the camera (Robolectric's camera) fills the add screen. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scannedCodeOpensTheAddScreenFilledWithTheDevice() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera as id 0, without which the screen would have no camera to
        // open.
        ShadowCamera.addCameraInfo(0, back);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) activity.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Robolectric does not create the surface, so surfaceCreated is called on each registered
        // callback to start the camera. The loop runs over an array copy, so it stays independent
        // of callbacks added or removed during that call.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }

        // Reads CaptureActivity's mCameraManager and then that manager's mCamera by reflection,
        // because neither is exposed.
        Camera camera = openedCamera(activity);
        // The frame has to match the preview size, because the decoder reads the buffer as an
        // image of those dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        ScreenWait.userPause();
        shadowOf(camera).invokePreviewCallback(frame("{\"Version\":\"version2\",\"Address\":\"127.0.0.1\",\"UserName\":\"admin\",\"Port\":9000}",
                size.width, size.height));
        // The screen finishes only after decoding succeeds and the add screen has been started.
        assertTrue(ScreenWait.until(activity::isFinishing));

        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());
        DeviceAddActivity addScreen = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        assertEquals("127.0.0.1", ((EditText) addScreen.findViewById(R.id.et_iporid)).getText().toString());
        assertEquals("9000", ((EditText) addScreen.findViewById(R.id.et_port)).getText().toString());
        assertEquals("admin", ((EditText) addScreen.findViewById(R.id.et_user)).getText().toString());
    }

    private static Camera openedCamera(CaptureActivity activity) throws Exception {
        Field manager = CaptureActivity.class.getDeclaredField("mCameraManager");
        manager.setAccessible(true);
        Field camera = CameraManager.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        return (Camera) camera.get(manager.get(activity));
    }

    /** An NV21 preview frame showing the QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // Encodes the code at full frame size, so one BitMatrix cell maps to one pixel.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 holds width*height luma bytes followed by half as many interleaved chroma bytes.
        // For example, 640×480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, which leaves the picture grey-scale. The luma part is overwritten
        // below.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Writes only the row-major luma plane, where a dark module is 0 (black) and a
                // light one is 255 (white).
                nv21[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }
}
