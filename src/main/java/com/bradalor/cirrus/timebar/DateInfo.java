package com.bradalor.cirrus.timebar;

import java.util.Calendar;

/**
 * The start, selected and end times that TimeBarUtil.setSelectCalendars puts on the time bar.
 */
public class DateInfo {

    private final Calendar mStartDate;
    private final Calendar mSelectDate;
    private final Calendar mEndDate;

    public DateInfo(Calendar startDate, Calendar selectDate, Calendar endDate) {
        mStartDate = startDate;
        mSelectDate = selectDate;
        mEndDate = endDate;
    }

    public Calendar getmStartDate() {
        return mStartDate;
    }

    public Calendar getmSelectDate() {
        return mSelectDate;
    }

    public Calendar getmEndDate() {
        return mEndDate;
    }
}
