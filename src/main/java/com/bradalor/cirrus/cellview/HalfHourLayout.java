/*
 * Wraps a HalfHourView that it always creates itself, hands it the labels 0 to 24 and relays
 * touches to it: down and move pass the point to its getCellAtPoint, and up calls its
 * onTouchCellRefresh. A GestureDetector fed the same events reports single taps to the optional
 * OnDayClickListener. isCover separately checks whether the layout is fully shown on screen.
 */
package com.bradalor.cirrus.cellview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HalfHourLayout extends FrameLayout implements GestureDetector.OnGestureListener{
    private OnDayClickListener dayClickListener;

    private HalfHourView mainView;
    private GestureDetector gestureDetector;

    public HalfHourLayout(Context context) {
        this(context,null);
    }

    public HalfHourLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> mHalfHours = new ArrayList<>();
        int currentLoop = 0;
        // Adds before testing, so the loop stops after adding 24 and the list holds 25 labels, "0"
        // through "24".
        while (true){
            mHalfHours.add(String.valueOf(currentLoop));
            if (currentLoop == 24){
                break;
            }
            currentLoop += 1;
        }
        mainView = new HalfHourView(context,null);
        mainView.setWeekTitle(mHalfHours);
        FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(lp);
        addView(mainView);
        gestureDetector = new GestureDetector(this);
    }

    public void setDayClickListener(OnDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    public HalfHourView getMainView() {
        return mainView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs first, so on a tap the listener fires before the up event reaches the view.
        gestureDetector.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //Down
                mainView.getCellAtPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mainView.getCellAtPoint(x,y);
                break;
            case MotionEvent.ACTION_UP:
                //UP
                mainView.onTouchCellRefresh();
                break;
        }
        postInvalidate();
        // Consuming every event keeps the rest of each gesture arriving here.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (dayClickListener!=null){
            dayClickListener.onDayClick();
        }
        return true;
    }

    public void checkScrollToRight() {
        int scrollSize = 0;
        scrollSize = mainView.getWidth();

    }
    /**
     * The view is cover or not
     * @return Boolean
     */
    protected boolean isCover() {
        // Reports covered when nothing is visible, or when the visible rectangle is smaller than
        // the measured size in either direction; e.g. measured 300x200 but visible 300x150 gives
        // true. Otherwise visible is true by the last line and the result is false.
        Rect rect = new Rect();
        boolean visible = this.getGlobalVisibleRect(rect);
        if (!visible) {
            return true;
        }
        int measureWidth = this.getMeasuredWidth();
        int measureHeight = this.getMeasuredHeight();
        if (rect.width() < measureWidth || rect.height() < measureHeight) {
            return true;
        }
        return !visible;
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public interface OnDayClickListener{
        public void onDayClick();
    }
}
