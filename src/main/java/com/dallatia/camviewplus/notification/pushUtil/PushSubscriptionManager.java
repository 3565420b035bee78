/*
 * Defines the contract for one device's alarm push subscription. A subclass supplies the query
 * JSON, builds its push bean and subscribes, returning an RSErrorCode. For each alarm type it
 * reports a list of channel flags and face groups, plus HDD alarm support. The update methods add
 * or clear channel flags per alarm type, enable whole alarm types, and change face-group pushes.
 * LocalBean holds the same per-type flag lists as a plain data holder.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.util.SparseArray;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;

import java.util.List;

public abstract class PushSubscriptionManager {

    protected abstract String queryJsonParam();

    public abstract void initJsonPushBean();

    public abstract RSDefine.RSErrorCode subscribe();

    /**
     * The base version always returns false; a subclass reports pending changes only if it
     * overrides this.
     */
    public boolean dataChanged() {
        return false;
    }

    public abstract List<Integer> getPersonChnFlags();
    public abstract List<Integer> getSmartAlarmChnFlags();
    public abstract List<Integer> getPIRAlarmChnFlags();
    public abstract List<Integer> getHumanVehicleChnFlags();
    public abstract List<Integer> getIOAlarmChnFlags();
    public abstract List<Integer> getLowPowerChnFlags();
    public abstract List<Integer> getVideoLossChnFlags();
    public abstract List<Integer> getMotionAlarmChnFlags();
    public abstract List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans();
    public abstract Boolean isSupportHDDAlarm();
    public abstract Boolean isUsedHDDsubAlarm(int subType);

    public abstract void updatePersonAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updateSmartAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updatePirAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updateHumanVehicleAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updateIOAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updateLowPowerAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updateVideoLossAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updateMotionAlarmChnFlags(boolean flag, int chnFlags);
    public abstract void updateAlarmEnable(int alarmType, boolean flag);
    public abstract void updateFacePushGrpChnFlags(int flag, boolean toAdd, int chnFlags);
    public abstract void updateFacePushByLevel2(int flag, boolean toAdd, int level);

    /**
     * This class has only public mutable fields and no logic; the lists start null and hddSubType
     * starts at 0 until assigned.
     */
    public static class LocalBean {

        public SparseArray<List<Integer>> faceChnFlags;
        public List<Integer> ioChnFlags;
        public List<Integer> smartChnFlags;
        public List<Integer> pirChnFlags;
        public List<Integer> personChnFlags;
        public List<Integer> lowpowerChnFlags;
        public List<Integer> videolossChnFlags;
        public List<Integer> motionChnFlags;
        public List<Integer> humanVehicleChnFlags;
        public int hddSubType;
    }
}
