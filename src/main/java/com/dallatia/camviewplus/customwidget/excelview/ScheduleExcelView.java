/*
 * Draws and edits a grid of on/off cells. Column and row titles are queued through the add methods
 * and take effect only at commit, which resizes the int[column][row] schedule, keeps the
 * overlapping cells and clamps the scroll offset. Taps, long-press paint drags and scrolls all go
 * through one GestureDetector plus onTouchEvent. Hit testing in cellAt uses the same span sizes
 * and mScrollY that onDraw uses, so touches land on the cells that are drawn. Listeners get a copy
 * of the schedule after a tap or when a paint drag ends, and callRefrshSchedule overwrites every
 * cell from a loader.
 */
package com.dallatia.camviewplus.customwidget.excelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A weekly schedule table: column titles across the top (days), row titles down the left (half
 * hours) and one on/off cell per column and row. The schedule is int[column][row], 1 for on. A tap
 * toggles a cell, a drag scrolls the rows, and a long press then drag paints cells with the state
 * opposite to the first one. Titles and span sizes take effect on commit.
 */
public class ScheduleExcelView extends View {

    /**
     * onDraw reads this list up to mColumnCount, and commit sets that count from the list's size.
     */
    private final List<String> mColumnTitles = new ArrayList<>();
    /**
     * One entry per row; each carries the text colour, size and divider that onDraw uses for that
     * row.
     */
    private final List<ExcelTitle> mRowTitles = new ArrayList<>();
    /**
     * When null, the cells split the free width and height evenly. When set, it decides the span
     * sizes, which is what lets the rows be taller in total than the view and so scroll.
     */
    private SpanSize mSpanSize;
    private OnScheduleChangeListener mOnScheduleChangeListener;
    /**
     * Indexed [column][row]. It starts empty, so the first commit copies nothing and every cell
     * begins off (0).
     */
    private int[][] mSchedule = new int[0][0];
    private int mColumnCount;
    private int mRowCount;
    /**
     * Pixels the rows are scrolled up; scrollRowsBy keeps it between 0 and the rows' total height
     * minus the visible height.
     */
    private float mScrollY;
    /**
     * The value a long-press drag paints (0 or 1). It is -1 when no paint drag is under way, which
     * is also what lets onScroll move the rows.
     */
    private int mPaintValue = -1;

    /**
     * Fixed pixel sizes of the left title column and the top title band; every cell position is
     * offset by them.
     */
    private final int mRowTitleWidth = ConvertUtils.dp2px(56);
    private final int mColumnTitleHeight = ConvertUtils.dp2px(28);
    private final Paint mCellPaint = new Paint();
    private final Paint mLinePaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;

    public ScheduleExcelView(Context context) {
        this(context, null);
    }

    public ScheduleExcelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCellPaint.setColor(Color.parseColor("#4CAF50"));
        mLinePaint.setColor(Color.LTGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouchEvent report the gesture as handled from its
                // first event, so the view keeps getting the moves and the up that tap, scroll and
                // long press need.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int[] cell = cellAt(e.getX(), e.getY());
                if (cell != null) {
                    // Flips the cell and reports at once, since a tap is a complete edit.
                    setCell(cell[0], cell[1], mSchedule[cell[0]][cell[1]] == 0 ? 1 : 0);
                    notifyScheduleChange();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int[] cell = cellAt(e.getX(), e.getY());
                if (cell != null) {
                    // The drag paints the opposite of the pressed cell, so pressing an on cell
                    // makes the drag turn cells off. The listener is told only when the finger
                    // lifts, in onTouchEvent.
                    mPaintValue = mSchedule[cell[0]][cell[1]] == 0 ? 1 : 0;
                    setCell(cell[0], cell[1], mPaintValue);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While painting, moves paint cells instead of scrolling. distanceY is the last
                // position minus the new one, so dragging the finger up gives a positive value and
                // scrolls toward later rows.
                if (mPaintValue < 0) {
                    scrollRowsBy(distanceY);
                }
                return true;
            }
        });
    }

    public void clearColumTitle() {
        mColumnTitles.clear();
    }

    public void addColumTitle(String title) {
        mColumnTitles.add(title);
    }

    public void clearRowTitle() {
        mRowTitles.clear();
    }

    public ExcelTitle newTitle() {
        return new ExcelTitle();
    }

    public void addRowTitle(ExcelTitle title) {
        mRowTitles.add(title);
    }

    public void setSpanSize(SpanSize spanSize) {
        mSpanSize = spanSize;
    }

    public void setScheduleColor(int color) {
        mCellPaint.setColor(color);
        invalidate();
    }

    public void setOnScheduleChangeListener(OnScheduleChangeListener listener) {
        mOnScheduleChangeListener = listener;
    }

    /**
     * The width and height left for the cells beside and below the titles.
     */
    public float getExcelWidth() {
        // Clamped at 0 so that a view smaller than its titles yields no cells rather than negative
        // sizes.
        return Math.max(0, getWidth() - mRowTitleWidth);
    }

    public float getExcelHeight() {
        return Math.max(0, getHeight() - mColumnTitleHeight);
    }

    public int getSpanRowCount() {
        return mRowCount;
    }

    /**
     * Sizes the table to the titles added so far, keeping the cells that still fit.
     */
    public void commit() {
        // Keeps only the cells that lie in both the old and the new size. Going from 7 columns by
        // 48 rows to 7 by 24 keeps rows 0-23 of each column and drops the rest; new cells start
        // off.
        mColumnCount = mColumnTitles.size();
        mRowCount = mRowTitles.size();
        int[][] schedule = new int[mColumnCount][mRowCount];
        for (int x = 0; x < Math.min(mColumnCount, mSchedule.length); x++) {
            for (int y = 0; y < Math.min(mRowCount, mSchedule[x].length); y++) {
                schedule[x][y] = mSchedule[x][y];
            }
        }
        mSchedule = schedule;
        // A zero-distance scroll re-clamps mScrollY to the new row count's range, so a shrunken
        // table is not left scrolled past its end.
        scrollRowsBy(0);
        invalidate();
    }

    /**
     * Reloads every cell from the loader: onLoadStart gets the current schedule, then each cell
     * asks getSchedule(column, row).
     */
    public void callRefrshSchedule(OnScheduleSpanLoading loading) {
        // The loader gets a copy taken before any cell is overwritten, so changing that array does
        // not affect the view.
        loading.onLoadStart(copySchedule());
        // The loops use the committed counts, which match mSchedule's size after commit, so the
        // loader is asked once per cell.
        for (int x = 0; x < mColumnCount; x++) {
            for (int y = 0; y < mRowCount; y++) {
                mSchedule[x][y] = loading.getSchedule(x, y) ? 1 : 0;
            }
        }
        invalidate();
    }

    private int[][] copySchedule() {
        int[][] copy = new int[mSchedule.length][];
        for (int x = 0; x < mSchedule.length; x++) {
            // Each column array is cloned so that callers and listeners cannot change the view's
            // cells through the copy.
            copy[x] = mSchedule[x].clone();
        }
        return copy;
    }

    private float getSpanWidth() {
        // A zero count returns 0 instead of dividing by zero, and cellAt then treats every point
        // as outside the grid.
        if (mColumnCount == 0) {
            return 0;
        }
        return mSpanSize != null ? mSpanSize.getSpanWidth(this, mColumnCount) : getExcelWidth() / mColumnCount;
    }

    private float getSpanHeight() {
        if (mRowCount == 0) {
            return 0;
        }
        return mSpanSize != null ? mSpanSize.getSpanHeight(this, mRowCount) : getExcelHeight() / mRowCount;
    }

    private void scrollRowsBy(float dy) {
        // The farthest scroll is the rows' total height less the visible height: 48 rows of 20 px
        // in 480 px gives 960 - 480 = 480. With the default even split the total equals the
        // visible height, so the limit is 0.
        float max = Math.max(0, getSpanHeight() * mRowCount - getExcelHeight());
        mScrollY = Math.max(0, Math.min(max, mScrollY + dy));
        invalidate();
    }

    private void setCell(int x, int y, int value) {
        // Redraws only when the value changes, so a paint drag over cells already painted does not
        // invalidate on every move.
        if (mSchedule[x][y] != value) {
            mSchedule[x][y] = value;
            invalidate();
        }
    }

    private void notifyScheduleChange() {
        if (mOnScheduleChangeListener != null) {
            mOnScheduleChangeListener.onScheduleChange(copySchedule());
        }
    }

    /**
     * {column, row} of the cell under the point, or null.
     */
    private int[] cellAt(float px, float py) {
        float spanWidth = getSpanWidth();
        float spanHeight = getSpanHeight();
        // Points on the titles, or on a grid with no size, hit nothing.
        if (spanWidth <= 0 || spanHeight <= 0 || px < mRowTitleWidth || py < mColumnTitleHeight) {
            return null;
        }
        // The cast truncates toward zero, which acts as a floor because both offsets are
        // non-negative. With a 150 px title column and 100 px spans, x 420 gives (420 - 150) / 100
        // = 2.7, which is column 2. Rows add mScrollY because the grid is drawn shifted up by it.
        int x = (int) ((px - mRowTitleWidth) / spanWidth);
        int y = (int) ((py - mColumnTitleHeight + mScrollY) / spanHeight);
        // Points right of the last column or below the last row give null.
        return x < mColumnCount && y < mRowCount ? new int[]{x, y} : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps parents such as scrolling containers from taking over the gesture, so drags scroll
        // or paint this grid.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = mGestureDetector.onTouchEvent(event);
        // The detector's long press sets mPaintValue. From then on this method paints each cell
        // the finger moves over; on up or cancel it ends the drag and reports the schedule once.
        if (mPaintValue >= 0) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                int[] cell = cellAt(event.getX(), event.getY());
                if (cell != null) {
                    setCell(cell[0], cell[1], mPaintValue);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mPaintValue = -1;
                notifyScheduleChange();
            }
        }
        // Stays true during a paint drag so that the rest of the gesture keeps coming here.
        return handled || mPaintValue >= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spanWidth = getSpanWidth();
        float spanHeight = getSpanHeight();
        mTextPaint.setColor(Color.DKGRAY);
        // The column titles use a fixed style. The paint is reset here because the row loop below
        // leaves it with the last row title's colour and size.
        mTextPaint.setTextSize(ConvertUtils.sp2px(12));
        for (int x = 0; x < mColumnCount; x++) {
            float centerX = mRowTitleWidth + spanWidth * (x + 0.5f);
            // The baseline is centred: ascent is negative, so subtracting half of ascent plus
            // descent puts the middle of the text at the middle of the band.
            canvas.drawText(mColumnTitles.get(x), centerX,
                    mColumnTitleHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        canvas.save();
        // Clips to below the title band before shifting by -mScrollY, so scrolled rows do not draw
        // over the column titles.
        canvas.clipRect(0, mColumnTitleHeight, getWidth(), getHeight());
        canvas.translate(0, mColumnTitleHeight - mScrollY);
        for (int y = 0; y < mRowCount; y++) {
            float top = y * spanHeight;
            for (int x = 0; x < mColumnCount; x++) {
                if (mSchedule[x][y] != 0) {
                    float left = mRowTitleWidth + x * spanWidth;
                    canvas.drawRect(left, top, left + spanWidth, top + spanHeight, mCellPaint);
                }
            }
            ExcelTitle title = mRowTitles.get(y);
            if (title.divider) {
                // A divider row draws a full-width line, across the row titles too, in its colour
                // or in dark grey when no resource is set. The paint then goes back to light grey
                // because the grid lines share it.
                mLinePaint.setColor(title.dividerColorRes != 0
                        ? ContextCompat.getColor(getContext(), title.dividerColorRes) : Color.DKGRAY);
                canvas.drawLine(0, top, getWidth(), top, mLinePaint);
                mLinePaint.setColor(Color.LTGRAY);
            } else {
                canvas.drawLine(mRowTitleWidth, top, mRowTitleWidth + spanWidth * mColumnCount, top, mLinePaint);
            }
            mTextPaint.setColor(title.textColorRes != 0 ? ContextCompat.getColor(getContext(), title.textColorRes) : Color.DKGRAY);
            mTextPaint.setTextSize(ConvertUtils.sp2px(title.textSize));
            if (title.title != null) {
                canvas.drawText(title.title, mRowTitleWidth / 2f,
                        top + spanHeight / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            }
        }
        // Runs to mColumnCount inclusive, giving one more line than there are columns, so both
        // outer edges are drawn.
        for (int x = 0; x <= mColumnCount; x++) {
            float left = mRowTitleWidth + x * spanWidth;
            // Drawn in the shifted canvas, so these lines scroll with the rows and span the rows'
            // full height.
            canvas.drawLine(left, 0, left, spanHeight * mRowCount, mLinePaint);
        }
        canvas.restore();
    }

    /**
     * A row title. Colours are colour resource ids; the text size is in sp.
     */
    public static class ExcelTitle {
        private String title;
        /**
         * Default text size in sp. A colour resource of 0 makes onDraw use dark grey.
         */
        private float textSize = 10;
        private int textColorRes;
        private boolean divider;
        private int dividerColorRes;

        public ExcelTitle setTitle(String title) {
            this.title = title;
            return this;
        }

        public ExcelTitle setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public ExcelTitle setTextColor(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public ExcelTitle setDivider(boolean divider) {
            this.divider = divider;
            return this;
        }

        public ExcelTitle setDividerColor(int dividerColorRes) {
            this.dividerColorRes = dividerColorRes;
            return this;
        }
    }

    /**
     * When set through setSpanSize, gives the cell size for a given count; it is read on every
     * draw, hit test and scroll clamp.
     */
    public interface SpanSize {
        float getSpanWidth(ScheduleExcelView scheduleExcelView, int columnCount);

        float getSpanHeight(ScheduleExcelView scheduleExcelView, int rowCount);
    }

    public interface OnScheduleChangeListener {
        /**
         * Gets a copy of the schedule after a tap and after a long-press paint drag ends.
         */
        void onScheduleChange(int[][] schedule);
    }

    public interface OnScheduleSpanLoading {
        void onLoadStart(int[][] schedule);

        /**
         * Returning true marks the cell on.
         */
        boolean getSchedule(int column, int row);
    }
}
