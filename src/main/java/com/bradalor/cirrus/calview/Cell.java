package com.bradalor.cirrus.calview;

import android.graphics.Rect;

/**
 * One day of the month grid of CalendarView: its date (month 1 to 12), the area it is drawn in,
 * and whether the recorder holds recordings on it.
 */
public class Cell {

    private final int mYear;
    private final int mMonth;
    private final int mDayOfMonth;
    private final boolean mFlag;
    final Rect mBound = new Rect();

    Cell(int year, int month, int dayOfMonth, boolean flag) {
        mYear = year;
        mMonth = month;
        mDayOfMonth = dayOfMonth;
        mFlag = flag;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDayOfMonth() {
        return mDayOfMonth;
    }

    /**
     * True when the day has recordings.
     */
    public boolean getFlag() {
        return mFlag;
    }
}
