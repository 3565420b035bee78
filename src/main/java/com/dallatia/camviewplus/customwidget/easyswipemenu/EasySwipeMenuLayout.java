/*
 * Uses the layout's own horizontal scroll offset as the amount of menu shown: onLayout places the
 * menu just past the right edge, so scrolling by up to the menu width slides it into view.
 * onInterceptTouchEvent watches gestures aimed at the children and takes one over once it moves
 * sideways past the touch slop. onTouchEvent then follows the finger, keeps the scroll between 0
 * and the menu width, and snaps on release. The two handlers share mDownX, mLastX and mDragging.
 */
package com.dallatia.camviewplus.customwidget.easyswipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose second child, if any, is a menu hidden
 * to the right of it. Swiping left reveals the menu, swiping right or resetStatus hides it; a
 * swipe that ends past half the menu width opens it, otherwise it closes.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels the finger must move sideways before a press becomes a swipe.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private boolean mCanLeftSwipe = true;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // Zero when there is no menu, the menu is GONE or swiping is off; then no drag starts and
        // onTouchEvent keeps the scroll at 0.
        return menu == null || menu.getVisibility() == GONE || !mCanLeftSwipe ? 0 : menu.getMeasuredWidth();
    }

    /**
     * Whether a left swipe may reveal the menu; turning it off closes the menu.
     */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    /**
     * Closes the menu.
     */
    public void resetStatus() {
        scrollTo(0, 0);
    }

    public boolean isMenuOpen() {
        // A partly revealed menu also counts as open.
        return getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            // The content always fills the row's width, and its height becomes the row height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        View menu = getMenuView();
        if (menu != null) {
            LayoutParams params = menu.getLayoutParams();
            // A fixed width is used as it is; MATCH_PARENT or WRAP_CONTENT, both negative, is
            // limited to the row width.
            int menuWidthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // An exact height from the parent replaces the content's height for the row; the menu
        // keeps the content's height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, getChildAt(0).getMeasuredHeight());
        }
        View menu = getMenuView();
        if (menu != null) {
            // Sits just past the right edge, out of sight until the layout scrolls right by its
            // width.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Set here as well as in onTouchEvent, so a drag taken over later continues from
                // this point.
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getMenuWidth() > 0 && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // From here this layout keeps the gesture, and a scrolling parent cannot take
                    // it away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking.
                if (!mDragging && isMenuOpen() && ev.getX() < getWidth() - getScrollX()) {
                    resetStatus();
                    return true;
                }
                break;
        }
        // True once a drag has started, which sends the rest of the gesture to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                // Claims the gesture when no child took the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll: at scroll 100 with mLastX 500, x 450
                // gives 150, which is then held between 0 and the menu width.
                int scroll = (int) (getScrollX() + mLastX - event.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Snaps to the nearer end: with a 300 px menu, a scroll above 150 opens it fully,
                // otherwise it closes.
                scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
