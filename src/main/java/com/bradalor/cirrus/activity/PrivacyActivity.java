/*
 * Shows the privacy policy and records the user's consent before the main screen opens.
 * queryPrivacy fetches a JSON document that supplies the policy link for the device language, the
 * consent text, the withdrawal text and a contact address. The policy page loads in the WebView,
 * and the agree checkbox gates the submit button, which stores consent and starts MainActivity.
 * The launching intent's type selects one of two extra flows. In contact mode an email listing
 * device names opens once the JSON arrives. In read-policy mode, unticking consent opens a
 * withdrawal dialog whose confirm button unbinds every device and wipes local data.
 */
package com.bradalor.cirrus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cloudservice.CloudServiceManager;
import com.bradalor.cirrus.customwidget.CustomDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.http.CommonJsonCallback;
import com.bradalor.cirrus.http.CommonOkhttpClient;
import com.bradalor.cirrus.http.DisposeDataHandle;
import com.bradalor.cirrus.http.DisposeDataListener;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.GCMPushUtil;
import com.bradalor.cirrus.viewdata.DevChnInfoData;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyActivity extends AppBaseActivity{

    /**
     * Used as the log tag and as the screen name passed to sendFireBaseMessage.
     */
    private static final String TAG = PrivacyActivity.class.getSimpleName();

    private WebView mWebView = null;

    private CheckBox agreeCb = null;

    private TextView submitBtn = null;

    private TextView privacyTv = null;

    /**
     * Intent type value for read-policy mode, in which withdrawing consent can trigger the
     * data-clearing dialog.
     */
    public static final String TAG_READ_POLICY = "tag_read_policy";

    /**
     * Intent type value for contact mode, which opens an email chooser once the policy JSON is
     * parsed.
     */
    public static final String TAG_PRIVACY_CONTACT = "tag_contact_us";

    /**
     * Extra key holding the mode. When the extra is absent, type is null, and the
     * constant.equals(type) checks treat that as neither mode.
     */
    public static final String TAG_INTENT_TYPE = "tag_intent_type";

    /**
     * Defaults to true, but initData overwrites it with the extra's value, which defaults to
     * false, whenever an intent is present.
     */
    private boolean isFromStartup = true;

    private DevicesManager mDevManager = null;

    private DBhelper mDBhelper;

    private CloudServiceManager mCloudServiceManager;

    private Handler mHandler = null;

    private String type = "";

    private GCMPushUtil gcmPushUtil;

    /**
     * Loaded once in onCreate from the "first_in" preferences, so it reflects consent given before
     * this screen opened.
     */
    private boolean isAgreePrivacy = false;

    private RelativeLayout agreeLayout;
    private LinearLayout noInternetLayout;

    private Button refreshNet;

    protected PrivacyActivity.LocalBroadcastReceiver mNotifyReceiver;
    protected IntentFilter mIntentFilter;

    /**
     * Counts .png requests seen by the WebView and is never reset, so it accumulates across every
     * page load in this activity.
     */
    int picCount = 0;

    private SCDevice mScDevice;

    private SharedPreferences mSp;

    /**
     * Submit only proceeds while the checkbox is ticked. commit() writes the consent flag
     * synchronously, so it is stored before MainActivity starts and this screen finishes.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_submit) {
                if (agreeCb.isChecked()) {
                    mSp.edit().putBoolean("tag_agree_privacy", true).commit();
                    Intent mainIntent = new Intent(PrivacyActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        }
    };

    /**
     * The screen is built, consent state is restored, listeners are attached, and then the policy
     * fetch starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Remove title
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why this comes ahead
        // of the layout inflation.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        mWebView = (WebView) findViewById(R.id.privacy_webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(true);//支持多窗口
        //缓存
        webSettings.setAppCacheEnabled(true);

        webSettings.setDomStorageEnabled(true);//DOM Storage

        // 是否开通定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // The page is always fetched from the network rather than the cache, so an updated policy
        // shows immediately.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        agreeCb = (CheckBox) findViewById(R.id.cb_agree);
        submitBtn = (TextView) findViewById(R.id.tv_submit);
        privacyTv = (TextView) findViewById(R.id.tv_privacy);
        agreeLayout = (RelativeLayout) findViewById(R.id.agree_layout);
        noInternetLayout = (LinearLayout) findViewById(R.id.no_internet_layout);

        refreshNet = (Button) findViewById(R.id.refresh_internet);
        // The retry button on the no-internet panel repeats the whole fetch, including showing the
        // wait dialog again.
        refreshNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPrivacy();
            }
        });
        submitBtn.setBackgroundResource(R.drawable.shape_blue_btn);
        mSp = getSharedPreferences("first_in", MODE_PRIVATE);
        // Stored consent defaults to false on first launch or after clearData has wiped the
        // preferences.
        isAgreePrivacy = mSp.getBoolean("tag_agree_privacy",false);
        setHeadListener();
        initData();
        initManagers();
        initBroadcastReceiver();
        // This is set before the change listener is attached below, so restoring a stored false
        // state here cannot open the withdrawal dialog.
        agreeCb.setChecked(isAgreePrivacy);

        if(isAgreePrivacy){
            submitBtn.setClickable(true);
            submitBtn.setTextColor(Color.WHITE);
            submitBtn.setBackground(getDrawable(R.drawable.shape_blue_able_btn));
        } else {
            submitBtn.setClickable(false);
            submitBtn.setTextColor(getResources().getColor(R.color.blue_text_color));
            submitBtn.setBackground(getDrawable(R.drawable.shape_blue_btn));
        }
        // Ticking enables submit. Unticking disables it and, in read-policy mode only, asks
        // whether to withdraw consent and delete data.
        agreeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    submitBtn.setClickable(true);
                    submitBtn.setTextColor(getResources().getColor(R.color.blue_btn_color));
                    submitBtn.setBackground(getDrawable(R.drawable.shape_blue_able_btn));
                } else {
                    submitBtn.setClickable(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.blue_text_color));
                    submitBtn.setBackground(getDrawable(R.drawable.shape_blue_btn));
                    if(TAG_READ_POLICY.equals(type)) {
                        showDialog();
                    }
                }
            }
        });
        submitBtn.setOnClickListener(onClickListener);

        queryPrivacy();

        mWebView.setWebViewClient(new MyWebviewClient()); //设置Web视图
        if(isAgreePrivacy){
            // The box is already true at this point from the earlier setChecked, so no change
            // event fires and the listener does nothing.
            agreeCb.setChecked(true);
        }

        if(isFromStartup){
            submitBtn.setVisibility(View.VISIBLE);
        }

        if(TAG_READ_POLICY.equals(type)){

        } else if(TAG_PRIVACY_CONTACT.equals(type)){
            // Contact mode sends the email once the policy JSON with the contact address arrives.
        }
    }

    /**
     * Reads the mode and the startup flag from the launching intent; both keep their field
     * defaults when there is no intent.
     */
    private void initData(){
        Intent intent = getIntent();
        if(intent != null){
            type = intent.getStringExtra(TAG_INTENT_TYPE);
            isFromStartup = intent.getBooleanExtra("isFromStartup", false);
        }
    }

    /**
     * 得到相应地址的本地资源
     *
     * @param url
     * @param mimeType
     * @param fileName
     * @return
     */
    private WebResourceResponse getWebResourceResponse(String url,String mimeType,String fileName){
        WebResourceResponse response = null ;
        try{
            response = new WebResourceResponse(mimeType,"UTF-8",new FileInputStream(new File(ApplicationAttr.getRecordVideoDir() + fileName)));
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }
        return response;
    }


    /**
     * Configures the header with back-arrow and title strings. The last argument is true only when
     * consent has not yet been given, and the back control simply closes this screen.
     */
    private void setHeadListener() {

        mHead = (HeadLayout) findViewById(R.id.head_layout);
        mHead.setTitlePrivacy(R.string.undo,
                R.string.title_menu_privacy,
                (!isAgreePrivacy));

        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A fresh handler and push helper are built on every resume, so gcmPushUtil always posts to a
     * handler bound to the current instance.
     */
    @Override
    protected void onResume() {

        sendFireBaseMessage(TAG);
        mHandler = new PrivacyActivity.ProcessHandler(this);
        gcmPushUtil = new GCMPushUtil(this, mHandler);
        super.onResume();

    }

    /**
     * Each manager is created only once. SCDevice.init runs only when this activity first obtains
     * the shared instance.
     */
    private void initManagers() {
        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(this);
        }

        if (null == mDevManager) {
            mDevManager = DevicesManager.getInstance(this);
        }

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
            mScDevice.init();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * These stay empty until a successful response is parsed, so showDialog can run with empty
     * withdrawal text if the page finishes before the JSON arrives.
     */
    private String mPrivacyHtml = "";
    private String mPrivacyPolicyConsent = "";
    private String mPrivacyPolicyConsentWithdrawal = "";
    private String mPrivacyPolicyContactEmail  = "";

    /**
     * Shows the wait dialog and requests the policy JSON with a 10 s connect and 20 s read
     * timeout. The WebView's page-finish or image-count callbacks dismiss the dialog on success;
     * the empty-body and failure paths dismiss it here.
     */
    private void queryPrivacy() {
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url("https://static.vendor.example/marketing/privacy.json")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });

        // Success with a non-empty body reveals the agree panel; an empty body or a failure shows
        // the no-internet panel instead.
        CommonOkhttpClient.sendRequest(request,
                new CommonJsonCallback
                        (new DisposeDataHandle(new DisposeDataListener() {
                            @Override
                            public void onSuccess(Object responseObj) {
                                Log.e("OkHttp ", responseObj.toString());
                                String json = responseObj.toString();
                                if (json != null && !"".equals(json)) {
                                    try {
                                        agreeLayout.setVisibility(View.VISIBLE);
                                        noInternetLayout.setVisibility(View.GONE);
                                        // Each getString throws JSONException on a missing key,
                                        // which skips every later assignment and UI update in this
                                        // block.
                                        JSONObject jsonObject = new JSONObject(json);
                                        // The language is matched by substring in the order en,
                                        // fr, es. Any other locale falls back to the English link.
                                        if (AppUtil.getLocaleLanguage().contains("en")) {
                                            mPrivacyHtml = jsonObject.getString("privacyPolicyLink");
                                        } else if (AppUtil.getLocaleLanguage().contains("fr")) {
                                            mPrivacyHtml = jsonObject.getString("privacyPolicyLinkFR");
                                        } else if (AppUtil.getLocaleLanguage().contains("es")) {
                                            mPrivacyHtml = jsonObject.getString("privacyPolicyLinkES");
                                        } else {
                                            mPrivacyHtml = jsonObject.getString("privacyPolicyLink");
                                        }
                                        mPrivacyPolicyConsent = jsonObject.getString("privacyPolicyConsent");
                                        mPrivacyPolicyConsentWithdrawal = jsonObject.getString("privacyPolicyConsentWithdrawal");
                                        mPrivacyPolicyContactEmail = jsonObject.getString("privacyPolicyContactEmail");
                                        // The page loads only when the chosen link is non-empty,
                                        // so an empty link leaves the WebView blank while the
                                        // consent text still updates.
                                        if (!"".equalsIgnoreCase(mPrivacyHtml)) {
                                            mWebView.loadUrl(mPrivacyHtml);
                                        }
                                        privacyTv.setText(mPrivacyPolicyConsent);
                                        if(TAG_PRIVACY_CONTACT.equals(type)) {
                                            sendEmail();
                                        }
                                        if(TAG_READ_POLICY.equals(type)) {
                                            // The dialog opens on arrival only when consent is not
                                            // already ticked; onPageFinished applies the same
                                            // check again.
                                            if(!agreeCb.isChecked()) {
                                                showDialog();
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    agreeLayout.setVisibility(View.GONE);
                                    noInternetLayout.setVisibility(View.VISIBLE);
                                    waitDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Object reasonObj) {
                                agreeLayout.setVisibility(View.GONE);
                                noInternetLayout.setVisibility(View.VISIBLE);
                                waitDialog.dismiss();
                            }
                        })));
    }

    /**
     * Opens a chooser for an ACTION_SEND message addressed to the contact address from the policy
     * JSON, with the device list as the body.
     */
    private void sendEmail(){
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("plain/text");
// 收件人地址
        it.putExtra(Intent.EXTRA_EMAIL, new String[]{mPrivacyPolicyContactEmail});
// 邮件主题
        it.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.title_send_subject));
        it.putExtra(Intent.EXTRA_TEXT,  getAllDevices());
// 调用系统的邮件系统
        startActivity(Intent.createChooser(it, getResources().getString(R.string.title_send_request)));
    }

    /**
     * Returns each device name followed by a newline. For example, devices "Door" and "Yard" give
     * "Door\nYard\n", and a null or empty device array gives "".
     */
    private String getAllDevices(){
        StringBuilder builder = new StringBuilder();
        if(mDevManager == null){
            mDevManager = DevicesManager.getInstance(this);
        }
        EyeHomeDevice[] deviceArray = mDevManager.getAllDevices();
        if(deviceArray != null && deviceArray.length > 0){
            for (int i = 0; i < deviceArray.length; i++) {
                builder.append(deviceArray[i].getDeviceName());
                builder.append("\n");
            }
        }

        return builder.toString();
    }

    CustomDialog mDialog;

    /**
     * Reuses one dialog instance, refreshing its text on each call. The confirm button stays
     * disabled until the dialog's own checkbox is ticked, and outside taps do not close it.
     */
    private void showDialog() {
        if(mDialog == null) {
            mDialog = new CustomDialog(PrivacyActivity.this).builder().setCbtext(R.string.title_i_understand).setMsg(mPrivacyPolicyConsentWithdrawal);
        } else {
            mDialog.setCbtext(R.string.title_i_understand).setMsg(mPrivacyPolicyConsentWithdrawal);
        }
        mDialog.setCanceledOnTouchOutside(false);
        if(!mDialog.getCheckBox().isChecked()) {
            mDialog.getPosBtn()
                    .setTextColor(getColor(R.color.gray));
            mDialog.getPosBtn().setBackgroundResource(R.drawable.shape_gray_stroke_btn);
            mDialog.getPosBtn().setEnabled(false);
        } else {
            mDialog.getPosBtn().setEnabled(true);
            mDialog.getPosBtn().setTextColor(getColor(R.color.white));
            mDialog.getPosBtn().setBackgroundResource(R.drawable.shape_black_stroke_btn);
            mDialog.getNegBtn().setTextColor(getColor(R.color.white));
        }

        mDialog.setPositiveButton(R.string.title_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                mDialog.dismiss();
            }
        }).setNegativeButton(R.string.title_no, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining re-ticks the consent box. Because that is a change from unticked, the
                // activity listener re-enables submit without reopening this dialog.
                agreeCb.setChecked(true);
                mDialog.dismiss();
            }
        });

        // The dialog's checkbox toggles whether withdrawal can be confirmed, swapping the confirm
        // button's colour and background to match.
        mDialog.setCheckBoxListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mDialog.getPosBtn().setEnabled(true);
                    mDialog.getPosBtn()
                            .setTextColor(getColor(R.color.white));
                    mDialog.getPosBtn().setBackgroundResource(R.drawable.shape_blue_btn);
                } else {
                    mDialog.getPosBtn().setEnabled(false);
                    mDialog.getPosBtn()
                            .setTextColor(getColor(R.color.gray));
                    mDialog.getPosBtn().setBackgroundResource(R.drawable.shape_black_stroke_btn);
                }
            }
        });

        mDialog.show();
    }

    /**
     * Withdrawal path: unbinds and deletes every device, clears picture, video and alarm tables,
     * then wipes all "first_in" preferences, including the consent flag.
     */
    private void clearData() {
        delDevInLocalDb();

        mDBhelper.deleteAllPicture();
        mDBhelper.deleteAllVidio();
        mDBhelper.deleteAllAlarmInfo();

        SharedPreferences sp = getSharedPreferences("first_in", MODE_PRIVATE);
        sp.edit().clear().commit();

        try {
            // This blocks the calling thread for one second before finishActivity. If the sleep is
            // interrupted, finishActivity is skipped because it sits inside the same try.
            Thread.sleep(1000); // Delay for 1s
            application.finishActivity();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes the plain files in the snapshot image directory and leaves subdirectories in place.
     */
    private void deleteDirWihtImages() {
        //delete dir with images
        File mImagesDir = new File(ApplicationAttr.getSnapshotImageDir());
        deleteDirImages(mImagesDir);

    }

    /**
     * Returns quietly when the directory is null, missing or not a directory. Only regular files
     * directly inside it are deleted, with no recursion.
     */
    private void deleteDirImages(File dir) {

        if (dir == null || !dir.exists() || !dir.isDirectory()) return;

        File mImagesDirList[] = dir.listFiles();

        for (File image : mImagesDirList) {

            if (!image.isFile()) continue;
            image.delete();
        }
    }

    /**
     * Deletes the plain files in the recorded-video directory, using the same non-recursive rules
     * as for images.
     */
    private void deleteDirWihtVideo() {
        //delete dir with vedio
        File mVedioDir = new File(ApplicationAttr.getRecordVideoDir());
        deleteDirVideo(mVedioDir);

    }

    private void deleteDirVideo(File dir) {

        if (dir == null || !dir.exists() || !dir.isDirectory()) return;

        File mImagesDirList[] = dir.listFiles();

        for (File Vedio : mImagesDirList) {

            if (!Vedio.isFile()) continue;
            Vedio.delete();
        }
    }


    /**
     * Relies on gcmPushUtil from onResume and mDBhelper from initManagers being set. Device files
     * and directories are cleared only after at least one device has been processed.
     */
    private void delDevInLocalDb() {
        EyeHomeDevice[] mDevices = mDevManager.getAllDevices();
        // 解绑所有设备
        if (mDevices != null && mDevices.length > 0) {
            int size = mDevices.length;
            for (int i = 0; i < size; i++) {
                EyeHomeDevice device = mDevices[i];
                if (null == device) {
                    continue;
                }
                Bundle bundle = new Bundle();
                // Push is disabled for each device and its registration removed by push id before
                // its records are dropped.
                device.setUsedPush(false);
                bundle.putString("pushid", device.getPushId());
                gcmPushUtil.removePushDevice(bundle, null);

                // Alarm rows for this push id are deleted only when the in-memory alarm list is
                // non-empty, and the shared list is then reloaded from the database.
                if (PNotificationService.mAlarmInfoList != null && PNotificationService.mAlarmInfoList.size() > 0) {
                    //delete Alarm data according to push Id
                    mDBhelper.deleteAlarmInfoListByPushID(device.getPushId());
                    PNotificationService.mAlarmInfoList = mDBhelper.loadLocalALarmInfoList();
                }
                this.delDeviceDB(device.getDeviceName(), device.getDvrId(), device.isUseDDNSid(), device.getP2pType(), device.getDdnsid());
            }
            deleteDirWihtImages();
            AppUtil.deleteThumbFileDevice();
            deleteDirWihtVideo();
        }
    }

    /**
     * Tears down one device in order: it stops live channels, removes its snapshot folder, logs
     * out, removes it from the manager and then deletes its database row. The name argument is not
     * read.
     */
    private void delDeviceDB(String name, int mDvrID, boolean isUseDDNSid, int p2pType, String did) {
        EyeHomeDevice tempCamera;
        tempCamera = mDevManager.getEyeHomeDeviceByDvrID(mDvrID);
        stopAllLive(tempCamera);
        //delete the device snapshot directory
        AppUtil.deleteDirLiveSnapImages(String.valueOf(tempCamera.getDvrId()));
        //delete live stream module instance
        mDevManager.deviceLogout(mDvrID, isUseDDNSid, p2pType, did, true);
        mDevManager.deleteDevices(tempCamera);
        if (null != mDBhelper)
            mDBhelper.delDevice(mDvrID);

    }


    /**
     * Stops live view on each channel reported online. For example, with 4 channels but 2 status
     * entries, channels 2 and 3 fail the bounds check and are skipped.
     */
    private void stopAllLive(EyeHomeDevice camera) {
        int maxChn = camera.getChannelNum();
        int dvrID = camera.getDvrId();
        for (int i = 0; i < maxChn; i++) {
            if (!checkIsChannelOnline(camera, i))
                continue;
            mScDevice.liveStop(dvrID, i);
        }
    }

    /**
     * Returns true only for a non-null camera whose status entry at index ch exists and has a
     * current channel state of 2 or 6; every other case returns false.
     */
    private boolean checkIsChannelOnline(EyeHomeDevice camera, int ch) {
        if (camera != null) {
            ArrayList<RemoteChnStatusRptData> cirrusRemoteStatusList = camera.getChnStatusList();
            if (cirrusRemoteStatusList.size() == 0) {
                return false;
            }

            if (ch >= cirrusRemoteStatusList.size() || ch < 0)
            {
                return false;
            }
            RemoteChnStatusRptData statusRptData = cirrusRemoteStatusList.get(ch);
            DevChnInfoData svrChnInfo = statusRptData.getChnInfo();
            if (svrChnInfo.getCurChnState() == 2 ||
                    svrChnInfo.getCurChnState() == 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished screen alive; messages
     * that arrive after it has been collected are dropped.
     */
    static class ProcessHandler extends Handler {

        WeakReference<PrivacyActivity> mWeakReference;

        public ProcessHandler(PrivacyActivity privacyActivity) {
            mWeakReference = new WeakReference<PrivacyActivity>(privacyActivity);
        }

        @Override
        public void handleMessage(Message msg) {

            PrivacyActivity privacyActivity = mWeakReference.get();
            if (null == privacyActivity) {
                return;
            }
            // A delete-result message is the only one handled, and it just closes the wait dialog.
            if (msg.what == Intents.ACTION_RETURN_DELETE_RES) {
                privacyActivity.waitDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the registration made in initBroadcastReceiver; the null check covers the case
        // where onCreate never reached it.
        if(mNotifyReceiver != null){
            mLocalBroadcastManager.unregisterReceiver(mNotifyReceiver);
        }
        super.onDestroy();
    }
    @Override
    protected void initBroadcastReceiver() {
        if(mNotifyReceiver == null){
            mNotifyReceiver = new PrivacyActivity.LocalBroadcastReceiver();
        }

        if(mIntentFilter == null) {
            mIntentFilter = new IntentFilter();
        }

        if(mLocalBroadcastManager == null){
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        }
        mLocalBroadcastManager.registerReceiver(mNotifyReceiver, mIntentFilter);
    }
    class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Blocks mail links in the policy page, counts image loads to close the wait dialog early, and
     * re-checks consent when a page finishes.
     */
    class MyWebviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true for URLs that contain either of the two contact mail addresses stops
            // the WebView from navigating to them; every other URL loads normally.
            if (url != null && (url.contains("webadmin@vendor.example") || url.contains("privacy@vendor.example"))) {

                Log.e("url", "===000=============response=" + url);
                return true;
            }

            return false; //Allow WebView to load URL
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.endsWith(".png")) {
                picCount ++;
            }

            // The wait dialog closes once a second .png request has been seen, even if the page
            // has not finished, and only while the dialog is still showing.
            if (picCount > 1 && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }

            Log.e("url", "===111=============response=" + null);
            // Returning null lets the WebView fetch every resource itself.
            return null;
        }



        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // In read-policy mode with consent unticked, the withdrawal dialog opens again after
            // each page finishes, using the same reused dialog instance.
            waitDialog.dismiss();

            if(TAG_READ_POLICY.equals(type)) {
                if(!agreeCb.isChecked()) {
                    showDialog();
                }
            }
        }
    }
}
