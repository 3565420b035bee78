/*
 * Plain data holder for a stored channel row, with getters and setters and no checks. The empty
 * constructor lets it be filled field by field.
 */
package com.dallatia.camviewplus.model;

/**
 * One channel of a stored device, linked to its DeviceModel row by deviceKey. channelNO counts from 0; streamType is the RSDefine.StreamType ordinal last used for it.
 */
public class ChannelModel {

    /**
     * The keys are boxed, so unlike channelNO and streamType they can hold null. The empty
     * constructor leaves them null, while the ints start at 0.
     */
    private Long primaryKey;
    private Long deviceKey;
    private int channelNO;
    private String channelName;
    private int streamType;

    public ChannelModel() {
    }

    /**
     * Stores the arguments unchanged; nothing checks that channelNO is non-negative or that
     * streamType is a valid ordinal.
     */
    public ChannelModel(Long primaryKey, Long deviceKey, int channelNO, String channelName, int streamType) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.channelNO = channelNO;
        this.channelName = channelName;
        this.streamType = streamType;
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

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
