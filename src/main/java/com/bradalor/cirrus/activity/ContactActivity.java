/*
 * Shows the feedback/contact screen, which has only a title bar whose back button closes it. The
 * activity registers itself with the application on each resume and unregisters when destroyed.
 */
package com.bradalor.cirrus.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;

/**
 * 意见反馈功能界面
 */
public class ContactActivity  extends AppBaseActivity {
	private static final String TAG = "ContactActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		//去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_layout);

		mHead = (HeadLayout) findViewById(R.id.contact_head);
		mHead.setTitle(R.string.undo, R.string.title_contact, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactActivity.this.finish();
			}
		});

	}

	@Override
	protected void onResume() {
		// Added on every resume but removed only in onDestroy, so the application's list is
		// expected to tolerate repeated adds.
		application.addActivity(this);
		initBroadcastReceiver();
		super.onResume();
	}

	@Override
	protected void onDestroy() {

		application.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

}
