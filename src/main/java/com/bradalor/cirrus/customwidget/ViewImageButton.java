package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Paints a text label over the button image.
 */
public class ViewImageButton extends ImageButton {

	private String text = "";
	Paint p = new Paint();
	private int color;

	public ViewImageButton(Context context) {
		super(context);

	}

	public ViewImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		p.setTextAlign(Paint.Align.CENTER);
		p.setColor(Color.WHITE);
		p.setTextSize(24);
		p.setStyle(Paint.Style.FILL);
		// Text is centred 5px left of the middle, baseline 3px below it. A 100x60 button gives
		// x=45, y=33. Because super.onDraw runs first, the text is drawn over the image.
		canvas.drawText(text, getWidth() / 2 - 5, getHeight() / 2 + 3, p);
	}
}
