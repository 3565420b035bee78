/*
 * Registers this phone for device push notifications and unregisters it, through the REST API
 * returned by RetrofitApi.getTutkPushApi(). Each request is identified by the app package name and
 * AppUtil's unique phone ID. addPushDevice first registers the phone with its Firebase token and
 * then binds the device's push ID. removePushDevice unbinds, and syncTuTkPush sends the full list
 * of UIDs as Base64-encoded JSON. Results arrive asynchronously; add and remove report to
 * IPushInterface with operation code 1 for add and 0 for remove, while sync only logs.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallatia.camviewplus.functions.IPushInterface;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.SyncMappingBean;
import com.dallatia.camviewplus.retrofit.RetrofitApi;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.RSLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TuTkPushUtil {
    private static final String TAG = "TuTkPushUtil";

    /**
     * Add and remove call this without a null check, so they need the one-argument constructor.
     */
    private final IPushInterface mPushInterface;

    public TuTkPushUtil(IPushInterface pushInterface) {
        mPushInterface = pushInterface;
    }

    public TuTkPushUtil() {
        this(null);
    }

    private String address = "YOUR_TUTK_UID";

    /**
     * 添加绑定：先注册手机，再绑定设备
     * @param rsDevice 要绑定推送的设备
     */
    public void addPushDevice(final RSDevice rsDevice) {

        Observable<ResponseBody> responseBodyObservable = RetrofitApi.getTutkPushApi()
                .registerTuTkPush(AppUtils.getAppPackageName(), AppUtil.getUniqueID(), FirebaseInstanceId.getInstance().getToken());
        Observable<ResponseBody> bindingObservable = RetrofitApi.getTutkPushApi()
                .bindingTuTkPush(AppUtils.getAppPackageName(), rsDevice.getModel().getPushID(), AppUtil.getUniqueID());
        responseBodyObservable.flatMap(new Function<ResponseBody, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ResponseBody responseBody) throws Exception {

                return bindingObservable;
            }
        }).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // Reading the body with string() consumes it, so it can be read only once here.
                RSLog.e(TAG, "======================addPushDevice " + responseBody.string());
                mPushInterface.operationSucceed(rsDevice, 1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RSLog.e(TAG, "======================Throwable " + throwable.toString());

                mPushInterface.operationFailed(rsDevice, 1);
                }
        });

    }

    public void removePushDevice(final RSDevice rsDevice) {
        // Runs asynchronously. A non-2xx HTTP response is reported as a failure, just like a
        // network error, both with code 0.
        Call<ResponseBody> unBindingCall = RetrofitApi.getTutkPushApi()
                .unBindingTuTkPush(AppUtils.getAppPackageName(), rsDevice.getModel().getPushID(), AppUtil.getUniqueID());
        unBindingCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                RSLog.e(TAG, "======================removePushDevice " + response.toString());
                if (response.isSuccessful()) {
                    mPushInterface.operationSucceed(rsDevice, 0);
                } else {
                    mPushInterface.operationFailed(rsDevice, 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mPushInterface.operationFailed(rsDevice, 0);
            }
        });
    }

    /**
     * Wraps each UID in a SyncMappingBean and serializes the list as a JSON array. An empty list
     * sends an encoded "[]".
     */
    public void syncTuTkPush(List<String> deviceList) {
        List<SyncMappingBean> resultList = new ArrayList<>();
        for (String uid : deviceList) {
            resultList.add(new SyncMappingBean(uid));
        }

        // HTML escaping is disabled so characters such as <, > and = stay literal in the JSON
        // before it is Base64-encoded.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String result = gson.toJson(resultList);
        RSLog.i(TAG, "======================result " + result);
        byte[] encode = EncodeUtils.base64Encode(result);
        // Base64 output is plain ASCII, so decoding it with the default charset yields the same
        // text.
        String base64 = new String(encode);

        Call<ResponseBody> call = RetrofitApi.getTutkPushApi()
                .syncTuTkPush(AppUtils.getAppPackageName(), AppUtil.getUniqueID(), base64);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply is only logged. No callback is made, and a read error is just
                    // printed.
                    if (response != null && response.body() != null) {
                        String string = response.body().string();
                        RSLog.i(TAG, "======================syncTuTkPush " + string);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RSLog.e(TAG, "======================onFailure " + t);
            }
        });

    }

}
