/*
 * Hosts an HourView that fills the layout and routes touches to it: down and move pick the cell
 * under the finger, and up toggles it. A GestureDetector sees every event first and reports a
 * single tap to the optional OnDayClickListener.
 */
package com.bradalor.cirrus.cellview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HourLayout extends FrameLayout implements GestureDetector.OnGestureListener {

	private HourView mainView;
	private GestureDetector gestureDetector;

	public interface OnDayClickListener{
		public void onDayClick();
	}
	private OnDayClickListener dayClickListener;
	public HourLayout(Context context) {
		this(context, null);
	}

	public HourLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Hour labels "1" to "24" for the title strip.
		List<String> strings = new ArrayList<String>();
		for (int i= 1; i <= 24; i++) {
			strings.add(String.valueOf(i));
		}
		mainView = new HourView(context, null);
		mainView.setWeekTitle(strings);
		mainView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mainView);
		// The layout is its own gesture listener; only onSingleTapUp acts.
		gestureDetector = new GestureDetector(this);
	}

	public void setDayClickListener(OnDayClickListener dayClickListener) {
		this.dayClickListener = dayClickListener;
	}
	public HourView getMainView() {
		return mainView;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector runs before the switch, so on a tap the listener's onDayClick fires before
		// onTouchCellRefresh toggles the cell. Only the cell under the finger when it lifts is
		// toggled; cells passed during a drag are not.
		gestureDetector.onTouchEvent(event);
		int x = (int) event.getX(), y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mainView.getCellAtPoint(x, y);
			break;
		case MotionEvent.ACTION_UP: {
			mainView.onTouchCellRefresh();
		}
			break;
		case MotionEvent.ACTION_MOVE:
			mainView.getCellAtPoint(x, y);
			break;
		}
		postInvalidate();
		// Returning true keeps the rest of the gesture, through the up event, coming to this
		// layout.
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false does not stop the detector, because onTouchEvent feeds it every event
		// directly and ignores its result.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if(dayClickListener!=null){
        	dayClickListener.onDayClick();
        }
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return false;
	}

}
