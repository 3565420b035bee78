/*
 * Builds its children in code: a bar with the two arrows at either end and a blank spacer between
 * them, then the day grid below. The arrows only move the grid's month. A day touch is passed on
 * without its cell, so the listener must ask the grid for it. Month changes are reported through
 * the grid's own month listener, set through getMainView().
 */
package com.bradalor.cirrus.calview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A month calendar: arrows to the previous and next month over the CalendarView day grid. A
 * touched day goes to the day click listener, which reads it from getMainView().getmTouchedCell().
 */
public class CalendarLayout extends LinearLayout {

    /**
     * Carries no argument; the touched day is read from the grid afterwards.
     */
    public interface OnDayClickListener {
        void onDayClick();
    }

    private final CalendarView mCalendarView;
    private OnDayClickListener mDayClickListener;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView previous = createArrow("<");
        TextView next = createArrow(">");
        // Weights 1, 3, 1 give each arrow a fifth of the bar's width and the spacer three fifths;
        // the spacer has no height of its own.
        bar.addView(previous, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(new View(context), new LayoutParams(0, 0, 3));
        bar.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCalendarView = new CalendarView(context);
        addView(mCalendarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.changeMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.changeMonth(1);
            }
        });
        // The cell is dropped here; CalendarView has already stored it as mTouchedCell before
        // calling this, so the day listener can read it.
        mCalendarView.setOnCellTouchListener(new CalendarView.OnCellTouchListener() {
            @Override
            public void onTouch(Cell cell) {
                // With no day listener set, a touch only selects the day.
                if (mDayClickListener != null) {
                    mDayClickListener.onDayClick();
                }
            }
        });
    }

    private TextView createArrow(String text) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not scaled by screen density.
        arrow.setPadding(0, 16, 0, 16);
        arrow.setTextColor(Color.DKGRAY);
        return arrow;
    }

    public CalendarView getMainView() {
        return mCalendarView;
    }

    public void setDayClickListener(OnDayClickListener listener) {
        mDayClickListener = listener;
    }
}
