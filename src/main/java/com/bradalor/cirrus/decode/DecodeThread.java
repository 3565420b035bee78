/*
 * Decodes preview frames on a thread with its own Looper. The scan loop sends decode messages that
 * carry the frame bytes, width and height to the handler this thread creates. Each decode message
 * gets exactly one reply on the result handler. getHandler blocks until run has made that handler,
 * so it can be called right after start. A quit message ends the loop, and with it the thread.
 */
package com.bradalor.cirrus.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that reads codes from preview frames: a frame in the framing square is decoded with
 * the given formats (QR codes when none are given) and character set, and the result goes back to
 * the scan loop as decode_succeeded, with a grey picture of the square, or decode_failed.
 */
final class DecodeThread extends Thread {

    /**
     * Bundle key of the thumbnail Bitmap in a decode_succeeded message; the receiver must read it
     * with the same key.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final Handler mResultHandler;
    private final CameraManager mCameraManager;
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * run releases this latch once mHandler is set; getHandler waits on it.
     */
    private final CountDownLatch mHandlerReady = new CountDownLatch(1);
    /**
     * Written on this thread before the latch opens; the latch makes that write visible to threads
     * returning from await.
     */
    private Handler mHandler;

    DecodeThread(Handler resultHandler, CameraManager cameraManager,
                 Collection<BarcodeFormat> decodeFormats, String characterSet) {
        mResultHandler = resultHandler;
        mCameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // A null or empty format collection falls back to QR codes only.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The hints are set once here, and decodeWithState reuses them for every frame.
        mReader.setHints(hints);
    }

    Handler getHandler() {
        try {
            mHandlerReady.await();
        } catch (InterruptedException e) {
            // On interrupt, the interrupt flag is set again and mHandler is returned as it is,
            // which may still be null.
            Thread.currentThread().interrupt();
        }
        return mHandler;
    }

    @Override
    public void run() {
        // A Looper must be prepared on this thread before the no-argument Handler is made, because
        // that Handler binds to the current thread's Looper.
        Looper.prepare();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    // arg1 carries the frame width and arg2 its height.
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    // Ending the loop lets run return, so the thread ends and a join on it can
                    // finish.
                    Looper.myLooper().quit();
                }
            }
        };
        mHandlerReady.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        PlanarYUVLuminanceSource source = mCameraManager.buildLuminanceSource(data, width, height);
        // A null source skips decoding, and the frame counts as a failure.
        if (source != null) {
            try {
                rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // No code in this frame: the next one is asked for.
            } finally {
                // The reader's state is reset after every frame, whether or not a code was found.
                mReader.reset();
            }
        }
        if (rawResult != null) {
            Message message = Message.obtain(mResultHandler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // source cannot be null here, because rawResult is only set inside the non-null
            // branch.
            int[] pixels = source.renderThumbnail();
            bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(mResultHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
