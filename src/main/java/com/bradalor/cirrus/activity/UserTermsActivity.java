/*
 * Shows the terms of use from an HTML file bundled with the app in a WebView, with a back button
 * that acts like the system back key. onCreate must look up the WebView and run initView before
 * loadUrl, because initView sets the url field that loadUrl passes to the WebView.
 */
package com.bradalor.cirrus.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.util.AppUtil;

public class UserTermsActivity extends AppBaseActivity  {
	private static final String TAG = "UserTermsActivity";
	private String url;
	private Button mBackBtn;
	private WebView mTermsContentWb = null;
	/**
	 * back按钮监听器
	 */
	View.OnClickListener backBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The button goes through onBackPressed so it behaves exactly like the system back
			// key.
			onBackPressed();
		}
	};
	/**
	 * Activity 被创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_terms);
		mTermsContentWb = (WebView) findViewById(R.id.userterms_content_wb);
		initAcitivityOrientation();
		initView();
		loadUrl();
	}
	
	/**
	 * 初始化界面方向
	 */
	private void initAcitivityOrientation(){
		if (AppUtil.isTable) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
	
	/**
	 * 初始化视图控件
	 */
	public void initView() {
		mBackBtn = (Button) findViewById(R.id.userterms_back_btn);
		mBackBtn.setOnClickListener(backBtnListener);
		
		url = "file:///android_asset/TermsOfUse.htm";//条款html文件的地址
	}
	
	/**
	 * Activity 恢复的时候调用
	 */
	@Override
	public void onResume() {
		//在管理器中添加当前activity
		application.addActivity(this);
		super.onResume();
	}
	
	/**
	 * Activity  被销毁时调用
	 */
	@Override
	public void onDestroy() {
		//在管理器中删除此类
		application.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * 展示给用户的条款
	 */
	public void loadUrl () {
		// Without a WebView in the layout, nothing is loaded and no error is raised.
		if(mTermsContentWb != null) {
			mTermsContentWb.loadUrl(url);
		}
	}

}
