/*
 * Draws a horizontal time bar: a row of time labels with tick marks spaced by a shared
 * TimeBarUtil, a white band beneath them, and colored segments for one day's recordings. All
 * geometry comes from the TimeBarUtil set through setmTimeBarUtil, which is kept in a static field
 * and so is shared by every instance; until one is set, onDraw draws nothing. Segments also need
 * hasVideoTime to be true and a VideoOneDayInfo from init whose date matches the bar's first time.
 * While placing segments, onDraw writes the time where the first visible recording begins back
 * into the util's current first time.
 */
package com.bradalor.cirrus.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.bradalor.cirrus.R;

import java.util.Calendar;
import java.util.List;

public class CalendarProgressBar extends ImageView {

    private static String TAG = "CalendarProgressBar";

    /**
     * One paint shared by every draw step, so each step sets its own color and text size before
     * drawing.
     */
    private Paint localPaint = new Paint();

    private Calendar drawTime;

    private Calendar startTime = Calendar.getInstance();


    /**
     * Pixel distance between two adjacent ticks, copied from TimeBarUtil on each draw.
     */
    private float oneTimeWidth;

    /**
     * Pixel offset of the first tick from the left edge; every label and tick is shifted by it.
     */
    private float remainMinuteWidth;

    /**
     * Pixels per second of recording, used to turn segment lengths and gaps into widths.
     */
    private float secondWidth;

    /**
     * Tick marks end at this y and the white band and segments start here; timeColorBottom is the
     * full height.
     */
    private int tagLineBottom;

    private int timeColorBottom;

    private int mLayoutHeight;

    private int mLayoutWidth;
    private int mOldLayoutWidth;

    /**
     * Record type codes compared by equality with VideoHourOfDayInfo.getType(), so a value
     * combining several of these bits matches none of them.
     */
    private static int NORMAL_RECORD_TYPE = 1;
    private static int ALARM_RECORD_TYPE = 2;
    private static int MOTION_RECORD_TYPE = 4;
    private static int IO_RECORD_TYPE = 8;
    private static int SMART_TYPE = 128;

    /**
     * Static, so setting it on one bar changes it for every CalendarProgressBar in the process.
     */
    private static TimeBarUtil mTimeBarUtil = null;

    private int lineTop;

    private int textSize;

    private int spaceSize;

    /**
     * Multiplier on tick spacing; 1.0 keeps the spacing from TimeBarUtil unchanged.
     */
    private float mScale = 1.0f;

    private VideoOneDayInfo mVideoOneDayInfo;

    /**
     * Working label hour and minute, reloaded from the first drawn time on each draw and then
     * advanced tick by tick.
     */
    private int hour, min;

    /**
     * Day numbers of the bar's start and stop; startDay advances when labels cross midnight but
     * never past stopDay.
     */
    private int startDay, stopDay;

    /**
     * Reused for every label and cleared at the start of each tick so texts don't accumulate.
     */
    private StringBuffer strBuffer = new StringBuffer();

    private Rect localRect = new Rect();


    public CalendarProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Reads the label text size and the tick mark width from dimension resources.
     */
    public CalendarProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = getResources().getDimensionPixelOffset(R.dimen.x13);
        spaceSize = getResources().getDimensionPixelOffset(R.dimen.x2);
    }

    /**
     * Supplies the day whose segments onDraw colors in; passing null turns segment drawing off.
     */
    public void init(VideoOneDayInfo videoOneDayInfo) {
        mVideoOneDayInfo = videoOneDayInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLayoutWidth = getMeasuredWidth();
        Log.e(TAG, "==============mOldLayoutWidth " + mLayoutWidth);
        mLayoutHeight = getMeasuredHeight();
        // Bands are recomputed from the measured size on every draw: for a height of 100,
        // tagLineBottom is 60 and lineTop is (int)(40 + 12) = 52, so labels sit above 52 and ticks
        // run from 56 to 60.
        timeColorBottom = mLayoutHeight;
        tagLineBottom = mLayoutHeight * 3 / 5;
        lineTop = (int) (2 * mLayoutHeight / 5.0f + mLayoutHeight / 5.0f * 0.6f);

        // Without a TimeBarUtil there is no spacing or start time, so nothing beyond the base
        // ImageView is drawn.
        if (mTimeBarUtil == null) {
            return;
        }


        startTime.setTimeInMillis(mTimeBarUtil.getSelectTime().getTimeInMillis());
        secondWidth = mTimeBarUtil.getOneSecWidth();
        oneTimeWidth = mTimeBarUtil.getOneTimeWidth();
        // Time of the first tick; its hour and minute seed the labels.
        drawTime = mTimeBarUtil.getDrawFirstTime();
        startDay = TimeBarUtil.getTimeOfDayCalendar2Int(mTimeBarUtil.getStartTime());
        stopDay = TimeBarUtil.getTimeOfDayCalendar2Int(mTimeBarUtil.getStopCalendar());
        hour = TimeBarUtil.getTimeOfHourCalendar2Int(drawTime);
        min = TimeBarUtil.getMinuteCalendar2Int(drawTime);
        remainMinuteWidth = mTimeBarUtil.getRemainOneTimeWidth();

        int allCount = mTimeBarUtil.getAllCount();
        int oneDayCount = mTimeBarUtil.getOneDayCount();

        int minTemp = min;
        int hourTemp = hour;
        // One pass per tick: choose the color, draw the label, advance the label time by the step
        // for the use type, then draw the tick mark.
        for (int i = 0; i < allCount; i++) {
            // Ticks 3 through allCount-3 use the background color and the rest are transparent;
            // with allCount 10 that colors ticks 3 to 7 and leaves 0, 1, 2, 8 and 9 clear.
            if (i >= 3 && i <= allCount - 3) {
                localPaint.setColor(getResources().getColor(R.color.live_window_mode_bg));
            } else {
                localPaint.setColor(getResources().getColor(R.color.transparent));
            }


            localPaint.setTextSize(textSize);
            strBuffer.delete(0, strBuffer.length());
            int type = mTimeBarUtil.getUseType();
            // Use type picks the label step: 0 is 15 minutes, 1 is 30 minutes, 3 is two hours, 4
            // is four hours, and any other value takes default, one hour; default's place before
            // case 3 does not affect matching.
            switch (type) {
                case 0:
                    strBuffer.append(TimeBarUtil.pad(hour)).append(":").append(TimeBarUtil.pad(minTemp));
                    localPaint.getTextBounds(strBuffer.toString(), 0, strBuffer.length(), localRect);
                    float strLength = (localRect.right - localRect.left) / 2.0f;
                    // The x position centers the text on the tick by moving left half its measured
                    // width; subtracting the bounds' bottom puts the text's lowest pixel 5 pixels
                    // above lineTop.
                    canvas.drawText(strBuffer.toString(), oneTimeWidth * i * mScale + remainMinuteWidth - strLength, lineTop - localRect.bottom - 5, localPaint);
                    // Minutes cycle 0, 15, 30, 45; after 45 the hour is incremented and hourTemp
                    // keeps the previous hour so the midnight check sees a change. From 23:45 the
                    // next label is 24 wrapped to 00:00, and startDay advances if it is below
                    // stopDay.
                    if (minTemp == 15) {
                        minTemp = 30;
                    } else if (minTemp == 30) {
                        minTemp = 45;
                    } else if (minTemp == 45) {
                        hourTemp = hour;
                        hour = (++hour);
                        minTemp = 0;
                    } else if (minTemp == 0) {
                        minTemp = 15;
                    }
                    if (hourTemp != hour && hour == 24) {
                        if (startDay < stopDay) {
                            startDay++;
                        }
                        hour %= 24;
                    }
                    break;
                case 1:
                    strBuffer.append(TimeBarUtil.pad(hour)).append(":").append(TimeBarUtil.pad(minTemp));
                    localPaint.getTextBounds(strBuffer.toString(), 0, strBuffer.length(), localRect);
                    float strLength1 = (localRect.right - localRect.left) / 2.0f;
                    canvas.drawText(strBuffer.toString(), oneTimeWidth * i * mScale + remainMinuteWidth - strLength1, lineTop - localRect.bottom - 5, localPaint);
                    // Alternates between :00 and :30, incrementing the hour after :30, so 23:30 is
                    // followed by 00:00.
                    if (minTemp == 30) {
                        hourTemp = hour;
                        hour = (++hour);
                        minTemp = 0;
                    } else {
                        minTemp = 30;
                    }
                    if (hourTemp != hour && hour == 24) {
                        if (startDay < stopDay) {
                            startDay++;
                        }
                        hour %= 24;
                    }
                    break;
                default:
                    strBuffer.append(TimeBarUtil.pad(hour)).append(":").append(TimeBarUtil.pad(0));
                    localPaint.getTextBounds(strBuffer.toString(), 0, strBuffer.length(), localRect);
                    float strLength2 = (localRect.right - localRect.left) / 2.0f;
                    canvas.drawText(strBuffer.toString(), oneTimeWidth * i * mScale + remainMinuteWidth
                            - strLength2, lineTop - localRect.bottom - 5, localPaint);
                    // One-hour step: a label of 23 is followed by 0 and counts as crossing into
                    // the next day.
                    if (hour + 1 == 24) {
                        if (startDay < stopDay) {
                            startDay++;
                        }
                    }
                    hour = (hour + 1) % 24;
                    break;
                case 3:
                    strBuffer.append(TimeBarUtil.pad(hour)).append(":").append(TimeBarUtil.pad(0));
                    localPaint.getTextBounds(strBuffer.toString(), 0, strBuffer.length(), localRect);
                    float strLength3 = (localRect.right - localRect.left) / 2.0f;
                    canvas.drawText(strBuffer.toString(), oneTimeWidth * i * mScale + remainMinuteWidth
                            - strLength3, lineTop - localRect.bottom - 5, localPaint);
                    // Uses >= because both 22 and 23 pass midnight with a two-hour step; 23
                    // becomes (23 + 2) % 24 = 1.
                    if (hour + 2 >= 24) {
                        if (startDay < stopDay) {
                            startDay++;
                        }
                    }
                    hour = (hour + 2) % 24;
                    break;
                case 4:
                    strBuffer.append(TimeBarUtil.pad(hour)).append(":").append(TimeBarUtil.pad(0));
                    localPaint.getTextBounds(strBuffer.toString(), 0, strBuffer.length(), localRect);
                    float strLength4 = (localRect.right - localRect.left) / 2.0f;
                    canvas.drawText(strBuffer.toString(), oneTimeWidth * i * mScale + remainMinuteWidth
                            - strLength4, lineTop - localRect.bottom - 5, localPaint);
                    // Four-hour step: hour 21 becomes (21 + 4) % 24 = 1 and advances startDay.
                    if (hour + 4 >= 24) {
                        if (startDay < stopDay) {
                            startDay++;
                        }
                    }
                    hour = (hour + 4) % 24;
                    break;

            }

            if (i >= 3 && i <= allCount - 3) {
                localPaint.setColor(getResources().getColor(R.color.live_window_mode_bg));
            } else {
                localPaint.setColor(getResources().getColor(R.color.transparent));
            }
            // The tick mark is spaceSize + 0.5 pixels wide at the scaled tick x and runs from
            // halfway between lineTop and tagLineBottom down to tagLineBottom.
            canvas.drawRect((oneTimeWidth * i + remainMinuteWidth) * mScale, tagLineBottom - (tagLineBottom - lineTop) / 2,
                    (oneTimeWidth * i + remainMinuteWidth) * mScale + spaceSize + 0.5f, tagLineBottom, localPaint);

            localPaint.setColor(getResources().getColor(R.color.white));
            // Fills the band under the ticks in white across allCount tick widths; it is repainted
            // on every tick pass and the segments are drawn over it afterward.
            canvas.drawRect(0, tagLineBottom, allCount * oneTimeWidth, timeColorBottom, localPaint);
        }


        // endX is the right limit for segments, oneDayCount ticks past the first-tick offset;
        // anything beyond it is cut off.
        if (hasVideoTime && mVideoOneDayInfo != null) {
            float endX = remainMinuteWidth + oneTimeWidth * oneDayCount;
            // Seconds-of-day where the last placed segment ends; -1 means no segment has been
            // placed yet.
            int currAllSeconds = -1;

            Calendar curr = Calendar.getInstance();
            curr.setTimeInMillis(mTimeBarUtil.getFirstTime().getTimeInMillis());

            int year = curr.get(Calendar.YEAR);
            int month = curr.get(Calendar.MONTH) + 1;
            int day = curr.get(Calendar.DAY_OF_MONTH);
            int timeHour = curr.get(Calendar.HOUR_OF_DAY);
            int timeMinute = curr.get(Calendar.MINUTE);
            int timeSecond = curr.get(Calendar.SECOND);

            int startTimeSeconds = TimeBarUtil.getSecondes(timeHour, timeMinute, timeSecond);
            // Last second of the day, used to shorten or stop segments that reach past it.
            int endTimeSeconds = TimeBarUtil.getSecondes(23, 59, 59);

            // Only recordings of the day shown at the start of the bar are drawn
            if (mVideoOneDayInfo == null || mVideoOneDayInfo.getVideoHourOfDayInfoList().size() <= 0
                    || mVideoOneDayInfo.getYear() != year || mVideoOneDayInfo.getMonth() != month
                    || mVideoOneDayInfo.getDay() != day) {
                return;
            }

            float preEndX = 0;
            float currStartX = 0;
            // Segments before the one containing or following the bar's start are skipped; after
            // that one, each segment is placed relative to the previous one.
            boolean findCurrTime = true;
            List<VideoHourOfDayInfo> hourList = mVideoOneDayInfo.getVideoHourOfDayInfoList();
            for (int i = 0, count = hourList.size(); i < count; i++) {
                VideoHourOfDayInfo hourOfDayInfo = hourList.get(i);

                int hourOfDayStartSeconds = -1, hourOfDayStopSeconds = -1;

                if (findCurrTime) {
                    // The segment contains the start time, so it begins at the util's start
                    // position and its width counts only the seconds from the start to its end:
                    // start 3600 and segment 3000 to 4200 at secondWidth 0.5 give width 300.
                    if (startTimeSeconds >= hourOfDayInfo.getStartSeconds() && startTimeSeconds <= hourOfDayInfo.getEndSeconds()) {
                        findCurrTime = false;
                        currStartX = preEndX + mTimeBarUtil.getStarTimePosition();
                        preEndX = currStartX + (hourOfDayInfo.getEndSeconds() - startTimeSeconds) * secondWidth;
                        currAllSeconds = hourOfDayInfo.getEndSeconds();
                        // Stores the bar's own first time as where the first visible recording
                        // begins; the branch below stores the segment's start instead.
                        mTimeBarUtil.getCurrFirstTime().set(year, month - 1, day, timeHour, timeMinute, timeSecond);
                    } else if (startTimeSeconds < hourOfDayInfo.getStartSeconds()) {
                        findCurrTime = false;
                        // The segment starts after the start time, so it is shifted right by the
                        // gap: start 3600 and a segment starting at 3700 at secondWidth 0.5 put it
                        // 50 pixels past the start position.
                        currStartX = preEndX + mTimeBarUtil.getStarTimePosition() + (hourOfDayInfo.getStartSeconds() - startTimeSeconds) * secondWidth;
                        preEndX = currStartX + (hourOfDayInfo.getEndSeconds() - hourOfDayInfo.getStartSeconds()) * secondWidth;
                        currAllSeconds = hourOfDayInfo.getEndSeconds();
                        mTimeBarUtil.getCurrFirstTime().set(year, month - 1, day, hourOfDayInfo.getStartHour(), hourOfDayInfo.getStartMinute(), hourOfDayInfo.getStartSecond());
                    }
                } else {
                    hourOfDayStartSeconds = hourOfDayInfo.getStartSeconds();
                    hourOfDayStopSeconds = hourOfDayInfo.getEndSeconds();
                    // Stops at the first segment beginning after the last second of the day; a
                    // segment that straddles it is shortened to end there.
                    if (endTimeSeconds < hourOfDayStartSeconds) {
                        break;
                    } else if (endTimeSeconds > hourOfDayStartSeconds && endTimeSeconds < hourOfDayStopSeconds) {
                        hourOfDayStopSeconds = endTimeSeconds;
                    }

                    if (currAllSeconds != -1) {
                        currStartX = preEndX;
                        // A gap of more than one second leaves that many seconds of blank space,
                        // so a previous end of 3600 and a start of 3700 leave 100 * secondWidth
                        // pixels; a start of exactly 3601 is drawn flush against the previous
                        // segment.
                        if (currAllSeconds < hourOfDayStartSeconds
                                && (currAllSeconds + 1) != hourOfDayStartSeconds) {
                            currStartX = preEndX + (hourOfDayStartSeconds - currAllSeconds) * secondWidth;
                            preEndX = currStartX + (hourOfDayStopSeconds - hourOfDayStartSeconds) * secondWidth;
                            currAllSeconds = hourOfDayStopSeconds;
                        } else {
                            preEndX = currStartX + (hourOfDayStopSeconds - hourOfDayStartSeconds) * secondWidth;
                            currAllSeconds = hourOfDayInfo.getEndSeconds();
                        }
                    }
                }

                // Picks the segment color by exact type; an unlisted type keeps whatever color the
                // paint last had.
                if (hourOfDayInfo.getType() == NORMAL_RECORD_TYPE) {
                    localPaint.setColor(getResources().getColor(R.color.timebar_time_color_normal));
                } else if (hourOfDayInfo.getType() == ALARM_RECORD_TYPE) {
                    localPaint.setColor(getResources().getColor(R.color.timebar_time_color_alarm));
                } else if (hourOfDayInfo.getType() == SMART_TYPE) {
                    localPaint.setColor(getResources().getColor(R.color.timebar_time_color_smart));
                } else if (hourOfDayInfo.getType() == MOTION_RECORD_TYPE) {
                    localPaint.setColor(getResources().getColor(R.color.timebar_time_color_motion));
                } else if (hourOfDayInfo.getType() == IO_RECORD_TYPE) {
                    localPaint.setColor(getResources().getColor(R.color.timebar_time_color_io));
                }
                // Only segments starting left of endX are drawn, and their right edge is clipped
                // to endX.
                if (currStartX < endX) {
                    if (preEndX > endX) {
                        canvas.drawRect(currStartX, tagLineBottom, endX, timeColorBottom, localPaint);
                    } else {
                        canvas.drawRect(currStartX, tagLineBottom, preEndX, timeColorBottom, localPaint);
                    }
                }
            }
        }


    }


    /**
     * Only stores the flag; the segments appear on the next draw.
     */
    public void setHasVideoTime(boolean hasVideoTime) {
        this.hasVideoTime = hasVideoTime;
    }

    public boolean isHasVideoTime() {
        return this.hasVideoTime;
    }

    private boolean hasVideoTime = false;


    public TimeBarUtil getmTimeBarUtil() {
        return mTimeBarUtil;
    }

    public void setmTimeBarUtil(TimeBarUtil mTimeBarUtil) {
        CalendarProgressBar.mTimeBarUtil = mTimeBarUtil;
    }


    public float getScale() {
        return mScale;
    }

    /**
     * Takes effect on the next draw; labels scale only their spacing, while ticks scale their
     * offset as well.
     */
    public void setScale(float scale) {
        mScale = scale;
    }


}
