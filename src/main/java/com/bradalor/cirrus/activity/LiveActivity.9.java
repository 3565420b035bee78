package com.bradalor.cirrus.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.PreviewCtrlData;
import com.bradalor.cirrus.viewpage.PageIndicator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 实时直播页面
 *
 */
public class LiveActivity extends AppBaseFragment {

    private int mPages;
    private int mCurrPageIndex;
    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private PageIndicator mIndicator;
    private int mTotalViews;
    private int mCurrPosition;
    private VideoViewerLayoutGroup mLiveViewPager;
    private ProcessHandler mLiveHandler;
    public static boolean isShowPTZTool = false;
    private boolean isFullScreen; // 是否全屏
    private int isShowBarType;
    private DevicesManager mDevManager;
    private ButtonIcon mLivePlayTypeBtn;
    private DBhelper mDBhelper;
    private DragGridViewAdapter mDragGridViewAdapter;
    private DualTalkManager mDualTalkManager;
    private SCDevice mScDevice;
    private String eventTime;
    List<Integer> channelNo;
    int pushPlaySize;//推送自动播放个数
    private int oldShowViews;//窗口切换最开始的个数
    boolean isOpenVersionUpdate;
    private int oldPlayMode, oldPage;
    private TimerTaskManager mTimerTaskManager;
    Map<String, PreviewCtrlData> previewCtrlDataMap;

    private void processPlayVideoViewSuccessful(PlayVideoData playVideoData) {

        // Matching on flag as well as dvrId and channel means a success report from a stream that
        // has since been replaced in the same window finds no window and is dropped.
        int position = getRenderView(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());

        if (position < mCurrPageIndex) {
            return;
        }
        if (position < 0) {
            return;
        }

        PlayVideoData finalPlayVideoData = mPlayVideoDataList.get(position);
        EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(finalPlayVideoData.getDvrId());
        if (AppUtil.checkIsWirelessDevice(deviceData)) {//标记是否为无线设备
            finalPlayVideoData.setWireless(true);
        } else {
            finalPlayVideoData.setWireless(false);
        }
        // A non-empty eventTime means a push-started play is pending. The channel names are
        // written to the alarm record once, and then eventTime is cleared so later successes skip
        // this block.
        if (!eventTime.equals("")) {                                      //push: 推送同时播放多个通道时通道名称的加入和对应list中通道名称的更换
            // A pushPlaySize of -1 marks a single-channel push. Any other value joins the names of
            // every channel in channelNo.
            if (pushPlaySize != -1) {
                String name = "";  //如果一个通道名为空则论为不显示
                for (int i = 0; i < channelNo.size(); i++) {
                    String str = AppUtil.getChannelName(deviceData, channelNo.get(i));
                    // One missing name leaves the whole method here with eventTime still set, so
                    // the next success retries. The play state below is not updated on this pass.
                    if (str == null || str.equals(""))
                        return;
                    name += "," + str;
                }
                // Names are built as ",A,B" and the leading comma is dropped, so "Door" and "Yard"
                // give "Door,Yard". An empty channelNo stores nothing but still clears eventTime.
                if (name.length() > 0) {
                    name = name.substring(1);
                    mDBhelper.updataAlarmInfoList(eventTime, name);
                    for (AlarmInfo info : PNotificationService.mAlarmInfoList) {
                        if (info.getEventTime().equals(eventTime)) {
                            info.setChannelName(name);
                        }
                    }
                }
            } else {              //push: 推送播放单个通道时通道的加入和对应list中此通道的更换
                // The single-channel name is looked up by window position. An empty name returns
                // early with eventTime still set.
                String name = AppUtil.getChannelName(deviceData, position);
                if (name != null && !name.equals("")) {
                    mDBhelper.updataAlarmInfoList(eventTime, name);
                    for (AlarmInfo info : PNotificationService.mAlarmInfoList) {
                        if (info.getEventTime().equals(eventTime)) {
                            info.setChannelName(name);
                        }
                    }
                } else {
                    return;
                }
            }
            eventTime = "";

        }

        // The record-type button shows a different icon when the device supports HTTP upgrade. It
        // is scaled 1.2 on tablets and 1.5 on phones, and reset to 1.0 otherwise.
        if (mHead != null && deviceData != null && deviceData.isSupportHttpUpgrade()) {//是否为http升级方式
            isOpenVersionUpdate = true;
            if (mHead != null && mHead.mRecordTypeBtn != null) {
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
                if (AppUtil.isTable(getContext())) {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.2f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.2f);
                } else {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.5f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.5f);
                }
            }
        } else {
            isOpenVersionUpdate = false;
            if (mHead != null && mHead.mRecordTypeBtn != null) {
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                mHead.mRecordTypeBtn.getIcon().setScaleX(1.0f);
                mHead.mRecordTypeBtn.getIcon().setScaleY(1.0f);
            }
        }

        setChannelMsg(mCurrPosition);

        // Only the first success after a start changes state. The isPlaySuccessful guard keeps
        // repeated reports from re-showing controls and re-refreshing the viewer.
        if (finalPlayVideoData.isUsed() && !finalPlayVideoData.isPlaySuccessful()) {
            showOperationBtnInWindow(position);
            finalPlayVideoData.setPlaySuccessful(true);
            if (finalPlayVideoData.isLoading()) {
                finalPlayVideoData.setLoading(false);
            }
            if (finalPlayVideoData.isStop()) {
                finalPlayVideoData.setStop(false);
            }

            VideoViewerLayout decOtherlayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);

            decOtherlayout.getVideoViewer().playRefresh(playVideoData.getDvrId(), playVideoData.getChannel(), null);
            if (isShowPTZTool) {
                // PTZ arrows are shown only when one window fills the page.
                if (mLiveViewPager.getmShowViews() == 1) {
                    decOtherlayout.showPTZArrowTool();
                }
            } else {
                decOtherlayout.hidePTZArrowTool();
            }
            // Stream-type button colours follow only the focused window, and only for bar types 2
            // and 4.
            if (position == mCurrPosition) {
                if (isShowBarType == 2 || isShowBarType == 4) {
                    setBtnTextColorByStreamType(finalPlayVideoData.getStreamType());//按当前码流设置按钮颜色
                }
            }
            if (isFullScreen) {
                showLightAndAlarmIcon();
                showAndHideCastIcon(mCurrPosition, true);
                //获取预览的控制状态
                if (previewCtrlDataMap != null) {
                    // Control status is requested once per "dvrId_channel" key, such as "12_3".
                    // Keys already in the map skip the request.
                    if (previewCtrlDataMap.get(deviceData.getDvrId() + "_" + finalPlayVideoData.getChannel()) == null) {
                        getPreviewCtrStatus(position);
                    }
                }
            }
        }

    }


    /**
     * Returns the first index whose channel, dvrId and flag all match. Returns -1 when the list is
     * empty or nothing matches.
     */
    public int getRenderView(int dvrId, int channel, long flag) {
        int findPos = -1;
        int size = mPlayVideoDataList.size();
        if (size <= 0) return findPos;
        for (int i = 0; i < size; i++) {
            PlayVideoData playVideoData = mPlayVideoDataList.get(i);
            if (playVideoData.getChannel() == channel
                    && playVideoData.getDvrId() == dvrId
                    && playVideoData.getFlag() == flag) {
                findPos = i;
                break;
            }
        }
        return findPos;
    }


    /**
     * Returns early when the layout count is unchanged. Otherwise the focused window is stopped
     * without reset, so it keeps channel, device and played flag and can be restarted by the
     * layout switch.
     */
    private void selectedModeAndRefreshViewsInFullScreen(final int showViews, final boolean isNeedStopConnect) {
        if (showViews == oldPlayMode) return;     //没有窗口切换时
        isFullScreen = false;
        stopLivePlay(mCurrPosition, false);   //把当前浏览画面通道关闭

        if (mPlayVideoDataList != null && mPlayVideoDataList.size() > 0 && mCurrPosition < mPlayVideoDataList.size()) {
            showLightAndAlarmBtn(mPlayVideoDataList.get(mCurrPosition).getDvrId(), mCurrPosition);
        }

        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
        mLivePlayTypeBtn.setEnabled(false);//码流按钮显示为高清并禁用
        selectedModeAndRefreshViews(showViews, isNeedStopConnect);
    }

    /**
     * 选择浏览模式并刷新视图数量-全屏或者普通模式
     *
     * @param showViews
     */
    private void selectedModeAndRefreshViews(final int showViews, final boolean isNeedStopConnect) {
        setAllVideoViewsToNormalScreen();
        // Views are returned to normal size before this check, so that happens even when the count
        // is unchanged.
        if (showViews == oldPlayMode) return;     //没有窗口切换时
        mLiveViewPager.setmShowViews(showViews);
        mLiveViewPager.requestLayout();
        oldPlayMode = showViews;
        oldPage = 0;
        // Page count is ceil(80 / showViews). For example, 4 views give 20 pages and 9 views give
        // 9 pages.
        mPages = (int) Math.ceil((double) 80 / showViews);
        mTotalViews = mLiveViewPager.getChildCount();
        mCurrPageIndex = 0;
        mIndicator.notifyDataSetChanged();
        // Paging is reset to the first page after the indicator is told that mPages changed.
        mLiveViewPager.setCurrentItem(0);
        getPlayorStopVideoNum(false, true);

        int smView = oldShowViews;

        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
        mLivePlayTypeBtn.setEnabled(false);//码流按钮显示为高清并禁用
        getPlayorStopVideoNum(false, false);

        // Runs only when the count differs from the previous switch. Among the first showViews
        // windows, any that is played, not stopped and not in use is restarted through
        // onActivityResult. This needs the list to hold at least showViews entries.
        if (oldShowViews != showViews) {
            for (int i = 0; i < showViews; i++) {
                hideLightAndAlarmBtn(i);
                PlayVideoData playViewData = mPlayVideoDataList.get(i);  //已播放但未使用的窗口，自动播放
                if (!(playViewData.isStop()) && playViewData.isPlayed() && !(playViewData.isUsed())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("devicename", playViewData.getDeviceName());
                    bundle.putInt("channel", playViewData.getChannel());
                    bundle.putInt("dvrid", playViewData.getDvrId());
                    bundle.putInt("view", i);
                    // With isNeedStopConnect the restart passes playtype -1 instead of the
                    // window's saved stream type.
                    if (isNeedStopConnect) {
                        bundle.putInt("playtype", -1);
                    } else {
                        bundle.putInt("playtype", playViewData.getStreamType());
                    }

                    intent.putExtras(bundle);
                    onActivityResult(3, 2, intent);
                }
            }
        }
        // Stored after the loop so the next switch compares against this count.
        oldShowViews = showViews;

    }

    /**
     * 显示吐司提示显示界面
     *
     * @param position
     */
    private void toastHideVideoView(int position) {
        if (mLiveHandler != null) {
            Message msg = mLiveHandler.obtainMessage();
            // arg1 carries the window position for this message.
            msg.what = 105;
            msg.arg1 = position;
            mLiveHandler.sendMessage(msg);
        }
    }

    /**
     * 用户未授权吐司显示
     */
    private void toastUserAuthorized() {
        if (mLiveHandler != null) {
            mLiveHandler.sendEmptyMessage(106);
        }
    }

    /**
     * 通道无查看权限
     */
    private void toastChannelAuthorized() {
        if (mLiveHandler != null) {
            mLiveHandler.sendEmptyMessage(107);
        }
    }


    public Handler getHandler() {
        return mLiveHandler;
    }

    /**
     * 显示窗口中是否存在相同视频
     *
     * @return
     */
    public boolean getUsedDeviceChannel(String name, int channel) {
        // Checks only the first four windows, whatever the current layout, matching by device name
        // and channel. The list must hold at least four entries.
        for (int i = 0; i < 4; i++) {
            PlayVideoData playView = mPlayVideoDataList.get(i);
            if (playView.isUsed()) {
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playView.getDvrId());
                if ((channel == playView.getChannel()) && name.equals(device.getDeviceName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when there is no device connection or getUserRight returns a negative code.
     */
    private UserRightParam getUserRight(int dvrId) {
        if (this.mScDevice != null) {
            UserRightParam param = new UserRightParam();
            int ret = mScDevice.getUserRight(dvrId, param);
            if (ret < 0)
                return null;
            else
                return param;
        }
        return null;
    }


    private void stopRelayTimerTask(String ddnsid) {
        // A null or empty ddnsid is ignored.
        if (null == ddnsid || "".equals(ddnsid)) return;
        mTimerTaskManager.removeTimerTask(ddnsid);
    }

    private void stopAllRelayTimerTask() {
        mTimerTaskManager.clearTimerTask();
    }

    /**
     * Stops and resets every used window among the first mTotalViews whose device ddnsid matches,
     * ignoring case.
     */
    private void stopLivePlay(String ddnsid) {
        if (this.mScDevice != null) {
            for (int i = 0; i < mTotalViews; i++) {
                PlayVideoData playView = mPlayVideoDataList.get(i);
                if (playView.isUsed()) {
                    EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playView.getDvrId());

                    if (ddnsid.equalsIgnoreCase(device.getDdnsid())) {
                        stopLivePlay(i, true);
                    }
                }
            }
        }
        setChannelPlayCount();
    }

    /**
     * With isNeedReset false the window keeps channel, device and played flag so it can be
     * restarted. With true the binding is cleared and dual talk is reset.
     */
    private void stopLivePlay(int position, boolean isNeedReset) {

        if (mPlayVideoDataList.size() < 0) return;

        if (position >= mPlayVideoDataList.size()) return;

        PlayVideoData playViewData = mPlayVideoDataList.get(position);

        if (playViewData != null) {
            playViewData.setPlaySuccessful(false);
        }
        if (playViewData.isUsed() || playViewData.isLoading()) {
            if (this.mScDevice != null) {
                int channel = 0;
                int dvrID = playViewData.getDvrId();
                channel = playViewData.getChannel();

                // Recording is ended before liveStop is called.
                if (playViewData.isRecording()) {
                    changeRecordState(position, false);
                }
                this.mScDevice.liveStop(dvrID, channel);

                EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrID);
                if (!checkChannelStatusIsSix(dev, position, channel)) {
                    removeLiveAnimAndView(position, 0);
                }

                EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());
                // An unknown device returns here. The used/loading flags, the reset below and
                // setChannelPlayCount are then all skipped.
                if (deviceData == null) return;

                // dvrID使用ddnsid关闭所有的音视频
                if (deviceData.isUseDDNSid()) {
                    String ddnsid = deviceData.getDdnsid();
                    // The relay timer is keyed by ddnsid and shared by windows. It is removed only
                    // when no other used window has the same ddnsid, compared ignoring case.
                    int otherDdnsViewsSize = 0;
                    for (int i = 0; i < mTotalViews; i++) {
                        PlayVideoData otherPlayView = mPlayVideoDataList.get(i);
                        if (otherPlayView.isUsed() && i != position) {
                            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(otherPlayView.getDvrId());
                            if (device == null) continue;

                            if (device.isUseDDNSid() && ddnsid.equalsIgnoreCase(device.getDdnsid())) {
                                ++otherDdnsViewsSize;
                            }
                        }
                    }
                    //ddnsid的最后一个窗口也关闭才关闭relay定时器
                    if (otherDdnsViewsSize == 0) {
                        if (mTimerTaskManager.isTimerTaskExist(ddnsid)) {
                            mTimerTaskManager.removeTimerTask(ddnsid);
                        }
                    }
                }

                playViewData.setUsed(false);
                playViewData.setLoading(false);
                if (isNeedReset) {
                    playViewData.setChannel(-1);
                    playViewData.setDvrId(-1);
                    playViewData.setPlayed(false);
                    playViewData.setStreamType(-1);
                    playViewData.setShowTalkBtn(false);
                }
            }
        }

        // The reset applies even to a window that was not used or loading.
        if (isNeedReset) {
            playViewData.setUsed(false);
            playViewData.setChannel(-1);
            playViewData.setDvrId(-1);
            playViewData.setPlayed(false);
            playViewData.setStreamType(-1);
            playViewData.setShowTalkBtn(false);

            mDualTalkManager.resetDualTalker();
            //关闭该视频窗口的全双工显示
            hideDualTalkFloatBtn(position);
            //设置视频窗口的全双工按钮为静止图片
            setDualTalkBtnImage(0, 0);
        }

        setChannelPlayCount();
    }

    private void stopAllLivePlay(boolean isNeedReset) {
        stopAllLiveVideoViews(isNeedReset);
        removeLiveAnimAndView(0, mTotalViews);
    }

    private void stopAllLivePlayNew(boolean isNeedReset) {
        stopAllLiveVideoViews(isNeedReset);
        removeViewFromAllStop(0, mTotalViews);
    }

    /**
     * Stops one window without clearing its binding. For wireless devices, liveStop is skipped
     * when the channel is offline or flagged status six, and the used flag is left set.
     */
    private void stopLiveVideoView(int position) {
        if (this.mScDevice != null) {
            PlayVideoData playViewData = mPlayVideoDataList.get(position);
            if (playViewData != null && playViewData.isPlayed()) {
                playViewData.setPlaySuccessful(false);
                playViewData.setShowTalkBtn(false);
                if (playViewData.isUsed() && playViewData.isRecording()) {
                    changeRecordState(position, false);
                }
                EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());

                if (AppUtil.checkIsWirelessDevice(deviceData)) {
                    if (!playViewData.isChannelOffline() && !playViewData.isChannelStatusIsSix()) {
                        int dvrID = playViewData.getDvrId();
                        int channel = playViewData.getChannel();
                        this.mScDevice.liveStop(dvrID, channel);
                    }
                } else {
                    if (playViewData.isUsed() || playViewData.isLoading()) {
                        int dvrID = playViewData.getDvrId();
                        int channel = playViewData.getChannel();
                        this.mScDevice.liveStop(dvrID, channel);
                        playViewData.setUsed(false);
                    }
                }
                playViewData.setLoading(false);
            }
        }
        setChannelPlayCount();
    }

    private void stopAllLiveVideoViews(boolean isNeedReset) {
        // All relay timers are cancelled first because every window is stopped.
        stopAllRelayTimerTask();

        int size = mPlayVideoDataList.size();

        if (this.mScDevice != null) {
            for (int i = 0; i < size; i++) {
                PlayVideoData playViewData = mPlayVideoDataList.get(i);
                if (playViewData != null && playViewData.isPlayed()) {
                    playViewData.setPlaySuccessful(false);
                    playViewData.setShowTalkBtn(false);
                    if (playViewData.isUsed() && playViewData.isRecording()) {
                        changeRecordState(i, false);
                    }
                    EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());

                    if (AppUtil.checkIsWirelessDevice(deviceData)) {
                        if (!playViewData.isChannelOffline() && !playViewData.isChannelStatusIsSix()) {
                            int dvrID = playViewData.getDvrId();
                            int channel = playViewData.getChannel();
                            // For wireless windows the snapshot is saved before liveStop.
                            saveLiveSnapshot(i);
                            this.mScDevice.liveStop(dvrID, channel);
                        }
                    } else {
                        if (playViewData.isUsed() || playViewData.isLoading()) {
                            int dvrID = playViewData.getDvrId();
                            int channel = playViewData.getChannel();
                            this.mScDevice.liveStop(dvrID, channel);
                            playViewData.setUsed(false);
                        }
                    }
                    playViewData.setLoading(false);
                    // This reset also clears the device name, which stopLivePlay leaves in place.
                    if (isNeedReset) {
                        playViewData.setChannel(-1);
                        playViewData.setDvrId(-1);
                        playViewData.setDeviceName("");
                        playViewData.setPlayed(false);
                    }
                }
            }
        }
        setChannelPlayCount();
    }

    /**
     * Stops every window except appointedPos. All relay timers are cancelled, including any used
     * by the kept window.
     */
    private void stopAppointedLiveVideoViews(boolean isNeedReset, int appointedPos) {
        stopAllRelayTimerTask();

        int size = mPlayVideoDataList.size();

        if (this.mScDevice != null) {

            // Recordings are ended in a separate first pass, so all of them end before any stream
            // is stopped.
            for (int i = 0; i < size; i++) {
                if (i != appointedPos) {
                    PlayVideoData playViewData = mPlayVideoDataList.get(i);
                    if (playViewData.isUsed() && playViewData.isRecording()) {
                        changeRecordState(i, false);
                    }
                }
            }

            for (int i = 0; i < size; i++) {
                if (i != appointedPos) {
                    PlayVideoData playViewData = mPlayVideoDataList.get(i);
                    if (playViewData != null) {
                        playViewData.setPlaySuccessful(false);
                    }
                    if (playViewData.isUsed() || playViewData.isLoading()) {
                        int dvrID = playViewData.getDvrId();
                        int channel = playViewData.getChannel();
                        this.mScDevice.liveStop(dvrID, channel);
                        playViewData.setUsed(false);
                    }
                    playViewData.setLoading(false);
                    if (isNeedReset) {
                        playViewData.setChannel(-1);
                        playViewData.setDvrId(-1);
                        playViewData.setPlayed(false);
                    }
                }
            }
        }
        setChannelPlayCount();
    }


    /**
     * Stops whatever the window shows, binds the new channel and starts it. The power image is
     * hidden for non-wireless devices.
     */
    private void playVideoAfterStopPreVideo(int position, int dvrID, String deviceName,
                                            int channel, boolean isLoading, boolean isNeedReset,
                                            int streamType, boolean isNeedHideInfo, boolean isEndCall, String alarmType) {
        EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrID);
        VideoViewerLayout decOtherlayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
        if (!AppUtil.checkIsWirelessDevice(dev)) {
            decOtherlayout.getVideoViewer().getmLivePowerImage().setVisibility(View.GONE);
        }

        stopPreVideoView(position, isLoading, isNeedHideInfo, isEndCall, alarmType);

        PlayVideoData playViewData = mPlayVideoDataList.get(position);
        playViewData.setChannel(channel);
        playViewData.setDeviceName(deviceName);
        // Hide-info or end-call leaves the window marked stopped and not played, yet
        // handleLiveStart is still called.
        if (isNeedHideInfo || isEndCall) {
            playViewData.setPlayed(false);
            playViewData.setStop(true);
        } else {
            playViewData.setPlayed(true);
            playViewData.setStop(false);
        }

        // A fresh timestamp flag marks this start. Success reports from earlier streams in this
        // window then no longer match in getRenderView.
        playViewData.setFlag(System.currentTimeMillis());

        handleLiveStart(dvrID, channel, position, isLoading, streamType);

    }

    private void stopPreVideoView(int position, boolean isLoading, boolean isNeedReset, boolean isEndCall, String alarmType) {
        VideoViewerLayout callHandLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
        if (callHandLayout == null) return;
        callHandLayout.hidePTZArrowTool();
        PlayVideoData playViewData = mPlayVideoDataList.get(position);
        if (playViewData != null) {
            playViewData.setPlaySuccessful(false);
        }
        EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());
        boolean wirelessFlag = AppUtil.checkIsWirelessDevice(deviceData);//当前视频窗口是否为无线通道的窗口
        boolean isEnableChannel = checkIsChannelNoPaired(deviceData, playViewData.getChannel());
        // For a wireless device, isNeedReset is dropped when checkIsChannelNoPaired returns false.
        if (isNeedReset == true && wirelessFlag && !isEnableChannel) {
            isNeedReset = false;
        }
        // isLoading shows the loading state instead of the stop view. Below, it leaves the window
        // marked loading and played.
        if (isLoading) {
            callHandLayout.getVideoViewer().loadingRefresh(-1, -1, null);
        } else {
            callHandLayout.getVideoViewer().stopRefresh(-1, -1, false, isNeedReset, isEndCall, wirelessFlag, alarmType);
        }


        if (playViewData.isUsed() || playViewData.isLoading()) {
            if (this.mScDevice != null) {
                int channel = 0;
                EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());
                int dvrID = playViewData.getDvrId();
                channel = playViewData.getChannel();

                if (playViewData.isRecording()) {
                    changeRecordState(position, false);
                }
                // Only the focused window is muted before stopping.
                if (mCurrPosition == position) {
                    this.mScDevice.liveMute(dvrID, channel, -1);
                }
                this.mScDevice.liveStop(dvrID, channel);

                // dvrID使用ddnsid关闭所有的音视频
                if (dev != null && dev.isUseDDNSid()) {
                    String ddnsid = dev.getDdnsid();
                    int otherDdnsViewsSize = 0;
                    for (int i = 0; i < mTotalViews; i++) {
                        PlayVideoData otherPlayView = mPlayVideoDataList.get(i);
                        if (otherPlayView.isUsed() && i != position) {
                            EyeHomeDevice otherDev = mDevManager.getEyeHomeDeviceByDvrID(otherPlayView.getDvrId());
                            if (otherDev == null) continue;

                            if (otherDev.isUseDDNSid() && ddnsid.equalsIgnoreCase(otherDev.getDdnsid())) {
                                ++otherDdnsViewsSize;
                            }
                        }
                    }
                    //ddnsid的最后一个窗口也关闭才关闭relay定时器
                    if (otherDdnsViewsSize == 0) {
                        if (mTimerTaskManager.isTimerTaskExist(ddnsid)) {
                            mTimerTaskManager.removeTimerTask(ddnsid);
                        }
                    }

                }
            }
        }
        playViewData.setUsed(false);

        if (isLoading) {
            playViewData.setLoading(true);
            playViewData.setPlayed(true);
        } else {
            playViewData.setLoading(false);
            playViewData.setPlayed(false);
        }

        // An ended call keeps dvrId, so the window stays tied to its device.
        if (!isEndCall) {
            playViewData.setDvrId(-1);
        }
        playViewData.setStop(true);

        setChannelPlayCount();

    }

}
