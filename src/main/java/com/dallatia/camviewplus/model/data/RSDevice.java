/*
 * Models one connectable recording device and its channel list, linking a native SDK session to
 * data-bound UI state. login creates an RSConnection, and the SDK then reports back through the
 * DeviceCallback methods, which move to the Android main thread and hand off to
 * processConnectionStatus and processAlarm. A successful login stores the login response as JSON.
 * From it, updateDeviceInfos sets the device type, resizes and persists the channel list and sets
 * up push registration. Most capability checks later read bit flags from that same response. Alarm
 * reports update observable fields and per-channel state, and logout tears the session down and
 * cancels any pending push-id lookup.
 */
package com.dallatia.camviewplus.model.data;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.exception.RequestException;
import com.dallatia.camviewplus.functions.RSConnection;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.notification.datagenerator.MessageRecevierHelper;
import com.dallatia.camviewplus.notification.pushUtil.PushHelper;
import com.dallatia.camviewplus.utils.ConnectionHelper;
import com.dallatia.camviewplus.utils.HttpUpgradeUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.common.security.EncryptionUtils;
import com.dallatia.common.security.exception.AesException;
import com.dallatia.sdkwrapper.callback.DeviceCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSDevice extends BaseDeviceExpandableItem<RSChannel> implements DeviceCallback {
    private static final String TAG = "RSDevice";

    /**
     * These values are bit positions in the login response's UserSetRight mask, and hasPermission
     * tests them.
     */
    public static final int PERMISSION_PARAMETER       = 0;    //参数设置权限
    public static final int PERMISSION_MANAGE_DISK     = 1;    //磁盘管理权限
    public static final int PERMISSION_REMOTE_LOGIN    = 2;    //远程登录权限
    public static final int PERMISSION_MAINTAIN        = 3;    //系统维护权限
    public static final int PERMISSION_LOG_SEARCH      = 4;    //系统日志和日志备份权限
    public static final int PERMISSION_CRUISE_CONTROL  = 5;    //云台控制权限
    public static final int PERMISSION_SEQ_CONTROL     = 6;    //序列控制权限
    public static final int PERMISSION_MANUAL_RECORD   = 7;    //手动录像权限
    public static final int PERMISSION_MANUAL_CAPTURE  = 8;    //手动抓图权限
    public static final int PERMISSION_AUDIO           = 9;    //音频权限

    /**
     * Holds the first element of PageIntelligentChnExt from the latest MsgDevAllStatusReq report
     * and stays 0 until one arrives.
     */
    public int rsModel;
    public final ObservableBoolean isConnected = new ObservableBoolean(false);
    /**
     * Parsed login response. It is null until the first "success" status, and the capability and
     * permission checks below return false while it is null.
     */
    private JSONObject mLoginRsp = null;
    /**
     * Defaults to DVR and is replaced from HighType on each successful login, so DVR branches
     * apply before then.
     */
    private RSDefine.RSDeviceType mDeviceType = RSDefine.RSDeviceType.DVR;
    /**
     * Set from bit 11 of PageControl in updateDeviceInfos and returned by
     * isSupportDoubleStreamPlayback.
     */
    private Boolean isSupportDoubleStreamRecord = true;
    public final ObservableField<RSDefine.ConnectionType> mConnectionType = new ObservableField<>(RSDefine.ConnectionType.CONNECTION_NORMAL);
    public final ObservableField<String> mConnectionState = new ObservableField("");
    /**
     * Non-null only between login and logout. It blocks a second login, and once logout clears it
     * both SDK event handlers drop incoming events.
     */
    private RSConnection mConnection;
    private int mAnalogChannelNum;
    private DeviceModel model;
    public final ObservableField<String> deviceNameObservable = new ObservableField<>("");
    public final ObservableField<Boolean> pushOnObservable = new ObservableField<>(false);
    public final ObservableField<Boolean> mAlarmSwitch = new ObservableField<>(false);
    private boolean isExpanded = false;
    /**
     * Keeps the subscription of the asynchronous real-id lookup so that logout can cancel it
     * through dispose.
     */
    private Disposable mRealIdDisposable;

    public ObservableField<String> mMsgDevAllStatusReq = new ObservableField<>("");

    /**
     * Attention: set must pass new JSONObject, or StateChangeCallback will not callback
     */
    public ObservableField<JSONObject> mMsgDevParamChangeReport = new ObservableField<>();
    public ObservableField<String> mMsgFtpUpgradeAlarm = new ObservableField<>("");
    public ObservableBoolean isDeviceTalkingState = new ObservableBoolean(false);
    public ObservableField<String> mMsgHttpUpgradeAlarm = new ObservableField<>("");
    public ObservableField<String> mMsgAudioAlarm = new ObservableField<>(""); //异常告警，音频报警
    public ObservableField<String> mMsgPowerAlarm = new ObservableField<>("");
    public ObservableField<String> mMsgChargePowerAlarm = new ObservableField<>("");
    public ObservableField<String> mRSSDKAlarmStatusAlarm = new ObservableField<>("");
    /**
     * Set when the real-id lookup fails with the ExchangeBradalorIdFailed code; nothing in this
     * class clears it.
     */
    public boolean mBradalorIdExchangeFailed = false;

    /**
     * Receives an event only when an upgrade report shows a new version. setValue must run on the
     * main thread, which is where processAlarm runs.
     */
    public final MutableLiveData<HttpNotifyEvent<RSDevice>> liveHttpUpgrade = new MutableLiveData<>();

    public JSONObject getmLoginRsp() {
        return mLoginRsp;
    }

    public RSDevice(){

    }

    public RSDevice(DeviceModel model) {
        setModel(model);
    }

    public DeviceModel getModel() {
        return model;
    }

    /**
     * The model must be non-null. The observable name and push switch mirror it, and a pushOn of 1
     * means on.
     */
    public void setModel(DeviceModel model) {
        this.model = model;
        deviceNameObservable.set(model.getDevName());
        pushOnObservable.set(model.getPushOn()==1);
    }

    /**
     * Returns the decrypted stored password when an encrypted one exists. If that field is empty
     * or decryption throws AesException, the plain password from the model is returned instead.
     */
    public String getPassword() {
        String pwd = model.getPassword();

        if (!TextUtils.isEmpty(model.getEncryptedPassword())) {
            try {
                pwd = EncryptionUtils.getCipher(DallaTiaApplication.getInstance())
                        .decrypt(model.getEncryptedPassword());
            } catch (AesException e) {
                e.printStackTrace();
            }
        }
        return pwd;
    }
    public List<RSChannel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<RSChannel> channelList) {
        this.channelList = channelList;
    }

    /**
     * Acts only when the state really changes, so repeated calls leave channel state alone.
     * Disconnecting marks every channel offline. Connecting marks channels online only for types
     * other than MDVR and NVR; channels of those two types are not touched here.
     */
    private void setConnected(boolean connected) {
        if (isConnected.get() != connected) {
            isConnected.set(connected);
            for (RSChannel channel : channelList) {
                if (!connected) {
                    channel.isOnline.set(false);
                } else if (mDeviceType == RSDefine.RSDeviceType.MDVR || mDeviceType == RSDefine.RSDeviceType.NVR) {
                } else {
                    //connected
                    channel.isOnline.set(true);
                }
            }
        }
    }

    /**
     * The SDK calls this on its own thread. Re-emitting the string on the main thread lets the
     * handler update observable fields and LiveData.
     */
    @Override
    public void connction_callback_process(String param) {
        Observable.just(param).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                processConnectionStatus(param);
            }
        });
    }

    @Override
    public void alarm_callback_process(String type, String param) {
        // Uses the same main-thread hop as the connection callback. The emitted integer is
        // ignored, and only the captured type and param are used.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> processAlarm(type, param));
    }


    public RSDefine.RSDeviceType getmDeviceType() {
        return mDeviceType;
    }

    /**
     * Does nothing while a connection exists, so callers must log out before logging in again. The
     * connection type is reset to normal before the new session reports its mode.
     */
    public void login(RSConnection.LoginCallback callback) {
        if (mConnection != null) {
            return;
        }
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);
        mConnection = new RSConnection();
        mConnection.startLogin(this, callback);
    }

    public void login() {
        login(null);
    }

    /**
     * When a session exists it is stopped and cleared first, then the channels go offline and an
     * event of type 0 is posted. The connection-type reset and the disposal of the id lookup run
     * even with no session, and the result is always success.
     */
    public RSDefine.RSErrorCode logout() {
        RSLog.i(TAG, "[%s] called logout", getModel().getAddress());
        if (mConnection != null) {
            RSLog.i(TAG, "===>> [%s] logout devName: %s", getModel().getAddress(), deviceNameObservable.get());
            mConnection.startLogout();
            mConnection = null;
            setConnected(false);
            sendDeviceEvent(0, null);
        }
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);
        dispose();
        return RSDefine.RSErrorCode.rs_success;
    }

    /**
     * Cancels the pending real-id lookup if one was started.
     */
    void dispose() {
        if (mRealIdDisposable != null)
            mRealIdDisposable.dispose();
    }

    public RSDefine.ConnectionType getConnectionType() {
        return mConnectionType.get();
    }

    /**
     * Skips the set when the type is already current, so a repeated mode report does not notify
     * observers.
     */
    private void setConnectionType(RSDefine.ConnectionType connectionType) {
        if (mConnectionType.get() == connectionType) {
            return;
        }
        mConnectionType.set(connectionType);
    }

    /**
     * Events that arrive after logout stop here because mConnection is null by then. The param
     * must be JSON with a status string, since getString throws JSONException when it is missing.
     */
    private void processConnectionStatus(String param) throws JSONException {
        if (mConnection == null) {
            return;
        }
        JSONObject jsonParam = new JSONObject(param);
        String status = jsonParam.getString("status");
        RSLog.i(TAG, "[%s] processConnectionStatus, DevName: [%s], type: %s", getModel().getAddress(), model.getDevName(), status);
        switch (status) {
            case "success":
                String loginRsp = mConnection.getLoginRsp();
                RSLog.d("RSP", loginRsp);
                // updateDeviceInfos reads mLoginRsp, so it has to be assigned before that call.
                mLoginRsp = new JSONObject(loginRsp);
                updateDeviceInfos();
                // NVR and MDVR devices are not marked connected yet. processAlarm does that when
                // the first MsgRemoteCHStatusReq arrives with per-channel status.
                if (mDeviceType != RSDefine.RSDeviceType.NVR && mDeviceType != RSDefine.RSDeviceType.MDVR) {
                    setConnected(true);
                    mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTED));
                    HttpUpgradeUtil.checkUpGradgeHttpNewVersion(this);
                }
                break;
            // Several distinct statuses share the connecting text, so mConnectionState alone
            // cannot tell them apart.
            case "user disabled":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "connecting":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "ip filter":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "force change password":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            case "force close brower":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING));
                break;
            // Only close marks the device disconnected. The error statuses change the text but
            // leave isConnected as it was.
            case "close":
                setConnected(false);
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_CLOSE));
                break;
            case "unknown error":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_ERROR));
                break;
            case "user logined":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_LOGINED));
                break;
            case "user or password error":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_USER_ERROR));
                break;
            case "user no right":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_NO_PERMISSION));
                break;
            case "max user":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_USER_MAX));
                break;
            case "forbidden ip":
                mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_IP_ILLEGAL));
                break;
            // Mode reports change only the connection type and leave the state text alone.
            // isNeedRelayLimited reads the relay value.
            case "p2p mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_P2P);
                break;
            case "relay mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_RELAY);
                break;
            case "lan mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_LAN);
                break;
        }
    }

    /**
     * Dispatches an SDK report by its type name and ignores everything after logout. Unknown types
     * have no effect, and several branches return early on a bad channel index instead of
     * throwing.
     */
    private void processAlarm(String type, String param) throws JSONException {
        if (mConnection == null) {
            return;
        }
        switch (type) {
            case "MsgRemoteCHStatusReq":
                JSONArray arryChannelStatus = new JSONArray(param);
                int statusChannelNum = arryChannelStatus.length();
                // The status array is indexed by channel number. For example, with 4 entries,
                // channels 0 to 3 get new info and a channel numbered 5 keeps its old info.
                if (mDeviceType == RSDefine.RSDeviceType.MDVR || mDeviceType == RSDefine.RSDeviceType.NVR) {
                    // For these types the upgrade check runs here rather than on login success,
                    // together with the deferred connected state.
                    HttpUpgradeUtil.checkUpGradgeHttpNewVersion(this);
                    for (RSChannel rsOnlineChannel : channelList) {
                        if (rsOnlineChannel.getModel().getChannelNO() < statusChannelNum) {
                            JSONObject jsonChannelInfo = (JSONObject) arryChannelStatus.get(rsOnlineChannel.getModel().getChannelNO());
                            rsOnlineChannel.setmChannelInfo(jsonChannelInfo);
                            RSLog.d(TAG, "processAlarm [%s] type: %s, channelNo: %d, param: %s", model.getAddress(), type,
                                    rsOnlineChannel.getModel().getChannelNO(), jsonChannelInfo.toString());
                        }
                    }
                    setConnected(true);
                    mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTED));
                } else {
                    RSLog.d(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, StringUtil.replaceAllBlank(param));
                }
                break;
            case "MsgDevStatReport":
                RSLog.d(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, param);
                JSONObject devReportJsonParam = new JSONObject(param);
                // Channel is used directly as a position in channelList, and a value outside the
                // list ends processing silently.
                int channel = devReportJsonParam.getInt("Channel");
                if (channel < 0 || channel >= channelList.size()) {
                    return;
                }
                RSChannel rsChannel = channelList.get(channel);
                rsChannel.updateChannelInfo(devReportJsonParam);
                break;
            case "MsgDevAllStatusReq":
                RSLog.d(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, StringUtil.replaceAllBlank(param));
                // The raw string is stored before parsing because initChannelStatus re-parses it
                // from this field.
                mMsgDevAllStatusReq.set(param);
                JSONObject jsonParam = new JSONObject(param);
                // getJSONArray and getInt throw when PageIntelligentChnExt is missing or empty.
                // That ends the handler before the alarm switch and channel status are applied.
                rsModel = jsonParam.getJSONArray("PageIntelligentChnExt").getInt(0);
                // AlarmSwitch is read only when the capability bit is set, because getInt throws
                // when the key is absent.
                if (checkIsSupportAlarmSwitch()) {
                    int alarmSwitch = jsonParam.getInt("AlarmSwitch");
                    mAlarmSwitch.set(alarmSwitch == 1);
                }
                initChannelStatus();
                break;
            case "MsgFtpUpgradeAlarm":
                mMsgFtpUpgradeAlarm.set(param);
                break;
            case "MsgDevParamChangeReport":
                JSONObject devJson = new JSONObject(param);
                mMsgDevParamChangeReport.set(devJson);
                break;
            case "RSSDKAlarmStatus":
                mRSSDKAlarmStatusAlarm.set(param);
                // The raw report is stored first because setChannelRecStatus re-parses it from the
                // field. The audio, power and charge branches below work the same way.
                setChannelRecStatus();
                break;
            case "RSSDKChannelStatus":
                break;
            case "MsgDevPreviewChangeReport":
                updateFloodLightStatus(param);
                break;
            case "MsgChNameChange":
                JSONObject ChNameObj = new JSONObject(param);
                // optInt gives 0 for a missing chn, so such a report renames the first channel if
                // it carries a name. An empty name is ignored.
                int chn = ChNameObj.optInt("chn");
                String name = ChNameObj.optString("Name");
                RSLog.d(TAG, "processAlarm [%s], type: MsgChNameChange, chn: %d, name: %s", model.getAddress(), chn, name);
                if (TextUtils.isEmpty(name)) {
                    return;
                }

                if (chn < 0 || chn >= channelList.size()) {
                    return;
                }

                RSChannel channelName = channelList.get(chn);
                channelName.updateChannelName(name);
                break;
            case "MsgDevNameChange":
                JSONObject devNameObject = new JSONObject(param);
                String devName = devNameObject.optString("Name");
                RSLog.d(TAG, "processAlarm [%s] type :MsgDevNameChange, name: %s", model.getAddress(), devName);
                if (TextUtils.isEmpty(devName))
                    return;
                // The new name is saved to the database and then copied into stored alarm records
                // under the device's push id.
                model.setDevName(devName);
                deviceNameObservable.set(devName);
                GreenDaoHelper.getDeviceModelDao().update(model);

                AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(model.getDevName(), model.getPushID());
                break;
            case "MsgVLossAlarm":
                if (param == null) {
                    return;
                }

                JSONArray vLossObj = new JSONArray(param);
                for (int i = 0; i < vLossObj.length(); i++) {
                    JSONObject vloss = (JSONObject) vLossObj.get(i);
                    int channelNum = vloss.optInt("ch");
                    int state = vloss.optInt("state");
                    // An out-of-range entry is skipped with continue, so the remaining entries are
                    // still applied.
                    if (channelNum < 0 || channelNum >= channelList.size()) continue;
                    channelList.get(channelNum).updateVideoLossStatus(state);
                }
                break;
            case "MsgCustomReportInfo":
                JSONObject alarmJsonParam = new JSONObject(param);
                // This report uses the lowercase alarmSwitch key, unlike MsgDevAllStatusReq, and
                // getInt throws if it is absent.
                int alarmSwitch = alarmJsonParam.getInt("alarmSwitch");
                mAlarmSwitch.set(alarmSwitch == 1);
                break;
            case "MsgGetRemoteParam":
                mMsgHttpUpgradeAlarm.set(param);
                // notifyChange makes observers run even when set did not treat the value as a
                // change.
                mMsgHttpUpgradeAlarm.notifyChange();
                notifyHttpUpgrade();
                break;
            case "MsgAudioReport":
                mMsgAudioAlarm.set(param);
                setChannelAudioStatus();
                break;
            case "MsgPowerChange":
                mMsgPowerAlarm.set(param);
                setChannelPowerStatus();
                break;
            case "MsgChargePower":
                mMsgChargePowerAlarm.set(param);
                setChannelChargePowerStatus();
                break;
            case "FtpUpgradeTest":
                break;
            case "MsgHddStatusReport":
                JSONObject obj = new JSONObject(param);
                int hddStatus = obj.optInt("HddStatus");
                // The dialog is shown only for devices matched by isBradalorWireless() that report
                // HddStatus 2.
                if (isBradalorWireless() && hddStatus == 2) {
                    DallaTiaApplication.showDialog(model);
                }
                break;
        }
    }

    /**
     * Re-parses the stored MsgDevAllStatusReq string and applies power and audio status to each
     * non-null channel. A parse failure is only printed.
     */
    private void initChannelStatus() {
        try {
            JSONObject jsonParam = new JSONObject(mMsgDevAllStatusReq.get());
            for (int i = 0; i < channelList.size(); i++) {
                RSChannel rsChannelStatus = channelList.get(i);
                if (rsChannelStatus == null) continue;
                initChannelPowerStatus(rsChannelStatus, jsonParam);
                initChannelAudioStatus(rsChannelStatus, jsonParam);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Channel numbers below 32 read one bit of AudioStatus, and higher numbers read AudioStatusExt
     * at 32 channels per element. For channel 45 that is element (45-32)/32 = 0, bit 13; for
     * channel 70 it is element 1, bit 6. When AudioStatusExt is absent nothing is set, even for
     * low channels.
     */
    private void initChannelAudioStatus(RSChannel rsChannel, JSONObject jsonParam) {
        if (rsChannel == null || jsonParam == null) return;

        JSONArray audioStatusExt = jsonParam.optJSONArray("AudioStatusExt");
        if (audioStatusExt == null) return;
        long audioStatus = jsonParam.optLong("AudioStatus");
        int channelNo = rsChannel.getModel().getChannelNO();
        if (channelNo < 32) {
            rsChannel.setAudioStaus((audioStatus >> channelNo & 1) == 1);
        } else {
            int i = (channelNo - 32) / 32;
            int y = (channelNo - 32) % 32;
            rsChannel.setAudioStaus((audioStatusExt.optInt(i) >> y & 1) == 1);
        }
    }

    /**
     * Both arrays are indexed by channel number. optInt yields 0 for a missing index, which gives
     * power state 0 and charging false.
     */
    private void initChannelPowerStatus(RSChannel rsChannel, JSONObject jsonParam) {
        if (rsChannel == null) return;
        JSONArray arrPowerState = jsonParam.optJSONArray("PowerStateChange");
        JSONArray arrChargeState = jsonParam.optJSONArray("PowerChargeState");
        if (arrPowerState != null) {
            rsChannel.setPowerStaus(arrPowerState.optInt(rsChannel.getModel().getChannelNO()));
        }
        if (arrChargeState != null) {
            rsChannel.setChargePowerStaus(arrChargeState.optInt(rsChannel.getModel().getChannelNO()) == 1);
        }
    }
    /**
     * Each entry names its own channel. Entries that are not objects, or whose Channel is out of
     * range, are skipped.
     */
    private void setChannelPowerStatus() {
        try {
            JSONArray arrState = new JSONArray(mMsgPowerAlarm.get());
            for (int i = 0; i < arrState.length(); i++) {
                JSONObject objState = arrState.optJSONObject(i);
                if(objState == null) continue;
                int nChannel = objState.optInt("Channel");
                if (nChannel < 0 || nChannel >= channelList.size()) continue;
                RSChannel rsChannelStatus = channelList.get(nChannel);
                if(rsChannelStatus == null) continue;
                rsChannelStatus.setPowerStaus(objState.optInt("PowerStat"));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Unlike the other report handlers, this one selects the channel by array position rather than
     * by a Channel field, so entry i updates channelList position i.
     */
    private void setChannelRecStatus() {
        try {
            JSONArray arrState = new JSONArray(mRSSDKAlarmStatusAlarm.get());
            for (int i = 0; i < arrState.length(); i++) {
                JSONObject objState = arrState.optJSONObject(i);
                if(objState == null || i < 0 || i >= channelList.size()) continue;
                RSChannel rsChannel = channelList.get(i);

                int hdd = objState.optInt("hdd");
                int io = objState.optInt("io");
                int lcd = objState.optInt("lcd");
                int lenscover = objState.optInt("lens cover");
                int motion = objState.optInt("motion");
                int pid = objState.optInt("pid");
                int pir= objState.optInt("pir");
                int record = objState.optInt("record");
                int smart = objState.optInt("smart");
                int sod = objState.optInt("sod");
                if(rsChannel != null) {
                    rsChannel.setRecordStatus(record);
                    rsChannel.setMotionStatus(motion);
                    rsChannel.setIOStatus(io);
                    rsChannel.setPirStatus(pir);
                    rsChannel.setSmartStatus(smart);
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A Status of 1 means charging, and any other or missing value clears the flag.
     */
    private void setChannelChargePowerStatus() {
        try {
            JSONArray arrState = new JSONArray(mMsgChargePowerAlarm.get());
            for (int i = 0; i < arrState.length(); i++) {
                JSONObject objState = arrState.optJSONObject(i);
                if(objState == null) continue;
                int nChannel = objState.optInt("Channel");
                if (nChannel < 0 || nChannel >= channelList.size()) continue;
                RSChannel rsChannelStatus = channelList.get(nChannel);
                if(rsChannelStatus == null) continue;
                rsChannelStatus.setChargePowerStaus(objState.optInt("Status") == 1);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Uses the same entry layout as the power report. A Status of 1 turns channel audio on, and
     * anything else turns it off.
     */
    private void setChannelAudioStatus() {
        RSLog.e(TAG, mMsgAudioAlarm.get());
        try {
            JSONArray arrState = new JSONArray(mMsgAudioAlarm.get());
            for (int i = 0; i < arrState.length(); i++) {
                JSONObject objState = arrState.optJSONObject(i);
                if(objState == null) continue;
                int nChannel = objState.optInt("Channel");
                if (nChannel < 0 || nChannel >= channelList.size()) continue;
                RSChannel rsChannelStatus = channelList.get(nChannel);
                if(rsChannelStatus == null) continue;
                rsChannelStatus.setAudioStaus(objState.optInt("Status") == 1);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Preference key for HTTP-upgrade state, built from push id plus primary key. It changes
     * whenever the push id changes, which is why updateDeviceInfos removes the key built from the
     * old id.
     */
    public String getHttpSPKey() {
        return model.getPushID() + model.getPrimaryKey();
    }

    /**
     * Posts only when hasHttpNewVersion finds a differing new version in the stored report.
     */
    private void notifyHttpUpgrade() {
        if (!hasHttpNewVersion()) return;
        liveHttpUpgrade.setValue(new HttpNotifyEvent<>(1, this));
    }

    /**
     * chn, AudioAlarmSwitch and FloodLightMode are all required, since getInt throws when any is
     * absent. A value of 1 turns each flag on, and any other value turns it off.
     */
    private void updateFloodLightStatus(String param) throws JSONException {
        JSONObject previewObj = new JSONObject(param);
        int chn = previewObj.getInt("chn");
        int AudioAlarm = previewObj.getInt("AudioAlarmSwitch");
        int FloodLightMode = previewObj.getInt("FloodLightMode");
        if (chn < 0 || chn >= channelList.size()) return;
        RSChannel rsChannel = channelList.get(chn);
        if (FloodLightMode == 1) {
            rsChannel.isFloodLightOn.set(true);
        } else {
            rsChannel.isFloodLightOn.set(false);
        }
        if (AudioAlarm == 1) {
            rsChannel.isFloodAlertOn.set(true);
        } else {
            rsChannel.isFloodAlertOn.set(false);
        }
    }

    /**
     * Order matters here. The device type and analog channel count must be set before
     * updateChannelObjs, which names MDVR channels from them, and before
     * setSupportPersonRecordFlag, which checks for IPC. Database writes happen only when the model
     * already has a primary key.
     */
    private void updateDeviceInfos() throws JSONException {
        if (mLoginRsp == null) {
            return;
        }

        int highType = mLoginRsp.getInt("HighType");
        // The device type is taken from a four-bit field shifted out of HighType.
        mDeviceType = RSDefine.RSDeviceType.valueOf(highType >> 40 & 0xF);

        model.setPushType(mLoginRsp.getInt("PushType"));

        model.setDevName(mLoginRsp.getString("DeviceName"));
        deviceNameObservable.set(model.getDevName());
        mAnalogChannelNum = mLoginRsp.getInt("AnalogChNum");

        // Example: a PageControl of 0x800 has bit 11 set and enables double-stream recording,
        // while 0x400 does not.
        long onep4nmode = mLoginRsp.getInt("PageControl");
        isSupportDoubleStreamRecord = (onep4nmode >> 11 & 1) == 1;
        setSupportPersonRecordFlag();
        if (model.getPrimaryKey() != null)
            GreenDaoHelper.getDeviceModelDao().update(model);
        int channelNum = mLoginRsp.getInt("ChannelNum");
        updateChannelObjs(channelNum);
        RSLog.i(TAG, "[%s] PushType: %s", model.getAddress(), PushHelper.getPushTypeByValue(model.getPushType()));


        // The old id is captured before setBradalorPushId replaces it. When it changes, the
        // preference key built from it (push id + primary key) is removed. With TutkPush the new
        // id only arrives later in onNext, so at this point the model still holds oldPushId.
        String oldPushId = model.getPushID();
        setBradalorPushId(oldPushId);

        if (!TextUtils.isEmpty(oldPushId) && !oldPushId.equals(model.getPushID())) {
            removeHttpSPKey(oldPushId + model.getPrimaryKey());
        }
    }

    /**
     * Removes the preference entry for the current push id and primary key.
     */
    public void removeHttpSPKey() {
        removeHttpSPKey(getHttpSPKey());
    }

    private void removeHttpSPKey(String key) {
        SharePreferenceUtil.removeString(DallaTiaApplication.getInstance(), key);
    }

    /**
     * open and close push
     *
     * @param oldPushId org pushid
     */
    private void openPush(String oldPushId) {
        // Saves the model first so that the new push id is persisted. An empty old id turns push
        // on. A changed id turns push off, resyncs alarm records and then turns push on. Turning
        // on runs after a timer of 5 * 1000 when pushOn is 1 or the id is new or changed. Alarm
        // record names are updated under the current id in every case.
        GreenDaoHelper.getDeviceModelDao().update(model);
        boolean isOpenPush = false;
        if (TextUtils.isEmpty(oldPushId)) {
            isOpenPush = true;
        } else if (!oldPushId.equals(model.getPushID())) {
            openPush(oldPushId, 0);
            AlarmInfoRepostiory.INSTANCE.sychAlarmInfoByPushId();
            isOpenPush = true;
        }

        if (model.getPushOn() == 1 || isOpenPush) {
            RxTimerUtil.timer(5 * 1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    openPush(model.getPushID(), 1);
                }
            });
        }
        AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(model.getDevName(), model.getPushID());
    }

    /**
     * Converts the 1/0 flag into the boolean that PushHelper.openPush takes and passes this device
     * along.
     */
    private void openPush(String pushid, int isOpen) {
        PushHelper.openPush(DallaTiaApplication.getInstance().getApplicationContext(), this, isOpen == 1);
    }

    /**
     * For three push types the new id is derived from MacAddr at once, and openPush runs
     * immediately. For TutkPush the id comes from an asynchronous lookup on p2pId, and openPush
     * runs only on completion, so an error leaves push untouched. Any other push type keeps the
     * existing id and never calls openPush.
     */
    private void setBradalorPushId(String oldPushId) throws JSONException {
        if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
            model.setPushID(MessageRecevierHelper.getBradalorBiaduPushId(mLoginRsp.getString("MacAddr")));
            openPush(oldPushId);
        } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
            model.setPushID(MessageRecevierHelper.getBradalorGCMPushId(mLoginRsp.getString("MacAddr")));
            openPush(oldPushId);
        } else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            model.setPushID(MessageRecevierHelper.getBradalorDallatiaPushId(mLoginRsp.getString("MacAddr")));
            openPush(oldPushId);
        } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
            ConnectionHelper.getBradalorRealID(mLoginRsp.getString(("p2pId")), new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so that logout can cancel the lookup before it completes.
                    mRealIdDisposable = d;
                }

                @Override
                public void onNext(String realId) {
                    model.setPushID(realId);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    if (e instanceof RequestException) {
                        RequestException exception = (RequestException) e;
                        RSLog.e(TAG, "ErrorCode: %s", exception.getCode());
                        if (exception.getCode().equals("ExchangeBradalorIdFailed")) {
                            mBradalorIdExchangeFailed = true;
                        }
                    }
                }

                @Override
                public void onComplete() {
                    openPush(oldPushId);
                }
            });

        }
    }


    /**
     * Maps each push type to a raw login-response field: MacAddr for two of the types and p2pId
     * for the other two.
     */
    private void setDefaultPushId() throws JSONException {
        if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
            //百度
            model.setPushID(mLoginRsp.getString("MacAddr"));
        } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
            //Google
            model.setPushID(mLoginRsp.getString("p2pId"));
        } else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            //RS
            model.setPushID(mLoginRsp.getString("MacAddr"));
        } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
            //TUTK
            String realID = mLoginRsp.getString("p2pId");
            model.setPushID(realID);
        }
    }


    /**
     * A non-null obj is attached to the event; otherwise the shorter constructor is used. The
     * event is posted on the default EventBus.
     */
    private void sendDeviceEvent(int type, Object obj) {
        RSDeviceEvent event;
        if (obj != null) {
            event = new RSDeviceEvent(type, this, obj);
        } else {
            event = new RSDeviceEvent(type, this);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * update channel num, when device reconnects ok . it maybe changed.
     */
    private void updateChannelObjs(int channelNum) {
        // An equal count returns early without posting the type 1 event.
        if (channelList.size() == channelNum) {
            return;
        }

        if (channelList.size() > channelNum) {

            // Channels numbered at or above the new count are removed through the iterator, which
            // avoids ConcurrentModificationException. Each removed channel gets a type 2 event
            // and, for a saved device, its database row is deleted. Example: shrinking from 8
            // channels to 4 drops channels 4 to 7.
            Iterator<RSChannel> iterator = channelList.iterator();
            while (iterator.hasNext()) {
                RSChannel rsChannel = iterator.next();
                if (rsChannel.getModel().getChannelNO() >= channelNum) {
                    sendDeviceEvent(2, rsChannel);
                    if (model.getPrimaryKey() != null) {
                        GreenDaoHelper.getChannelModelDao().delete(rsChannel.getModel());
                    }
                    iterator.remove();
                }
            }
        } else if (channelList.size() < channelNum) {
            // New channels are numbered from the current size. On an MDVR with 4 analog channels
            // growing to 6, channels 0 to 3 become Channel01 to Channel04, and channels 4 and 5
            // become IP Channel01 and IP Channel02. Other types name them Channel05 and Channel06.
            for (int i = channelList.size(); i < channelNum; i++) {
                String channelName = String.format("Channel%02d", i + 1);
                if (mDeviceType == RSDefine.RSDeviceType.MDVR) {
                    if (i < mAnalogChannelNum) {
                        channelName = String.format("Channel%02d", i + 1);
                    } else {
                        channelName = String.format("IP Channel%02d", i + 1 - mAnalogChannelNum);
                    }
                }

                ChannelModel channelModel = new ChannelModel();
                channelModel.setChannelNO(i);
                channelModel.setChannelName(channelName);
                // An unsaved device gets in-memory channels only. A saved one links each channel
                // to its key and inserts its row.
                if (model.getPrimaryKey() != null) {
                    channelModel.setDeviceKey(model.getPrimaryKey());
                }
                RSChannel rsChannel = new RSChannel(channelModel);
                rsChannel.setmDevice(this);
                if (model.getPrimaryKey() != null) {
                    GreenDaoHelper.getDaoSession().insert(channelModel);
                }

                channelList.add(rsChannel);

            }
        }

        sendDeviceEvent(1, null);
    }

    public int getmAnalogChannelNum() {
        return mAnalogChannelNum;
    }

    public RSConnection getmConnection() {
        return mConnection;
    }

    /**
     * Linear search by database key; returns null when no channel matches.
     */
    public RSChannel getChannelByPrimaryKey(long primaryKey) {
        for (RSChannel rsChannel : channelList) {
            if (rsChannel.getModel().getPrimaryKey() == primaryKey) {
                return rsChannel;
            }
        }
        return null;
    }

    /**
     * Matches the channel number rather than the list position, and returns null when none
     * matches.
     */
    public RSChannel getChannelByNo(int channelNo) {

        for (RSChannel rsChannel : channelList) {
            if (rsChannel.getModel().getChannelNO() == channelNo) {
                return rsChannel;
            }
        }
        return null;
    }

    /**
     * The device-wide flag is always set, but only channels that are currently online take the
     * talking state.
     */
    public void setDevTalkStatus(boolean status) {
        isDeviceTalkingState.set(status);

        for (RSChannel rsChannel : channelList) {
            if (rsChannel.isOnline.get()) {
                rsChannel.isDevTalking.set(status);
            }
        }
    }

    public boolean isSupportDoubleStreamPlayback() {
        return isSupportDoubleStreamRecord;
    }

    /**
     * Builds the array in list order from each channel's stored info.
     */
    public JSONArray getmMsgRemoteCHStatusReq() {
        JSONArray jsonArray = new JSONArray();
        for (RSChannel rsChannel : channelList) {
            jsonArray.put(rsChannel.getmChannelInfo());
        }
        return jsonArray;
    }

    public String getMsgDevAllStatusReq() {
        return mMsgDevAllStatusReq.get();
    }

    /**
     * A device matched by isBradalorWireless() counts as wireless without checking ControlBit2 bit 3.
     */
    public boolean isWirelessDevice() {
        // Checks the connection first and then the login response, so a response left over from
        // before a disconnect is not used.
        if (!isConnected.get()) {
            return false;
        }

        if (mLoginRsp == null) {
            return false;
        }

        if (isBradalorWireless())
            return true;

        // Otherwise bit 3 of ControlBit2 decides: a value of 0x8 gives true and 0x4 gives false.
        long controlBit2 = mLoginRsp.optLong("ControlBit2");
        return (controlBit2 >> 3 & 1) != 0;
    }

    /**
     * True as soon as any one channel supports flood light; an empty list gives false.
     */
    public boolean checkChannelSupportFloodLight() {
        for (RSChannel rsChannel : channelList) {
            if (rsChannel.isSupportFloodLight()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Bits 3 and 5 of PageControl must both be set, so 0x28 gives true and 0x08 gives false.
     */
    public boolean checkIsSupportIntellect() {
        if (mLoginRsp != null) {
            long control = mLoginRsp.optLong("PageControl");
            return ((control >> 3) & 1) == 1 && ((control >> 5) & 1) == 1;
        }
        return false;
    }

    /**
     * The app configuration switch must be on, and then bit 3 of ControlBit decides.
     */
    public boolean isSupportGoogleHome() {
        boolean mConfigIsGoogleHomeOn = ProductUtil.appConfig.isEnableGoogleHome();
        if (!mConfigIsGoogleHomeOn)
            return false;

        if (mLoginRsp != null) {
            long controlBit = mLoginRsp.optLong("ControlBit");
            return ((controlBit >> 3) & 1) == 1;
        }
        return false;
    }

    /**
     * Gated by the same configuration switch as isSupportGoogleHome, then by ControlBitArray bit
     * 56, which is element 1, bit 24.
     */
    public boolean isSupportGoogleSmartHome() {
        boolean mConfigIsGoogleHomeOn = ProductUtil.appConfig.isEnableGoogleHome();
        if (!mConfigIsGoogleHomeOn)
            return false;

        return supportByControlBitArray(56);
    }

    /**
     * Uses the Google Home configuration switch as its gate too, then ControlBitArray bit 57.
     */
    public boolean isSupportAwsSmartHome() {
        boolean mConfigIsGoogleHomeOn = ProductUtil.appConfig.isEnableGoogleHome();
        if (!mConfigIsGoogleHomeOn)
            return false;


        return supportByControlBitArray(57);
    }

    /**
     * True when any of the three checks holds, so a disabled configuration switch makes it false.
     */
    public boolean isSupportSmartHome() {
        return isSupportGoogleHome() || isSupportAwsSmartHome() || isSupportGoogleSmartHome();
    }

    /**
     * Requires the intelligence setting in the app configuration, then ControlBitArray bit 7.
     */
    public boolean checkIsSupportFaceParameter() {  //人脸库的人脸图片设置
        boolean supportFaceDatabaseSearch = ProductUtil.appConfig.isSupportIntelligence();
        if (!supportFaceDatabaseSearch)
            return false;
        return supportByControlBitArray(7);
    }

    public boolean checkIsSupportFaceObjectsSearch() {  //人脸默认库的人脸查找
        boolean supportFaceDatabaseSearch = ProductUtil.appConfig.isSupportIntelligence();
        if (!supportFaceDatabaseSearch)
            return false;
        return supportByControlBitArray(32);
    }

    public boolean checkIsSupportPushJsonParameter() {
        return supportByControlBitArray(13);
    }

    public boolean checkIsSupportAlarmSchedule() {
        return supportByControlBitArray(15);
    }

    /**
     * processAlarm reads AlarmSwitch from MsgDevAllStatusReq only when this holds. Bit 60 is
     * element 1, bit 28.
     */
    public boolean checkIsSupportAlarmSwitch() {
        boolean enableAlarmSwitch = ProductUtil.appConfig.enableAlarmSwitch();
        if (!enableAlarmSwitch)
            return false;

        return supportByControlBitArray(60);
    }


    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Devices sit at the outermost level of the expandable list.
     */
    @Override
    public int getLevel() {
        return RSDefine.ExpandableLevel.EXPAND_LEVEL_0.ordinal();
    }

    /**
     * A connected IPC always supports talk. For other types, DualtalkShowTag 1 together with
     * TalkMode 4 and a positive AudioNum rules it out. After that, an MDVR needs either
     * DualtalkShowTag 1 or TalkMode 4 with audio, and other types need DualtalkShowTag 1. Example:
     * an MDVR with tag 0, mode 4 and 2 audio inputs returns true, but with tag 1 it returns false.
     */
    public boolean isSupportDeviceTalk() {
        if (!isConnected.get())
            return false;

        RSDefine.RSDeviceType rsDeviceType = getmDeviceType();

        if (RSDefine.RSDeviceType.IPC == rsDeviceType)
            return true;


        int showTag = mLoginRsp.optInt("DualtalkShowTag");
        int talkMode = mLoginRsp.optInt("TalkMode");
        int audioNum = mLoginRsp.optInt("AudioNum");

        if (showTag == 1 && talkMode == 4 && audioNum > 0) {
            return false;
        }

        if (mDeviceType == RSDefine.RSDeviceType.MDVR) {
            if (showTag == 1 || (talkMode == 4 && audioNum > 0)) {
                return true;
            }
        } else {
            if (showTag == 1)
                return true;
        }

        return false;
    }

    public boolean checkIsSupportCouldActive() {
        return supportByControlBitArray(33);
    }

    public boolean checkIsSupportThumbnail() {
        return true;
    }

    /**
     * ability is a bit position, normally one of the PERMISSION constants. For PERMISSION_AUDIO,
     * which is 9, a UserSetRight of 0x200 grants the permission and 0x100 denies it.
     */
    public boolean hasPermission(int ability) {
        if (!isConnected.get())
            return false;

        if (mLoginRsp == null)
            return false;

        long userSetRight = mLoginRsp.optLong("UserSetRight");
        return (userSetRight >> ability & 1) == 1;
    }

    /**
     * Addresses that contain a dot or are shorter than 3 characters are never limited. Otherwise
     * the address must start with RSV and must not be 20 characters long, and the connection must
     * currently be relayed.
     */
    public boolean isNeedRelayLimited() {
        String address = model.getAddress();
        if (address.length() < 3)
            return false;

        if (address.contains(".")) {
            return false;
        }
        return (address.substring(0, 3).equals("RSV") && address.length() != 20)
                && (mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY);
    }

    /**
     * getInt throws when RemoteFtpUpgradeSupport is missing. The flag then stays -1 and the result
     * is false, the same as while disconnected.
     */
    public boolean isSupportFTPUpdate() {
        int updateFlag = -1;
        if (getmLoginRsp() != null && isConnected.get()) {
            try {
                updateFlag = getmLoginRsp().getInt("RemoteFtpUpgradeSupport");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return updateFlag == 1 ? true : false;
    }

    /**
     * A missing AlarmOutNum is caught and gives false, and any positive count gives true.
     */
    public boolean isSupportIOAlarm() {
        if (getmLoginRsp() != null) {
            try {
                int alarmOutNum = getmLoginRsp().getInt("AlarmOutNum");
                return alarmOutNum > 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A stored parameter-change report overrides the login flag only when its pageType is 0, or
     * missing since optInt returns 0, and the result is then false.
     */
    public boolean wizardFlag() {
        boolean isWizardFlagOn = mLoginRsp != null && mLoginRsp.optInt("WizardFlag") == 1;
        JSONObject jsonParam = mMsgDevParamChangeReport.get();
        if (jsonParam != null) {
            int pageType = jsonParam.optInt("pageType");
            if (pageType == 0)
                return false;
            else
                return isWizardFlagOn;
        } else
            return isWizardFlagOn;
    }

    /**
     * These match exact HighType/LowType pairs, and any unlisted pair gives false. The first pair
     * counts as wireless in isBradalorWireless but not here.
     */
    public boolean isBradalorNewWireless() {
        if (mLoginRsp == null)
            return false;

        long highType = mLoginRsp.optInt("HighType");
        long lowType = mLoginRsp.optInt("LowType");

        if (highType == 0x52530305L && lowType == 0x03120101L)
            return false;
        if (highType == 0x52530305L && lowType == 0x02120900L)
            return true;
        if (highType == 0x52530609L && lowType == 0x00140700L)
            return false;
        return highType == 0x52530305L && lowType == 0x07220200L;
    }

    public boolean isBradalorWireless() {
        if (mLoginRsp == null)
            return false;

        long highType = mLoginRsp.optInt("HighType");
        long lowType = mLoginRsp.optInt("LowType");

        if (highType == 0x52530305L && lowType == 0x03120101L)
            return true;
        if (highType == 0x52530305L && lowType == 0x02120900L)
            return true;
        return highType == 0x52530305L && lowType == 0x07220200L;
    }

    /**
     * Requires a connection, a login response and a type other than DVR or MDVR before comparing
     * the exact HighType and LowType pairs.
     */
    public boolean isEditThumbnail() {

        if (!isConnected.get()) {
            return false;
        }
        if (mLoginRsp == null) {
            return false;
        }
        if (mDeviceType == RSDefine.RSDeviceType.DVR || mDeviceType == RSDefine.RSDeviceType.MDVR) {
            return false;
        }

        long highType = mLoginRsp.optInt("HighType");
        long lowType = mLoginRsp.optInt("LowType");

        if (highType == 0x52530305L && lowType == 0x02120900L)
            return true;
        if (highType == 0x52530605L && lowType == 0x00140500L)
            return true;
        return highType == 0x52530305L && lowType == 0x07220200L;


    }

    /**
     * Either bit 13 or bit 25 of ControlBit enables it, so 0x2000 or 0x2000000 gives true.
     */
    public boolean isSupportHttpUpgrade() {
        boolean isSupport = false;
        if (mLoginRsp != null) {
            long controlBit = mLoginRsp.optLong("ControlBit");
            isSupport = ((controlBit >> 13) & 1) == 1;
            //bit25
            if (!isSupport)
                isSupport = (((controlBit >> 25) & 1) == 1);
        }

        return isSupport;

    }


    /**
     * The stored report starts as an empty string, which fails to parse, so the result is false
     * until a MsgGetRemoteParam report with both keys arrives. A non-empty NewVersion that differs
     * from OldVersion counts as a new version.
     */
    public boolean hasHttpNewVersion() {
        boolean hasNewVerison = false;
        String mUpGradeStatusInfo = mMsgHttpUpgradeAlarm.get();
        try {
            JSONObject mJsongObjNewVersion = new JSONObject(mUpGradeStatusInfo);
            String oldVer = mJsongObjNewVersion.getString("OldVersion");
            String newVer = mJsongObjNewVersion.getString("NewVersion");
            hasNewVerison = !TextUtils.isEmpty(newVer) && !newVer.equals(oldVer);
        } catch (JSONException e) {
            RSLog.e(TAG, mUpGradeStatusInfo);
            e.printStackTrace();
        }
        return hasNewVerison;
    }

    /**
     * Reads bit 9 of the first ControlBitArray element, the same bit that
     * supportByControlBitArray(9) tests.
     */
    public boolean isSupportPushSchedule() {
        if (mLoginRsp == null)
            return false;
        JSONArray controlBitArray = mLoginRsp.optJSONArray("ControlBitArray");
        if (controlBitArray == null)
            return false;
        int value = controlBitArray.optInt(0);
        return ((value >> 9) & 1) != 0;
    }

    public boolean isBradalorThirdDevice() {
        return supportByControlBitArray(43);
    }

    public boolean isSupportG726() {
        return supportByControlBitArray(126);
    }

    /**
     * Only sets the model flag, and updateDeviceInfos calls it just before saving the model. Bit
     * 139 enables it for any type, while bit 128 enables it only for non-IPC devices.
     */
    public void setSupportPersonRecordFlag() {
        if(supportByControlBitArray(139))
            model.setSupportPersonRecord(1);
        else if(supportByControlBitArray(128) && mDeviceType != RSDefine.RSDeviceType.IPC)
            model.setSupportPersonRecord(1);
        else
            model.setSupportPersonRecord(0);
    }

    public boolean isSupportFloodSetSwitchOnly() {
        return supportByControlBitArray(127);
    }

    /**
     * Bits are packed 32 per array element: the element is index / 32 and the bit is index % 32,
     * so 139 means element 4, bit 11. A missing element reads as 0, and a missing array or login
     * response gives false.
     */
    public boolean supportByControlBitArray(int index) {
        if (mLoginRsp != null) {
            JSONArray controlBitArray = mLoginRsp.optJSONArray("ControlBitArray");
            if (controlBitArray == null)
                return false;
            int value = controlBitArray.optInt(index / 32);
            return (value >> (index % 32) & 1) == 1;
        }
        return false;
    }

}
