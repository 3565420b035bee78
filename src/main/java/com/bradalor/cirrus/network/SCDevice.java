/*
 * Wraps one shared MobileAPI instance behind a lazily created singleton and forwards device login,
 * live view, playback, record search, two-way talk and configuration calls to it, mostly
 * unchanged. The static mobileApi field is shared by instance and static methods alike; the
 * constructor and the static snapshot helpers each fetch MobileAPI.getInstance() only while the
 * field is still null, so snapshot calls work even before getInstance has run. Most configuration
 * areas come as init, get and set calls keyed by a device handle, and this class keeps no state of
 * its own between them. Live start, stop and mute, and the handle-based playback controls, stop
 * audio before forwarding.
 */
package com.bradalor.cirrus.network;

import com.bradalor.cirrus.MobileAPI;
import com.bradalor.cirrus.viewdata.AlarmConfigInfo;
import com.bradalor.cirrus.viewdata.AllDevStateInfoData;
import com.bradalor.cirrus.viewdata.ConfDVRStreamData;
import com.bradalor.cirrus.viewdata.ConfInfoData;
import com.bradalor.cirrus.viewdata.ConfLiveData;
import com.bradalor.cirrus.viewdata.ConfLiveOsdSetData;
import com.bradalor.cirrus.viewdata.ConfNVRLiveData;
import com.bradalor.cirrus.viewdata.ConfNetworkData;
import com.bradalor.cirrus.viewdata.ConfScheduleData;
import com.bradalor.cirrus.viewdata.ConfStreamData;
import com.bradalor.cirrus.viewdata.ConfSubStreamData;
import com.bradalor.cirrus.viewdata.ConfUserData;
import com.bradalor.cirrus.viewdata.DevStatRptData;
import com.bradalor.cirrus.viewdata.DeviceName;
import com.bradalor.cirrus.viewdata.HddFormatInfo;
import com.bradalor.cirrus.viewdata.HttpUpgradeVersion;
import com.bradalor.cirrus.viewdata.IoAlarmTypeSettingData;
import com.bradalor.cirrus.viewdata.LiveChannelData;
import com.bradalor.cirrus.viewdata.LiveFloodLightData;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.bradalor.cirrus.viewdata.MotionInfo;
import com.bradalor.cirrus.viewdata.OneChannelStateInfoData;
import com.bradalor.cirrus.viewdata.PirMotionInfo;
import com.bradalor.cirrus.viewdata.PreviewCtrlData;
import com.bradalor.cirrus.viewdata.PushInfoData;
import com.bradalor.cirrus.viewdata.RecordInfo;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;
import com.bradalor.cirrus.viewdata.ThumbnailInfo;
import com.bradalor.cirrus.viewdata.WizardDataInfo;
import com.bradalor.cirrus.viewdata.WizardLanguageAndArea;

import java.util.ArrayList;

/**
 * 用于对设备的操作。
 * Device interface: a singleton that forwards device, live, playback and
 * configuration calls to {@link MobileAPI}.
 */
public class SCDevice {

    public static final int TUNNEL_ER_DISCONNECTED = -30006;


    private static int AUTO_DVRID = 1;
    /**
     * Public and static, so any code can replace it; the null checks in the constructor and the
     * static helpers only fill it when it is empty and never overwrite a value already set.
     */
    public static MobileAPI mobileApi;

    /**
     * Holds the single instance; it is assigned only inside getInstance and never cleared by this
     * class, not even by destroyAll.
     */
    private static SCDevice scDevice;
    /**
     * Receiver handed to MobileAPI by setDataUpdater; it starts null and, once set to a non-null
     * value, is never replaced by this class.
     */
    private DataReceiverInterface updater = null;

    /**
     * Private, so instances come only from getInstance; it reuses a MobileAPI already fetched by
     * one of the static helpers instead of fetching again.
     */
    private SCDevice() {
        if (mobileApi == null) {
            mobileApi = MobileAPI.getInstance();
        }
    }

    /**
     * The whole check-and-create step runs under the class lock, so two threads calling at the
     * same moment cannot build two instances.
     */
    public synchronized static SCDevice getInstance() {
        if (scDevice == null) {
            scDevice = new SCDevice();
        }
        return scDevice;
    }

    public void setDataUpdater(DataReceiverInterface updater) {
        // Only the first updater set is kept and passed on
        if (this.updater == null) {
            this.updater = updater;
        }
        // Every call registers the stored receiver with MobileAPI again, even when the argument
        // was ignored; if the first call passed null, the field stays null, the message goes to
        // standard error, and a later non-null call can still set it.
        if (this.updater != null) {
            mobileApi.setDataUpdater(this.updater);
        } else {
            System.err.println("DataReceiverInterface is null");
        }
    }

    /**
     * Returns the status from MobileAPI unchanged; this class does not check it.
     */
    public int init() {
        return mobileApi.init();
    }

    /**
     * The same key value is what releaseP2P takes; deInitP2P below always passes 3.
     */
    public int initP2P(String uid, int key) {
        return mobileApi.initP2P(uid, key);
    }

    public void releaseP2P(int key) {
        mobileApi.releaseP2P(key);
    }

    public void opengl2Init() {
        mobileApi.opengl2Init();
    }

    /**
     * loginDevice
     * 登陆设备
     *
     * @param userName  userGroup[0]
     * @param IPPort    userGroup[1]
     * @param password  userGroup[2]
     * @param name      userGroup[3]
     * @param uuidStr   device UUID (not passed on)
     * @param type      net type
     * @param dvrId     dvr id
     * @param channel   channel
     * @param dvrHandle dvr handle
     * @param proxy_port proxy port
     * @return the login result, or -1 if any of the first four strings is null
     */
    public synchronized int loginDevice(String userName, String IPPort, String password,
                                        String name, String uuidStr, int type, int dvrId, int channel,
                                        long dvrHandle, int proxy_port) {
        // The method runs under the instance lock, so two logins through the singleton never
        // overlap, while the other instance methods are not synchronized and can run alongside a
        // login.
        String[] userGroup = new String[4];
        userGroup[0] = userName;
        userGroup[1] = IPPort;
        userGroup[2] = password;
        userGroup[3] = name;

        // Only null is rejected here, and the check comes before the native call, so a null user
        // name, address, password or name never reaches MobileAPI; no other checking of the
        // strings is done.
        if (userGroup[0] == null || userGroup[1] == null || userGroup[2] == null || userGroup[3] == null) {
            return -1;
        }
        // dvrId is passed before type, the reverse of this method's parameter order, and dvrHandle
        // goes on as a long.
        int result = mobileApi.login(userGroup, dvrId, type, channel, dvrHandle,
                proxy_port);
        return result;
    }


    /**
     * Takes the handle as an int, while loginDevice and searchMonth carry it as a long.
     */
    public int getDeviceType(int dvrHandle) {
        return mobileApi.getDeviceType(dvrHandle);
    }


    /**
     * logoutDevice
     * Logout device
     *
     * @param dvrHandle Device Handle
     * @return always 1
     */
    public int logoutDevice(int dvrHandle) {

        // Whatever loginOut reports is not read, so a caller cannot tell from the 1 returned below
        // whether logout worked.
        mobileApi.loginOut(dvrHandle);
        return 1;
    }

    /**
     * liveStart
     *
     * @param DVR_Handle device Handle
     * @param Channel    channel
     * @param stream     stream Mode
     * @param fd         streamId
     * @param Num        flag passed to the native live start
     */
    public int liveStart(int DVR_Handle, int Channel, int stream, long fd, boolean Num) {
        // Audio is stopped before every live start; liveStop and liveMute below do the same.
        mobileApi.audioStop();
        return mobileApi.liveStart(DVR_Handle, Channel, stream, fd, Num);
    }

    public int liveStop(int DVR_Handle, int Channel) {
        mobileApi.audioStop();
        return mobileApi.liveStop(DVR_Handle, Channel);
    }

    public int liveMute(int DVR_Handle, int Channel, int MuteFlag) {
        mobileApi.audioStop();
        return mobileApi.liveMute(DVR_Handle, Channel, MuteFlag);
    }

    /**
     * Unlike start, stop and mute, local recording of live video does not stop audio first.
     */
    public int liveStartRecord(int dvrHandle, int channel, String pathname) {
        return mobileApi.liveStartRecord(dvrHandle, channel, pathname);
    }

    /**
     * The second argument is named fd here, while liveStartRecord takes a channel and a path; it
     * is passed on as is.
     */
    public int liveStopRecord(int dvrHandle, int fd) {
        return mobileApi.liveStopRecord(dvrHandle, fd);
    }

    /**
     * Static, so it can be called without an instance; it fills mobileApi itself if nothing has
     * set it yet.
     */
    public static void snapshotCapture() {
        if (mobileApi == null)
            mobileApi = MobileAPI.getInstance();
        mobileApi.snapshotCapture();
    }


    /**
     * snapshot(int dvrHandle, int channel, String filePath, int pic_type)
     *
     * @param dvrHandle dvr handle
     * @param channel   channel
     * @param filePath  file path
     * @param pic_type  picture type
     */
    public static int snapshot(int dvrHandle, int channel, String filePath, int pic_type) {
        // Same lazy fill as snapshotCapture; the result of MobileAPI.snapshot is returned
        // unchanged.
        if (mobileApi == null)
            mobileApi = MobileAPI.getInstance();
        return mobileApi.snapshot(dvrHandle, channel, filePath, pic_type);
    }

    /**
     * Also static and lazily fills mobileApi, so it works in any order relative to getInstance.
     */
    public static void releaseSnapshotCapture() {
        if (mobileApi == null) {
            mobileApi = MobileAPI.getInstance();
        }
        mobileApi.releaseSnapshotCapture();
    }

    public void setFocusedView(int dvrHandle, int focusedChannel) {
        mobileApi.setFocusedView(dvrHandle, focusedChannel);
    }

    /***
     * PLAYBACK INTERFACE
     *
     * playStart: play back start
     */
    public int playStart(int dvrHandle, int channel, int startTime, int endTime, int startFrame,
                         int secPerMinute, int duration, int streamMode, int isDuplex, int pauseTimeSec,
                         int playBackSpanSec, boolean mute, long playTimeLength, int inFrameNum, int inFrameLength, int line) {
        // All sixteen arguments go on in the same order after audio is stopped; no value is
        // checked or converted here.
        mobileApi.audioStop();
        return mobileApi.playStart(dvrHandle, channel, startTime, endTime, startFrame, secPerMinute,
                duration, streamMode, isDuplex, pauseTimeSec,
                playBackSpanSec, mute, playTimeLength, inFrameNum, inFrameLength, line);
    }

    public int playPause(int dvrHandle, int channel) {
        mobileApi.audioStop();
        return mobileApi.playPause(dvrHandle, channel);
    }

    public int playResume(int dvrHandle, int channel) {
        mobileApi.audioStop();
        return mobileApi.playResume(dvrHandle, channel);
    }

    public int playSingleFrame(int dvrHandle, int channel) {
        mobileApi.audioStop();
        return mobileApi.playSingleFrame(dvrHandle, channel);
    }

    public void playMute(int dvrHandle, int channel, int mute) {
        mobileApi.audioStop();
        mobileApi.playMute(dvrHandle, channel, mute);
    }

    /**
     * Returns nothing, so a failed speed change cannot be seen by the caller through this method.
     */
    public void playFF(int dvrHandle, int channel, int ffSpeed, int gopNum) {
        mobileApi.audioStop();
        mobileApi.playFF(dvrHandle, channel, ffSpeed, gopNum);
    }

    /**
     * Audio is stopped, then all twelve seek arguments go on in the same order with no checking.
     */
    public int playSeek(int dvrHandle, int channel, int startTime, int endTime, int mode, int waitTime,
                        int streamMode, int isDuplex, int param1, int param2, int param3, boolean index_flag) {
        mobileApi.audioStop();
        return mobileApi.playSeek(dvrHandle, channel, startTime, endTime, mode, waitTime,
                streamMode, isDuplex, param1, param2, param3, index_flag);
    }

    /**
     * One of the playback calls that does not stop audio first, like playRecordStart and
     * playRecordStop below.
     */
    public int playReplayRecord(int dvrHandle, int channel) {
        return mobileApi.playReplayRecord(dvrHandle, channel);
    }

    /**
     * Audio is stopped before playback stops; Flag is forwarded unchanged.
     */
    public int playStop(int dvrHandle, int channel, boolean Flag) {
        mobileApi.audioStop();
        return mobileApi.playStop(dvrHandle, channel, Flag);
    }

    public int playRecordStart(int dvrHandle, int channel, String pathName) {
        return mobileApi.playRecordStart(dvrHandle, channel, pathName);
    }

    public int playRecordStop(int dvrHandle, int channel) {
        return mobileApi.playRecordStop(dvrHandle, channel);
    }

    /**
     * Returns a long from MobileAPI; sFlag is forwarded without checking.
     */
    public long getPlayTime(int dvrHandle, int sFlag) {
        return mobileApi.getPlayTime(dvrHandle, sFlag);
    }

    /**
     * The Sync family below takes no device handle and never stops audio here, unlike the
     * handle-based playback controls above.
     */
    public int startPlaySync() {
        return mobileApi.startPlaySync();
    }

    public int stopPlaySync(boolean mute) {
        return mobileApi.stopPlaySync(mute);
    }

    public long getPlayTimeSync() {
        return mobileApi.getPlayTimeSync();
    }


    public void playFFSync(int playSpeed) {
        mobileApi.playFFSync(playSpeed);
    }

    public int playPauseSync() {
        return mobileApi.playPauseSync();
    }

    public int playResumeSync() {
        return mobileApi.playResumeSync();
    }

    public int playSingleFrameSync() {
        return mobileApi.playSingleFrameSync();
    }

    /**
     * channelParam goes to MobileAPI as the same object; getParam and setParam share the handle
     * and channel arguments.
     */
    public int getParam(int dvrHandle, int channel, ChannelParam channelParam) {
        return mobileApi.getParam(dvrHandle, channel, channelParam);
    }

    public int setParam(int dvrHandle, int channel, ChannelParam channelParam) {
        return mobileApi.setParam(dvrHandle, channel, channelParam);
    }

    /**
     * Sets the media mode: true is passed on as 0, false as 1.
     */
    public void setMediaMode(boolean mute) {
        mobileApi.setNativeMediaMode(mute ? 0 : 1);
    }

    /**
     * Forwards to getDeviceProperty, a different name on MobileAPI, with the DeviceProperty object
     * passed as is.
     */
    public int getDeviceInfo(int dvrHandle, DeviceProperty deviceProperty) {
        return mobileApi.getDeviceProperty(dvrHandle, deviceProperty);
    }

    public int getUserRight(int dvrHandle, UserRightParam userRightParam) {
        return mobileApi.getUserRight(dvrHandle, userRightParam);
    }

    /**
     * All eight render arguments go on in the same order; the int status codes and bSurface are
     * not checked here.
     */
    public int render(int dvrHandle, int bStatus, boolean bSurface, int bvStatus, int bp2pStatus, int configAuthority,
                      int dvrMode, int dvrChannel) {
        return mobileApi.render(dvrHandle, bStatus, bSurface, bvStatus, bp2pStatus, configAuthority,
                dvrMode, dvrChannel);
    }

    public int resetUserPassword(int dvrHandle, String password) {
        return mobileApi.resetUserPassword(dvrHandle, password);
    }

    public int checkPasswordRight(int dvrHandle, String password) {
        return mobileApi.checkPasswordRight(dvrHandle, password);
    }

    public int checkDeviceProductName(int dvrHandle) {
        return mobileApi.checkDeviceProductName(dvrHandle);
    }

    public int resetIPAndPort(int dvrHandle, String ipadress, int port) {
        return mobileApi.resetIPAndPort(dvrHandle, ipadress, port);
    }

    public byte[] getChannelName(int dvrHandle) {
        return mobileApi.getChannelName(dvrHandle);
    }

    /**
     * Unlike searchDay, there is no guard here: the handle travels as a long after the search
     * fields, and a zero or negative handle still reaches MobileAPI.
     */
    public int searchMonth(int searchStartTime, int searchThirtyDays, int searchASend, int searchYSend, int searchDaySend,
                           long dvrHandle, int UTCEnable) {
        return mobileApi.searchMonth(searchStartTime, searchThirtyDays, searchASend, searchYSend, searchDaySend
                , dvrHandle, UTCEnable);
    }

    public int searchDay(int dvrHandle, int channel, int searchYSend, int searchMSend, int searchDSend,
                         int searchASend, long searchStartTime, int UTCEnable) {
        // A handle of 0 or less, or a negative channel, returns -1 without a native call; for
        // example handle 0 with channel 2 gives -1, while handle 5 with channel 0 is forwarded,
        // since channel 0 is allowed.
        if (dvrHandle <= 0 || channel < 0) {
            return -1;
        }
        return mobileApi.searchDay(dvrHandle, channel, searchYSend, searchMSend, searchDSend, searchASend
                , searchStartTime, UTCEnable);

    }

    /**
     * No guard here, unlike searchDay; the list comes straight from MobileAPI.
     */
    public ArrayList<SearchChannelObject> searchDayDetail(int dvrHandle, int channelNumber) {
        return mobileApi.searchDayDetail(dvrHandle, channelNumber);
    }


    /**
     * Static and does nothing while mobileApi is null; unlike the snapshot helpers it never
     * fetches an instance, and it leaves both static fields set afterwards.
     */
    public static void destroyAll() {
        if (mobileApi != null) {
            mobileApi.destroyAll();
        }
    }


    /*==========Configuration==============*/

    public int searchDev(String broadcastIp, int broadcastPort) {
        // The broadcast address and port go on unchanged; the result is the MobileAPI status.
        return mobileApi.searchDev(broadcastIp, broadcastPort);
    }

    public int searchOnlineDev(int searchSeconds) {
        return mobileApi.searchOnlineDev(searchSeconds);
    }

    public void deInitP2P() {
        // Always passes the fixed key 3 to releaseP2P rather than taking a key from the caller.
        releaseP2P(3);
    }


    /**
     * 获取设备和固件信息，一次性把所有信息都获取到
     */
    public int initInfoParameter(int dvrHandle) {
        // This class stores nothing between initInfoParameter and getInfoParameter; both are
        // direct forwards with the same handle.
        return mobileApi.initInfoParameter(dvrHandle);
    }


    /**
     * 获取设备和固件信息
     */
    public ConfInfoData getInfoParameter(int dvrHandle) {
        return mobileApi.getInfoParameter(dvrHandle);
    }

    /**
     * 一次性把所有信息都获取到
     */
    public int initLiveParameter(int dvrHandle) {
        return mobileApi.initLiveParameter(dvrHandle);
    }

    /**
     * Live Preview 获取OSD
     */

    public ConfLiveOsdSetData getConfLiveOsdSetData(int dvrHandle) {
        return mobileApi.getConfLiveOsdSetData(dvrHandle);
    }

    /**
     * Live Preview 获取Data
     */
    public ArrayList<ConfLiveData> getConfLiveDataList(int dvrHandle) {
        return mobileApi.getConfLiveDataList(dvrHandle);
    }

    /**
     * Live Preview 更新Data
     */
    public int setLiveParameter(int dvrHandle, ArrayList<ConfLiveData> liveDataList,
                                ConfLiveOsdSetData confLiveOsdSetData, int ismaincamera) {
        // ismaincamera and both data objects are forwarded unchanged.
        return mobileApi.setLiveParameter(dvrHandle, liveDataList, confLiveOsdSetData, ismaincamera);
    }


    /**
     * 初始化二码流Data
     */
    public int initSubStreamParameter(int dvrHandle) {
        return mobileApi.initSubStreamParameter(dvrHandle);
    }

    /**
     * 获取二码流Data
     */
    public ArrayList<ConfSubStreamData> getSubStreamParameter(int dvrHandle, int DVRID) {

        // The DVRID argument is passed on as is; no lookup or default is applied here.
        return mobileApi.getSubStreamParameter(dvrHandle, DVRID);
    }

    /**
     * 设置二码流
     */
    public int setSubStreamParameter(int dvrHandle, ArrayList<ConfSubStreamData> confSubStreamDataList) {
        return mobileApi.setSubStreamParameter(dvrHandle, confSubStreamDataList);
    }

    /**
     * 初始化主码流
     */
    public int initMainStreamParameter(int dvrHandle) {

        return mobileApi.initMainStreamParameter(dvrHandle);
    }

    /**
     * 获得主码流
     */
    public ConfDVRStreamData getMainStreamParameter(int dvrHandle, int DVRID) {
        return mobileApi.getMainStreamParameter(dvrHandle, DVRID);
    }

    /**
     * 设置主码流
     */
    public int setMainStreamParameter(int dvrHandle, final ConfDVRStreamData confMainStreamDatas) {

        // The parameter is final only inside this method; the object itself goes to MobileAPI
        // unchanged.
        return mobileApi.setMainStreamParameter(dvrHandle, confMainStreamDatas);

    }


    /**
     * 初始化网络参数
     */
    public int initNetworkParameter(int dvrHandle) {

        return mobileApi.initNetworkParameter(dvrHandle);
    }


    /**
     * 获取网络参数
     */
    public ConfNetworkData getNetworkParameter(int dvrHandle) {

        return mobileApi.getNetworkParameter(dvrHandle);
    }


    /**
     * 设置网络参数
     */
    public int setNetworkParameter(int dvrHandle, final ConfNetworkData confNetworkData) {

        return mobileApi.setNetworkParameter(dvrHandle, confNetworkData);

    }

    /* =======schedule tab===== */
    public int initScheduleParameter(int dvrHandle, int channelNumber) {
        // The schedule calls take a channel number as well as the handle, unlike the live and
        // network groups above.
        return mobileApi.initScheduleParameter(dvrHandle, channelNumber);
    }

    public ConfScheduleData getScheduleParameter(int dvrHandle, int channelNumber) {
        return mobileApi.getScheduleParameter(dvrHandle, channelNumber);
    }

    public int setScheduleParameter(int dvrHandle, final ConfScheduleData confScheduleData, final int WizardOrConifg) {
        // WizardOrConifg is forwarded unchanged; the same setter serves whatever values the caller
        // passes for it.
        return mobileApi.setScheduleParameter(dvrHandle, confScheduleData, WizardOrConifg);
    }


    /**
     * 初始化用户
     */
    public int initUserParameter(int dvrHandle) {
        return mobileApi.initUserParameter(dvrHandle);
    }

    /**
     * 获取用户
     */
    public ArrayList<ConfUserData> getUserParameter(int dvrHandle) {
        return mobileApi.getUserParameter(dvrHandle);
    }

    /**
     * 设置用户参数
     */
    public int setUserParameter(int dvrHandle, final ArrayList<ConfUserData> useData) {
        return mobileApi.setUserParameter(dvrHandle, useData);
    }

    /**
     * Returns nothing; FullScreenHandle goes on as given.
     */
    public void sendVideoCount(int dvrHandle, int FullScreenHandle) {
        mobileApi.sendVideoCount(dvrHandle, FullScreenHandle);
    }


    public int setPushParameter(int dvrHandle, PushInfoData pushInfoData) {
        return mobileApi.setPushParameter(dvrHandle, pushInfoData);
    }


    /**
     * 获取登入信息
     */

    public LoginRsp getLoginRsp(int dvrHandle) {
        // The LoginRsp comes straight from MobileAPI for the given handle.
        return mobileApi.getLoginRsp(dvrHandle);
    }


    public int initStreamParameter(int dvrHandle, int channelNumber, int useParamStreamCount) {

        // useParamStreamCount is forwarded unchanged alongside the channel number.
        return mobileApi.initStreamParameter(dvrHandle, channelNumber, useParamStreamCount);
    }

    /**
     * 获取码流列表
     */
    public ArrayList<ConfStreamData> getStreamParameter(int dvrHandle, int useParamChannel) {

        return mobileApi.getStreamParameter(dvrHandle, useParamChannel);
    }

    /**
     * 设置码流列表
     */
    public int setStreamParameter(int dvrHandle, int useParamChannel,
                                  ArrayList<ConfStreamData> confStreamData) {

        return mobileApi.setStreamParameter(dvrHandle, useParamChannel, confStreamData);

    }

    /**
     * 初始化获取设备当前状态
     */

    public int initChanneslStatus(int dvrHandle, int dvrID) {

        // Channel status has an init call that takes a device id, while getOneChannelStatus takes
        // only the handle.
        return mobileApi.initChanneslStatus(dvrHandle, dvrID);
    }

    public DevStatRptData getOneChannelStatus(int dvrHandle) {

        return mobileApi.getOneChannelStatus(dvrHandle);
    }

    public ArrayList<RemoteChnStatusRptData> getChanneslStatus(int dvrHandle, int dvrID) {

        return mobileApi.getChanneslStatus(dvrHandle, dvrID);
    }


    public int initNVRLiveParameter(int dvrHandle) {
        return mobileApi.initNVRLiveParameter(dvrHandle);
    }

    public ConfLiveOsdSetData getNVRConfLiveOsdSetData(int dvrHandle) {
        return mobileApi.getNVRConfLiveOsdSetData(dvrHandle);
    }

    public ArrayList<ConfNVRLiveData> getNVRConfLiveDataList(int dvrHandle, int dvrID) {
        return mobileApi.getNVRConfLiveDataList(dvrHandle, dvrID);
    }

    public int setNVRLiveParameter(int dvrHandle,
                                   ArrayList<ConfNVRLiveData> confNVRLiveDatas,
                                   ConfLiveOsdSetData ConfLiveOsdSet, int number_cameras) {
        // number_cameras and the OSD settings object are passed through with the list.
        return mobileApi.setNVRLiveParameter(dvrHandle, confNVRLiveDatas, ConfLiveOsdSet, number_cameras);
    }

    public void sendVideoActiveReq(int dvrHandle, int active) {
        mobileApi.sendVideoActiveReq(dvrHandle, active);
    }


    /**
     * 双向语音里的方法整理
     */
    public int startDualTalkNew(int dvrHandle, int talkMode, int deviceMode) {
        // The four talk-start methods below differ only in the arguments they forward; none stops
        // audio first.
        return mobileApi.startDualTalkNew(dvrHandle, talkMode, deviceMode);
    }

    public int startDualTalkFull(int dvrHandle, int activeChannel, int codecFlag) {
        return mobileApi.startDualTalkFull(dvrHandle, activeChannel, codecFlag);
    }

    public int startDualTalk(int dvrHandle) {
        return mobileApi.startDualTalk(dvrHandle);
    }

    public int holdOnToStartTalk(int dvrHandle, int dualTalkMode) {
        return mobileApi.holdOnToStartTalk(dvrHandle, dualTalkMode);
    }

    /**
     * Returns nothing, so a stop failure is not visible through this wrapper.
     */
    public void touchToStopDualTalk(int dvrHandle, int dualTalkMode) {
        mobileApi.touchToStopDualTalk(dvrHandle, dualTalkMode);
    }

    public void stopDualTalk(int soloDvrConnectionHandle) {
        mobileApi.stopDualTalk(soloDvrConnectionHandle);
    }

    /**
     * The length is passed separately, not taken from the array, so the caller keeps it consistent
     * with send_data.
     */
    public int sendRecordData(byte[] send_data, int send_data_length, int type) {
        return mobileApi.sendRecordData(send_data, send_data_length, type);
    }

    public void soundRecordStop() {
        // Uses the same audioStop call that the live and playback controls make before they
        // forward.
        mobileApi.audioStop();
    }

    /*==========IO Alarm==============*/

    public ArrayList<IoAlarmTypeSettingData> getIoAlarmTypeDataList(int dvrHandle) {
        return mobileApi.getIoAlarmTypeDataList(dvrHandle);
    }


    public int setIoAlarmTypeParameter(int dvrHandle,
                                       final ArrayList<IoAlarmTypeSettingData> ioAlarmTypeSettingDatas) {
        // The list goes to MobileAPI as the same object.
        return mobileApi.setIoAlarmTypeParameter(dvrHandle, ioAlarmTypeSettingDatas);
    }

    public int initIoAlarmTypeParameter(int dvrHandle) {
        return mobileApi.initIoAlarmTypeParameter(dvrHandle);
    }


    /**
     * The handle parameter is named mMainDvrHandle here but is used like every other handle.
     */
    public int initCustomStreamParameter(int mMainDvrHandle, int DVRMode) {
        return mobileApi.initCustomStreamParameter(mMainDvrHandle, DVRMode);
    }

    public ArrayList<ConfStreamData> getCustomStreamParameter(int dvrHandle) {
        return mobileApi.getCustomStreamParameter(dvrHandle);
    }


    /**
     * streamMode is forwarded alongside the list; nothing is checked here.
     */
    public int setCustomStreamParameter(int dvrHandle, int streamMode, ArrayList<ConfStreamData> conStreamDatas) {
        return mobileApi.setCustomStreamParameter(dvrHandle, streamMode, conStreamDatas);
    }

    /*==========Wizard==============*/
    public int initWizardDataInfo(int dvrHandle) {
        return mobileApi.initWizardDataInfo(dvrHandle);
    }

    public WizardLanguageAndArea getWizardLanguageAndArea(int dvrHandle) {
        return mobileApi.getWizardLanguageAndArea(dvrHandle);
    }

    /**
     * Returns nothing despite its name; streamId is passed as a long.
     */
    public void getWizardDataInfo(int dvrHandle, int streamMode, long streamId) {
        mobileApi.getWizardDataInfo(dvrHandle, streamMode, streamId);
    }

    public int SetWizardDataInfo(int dvrHandle, WizardDataInfo info) {
        // Forwards to the same capitalized method name on MobileAPI.
        return mobileApi.SetWizardDataInfo(dvrHandle, info);
    }

    public int getPlayBackThumbnails(int dvrHandle, int time_delay, String ThumbnailsData) {
        // ThumbnailsData is forwarded as a string argument; the int result is returned unchanged.
        return mobileApi.getPlayBackThumbnails(dvrHandle, time_delay, ThumbnailsData);
    }

    public int searchDayThumbnails(int dvrHandle, int channel, int searchYSend, int searchMSend, int searchDSend,
                                   int searchASend, long searchStartTime, int UTCEnable) {
        // Same guard as searchDay: a handle of 0 or less, or a negative channel, gives -1 before
        // any native call.
        if (dvrHandle <= 0 || channel < 0) {
            return -1;
        }
        return mobileApi.searchDayThumbnails(dvrHandle, channel, searchYSend, searchMSend, searchDSend, searchASend
                , searchStartTime, UTCEnable);
    }

    public ArrayList<ThumbnailInfo> searchDayThumbnailsDetail(int dvrhandle, int array_amount) {
        // array_amount is forwarded unchanged; no range check is made here.
        return mobileApi.searchDayThumbnailsDetail(dvrhandle, array_amount);
    }

    public void SetPairChannel(int dvrHandle, int dvrChannel) {
        // Returns nothing; both arguments go on unchanged.
        mobileApi.SetPairChannel(dvrHandle, dvrChannel);
    }

    /**
     * 推送
     */
    public int initPushParameter(int dvrHandle) {
        return mobileApi.initPushParameter(dvrHandle);
    }

    public AlarmConfigInfo getPushDataList(int dvrHandle) {
        return mobileApi.getPushDataList(dvrHandle);
    }

    public int setAlarmPushParameter(int dvrHandle, AlarmConfigInfo params) {
        return mobileApi.setAlarmPushParameter(dvrHandle, params);
    }

    /**
     * 设备状态
     */
    public int initDevStatus(int dvrHandle, int id) {
        // The device status group takes an id along with the handle for init and for each list
        // getter.
        return mobileApi.initDevStatus(dvrHandle, id);
    }

    public ArrayList<AllDevStateInfoData> getAllDevStatus(int dvrHandle, int id) {
        return mobileApi.getAllDevStatus(dvrHandle, id);
    }

    public ArrayList<OneChannelStateInfoData> getAudioStatus(int dvrHandle, int id) {
        return mobileApi.getAudioStatus(dvrHandle, id);
    }

    public ArrayList<OneChannelStateInfoData> getPowerStatus(int dvrHandle, int id) {
        return mobileApi.getPowerStatus(dvrHandle, id);
    }

    public ArrayList<OneChannelStateInfoData> getPower(int dvrHandle, int id) {
        return mobileApi.getPower(dvrHandle, id);
    }

    public DevStatRptData getOneDevName(int dvrHandle) {
        return mobileApi.getOneDevName(dvrHandle);
    }

    public DevStatRptData getOneChnName(int dvrHandle) {
        return mobileApi.getOneChnName(dvrHandle);
    }

    public DeviceName getDevName(int dvrHandle) {
        return mobileApi.getDevName(dvrHandle);
    }

    public int setDevName(int dvrHandle, String DevName) {
        // The new name goes on unchanged; no null or length check is done here.
        return mobileApi.setDevName(dvrHandle, DevName);
    }


    /**
     * Unlike the other init calls, this one takes no device handle, only orientation and pwm,
     * while getLiveChannelData and setLiveChannelData take one.
     */
    public int initLiveChannelData(int orientation, int pwm) {
        return mobileApi.initLiveChannelData(orientation, pwm);
    }

    public LiveChannelData getLiveChannelData(int dvrHandle) {
        return mobileApi.getLiveChannelData(dvrHandle);
    }

    public int setLiveChannelData(int dvrHandle, LiveChannelData confLiveChannelData) {
        return mobileApi.setLiveChannelData(dvrHandle, confLiveChannelData);
    }

    public int initHddParameter(int dvrHandle) {
        return mobileApi.initHddParameter(dvrHandle);
    }


    public ArrayList<HddFormatInfo> getHddDataList(int dvrHandle) {
        return mobileApi.getHddDataList(dvrHandle);
    }

    public void FormatHdd(int dvrHandle, int disk_id) {
        // Returns nothing, so a format failure is not reported through this method.
        mobileApi.FormatHdd(dvrHandle, disk_id);
    }

    // 移动侦测
    public int initMotionParameter(int dvrHandle) {
        return mobileApi.initMotionParameter(dvrHandle);
    }

    public ArrayList<MotionInfo> getMotionDataList(int dvrHandle) {
        return mobileApi.getMotionDataList(dvrHandle);
    }

    public int setMotionParameter(int dvrHandle, final ArrayList<MotionInfo> motionDatas) {
        // The motion list goes to MobileAPI as the same object.
        return mobileApi.setMotionParameter(dvrHandle, motionDatas);
    }

    // 获取控制参数
    public int initLivePreviewCtrl(int dvrHandle, int dvrId) {
        return mobileApi.initLivePreviewCtrl(dvrHandle, dvrId);
    }

    public PreviewCtrlData getLivePreviewCtrl(int dvrHandle) {
        return mobileApi.getLivePreviewCtrl(dvrHandle);
    }

    public int setLivePreviewCtrl(int dvrHandle, PreviewCtrlData confLiveCtrl) {
        return mobileApi.setLivePreviewCtrl(dvrHandle, confLiveCtrl);
    }

    // pir_motion
    public int initLivePir(int dvrHandle, int dvrId) {
        return mobileApi.initLivePir(dvrHandle, dvrId);
    }

    public PirMotionInfo getLivePir(int dvrHandle) {
        return mobileApi.getLivePir(dvrHandle);
    }

    public int setLivePir(int dvrHandle, PirMotionInfo confLivePir) {
        return mobileApi.setLivePir(dvrHandle, confLivePir);
    }

    public void deleteThumbnail(int dvrHandle, int dvrId, ArrayList<ThumbnailInfo> deleteList) {
        // The delete list goes on unchanged; nothing is returned.
        mobileApi.deleteThumbnail(dvrHandle, dvrId, deleteList);
    }

    public int SetRecordChannel(int dvrHandle, RecordInfo recordInfo) {
        // Forwards to the same capitalized method name on MobileAPI.
        return mobileApi.SetRecordChannel(dvrHandle, recordInfo);
    }

    // 检查新版本升级
    public int checkUpGradgeHttpNewVersion(int dvrHandle) {
        return mobileApi.checkUpGradgeHttpNewVersion(dvrHandle);
    }

    public HttpUpgradeVersion getUpGradgeHttpNewVersion(int dvrHandle) {
        return mobileApi.getUpGradgeHttpNewVersion(dvrHandle);
    }

    public int upGradge(int dvrHandle) {
        // The check, get and upgrade calls share only the handle; this class keeps nothing between
        // them.
        return mobileApi.upGradge(dvrHandle);
    }

    public void changeStreamType(int dvrHandle, int dvrId, int streamType) {
        // Returns nothing; all three values go on unchanged.
        mobileApi.changeStreamType(dvrHandle, dvrId, streamType);
    }

    /**
     * 照明灯相关
     */
    // 获取控制参数
    public int initLiveFloodLightData(int dvrHandle, int dvrId) {
        return mobileApi.initLiveFloodLightData(dvrHandle, dvrId);
    }

    public LiveFloodLightData getLiveFloodLightData(int dvrHandle) {
        return mobileApi.getLiveFloodLightData(dvrHandle);
    }

    public int setLiveFloodLightData(int dvrHandle, LiveFloodLightData confLiveFloodLightData) {
        return mobileApi.setLiveFloodLightData(dvrHandle, confLiveFloodLightData);
    }

    public void setPTZControlCruise(int dvrHandle, int DVRId, int action) {
        // action is forwarded unchanged; nothing is returned.
        mobileApi.setPTZControlCruise(dvrHandle, DVRId, action);
    }

    public int queryParamJsonM(int DVR_Handle, String command) {
        // Forwards to RSNetQueryParamJsonM, and setParamJsonM below to RSNetSetParamJsonM; the
        // command string goes on as is.
        return mobileApi.RSNetQueryParamJsonM(DVR_Handle, command);
    }

    public int setParamJsonM(int DVR_Handle, String command) {
        return mobileApi.RSNetSetParamJsonM(DVR_Handle, command);
    }

    public void stopGetPlaybackThumbnails() {
        // Takes no handle and returns nothing.
        mobileApi.stopGetPlaybackThumbnails();
    }
}
