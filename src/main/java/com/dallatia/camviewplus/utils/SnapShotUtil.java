package com.dallatia.camviewplus.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a saved capture over the video it was taken from, then shrinks it down to the bottom
 * toolbar, on the snapshot layer of the screen (an ISnapShotLayoutInterface).
 */
public class SnapShotUtil {

    private static final long DURATION = 600;
    private static final float FINAL_SCALE = 0.2f;

    private final Context mContext;
    private String mFilePath;
    private int mSourceWidth;
    private int mSourceHeight;
    private int mFinalPosition;
    private int[] mSourcePosition = new int[2];

    public SnapShotUtil(Context context) {
        mContext = context;
    }

    public SnapShotUtil setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public SnapShotUtil setSourceWidth(int sourceWidth) {
        mSourceWidth = sourceWidth;
        return this;
    }

    public SnapShotUtil setSourceHeight(int sourceHeight) {
        mSourceHeight = sourceHeight;
        return this;
    }

    /**
     * @param finalPosition the y at which the shrunken capture ends, the top of the bottom toolbar
     */
    public SnapShotUtil setFinalPostion(int finalPosition) {
        mFinalPosition = finalPosition;
        return this;
    }

    /**
     * @param sourcePosition x and y of the video view in the window
     */
    public SnapShotUtil setSourcePosition(int[] sourcePosition) {
        mSourcePosition = sourcePosition;
        return this;
    }

    /**
     * Runs the animation; does nothing when the screen has no snapshot layer or the file cannot
     * be read.
     */
    public void saveSnapShot() {
        if (!(mContext instanceof ISnapShotLayoutInterface)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
        if (bitmap == null) {
            RSLog.e("SnapShotUtil", "capture not readable: " + mFilePath);
            return;
        }
        final ISnapShotLayoutInterface host = (ISnapShotLayoutInterface) mContext;
        host.addSnapShotLayout();
        FrameLayout layer = host.getSnapShotLayout();

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mSourceWidth, mSourceHeight);
        params.leftMargin = mSourcePosition[0];
        params.topMargin = mSourcePosition[1];
        layer.addView(imageView, params);

        // Scaled about its top-left corner, the capture ends at the left of the toolbar's top.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        float endY = mFinalPosition - mSourceHeight * FINAL_SCALE - mSourcePosition[1];
        imageView.animate()
                .scaleX(FINAL_SCALE)
                .scaleY(FINAL_SCALE)
                .translationY(endY)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        host.removeSnapShotLayout();
                    }
                })
                .start();
    }
}
