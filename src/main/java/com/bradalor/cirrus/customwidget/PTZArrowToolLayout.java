/*
 * Compound view that fills itself with the live_ptzarrow layout. The layout is inflated with
 * attach set to true, so its views become direct children of this RelativeLayout.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bradalor.cirrus.R;

public class PTZArrowToolLayout extends RelativeLayout{

	public PTZArrowToolLayout(Context context) {
		this(context, null);
	}

	public PTZArrowToolLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.live_ptzarrow, this, true);
	}

}
