/*
 * Registers and unregisters a camera device for phone push notifications, using the device's own
 * connection through JniHandler plus two HTTP push servers reached with Retrofit and RxJava.
 * Adding a device runs a chain: get an access token from the device, query its push settings, pick
 * a filter (stored or derived from the query), then subscribe with that filter. Each step stores
 * its result through GreenDao and the in-memory repositories, so later calls can look up the token
 * and filter by the device's primary key. Removing a device first asks the device to unsubscribe.
 * If that fails, it deletes the token on the push servers instead, retrying by resolved IP address
 * when the normal route fails. Results go to the IPushInterface callback with code 1 for adds and
 * 0 for removals.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.IPushInterface;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepostiory;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepostiory;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IOAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IntellectBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.LowBatteryBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.MotionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PIRAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PersonBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.VideoLossBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.PassthroughBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.DallatiaPushBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken.AccessTokenReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query.QueryReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.MobileBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.SubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.UnsubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken.TokenBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.notification.pushUtil.request.DelServerAccessTokenInterface;
import com.dallatia.camviewplus.notification.pushUtil.request.GetServerAccessTokenInterface;
import com.dallatia.camviewplus.notification.pushUtil.request.ServerAccessToken;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instance methods drive the add and remove flows and report through mPushInterface, while the
 * static helpers take an RSDevice and talk to the device directly; all of them share the static
 * repositories and mGson.
 */
public class DallaTiaPushUtil {
    private static final String TAG = "DallaTiaPushUtil";
    /**
     * Shared per-device token and filter caches, both keyed by the device model's primary key;
     * each database insert below also adds the new model to the matching list, so lookups can find
     * it without reloading.
     */
    private static DallaTiaPushTokenRepostiory repostiory = DallaTiaPushTokenRepostiory.INSTANCE;
    private static DallaTiaPushQueryResultRepostiory rsRepostiory = DallaTiaPushQueryResultRepostiory.INSTANCE;
    /**
     * Static, yet assigned only in the constructor, query and subscribe, so getAccessToken and
     * unSubscribe need one of those to have run first or they would read a null Gson.
     */
    private static Gson mGson;
    private final Context mContext;
    private final IPushInterface mPushInterface;

    /**
     * Replaces the shared static Gson on every construction, which also makes it ready for the
     * static helpers.
     */
    public DallaTiaPushUtil(Context context, IPushInterface pushInterface) {
        mGson = new Gson();
        this.mContext = context;
        this.mPushInterface = pushInterface;
    }

    /**
     * Each stage turns a failure into Observable.error, which skips the later stages and lands in
     * the error consumer. Subscribe returning false is different: it reaches the success consumer
     * as a false value, and both paths report operationFailed with code 1.
     */
    public void addPushDevice(final RSDevice rsDevice) {
        // Observable.just takes an already computed value, so getAccessToken runs synchronously on
        // the calling thread while the chain is built, before any subscriber exists.
        Observable.just(getAccessToken(rsDevice))
                .flatMap(new Function<Boolean, ObservableSource<QueryBaseBean>>() {
                    @Override
                    public ObservableSource<QueryBaseBean> apply(Boolean aBoolean) throws Exception {
                        if (aBoolean == false) {
                            return Observable.error(new Throwable("Fail"));
                        } else {
                            // Passes true, so the query carries no Token field; the token just
                            // fetched is used later, in subscribe.
                            QueryBaseBean queryBaseBean = query(rsDevice, true);
                            if (queryBaseBean == null) {
                                return Observable.error(new Throwable("Fail"));
                            }

                            return Observable.just(queryBaseBean);
                        }
                    }
                })
                .flatMap(new Function<QueryBaseBean, ObservableSource<FilterBean>>() {
                    @Override
                    public ObservableSource<FilterBean> apply(QueryBaseBean queryBaseBean) throws Exception {
                        FilterBean filterBean = null;
                        // A filter saved by an earlier subscribe takes priority over the device's
                        // reported settings, so a re-add restores the user's last choice instead
                        // of the defaults.
                        DallaTiaPushQueryResultModel rsModel = rsRepostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
                        if (rsModel != null) {
                            Log.e(TAG, "========================rsModel111111111 ");
                            String strFilterBean = rsModel.getFilterBean();
                            if (strFilterBean != null) {
                                // The stored JSON is what subscribe wrote with Gson, so it
                                // round-trips into the same FilterBean shape.
                                filterBean = mGson.fromJson(strFilterBean, FilterBean.class);
                            } else {
                                // Channel count comes from the device's channel list; for example,
                                // 4 channels give enabled event types the channel indices 0 to 3.
                                filterBean = getSubscribeFilterBean(queryBaseBean, rsDevice.getChannelList().size());
                            }
                        } else {
                            Log.e(TAG, "========================rsModel2222222222 ");
                            filterBean = getSubscribeFilterBean(queryBaseBean, rsDevice.getChannelList().size());
                        }
                        // getSubscribeFilterBean as shown returns a new bean rather than null, so
                        // in practice this guards only the Gson path, which can return null for a
                        // stored "null" string.
                        if (filterBean == null) {
                            return Observable.error(new Throwable("Fail"));
                        }

                        return Observable.just(filterBean);
                    }
                })
                .flatMap(new Function<FilterBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(FilterBean filterBean) throws Exception {
                        // Subscribe also persists the chosen filter, so the branch above finds it
                        // on the next add.
                        boolean isSubscribeSuccess = subscribe(rsDevice, filterBean);
                        return Observable.just(isSubscribeSuccess);
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    mPushInterface.operationSucceed(rsDevice, 1);
                } else {
                    mPushInterface.operationFailed(rsDevice, 1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mPushInterface.operationFailed(rsDevice, 1);
            }
        });

    }

    /**
     * The device path is tried first; when it fails, the call is handed to deleteServerToken,
     * which reports its own success or failure asynchronously with code 0.
     */
    public void removePushDevice(RSDevice rsDevice) {
        // Returns false without any network call when the device id is -1 or no token is stored,
        // which sends the removal straight to the server path.
        boolean success = unSubscribe(rsDevice);
        if (success) {
            mPushInterface.operationSucceed(rsDevice, 0);
        } else {
            deleteServerToken(rsDevice);
        }

    }

    /**
     * Two HTTP steps run in order: the device token stored by getAccessToken is sent as a bearer
     * header to the auth server, which answers with a server access token. That token then
     * authorises the delete request on the push server.
     */
    public void deleteServerToken(RSDevice rsDevice) {
        DallaTiaPushTokenModel rsModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        // Without a stored token there is nothing to delete, and the method returns without
        // calling the callback at all.
        if (rsModel == null) {
            return;
        }
        // The stored token is sent in the standard "Bearer <token>" Authorization form.
        String headForToken = "Bearer " + rsModel.getAccessToken();
        // The push servers' addresses are settings (push_*_server_url) that point at this machine.
        String authUrl = mContext.getString(R.string.push_auth_server_url);
        //获取token
        Retrofit getTokenRetrofit = new Retrofit.Builder()
                .baseUrl(authUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        //删除Token
        Retrofit delTokenRetrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.push_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Each interface is bound to its own Retrofit instance because the auth and push servers
        // have different base URLs.
        GetServerAccessTokenInterface getServerAccessTokenInterface = getTokenRetrofit.create(GetServerAccessTokenInterface.class);
        DelServerAccessTokenInterface delServerAccessTokenInterface = delTokenRetrofit.create(DelServerAccessTokenInterface.class);


        // The first argument is a fixed host name sent with the request, and AppUtil.getUniqueID
        // identifies this phone to the server.
        getServerAccessTokenInterface.getServerToken("devauth.push-service.example", headForToken, AppUtil.getUniqueID())
                .flatMap(new Function<ServerAccessToken, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ServerAccessToken serverAccessToken) throws Exception {
                        // An empty or missing server token is turned into an error, so the
                        // fallback in the error consumer runs instead of a delete with a bad
                        // header.
                        String strToken = serverAccessToken.AccessToken;
                        if (TextUtils.isEmpty(strToken)) {
                            return Observable.error(new Throwable("Fail"));
                        }
                        String token = "Bearer " + strToken;
                        // flatMap chains the delete call onto the token call, so the delete starts
                        // only after the token response arrives.
                        return delServerAccessTokenInterface.delServerToken("ps.push-service.example", token, AppUtil.getUniqueID());
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Success is judged only by whether the response text contains "ok"; any
                        // other body counts as failure.
                        String isDel = responseBody.string();
                        Log.e(TAG, "=============accept " + isDel);
                        if (isDel.contains("ok")) {
                            mPushInterface.operationSucceed(rsDevice, 0);
                        } else {
                            mPushInterface.operationFailed(rsDevice, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Fallback for any failure in the normal chain: it resolves the auth
                        // server's host name and repeats the delete once per returned IP through
                        // delToken, stopping at the first success.
                        boolean isDelSuccess = false;
                        // getIpAddress returns an empty array when the name does not resolve, so
                        // this loop is then skipped and the second auth server is tried.
                        InetAddress[] devauthAddress = getIpAddress(Uri.parse(authUrl).getHost());
                        if (devauthAddress != null && devauthAddress.length > 0) {
                            for (int i = 0; i < devauthAddress.length; i++) {
                                String ip = devauthAddress[i].getHostAddress();
                                isDelSuccess = delToken("devauth.push-service.example", rsDevice, ip);
                                if (isDelSuccess) {
                                    break;
                                }
                            }
                        }
                        // The second auth server is tried only when every address of the first one
                        // failed or none resolved.
                        if (!isDelSuccess) {
                            InetAddress[] devauth2Address = getIpAddress(Uri.parse(mContext.getString(R.string.push_auth2_server_url)).getHost());
                            if (devauth2Address != null && devauth2Address.length > 0) {
                                for (int i = 0; i < devauth2Address.length; i++) {
                                    String ip = devauth2Address[i].getHostAddress();
                                    isDelSuccess = delToken("devauth2.push-service.example", rsDevice, ip);
                                    if (isDelSuccess) {
                                        break;
                                    }
                                }
                            }
                        }
                        // operationFailed is reported here only when both address lists are used
                        // up without a success; delToken itself reports each attempt through the
                        // callback.
                        if (!isDelSuccess) {
                            mPushInterface.operationFailed(rsDevice, 0);
                        }
                    }
                });
    }

    /**
     * 设备在线，获取设备对应的token
     */
    private static boolean getAccessToken(RSDevice RSDevice) {
        // A device id of -1 makes every device-side helper here return early without sending
        // anything.
        long do_id = RSDevice.getmConnection().getDevice_id();
        if (do_id == -1) {
            return false;
        }
        AccessTokenReqBean accessTokenBean = new AccessTokenReqBean();
        accessTokenBean.SubType = "GetAccessToken";
        // The phone's Firebase token is required because the device exchanges it for the push
        // access token; without one the add flow stops here.
        String  realTokenTemp = FirebaseInstanceId.getInstance().getToken() ;
        if(TextUtils.isEmpty(realTokenTemp)){
            return  false ;
        }
        accessTokenBean.Token = FirebaseInstanceId.getInstance().getToken();
        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = accessTokenBean;
        PassthroughBean passthroughBean = new PassthroughBean();
        // The request is nested twice: the access-token request sits inside a DallatiaPushBean,
        // whose JSON string becomes the data field of the PassthroughBean that rs_query_param
        // actually sends.
        passthroughBean.message = SDKDefine.MessageType.MsgJsonTypeMsg;
        passthroughBean.type = SDKDefine.QUERY_ALL_WITHDATA;
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        RSLog.e(TAG, "getAccessToken=====111 ");
        // rs_query_param is a blocking call into the device SDK, so the whole add chain runs on
        // whatever thread calls addPushDevice.
        String strBradalorRealIDModel = JniHandler.rs_query_param(do_id, mGson.toJson(passthroughBean));
        // The literal reply "err" is the SDK's failure marker; any other reply is treated as JSON.
        if ("err".equals(strBradalorRealIDModel)) {
            return false;
        }
        TokenBean tokenBean = mGson.fromJson(strBradalorRealIDModel, TokenBean.class);
        if (tokenBean == null || tokenBean.data == null) {
            return false;
        }
        String token = tokenBean.data.AccessToken;
        if (token == null) {
            return false;
        }
        // The token is upserted: an existing row is updated in place, and a new row is inserted
        // into the database and also appended to the in-memory list, so the next lookup finds it.
        DallaTiaPushTokenModel rsModel = repostiory.getModelByDeviceKey(RSDevice.getModel().getPrimaryKey());
        if (rsModel != null) {
            rsModel.setAccessToken(token);
            GreenDaoHelper.getDallaTiaPushTokenModelDao().update(rsModel);
        } else {
            DallaTiaPushTokenModel newRsPushModel = new DallaTiaPushTokenModel();
            newRsPushModel.setDeviceKey(RSDevice.getModel().getPrimaryKey());
            newRsPushModel.setAccessToken(tokenBean.data.AccessToken);
            GreenDaoHelper.getDallaTiaPushTokenModelDao().insert(newRsPushModel);
            repostiory.getList().add(newRsPushModel);
        }
        RSLog.e(TAG, "getAccessToken=====222 ");
        return true;
    }

    /**
     * Returns the device's current push settings parsed as QueryBaseBean, or null when the device
     * id is -1; a malformed reply can also come back as null from Gson.
     */
    public static QueryBaseBean query(RSDevice RSDevice, boolean isNeedToken) {

        long do_id = RSDevice.getmConnection().getDevice_id();
        if (do_id == -1) {
            return null;
        }
        QueryReqBean queryReqBean = new QueryReqBean();
        queryReqBean.SubType = "Query";
        // With isNeedToken false, the stored access token is attached, which needs getAccessToken
        // to have stored one for this device.
        if (!isNeedToken) {
            DallaTiaPushTokenModel rsModel = repostiory.getModelByDeviceKey(RSDevice.getModel().getPrimaryKey());
            queryReqBean.Token = rsModel.getAccessToken();
        }
        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = queryReqBean;
        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = SDKDefine.MessageType.MsgJsonTypeMsg;
        passthroughBean.type = SDKDefine.QUERY_ALL_WITHDATA;
        mGson = new Gson();
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        RSLog.e(TAG, "queryVendorRealIDModel=====111 " + mGson.toJson(passthroughBean));
        String strBradalorRealIDModel = JniHandler.rs_query_param(do_id, mGson.toJson(passthroughBean));
        // No "err" check is made here; the reply goes straight to Gson, and addPushDevice treats a
        // null result as failure.
        QueryBaseBean queryBaseBean = mGson.fromJson(strBradalorRealIDModel, QueryBaseBean.class);
        RSLog.e(TAG, "queryVendorRealIDModel=====222 " + strBradalorRealIDModel);
        return queryBaseBean;
    }

    /**
     * Builds the subscription filter. When the device has no saved Filter, each event type follows
     * its Default flag, and when it has one, its fields are copied over one by one.
     */
    public static FilterBean getSubscribeFilterBean(QueryBaseBean queryBaseBean, int channelSize) {
        FilterBean filterBean = new FilterBean();

        // Channel-based types always get a bean: an enabled type lists every channel and a
        // disabled one gets an empty list. For example, with channelSize 3, Motion on and IOAlarm
        // off, Motion.Channel is [0, 1, 2] and IOAlarm.Channel is [].
        if (queryBaseBean.data.Filter == null) {
            if(queryBaseBean.data.Default.Motion){
                MotionBean motionBean = new MotionBean();
                motionBean.Channel = makeSequence(1, channelSize);
                filterBean.Motion = motionBean;
            }else{
                MotionBean motionBean = new MotionBean();
                motionBean.Channel = new ArrayList<>();
                filterBean.Motion =motionBean;
            }
            if(queryBaseBean.data.Default.IOAlarm){
                IOAlarmBean ioAlarmBean = new IOAlarmBean();
                ioAlarmBean.Channel = makeSequence(1, channelSize);
                filterBean.IOAlarm = ioAlarmBean;
            }else{
                IOAlarmBean ioAlarmBean = new IOAlarmBean();
                ioAlarmBean.Channel = new ArrayList<>();
                filterBean.IOAlarm = ioAlarmBean;
            }
            if(queryBaseBean.data.Default.PIRAlarm){
                PIRAlarmBean pirAlarmBean = new PIRAlarmBean();
                pirAlarmBean.Channel = makeSequence(1, channelSize);
                filterBean.PIRAlarm = pirAlarmBean;
            }else{
                PIRAlarmBean pirAlarmBean = new PIRAlarmBean();
                pirAlarmBean.Channel = new ArrayList<>();
                filterBean.PIRAlarm = pirAlarmBean ;
            }
            if(queryBaseBean.data.Default.VideoLoss){
                VideoLossBean videoLossBean = new VideoLossBean();
                videoLossBean.Channel = makeSequence(1, channelSize);
                filterBean.VideoLoss = videoLossBean ;
            }else{
                VideoLossBean videoLossBean = new VideoLossBean();
                videoLossBean.Channel = new ArrayList<>();
                filterBean.VideoLoss = videoLossBean;
            }
            if(queryBaseBean.data.Default.Intellect){
                IntellectBean intellectBean = new IntellectBean();
                intellectBean.Channel = makeSequence(1, channelSize);
                filterBean.Intellect = intellectBean;
            }else{
                IntellectBean intellectBean = new IntellectBean();
                intellectBean.Channel = new ArrayList<>();
                filterBean.Intellect = intellectBean ;
            }
            if (queryBaseBean.data.Default.LowBattery){
                LowBatteryBean lowBatteryBean = new LowBatteryBean();
                lowBatteryBean.Channel = makeSequence(1, channelSize);
                filterBean.LowBattery = lowBatteryBean ;
            }else{
                LowBatteryBean lowBatteryBean = new LowBatteryBean();
                lowBatteryBean.Channel = new ArrayList<>();
                filterBean.LowBattery = lowBatteryBean ;
            }
            if (queryBaseBean.data.Default.Person){
                PersonBean personBean = new PersonBean();
                personBean.Channel = makeSequence(1, channelSize);
                filterBean.Person = personBean;
            }else{
                PersonBean personBean = new PersonBean();
                personBean.Channel = new ArrayList<>();
                filterBean.Person =personBean ;
            }
            // Storage events have no channel list; an empty bean is set only when the flag is on,
            // and otherwise the field keeps whatever FilterBean gives it by default.
            if ( queryBaseBean.data.Default.StorageError){
                StorageErrorBean personBean = new StorageErrorBean();
                filterBean.StorageError = personBean;
            }
            if (queryBaseBean.data.Default.StorageFull){
                StorageFullBean storageFullBean = new StorageFullBean();
                filterBean.StorageFull = storageFullBean ;
            }
            if (queryBaseBean.data.Default.StorageUnformatted){
                StorageUnformattedBean storageUnformattedBean = new StorageUnformattedBean();
                filterBean.StorageUnformatted = storageUnformattedBean ;
            }
            if (queryBaseBean.data.Default.StorageNull){
                StorageNullBean storageNullBean = new StorageNullBean();
                filterBean.StorageNull =storageNullBean ;
            }
            if (queryBaseBean.data.Default.StorageReadOnly){
                StorageReadOnlyBean storageReadOnlyBean = new StorageReadOnlyBean();
                filterBean.StorageReadOnly =storageReadOnlyBean ;
            }

        } else {


            // The device's own filter is reused as-is, so the same bean objects from the query
            // result end up in the subscription.
            filterBean.Motion = queryBaseBean.data.Filter.Motion;
            filterBean.IOAlarm = queryBaseBean.data.Filter.IOAlarm;

            filterBean.PIRAlarm = queryBaseBean.data.Filter.PIRAlarm;
            filterBean.VideoLoss = queryBaseBean.data.Filter.VideoLoss;
            filterBean.Intellect = queryBaseBean.data.Filter.Intellect;
            filterBean.LowBattery = queryBaseBean.data.Filter.LowBattery;

            filterBean.StorageError = queryBaseBean.data.Filter.StorageError;
            filterBean.StorageFull = queryBaseBean.data.Filter.StorageFull;
            filterBean.StorageUnformatted = queryBaseBean.data.Filter.StorageUnformatted;
            filterBean.StorageNull = queryBaseBean.data.Filter.StorageNull;
            filterBean.StorageReadOnly = queryBaseBean.data.Filter.StorageReadOnly;
        }
        return filterBean;
    }

    /**
     * Needs a stored access token from getAccessToken and a non-null filter. Success means the
     * device reply is non-null and does not contain "err".
     */
    public static boolean subscribe(RSDevice RSDevice, FilterBean filterBean) {
        long do_id = RSDevice.getmConnection().getDevice_id();
        if (do_id == -1) {
            return false;
        }

        if (filterBean == null) {
            return false;
        }
        String sysLanguageSend2Web = AppUtil.getSysLanguageSend2Web();

        MobileBean mobileBean = new MobileBean();
        DallaTiaPushTokenModel model = repostiory.getModelByDeviceKey(RSDevice.getModel().getPrimaryKey());
        // The stored token becomes the Mobile token, sent along with the FCM channel, this app's
        // package name and the system language so the server can address and localise pushes.
        if (model.getAccessToken() == null) {
            return false;
        }
        mobileBean.Token = model.getAccessToken();
        mobileBean.PushChannel = "FCM";
        mobileBean.AppID = AppUtils.getAppPackageName();
        mobileBean.Language = sysLanguageSend2Web;

        SubscribeReqBean subscribeReqBean = new SubscribeReqBean();

        subscribeReqBean.SubType = "Subscribe";
        subscribeReqBean.Mobile = mobileBean;
        // The filter is saved locally before the request is sent, so it is kept even when the
        // device then rejects the subscription.
        DallaTiaPushQueryResultModel rsQueryResultModel = rsRepostiory.getModelByDeviceKey(RSDevice.getModel().getPrimaryKey());
        if (rsQueryResultModel != null) {
            rsQueryResultModel.setFilterBean(new Gson().toJson(filterBean));
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().update(rsQueryResultModel);
        } else {
            String strFilterBean = new Gson().toJson(filterBean);
            DallaTiaPushQueryResultModel newRsPushModel = new DallaTiaPushQueryResultModel();
            newRsPushModel.setDeviceKey(RSDevice.getModel().getPrimaryKey());
            newRsPushModel.setFilterBean(strFilterBean);
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().insert(newRsPushModel);
            rsRepostiory.getList().add(newRsPushModel);
        }

        subscribeReqBean.Filter = filterBean;
        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();

        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = subscribeReqBean;
        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = SDKDefine.MessageType.MsgJsonTypeMsg;
        passthroughBean.type = SDKDefine.QUERY_ALL_WITHDATA;
        mGson = new Gson();
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        RSLog.e(TAG, "subscribe ");
        String s = JniHandler.rs_query_param(do_id, mGson.toJson(passthroughBean));
        RSLog.e(TAG, "subscribe result " + s);
        // Success is decided by text: a null reply, or any reply containing "err" anywhere, counts
        // as failure.
        return s != null && !s.contains("err");
    }

    /**
     * Sends an Unsubscribe request with the stored token through the same double-wrapped
     * passthrough format; any early false sends removePushDevice to the server fallback.
     */
    private static boolean unSubscribe(RSDevice RSDevice) {
        long do_id = RSDevice.getmConnection().getDevice_id();
        if (do_id == -1) {
            return false;
        }

        DallaTiaPushTokenModel model = repostiory.getModelByDeviceKey(RSDevice.getModel().getPrimaryKey());
        if (model == null) {
            return false;
        }
        String accessToken = model.getAccessToken();
        if (accessToken == null) {
            return false;
        }
        UnsubscribeReqBean reqBean = new UnsubscribeReqBean();
        reqBean.SubType = "Unsubscribe";
        reqBean.Token = accessToken;
        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = reqBean;

        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = SDKDefine.MessageType.MsgJsonTypeMsg;
        passthroughBean.type = SDKDefine.QUERY_ALL_WITHDATA;
        passthroughBean.data = mGson.toJson(dallatiaPushBean);
        String s = JniHandler.rs_query_param(do_id, mGson.toJson(passthroughBean));
        RSLog.e(TAG, "============unSubscribe result " + s);
        // Same rule as subscribe: a null reply or any reply containing "err" means failure.
        return s != null && !s.contains("err");
    }

    /**
     * Returns the integers from start - 1 to end - 1, both inclusive.
     */
    private static List<Integer> makeSequence(int start, int end) {
        // The capacity is end - start + 1; for start 1 and end 4 that is 4, giving [0, 1, 2, 3].
        // When end is start - 1, for example channelSize 0, the capacity is 0 and the loop adds
        // nothing.
        List<Integer> result = new ArrayList<>((end - 1) - (start - 1) + 1);
        for (int i = (start - 1); i <= (end - 1); i++) {
            result.add(i);
        }
        return result;
    }


    /**
     * This is an instance field. Each delToken call resets it to false before sending its
     * requests, so it reflects only that call.
     */
    boolean deleteTokenSuccess = false;

    /**
     * Repeats the two-step token delete of deleteServerToken against one resolved IP address, with
     * the given host name used in the request and for certificate checks.
     */
    public boolean delToken(String host, RSDevice rsDevice, String ip) {
        deleteTokenSuccess = false;
        DallaTiaPushTokenModel rsModel = repostiory.getModelByDeviceKey(rsDevice.getModel().getPrimaryKey());
        // Reads the token without a null check, relying on deleteServerToken having already found
        // a stored model for this device.
        String headForToken = "Bearer " + rsModel.getAccessToken();
        Uri authUri = Uri.parse(mContext.getString(R.string.push_auth_server_url));
        String baseUrl = authUri.getScheme() + "://" + ip + ":" + authUri.getPort() + "/";
        // One client is shared by both Retrofit instances, so the token call and the delete call
        // both use the same 15-second timeouts and host name check.
        OkHttpClient apiOKHttpClient = provideApiOKHttpClient(host);
        //获取token
        Retrofit getTokenRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(apiOKHttpClient)
                .build();

        //删除Token
        Retrofit delTokenRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(apiOKHttpClient)
                .build();
        GetServerAccessTokenInterface getServerAccessTokenInterface = getTokenRetrofit.create(GetServerAccessTokenInterface.class);
        DelServerAccessTokenInterface delServerAccessTokenInterface = delTokenRetrofit.create(DelServerAccessTokenInterface.class);


        // The flag is set to true only inside the success consumer when the body contains "ok";
        // the value returned below is whatever the flag holds when this method reaches its return.
        getServerAccessTokenInterface.getServerToken(host, headForToken, AppUtil.getUniqueID())
                .flatMap(new Function<ServerAccessToken, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ServerAccessToken serverAccessToken) throws Exception {
                        String strToken = serverAccessToken.AccessToken;
                        if (TextUtils.isEmpty(strToken)) {
                            return Observable.error(new Throwable("Fail"));
                        }
                        String token = "Bearer " + strToken;
                        return delServerAccessTokenInterface.delServerToken("ps.push-service.example", token, AppUtil.getUniqueID());
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String isDel = responseBody.string();
                        // Besides setting the flag, this attempt reports to the callback itself,
                        // so the caller's loop can see several operationFailed calls before a
                        // later address succeeds.
                        if (isDel.contains("ok")) {
                            mPushInterface.operationSucceed(rsDevice, 0);
                            deleteTokenSuccess = true;
                        } else {
                            mPushInterface.operationFailed(rsDevice, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors here report nothing and leave the flag false, so the caller just
                    // moves on to the next address.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        return deleteTokenSuccess;
    }

    /**
     * Resolves every address of a host name; a name that cannot be resolved gives an empty array.
     */
    public InetAddress[] getIpAddress(String dnsLocal) {
        InetAddress[] devauthAddress = new InetAddress[0];
        try {
            devauthAddress = InetAddress.getAllByName(dnsLocal);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return devauthAddress;
    }

    /**
     * Timeouts apply to connecting, reading and writing each.
     */
    OkHttpClient provideApiOKHttpClient(String host) {
        // Client with 15-second timeouts that verifies certificates against the given host name
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        builder.hostnameVerifier(getHostnameVerifier(host)) ;
        return builder.build();
    }
    /**
     * Ignores the host name the connection was opened with and checks the session's certificate
     * against the fixed host instead, because delToken connects by raw IP, which the certificate
     * would not name.
     */
    public static HostnameVerifier getHostnameVerifier(final String host) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // The platform's default verifier does the actual matching of the certificate
                // against the given host.
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(host, session);
            }
        };
    }
}
