/*
 * Lets the user mark cells of a grid drawn over the video. mSelected holds the chosen cells. The
 * setter copies a set in and getSelectRect copies it out, so no caller shares the view's set.
 * onTouchEvent maps each touch to a cell with cellAt and adds or removes that cell, and onDraw
 * shades the selected cells under the grid lines.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;

/**
 * A grid of xCount by yCount cells laid over the video, for picking a motion area. Cells are
 * points (column, row). A drag paints: it selects cells when it starts on an unselected cell,
 * and clears them when it starts on a selected one.
 */
public class AreaSetView extends View {

    private int mXCount = 1;
    private int mYCount = 1;
    private HashSet<Point> mSelected = new HashSet<>();
    private final Paint mGridPaint = new Paint();
    private final Paint mSelectedPaint = new Paint();
    /**
     * Set once per gesture on ACTION_DOWN: true means the drag adds cells, false means it removes
     * them.
     */
    private boolean mPaintSelects;

    public AreaSetView(Context context) {
        this(context, null);
    }

    public AreaSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(Color.WHITE);
        mGridPaint.setStrokeWidth(1);
        mSelectedPaint.setColor(Color.argb(0x66, 0xFF, 0x00, 0x00));
    }

    public void setXYCount(int xCount, int yCount) {
        // Counts below one are raised to one, so the cell-size divisions never divide by zero.
        mXCount = Math.max(1, xCount);
        mYCount = Math.max(1, yCount);
        invalidate();
    }

    public void setSelectRect(HashSet<Point> selected) {
        mSelected = selected == null ? new HashSet<Point>() : new HashSet<>(selected);
        invalidate();
    }

    public HashSet<Point> getSelectRect() {
        return new HashSet<>(mSelected);
    }

    /**
     * The colour is drawn half transparent, so the video stays visible under selected cells.
     */
    public void setSelectedColor(int color) {
        mSelectedPaint.setColor(Color.argb(0x66, Color.red(color), Color.green(color), Color.blue(color)));
        invalidate();
    }

    public boolean isEmpty() {
        return mSelected.isEmpty();
    }

    public void selectAll() {
        mSelected.clear();
        for (int y = 0; y < mYCount; y++) {
            for (int x = 0; x < mXCount; x++) {
                mSelected.add(new Point(x, y));
            }
        }
        invalidate();
    }

    public void clearAll() {
        mSelected.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are filled first and the grid is drawn on top, so the lines stay visible over
        // shaded cells.
        float cellWidth = getWidth() / (float) mXCount;
        float cellHeight = getHeight() / (float) mYCount;
        for (Point point : mSelected) {
            canvas.drawRect(point.x * cellWidth, point.y * cellHeight, (point.x + 1) * cellWidth,
                    (point.y + 1) * cellHeight, mSelectedPaint);
        }
        // The loop runs up to the count inclusive and draws count plus one lines, so both outer
        // edges appear.
        for (int x = 0; x <= mXCount; x++) {
            canvas.drawLine(x * cellWidth, 0, x * cellWidth, getHeight(), mGridPaint);
        }
        for (int y = 0; y <= mYCount; y++) {
            canvas.drawLine(0, y * cellHeight, getWidth(), y * cellHeight, mGridPaint);
        }
    }

    private Point cellAt(float x, float y) {
        // A touch outside the view maps to no cell, so a drag that leaves the view changes
        // nothing.
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return null;
        }
        // Scales the touch into cell indices. In a 300 px wide view with 3 columns, x 250 gives
        // 250*3/300 = 2.5, which truncates to column 2.
        return new Point((int) (x * mXCount / getWidth()), (int) (y * mYCount / getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point cell = cellAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (cell == null) {
                    // Declining a down outside the grid means the view gets no further events from
                    // that gesture.
                    return false;
                }
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPaintSelects = !mSelected.contains(cell);
                // fall through: the first cell is painted too
            case MotionEvent.ACTION_MOVE:
                if (cell != null) {
                    // add and remove return false when nothing changed, so the view redraws only
                    // when a cell actually flips.
                    boolean changed = mPaintSelects ? mSelected.add(cell) : mSelected.remove(cell);
                    if (changed) {
                        invalidate();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
