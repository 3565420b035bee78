/*
 * Plain bean for one stored row: its own primary key, the key of the device it belongs to and the
 * filter text. It has no logic, so callers build and parse the JSON in filterBean themselves.
 */
package com.dallatia.camviewplus.model;

/**
 * The push subscription filter (as JSON) last sent for one device (deviceKey, a DeviceModel key).
 */
public class DallaTiaPushQueryResultModel {

    private Long primaryKey;
    private Long deviceKey;
    /**
     * Kept as raw text; nothing here checks that it is valid JSON.
     */
    private String filterBean;

    public DallaTiaPushQueryResultModel() {
    }

    /**
     * Stores the three values as given, nulls included.
     */
    public DallaTiaPushQueryResultModel(Long primaryKey, Long deviceKey, String filterBean) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.filterBean = filterBean;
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

    public String getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(String filterBean) {
        this.filterBean = filterBean;
    }
}
