/*
 * Loads a device's push-subscription settings as JSON, lets callers edit them in memory, and
 * writes them back to the device. The constructor queries the device through queryJsonParam and
 * parses the reply with Gson into alarmTypeWithJsonPushBean. It then calls setupLocalBean to store
 * a snapshot of every alarm's channel flags and the HDD sub-type in localBean. The update methods
 * flip bits in the parsed lists. dataChanged compares those lists against the snapshot, and
 * subscribe sends the whole bean back, taking a new snapshot only when the device accepts it.
 * Channel flags are lists of ints in which each element holds 8 channels, one bit per channel.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.utils.PushSubscriptionHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionWithJsonPushManager extends PushSubscriptionManager {
    private RSDevice mRSDevice;
    private Context mContext;
    private Gson mGson;
    /**
     * Parsed subscription state. It stays null when the device is missing, the query fails or the
     * JSON does not parse, and every getter below then returns null or false.
     */
    private AlarmTypeWithJsonPushBean alarmTypeWithJsonPushBean;
    /**
     * Snapshot of the flags as last loaded or last successfully sent, used only as the baseline
     * for dataChanged.
     */
    private LocalBean localBean;

    public SubscriptionWithJsonPushManager(RSDevice mRSDevice) {
        // Same as the two-argument constructor with a null context.
        this(null, mRSDevice);
    }

    public SubscriptionWithJsonPushManager(Context context, RSDevice device) {
        mRSDevice = device;
        mContext = context;
        mGson = new Gson();
        localBean = new LocalBean();

        // Order matters here: setupLocalBean reads from the parsed bean, so running it first would
        // leave the snapshot with nulls.
        initJsonPushBean();
        setupLocalBean();
    }

    /**
     * The update methods change the bean's lists in place, so the snapshot needs separate list
     * objects; this is why every list passes through PushSubscriptionHelper.cloneList before being
     * stored.
     */
    private void setupLocalBean() {
        // 人脸报警
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> faceGroup = getFaceGroupBeans();
        // If there is no face section, the face map is left as it was, which may be null on the
        // first call.
        if (faceGroup != null) {
            if (localBean.faceChnFlags == null) {
                localBean.faceChnFlags = new SparseArray<>();
            } else {
                // The map is reused and cleared rather than merged, so groups that are no longer
                // in the data do not linger after a re-snapshot.
                localBean.faceChnFlags.clear();
            }

            for (AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean bean : faceGroup) {
                if (bean == null) {
                    continue;
                }

                // The snapshot is keyed by group id, while the face update methods address groups
                // by their position in the list.
                localBean.faceChnFlags.put(bean.getId(), PushSubscriptionHelper.cloneList(bean.getChnFlags()));
            }
        }

        List<Integer> humanVehicleChnFlags = getHumanVehicleChnFlags();
        localBean.humanVehicleChnFlags = PushSubscriptionHelper.cloneList(humanVehicleChnFlags);

        // With no HDD section, hddSubType keeps its previous value.
        if (getData() != null && getData().getHddAlarm() != null) {
            localBean.hddSubType = getData().getHddAlarm().getType();
        }


        localBean.ioChnFlags = PushSubscriptionHelper.cloneList(getIOAlarmChnFlags());
        localBean.lowpowerChnFlags = PushSubscriptionHelper.cloneList(getLowPowerChnFlags());
        localBean.pirChnFlags = PushSubscriptionHelper.cloneList(getPIRAlarmChnFlags());
        localBean.motionChnFlags = PushSubscriptionHelper.cloneList(getMotionAlarmChnFlags());
        localBean.smartChnFlags = PushSubscriptionHelper.cloneList(getSmartAlarmChnFlags());
        localBean.videolossChnFlags = PushSubscriptionHelper.cloneList(getVideoLossChnFlags());
    }

    // 每个元素保存8个通道，通道号按位存放
    public void updateChannelStatus(List<Integer> chnFlags, boolean status, int chn) {
        if (chnFlags == null) {
            return;
        }
        int Index = chn / 8;
        int offset = chn % 8;
        if (Index < chnFlags.size()) {
            int flag = chnFlags.get(Index);
            if (status) {
                flag = flag | (0x01 << offset);
            } else {
                flag = flag & ~(0x01 << offset);
            }
            chnFlags.set(Index, flag);
        }
    }

    @Override
    public void updateAlarmEnable(int index, boolean status) {

        if (alarmTypeWithJsonPushBean != null
                && alarmTypeWithJsonPushBean.getData() != null
                && alarmTypeWithJsonPushBean.getData().getHddAlarm() != null) {
            int type = alarmTypeWithJsonPushBean.getData().getHddAlarm().getType();
            if (!status) {
                type = type & ~(0x01 << index);
                //二级开关
                if (index == 3) {
                    type = type & ~(0x01) & ~(0x01 << 3) & ~(0x01 << 5);
                }
            } else {
                type = type | (0x01 << index);
                //二级开关
                if (index == 3) {
                    type = type | (0x01) | (0x01 << 3) | (0x01 << 5);
                }
            }
            alarmTypeWithJsonPushBean.getData().getHddAlarm().setType(type);
        }
    }

    /**
     * Uses the same layout as updateChannelStatus. For example, flags [0x00, 0x04] with chn 10
     * read element 1 and shift right by 2, giving 1, so the result is true. A channel beyond the
     * list reads as flag 0 and returns false.
     */
    public static boolean isChannelEnable(List<Integer> chnFlags, int chn) {
        if (chnFlags == null) {
            return false;
        }
        boolean isEnable = false;
        int Index = chn / 8;
        int offset = chn % 8;
        int flag = Index < chnFlags.size() ? chnFlags.get(Index) : 0;
        if (((flag >> offset) & 0x01) == 1) {
            isEnable = true;
        }
        return isEnable;
    }


    @Override
    public void initJsonPushBean() {
        String json = queryJsonParam();
        if (TextUtils.isEmpty(json) || "err".equals(json)) {
            return;
        }
        try {
            alarmTypeWithJsonPushBean = mGson.fromJson(json, AlarmTypeWithJsonPushBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Error", "****************************    JsonSyntaxException!!");
        }
    }

    public AlarmTypeWithJsonPushBean getAlarmTypeWithJsonPushBean() {
        return alarmTypeWithJsonPushBean;
    }

    /**
     * 获取订阅事件（JsonPush）
     */
    @Override
    protected String queryJsonParam() {
        if (mRSDevice == null) {
            return null;
        }
        String ret = null;
        try {
            JSONObject json = new JSONObject();
            json.put("msgType", "getPushSubscribe");
            json.put("data", new JSONObject());

            ret = RSRemoteSetting.getParameter(mRSDevice, SDKDefine.MessageType.MsgJsonTypeMsg, SDKDefine.QUERY_ALL_WITHDATA, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 设置订阅事件（JsonPush）
     */
    @Override
    public RSDefine.RSErrorCode subscribe() {
        if (mRSDevice == null || !mRSDevice.isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (alarmTypeWithJsonPushBean == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        alarmTypeWithJsonPushBean.setMsgType("setPushSubscribe");
        String str = mGson.toJson(alarmTypeWithJsonPushBean);
        RSDefine.RSErrorCode ret = RSRemoteSetting.setParameter(mRSDevice, SDKDefine.MessageType.MsgJsonTypeMsg, SDKDefine.SAVE_ALL, str);
        if (RSDefine.RSErrorCode.rs_success == ret) {
            setupLocalBean();
        }
        return ret;
    }

    @Override
    public void updateFacePushByLevel2(int index, boolean isChecked, int chn) {

        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> group = getFaceGroupBeans();
        AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupChild;
        if (group != null && index >= 0 && index < group.size() && (groupChild = group.get(index)) != null && groupChild.getChnFlags() != null) {
            updateChannelStatus(groupChild.getChnFlags(), isChecked, chn);
        }
    }

    /**
     * Gives the getters below a single null check for the missing-bean case.
     */
    private AlarmTypeWithJsonPushBean.DataBean getData() {
        if (alarmTypeWithJsonPushBean == null) {
            return null;
        }

        return alarmTypeWithJsonPushBean.getData();
    }

    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        if (getData() == null) {
            return null;
        }
        if (getData().getFaceAlarm() == null) {
            return null;
        }
        return getData().getFaceAlarm().getGroup();
    }

    @Override
    public List<Integer> getHumanVehicleChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getHumanVehicle() == null) {
            return null;
        }
        return getData().getHumanVehicle().getChnFlags();
    }

    @Override
    public List<Integer> getIOAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getIOAlarm() == null) {
            return null;
        }
        return getData().getIOAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getLowPowerChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getLowPower() == null) {
            return null;
        }
        return getData().getLowPower().getChnFlags();
    }

    @Override
    public List<Integer> getPIRAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getPIRAlarm() == null) {
            return null;
        }
        return getData().getPIRAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getMotionAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getMotionAlarm() == null) {
            return null;
        }
        return getData().getMotionAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getSmartAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getSmartAlarm() == null) {
            return null;
        }
        return getData().getSmartAlarm().getChnFlags();
    }

    @Override
    public List<Integer> getVideoLossChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getVideoLoss() == null) {
            return null;
        }
        return getData().getVideoLoss().getChnFlags();
    }

    @Override
    public List<Integer> getPersonChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getPerson() == null) {
            return null;
        }
        return getData().getPerson().getChnFlags();
    }

    @Override
    public Boolean isSupportHDDAlarm() {
        if (getData() == null) {
            return false;
        }
        if (getData().getHddAlarm() == null) {
            return false;
        }
        return getData().getHddAlarm().getEnabled() == 1;
    }

    @Override
    public Boolean isUsedHDDsubAlarm(int index) {
        if (getData() == null) {
            return false;
        }
        if (getData().getHddAlarm() == null) {
            return false;
        }
        int type = getData().getHddAlarm().getType();
        return ((type >> index) & 1) == 1;
    }

    @Override
    public void updatePersonAlarmChnFlags(boolean isChecked, int chn) {
        //暂不需要，保留
    }


    @Override
    public void updateIOAlarmChnFlags(boolean isChecked, int chn) {
        // Each of these update methods edits the bean's list through updateChannelStatus. They do
        // nothing when the section is absent or the channel lies beyond the list.
        updateChannelStatus(getIOAlarmChnFlags(), isChecked, chn);
    }

    @Override
    public void updateLowPowerAlarmChnFlags(boolean isChecked, int chn) {
        updateChannelStatus(getLowPowerChnFlags(), isChecked, chn);
    }

    @Override
    public void updatePirAlarmChnFlags(boolean isChecked, int chn) {
        updateChannelStatus(getPIRAlarmChnFlags(), isChecked, chn);
    }

    @Override
    public void updateMotionAlarmChnFlags(boolean isChecked, int chn) {
        updateChannelStatus(getMotionAlarmChnFlags(), isChecked, chn);
    }

    @Override
    public void updateSmartAlarmChnFlags(boolean isChecked, int chn) {
        updateChannelStatus(getSmartAlarmChnFlags(), isChecked, chn);
    }

    @Override
    public void updateVideoLossAlarmChnFlags(boolean isChecked, int chn) {
        updateChannelStatus(getVideoLossChnFlags(), isChecked, chn);
    }

    @Override
    public void updateHumanVehicleAlarmChnFlags(boolean isChecked, int chn) {
        updateChannelStatus(getHumanVehicleChnFlags(), isChecked, chn);
    }

    @Override
    public void updateFacePushGrpChnFlags(int groupId, boolean isChecked, int chn) {
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> faceGroup = getFaceGroupBeans();
        if (faceGroup == null) {
            return;
        }
        AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupChild;
        if (groupId >= 0 && groupId < faceGroup.size() && (groupChild = faceGroup.get(groupId)) != null) {
            updateChannelStatus(groupChild.getChnFlags(), isChecked, chn);
        }
    }

    @Override
    public boolean dataChanged() {
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> faceGroup = getFaceGroupBeans();
        if (faceGroup != null) {
            for (AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean bean : faceGroup) {
                if (bean == null) {
                    continue;
                }

                // Looks up the snapshot by group id, matching how setupLocalBean stored it.
                if (!PushSubscriptionHelper.sameList(localBean.faceChnFlags.get(bean.getId()), bean.getChnFlags())) {
                    return true;
                }
            }
        }

        if (getData() != null && getData().getHddAlarm() !=null) {
            if(localBean.hddSubType != getData().getHddAlarm().getType())
            return true;
        }

        if (!PushSubscriptionHelper.sameList(localBean.ioChnFlags, getIOAlarmChnFlags())) {
            return true;
        }
        if (!PushSubscriptionHelper.sameList(localBean.lowpowerChnFlags, getLowPowerChnFlags())) {
            return true;
        }
        if (!PushSubscriptionHelper.sameList(localBean.pirChnFlags, getPIRAlarmChnFlags())) {
            return true;
        }
        if (!PushSubscriptionHelper.sameList(localBean.motionChnFlags, getMotionAlarmChnFlags())) {
            return true;
        }
        if (!PushSubscriptionHelper.sameList(localBean.smartChnFlags, getSmartAlarmChnFlags())) {
            return true;
        }
        if (!PushSubscriptionHelper.sameList(localBean.videolossChnFlags, getVideoLossChnFlags())) {
            return true;
        }
        if (!PushSubscriptionHelper.sameList(localBean.humanVehicleChnFlags, getHumanVehicleChnFlags())) {
            return true;
        }

        return  false;
    }
}
