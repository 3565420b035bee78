/*
 * Converts between a one-day time axis and screen pixels for a scrollable, zoomable time bar, and
 * adds static date formatting and parsing helpers. The axis runs from firstTime to stopTime, which
 * default to midnight and midnight of the next day. It is padded on each side by remainCount bars,
 * and each bar covers 15 min, 30 min, 1 h, 2 h or 4 h according to mUseType. The width setters
 * derive the bar width and pixels per second from the view width. The touch setters turn an x
 * offset back into selectTime, clamped between firstTime and stopTime. The getters hand out the
 * live Calendar state objects, not copies.
 */
package com.bradalor.cirrus.timebar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeBarUtil {
    private static final String TAG = "TimeBarUtil";
    /**
     * Milliseconds covered by one bar at each zoom level; the *_TYPE codes below index those
     * levels from finest (0) to coarsest (4).
     */
    public static final long ONE_MIN_MSEC = 60 * 1000;
    public static final long FIF_MIN_MSEC = ONE_MIN_MSEC*15;
    public static final long HALF_HOUR_MSEC = ONE_MIN_MSEC*30;
    public static final long ONE_HOUR_MSEC = ONE_MIN_MSEC*60;
    public static final long TWO_HOUR_MSEC = ONE_MIN_MSEC*120;
    public static final long FOUR_HOUR_MSEC = ONE_MIN_MSEC*240;
    public static final int FIF_MIN_TYPE = 0;
    public static final int HALF_HOUR_TYPE = 1;
    public static final int ONE_HOUR_TYPE = 2;
    public static final int TWO_HOUR_TYPE = 3;
    public static final int FOUR_HOUR_TYPE = 4;
    /**
     * Pixels per second of axis time, derived from the bar width divided by the seconds one bar
     * spans.
     */
    private float mOneSecondWidth;//一秒的宽度
    private float mOneTimeWidth;//一个竖条的宽度
    /**
     * Six bars fill one view width, so the bar width is always the view width divided by this
     * count.
     */
    private int mOneScreenShowCount =6;//一屏最大显示条数
    private Calendar startTime = Calendar.getInstance();//第一时段的开始时间
    private Calendar selectTime = Calendar.getInstance();//选中时间【排除start before first】【移动可修改】
    private Calendar firstTime = Calendar.getInstance();//第一录像时段的开始时间[时间轴【0:00】]
    private Calendar stopTime = Calendar.getInstance() ;//最后一个时段的结束时间[时间轴【24:00】]
    private int mUseType = ONE_HOUR_TYPE;
    private float mTimeBarWidth;//显示控件宽度
    /**
     * init overwrites this with mOneScreenShowCount / 2, which is 3 with the default count.
     */
    private int remainCount = 3;//前后多余显示的竖条数【可滑动出屏幕范围】

    private final int mOneDaySpace = 30;
    /**
     * Filled by initDateTime as the bar counts of the padded axis at the finest and coarsest
     * levels; with a 24-hour day these are 102 and 12.
     */
    private int mMinCount ;//竖条数最小
    private int mMaxCount ;//竖条数最大
    private float mMaxTimeBarWidth ;//宽度最大
    private float mMinTimeBarWidth ;//宽度最小
    public TimeBarUtil(int type) {
        // init must run first, because initDateTime computes the padded spans from remainCount.
        init(type);
        initDateTime();
    }
    public void init(int type) {
        mUseType = type;
        remainCount = mOneScreenShowCount / 2;
    }
    public void setStartDate(Calendar startTime){
        // Only the millis are copied, and initDateTime then snaps the value to that day's midnight
        // and resets selectTime, firstTime and stopTime from it, discarding any earlier selection
        // or end time.
        this.startTime.setTimeInMillis(startTime.getTimeInMillis());
        initDateTime();
    }
    /**
     * 时间轴置为当天开始
     */
    private void initDateTime(){
        // Hour, minute and second are cleared; the date fields are kept.
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        selectTime.setTimeInMillis(startTime.getTimeInMillis());
        firstTime.setTimeInMillis(startTime.getTimeInMillis());
        stopTime.setTimeInMillis(startTime.getTimeInMillis());
        stopTime.add(Calendar.DATE,1);
        // At 15-minute bars the padding is 3 × 15 min on each side, so the span is 24 h + 90 min =
        // 1530 min, giving 102 bars.
        mMaxCount = (int) ((getDrawStopTime(FIF_MIN_TYPE).getTimeInMillis()-getDrawFirstTime(FIF_MIN_TYPE).getTimeInMillis())/FIF_MIN_MSEC);
        // At 4-hour bars the padding is 3 × 4 h on each side, so the span is 48 h, giving 12 bars.
        mMinCount = (int) ((getDrawStopTime(FOUR_HOUR_TYPE).getTimeInMillis()-getDrawFirstTime(FOUR_HOUR_TYPE).getTimeInMillis())/FOUR_HOUR_MSEC);
    }

    public float getOneSecWidth() {
        return mOneSecondWidth;
    }

    public float getOneTimeWidth() {
        return mOneTimeWidth;
    }

    public float getmTimeBarWidth(){
    	return mTimeBarWidth;
    }

    public int getNextType() {
        // Steps one level coarser and stops at FOUR_HOUR_TYPE; widths are not recomputed here, so
        // a width setter must follow.
        mUseType++;
        if (mUseType > 4)
            mUseType = 4;
        return mUseType;
    }

    public int getPreviousType() {
        // Steps one level finer and stops at FIF_MIN_TYPE; like getNextType it leaves the derived
        // widths unchanged.
        mUseType--;
        if (mUseType < 0)
            mUseType = 0;
        return mUseType;

    }

    public void setTimeBarWidth(float width) {
    	// Total width is bar width times the padded bar count; for a 600 px view at ONE_HOUR_TYPE
    	// that is 100 px × 30 bars = 3000 px.
    	mTimeBarWidth = width / mOneScreenShowCount * getAllCount();
        mOneTimeWidth = width / mOneScreenShowCount;//设定每个竖条的宽度 【时间标尺】
        switch (mUseType) {
            // Each divisor is the seconds one bar spans at that level; with a 100 px bar at one
            // hour, a second is 100 / 3600 ≈ 0.028 px.
            case FIF_MIN_TYPE:
                mOneSecondWidth = (float) (mOneTimeWidth / 900.0);
                break;
            case  HALF_HOUR_TYPE:
                mOneSecondWidth = (float) (mOneTimeWidth / 1800.0);
                break;
            case ONE_HOUR_TYPE:
                mOneSecondWidth = (float) (mOneTimeWidth / 3600.0);
                break;
            case TWO_HOUR_TYPE:
                mOneSecondWidth = (float) (mOneTimeWidth / 7200.0);
                break;
            case FOUR_HOUR_TYPE:
                mOneSecondWidth = (float) (mOneTimeWidth / (14400.0));
                break;
            default:
                mOneSecondWidth = (float) (mOneTimeWidth / 3600.0);
                break;
        }
    }
    public void setTimeBarWidth(float width,float scale) {
        // The pinch scale turns a one-hour bar into a target span, and the chain below snaps it
        // down to a level. For example, scale 2 gives 30 min (HALF_HOUR_TYPE), scale 0.5 gives 2 h
        // (TWO_HOUR_TYPE) and scale 1.5 gives 40 min, which also snaps to HALF_HOUR_TYPE.
        long timeTemp = (long)(ONE_HOUR_MSEC / scale);
        if (timeTemp >= FOUR_HOUR_MSEC) {//四小时
            mUseType = FOUR_HOUR_TYPE;
            timeTemp = FOUR_HOUR_MSEC;
        } else if(timeTemp < FOUR_HOUR_MSEC && timeTemp>= TWO_HOUR_MSEC) {//两个小时
            mUseType = TWO_HOUR_TYPE;
            timeTemp = TWO_HOUR_MSEC;
        } else if (timeTemp < TWO_HOUR_MSEC && timeTemp >=ONE_HOUR_MSEC){ //一个小时
        	mUseType = ONE_HOUR_TYPE;
            timeTemp = ONE_HOUR_MSEC;
        } else if (timeTemp < ONE_HOUR_MSEC && timeTemp >=HALF_HOUR_MSEC) {//半个小时
        	mUseType = HALF_HOUR_TYPE;
            timeTemp = HALF_HOUR_MSEC;
        } else if(timeTemp < HALF_HOUR_MSEC) {//十五分钟
            mUseType = FIF_MIN_TYPE;
            timeTemp = FIF_MIN_MSEC;
        }
    	// Limits use the bar counts from initDateTime, so the total width stays between the 4-hour
    	// layout (12 bars) and the 15-minute layout (102 bars).
    	mMaxTimeBarWidth = width / mOneScreenShowCount * mMaxCount;//15min
    	mMinTimeBarWidth = width / mOneScreenShowCount * mMinCount;//4h
    	// A zero width means no earlier sizing has happened. Later calls grow or shrink the
    	// previous total by the scale, so zooming compounds across gestures.
    	if (mTimeBarWidth == 0) {
            // The span uses the padding of the level just chosen but is always counted in hours.
            // At ONE_HOUR_TYPE this is 30 bars; at FOUR_HOUR_TYPE it is 48.
            int size = (int) ((getDrawStopTime().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / (ONE_HOUR_MSEC));
            mTimeBarWidth = width / mOneScreenShowCount * size;
    	} else {
    		mTimeBarWidth = mTimeBarWidth * scale;
    	}
    	if (mTimeBarWidth > mMaxTimeBarWidth) {
    		mTimeBarWidth = (mMaxTimeBarWidth);
    	} else if (mTimeBarWidth < mMinTimeBarWidth) {
    		mTimeBarWidth = (mMinTimeBarWidth);
    	}
        mOneTimeWidth = width / mOneScreenShowCount;//设定每个竖条的宽度 【时间标尺】
        // timeTemp × 1E-3 is the snapped bar span in seconds, so a 30-minute level with a 100 px
        // bar gives 100 / 1800 px per second.
        mOneSecondWidth = (float) (mOneTimeWidth / (timeTemp * 1E-3));

    }

    /**
     * 获取画线开始坐标
     */
    public float getStarTimePosition() {
        // Drawing starts remainCount bars before firstTime, so firstTime sits at this x offset,
        // for example 3 × 100 px = 300 px.
        return mOneTimeWidth * remainCount;
    }

    /**
     * 获取画线开始时间轴
     */
    public Calendar getDrawFirstTime() {
        // A fresh Calendar is built from the millis, so subtracting the padding never moves
        // firstTime itself.
        long smem = firstTime.getTimeInMillis();
        Calendar cStartTime = Calendar.getInstance();
        cStartTime.setTimeInMillis(smem);
        switch (mUseType) {
            case FIF_MIN_TYPE:
                cStartTime.add(Calendar.MINUTE, -remainCount * 15);
                break;
            case HALF_HOUR_TYPE:
                cStartTime.add(Calendar.MINUTE, -remainCount * 30);
                break;
            case TWO_HOUR_TYPE:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 2);
                break;
            case ONE_HOUR_TYPE:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 1);
                break;
            case FOUR_HOUR_TYPE:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 4);
                break;
            default:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 1);
        }
        return cStartTime;
    }

    /**
     * 获取指定类型的画线开始时间轴
     * @param type 时间刻度类型
     */
    public Calendar getDrawFirstTime(int type) {
        // Same as getDrawFirstTime() but with the padding of the given level, which lets
        // initDateTime size every level without changing mUseType.
        long smem = firstTime.getTimeInMillis();
        Calendar cStartTime = Calendar.getInstance();
        cStartTime.setTimeInMillis(smem);
        switch (type) {
            case FIF_MIN_TYPE:
                cStartTime.add(Calendar.MINUTE, -remainCount * 15);
                break;
            case HALF_HOUR_TYPE:
                cStartTime.add(Calendar.MINUTE, -remainCount * 30);
                break;
            case TWO_HOUR_TYPE:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 2);
                break;
            case ONE_HOUR_TYPE:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 1);
                break;
            case FOUR_HOUR_TYPE:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 4);
                break;
            default:
                cStartTime.add(Calendar.HOUR_OF_DAY, -remainCount * 1);
        }
        return cStartTime;
    }


    /**
     * 获取画线结束时间轴
     */
    public Calendar getDrawStopTime() {
        // A copy of stopTime pushed remainCount bars later; at ONE_HOUR_TYPE that is 3 hours past
        // stopTime.
        long smem = stopTime.getTimeInMillis();
        Calendar cStopTime = Calendar.getInstance();
        cStopTime.setTimeInMillis(smem);
        switch (mUseType) {
            case FIF_MIN_TYPE:
                cStopTime.add(Calendar.MINUTE, remainCount * 15);
                break;
            case HALF_HOUR_TYPE:
                cStopTime.add(Calendar.MINUTE, remainCount * 30);
                break;
            case TWO_HOUR_TYPE:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 2);
                break;
            case ONE_HOUR_TYPE:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 1);
                break;
            case FOUR_HOUR_TYPE:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 4);
                break;
            default:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 1);
        }
        return cStopTime;
    }

    /**
     * 获取指定类型的画线结束时间轴
     * @param type 时间刻度类型
     */
    public Calendar getDrawStopTime(int type) {
        // Level-specific twin of getDrawStopTime(), used with getDrawFirstTime(int) to compute
        // mMaxCount and mMinCount.
        long smem = stopTime.getTimeInMillis();
        Calendar cStopTime = Calendar.getInstance();
        cStopTime.setTimeInMillis(smem);
        switch (type) {
            case FIF_MIN_TYPE:
                cStopTime.add(Calendar.MINUTE, remainCount * 15);
                break;
            case HALF_HOUR_TYPE:
                cStopTime.add(Calendar.MINUTE, remainCount * 30);
                break;
            case TWO_HOUR_TYPE:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 2);
                break;
            case ONE_HOUR_TYPE:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 1);
                break;
            case FOUR_HOUR_TYPE:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 4);
                break;
            default:
                cStopTime.add(Calendar.HOUR_OF_DAY, remainCount * 1);
        }
        return cStopTime;
    }


    public float getRemainOneTimeWidth() {
        return 0;
    }

    /**
     * 获取整个画线范围竖条数
     */
    public int getAllCount() {
        // Integer division truncates any partial bar. For a 24-hour day the counts are 102, 54,
        // 30, 18 and 12 from the finest level to the coarsest.
        int countH = 0;
        switch (mUseType) {
            case FIF_MIN_TYPE:
                countH = (int) ((getDrawStopTime().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / FIF_MIN_MSEC);
                break;
            case   HALF_HOUR_TYPE:
                countH = (int) ((getDrawStopTime().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / HALF_HOUR_MSEC);
                break;
            case ONE_HOUR_TYPE:
                countH = (int) ((getDrawStopTime().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / ONE_HOUR_MSEC);
                break;
            case TWO_HOUR_TYPE:
                countH = (int) ((getDrawStopTime().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / TWO_HOUR_MSEC);
                break;
            case FOUR_HOUR_TYPE:
                countH = (int) ((getDrawStopTime().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / FOUR_HOUR_MSEC);
                break;
            default:
                countH = (int) ((getDrawStopTime().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / ONE_HOUR_MSEC);
                break;
        }
        return countH;
    }

    /**
     * 获取一天的竖条数
     */
    public int getOneDayCount() {
        // Counts from the padded start to the unpadded stopTime, so the trailing padding is
        // excluded; at ONE_HOUR_TYPE this is 3 + 24 = 27 bars.
        int countH = 0;
        switch (mUseType) {
            case FIF_MIN_TYPE:
                countH = (int) ((getStopCalendar().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / FIF_MIN_MSEC);
                break;
            case   HALF_HOUR_TYPE:
                countH = (int) ((getStopCalendar().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / HALF_HOUR_MSEC);
                break;
            case ONE_HOUR_TYPE:
                countH = (int) ((getStopCalendar().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / ONE_HOUR_MSEC);
                break;
            case TWO_HOUR_TYPE:
                countH = (int) ((getStopCalendar().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / TWO_HOUR_MSEC);
                break;
            case FOUR_HOUR_TYPE:
                countH = (int) ((getStopCalendar().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / FOUR_HOUR_MSEC);
                break;
            default:
                countH = (int) ((getStopCalendar().getTimeInMillis() - getDrawFirstTime().getTimeInMillis()) / ONE_HOUR_MSEC);
                break;
        }

        return countH;
    }
    public String getMinStr(int count) {
        // count is the bar's position inside its hour. At 15-minute bars, 0 to 3 give "00", "15",
        // "30" and "45"; at 30-minute bars, 0 and 1 give "00" and "30". Other counts at those two
        // levels fall through to an empty string, while coarser levels always label "00".
        switch (mUseType) {
            case FIF_MIN_TYPE:
                if (count == 0) {
                    return pad(0);
                } else if (count ==1 ) {
                    return pad(15);
                } else if (count ==2 ) {
                    return pad(30);
                } else if (count ==3 ) {
                    return pad(45);
                }
                break;
            case HALF_HOUR_TYPE:
                if (count == 0) {
                    return pad(0);
                } else if (count ==1 ) {
                    return pad(30);
                }
                break;
            case ONE_HOUR_TYPE:
                return pad(0);
            case TWO_HOUR_TYPE:
                return pad(0);
            case FOUR_HOUR_TYPE:
                return pad(0);
            default:
                return pad(0);
        }
        return "";
    }

    /**
     * 时间轴触控位置转换为画线时间
     * @param x
     */
    public void setStartCalendar(float x) {
        // x is measured in pixels from startTime. Zero or a negative value selects firstTime.
        if (x > 0) {
            // Near the right end the selection snaps to one second before stopTime. With 100 px
            // bars at one hour, 27 × 100 = 2700, and the test passes once 2700 − x < 60 × 2 ×
            // 0.028, that is once x exceeds about 2696.7.
            if ((mOneTimeWidth * getOneDayCount() - x)/60 < 2*mOneSecondWidth) {
                selectTime.setTimeInMillis(stopTime.getTimeInMillis()-1000);//最后一秒
            } else {
                // Pixels become seconds by dividing by mOneSecondWidth, then milliseconds. For
                // example, x = 50 at 100/3600 px per second gives 1800 s, which is 30 minutes
                // after startTime.
                selectTime.setTimeInMillis((long) (startTime.getTimeInMillis() + (x / mOneSecondWidth * 1000)));
            }
        } else {
            selectTime.setTimeInMillis(firstTime.getTimeInMillis());//起始时间
        }

        // Whatever branch ran, the result is clamped into the firstTime to stopTime range.
        if (selectTime.getTimeInMillis() < firstTime.getTimeInMillis()){
            selectTime.setTimeInMillis(firstTime.getTimeInMillis());
        } else if (selectTime.getTimeInMillis() > getStopCalendar().getTimeInMillis()){
            selectTime.setTimeInMillis(getStopCalendar().getTimeInMillis());
        }
    }

    public Calendar getStopCalendar() {
        // Returns the live field, so changing the returned object moves the axis end for every
        // other method.
        return stopTime;
    }

    public void setStopCalendar(Calendar stopCalendar) {
        // Copies only the millis, unlike setFirstTime, which keeps the caller's object.
        stopTime.setTimeInMillis(stopCalendar.getTimeInMillis());
    }


    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getSelectTime() {
    	return selectTime;
    }

    public void setSelectTime(Calendar selectTime){
        // Copies the millis and then clamps them into the firstTime to stopTime range, the same
        // rule the touch setters apply.
        this.selectTime.setTimeInMillis(selectTime.getTimeInMillis());
        if (this.selectTime.getTimeInMillis() < firstTime.getTimeInMillis()){
            this.selectTime.setTimeInMillis(firstTime.getTimeInMillis());
        } else if (this.selectTime.getTimeInMillis() > getStopCalendar().getTimeInMillis()){
            this.selectTime.setTimeInMillis(getStopCalendar().getTimeInMillis());
        }

    }
    
    /**
     * 按日期信息设置开始、选中、结束时间
     * @param timeInfo
     */
    public void setSelectCalendars(DateInfo timeInfo){
        // The DateInfo reference is kept for getDateInfo. firstTime is aligned to the given start,
        // and nothing is truncated to midnight or clamped here.
        dateInfo = timeInfo;
        startTime.setTimeInMillis(timeInfo.getmStartDate().getTimeInMillis());
        selectTime.setTimeInMillis(timeInfo.getmSelectDate().getTimeInMillis());
        firstTime.setTimeInMillis(startTime.getTimeInMillis());
        stopTime.setTimeInMillis(timeInfo.getmEndDate().getTimeInMillis());
    }
    public static Calendar getNextStartTime(Calendar mTime) {
    	Calendar calendar = Calendar.getInstance();
	    // Adding one to DAY_OF_MONTH relies on Calendar's default lenient mode, so the last day of
	    // a month rolls into day 1 of the next month at 00:00:00.
	    calendar.set(mTime.get(Calendar.YEAR), mTime.get(Calendar.MONTH), mTime.get(Calendar.DAY_OF_MONTH)+1, 0, 0, 0);
	    return calendar;
    }


    public Calendar getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(Calendar firstTime) {
        // Stores the caller's Calendar itself, so later changes the caller makes to it shift the
        // axis start.
        this.firstTime = firstTime;
    }
    public void setmOneSecondWidth(float oneSecondWidth) {
        this.mOneSecondWidth = oneSecondWidth;
    }

    /**
     * 开始时间所在整点转time
     */
    public long getStartTimeInMillis() {
        long timeInMillis = 0;
        // Month gets + 1 because Calendar.MONTH is zero-based while the parse pattern's MM is
        // one-based. Passing minute and second 0 yields the start of startTime's hour.
        Calendar cal = getDateTimeStr2Calendar(startTime.get(Calendar.YEAR),
                startTime.get(Calendar.MONTH) + 1,
                startTime.get(Calendar.DAY_OF_MONTH),
                startTime.get(Calendar.HOUR_OF_DAY),
                0,
                0);
        // A failed parse leaves the result at 0.
        if (cal != null)
            timeInMillis = cal.getTimeInMillis();
        return timeInMillis;
    }

    /**
     * 结束时间所在小时的最后一秒转time
     */
    public long getStopTimeInMillis() {
        long timeInMillis = 0;
        // Rebuilds stopTime at minute 59, second 59 of its own hour, so a midnight stopTime gives
        // 00:59:59 of that day. Like the start helper, it returns 0 when parsing fails.
        Calendar cal = getDateTimeStr2Calendar(stopTime.get(Calendar.YEAR),
                stopTime.get(Calendar.MONTH) + 1,
                stopTime.get(Calendar.DAY_OF_MONTH),
                stopTime.get(Calendar.HOUR_OF_DAY),
                59,
                59);
        if (cal != null)
            timeInMillis = cal.getTimeInMillis();
        return timeInMillis;
    }
    private DateInfo dateInfo ;

    public DateInfo getDateInfo(){
        return dateInfo;
    }

    public int getUseType() {
        return mUseType;
    }

    /**
     * These instances are shared statics built with the default locale, so their month names and
     * digits follow the device locale.
     */
    public static final DateFormat mDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
    public static final DateFormat mDateTimeFormatNew = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.getDefault());
    public static final DateFormat mDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
    public static final DateFormat mDayFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    public static final DateFormat mTimeFormat12 = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
    public static final DateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static final DateFormat mTimeOfMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final DateFormat mTimeOfHourFormat = new SimpleDateFormat("HH", Locale.getDefault());
    public static final DateFormat mTimeOfDayFormat = new SimpleDateFormat("dd", Locale.getDefault());
    public static final DateFormat mMinuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
    public static final DateFormat mSecondFormat = new SimpleDateFormat("ss", Locale.getDefault());
    public static final DateFormat mAlarmTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    public static Calendar getStr2Calendar(String strDate) {
        // The result starts at the current time, and a ParseException leaves it there, so bad
        // input returns "now" rather than null.
        Calendar converCalendar = Calendar.getInstance();
        try {
            Date date = mDateFormat.parse(strDate);
            converCalendar.setTime(date);
        } catch (ParseException e) {

        }
        return converCalendar;
    }
    
    public static String getDateTime2Str(Calendar calendar) {
    	return mDateTimeFormat.format(calendar.getTime());
    }
    /**
     * Parses the MM/dd/yyyy HH:mm:ss form and returns null when the text does not match.
     */
    public static Date getStr2DateTime(String strDate)
    {
    	Date date = null;
    	try {
			date = mDateTimeFormat.parse(strDate);
		} catch (ParseException e) {
		}
    	return date;
    }
    public static Date getStr2DateTimeNew(String strDate)
    {
        Date date = null;
        try {
            date = mDateTimeFormatNew.parse(strDate);
        } catch (ParseException e) {
        }
        return date;
    }

    public static Date getStr2DateTimeRSPush(String strDate)
    {
        Date date = null;
        try {
            date = mAlarmTimeFormat.parse(strDate);
        } catch (ParseException e) {
        }
        return date;
    }
    public static Calendar getDateTimeStr2Calendar(int year,int month ,int date,int hour,int minute,int second) {
    	Calendar calendar = null;
    	// Fields are joined without zero padding, which SimpleDateFormat still parses because
    	// numeric fields accept fewer digits than the pattern letters. month must be one-based.
    	String dateTime = year + "-" + month + "-" + date + " " + hour + ":" + minute + ":" + second;
    	Date parsedDate = null;
    	try {
			parsedDate = mAlarmTimeFormat.parse(dateTime);
		} catch (ParseException e) {
		}
    	// The method returns null when the string does not parse, so callers need to check the
    	// result.
    	if(parsedDate != null)
    	{
    		calendar = Calendar.getInstance();
    		calendar.setTimeInMillis(parsedDate.getTime());
    	}
    	
    	return calendar;
    }
    
    public static String getCalendar2Str(Calendar calendar) {
        return mDateFormat.format(calendar.getTime());
    }
    public static String getDayOfCalendar2Str(Calendar calendar) {
        return mDayFormat.format(calendar.getTime());
    }

    public static String getTimeOfCalendar2Str12(Calendar calendar) {
        return mTimeFormat12.format(calendar.getTime());
    }
    public static String getTimeOfCalendar2Str(Calendar calendar) {
        return mTimeFormat.format(calendar.getTime());
    }

    public static String getTimeOfMinuteCalendar2Str(Calendar calendar) {
        return mTimeOfMinuteFormat.format(calendar.getTime());
    }

    public static int getMinuteCalendar2Int(Calendar calendar) {
        // Formats the minute as two digits and parses it back to an int, so 07 becomes 7.
        return Integer.valueOf(mMinuteFormat.format(calendar.getTime()));
    }
    public static int getSecondCalendar2Int(Calendar calendar) {
        return Integer.valueOf(mSecondFormat.format(calendar.getTime()));
    }
    public static int getTimeOfHourCalendar2Int(Calendar calendar) {
        return Integer.valueOf(mTimeOfHourFormat.format(calendar.getTime()));
    }

    public static int getTimeOfDayCalendar2Int(Calendar calendar) {
        return Integer.valueOf(mTimeOfDayFormat.format(calendar.getTime()));
    }




    public static String pad(int c) {
        // Single digits get a leading zero, so 5 becomes "05" and 12 stays "12".
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Holds its own Calendar, separate from firstTime; the setter below stores the caller's object
     * directly.
     */
    private Calendar  currFirstTime = Calendar.getInstance();

    public Calendar getCurrFirstTime() {
        return currFirstTime;
    }

    public void setCurrFirstTime(Calendar currFirstTime) {
        this.currFirstTime = currFirstTime;
    }
    public void setSelectTime(float x) {
        // Performs the same conversion and clamping as setStartCalendar.
        if (x > 0) {
            if ((mOneTimeWidth * getOneDayCount() - x)/60 < 2*mOneSecondWidth) {
                selectTime.setTimeInMillis(stopTime.getTimeInMillis()-1000);//最后一秒
            } else {
                selectTime.setTimeInMillis((long) (startTime.getTimeInMillis() + (x / mOneSecondWidth * 1000)));
            }
        } else {
            selectTime.setTimeInMillis(firstTime.getTimeInMillis());//起始时间
        }
        if (selectTime.getTimeInMillis() < firstTime.getTimeInMillis()){
            selectTime.setTimeInMillis(firstTime.getTimeInMillis());
        } else if (selectTime.getTimeInMillis() > getStopCalendar().getTimeInMillis()){
            selectTime.setTimeInMillis(getStopCalendar().getTimeInMillis());
        }
    }


    public void setmUseType(int mUseType) {
        // Unlike getNextType and getPreviousType, this setter does not clamp. Out-of-range codes
        // take the default branches, which behave as one-hour bars and label "00".
        this.mUseType = mUseType;
    }


    /**
     *  获取时分秒总秒数
     * @param hour
     * @param minute
     * @param second
     */
    public static int getSecondes(int hour,int minute,int second) {
        // For example, 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
        return 3600*hour + 60*minute + second;

    }

    public void setDate(long currFirstTime,long startTime,long stopTime,long selectTime) {
        // All four values are written as given, with no midnight snapping or clamping, so the
        // caller must keep selectTime between firstTime and stopTime.
        this.firstTime.setTimeInMillis(currFirstTime);
        this.startTime.setTimeInMillis(startTime);
        this.stopTime.setTimeInMillis(stopTime);
        this.selectTime.setTimeInMillis(selectTime);
    }
    public static long  getTimeInMillis(long time) {
        long newTimeInMillis;
        Calendar ca1 = Calendar.getInstance();
        ca1.setTimeInMillis(time);
        Date date = new Date();
        // The Date receives the input divided by 1000 as its millisecond value.
        date.setTime(ca1.getTimeInMillis()/1000);
        Calendar ca = Calendar.getInstance();
        // The UTC year-to-second fields of that instant are read and then set as local fields of a
        // default-zone Calendar. In a zone eight hours ahead of UTC, for example, the returned
        // millis are eight hours lower than the instant that was read.
        ca.setTimeZone(TimeZone.getTimeZone("UTC"));
        ca.setTime(date);

        Calendar cal = Calendar.getInstance();
        cal.set(ca.get(Calendar.YEAR),
                ca.get(Calendar.MONTH),
                ca.get(Calendar.DAY_OF_MONTH),
                ca.get(Calendar.HOUR_OF_DAY),
                ca.get(Calendar.MINUTE),ca.get(Calendar.SECOND)
        );
        newTimeInMillis = cal.getTimeInMillis();
        return newTimeInMillis ;
    }
    /**
     *  重置时分秒
     */
    public void resetSelectTime() {
        // Only the time of day is reset, so selectTime moves to the midnight of its own date
        // without being clamped to firstTime.
        selectTime.set(Calendar.HOUR_OF_DAY, 0);
        selectTime.set(Calendar.MINUTE, 0);
        selectTime.set(Calendar.SECOND, 0);
    }
   
}
