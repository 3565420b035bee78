/*
 * Terms screen that shows a locale-specific terms page in a WebView and records acceptance.
 * Accepting writes isFirstIn false to the "first_in" preferences that StartupActivity reads, then
 * opens MainActivity through ProcessHandler. Rejecting stops PNotificationService and runs the
 * inherited back handling. Unless the libraries were already released, it then posts DESTROY_INIT,
 * which tears down device and database state and exits the process. A refresh button appears when
 * there is no network or the page fails to load.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;

import java.lang.ref.WeakReference;

public class TermsActivity extends AppBaseActivity {
	private static final String TAG = "TermsActivity";
	private WebView mTermsDescView = null;
	private Handler mHandler = null;
	private ButtonIconText mAcceptBtn;
	private ButtonIconText mRejectBtn;
	private ImageView mRefreshBtn;
	private boolean isClickFresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.terms);

		mHandler = new ProcessHandler(this);
		mTermsDescView = (WebView) findViewById(R.id.termssrc);
		// The progress dialog must exist before any load, because the WebViewClient set in
		// initView shows and dismisses it.
		dialog= new ProgressDialog(TermsActivity.this);
		initView();
		// When offline, loading is skipped and the refresh button is shown instead. loadUrl must
		// follow initView, which sets url.
		if(!isNetworkConnected(TermsActivity.this)) {
			mRefreshBtn.setVisibility(View.VISIBLE);
		} else {
			loadUrl();
		}

	}
	public void initView() {
		mAcceptBtn= (ButtonIconText) findViewById(R.id.bt_accept_terms);
		mAcceptBtn.setBackgroundResource(R.drawable.background_button_terms_text);
		mAcceptBtn.getTextView().setTextColor(Color.WHITE);
		mAcceptBtn.setOnClickListener(termsBtnOnClickListener);

		mRejectBtn = (ButtonIconText)findViewById(R.id.bt_reject_terms);
		mRejectBtn.setBackgroundResource(R.drawable.background_button_terms_text);
		mRejectBtn.getTextView().setTextColor(Color.WHITE);

		mRejectBtn.setOnClickListener(termsBtnOnClickListener);

		mRefreshBtn = (ImageView)findViewById(R.id.refresh_webview);
		mRefreshBtn.setOnClickListener(termsBtnOnClickListener);

		// English is the default. Only an exact match of AppUtil.getLocaleLanguage against one of
		// six locale tags swaps in another page.
		url = "http://terms.example/conditions_en_EN.html";
		String strLocale = AppUtil.getLocaleLanguage();
		if (strLocale.equals("de-DE"))
		{
			url = "http://terms.example/conditions_de_DE.html";
		}
		else if (strLocale.equals("es-ES"))
		{
			url = "http://terms.example/conditions_sp_SP.html";
		}
		else if (strLocale.equals("fr-FR"))
		{
			url = "http://terms.example/conditions_fr_FR.html";
		}
		else if (strLocale.equals("it-IT"))
		{
			url = "http://terms.example/conditions_it_IT.html";
		}
		else if (strLocale.equals("nl-NL"))
		{
			url = "http://terms.example/conditions_nl_NL.html";
		}
		else if (strLocale.equals("pt-PT"))
		{
			url = " http://terms.example/conditions_pt_PT.html";
		}
		// Keeps the progress dialog in step with loading. It is shown when a page starts and
		// dismissed when the page finishes or fails, and a failure also brings back the refresh
		// button.
		mTermsDescView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (dialog.isShowing()){
					dialog.dismiss();
				}
				mTermsDescView.setVisibility(View.VISIBLE);
				isClickFresh = false;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view,errorCode, description, failingUrl);
				if (dialog.isShowing()){
					dialog.dismiss();
				}
				mRefreshBtn.setVisibility(View.VISIBLE);
				isClickFresh = false;

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation inside this WebView.
				mTermsDescView.loadUrl(url);

				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				dialog.show();
			}
		});
	}


	OnClickListener termsBtnOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.bt_accept_terms:
					// commit writes synchronously, so the flag is stored before the next screen
					// opens. StartupActivity reads the same file and key.
					SharedPreferences.Editor editor = getSharedPreferences("first_in", 0).edit();
					editor.putBoolean("isFirstIn", false);
					editor.commit();
					if (mHandler != null) {
						mHandler.sendEmptyMessage(Intents.GOTO_NEXTVIEW);
					}

					break;
				case R.id.bt_reject_terms:
					exitApp();
					break;
				case R.id.refresh_webview:
					// The button stays hidden until the load fails, when the error callback shows
					// it again.
					loadUrl();
					mRefreshBtn.setVisibility(View.GONE);
					isClickFresh = true;

					break;
			default:
				break;
			}
		}
	};
	@Override
	public void onResume() {
		application.addActivity(this);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// Back opens ItemActivity and closes this screen instead of simply returning.
		Intent intent = new Intent();
		intent.setClass(this, ItemActivity.class);
		startActivity(intent);
		finish();
	}
	
	private void exitApp() {
		Intent intent = new Intent(this, PNotificationService.class);
		stopService(intent);
		// super.onBackPressed bypasses this class's override, so rejecting does not open
		// ItemActivity.
		super.onBackPressed();
		// DESTROY_INIT is posted only while Intents.isDeInitLib is false; destoryInit sets it to
		// true.
		if (!Intents.isDeInitLib) {
			mHandler.sendEmptyMessage(Intents.DESTROY_INIT);
		}
	}





	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	private String url;
	public void loadUrl() {
		if(null != mTermsDescView) {

			mTermsDescView.loadUrl(url);
		}

	}
	public boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when there is no active network. Otherwise it
		// returns whether the active network reports itself available.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
	
	static class ProcessHandler extends Handler {

		/**
		 * A weak reference, so queued messages do not keep a finished activity alive.
		 */
		WeakReference<TermsActivity> mWeakReference;

		public ProcessHandler(TermsActivity activity) {
			mWeakReference = new WeakReference<TermsActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final TermsActivity activity = mWeakReference.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
				case Intents.GOTO_NEXTVIEW:
				// Both the tablet and the phone case open MainActivity and then finish this
				// screen.
				Intent intent = new Intent(activity, MainActivity.class);
					
					if (!AppUtil.isTable){
						intent.setClass(activity, MainActivity.class);
					}
					activity.startActivity(intent);
					activity.finish();
					break;
				case Intents.DESTROY_INIT:
					 activity.destoryInit();
					break;
				default:
					break;
			}
		}
	}
	
	public void destoryInit() {
		// Calls deInitP2P, destroys the DBhelper instance, calls SCDevice.destroyAll and deletes
		// all devices from DevicesManager, in that order. It then flags the library as
		// de-initialized and ends the process with System.exit(0).
		SCDevice.getInstance().deInitP2P();
		DBhelper.getInstance(this).destroy();
		SCDevice.getInstance().destroyAll();
		DevicesManager.getInstance(this).deleteAllDevices();
		Intents.isDeInitLib = true;
		Intents.isInitLib = false;
		
		onStop();
		onDestroy();
		System.exit(0);
	}

	ProgressDialog dialog;

}
