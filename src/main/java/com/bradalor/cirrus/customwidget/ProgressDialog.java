/*
 * Modal progress dialog with an optional message line that the user cannot dismiss by back press
 * or by touching outside. The window is sized to wrap its content.
 */
package com.bradalor.cirrus.customwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradalor.cirrus.R;

public class ProgressDialog extends Dialog{
	
	private WindowManager.LayoutParams params = null; 
	
	private TextView mShowMsgTextView;

	/**
	 * The context must be an Activity, because it is cast to one; any other context throws a
	 * ClassCastException.
	 */
	public ProgressDialog(Context context) {
		super(context, R.style.updatepasswdDialog);
		
		setContentView(R.layout.progress_dialog);
		mShowMsgTextView = (TextView)findViewById(R.id.showmsg);
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		params = getWindow().getAttributes();
		((Activity) context).getWindowManager().getDefaultDisplay();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT; 
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
	}
	
	public void show() {
		super.show();
	}
	
	/**
	 * A resource id of 0 hides the message view; any other id is set as its text.
	 */
	public void setMsgText(int resid) {
		if (resid == 0) {
			mShowMsgTextView.setVisibility(View.GONE);
		}else {
			mShowMsgTextView.setText(resid);
		}
	}
	
	
}
