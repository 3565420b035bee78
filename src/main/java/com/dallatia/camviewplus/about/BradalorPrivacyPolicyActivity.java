/*
 * Shows the privacy policy in a WebView and records whether the user agrees, in a shared
 * preference under the key "agreePrivacy". onCreate builds the toolbar and web view, then fetches
 * a BradalorPrivacyInfo through BradalorPrivacyPolicyHelper; when the fetch completes, the consent
 * text goes into the view model and a link chosen by language is loaded. Agreeing either sets the
 * flag or, when opened from the user plan screen, only returns RESULT_OK. A change to the view
 * model's obserReadPrivacy can open a withdrawal dialog; confirming it turns off device push,
 * deletes local media and repository data on an io thread, clears the flag and closes every
 * activity.
 */
package com.dallatia.camviewplus.about;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifeWebActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.databinding.ViewPrivacyDialogBinding;
import com.dallatia.camviewplus.deviceedit.request.BradalorPrivacyInfo;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.pushUtil.PushHelper;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.BradalorPrivacyPolicyHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BradalorPrivacyPolicyActivity extends BaseLifeWebActivity<BradalorPrivacyPolicyBinding, BradalorPrivacyPolicyViewModel> implements View.OnClickListener {
    private static final String TAG = "BradalorPrivacyPolicyActivity";
    /**
     * When true, agree and decline only report a result to the caller and finish, without touching
     * the stored flag or local data.
     */
    private boolean isFromUserPlanActivity;
    private boolean isFromMainActivity;
    /**
     * Holds whichever subscription was stored last: first the privacy info fetch, later the
     * withdrawal chain.
     */
    private Disposable mDisposeable;
    private String url;
    /**
     * Stays null until the fetch calls onNext; the link loading, the consent text and onRefresh's
     * choice between fetching and reloading all check it.
     */
    private BradalorPrivacyInfo mBradalorPrivacyInfo;
    CustomDialog dialog;
    ViewPrivacyDialogBinding dialogBinding;

    /**
     * Runs on any change to obserReadPrivacy, but opens the withdrawal dialog only when the flag
     * has become false while consent is already stored.
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (!mViewModel.obserReadPrivacy.get() && BradalorPrivacyPolicyActivity.isAgreePrivacy(getApplicationContext())) {
                showPrivacyDialog();
            }
        }
    };

    /**
     * Reads the stored consent; with no stored value it returns false, so a fresh install counts
     * as not agreed.
     */
    public static boolean isAgreePrivacy(Context context) {
        return SharePreferenceUtil.getBoolean(context.getApplicationContext(), "agreePrivacy", false);
    }

    public static void setAgreePrivacy(Context context, boolean isAgree) {
        SharePreferenceUtil.setBoolean(context.getApplicationContext(), "agreePrivacy", isAgree);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bradalor_privacy_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        setUpToolBar();
        initView();
        initWebView();
        initUrl();
        addOnPropertyChangedCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeOnPropertyChangedCallback();
        // This field also holds the withdrawal chain's subscription. Only the most recently stored
        // subscription is disposed.
        if (mDisposeable != null) {
            mDisposeable.dispose();
        }
    }

    private void addOnPropertyChangedCallback() {
        mViewModel.obserReadPrivacy.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    private void removeOnPropertyChangedCallback() {
        mViewModel.obserReadPrivacy.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void onBackPressed() {
        // Before consent is stored, Back closes every activity rather than returning to the
        // previous screen.
        if (isAgreePrivacy(getApplicationContext())) {
            super.onBackPressed();
        } else {
            ActivityUtils.finishAllActivities();
        }
    }

    /**
     * The English link is the default, so any language other than fr or es keeps it; contains()
     * means a language string such as "fr" picks the French link. Nothing loads while the info is
     * null.
     */
    private void startBradalorPrivacyLoad() {
        if (mBradalorPrivacyInfo != null) {
            String localLanguage = AppUtil.getLocaleLanguage();
            url = mBradalorPrivacyInfo.getPrivacyPolicyLink();
            if (localLanguage.contains("en")) {
                url = mBradalorPrivacyInfo.getPrivacyPolicyLink();
            } else if (localLanguage.contains("fr")) {
                url = mBradalorPrivacyInfo.getPrivacyPolicyLinkFR();
            } else if (localLanguage.contains("es")) {
                url = mBradalorPrivacyInfo.getPrivacyPolicyLinkES();
            }
            startLoad(url);
        }

    }

    private void setPrivacyPolicyConsent() {
        if (mBradalorPrivacyInfo != null) {
            mViewModel.obserPrivacyPolicyConsent.set(mBradalorPrivacyInfo.getPrivacyPolicyConsent());
        }
    }

    /**
     * The progress dialog shown here is dismissed in onError, or, on success, by the web client
     * once the page finishes. onNext only stores the info; consent text and page load wait for
     * onComplete. A failure shows the no-internet panel instead.
     */
    private void initUrl() {
        showProgressDialog();
        BradalorPrivacyPolicyHelper.INSTANCE.loadPrivacyInfo(new Observer<BradalorPrivacyInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposeable = d;
            }

            @Override
            public void onNext(BradalorPrivacyInfo bradalorPrivacyInfo) {
                mBradalorPrivacyInfo = bradalorPrivacyInfo;
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                mViewModel.obserNoInternetVisiblity.set(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                setPrivacyPolicyConsent();
                startBradalorPrivacyLoad();
            }
        });
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected BradalorPrivacyPolicyViewModel creatViewModel() {
        return new BradalorPrivacyPolicyViewModel(getApplicationContext());
    }

    @Override
    protected void handleIntent() {
        isFromUserPlanActivity = getIntent().getBooleanExtra("isFromUserPlanActivity", false);
        isFromMainActivity = getIntent().getBooleanExtra("isFromMainActivity", false);
    }

    private void initView() {
    }

    /**
     * With no network the cache mode becomes LOAD_CACHE_ELSE_NETWORK, so a page loaded earlier can
     * still be shown offline.
     */
    private void initWebView() {
        setWebView(mDataBinding.privacyWebview);
        if (AppUtil.isNetworkAvailable(this)) {
            mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        WebSettings settings = mDataBinding.privacyWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            //Allow HTTPS pages to load HTTP images and media
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Images load automatically from KitKat on; on older versions automatic image loading is
        // turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        mDataBinding.privacyWebview.setWebViewClient(client);
    }

    private void startLoad(String url) {
        if (!TextUtils.isEmpty(url) && url.endsWith(".pdf")) {
            url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
        }
        mDataBinding.privacyWebview.loadUrl(url);
    }

    /**
     * setUpToolBar reads isFromMainActivity, so handleIntent must have run first. The exit icon is
     * used when opened from the main screen; otherwise the back icon is used.
     */
    private void setUpToolBar() {
        setSupportActionBar(mDataBinding.privacyInclude.toolbar);
        ActionBar toolbar = getSupportActionBar();
        toolbar.setDisplayShowTitleEnabled(false);
        toolbar.setDisplayHomeAsUpEnabled(false);
        toolbar.setHomeButtonEnabled(false);
        if (isFromMainActivity) {
            changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE), R.drawable.exit, 0);
        } else {
            changeToolbar(getString(R.string.ABOUT_PRIVACY_TITLE), R.drawable.ic_back, 0);
        }
    }

    /**
     * Icon arguments are drawable ids; a value of 0 or less hides that icon. Every call here
     * passes 0 for the right icon, so ivTitleNext is always hidden.
     */
    private void changeToolbar(String title, int left, int right) {
        mDataBinding.privacyInclude.tvTitle.setText(title);
        if (left > 0) {
            mDataBinding.privacyInclude.ivTitleMenu.setImageDrawable(getResources().getDrawable(left));
            mDataBinding.privacyInclude.ivTitleMenu.setVisibility(View.VISIBLE);
            mDataBinding.privacyInclude.ivTitleMenu.setOnClickListener(this);
        } else {
            mDataBinding.privacyInclude.ivTitleMenu.setVisibility(View.GONE);
        }
        if (right > 0) {
            mDataBinding.privacyInclude.ivTitleNext.setImageDrawable(getResources().getDrawable(right));

            mDataBinding.privacyInclude.ivTitleNext.setVisibility(View.VISIBLE);
            mDataBinding.privacyInclude.ivTitleNext.setOnClickListener(this);
        } else {
            mDataBinding.privacyInclude.ivTitleNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_menu) {
            // Opened from the main screen, the left icon closes the whole app; otherwise only this
            // screen finishes.
            if (isFromMainActivity) {
                ActivityUtils.finishAllActivities();
            } else {
                super.finish();
            }
        }
    }

    /**
     * Declining from the user plan screen only returns RESULT_CANCELED. Otherwise push is first
     * turned off for each non-null device whose model has pushOn == 1. The four media folders are
     * then deleted, and after a 1000 ms delay the device, group and alarm repositories are
     * cleared. All of this runs on an io thread.
     */
    private void disAgree() {
        if (isFromUserPlanActivity) {
            setResult(Activity.RESULT_CANCELED);
            super.finish();
        } else {
            showProgressDialog();
            for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
                if (device != null && device.getModel().getPushOn() == 1) {
                    PushHelper.openPush(getApplicationContext(), device, false);
                }
            }

            io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    FileUtils.delete(AppUtil.videoPath);
                    FileUtils.delete(AppUtil.imagesPath);
                    FileUtils.delete(AppUtil.imageWirelessPath);
                    FileUtils.delete(AppUtil.faceIntelligencePath);

                    if (!e.isDisposed()) {
                        e.onNext("");
                        e.onComplete();
                    }
                }
            }).delay(1000, TimeUnit.MILLISECONDS).flatMap(new Function<String, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(String s) throws Exception {
                    // This inner source only completes and never emits, so the outer chain ends in
                    // onComplete without calling onNext.
                    return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            DeviceRepostiory.INSTANCE.deleteAllDevice();
                            GroupRepostiory.INSTANCE.deletedAllGroup();
                            AlarmInfoRepostiory.INSTANCE.deleteAll();
                            if (!e.isDisposed()) {
                                e.onComplete();
                            }
                        }
                    });
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Overwrites the fetch subscription, so onDestroy disposes this chain
                            // instead.
                            mDisposeable = d;
                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error and completion do the same thing: consent is cleared and every
                            // activity is closed, even if some data was not deleted.
                            dismissProgressDialog();
                            setAgreePrivacy(getApplicationContext(), false);
                            ActivityUtils.finishAllActivities();
                        }

                        @Override
                        public void onComplete() {
                            dismissProgressDialog();
                            setAgreePrivacy(getApplicationContext(), false);
                            ActivityUtils.finishAllActivities();
                        }
                    });
        }
    }

    /**
     * Outside the user plan flow, consent is stored as true before finishing, so later
     * isAgreePrivacy checks pass.
     */
    private void agree() {
        if (isFromUserPlanActivity) {
            setResult(Activity.RESULT_OK);
            super.finish();
        } else {
            setAgreePrivacy(getApplicationContext(), true);
            super.finish();
        }
    }


    public void onSubmit(View view) {
        agree();
    }

    /**
     * Hides the no-internet panel and picks the cache mode again from current connectivity. If the
     * info was never fetched it fetches it again; otherwise it reloads the current page.
     */
    public void onRefresh(View view) {
        mViewModel.obserNoInternetVisiblity.set(View.GONE);
        if (AppUtil.isNetworkAvailable(BradalorPrivacyPolicyActivity.this)) {
            mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mDataBinding.privacyWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (mBradalorPrivacyInfo == null) initUrl();
        else mDataBinding.privacyWebview.reload();
    }

    /**
     * Set by onReceivedError and cleared at the end of each onPageFinished, so an error affects
     * only the load in which it happened.
     */
    boolean receivedWebError = false;

    private WebViewClient client = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The no-internet panel is hidden only when this load had no error and the finished
            // URL equals the url field exactly; in any other case the panel stays as it is. The
            // progress dialog is dismissed either way.
            if (!receivedWebError && BradalorPrivacyPolicyActivity.this.url.equals(url)) {
                mViewModel.obserNoInternetVisiblity.set(View.GONE);
            }
            dismissProgressDialog();
            receivedWebError = false;
        }

        ///<summary>LOAD WEB error, show exception page</summary>
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the no-internet panel. onPageFinished still runs after this and resets the
            // flag.
            dismissProgressDialog();
            receivedWebError = true;
            RSLog.d(TAG, "load web error" + errorCode);
            mViewModel.obserNoInternetVisiblity.set(View.VISIBLE);
        }
    };

    @Override
    protected long setDialogShowDelay() {
        // Returns 15 * 1000 = 15000 to the base class.
        return 15 * 1000;
    }

    private void disMissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Any dialog already open is dismissed first, so only one is shown. The message is the
     * withdrawal text, or empty while the info is null.
     */
    private void showPrivacyDialog() {
        disMissDialog();
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.view_privacy_dialog, null, false);
        String sb = mBradalorPrivacyInfo != null ? mBradalorPrivacyInfo.getPrivacyPolicyConsentWithdrawal() : "";
        dialogBinding.tvMessage.setText(sb);
        dialogBinding.cbUnderstande.setSelected(false);
        // Yes starts disabled. Each tap on the checkbox flips its selected state, and Yes is
        // enabled only while the box is selected.
        dialogBinding.tvYes.setEnabled(false);
        dialogBinding.cbUnderstande.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = dialogBinding.cbUnderstande.isSelected();
                dialogBinding.cbUnderstande.setSelected(!isSelected);
                dialogBinding.tvYes.setEnabled(!isSelected);
            }
        });
        dialogBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissDialog();
                disAgree();
            }
        });
        dialogBinding.tvNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissDialog();
                // Setting the read flag to true makes the callback's condition false, so the
                // dialog does not open again on this change.
                mViewModel.obserReadPrivacy.set(true);
            }
        });
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
        builder.setDialogWrapper(dialogBinding.getRoot());
        // The dialog cannot be cancelled, so it closes only through Yes or No.
        builder.setCancelable(false);
        dialog = builder.show();
    }


}
