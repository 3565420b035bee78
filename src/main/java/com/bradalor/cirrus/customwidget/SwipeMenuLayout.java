/*
 * Lays all children side by side, so the row's own width shows only the first one and the rest sit
 * past its right edge. Opening and closing move the layout's scrollX, which stays between 0 and
 * menuWidth(). onInterceptTouchEvent takes horizontal drags away from the children. onTouchEvent
 * then moves the scroll while the finger moves. When the finger lifts, a Scroller, stepped by
 * computeScroll(), slides the row to fully open or fully closed. mDragging, mDownX and mLastX are
 * shared by both touch methods during one gesture.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is its content and whose other children (a delete button) wait to
 * the right of it. Dragging the row to the left uncovers them; let go past half their width the
 * row stays open, else it slides back. quickClose() closes it at once.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * The sum of the measured widths of the visible children after the first, which is the
     * farthest the row can scroll. It is only correct after a measure pass.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children get an UNSPECIFIED width so they take their own size, not the row's
            // width.
            measureChild(child, i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    heightMeasureSpec);
            if (i == 0) {
                width = child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // A second pass forces each menu child to the row's final height while keeping its width:
        // a button 60 wide in a 48-high row ends up measured at exactly 60 by 48.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content child is laid out at the row's own width, so it exactly fills the
            // visible area when scrollX is 0.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A new touch stops any slide still running, so the drag starts from where the row
                // is now.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // The row takes over only a move past the touch slop that is more sideways than
                // vertical. A vertical move stays with the list. The disallow request stops the
                // parent list from taking the drag away afterwards.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Used when no child took the down and the row itself gets the events. Here only
                // the sideways distance is checked.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A move to the left raises scrollX. With scrollX 20, mLastX 100 and the
                    // finger now at 70, this gives 50, which is clamped to menuWidth(), say 40.
                    int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), scrollX)), 0);
                }
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // The row settles to whichever end is nearer: with a menu 120 wide, scrollX 70
                    // opens it to 120 and scrollX 50 closes it to 0.
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    mDragging = false;
                    return true;
                }
                // A tap with no drag on an open row closes the row and uses up the release, so
                // super.onTouchEvent never runs and the row's click is not performed.
                if (getScrollX() > 0) {
                    smoothScrollTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        // Starts a 250 ms slide from the current scroll; invalidate() leads to the computeScroll()
        // calls that move the row.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves the row to the Scroller's current x and asks for another frame, until
        // the slide is done.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * Closes the row at once, without sliding.
     */
    public void quickClose() {
        // Stops any slide still running so it cannot move the row again after it has been closed.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
    }
}
