/*
 * Manages a device's push alarm subscription settings: it reads the push parameter from the device
 * as JSON into an AlarmTypeBean, lets callers switch per-channel bits and hard-disk bits in it,
 * and writes it back. Construction loads the settings and then records a baseline in localBean.
 * The update methods edit the live settings, dataChanged compares them against the baseline, and a
 * successful subscribe records the baseline again. Channel flags are lists of 32-bit words holding
 * one bit per channel. Face and human-vehicle flags come back null here, so they play no part in
 * change checks.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeBean;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.utils.PushSubscriptionHelper;

import java.util.List;

import org.json.JSONObject;

public class SubscriptionPushManager extends PushSubscriptionManager {

    /**
     * Baseline of the flag lists and the hdd mask, recorded after loading and after each
     * successful subscribe; dataChanged measures edits against it.
     */
    private final LocalBean localBean;
    private Gson mGson;
    private RSDevice mRSDevice;
    /**
     * Live settings parsed from the device; they stay null when the query returns nothing or the
     * JSON fails to parse, and then getters return null, HDD checks return false and subscribe
     * fails.
     */
    private AlarmTypeBean mAlarmTypeBean;

    public SubscriptionPushManager(RSDevice rsDevice) {

        this.mRSDevice = rsDevice;
        mGson = new Gson();
        localBean = new LocalBean();
        // Loading must come before setupLocalBean so the baseline is recorded from the loaded
        // settings rather than from a bean that is still null.
        initJsonPushBean();
        setupLocalBean();
    }

    private void setupLocalBean() {
        // Face groups come back null here, so this block is skipped and faceChnFlags is never
        // created.
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> faceGroupBeans = getFaceGroupBeans();
        if (faceGroupBeans != null) {
            if (localBean.faceChnFlags == null) {
                localBean.faceChnFlags = new SparseArray<>();
            } else {
                localBean.faceChnFlags.clear();
            }
            for (AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean : faceGroupBeans) {
                if (groupBean == null) continue;
                localBean.faceChnFlags.put(groupBean.getId(), PushSubscriptionHelper.cloneList(groupBean.getChnFlags()));
            }
        }

        List<Integer> humanVehicleChnFlags = getHumanVehicleChnFlags();
        localBean.humanVehicleChnFlags = PushSubscriptionHelper.cloneList(humanVehicleChnFlags);

        // With no settings loaded, hddSubType keeps its previous value.
        if (getAlarmTypeBean() != null) {
            localBean.hddSubType = getAlarmTypeBean().getHddPushSub();
        }

        // These seven lists are the ones dataChanged later compares against the live settings.
        localBean.ioChnFlags = PushSubscriptionHelper.cloneList(getIOAlarmChnFlags());
        localBean.lowpowerChnFlags = PushSubscriptionHelper.cloneList(getLowPowerChnFlags());
        localBean.pirChnFlags = PushSubscriptionHelper.cloneList(getPIRAlarmChnFlags());
        localBean.motionChnFlags = PushSubscriptionHelper.cloneList(getMotionAlarmChnFlags());
        localBean.smartChnFlags = PushSubscriptionHelper.cloneList(getSmartAlarmChnFlags());
        localBean.videolossChnFlags = PushSubscriptionHelper.cloneList(getVideoLossChnFlags());
        localBean.personChnFlags = PushSubscriptionHelper.cloneList(getPersonChnFlags());
    }

    private AlarmTypeBean getAlarmTypeBean() {
        return mAlarmTypeBean;
    }

    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        return null;
    }

    @Override
    public List<Integer> getIOAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getIoAlarm();
    }

    @Override
    public List<Integer> getLowPowerChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getLowPower();
    }

    @Override
    public List<Integer> getPIRAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getPirAlarm();
    }

    @Override
    public List<Integer> getMotionAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getMotionAlarm();
    }

    @Override
    public List<Integer> getSmartAlarmChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getSmartAlarm();
    }

    @Override
    public List<Integer> getVideoLossChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getVideoLoss();
    }

    @Override
    public List<Integer> getHumanVehicleChnFlags() {
        return null;
    }

    @Override
    public List<Integer> getPersonChnFlags() {
        if (getAlarmTypeBean() == null) {
            return null;
        }
        return getAlarmTypeBean().getPerson();
    }

    @Override
    public Boolean isSupportHDDAlarm() {
        if (getAlarmTypeBean() == null) {
            return false;
        }
        // Only an hddPush of exactly 1 counts as supported; any other value reads as unsupported.
        return getAlarmTypeBean().getHddPush() == 1;
    }

    @Override
    public Boolean isUsedHDDsubAlarm(int hddNum) {
        if (getAlarmTypeBean() == null) {
            return false;
        }
        // Tests bit hddNum of the hdd mask; for a mask of 5 (binary 101), hddNum 2 gives (5 >> 2)
        // & 1 = 1, so true, while hddNum 1 gives false.
        return (((getAlarmTypeBean().getHddPushSub()) >> hddNum) & 0x01) == 1;
    }

    @Override
    public void updateIOAlarmChnFlags(boolean isSelect, int chnIndex) {
        // Each channel update writes into the list the matching getter returns, so it has no
        // effect while no settings are loaded and the getter returns null.
        updateChannelStatus(getIOAlarmChnFlags(), isSelect, chnIndex);
    }

    @Override
    public void updateLowPowerAlarmChnFlags(boolean isSelect, int chnIndex) {
        updateChannelStatus(getLowPowerChnFlags(), isSelect, chnIndex);
    }

    @Override
    public void updatePirAlarmChnFlags(boolean isSelect, int chnIndex) {
        updateChannelStatus(getPIRAlarmChnFlags(), isSelect, chnIndex);

    }

    @Override
    public void updateMotionAlarmChnFlags(boolean isSelect, int chnIndex) {
        updateChannelStatus(getMotionAlarmChnFlags(), isSelect, chnIndex);

    }

    @Override
    public void updateSmartAlarmChnFlags(boolean isSelect, int chnIndex) {
        updateChannelStatus(getSmartAlarmChnFlags(), isSelect, chnIndex);
    }

    @Override
    public void updateVideoLossAlarmChnFlags(boolean isSelect, int chnIndex) {
        updateChannelStatus(getVideoLossChnFlags(), isSelect, chnIndex);

    }

    @Override
    public void updateHumanVehicleAlarmChnFlags(boolean isSelect, int chnIndex) {

    }

    @Override
    public void updatePersonAlarmChnFlags(boolean isSelect, int chnIndex) {
        updateChannelStatus(getPersonChnFlags(), isSelect, chnIndex);
    }

    @Override
    public void updateFacePushGrpChnFlags(int groupID, boolean isSelect, int chnIndex) {

    }

    @Override
    public void updateFacePushByLevel2(int groupID, boolean isSelect, int chnIndex) {
    }

    /**
     * 更新alarmtype bean 中hdd bean的状态
     */
    @Override
    public void updateAlarmEnable(int chan, boolean enable) {
        // Does nothing before settings are loaded.
        if (mAlarmTypeBean != null) {
            int hddSub = mAlarmTypeBean.getHddPushSub();
            if (!enable) {
                hddSub = hddSub & (~(1 << chan));
                // Channel 3 also clears bits 0 and 5; from a mask of 63, clearing bit 3 gives 55,
                // then clearing bits 0 and 5 gives 22.
                if (chan == 3) {
                    hddSub = hddSub & (~(1 << 0)) & (~(1 << 3)) & (~(1 << 5));
                }
            } else {
                hddSub = hddSub | (1 << chan);
                // Enabling channel 3 also sets bits 0 and 5; from a mask of 0, bit 3 gives 8, then
                // adding bits 0 and 5 gives 41.
                if (chan == 3) {
                    hddSub = hddSub | (1 << 0) | (1 << 3) | (1 << 5);
                }
            }
            mAlarmTypeBean.setHddPushSub(hddSub);
        }
    }


    /**
     * Reads one channel's bit from a list of 32-bit words, using word chnIndex / 32 and bit
     * chnIndex % 32; channel 37 is word 1, bit 5. A null list, or a word index past the end of the
     * list, reads as disabled.
     */
    public static boolean isChannelEnable(List<Integer> flags, int chnIndex) {
        if (flags != null) {
            int index = chnIndex / 32;
            int pos = chnIndex % 32;
            int value = 0;
            if (index < flags.size()) {
                value = (flags.get(index) >> pos) & 0x01;
            }

            return value == 1;
        } else {
            return false;
        }
    }

    /**
     * Uses the same word and bit split as isChannelEnable, but sets or clears the bit and stores
     * the word back into the same list; selecting channel 33 in [0, 0] gives [0, 2]. A null list
     * or a word index beyond the end is ignored, so the list never grows.
     */
    public void updateChannelStatus(List<Integer> flags, boolean isSelect, int chnIndex) {
        if (flags != null) {
            int index = chnIndex / 32;
            int pos = chnIndex % 32;
            if (index < flags.size()) {
                int value = flags.get(index);
                if (isSelect) {
                    value = value | (1 << pos);
                } else {
                    value = value & (~(1 << pos));
                }

                flags.set(index, value);
            }
        }
    }

    @Override
    public void initJsonPushBean() {

        String result = queryJsonParam();
        // With no reply, the settings stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        try {
            mAlarmTypeBean = mGson.fromJson(result, AlarmTypeBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("Error", "************************* JsonSyntaxException!!");
        }
    }


    @Override
    public String queryJsonParam() {

        if (mRSDevice == null) {
            return null;
        }

        // Queries all fields of the push parameter with an empty request object and returns the
        // device's reply string unchanged.
        return RSRemoteSetting.getParameter(mRSDevice,
                SDKDefine.MessageType.MsgParamVVPush, SDKDefine.QUERY_ALL, new JSONObject());
    }

    @Override
    public RSDefine.RSErrorCode subscribe() {

        // Subscribing needs a connected device and loaded settings; otherwise it fails without
        // sending anything.
        if (mRSDevice == null || !mRSDevice.isConnected.get()) {

            return RSDefine.RSErrorCode.rs_fail;
        }

        if (mAlarmTypeBean == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        // The whole bean is serialized and saved in one SAVE_ALL call, so every pending edit is
        // sent at once.
        String dataStr = mGson.toJson(mAlarmTypeBean);
        RSDefine.RSErrorCode result = RSRemoteSetting.setParameter(mRSDevice, SDKDefine.MessageType.MsgParamVVPush,
                SDKDefine.SAVE_ALL, dataStr);
        if (RSDefine.RSErrorCode.rs_success == result) {
            // Only a successful save records the baseline again; after a failure, dataChanged
            // keeps reporting the unsaved edits.
            setupLocalBean();
        }
        return result;
    }

    @Override
    public boolean dataChanged() {
        // Face groups are null here, so this loop never runs.
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> faceGroupBeans = getFaceGroupBeans();
        if (faceGroupBeans != null) {
            for (AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean : faceGroupBeans) {
                if (groupBean == null) continue;
                List<Integer> chnFlags1 = localBean.faceChnFlags.get(groupBean.getId());
                if (!PushSubscriptionHelper.sameList(chnFlags1, groupBean.getChnFlags())) {
                    return true;
                }
            }
        }


        // The hdd mask is compared only when settings are loaded.
        if (getAlarmTypeBean() != null && localBean.hddSubType != getAlarmTypeBean().getHddPushSub()) {
            return true;
        }

        // Reports a change if any of these seven channel lists differs from its snapshot.
        return !(PushSubscriptionHelper.sameList(localBean.ioChnFlags, getIOAlarmChnFlags()) &&
                PushSubscriptionHelper.sameList(localBean.lowpowerChnFlags, getLowPowerChnFlags()) &&
                PushSubscriptionHelper.sameList(localBean.pirChnFlags, getPIRAlarmChnFlags()) &&
                PushSubscriptionHelper.sameList(localBean.motionChnFlags, getMotionAlarmChnFlags()) &&
                PushSubscriptionHelper.sameList(localBean.smartChnFlags, getSmartAlarmChnFlags()) &&
                PushSubscriptionHelper.sameList(localBean.videolossChnFlags, getVideoLossChnFlags()) &&
                PushSubscriptionHelper.sameList(localBean.personChnFlags, getPersonChnFlags()));
    }
}
