/*
 * Hosts the inflated channel selection layout in a PopupWindow sized to half the screen width and
 * the full screen height, shown at the top-left of the parent's window. The window neither takes
 * focus nor responds to outside touches.
 */
package com.bradalor.cirrus.customwidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bradalor.cirrus.R;

public class ChannelSelPopupWindow {
	private static String TAG = "ChannelSelPopupWindow";
	private final Context mContext;
	private ChannelSelLayout mChannelSelLayout;
	private Handler mHandler;
	private PopupWindow popupWindow;
	private View view;

	private Handler mLocalHandler;

	public ChannelSelPopupWindow(Context context,Handler handler) {

		mHandler = handler;

		mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.channel_sel_layout, null);
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		int w = outMetrics.widthPixels;
		int h = outMetrics.heightPixels;
		popupWindow = new PopupWindow(view, w/2,h);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	public void showWindow(View parent,int titleID) {
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
	}

	public void dismiss() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Reports false when no window exists rather than throwing.
	 */
	public boolean isShowing(){
		if(popupWindow!=null){
			return popupWindow.isShowing();
		}
		return false;
	}
}
