/*
 * Shows the forgot-password entry screen. It has two buttons, one opening the reset-password
 * screen and one opening the find-email screen, plus a text link that closes this screen. onCreate
 * creates a ProcessHandler that holds the activity weakly and passes it to the CloudServiceManager
 * from getInstance, then wires the views. The handler acts only on ACTION_REG_USER_SHOWTOAST,
 * showing a toast for the string resource id carried in arg1. The back key and the link both go
 * through gotoLogin, which simply finishes the activity.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cloudservice.CloudServiceManager;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.util.AppUtil;

import java.lang.ref.WeakReference;

/**
 * 
 * 忘记密码入口界面
 *
 */
public class UserForgetPwdActivity extends AppBaseActivity {
	private static final String TAG = "UserForgetPwdActivity";
	private ProcessHandler mHandler;
	private CloudServiceManager mCloudServiceManager;
	
	/**重置密码按钮*/
	private Button mGotoResetPwdBtn;
	/**找回邮箱按钮*/
	private Button mGotoFindEmailBtn;
	/**返回登陆按钮*/
	private TextView mGobackLoginBtn;
	/**所有忘记密码页面所有按钮的共有点击处理事件*/
	View.OnClickListener forgetPwdAllBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Both buttons share this listener, so the clicked view's id selects which screen
			// class the intent targets.
			switch (v.getId()) {
			case R.id.forgetpwd_goto_resetpwd:
				intent.setClass(UserForgetPwdActivity.this, UserResetPwdActivity.class);
				break;
			case R.id.forgetpwd_goto_findemail:
				intent.setClass(UserForgetPwdActivity.this, UserFindEmailActivity.class);
				break;
			}
			startActivity(intent);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android rejects the
		// window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_forgetpassword);
		// The handler is created before initManagers because initManagers hands it to the cloud
		// service manager; reversing the order would register a null handler.
		mHandler = new ProcessHandler(this);
		initAcitivityOrientation();
		initManagers();
		initView();
	}
	
	/**
	 * 初始化界面方向
	 */
	private void initAcitivityOrientation(){
		// Only when AppUtil.isTable is true is the screen locked to landscape; otherwise the
		// orientation is left as declared elsewhere.
		if (AppUtil.isTable) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * 初始化各种管理器
	 */
	private void initManagers() {
		// The null check means the manager is fetched once, but setHandler below still runs every
		// time initManagers is called.
		if (mCloudServiceManager == null) {
			mCloudServiceManager = CloudServiceManager.getInstance(this);
		}
		mCloudServiceManager.setHandler(mHandler);// 设置handler
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		// 重置密码按钮
		mGotoResetPwdBtn = (Button) findViewById(R.id.forgetpwd_goto_resetpwd);
		mGotoResetPwdBtn.setOnClickListener(forgetPwdAllBtnListener);

		//找回邮箱按钮
		mGotoFindEmailBtn = (Button) findViewById(R.id.forgetpwd_goto_findemail);
		mGotoFindEmailBtn.setOnClickListener(forgetPwdAllBtnListener);

		//返回登陆
		mGobackLoginBtn = (TextView) findViewById(R.id.forgetpwd_goback_login);
		mGobackLoginBtn.setText(getClickText());
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, so the
		// link would do nothing.
		mGobackLoginBtn.setMovementMethod(LinkMovementMethod.getInstance());
		// A transparent highlight hides the background colour Android normally draws over a tapped
		// link.
		mGobackLoginBtn.setHighlightColor(getResources().getColor(R.color.transparent));
	}

	/**
	 * 生成返回登陆提示文本，开头可点击部分带颜色并跳转至登陆
	 */
	private SpannableString getClickText(){
		CharSequence noteText = getText(R.string.findpwd_gotoginnote);
		CharSequence clickText = getText(R.string.findpwd_canclick_gotoginnote);
		// Both spans cover characters 0 to len-1 of the note text, so the clickable string must
		// match the start of the note. For example, a 5-character clickText colours and links the
		// first 5 characters. A clickText longer than the note makes setSpan throw.
		int len = clickText.length();
		SpannableString sp = new SpannableString(noteText);
		ClickableSpan cs = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				//跳转至登陆
				gotoLogin();
			}
		};
		sp.setSpan(cs, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.button_background_color)), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	/**
	 * The activity is added to the application's activity list on every resume and removed only in
	 * onDestroy.
	 */
	@Override
	protected void onResume() {
		//将当前activity添加到管理器
		application.addActivity(this);
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		//从activity管理器中移除此类
		application.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * finish() returns to whatever screen is below in the task; no login activity is started here.
	 */
	public void gotoLogin(){
		finish();
	}
	@Override
	public void onBackPressed() {
		// The back key is routed through gotoLogin so it behaves the same as the text link.
		gotoLogin();
	}
	
	/**
	 * 消息处理
	 */
	static class ProcessHandler extends Handler {
		/**
		 * A weak reference stops queued messages from keeping a destroyed activity in memory.
		 */
		WeakReference<UserForgetPwdActivity> mWeakReference;
		public ProcessHandler(UserForgetPwdActivity activity) {
			mWeakReference = new WeakReference<UserForgetPwdActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			UserForgetPwdActivity activity = mWeakReference.get();
			// If the activity has already been collected, the message is dropped.
			if (activity == null) {
				return;
			}
			switch (msg.what) {
				case Intents.ACTION_REG_USER_SHOWTOAST:{
					activity.showToast(msg.arg1);
					break;
				}
			}
		}
	}
}
