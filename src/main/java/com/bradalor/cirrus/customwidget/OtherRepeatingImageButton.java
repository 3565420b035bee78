/*
 * Image button that draws a thin outline, drawn on top of its normal content, in the PTZ line
 * color.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bradalor.cirrus.R;

public class OtherRepeatingImageButton extends RepeatingImageButton {
	
	private static final  String TAG = "OtherRepeatingImageButton";

	private int					mLayoutWidth;
	
	private int					mLayoutHeight;
	
	private Paint paint = new Paint();

	public OtherRepeatingImageButton(Context context) {
		super(context);
	}

	public OtherRepeatingImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setFocusable(true);
		setLongClickable(true);

		// Only this constructor sets the stroke style, width and antialiasing. The other
		// constructors draw with a default Paint.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
	}

	public OtherRepeatingImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void onDraw(Canvas Canvas) {
		super.onDraw(Canvas);

		mLayoutWidth = getMeasuredWidth();
		mLayoutHeight = getMeasuredHeight();

		// Before layout, the measured size is 0, so nothing is drawn.
		if (mLayoutWidth <= 0 || mLayoutHeight <= 0) {
			return;
		}
		paint.setColor(getResources().getColor(R.color.ptz_btn_line_color));

		// The rectangle runs from y=2 to height-2 at x=0 and width-1. For a 100x40 button, the
		// vertical lines span y 2 to 38.
		Canvas.drawLine(0, 2, 0, mLayoutHeight - 2, paint);
		Canvas.drawLine(mLayoutWidth - 1, 2, mLayoutWidth - 1, mLayoutHeight - 2, paint);
		Canvas.drawLine(0, 2, mLayoutWidth - 1, 2, paint);
		Canvas.drawLine(0, mLayoutHeight - 2, mLayoutWidth - 1, mLayoutHeight - 2, paint);
	}

}
