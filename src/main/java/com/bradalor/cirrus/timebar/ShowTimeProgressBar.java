/*
 * Draws the selected time over a time bar: the date to the left of a vertical center line and the
 * clock time to its right, both in white near the top. The time comes from the TimeBarUtil set
 * through setMTimeBarUtil and is read again on every draw; without a util nothing is drawn. The
 * clock format is chosen on each draw from the "datetype" value in the "RemoteStreamAndRecord"
 * shared preferences. A value of 0, or no stored value, gives getTimeOfCalendar2Str12 with an AM
 * or PM suffix; any other value gives getTimeOfCalendar2Str.
 */
package com.bradalor.cirrus.timebar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bradalor.cirrus.R;

import java.util.Calendar;

public class ShowTimeProgressBar extends ImageView {

    private static final String TAG = "ShowTimeProgressBar";
    private int textSize;
    private int space;
    /**
     * Public copy of the selected time, overwritten on each draw.
     */
    public Calendar startTime = Calendar.getInstance();
    private Paint localPaint;

    private TimeBarUtil mTimeBarUtil;

    private Rect localRect = new Rect();
    private int mLayoutWidth;
    private int mLayoutHeight;

    public ShowTimeProgressBar(Context context) {
        this(context, null);
    }

    public ShowTimeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        localPaint = new Paint();
        localPaint.setStyle(Paint.Style.FILL);
        localPaint.setAntiAlias(true);
        // space is both the gap between each text and the center line and the width of the line
        // itself.
        space = getResources().getDimensionPixelOffset(R.dimen.x2);
        textSize = getResources().getDimensionPixelOffset(R.dimen.x15);
        Calendar.getInstance();
    }

    // Returns noon of the given day, used to tell AM from PM
    private long getStartTimeOfDay(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        // Fields 11 through 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
        // result is 12:00:00.000 of the same day in the default time zone.
        instance.set(11, 12);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        long temp = instance.getTimeInMillis();
        return temp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (mTimeBarUtil == null) {
            return;
        }

        mLayoutWidth = getMeasuredWidth();
        mLayoutHeight = getMeasuredHeight();

        startTime.setTimeInMillis(mTimeBarUtil.getSelectTime().getTimeInMillis());
        localPaint.setColor(getResources().getColor(R.color.white));
        localPaint.setTextSize(textSize);



        String dayCalendar2Str = TimeBarUtil.getDayOfCalendar2Str(startTime);
        localPaint.getTextBounds(dayCalendar2Str, 0, dayCalendar2Str.length(), localRect);
        int width = localRect.width();
        // Right-aligns the date so it ends space pixels left of center: width 400, text width 80
        // and space 2 give x = 118; a quarter of the height is the baseline.
        canvas.drawText(dayCalendar2Str, mLayoutWidth / 2 - width - space, mLayoutHeight / 4, localPaint);


        SharedPreferences preferences = getContext().getSharedPreferences("RemoteStreamAndRecord", Context.MODE_PRIVATE);
        int dataType = preferences.getInt("datetype",0);


        if(dataType==0) {
            // Times before noon get AM; exactly 12:00:00.000 and later get PM.
            if (startTime.getTimeInMillis() < getStartTimeOfDay(startTime.getTimeInMillis())) {
                dayCalendar2Str = TimeBarUtil.getTimeOfCalendar2Str12(startTime)+" AM";
            }else{
                dayCalendar2Str = TimeBarUtil.getTimeOfCalendar2Str12(startTime)+" PM";
            }
        }else {
            dayCalendar2Str = TimeBarUtil.getTimeOfCalendar2Str(startTime);
        }


        canvas.drawText(dayCalendar2Str, mLayoutWidth / 2 + space, mLayoutHeight / 4, localPaint);

        localPaint.setColor(getResources().getColor(R.color.show_timebar_line_color));
        // The center line runs the full height and is space pixels wide from width/2, so the time
        // text drawn above starts at its right edge.
        canvas.drawRect(mLayoutWidth / 2, 0, mLayoutWidth / 2 + space, mLayoutHeight, localPaint);

    }


    public void setMTimeBarUtil(TimeBarUtil timeBarUtil) {
        mTimeBarUtil = timeBarUtil;
    }
}
