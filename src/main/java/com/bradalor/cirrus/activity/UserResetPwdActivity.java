/*
 * Asks for an email address and requests a password-reset mail through CloudServiceManager on a
 * background AsyncTask. Validation errors are not toasted directly. Instead the click listener
 * posts ACTION_REG_USER_SHOWTOAST messages to its own ProcessHandler, the same handler given to
 * the manager. That handler also receives ACTION_RETURN_RESETPASSWORD_RES, so both input errors
 * and the server result are shown from handleMessage. A non-cancellable wait dialog is shown
 * before the task starts and dismissed when the result message is handled.
 */
package com.bradalor.cirrus.activity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cloudservice.CloudServiceManager;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.ToastUtil;

import java.lang.ref.WeakReference;

public class UserResetPwdActivity extends AppBaseActivity {
	private static final String TAG = "UserResetPwdActivity";
	/**
	 * Result codes for this screen: success is 0, unlike registration. These are matched against
	 * the "result" bundle key.
	 */
	private final int SENDEMAIL_SUCCUSS = 0;
	private final int SENDEMAIL_FAL = 1;
	private final int SPERATION_FREQUENT = 2;
	private final int EMAIL_NOT_EXIST= 3;
	private final int EMAIL_NOT_ACTIVE = 4;
	

	private ProcessHandler mHandler;
	private CloudServiceManager mCloudServiceManager;
	/**重置密码按钮*/
	private Button mResetPwdBtn;
	/**输入邮箱编辑框*/
	private EditText mEmailEditText;
	private String mEmail;
	
	/**重置按钮单击处理事件*/
	View.OnClickListener resetPwdBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mEmail = mEmailEditText.getText().toString().trim();
			if ("".equals(mEmail)) {
				// If the handler does not exist yet, the error is skipped silently, but the method
				// still returns without sending a request.
				if (mHandler != null) {
					// obtainMessage places the string resource id in arg1, where handleMessage
					// reads it to show the toast.
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_REG_USER_SHOWTOAST,
									R.string.user_email_not_null, 0));
				}
				return;
			}
			if (!AppUtil.isEmail(mEmail)) {
				if (mHandler != null) {
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_REG_USER_SHOWTOAST,
									R.string.user_email_incorrect, 0));
				}
				return;
			}
			// Both email checks have passed; only now are the dialog shown and the request
			// started.
			waitDialog.show();
			//使用异步任务，将重置密码请求放到其它线程执行
			ConnServerTask conn = new ConnServerTask();
			conn.execute();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_resetpassword);
		mHandler = new ProcessHandler(this);
		initAcitivityOrientation();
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
	 * 初始化各种管理器
	 */
	private void initManagers() {
		if (mCloudServiceManager == null) {
			mCloudServiceManager = CloudServiceManager.getInstance(this);
		}
		// This handler receives both this screen's own toast messages and the reset result, so it
		// must be set before any click.
		mCloudServiceManager.setHandler(mHandler);// 设置handler
	}
	
	/**
	 * 初始化view
	 */
	private void initView() {
		mResetPwdBtn = (Button) findViewById(R.id.resetpwd_retsetpwd_btn);
		mResetPwdBtn.setOnClickListener(resetPwdBtnListener);
		
		mEmailEditText = (EditText) findViewById(R.id.resetpwd_inputemail_et);
		
		waitDialog.setMsgText(0);
		// The dialog cannot be cancelled by the user, so it goes away only when the result message
		// arrives.
		waitDialog.setCancelable(false);
	}
	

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
	 * 对重置密码请求结果处理
	 * @param msg
	 */
	private void handleResetPwdRes(Message msg){
		Bundle bundle = msg.getData();
		// A missing "result" key gives -1, which goes to the default branch; it never reads as 0,
		// which means success.
		int code = bundle.getInt("result", -1);
		
		switch (code) {
		case SENDEMAIL_SUCCUSS:
			// A successful send only shows a toast; the screen stays open, unlike registration
			// success.
			showToast(R.string.resetpwd_sentmail_success);
			
			break;
		case SENDEMAIL_FAL:
			showToast(R.string.resetpwd_sentmail_failure);
			
			break;
		case SPERATION_FREQUENT:
			showToast(R.string.resetpwd_operation_frequent);
			break;
		case EMAIL_NOT_EXIST:
			showToast(R.string.resetpwd_email_notexist);
			break;
		case EMAIL_NOT_ACTIVE:
			// The not-active case uses ToastUtil with a short duration instead of the base
			// showToast.
			ToastUtil.showToast(this, R.string.resetpwd_email_notactive,Toast.LENGTH_SHORT);
			break;
		default:
			showToast(R.string.resetpwd_request_failure);
			break;
		}
	}
	/**
	 * 消息处理
	 */
	static class ProcessHandler extends Handler {
		WeakReference<UserResetPwdActivity> mWeakReference;
		public ProcessHandler(UserResetPwdActivity activity) {
			mWeakReference = new WeakReference<UserResetPwdActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			UserResetPwdActivity activity = mWeakReference.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
				case Intents.ACTION_REG_USER_SHOWTOAST:{
					// arg1 holds the string resource id that the click listener placed there.
					activity.showToast(msg.arg1);
					break;
				}
				case Intents.ACTION_RETURN_RESETPASSWORD_RES:{
					activity.handleResetPwdRes(msg);
					// The dialog is dismissed whatever the result code, after the toast is shown.
					activity.waitDialog.dismiss();
					break;
				}
			}
		}
	}
	private class ConnServerTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
			// mEmail was written on the UI thread before execute(), so the task sends the value
			// that passed validation.
			mCloudServiceManager.resetPwd(mEmail);
			return null;
		}
		
	}
}
