/*
 * Holds one status report entry for a device channel: channel number, status code, protocol type,
 * ability value, and the channel and device names as raw bytes. Fields are plain get and set with
 * no validation, and the name arrays are shared by reference.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class DevStatRptData implements Serializable {
    private static final long serialVersionUID = 1234567890L;

    private int channel;
    private int status;
    private int protocolType;
    private int abilities;
    private byte ChnName[];
    /**
     * DevName sits beside ChnName so a report can carry both names; neither is decoded here.
     */
    private byte DevName[];

    /**
     * 通道
     */
    public int getChannel() {
        return channel;
    }
    /**
     * 状态
     */
    public int getStatus() {
        return status;
    }
    /**
     * 协议类型
     */
    public int getProtocolType() {
        return protocolType;
    }
    /**
     * 能力值
     */
    public int getAbilities() {
        return abilities;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
    public void setStatus(int status) {
        this.status = status;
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

    public void setChnName(byte[] chnName) {
        ChnName = chnName;
    }

    public byte[] getDevName() {
        return DevName;
    }

    public void setDevName(byte[] devName) {
        DevName = devName;
    }
}
