/*
 * Lazily created singleton around legacy android.hardware.Camera face detection. The no-argument
 * startFaceDetection releases any camera it opened before, opens camera 0, reads its parameters
 * and starts detection when supported. The listener overload reuses that camera and those
 * parameters, so it must follow a no-argument call.
 */
package com.bradalor.cirrus.util;

import android.hardware.Camera;
import android.support.v4.os.CancellationSignal;
import android.util.Log;

/**
 * Face Recognition
 *
 */

public class FaceRecognitionUtil {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static FaceRecognitionUtil instance;
    Camera mCamera = null;
    Camera.Parameters mParams;
    public static CancellationSignal cancellationSignal;

    private FaceRecognitionUtil() {

    }

    public static FaceRecognitionUtil getInstance() {
        if (instance == null) {
            synchronized (FaceRecognitionUtil.class) {
                if (instance == null) {
                    instance = new FaceRecognitionUtil();
                }
            }
        }
        return instance;
    }

    public void startFaceDetection() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        mCamera = Camera.open(0);
        mParams = mCamera.getParameters();
        // A maximum of 0 detected faces means the camera offers no face detection.
        if (mParams.getMaxNumDetectedFaces() > 0) {
            mCamera.startFaceDetection();
            Log.e("", "startFaceDetection: is suppprot");
        } else {
            Log.e("", "startFaceDetection: is not suppprot");
        }
    }

    public boolean startFaceDetection(Camera.FaceDetectionListener listener) {
        boolean support = false;
        // mParams and mCamera are set only by the no-argument method; without that call this line
        // throws NullPointerException.
        if (mParams.getMaxNumDetectedFaces() > 0) {
            mCamera.setFaceDetectionListener(listener);
            mCamera.startFaceDetection();
            support = true;
        } else {
            support = false;
        }

        return support;
    }


}
