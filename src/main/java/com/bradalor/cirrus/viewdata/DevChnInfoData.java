/*
 * Carries one device's channel information and status: channel count, device type, current channel
 * name and state, recording and alarm states, schedules, protocol, ability value and channel mode.
 * Each getter returns its field and each setter replaces it, with no range checks, so any int code
 * passes through unchanged. Because it is Serializable, the whole snapshot can be stored or passed
 * as a serialized object.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class DevChnInfoData implements Serializable {
    private static final long serialVersionUID = 1234567890L;
    private int channelNum; // 通道数量
    /**
     * devType is the only long here; the other status codes are ints.
     */
    private long devType; // 设备类型
    /**
     * Two separate name arrays exist, curChnName and ChnName; setting one does not change the
     * other.
     */
    private byte curChnName[]; // 当前通道名称
    private int curChnState; // 当前通道状态
    private int recState;// 录像状态
    private int curRecType; // 当前录像类型
    private int mDState; // 移动侦测报警状态
    private int iOState; // Io报警状态
    private int vLossState; // 视频丢失报警状态
    private int hddState; // 硬盘状态
    private int mDSchedule; //移动侦测布防时间表状态
    private int alarmSchedule; //报警布防时间表状态
    private int protocolType; //协议类型
    /**
     * abilities is held as a single int; nothing in this class splits it into flags.
     */
    private int abilities; //通道能力值
    private byte ChnName[];
    private int chnMode; //1:数字通道    0：模拟通道

    /**
     * 设备类型
     */
    public long getDevType() {
        return devType;
    }
    /**
     * 当前通道名称
     */
    public byte[] getCurChnName() {
        // Returns the stored array itself, not a copy.
        return curChnName;
    }
    /**
     * 当前通道状态
     */
    public int getCurChnState() {
        return curChnState;
    }
    /**
     * 录像状态
     */
    public int getRecState() {
        return recState;
    }
    /**
     * 当前录像类型
     */
    public int getCurRecType() {
        return curRecType;
    }
    /**
     * 移动侦测状态
     */
    public int getmDState() {
        // Fields whose lower-case first letter is followed by a capital keep that shape in their
        // accessors, as in getmDState and setmDState, rather than capitalising the first letter.
        return mDState;
    }
    /**
     * IO报警状态
     */
    public int getiOState() {
        return iOState;
    }
    /**
     * 视频丢失状态
     */
    public int getvLossState() {
        return vLossState;
    }
    /**
     * 硬盘状态
     */
    public int getHddState() {
        return hddState;
    }
    /**
     * 移动侦测布防时间表
     */
    public int getmDSchedule() {
        return mDSchedule;
    }
    /**
     * 报警布防时间表
     */
    public int getAlarmSchedule() {
        return alarmSchedule;
    }
    /**
     * 获取通道数量
     */
    public int getChannelNum() {
        // The channel count is stored as reported; it is not tied to any array length in this
        // class.
        return channelNum;
    }
    /**
     * 获取协议类型
     */
    public int getProtocolType() {
        return protocolType;
    }
    /**
     * 获取通道能力值
     */
    public int getAbilities() {
        return abilities;
    }


    public void setDevType(long devType) {
        this.devType = devType;
    }
    public void setCurChnName(byte[] curChnName) {
        this.curChnName = curChnName;
    }
    public void setCurChnState(int curChnState) {
        this.curChnState = curChnState;
    }
    public void setRecState(int recState) {
        this.recState = recState;
    }
    public void setCurRecType(int curRecType) {
        this.curRecType = curRecType;
    }
    public void setmDState(int mDState) {
        this.mDState = mDState;
    }
    public void setiOState(int iOState) {
        this.iOState = iOState;
    }
    public void setvLossState(int vLossState) {
        this.vLossState = vLossState;
    }
    public void setHddState(int hddState) {
        this.hddState = hddState;
    }
    public void setmDSchedule(int mDSchedule) {
        this.mDSchedule = mDSchedule;
    }
    public void setAlarmSchedule(int alarmSchedule) {
        this.alarmSchedule = alarmSchedule;
    }
    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }
    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public void setAbilities(int abilities) {
        this.abilities = abilities;
    }

    public byte[] getChnName() {
        return ChnName;
    }

    /**
     * Stores the given array reference; null is accepted.
     */
    public void setChnName(byte[] chnName) {
        ChnName = chnName;
    }

    public int getChnMode() {
        return chnMode;
    }

    public void setChnMode(int chnMode) {
        this.chnMode = chnMode;
    }
}
