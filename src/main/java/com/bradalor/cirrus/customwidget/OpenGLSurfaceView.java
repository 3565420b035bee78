package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The view a device channel's video is drawn on by OpenGLRender. A pinch zooms the picture in
 * (up to MAX_SCALE times) and a double tap zooms in or back out; while zoomed in (isZoonUp) a
 * drag moves the picture. The view reads its own touches only when setConSume(true); otherwise
 * the layout holding it hands them to mDetector and mScaleDetector.
 */
public class OpenGLSurfaceView extends GLTextureView {

    private static final float MAX_SCALE = 4f;

    public GestureDetector mDetector;
    public ScaleGestureDetector mScaleDetector;
    public boolean isZoonUp = false;

    private final OpenGLRender mRenderer;
    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private float mTranslateX;
    private float mTranslateY;
    private boolean isConsume = false;

    public OpenGLSurfaceView(Context context) {
        this(context, null);
    }

    public OpenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new OpenGLRender();
        setRenderer(mRenderer);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(isZoonUp ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoonUp) {
                    return false;
                }
                moveBy(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public OpenGLRender getRenderer() {
        return mRenderer;
    }

    /**
     * The recorder and channel whose video this view shows.
     */
    public void setRenderDevice(int dvrId, int channel) {
        mRenderer.setRenderDevice(dvrId, channel);
        requestRender();
    }

    /**
     * true clears the picture on the next frames instead of drawing video.
     */
    public void setClearFlag(boolean clear) {
        mRenderer.clearScreen = clear;
        requestRender();
    }

    /**
     * Draws the latest decoded frame.
     */
    public void DrawFrame() {
        requestRender();
    }

    public void setConSume(boolean consume) {
        isConsume = consume;
    }

    /**
     * The renderer draws into the size it is given, which is set before it hears of the surface.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mRenderer.setmWidth(width);
        mRenderer.setmHeight(height);
        super.onSurfaceTextureAvailable(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mRenderer.setmWidth(width);
        mRenderer.setmHeight(height);
        super.onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isConsume) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mDetector.onTouchEvent(event);
        return true;
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        float factor = newScale / mScale;
        mTranslateX = focusX - (focusX - mTranslateX) * factor;
        mTranslateY = focusY - (focusY - mTranslateY) * factor;
        mScale = newScale;
        applyTransform();
    }

    private void moveBy(float dx, float dy) {
        mTranslateX += dx;
        mTranslateY += dy;
        applyTransform();
    }

    /**
     * Keeps the zoomed picture covering the view, then shows it.
     */
    private void applyTransform() {
        float minX = getWidth() - getWidth() * mScale;
        float minY = getHeight() - getHeight() * mScale;
        mTranslateX = Math.max(minX, Math.min(0, mTranslateX));
        mTranslateY = Math.max(minY, Math.min(0, mTranslateY));
        isZoonUp = mScale > 1f;
        mMatrix.setScale(mScale, mScale);
        mMatrix.postTranslate(mTranslateX, mTranslateY);
        setTransform(mMatrix);
        invalidate();
    }
}
