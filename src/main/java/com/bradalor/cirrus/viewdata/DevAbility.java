/*
 * Records which feature abilities a device reports, as one boolean per feature. It also records
 * whether the device has been connected and keeps a list of per-channel ability entries. All flags
 * start false, so a fresh instance claims no ability until the matching setter runs. Getters and
 * setters are plain field access with no cross-checks between flags.
 */
package com.bradalor.cirrus.viewdata;

import java.util.ArrayList;
import java.util.List;

/**
 * No setter enforces a relation between flags; for example, isMotionAreaAbility may be true while
 * isMotionSetAbility is false.
 */
public class DevAbility { //设备能力值
    private boolean isMainStreamAbility = false;//主码流能力值
    private boolean isSubStreamAbility = false;//辅码流能力值
    private boolean isSnapStreamAbility = false;//抓拍流能力值
    private boolean isOSDAbility = false;//OSD 能力值
    private boolean isColorAbility = false;//色彩 能力值
    private boolean isTimeAbility = false;//时间叠加 能力值
    private boolean isCoverAbility = false;//遮盖 能力值
    private boolean isMotionSetAbility = false;//移动侦测参数 能力值
    private boolean isMotionAreaAbility = false;//移动侦测区域 能力值
    private boolean isIOAbility = false;//IO 能力值
    private boolean isPTZAbility = false;//PTZ 能力值
    private boolean isImageAbility = false; //图像配置 能力值
    private boolean isTIIPCAbility = false;//支持泰西数字通道，并为第一位支持的寄存器
    /**
     * Unlike the ability flags, this one is read with isStatus and set with setStatus, not with a
     * name matching the field.
     */
    private boolean isStatus = false;//该设备是否被连接过

    /**
     * Starts as an empty list, so callers can add entries without calling a setter;
     * getChnAbilityList returns this same list, so additions made through it change this object.
     */
    private List<ChannelAbility> chnAbilityList = new ArrayList<>();//设备的通道能力值

    public boolean isMainStreamAbility() {
        return isMainStreamAbility;
    }
    public boolean isSubStreamAbility() {
        return isSubStreamAbility;
    }
    public boolean isSnapStreamAbility() {
        return isSnapStreamAbility;
    }
    public boolean isOSDAbility() {
        return isOSDAbility;
    }
    public boolean isColorAbility() {
        return isColorAbility;
    }
    public boolean isTimeAbility() {
        return isTimeAbility;
    }
    public boolean isCoverAbility() {
        return isCoverAbility;
    }
    public boolean isMotionSetAbility() {
        return isMotionSetAbility;
    }
    public boolean isMotionAreaAbility() {
        return isMotionAreaAbility;
    }
    public boolean isIOAbility() {
        return isIOAbility;
    }
    public boolean isPTZAbility() {
        return isPTZAbility;
    }
    public boolean isImageAbility() { return isImageAbility; }
    public boolean isTIIPCAbility() { return isTIIPCAbility; }

    /**
     * Setters take the flag name without the is prefix: setMainStreamAbility(true) makes
     * isMainStreamAbility() return true.
     */
    public void setMainStreamAbility(boolean mainStreamAbility) {
        isMainStreamAbility = mainStreamAbility;
    }
    public void setSubStreamAbility(boolean subStreamAbility) {
        isSubStreamAbility = subStreamAbility;
    }
    public void setSnapStreamAbility(boolean snapStreamAbility) {
        isSnapStreamAbility = snapStreamAbility;
    }
    public void setOSDAbility(boolean OSDAbility) {
        isOSDAbility = OSDAbility;
    }
    public void setColorAbility(boolean colorAbility) {
        isColorAbility = colorAbility;
    }
    public void setTimeAbility(boolean timeAbility) {
        isTimeAbility = timeAbility;
    }
    public void setCoverAbility(boolean coverAbility) {
        isCoverAbility = coverAbility;
    }
    public void setMotionSetAbility(boolean motionSetAbility) {
        isMotionSetAbility = motionSetAbility;
    }
    public void setMotionAreaAbility(boolean motionAreaAbility) {
        isMotionAreaAbility = motionAreaAbility;
    }
    public void setIOAbility(boolean IOAbility) {
        isIOAbility = IOAbility;
    }
    public void setPTZAbility(boolean PTZAbility) {
        isPTZAbility = PTZAbility;
    }
    public void setImageAbility(boolean imageAbility) {isImageAbility = imageAbility;}
    public void setTIIPCAbility(boolean TIIPCAbility) {isTIIPCAbility = TIIPCAbility;}


    public List<ChannelAbility> getChnAbilityList() {
        return chnAbilityList;
    }

    /**
     * Replaces the whole list by reference; passing null leaves getChnAbilityList returning null
     * and drops the empty-list default.
     */
    public void setChnAbilityList(List<ChannelAbility> chnAbilityList) {
        this.chnAbilityList = chnAbilityList;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
