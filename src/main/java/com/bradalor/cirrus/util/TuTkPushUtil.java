/*
 * Registers the phone with a push server and binds or unbinds device push IDs against it, each
 * through one asynchronous HTTP GET whose query string comes from one of the private URL helpers.
 * The Firebase token saved in the push_setting preferences under device_token serves as the
 * phone's udid for bind and unbind. That stored value is read fresh on each call, so initTutkPush,
 * which refreshes it, needs to have run first for bind and unbind to carry a real udid. A request
 * counts as successful only when the status is 2xx and the body contains "200 Success". Results
 * reach callers through PushCallback on OkHttp's callback thread, not on the calling thread.
 */
package com.bradalor.cirrus.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.tutkpush.IPushInterface;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.SyncMappingBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TuTkPushUtil {
    private static final String TAG = TuTkPushUtil.class.getSimpleName();
    private final IPushInterface mPushInterface;
    Context mContext;
    String mToekn;
    public static final String PUSH_PRE_NAME = "push_setting";
    /**
     * Set to true by saveToken and not cleared anywhere in this class; being static, it is shared
     * by every instance.
     */
    public static Boolean tokenIsUpdated = false;
    private final String baseUrl = "https://push.iotcplatform.com";
    /**
     * Marker looked for in the response body; a 2xx status without it is still reported as
     * failure.
     */
    private final String successResponse = "200 Success";
    private String address = "YOUR_TUTK_ORG_ID";//组织在AWS中的ID
    private Intent retIntent = new Intent();
    private Handler handler;

    /**
     * @param mContext 设备上下文
     */
    public TuTkPushUtil(Context mContext, IPushInterface iPushInterface) {
        mPushInterface = iPushInterface;
        this.mContext = mContext;

    }


    public TuTkPushUtil(Context mContext) {
        this(mContext, null);
    }


    /**
     * @param appid 应用的Package name
     * @param udid  手机的唯一设备号
     * @param token Firebase等消息服务提供商的token
     */
    private String getRegUrl(String appid, String udid, String token) {
        // Parameters are concatenated without URL encoding, so they must already be safe inside a
        // query string; a null argument becomes the text "null".
        return baseUrl + "/tpns?cmd=client&os=android&lang=enUS&dev=1&bgfetch=0&appid=" + appid + "&udid=" + udid + "&token=" + token;
    }

    /**
     * @param appid 应用的Package name
     * @param udid  手机的唯一设备号
     * @param map   设备与用户的绑定关系，使用BASE64
     */
    private String getSyncUrl(String appid, String udid, String map) {
        // map carries the Base64 form of a JSON array of SyncMappingBean; initTutkPush sends an
        // empty array here to clear the mappings for a udid.
        return baseUrl + "/tpns?cmd=mapsync&os=android&appid=" + appid + "&udid=" + udid + "&map=" + map;
    }

    /**
     * @param appid 应用的Package name
     * @param uid   推送设备的ID，须在TuTk的AWS中注册
     * @param udid  手机的唯一设备号
     */
    private String getBindUrl(String appid, String uid, String udid) {
        // The payload_info values are fixed constants sent with every bind; only appid, uid and
        // udid vary between calls.
        return baseUrl + "/tpns?cmd=mapping&os=android&interval=1&sound=default&payload_info=eyJ0aXRsZV9sb2Nfa2V5Ijp7JXRpdGxlX2xvY19rZXklfSwiYm9keV9sb2Nfa2V5Ijp7JWxvY19rZXklfSwiYm9keV9sb2NfYXJncyI6eyVsb2NfYXJncyV9LCJ0aXRsZSI6eyV0aXRsZSV9LCJib2R5Ijp7JWJvZHklfX0&payload_info_default=eyJ0aXRsZSI6IiIsImJvZHkiOiIifQ==&appid="+ appid + "&uid=" + uid + "&udid=" + udid;
    }

    /**
     * @param appid 应用的Package name
     * @param uid   推送设备的ID，须在TuTk的AWS中注册
     * @param udid  手机的唯一设备号
     */
    private String getUnbindUrl(String appid, String uid, String udid) {
        return baseUrl + "/tpns?cmd=rm_mapping&os=android&appid=" + appid + "&uid=" + uid + "&udid=" + udid;
    }


    /**
     * @param rsDevice 设备信息
     * @param pushid   推送设备的ID
     * @return 始终为 -1，结果通过 callback 返回
     */
    public int addPushDevice(EyeHomeDevice rsDevice, String pushid, PushCallback callback) {
        int[] setPushResult = {-1};
        String url = getBindUrl(AppUtils.getAppPackageName(), pushid, storedToken());
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url)
                .get()
                .build();
        //new call
        Call call = client.newCall(request);
        //请求加入调度

        call.enqueue(new Callback() {//异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors report false just like non-2xx replies; a null callback is
                // allowed and simply drops the result.
                Log.e(TAG, "addPushDevice  onFailure:" + e);
                e.printStackTrace();

                if (null != callback) {
                    callback.callback(false);
                }
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean success = false;
                if (response.isSuccessful()) {

                    // body().string() consumes the body, so it can be read only once; for example,
                    // a 200 reply whose body lacks "200 Success" still reports false.
                    String responseData = response.body().string();
                    Log.e(TAG, "addPushDevice:" + responseData);
                    success = responseData.contains(successResponse);
                }
                if (null != callback) {
                    callback.callback(success);
                }
            }
        });

        return setPushResult[0];
    }


    /**
     * @param rsDevice 设备信息
     * @param pushid   推送设备的ID
     */
    public void removePushDevice(EyeHomeDevice rsDevice, String pushid, PushCallback pushCallback) {
        // rsDevice must be non-null, because its name is read for this log line.
        Log.e(TAG, "removePushDevice rsDevicename : " + rsDevice.getDeviceName() + ",pushid : " + pushid);
        Log.e(TAG, "removePushDevice thread id : " + Thread.currentThread().getId());
        // Uses the token stored at the time of the call, the same source addPushDevice uses for
        // its udid.
        String url = getUnbindUrl(AppUtils.getAppPackageName(), pushid, storedToken());

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url)
                .get()
                .build();
        //new call
        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (null != pushCallback) {
                    pushCallback.callback(false);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean success = false;
                if (response.isSuccessful()) {
                    // Same success rule as addPushDevice: 2xx status plus the marker text in the
                    // body.
                    String responseData = response.body().string();
                    Log.e(TAG, "removePushDevice:" + responseData);
                    success = responseData.contains(successResponse);
                }
                if (null != pushCallback) {
                    pushCallback.callback(success);
                }
            }
        });
    }


    private String storedToken() {
        SharedPreferences preferences = mContext.getSharedPreferences(PUSH_PRE_NAME, Context.MODE_PRIVATE);
        // Returns null until saveToken has run at least once for this app's preferences.
        return preferences.getString("device_token", null);
    }

    private void saveToken() {
        SharedPreferences preferences = mContext.getSharedPreferences(PUSH_PRE_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a following storedToken() already sees the new value.
        preferences.edit().putString("device_token", FirebaseInstanceId.getInstance().getToken()).apply();
        tokenIsUpdated = true;
    }


    public void initTutkPush(List<String> pushidList) {
        String tkToken = storedToken();
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        // Registration runs on every call, before the comparison and whether or not the token
        // changed.
        this.regTutkPush(fcmToken);

        // Example: stored "A" and current "B" saves B, then clears mappings if the list is
        // non-empty and B is non-null. Stored "A" and current "A" does nothing more.
        if (null == tkToken || !tkToken.equals(fcmToken)) {//第一次安装或者token变化
            saveToken();

            // Only the list's size is checked and its IDs are never sent; a null list throws here
            // when the token has changed.
            if (pushidList.size() == 0) return;
            if (null != fcmToken) {

                // Both calls send an empty array, one keyed by AppUtil.getUniqueID() and one by
                // the new token; being asynchronous, they may complete in either order.
                syncTuTkPush(new ArrayList<>(), AppUtil.getUniqueID());//先清空
                syncTuTkPush(new ArrayList<>(), fcmToken);//先清空
            }

        }
    }


    /**
     * 设置推送，保持和消息服务提供商的连接
     *
     * @param fcmToken Firebase等消息服务提供商的token
     */
    public void regTutkPush(String fcmToken) {
        // The FCM token is passed as both udid and token.
        String url = getRegUrl(AppUtils.getAppPackageName(), fcmToken, fcmToken);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url)
                .get()
                .build();
        //new call
        Call call = client.newCall(request);
        //请求加入调度

        call.enqueue(new Callback() {//异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures and replies are only logged or dropped; no caller is notified of the
                // outcome.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    // 结果未作进一步处理
                    responseData.contains(successResponse);
                }
            }
        });

    }


    /**
     * @param pushidList 推送设备的ID列表
     * @param fcmToken   Firebase等消息服务提供商的token
     */
    public void syncTuTkPush(List<String> pushidList, String fcmToken) {
        List<SyncMappingBean> syncMappingList = new ArrayList<>();
        // Example: ["X1","X2"] gives a two-element JSON array, one SyncMappingBean per ID in list
        // order, while an empty list gives "[]".
        for (String id : pushidList) {
            syncMappingList.add(new SyncMappingBean(id));//封装设备uid与用户映射关系的list
        }
        final String syncList = new GsonBuilder().disableHtmlEscaping().create().toJson(syncMappingList);
        Log.e(TAG, "String result = gson.toJson(syncMappingList) " + syncList);
        byte[] data = EncodeUtils.base64Encode(syncList);
        // Base64 output is ASCII, so decoding it with the default charset loses nothing; the text
        // goes into the URL without further encoding.
        String base64Sync = new String(data);

        String url = getSyncUrl(AppUtils.getAppPackageName(), fcmToken, base64Sync);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url)
                .get()
                .build();
        //new call
        Call call = client.newCall(request);
        //请求加入调度

        call.enqueue(new Callback() {//异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e(TAG, "syncTuTkPush:onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    Log.e(TAG, "syncTuTkPush:" + responseData);
                    // 结果未作进一步处理
                    responseData.contains(successResponse);
                }

            }
        });

    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }

}
