/*
 * Draws the scanner overlay. Each onDraw reads the framing rect from the CameraManager and draws
 * four dark bands around it, two bars at each corner, and the scan line at mLineTop. It then moves
 * the line down LINE_STEP pixels and schedules a redraw of only the frame area after
 * FRAME_DELAY_MS. Until a CameraManager is set and returns a frame, nothing is drawn and no redraw
 * is scheduled.
 */
package com.bradalor.cirrus.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bradalor.cirrus.camera.CameraManager;

/**
 * Laid over the camera preview: darkens all but the framing square, marks its corners, and runs a
 * scan line down it over and over.
 */
public final class ViewfinderView extends View {

    /**
     * With a 20 ms delay there are at most 50 redraws a second, so the line moves about 6 × 50 =
     * 300 pixels a second.
     */
    private static final long FRAME_DELAY_MS = 20L;
    private static final int LINE_STEP = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMaskColor = Color.parseColor("#60000000");
    private final int mCornerColor = Color.parseColor("#1E88E5");
    private CameraManager mCameraManager;
    private Bitmap mLineBitmap;
    /**
     * -1 lies above any frame top, so the next draw puts the line back at frame.top.
     */
    private int mLineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        mCameraManager = cameraManager;
    }

    /**
     * Starts the scan line from the top again.
     */
    public void drawViewfinder() {
        mLineTop = -1;
        // Triggers a draw; the new mLineTop of -1 makes that draw start the line at the top.
        invalidate();
    }

    /**
     * Frees the scan line's picture; it is made again if the view draws once more.
     */
    public void recycleLineDrawable() {
        if (mLineBitmap != null) {
            // Recycling frees the pixels, so the field is cleared to keep onDraw from drawing a
            // recycled bitmap and to make it build a new one.
            mLineBitmap.recycle();
            mLineBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = mCameraManager == null ? null : mCameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(mMaskColor);
        // The top and bottom bands span the full width, while the side bands cover only frame.top
        // to frame.bottom, so no area is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        // A 600-pixel-wide frame gives corner 60 and thick max(4, 10) = 10; a 200-pixel frame
        // gives corner 20 and thick max(4, 3) = 4.
        int corner = frame.width() / 10;
        int thick = Math.max(4, corner / 6);
        mPaint.setColor(mCornerColor);
        // Each corner is drawn as two bars: a horizontal one of corner × thick and a vertical one
        // of thick × corner.
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, mPaint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, mPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, mPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, mPaint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, mPaint);

        // The line is rebuilt only when the frame width changes; its height stays the thick value
        // from when it was made.
        if (mLineBitmap == null || mLineBitmap.getWidth() != frame.width()) {
            recycleLineDrawable();
            mLineBitmap = makeLine(frame.width(), thick);
        }
        // With top 100, bottom 700 and a 10-pixel line, the line is drawn at 100, 106, … 688; the
        // next value, 694, is past 690, so the line goes back to 100.
        if (mLineTop < frame.top || mLineTop > frame.bottom - mLineBitmap.getHeight()) {
            mLineTop = frame.top;
        }
        canvas.drawBitmap(mLineBitmap, frame.left, mLineTop, null);
        mLineTop += LINE_STEP;
        // Only the frame area is invalidated, which keeps the scan line moving without asking for
        // a redraw of the whole view.
        postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }

    private Bitmap makeLine(int width, int height) {
        Bitmap line = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // The gradient fades from transparent at both ends to the corner colour in the middle.
        paint.setShader(new LinearGradient(0, 0, width, 0,
                new int[]{Color.TRANSPARENT, mCornerColor, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        new Canvas(line).drawRect(0, 0, width, height, paint);
        return line;
    }
}
