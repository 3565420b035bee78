package com.bradalor.cirrus.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.mediamanager.LiveVideoViewerManager;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.NotificationInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.SnapshotInfo;
import com.bradalor.cirrus.viewpage.PageIndicator;
import com.tencent.bugly.crashreport.BuglyLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Live view screen: keeps one PlayVideoData per grid cell, saves and restores the grid to the
 * "live" preferences, and starts playback for alarm push notifications.
 */
public class LiveActivity extends AppBaseFragment  {
    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; onPause resets it to false.
     */
    public static boolean isShowPTZTool = false;
    private Bundle playVideoBundle;
    private boolean isPlayPushVideo; //是否播放了推送视频

    private DataUpdater mDataUpdater;
    private int mTotalViews;
    private int mCurrPageIndex;
    private int mCurrPosition;
    private int mSelPosInWindows;
    private int mPages;
    private int oldPlayMode;
    private int mViewPageWidthPort;
    private int oldShowViews;
    private int oneShowViewPageIndex;
    private int oldPage;
    /**
     * Set to -1 before a push is parsed and to the number of alarm channels once the channel mask
     * is decoded.
     */
    int pushPlaySize;


    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private VideoViewerLayoutGroup mLiveViewPager;
    private DragGridViewAdapter mDragGridViewAdapter;
    private LiveVideoViewerManager mLiveVideoViewerManager;
    private DBhelper mDBhelper;
    private DualTalkManager mDualTalkManager;
    private PageIndicator mIndicator;
    private boolean isFullScreen;
    private boolean isLiveToStop;
    private LinearLayout mToolBarLayout;
    private LinearLayout mCloudLayout;
    private LinearLayout mSnapshotRecordLayout;
    AlphaAnimation animation;
    private ButtonIcon mLiveSnapshotBtn;
    private ButtonIcon mLivePlayRecordBtn;
    private DevicesManager mDevManager;
    private int isShowBarType = -1;
    private LinearLayout mLiveToolBar;
    private boolean isSecond;
    private boolean isRegister;
    /**
     * Set at the start of playVideoByNotification and cleared in onPause.
     */
    boolean isNotReCover; // 如果为true，表示处理推送播放，就不用恢复上一次播放
    private boolean isOnPauseBackground;
    List<Integer> channelNo = new ArrayList<>();
    private ProcessHandler mLiveHandler;
    private String eventTime;//报警时间
    private Map<String, String> liveSnapshotMap = new HashMap<String, String>();
    private boolean isPush;

    private void saveLiveStatus() {
        // Nothing is written unless checkAllVideoViewIsUsed passes, so the last saved state stays
        // in place.
        boolean isStartPlay = checkAllVideoViewIsUsed();
        if (isStartPlay) {
            String data = getAllPlayedInfo();
            // An empty string only comes back when mPlayVideoDataList is empty.
            if (!data.equalsIgnoreCase("")) {
                SharedPreferences pref = getActivity().getSharedPreferences(
                        "live", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // Old keys are cleared first so values from an earlier save cannot mix with this
                // one.
                editor.clear();
                editor.putString("datalist", data);
                editor.putInt("currPosition", mCurrPosition);
                // A single zoomed view is saved as the grid it came from, on page 0 and not
                // scaled, so a restore goes back to the grid layout.
                if (mLiveViewPager.getmShowViews() == 1) {
                    editor.putInt("showViews", mLiveViewPager.getmOldShowViews());
                    editor.putBoolean("isScaledToFull", false);
                    editor.putInt("currPage", 0);
                } else {
                    editor.putInt("showViews", mLiveViewPager.getmShowViews());
                    editor.putBoolean("isScaledToFull", mLiveViewPager.isScaledToFull());
                    editor.putInt("currPage", mLiveViewPager.getCurrentItem());
                }
                editor.putInt("focusView", mSelPosInWindows);
                editor.putInt("playViewCount", mLiveViewPager.getmScreenCount());
                editor.putInt("oldShowViews", mLiveViewPager.getmOldShowViews());
                editor.putInt("pages", mPages);
                editor.putInt("oldPlayMode", oldPlayMode);
                editor.putInt("oneShowViewPageIndex", oneShowViewPageIndex);
                editor.putInt("mNormalViewPage", mLiveViewPager.getmNormalViewPage());
                // mCurrPosition must be a valid index into mPlayVideoDataList.
                editor.putInt("playtype", mPlayVideoDataList.get(mCurrPosition).getStreamType());
                editor.commit();
            }
        }
    }

    /**
     * 保存所有正在播放的信息
     */
    private String getAllPlayedInfo() {
        // Record format is nine ':'-separated fields per view, and records are separated by ';'.
        // For example "3:12:Front:true:true:false:false:false:0;". Both restore methods read the
        // fields by position, so the order here must match their parsing.
        int size = mPlayVideoDataList.size();
        PlayVideoData data = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            data = mPlayVideoDataList.get(i);
            sb.append(data.getChannel() + ":");
            sb.append(data.getDvrId() + ":");
            sb.append(data.getDeviceName() + ":");
            sb.append(data.isPlayed() + ":");
            sb.append(data.isUsed() + ":");
            sb.append(data.isUsedBeforeSaveStatus() + ":");
            sb.append(data.isChannelStatusIsSix() + ":");
            sb.append(data.isChannelOffline() + ":");
            // The list index is the last field (index 8). Restore uses it to choose which
            // PlayVideoData gets the record.
            sb.append(i + ";");
        }
        // The trailing ';' stays. String.split drops trailing empty strings, so restore sees one
        // record per view.
        return sb.toString().trim();
    }

    /**
     * 获取所有停止播放的状态信息
     */
    private String getAllStopInfo() {
        int size = mPlayVideoDataList.size();
        PlayVideoData data = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            data = mPlayVideoDataList.get(i);
            // Only views that are in use, were played and are not stopped are listed, with four
            // fields each.
            if (data.isUsed() && !data.isStop() && data.isPlayed()) {
                sb.append(data.getChannel() + ":");
                sb.append(data.getDeviceName() + ":");
                sb.append(data.isStop() + ":");
                sb.append(i + ";");
            }
        }
        return sb.toString().trim();
    }

    /**
     * 恢复无线设备未播放的视图
     */
    private void restoreLiveWireLessState() {
        // Restores the layout and the per-view data the same way restoreLiveStatus does, but
        // starts no playback. It is used before a push stream takes over the grid.
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("live",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            String data = pref.getString("datalist", "").trim();
            if (!"".equals(data)) {
                String[] strings = data.split(";");
                int size = strings.length;
                // Defaults apply when nothing was saved: 4 views, 8 pages, old play mode 4.
                mLiveViewPager.setmShowViews(pref.getInt("showViews", 4));//播放视图的格式，如1，4，9等格式
                Log.e(TAG, "restoreLiveWireLessState: ====================xyz== " + mLiveViewPager.getmShowViews());
                mPages = pref.getInt("pages", 8);
                oldPlayMode = pref.getInt("oldPlayMode", 4);
                mLiveViewPager.setmScreenCount(pref.getInt("playViewCount", 0));
                mLiveViewPager.setScaledToFull(false);
                mLiveViewPager.setmOldShowViews(pref.getInt("oldShowViews", 0));
                mLiveViewPager.setmNormalViewPage(pref.getInt("mNormalViewPage", 0));
                mTotalViews = mLiveViewPager.getChildCount();
                oldShowViews = mLiveViewPager.getmShowViews();
                oneShowViewPageIndex = pref.getInt("oneShowViewPageIndex", -1);
                int page = pref.getInt("currPage", 0);
                if (mPlayVideoDataList != null) {
                    // If there are more saved records than views, the view data is left as it is.
                    if (mPlayVideoDataList.size() < size) {
                        return;
                    }
                    if (mDevManager == null) {
                        return;
                    }
                    String[] tempString;
                    PlayVideoData playVideoData;
                    //先恢复信息
                    for (int i = 0; i < size; i++) {
                        tempString = strings[i].split(":");
                        playVideoData = mPlayVideoDataList.get(Integer.valueOf(tempString[8]));
                        playVideoData.setChannel(Integer.valueOf(tempString[0]));
                        playVideoData.setDvrId(Integer.valueOf(tempString[1]));
                        playVideoData.setDeviceName(tempString[2]);
                        playVideoData.setPlayed(Boolean.valueOf(tempString[3]));
                        playVideoData.setUsed(Boolean.valueOf(tempString[4]));
                        playVideoData.setUsedBeforeSaveStatus(Boolean.valueOf(tempString[5]));
                        playVideoData.setChannelStatusIsSix(Boolean.valueOf(tempString[6]));
                        playVideoData.setChannelOffline(Boolean.valueOf(tempString[7]));
                        playVideoData.setPosition(Integer.valueOf(tempString[8]));
                        playVideoData.setStop(false);
                    }
                }
            }
        }
    }

    /**
     * 恢复上次抓拍的数据
     */
    private void restoreLiveSnapshot() {
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("livesnapshotdata",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Stored as "key:value" pairs separated by ';'. Each pair needs a ':' or reading
            // tempString[1] fails.
            String data = pref.getString("livesnapshot", "").trim();
            if (!TextUtils.isEmpty(data)) {
                String[] strings = data.split(";");
                for (String str : strings) {
                    String[] tempString = str.split(":");
                    String key = tempString[0];
                    String value = tempString[1];
                    liveSnapshotMap.put(key, value);
                }
            }
        }
    }

    /**
     * 恢复上次退出视频页面后的播放状态
     */
    private void restoreLiveStatus() {
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("live", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            String data = pref.getString("datalist", "").trim();
            Log.e(TAG, "restoreLiveStatus: ============xyz===========data=" + data);
            // Any failure inside this block clears the "live" preferences, so the same data is not
            // parsed again on the next restore.
            try {
                if (!"".equals(data)) {
                    String[] strings = data.split(";");
                    if (null == strings || strings.length <= 0) {
                        return;
                    }
                    mCurrPosition = pref.getInt("currPosition", 0);
                    mSelPosInWindows = pref.getInt("focusView", 0);
                    mLiveViewPager.setmShowViews(pref.getInt("showViews", 4));//播放视图的格式，如1，4，9等格式
                    // 4 views is the default layout, so message 162 is only sent for other
                    // layouts. For a single zoomed view, arg1 comes from the grid it was zoomed
                    // out of.
                    if (mLiveHandler != null && mLiveViewPager.getmShowViews() != 4) {
                        Message m = mLiveHandler.obtainMessage();
                        if (mLiveViewPager.getmShowViews() == 1) {
                            m.arg1 = getPageViews(pref.getInt("oldPlayMode", 0));//判断播放视图的格式，是否是多窗口
                        } else {
                            m.arg1 = getPageViews(mLiveViewPager.getmShowViews());//判断播放视图的格式，是否是多窗口
                        }
                        m.what = 162;
                        mLiveHandler.sendMessage(m);

                    }
                    mPages = pref.getInt("pages", 8);
                    oldPlayMode = pref.getInt("oldPlayMode", 4);
                    mLiveViewPager.setmScreenCount(pref.getInt("playViewCount", 0));
                    mLiveViewPager.setScaledToFull(false);
                    mLiveViewPager.setmOldShowViews(pref.getInt("oldShowViews", 0));
                    mLiveViewPager.setmNormalViewPage(pref.getInt("mNormalViewPage", 0));
                    mTotalViews = mLiveViewPager.getChildCount();
                    oldShowViews = mLiveViewPager.getmShowViews();
                    oneShowViewPageIndex = pref.getInt("oneShowViewPageIndex", -1);
                    int page = pref.getInt("currPage", 0);
                    oldPage = page;
                    // The page has to be set before mCurrPageIndex is derived from it.
                    mLiveViewPager.setCurrentItem(page, mViewPageWidthPort);
                    mCurrPageIndex = 0;
                    // This is the index of the first view on the current page. For example, page 2
                    // of a 4-view layout gives 8.
                    mCurrPageIndex = mLiveViewPager.getCurrentItem() * mLiveViewPager.getmShowViews();
                    mLiveViewPager.requestLayout();//恢复播放后的数据状态并请求重新显示
                    mIndicator.notifyDataSetChanged();
                    int size = strings.length;
                    String[] tempString;
                    PlayVideoData playVideoData;
                    if (mPlayVideoDataList != null) {
                        // The check runs after the layout is applied, so a mismatch leaves the
                        // layout restored but no views filled in.
                        if (mPlayVideoDataList.size() < size) {
                            return;
                        }
                        if (mDevManager == null) {
                            return;
                        }
                        //先恢复信息，在播放
                        for (int i = 0; i < size; i++) {
                            tempString = strings[i].split(":");
                            playVideoData = mPlayVideoDataList.get(Integer.valueOf(tempString[8]));
                            playVideoData.setChannel(Integer.valueOf(tempString[0]));
                            playVideoData.setDvrId(Integer.valueOf(tempString[1]));
                            playVideoData.setDeviceName(tempString[2]);
                            playVideoData.setPlayed(Boolean.valueOf(tempString[3]));
                            playVideoData.setUsed(Boolean.valueOf(tempString[4]));
                            playVideoData.setUsedBeforeSaveStatus(Boolean.valueOf(tempString[5]));
                            playVideoData.setChannelStatusIsSix(Boolean.valueOf(tempString[6]));
                            playVideoData.setChannelOffline(Boolean.valueOf(tempString[7]));
                            playVideoData.setPosition(Integer.valueOf(tempString[8]));
                            playVideoData.setStop(false);
                        }
                        // Runs once, between restoring the data and starting playback.
                        getPlayorStopVideoNum(false, false);
                        //开始循环播放
                        for (int i = 0; i < size; i++) {
                            // The list is read by index here, and each record's own saved position
                            // is passed as the view. playVideo ignores positions outside the list.
                            playVideoData = mPlayVideoDataList.get(i);
                            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                            int streamType = getDefaultSupportStream(eyeHomeDevice, i);
                            if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {//无线设备带上实时快照图路径
                                String path = getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());
                                // Pairing is requested only for a wireless channel that was
                                // offline and not in use before the save.
                                if (!playVideoData.isUsedBeforeSaveStatus() && playVideoData.isChannelOffline()) {
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(),
                                            playVideoData.getPosition(), streamType, true,
                                            playVideoData.isChannelStatusIsSix(), path);
                                } else {
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(),
                                            playVideoData.getPosition(), streamType, false,
                                            playVideoData.isChannelStatusIsSix(), path);
                                }
                            } else {//有线设备的播放
                                // Wired devices get no six-status icon and no live snapshot path.
                                playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(),
                                        playVideoData.getPosition(), streamType, false,
                                        false, null);//有线无6点图标，且实时快照图是null
                            }
                        }
                    }
                } else {
                    mLiveViewPager.requestLayout();
                }
            } catch (Exception e) {
                // Clears even after a partial restore, so earlier views may already hold restored
                // data.
                editor.clear();
                editor.commit();
            }

        }
    }

    private void cleanSharedPreferences() {
        Log.e(TAG, "cleanSharedPreferences: =========xyz=");
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("live", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();
        }
    }

    private void playVideo(int dvrid, String deviceName, int channel, int view, int playtype, boolean isNeedPair, boolean isSix, String imagepath) {
        // A view outside the list is ignored and nothing is reported.
        if (view < 0 || view >= mPlayVideoDataList.size()) {
            return;
        }
        Intent intent = new Intent();
        Bundle extra = new Bundle();
        extra.putString("devicename", deviceName);
        extra.putInt("channel", channel);
        extra.putInt("dvrid", dvrid);
        extra.putInt("view", view);
        extra.putInt("playtype", playtype);
        extra.putBoolean("isNeedPair", isNeedPair);
        extra.putBoolean("isSix", isSix);
        extra.putString("imagepath", imagepath);
        intent.putExtras(extra);
        // Playback goes through the onActivityResult handling with request code 3 and result code
        // 2, rather than a separate start path.
        onActivityResult(3, 2, intent);
    }

    /**
     * 通过推送消息播放通道
     */
    public void playVideoByNotification() {
        // Marks this playback as push-driven, so the previous session is not restored over it.
        isNotReCover = true;
        // channelNo holds the zero-based alarm channel indices of this push only.
        channelNo.clear();//清空上一个推送的消息界面，再更新
        pushPlaySize = -1;
        if (playVideoBundle != null) {
            if (isPush) {
                Log.e(TAG, "playVideoByNotification: =====isPush=");
                restoreLiveWireLessState();//恢复无线设备未播放的保存通道视图
                int alarmIndex = playVideoBundle.getInt("alarmindex", -1);
                mLiveViewPager.setCurrentItem(0);
                int pushTypes = playVideoBundle.getInt("pushType", -1);
                // Returning here, or on an empty channel name below, leaves playVideoBundle set
                // and isPlayPushVideo unchanged.
                if (pushTypes < 0) {
                    return;
                } else {
                    String deviceName = playVideoBundle.getString("devicename");
                    String pushID = playVideoBundle.getString("pushID");
                    BuglyLog.e(TAG, pushID);
                    EyeHomeDevice device = mDevManager.getEyeHomeDeviceByPushID(pushID);
                    int dvrId = -1;
                    if (device != null) {
                        dvrId = device.getDvrId();
                    }
                    String channel = playVideoBundle.getString("channelID");
                    eventTime = playVideoBundle.getString("alarmTime");
                    if (channel != null && !channel.equals("")) {
                        Log.e(TAG, "playVideoByNotification: =====channel != null,is " + channel);
                        Intent intent = new Intent();
                        Bundle extra = new Bundle();
                        extra.putString("devicename", deviceName);
                        // 得到报警设备的通道并播放
                        String[] Newchannel = AppUtil.String2StringsArr(channel, "-");
                        byte[] bytechannel = new byte[0];
                        int length = Newchannel.length;
                        for (String chanel : Newchannel) {
                            bytechannel = AppUtil.byteMerger(AppUtil.int2Bytes(Integer.parseInt(chanel)), bytechannel);
                        }
                        int bytelength = bytechannel.length;
                        String channelName = "";
                        int channelNum = 0;
                        for (int i = 0; i < bytelength; i++) {
                            // The index assumes int2Bytes yields 32 bytes per part, so bytelength
                            // equals length * 32. Bytes are read from the end, and a byte of 49
                            // (the character '1') marks channel i. For example, if the last three
                            // bytes are '1','0','1', then i = 0 and 2 are chosen, channelNo is [0,
                            // 2] and the name is "CH1,CH3".
                            if (bytechannel[length * 32 - i - 1] == 49) {
                                channelNum++;
                                channelNo.add(i);
                                int index = i + 1;
                                channelName += "," + "CH" + index;
                            }
                        }
                        if (channelName.length() < 1) return;
                        channelName = channelName.substring(1);
                        // The channel names are written to the database and to the in-memory alarm
                        // list with the same event time, so both show the same names.
                        mDBhelper.updataAlarmInfoList(eventTime, channelName);
                        List<AlarmInfo> modifyInfoList = PNotificationService.mAlarmInfoList;
                        for (AlarmInfo info : modifyInfoList) {
                            if (info.getEventTime().equals(eventTime)) {
                                info.setChannelName(channelName);
                            }
                        }
                        // size is the number of views in the grid picked for channelNum channels.
                        int size = AppUtil.getShowViews(channelNum);
                        pushPlaySize = channelNum;
                        // A single channel is sent without a "view", so onActivityResult picks the
                        // cell.
                        if(channelNo.size()==1){
                            Intent intentNo = new Intent();
                            Bundle extraNo = new Bundle();
                            deviceName = playVideoBundle.getString("devicename");
                            extraNo.putString("devicename", deviceName);
                            extraNo.putInt("dvrid", dvrId);
                            extraNo.putInt("channel", channelNo.get(0));
                            extraNo.putBoolean("ispush", true);
                            intentNo.putExtras(extraNo);
                            onActivityResult(4, 4, intentNo);
                        }
                        else{
                            // j and k always move together. The first size channels start in views
                            // 0 to size-1. The rest are only recorded as played at position k %
                            // size.
                            for (int j = 0,k=0; j < channelNo.size(); j++,k++) {
                                if (k < size) {
                                    Intent intenttwo = new Intent();
                                    Bundle extratwo = new Bundle();
                                    extratwo.putInt("dvrid", dvrId);
                                    extratwo.putInt("channel", channelNo.get(j));
                                    extratwo.putInt("view", k);
                                    extratwo.putBoolean("ispush", true);
                                    intenttwo.putExtras(extratwo);
                                    onActivityResult(4, 4, intenttwo);
                                } else {
                                    PlayVideoData data = mPlayVideoDataList.get(k);
                                    data.setChannel(j);
                                    data.setDeviceName(deviceName);
                                    data.setPlayed(true);
                                    data.setPosition(k % size);
                                }
                            }
                        }
                    } else {//当channelID为空时，打开live页面
                        // With no channelID, only the device name is passed, which opens the live
                        // page for that device.
                        Intent intent = new Intent();
                        Bundle extra = new Bundle();
                        deviceName = playVideoBundle.getString("devicename");
                        extra.putString("devicename", deviceName);
                        intent.putExtras(extra);
                        onActivityResult(4, 4, intent);
                    }
                    // Notifications are cancelled by tag deviceName and id alarmIndex.
                    // TextUtils.equals also matches when both channels are null.
                    if (alarmIndex != -1) {//取消同设备，同通道的其他推送通知
                        List<NotificationInfo> mList = PNotificationService.mNotificationInfoList;
                        for (NotificationInfo notificationInfo : mList) {
                            if (notificationInfo.deviceName.equals(deviceName) && TextUtils.equals(notificationInfo.channel, channel)) {
                                NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                                nm.cancel(deviceName, notificationInfo.alarmIndex);
                            }
                        }
                    }
                }
            }
            // The bundle is consumed here, so the same push is not played twice.
            isPlayPushVideo = true;
            playVideoBundle = null;
        }
    }


    @Override
    public void onPause() {
        // All teardown runs only when isLiveToStop is set; otherwise only super.onPause runs.
        if (isLiveToStop) {
            isPush = false;//脱离接收推送消息的改变状态
            isNotReCover = false;
            isOnPauseBackground = true;

            // State and snapshots are saved before stopAllLivePlay, so they are captured while the
            // views are still playing.
            saveLiveSnapShot();
            saveLiveStatus();

            stopAllLivePlay(true);
            setAllVideoViewsToNormalScreen();
            dismissPTZ();
            isShowBarType = -1;
            showOperationBtnInWindow();
            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
            if (null != animation) {
                animation.cancel();
            }
            mDualTalkManager.resetDualTalker();
            showDualTalkBtnInWindow();
            if (null != mPlayVideoDataList && mPlayVideoDataList.size() > 0) {
                for (int i = 0; i < mPlayVideoDataList.size(); i++) {
                    hideLightAndAlarmBtn(i);
                    hideDualTalkFloatBtn(i);
                }
            }
            // isRegister tracks this registration and is cleared together with it.
            mDataUpdater.unRegisterObserver(mLiveVideoViewerManager);
            isRegister = false;
            if (mToolBarLayout != null)
                mToolBarLayout.setVisibility(View.VISIBLE);
            if (mCloudLayout != null)
                mCloudLayout.setVisibility(View.GONE);
            mSnapshotRecordLayout.setVisibility(View.GONE);
            isShowPTZTool = false;
            isFullScreen = false;
            isSecond = false;
            refreshCloudStatus();
        }

        super.onPause();
    }

    /**
     * 没有可抓拍的视图时返回0，否则返回saveLiveSnapshot的结果
     */
    private int snapshotBeforeLeft() {
        List<SnapshotInfo> beforeLeftSnapshotInfoList = new ArrayList<SnapshotInfo>();
        // Only the first getmShowViews entries are checked, so the list must hold at least that
        // many. If there are no views or the list is empty, saveLiveSnapshot is still called, with
        // an empty list.
        if (mLiveViewPager.getmShowViews() > 0) {
            PlayVideoData playVideoData = null;
            if (mPlayVideoDataList.size() > 0) {
                for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
                    playVideoData = mPlayVideoDataList.get(i);
                    // Views with channel status six are never snapshotted.
                    if (!playVideoData.isStop() && playVideoData.isUsed() && !playVideoData.isChannelStatusIsSix()) {
                        SnapshotInfo snapshotInfo = new SnapshotInfo();
                        snapshotInfo.channel = playVideoData.getChannel();
                        snapshotInfo.dvrId = playVideoData.getDvrId();
                        beforeLeftSnapshotInfoList.add(snapshotInfo);
                    }
                }
                if (beforeLeftSnapshotInfoList.size() == 0) {
                    return 0;
                }
            }
        }
        return saveLiveSnapshot(beforeLeftSnapshotInfoList);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void showPTZ() {
        VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition);
        viewerLayout.showPTZArrowTool();
    }

    private void dismissPTZ() {
        // In portrait, the PTZ arrows on the current cell are hidden. In other orientations, the
        // toolbar is shown again and the cloud layout is hidden only in landscape.
        if (isOrientationPort()) {
            VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition);
            if (isShowPTZTool) {
                viewerLayout.hidePTZArrowTool();
            }
        } else {
            if (isShowPTZTool) {
                mLiveToolBar.setVisibility(View.VISIBLE);
                if (isOrientationLand()) {
                    mCloudLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
