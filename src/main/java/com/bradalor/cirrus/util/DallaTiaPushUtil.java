/*
 * Registers and removes a recording device's alarm push subscription by exchanging PushService
 * JSON messages with the device through SCDevice.queryParamJsonM, and listens for the device's
 * replies as a DataObserver. The add path asks the device for an access token bound to the phone's
 * Firebase token, queries the device's push settings, builds a filter, records it in DBhelper and
 * subscribes. Replies arriving in viewInfoUpdate fill the accessToken and queryBaseBean fields,
 * which addPushDevice then reads. The remove path unsubscribes; when that fails, it deletes the
 * server-side token over HTTPS with Retrofit and RxJava, falling back to each resolved address of
 * two auth hosts.
 */
package com.bradalor.cirrus.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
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
import com.dallatia.camviewplus.notification.pushUtil.request.DelServerAccessTokenInterface;
import com.dallatia.camviewplus.notification.pushUtil.request.GetServerAccessTokenInterface;
import com.dallatia.camviewplus.notification.pushUtil.request.ServerAccessToken;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.DallatiaPushBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken.AccessTokenReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query.QueryReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.MobileBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.SubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.UnsubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken.TokenBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DallaTiaPushUtil implements DataObserver{

	private static final String TAG = "DallaTiaPushUtil";



	/**
	 * Read and written only through getToken and setToken; the push calls take their token from
	 * the accessToken field or from a parameter instead.
	 */
	private String token = "";
	private Context mContext;
	private DBhelper mDBhelper;

	private Gson mGson = new Gson();
	private Handler handler;
	private Intent retIntent;
	private DevicesManager devicesManager;

	SCDevice mScDevice;
	private DataUpdater mDataUpdater;

	/**
	 * Takes the SCDevice and DataUpdater singletons and links them, so device replies reach every
	 * observer registered with the DataUpdater, including this object once addPushDevice runs.
	 */
	public DallaTiaPushUtil(Context context, Handler handler) {
		this.mContext = context;
		this.handler = handler;
		if(mScDevice == null )
			this.mScDevice = SCDevice.getInstance();
		if(mDBhelper == null )
			this.mDBhelper = DBhelper.getInstance(mContext);
		if (mDataUpdater == null ){
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}
	}


	/**
	 * 推送相关
	 * @param eyeHomeDevice
	 */
	public void addPushDevice(EyeHomeDevice eyeHomeDevice, final PushCallback pushCallback){
		// Registration happens before the null check, so the observer stays registered even when
		// the device has no login response; unRegisterObserver is called only in remvePushDevice.
		mDataUpdater.registerObserver(this);
		if(eyeHomeDevice.getLoginRsp() == null){
			return;
		}
		Log.e("=llll=", "==========getPushType :"+eyeHomeDevice.getLoginRsp().getPushType() +",pushCallback :"+pushCallback);
		int rsDevice = eyeHomeDevice.getDvrId();
		// Sends the GetAccessToken request; a result of zero or less ends the method without any
		// callback.
		int ret = getAccessToken(rsDevice);
		// The device's MAC address bytes, read as UTF-8 text, serve as its push id.
		String devPushId = AppUtil.byteToUTF8Str(eyeHomeDevice.getLoginRsp().getMacAddr());
		if(ret > 0){
			retIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("pushid", devPushId);
			retIntent.putExtras(bundle);
			// accessToken here is the field that viewInfoUpdate sets from the device's
			// GetAccessToken reply, not a local variable.
			ret = query(rsDevice,accessToken);
			if(ret > 0){
				// Filter JSON stored by an earlier successful subscribe, or null if there is none.
				String RsAlarmInfoManager = mDBhelper.getAlarmFilterBeanById(rsDevice);

				// Built from queryBaseBean, which viewInfoUpdate fills from the Query reply; it
				// must be non-null at this point.
				filterBean= getSubscribeFilterBean(eyeHomeDevice,queryBaseBean,eyeHomeDevice.getChannelNum());
				String filterJson = mGson.toJson(filterBean);

				if(RsAlarmInfoManager != null){
					// Without a callback, a changed filter where both the old and the new JSON
					// mention Person returns early. The stored record and the subscription stay as
					// they are, and the shared fields are not reset.
					if(pushCallback == null && !RsAlarmInfoManager.equals(filterJson)){
						if(RsAlarmInfoManager.contains("Person") && filterJson.contains("Person")){
							return;
						}
					}
				}
				// The old record for this device and token is replaced by one that holds the query
				// reply as JSON; subscribe then stores the filter itself on success.
				mDBhelper.deleteALarmDev(rsDevice, accessToken);
				mDBhelper.saveRSAlarmInfo(rsDevice,devPushId,accessToken,mGson.toJson(queryBaseBean));
				int ret2  = subscribe(rsDevice,accessToken,filterBean);
				if(ret2>0){
					if(pushCallback!=null) {
						pushCallback.callback(true);
					}
				} else {
					if(pushCallback!=null){
						pushCallback.callback(false);
					}
				}
				// After this reset a later call sees an empty token and null settings unless new
				// device replies arrive.
				queryBaseBean = null;
				filterBean = null;
				accessToken = "";
			}else if(pushCallback!=null){
				pushCallback.callback(false);
			}
		}

	}

	/**
	 * Unsubscribes the device and drops its stored record; on failure it deletes the server token
	 * on a background thread and reports that result. The observer is unregistered in every path
	 * except the early return after a bad push id.
	 */
	public void remvePushDevice(EyeHomeDevice eyeHomeDevice,String token,PushCallback pushCallback){
		String pushid = eyeHomeDevice.getPushId();
		String tmp ="";
		try {
			// Characters 4 to 15 of the push id are regrouped in pairs joined by hyphens; for
			// example, a middle part AABBCCDDEEFF becomes AA-BB-CC-DD-EE-FF.
			tmp =  pushid.substring(4, 16);
			String ntmp = "";
			for (int i = 0; i < 12; i++) {
				ntmp = ntmp + tmp.charAt(i);
				if(i%2==1 && i!=11){
					ntmp =ntmp+"-";
				}
			}
			tmp = ntmp;
		} catch (Exception e) {
			e.printStackTrace();
			// A null push id or one shorter than 16 characters lands here. With a callback the
			// removal reports success and stops; without one it carries on with an empty id.
			if(pushCallback!=null){
				pushCallback.callback(true);
				return ;
			}
		}
		Log.e("111", "==========tmp="+tmp);
		retIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("pushid",tmp);
		retIntent.putExtras(bundle);

		boolean ret = unSubscribe(eyeHomeDevice.getDvrId(),token);
		if(ret){
			mDBhelper.deleteALarmDev(eyeHomeDevice.getDvrId(),token);
			if(pushCallback!=null){
				pushCallback.callback(true);
			}
		}else {
			// deleteServerToken does network requests and DNS lookups, so it runs off the calling
			// thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					int ret = deleteServerToken(eyeHomeDevice.getDvrId());
					if(pushCallback!=null){
						pushCallback.callback(ret>0);
					}
				} 
			}).start();
		}
		mDataUpdater.unRegisterObserver(this);
	}


	/**
	 * Set true by delToken's success callback and returned by delToken; reset to false at the
	 * start of each delToken call.
	 */
	boolean deleteTokenSuccess = false;
	/**
	 * Deletes the server-side push token for a device. The stored token, sent as a Bearer header,
	 * obtains a server access token from the auth host, and that token then authorizes the delete
	 * on the push host. Returns 1 when the reply contains ok or a fallback attempt succeeds,
	 * otherwise -1.
	 */
	public int deleteServerToken(final int rsDevice) {
		String mToken = mDBhelper.getAlarmDevTokenById(rsDevice);
		mToken = "Bearer " + mToken;
		// A one-element array lets the anonymous callbacks write the result, because captured
		// locals must be effectively final.
		final int[] ret = {-1};
		try {
			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl("https://devauth.pushhost.example:443/")
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.build();

			Retrofit retrofit1 = new Retrofit.Builder()
					.baseUrl("https://ps.pushhost.example:443/")
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.build();
			final GetServerAccessTokenInterface gsati = retrofit.create(GetServerAccessTokenInterface.class);
			final DelServerAccessTokenInterface delTokenRequest = retrofit1.create(DelServerAccessTokenInterface.class);
			// Each request carries a fresh random UUID; an empty access token becomes an error, so
			// the fallback path in the error consumer runs.
			gsati.getServerToken("devauth.pushhost.example", mToken, UUID.randomUUID().toString()).flatMap(new Function<ServerAccessToken, ObservableSource<ResponseBody>>() {
				@Override
				public ObservableSource<ResponseBody> apply(ServerAccessToken serverAccessToken) throws Exception {
					String accessToken = serverAccessToken.AccessToken;
					if (TextUtils.isEmpty(accessToken)) {
						return Observable.error(new Throwable("Fail"));
					}
					return delTokenRequest.delServerToken("ps.pushhost.example", "Bearer " + accessToken,
							UUID.randomUUID().toString());
				}
			}).subscribe(
					new Consumer<ResponseBody>() {
						@Override
						public void accept(ResponseBody responseBody) throws Exception {
							String s = responseBody.string();
							Log.e(TAG, "=============accept " +s);
							if (s.contains("ok")) {
								ret[0] = 1;
							} else {
								ret[0] = -1;
							}

						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							// This local shadows the field of the same name; the retries below
							// record their outcome in it.
							boolean deleteTokenSuccess = false;
							// retry against each resolved address of the primary auth host
							InetAddress[] inetAddresses = getIpAddress("devauth.pushhost.example");
							if (inetAddresses != null && inetAddresses.length > 0) {
								String host;
								for (int j = 0; j < inetAddresses.length; j++) {
									host = inetAddresses[j].getHostAddress();
									deleteTokenSuccess = delToken("devauth.pushhost.example", rsDevice, host);
									if (deleteTokenSuccess) {
										break;
									}
								}
							}
							if (!deleteTokenSuccess) {
								// then against the secondary auth host
								inetAddresses = getIpAddress("devauth2.pushhost.example");
								if (inetAddresses != null && inetAddresses.length > 0) {
									String host;
									for (int j = 0; j < inetAddresses.length; j++) {
										host = inetAddresses[j].getHostAddress();
										deleteTokenSuccess = delToken("devauth2.pushhost.example", rsDevice, host);
										if (deleteTokenSuccess) {
											break;
										}
									}
								}
							}
							if (deleteTokenSuccess) {
								ret[0] = 1;
							}
						}
					});
		}catch (Exception e){
			// Any Exception or Error thrown while building or starting the calls leaves the result
			// at -1.
			e.getStackTrace();
		}catch (Error e){
			e.getStackTrace();
		}

		return ret[0];
	}

	/**
	 * Asks the device, through queryParamJsonM, for an access token tied to this phone's Firebase
	 * token. Returns -1 for the handle -1 or when no Firebase token is available, otherwise the
	 * device call's result. The token itself comes back through viewInfoUpdate.
	 */
	public int getAccessToken(int rsDevice){
		if(rsDevice == -1){
			return -1;
		}
		mGson = new Gson();
		AccessTokenReqBean req = new AccessTokenReqBean();
		req.SubType ="GetAccessToken";
		if(TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())){
			return -1;
		}
		req.Token =  FirebaseInstanceId.getInstance().getToken();
		DallatiaPushBean bean = new DallatiaPushBean();
		bean.msgType = "PushService";
		bean.data = req;

		int ret = mScDevice.queryParamJsonM(rsDevice,mGson.toJson(bean));
		Log.e(TAG, "ret=====111 " + ret);

		return ret;

	}
	/**
	 * Asks the device for its push settings using the given access token; viewInfoUpdate parses
	 * the reply, which holds a Default section, into queryBaseBean.
	 */
	public int query(int rsDevice,String token){
		if(rsDevice == -1){
			return -1;
		}
		QueryReqBean req = new QueryReqBean();
		req.SubType = "Query";
		req.Token = token;
		DallatiaPushBean bean = new DallatiaPushBean<QueryReqBean>();
		bean.msgType = "PushService";
		bean.data = req;
		int ret = mScDevice.queryParamJsonM(rsDevice,mGson.toJson(bean));
		Log.e(TAG, "query=====222 " + ret);
		return ret;
	}

	/**
	 * Subscribes this app for FCM pushes in the system language with the given filter. A positive
	 * result also stores the filter JSON, which addPushDevice later compares with a freshly built
	 * one. Returns -1 for the handle -1 or a null token.
	 */
	public int subscribe(final int rsDevice, String token,FilterBean filter){
		if(rsDevice == -1){
			return -1;
		}
		String language = AppUtil.getSysLanguageSend2Web();
		MobileBean mobilebean = new MobileBean();
		if(token == null){
			return -1;
		}
		mobilebean.Token = token;
		mobilebean.PushChannel = "FCM";
		mobilebean.AppID = AppUtils.getAppPackageName();
		mobilebean.Language = language;

		SubscribeReqBean subclabean = new SubscribeReqBean();
		subclabean.SubType = "Subscribe";
		subclabean.Mobile =mobilebean;
		subclabean.Filter = filter;

		DallatiaPushBean bean = new DallatiaPushBean<SubscribeReqBean>();
		bean.msgType = "PushService";
		bean.data = subclabean;

		Log.e(TAG, "subscribe "+mGson.toJson(filter));
		int ret = mScDevice.queryParamJsonM(rsDevice,mGson.toJson(bean));
		if(ret>0){
			mDBhelper.updatRSAlarmInfoList(rsDevice, mGson.toJson(filter));
		}
		Log.e(TAG, "subscribe result "+ ret);
		return ret;
	}

	/**
	 * Returns false for the handle -1 or a null token; otherwise true unless the device call
	 * returns exactly -1, so a result of 0 counts as success.
	 */
	public boolean unSubscribe(int rsDevice, String token){
		if(rsDevice == -1){
			return false;
		}
		if(token == null){
			return false;
		}
		UnsubscribeReqBean unsubbean = new UnsubscribeReqBean();
		unsubbean.SubType = "Unsubscribe";
		unsubbean.Token =token;
		DallatiaPushBean bean = new DallatiaPushBean<UnsubscribeReqBean>();
		bean.msgType = "PushService";
		bean.data = unsubbean;
		int ret = mScDevice.queryParamJsonM(rsDevice,mGson.toJson(bean));

		Log.e(TAG, "============unSubscribe result "+ ret);
		return ret != -1;
	}

	/**
	 * queryBaseBean and its data must be non-null. With no filter on the device, one is built from
	 * the Default flags: an enabled type covers every channel, a disabled type gets an empty list.
	 * Storage types carry no channel list and stay null
	 * unless their flag is set. Otherwise the device's own filter is copied field by field.
	 */
	public FilterBean getSubscribeFilterBean(EyeHomeDevice eyeHomeDevice,QueryBaseBean queryBaseBean, int channelNum){
		FilterBean filterBean = new FilterBean();
		// Example: channelNum 4 with Default.Motion true gives Motion.Channel [0, 1, 2, 3]; with
		// it false, Motion.Channel is an empty list.
		if(queryBaseBean.data.Filter == null){
			if(queryBaseBean.data.Default.Motion){
				MotionBean motionBean  = new MotionBean();
				motionBean.Channel = makeSequence(1, channelNum);
				filterBean.Motion = motionBean;
			}else {
				MotionBean motionBean  = new MotionBean();
				motionBean.Channel = new ArrayList<Integer>();
				filterBean.Motion = motionBean;
			}

			if(queryBaseBean.data.Default.Person){
				PersonBean personBean = new PersonBean();
				personBean.Channel = makeSequence(1, channelNum);
				filterBean.Person = personBean;
			}else {
				PersonBean personBean = new PersonBean();
				personBean.Channel = new ArrayList<Integer>();
				filterBean.Person = personBean;
			}
			if(queryBaseBean.data.Default.IOAlarm){
				IOAlarmBean ioAlarmBean = new IOAlarmBean();
				ioAlarmBean.Channel = makeSequence(1, channelNum);
				filterBean.IOAlarm = ioAlarmBean;
			}else {
				IOAlarmBean ioAlarmBean = new IOAlarmBean();
				ioAlarmBean.Channel = new ArrayList<Integer>();
				filterBean.IOAlarm = ioAlarmBean;
			}
			if(queryBaseBean.data.Default.PIRAlarm){
				PIRAlarmBean pirAlarmBean = new PIRAlarmBean();
				pirAlarmBean.Channel = makeSequence(1, channelNum);
				filterBean.PIRAlarm = pirAlarmBean;
			}else {
				PIRAlarmBean pirAlarmBean = new PIRAlarmBean();
				pirAlarmBean.Channel = new ArrayList<Integer>();
				filterBean.PIRAlarm = pirAlarmBean;
			}
			if(queryBaseBean.data.Default.VideoLoss){
				VideoLossBean videoLossBean = new VideoLossBean();
				videoLossBean.Channel = makeSequence(1, channelNum);
				filterBean.VideoLoss = videoLossBean;
			}else {
				VideoLossBean videoLossBean = new VideoLossBean();
				videoLossBean.Channel = new ArrayList<>();
				filterBean.VideoLoss = videoLossBean;
			}
			if(queryBaseBean.data.Default.Intellect){
				IntellectBean intellectBean = new IntellectBean();
				intellectBean.Channel = makeSequence(1, channelNum);
				filterBean.Intellect = intellectBean;
			}else {
				IntellectBean intellectBean = new IntellectBean();
				intellectBean.Channel = new ArrayList<Integer>();
				filterBean.Intellect = intellectBean;
			}
			if(queryBaseBean.data.Default.LowBattery){
				LowBatteryBean lowBatteryBean = new LowBatteryBean();
				lowBatteryBean.Channel = makeSequence(1, channelNum);
				filterBean.LowBattery = lowBatteryBean;
			}else {
				LowBatteryBean lowBatteryBean = new LowBatteryBean();
				lowBatteryBean.Channel = new ArrayList<Integer>();
				filterBean.LowBattery = lowBatteryBean;
			}
			if(queryBaseBean.data.Default.StorageError){
				StorageErrorBean  storageErrorBean = new StorageErrorBean();
				filterBean.StorageError = storageErrorBean;
			}
			if(queryBaseBean.data.Default.StorageFull){
				filterBean.StorageFull = new StorageFullBean();
			}

			if(queryBaseBean.data.Default.StorageUnformatted){
				filterBean.StorageUnformatted = new StorageUnformattedBean();
			}
			if(queryBaseBean.data.Default.StorageNull){
				filterBean.StorageNull = new StorageNullBean();
			}
			if(queryBaseBean.data.Default.StorageReadOnly){
				filterBean.StorageReadOnly = new StorageReadOnlyBean();
			}

		}else {
			// Assignment shares the query reply's objects, so a change to one of filterBean's
			// members also shows in queryBaseBean.
			filterBean.Motion = queryBaseBean.data.Filter.Motion;
			filterBean.Person = queryBaseBean.data.Filter.Person;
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
	// channels are sent zero-based
	private static List<Integer> makeSequence(int from, int to) {
		// Example: from 1 and to 4 give capacity 4 and the values 0 to 3. A channel count of 0
		// gives an empty list; a negative count makes the capacity negative, and the ArrayList
		// constructor throws.
		List<Integer> seq = new ArrayList<Integer>(to - from + 1);
		--from;
		--to;
		for (int i = from; i <= to; ++i)
			seq.add(i);
		return seq;
	}
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	public boolean delToken(String url, final int rsDevice, String ip){
		// Reset first so that an earlier attempt's success does not carry over into this one.
		deleteTokenSuccess = false;
		String mToken = mDBhelper.getAlarmDevTokenById(rsDevice);
		mToken = "Bearer " + mToken;
		String mURL = "https://" +ip + ":443/";
		OkHttpClient okHttpClient = provideApiOKHttpClient(url);
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(mURL)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(okHttpClient)
				.build();

		Retrofit retrofit1 = new Retrofit.Builder()
				.baseUrl(mURL)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(okHttpClient)
				.build();
		final GetServerAccessTokenInterface gsati = retrofit.create(GetServerAccessTokenInterface.class);
		final DelServerAccessTokenInterface delTokenRequest = retrofit1.create(DelServerAccessTokenInterface.class);
		gsati.getServerToken(url, mToken, UUID.randomUUID().toString()).flatMap(new Function<ServerAccessToken, ObservableSource<ResponseBody>>() {
			@Override
			public ObservableSource<ResponseBody> apply(ServerAccessToken serverAccessToken) throws Exception {
				String accessToken = serverAccessToken.AccessToken;
				if (TextUtils.isEmpty(accessToken)) {
					return Observable.error(new Throwable("Fail"));
				}
				return delTokenRequest.delServerToken("ps.pushhost.example", "Bearer " + accessToken,
						UUID.randomUUID().toString());
			}
		}).subscribe(new Consumer<ResponseBody>() {
			@Override
			public void accept(ResponseBody responseBody) throws Exception {
				String s = responseBody.string();
				if (s.contains("ok")) {
					deleteTokenSuccess=true;
				}

			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {}
		});
		return deleteTokenSuccess;
	}
	/**
	 * Returns every address DNS gives for the host, or an empty array when the name cannot be
	 * resolved.
	 */
	public InetAddress[] getIpAddress(String url){
		InetAddress[] addresses=new   InetAddress[0];
		try{
			addresses = InetAddress.getAllByName(url);
		}catch(UnknownHostException e){
			e.printStackTrace();
		}
		return addresses;
	}

	OkHttpClient provideApiOKHttpClient(String url) {

		// Connect, read and write each time out after 15 seconds.
		OkHttpClient.Builder client = new OkHttpClient.Builder()

				.connectTimeout(15, TimeUnit.SECONDS)
				.readTimeout(15, TimeUnit.SECONDS)
				.writeTimeout(15, TimeUnit.SECONDS);

		client.hostnameVerifier(getHostnameVerifier(url));

		return client.build();
	}
	// connections go to a raw IP, so the certificate is checked against the given host name
	public static HostnameVerifier getHostnameVerifier(final String host) {
		HostnameVerifier hv =
				new HostnameVerifier() {
					@Override
					public boolean verify(String host1, SSLSession session) {
						// host1, the name the connection used, is ignored; the session is verified
						// against the host captured when the verifier was made.
						HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
						return hv.verify(host,session);
					}
				};
		return hv;
	}

	@Override
	public void viewInfoUpdate(int iHandle, int iChannel, byte[] data,byte[] b2,byte[] b3,byte[] b4,byte[] b5,byte[] b6,byte[] b7,byte[] b8) {
		// push service reply from the device
		if (iHandle == 3007) {
			String data2 = AppUtil.byteToUTF8Str(data);
			Log.e(TAG, "======data=== length " + data2.length());

			// The reply type is found by which key its JSON contains, tested in this order: a
			// GetAccessToken reply first, then one holding Default.
			if(data2.contains("GetAccessToken")){
				TokenBean tokenBean = mGson.fromJson(data2,TokenBean.class);
				// A null token returns early; otherwise the field now holds the token that
				// addPushDevice passes on to query, subscribe and saveRSAlarmInfo.
				accessToken = tokenBean.data.AccessToken;
				if(accessToken==null){
					return;
				}
			}else if(data2.contains("Default")) {
				// Stores the query reply for getSubscribeFilterBean and for the JSON that
				// addPushDevice saves.
				queryBaseBean = mGson.fromJson(data2, QueryBaseBean.class);
			}else if(data2.contains("Filter")) {


			}


		}
	}

	/**
	 * The remaining DataObserver callbacks have empty bodies; this class acts only on the
	 * byte-array viewInfoUpdate.
	 */
	@Override
	public void viewInfoUpdate(int i, int i1, int i2, int i3, int i4, long l) {

	}

	@Override
	public void wizardUpdate(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13, int i14, long l, long l1) {

	}

	@Override
	public void viewUpdate(int i, int i1, long l) {

	}

	@Override
	public void getHddInfo(int i, int i1, int i2, int i3, long l, long l1, long l2, long l3, int i4) {

	}

	@Override
	public void getThumbnailDir(String s) {

	}



	/**
	 * Shared state: viewInfoUpdate fills accessToken and queryBaseBean from device replies, and
	 * addPushDevice reads them and resets all three after subscribing.
	 */
	String accessToken ="";
	FilterBean filterBean = null;
	QueryBaseBean queryBaseBean = null;

}
