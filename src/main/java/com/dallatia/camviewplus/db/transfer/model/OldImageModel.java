/*
 * Holds one snapshot record of the old app as plain fields: device name and dvrId, channel, image
 * file name, save time and a nullable Long id. Setters and getters pass values through unchanged.
 */
package com.dallatia.camviewplus.db.transfer.model;

/**
 * A row of the old app's "images" table: one snapshot file and the device channel it came from.
 */
public class OldImageModel {

    private Long id;
    private String deviceName;
    /**
     * An int, so the no-argument constructor leaves it at 0, which looks the same as a stored
     * channel 0.
     */
    private int channel;
    private String imageName;
    /**
     * Kept as text; nothing here parses it, so its format is whatever the writer stored.
     */
    private String saveTime;
    private int dvrId;

    public OldImageModel() {
    }

    public OldImageModel(Long id, String deviceName, int channel, String imageName, String saveTime, int dvrId) {
        this.id = id;
        this.deviceName = deviceName;
        this.channel = channel;
        this.imageName = imageName;
        this.saveTime = saveTime;
        this.dvrId = dvrId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public int getDvrId() {
        return dvrId;
    }

    public void setDvrId(int dvrId) {
        this.dvrId = dvrId;
    }
}
