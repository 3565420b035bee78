/*
 * Loads the native codec, peer-to-peer, H.265, network and speech libraries when the class is
 * first used, and declares the native methods that drive device login, live view, playback,
 * two-way talk, search and configuration. A single instance comes from getInstance, and its
 * constructor creates the shared AudioPlayer once. The static methods forward events to whichever
 * DataReceiverInterface was last passed to setDataUpdater, or drop them when none is set.
 * initAudio and write pass sample data to the shared player. destroyAll releases audio first and
 * then the native side.
 */
package com.bradalor.cirrus;

import android.util.Log;

import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.media.AudioPlayer;
import com.bradalor.cirrus.network.ChannelParam;
import com.bradalor.cirrus.network.DataReceiverInterface;
import com.bradalor.cirrus.network.DeviceProperty;
import com.bradalor.cirrus.network.SearchChannelObject;
import com.bradalor.cirrus.network.UserRightParam;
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

public class MobileAPI {
    /**
     * Simple class name, used as the log tag for every message in this class.
     */
    private final static String TAG = MobileAPI.class.getSimpleName();
    /**
     * Stays null until the first getInstance call. Nothing here sets it back to null, so the same
     * object is returned for the life of the process.
     */
    private static MobileAPI mobileApi = null;
    /**
     * Static and shared. The constructor creates it only while it is still null, and audioDestroy
     * leaves the reference in place.
     */
    private static AudioPlayer audioPlayer = null;
    /**
     * Static, although it is written through the instance method setDataUpdater, so the last
     * receiver set applies to every static forwarder in the process. While it is null, each
     * forwarder returns without doing anything.
     */
    private static DataReceiverInterface dataUpdater = null;

    static {
        // Chooses between two codec builds. With the flag set, the libraries are found by short
        // name. Otherwise one library is loaded from the absolute path in DisabledNeonLibraryPath,
        // because System.load takes a full file path rather than a name.
        if (ApplicationAttr.CPU_ENABLED_NEON) {
            try {
                // Both loads share one try, so if avcodec fails, avutil is not attempted. The
                // error is only logged, so class setup carries on.
                System.loadLibrary("avcodec");
                System.loadLibrary("avutil");
            } catch (UnsatisfiedLinkError e) {
                // After a caught UnsatisfiedLinkError, native methods whose symbols never loaded
                // throw UnsatisfiedLinkError when they are called, not here.
                Log.i(TAG, "can't load ffmpeg library");
            }
        } else {
            try {
                System.load(ApplicationAttr.DisabledNeonLibraryPath);
            } catch (UnsatisfiedLinkError e) {
                Log.i(TAG, "can't load disabled neon ffmpeg library");
            }
        }
        // The three tunnel libraries load in this order inside one try. A failure skips the rest
        // of this group, but the later groups still run because each has its own try.
        try {
            Log.e(TAG, "-----------before-load P2PTunnelAPIs library");
            System.loadLibrary("libIOTCAPIs");
            System.loadLibrary("libRDTAPIs");
            System.loadLibrary("P2PTunnelAPIs");
            Log.e(TAG, "------------load P2PTunnelAPIs library");
        } catch (UnsatisfiedLinkError e) {
            Log.i(TAG, "can't load P2PTunnelAPIs library");
        }

        //加载h265
        try{
            // Kept in its own try so that a missing H.265 decoder cannot stop the network and
            // speech libraries below from loading.
            System.loadLibrary("HW_H265dec_Andr");
        }  catch (UnsatisfiedLinkError e) {
            Log.i(TAG, "can't load HW_H265dec_Andr library");
        }

        try{
            // Separate try, so this library loads or fails independently of the groups around it.
            System.loadLibrary("RSIOSNet");
        }  catch (UnsatisfiedLinkError e) {
            Log.i(TAG, "can't load RSIOSNet library");
        }

        try{
            // Last library loaded; a failure here is logged like the others and does not stop
            // class initialization.
            System.loadLibrary("libspeex");
        }  catch (UnsatisfiedLinkError e) {
            Log.i(TAG, "can't load libspeex library");
        }
    }

    /**
     * Private, so getInstance is the only way to create the object.
     */
    private MobileAPI() {

        // The player is static, so this check keeps a player that already exists instead of
        // replacing it.
        if(null == audioPlayer){
            audioPlayer = new AudioPlayer();
        }
    }

    /**
     * Synchronized so that two threads racing on the first call still create only one instance.
     * Every later call still takes the lock.
     */
    public static synchronized MobileAPI getInstance() {
        if (mobileApi == null) {
            mobileApi = new MobileAPI();
        }
        return mobileApi;
    }

    /**
     * Passes the view id, replay time and decode time straight to the receiver, unchanged.
     */
    public static void requestRender(int viewid,int playReplayTime,long decTime){
        if(null != dataUpdater){
            dataUpdater.viewUpdate(viewid,playReplayTime,decTime);
        }
    }

    /**
     * Forwards the path string unchanged. With no receiver set, the path is discarded.
     */
    public static void getThumbnailDir(String path){
        if(null != dataUpdater){
            dataUpdater.getThumbnailDir(path);
        }
    }

    /**
     * Forwards all nine disk figures in the same order they arrive. Nothing is checked or
     * converted here.
     */
    public static void getHddInfo(int total,int free,int alluse,int rec,long power,long local,long err,long down,int storage){
        if(null != dataUpdater){
            dataUpdater.getHddInfo(total,free,alluse,rec,power,local,err,down,storage);
        }
    }

    /**
     * Forwards per-channel motion, alarm and disk flags together with a byte total. Nothing is
     * stored on this side.
     */
    public static void update(int channel,int motion,int alarmIn,int diskFull,int diskErr,long totalBytes){
        if(null != dataUpdater){
            dataUpdater.update(channel,motion,alarmIn,diskFull,diskErr,totalBytes);
        }
    }

    /**
     * Passing null turns off forwarding for requestRender, update, onlineUpdate and the other
     * static forwarders.
     */
    public void setDataUpdater(DataReceiverInterface dataUpdater){
        this.dataUpdater = dataUpdater;
    }

    /**
     * The name, colour and text fields arrive as raw byte arrays and are handed on without being
     * decoded.
     */
    public static void onlineUpdate(int channel,int status,byte[] devName,byte[] r,byte[] g,byte[] b,byte[] onlineStr,byte[] offlineStr,byte[] firmwareVersion,byte[] extra){
        if(null != dataUpdater){
            dataUpdater.onlineUpdate(channel,status,devName,r,g,b,onlineStr,offlineStr,firmwareVersion,extra);
        }
    }

    /**
     * Forwards all seventeen time, OSD, language and port values in the order they are received.
     */
    public static void wizardUpdate(int osdType,int posHour,int posMinute,int posSecond,int posYear,int posMonth,int posDay,int posDayOfWeek
            ,int timeZone,int language,int dataType,int dataMonth,int dataDay,int dateOrder,int rtspPort,long gmtTime,long curTime){
        if(null != dataUpdater){
            dataUpdater.wizardUpdate(osdType,posHour,posMinute,posSecond,posYear,posMonth,posDay,posDayOfWeek
                    ,timeZone,language,dataType,dataMonth,dataDay,dateOrder,rtspPort,gmtTime,curTime);
        }
    }

    /**
     * Sets the player's sample rate, channel count and format, presumably before any data is
     * written.
     */
    public static void initAudio(int sampleRate,int channels,int format){
        if(null != audioPlayer){
            audioPlayer.init(sampleRate,channels,format);
        }
    }

    /**
     * readBytes is accepted but not passed on. The player receives only the buffer, size, channel
     * count and format.
     */
    public static void write(byte[] buf,long readBytes,int size,int channels,int format){
        if(null != audioPlayer){
            audioPlayer.write(buf, size, channels, format);
        }
    }

    /**
     * Start, stop and destroy below all do nothing if the shared player is missing.
     */
    public void audioPlay(){
        if(null != audioPlayer){
            audioPlayer.play();
        }
    }

    public void audioStop(){
        if(null != audioPlayer){
            audioPlayer.stop();
        }

    }

    /**
     * Calls destroy on the shared player but keeps the reference, so later audio calls still reach
     * the same object.
     */
    public void audioDestroy(){
        if(null != audioPlayer){
            audioPlayer.destroy();
        }
    }

    /**
     * Audio is released before the native destroy. The singleton and the receiver stay set, so
     * getInstance afterwards returns this same object.
     */
    public void destroyAll() {
        audioDestroy();
        destroy();
    }

    /**
     * Private, so native cleanup is reached only through destroyAll, after audio has been
     * released.
     */
    private native void destroy();

    /**
     * Native setup. Its int result comes straight from the loaded library.
     */
    public native int init();

    /**
     * Two search entry points: one by address and port, one by channel index. Both return int
     * codes from native code.
     */
    public native int searchDev(String ip,int port);

    public native int searchOnlineDev(int channel);

    public native void setNativeMediaMode(int value);

    /**
     * playMute returns nothing, while liveMute and snapshot return int codes. All three take the
     * view id and channel first.
     */
    public native void playMute(int viewId,int channel,int mute);
    public native int liveMute(int viewId,int channel,int mute);
    public native int snapshot(int viewId,int channel,String path,int type);

    /**
     * Four ways to start talk: by channel only, or by view id, channel and type. stopDualTalk
     * takes only the channel.
     */
    public native int startDualTalk(int channel);
    public native int startDualTalkFull(int viewId,int channel,int type);
    public native int startDualTalkNew(int viewId,int channel,int type);
    public native void stopDualTalk(int channel);
    public native int holdOnToStartTalk(int viewId,int type);

    public native void touchToStopDualTalk(int viewId,int type);

    /**
     * Login details go in as a string array together with type, authority, packet size, server id
     * and port. loginOut takes only a channel.
     */
    public native int login(String[] loginInfo,int type,int authority,int packetSize,long serverId,int port);

    /**
     * liveStart and liveStop share the view id and channel pair. liveStart adds a stream type, a
     * long flag and a boolean.
     */
    public native int liveStart(int viewId,int channel,int type,long flag,boolean silenceOrGary);

    public native int liveStop(int viewId,int channel);

    /**
     * Recording during live view is keyed by the same view id and channel as liveStart, plus a
     * save path.
     */
    public native int liveStartRecord(int viewId,int channel,String savePath);

    public native int liveStopRecord(int viewId,int channel);

    public native int loginOut(int channel);

    /**
     * The day is given as year, month and day, and the window as separate start and end hour,
     * minute and second fields. The call also takes speed and frame settings.
     */
    public native int playStart(int viewId,int channel,int year,int month,int day,int startHour,int startMinute,int startSecond
            ,int endHour,int endMinute,int endSecond,boolean height,long flag,int duration,int maxSpeed,int preFrame);

    /**
     * localStart opens a file by path. The other local methods below take no view id, so they act
     * on that single local player.
     */
    public native int localStart(String filePath);

    /**
     * Each view-based playback call has a Sync twin with no view id, for example playPause and
     * playPauseSync.
     */
    public native int playResume(int viewId,int frame);
    public native int playResumeSync();

    public native int playPause(int viewId,int frame);
    public native int playPauseSync();

    public native int playReplayRecord(int viewId,int type);

    /**
     * playStop takes a local-stop flag and a close flag. stopPlaySync takes only the close flag.
     */
    public native int playStop(int viewId,int localStop,boolean close);
    public native int stopPlaySync(boolean close);

    public native int startPlaySync();

    public native int localStop();

    public native int localPause();

    public native int localResume();

    public native int localSeek(long time);

    public native void localPlayMute(int value);

    /**
     * Fast-forward for one view takes speed, index and frame rate. The Sync form takes only the
     * speed.
     */
    public native void playFF(int viewId,int mFFSpeed,int index,int framerate);
    public native void playFFSync(int mFFSpeed);

    public native int localStep();

    /**
     * Draws one view into the rectangle given by left, top, width and height. The boolean's
     * meaning follows from its parameter name alone.
     */
    public native int render(int viewId,int channel,boolean zoomOrSyncNum,int left,int top,int width,int height,int picHeight);

    /**
     * Switches a channel's stream type. The last argument picks main or sub stream, as its name
     * shows.
     */
    public native void changeStreamType(int channel,int zoomIn,int mainOrsub);

    public native int localPlayFF(int value);

    /**
     * snapshotCapture and releaseSnapshotCapture take no arguments and act on native state.
     */
    public native void snapshotCapture();

    public native void releaseSnapshotCapture();
    public native int playSingleFrame(int viewId,int frame);
    public native int playSingleFrameSync();
    /**
     * Returns the peer-to-peer id for a channel as a Java string.
     */
    public native String getP2PId(int channel);

    /**
     * Parameters are read and written through a ChannelParam object passed by the caller, selected
     * by channel and type.
     */
    public native int getParam(int channel,int type,ChannelParam param);

    public native int setParam(int channel,int type,ChannelParam param);

    /**
     * Rights go through a UserRightParam object. Focus is set per channel with an int flag.
     */
    public native int getUserRight(int channel,UserRightParam param);
    public native void setFocusedView(int channel,int focused);

    public native void sendVideoCount(int channel,int count);
    public native void sendVideoActiveReq(int channel,int active);
    /**
     * getDeviceType takes a type value, not a channel. getUiType and getDeviceProperty take a
     * channel.
     */
    public native int getDeviceType(int type);
    public native int getUiType(int channel);
    public native int getDeviceProperty(int channel,DeviceProperty property);

    /**
     * These three return lists of per-channel state objects, chosen by channel and type.
     */
    public native ArrayList<OneChannelStateInfoData> getPower(int channel,int type);
    public native ArrayList<OneChannelStateInfoData> getPowerStatus(int channel,int type);

    public native ArrayList<OneChannelStateInfoData> getAudioStatus(int channel,int type);

    /**
     * Thumbnail fetching writes to the given path and is stopped by a separate no-argument call.
     */
    public native int getPlayBackThumbnails(int channel,int type,String path);
    public native void stopGetPlaybackThumbnails();
    public native void SetPairChannel(int channel,int cid);

    public native int checkDeviceProductName(int channel);
    /**
     * Two OSD getters are declared: one for NVR devices and one plain, both returning the same
     * data type.
     */
    public native ConfLiveOsdSetData getNVRConfLiveOsdSetData(int channel);
    public native ConfLiveOsdSetData getConfLiveOsdSetData(int channel);
    /**
     * getPlayTime picks the local or a channel player by its first argument. The Sync form takes
     * none.
     */
    public native long getPlayTime(int localPlayer,int channel);
    public native long getPlayTimeSync();
    /**
     * Most settings groups below are declared as init, get and set methods that share the channel
     * argument, such as initNetworkParameter, getNetworkParameter and setNetworkParameter.
     */
    public native int initDevStatus(int index,int channel);
    public native ArrayList<AllDevStateInfoData> getAllDevStatus(int index,int channel);
    public native int initLiveParameter(int channel);
    public native ArrayList<ConfLiveData> getConfLiveDataList(int channel);
    public native int initNVRLiveParameter(int channel);
    public native ArrayList<ConfNVRLiveData> getNVRConfLiveDataList(int channel,int type);
    public native int initNetworkParameter(int channel);
    public native ConfNetworkData getNetworkParameter(int channel);
    public native int setNetworkParameter(int channel,ConfNetworkData networkData);
    /**
     * Stream settings come as custom, general, main and sub variants. Main uses a single object;
     * the others use lists.
     */
    public native int initCustomStreamParameter(int channel,int type);
    public native ArrayList<ConfStreamData> getCustomStreamParameter(int channel);
    public native int setCustomStreamParameter(int channel,int type,ArrayList<ConfStreamData> streamData);
    public native int initStreamParameter(int channel,int type,int index);
    public native ArrayList<ConfStreamData> getStreamParameter(int channel,int type);
    public native int setStreamParameter(int channel,int type,ArrayList<ConfStreamData> streamData);
    public native int initMainStreamParameter(int channel);
    public native ConfDVRStreamData getMainStreamParameter(int channel,int type);
    public native int setMainStreamParameter(int channel,ConfDVRStreamData streamData);
    public native int initSubStreamParameter(int channel);
    public native ArrayList<ConfSubStreamData> getSubStreamParameter(int channel,int type);
    public native int setSubStreamParameter(int channel,ArrayList<ConfSubStreamData> streamData);
    /**
     * Live settings are written per view with a list, an OSD object and a record status. NVR and
     * non-NVR versions are separate.
     */
    public native int setNVRLiveParameter(int viewId,ArrayList<ConfNVRLiveData> liveInfo,ConfLiveOsdSetData osdSet,int recodeStatus);
    public native int setLiveParameter(int viewId,ArrayList<ConfLiveData> liveInfo,ConfLiveOsdSetData osdSet,int recodeStatus);
    public native int initInfoParameter(int channel);
    public native ConfInfoData getInfoParameter(int channel);
    /**
     * getDevName returns a DeviceName object. setDevName further down takes a plain string.
     */
    public native DeviceName getDevName(int channel);
    public native int initWizardDataInfo(int channel);
    public native void getWizardDataInfo(int devName,int timeZone,long flag);
    public native WizardLanguageAndArea getWizardLanguageAndArea(int channel);
    public native int initUserParameter(int channel);
    public native ArrayList<ConfUserData> getUserParameter(int channel);
    /**
     * Several methods from here on name their first argument result rather than channel, but the
     * value still identifies the target.
     */
    public native int setUserParameter(int result,ArrayList<ConfUserData> userData);
    public native int initLiveFloodLightData(int result,int type);
    public native LiveFloodLightData getLiveFloodLightData(int result);
    public native int setLiveFloodLightData(int result,LiveFloodLightData floodLightData);
    public native int initLiveChannelData(int result,int type);
    public native LiveChannelData getLiveChannelData(int result);
    public native int setLiveChannelData(int result,LiveChannelData channelData);
    /**
     * Applies a RecordInfo object to the target identified by the first argument.
     */
    public native int SetRecordChannel(int result,RecordInfo recordInfo);
    public native int initLivePir(int result,int type);
    public native PirMotionInfo getLivePir(int result);
    public native int setLivePir(int channel,PirMotionInfo pirMotionInfo);
    public native int initMotionParameter(int channel);
    public native ArrayList<MotionInfo> getMotionDataList(int channel);
    public native int setMotionParameter(int channel,ArrayList<MotionInfo> motionInfo);
    public native int initIoAlarmTypeParameter(int channel);
    public native ArrayList<IoAlarmTypeSettingData> getIoAlarmTypeDataList(int channel);
    public native int setIoAlarmTypeParameter(int channel,ArrayList<IoAlarmTypeSettingData> alarmTypeData);


    /**
     * Channel status uses the same init and get pattern. The single-item getters return
     * DevStatRptData objects.
     */
    public native ArrayList<RemoteChnStatusRptData> getChanneslStatus(int channel,int type);
    public native int initChanneslStatus(int channel,int type);
    public native DevStatRptData getOneDevName(int channel);
    public native DevStatRptData getOneChannelStatus(int channel);
    public native DevStatRptData getOneChnName(int channel);
    public native int getChannelNum(int channel);
    /**
     * Channel names come back as raw bytes with no decoding on the Java side.
     */
    public native byte[] getChannelName(int channel);
    public native int isAdmin(int channel);
    public native int initLivePreviewCtrl(int result,int type);
    public native PreviewCtrlData getLivePreviewCtrl(int result);
    public native int setLivePreviewCtrl(int result,PreviewCtrlData previewCtrlData);
    /**
     * Schedule data is read by target and type, and written with an extra index argument.
     */
    public native int initScheduleParameter(int result,int type);
    public native ConfScheduleData getScheduleParameter(int result,int type);
    public native int setScheduleParameter(int result,ConfScheduleData scheduleData,int index);
    public native int initPushParameter(int result);
    /**
     * Push settings are read as an AlarmConfigInfo object. They can be written either as
     * PushInfoData or as AlarmConfigInfo.
     */
    public native AlarmConfigInfo getPushDataList(int result);
    public native int setPushParameter(int result,PushInfoData pushInfoData);
    public native int setAlarmPushParameter(int result,AlarmConfigInfo alarmConfigInfo);
    public native int checkPasswordRight(int result,String password);
    public native int setDevName(int channel,String devName);
    public native int SetWizardDataInfo(int channel,WizardDataInfo wizardDataInfo);
    /**
     * Firmware upgrade, the check for a newer HTTP version, and fetching that version's details
     * are three separate calls per channel.
     */
    public native int upGradge(int channel);
    public native int checkUpGradgeHttpNewVersion(int channel);
    public native HttpUpgradeVersion getUpGradgeHttpNewVersion(int channel);
    /**
     * These reset methods return int codes. The cruise call returns nothing.
     */
    public native int resetUserPassword(int channel,String userName);
    public native int resetIPAndPort(int channel,String ip, int port);
    public native void setPTZControlCruise(int channel,int type, int time);
    /**
     * PTZ control takes direction type, distance, cruise speed, interval and a range argument for
     * one channel.
     */
    public native int ptzControl(int channelId,int type,int distance,int cruiseSpeed,int interval,int outRange);
    public native int playRecordStop(int channelId,int type);
    /**
     * Starting a record takes a name. Data is then pushed in chunks with position and index
     * values.
     */
    public native int playRecordStart(int viewId,int type,String name);
    public native int sendRecordData(byte[] data,int pos,int index);
    /**
     * Seeks within playback by separate date and time fields, together with stream type, interval
     * and direction.
     */
    public native int playSeek(int viewId,int channel,int year,int month,int day,int hour,int minute,int second,int streamType,int interval,int direction,boolean outRange);

    //时间段回放
    public native int searchMonth(int channel, int month, int year,int searchType,int monthCount,long time,int streamType);
    /**
     * Day search is split into a trigger returning an int code and a detail call returning a list.
     * Day thumbnails follow the same split.
     */
    public native int searchDay(int channel, int day, int month,int year, int dayCount,int searchType,long time,int streamType);
    public native ArrayList<SearchChannelObject> searchDayDetail(int channelId,int searchType);
    public native int searchDayThumbnails(int channel, int day, int month,int year, int dayCount,int searchType,long time,int ctrl);
    public native ArrayList<ThumbnailInfo> searchDayThumbnailsDetail(int channelId,int searchType);
    /**
     * Disk information uses the init and get pattern, and FormatHdd below acts per channel and
     * type.
     */
    public native int initHddParameter(int channel);
    public native ArrayList<HddFormatInfo> getHddDataList(int channel);

    /**
     * QR encoding and decoding both go string to string and are done entirely in native code.
     */
    public native String encodeQRcode(String userName);
    public native void releaseP2P(int channelId);
    /**
     * initP2P takes a peer id and port. releaseP2P frees a channel's peer connection.
     */
    public native int initP2P(String P2PId,int Port);

    /**
     * Returns the login response object for a channel.
     */
    public native LoginRsp getLoginRsp(int channel);

    /**
     * Deletes the listed thumbnails for a channel and type.
     */
    public native void deleteThumbnail(int channel, int type,ArrayList<ThumbnailInfo> thumbnailInfo);

    public native String decodeQRcode(String content);

    public native  String decodeDevPwd(String content);  //根据二维码获取密码
    public native  String encodeDevPwd(String content);  //根据密码生成二维码

    public native void FormatHdd(int channel,int type);

    /**
     * createSyncHandle and destroySyncHandle take no arguments, so only one sync handle is tracked
     * at a time.
     */
    public native int createSyncHandle();
    public native void destroySyncHandle();
    /**
     * The local range comes back as a list of boxed Long values. The current local time is a plain
     * long.
     */
    public native ArrayList<Long> getLocalRange();
    public native long getLocalTime();

    //自定义协议
    public native int RSNetQueryParamJsonM(int handle, String param);
    /**
     * Sends a JSON string for the given handle. It pairs with the query call above and returns an
     * int code.
     */
    public native int RSNetSetParamJsonM(int handle, String param);
    /**
     * Sets up OpenGL ES 2.0 rendering on the native side and takes no arguments.
     */
    public native void opengl2Init();
}
