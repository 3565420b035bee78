package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The surface a video session is shown on. SetPreviewID ties it to a preview, playback or other
 * session id; whatever decodes that session hands each frame to the surface found by
 * findByPreviewId, which draws the latest frame scaled to its bounds (black before the first).
 */
public class OpenGLSurfaceView extends View {

    private static final Map<Long, OpenGLSurfaceView> SURFACES = new ConcurrentHashMap<>();

    private long mPreviewId;
    private int mShowMode;
    private volatile Bitmap mFrame;
    private final Rect mDst = new Rect();

    public OpenGLSurfaceView(Context context) {
        this(context, null);
    }

    public OpenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * An id of 0 or less unbinds the surface and clears its picture.
     */
    public void SetPreviewID(long previewId) {
        if (mPreviewId > 0) {
            SURFACES.remove(mPreviewId, this);
        }
        mPreviewId = previewId;
        if (previewId > 0) {
            SURFACES.put(previewId, this);
        } else {
            mFrame = null;
            postInvalidate();
        }
    }

    public long getPreviewID() {
        return mPreviewId;
    }

    /**
     * The display mode of a fisheye picture (0 is the plain picture), kept for the session's
     * renderer.
     */
    public void setShowMode(int showMode) {
        mShowMode = showMode;
    }

    public int getShowMode() {
        return mShowMode;
    }

    /**
     * Shows a decoded frame; may be called from any thread.
     */
    public void drawFrame(Bitmap frame) {
        mFrame = frame;
        postInvalidate();
    }

    /**
     * The surface bound to the session id, or null.
     */
    public static OpenGLSurfaceView findByPreviewId(long previewId) {
        return SURFACES.get(previewId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap frame = mFrame;
        if (frame == null || frame.isRecycled()) {
            return;
        }
        mDst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(frame, null, mDst, null);
    }
}
