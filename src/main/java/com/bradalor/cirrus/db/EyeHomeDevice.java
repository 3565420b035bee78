/*
 * Mutable data holder for one device entry: network address and ports, login credentials, login
 * and connection state, capability and login-response objects, per-channel status lists, push
 * settings and upgrade text. Other code fills and reads it only through the paired getters and
 * setters, none of which check or change values. Accessors for name, IP, port, user name,
 * password, DDNS fields, the logined flag and the channel-count getter are synchronized on the
 * instance; the rest are not. Collections and referenced objects are held by reference, and
 * clone() copies only those references.
 */
package com.bradalor.cirrus.db;

import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.viewdata.AlarmChannelInfo;
import com.bradalor.cirrus.viewdata.AllDevStateInfoData;
import com.bradalor.cirrus.viewdata.DevAbility;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.bradalor.cirrus.viewdata.OneChannelStateInfoData;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cloneable makes the clone() override below legal. Serializable lets instances be written whole,
 * but writing only succeeds if every non-null referenced object, including list elements, is
 * itself serializable.
 */
public class EyeHomeDevice implements Cloneable,Serializable
{
    /**
     * Fixed version id: changing it makes previously serialized instances fail to deserialize with
     * an InvalidClassException.
     */
    public static final long serialVersionUID = 123456789L;
    /**
     * Defaults to -1 rather than 0, so an instance whose index was never set can be told apart
     * from one explicitly set to 0.
     */
    private long indexid = -1;
    private int dvrId = 0;
    private String deviceName = "";
    private String deviceIP = "";
    private int devicePort = 0;
    private int p2pLocalPort = 0;
    private String usrName = "";
    /**
     * Held as a plain String field that is not transient, so it is part of the serialized form and
     * of every clone.
     */
    private String usrPassword = "";
    private int channelNum = 0;
    private String ddnsid = "";
    private boolean isUseDDNSid = false;
    /**
     * logined and hasLogin are independent flags; setting one never changes the other, and only
     * the logined accessors are synchronized.
     */
    private boolean logined = false;
    private boolean hasLogin=false;
    private boolean useErrorID = false;
    private int loginType = 0;
    private int deviceType = 0;
    /**
     * connectStatus, p2pType, connectionStart, portMapping and p2pConnectStatus all start at -1,
     * whereas the other int fields start at 0; callers comparing against 0 must account for this.
     */
    private int connectStatus = -1;
    private UserRightParam usrRight = null;
    private int p2pType = -1;
    private boolean isUsedPush = false;
    private String pushId = "";
    private int connectionStart = -1;
    private int portMapping = -1;
    private int p2pConnectStatus = -1;
    /**
     * No initializer, so the count starts at 0 and changes only through setP2pConnectCount.
     */
    private int p2pConnectCount;

    /**
     * Three independent flags, all false on construction, each changed only by its own setter.
     */
    private boolean isLoginThreadRunning = false;
    private boolean isLoginThreadStop = false;
    private boolean isResetPort = false;

    private DevAbility devAbility;
    /**
     * Starts at 0; the setter stores any long unchanged, so its meaning is defined by the code
     * that reads it.
     */
    private long flag = 0;

    private LoginRsp loginRsp;

    private int allChannelAudioState;
    private boolean isSupportHttpUpgrade;
    /**
     * Every list field is created empty here, so its getter cannot return null unless a caller
     * later passes null to the matching setter.
     */
    private ArrayList<RemoteChnStatusRptData> chnStatusList = new ArrayList<RemoteChnStatusRptData>();
    private ArrayList<AllDevStateInfoData> AllDevStatusList = new ArrayList<AllDevStateInfoData>();

    private ArrayList<OneChannelStateInfoData> OneChannelPower = new ArrayList<OneChannelStateInfoData>();
    private ArrayList<OneChannelStateInfoData> OneChannelPowerSta = new ArrayList<OneChannelStateInfoData>();
    private ArrayList<OneChannelStateInfoData> OneChannelAudioSta=new ArrayList<OneChannelStateInfoData>();

    /**
     * Starts at -1, distinct from the 0 that the other int fields default to.
     */
    private int isHaveWizard = -1;
    private String newVersion = "";
    private String oldVersion = "";
    private String messageOfUpgrade = "";

    private int pushType;

    private ArrayList<AlarmChannelInfo> channInfoList = new ArrayList<AlarmChannelInfo>();

    private int RxMode;

    private String tipOfTime = "";
    private String realTutkID = "";

    private boolean isImprotToPlay;



    /**
     * Synchronized accessors lock on this instance, so they also serialize against any external
     * synchronized(device) block.
     */
    public synchronized String getDeviceName()
    {
        return deviceName;
    }

    public synchronized void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public synchronized String getDeviceIP()
    {
        return deviceIP;
    }

    public synchronized void setDeviceIP(String deviceIP)
    {
        this.deviceIP = deviceIP;
    }

    public synchronized int getDevicePort()
    {
        return devicePort;
    }

    public synchronized void setDevicePort(int devicePort)
    {
        this.devicePort = devicePort;
    }

    public int getP2pLocalPort() {
        return p2pLocalPort;
    }

    public void setP2pLocalPort(int p2pLocalPort) {
        this.p2pLocalPort = p2pLocalPort;
    }

    public synchronized String getUsrName()
    {
        return usrName;
    }

    public synchronized void setUsrName(String usrName)
    {
        this.usrName = usrName;
    }

    public synchronized String getUsrPassword()
    {
        return usrPassword;
    }

    public synchronized void setUsrPassword(String usrPassword)
    {
        this.usrPassword = usrPassword;
    }

    public synchronized int getChannelNum()
    {
        return channelNum;
    }

    /**
     * Stores the count as given; no check ties it to the size of any channel list.
     */
    public void setChannelNum(int channelNum)
    {
        this.channelNum = channelNum;
    }

    public int getDvrId()
    {
        return dvrId;
    }

    public void setDvrId(int dvrId)
    {
        this.dvrId = dvrId;
    }

    public synchronized boolean isLogined() {
        return logined;
    }

    public synchronized void setLogined(boolean logined)
    {
        this.logined = logined;
    }

    public synchronized String getDdnsid()
    {
        return ddnsid;
    }

    public synchronized void setDdnsid(String ddnsid) {
        this.ddnsid = ddnsid;
    }

    public synchronized boolean isUseDDNSid() {
        return isUseDDNSid;
    }

    public synchronized void setUseDDNSid(boolean isUseDDNSid) {
        this.isUseDDNSid = isUseDDNSid;
    }

    public UserRightParam getUsrRight() {
        return usrRight;
    }

    public void setUsrRight(UserRightParam usrRight) {
        this.usrRight = usrRight;
    }

    public int getLoginType()
    {
        return loginType;
    }

    public void setLoginType(int loginType)
    {
        this.loginType = loginType;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getP2pType() {
        return p2pType;
    }

    public void setP2pType(int p2pType) {
        this.p2pType = p2pType;
    }

    public boolean isUsedPush()
    {
        return isUsedPush;
    }

    public void setUsedPush(boolean isUsedPush)
    {
        this.isUsedPush = isUsedPush;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public int getConnectionStart()
    {
        return connectionStart;
    }

    public void setConnectionStart(int connectionStart)
    {
        this.connectionStart = connectionStart;
    }

    public int getPortMapping()
    {
        return portMapping;
    }

    public void setPortMapping(int portMapping)
    {
        this.portMapping = portMapping;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getP2pConnectStatus() {
        return p2pConnectStatus;
    }

    public void setP2pConnectStatus(int p2pConnectStatus) {
        this.p2pConnectStatus = p2pConnectStatus;
    }

    public boolean isLoginThreadRunning() {
        return isLoginThreadRunning;
    }

    public void setLoginThreadRunning(boolean isLoginThreadRunning) {
        this.isLoginThreadRunning = isLoginThreadRunning;
    }

    public boolean isLoginThreadStop() {
        return isLoginThreadStop;
    }

    public void setLoginThreadStop(boolean isLoginThreadStop) {
        this.isLoginThreadStop = isLoginThreadStop;
    }

    public boolean isResetPort() {
        return isResetPort;
    }

    public void setResetPort(boolean isResetPort) {
        this.isResetPort = isResetPort;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored reference, null until setLoginRsp is called.
     */
    public LoginRsp getLoginRsp()
    {
        return loginRsp;
    }

    public void setLoginRsp(LoginRsp loginRsp)
    {
        this.loginRsp = loginRsp;
    }

    /**
     * Returns the internal list itself, not a copy: adding or removing elements through it changes
     * this instance's state, and any clone's as well.
     */
    public ArrayList<RemoteChnStatusRptData> getChnStatusList()
    {
        return chnStatusList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here; passing null makes the getter return null.
     */
    public void setChnStatusList(ArrayList<RemoteChnStatusRptData> chnStatusList)
    {
        this.chnStatusList = chnStatusList;
    }

    public ArrayList<AllDevStateInfoData> getAllDevStatusList()
    {
        return AllDevStatusList;
    }

    /**
     * Assigns to the capitalized field directly; the parameter name differs only in case, so no
     * this qualifier is needed.
     */
    public void setAllDevStatusList(ArrayList<AllDevStateInfoData> allDevStatusList)
    {
        AllDevStatusList = allDevStatusList;
    }

    public ArrayList<OneChannelStateInfoData> getOneChannelPower()
    {
        return OneChannelPower;
    }

    public void setOneChannelPower(ArrayList<OneChannelStateInfoData> oneChannelPower)
    {
        OneChannelPower = oneChannelPower;
    }

    public ArrayList<OneChannelStateInfoData> getOneChannelPowerSta()
    {
        return OneChannelPowerSta;
    }

    public void setOneChannelPowerSta(ArrayList<OneChannelStateInfoData> oneChannelPowerSta)
    {
        OneChannelPowerSta = oneChannelPowerSta;
    }

    public DevAbility getDevAbility() {
        return devAbility;
    }

    public void setDevAbility(DevAbility devAbility) {
        this.devAbility = devAbility;
    }

    /**
     * Object.clone() makes a shallow copy: primitives and String references are duplicated, but
     * the five ArrayLists, devAbility, loginRsp and usrRight are shared. For example, clone a
     * device, then call getChnStatusList().clear() on the copy and the original's list is empty
     * too. Replace lists through the setters on the copy to separate them.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public long getIndexid() {
        return indexid;
    }

    public void setIndexid(long indexid) {
        this.indexid = indexid;
    }

    /**
     * Returns -1 until a value is set, never null or 0 by default.
     */
    public int getIsHaveWizard()
    {
        return isHaveWizard;
    }

    public void setIsHaveWizard(int isHaveWizard)
    {
        this.isHaveWizard = isHaveWizard;
    }

    public boolean isSupportHttpUpgrade()
    {
        return isSupportHttpUpgrade;
    }

    public void setSupportHttpUpgrade(boolean isSupportHttpUpgrade)
    {
        this.isSupportHttpUpgrade = isSupportHttpUpgrade;
    }




    /**
     * Like the other list getters, this hands out the live internal list.
     */
    public ArrayList<OneChannelStateInfoData> getOneChannelAudioSta()
    {
        return OneChannelAudioSta;
    }



    public void setOneChannelAudioSta(ArrayList<OneChannelStateInfoData> oneChannelAudioSta)
    {
        OneChannelAudioSta = oneChannelAudioSta;
    }



    /**
     * Has no initializer, so it reads 0 until setAllChannelAudioState is called.
     */
    public int getAllChannelAudioState()
    {
        return allChannelAudioState;
    }



    public void setAllChannelAudioState(int allChannelAudioState)
    {
        this.allChannelAudioState = allChannelAudioState;
    }



    /**
     * newVersion, oldVersion and messageOfUpgrade start as empty strings, never null, until a
     * setter passes null.
     */
    public String getNewVersion()
    {
        return newVersion;
    }



    public void setNewVersion(String newVersion)
    {
        this.newVersion = newVersion;
    }

    public String getOldVersion()
    {
        return oldVersion;
    }



    public void setOldVersion(String oldVersion)
    {
        this.oldVersion = oldVersion;
    }



    public String getMessageOfUpgrade()
    {
        return messageOfUpgrade;
    }



    public void setMessageOfUpgrade(String messageOfUpgrade)
    {
        this.messageOfUpgrade = messageOfUpgrade;
    }



    /**
     * pushType has no initializer and reads 0 until set, unlike p2pType which starts at -1.
     */
    public int getPushType()
    {
        return pushType;
    }



    public void setPushType(int pushType)
    {
        this.pushType = pushType;
    }



    /**
     * Live list of alarm channel entries; callers that modify it change this instance and every
     * clone sharing it.
     */
    public ArrayList<AlarmChannelInfo> getChannInfoList()
    {
        return channInfoList;
    }



    public void setChannInfoList(ArrayList<AlarmChannelInfo> channInfoList)
    {
        this.channInfoList = channInfoList;
    }



    public int getRxMode()
    {
        return RxMode;
    }



    /**
     * Writes the capitalized RxMode field; the parameter name differs only in case.
     */
    public void setRxMode(int rxMode)
    {
        RxMode = rxMode;
    }



    public String getTipOfTime()
    {
        return tipOfTime;
    }



    public void setTipOfTime(String tipOfTime)
    {
        this.tipOfTime = tipOfTime;
    }



    /**
     * Starts as an empty string and is stored separately from ddnsid; setting one never updates
     * the other.
     */
    public String getRealTutkID()
    {
        return realTutkID;
    }



    public void setRealTutkID(String realTutkID)
    {
        this.realTutkID = realTutkID;
    }


    public int getP2pConnectCount()
    {
        return p2pConnectCount;
    }



    /**
     * Plain store with no bounds check; a caller counting attempts must reset it itself.
     */
    public void setP2pConnectCount(int p2pConnectCount)
    {
        this.p2pConnectCount = p2pConnectCount;
    }


    public boolean isImprotToPlay()
    {
        return isImprotToPlay;
    }



    /**
     * Default false; the setter only stores the flag and triggers nothing.
     */
    public void setImprotToPlay(boolean isImprotToPlay)
    {
        this.isImprotToPlay = isImprotToPlay;
    }

    /**
     * Not synchronized, unlike isLogined; reads and writes of this flag take no lock on the
     * instance.
     */
    public boolean isHasLogin() {
        return hasLogin;
    }

    public void setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }

    /**
     * Default false and changed only through setUseErrorID; no other accessor consults it.
     */
    public boolean isUseErrorID() {
        return useErrorID;
    }

    public void setUseErrorID(boolean useErrorID) {
        this.useErrorID = useErrorID;
    }

}
