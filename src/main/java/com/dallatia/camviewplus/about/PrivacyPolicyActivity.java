/*
 * Shows the privacy policy in a web view and records whether the user agrees or disagrees with it.
 * onCreate reads the intent flags first, then sets up the toolbar, view model and web view, and
 * only then calls initUrl. initUrl fetches the policy links; on completion one link is picked by
 * locale language and loaded, and the page client drives the progress dialog and the no-internet
 * layout. Agree and disagree either return a result to the caller or store the choice; disagreeing
 * also turns off device push, deletes local media and repository data, and closes all activities.
 */
package com.dallatia.camviewplus.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.deviceedit.request.BradalorPrivacyInfo;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.pushUtil.PushHelper;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.BradalorPrivacyPolicyHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrivacyPolicyActivity extends BaseWebActivity implements View.OnClickListener {
	private static final String TAG = "PrivacyPolicyActivity";
	/**
	 * Read once from the intent extras in onHandleIntent; each defaults to false when the extra is
	 * absent.
	 */
	private boolean isFromUserPlanActivity, isShowAgreeLayout, isFromMainActivity;
	/**
	 * Set by onReceivedError and cleared at the end of every onPageFinished, so one failed load
	 * cannot hide the no-internet layout on that same load.
	 */
	boolean receivedWebError = false;
	/**
	 * The unwrapped policy link last chosen; onPageFinished compares the finished page against it.
	 */
	private String url;
	private PrivacyPolicyBinding mDataBinding;
	private PrivacyPolicyViewModel mViewModel;
	private Disposable mDisposeable;
	private BradalorPrivacyInfo mBradalorPrivacyInfo;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
		onHandleIntent();
		setUpToolBar();
		initViewModel();
		initWebView();
		initUrl();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// mDisposeable holds whichever subscription started last (the policy fetch or the disagree
		// cleanup), so destroying cancels only that one.
		if (mDisposeable != null) mDisposeable.dispose();
	}

	@Override protected long setDialogShowDelay() {
		return 20000;
	}

	/**
	 * Starts from the default link and switches only for French or Spanish. A language string such
	 * as "fr" takes the FR link, while any language matching none of the three keeps the default.
	 * Nothing is loaded while no policy info has been received.
	 */
	private void startBradalorPrivacyLoad() {
		if (mBradalorPrivacyInfo != null) {
			String language = AppUtil.getLocaleLanguage();
			url = mBradalorPrivacyInfo.getPrivacyPolicyLink();
			if (language.contains("en")) url = mBradalorPrivacyInfo.getPrivacyPolicyLink();
			else if (language.contains("fr")) url = mBradalorPrivacyInfo.getPrivacyPolicyLinkFR();
			else if (language.contains("es")) url = mBradalorPrivacyInfo.getPrivacyPolicyLinkES();
			startLoad(url);
		}
	}

	/**
	 * The subscription handle is kept for onDestroy; onNext only caches the info, and the page
	 * load waits for onComplete. On error the dialog is dismissed and the no-internet layout is
	 * shown, so onRefresh can call this again.
	 */
	private void initUrl() {
		showProgressDialog();
		BradalorPrivacyPolicyHelper.INSTANCE.loadPrivacyInfo(new Observer<BradalorPrivacyInfo>() {
			@Override public void onSubscribe(Disposable d) {
				mDisposeable = d;
			}

			@Override public void onNext(BradalorPrivacyInfo info) {
				mBradalorPrivacyInfo = info;
			}

			@Override public void onError(Throwable e) {
				dismissProgressDialog();
				mViewModel.obserNoInternetVisiblity.set(View.VISIBLE);
			}

			@Override public void onComplete() {
				startBradalorPrivacyLoad();
			}
		});
	}

	/**
	 * Must run after onHandleIntent, because it reads isShowAgreeLayout, and before initUrl, whose
	 * error path writes to mViewModel.
	 */
	private void initViewModel() {
		mViewModel = new PrivacyPolicyViewModel(this.getApplicationContext());
		mViewModel.obserAgreeVisiblity.set(isShowAgreeLayout ? View.VISIBLE : View.GONE);
		mDataBinding.setViewModel(mViewModel);
	}

	private void onHandleIntent() {
		Intent intent = getIntent();
		isShowAgreeLayout = intent.getBooleanExtra("isShowAgreeLayout", false);
		isFromUserPlanActivity = intent.getBooleanExtra("isFromUserPlanActivity", false);
		isFromMainActivity = intent.getBooleanExtra("isFromMainActivity", false);
	}

	/**
	 * Network state is checked once here; onRefresh repeats the same choice of cache mode before
	 * it reloads.
	 */
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" }) private void initWebView() {

		if (AppUtil.isNetworkAvailable(this)) {
			//有网络情况下，根据cache-control来决定是否从网络上取数据
			mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			//没有网络情况下，只读取缓存数据
			mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
		}
		WebSettings settings = mDataBinding.privacyWebview.getSettings();

		settings.setJavaScriptEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			settings.setLoadsImagesAutomatically(true);

		} else {
			settings.setLoadsImagesAutomatically(false);
		}

		mDataBinding.privacyWebview.setWebViewClient(client);
	}

	private void startLoad(String mUrl) {
		// A link ending in ".pdf" is appended as the url parameter of an embedded document-viewer
		// page, so "a/p.pdf" loads the viewer with url=a/p.pdf. An empty or null link is passed on
		// unchanged.
		String url = !TextUtils.isEmpty(mUrl) && mUrl.endsWith(".pdf") ? "http://drive.google.com/viewerng/viewer?embedded=true&url=" + mUrl : mUrl; // 加载PDF
		mDataBinding.privacyWebview.loadUrl(url);
	}

	private WebViewClient client = new WebViewClient() {
		@Override public void onPageStarted(WebView view, String p, Bitmap favicon) {
			showProgressDialog();
		}

		@Override public void onPageFinished(WebView view, String p) {
			// The no-internet layout is hidden only when this load raised no error and the
			// finished page is the chosen link itself.
			if (!receivedWebError && url.equals(p)) mViewModel.obserNoInternetVisiblity.set(View.GONE);
			dismissProgressDialog();
			receivedWebError = false;
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			dismissProgressDialog();
			receivedWebError = true;
			RSLog.d(TAG, "load web error" + errorCode);
			mViewModel.obserNoInternetVisiblity.set(View.VISIBLE);
		}
	};

	private void setUpToolBar() {
		setSupportActionBar(mDataBinding.privacyInclude.toolbar);
		// The default title is hidden because changeToolbar writes the title into the toolbar's
		// own text view.
		ActionBar actionBar = getSupportActionBar();//自定义标题
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		// When opened from the main screen the menu icon is an exit icon and closes every
		// activity; otherwise it is a back icon that finishes only this screen.
		if (isFromMainActivity)
			changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE), R.drawable.exit, 0);
		else
			changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE), R.drawable.ic_back, 0);
	}

	/**
	 * 改变默认的标题
	 * @param title
	 */
	private void changeToolbar(String title, int menuIcon, int nextIcon) {
		mDataBinding.privacyInclude.tvTitle.setText(title);
		// An icon id of 0 or less hides the view; a positive id shows it and routes its clicks to
		// onClick.
		if (menuIcon > 0) {
			mDataBinding.privacyInclude.ivTitleMenu.setImageDrawable(getResources().getDrawable(menuIcon));
			mDataBinding.privacyInclude.ivTitleMenu.setVisibility(View.VISIBLE);
			mDataBinding.privacyInclude.ivTitleMenu.setOnClickListener(this);
		} else {
			mDataBinding.privacyInclude.ivTitleMenu.setVisibility(View.GONE);
		}
		if (nextIcon > 0) {
			mDataBinding.privacyInclude.ivTitleNext.setImageDrawable(getResources().getDrawable(nextIcon));
			mDataBinding.privacyInclude.ivTitleNext.setVisibility(View.VISIBLE);
			mDataBinding.privacyInclude.ivTitleNext.setOnClickListener(this);
		} else {
			mDataBinding.privacyInclude.ivTitleNext.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the title menu icon is handled here; the next icon is hidden because setUpToolBar
	 * passes 0 for it.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_title_menu:
				if (isFromMainActivity) {
					ActivityUtils.finishAllActivities();
				} else {
					super.finish();
				}
				break;
		}
	}

	/**
	 * When the caller is the user plan screen, this only returns RESULT_CANCELED. Otherwise push
	 * is switched off for each device that has it on, and local data is then cleared off the main
	 * thread. The choice is stored as not agreed and every activity is closed whether the cleanup
	 * completes or fails.
	 */
	public void onDisAgree(View view) {
		if (isFromUserPlanActivity) {
			setResult(Activity.RESULT_CANCELED);
			super.finish();
		} else {
			showProgressDialog();
			List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
			for (RSDevice device : deviceList) {
				if (device != null && device.getModel().getPushOn() == 1) {
					PushHelper.openPush(this.getApplicationContext(), device, false);
				}
			}
			Observable.create(new ObservableOnSubscribe<String>() {
				@Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
					FileUtils.delete(AppUtil.videoPath);
					FileUtils.delete(AppUtil.imagesPath);
					FileUtils.delete(AppUtil.imageWirelessPath);
					FileUtils.delete(AppUtil.faceIntelligencePath);
					if (!emitter.isDisposed()) {
						// This empty item is what triggers flatMap; without it, the device, group
						// and alarm deletion would never run.
						emitter.onNext("");
						emitter.onComplete();
					}
				}
			}).delay(1000, TimeUnit.MILLISECONDS).flatMap(new Function<String, ObservableSource<String>>() {
				@Override public ObservableSource<String> apply(String s) throws Exception {
					return Observable.create(new ObservableOnSubscribe<String>() {
						@Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
							DeviceRepostiory.INSTANCE.deleteAllDevice();
							GroupRepostiory.INSTANCE.deletedAllGroup();
							AlarmInfoRepostiory.INSTANCE.deleteAll();
							if (!emitter.isDisposed()) {
								// The inner observable completes without emitting, so the outer
								// onNext is never called.
								emitter.onComplete();
							}
						}
					});
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
				@Override public void onSubscribe(Disposable d) {
					// This replaces the policy-fetch handle, so onDestroy cancels only this
					// cleanup.
					mDisposeable = d;
				}

				@Override public void onNext(String value) {
				}

				@Override public void onError(Throwable e) {
					dismissProgressDialog();
					BradalorPrivacyPolicyActivity.setAgreePrivacy(getApplicationContext(), false);
					ActivityUtils.finishAllActivities();
				}

				@Override public void onComplete() {
					dismissProgressDialog();
					BradalorPrivacyPolicyActivity.setAgreePrivacy(getApplicationContext(), false);
					ActivityUtils.finishAllActivities();
				}
			});
		}
	}

	/**
	 * A user plan caller gets RESULT_OK; any other caller has the agreement stored before this
	 * screen finishes.
	 */
	public void onAgree(View view) {
		if (isFromUserPlanActivity) {
			setResult(Activity.RESULT_OK);
			super.finish();
		} else {
			BradalorPrivacyPolicyActivity.setAgreePrivacy(getApplicationContext(), true);
			super.finish();
		}
	}

	/**
	 * Hides the no-internet layout, picks the cache mode again for the current network state, then
	 * reloads the current page, or fetches the policy info again if none was received.
	 */
	public void onRefresh(View view) {
		mViewModel.obserNoInternetVisiblity.set(View.GONE);
		if (AppUtil.isNetworkAvailable(this)) {
			mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
		}
		if (mBradalorPrivacyInfo == null) initUrl();
		else mDataBinding.privacyWebview.reload();
	}

	@Override public int getLayoutResId() {
		return R.layout.activity_privacy_policy;
	}
}
