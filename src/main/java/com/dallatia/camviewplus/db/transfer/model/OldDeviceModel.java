/*
 * Holds one device record of the old app as plain fields. It can be built empty and filled through
 * setters, or in one step with the fifteen-argument constructor. No method checks or converts a
 * value: each setter stores its argument and each getter returns it unchanged. Callers therefore
 * get back exactly what the reading code put in, nulls included.
 */
package com.dallatia.camviewplus.db.transfer.model;

/**
 * A row of the old app's "dvr_usr" table: one device as the old app stored it.
 */
public class OldDeviceModel {

    /**
     * This is a Long, so it can be null when no key is set; the no-argument constructor leaves
     * every int field at 0 and every String field at null.
     */
    private Long id;
    private String deviceName;
    private String deviceIP;
    /**
     * Stored as given with no range check, so a value such as 70000 is kept as it is.
     */
    private int devicePort;
    private String usrName;
    private String usrPwd;
    private int Chnum;
    private int ddnsid;
    private int useddnsid;
    private String pushID;
    private int usedPush;
    private int pushPlatform;
    private int indexId;
    private String macAddr;
    private int pushType;

    public OldDeviceModel() {
    }

    /**
     * Each field is copied from the argument of the same name, so passing null for id or any
     * String leaves that field null.
     */
    public OldDeviceModel(Long id, String deviceName, String deviceIP, int devicePort, String usrName, String usrPwd, int Chnum, int ddnsid, int useddnsid, String pushID, int usedPush, int pushPlatform, int indexId, String macAddr, int pushType) {
        this.id = id;
        this.deviceName = deviceName;
        this.deviceIP = deviceIP;
        this.devicePort = devicePort;
        this.usrName = usrName;
        this.usrPwd = usrPwd;
        this.Chnum = Chnum;
        this.ddnsid = ddnsid;
        this.useddnsid = useddnsid;
        this.pushID = pushID;
        this.usedPush = usedPush;
        this.pushPlatform = pushPlatform;
        this.indexId = indexId;
        this.macAddr = macAddr;
        this.pushType = pushType;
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

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getUsrPwd() {
        return usrPwd;
    }

    public void setUsrPwd(String usrPwd) {
        this.usrPwd = usrPwd;
    }

    public int getChnum() {
        return Chnum;
    }

    public void setChnum(int Chnum) {
        this.Chnum = Chnum;
    }

    public int getDdnsid() {
        return ddnsid;
    }

    public void setDdnsid(int ddnsid) {
        this.ddnsid = ddnsid;
    }

    public int getUseddnsid() {
        return useddnsid;
    }

    public void setUseddnsid(int useddnsid) {
        this.useddnsid = useddnsid;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public int getUsedPush() {
        return usedPush;
    }

    public void setUsedPush(int usedPush) {
        this.usedPush = usedPush;
    }

    public int getPushPlatform() {
        return pushPlatform;
    }

    public void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
