/*
 * Plain bean for one stored row: its own primary key, the owning device's key and the token
 * string. It has getters and setters only, with no checks, so a null or empty token is stored as
 * is.
 */
package com.dallatia.camviewplus.model;

/**
 * The push server access token kept for one device (deviceKey, a DeviceModel key).
 */
public class DallaTiaPushTokenModel {

    private Long primaryKey;
    private Long deviceKey;
    private String accessToken;

    /**
     * Leaves every field null until the setters are called.
     */
    public DallaTiaPushTokenModel() {
    }

    /**
     * Stores the three values as given, nulls included.
     */
    public DallaTiaPushTokenModel(Long primaryKey, Long deviceKey, String accessToken) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.accessToken = accessToken;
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

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
