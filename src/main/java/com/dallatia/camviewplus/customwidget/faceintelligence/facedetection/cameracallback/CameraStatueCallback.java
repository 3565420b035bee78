package com.dallatia.camviewplus.customwidget.faceintelligence.facedetection.cameracallback;

/**
 * The life of the face camera's preview surface.
 */
public interface CameraStatueCallback {
    void cameraViewCreated();

    void cameraViewChanged();

    void cameraViewDestroyed();
}
