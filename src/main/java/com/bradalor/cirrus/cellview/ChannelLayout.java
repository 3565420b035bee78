/*
 * Hosts a ChannelView that fills the frame and turns touches into cell selection. Down and move
 * events record the cell under the finger, and up toggles whichever cell was last recorded, so a
 * drag toggles only the cell where it ends. A GestureDetector sees the same events and reports
 * single taps to the optional OnDayClickListener. Only the three-argument constructor creates the
 * view; the attribute constructor leaves it null, and touches are then swallowed without effect.
 */
package com.bradalor.cirrus.cellview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ChannelLayout extends FrameLayout implements GestureDetector.OnGestureListener {
    private final static String TAG = "ChannelLayout";
    private OnDayClickListener dayClickListener;
    private ChannelView mainView;
    private GestureDetector gestureDetector;
    /**
     * typ becomes the row count and day the column count of the grid. Only this constructor
     * creates mainView.
     */
    public ChannelLayout(Context context,int typ,int day){
        this(context,null);
        mainView = new ChannelView(context,typ,day);
        FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(lp);
        addView(mainView);
    }
    public ChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(this);
    }

    public void setDayClickListener(OnDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    public ChannelView getMainView() {
        return mainView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed before the null check, so tap callbacks still fire even when no view exists.
        gestureDetector.onTouchEvent(event);
        if (mainView == null) {
            return true;
        }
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
        // Returning true for every event keeps the later move and up events of a gesture arriving
        // here.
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
        // Runs from inside gestureDetector.onTouchEvent, which comes first in onTouchEvent, so on
        // a tap the listener fires before the cell is toggled; it gets no cell or position.
        if (dayClickListener!=null){
            dayClickListener.onDayClick();
        }
        return true;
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
