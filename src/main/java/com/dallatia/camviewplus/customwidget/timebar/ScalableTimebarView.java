/*
 * Draws a time ruler for recorded video that the user can drag and pinch-zoom. It shows key ticks
 * with HH:mm labels, a white band and colored recording segments under a fixed point at screen
 * center, which marks the current time. The view is one screen width wider than its ruler part.
 * Each onDraw lays it out at a negative left so that the current time sits at screen center, and a
 * drag turns the view's left edge back into a time. A zoom sets the layout width; measuring then
 * recomputes pixels per second and reports the visible window through OnBarScaledListener, while
 * drags report through OnBarMoveListener.
 */
package com.dallatia.camviewplus.customwidget.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.bradalor.cirrus.timebar.DeviceUtil;
import com.dallatia.camviewplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * In view coordinates a time t is drawn at screenWidth / 2 + (t - mostLeft) / 1000 *
 * pixelsPerSecond, so half a screen of padding on each side lets both ends of the range reach the
 * center. With a 1080-pixel screen, a seven-day range (604800 s) and level 3 (12 h per screen),
 * the ruler part is 1080 * 604800 / 43200 = 15120 pixels, pixelsPerSecond is 0.025 and the whole
 * view is 16200 pixels wide.
 */
public class ScalableTimebarView extends View {

    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Epoch milliseconds; every x position in the view is measured from mostLeftTimeInMillisecond.
     */
    private long mostLeftTimeInMillisecond;
    private long mostRightTimeInMillisecond;
    /**
     * Whole range in seconds, cut by integer division. It is the divisor for pixelsPerSecond and
     * the multiplier when a drag turns a pixel offset back into a time, so it must be recomputed
     * whenever the range changes, as initTimebarLengthAndPosition does.
     */
    private long WHOLE_TIMEBAR_TOTAL_SECONDS;
    /**
     * Taken from the device screen resolution, not from the parent. It is both the padding
     * measureWidth adds to the ruler length and the span the center-based window formulas use.
     */
    private int screenWidth;
    private int screenHeight;
    public static final int SECONDS_PER_DAY = 24 * 3600;
    /**
     * Only caches; the getters recompute both on every call from the cursor time and the current
     * scale.
     */
    private long screenLeftTimeInMillisecond;
    private long screenRightTimeInMillisecond;

    private OnBarMoveListener mOnBarMoveListener;
    private OnBarScaledListener mOnBarScaledListener;
    /**
     * Pixels per second of the ruler part, that is, view width minus screenWidth. It is recomputed
     * in measureWidth and at the start of every onDraw after the first, and it is the divisor in
     * the screen-edge getters.
     */
    private float pixelsPerSecond = 0;
    private long currentTimeInMillisecond;// 当前时间中心点时间，即中间游标所指向的时间
    Paint timebarPaint = new Paint();// 整个时间条画笔对象

    TextPaint keyTickTextPaint = new TextPaint();// 关键刻度文字画图对象

    private final int TICK_TEXT_TO_TICK_MARGIN_IN_DP = 2;// 刻度顶端与刻度文字间距，单位是DP

    private final int VIEW_HEIGHT_IN_DP = 100;// 时间条组件高度，单位是DP
    private final int COLORED_RECORDBAR_HEIGHT_IN_DP = 21;// 时间条中有色录像方滚条高度，单位是DP
    private final int KEY_TICK_TEXT_SIZE_IN_SP = 16;// 时间条中关键刻度的刻度文字所用的字体大小，单位是SP
    private final int BIG_TICK_HEIGHT_IN_DP = 9;
    private final int SMALL_TICK_HEIGHT_IN_DP = 6;
    private final int BIG_TICK_HALF_WIDTH_IN_DP = 2;
    private final int SMALL_TICK_HALF_WIDTH_IN_DP = 1;

    private final int COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN_IN_DP = 5;// 刻度文字下方到时间有色录像条上方的间距，单位是DP

    private final int MIDDLE_CURSOR_BITMAP_SCALED_WIDTH_IN_DP = 13;// 中间游标缩放后的宽度，单位是DP

    private final int BIG_TICK_HALF_WIDTH = DeviceUtil.dip2px(BIG_TICK_HALF_WIDTH_IN_DP);// 时间刻度的宽度一半，单位是像素
    private final int BIG_TICK_HEIGHT = DeviceUtil.dip2px(BIG_TICK_HEIGHT_IN_DP);// 时间刻度的高度，单位是像素

    private final int SMALL_TICK_HALF_WIDTH = DeviceUtil
            .dip2px(SMALL_TICK_HALF_WIDTH_IN_DP);// 中间小刻度的宽度一半，单位是像素
    private final int SMALL_TICK_HEIGHT = DeviceUtil
            .dip2px(SMALL_TICK_HEIGHT_IN_DP);// 中间小刻度的高度，单位是像素

    private final int KEY_TICK_TEXT_SIZE = DeviceUtil
            .dip2px(KEY_TICK_TEXT_SIZE_IN_SP);// 关键刻度字体大小，单位是像素

    private final int TICK_TEXT_TO_TICK_MARGIN = DeviceUtil
            .dip2px(TICK_TEXT_TO_TICK_MARGIN_IN_DP);// 刻度顶端与刻度文字间距，单位是像素

    private final int VIEW_HEIGHT = DeviceUtil
            .dip2px(VIEW_HEIGHT_IN_DP);// 时间条组件高度，单位是像素

    private final int COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN = DeviceUtil
            .dip2px(COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN_IN_DP);// 中间刻度文字下方到时间有色录像条上方的间距

    private final int COLORED_RECORDBAR_HEIGHT = DeviceUtil
            .dip2px(COLORED_RECORDBAR_HEIGHT_IN_DP);// 时间条中有色录像方滚条高度，单位是像素

    private boolean middleCursorVisible = true;// 中间游标是否可见

    /**
     * Zoom levels keyed 0 to 4, from most zoomed in (1.5 h per screen, widest view) to most zoomed
     * out (24 h per screen). scaleTimebarByFactor relies on the view lengths shrinking as the key
     * grows.
     */
    private Map<Integer, TimebarTickCriterion> timebarTickCriterionMap = new ArrayMap<Integer, TimebarTickCriterion>();// 每个时间条标尺扩大级别所对应的标尺参数

    /**
     * Set to the map size each time the levels are rebuilt.
     */
    private int timebarTickCriterionCount = 5;

    /**
     * Chooses the tick spacing, label pattern and standard width; init starts at level 3.
     */
    private int currentTimebarTickCriterionIndex = 2;

    /**
     * While true, the next onDraw applies the current level's standard width and draws nothing;
     * setNotInited(true) makes that happen again.
     */
    private boolean notInited = true;

    /**
     * Set by a button zoom or at the end of a pinch; the next onMeasure that has a scale listener
     * clears it and calls onBarScaleFinish once.
     */
    private boolean justScaledByPressingButton = false;

    private int mode = NONE;// 当前触摸模式
    /**
     * Raw screen coordinates of the last touch. Raw values are needed because the view itself
     * moves under the finger during a drag, so view-relative coordinates would shift by each step.
     */
    float lastX, lastY;
    private List<VideoHourOfDayInfo> mVideoHourOfDayInfoList;
    private static final int NONE = 0;// 默认
    private static final int DRAG = 1;// 拖动
    private static final int ZOOM = 2;// 缩放
    /**
     * onDraw compares these by equality with a segment's type; a value that matches none of them
     * is drawn in whatever color the paint last had.
     */
    private static final int NORMAL_RECORD_TYPE = 1;// 普通录像
    private static final int ALARM_RECORD_TYPE = 2;// 报警录像
    private static final int SMART_TYPE = 128;// 智能录像
    private static final int IO_RECORD_TYPE = 8;// IO录像
    private static final int MOTION_RECORD_TYPE = 0x04;// 移动侦测
    private static final int PIR_RECORD_TYPE = 0x10000;// 红外对射
    private static final int PERSON_RECORD_TYPE = 0x200000;// 人体检测

    public ScalableTimebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ScalableTimebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ScalableTimebarView(Context context) {
        super(context);
        init(null);
    }

    // 时间条最左边对应的时间
    public long getMostLeftTimeInMillisecond() {
        return mostLeftTimeInMillisecond;
    }

    // 时间条最右边对应的时间
    public long getMostRightTimeInMillisecond() {
        return mostRightTimeInMillisecond;
    }

    // 屏幕最左边对应的时间
    public long getScreenLeftTimeInMillisecond() {
        // Half a screen converted to milliseconds at the current scale. With 1080 pixels at 0.025
        // pixels per second that is 540 / 0.025 = 21600 s, so the window runs 6 h either side of
        // the cursor.
        screenLeftTimeInMillisecond = getCurrentTimeInMillisecond()
                - (long) ((screenWidth * 1000.0f / 2) / pixelsPerSecond);
        return screenLeftTimeInMillisecond;
    }

    // 屏幕最右边对应的时间
    public long getScreenRightTimeInMillisecond() {
        // Same half-screen span as the left edge, added instead of subtracted.
        screenRightTimeInMillisecond = getCurrentTimeInMillisecond()
                + (long) ((screenWidth * 1000.0f / 2) / pixelsPerSecond);
        return screenRightTimeInMillisecond;
    }

    /**
     * 初始化时间条长度和当前对应的时间
     *
     * @param mostLeftTimeInMillisecond  最左边时间对应的毫秒数
     * @param mostRightTimeInMillisecond 最右边时间对应的毫秒数
     * @param currentTimeInMillisecond   中间游标所对的时间
     */
    public void initTimebarLengthAndPosition(long mostLeftTimeInMillisecond,
                                             long mostRightTimeInMillisecond, long currentTimeInMillisecond) {
        this.mostLeftTimeInMillisecond = mostLeftTimeInMillisecond;
        this.mostRightTimeInMillisecond = mostRightTimeInMillisecond;
        this.currentTimeInMillisecond = currentTimeInMillisecond;
        // Integer division drops any part second of the range.
        this.WHOLE_TIMEBAR_TOTAL_SECONDS = (mostRightTimeInMillisecond - mostLeftTimeInMillisecond) / 1000;
        // The level view lengths depend on WHOLE_TIMEBAR_TOTAL_SECONDS and screenWidth, so the
        // levels are rebuilt before a width is applied. resetToStandardWidth needs non-null layout
        // params, so the view must already be in a parent when this is called.
        initTimebarTickCriterionMap();
        resetToStandardWidth();
    }


    public int getCurrentTimebarTickCriterionIndex() {
        return currentTimebarTickCriterionIndex;
    }

    public void setCurrentTimebarTickCriterionIndex(
            int currentTimebarTickCriterionIndex) {
        // Changes only which level's ticks and labels are used; the width stays until
        // scaleTimebarByFactor or resetToStandardWidth sets it.
        this.currentTimebarTickCriterionIndex = currentTimebarTickCriterionIndex;
    }

    // 初始化时间条默认范围和标尺级别，时间标尺显示格式为HH:mm
    private void init(AttributeSet attrs) {
        screenWidth = DeviceUtil.getScreenResolution(getContext())[0];
        screenHeight = DeviceUtil.getScreenResolution(getContext())[1];

        // 计算范围：最右边为当前时间，向前共七天，游标位于三小时前
        currentTimeInMillisecond = System.currentTimeMillis() - 3 * 3600 * 1000;
        this.mostRightTimeInMillisecond = currentTimeInMillisecond + 3
                * 3600 * 1000;
        this.mostLeftTimeInMillisecond = mostRightTimeInMillisecond - 7
                * 24 * 3600 * 1000;
        this.WHOLE_TIMEBAR_TOTAL_SECONDS = (mostRightTimeInMillisecond
                - mostLeftTimeInMillisecond) / 1000;

        pixelsPerSecond = (float) (getWidth() - screenWidth)
                / WHOLE_TIMEBAR_TOTAL_SECONDS;
        initTimebarTickCriterionMap();
        // Level 3 (12 h per screen) is the starting zoom; its width is applied on the first draw.
        setCurrentTimebarTickCriterionIndex(3);
        // 初始化关键刻度文字画笔
        keyTickTextPaint.setTextSize(KEY_TICK_TEXT_SIZE);
        keyTickTextPaint.setColor(getContext().getResources().getColor(
                R.color.live_window_mode_bg));

        // Each pinch step passes its own factor to scaleTimebarByFactor, so zoom compounds on the
        // width the view has at that moment.
        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                scaleTimebarByFactor(detector.getScaleFactor(), false);

                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Reuses the button flag, so the end of a pinch also yields one onBarScaleFinish
                // at the next measure.
                justScaledByPressingButton = true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }
        };

        scaleGestureDetector = new ScaleGestureDetector(getContext(),
                onScaleGestureListener);
    }

    /**
     * 按照指定比例对时间条变焦
     */
    public void scaleTimebarByFactor(float factor, boolean pressByButton) {

        // 计算拉伸后的视图宽度，只在超出最大或最小标尺级别时限定宽度
        int viewWidth = (int) ((getWidth() - screenWidth) * factor);
        // The new ruler length is matched against the levels' view lengths. Above level 0 it is
        // capped there, and below level 4 it is raised to level 4. In between, the nearest level
        // (split at midpoints) is chosen and the width is kept as is. With the 1080-pixel,
        // seven-day example the lengths are 120960, 60480, 30240, 15120 and 7560, so 20000 lies
        // between the midpoints 22680 and 11340 and picks level 3. A width exactly equal to level
        // 0's length matches no branch and keeps the previous level.
        if (viewWidth > timebarTickCriterionMap.get(0).getViewLength()) {
            setCurrentTimebarTickCriterionIndex(0);
            viewWidth = timebarTickCriterionMap.get(0).getViewLength();
        } else if (viewWidth < timebarTickCriterionMap.get(0).getViewLength()
                && viewWidth >= getAverageWidthForTwoCriterion(0, 1)) {
            setCurrentTimebarTickCriterionIndex(0);
        } else if (viewWidth < getAverageWidthForTwoCriterion(0, 1)
                && viewWidth >= getAverageWidthForTwoCriterion(1, 2)) {
            setCurrentTimebarTickCriterionIndex(1);
        } else if (viewWidth < getAverageWidthForTwoCriterion(1, 2)
                && viewWidth >= getAverageWidthForTwoCriterion(2, 3)) {
            setCurrentTimebarTickCriterionIndex(2);
        } else if (viewWidth < getAverageWidthForTwoCriterion(2, 3)
                && viewWidth >= getAverageWidthForTwoCriterion(3, 4)) {
            setCurrentTimebarTickCriterionIndex(3);
        } else if (viewWidth < getAverageWidthForTwoCriterion(3, 4)
                && viewWidth >= timebarTickCriterionMap.get(4).getViewLength()) {
            setCurrentTimebarTickCriterionIndex(4);
        } else if (viewWidth < timebarTickCriterionMap.get(4).getViewLength()) {
            viewWidth = timebarTickCriterionMap.get(4).getViewLength();
            setCurrentTimebarTickCriterionIndex(4);
        }

        if (pressByButton) {
            justScaledByPressingButton = true;
        }

        // Setting the width requests a layout, so measureWidth recomputes pixelsPerSecond from it
        // and adds screenWidth; the new scale appears only after that pass.
        ViewGroup.LayoutParams params = ScalableTimebarView.this.getLayoutParams();

        params.width = viewWidth;

        ScalableTimebarView.this.setLayoutParams(params);
    }

    private float getAverageWidthForTwoCriterion(int firstCriterionIndex,
                                                 int secondCriterionIndex) {
        // The two lengths are ints, summed and halved as ints before widening, so an odd sum loses
        // half a pixel.
        return (timebarTickCriterionMap.get(firstCriterionIndex)
                .getViewLength() + timebarTickCriterionMap.get(
                secondCriterionIndex).getViewLength()) / 2;
    }

    // 初始化时间条标尺级别和对应的参数
    private void initTimebarTickCriterionMap() {
        // 一屏一个半小时
        TimebarTickCriterion twoHourTickCriterion = new TimebarTickCriterion();
        // Each level holds the seconds visible per screen and the key tick spacing, which gets
        // labels. It also holds the minor tick spacing, which onDraw uses to find the first tick
        // and to step across the screen, plus the label pattern. Its ruler length is screenWidth *
        // whole seconds / seconds per screen.
        twoHourTickCriterion.setTotalSecondsInOneScreen(3 * 1800);
        twoHourTickCriterion.setKeyTickInSecond(1 * 900);
        twoHourTickCriterion.setMinTickInSecond(6);
        twoHourTickCriterion.setDataPattern("HH:mm");
        twoHourTickCriterion
                .setViewLength((int) (screenWidth
                        * (float) WHOLE_TIMEBAR_TOTAL_SECONDS / (float) twoHourTickCriterion
                        .getTotalSecondsInOneScreen()));

        // 一屏三小时
        TimebarTickCriterion fourHourTickCriterion = new TimebarTickCriterion();
        fourHourTickCriterion.setTotalSecondsInOneScreen(3 * 3600);
        fourHourTickCriterion.setKeyTickInSecond(1 * 1800);
        fourHourTickCriterion.setMinTickInSecond(60);
        fourHourTickCriterion.setDataPattern("HH:mm");
        fourHourTickCriterion
                .setViewLength((int) (screenWidth
                        * (float) WHOLE_TIMEBAR_TOTAL_SECONDS / (float) fourHourTickCriterion
                        .getTotalSecondsInOneScreen()));

        // 一屏六小时
        TimebarTickCriterion eightHourTickCriterion = new TimebarTickCriterion();
        eightHourTickCriterion.setTotalSecondsInOneScreen(6 * 3600);
        eightHourTickCriterion.setKeyTickInSecond(1 * 3600);
        eightHourTickCriterion.setMinTickInSecond(5 * 60);
        eightHourTickCriterion.setDataPattern("HH:mm");
        eightHourTickCriterion
                .setViewLength((int) (screenWidth
                        * (float) WHOLE_TIMEBAR_TOTAL_SECONDS / (float) eightHourTickCriterion
                        .getTotalSecondsInOneScreen()));

        // 一屏十二小时
        TimebarTickCriterion twelveHourTickCriterion = new TimebarTickCriterion();
        twelveHourTickCriterion.setTotalSecondsInOneScreen(12 * 3600);
        twelveHourTickCriterion.setKeyTickInSecond(2 * 3600);
        twelveHourTickCriterion.setMinTickInSecond(30 * 60);
        twelveHourTickCriterion.setDataPattern("HH:mm");
        twelveHourTickCriterion
                .setViewLength((int) (screenWidth
                        * (float) WHOLE_TIMEBAR_TOTAL_SECONDS / (float) twelveHourTickCriterion
                        .getTotalSecondsInOneScreen()));

        // 一屏24小时
        TimebarTickCriterion twentyFourHourTickCriterion = new TimebarTickCriterion();
        twentyFourHourTickCriterion.setTotalSecondsInOneScreen(24 * 3600);
        twentyFourHourTickCriterion.setKeyTickInSecond(4 * 3600);
        twentyFourHourTickCriterion.setMinTickInSecond(2 * 3600);
        twentyFourHourTickCriterion.setDataPattern("HH:mm");
        twentyFourHourTickCriterion
                .setViewLength((int) (screenWidth
                        * (float) WHOLE_TIMEBAR_TOTAL_SECONDS / (float) twentyFourHourTickCriterion
                        .getTotalSecondsInOneScreen()));

        // The keys are the level indices used everywhere; scaleTimebarByFactor reads keys 0 to 4
        // directly.
        timebarTickCriterionMap.put(0, twoHourTickCriterion);
        timebarTickCriterionMap.put(1, fourHourTickCriterion);
        timebarTickCriterionMap.put(2, eightHourTickCriterion);
        timebarTickCriterionMap.put(3, twelveHourTickCriterion);
        timebarTickCriterionMap.put(4, twentyFourHourTickCriterion);

        timebarTickCriterionCount = timebarTickCriterionMap.size();
    }

    private void resetToStandardWidth() {
        setCurrentTimebarTickCriterionIndex(currentTimebarTickCriterionIndex);
        // Sets only the ruler part to the current level's length; measureWidth adds screenWidth on
        // the next measure.
        ViewGroup.LayoutParams params = ScalableTimebarView.this.getLayoutParams();
        params.width = timebarTickCriterionMap.get(currentTimebarTickCriterionIndex)
                .getViewLength();
        ScalableTimebarView.this.setLayoutParams(params);
    }

    // 获取时间条中游标线对应的时间，单位毫秒
    public long getCurrentTimeInMillisecond() {
        return currentTimeInMillisecond;
    }

    // 设置时间条中游标线对应的时间，单位毫秒
    public void setCurrentTimeInMillisecond(long currentTimeInMillisecond) {
        // No clamping to the range. The redraw re-lays out the view so this time lands at screen
        // center.
        this.currentTimeInMillisecond = currentTimeInMillisecond;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureWidth runs here and fires onBarScaled before the finish callback below, so a
        // listener sees the new window first through onBarScaled.
        setMeasuredDimension(measureWidth(widthMeasureSpec), heightMeasureSpec);
        // The flag is cleared only when a scale listener is set; without one it stays true until a
        // listener is added.
        if (justScaledByPressingButton) {
            if (mOnBarScaledListener != null) {
                justScaledByPressingButton = false;
                mOnBarScaledListener.onBarScaleFinish(
                        getScreenLeftTimeInMillisecond(),
                        getScreenRightTimeInMillisecond(),
                        currentTimeInMillisecond);
            }
        }
    }

    private int measureWidth(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = getSuggestedMinimumWidth();
        }

        // With EXACTLY or AT_MOST, the spec size is taken as the ruler length and the view gets
        // screenWidth more. pixelsPerSecond then becomes specSize / whole seconds, for example
        // 15120 / 604800 = 0.025. UNSPECIFIED gives the suggested minimum width and leaves the
        // scale unchanged.
        if (specMode == MeasureSpec.AT_MOST
                || specMode == MeasureSpec.EXACTLY) {
            result = specSize + screenWidth;
            pixelsPerSecond = (float) (specSize)
                    / WHOLE_TIMEBAR_TOTAL_SECONDS;
            // Fires on every measure with a definite spec, not only after a zoom.
            if (mOnBarScaledListener != null) {
                mOnBarScaledListener.onBarScaled(
                        getScreenLeftTimeInMillisecond(),
                        getScreenRightTimeInMillisecond(),
                        currentTimeInMillisecond);
            }
        }

        return result;
    }

    // 根据长整形毫秒数获取刻度对应的文字显示
    private String getTimeStringFromLong(long timeInMillisecond) {
        // Formats in the default time zone, the same zone whose offset places the key ticks, so a
        // tick at local midnight reads 00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                timebarTickCriterionMap.get(currentTimebarTickCriterionIndex)
                        .getDataPattern());
        return simpleDateFormat.format(timeInMillisecond);
    }

    // 设置中间游标是否可见
    public void setMiddleCursorVisible(boolean middleCursorVisible) {
        this.middleCursorVisible = middleCursorVisible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("ScalableTimebarView", "111111111 notInited:" + notInited);
        // Nothing is drawn on this pass. Applying the standard width triggers a new measure, and
        // the next draw uses the real width.
        if (notInited) {
            notInited = false;
            resetToStandardWidth();
            return;
        } else {
            // Recomputed from the laid-out width so that ticks, band and segments agree with the
            // current layout.
            pixelsPerSecond = (float) (getWidth() - screenWidth)
                    / WHOLE_TIMEBAR_TOTAL_SECONDS;
            Calendar ca = Calendar.getInstance();
            // 获得时区相对于GMT的偏移量（毫秒）
            int offsetMinutes = ca.get(Calendar.ZONE_OFFSET);
            // Calendar.ZONE_OFFSET is in milliseconds, so this is the zone offset in seconds.
            // Adding it to UTC seconds makes the divisibility checks below line up with local
            // clock times.
            int offsetSeconds = offsetMinutes / 1000;
            // 取出屏幕左侧对应的秒数并减去一个最小刻度精度,这是为了避免计算出来的刻度正好在屏幕之外，防止丢弃这种刻度
            long screenLeftSeconds = (long) (currentTimeInMillisecond / 1000
                    - screenWidth / pixelsPerSecond / 2.0f - timebarTickCriterionMap
                    .get(currentTimebarTickCriterionIndex)
                    .getMinTickInSecond());
            // The window is widened by one minor tick on each side so a tick just outside the
            // screen still counts.
            long screenRightSeconds = (long) (currentTimeInMillisecond / 1000
                    + screenWidth / pixelsPerSecond / 2.0f + timebarTickCriterionMap
                    .get(currentTimebarTickCriterionIndex)
                    .getMinTickInSecond());

            screenRightSeconds += offsetSeconds;
            screenLeftSeconds += offsetSeconds;
            // 上面根据当前屏幕中心位置对应的时间计算出的秒数可能无法被最小刻度整除，初步计算一个刻度的时间
            long tickSeconds = -1;

            // The range ends are shifted into the same local seconds, so key ticks outside the
            // whole ruler can be skipped.
            long mostLeftSeconds = mostLeftTimeInMillisecond / 1000
                    + offsetSeconds;
            long mostRightSeconds = mostRightTimeInMillisecond / 1000;
            mostRightSeconds += offsetSeconds;

            // Finds the first local time in the padded window that is a multiple of the minor
            // tick, then converts it back to UTC seconds. At level 3 (1800 s) that is the first
            // half-hour boundary left of the screen; if none is found, tickSeconds stays -1.
            for (long i = screenLeftSeconds; i <= screenRightSeconds; i++) {
                if (i % timebarTickCriterionMap
                        .get(currentTimebarTickCriterionIndex)
                        .getMinTickInSecond() == 0) {
                    tickSeconds = i - offsetSeconds;
                    break;
                }
            }
            // 将关键刻度及其文字绘制到画布上
            int numberOfTicks = (int) (screenWidth / pixelsPerSecond / (float) timebarTickCriterionMap
                    .get(currentTimebarTickCriterionIndex)
                    .getMinTickInSecond()) + 2;
            // Minor ticks in one screen plus two. At level 3 a 12 h screen holds 24 half-hour
            // ticks, giving 26, and the loop below visits 27 tick times.
            long resultOfMod = tickSeconds;
            for (int i = 0; i <= numberOfTicks; i++) {
                // 当前刻度对应的秒数（本地时区）
                long currentTickInSeconds = resultOfMod
                        + (timebarTickCriterionMap
                        .get(currentTimebarTickCriterionIndex)
                        .getMinTickInSecond() * i);

                currentTickInSeconds += offsetSeconds;
                // Draws only minor ticks that are multiples of the key tick in local time and lie
                // inside the whole range, each as a bar with its label centered above it. At level
                // 3 (key 7200 s) that is every even local hour; the other minor ticks get no mark.
                if (currentTickInSeconds
                        % timebarTickCriterionMap
                        .get(currentTimebarTickCriterionIndex)
                        .getKeyTickInSecond() == 0
                        && currentTickInSeconds <= mostRightSeconds
                        && currentTickInSeconds >= mostLeftSeconds) {
                    timebarPaint.setColor(getResources().getColor(
                            R.color.live_window_mode_bg));
                    timebarPaint.setStyle(Paint.Style.FILL);
                    // Seconds since the range start, placed with the view mapping: 302400 s at
                    // 0.025 pixels per second sits at 540 + 7560 = 8100.
                    long leftKeyTickTime = currentTickInSeconds
                            - offsetSeconds
                            - mostLeftTimeInMillisecond
                            / 1000;
                    float left = ((screenWidth / 2.0f) + (leftKeyTickTime)
                            * pixelsPerSecond);
                    // The bar's top is where the label's baseline area ends, and it runs down
                    // BIG_TICK_HEIGHT; its bottom is the top edge of the white band drawn next.
                    canvas.drawRect(
                            new RectF(left - BIG_TICK_HALF_WIDTH / 2,
                                    getHeight() - BIG_TICK_HEIGHT
                                            - TICK_TEXT_TO_TICK_MARGIN
                                            - COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN
                                            - COLORED_RECORDBAR_HEIGHT - 60
                                            + TICK_TEXT_TO_TICK_MARGIN,
                                    left + BIG_TICK_HALF_WIDTH / 2,
                                    getHeight()
                                            - BIG_TICK_HEIGHT
                                            - TICK_TEXT_TO_TICK_MARGIN
                                            - COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN
                                            - COLORED_RECORDBAR_HEIGHT - 60
                                            + TICK_TEXT_TO_TICK_MARGIN
                                            + BIG_TICK_HEIGHT), timebarPaint);

                    // The label baseline sits TICK_TEXT_TO_TICK_MARGIN above the bar's top, and
                    // measureText centers it on the bar.
                    String timeStringForKeyTick = getTimeStringFromLong(
                            (currentTickInSeconds - offsetSeconds) * 1000L);
                    // 居中绘制文字
                    canvas.drawText(timeStringForKeyTick,
                            left - keyTickTextPaint.measureText(timeStringForKeyTick) / 2.0f,
                            getHeight() - BIG_TICK_HEIGHT
                                    - TICK_TEXT_TO_TICK_MARGIN
                                    - COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN
                                    - COLORED_RECORDBAR_HEIGHT - 60,
                            keyTickTextPaint);
                }
            }

            // 白色背景条从第一个刻度向左回退20个最小刻度开始
            resultOfMod = resultOfMod + (timebarTickCriterionMap
                    .get(currentTimebarTickCriterionIndex)
                    .getMinTickInSecond() * (-20));

            timebarPaint.setColor(Color.WHITE);
            timebarPaint.setStyle(Paint.Style.FILL);
            // The band starts 20 minor ticks before the first tick and spans a screen plus 40
            // minor ticks, so it reaches past both screen edges. Its top meets the tick bars'
            // bottom and it runs to the view's bottom.
            RectF rect = new RectF((resultOfMod
                    - mostLeftTimeInMillisecond
                    / 1000)
                    * pixelsPerSecond + (screenWidth / 2.0f),
                    getHeight() - BIG_TICK_HEIGHT
                            - TICK_TEXT_TO_TICK_MARGIN
                            - COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN
                            - COLORED_RECORDBAR_HEIGHT - 60
                            + TICK_TEXT_TO_TICK_MARGIN
                            + BIG_TICK_HEIGHT,
                    (resultOfMod
                            - mostLeftTimeInMillisecond
                            / 1000)
                            * pixelsPerSecond
                            + (screenWidth / 2.0f)
                            + screenWidth
                            + (timebarTickCriterionMap
                            .get(currentTimebarTickCriterionIndex)
                            .getMinTickInSecond() * 40 * pixelsPerSecond),
                    getHeight());
            canvas.drawRect(rect, timebarPaint);
            // 绘制录像条有色区域
            if (mVideoHourOfDayInfoList != null && mVideoHourOfDayInfoList.size() > 0) {
                // Band start plus one screen plus 30 minor ticks, in seconds, roughly ten ticks
                // past the right screen edge. It is compared in milliseconds below.
                long mostRightTemp = (long) (resultOfMod + (screenWidth / pixelsPerSecond)
                        + timebarTickCriterionMap
                        .get(currentTimebarTickCriterionIndex)
                        .getMinTickInSecond() * 30);
                timebarPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < mVideoHourOfDayInfoList.size(); i++) {
                    VideoHourOfDayInfo videoHourOfDayInfo = mVideoHourOfDayInfoList.get(i);
                    // Segment times are absolute milliseconds, placed with the same mapping as
                    // the ticks.
                    float left = (pixelsPerSecond
                            * (videoHourOfDayInfo.getStartTimeInMillisecond() - mostLeftTimeInMillisecond) / 1000.0f)
                            + screenWidth / 2.0f;
                    float right = (pixelsPerSecond
                            * (videoHourOfDayInfo.getEndTimeInMillisecond() - mostLeftTimeInMillisecond) / 1000.0f)
                            + screenWidth / 2.0f;
                    // Segments fill the same strip as the white band and are drawn over it;
                    // segments lying left of the screen are still drawn, off screen.
                    RectF visionRect = new RectF(left,
                            getHeight() - BIG_TICK_HEIGHT
                                    - TICK_TEXT_TO_TICK_MARGIN
                                    - COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN
                                    - COLORED_RECORDBAR_HEIGHT - 60
                                    + TICK_TEXT_TO_TICK_MARGIN
                                    + BIG_TICK_HEIGHT,
                            right,
                            getHeight());
                    if (videoHourOfDayInfo.getType() == NORMAL_RECORD_TYPE) {
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_normal));
                    } else if (videoHourOfDayInfo.getType() == ALARM_RECORD_TYPE) {
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_alarm));
                    } else if (videoHourOfDayInfo.getType() == SMART_TYPE) {
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_smart));
                    } else if (videoHourOfDayInfo.getType() == MOTION_RECORD_TYPE) {
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_motion));
                    } else if (videoHourOfDayInfo.getType() == IO_RECORD_TYPE) {
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_io));
                    } else if (videoHourOfDayInfo.getType() == PIR_RECORD_TYPE) {
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_pir));
                    } else if (videoHourOfDayInfo.getType() == PERSON_RECORD_TYPE) {
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_person));
                    }
                    canvas.drawRect(visionRect, timebarPaint);
                    // Drawing stops after the first segment ending at or beyond that bound, so
                    // later entries in the list are not drawn; with time-ordered segments those
                    // all lie off screen.
                    if (videoHourOfDayInfo.getEndTimeInMillisecond() >= mostRightTemp * 1000) {
                        break;
                    }
                }
            }

        }
        // Places the view so the current time lands at screen center, using left = -(whole seconds
        // since range start) * pixelsPerSecond. With 302400 s at 0.025 that is -7560, and view x
        // 8100 then appears at 540. This runs on every draw but the first, so a new cursor time or
        // scale moves the ruler.
        this.layout(
                (int) ((0) - ((currentTimeInMillisecond - mostLeftTimeInMillisecond) / 1000)
                        * pixelsPerSecond),
                getTop(),
                getWidth()
                        - (int) (((currentTimeInMillisecond - mostLeftTimeInMillisecond) / 1000)
                        * pixelsPerSecond), getTop() + getHeight());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event goes to the scale detector first; while a pinch is in progress nothing below
        // runs, so it neither drags nor reports a move.
        scaleGestureDetector.onTouchEvent(event);

        if (scaleGestureDetector.isInProgress()) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:// 手指压下屏幕
                mode = DRAG;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            // 多点触摸
            case MotionEvent.ACTION_POINTER_DOWN:
                // After a second finger, moves do nothing and the up reports no finished drag
                // until the next ACTION_DOWN sets DRAG again.
                mode = ZOOM;

                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM) {

                } else if (mode == DRAG) {

                    int dx = (int) (event.getRawX() - lastX);
                    if (dx == 0) {
                        return true;
                    }
                    // Left above 0 would put a time before the range start at center, and right
                    // below screenWidth one after the range end. Pinning right to screenWidth
                    // gives left = -(width - screenWidth), which maps back to
                    // mostRightTimeInMillisecond.
                    int top = getTop();
                    int left = getLeft() + dx;
                    int right = this.getWidth() + left;
                    // 超过界限
                    if (left >= 0) {
                        left = 0;
                        right = this.getWidth();
                    }
                    if (right < screenWidth) {
                        right = screenWidth;
                        left = right - getWidth();
                    }
                    layout(left, top, right, top + getHeight());
                    invalidate();
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    int dis = getWidth() - screenWidth;
                    // Inverse of the layout in onDraw, done in long arithmetic. With left -7560,
                    // 604800 whole seconds and dis 15120, 7560 * 604800000 / 15120 = 302400000 ms,
                    // 3.5 days after the range start. dis is the ruler length and must not be
                    // zero.
                    currentTimeInMillisecond = mostLeftTimeInMillisecond + (0 - left) * WHOLE_TIMEBAR_TOTAL_SECONDS * 1000 / dis;

                    if (mOnBarMoveListener != null) {
                        mOnBarMoveListener.onBarMove(
                                getScreenLeftTimeInMillisecond(),
                                getScreenRightTimeInMillisecond(),
                                currentTimeInMillisecond);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:

                if (mode == DRAG) {
                    // Recomputed from the final left, so the finish callback matches where the
                    // view actually stopped.
                    int dis = getWidth() - screenWidth;
                    int dx = 0 - getLeft();
                    currentTimeInMillisecond = mostLeftTimeInMillisecond + dx * WHOLE_TIMEBAR_TOTAL_SECONDS * 1000 / dis;
                    if (mOnBarMoveListener != null) {
                        mOnBarMoveListener.OnBarMoveFinish(
                                getScreenLeftTimeInMillisecond(),
                                getScreenRightTimeInMillisecond(),
                                currentTimeInMillisecond);
                    }

                }
                mode = NONE;
                break;
        }
        return true;
    }

    public void setOnBarMoveListener(OnBarMoveListener mOnBarMoveListener) {
        this.mOnBarMoveListener = mOnBarMoveListener;
    }

    public void setOnBarScaledListener(OnBarScaledListener mOnBarScaledListener) {
        this.mOnBarScaledListener = mOnBarScaledListener;
    }

    /**
     * This view passes the screen's left and right edge times from the getters as the first two
     * arguments, then the cursor time.
     */
    public interface OnBarScaledListener {
        void onBarScaled(long mostLeftTimeInMillisecond,
                         long mostRightTimeInMillisecond, long currentTimeInMillisecond);

        /**
         * onBarScaleFinish fires once after a button zoom or a pinch end; onBarScaled fires on
         * every measure.
         */
        void onBarScaleFinish(long mostLeftTimeInMillisecond,
                              long mostRightTimeInMillisecond, long currentTimeInMillisecond);
    }

    /**
     * onBarMove fires for each move step with a nonzero dx; OnBarMoveFinish fires on ACTION_UP of
     * a drag, with the same three values.
     */
    public interface OnBarMoveListener {
        void onBarMove(long mostLeftTimeInMillisecond,
                       long mostRightTimeInMillisecond, long currentTimeInMillisecond);

        void OnBarMoveFinish(long mostLeftTimeInMillisecond,
                             long mostRightTimeInMillisecond, long currentTimeInMillisecond);
    }

    public boolean isJustScaledByPressingButton() {
        return justScaledByPressingButton;
    }

    public void setJustScaledByPressingButton(boolean justScaledByPressingButton) {
        this.justScaledByPressingButton = justScaledByPressingButton;
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return mVideoHourOfDayInfoList;
    }

    /**
     * The list is kept by reference and read on each draw; nothing here redraws, so the caller
     * must invalidate for it to show.
     */
    public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        this.mVideoHourOfDayInfoList = videoHourOfDayInfoList;
    }

    public boolean isNotInited() {
        return notInited;
    }

    /**
     * Setting true makes the next draw reapply the standard width and draw nothing.
     */
    public void setNotInited(boolean notInited) {
        this.notInited = notInited;
    }

    /**
     * NONE, DRAG or ZOOM, as set by the last touch events.
     */
    public int getMode() {
        return mode;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Changes the padding and window formulas at once, but the level view lengths keep the old
     * width until initTimebarLengthAndPosition rebuilds them.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
}
