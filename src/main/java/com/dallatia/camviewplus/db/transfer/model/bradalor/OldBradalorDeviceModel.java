/*
 * Carries one device's connection settings (address, port, user name, password, channel count)
 * plus several push and id values as a plain mutable holder. It is filled through the
 * fourteen-argument constructor, or the empty constructor plus setters, and read back through
 * getters. toString renders every field as text. No value is validated or converted on the way in
 * or out.
 */
package com.dallatia.camviewplus.db.transfer.model.bradalor;

/**
 * 设备登录信息表
 */
public class OldBradalorDeviceModel {
    /**
     * id is the only boxed field, so it alone can stay null. getId's result must be checked before
     * unboxing.
     */
    private Long id;
    // 设备名称
    private String deviceName;
    // 设备IP
    private String deviceIP;
    // 设备端口
    private int devicePort;
    // 登录用户名
    private String usrName;
    // 登录密码
    private String usrPwd;
    // 设备最大讯道数
    private int Chnum;

    /**
     * ddnsid holds a string while useddnsid beside it is an int. The class does not tie them
     * together, so setting one never changes the other.
     */
    private String ddnsid;

    private int useddnsid;

    private String pushID;

    /**
     * usedPush, pushPlatform and indexId are raw ints with no range enforced, each 0 when never
     * set.
     */
    private int usedPush;

    private int pushPlatform;

    private int indexId;

    /**
     * Stored separately from pushID, and neither setter touches the other.
     */
    private String tutkPushId;

    /**
     * The lower-case parameter chnum is written into the capitalised field Chnum. The other
     * arguments follow declaration order one-to-one.
     */
    public OldBradalorDeviceModel(Long id, String deviceName, String deviceIP, int devicePort, String usrName, String usrPwd, int chnum, String ddnsid, int useddnsid, String pushID, int usedPush, int pushPlatform, int indexId, String tutkPushId) {
        this.id = id;
        this.deviceName = deviceName;
        this.deviceIP = deviceIP;
        this.devicePort = devicePort;
        this.usrName = usrName;
        this.usrPwd = usrPwd;
        this.Chnum = chnum;
        this.ddnsid = ddnsid;
        this.useddnsid = useddnsid;
        this.pushID = pushID;
        this.usedPush = usedPush;
        this.pushPlatform = pushPlatform;
        this.indexId = indexId;
        this.tutkPushId = tutkPushId;
    }

    public OldBradalorDeviceModel() {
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

    /**
     * The parameter is lower case and the field capitalised, so the assignment works without this.
     * If either is renamed so the two names match, the line needs this. or it becomes a
     * self-assignment and the field never changes.
     */
    public void setChnum(int chnum) {
        Chnum = chnum;
    }

    public String getDdnsid() {
        return ddnsid;
    }

    public void setDdnsid(String ddnsid) {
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

    public String getTutkPushId() {
        return tutkPushId;
    }

    public void setTutkPushId(String tutkPushId) {
        this.tutkPushId = tutkPushId;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order. String values are wrapped in single
        // quotes and numbers are left bare, so a null String prints as 'null' inside the quotes.
        return "OldBradalorDeviceModel{" +
                "id=" + id +
                ", deviceName='" + deviceName + '\'' +
                ", deviceIP='" + deviceIP + '\'' +
                ", devicePort=" + devicePort +
                ", usrName='" + usrName + '\'' +
                ", usrPwd='" + usrPwd + '\'' +
                ", Chnum=" + Chnum +
                ", ddnsid='" + ddnsid + '\'' +
                ", useddnsid=" + useddnsid +
                ", pushID='" + pushID + '\'' +
                ", usedPush=" + usedPush +
                ", pushPlatform=" + pushPlatform +
                ", indexId=" + indexId +
                ", tutkPushId='" + tutkPushId + '\'' +
                '}';
    }
}
