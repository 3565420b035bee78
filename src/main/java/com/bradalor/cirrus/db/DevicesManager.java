/*
 * Keeps the app's in-memory list of camera and recorder devices, logs each one in and out through
 * the SCDevice layer, and turns SCDevice's status callbacks into Handler messages, local
 * broadcasts, database updates and push-service registrations. Callbacks arrive through the
 * DataObserver methods. The byte-array viewInfoUpdate and wizardUpdate are posted onto
 * localHandler. The int viewInfoUpdate runs on the caller's thread and forwards its work to
 * localHandler, playHandler and addDevHandler. A login runs in stages: deviceLogin stamps a flag
 * and calls SCDevice, a type 0 success callback sends ADD_DEV_CON_SUCCESSFUL to ProcessHandler,
 * and ProcessHandler stores the login response, syncs name, channel count and push id, and asks
 * for channel status. For device types 1 and 6 that channel report returns as type 3 and completes
 * the login. Callbacks of several types carry the flag and are dropped when it no longer equals
 * the device's flag, so replies from an older login attempt are ignored.
 */
package com.bradalor.cirrus.db;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.bradalor.cirrus.activity.FormatDialogActivity;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.util.GCMPushUtil;
import com.bradalor.cirrus.util.PushCallback;
import com.bradalor.cirrus.util.DallaTiaPushUtil;
import com.bradalor.cirrus.util.TuTkPushUtil;
import com.bradalor.cirrus.viewdata.AlarmChannelInfo;
import com.bradalor.cirrus.viewdata.AlarmSchedule;
import com.bradalor.cirrus.viewdata.AllDevStateInfoData;
import com.bradalor.cirrus.viewdata.ChannelAbility;
import com.bradalor.cirrus.viewdata.DevAbility;
import com.bradalor.cirrus.viewdata.DevChnInfoData;
import com.bradalor.cirrus.viewdata.DevStatRptData;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.bradalor.cirrus.viewdata.OneChannelStateInfoData;
import com.bradalor.cirrus.viewdata.PushInfoData;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that owns devicesList and the screen Handlers; screens register their
 * Handlers through the setters and must expect every one of them to be possibly null, since each
 * send is guarded.
 */
public class DevicesManager implements DataObserver {

	private static final String TAG = "DevicesManager";

	/**
	 * Recomputed on each getAllDevices call as the number of listed devices for which
	 * AppUtil.isSupportPersonEvent is true; with three devices of which two qualify it becomes 2.
	 * It stays unchanged while the list is empty.
	 */
	public int isPersonCount;

	/**
	 * Created lazily by getInstance and never replaced afterwards.
	 */
	private static DevicesManager devicesManager;

	/**
	 * Kept only when non-null; used for local broadcasts, starting PNotificationService and
	 * FormatDialogActivity, and saving push status.
	 */
	private Context mContext;

	private DBhelper mDBhelper;

	private int audiostachannel;

	/**
	 * The single source for every lookup below. insertDevice and getAllDevices sort it by dvrId,
	 * but insertDevices does not, so its order is the array's order until the next sort.
	 */
	private List<EyeHomeDevice> devicesList = new ArrayList<EyeHomeDevice>();
	/**
	 * 底层接口类
	 */
	public SCDevice scDevice = null;

	/**
	 * 添加设备页面的消息Handler
	 */
	private Handler addDevHandler = null;

	/**
	 * 主要处理不是在View刷新的消息
	 */
	private Handler localHandler = null;

	/**
	 * 播放页面的消息Handler
	 */
	private Handler playHandler = null;

	/**
	 * 直播列表设备消息Handler
	 */
	private Handler liveListHandler = null;
	/**
	 * 防区列表消息Handler
	 */
	private Handler AlarmListHandler = null;
	private int count = 0;
	/*
	 * TUTK设备信息列表
	 */
	private List<String> tutkDeviceList = new ArrayList<String>();

	/**
	 * Handed as msg.obj to AlarmListHandler for a type 3007 report; the receiver gets this live
	 * list, not a copy.
	 */
	ArrayList<AlarmSchedule> alarmsList = new ArrayList<AlarmSchedule>();

	/**
	 * 服务器推送对象
	 */
	private TuTkPushUtil tuTkPushUtil;
	/**
	 * Used for push type 5 registrations; it is built with a null second argument, unlike
	 * gcmPushUtil, which gets localHandler.
	 */
	private DallaTiaPushUtil dallaTiaPushUtil;

	/**
	 * google cloude push服务对象
	 */
	private GCMPushUtil gcmPushUtil;

	/**
	 * Only the context from the first call is kept; later calls return the existing instance and
	 * ignore their argument.
	 */
	public static synchronized DevicesManager getInstance(Context context) {
		if (devicesManager == null) {
			devicesManager = new DevicesManager(context);
		}
		return devicesManager;
	}
	/**
	 * One flag shared by all devices, overwritten by whichever device last sent a version report
	 * of type 3002.
	 */
	private boolean isHaveHttpUpgrade;// 判断是否有http升级

	/**
	 * The order matters: SCDevice is initialised before this object registers as an observer, and
	 * localHandler must exist before gcmPushUtil, which receives it. ProcessHandler uses the
	 * Looper of the thread that runs this constructor, so that thread needs a Looper.
	 */
	private DevicesManager(Context context) {
		if (context != null) {
			mContext = context;
		}
		scDevice = SCDevice.getInstance();
		scDevice.init();
		if (mDBhelper == null) {
			mDBhelper = DBhelper.getInstance(context);
		}
		localHandler = new ProcessHandler(this);
		DataUpdater.getInstance().registerObserver(this);
		tuTkPushUtil = new TuTkPushUtil(context);

		dallaTiaPushUtil = new DallaTiaPushUtil(mContext, null);
		gcmPushUtil = new GCMPushUtil(context, localHandler);

		// Hawk holds the "tip_time_<dvrId>" strings that limit the upgrade dialog to once per day;
		// deleteDevices resets the entry.
		Hawk.init(context.getApplicationContext()).build();
	}

	/**
	 * A null device is ignored. Duplicates are not checked, so inserting the same device twice
	 * lists it twice.
	 */
	public void insertDevice(EyeHomeDevice device) {
		if (device == null) {
			return;
		}
		devicesList.add(device);
		// A DDNS id of exactly 12 characters is the same length that deviceLogin treats as needing
		// a real id lookup; here it triggers a GET through AppUtil with the id appended to the
		// path.
		if (device.isUseDDNSid()&& device.getDdnsid().length() == 12) {
			AppUtil.OKHttpNetworkGet("https://device-registry.example/api/app/v1/mobile/upgrade/unknown/" + device.getDdnsid());
		}
		// Re-sorting after each add keeps lookups and getAllDevices in ascending dvrId order.
		Collections.sort(devicesList,comparator);
	}

	/**
	 * Replaces the list's content with the array's content; a null array leaves the current list
	 * untouched.
	 */
	public void insertDevices(EyeHomeDevice[] devices) {
		if (devices == null) {
			return;
		}
		devicesList.clear();
		int length = devices.length;
		for (int i = 0; i < length; i++) {
			// Push type 6 devices also put their real id into tutkDeviceList, which
			// getTutkDeviceList hands out.
			if(devices[i].getPushType() == 6){
				tutkDeviceList.add(devices[i].getRealTutkID());
			}
			devicesList.add(devices[i]);
		}
	}
	/**
	 * Renames every list entry that matches, not just the first. A device without an IP or port is
	 * matched by DDNS id; otherwise IP and port must both match.
	 */
	public void changeDeviceName(String name, EyeHomeDevice device){
		int length = devicesList.size();
		for(int i = 0; i < length; i++){
			if("".equals(device.getDeviceIP()) || "".equals(device.getDevicePort())){
				if(device.getDdnsid().equals(devicesList.get(i).getDdnsid())){
					devicesList.get(i).setDeviceName(name);
				}
			}else{
				if((device.getDeviceIP()).equals(devicesList.get(i).getDeviceIP()) && (device.getDevicePort()) == devicesList.get(i).getDevicePort()){
					devicesList.get(i).setDeviceName(name);
				}

			}
		}
	}


	/**
	 * Returns null rather than an empty array when no device is listed. The returned array is a
	 * fresh copy in dvrId order, but its elements are the same device objects held in the list.
	 */
	public EyeHomeDevice[] getAllDevices() {
		int size = devicesList.size();
		EyeHomeDevice[] devices = null;
		if (size > 0) {
			Collections.sort(devicesList,comparator);
			devices = new EyeHomeDevice[size];
			EyeHomeDevice device = null;
			isPersonCount = 0;
			for (int i = 0; i < size; i++) {
				device = devicesList.get(i);
				if (AppUtil.isSupportPersonEvent(device)) {
					isPersonCount++;
				}
				devices[i] = device;

			}
		}
		return devices;
	}

	/**
	 * Devices already marked hasLogin make deviceLogin return 1 at once, so calling this again
	 * only starts logins for the rest.
	 */
	public void loginAllDevices() {
		int size = devicesList.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				deviceLogin(devicesList.get(i));
			}
		}
	}

	/**
	 * Passes false as the last argument, so devices stay in the list and only their SCDevice
	 * sessions end.
	 */
	public void logoutAllDevices() {
		int size = devicesList.size();
		if (size > 0) {
			EyeHomeDevice eyeHomeDevice = null;
			for (int i = 0; i < size; i++) {
				eyeHomeDevice = devicesList.get(i);
				deviceLogout(eyeHomeDevice.getDvrId(),eyeHomeDevice.isUseDDNSid(), eyeHomeDevice.getP2pType(),
						eyeHomeDevice.getDdnsid(), false);
			}
		}
	}

	public void deleteAllDevices() {
		devicesList.clear();
	}

	/**
	 * Only the immediate -1 result (null or removed device) clears logined here; a real failure
	 * arrives later through viewInfoUpdate.
	 */
	public void loginDev(EyeHomeDevice device) {
		int loginstatus = deviceLogin(device);

		if (loginstatus == -1) {
			device.setLogined(false);
		}
	}

	/**
	 * The reminder time is blanked before removal so a device re-added with the same dvrId shows
	 * the upgrade dialog again. Removal relies on EyeHomeDevice equality.
	 */
	public void deleteDevices(EyeHomeDevice device) {

		Hawk.put("tip_time_"+device.getDvrId(), "");

		devicesList.remove(device);
	}

	/**
	 * 获取P2P ID对应的TUTK ID
	 */
	public void getRealTutkIID(final String bradalorID){
		// Asynchronous lookup of the real id for a DDNS id. Failures are only printed; another
		// lookup happens on the next login or on a later connect or login failure while the stored
		// id is still missing or wrong.
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder()
				.url("https://p2p-exchange.example:8443/v1/exchange?uid=" + bradalorID)
				.get()
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				try {
					// The body is read once. A reply without an "id" field throws JSONException,
					// which is printed, so nothing is saved.
					JSONObject jsonObject = new JSONObject(response.body().string());
					String tutkid = jsonObject.getString("id");
					// The result goes to localHandler as ACTION_SAVE_REAL_TUTK_ID, so the database
					// write runs on the handler's thread, not on the network callback thread.
					Message msg = localHandler.obtainMessage();
					msg.what = Intents.ACTION_SAVE_REAL_TUTK_ID;
					Bundle bundle = new Bundle();
					bundle.putString("tutkid",tutkid);
					bundle.putString("p2pid",bradalorID);
					msg.setData(bundle);
					localHandler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns -1 for a null or removed device, 1 if hasLogin is already set, and otherwise
	 * whatever SCDevice.loginDevice returns. Success is not known here; it arrives later as a type
	 * 0 callback carrying the flag set below.
	 */
	public int deviceLogin(EyeHomeDevice device) {
		if (device == null) {
			return -1;
		}
		if (device.isHasLogin()) {
			return 1;
		}
		Log.e("application","login "+device.getDdnsid()+device.getDeviceIP());
		String id = device.getDdnsid();
		int loginType = 0 ;
		int p2pType = 0;
		int idType = 0 ;
		// The stored real id is read up front because it is needed twice: to decide on a lookup
		// and as the login id for type 3 ids.
		String RealTuTkID = mDBhelper.getRealTuTkIdByDDNSid(id);
		if(device.isUseDDNSid()){
			// The lookup runs in the background and login does not wait for it, so this attempt
			// uses whatever id is stored now, possibly null.
			if (id.length() == 12) {
				if(RealTuTkID == null){
					getRealTutkIID(id);
				}else{
					if(RealTuTkID.equals("") || RealTuTkID.length()!=20){
						getRealTutkIID(id);
					}

				}
			}
		}

		// The add-device screen is told that a connection is starting by reusing ADD_DEV_CON_FAIL
		// with arg1 set to NetMsgConnectStart.
		if (addDevHandler != null) {
			Message msg = addDevHandler.obtainMessage();
			msg.what = Intents.ADD_DEV_CON_FAIL;
			msg.arg1 = PlayInfo.NetMsgConnectStart.getValue();
			msg.arg2 = device.getDvrId();
			addDevHandler.sendMessage(msg);
		}
		device.setLoginThreadRunning(true);

		// By default the target is the stored IP and port with loginType 0. Only DDNS devices with
		// a non-zero p2pType switch to the id as address and loginType 1. For example, a DDNS
		// device with p2pType 0 still logs in by IP.
		String ddnsid = device.getDeviceIP();
		int port = device.getDevicePort();
		if (device.isUseDDNSid()) {
			idType = AppUtil.checkDDNSIDType(device.getDdnsid());
			// For id type 3 the id passed to SCDevice becomes the stored real id in place of the
			// DDNS id.
			if(idType == 3){
				id = RealTuTkID;
			}
			if (device.isUseDDNSid() && device.getP2pType() != 0) {
				ddnsid = id;
				loginType = 1;
			}
		}
		device.setLoginType(loginType);
		String[] inParams = { ddnsid, String.valueOf(port),
				device.getUsrName(), device.getUsrPassword() };
		// A null password is sent as a single space.
		if (inParams[3] == null) {
			inParams[3] = " ";
		}

		// The device may have been removed while this ran; then nothing is sent to SCDevice and -1
		// is returned.
		if (checkDeviceIsDel(device.getDvrId())) {
			device.setLoginThreadRunning(false);
			device.setLoginThreadStop(true);
			return -1;
		}

		// The old login response is cleared, so MAC lookups and every method that requires
		// getLoginRsp treat the device as not ready until ADD_DEV_CON_SUCCESSFUL stores a fresh
		// one.
		device.setLoginRsp(null);

		// The current time becomes this attempt's flag; SCDevice echoes it in callbacks, and
		// viewInfoUpdate and processWizardUpdate drop callbacks whose flag differs.
		device.setFlag(System.currentTimeMillis());
		int result = scDevice.loginDevice(inParams[0], inParams[1],inParams[2], inParams[3], id, loginType,
				device.getDvrId(), idType, device.getFlag(), p2pType);
		// Marks that a type 3 login went out with a missing or wrong-length real id; on a later
		// connect or login failure viewInfoUpdate uses this to log out and retry once a valid id
		// is stored.
		device.setUseErrorID(false);
		if(idType == 3 && (RealTuTkID == null || RealTuTkID.length() != 20)){
			device.setUseErrorID(true);
		}

		// hasLogin is set whatever result SCDevice returned, so deviceLogout will call
		// logoutDevice and further deviceLogin calls return 1 until then.
		device.setHasLogin(true);
		device.setLoginThreadRunning(false);
		return result;
	}

	/**
	 * 根据DvrId判断设备是否已被删除
	 */
	private boolean checkDeviceIsDel(int dvrId) {
		// A device counts as deleted exactly when no listed device has this dvrId.
		EyeHomeDevice homeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (homeDevice == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when no listed device has this push id.
	 */
	public  boolean checkDeviceIsDelByPushId(String pushId){
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByPushID(pushId);
		if (eyeHomeDevice == null) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * True when no listed device's MAC matches. Devices without a login response never match, so
	 * they also count as deleted here.
	 */
	public  boolean checkDeviceIsDelByMacAddr(String macAddr){
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByMacAddr(macAddr);
		if (eyeHomeDevice == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when no listed device has this real id.
	 */
	public  boolean checkDeviceIsDelByTutkId(String tutkId){
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByTutkPushID(tutkId);
		if (eyeHomeDevice == null) {
			return true;
		} else {
			return false;
		}
	}

	//注销
	public void deviceLogout(int dvrId,boolean useid, int p2pType, String ddnsid,boolean b) {
		// The device is looked up before the optional removal, so a device removed with b set to
		// true is still logged out below.
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		// With b true the device also leaves the list, and later callbacks for its dvrId find
		// nothing and are dropped.
		if (b) {
			int pos = getEyeHomeDeviceInPos(dvrId);
			if (pos >= 0) {
				devicesList.remove(pos);
			}
		}
		if (scDevice == null) {
			return;
		}
		if(eyeHomeDevice == null){
			return;
		}
		// Only sessions started by deviceLogin are closed; a device whose hasLogin is false is
		// left alone.
		if (!eyeHomeDevice.isHasLogin()) {
			return;
		}
		Log.e("application","lougout "+eyeHomeDevice.getDdnsid()+eyeHomeDevice.getDeviceIP());
		 scDevice.logoutDevice(dvrId);
		// Clearing hasLogin lets the next deviceLogin run again; clearing logined makes the status
		// checks treat the device as offline.
		eyeHomeDevice.setHasLogin(false);
		eyeHomeDevice.setLogined(false);
	}

	/**
	 * Linear scan that returns the first device whose name equals devName, or null.
	 */
	public EyeHomeDevice getEyeHomeDeviceByDevName(String devName) {
		int size = devicesList.size();
		EyeHomeDevice eyeHomeDevice = null;
		for (int i = 0; i < size; i++) {
			eyeHomeDevice = devicesList.get(i);
			if (eyeHomeDevice.getDeviceName().equals(devName)) {
				return eyeHomeDevice;
			}
		}
		return null;
	}

	/**
	 * Linear scan that returns the first device with this dvrId, or null. Most methods here use a
	 * null result to mean the device was deleted.
	 */
	public EyeHomeDevice getEyeHomeDeviceByDvrID(int dvrID) {
		int size = devicesList.size();
		EyeHomeDevice eyeHomeDevice = null;
		for (int i = 0; i < size; i++) {
			eyeHomeDevice = devicesList.get(i);
			if (eyeHomeDevice.getDvrId() == dvrID) {
				return eyeHomeDevice;
			}
		}
		return null;
	}

	/**
	 * Both sides drop dashes and compare ignoring case, so "AA-BB-CC-DD-EE-FF" matches
	 * "aabbccddeeff". Only devices that have a login response with a MAC can match.
	 */
	public EyeHomeDevice getEyeHomeDeviceByMacAddr(String MacAddr) {
		int size = devicesList.size();
		EyeHomeDevice eyeHomeDevice = null;
		for (int i = 0; i < size; i++) {
			eyeHomeDevice = devicesList.get(i);
			if (eyeHomeDevice.getLoginRsp() != null && eyeHomeDevice.getLoginRsp().getMacAddr() != null) {
				String deviceMacAddr = AppUtil.byteToUTF8Str(eyeHomeDevice.getLoginRsp().getMacAddr()).replace("-","");
				String macAddr = MacAddr.replace("-","");
				if (deviceMacAddr.equalsIgnoreCase(macAddr)) {
					return eyeHomeDevice;
				}
			}
		}
		return null;
	}

	/**
	 * First device whose non-null DDNS id equals the argument, or null.
	 */
	public EyeHomeDevice getEyeHomeDeviceByDDNSID(String ddnsid){
		int size = devicesList.size();
		EyeHomeDevice eyeHomeDevice = null;
		for (int i = 0; i < size; i++) {
			eyeHomeDevice = devicesList.get(i);
			if((eyeHomeDevice.getDdnsid() != null) && (eyeHomeDevice.getDdnsid().equals(ddnsid))){

				return eyeHomeDevice;
			}
		}
		return null;
	}

	/**
	 * First device whose non-null push id equals the argument, or null.
	 */
	public EyeHomeDevice getEyeHomeDeviceByPushID(String pushid){
		int size = devicesList.size();
		EyeHomeDevice eyeHomeDevice = null;
		for (int i = 0; i < size; i++) {
			eyeHomeDevice = devicesList.get(i);
			if((eyeHomeDevice.getPushId() != null) && (eyeHomeDevice.getPushId().equals(pushid))){

				return eyeHomeDevice;
			}
		}
		return null;
	}

	/**
	 * First device whose non-null real id equals the argument, or null.
	 */
	public EyeHomeDevice getEyeHomeDeviceByTutkPushID(String pushid){
		int size = devicesList.size();
		EyeHomeDevice eyeHomeDevice = null;
		for (int i = 0; i < size; i++) {
			eyeHomeDevice = devicesList.get(i);
			if((eyeHomeDevice.getRealTutkID() != null) && (eyeHomeDevice.getRealTutkID().equals(pushid))){

				return eyeHomeDevice;
			}
		}
		return null;
	}



	/**
	 * Index in devicesList or -1; deviceLogout uses it to remove by position.
	 */
	public int getEyeHomeDeviceInPos(int dvrID) {
		int size = devicesList.size();
		EyeHomeDevice eyeHomeDevice = null;
		for (int i = 0; i < size; i++) {
			eyeHomeDevice = devicesList.get(i);
			if (eyeHomeDevice.getDvrId() == dvrID) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 设置录像回放页的消息handler
	 *
	 * @param playHandler
	 */
	public void setPlayHandler(Handler playHandler) {
		this.playHandler = playHandler;
	}

	/**
	 * 设置添加设备页面的消息Handler
	 *
	 * @param addDevHandler
	 */
	public void setAddDevHandler(Handler addDevHandler) {
		this.addDevHandler = addDevHandler;
	}

	/**
	 * 设置直播列表设备消息Handler
	 *
	 * @param liveListHandler
	 */
	public void setLiveListHandler(Handler liveListHandler) {
		this.liveListHandler = liveListHandler;
	}

	/**
	 * 防区列表消息Handler
	 */
	public void setAlarmListHandler(Handler alarmListHandler) {
		AlarmListHandler = alarmListHandler;
	}

	@Override
	public void viewUpdate(int type, int dvrId, long flag) {

	}

	/**
	 * Runs on the caller's thread. Type 0 is a login result, 3 an all-channel status report, 4 a
	 * one-channel report, and 3004 to 3006 audio and receive-mode reports for the play screen.
	 * Every call that is not dropped early also ends by sending an information bar update.
	 */
	@Override
	public void viewInfoUpdate(int type, int value1, int status,
							   int dvrId, int value, long flag) {

		if (type == 0) {
			if (checkDeviceIsDel(dvrId)) {
				return;
			}
			EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
			if (eyeHomeDevice == null) {
				return;
			}
			// Drops results from an earlier login attempt whose flag was replaced by a newer
			// deviceLogin.
			if (eyeHomeDevice.getFlag() != flag) {
				return;
			}
			// On success only the status is stored here; the rest of the login runs on
			// localHandler under ADD_DEV_CON_SUCCESSFUL.
			if (value1 == PlayInfo.NetMsgLoginSuccess.getValue()) {
				Log.e("dajun","Login Success");
				eyeHomeDevice.setConnectStatus(value1);
				 if (localHandler != null) {
					 Message msg = localHandler.obtainMessage();
					 msg.what = Intents.ADD_DEV_CON_SUCCESSFUL;
					 msg.arg2 = dvrId;
					 localHandler.sendMessage(msg);
				 }
			} else if (value1 == PlayInfo.NetTypeP2PRelay.getValue()) {
				Log.e("p2p mode", "NetTypeP2PRelay");
				eyeHomeDevice.setP2pConnectStatus(PlayInfo.NetTypeP2PRelay.getValue());
			}else {
				eyeHomeDevice.setLogined(false);
				eyeHomeDevice.setConnectStatus(value1);
				if (addDevHandler != null) {
					Message msg = addDevHandler.obtainMessage();
					msg.what = Intents.ADD_DEV_CON_FAIL;
					msg.arg1 = value1;
					msg.arg2 = dvrId;
					// For these codes the add screen also gets "close" set to true and, when
					// SCDevice still has a login response, its WizardFlag.
					if (value1 == PlayInfo.NetMsgLoginPasswordError.getValue()
							|| value1 == PlayInfo.NetMsgLoginNoRight.getValue()
							|| value1 == PlayInfo.NetMsgLoginNoUserName.getValue()
							|| value1 == PlayInfo.NetMsgLoginFail.getValue()
							|| value1 == PlayInfo.NetMsgOverMaxUser.getValue()
							|| value1 == PlayInfo.NetMsgConnectFail.getValue()
							|| value1 == PlayInfo.NetMsgConnectStart.getValue()) {
						Bundle bData = new Bundle();
						bData.putBoolean("close", true);
						if (eyeHomeDevice != null) {
							LoginRsp loginRsp = scDevice.getLoginRsp(eyeHomeDevice.getDvrId());
							if (loginRsp != null) {
								bData.putInt("WizardFlag", loginRsp.getWizardFlag());
							}
						}
						msg.setData(bData);
					}
					addDevHandler.sendMessage(msg);
				}
				// The same failure goes to localHandler, which marks the device disconnected and
				// refreshes channel video states if it had been logged in.
				if (localHandler != null) {
					Message msg = localHandler.obtainMessage();
					msg.what = Intents.ADD_DEV_CON_FAIL;
					msg.arg1 = value1;
					msg.arg2 = dvrId;
					localHandler.sendMessage(msg);

					Message lmsg = localHandler.obtainMessage();
					lmsg.what = Intents.ACTION_GET_ALL_CHANNELS_STATUS;
					lmsg.arg1 = value1;
					lmsg.arg2 = dvrId;
				}
				// For type 3 DDNS ids a connect or login failure starts a lookup if the stored
				// real id is missing or not 20 characters. If a valid id is now stored but the
				// last login used a bad one, the device is logged out and logged in again at once.
				if (eyeHomeDevice != null && eyeHomeDevice.isUseDDNSid() && ((value1 == PlayInfo.NetMsgConnectFail.getValue()) || (value1 == PlayInfo.NetMsgLoginFail.getValue()))) {
					int idType = AppUtil.checkDDNSIDType(eyeHomeDevice.getDdnsid());
					if (idType == 3) {
							String RealTuTkID = mDBhelper
									.getRealTuTkIdByDDNSid(eyeHomeDevice
											.getDdnsid());
							if(RealTuTkID == null){
								getRealTutkIID(eyeHomeDevice
										.getDdnsid());
							}else {
								if(RealTuTkID.equals("") || RealTuTkID.length()!=20){
									getRealTutkIID(eyeHomeDevice
											.getDdnsid());
								}else{
									if (eyeHomeDevice.isUseErrorID() == true) {
										deviceLogout(eyeHomeDevice.getDvrId(),
												eyeHomeDevice.isUseDDNSid(),
												idType, eyeHomeDevice.getDdnsid(),
												false);
										deviceLogin(eyeHomeDevice);
									}
								}
							}
					}
				}
				// Broadcasts the new state to the device list only when AppUtil.isTable is set.
				refreshDevListState(dvrId, value1);
			}
		} else if (type == 3) {
			EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
			if (eyeHomeDevice == null) {
				return;
			}
			if (eyeHomeDevice.getFlag() != flag) {
				return;
			}
			if (localHandler != null) {
				Message msg = localHandler.obtainMessage();
				msg.what = Intents.ACTION_GET_ALL_CHANNELS_STATUS;
				msg.arg1 = value1;
				msg.arg2 = dvrId;
				localHandler.sendMessage(msg);
			}
		} else if (type == 4) {
			 EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
			 if (eyeHomeDevice == null) {
				 return;
			 }
			 if (eyeHomeDevice.getFlag() != flag) {
				 return;
			 }
			if (localHandler != null) {
				Message msg = localHandler.obtainMessage();
				msg.what = Intents.ACTION_GET_CHANNELS_STATUS;
				msg.arg1 = value1;
				msg.arg2 = dvrId;
				localHandler.sendMessage(msg);
			}
		}  else if (type == 3004) {
			if (playHandler != null) {
				Message msg = playHandler.obtainMessage();
				msg.what = Intents.ACTION_DEVICE_AUDIO_REPORT;
				msg.arg1 = dvrId;
				msg.arg2 = value1;
				playHandler.sendMessage(msg);
			}
			getAudioStatus(dvrId,value1);
		} else if (type == 3005) {
			if (playHandler != null) {
				Message msg = playHandler.obtainMessage();
				msg.what = Intents.ACTION_DEVICE_AUDIO_INIT;
				msg.arg1 = dvrId;
				msg.arg2 = value1;
				playHandler.sendMessage(msg);
			}
		} else if (type == 3006) {
			if (playHandler != null) {
				Message msg = playHandler.obtainMessage();
				msg.what = Intents.ACTION_DEVICE_RXMODE_REPORT;
				msg.arg1 = dvrId;
				msg.arg2 = value1;
				playHandler.sendMessage(msg);
			}
		}
		// Reached for every type unless an early return above dropped the callback.
		if(playHandler != null){
			Message msg = playHandler.obtainMessage();
			msg.what = Intents.ACTION_CHANGE_INFORMATION_BAR_STATUS;
			msg.arg1 = dvrId;
			msg.arg2 = value;
			Bundle bData = new Bundle();
			bData.putLong("flag", flag);
			bData.putInt("data", value1);
			msg.setData(bData);
			playHandler.sendMessage(msg);
		}
	}

	/**
	 * Sends dvrId and status as a local broadcast only when AppUtil.isTable is set.
	 */
	private void refreshDevListState(int dvrId, int status) {
		if (AppUtil.isTable) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("dvrId", dvrId);
			bundle.putInt("status", status);
			intent.putExtras(bundle);
			intent.setAction("com.dallatia.rxcamhd.LOGIN_DATA_CHANGE");
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
		}
	}

	public boolean isHaveHttpUpgrade() {
		return isHaveHttpUpgrade;
	}

	public void setHaveHttpUpgrade(boolean isHaveHttpUpgrade) {
		this.isHaveHttpUpgrade = isHaveHttpUpgrade;
	}

	/**
	 * 功能： 返回用于TUTK p2p连接的列表
	 */
	public List<String> getTutkDeviceList(){
		// Returns the live list, not a copy, so callers see later additions.
		return tutkDeviceList;
	}

	/**
	 * 功能： 开启服务器推送成功回掉函数及改变设备推送类型
	 */
	public void openPushSuccess(EyeHomeDevice eyeHomeDevice){
		// Requires a login response; the push type is taken from it, saved through AppUtil and
		// copied onto the device.
		eyeHomeDevice.setUsedPush(true);
		AppUtil.saveDevicePushServiceStatus(mContext,eyeHomeDevice.getLoginRsp().getPushType(),eyeHomeDevice.getDvrId());
		eyeHomeDevice.setPushType(eyeHomeDevice.getLoginRsp().getPushType());
	}

	/**
	 * Returns -1 unless SCDevice exists and the device is listed and logged in; otherwise returns
	 * SCDevice's result.
	 */
	public int setPushParameter(int dvrId, PushInfoData pushInfo) {
		EyeHomeDevice homeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (scDevice == null
				|| homeDevice == null
				|| !homeDevice.isLogined()) {
			return -1;
		} else {
			return scDevice.setPushParameter(dvrId, pushInfo);
		}
	}
	/**
	 * Copies SCDevice's full status into the device's own list, but only for logged-in devices of
	 * type 1 or 6. An empty reply clears the list and leaves the receive mode unchanged; otherwise
	 * the mode comes from the first entry.
	 */
	private void getAllDevStatus(int dvrId) {
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null || eyeHomeDevice.getLoginRsp() == null) {
			return;
		}
		ArrayList<AllDevStateInfoData> allDevStatusList = scDevice.getAllDevStatus(dvrId, eyeHomeDevice.getChannelNum());
		if (allDevStatusList == null) {
			return;
		}
		if (!eyeHomeDevice.isLogined()) {
			return;
		}
		int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
		if (deviceType != 1 && deviceType != 6) {
			return;
		}
		ArrayList<AllDevStateInfoData> rspList = eyeHomeDevice.getAllDevStatusList();
		rspList.clear();
		if (allDevStatusList != null && allDevStatusList.size() > 0) {
			rspList.addAll(allDevStatusList);
			eyeHomeDevice.setRxMode(allDevStatusList.get(0).getRxMode());
		}
	}
	/**
	 * 获取指定设备通道电池状态
	 *
	 * @param dvrId
	 */
	public void getOnePowerStatus(int dvrId) {
		// Refreshes the charge status list of a logged-in type 1 or 6 device. The first entry's
		// channel is recorded in powerstachannel even when the device is not logged in, and the
		// handler uses it as the channel of its video status broadcast.
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null
				|| eyeHomeDevice.getLoginRsp() == null) {
			return;
		}
		ArrayList<OneChannelStateInfoData> onePowerList = scDevice.getPowerStatus(dvrId, eyeHomeDevice.getChannelNum());
		if (onePowerList == null) {
			return;
		}
		if (eyeHomeDevice.isLogined()) {
			int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
			if (deviceType != 1 && deviceType != 6) {
				return;
			}
			ArrayList<OneChannelStateInfoData> rspList = eyeHomeDevice.getOneChannelPowerSta();
			rspList.clear();
			if (onePowerList.size() > 0) {
				rspList.addAll(onePowerList);
			}
		}

		if (onePowerList.size() > 0) {
			powerstachannel = onePowerList.get(0).getChannel();
		}
	}
	/**
	 * Channel of the first entry in the last non-empty charge report; an empty report keeps the
	 * previous value.
	 */
	private int powerstachannel;

	/**
	 * 获取指定设备通道电池状态
	 *
	 * @param dvrId
	 */
	public void getOnePower(int dvrId) {
		// Same flow as getOnePowerStatus, but for power level: it fills getOneChannelPower and
		// records the channel in powerchannel.
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null
				|| eyeHomeDevice.getLoginRsp() == null) {
			return;
		}
		ArrayList<OneChannelStateInfoData> onePowerList = scDevice.getPower(dvrId, eyeHomeDevice.getChannelNum());
		if (onePowerList == null) {
			return;
		}
		if (eyeHomeDevice.isLogined()) {
			int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
			if (deviceType != 1 && deviceType != 6) {
				return;
			}
			ArrayList<OneChannelStateInfoData> rspList = eyeHomeDevice.getOneChannelPower();
			rspList.clear();
			if (onePowerList.size() > 0) {
				rspList.addAll(onePowerList);
			}
		}

		if (onePowerList.size() > 0) {
			powerchannel = onePowerList.get(0).getChannel();
		}
	}
	/**
	 * Channel of the first entry in the last non-empty power report, used by the handler for its
	 * broadcast.
	 */
	private int powerchannel;
	/**
	 * Ascending dvrId by subtraction: for dvrIds 7 and 3 it returns 4, so 3 comes first. This
	 * holds as long as the difference fits in an int.
	 */
	Comparator<EyeHomeDevice> comparator = new Comparator<EyeHomeDevice>() {

		public int compare(EyeHomeDevice device,
						   EyeHomeDevice device1) {
			int ret = device.getDvrId() - device1.getDvrId();
			return ret;
		}

	};
	/**
	 * Orders alarm channel entries by ascending channel number.
	 */
	Comparator<AlarmChannelInfo> channelInfocomparator = new Comparator<AlarmChannelInfo>() {

		public int compare(AlarmChannelInfo device,
						   AlarmChannelInfo device1) {
			int ret = device.getChannel() - device1.getChannel();
			return ret;
		}

	};

	/**
	 * Replaces the device's channel status list with SCDevice's report, syncs the alarm channel
	 * names in memory and in the database, and rebuilds DevAbility. Unlike most methods here, it
	 * rejects only device type 0.
	 */
	public void getChanneslStatus(int dvrId) {
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return;
		}
		ArrayList<RemoteChnStatusRptData> rspList = scDevice.getChanneslStatus(dvrId, device.getChannelNum());
		if (rspList == null) {
			return;
		}
		int devType = AppUtil.getDeviceType(device);
		if (devType == 0) {
			return;
		}
		ArrayList<RemoteChnStatusRptData> chnStatusList = device.getChnStatusList();
		chnStatusList.clear();
		if (rspList != null && rspList.size() > 0) {
			chnStatusList.addAll(rspList);
		}
		int listSize = chnStatusList.size();

		DevAbility devAbility = new DevAbility();
		String pushId = device.getPushId();
		ArrayList<AlarmChannelInfo> alarmList = device.getChannInfoList();
		// The size is read before the loop, so all channels take the same branch even though the
		// first-time branch grows alarmList.
		int lstSize = alarmList.size();
		for (int i = 0; i < listSize; i++) {
			DevChnInfoData chnInfoData = chnStatusList.get(i).getChnInfo();
			// On the first report, one entry per channel is created with the loop index as channel
			// number and saved. Later reports update entry i by position.
			if(lstSize == 0){
				//第一次获取通道名数据为空
				String channName = AppUtil.byteToUTF8Str(chnInfoData.getChnName());
				AlarmChannelInfo channelInfo = new AlarmChannelInfo(pushId, i, channName);
				alarmList.add(channelInfo);
				// Channels are added in ascending index order, so the sort keeps an order that is
				// already ascending.
				Collections.sort(alarmList,channelInfocomparator);
				mDBhelper.saveAlarmChannelInfo(channelInfo);
			}else{
				//本地已经存有通道名数据
				AlarmChannelInfo channelInfo = alarmList.get(i);
				channelInfo.setChannelName(AppUtil.byteToUTF8Str(chnInfoData.getChnName()));
				mDBhelper.updataAlarmChannelInfo(channelInfo);
			}

			// The abilities int is turned into 32 binary characters; bits 0 to 12 are then tested
			// by checkOneChannelAbility.
			int abilities = chnInfoData.getAbilities();
			byte[] b = AppUtil.int2Bytes(abilities);
			ChannelAbility chnAbility = new ChannelAbility();
			// States 2 and 6 count as online; the device is online when any channel is.
			if (chnInfoData.getCurChnState() == 2 || chnInfoData.getCurChnState() == 6) {
				chnAbility.setStatus(true);
			} else {
				chnAbility.setStatus(false);
			}
			if (!devAbility.isStatus() && (chnInfoData.getCurChnState() == 2 || chnInfoData.getCurChnState() == 6)) {
				devAbility.setStatus(true);
			}

			// Each device ability is an OR over its channels: if channel 0 lacks PTZ and channel 1
			// has it, the device reports PTZ.
			chnAbility.setMainStreamAbility(checkOneChannelAbility(0, b));

			if (!devAbility.isMainStreamAbility()
					&& chnAbility.isMainStreamAbility()) {
				devAbility.setMainStreamAbility(true);
			}

			chnAbility.setSubStreamAbility(checkOneChannelAbility(1, b));
			if (!devAbility.isSubStreamAbility()
					&& chnAbility.isSubStreamAbility()) {
				devAbility.setSubStreamAbility(true);
			}

			chnAbility.setSnapStreamAbility(checkOneChannelAbility(2, b));
			if (!devAbility.isSnapStreamAbility()
					&& chnAbility.isSnapStreamAbility()) {
				devAbility.setSnapStreamAbility(true);
			}

			chnAbility.setOSDAbility(checkOneChannelAbility(3, b));
			if (!devAbility.isOSDAbility()
					&& chnAbility.isOSDAbility()) {
				devAbility.setOSDAbility(true);
			}

			chnAbility.setColorAbility(checkOneChannelAbility(4, b));
			if (!devAbility.isColorAbility()
					&& chnAbility.isColorAbility()) {
				devAbility.setColorAbility(true);
			}

			chnAbility.setTimeAbility(checkOneChannelAbility(5, b));
			if (!devAbility.isTimeAbility()
					&& chnAbility.isTimeAbility()) {
				devAbility.setTimeAbility(true);
			}

			chnAbility.setCoverAbility(checkOneChannelAbility(6, b));
			if (!devAbility.isCoverAbility()
					&& chnAbility.isCoverAbility()) {
				devAbility.setCoverAbility(true);
			}

			chnAbility.setMotionSetAbility(checkOneChannelAbility(7, b));
			if (!devAbility.isMotionSetAbility() && chnAbility.isMotionSetAbility()) {
				devAbility.setMotionSetAbility(true);
			}

			chnAbility.setMotionAreaAbility(checkOneChannelAbility(8, b));
			if (!devAbility.isMotionAreaAbility() && chnAbility.isMotionAreaAbility()) {
				devAbility.setMotionAreaAbility(true);
			}

			chnAbility.setIOAbility(checkOneChannelAbility(9, b));
			if (!devAbility.isIOAbility() && chnAbility.isIOAbility()) {
				devAbility.setIOAbility(true);
			}

			chnAbility.setPTZAbility(checkOneChannelAbility(10, b));
			if (!devAbility.isPTZAbility() && chnAbility.isPTZAbility()) {
				devAbility.setPTZAbility(true);
			}

			chnAbility.setImageAbility(checkOneChannelAbility(11, b));
			if (!devAbility.isImageAbility() && chnAbility.isImageAbility()) {
				devAbility.setImageAbility(true);
			}

			chnAbility.setTIIPCAbility(checkOneChannelAbility(12, b));
			if (!devAbility.isTIIPCAbility()
					&& chnAbility.isTIIPCAbility()) {
				devAbility.setTIIPCAbility(true);
			}
			devAbility.getChnAbilityList().add(chnAbility);

		}
		// The new DevAbility replaces the old one, so index i of its channel list matches channel
		// i, which checkStatusRight relies on.
		device.setDevAbility(devAbility);
	}

	/**
	 * True only when the channel index lies inside the status list and that channel's state is 6.
	 */
	public boolean checkChannelStatusIsSix(int dvrId, int type, int channel) {
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return false;
		}
		ArrayList<RemoteChnStatusRptData> chnStatusList = device.getChnStatusList();
		if (chnStatusList.size() == 0) {
			return false;
		}
		if (channel >= chnStatusList.size() || channel < 0) {
			return false;
		}
		if (chnStatusList.get(channel).getChnInfo().getCurChnState() == 6) {
			return true;
		}
		return false;
	}

	/**
	 * Returns -1 for an unknown device, a missing login response or an empty status list;
	 * otherwise the channel's raw state.
	 */
	public int getChannelLoginStatus(int dvrId, int channel) {
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return -1;
		}
		ArrayList<RemoteChnStatusRptData> chnStatusList = device.getChnStatusList();
		if (chnStatusList.size() == 0) {
			return -1;
		}
		return chnStatusList.get(channel).getChnInfo().getCurChnState();
	}

	/**
	 * Writes the reported abilities, protocol and state into one channel and then rebuilds
	 * DevAbility from all channels. It does nothing for devices that are not logged in, for types
	 * other than 1 and 6, or for an index outside the list.
	 */
	public void updateOneChannelStatus(int dvrId, int channelId, int status, int protocolType, int abilities) {
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return;
		}
		if (!device.isLogined()) {
			return;
		}
		int devType = AppUtil.getDeviceType(device);
		if (devType != 1 && devType != 6) {
			return;
		}
		ArrayList<RemoteChnStatusRptData> chnStatusList = device.getChnStatusList();
		if (chnStatusList.size() <= 0) {
			return;
		}
		if (channelId < 0 || channelId >= chnStatusList.size()) {
			return;
		}
		DevChnInfoData chnInfo = chnStatusList.get(channelId).getChnInfo();
		chnInfo.setAbilities(abilities);
		chnInfo.setProtocolType(protocolType);
		chnInfo.setCurChnState(status);

		int listSize = chnStatusList.size();
		// A fresh DevAbility is built and replaces the old one, so its channel list has exactly
		// one entry per channel.
		DevAbility devAbility = new DevAbility();
		for (int i = 0; i < listSize; i++) {

			DevChnInfoData chnInfoData = chnStatusList.get(i).getChnInfo();
			int chnAbilities = chnInfoData.getAbilities();
			byte[] b = AppUtil.int2Bytes(chnAbilities);
			ChannelAbility chnAbility = new ChannelAbility();
			if (chnInfoData.getCurChnState() == 2 || chnInfoData.getCurChnState() == 6) {
				chnAbility.setStatus(true);
			} else {
				chnAbility.setStatus(false);
			}
			if (!devAbility.isStatus() && (chnInfoData.getCurChnState() == 2 || chnInfoData.getCurChnState() == 6)) {
				devAbility.setStatus(true);
			}

			chnAbility.setMainStreamAbility(checkOneChannelAbility(0, b));

			if (!devAbility.isMainStreamAbility() && chnAbility.isMainStreamAbility()) {
				devAbility.setMainStreamAbility(true);
			}

			chnAbility.setSubStreamAbility(checkOneChannelAbility(1, b));
			if (!devAbility.isSubStreamAbility() && chnAbility.isSubStreamAbility()) {
				devAbility.setSubStreamAbility(true);
			}

			chnAbility.setSnapStreamAbility(checkOneChannelAbility(2, b));
			if (!devAbility.isSnapStreamAbility() && chnAbility.isSnapStreamAbility()) {
				devAbility.setSnapStreamAbility(true);
			}

			chnAbility.setOSDAbility(checkOneChannelAbility(3, b));
			if (!devAbility.isOSDAbility() && chnAbility.isOSDAbility()) {
				devAbility.setOSDAbility(true);
			}

			chnAbility.setColorAbility(checkOneChannelAbility(4, b));
			if (!devAbility.isColorAbility() && chnAbility.isColorAbility()) {
				devAbility.setColorAbility(true);
			}

			chnAbility.setTimeAbility(checkOneChannelAbility(5, b));
			if (!devAbility.isTimeAbility() && chnAbility.isTimeAbility()) {
				devAbility.setTimeAbility(true);
			}

			chnAbility.setCoverAbility(checkOneChannelAbility(6, b));
			if (!devAbility.isCoverAbility() && chnAbility.isCoverAbility()) {
				devAbility.setCoverAbility(true);
			}

			chnAbility.setMotionSetAbility(checkOneChannelAbility(7, b));
			if (!devAbility.isMotionSetAbility() && chnAbility.isMotionSetAbility()) {
				devAbility.setMotionSetAbility(true);
			}

			chnAbility.setMotionAreaAbility(checkOneChannelAbility(8, b));
			if (!devAbility.isMotionAreaAbility() && chnAbility.isMotionAreaAbility()) {
				devAbility.setMotionAreaAbility(true);
			}

			chnAbility.setIOAbility(checkOneChannelAbility(9, b));
			if (!devAbility.isIOAbility() && chnAbility.isIOAbility()) {
				devAbility.setIOAbility(true);
			}

			chnAbility.setPTZAbility(checkOneChannelAbility(10, b));
			if (!devAbility.isPTZAbility() && chnAbility.isPTZAbility()) {
				devAbility.setPTZAbility(true);
			}

			chnAbility.setImageAbility(checkOneChannelAbility(11, b));
			if (!devAbility.isImageAbility() && chnAbility.isImageAbility()) {
				devAbility.setImageAbility(true);
			}

			chnAbility.setTIIPCAbility(checkOneChannelAbility(12, b));
			if (!devAbility.isTIIPCAbility()
					&& chnAbility.isTIIPCAbility()) {
				devAbility.setTIIPCAbility(true);
			}
			devAbility.getChnAbilityList().add(chnAbility);

		}
		device.setDevAbility(devAbility);
	}

	/**
	 * Sets the mode of the channel at index channelMsk; an index at or past the list size is
	 * ignored.
	 */
	public void updateOneChannelMode(int dvrId, int channelMsk, int channelMode) {
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return;
		}
		if (!device.isLogined()) {
			return;
		}

		int devType = AppUtil.getDeviceType(device);
		if (devType != 1 && devType != 6) {
			return;
		}
		ArrayList<RemoteChnStatusRptData> chnStatusList = device.getChnStatusList();
		if (channelMsk >= chnStatusList.size()) {
			return;
		}
		DevChnInfoData chnInfoData = chnStatusList.get(channelMsk).getChnInfo();
		chnInfoData.setChnMode(channelMode);
	}

	/**
	 * Fetches the channel's new name from SCDevice, stores it on the channel and renames the
	 * matching alarm records in the database.
	 */
	public void updateOneChannelName(int dvrId, int channelId) {
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return;
		}
		DevStatRptData rptData = this.scDevice.getOneChnName(dvrId);
		if (rptData == null) {
			return;
		}
		if (!device.isLogined()) {
			return;
		}
		int devType = AppUtil.getDeviceType(device);
		if (devType != 1 && devType != 6) {
			return;
		}
		ArrayList<RemoteChnStatusRptData> chnStatusList = device.getChnStatusList();
		if (rptData != null) {
			if (channelId >= chnStatusList.size()) {
				return;
			}
			DevChnInfoData chnInfoData = chnStatusList.get(channelId).getChnInfo();
			// The old name is read before it is overwritten, so the database can find the records
			// still filed under it.
			String oldchnname = AppUtil.byteToUTF8Str(chnInfoData.getChnName());
			chnInfoData.setChnName(rptData.getChnName());
			mDBhelper.updataAlarmInfoChannelName(device, AppUtil.byteToUTF8Str(rptData.getChnName()), oldchnname);

		}
	}

	/**
	 * Fetches the device's new name and spreads it to the database, to every matching list entry,
	 * to stored pictures, videos and alarm records, to PNotificationService and to the alarm list
	 * screen.
	 */
	public void getDeviceName(int dvrId) {
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return;
		}
		// The old name is captured before any update, because each rename below finds its rows by
		// the previous name.
		String oldDeviceName = device.getDeviceName();
		DevStatRptData rptData = this.scDevice.getOneDevName(dvrId);
		if (rptData == null) {
			return;
		}
		if (!device.isLogined()) {
			return;
		}
		// The device record and the list entries are renamed only when the device has an IP or a
		// DDNS id, the same keys changeDeviceName matches on.
		if(!"".equals(device.getDeviceIP()) || !"".equals(device.getDdnsid())){
			mDBhelper.updateDeviceName(AppUtil.byteToUTF8Str(rptData.getDevName()),device);
			changeDeviceName(AppUtil.byteToUTF8Str(rptData.getDevName()),device);

		}
		// Both names go through sqliteEscape because they are used to match rows in the database.
		mDBhelper.updataPictureName(
				AppUtil.sqliteEscape(AppUtil.byteToUTF8Str(rptData.getDevName())),
				AppUtil.sqliteEscape(oldDeviceName));
		mDBhelper.updataVideoName(
				AppUtil.sqliteEscape(AppUtil.byteToUTF8Str(rptData.getDevName())),
				AppUtil.sqliteEscape(oldDeviceName));
		mDBhelper.updataAlarmDevName(
				AppUtil.sqliteEscape(AppUtil.byteToUTF8Str(rptData.getDevName())),
				AppUtil.sqliteEscape(oldDeviceName));
		mDBhelper.updataAlarmListName(
				AppUtil.sqliteEscape(AppUtil.byteToUTF8Str(rptData.getDevName())),
				AppUtil.sqliteEscape(oldDeviceName));

		Intent intent = new Intent(mContext, PNotificationService.class);
		intent.setAction("com.dallatia.intent.action.REFRESH_ALARMDEVICENAME");

		Bundle bundle = new Bundle();
		bundle.putString("oldName", oldDeviceName);
		bundle.putString("newName", AppUtil.byteToUTF8Str(rptData.getDevName()));
		intent.putExtras(bundle);
		mContext.startService(intent);

		if (AlarmListHandler != null) {
			Message msg = AlarmListHandler.obtainMessage();
			msg.what = Intents.ACTION_REFRESH_ALARMLIST;
			AlarmListHandler.sendMessage(msg);
		}
	}



	/**
	 * Applies a single-channel report and then repeats the getChanneslStatus work over every
	 * channel: alarm channel names and a rebuilt DevAbility.
	 */
	public void getOneChannelStatus(int dvrId) {
		if (scDevice == null) {
			return;
		}
		EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
		if (device == null || device.getLoginRsp() == null) {
			return;
		}
		DevStatRptData rptData = scDevice.getOneChannelStatus(dvrId);
		if (rptData == null) {
			return;
		}
		if (!device.isLogined()) {
			return;
		}
		int devType = AppUtil.getDeviceType(device);
		if (devType != 1 && devType != 6) {
			return;
		}

		ArrayList<RemoteChnStatusRptData> chnStatusList = device
				.getChnStatusList();
		if (rptData != null) {
			RemoteChnStatusRptData statusRptData = null;
			// The channel number from the report is used directly as the index into the status
			// list.
			statusRptData = chnStatusList.get(rptData.getChannel());
			// Records the last reported channel and status in the fields below.
			channel = rptData.getChannel();

			channelStatus =rptData.getStatus();

			DevChnInfoData chnInfoData = statusRptData.getChnInfo();
			chnInfoData.setAbilities(rptData.getAbilities());
			chnInfoData.setProtocolType(rptData.getProtocolType());
			chnInfoData.setCurChnState(rptData.getStatus());

			int listSize = chnStatusList.size();

			DevAbility devAbility = new DevAbility();
			ArrayList<AlarmChannelInfo> alarmList = device.getChannInfoList();
			int lstSize = alarmList.size();
			for (int i = 0; i < listSize; i++) {
				DevChnInfoData chnData = chnStatusList.get(i).getChnInfo();
				if(lstSize == 0){
					//第一次获更新通道名数据为空
					String channName = AppUtil.byteToUTF8Str(chnData.getChnName());
					AlarmChannelInfo channelInfo = new AlarmChannelInfo(device.getPushId(), i, channName);
					alarmList.add(channelInfo);
					Collections.sort(alarmList,channelInfocomparator);
					mDBhelper.saveAlarmChannelInfo(channelInfo);
				}else{
					//本地已经存有通道名数据
					AlarmChannelInfo channelInfo = alarmList.get(i);
					channelInfo.setChannelName(AppUtil.byteToUTF8Str(chnData.getChnName()));
					mDBhelper.updataAlarmChannelInfo(channelInfo);
				}

				int abilities = chnData.getAbilities();
				byte[] b = AppUtil.int2Bytes(abilities);
				ChannelAbility chnAbility = new ChannelAbility();
				if (chnData.getCurChnState() == 2 || chnData.getCurChnState() == 6) {
					chnAbility.setStatus(true);
				} else {
					chnAbility.setStatus(false);
				}
				if (!devAbility.isStatus() && (chnData.getCurChnState() == 2 || chnData.getCurChnState() == 6)) {
					devAbility.setStatus(true);
				}

				chnAbility.setMainStreamAbility(checkOneChannelAbility(0, b));

				if (!devAbility.isMainStreamAbility()
						&& chnAbility.isMainStreamAbility()) {
					devAbility.setMainStreamAbility(true);
				}

				chnAbility.setSubStreamAbility(checkOneChannelAbility(1, b));
				if (!devAbility.isSubStreamAbility()
						&& chnAbility.isSubStreamAbility()) {
					devAbility.setSubStreamAbility(true);
				}

				chnAbility.setSnapStreamAbility(checkOneChannelAbility(2, b));
				if (!devAbility.isSnapStreamAbility()
						&& chnAbility.isSnapStreamAbility()) {
					devAbility.setSnapStreamAbility(true);
				}

				chnAbility.setOSDAbility(checkOneChannelAbility(3, b));
				if (!devAbility.isOSDAbility() && chnAbility.isOSDAbility()) {
					devAbility.setOSDAbility(true);
				}

				chnAbility.setColorAbility(checkOneChannelAbility(4, b));
				if (!devAbility.isColorAbility()
						&& chnAbility.isColorAbility()) {
					devAbility.setColorAbility(true);
				}

				chnAbility.setTimeAbility(checkOneChannelAbility(5, b));
				if (!devAbility.isTimeAbility()
						&& chnAbility.isTimeAbility()) {
					devAbility.setTimeAbility(true);
				}

				chnAbility.setCoverAbility(checkOneChannelAbility(6, b));
				if (!devAbility.isCoverAbility()
						&& chnAbility.isCoverAbility()) {
					devAbility.setCoverAbility(true);
				}

				chnAbility.setMotionSetAbility(checkOneChannelAbility(7, b));
				if (!devAbility.isMotionSetAbility()
						&& chnAbility.isMotionSetAbility()) {
					devAbility.setMotionSetAbility(true);
				}

				chnAbility.setMotionAreaAbility(checkOneChannelAbility(8, b));
				if (!devAbility.isMotionAreaAbility()
						&& chnAbility.isMotionAreaAbility()) {
					devAbility.setMotionAreaAbility(true);
				}

				chnAbility.setIOAbility(checkOneChannelAbility(9, b));
				if (!devAbility.isIOAbility() && chnAbility.isIOAbility()) {
					devAbility.setIOAbility(true);
				}

				chnAbility.setPTZAbility(checkOneChannelAbility(10, b));
				if (!devAbility.isPTZAbility() && chnAbility.isPTZAbility()) {
					devAbility.setPTZAbility(true);
				}
				chnAbility.setImageAbility(checkOneChannelAbility(11, b));
				if (!devAbility.isImageAbility()
						&& chnAbility.isImageAbility()) {
					devAbility.setImageAbility(true);
				}

				chnAbility.setTIIPCAbility(checkOneChannelAbility(12, b));
				if (!devAbility.isTIIPCAbility()
						&& chnAbility.isTIIPCAbility()) {
					devAbility.setTIIPCAbility(true);
				}
				devAbility.getChnAbilityList().add(chnAbility);
			}
			device.setDevAbility(devAbility);
		}
	}

	/**
	 * Channel number from the last report handled by getOneChannelStatus.
	 */
	private int channel;

	/**
	 * Channel state from the last report handled by getOneChannelStatus.
	 */
	private int channelStatus;

	// 能力值按32位二进制字符表示，从末位起第index位为'1'即支持
	private boolean checkOneChannelAbility(int index, byte[] b) {
		// A null array counts as no ability.
		if (b == null) {
			return false;
		}
		// Bit index counts from the end of the 32-character array: index 0 reads b[31] and index
		// 12 reads b[19]. 0x31 is the character '1'.
		index = 32 - index - 1;
		if (b[index] == 0x31) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Types 0 to 3 need the channel online plus main stream, sub stream, snapshot or OSD ability
	 * respectively; any other type returns false. It reads the DevAbility that the last status
	 * report built.
	 */
	public boolean checkStatusRight(int dvrId, int channel, int type) {
		if (scDevice == null) {
			return false;
		}
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null || eyeHomeDevice.getLoginRsp() == null) {
			return false;
		}
		if (!eyeHomeDevice.isLogined()) {
			return false;
		}
		DevAbility devAbility = eyeHomeDevice.getDevAbility();
		if (devAbility == null || devAbility.getChnAbilityList() == null) {
			return false;
		}
		if (channel >= devAbility.getChnAbilityList().size()) {
			return false;
		}
		ChannelAbility channelAbility = devAbility.getChnAbilityList().get(channel);
		if (channelAbility == null) {
			return false;
		}
		switch (type) {
			case 0:
				if (channelAbility.isStatus() && channelAbility.isMainStreamAbility()) {
					return true;
				}
				break;
			case 1:
				if (channelAbility.isStatus() && channelAbility.isSubStreamAbility()) {
					return true;
				}
				break;
			case 2:
				if (channelAbility.isStatus() && channelAbility.isSnapStreamAbility()) {
					return true;
				}
				break;
			case 3:
				if (channelAbility.isStatus() && channelAbility.isOSDAbility()) {
					return true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * Defaults to true whenever there is no data: unknown device, no login response, a type other
	 * than 1 or 6, an empty list, an index past the list, or -1. It returns false only when a
	 * known channel's state is neither 2 nor 6.
	 */
	public boolean checkChannleIsOnline(int dvrId, int channel) {
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null || eyeHomeDevice.getLoginRsp() == null) {
			return true;
		}
		int devType = AppUtil.getDeviceType(eyeHomeDevice);
		if (devType != 1 && devType != 6) {
			return true;
		}
		ArrayList<RemoteChnStatusRptData> chnStatusList = eyeHomeDevice
				.getChnStatusList();
		int listSize = chnStatusList.size();
		if (listSize <= 0) {
			return true;
		}
		if (listSize <= channel || channel == -1) {
			return true;
		}

		int index = channel;

		DevChnInfoData chnInfoData = chnStatusList.get(index).getChnInfo();
		if (chnInfoData.getCurChnState() != 2 && chnInfoData.getCurChnState() != 6 && devType != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Type 0 supports only streams 0 and 1; types 2, 3 and 4 support everything. Types 1 and 6
	 * need the channel online and the stream's ability bit: stream 1 reads b[30]. Any other type
	 * returns false.
	 */
	public boolean checkSupportStreamType(int dvrId, int channel, int streamType) {
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null || eyeHomeDevice.getLoginRsp() == null) {
			return false;
		}
		int devType = AppUtil.getDeviceType(eyeHomeDevice);
		if (devType == 0) {
			if (streamType == 0 || streamType == 1) {
				return true;
			}
			return false;
		} else if (devType == 2 || devType == 3 || devType == 4) {
			return true;
		}
		if (devType == 1 || devType == 6) {
			if (checkChannleIsOnline(dvrId, channel)) {
				ArrayList<RemoteChnStatusRptData> chnStatusList = eyeHomeDevice.getChnStatusList();
				int listSize = chnStatusList.size();
				if (listSize <= 0 || listSize <= channel || channel < 0) {
					return false;
				}

				DevChnInfoData chnInfoData = chnStatusList.get(channel).getChnInfo();
				int abilities = chnInfoData.getAbilities();
				byte[] b = AppUtil.int2Bytes(abilities);
				// 0为主码流，1为子码流，2为快照， 3:OSD模式,4:颜色设置.5:时间设置,6:遮挡区域.
				return checkOneChannelAbility(streamType, b);
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Counts channels 0 to channelNum-1 reported offline; channels past the status list count as
	 * online through checkChannleIsOnline's defaults.
	 */
	public int getNotOnlineChannelNum(int dvrId) {
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		int count = 0;
		int channelNum = eyeHomeDevice.getChannelNum();
		for (int i = 0; i < channelNum; i++) {
			if (!checkChannleIsOnline(dvrId, i)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Runs on localHandler's thread. For type 3002 the parameter arrays carry the new version in
	 * macAddr, the old version in devId and the message in devType.
	 */
	private void processViewInfoUpdate(int type, int dvrId,
									   byte[] macAddr, byte[] devId, byte[] devType, byte[] netMask,
									   byte[] channelId, byte[] macAddr1, byte[] devId1, byte[] devName) {
		if (type == 3007) {
			if (AlarmListHandler != null) {
				Message msg = AlarmListHandler.obtainMessage();
				msg.what = Intents.ACTION_DEVICE_PUSH_REPORT;
				msg.obj = alarmsList;
				AlarmListHandler.sendMessage(msg);
			}
		}
		if (type == 3002) {
			String newversion = AppUtil.byteToUTF8Str(macAddr);
			String oldversion = AppUtil.byteToUTF8Str(devId);
			String message = AppUtil.byteToUTF8Str(devType);
			EyeHomeDevice device;
			device = getEyeHomeDeviceByDvrID(dvrId);
			if (device == null)
				return;
			if (playHandler != null) {
				Message msg = playHandler.obtainMessage();
				msg.what = Intents.ACTION_DEVICE_VERSION_REPORT;
				Bundle Bundle = new Bundle();
				Bundle.putString("newversion", newversion);
				Bundle.putString("oldversion", oldversion);
				Bundle.putString("message",AppUtil.byteToUTF8Str(devType));
				Bundle.putInt("dvrid", dvrId);
				msg.setData(Bundle);
				playHandler.sendMessage(msg);
			}
			if (device != null) {
				// The device is flagged for an upgrade only when it supports HTTP upgrade and
				// reports a non-empty new version different from the old one.
				boolean isSupport = AppUtil.isSupportHttpUpgrade(device);
				if (isSupport) {
					if ((!newversion.equals("") && !newversion.isEmpty())
							&& !newversion.equals(oldversion)) {
						device.setSupportHttpUpgrade(true);
						isHaveHttpUpgrade = true;
						String getTipOfTime = Hawk.get("tip_time_"+dvrId, "");
						Log.e("111","=============="+"tiptime="+getTipOfTime);
						// The stored time has the form "HH:mm:ss - MM/dd/yyyy". The text after the
						// dash is the date, rebuilt as 23:59:59 on that day, so the dialog returns
						// only after that day has passed; showing it stores the current time
						// again.
						if(!getTipOfTime.equals("")){
							String date = getTipOfTime.split("-")[1];
							getTipOfTime = "23:59:59" + " - " +date.trim();
							String startTime = "HH:mm:ss - MM/dd/yyyy";
							long endDate = AppUtil.getStringToDate(getTipOfTime, startTime);
							if(System.currentTimeMillis() > endDate){
								Intent intent = new Intent();
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle Bundle = new Bundle();
								Bundle.putString("newversion", newversion);
								Bundle.putString("oldversion", oldversion);
								Bundle.putString("message", message);
								Bundle.putInt("dvrid", dvrId);
								Bundle.putBoolean("isOpenUpdate", true);
								Bundle.putString("devname",device.getDeviceName());
								intent.setClass(mContext, FormatDialogActivity.class);
								Bundle.putBoolean("isOpenUpdateDialog",true);
								intent.putExtras(Bundle);
								mContext.startActivity(intent);
								SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
								Hawk.put("tip_time_"+dvrId, format.format(System.currentTimeMillis()));
							}
						}else{
							Intent intent = new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle Bundle = new Bundle();
							Bundle.putString("newversion", newversion);
							Bundle.putString("oldversion", oldversion);
							Bundle.putString("message", message);
							Bundle.putInt("dvrid", dvrId);
							Bundle.putBoolean("isOpenUpdate", true);
							Bundle.putString("devname",device.getDeviceName());
							intent.setClass(mContext, FormatDialogActivity.class);
							Bundle.putBoolean("isOpenUpdateDialog",true);
							intent.putExtras(Bundle);
							mContext.startActivity(intent);
							SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
							Hawk.put("tip_time_"+dvrId, format.format(System.currentTimeMillis()));
							Log.e("222","=============="+"getTipOfTime="+device.getTipOfTime());
						}
					}
				} else {
					device.setSupportHttpUpgrade(false);
					isHaveHttpUpgrade = false;
				}
			}
			// The reported versions and message are stored on the device whether or not the dialog
			// was shown.
			device.setOldVersion(oldversion);
			device.setNewVersion(newversion);
			device.setMessageOfUpgrade(message);
		}
	}

	@Override
	public void viewInfoUpdate(final int type, final int dvrId,
							   final byte[] macAddr, final byte[] devId, final byte[] devType,
							   final byte[] netMask, final byte[] channelId, final byte[] macAddr1,
							   final byte[] devId1, final byte[] devName) {
		// Posting moves the work onto localHandler's thread, where it runs one at a time with
		// ProcessHandler's messages; the arrays are used as passed, not copied.
		localHandler.post(new Runnable() {
			@Override
			public void run() {
				processViewInfoUpdate(type, dvrId, macAddr, devId, devType,
						netMask, channelId, macAddr1, devId1, devName);
			}
		});
	}

	/**
	 * Channel -1 is used for reports that concern the whole device.
	 */
	private void refreshVideoStatus(int dvrId, int type, int channel) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("dvrId", dvrId);
		bundle.putInt("type", type);
		bundle.putInt("channel", channel);
		intent.putExtras(bundle);
		intent.setAction("com.dallatia.intent.action.REFRESH_VIDEOSTATUS");
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	private void refreshDeviceName(int dvrId) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("dvrId", dvrId);
		intent.putExtras(bundle);
		intent.setAction("com.dallatia.intent.action.REFRESH_DEVICENAME");
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	/**
	 * For types 11, 1000 and 12, value is the channel index. Type 11 is a channel status change,
	 * 1000 a mode change, 12 a name change, 13 the wizard flag and 2002 a disk state. Each call
	 * not dropped early ends with an information bar update.
	 */
	private void processWizardUpdate(int type, int value, int status,
									 int protocolType, int abilities, int value1, int dvrId, int year,
									 int momth, int day, int hour, int minute, int second, int selarea,
									 int language, long areaMask, long flag) {
		if (type == 11) {
			if (playHandler != null) {
				Message msg = playHandler.obtainMessage();
				msg.what = Intents.ACTION_ONE_CHANNEL_REFRESH_STATUS;
				msg.arg1 = dvrId;
				msg.arg2 = value;
				playHandler.sendMessage(msg);
			}
			EyeHomeDevice device = getEyeHomeDeviceByDvrID(dvrId);
			if (device == null) {
				return;
			}
			// The channel data is updated before the replay message so the play screen sees the
			// new abilities.
			updateOneChannelStatus(dvrId, value, status, protocolType, abilities);
			if (playHandler != null) {
				Message msg = playHandler.obtainMessage();
				msg.what = Intents.ACTION_REPLAY_VIDEO_VIEW;
				msg.arg1 = dvrId;
				playHandler.sendMessage(msg);
			}
			refreshVideoStatus(dvrId, value1, value);
			if (liveListHandler != null) {
				Message msg = liveListHandler.obtainMessage();
				msg.what = Intents.ACTION_REFRESH_LIVELIST;
				liveListHandler.sendMessage(msg);
			}
		} else if (type == 1000) {
			EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
			if (eyeHomeDevice == null) {
				return;
			}
			if (eyeHomeDevice.getFlag() != flag) {
				return;
			}
			// For this type the channel mode arrives in protocolType.
			updateOneChannelMode(dvrId, value, protocolType);
			refreshVideoStatus(dvrId, value1, value);

		} else if (type == 12) {
			updateOneChannelName(dvrId, value);
			if (liveListHandler != null) {
				Message msg = liveListHandler.obtainMessage();
				msg.what = Intents.ACTION_REFRESH_LIVELIST;
				liveListHandler.sendMessage(msg);
			}
			Intent intent = new Intent();
			intent.setAction("com.dallatia.intent.action.REFRESH_SELCHANNELVIEW_MSG");
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
		} else if (type == 13) {
			EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
			if (eyeHomeDevice == null) {
				return;
			}
			if (eyeHomeDevice.getFlag() != flag) {
				return;
			}
			eyeHomeDevice.setIsHaveWizard(value);
			if (addDevHandler != null) {
				Message msg = addDevHandler.obtainMessage();

				msg.what = Intents.ACTION_HIDE_WIZARD;
				msg.arg1 = value;
				msg.arg2 = dvrId;
				addDevHandler.sendMessage(msg);
			}
		} else if (type == 2002) {
			EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
			if (eyeHomeDevice == null) {
				return;
			}
			if (eyeHomeDevice.getFlag() != flag) {
				return;
			}
			// The disk dialog opens only for a wireless, logged-in device with a login response
			// while the app is in the foreground, and only when value is 2.
			if(AppUtil.checkIsWirelessDevice(eyeHomeDevice)  && eyeHomeDevice.isLogined() && eyeHomeDevice.getLoginRsp() != null  && (!AppUtil.isApplicationBroughtToBackground(mContext))){
				if (value == 2) {
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("hddstate", value);
					bundle.putInt("dvrid", dvrId);
					bundle.putString("devname",eyeHomeDevice.getDeviceName());
					intent.putExtras(bundle);
					intent.setClass(mContext, FormatDialogActivity.class);
					mContext.startActivity(intent);
				}
			}

		}
		if (playHandler != null) {
			Message msg = playHandler.obtainMessage();
			msg.what = Intents.ACTION_CHANGE_INFORMATION_BAR_STATUS;
			msg.arg1 = dvrId;
			msg.arg2 = value;
			Bundle bData = new Bundle();
			bData.putLong("flag", flag);
			bData.putInt("data", value1);
			msg.setData(bData);
			playHandler.sendMessage(msg);
		}
	}

	@Override
	public void wizardUpdate(final int type, final int value, final int status, final int protocolType,
							 final int abilities, final int value1, final int dvrId, final int year,
							 final int momth, final int day, final int hour, final int minute, final int second,
							 final int selarea, final int language, final long areaMask, final long flag) {
		// Posted like the byte-array viewInfoUpdate so that channel lists are changed only on
		// localHandler's thread.
		localHandler.post(new Runnable() {
			@Override
			public void run() {
				processWizardUpdate(type, value, status, protocolType, abilities, value1, dvrId, year,
						momth, day, hour, minute, second, selarea, language, areaMask,
						flag);
			}
		});
	}

	public void loginSuccess(int dvrId, int flag) {

	}

	@Override
	public void getHddInfo(int dvrId, int type, int uErr, int uHddCount,
						   long diskCapacity, long diskLeft, long diskUsed, long diskReserved, int j) {

	}

	@Override
	public void getThumbnailDir(String dir) {

	}

	/**
	 * A single audio state is applied to all channels of the device.
	 */
	private void getAudioStatus(int dvrId, int audioState){
		EyeHomeDevice eyeHomeDevice = getEyeHomeDeviceByDvrID(dvrId);
		if(eyeHomeDevice == null){
			return;
		}
		eyeHomeDevice.setAllChannelAudioState(audioState);
	}
	/**
	 * Holds the manager through a WeakReference and drops each message once the manager is gone.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<DevicesManager> mWeakReference;


		public ProcessHandler(DevicesManager ob) {
			this.mWeakReference = new WeakReference<DevicesManager>(ob);
		}

		@Override
		public void handleMessage(Message msg) {
			DevicesManager manager = mWeakReference.get();
			if (manager == null) {
				return;
			}
			switch (msg.what) {
				// Second half of a login success: stores the login response, syncs channel count,
				// user rights, name and push id, then starts channel status or marks the device
				// logged in.
				case Intents.ADD_DEV_CON_SUCCESSFUL: {
					int dvrId = msg.arg2;
					EyeHomeDevice device = manager.getEyeHomeDeviceByDvrID(dvrId);
					EyeHomeDevice device1 = manager.getEyeHomeDeviceByDvrID(dvrId);
					if (device1 != null) {
						// The success message from viewInfoUpdate sets only arg2, so arg1 and this
						// status hold the message default of 0 unless another sender sets it.
						int status = msg.arg1;
						device1.setConnectStatus(status);
						LoginRsp loginRsp = manager.scDevice.getLoginRsp(msg.arg2);
						device1.setLoginRsp(loginRsp);
						if(device1.getLoginRsp() != null){
							// The channel count from the device wins over the stored one and is
							// saved when it differs.
							if(device1.getChannelNum() != device1.getLoginRsp().getChannelNum()){
								device1.setChannelNum(device1.getLoginRsp().getChannelNum());
								manager.mDBhelper.updateChnum(device1);
							}
							UserRightParam userRightParam = new UserRightParam();
							manager.scDevice.getUserRight(msg.arg2, userRightParam);
							device1.setUsrRight(userRightParam);
							if(!"".equals(device1.getDeviceIP()) || !"".equals(device1.getDdnsid())){
								manager.mDBhelper.updateDeviceName(AppUtil.byteToUTF8Str(device1.getLoginRsp().getDeviceName()),device1);
								manager.changeDeviceName(AppUtil.byteToUTF8Str(device1.getLoginRsp().getDeviceName()),device1);
							}

						}
						// Without a login response, push setup, device type and channel
						// initialisation are all skipped.
						if (loginRsp == null) {
							return;
						}
						Bundle pushbundle = new Bundle();
						// The push id is "PUSH" plus the MAC without dashes in upper case, so
						// "aa-bb-cc-dd-ee-ff" gives "PUSHAABBCCDDEEFF". Push type 6 uses the
						// device's P2P id instead.
						String pushID = "PUSH" + AppUtil.byteToUTF8Str(device1.getLoginRsp().getMacAddr()).replace("-", "").toUpperCase();
						if(loginRsp.getPushType() == 6){
							pushID = AppUtil.byteToUTF8Str(loginRsp.getP2pId());
						}
						pushbundle.putString("pushid",pushID);

						// A known, unchanged push id is registered again with the service for its
						// stored type; type 6 needs a stored real id of 20 characters.
						if(!"".equals(device1.getPushId())){

							if(device1.getPushId().equals(pushID)){
								if(device1.getPushType() == 5){
									if (manager.dallaTiaPushUtil != null) {
										Log.e("repen","111111");
										manager.dallaTiaPushUtil.addPushDevice(device1,null);
									}
								}else if(device1.getPushType() == 6){
									String realId = manager.mDBhelper.getRealTuTkIdByPushid(pushID);
									if (realId != null && realId.length() == 20 && manager.tuTkPushUtil != null) {
										manager.tuTkPushUtil.addPushDevice(device1,realId,null);
									}
								}else if (device1.getPushType() == 3){
									if (manager.gcmPushUtil != null) {
										manager.gcmPushUtil.addPushDevice(pushbundle,null);
									}
								}
							}else{//deviceCode发生变化
								// A changed push id is first removed from the old service, and
								// alarm records under it are purged. Then the new id is saved and,
								// if push was in use, registered under the login response's push
								// type.
								Bundle removepushbundle = new Bundle();
								removepushbundle.putString("pushid",device1.getPushId());
								if(device1.getPushType() == 3){
									if (manager.gcmPushUtil != null) {
										manager.gcmPushUtil.removePushDevice(removepushbundle,null);
									}
								}else if(device1.getPushType() == 5){
									if (manager.dallaTiaPushUtil != null) {
										manager.dallaTiaPushUtil.remvePushDevice(device1,manager.mDBhelper.getAlarmDevTokenById(msg.arg2),null);
									}
								}else if(device1.getPushType() == 6){
									String realId = manager.mDBhelper.getRealTuTkIdByPushid(device1.getPushId());
									if (realId != null && manager.tuTkPushUtil != null) {
										manager.tuTkPushUtil.removePushDevice(device1,realId,null);
									}
								}
								// The static alarm list in PNotificationService is purged and
								// reloaded only when it already holds entries.
								if(PNotificationService.mAlarmInfoList != null && PNotificationService.mAlarmInfoList.size() > 0){
									manager.mDBhelper.deleteAlarmInfoListByPushID(device1.getPushId());
									PNotificationService.mAlarmInfoList = manager.mDBhelper.loadLocalALarmInfoList();
								}

								device1.setPushId(pushID);
								manager.mDBhelper.updataDevPushID(pushID, device1.getDvrId());
								if(device1.isUsedPush() && device1.getLoginRsp() != null){
									AppUtil.saveDevicePushServiceStatus(manager.mContext,device1.getLoginRsp().getPushType(),device1.getDvrId());
									device1.setPushType(device1.getLoginRsp().getPushType());
									if (device1.getLoginRsp().getPushType() == 5){
										if (manager.dallaTiaPushUtil != null) {
											Log.e("repen","0000");
											manager.dallaTiaPushUtil.addPushDevice(device1,null);
										}
									}else if(device1.getLoginRsp().getPushType() == 6){
										String realId = manager.mDBhelper.getRealTuTkIdByPushid(device1.getPushId());
										if (manager.tuTkPushUtil != null) {
											manager.tuTkPushUtil.addPushDevice(device1,realId,null);
										}
									}else if (device1.getLoginRsp().getPushType() == 3){
										if (manager.gcmPushUtil != null) {
											manager.gcmPushUtil.addPushDevice(pushbundle,null);
										}
									}
								}
							}
						}else{
							// First registration for a device with no push id: each success
							// callback calls openPushSuccess, which marks push as in use and saves
							// its type.
							if(device1.getLoginRsp() == null){
								return;
							}
							device1.setPushId(pushID);
							manager.mDBhelper.updataDevPushID(pushID, device1.getDvrId());

							if(device1.getLoginRsp().getPushType() == 5){
								if (manager.dallaTiaPushUtil != null) {
									EyeHomeDevice device2 = device1;
									Log.e("repen","2222");
									manager.dallaTiaPushUtil.addPushDevice(device2,new PushCallback() {
										@Override
										public void callback(boolean status) {
											if (status) {
												manager.openPushSuccess(device2);
											}
										}
									});
								}
							}else if(device1.getLoginRsp().getPushType() == 6){
								// Push type 6 registers only when the push id is shorter than 20
								// characters. A missing or invalid stored real id is fetched
								// first; otherwise the stored id is used at once.
								if (manager.tuTkPushUtil != null && pushID.length() < 20) {
									String realId = manager.mDBhelper.getRealTuTkIdByPushid(pushID);
									if(realId== null || realId.length() != 20) {
										final String pushid = pushID;
										new Thread(new Runnable() {
											@Override
											public void run() {
												OkHttpClient client = new OkHttpClient();
												Request request = new Request.Builder()
														.url("https://p2p-exchange.example:8443/v1/exchange?uid=" + pushid)
														.get()
														.build();
												Call call = client.newCall(request);
												call.enqueue(new okhttp3.Callback() {
													@Override
													public void onFailure(Call call, IOException e) {
														e.printStackTrace();
													}

													@Override
													public void onResponse(Call call, Response response) throws IOException {

														try {
															JSONObject jsonObject = new JSONObject(response.body().string());
															final String realID = jsonObject.getString("id");
															// The reply is posted back to this handler, so the
															// device, the push registration and the database
															// writes happen on the handler's thread.
															ProcessHandler.this.post(new Runnable() {
																@Override
																public void run() {
																	device1.setRealTutkID(realID);
																	if (manager.tuTkPushUtil != null) {
																		manager.tuTkPushUtil.addPushDevice(device1, realID, new PushCallback() {
																			@Override
																			public void callback(boolean status) {
																				if (status) {
																					manager.openPushSuccess(device1);
																				}
																			}
																		});
																	}
																	manager.mDBhelper.updataDevPushID(pushid, device1.getDvrId());
																	manager.mDBhelper.saveDeviceRealTuTkId(realID,pushid);
																}
															});
														} catch (JSONException e) {
															e.printStackTrace();
														}
													}
												});
											}
										}).start();
									} else {
										device1.setRealTutkID(realId);
										Log.e("1111111",realId);
										if (manager.tuTkPushUtil != null) {
											final EyeHomeDevice finalDevice = device1;
											manager.tuTkPushUtil.addPushDevice(device1, realId, new PushCallback() {
												@Override
												public void callback(boolean status) {
													if (status) {
														manager.openPushSuccess(finalDevice);
													}
												}
											});
										}
									}
								}
							}else if (device1.getLoginRsp().getPushType() == 3){
								if (manager.gcmPushUtil != null) {
									EyeHomeDevice device2 = device1;
									manager.gcmPushUtil.addPushDevice(pushbundle,new PushCallback() {
										@Override
										public void callback(boolean status) {
											if (status) {
												manager.openPushSuccess(device2);
											}
										}
									});
								}
							}
						}

						// Types 1 and 6 are not marked logged in here; they wait for the channel
						// report that ACTION_GET_ALL_CHANNELS_STATUS handles. Other types are
						// marked logged in now, and the add screen is told.
						device1.setDeviceType(manager.scDevice.getDeviceType(msg.arg2));
						int devType = AppUtil.getDeviceType(device1);

						if (devType == 1||devType == 6) {
							// SCDevice is asked for channel status with a fixed 32 and for device
							// status with the response's channel count.
							manager.scDevice.initChanneslStatus(device1
									.getDvrId(), 32);
							manager.scDevice.initDevStatus(
									device1.getDvrId(), device1
											.getLoginRsp().getChannelNum());
						} else {
							Log.e("login", "====================111");
							device1.setLogined(true);
							if (manager.addDevHandler != null) {
									Message msgs = manager.addDevHandler.obtainMessage();
									msgs.what = Intents.ADD_DEV_CON_SUCCESSFUL;
									msgs.arg1 = status;
									msgs.arg2 = dvrId;
									Bundle bundle = new Bundle();
									bundle.putInt("res",1);
									msgs.setData(bundle);
									manager.addDevHandler.sendMessage(msgs);
								}

						}
						// A device imported for playback triggers a broadcast so the player can
						// open it with its name and channel count.
						if (device1.isImprotToPlay()) {

							Intent intent = new Intent();
							intent.setAction("com.dallatia.rxcamhd.DEV_LOGIN_SUCCESSFUL_PLAY_VIDEO");
							Bundle bundle = new Bundle();
							bundle.putString("name", device1.getDeviceName());
							bundle.putInt("count", device1.getChannelNum());
							bundle.putInt("dvrid", device1.getDvrId());
							intent.putExtras(bundle);
							LocalBroadcastManager.getInstance(manager.mContext)
									.sendBroadcast(intent);
						}

						// The upgrade check is answered later as a type 3002 report. Channel
						// status is requested again here for every device type.
						manager.scDevice.checkUpGradgeHttpNewVersion(dvrId);
						manager.refreshDevListState(msg.arg2, msg.arg1);
						manager.scDevice.initChanneslStatus(dvrId, 32);
					}

					break;
				}

				// Stops the login flags, logs the device out while keeping it listed, and marks it
				// disconnected with status -1.
				case Intents.ADD_DEV_NO_PRODUCT_NAME: {
					EyeHomeDevice device = manager.getEyeHomeDeviceByDvrID(msg.arg2);
					if (device != null) {
						device.setLoginThreadRunning(false);
						device.setLoginThreadStop(true);
						manager.deviceLogout(device
										.getDvrId(), device.isUseDDNSid(),
								device.getP2pType(), device
										.getDdnsid(), false);

					}
					if (device != null) {
						Log.e("login", "====================444");
						device.setLogined(false);
						device.setConnectStatus(-1);
					}
					break;
				}
				// A rights failure only marks the device disconnected; its session is not closed
				// here.
				case Intents.ADD_DEV_LOGIN_NORIGHT: {
					EyeHomeDevice device = manager.getEyeHomeDeviceByDvrID(msg.arg2);
					if (device != null) {
						Log.e("login", "====================333");
						device.setLogined(false);
						device.setConnectStatus(-1);
					}
					break;
				}
				// If the device had been logged in, each channel is refreshed with
				// MsgDevStatReport so open views show it as lost.
				case Intents.ADD_DEV_CON_FAIL: {
					EyeHomeDevice device = manager.getEyeHomeDeviceByDvrID(msg.arg2);
					if (device != null) {
						boolean isRecoding = device.isLogined();
						device.setLogined(false);
						device.setConnectStatus(-1);
						if (isRecoding) {
							for (int i = 0; i < device.getChannelNum(); i++) {
								manager.refreshVideoStatus(device.getDvrId(),
										PlayInfo.MsgDevStatReport.getValue(), i);
							}
						}
					}
					break;
				}
				// Stores the mapping from DDNS id to real id; deviceLogin and viewInfoUpdate read
				// it through getRealTuTkIdByDDNSid.
				case Intents.ACTION_SAVE_REAL_TUTK_ID:{
					Bundle bundle = msg.getData();
					manager.mDBhelper.saveDeviceRealTuTkIdByDDNSID(bundle.getString("tutkid"),bundle.getString("p2pid"));
					break;
				}
				// arg1 is the report kind: full status, power, video loss, charge or name change.
				// Any other kind tells the add screen of success for types 1 and 6.
				case Intents.ACTION_GET_CHANNELS_STATUS: {
					if(msg.arg1 == PlayInfo.MsgDevAllStatusReq.getValue()){
						manager.getAllDevStatus(msg.arg2);
						manager.refreshVideoStatus(msg.arg2,msg.arg1,-1);
					}else if(msg.arg1 == PlayInfo.MsgPowerChange.getValue()){
						manager.getOnePower(msg.arg2);
						manager.refreshVideoStatus(msg.arg2,msg.arg1,manager.powerchannel);
					}else if(msg.arg1 == PlayInfo.MsgVLossAlarm.getValue()) {
						EyeHomeDevice device = manager.getEyeHomeDeviceByDvrID(msg.arg2);
						if (device != null) {
							manager.scDevice.initDevStatus(msg.arg2, device
									.getChannelNum());
						}
					}else if(msg.arg1 == PlayInfo.MsgChargePower.getValue()){
						manager.getOnePowerStatus(msg.arg2);
						manager.refreshVideoStatus(msg.arg2,msg.arg1,manager.powerstachannel);
					}else if (msg.arg1 == PlayInfo.MsgDevNameChange.getValue()) {
						manager.getDeviceName(msg.arg2);
						manager.refreshDeviceName(msg.arg2);
						Intent intent = new Intent();
						intent.setAction("com.dallatia.intent.action.REFRESH_SELCHANNELVIEW_MSG");
						LocalBroadcastManager.getInstance(manager.mContext).sendBroadcast(intent);
					}else {
						Log.e("test", "=www====================type=" + msg.arg1);
						EyeHomeDevice device = manager.getEyeHomeDeviceByDvrID(msg.arg2);
						int devType = AppUtil.getDeviceType(device);
						if (devType == 1 || devType == 6) {
							if(manager.addDevHandler != null){
								Message msgs = manager.addDevHandler.obtainMessage();
								msgs.what = Intents.ADD_DEV_CON_SUCCESSFUL;
								msgs.arg2 = msg.arg2;
								Bundle bundle = new Bundle();
								bundle.putInt("res",1);
								msgs.setData(bundle);
								manager.addDevHandler.sendMessage(msgs);
							}
						}
					}
					// Every kind ends with the tablet device list refresh.
					manager.refreshDevListState(msg.arg2, msg.arg1);
					break;
				}
				// Second stage of login for types 1 and 6: the channel status is rebuilt, and the
				// first report marks the device logged in, tells the add screen and refreshes the
				// device list. Each channel view and the play screen then refresh.
				case Intents.ACTION_GET_ALL_CHANNELS_STATUS: {
					int dvrId = msg.arg2;
					EyeHomeDevice device = manager.getEyeHomeDeviceByDvrID(dvrId);
					if (device == null) {
						return;
					}
					if (device != null) {
						manager.getChanneslStatus(dvrId);
						if(!device.isLogined()){
							device.setLogined(true);
							if (manager.addDevHandler != null) {
								Message msgs = manager.addDevHandler.obtainMessage();
								msgs.what = Intents.ADD_DEV_CON_SUCCESSFUL;
								msgs.arg2 = device.getDvrId();
								Bundle bundle = new Bundle();
								bundle.putInt("res",1);
								msgs.setData(bundle);
								manager.addDevHandler.sendMessage(msgs);
							}
							Intent intent = new Intent();
							intent.setAction("com.dallatia.intent.action.REFRESH_DEV_LIST");
							LocalBroadcastManager.getInstance(manager.mContext).sendBroadcast(intent);
						}
						for (int i = 0; i < device.getChannelNum(); i++) {
							manager.refreshVideoStatus(dvrId, 190, i);
						}
						if(manager.playHandler != null){
							Message playmsg = manager.playHandler.obtainMessage();
							playmsg.what = Intents.ACTION_REPLAY_VIDEO_VIEW;
							playmsg.arg1 = device.getDvrId();
							manager.playHandler.sendMessage(playmsg);
						}
					}
					break;
				}
			}
		}
	}
}
