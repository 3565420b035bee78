package com.dallatia.camviewplus.model;

/**
 * One channel of a stored device, linked to its DeviceModel row by deviceKey. channelNO counts from 0.
 */
public class ChannelModel {

    private Long primaryKey;
    private Long deviceKey;
    private int channelNO;
    private String channelName;

    public ChannelModel() {
    }

    public ChannelModel(Long primaryKey, Long deviceKey, int channelNO, String channelName) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.channelNO = channelNO;
        this.channelName = channelName;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Long getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(Long deviceKey) {
        this.deviceKey = deviceKey;
    }

    public int getChannelNO() {
        return channelNO;
    }

    public void setChannelNO(int channelNO) {
        this.channelNO = channelNO;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
