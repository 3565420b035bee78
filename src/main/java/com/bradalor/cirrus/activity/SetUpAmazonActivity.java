/*
 * Hosts a local HTML page in a WebView that links the device chosen by the dvr_id intent extra to
 * an Amazon account, using the Login with Amazon SDK for sign-in. The page and the activity
 * exchange JSON: page messages arrive through JSSendMessageToApp and are posted to mHandler, and
 * replies go back through sendDataToWeb. Sign-in fills mEmail, which bindDevice needs before it
 * sends a bind or unbind command to the device through SCDevice. Device replies arrive later as
 * type 3007 callbacks in viewInfoUpdate, which update mEmail and report the pairing state to the
 * page.
 */
package com.bradalor.cirrus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.googlehome.BaseWebActivity;
import com.bradalor.cirrus.googlehome.RegisterAmazonHomeBean;
import com.bradalor.cirrus.googlehome.RegisterSmartHomeDevInterface;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.smarthome.MsgTypeBean;
import com.bradalor.cirrus.viewdata.smarthome.data;
import com.orhanobut.hawk.Hawk;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetUpAmazonActivity extends BaseWebActivity implements DataObserver {
    private WebView mWebView;
    private DataUpdater mDataUpdater;

    /**
     * Guards the one-time Init handshake in onPageFinished, so later page loads do not resend it
     * or re-query the device.
     */
    private boolean isFirst = true;
    /**
     * Account email shared by several paths: set by fetchUserProfile, by an "actived" status reply
     * in viewInfoUpdate and by a successful register response, and cleared after an unbind. While
     * it is null, bindDevice and operateRegisterDevice return without doing anything.
     */
    private String mEmail;
    /**
     * MAC address from the device's login response, decoded to text in onCreate and sent with the
     * register and unbind requests.
     */
    private String mMacAddr;

    /**
     * Message codes for mHandler. JSSendMessageToApp maps the page's "Type" strings to them, and
     * internal paths post MSG_CHECKOUT_STATUS to re-query the device.
     */
    private static final int MSG_GASSISTANT = 0;
    private static final int MSG_GHOME = 1;
    private static final int MSG_PAIRGACCOUNT = 2;
    private static final int MSG_SETALIAS = 3;
    private static final int MSG_RENAME_ALIAS = 4;
    private static final int MSG_GO_BACK = 5;
    private static final int MSG_MODIFY = 6;
    private static final int MSG_CHECKOUT_STATUS = 7;

    private static final String baseUrl = "file:///android_asset/amazonsmarthome/index.html";

    private static final int RC_SIGN_IN = 0x111;

    /**
     * Command values placed in the "command" field of payloads to the device and to the page.
     */
    private static final String COMMAND_CREATE_REGISTER = "bind";
    private static final String COMMAND_UNBIND_DEVICE = "unbindDevice";
    private static final String COMMAND_CHECKOUT_STATUS = "checkDeviceStatus";
    private static final String COMMAND_UPDATE_REGISTER = "updateRegisterDevice";
    private static final String COMMAND_MODIFY_DEVICEALIAS = "modifyDeviceAlias";
    /**
     * Fixed alias reported to the page as deviceAlias and used in the id built by getDeviceId_2.
     */
    private static final String mAlias = "device";

    private static final String API_BASE = "http://203.0.113.10:61422/amazonsmart/";
    /**
     * Retrofit interface called by operateRegisterDevice and unBindDevice.
     */
    private RegisterSmartHomeDevInterface APIService;
    private EyeHomeDevice device;
    private DevicesManager devicesManager;
    private SCDevice scDevice;
    /**
     * Device key from the dvr_id extra, or -1 when the extra is absent; it identifies the target
     * in every SCDevice call.
     */
    int devKey;
   /**
    * Login with Amazon request context. It is created in onCreate and used by authorize, and
    * onResume forwards to it so that it can finish an authorization flow when the activity
    * returns.
    */
   private RequestContext requestContext;

    private static final String TAG = "SetUpAmazonActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is created before any authorize call can be made; the registered listener
        // has empty callbacks, so the email is read through the token check in onStart instead.
        requestContext = RequestContext.create(this);
        requestContext.registerListener(new AuthorizeListener() {

            @Override
            public void onSuccess(AuthorizeResult authorizeResult) {

            }

            @Override
            public void onError(AuthError ae) {
            }

            @Override
            public void onCancel(AuthCancellation cancellation) {
            }
        });
        setContentView(R.layout.activity_set_up_amazon);
        if (devicesManager == null) {
            devicesManager = DevicesManager.getInstance(this);
        }
        if (scDevice == null) {
            scDevice = SCDevice.getInstance();
        }
        devKey = getIntent().getIntExtra("dvr_id", -1);

        // The updater is a shared singleton handed to SCDevice, so device replies reach this
        // activity once it registers as an observer in onResume.
        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            scDevice.setDataUpdater(mDataUpdater);
        }

        device = devicesManager.getEyeHomeDeviceByDvrID(devKey);
        // A device with no login response has no MAC address to send, so the activity closes
        // without building the page.
        if (device != null && device.getLoginRsp() != null) {
            mMacAddr = AppUtil.byteToUTF8Str(device.getLoginRsp().getMacAddr());
            initWebView();
        }else {
            finish();
        }
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, so JavaScript bridge calls, which run on a WebView background thread, reach this
     * switch on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GASSISTANT:
                    launchApp("com.google.android.apps.googleassistant");
                    break;
                case MSG_GHOME:
                    launchApp("com.google.android.apps.chromecast.app");
                    break;
                case MSG_PAIRGACCOUNT:
                    // Pair true starts the Amazon authorization screen; pair false shows progress
                    // and tells the device to unbind the account.
                    boolean pair = (boolean)msg.obj;
                    if (pair){
                        AuthorizationManager.authorize(new AuthorizeRequest.Builder(requestContext).addScopes(ProfileScope.profile(), ProfileScope.postalCode()).build());
                    }else {
                        showProgressDialog();
                        bindDevice("unbind","Amazon");
                    }
                    break;
                case MSG_SETALIAS: {
                    showProgressDialog();
                    // Stores a persisted flag through Hawk before the bind command is sent,
                    // whatever the command's outcome.
                    Hawk.put("isbindsucess",true);
                    bindDevice(COMMAND_CREATE_REGISTER,"Amazon");
                }
                break;
                case MSG_RENAME_ALIAS:
                    showProgressDialog();
                    break;
                case MSG_GO_BACK:
                    SetUpAmazonActivity.this.onBackPressed();
                    break;
                case MSG_MODIFY:
                    showProgressDialog();
                    break;
                case MSG_CHECKOUT_STATUS:
                    checkDeviceStatus();
                    break;
            }

        }

    };

    /**
     * Sends {"Type","SubType","Data"} to the page's JSSendMessageToWeb function. Android's
     * JSONObject.put drops a key whose value is null, so sendDataToWeb("GoBack", null, null) sends
     * only {"Type":"GoBack"}, while an empty SubType is kept as "". evaluateJavascript must run on
     * the main thread, so off-thread callers wrap the call in runOnUiThread.
     */
    private void sendDataToWeb(String type, Object subType, Object data) {
        JSONObject rootObj = new JSONObject();
        try {
            rootObj.put("Type", type);
            rootObj.put("SubType", subType);
            rootObj.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = rootObj.toString();
        if (mWebView != null) {
            // escape for embedding in a single-quoted JS string literal
            String escaped = json.replace("\\", "\\\\").replace("'", "\\'");
            String sendCode = "javascript:JSSendMessageToWeb('"+escaped+"')";
            mWebView.evaluateJavascript(sendCode, null);
        }
    }
    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The first finished load sends the device class to the page, then queries the
            // device's link state; the answer arrives later in viewInfoUpdate, which dismisses the
            // progress dialog.
            if (isFirst){
                JSONObject data = new JSONObject();
                try {
                    if (AppUtil.isTable(SetUpAmazonActivity.this)) {
                        data.put("Device", "AndroidPad");
                    }else {
                        data.put("Device", "Android");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendDataToWeb("Init","",data);
                showProgressDialog();
                checkDeviceStatus();
                isFirst =false;
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            dismissProgressDialog();
            super.onReceivedError(view, request, error);
        }

        // When the renderer process dies, the dead WebView is removed and destroyed and a new one
        // is built and loaded. Returning true tells the framework the app has handled the loss, so
        // the app process is not killed.
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
            initWebView();
            return true;
        }
    };


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        // The WebView is created with the application context and added on top of the layout with
        // addContentView, filling the screen.
        mWebView = new WebView(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(mWebView, layoutParams);
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccessFromFileURLs(true);
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);// disable hardware acceleration

        mWebView.setWebViewClient(webViewClient);
        // The activity itself is the JavaScript bridge, so only its @JavascriptInterface method,
        // JSSendMessageToApp, is callable from the page as Android.JSSendMessageToApp.
        mWebView.addJavascriptInterface(this, "Android");
        // The page gets its skin and the system language as query parameters.
        String url = baseUrl + "?skin=normal&language=" + AppUtil.getSysLanguageSend2Web();
        mWebView.loadUrl(url);
    }

    /**
     * Called by the page on a WebView background thread. It only decodes the JSON "Type" into a
     * Message code and an optional payload (Alias string or Pair boolean), then hands the Message
     * to mHandler for the main thread.
     */
    @JavascriptInterface
    public void JSSendMessageToApp(String json) {
        Message msg = new Message();
        JSONObject obj = null;
        String subType = "";
        try {
            obj = new JSONObject(json);
            subType = obj.getString("Type");
            switch (subType) {
                case "GoogleAssista":
                    msg.what = MSG_GASSISTANT;
                    break;
                case "GoogleHome":
                    msg.what = MSG_GHOME;
                    break;
                case "Rename":
                    msg.what = MSG_RENAME_ALIAS;
                    break;
                case "SetAlias":
                    msg.what = MSG_SETALIAS;
                    msg.obj = obj.getString("Alias");
                    break;
                case "PairGoogle":
                    msg.what = MSG_PAIRGACCOUNT;
                    msg.obj = obj.getBoolean("Pair");
                    break;
                case "GoBack":
                    msg.what = MSG_GO_BACK;
                    break;
                case "Modify":
                    msg.what = MSG_MODIFY;
                    msg.obj = obj.getString("Alias");
                    break;


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mHandler.sendMessage(msg);
    }
    /**
     * Sends {"msgType":"activeSmarthome","data":{"command","Type","User"}} to the device and needs
     * mEmail to be set. A return value of 1 is taken as success: a bind reports "bind" to the
     * page, and any other command reports "unbindDevice", then signs out and clears mEmail. The
     * status is sent before mEmail is cleared, so the page still receives the email. Any other
     * return value triggers a fresh status query.
     */
    private void bindDevice(String command, String type) {
        if(mEmail == null){
            return;
        }
        JSONObject obj = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            obj.put("msgType","activeSmarthome");
            data.put("command",command);
            data.put("Type",type);
            data.put("User",mEmail);
            obj.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (scDevice.setParamJsonM(devKey, String.valueOf(obj)) == 1) {
            ToastUtils.showShort("Successful operation!");
            if (command.equals(COMMAND_CREATE_REGISTER)){
                sendGooglePairStatus2Web(1,"bind");
            }else {
                sendGooglePairStatus2Web(1,"unbindDevice");
                signout();
                mEmail = null;
            }
        } else {
            Message msg = new Message();
            msg.what = MSG_CHECKOUT_STATUS;
            mHandler.sendMessage(msg);
        }
        dismissProgressDialog();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on each start, including a return from the authorization screen: when a token for the
     * profile and postal code scopes already exists, the profile is fetched to get the email.
     */
    @Override
    protected void onStart() {
        super.onStart();
        final Scope[] scopes = {ProfileScope.profile(), ProfileScope.postalCode()};
        AuthorizationManager.getToken(this, scopes, new Listener<AuthorizeResult, AuthError>() {
            @Override
            public void onSuccess(AuthorizeResult result) {
                if (result.getAccessToken() != null) {
                    fetchUserProfile();
                }
            }

            @Override
            public void onError(AuthError ae) {
                ToastUtils.showShort("Account Sign in fail , please try again!");
            }
        });
    }

    /**
     * Asks the device for its link state with
     * {"msgType":"getSmarthomeInfo","data":{"Type":"Amazon"}}. A return value other than 1 closes
     * the activity; otherwise the answer arrives later through viewInfoUpdate.
     */
    private void checkDeviceStatus() {
        MsgTypeBean msgTypeBean =new MsgTypeBean();
        data data =new data();
        data.Type = "Amazon";
        msgTypeBean.msgType ="getSmarthomeInfo";
        msgTypeBean.data = data;
        Gson gson =new Gson();
        String str =gson.toJson(msgTypeBean);
        if (scDevice.queryParamJsonM(devKey, str) != 1){
            ToastUtils.showShort("Request failed, please try again...");
            finish();
        }

    }

    /**
     * Registers the device for the current account through the Retrofit service. With Retrofit's
     * default Android executor the callbacks run on the main thread. Status 1 replaces mEmail with
     * the server's user name and reports "bind"; any other status re-queries the device. A null
     * body, as on a non-2xx response, leaves everything as it was.
     */
    private void operateRegisterDevice(JSONArray supportapi,String command) {
        if (mEmail == null) {
            return;
        }
        APIService.operateRegisterDevice(command,mEmail, mMacAddr,supportapi).enqueue(new Callback<RegisterAmazonHomeBean>() {
            @Override
            public void onResponse(Call<RegisterAmazonHomeBean> call, Response<RegisterAmazonHomeBean> response) {
                RegisterAmazonHomeBean registerModel = response.body();
                if (registerModel != null) {
                    if (registerModel.getStatus() == 1) {
                        ToastUtils.showShort("Successful operation!");
                        mEmail = registerModel.getUserName();
                        sendGooglePairStatus2Web(registerModel.getStatus(),"bind");
                    }else {
                        Message msg = new Message();
                        msg.what = MSG_CHECKOUT_STATUS;
                        mHandler.sendMessage(msg);
                    }
                    dismissProgressDialog();

                }

            }
    
            @Override
            public void onFailure(Call<RegisterAmazonHomeBean> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort("Request failed, please try again...");
                finish();
            }
        });
    

    }

    /**
     * Removes the registration for mEmail and the MAC address. On status 1 it signs out, reports
     * "unbindDevice" while mEmail is still set, and then clears it.
     */
    private void unBindDevice() {
      APIService.unBindDevice("unbindDevice", mEmail, mMacAddr).enqueue(new Callback<RegisterAmazonHomeBean>() {
          @Override
          public void onResponse(Call<RegisterAmazonHomeBean> call, Response<RegisterAmazonHomeBean> response) {
              RegisterAmazonHomeBean registerModel = response.body();
              if (registerModel != null) {
                  if (registerModel.getStatus() == 1) {
                     signout();
                      sendGooglePairStatus2Web(registerModel.getStatus(),"unbindDevice");
                      mEmail = null;
                      ToastUtils.showShort("Successful operation!");
                      dismissProgressDialog();
                  }else {
                      Message msg = new Message();
                      msg.what = MSG_CHECKOUT_STATUS;
                      mHandler.sendMessage(msg);
                  }
              }

          }

          @Override
          public void onFailure(Call<RegisterAmazonHomeBean> call, Throwable t) {
              dismissProgressDialog();
              ToastUtils.showShort("Request failed, please try again...");
              finish();
          }
  });
  

    }

    /**
     * Reports the pairing state to the page as {"status","command","data":{"email","deviceAlias"}}
     * under Type "GooglePairStatus"; when mEmail is null the email key is omitted.
     */
    private void sendGooglePairStatus2Web(int status, String command) {
        try {
            JSONObject data = new JSONObject();
            data.put("email",mEmail);
            data.put("deviceAlias",mAlias);
            JSONObject obj = new JSONObject();
            obj.put("status",status);
            obj.put("command",command);
            obj.put("data",data);
            sendDataToWeb("GooglePairStatus","",obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex digits, or null if the algorithm is not
     * available.
     */
    private static String String2MD5(String str) {
        try {
            // compute the MD5 digest as a lowercase hex string
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(str.getBytes(Charset.forName("UTF-8")));
            byte[] result = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // OR-ing in 0x100 forces three hex digits, so substring(1, 3) keeps two with any
                // leading zero. Example: byte 0x0A gives 0x10A, "10a", then "0a"; byte -1 gives
                // 0x1FF and "ff".
                sb.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getDeviceId_2() {
        return "device_"+mEmail.replace("@","_")+"_"+mAlias;
    }

    /**
     * Opens the installed app in a new task, or its store page when the package is not installed.
     */
    private void launchApp(String packagename) {
        PackageManager packageManager = getPackageManager();
        if (checkPackInfo(packagename)) {
            Intent intent = packageManager.getLaunchIntentForPackage(packagename);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            launchAppDetail(packagename);
        }

    }

    private boolean checkPackInfo(String packagename) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves packageInfo null and gives false.
            packageInfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo == null ? false : true;
    }

    private void launchAppDetail(String packagename) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packagename);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent is started only if some activity can handle the market URI; otherwise
            // startActivity would throw, so a toast is shown instead.
            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfoList.size() > 0) {
                startActivity(intent);
            } else {
                ToastUtils.showShort("Can't find the app market!");
            }

        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        // Registers for device replies on each resume; the observer is removed only in onDestroy,
        // so replies still arrive while the activity is paused or stopped.
        mDataUpdater.registerObserver(this);
        requestContext.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataUpdater.unRegisterObserver(this);
    }

    /**
     * Clears the Login with Amazon session after an unbind; both outcomes are ignored.
     */
    private void signout(){
        AuthorizationManager.signOut(getApplicationContext(), new Listener<Void, AuthError>() {
            @Override
            public void onSuccess(Void response) {
            }

            @Override
            public void onError(AuthError ae) {

            }
        });
    }

    /**
     * Reads the signed-in user's profile; only the email is kept. Because the callback may run off
     * the main thread, the "SetAlias" prompt to the page is posted with runOnUiThread. The page's
     * SetAlias reply then leads to the bind command.
     */
    private void fetchUserProfile() {
        User.fetch(this, new Listener<User, AuthError>() {

            /* fetch completed successfully. */
            @Override
            public void onSuccess(User user) {
                final String name = user.getUserName();
                final String email = user.getUserEmail();
                final String userId = user.getUserId();
                final String zip = user.getUserPostalCode();
                mEmail = email;
                dismissProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendDataToWeb("SetAlias",null,null);
                    }
                });
            }

            /* There was an error during the attempt to get the profile. */
            @Override
            public void onError(AuthError ae) {

            }
        });
    }

    /**
     * The back key is only forwarded to the page, and false is returned without calling the
     * superclass. Leaving is left to the page, which sends "GoBack" back so that mHandler calls
     * onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                sendDataToWeb("GoBack",null,null);
            }
        }
        return false;
    }


    /**
     * Only type 3007 payloads are handled; they carry a JSON text told apart by a substring check
     * before parsing. A "getSmarthomeInfo" reply with State "actived" adopts its User as mEmail
     * and reports the linked state. An "activeSmarthome" reply reports "bind" on State "success"
     * and re-queries on any other state. Parse errors are printed and otherwise ignored.
     */
    @Override
    public void viewInfoUpdate(int type, int subType, byte[] data, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8) {
        if(type == 3007){
            String str = AppUtil.byteToUTF8Str(data);
            // An empty payload is skipped before any JSON parsing is tried.
            if (str.equals("")) {
                return;
            }
            if(str.contains("getSmarthomeInfo")) {
                try {
                    JSONObject msgtype = new JSONObject(str);
                    String type1 =msgtype.getString("msgType");
                    JSONObject jsonObject =msgtype.getJSONObject("data");
                    String email =jsonObject.getString("User");
                    if (jsonObject.getString("State").equals("actived")) {
                        mEmail = email;
                        sendGooglePairStatus2Web(1, COMMAND_CHECKOUT_STATUS);
                    }
                   dismissProgressDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (str.contains("activeSmarthome")){
                try {
                    JSONObject msgtype = new JSONObject(str);
                    JSONObject jsonObject =msgtype.getJSONObject("data");
                    if (jsonObject.getString("State").equals("success")){
                        ToastUtils.showShort("Successful operation!");
                        sendGooglePairStatus2Web(1, COMMAND_CREATE_REGISTER);
                    }else {
                        Message msg = new Message();
                        msg.what = MSG_CHECKOUT_STATUS;
                        mHandler.sendMessage(msg);
                    }
                    dismissProgressDialog();
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The other observer callbacks are required by DataObserver but carry nothing this screen
     * uses.
     */
    @Override
    public void wizardUpdate(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i22, int i23, int i24, int i25, int i26, int i27, long value1, long value2) {

    }

    @Override
    public void viewUpdate(int type, int subType, long value) {

    }

    @Override
    public void viewInfoUpdate(int type, int subType, int arg1, int arg2, int arg3, long value) {

    }

    @Override
    public void getHddInfo(int type, int subType, int arg1, int arg2, long value1, long value2, long value3, long value4, int arg3) {

    }

    @Override
    public void getThumbnailDir(String thumbnailUrl) {

    }

}
