/*
 * Checks whether exactly one detected face fits an on-screen guide circle, for both live camera
 * faces and faces found in still images. On the camera path, isCameraFaceMatch rejects zero or
 * multiple faces, maps the face rectangle from camera coordinates into view pixels with
 * cameraRectToScreenRect, and then tests it against two squares that getRectF builds around a
 * fixed center. The album path only requires a single face whose eye distance reaches a minimum.
 */
package com.dallatia.camviewplus.utils;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.util.Log;

import com.dallatia.camviewplus.serverlist.camera.CameraManager;

public class FaceDetectionUtil {

    public static boolean isCameraFaceMatch(Camera.Face[] faces, Camera cameraInst, CameraManager mCameraManager, int width, int height ,int top) {
        if (faces == null || mCameraManager == null) {
            return false;
        }
        boolean isFace = isHasFace(faces);
        if (!isFace) {
            Log.e("FaceDetection", "@@@@ No face!");
            return false;
        }
        if (faces.length > 1) {
            Log.e("FaceDetection", "@@@@ More than one face!");
            return false;
        }
        Camera.Face face = faces[0];
        if (face.rect == null) {
            return false;
        }

        CameraManager cm = mCameraManager;
        RectF mFaceRectF = cameraRectToScreenRect(face.rect, cm.getCameraInfo().facing, cm.getCameraOrientation(), width, height);
        if (mFaceRectF == null) {
            return false;
        }
        // circle center: horizontally centered, vertically at 0.404 of (top + height)
        Point centerPoint = new Point();
        // Example: width 1000, top 100 and height 1500 give a center of (500, 646), since 1600 *
        // 0.404 = 646.4, truncated.
        centerPoint.set((int) (width * 0.5f), (int) ((top + height) * 0.404f));
        // With width 1000, the outer square's side is about 643 px and the inner one's about 289
        // px (643.09 * 0.45).
        float minDrawEdge = width * 0.6430868F;
        float maxDrawEdge = minDrawEdge * 0.45f;
        // outer circle
        RectF minCircleRectF = getRectF(minDrawEdge, centerPoint);
        // inner circle
        RectF maxCircleRectF = getRectF(maxDrawEdge, centerPoint);

        // The face passes only if it lies inside the outer square and also fully covers the inner
        // one, which rejects faces that are too large, too small or off center. maxCircleContain
        // holds the outer-square test and minCircleContain the inner-square test.
        boolean maxCircleContain = minCircleRectF.contains(mFaceRectF);
        boolean minCircleContain = mFaceRectF.contains(maxCircleRectF);
        boolean result = maxCircleContain && minCircleContain;
       return result;
    }

    public static boolean isHasFace(Camera.Face[] faces) {
        if (faces == null) {
            return false;
        }
        return faces.length > 0;
    }

    /**
     * Camera.Face rectangles use driver coordinates from -1000 to 1000 on each axis. The matrix
     * mirrors horizontally for the front camera, rotates by the display orientation, scales the
     * 2000-unit range to the view size, and moves the origin to the view center. For example, in a
     * 1000x2000 view with no mirror or rotation, driver point (0,0) maps to (500,1000).
     */
    public static RectF cameraRectToScreenRect(Rect rect, int cameraId, int displayOrientation, int mViewWidth, int mViewHeight) {
        if (rect == null) {
            return null;
        }
        Matrix mMatrix = new Matrix();
        mMatrix.setScale(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
        mMatrix.postRotate(displayOrientation);
        mMatrix.postScale(mViewWidth / 2000f, mViewHeight / 2000f);
        mMatrix.postTranslate(mViewWidth / 2f, mViewHeight / 2f);
        RectF mRectF = new RectF(0, 0, 0, 0);
        RectF mFaceRectF = new RectF();
        mFaceRectF.set(rect);
        mMatrix.mapRect(mRectF, mFaceRectF);

        return mRectF;
    }

    /**
     * Null, empty or multi-face arrays fail, as do a null first entry and an eyesDistance() below
     * minEyesDistance. An eye distance exactly equal to the minimum passes.
     */
    public static boolean isAlbumFaceMatch(FaceDetector.Face[] faces, int minEyesDistance) {
        if (faces == null || faces.length <= 0) {
            Log.e("FaceDetection", "@@@@ No face!");
            return false;
        }
        if (faces.length > 1) {
            Log.e("FaceDetection", "@@@@ More than one face!");
            return false;
        }
        FaceDetector.Face face = faces[0];
        if (face == null) {
            return false;
        }
        if (face.eyesDistance() < minEyesDistance) {
            Log.e("FaceDetection", String.format("@@@@ EyesDistance is smaller than %d!", minEyesDistance));
            return false;
        }

        return true;
    }

    /**
     * @param rectWH 圆外切矩形边长  宽高相同
     * @param centerPoint 圆心位置
     *
     * @return 绘制区域矩形
     */
    public static RectF getRectF(float rectWH, Point centerPoint) {
        // Builds the axis-aligned square of side rectWH centered on centerPoint, treating a null
        // center as the origin. For example, side 100 at (500,600) gives left 450, top 550, right
        // 550, bottom 650.
        RectF mRectF = new RectF();
        if (centerPoint == null) {
            centerPoint = new Point(0, 0);
        }
        mRectF.left = centerPoint.x - rectWH / 2;
        mRectF.top = centerPoint.y - rectWH / 2;
        mRectF.right = centerPoint.x + rectWH / 2;
        mRectF.bottom = centerPoint.y + rectWH / 2;
        return mRectF;
    }
}
