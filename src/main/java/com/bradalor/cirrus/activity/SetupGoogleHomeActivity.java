/*
 * Hosts a bundled HTML page in a WebView that links the recorder chosen by the "dvr_id" extra to a
 * Google account for smart-home control. The page and the activity trade JSON messages. The page
 * calls JSSendMessageToApp, which is turned into a Handler message and handled on the main thread,
 * and the activity answers through sendDataToWeb, which calls the page's JSSendMessageToWeb.
 * Pairing signs in with Google to get an email, waits for the page to send SetAlias, then
 * bindDevice sends an "activeSmarthome" command to the device through SCDevice. The device's
 * current pairing is requested by checkDeviceStatus, and the reply arrives later through
 * viewInfoUpdate, since the activity is registered as a DataObserver in onResume.
 */
package com.bradalor.cirrus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.googlehome.BaseWebActivity;
import com.bradalor.cirrus.googlehome.RegisterGoogleHomeBean;
import com.bradalor.cirrus.googlehome.RegisterGoogleHomeDevInterface;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.smarthome.MsgTypeBean;
import com.bradalor.cirrus.viewdata.smarthome.data;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupGoogleHomeActivity extends BaseWebActivity implements DataObserver {

    private static final String TAG = SetupGoogleHomeActivity.class.getSimpleName();

    private WebView mWebView;

    /**
     * Guards the one-time Init handshake in onPageFinished; it stays false afterwards, including
     * for a page that onRenderProcessGone reloads.
     */
    private boolean isFirst = true;

    private EyeHomeDevice device;

    private DevicesManager devicesManager;

    /**
     * Codes for mHandler; JSSendMessageToApp assigns every code except MSG_CHECKOUT_STATUS, which
     * only the Java side posts after a failed operation.
     */
    private static final int MSG_GASSISTANT = 0;
    private static final int MSG_GHOME = 1;
    private static final int MSG_PAIRGACCOUNT = 2;
    private static final int MSG_SETALIAS = 3;
    private static final int MSG_RENAME_ALIAS = 4;
    private static final int MSG_GO_BACK = 5;
    private static final int MSG_MODIFY = 6;
    private static final int MSG_CHECKOUT_STATUS = 7;


    private SCDevice scDevice;

    /**
     * Key for every SCDevice call; -1 when the intent has no "dvr_id", in which case the device
     * lookup decides whether the activity stays open.
     */
    int devKey;

    /**
     * Device MAC as text, passed through String2MD5 before it goes to the registration server.
     */
    private String mMacAddr;

    /**
     * Email of the paired Google account; null means none is known. Set by sign-in, by a device
     * status reply or by a registration response, and cleared after an unbind. bindDevice and
     * operateRegisterDevice do nothing while it is null.
     */
    private String mEmail;
    /**
     * Request code matched in onActivityResult to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 0x111;
    private GoogleSignInClient mGoogleSignInClient;

    private DataUpdater mDataUpdater;

    private static final String API_BASE = "http://203.0.113.10:62423/";

    private RegisterGoogleHomeDevInterface APIService;
    /**
     * These command names are echoed to the page in the "command" field of GooglePairStatus
     * messages; the page tells the kind of update apart by them.
     */
    private static final String COMMAND_CREATE_REGISTER = "createRegisterDevice";
    private static final String COMMAND_UPDATE_REGISTER = "updateRegisterDevice";
    private static final String COMMAND_UNBIND_DEVICE = "unbindDevice";
    private static final String COMMAND_CHECKOUT_STATUS = "checkDeviceStatus";
    private static final String COMMAND_MODIFY_DEVICEALIAS = "modifyDeviceAlias";

    /**
     * Fixed alias reported to the page as deviceAlias and used as the suffix of the id built by
     * getDeviceId_2.
     */
    private static final String mAlias = "device";

    /**
     * Bundled page; initWebView appends the skin and language query before loading it.
     */
    private static final String baseUrl = "file:///android_asset/googlesmarthome/index.html";


    ExecutorService executorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_google_home);

        // The null checks keep singletons already held, and otherwise fetch the shared instances.
        if (devicesManager == null) {
            devicesManager = DevicesManager.getInstance(this);
        }

        if (scDevice == null) {
            scDevice = SCDevice.getInstance();
        }


        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            // Wires SCDevice to the shared DataUpdater so device replies reach the observers
            // registered with it, including this activity.
            scDevice.setDataUpdater(mDataUpdater);
        }


        devKey = getIntent().getIntExtra("dvr_id", -1);
        // The activity needs a logged-in device, because the MAC comes from its login response, so
        // it closes at once when either is missing.
        device = devicesManager.getEyeHomeDeviceByDvrID(devKey);
        if (device == null || device.getLoginRsp() == null) {
            finish();
            return;
        }
        mMacAddr = AppUtil.byteToUTF8Str(device.getLoginRsp().getMacAddr());

        // Only the email is requested, because the email is the only account field this code
        // reads.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Runs last so that onPageFinished, which calls checkDeviceStatus, finds devKey and device
        // already set.
        initWebView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        // Registration lets viewInfoUpdate receive the device's getSmarthomeInfo reply; it is
        // undone in onDestroy.
        mDataUpdater.registerObserver(this);
    }

    /**
     * Wraps a message in the page's envelope {"Type","SubType","Data"}. A null subMsg or data
     * drops that key, so sendDataToWeb("GoBack", null, null) sends {"Type":"GoBack"}.
     */
    private void sendDataToWeb(String msgType, Object subMsg, Object data) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Type", msgType);
            jsonObject.put("SubType", subMsg);
            jsonObject.put("Data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String sendData = jsonObject.toString();
        // mWebView is null before initWebView runs and during the render-process recovery;
        // messages sent then are dropped.
        if (mWebView != null) {
            // pass the payload as an escaped JS string literal
            mWebView.evaluateJavascript("javascript:JSSendMessageToWeb(" + JSONObject.quote(sendData) + ")", null);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // add web view programmatically
        mWebView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(mWebView, params);

        // javaScriptEnabled we have to enable the javascript mode
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        WebView.setWebContentsDebuggingEnabled(true);

        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setWebViewClient(webViewClient);

        // add addJavascriptInterface so that we can communicate with JS
        mWebView.addJavascriptInterface(this, "Android");
        String url = baseUrl + "?skin=normal&language=" + AppUtil.getSysLanguageSend2Web();
        mWebView.loadUrl(url);
    }


    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

        // On the first finished load it sends Init with Device "AndroidPad" on tablets and
        // "Android" otherwise, then requests the pairing state. The progress dialog stays up until
        // viewInfoUpdate parses the reply.
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isFirst) {
                JSONObject jso = new JSONObject();
                try {
                    if (AppUtil.isTable(SetupGoogleHomeActivity.this)) {
                        jso.put("Device", "AndroidPad");
                    } else {
                        jso.put("Device", "Android");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendDataToWeb("Init", "", jso);
                showProgressDialog();
                checkDeviceStatus();
                isFirst = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            dismissProgressDialog();
            super.onReceivedError(view, request, error);
        }


        // Removes the dead WebView from its parent, destroys it and builds a fresh one; returning
        // true tells the framework the app handled the crash, so the app process is not killed.
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (null != mWebView) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
            initWebView();
            return true;
        }
    };


    // Java交互
    @JavascriptInterface
    public void JSSendMessageToApp(String msg) {
        // The framework calls JavaScript interface methods on a WebView thread, not the UI thread,
        // so the Type of the message is only mapped to a code here and the work is posted to
        // mHandler.
        Message message = new Message();
        JSONObject jso;
        try {
            jso = new JSONObject(msg);
            String type = jso.getString("Type");
            switch (type) {
                case "GoogleAssista":
                    message.what = MSG_GASSISTANT;
                    break;
                case "GoogleHome":
                    message.what = MSG_GHOME;
                    break;
                case "PairGoogle":
                    message.what = MSG_PAIRGACCOUNT;
                    // "Pair" chooses between starting Google sign-in (true) and unbinding the
                    // current account (false).
                    message.obj = jso.getBoolean("Pair");
                    break;
                case "SetAlias":
                    message.what = MSG_SETALIAS;
                    message.obj = jso.getString("Alias");
                    break;
                case "Rename":
                    message.what = MSG_RENAME_ALIAS;
                    break;
                case "GoBack":
                    message.what = MSG_GO_BACK;
                    break;
                case "Modify":
                    message.what = MSG_MODIFY;
                    message.obj = jso.getString("Alias");
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mHandler.sendMessage(message);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GASSISTANT:
                    // launchApp starts the app if it is installed and otherwise opens its store
                    // page.
                    launchApp("com.google.android.apps.googleassistant");
                    break;
                case MSG_GHOME:
                    launchApp("com.google.android.apps.chromecast.app");
                    break;
                case MSG_PAIRGACCOUNT:
                    boolean pair = (boolean) msg.obj;
                    if (pair) {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    } else {
                        showProgressDialog();
                        bindDevice("unbind");
                    }
                    break;
                case MSG_SETALIAS:
                    // Sent by the page after sign-in; the bind uses mEmail, which onActivityResult
                    // stored.
                    showProgressDialog();
                    bindDevice("bind");
                    break;
                case MSG_RENAME_ALIAS:
                    showProgressDialog();
                    break;
                case MSG_CHECKOUT_STATUS:
                    checkDeviceStatus();
                    break;
                case MSG_GO_BACK:
                    onBackPressed();
                    break;
                case MSG_MODIFY:
                    showProgressDialog();
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Sends the bind or unbind command to the device, for example
     * {"msgType":"activeSmarthome","data":{"command":"bind","Type":"Google","User":"<email>"}}.
     */
    private void bindDevice(String operate){
        if(mEmail == null){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject dataObject = new JSONObject();

        try {
            jsonObject.put("msgType", "activeSmarthome");
            dataObject.put("command", operate);
            dataObject.put("Type", "Google");
            dataObject.put("User",mEmail);
            jsonObject.put("data", dataObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A return of 1 counts as success. A failure re-queries the device, so the page receives
        // the real state through viewInfoUpdate.
        int ret = scDevice.setParamJsonM(devKey, String.valueOf(jsonObject));
        if (ret == 1) {
            ToastUtils.showShort("Successful operation!");
            if(operate.equals("bind")){
                sendGooglePairStatus2Web(1, COMMAND_CREATE_REGISTER);
            }else{
                // The unbind status is sent before mEmail is cleared, so the page still gets the
                // email of the account being removed.
                sendGooglePairStatus2Web(1, COMMAND_UNBIND_DEVICE);
                mGoogleSignInClient.signOut();
                mEmail = null;
            }
        } else {
            Message message = new Message();
            message.what = MSG_CHECKOUT_STATUS;
            mHandler.sendMessage(message);
        }

        dismissProgressDialog();
    }

    /**
     * Serializes a request with msgType "getSmarthomeInfo" and data.Type "Google". Only the send
     * result is checked here; the answer comes back asynchronously through viewInfoUpdate. If the
     * send fails the activity closes, because the page cannot show a pairing state.
     */
    private void checkDeviceStatus() {
        MsgTypeBean msgTypeBean = new MsgTypeBean();
        data data = new data();
        data.Type = "Google";
        msgTypeBean.msgType = "getSmarthomeInfo";
        msgTypeBean.data = data;

        Gson gson = new Gson();
        String checkStatus = gson.toJson(msgTypeBean);

        int ret = scDevice.queryParamJsonM(devKey, checkStatus);
        if (ret != 1) {
            ToastUtils.showShort("Request failed, please try again...");
            finish();
        }
    }

    /**
     * Registers or updates the device on the server with the command, type, email and MD5 of the
     * MAC. On status 1 it passes the returned private key to the device as "activateGoogleDevice",
     * and any other status re-queries the device.
     */
    private void operateRegisterDevice(String type, String commands) {

        if (mEmail == null) {
            return;
        }

        Call<RegisterGoogleHomeBean> createRegisterDeviceCall = APIService.operateRegisterDevice(commands, type, mEmail, String2MD5(mMacAddr));
        createRegisterDeviceCall.enqueue(new Callback<RegisterGoogleHomeBean>() {
            @Override
            public void onResponse(Call<RegisterGoogleHomeBean> call, Response<RegisterGoogleHomeBean> response) {
                RegisterGoogleHomeBean registerGoogleHomeBean = response.body();

                if (registerGoogleHomeBean != null) {
                    if (registerGoogleHomeBean.getStatus() == 1) {
                        JSONObject jsonObject = new JSONObject();

                        try {
                            JSONObject dataObject = new JSONObject();
                            // The id is built from the signed-in email before mEmail is replaced
                            // by the server's email a few lines later.
                            dataObject.put("deviceId", getDeviceId_2());
                            dataObject.put("privateKey", registerGoogleHomeBean.getPrivateKey());
                            jsonObject.put("msgType", "activateGoogleDevice");
                            jsonObject.put("data", dataObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        int ret = scDevice.setParamJsonM(devKey, jsonObject.toString());
                        if (ret != 1) {
                            ToastUtils.showShort("Operation failed, please try again...");
                            dismissProgressDialog();
                            return;
                        }

                        ToastUtils.showShort("Successful operation!");
                        // Stored before the status is sent, so the page shows the email the server
                        // returned.
                        mEmail = registerGoogleHomeBean.getEmail();
                        sendGooglePairStatus2Web(registerGoogleHomeBean.getStatus(), commands);
                    } else {
                        Message message = new Message();
                        message.what = MSG_CHECKOUT_STATUS;
                        mHandler.sendMessage(message);
                    }
                    dismissProgressDialog();

                }
            }

            @Override
            public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort("Request failed, please try again...");
                // A network failure closes the activity rather than leaving the page in an unknown
                // state.
                finish();
            }
        });
    }

    /**
     * Server-side unbind. On status 1 it signs out and reports the unbind before clearing mEmail,
     * so the report still carries the email, and any other status re-queries the device.
     */
    private void unBindDevice() {

        Call<RegisterGoogleHomeBean> createRegisterDeviceCall = APIService.unBindDevice(COMMAND_UNBIND_DEVICE, mAlias, mEmail, String2MD5(mMacAddr));
        createRegisterDeviceCall.enqueue(new Callback<RegisterGoogleHomeBean>() {
            @Override
            public void onResponse(Call<RegisterGoogleHomeBean> call, Response<RegisterGoogleHomeBean> response) {
                RegisterGoogleHomeBean registerGoogleHomeBean = response.body();

                if (registerGoogleHomeBean != null) {
                    if (registerGoogleHomeBean.getStatus() == 1) {
                        mGoogleSignInClient.signOut();
                        sendGooglePairStatus2Web(registerGoogleHomeBean.getStatus(), COMMAND_UNBIND_DEVICE);
                        mEmail = null;
                        ToastUtils.showShort("Successful operation!");
                        dismissProgressDialog();
                    } else {
                        Message message = new Message();
                        message.what = MSG_CHECKOUT_STATUS;
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort("Request failed, please try again...");
                finish();
            }
        });
    }


    /**
     * Example of what the page receives:
     * {"Type":"GooglePairStatus","SubType":"","Data":{"status":1,"command":"checkDeviceStatus","data":{"email":"<email>","deviceAlias":"device"}}}.
     * If mEmail is null, the email key is left out.
     */
    private void sendGooglePairStatus2Web(int status, String command) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("email", mEmail);
            jso.put("deviceAlias", mAlias);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("status", status);
            jsonObject1.put("command", command);
            jsonObject1.put("data", jso);
            sendDataToWeb("GooglePairStatus", "", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, 32 characters long. Adding 0x0100 keeps a leading
     * zero: byte 0x0A gives "10a", and substring(1,3) gives "0a". It returns null only if MD5 is
     * unavailable.
     */
    private static String String2MD5(String source) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            byte[] bytes = messageDigest.digest(source.getBytes(Charset.forName("UTF-8")));

            StringBuilder stringBuilder = new StringBuilder();
            for (byte aByte : bytes) {
                stringBuilder.append(Integer.toHexString(0x0100 + (aByte & 0x00FF)).substring(1, 3));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needs a non-null mEmail. For an email "x@y" it yields "device_x_y_device".
     */
    private String getDeviceId_2() {
        return "device" + "_" + mEmail.replace("@", "_") + "_" + mAlias;
    }


    /**
     * NEW_TASK starts the other app in its own task, not on top of this activity.
     */
    private void launchApp(String packageName) {
        PackageManager manager = getPackageManager();
        if (checkPackInfo(packageName)) {
            Intent intent = manager.getLaunchIntentForPackage(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            launchAppDetail(packageName);
        }
    }

    /**
     * NameNotFoundException means the package is not installed, and the method returns false.
     */
    private boolean checkPackInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 应用详情
     *
     * @param packageName
     */
    private void launchAppDetail(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            List list = getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() <= 0) {
                ToastUtils.showShort("Can't find the app market!");
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a successful sign-in it stores the email and sends SetAlias to the page, which answers
     * with the SetAlias message that triggers bindDevice. A cancelled or failed sign-in only hides
     * the progress dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == RC_SIGN_IN) {
            if (data == null) {
                return;
            }
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null && account.getEmail() != null) {
                    mEmail = account.getEmail();
                    dismissProgressDialog();
                    sendDataToWeb("SetAlias", null, null);
                }
            } catch (ApiException e) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Back is forwarded to the page as GoBack; if the page answers with a GoBack message, the
     * handler calls onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    sendDataToWeb("GoBack", null, null);
                    break;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onResume, so the shared DataUpdater stops calling this
        // finished activity.
        mDataUpdater.unRegisterObserver(this);
    }

    /**
     * Only callbacks with code 3007 whose UTF-8 payload contains "getSmarthomeInfo" are parsed.
     * The payload must have msgType, data.User and data.State, or a JSONException leaves the
     * dialog showing. Only State "actived" adopts the user as mEmail and reports status 1 to the
     * page; any other state just hides the progress dialog.
     */
    @Override
    public void viewInfoUpdate(int i, int i1, byte[] bytes, byte[] bytes1, byte[] bytes2, byte[] bytes3, byte[] bytes4, byte[] bytes5, byte[] bytes6, byte[] bytes7) {
        if (i == 3007) {
            String jsonStr = AppUtil.byteToUTF8Str(bytes);
            if (!jsonStr.equals("") && jsonStr.contains("getSmarthomeInfo")) {
                try {
                    String user;
                    String state;
                    JSONObject jso = new JSONObject(jsonStr);
                    jso.getString("msgType");
                    JSONObject jbj = jso.getJSONObject("data");
                    user = jbj.getString("User");
                    state = jbj.getString("State");
                    if(state.equals("actived")){
                        mEmail = user;
                        sendGooglePairStatus2Web(1, COMMAND_CHECKOUT_STATUS);
                    }
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The other DataObserver callbacks do nothing here; this activity needs only the JSON reply
     * handled above.
     */
    @Override
    public void getHddInfo(int i, int i1, int i2, int i3, long l, long l1, long l2, long l3, int i4) {

    }

    @Override
    public void viewUpdate(int i, int i1, long l) {

    }

    @Override
    public void wizardUpdate(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13, int i14, long l, long l1) {

    }

    @Override
    public void viewInfoUpdate(int i, int i1, int i2, int i3, int i4, long l) {

    }

    @Override
    public void getThumbnailDir(String s) {

    }
}
