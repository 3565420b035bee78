/*
 * Handles sign-up: the user enters email, name fields and a password. Email and password are
 * validated on the UI thread, then registration runs on a background AsyncTask through
 * CloudServiceManager. The outcome comes back as an ACTION_RETURN_REGISTER_RES message to
 * ProcessHandler, which is the handler passed to the manager in initManagers. The handler turns
 * the bundle's "result" code into a toast, finishes the screen on success, and dismisses the wait
 * dialog that was shown before the task started. mEmail and mPassword are shared state: the UI
 * thread writes them and the background task reads them.
 */
package com.bradalor.cirrus.activity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cloudservice.CloudServiceManager;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 
 * 用户注册
 *
 */
public class UserRegisterActivity extends AppBaseActivity {
	private static final String TAG = "UserRegisterActivity";

	/**
	 * The password length limit is inclusive on both ends: 6 to 32 characters, counted after
	 * trimming.
	 */
	private static final int MAX_PWD_LEN = 32;
	private static final int MIN_PWD_LEN = 6;
	
	/**
	 * These are the values of the "result" bundle key; success is 200, not 0, and any value not
	 * listed here falls to the generic failure toast.
	 */
	private static final int SEND_EMAIL_SUCCESS = 200;
	private static final int SEND_EMAIL_FAL     = 1;
	private static final int SEND_EMAIL_EXIST	= 2;
	private static final int EMAIL_NOT_ACTIVE	= 3;

	private ProcessHandler mHandler;
	private CloudServiceManager mCloudServiceManager;

	/** 注册按钮 */
	private Button mRegButton;
	/** 邮箱 */
	private EditText mUserEmailEditText;
	/** 名 */
	private EditText mUserFirstNameEditText;
	/** 姓 */
	private EditText mUserLastNameEditText;
	/** 密码 */
	private EditText mUserPasswordEditText;
	 /** 是否显示密码*/
	private CheckBox mShowPasswordCheckBox;
	
	
	private String mEmail;
	private String mPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reg_user_layout);
		mHandler = new ProcessHandler(this);
		initAcitivityOrientation();
		initHeadListener();
		initManagers();
		initView();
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
	 * 这个页面 title中的回退按钮
	 */
	private void initHeadListener() {
		// The title bar's undo button closes this screen without registering.
		mHead = (HeadLayout) findViewById(R.id.reg_head);
		mHead.setTitle(R.string.undo,R.string.login_goto_signup, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		// 将当前activity添加到管理器
		application.addActivity(this);
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// 在管理器中删除此类
		application.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 初始化各种管理器
	 */
	private void initManagers() {
		if (mCloudServiceManager == null) {
			mCloudServiceManager = CloudServiceManager.getInstance(this);
		}
		mCloudServiceManager.setHandler(mHandler);// 设置handler
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		// 用户邮箱
		mUserEmailEditText = (EditText) findViewById(R.id.user_email_text);
		// 用户名
		mUserFirstNameEditText = (EditText) findViewById(R.id.user_fname_text);
		// 用户姓
		mUserLastNameEditText = (EditText) findViewById(R.id.user_lname_text);
		// 用户密码
		mUserPasswordEditText = (EditText) findViewById(R.id.user_password_text);
		// The email and password fields share one watcher, so a change in either field recomputes
		// the register button state.
		mUserEmailEditText.addTextChangedListener(addTextChangedListener);
		mUserPasswordEditText.addTextChangedListener(addTextChangedListener);
		// 注册按钮设置监听事件
		mRegButton = (Button) findViewById(R.id.user_register_btn);
		mRegButton.setOnClickListener(registerBtnListener);
		//设置是否显示密码
		mShowPasswordCheckBox = (CheckBox) findViewById(R.id.show_password_checkbox);
		mShowPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					mUserPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  
				}else{  
					mUserPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());  
				}
			}
		});
		
		waitDialog.setMsgText(0);
		// The wait dialog cannot be cancelled by the user, so during a request it closes only when
		// the handler gets the result message.
		waitDialog.setCancelable(false);
	}
	
	// 给输入框添加文本改变监听事件
	TextWatcher addTextChangedListener = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			// Both fields are re-read no matter which one changed. The button is greyed and
			// disabled when either trimmed value is empty, so input made only of spaces keeps it
			// disabled.
			mEmail = mUserEmailEditText.getText().toString().trim();
			mPassword = mUserPasswordEditText.getText().toString().trim();
			if ("".equals(mEmail) || "".equals(mPassword)) {
				mRegButton.setBackgroundColor(getResources().getColor(R.color.listview_divider_line));
				mRegButton.setEnabled(false);
			} else {
				mRegButton.setBackgroundColor(getResources().getColor(R.color.lightblue));
				mRegButton.setEnabled(true);
			}
		}
	};

	// 注册按钮的监听事件
	View.OnClickListener registerBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Checks run in this order: email empty, email format, password empty, length, then
			// character status. The first failure shows a toast and returns, so the dialog and
			// task start only when every check passes.
			mEmail = mUserEmailEditText.getText().toString().trim();
			if ("".equals(mEmail)) {
				showToast(R.string.user_email_not_null);
				return;
			}
			if (!AppUtil.isEmail(mEmail)) {
				showToast(R.string.user_email_incorrect);
				return;
			}
			mPassword = mUserPasswordEditText.getText().toString().trim();
			if ("".equals(mPassword)) {
				showToast(R.string.user_password_not_null);
				return;
			}
			// Example: "abc12" has length 5, which is below 6, so the toast shows the limit text
			// followed by " 6-32" and registration does not start.
			if(mPassword.length() < MIN_PWD_LEN 
					|| mPassword.length() > MAX_PWD_LEN){
				StringBuffer lengthlimit = new StringBuffer().append(getString(R.string.user_password_length_limit))
						.append(" ").append(MIN_PWD_LEN).append("-").append(MAX_PWD_LEN);
				showToast(lengthlimit.toString());
				return;
			}
			// Only a status of exactly 2 from AppUtil.cheackStrStatus is accepted; any other value
			// rejects the password.
			if (AppUtil.cheackStrStatus(mPassword) != 2) {
				showToast(R.string.user_password_incorrect);
				return;
			}
			// The dialog is shown before the task starts and stays up until
			// ACTION_RETURN_REGISTER_RES is handled.
			waitDialog.show();
			//注册使用异步任务
			ConnServerTask conn = new ConnServerTask();
			// Each click makes a new task because an AsyncTask instance can be executed only once.
			conn.execute();
		}
	};
	
	/**
	 * The task returns null and has no onPostExecute; the result reaches the UI only through the
	 * handler registered with the manager.
	 */
	private class ConnServerTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
			mCloudServiceManager.registerAccout(mEmail, mPassword);
			return null;
		}
		
	}

	
	/***
	 *  处理注册请求返回的结果
	 *  
     * @param msg
     */
    private void  handleRegisterRes(Message msg){
    	Bundle bundle = msg.getData();
    	// A bundle without "result" yields -1, which goes to the default failure branch.
    	int code = bundle.getInt("result", -1);// 注册结果
    	
    	switch (code) {
		case SEND_EMAIL_SUCCESS:
			// On success the toast is shown through ToastUtil with a short duration instead of the
			// base showToast, and then the screen finishes.
			ToastUtil.showToast(this, R.string.register_registration_success, Toast.LENGTH_SHORT);
			gotoLogin();
			break;
		case SEND_EMAIL_FAL:
			showToast(R.string.register_endemail_failure);
			break;
		case SEND_EMAIL_EXIST:
			showToast(R.string.register_email_exists);
			break;
		case EMAIL_NOT_ACTIVE:
			showToast(R.string.register_email_notactive);
			break;
		default:
			showToast(R.string.register_registration_failure);
			break;
		}
    }

	private void gotoLogin() {
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 消息处理
	 */
	static class ProcessHandler extends Handler {
		WeakReference<UserRegisterActivity> mWeakReference;
		public ProcessHandler(UserRegisterActivity activity) {
			mWeakReference = new WeakReference<UserRegisterActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			UserRegisterActivity activity = mWeakReference.get();
			if (activity == null) {
				return;
			}
			// Placing default first does not change matching; only ACTION_RETURN_REGISTER_RES has
			// any effect.
			switch (msg.what) {
				default:
					break;
				case Intents.ACTION_RETURN_REGISTER_RES:{
					activity.handleRegisterRes(msg);
					// The dialog is dismissed after the result is handled, including the success
					// case where handleRegisterRes has already called finish().
					activity.waitDialog.dismiss();
					break;
				}
			}
		}
	}
}
