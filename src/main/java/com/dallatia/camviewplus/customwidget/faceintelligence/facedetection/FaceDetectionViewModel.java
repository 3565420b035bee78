/*
 * Owns a CameraManager and drives it from bound button handlers: the torch toggle, photo capture
 * and switching between front and back cameras. The faceDetectionListener updates faceMatch on
 * every detection event, and onPhoto captures only while that flag is true. ViewStatus exposes
 * observable flags for the layout. startPreview must open the camera first, since every handler
 * also requires it to be open and previewing.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facedetection;

import android.content.Context;
import android.databinding.ObservableField;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.serverlist.camera.CameraManager;
import com.dallatia.camviewplus.utils.FaceDetectionUtil;

import java.io.IOException;

public class FaceDetectionViewModel {

    private static final String TAG = "FaceDetectionViewModel";

    private final Context mContext;
    /**
     * This is created in the constructor and is final, so it is never null.
     */
    public final CameraManager mCameraManager;
    /**
     * This is stored but not used by this class.
     */
    private final RXHandler rxHandler;
    private boolean hasFace = false;
    /**
     * This is overwritten on each face detection event and reset to false when the camera
     * switches. It gates onPhoto.
     */
    private boolean faceMatch;
    private FaceDetectionView.FaceDetectionCallBack faceDetectionCall;
    private int toolbarHeight;
    private int viewWidth;
    private int viewHeight;
    public final ViewStatus viewStatus;

    public FaceDetectionViewModel(Context context, RXHandler rxHandler) {
        mContext = context;
        this.rxHandler = rxHandler;
        mCameraManager = new CameraManager(mContext);
        viewStatus = new ViewStatus();
    }

    public void onLight(View view) {
        if (mCameraManager != null && mCameraManager != null && mCameraManager.isOpen() && mCameraManager.isPreviewing()) {
            // The torch toggle is ignored while the front camera is active.
            if (mCameraManager.getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return;
            }
            // The observable is flipped first and then the torch is set to match. For example,
            // false becomes true and the torch is switched on.
            viewStatus.obserLightSelected.set(!viewStatus.obserLightSelected.get());
            mCameraManager.setTorch(viewStatus.obserLightSelected.get());
        }
    }

    public void onPhoto(View view) {
        // A capture needs an open, previewing camera and a face in the latest detection event;
        // otherwise a toast is shown instead.
        if (mCameraManager != null && mCameraManager.isOpen() && mCameraManager.isPreviewing() && faceMatch) {
            mCameraManager.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {

                }
            }, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    if (mCameraManager != null) {
                        // The preview is stopped before the image bytes are handed to the
                        // callback, so the preview stays frozen on the captured frame.
                        mCameraManager.stopPreview();
                    }
                    if (faceDetectionCall != null) {
                        faceDetectionCall.takePictureCallback(data, mCameraManager);
                    }
                }
            });
        } else {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
        }
    }

    public void onChangeFace(View view) {
        if (mCameraManager != null && mCameraManager.isOpen() && mCameraManager.isPreviewing()) {
            try {
                // The face and torch state are cleared before switching, because they describe the
                // camera that is about to close.
                setFaceMatch(false);
                viewStatus.obserLightSelected.set(false);
                hasFace = false;
                // This holds the facing constant, not an index, and openDriver receives the facing
                // value as well.
                int currentCameraId = mCameraManager.getCameraInfo().facing;
                mCameraManager.stopPreview();
                mCameraManager.closeDriver();
                // Front switches to back, back switches to front, and any other facing falls back
                // to the back camera.
                if (currentCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mCameraManager.openDriver(mCameraManager.getmHolder(), Camera.CameraInfo.CAMERA_FACING_BACK);
                } else if (currentCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCameraManager.openDriver(mCameraManager.getmHolder(), Camera.CameraInfo.CAMERA_FACING_FRONT);
                } else {
                    mCameraManager.openDriver(mCameraManager.getmHolder(), Camera.CameraInfo.CAMERA_FACING_BACK);
                }
                // The preview and face detection must be restarted on the newly opened camera, or
                // faceMatch would never update again.
                mCameraManager.startPreview();
                mCameraManager.startFaceDetection(faceDetectionListener);
            } catch (IOException e) {
                // The error is only printed, with no retry, and the state cleared above stays
                // cleared.
                e.printStackTrace();
            }
        }
    }

    public static class ViewStatus {
        public final ObservableField<Boolean> obserLightSelected = new ObservableField<>(false);
        public final ObservableField<Integer> obserNoticeVisibility = new ObservableField<>(View.GONE);
        public final ObservableField<String> obserNoticeText = new ObservableField<>("");
    }

    public void releaseCamera() {
        if (mCameraManager != null) {
            mCameraManager.stopPreview();
            mCameraManager.closeDriver();
        }
    }

    public void startPreview(SurfaceHolder holder, int width, int height) {
        // This acts only when the camera is closed, so repeat calls do nothing, and it always
        // opens the front camera.
        if (mCameraManager != null && !mCameraManager.isOpen()) {
            try {
                viewWidth = width;
                viewHeight = height;
                // The framing rectangle is set from the view size before the camera is opened.
                mCameraManager.setManualFramingRect(viewWidth, viewHeight);
                mCameraManager.openDriver(holder, Camera.CameraInfo.CAMERA_FACING_FRONT);
                mCameraManager.startPreview();
                mCameraManager.startFaceDetection(faceDetectionListener);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setHasFace(boolean hasFace) {
        this.hasFace = hasFace;
    }

    public boolean isFaceMatch() {
        return faceMatch;
    }

    public void setFaceMatch(boolean faceMatch) {
        this.faceMatch = faceMatch;
    }

    Camera.FaceDetectionListener faceDetectionListener = new Camera.FaceDetectionListener() {
        @Override
        public void onFaceDetection(Camera.Face[] faceList, Camera camera) {
            // faceMatch takes the result of each event, so one event with no face blocks onPhoto
            // until the next event reports a face.
            boolean hasFace = FaceDetectionUtil.isHasFace(faceList);
            setFaceMatch(hasFace);
        }
    };

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    public void setFaceDetectionCallBack(FaceDetectionView.FaceDetectionCallBack faceDetectionCallBack){
        this.faceDetectionCall = faceDetectionCallBack;
    }

}
