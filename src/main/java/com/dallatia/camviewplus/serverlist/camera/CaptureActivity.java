/*
 * Waits for the preview surface, opens the back camera through CameraManager and asks it for one
 * preview frame at a time. Each frame is decoded as a QR code on a single background thread. A
 * miss asks for the next frame, and a hit goes to handleDecode on the main thread. The
 * manual-entry button and decodeBitmap use handleDecode too. handleDecode acts once: it starts the
 * next screen with the result forwarded and finishes this one. The camera is opened on resume once
 * a surface exists and closed on pause, and the decode thread is stopped on destroy.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceActivity;
import com.dallatia.camviewplus.utils.RSLog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scanning screen of "add device". The back camera's preview frames are decoded as QR codes; a
 * decoded text opens the add screen with it (a card device's ID opens the card device setup
 * instead). Without a camera the user enters the device by hand.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager mCameraManager;
    /**
     * Used by the decode thread and by any caller of decodeBitmap, so it is touched only inside
     * the synchronized decode method.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * A single thread decodes frames one after another; because frames are requested one shot at a
     * time, at most one camera frame is queued.
     */
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();
    private TextView mStatusView;
    /**
     * True between surfaceCreated and surfaceDestroyed; tells onResume whether it can open the
     * camera now or must wait for the surface callback.
     */
    private boolean mHasSurface;
    private boolean mIsCardDevice;
    /**
     * Set by the first handleDecode, so a later decode or a manual click cannot start a second
     * screen.
     */
    private boolean mDecoded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsCardDevice = getIntent().getBooleanExtra("isCardDevice", false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // With the hints limited to QR codes, the reader tries no other barcode format.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        mReader.setHints(hints);

        mStatusView = (TextView) findViewById(R.id.status_view);
        findViewById(R.id.cancel_button).setOnClickListener(v -> finish());
        View manual = findViewById(R.id.capture_manual_add);
        // A card device is known only by the ID in its code, so only plain devices are typed in.
        manual.setVisibility(mIsCardDevice ? View.GONE : View.VISIBLE);
        // A null content makes the add screen open with no scanned text.
        manual.setOnClickListener(v -> handleDecode(null));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.capture;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager on each resume, because onPause released the previous camera.
        mCameraManager = new CameraManager(this);
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // After a pause the surface can still exist, and no new surfaceCreated will come, so the
        // camera is opened directly.
        if (mHasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        mCameraManager.closeDriver();
        // If the surface never arrived, the callback added in onResume is removed so the next
        // resume does not register it twice.
        if (!mHasSurface) {
            ((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the decode thread and drops frames still queued.
        mDecodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first surface, even if the callback fires again.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    private void initCamera(SurfaceHolder holder) {
        // Already open when both onResume and surfaceCreated reach here, so the second call does
        // nothing.
        if (mCameraManager.isOpen()) {
            return;
        }
        try {
            mCameraManager.openDriver(holder);
            mCameraManager.startPreview();
            // Only the first frame is asked for here; each later frame is asked for after the
            // previous one fails to decode.
            mCameraManager.requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            RSLog.e(TAG, "camera: " + e.getMessage());
            mStatusView.setText(R.string.msg_camera_framework_bug);
        }
    }

    /**
     * Decodes one preview frame off the main thread; without a code the next frame is asked for.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The size is read before the hand-off, so the decode task needs only the bytes and the
        // dimensions.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        mDecodeExecutor.execute(() -> {
            // NV21 begins with a full-size luminance plane, so the crop is the whole frame, width
            // by height from 0,0, unmirrored.
            String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false));
            runOnUiThread(() -> {
                if (text != null) {
                    handleDecode(text);
                } else if (!isFinishing()) {
                    mCameraManager.requestPreviewFrame(CaptureActivity.this);
                }
            });
        });
    }

    /**
     * Decodes a QR code in a picture, e.g. one chosen from the album; a picture without one
     * shows msg_qrcode_error.
     */
    public void decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel; a 640 by 480 picture needs 307,200.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text = decode(new RGBLuminanceSource(width, height, pixels));
        if (text == null) {
            ToastUtils.showShort(R.string.msg_qrcode_error);
        } else {
            handleDecode(text);
        }
    }

    /**
     * ReaderException covers not-found, checksum and format failures, all returned as null. The
     * reset in finally clears the reader's state after every attempt, whether or not it succeeded.
     */
    private synchronized String decode(LuminanceSource source) {
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }

    /**
     * Opens the next screen with the decoded text (null when typed by hand). The result of that
     * screen goes to whoever opened this one.
     */
    public void handleDecode(String content) {
        if (mDecoded) {
            return;
        }
        mDecoded = true;
        Intent intent;
        if (mIsCardDevice) {
            intent = new Intent(this, CardDeviceActivity.class);
            intent.putExtra("deviceId", content);
        } else {
            intent = new Intent(this, DeviceAddActivity.class);
            intent.putExtra("position", -1);
            intent.putExtra("decode_content", content);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        // Finishing straight after the start is what lets the forwarded result skip this screen.
        finish();
    }
}
