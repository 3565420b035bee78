/*
 * A horizontal scroll view for a time bar that passes its scroll offset to a TimeBarUtil as the
 * start time and redraws a ShowTimeProgressBar. Its touch listener records where a single-finger
 * gesture went down and up. On release it posts a delayed check to ProcessHandler, which compares
 * the scroll position over time and reports reaching an end to the play handler. The
 * three-argument init(...) supplies these collaborators, and scroll changes update nothing until a
 * TimeBarUtil is set.
 */
package com.bradalor.cirrus.timebar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.bradalor.cirrus.customwidget.Intents;

import java.lang.ref.WeakReference;

public class TimeBarHorizontalScrollView extends HorizontalScrollView {

    private static final String TAG = "TimeBarHorizontalScrollView";
    /**
     * While true, onScrollChanged leaves the start time and progress bar untouched; touch events,
     * sendOverScrolledEvent and setRefresh change it.
     */
    private boolean isRefresh = false;
    /**
     * Static, so every instance shares it: the scroll X read at the previous position check.
     */
    private static int lastX;
    /**
     * Static down and up X of the latest gesture; the handler compares them so that a release with
     * no finger movement is not reported as reaching an end.
     */
    public static float syncDownX;
    public static float syncUpX;
    private Handler localHandler;
    /**
     * True between DOWN and UP; the handler only schedules another check while this is false.
     */
    private boolean isOnTouchDown = false;

    private ShowTimeProgressBar mShowTimeProgressBar;
    private Handler mPlayHandler;
    private TimeBarUtil mTimeBarUtil;

    public TimeBarHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionevent) {
                int pointerCount = motionevent.getPointerCount();
                // With two or more pointers no position state is recorded; POINTER_UP returns
                // true, so the event is consumed here.
                if (pointerCount >= 2) {
                    //多点触控不处理
                    switch (motionevent.getActionMasked()) {
                        case MotionEvent.ACTION_POINTER_UP:
                            //多点触控不处理
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            mScale = 1.0f;
                            return false;
                    }

                    return false;
                }

                if (motionevent.getAction() == MotionEvent.ACTION_UP) {
                    isOnTouchDown = false;
                    syncUpX = motionevent.getX();

                    // 松手后延时检查滚动位置
                    if (localHandler != null) {
                        // The 10 ms delay lets the final scroll settle before the first position
                        // check.
                        Message msg = localHandler.obtainMessage(Intents.ACTION_TIMEBAR_TOUCHEVENT);
                        msg.obj = view;
                        localHandler.sendMessageDelayed(msg, 10);
                    }
                    mScale = 1.0f;
                } else if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
                    syncDownX = motionevent.getX();
                    isRefresh = false;
                    isOnTouchDown = true;
                } else {
                    // Every other single-pointer action, such as each MOVE, sends message 1002.
                    if (mPlayHandler != null) {
                        mPlayHandler.sendEmptyMessage(1002);
                    }
                    isRefresh = false;
                }
                // Returning false lets HorizontalScrollView handle the event itself, so normal
                // scrolling and flinging still work.
                return false;
            }
        });
        localHandler = new ProcessHandler(this);
    }

    static class ProcessHandler extends Handler {
        /**
         * A weak reference keeps pending delayed messages from holding the view; messages are
         * dropped once it is collected.
         */
        WeakReference<TimeBarHorizontalScrollView> mWeakReference;

        public ProcessHandler(TimeBarHorizontalScrollView timebar) {
            mWeakReference = new WeakReference<>(timebar);
        }

        @Override
        public void handleMessage(Message msg) {
            TimeBarHorizontalScrollView timebar = mWeakReference.get();
            if (timebar == null) {
                return;
            }
            switch (msg.what) {
                case Intents.ACTION_TIMEBAR_TOUCHEVENT://主动在UP事件后去消费onTouchEvent事件
                    View view = (View) msg.obj;
                    // Example: down at 100, up at 40, and getScrollX() equal to lastX means the
                    // view stopped although the finger moved, which is taken as reaching an end.
                    if (lastX == view.getScrollX()
                            && (syncUpX - syncDownX) != 0) {
                        //松手后，如果还在同一个位置，则表示其实已经滑到头了
                        timebar.sendOverScrolledEvent();
                    } else {
                        // Otherwise the current position is stored and checked again in 800 ms,
                        // until two reads match or a new touch begins.
                        lastX = view.getScrollX();
                        if (timebar.localHandler != null
                                && !timebar.isOnTouchDown) {//多加一个判判断依据是保证松手后且是第一次UP消息的进来
                            Message msgDelay = obtainMessage(Intents.ACTION_TIMEBAR_TOUCHEVENT);
                            msgDelay.obj = view;
                            sendMessageDelayed(msgDelay, 800);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 到头或到尾时发消息
     */
    private void sendOverScrolledEvent() {
        if (mPlayHandler != null) {
            mPlayHandler.sendEmptyMessage(1001);
        }
        // Clears the flag so later scrolls update the start time again.
        isRefresh = false;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        // x is the pixel scroll offset handed to setStartCalendar; the progress bar is then
        // redrawn to match.
        if (!isRefresh && null != mTimeBarUtil) {
            mTimeBarUtil.setStartCalendar(x);

            mShowTimeProgressBar.invalidate();
        }
    }

    /**
     * Call this before scrolling is expected to move the time bar; it supplies the progress view,
     * the play handler and the time calculator.
     */
    public void init(ShowTimeProgressBar mProgressView, Handler palyHandler,
                     TimeBarUtil timeBarUtil) {
        mShowTimeProgressBar = mProgressView;
        mPlayHandler = palyHandler;
        mTimeBarUtil = timeBarUtil;
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
    }

    public static final int FIF_MIN_TYPE = 0x00, HALF_HOUR_TYPE = 0x01,
            ONE_HOUR_TYPE = 0x02, TWO_HOUR_TYPE = 0x03, FOUR_HOUR_TYPE = 0x04;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setmTimeBarUtil(TimeBarUtil timeBar) {
        this.mTimeBarUtil = timeBar;
    }

    private int mType = -1;

    /**
     * Reset to 1.0 on every UP; getScale returns it.
     */
    private float mScale = 1.0f;

    public float getScale() {
        return mScale;
    }
}
