/*
 * Shows one month as a grid of day cells that it builds in code, and lets the user page months and
 * pick a day. mMonth holds the shown month and mSelected the picked day. mMonthData is a bitmask
 * of marked days. showMonth rebuilds the header and every cell from these three on each change.
 * Paging clears the mask and reports the new month, so the listener can supply fresh marks through
 * setMonthData. Clicking a day selects it and redraws the grid, then reports the day.
 */
package com.dallatia.camviewplus.customwidget.calview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A month calendar: a header with the month and arrows to the previous and next month, the week
 * day names, and the days of the month. A tapped day becomes the selected one and goes to the
 * day click listener (month 1-based). Days set in the month data (bit N-1 for day N) are shown as
 * having recordings; paging the month clears that data and goes to the month change listener.
 */
public class CalendarLayout extends LinearLayout {

    /**
     * Kept on day 1 of the shown month, which makes DAY_OF_WEEK in showMonth the weekday the month
     * starts on.
     */
    private final Calendar mMonth = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private final TextView mHeader;
    private final GridLayout mDays;
    private OnDayClickListener mDayClickListener;
    private OnMonthChangeListener mMonthChangeListener;
    /**
     * Bit N-1 marks day N; it applies only to the month shown when it was set.
     */
    private int mMonthData;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView previous = createCell("<");
        mHeader = createCell("");
        TextView next = createCell(">");
        bar.addView(previous, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mHeader, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5));
        bar.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bar);

        mDays = new GridLayout(context);
        // Seven columns, one per weekday starting on Sunday; cells fill the grid row by row.
        mDays.setColumnCount(7);
        addView(mDays, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        // Sets day 1 before the first draw so the leading blanks line up with the month's first
        // weekday.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    private TextView createCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setTextColor(Color.DKGRAY);
        return cell;
    }

    /**
     * Adds months from day 1, so the shown month never skips: paging from a month of 31 days still
     * lands on the next month.
     */
    private void changeMonth(int amount) {
        mMonth.add(Calendar.MONTH, amount);
        // Cleared before drawing, so the new month shows no marks until setMonthData is called
        // again.
        mMonthData = 0;
        showMonth();
        if (mMonthChangeListener != null) {
            // Calendar months are 0-based, so 1 is added before reporting.
            mMonthChangeListener.onMonthChanged(mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1);
        }
    }

    public void setMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /**
     * Marks the days of the shown month that have recordings: bit N-1 set for day N.
     */
    public void setMonthData(int mask) {
        mMonthData = mask;
        showMonth();
    }

    public void setDayClickListener(OnDayClickListener listener) {
        mDayClickListener = listener;
    }

    /**
     * Selects the day and shows its month.
     */
    public void setSelectedDay(int year, int month, int day) {
        // month is 1-based here, hence the -1 in the comparison with Calendar's 0-based month.
        if (year != mMonth.get(Calendar.YEAR) || month - 1 != mMonth.get(Calendar.MONTH)) {
            mMonthData = 0; // the marks belong to the month shown before
        }
        mSelected.set(year, month - 1, day);
        // Moves the shown month to the selected one, again on day 1.
        mMonth.set(year, month - 1, 1);
        showMonth();
    }

    private void showMonth() {
        mHeader.setText(String.format("%04d-%02d", mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1));
        // Removes every cell, including the weekday names, and rebuilds them all.
        mDays.removeAllViews();
        // getShortWeekdays is indexed by Calendar.SUNDAY..SATURDAY (1..7); index 0 is not used.
        String[] weekDays = new DateFormatSymbols().getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            addDayCell(createCell(weekDays[i]));
        }
        // One blank per weekday before the first day: a month starting on Wednesday gives 4 - 1 =
        // 3 blanks.
        int leading = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < leading; i++) {
            addDayCell(createCell(""));
        }
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        final int year = mMonth.get(Calendar.YEAR);
        final int month = mMonth.get(Calendar.MONTH) + 1;
        for (int day = 1; day <= days; day++) {
            TextView cell = createCell(String.valueOf(day));
            // The selected day's colours take precedence over its mark.
            boolean selected = year == mSelected.get(Calendar.YEAR) && month == mSelected.get(Calendar.MONTH) + 1
                    && day == mSelected.get(Calendar.DAY_OF_MONTH);
            if (selected) {
                cell.setBackgroundColor(Color.parseColor("#1E88E5"));
                cell.setTextColor(Color.WHITE);
            } else if ((mMonthData & (1 << (day - 1))) != 0) {
                cell.setBackgroundColor(Color.parseColor("#FFE0B2"));
                cell.setTextColor(Color.parseColor("#E65100"));
            }
            // A final copy of the loop day for the click listener.
            final int clickedDay = day;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting first redraws the grid with the new highlight, then the listener
                    // gets the 1-based month.
                    setSelectedDay(year, month, clickedDay);
                    if (mDayClickListener != null) {
                        mDayClickListener.onDayClick(year, month, clickedDay);
                    }
                }
            });
            addDayCell(cell);
        }
    }

    private void addDayCell(TextView cell) {
        // Width 0 with column weight 1 gives all seven columns equal widths.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        mDays.addView(cell, params);
    }

    public interface OnDayClickListener {
        void onDayClick(int year, int month, int day);
    }

    public interface OnMonthChangeListener {
        void onMonthChanged(int year, int month);
    }
}
