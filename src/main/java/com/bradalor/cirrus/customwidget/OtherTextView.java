/*
 * Text view drawn with white 1-pixel lines on its left, right and bottom edges, leaving the top
 * open. It is built from the inflated two-argument constructor, which also sets white text.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bradalor.cirrus.R;

public class OtherTextView extends TextView {

	private static final String	TAG = "OtherTextView";

	private int					mLayoutWidth;

	private int					mLayoutHeight;

	private Paint				paint = new Paint();

	public OtherTextView(Context context) {
		super(context);
	}

	public OtherTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		super.setTextColor( context.getResources().getColor(R.color.white));

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
	}

	public OtherTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	private RectF	rectF							= new RectF();

	@Override
	protected void onDraw(Canvas Canvas) {
		super.onDraw(Canvas);

		mLayoutWidth = getMeasuredWidth();
		mLayoutHeight = getMeasuredHeight();

		// Measured size is 0 before layout, so the border is skipped.
		if (mLayoutWidth <= 0 || mLayoutHeight <= 0) {
			return;
		}
		paint.setColor(getResources().getColor(R.color.white));
		// The lines sit on the last pixel row and column (width-1, height-1) so they fall inside
		// the view's bounds.
		Canvas.drawLine(0, 0, 0, mLayoutHeight - 1, paint);
		Canvas.drawLine(mLayoutWidth - 1, 0, mLayoutWidth - 1, mLayoutHeight - 1, paint);
	
		Canvas.drawLine(0, mLayoutHeight - 1, mLayoutWidth - 1, mLayoutHeight - 1, paint);
	}

}
