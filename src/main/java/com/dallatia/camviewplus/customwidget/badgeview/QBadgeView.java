/*
 * Draws a coloured round badge with a number over one corner of a target view. bindTarget puts a
 * tagged FrameLayout at the target's place in its parent, with the target's index and layout
 * params, and puts the target and this view inside it. onMeasure gives the badge the target's
 * size, so it covers the target exactly. Each setter stores its value and invalidates. onDraw then
 * sizes the pill from the text metrics and places it by gravity.
 */
package com.dallatia.camviewplus.customwidget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Badge that takes the target's place in its parent inside a FrameLayout, so it can draw over
 * the target's corner without changing the layout around it.
 */
public class QBadgeView extends View implements Badge {

    /**
     * Marks containers made by bindTarget, so a later bind to the same target reuses the container
     * instead of wrapping the target again.
     */
    private static final String CONTAINER_TAG = "QBadgeView_container";

    private View mTargetView;
    private int mBadgeNumber;
    private boolean mExact;
    private int mGravity = Gravity.END | Gravity.TOP;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(ConvertUtils.sp2px(10));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Binding to the target it already wraps does nothing. Binding to a new target first moves the
     * badge off the old one.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (targetView == mTargetView) {
            return this;
        }
        // Leaves the old target in its container; only this badge moves.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof FrameLayout && CONTAINER_TAG.equals(((View) targetParent).getTag())) {
            // A badge bound to this target before left its container: the new badge replaces it.
            mTargetView = targetView;
            FrameLayout container = (FrameLayout) targetParent;
            // Walks backwards because each removal shifts the indices of the later children.
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) {
                    container.removeViewAt(i);
                }
            }
            container.addView(this);
        } else if (targetParent instanceof ViewGroup) {
            mTargetView = targetView;
            ViewGroup parent = (ViewGroup) targetParent;
            // The container takes the target's index and layout params, so the siblings and the
            // parent's layout stay where they were.
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout container = new FrameLayout(getContext());
            container.setTag(CONTAINER_TAG);
            parent.addView(container, index, targetParams);
            container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the target, so it is drawn above it.
            container.addView(this);
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        mExact = isExact;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge hide() {
        return setBadgeNumber(0);
    }

    String getBadgeText() {
        if (mBadgeNumber < 0) {
            return "";
        }
        // 150 shows "99+" unless exact mode is on, 42 shows "42", and a negative number gives
        // empty text, which onDraw draws as a dot.
        return !mExact && mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    /** Takes the target's size, so that the container keeps the size of the target it replaced. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTargetView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(mTargetView.getMeasuredWidth(), mTargetView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero number draws nothing; that is how hide works.
        if (mBadgeNumber == 0) {
            return;
        }
        String text = getBadgeText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The dot is a fixed 8dp; with text, the height is the font's ascent-to-descent span plus
        // 2dp.
        float height = text.isEmpty() ? ConvertUtils.dp2px(8) : (fm.descent - fm.ascent) + ConvertUtils.dp2px(2);
        // The width never goes below the height, so a single digit gives a circle and "99+" gives
        // a wider pill.
        float width = Math.max(height, mTextPaint.measureText(text) + ConvertUtils.dp2px(6));
        // The absolute gravity resolves START and END by layout direction; any horizontal value
        // other than LEFT or CENTER_HORIZONTAL puts the badge on the right.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.CENTER_HORIZONTAL
                ? (getWidth() - width) / 2 : getWidth() - width;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Any vertical value other than BOTTOM or CENTER_VERTICAL puts the badge at the top.
        float top = vertical == Gravity.BOTTOM ? getHeight() - height : vertical == Gravity.CENTER_VERTICAL
                ? (getHeight() - height) / 2 : 0;
        RectF rect = new RectF(left, top, left + width, top + height);
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(rect, height / 2, height / 2, mBackgroundPaint);
        if (!text.isEmpty()) {
            // Moves the baseline from the rect's centre by half of ascent plus descent, so the
            // text is centred vertically.
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
