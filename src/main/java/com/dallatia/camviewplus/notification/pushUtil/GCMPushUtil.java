/*
 * Keeps this phone's push links on a remote push server in step with local cameras, using
 * PpviewHTTPSInterface and the Firebase instance token as the phone's identity. Each public call
 * builds a fresh inner PPViewPush bound to a Context, an optional device and an operation type (1
 * add, 0 remove, -1 sync), which sets up the HTTPS interface and sends one request. Replies come
 * back through that instance's callback, which branches on the reply's api name. Add and remove
 * results go to the IPushInterface given at construction, if there is one. List replies drive a
 * reconciliation that rewrites local push flags in the DAO and UI and asks the server to drop
 * pushIDs that no local device claims.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.DeviceModelDao;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.IPushInterface;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.PushListResultBean;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import vv.ppview.PpviewHTTPSInterface;
import vv.tool.c2sgsonclass.HTTPSRet;
import vv.tool.c2sgsonclass.RelationUpdateBean;

@SuppressWarnings("WeakerAccess")
public class GCMPushUtil {
    private static final String TAG = GCMPushUtil.class.getSimpleName();
    /**
     * These api names are matched against the api field of each parsed reply in the callback
     * switch to route it.
     */
    public static final String ADD_DEVICE = "push.relation.do_add";
    public static final String GET_DEVICE_LIST = "push.relation.do_get_list";
    public static final String UPDATE_DEVICE_LIST = "push.relation.do_update";
    public static final String REMOVE_DEVICE = "push.relation.do_remove";
    public static final String ADD_DEVICE_BRADALOR = "pusher.relation.add";

    /**
     * This is null when the no-arg constructor is used, so every report path checks it before
     * calling, and add, remove and sync then finish silently.
     */
    private final IPushInterface mPushInterface;
    private Gson gson;
    /**
     * This is set once in the constructor and sent as the name with every add request.
     */
    private String phoneName;

    public GCMPushUtil(IPushInterface pushInterface) {
        mPushInterface = pushInterface;
        gson = new Gson();
        // This must run before any add is sent, since addPushDevice reads phoneName.
        getPhoneName();
    }

    /**
     * 仅用于创建实例，调用syncVVPushDev方法
     * @see GCMPushUtil#syncVVPushDev(Context)
     */
    public GCMPushUtil() {
        this(null);
    }

    /**
     * 取本机蓝牙名作为phoneName，用于VV推送账号 relation info NAME 字段
     */
    private void getPhoneName() {
        // getDefaultAdapter returns null on hardware without Bluetooth, and getName can also
        // return null, so both cases fall back to the fixed name below.
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        if (myDevice != null) {
            phoneName = myDevice.getName();
        }
        if(phoneName == null)
            phoneName = "phone device";
    }

    /**
     * 将VV推送返回的设备列表转换为List<RelationUpdateBean.Devices>
     *
     * @param camInfo List<PushListResultBean.Device>
     */
    private ArrayList<RelationUpdateBean.Devices> getUpdateDeviceList(ArrayList<PushListResultBean.Device> camInfo) {
        // Only dev_id, chl_id and cam_name, as name, are copied; an empty camInfo gives an empty
        // list, and a null one would throw, which is why the caller checks cam_info first.
        ArrayList<RelationUpdateBean.Devices> deviceList = new ArrayList<>();
        for (PushListResultBean.Device device : camInfo) {
            RelationUpdateBean.Devices dev = new RelationUpdateBean.Devices();
            dev.dev_id = device.dev_id;
            dev.chl_id = device.chl_id;
            dev.name = device.cam_name;
            deviceList.add(dev);
        }
        return deviceList;
    }

    /**
     * 启动流程：sync sync_VV_push
     * 1.获取本地已开启推送设备对应的pushID集合(ID对应VV推送账号的dev_id字段)
     * 2.获取VV推送的账号(用户)的pushID集合(返回结果字段[gcm]: dev_id)
     * 3.将上述两个pushID集合作求差运算，
     *    若差集为空，说明已同步，无需处理；
     *    若不为空，则取消未被包含在本地已开启设备列表中的pushID
     *    (若设备在本地有多开，只需在VV推送开启其中一路)
     */
    public void syncVVPushDev(Context context){
        RSLog.i(TAG, "=============>> synchPushDev");
        new PPViewPush(context).syncVVPushDev();
    }

    /**
     * The rsDevice and its model must be non-null because the push ID is read from them; the
     * outcome arrives later through IPushInterface with operation type 1.
     */
    public void addPushDevice(Context context, RSDevice rsDevice) {
        RSLog.i(TAG, "=============>> addPushDevice");
        new PPViewPush(context, rsDevice, 1).addPushDevice();
    }

    /**
     * This mirrors addPushDevice with operation type 0; the server's reply is matched by the
     * REMOVE_DEVICE branch.
     */
    public void removePushDevice(Context context, RSDevice rsDevice){
        RSLog.i(TAG, "=============>> removePushDevice");
        new PPViewPush(context, rsDevice, 0).removePushDevice();
    }

    /**
     * 向VV推送请求-添加-移除-更新(token)-获取VV推送设备数
     */

    private class PPViewPush {

        private Context mContext;
        /**
         * Only syncVVPushDev assigns this, and the GET_DEVICE_LIST branch reads it later, so add
         * and remove instances leave it null.
         */
        private String localPushtoken;
        private PpviewHTTPSInterface ppviewHTTPSInterface;
        private RSDevice mRsDevice;
        private int operationType = -1;//1:add 0:cancel -1:sync

        /**
         * mContext must be assigned before initPPviewHTTPSInterface, which reads resources and
         * metadata through it.
         */
        public PPViewPush(Context context, RSDevice rsDevice, int operationType){
            mContext = context;
            mRsDevice = rsDevice;
            this.operationType = operationType;
            initPPviewHTTPSInterface();
        }

        public PPViewPush(Context context){
            this(context, null, -1);
            mContext = context;
        }

        private void initPPviewHTTPSInterface() {
            ppviewHTTPSInterface = new PpviewHTTPSInterface();
            // The callback field is an instance initializer, so it is already non-null when the
            // constructor body registers it here, before any request can be sent.
            ppviewHTTPSInterface.SetOnC2sPusherCallback(C2sPusherCallback);
            ppviewHTTPSInterface.setCer(null);
            // The app key and password are looked up under GCMPUSH_APP_KEY and GCMPUSH_APP_PASS.
            // The push server's host and port are settings that point at this machine.
            ppviewHTTPSInterface.setSvr(mContext.getString(R.string.vv_push_server_host), mContext.getResources().getInteger(R.integer.vv_push_server_port), Utils.getMetaValue(mContext, "GCMPUSH_APP_KEY"), Utils.getMetaValue(mContext, "GCMPUSH_APP_PASS"));
        }

        public void addPushDevice() {
            RSLog.i(TAG, "=================>> getToken: " + FirebaseInstanceId.getInstance().getToken());
            // With no Firebase token yet, nothing is sent and failure is reported at once with
            // this instance's operation type, so the caller gets exactly one result either way.
            if (!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
                String pushId = mRsDevice.getModel().getPushID();
                RSLog.i("TAG", "===============>> pushId: " + pushId);
                // The reply is routed to the ADD_DEVICE or ADD_DEVICE_BRADALOR branch, which
                // reports success or failure for mRsDevice.
                ppviewHTTPSInterface.c2s_pusher_relation_add(FirebaseInstanceId.getInstance().getToken(), pushId, 0, phoneName);
            } else if (mPushInterface != null) {
                mPushInterface.operationFailed(mRsDevice, operationType);
            }
        }

        public void removePushDevice(){
            // This is the same guard as in addPushDevice: an empty token reports failure with type
            // 0 and sends no request.
            if (!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
                String pushID = mRsDevice.getModel().getPushID();
                RSLog.i(TAG, "==============>>pushId: " + pushID);
                ppviewHTTPSInterface.c2s_pusher_relation_remove(FirebaseInstanceId.getInstance().getToken(), pushID, 0);
            } else if (mPushInterface != null) {
                mPushInterface.operationFailed(mRsDevice, operationType);
            }
        }

        /**
         * 同步VV推送设备数，获取VV推送设备列表。
         */
        public void syncVVPushDev() {
            // The default "" keeps the equals call below from throwing, and an empty stored token
            // makes getPushDevListByToken send nothing.
            localPushtoken = SharePreferenceUtil.getString(mContext, "pushtoken", "");
            // The list request is asynchronous; reconciliation happens later in the callback,
            // which reads localPushtoken already set on the line above.
            getPushDevListByToken(localPushtoken);
            // When the stored token differs from the current one, for example "old" against "new",
            // the server entry for "old" is updated with an empty device list and "new" is saved,
            // so the next sync finds them equal and skips this branch.
            if(!localPushtoken.equals(FirebaseInstanceId.getInstance().getToken())){
                updateVVPushDev(localPushtoken, new ArrayList<RelationUpdateBean.Devices>());
                SharePreferenceUtil.setString(mContext, "pushtoken", FirebaseInstanceId.getInstance().getToken());
            }
        }

        /**
         * 仅在token刷新时调用，该token应为刷新token的旧值，那时的新token值已更新到shareperferrence
         * @param localPushToken 本地保存的旧firebase token
         */
        public void updateVVPushDev(String localPushToken, ArrayList<RelationUpdateBean.Devices> deviceList) {
            // An empty token, as on a first run where nothing was stored, sends no request.
            if (!TextUtils.isEmpty(localPushToken)) {
                ppviewHTTPSInterface.c2s_pusher_relation_update(localPushToken, deviceList);
            }
        }


        /**
         * 移除VV推送设备,给定pushID==》相关本地
         * @param localPushToken 本地保存的旧firebase token
         * @param pushID VV_pushID
         */
        public void removePushDeviceByToken(String localPushToken, String pushID){
            // Both values must be non-empty; localPushToken only decides whether to send, while
            // the request itself carries the current Firebase token.
            if (!TextUtils.isEmpty(localPushToken) && !TextUtils.isEmpty(pushID)) {
                ppviewHTTPSInterface.c2s_pusher_relation_remove(FirebaseInstanceId.getInstance().getToken(), pushID, 0);
            }
        }

        /**
         * 已开启推送设备数比较VV推送管理设备列表数
         * 1.上层调用在getPushDevListByToken(String deviceToken)方法结果返回时，走此流程
         * 2.GCMpushModels (deviceList->cam_info)
         */
        private void syncPushDev(List<RelationUpdateBean.Devices> devicesList, String localPushToken) {
            // The method works in two phases: first it marks local devices on or off by their
            // presence in the server list, then it asks the server to remove pushIDs that only the
            // server has.
            RSLog.i(TAG, "==================>> deviceList: " + devicesList.size());
            List<String> pushIDList = new ArrayList<>();
            for (RelationUpdateBean.Devices dev : devicesList) {
                pushIDList.add(dev.dev_id);
            }
            List<String> pushIDListLocal = new ArrayList<>();
            List<RSDevice> devices = DeviceRepostiory.INSTANCE.getList();
            DeviceModelDao deviceModelDao = GreenDaoHelper.getDeviceModelDao();
            if (devices != null) {
                for (int i = 0; i < devices.size(); i++) {
                    RSDevice rsDevice = devices.get(i);
                    DeviceModel deviceModel = rsDevice.getModel();
                    if (deviceModel != null) {
                        // Only devices with push on and pushType 3 take part, so a device switched
                        // off locally counts as absent, and the server copy of its ID is removed
                        // below.
                        if (deviceModel.getPushOn() == 1 && deviceModel.getPushType() == 3) {
                            String pushId = deviceModel.getPushID();
                            RSLog.i("TAG", i + "  ===============>> pushId: " + pushId);
                            pushIDListLocal.add(pushId);
                            // A device enabled locally but missing from the server list is
                            // switched off in the database and its observable flag, while one that
                            // is present is rewritten as on.
                            if (pushIDList.contains(pushId)) {
                                deviceModel.setPushOn(1);
                                deviceModelDao.update(deviceModel);
                                rsDevice.pushOnObservable.set(true);//update UI
                            } else {
                                deviceModel.setPushOn(0);
                                deviceModelDao.update(deviceModel);
                                rsDevice.pushOnObservable.set(false);
                            }
                        }
                    }
                }
            }

            // Working on copies keeps the source lists intact. For example, remote [A, B, C] minus
            // local [B] leaves [A, C], and both are removed; removeAll drops every copy of a
            // matching ID.
            ArrayList<String> pushIDsRemote = new ArrayList<>(pushIDList);
            ArrayList<String> pushIDsLocal = new ArrayList<>(pushIDListLocal);
            pushIDsRemote.removeAll(pushIDsLocal);

            for (String unBindPushID : pushIDsRemote) {
                RSLog.i("TAG", "=========>> unBindPushID: " + unBindPushID);
                removePushDeviceByToken(localPushToken, unBindPushID);
            }
        }

        /**
         * 获取VV推送设备列表
         * @param deviceToken firebase_PushToken
         */
        private void getPushDevListByToken(String deviceToken) {
            RSLog.i("TAG", "syncVVPushDev =======>> localPushtoken: " + deviceToken);
            RSLog.i("TAG", "syncVVPushDev =======>> getToken: " + FirebaseInstanceId.getInstance().getToken());
            if (!TextUtils.isEmpty(deviceToken)) {
                // The reply is parsed in the callback and handled in the GET_DEVICE_LIST branch.
                ppviewHTTPSInterface.c2s_pusher_relation_getList(deviceToken, 1, 10000);
            }
        }

        /**
         * The callback shares this instance's mRsDevice, operationType and localPushtoken, so each
         * reply is credited to the request that sent it.
         */
        PpviewHTTPSInterface.OnC2sPusherCallback C2sPusherCallback = new PpviewHTTPSInterface.OnC2sPusherCallback() {
            @Override
            public void on_c2s_pusher_relation_callback(HTTPSRet httpsRet) {
                // Gson returns null for a null or empty JSON string, which falls to the failure
                // branch below, while malformed JSON throws JsonSyntaxException out of this
                // callback.
                PushListResultBean resultBean = gson.fromJson(httpsRet.retJson, PushListResultBean.class);
                RSLog.i(TAG, "=============>> on_c2s_pusher_relation_callback  httpsRet.retJson: " + httpsRet.retJson);
                RSLog.i(TAG, "=============>> on_c2s_pusher_relation_callback  httpsRet.code: " + httpsRet.code);
                RSLog.i(TAG, "=============>> on_c2s_pusher_relation_callback  httpsRet.msg: " + httpsRet.msg);
                RSLog.i(TAG, "=============>> on_c2s_pusher_relation_callback  resultBean: " + resultBean);
                if (resultBean != null && resultBean.api != null) {
                    RSLog.i(TAG, "========>> resultBean.api: " + resultBean.api);
                    RSLog.i(TAG, "========>> resultBean.code: " + resultBean.code);
                    RSLog.i(TAG, "========>> resultBean.msg: " + resultBean.msg);
                    RSLog.i(TAG, "========>> phoneName: " + phoneName);
                    RSLog.i(TAG, "========>> getToken: " + FirebaseInstanceId.getInstance().getToken());

                    switch (resultBean.api) {
                        case GCMPushUtil.ADD_DEVICE:
                        case GCMPushUtil.ADD_DEVICE_BRADALOR:
                            // For an add, only reply codes 10000 and 10001 count as success; any
                            // other code is reported as failure.
                            if (httpsRet.code != 10000 && httpsRet.code != 10001) {
                                if (mPushInterface != null) {
                                    mPushInterface.operationFailed(mRsDevice, operationType);
                                }
                            } else {
                                if (mPushInterface != null) {
                                    mPushInterface.operationSucceed(mRsDevice, operationType);
                                }
                            }
                            break;
                        case GCMPushUtil.REMOVE_DEVICE:
                            // For a remove, codes 10000 and 11104 count as success.
                            if (httpsRet.code != 10000 && httpsRet.code != 11104) {
                                if (mPushInterface != null) {
                                    mPushInterface.operationFailed(mRsDevice, operationType);
                                }
                            } else {
                                if (mPushInterface != null) {
                                    mPushInterface.operationSucceed(mRsDevice, operationType);
                                }
                            }
                            break;
                        case GCMPushUtil.GET_DEVICE_LIST:
                            RSLog.i(TAG, "============>> GET_DEVICE_LIST");
                            // A list reply without cam_info triggers no reconciliation and reports
                            // nothing.
                            if (resultBean.cam_info != null) {
                                syncPushDev(getUpdateDeviceList(resultBean.cam_info), localPushtoken);
                            }
                            break;
                        // Update replies, and any api name not listed here, are ignored, so a sync
                        // never reports success.
                        case GCMPushUtil.UPDATE_DEVICE_LIST:
                            break;
                    }
                } else {
                    // An unparsable reply, or one without an api name, is reported as failure with this instance's
                    // operationType, which is -1 for a sync.
                    if (mPushInterface != null) {
                        mPushInterface.operationFailed(mRsDevice, operationType);
                    }
                }
            }
        };
    }
}
