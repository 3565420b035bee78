/*
 * Rebuilds its list of cells whenever the month or its marks change, and lays them out on a 7 by 7
 * grid whose first row holds the week day names, leaving six rows for the days. mMonth always
 * stays on the first day of its month, and its week day gives the number of blank slots before day
 * 1. The selection is held in mTouchedCell, carried over by day number when the cells are rebuilt,
 * and in mTodaySelected, which lets today stand as the selection until it is cleared.
 */
package com.bradalor.cirrus.calview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The day grid of one month, weeks starting on Sunday, under a row of week day names. Days marked
 * in the month data (bit N-1 for day N) are filled as having recordings; today is drawn selected
 * until another day is touched. A touched day becomes mTouchedCell and is handed to the day
 * listener that CalendarLayout sets.
 */
public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChanged();
    }

    interface OnCellTouchListener {
        void onTouch(Cell cell);
    }

    /**
     * One header row plus six week rows: a 31-day month starting on Saturday uses 6 leading slots
     * plus 31 days, reaching row index 5 below the header.
     */
    private static final int ROWS = 7;
    private static final int COLUMNS = 7;

    private final Calendar mMonth = Calendar.getInstance();
    private final List<Cell> mCells = new ArrayList<Cell>();
    /**
     * The array is indexed by the Calendar week day constants, so onDraw reads it from
     * Calendar.SUNDAY onwards.
     */
    private final String[] mWeekDays = new DateFormatSymbols().getShortWeekdays();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bit N-1 marks day N; day 31 uses bit 30, so a month always fits in an int.
     */
    private int mMonthData;
    private Cell mTodayCell;
    private Cell mTouchedCell;
    /**
     * Stays true until setTodayCellColor; changing the month does not set it back.
     */
    private boolean mTodaySelected = true;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCellTouchListener mCellTouchListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels converted to real pixels for the text size.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        // Kept on day 1 so that adding months never clamps the day, and so that the week day gives
        // the leading blanks.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        buildCells();
    }

    public int getYear() {
        return mMonth.get(Calendar.YEAR);
    }

    /**
     * The month shown, 1 to 12.
     */
    public int getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added here.
        return mMonth.get(Calendar.MONTH) + 1;
    }

    public Cell getmTouchedCell() {
        return mTouchedCell;
    }

    /**
     * Today's cell, or null when another month is shown.
     */
    public Cell getmTodayCell() {
        return mTodayCell;
    }

    /**
     * Draws today as an ordinary day, now that another day is the selected one.
     */
    public void setTodayCellColor() {
        mTodaySelected = false;
        invalidate();
    }

    public void setMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    void setOnCellTouchListener(OnCellTouchListener listener) {
        mCellTouchListener = listener;
    }

    /**
     * Marks the days of the shown month that have recordings: bit N-1 set for day N; 0 clears
     * the marks.
     */
    public void setMonthData(int monthData) {
        mMonthData = monthData;
        buildCells();
        invalidate();
    }

    /**
     * Shows the month before (-1) or after (1) the current one, without marks, and tells the
     * month listener.
     */
    void changeMonth(int amount) {
        mMonth.add(Calendar.MONTH, amount);
        mMonthData = 0;
        // Cleared before the rebuild so that no day of the new month is carried over as the
        // touched one.
        mTouchedCell = null;
        buildCells();
        invalidate();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChanged();
        }
    }

    private void buildCells() {
        int year = getYear();
        int month = getMonth();
        // 0 when nothing is touched; the day loop starts at 1, so 0 matches no cell.
        int touchedDay = mTouchedCell == null ? 0 : mTouchedCell.getDayOfMonth();
        mCells.clear();
        mTodayCell = null;
        mTouchedCell = null;
        Calendar today = Calendar.getInstance();
        // 28 to 31, depending on the month and year.
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // Example: month data 5 (binary 101) marks days 1 and 3.
            Cell cell = new Cell(year, month, day, (mMonthData & (1 << (day - 1))) != 0);
            if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                    && today.get(Calendar.DAY_OF_MONTH) == day) {
                mTodayCell = cell;
            }
            if (day == touchedDay) {
                mTouchedCell = cell;
            }
            mCells.add(cell);
        }
        // Before the first measure the view has no size, so the bounds come out empty;
        // onSizeChanged lays them out again.
        layoutCells();
    }

    private void layoutCells() {
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        // Example: a month starting on Wednesday gives DAY_OF_WEEK 4 minus 1, so 3 blank slots and
        // day 1 in column 3.
        int leading = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < mCells.size(); i++) {
            int slot = leading + i;
            int left = (slot % COLUMNS) * cellWidth;
            // The +1 skips the header row; in that month, day 10 is slot 12, so column 5 on row 2.
            int top = (slot / COLUMNS + 1) * cellHeight;
            mCells.get(i).mBound.set(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Takes an exact height as given; a bounded height is capped at the width; with no bound,
        // the grid is square.
        int height = mode == MeasureSpec.EXACTLY ? size : mode == MeasureSpec.AT_MOST ? Math.min(width, size) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCells();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        // Shifts the baseline by half of ascent plus descent so that the text is centred
        // vertically on the given y.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        mTextPaint.setColor(Color.GRAY);
        for (int i = 0; i < COLUMNS; i++) {
            canvas.drawText(mWeekDays[Calendar.SUNDAY + i], i * cellWidth + cellWidth / 2f,
                    cellHeight / 2f + textOffset, mTextPaint);
        }
        // A touched day wins over today; today counts only while mTodaySelected.
        Cell selected = mTouchedCell != null ? mTouchedCell : (mTodaySelected ? mTodayCell : null);
        for (Cell cell : mCells) {
            int textColor = Color.DKGRAY;
            // Checks run in order, so the selection fill hides the recordings fill, and that fill
            // hides today's blue text.
            if (cell == selected) {
                mFillPaint.setColor(Color.parseColor("#1E88E5"));
                canvas.drawRect(cell.mBound, mFillPaint);
                textColor = Color.WHITE;
            } else if (cell.getFlag()) {
                mFillPaint.setColor(Color.parseColor("#FFE0B2"));
                canvas.drawRect(cell.mBound, mFillPaint);
                textColor = Color.parseColor("#E65100");
            } else if (cell == mTodayCell) {
                textColor = Color.parseColor("#1E88E5");
            }
            mTextPaint.setColor(textColor);
            canvas.drawText(String.valueOf(cell.getDayOfMonth()), cell.mBound.exactCenterX(),
                    cell.mBound.exactCenterY() + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Accepting the down event is needed to receive the matching up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (Cell cell : mCells) {
                // Touches on the header row or on blank slots match no cell and fall through to
                // the default handling.
                if (cell.mBound.contains((int) event.getX(), (int) event.getY())) {
                    mTouchedCell = cell;
                    invalidate();
                    if (mCellTouchListener != null) {
                        mCellTouchListener.onTouch(cell);
                    }
                    // Lets click listeners and accessibility services see the tap.
                    performClick();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
