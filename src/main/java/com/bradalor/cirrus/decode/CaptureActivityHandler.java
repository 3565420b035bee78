package com.bradalor.cirrus.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collection;

/**
 * Runs the scan loop of CaptureActivity on its main thread: starts the preview, hands preview
 * frames to the decode thread one at a time, asks for the next frame when one held no code, and
 * gives a decoded code to the activity.
 */
public final class CaptureActivityHandler extends Handler {

    enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureActivity mActivity;
    private final DecodeThread mDecodeThread;
    private final CameraManager mCameraManager;
    private State mState;

    CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                           String characterSet, CameraManager cameraManager) {
        mActivity = activity;
        mCameraManager = cameraManager;
        mDecodeThread = new DecodeThread(this, cameraManager, decodeFormats, characterSet);
        mDecodeThread.start();
        mState = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    void setState(State state) {
        mState = state;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            mState = State.SUCCESS;
            mActivity.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable(DecodeThread.BARCODE_BITMAP));
        } else if (message.what == R.id.decode_failed) {
            mState = State.PREVIEW;
            mCameraManager.requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * Stops the preview and the decode thread, and drops the messages still queued.
     */
    public void quitSynchronously() {
        mState = State.DONE;
        mCameraManager.stopPreview();
        Message.obtain(mDecodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            // Going on: the thread ends by itself once it reads the quit message.
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }

    private void restartPreviewAndDecode() {
        if (mState == State.SUCCESS) {
            mState = State.PREVIEW;
            mCameraManager.requestPreviewFrame(mDecodeThread.getHandler(), R.id.decode);
            mActivity.drawViewfinder();
        }
    }
}
