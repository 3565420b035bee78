/*
 * Hosts a camera preview surface, hands all camera work to FaceDetectionViewModel, and reports
 * surface lifecycle events through a CameraStatueCallback. The expected order is this: initCamera
 * registers this view for surface events, surfaceCreated marks the view available, openCamera then
 * starts the preview at the surface's current size, and releaseCamera closes the camera and
 * unregisters. The view model is also bound into the layout, so its ViewStatus fields drive the
 * on-screen state.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facedetection;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.cameracallback.CameraStatueCallback;
import com.dallatia.camviewplus.databinding.LayoutFacedetectionviewBinding;
import com.dallatia.camviewplus.serverlist.camera.CameraManager;

public class FaceDetectionView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "FaceDetectionView";

    private int toolbarHeight;

    private LayoutFacedetectionviewBinding binding;

    private FaceDetectionViewModel mFaceDetectionViewModel;

    private CameraStatueCallback cameraStatueCallback;
    /**
     * This is true between surfaceCreated and surfaceDestroyed, and it signals when openCamera can
     * have a real surface to draw on.
     */
    private boolean isAvailable;

    public boolean isAvailable() {
        return isAvailable;
    }

    public FaceDetectionView(Context context) {
        this(context, null);
    }

    public FaceDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_facedetectionview, this, true);
        // The view model receives a null RXHandler here.
        mFaceDetectionViewModel = new FaceDetectionViewModel(context, null);
        binding.setViewModel(mFaceDetectionViewModel);
    }

    public void initCamera(CameraStatueCallback cameraStatueCallback) {
        setCameraStatueCallback(cameraStatueCallback);
        binding.facedetectionviewSurface.getHolder().addCallback(this);
        // Since API 11, Android ignores this type and sets it automatically.
        binding.facedetectionviewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void openCamera() {
        // This passes the surface's width and height as they are now; before layout both are 0.
        // The view model acts only if the camera is not already open, so repeat calls do nothing.
        mFaceDetectionViewModel.startPreview(binding.facedetectionviewSurface.getHolder(), binding.facedetectionviewSurface.getWidth(), binding.facedetectionviewSurface.getHeight());
    }

    public void releaseCamera() {
        // The callback is removed after the camera is closed, so a later surfaceDestroyed no
        // longer clears isAvailable or notifies cameraStatueCallback.
        mFaceDetectionViewModel.releaseCamera();
        SurfaceHolder surfaceHolder = binding.facedetectionviewSurface.getHolder();
        if (surfaceHolder != null)
            surfaceHolder.removeCallback(this);
    }

    /**
     * Among the methods of this interface, the view model here calls only takePictureCallback, and
     * it does so after a capture.
     */
    public interface FaceDetectionCallBack {
        void takePictureCallback(byte[] imageData, CameraManager cameraManager);

        void faceMatchCallBack(Camera.Face[] faceList, CameraManager cameraManager, boolean hasFace);

        void faceDetectionCallBack(Camera.Face[] faceList, Camera camera, CameraManager cameraManager, int frameDir, int width, int height);
    }

    public FaceDetectionViewModel getmFaceDetectionViewModel() {
        return mFaceDetectionViewModel;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.isAvailable = true;
        if (this.cameraStatueCallback != null) {
            this.cameraStatueCallback.cameraViewCreated();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        if (this.cameraStatueCallback != null) {
            this.cameraStatueCallback.cameraViewChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.isAvailable = false;
        if (this.cameraStatueCallback != null) {
            this.cameraStatueCallback.cameraViewDestroyed();
        }
    }

    public void setFaceDetectionCallBack(FaceDetectionCallBack faceDetectionCallBack){
        mFaceDetectionViewModel.setFaceDetectionCallBack(faceDetectionCallBack);
    }


    /**
     * The height is kept here and passed on, but the view model only stores it.
     */
    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        mFaceDetectionViewModel.setToolbarHeight(this.toolbarHeight);
    }

    public CameraStatueCallback getCameraStatueCallback() {
        return cameraStatueCallback;
    }

    public void setCameraStatueCallback(CameraStatueCallback cameraStatueCallback) {
        this.cameraStatueCallback = cameraStatueCallback;
    }
}
