/*
 * Bean for one device from a LAN search result: name, type, P2P value, IP and port, all kept as
 * strings, plus an optional primary key. It does no parsing or checking, so callers convert the
 * port or IP themselves when they need a number or an address.
 */
package com.dallatia.camviewplus.model;

/**
 * A device found by the LAN search, as the search callback reports it.
 */
public class OnlineDeviceDetail {

    /**
     * Null for an entry built with the five-argument constructor; it is set only when a key is
     * passed or setPrimaryKey is called.
     */
    private Long primaryKey;
    private String deviceName;
    private String deviceType;
    private String deviceP2P;
    private String deviceIp;
    /**
     * Kept as text: for example "80" stays the string "80" and is never checked as a number here.
     */
    private String devicePort;

    /**
     * Leaves every field null.
     */
    public OnlineDeviceDetail() {
    }

    public OnlineDeviceDetail(String deviceName, String deviceType, String deviceP2P, String deviceIp, String devicePort) {
        // Delegates to the full constructor with a null primary key, so search results start
        // without a stored key.
        this(null, deviceName, deviceType, deviceP2P, deviceIp, devicePort);
    }

    public OnlineDeviceDetail(Long primaryKey, String deviceName, String deviceType, String deviceP2P, String deviceIp, String devicePort) {
        this.primaryKey = primaryKey;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceP2P = deviceP2P;
        this.deviceIp = deviceIp;
        this.devicePort = devicePort;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceP2P() {
        return deviceP2P;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }
}
