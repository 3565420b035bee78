/*
 * Keeps the list, the selected index and a pixel drag offset; onDraw reads all three to place up
 * to seven rows around the centre line. onTouchEvent adds drag distance to the offset and calls
 * step for every half row of travel, then redraws. The setters change the selection without
 * calling the listener; only the end of a touch reaches it.
 */
package com.dallatia.camviewplus.customwidget.datetime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings: the selected one is drawn large in the middle with its neighbours above and
 * below. Dragging moves the selection one item per row height; on release the listener gets the
 * new selection.
 */
public class DatePickerView extends View {

    /**
     * The view height is split into this many rows, so a 500 px view has 100 px rows.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mData = new ArrayList<>();
    private int mSelected;
    /**
     * Drag distance not yet turned into steps; during a drag it stays within half a row of zero,
     * and release drops it.
     */
    private float mMoveDistance;
    private float mLastY;
    private boolean mLoop = true;
    private onSelectListener mSelectListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Keeps the old index where it still fits, else takes the last item: selection 30 with 28
        // new items becomes 27.
        mSelected = mData.isEmpty() ? 0 : Math.min(mSelected, mData.size() - 1);
        invalidate();
    }

    /**
     * Selects the item equal to the text; an unknown text leaves the selection as it was.
     */
    public void setSelected(String text) {
        int index = mData.indexOf(text);
        if (index >= 0) {
            mSelected = index;
            invalidate();
        }
    }

    /**
     * Out-of-range indexes are ignored; like the text setter, this does not call the listener.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            invalidate();
        }
    }

    public String getSelected() {
        // Null only when there is no data; setData, the setters and step keep mSelected in range
        // otherwise.
        return mData.isEmpty() ? null : mData.get(mSelected);
    }

    /**
     * Does not redraw; the new mode shows on the next draw or drag.
     */
    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    private float getItemHeight() {
        // Zero before layout, which the drag loops guard against.
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        int half = VISIBLE_ITEMS / 2;
        // Runs from -3 to 3, one row beyond each visible edge, so a row sliding in during a drag
        // is already drawn.
        for (int offset = -half - 1; offset <= half + 1; offset++) {
            int index = mSelected + offset;
            if (mLoop) {
                // Wraps both ways: with 12 items and selection 0, offset -2 gives ((-2 % 12) + 12)
                // % 12 = 10.
                index = ((index % mData.size()) + mData.size()) % mData.size();
            } else if (index < 0 || index >= mData.size()) {
                continue;
            }
            float y = centerY + offset * itemHeight + mMoveDistance;
            // Goes from 1 at the centre down to 0 at half the height away; in a 500 px view the
            // row at offset 1 is 100 px off, giving 0.6 and text of 100 * (0.4 + 0.15) = 55 px.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f));
            mPaint.setTextSize(itemHeight * (0.4f + 0.25f * scale));
            // Colour follows the offset, not the position, so the selected row stays black while
            // dragged off centre.
            mPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Ascent is negative, so moving the baseline by half of ascent plus descent centres
            // the glyphs on y.
            canvas.drawText(mData.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            // With no data the view takes no gestures.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveDistance += event.getY() - mLastY;
                mLastY = event.getY();
                float itemHeight = getItemHeight();
                // Dragging down more than half a row selects the previous item and takes a row off
                // the offset, so the text keeps following the finger: 70 px with 100 px rows steps
                // once and leaves -30. The height check prevents an endless loop on a zero-height
                // view.
                while (itemHeight > 0 && mMoveDistance > itemHeight / 2) {
                    if (!step(-1)) {
                        // Without looping, an end stops the wheel: the offset is dropped so it
                        // cannot be pulled past the first or last item.
                        mMoveDistance = 0;
                        break;
                    }
                    mMoveDistance -= itemHeight;
                }
                while (itemHeight > 0 && mMoveDistance < -itemHeight / 2) {
                    if (!step(1)) {
                        mMoveDistance = 0;
                        break;
                    }
                    mMoveDistance += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Drops the leftover offset so the selected row snaps to the centre; the listener
                // is called even when nothing changed or the touch was cancelled.
                mMoveDistance = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mData.get(mSelected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the selection by delta; without looping it stops at either end.
     */
    private boolean step(int delta) {
        int next = mSelected + delta;
        if (mLoop) {
            // Same wrap as onDraw, so stepping back from 0 lands on the last item.
            mSelected = ((next % mData.size()) + mData.size()) % mData.size();
            return true;
        }
        if (next < 0 || next >= mData.size()) {
            // Returns false and leaves the selection as it is; the touch loops use this to stop.
            return false;
        }
        mSelected = next;
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
