package com.dallatia.camviewplus.serverlist.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Opens one of the phone's cameras onto a preview surface and drives it: preview, torch, pictures,
 * face detection and single preview frames for decoding.
 */
public class CameraManager {

    private final Context mContext;
    private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private boolean mPreviewing;
    private int mCameraOrientation;
    private Rect mFramingRect;

    public CameraManager(Context context) {
        mContext = context;
    }

    /**
     * Opens the back camera.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        openDriver(holder, Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Opens the first camera with the given facing, else the first camera there is, and shows its
     * preview on the holder, turned to the display.
     */
    public synchronized void openDriver(SurfaceHolder holder, int facing) throws IOException {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            throw new IOException("No camera");
        }
        int cameraId = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, mCameraInfo);
            if (mCameraInfo.facing == facing) {
                cameraId = i;
                break;
            }
        }
        Camera camera = Camera.open(cameraId);
        if (camera == null) {
            throw new IOException("Camera " + cameraId + " could not be opened");
        }
        Camera.getCameraInfo(cameraId, mCameraInfo);
        mCamera = camera;
        applyDisplayOrientation();
        camera.setPreviewDisplay(holder);
        mHolder = holder;
    }

    /**
     * Turns the preview of the open camera to the display as it is now.
     */
    protected synchronized void applyDisplayOrientation() {
        mCameraOrientation = displayOrientation();
        mCamera.setDisplayOrientation(mCameraOrientation);
    }

    /**
     * The open camera, or null.
     */
    protected synchronized Camera getCamera() {
        return mCamera;
    }

    private int displayOrientation() {
        int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (mCameraInfo.orientation + degrees) % 360) % 360;
        }
        return (mCameraInfo.orientation - degrees + 360) % 360;
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    public synchronized boolean isPreviewing() {
        return mPreviewing;
    }

    public Camera.CameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    /**
     * The rotation, in degrees, that the preview is shown with.
     */
    public int getCameraOrientation() {
        return mCameraOrientation;
    }

    public SurfaceHolder getmHolder() {
        return mHolder;
    }

    public synchronized void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (mCamera != null && mPreviewing) {
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Switches the flash on as a torch, where the camera has one.
     */
    public synchronized void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    public synchronized void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback jpeg) {
        if (mCamera != null) {
            mCamera.takePicture(shutter, null, jpeg);
        }
    }

    /**
     * Reports the faces the camera finds, where it can detect faces.
     */
    public synchronized void startFaceDetection(Camera.FaceDetectionListener listener) {
        if (mCamera != null && mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
            mCamera.setFaceDetectionListener(listener);
            mCamera.startFaceDetection();
        }
    }

    /**
     * The part of the view, width by height from the top left, that the camera is framed to.
     */
    public synchronized void setManualFramingRect(int width, int height) {
        mFramingRect = new Rect(0, 0, width, height);
    }

    /**
     * Hands the next preview frame (NV21) to the callback once.
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(callback);
        }
    }
}
