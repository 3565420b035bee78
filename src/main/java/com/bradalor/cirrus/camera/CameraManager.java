package com.bradalor.cirrus.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Drives the back camera of the code scanner: opens it onto the preview surface, turned to the
 * display, with the preview size closest to the screen's; hands single preview frames to the
 * decoder; switches the torch; and gives the square in the middle of the screen that codes are
 * read from.
 */
public final class CameraManager extends com.dallatia.camviewplus.serverlist.camera.CameraManager {

    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 1200;

    private final Context mContext;
    private Point mScreenResolution;
    private Point mPreviewSize;
    private Rect mFramingRect;
    private Rect mFramingRectInPreview;

    public CameraManager(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Opens the back camera (else the first one), unless it is open, and shows its preview on the
     * holder.
     */
    @Override
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (isOpen()) {
            getCamera().setPreviewDisplay(holder);
        } else {
            super.openDriver(holder);
        }
        initCamera();
    }

    /**
     * Sets the camera up again for the display as it is now: orientation and preview size.
     */
    public synchronized void initCamera() {
        if (!isOpen()) {
            return;
        }
        applyDisplayOrientation();
        setCameraResolution();
    }

    /**
     * Picks the preview size nearest to the screen, in the camera's own orientation, and clears
     * the framing rectangles so that they are worked out for it again.
     */
    public synchronized void setCameraResolution() {
        Camera camera = getCamera();
        if (camera == null) {
            return;
        }
        Point screen = new Point();
        getDisplay().getSize(screen);
        mScreenResolution = screen;
        boolean turned = isTurned();
        int wantedWidth = turned ? screen.y : screen.x;
        int wantedHeight = turned ? screen.x : screen.y;
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size best = parameters.getPreviewSize();
        if (sizes != null) {
            long bestDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                long diff = Math.abs((long) size.width * size.height - (long) wantedWidth * wantedHeight);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        boolean restart = isPreviewing();
        if (restart) {
            camera.stopPreview();
        }
        parameters.setPreviewSize(best.width, best.height);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        mPreviewSize = new Point(best.width, best.height);
        mFramingRect = null;
        mFramingRectInPreview = null;
        if (restart) {
            camera.startPreview();
        }
    }

    private boolean isTurned() {
        return getCameraOrientation() == 90 || getCameraOrientation() == 270;
    }

    private Display getDisplay() {
        return ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    @Override
    public synchronized void closeDriver() {
        super.closeDriver();
        mFramingRect = null;
        mFramingRectInPreview = null;
    }

    @Override
    public synchronized void stopPreview() {
        if (isOpen() && isPreviewing()) {
            getCamera().setOneShotPreviewCallback(null);
        }
        super.stopPreview();
    }

    /**
     * Sends the next preview frame to the handler as message what, with the frame (NV21) as obj
     * and its width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        requestPreviewFrame(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                Point size = mPreviewSize;
                if (handler != null && size != null) {
                    handler.obtainMessage(what, size.x, size.y, data).sendToTarget();
                }
            }
        });
    }

    /**
     * The square, in screen pixels, in which codes are read: 5/8 of the shorter side of the
     * screen, centred.
     */
    public synchronized Rect getFramingRect() {
        if (mFramingRect == null) {
            if (mScreenResolution == null) {
                return null;
            }
            int side = Math.min(mScreenResolution.x, mScreenResolution.y) * 5 / 8;
            side = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, side));
            int left = (mScreenResolution.x - side) / 2;
            int top = (mScreenResolution.y - side) / 2;
            mFramingRect = new Rect(left, top, left + side, top + side);
        }
        return mFramingRect;
    }

    /**
     * The framing square in preview frame pixels.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (mFramingRectInPreview == null) {
            Rect framing = getFramingRect();
            if (framing == null || mPreviewSize == null) {
                return null;
            }
            boolean turned = isTurned();
            int screenWidth = turned ? mScreenResolution.y : mScreenResolution.x;
            int screenHeight = turned ? mScreenResolution.x : mScreenResolution.y;
            Rect rect = turned ? new Rect(framing.top, framing.left, framing.bottom, framing.right) : new Rect(framing);
            rect.left = rect.left * mPreviewSize.x / screenWidth;
            rect.right = rect.right * mPreviewSize.x / screenWidth;
            rect.top = rect.top * mPreviewSize.y / screenHeight;
            rect.bottom = rect.bottom * mPreviewSize.y / screenHeight;
            mFramingRectInPreview = rect;
        }
        return mFramingRectInPreview;
    }

    /**
     * The part of a preview frame inside the framing square, for the decoder.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        Rect clipped = new Rect(rect);
        if (!clipped.intersect(0, 0, width, height)) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, clipped.left, clipped.top,
                clipped.width(), clipped.height(), false);
    }
}
