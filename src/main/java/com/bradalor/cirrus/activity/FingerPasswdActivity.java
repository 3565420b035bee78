/*
 * Asks for a fingerprint before letting the user continue, and sends them to the password screen
 * FingerUpdatePasswdActivity when no fingerprint is enrolled or when they choose to. onCreate
 * reads the extras and the isFromStartActivity flag, marks isFirstIn false in the first_in
 * preferences, then initView either shows the FingerPrintDialog or forwards at once.
 * Authentication runs with a fresh static CancellationSignal; success opens MainActivity only for
 * start-screen launches, and failure reveals the password button. The extras bundle is passed on
 * to the next screen, and the dialog buttons and the success callback do nothing when there are no
 * extras.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;
import android.view.Window;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.camera.CameraManager;
import com.dallatia.camviewplus.local.FingerPrintDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;

public class FingerPasswdActivity extends AppBaseActivity {
	private static final String TAG = "FingerPasswdActivity";
	private int mWidth;
	private int mHeight;
	private int mFormat;
	private Bundle data;
	private FingerPrintDialog dialog;
	private Camera mCamera;
	private CameraManager mCameraManager;
	/**
	 * Public and static, so the signal is reachable without an instance; each initView call
	 * replaces it.
	 */
	public static CancellationSignal cancellationSignal;
	/**
	 * Decides whether a successful scan opens MainActivity or just finishes back to the caller.
	 */
	private boolean isFromStart = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fingercomfirmpasswd);

		// Built before initView, which writes into the dialog's text views and buttons.
		if(dialog == null) { dialog = new FingerPrintDialog(this); }

		Intent intent = getIntent();
		if (intent != null) {
			data = intent.getExtras();
			if (data != null) {
				isFromStart = data.getBoolean("isFromStartActivity", false);
			}
			// Written whenever an intent is present, with or without extras; commit saves it
			// synchronously.
			SharedPreferences sharedPreferences = getSharedPreferences("first_in", MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("isFirstIn", false);
			editor.commit();
		}
		initHeadListener();
		initView();

		application.addActivity(this);
	}

	/**
	 * 初始化UI
	 */
	private void initView() {
		dialog.messageText.setText(R.string.title_touch_message);
		dialog.messageText1.setText(getResources().getString(R.string.msg_biometrics_login));
		// Cancelling goes to the password screen carrying the same extras.
		dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (data != null) {
					Intent intent = new Intent();
					intent.putExtras(data);
					intent.setClass(FingerPasswdActivity.this, FingerUpdatePasswdActivity.class);
					startActivity(intent);
					dialog.dismiss();
					finish();
				}
			}
		});

		FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(this);

		// 判断是否录入过指纹
		if (managerCompat.hasEnrolledFingerprints()) {
			dialog.show();
		} else {
			// 未录入指纹则直接跳转到密码页面
			Intent intent = new Intent();
			if (data != null) {
				intent.putExtras(data);
			}
			intent.setClass(this, FingerUpdatePasswdActivity.class);
			startActivity(intent);
			finish();
		}
		cancellationSignal = new CancellationSignal();
		// No crypto object is passed, so success only confirms an enrolled finger.
		managerCompat.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
			@Override
			public void onAuthenticationError(int errMsgId, CharSequence errString) {
				super.onAuthenticationError(errMsgId, errString);
			}

			@Override
			public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
				super.onAuthenticationHelp(helpMsgId, helpString);
			}

			@Override
			public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
				super.onAuthenticationSucceeded(result);

				// Without extras the dialog stays open and nothing happens on success.
				if (data != null) {
					dialog.dismiss();
					Intent intent = new Intent();
					intent.putExtras(data);
					if (isFromStart) {
						intent.setClass(FingerPasswdActivity.this, MainActivity.class);
						startActivity(intent);
					}
					finish();
				}
			}

			@Override
			public void onAuthenticationFailed() {
				super.onAuthenticationFailed();
				// 识别失败，建议重新登陆
				dialog.passwordLoginBtn.setVisibility(View.VISIBLE);
				dialog.dividerLine.setVisibility(View.VISIBLE);
				dialog.messageText.setText(getResources().getString(R.string.msg_try_again));
				dialog.show();
				dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (data != null) {
							dialog.dismiss();
							Intent intent = new Intent();
							intent.putExtras(data);
							intent.setClass(FingerPasswdActivity.this, FingerUpdatePasswdActivity.class);
							startActivity(intent);
							finish();
						}
					}
				});
				dialog.passwordLoginBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (data != null) {
							dialog.dismiss();
							Intent intent = new Intent();
							intent.putExtras(data);
							intent.setClass(FingerPasswdActivity.this, FingerUpdatePasswdActivity.class);
							startActivity(intent);
							finish();
						}
					}
				});
			}
		}, null);
	}

	/**
	 * 初始化标题栏
	 */
	private void initHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.change_password_head);
		mHead.setTitle(R.string.undo, R.string.title_finger_password,0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button finishes without opening the password screen.
				finish();
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onResume() {
		// Runs on every resume, with TAG as the argument.
		sendFireBaseMessage(TAG);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the addActivity call in onCreate.
		application.removeActivity(this);
		super.onDestroy();
	}
}
