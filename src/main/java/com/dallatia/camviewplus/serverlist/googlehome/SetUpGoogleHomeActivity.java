/*
 * Loads a local setup page into a WebView and exchanges JSON messages with it. The page calls
 * JSSendMessageToApp, which hands the message to handleWebMessage on the main thread, and this
 * screen answers through sendDataToWeb. On the first load the page is initialised and the device
 * is queried synchronously for its Google binding; an active binding stores the account's email
 * and marks the page as paired. Pairing runs Google sign-in, then the page's alias step, then an
 * asynchronous bind on the device; unpairing sends an unbind for the stored email. mEmail and
 * mOperate carry state between these steps and the device callback.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Home setup of one device ("DevicePrimaryKey"), shown as a local web page that talks to
 * this screen through JSSendMessageToApp and JSSendMessageToWeb. Pairing signs in to Google and
 * binds the account on the device.
 */
public class SetUpGoogleHomeActivity extends BaseWebActivity implements AsyncJsonCallback {

    private static final String BASE_URL = "file:///android_asset/webpage/MobileWeb/googlehome/setup.html";
    /**
     * Request code matched in onActivityResult to recognise the sign-in result.
     */
    private static final int RC_SIGN_IN = 0x111;
    /**
     * Command names sent to the page in GooglePairStatus messages, after a bind, after an unbind
     * and after a status query.
     */
    private static final String COMMAND_CREATE_REGISTER = "createRegisterDevice";
    private static final String COMMAND_UNBIND_DEVICE = "unbindDevice";
    private static final String COMMAND_CHECKOUT_STATUS = "checkDeviceStatus";
    /**
     * Sent as deviceAlias in every pair status message.
     */
    private static final String ALIAS = "device";

    private RSDevice mDevice;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Email of the bound account. It is set by a status query or by sign-in and cleared after a
     * successful unbind; bindDevice does nothing while it is null.
     */
    private String mEmail;
    /**
     * Guards onPageFinished, which can fire again on later loads.
     */
    private boolean isFirst = true;
    /**
     * "bind" or "unbind": the command whose answer the device sends next.
     */
    private String mOperate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        // Without a logged-in device there is nothing to pair.
        if (mDevice == null || mDevice.getmLoginRsp() == null) {
            finish();
            return;
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        initWebView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setup_google_home;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Built in code and laid over the activity's layout at full size.
        mWebView = new WebView(getApplicationContext());
        addContentView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets scripts in the page, loaded from a file URL, read other local asset files.
        settings.setAllowFileAccessFromFileURLs(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first load initialises the page and asks the device for its state.
                if (isFirst) {
                    isFirst = false;
                    JSONObject jso = new JSONObject();
                    try {
                        jso.put("Device", "Android");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendDataToWeb("Init", "", jso);
                    checkDeviceStatus();
                }
            }
        });
        // Exposes this activity's @JavascriptInterface methods to the page's scripts under the
        // name Android.
        mWebView.addJavascriptInterface(this, "Android");
        // Skin and system language reach the page through the query string.
        mWebView.loadUrl(BASE_URL + "?skin=normal&language=" + AppUtil.getSysLanguageSend2Web());
    }

    /**
     * Builds {"Type", "SubType", "Data"}. A null subMsg or data leaves that key out, because
     * JSONObject.put with null removes the key.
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
        if (mWebView != null) {
            // JSONObject.quote turns the message into a JavaScript string literal, so the page
            // receives the JSON as text; e.g. a GoBack message arrives as "{\"Type\":\"GoBack\"}".
            mWebView.evaluateJavascript("javascript:JSSendMessageToWeb(" + JSONObject.quote(jsonObject.toString()) + ")", null);
        }
    }

    /**
     * Called by the page on a WebView thread; the request is handled on the main thread.
     */
    @JavascriptInterface
    public void JSSendMessageToApp(String msg) {
        final JSONObject jso;
        try {
            jso = new JSONObject(msg);
        } catch (JSONException e) {
            // Malformed messages are dropped without a reply.
            return;
        }
        // The handler starts activities and dialogs, which need the main thread, so it is posted
        // there.
        runOnUiThread(() -> handleWebMessage(jso));
    }

    private void handleWebMessage(JSONObject jso) {
        switch (jso.optString("Type")) {
            case "GoogleAssista":
                launchApp("com.google.android.apps.googleassistant");
                break;
            case "GoogleHome":
                launchApp("com.google.android.apps.chromecast.app");
                break;
            case "PairGoogle":
                // true starts Google sign-in; false unbinds the account already known.
                if (jso.optBoolean("Pair")) {
                    startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
                } else {
                    bindDevice("unbind");
                }
                break;
            case "SetAlias":
                bindDevice("bind");
                break;
            case "GoBack":
                finish();
                break;
            // Unknown types are ignored.
            default:
                break;
        }
    }

    /**
     * Sends the signed-in account's bind or unbind to the device; the answer arrives in
     * async_set_json_callback.
     */
    private void bindDevice(String operate) {
        // With no known account there is nothing to bind or unbind, so the request is dropped and
        // the page gets no reply.
        if (mEmail == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put("Command", operate);
            dataObject.put("Type", "Google");
            dataObject.put("User", mEmail);
            jsonObject.put("msgType", "activeSmarthome");
            jsonObject.put("data", dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog();
        // Recorded before the request starts so the callback knows which success message to send.
        mOperate = operate;
        // A non-zero return means the request was not started, so the dialog is closed and the
        // page is refreshed from the device's status.
        if (JniHandler.rs_start_async_set_json(mDevice.getmConnection().getDevice_id(), jsonObject.toString(), this) != 0) {
            dismissProgressDialog();
            checkDeviceStatus();
        }
    }

    @Override
    public void async_set_json_callback(String s) {
        // Posted to the main thread because it touches the dialog, toasts and the WebView.
        runOnUiThread(() -> {
            dismissProgressDialog();
            JSONObject data = null;
            try {
                data = new JSONObject(s).optJSONObject("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Any answer but State "1", including one that could not be parsed, refreshes the page
            // from the device's status instead.
            if (data == null || !"1".equals(data.optString("State"))) {
                checkDeviceStatus();
                return;
            }
            ToastUtils.showShort("Successful operation!");
            if ("bind".equals(mOperate)) {
                sendGooglePairStatus2Web(1, COMMAND_CREATE_REGISTER);
            } else {
                // The page gets the email before it is cleared; clearing it first would drop the
                // email key from this message.
                sendGooglePairStatus2Web(1, COMMAND_UNBIND_DEVICE);
                mGoogleSignInClient.signOut();
                mEmail = null;
            }
        });
    }

    /**
     * Asks the device for its Google binding; an active one is shown on the page as paired.
     */
    private void checkDeviceStatus() {
        JSONObject request = new JSONObject();
        try {
            JSONObject data = new JSONObject().put("Type", "Google");
            request.put("message", SDKDefine.MessageType.MsgJsonTypeMsg);
            request.put("type", SDKDefine.QUERY_ALL_WITHDATA);
            // The inner request travels as a JSON string inside "data", not as a nested object.
            request.put("data", new JSONObject().put("msgType", "getSmarthomeInfo").put("data", data).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A blocking call on the main thread; the answer "err" closes the screen.
        String answer = JniHandler.rs_query_param(mDevice.getmConnection().getDevice_id(), request.toString());
        if ("err".equals(answer)) {
            ToastUtils.showShort("Request failed, please try again...");
            finish();
            return;
        }
        try {
            JSONObject data = new JSONObject(answer).getJSONObject("data");
            // Other states send nothing, so the page keeps its unpaired view; a missing key is
            // caught below.
            if ("actived".equals(data.getString("State"))) {
                mEmail = data.getString("User");
                sendGooglePairStatus2Web(1, COMMAND_CHECKOUT_STATUS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every caller here passes status 1.
     */
    private void sendGooglePairStatus2Web(int status, String command) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("email", mEmail);
            jso.put("deviceAlias", ALIAS);
            JSONObject message = new JSONObject();
            message.put("status", status);
            message.put("command", command);
            message.put("data", jso);
            sendDataToWeb("GooglePairStatus", "", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the installed app, else its page in the app market.
     */
    private void launchApp(String packageName) {
        PackageManager manager = getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // Without a launch intent, the package's page in the app market is opened.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // No activity for the market link means no app store can open it.
            if (manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                ToastUtils.showShort("Can't find the app market!");
                return;
            }
        }
        // NEW_TASK runs the other app in its own task rather than on top of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN && data != null) {
            try {
                // A signed-in account asks the page for the alias step, which answers SetAlias.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if (account != null && account.getEmail() != null) {
                    mEmail = account.getEmail();
                    sendDataToWeb("SetAlias", null, null);
                }
            } catch (ApiException e) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Back goes to the page, which answers GoBack when it has no step to go back to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendDataToWeb("GoBack", null, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
