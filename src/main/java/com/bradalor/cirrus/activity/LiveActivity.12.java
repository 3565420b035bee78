package com.bradalor.cirrus.activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonIcon;
import com.gc.materialdesign.views.DualTalkButtonFloatText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.network.PTZController;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.DvrInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Live view screen. Each slot in mPlayVideoDataList pairs with the adapter item at the same index.
 * mCurrPageIndex is the first slot on the current page, and the page holds
 * mLiveViewPager.getmShowViews() slots.
 */
public class LiveActivity extends AppBaseFragment {
    private static final String TAG;
    private LinearLayout mSnapshotRecordLayout;
    private LinearLayout mTalkLayout;
    private ButtonIcon mLiveSnapshotBtn;
    private ButtonIcon mLivePlayRecordBtn;
    private ButtonIcon mLiveDualTalkBtn;
    ButtonIcon mLivePlaySoundBtn;
    private LinearLayout DevOrChanLayou;
    private LinearLayout HalfOrFullLayout;
    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private SCDevice mScDevice;
    private VideoViewerLayoutGroup mLiveViewPager;
    private Timer mRelayStopTimer;
    private LinearLayout mCloudLayout;
    private int mTotalViews;
    private int mCurrPosition;
    private int mCurrPageIndex;
    private DragGridViewAdapter mDragGridViewAdapter;
    private Bundle playVideoBundle;
    private boolean isFullScreen;
    private DevicesManager mDevManager;
    private DualTalkManager mDualTalkManager;
    private ProcessHandler mLiveHandler;
    private TimerTaskManager mTimerTaskManager;
    private ResideMenu resideMenu;
    private boolean isOnLive;
    private boolean isLiveToStop;
    private boolean isPush;
    /**
     * Countdown read by refreshVideoActive. Each call that finds it not equal to 1 decrements it
     * and sends nothing.
     */
    private int isGoingToBePlayOrStopNum;

    private int mChannelCount;
    private PTZController ptzController;
    private int ptzSpeed;

    /**
     * Moves the camera in the slot at mCurrPosition. An unused slot or a null ptzController sends
     * nothing. For a used slot the device lookup must find a device, because its result is
     * dereferenced directly.
     */
    private void dir_up(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionUp(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    /**
     * Same rules as dir_up, for downward movement.
     */
    private void dir_down(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionDown(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    /**
     * Same rules as dir_up. Channels 33 to 63 read the right from the first element of
     * PtzControlChannelEX. Every other channel, including 32 and 64, reads PtzControlChannel.
     */
    private void dir_left(int ptzState) {
        EyeHomeDevice eyeHomeDevice = null;
        long ptzRight = 0;
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1, channel = -1;
        if (videoData.isUsed()) {

            eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (eyeHomeDevice.getUsrRight() != null) {
                if ((channel > 32 && channel < 64))
                    ptzRight = eyeHomeDevice.getUsrRight().PtzControlChannelEX[0];
                else
                    ptzRight = eyeHomeDevice.getUsrRight().PtzControlChannel;
            }
            if (ptzController != null) {
                ptzController.directionLeft(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    /**
     * Same rules as dir_up, for rightward movement.
     */
    private void dir_right(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionRight(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_left_down(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionLeftDown(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_right_down(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionRightDown(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_left_up(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionLeftUp(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_right_up(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionRightUp(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private LinearLayout mToolBarLayout;

    @Override
    public void onDestroy() {
        // Timer.cancel drops any scheduled relay-stop task, so none runs after the handler and
        // slot list below are cleared.
        if (mRelayStopTimer != null) {
            mRelayStopTimer.cancel();
        }
        isOnLive = false;
        isLiveToStop = false;
        mLiveHandler = null;
        resideMenu = null;
        // mLiveViewPager must already be set, so this runs only after the view was built.
        mLiveViewPager.removeAllViews();
        mPlayVideoDataList.clear();
        super.onDestroy();
    }

    /**
     * Sends one video-active request per device, with a bitmask of its active channels. Example:
     * channels 0 and 3 give 1 | 8 = 9. Java uses only the low five bits of an int shift count, so
     * channel 33 sets the same bit as channel 1.
     */
    private void refreshVideoActive() {
        if (!isFullScreen) {
            // Only a call that finds the counter at exactly 1 sends requests. The counter is not
            // reset here, so later calls keep sending until it is changed elsewhere.
            if (isGoingToBePlayOrStopNum != 1) {
                isGoingToBePlayOrStopNum--;

                return;
            }
            ArrayList<DvrInfo> devInfoList = getUsedorPlayedDevInfo();
            for (DvrInfo devInfo : devInfoList) {
                int dvrID = devInfo.getDvrID();
                int channelListTmp = 0;
                // Cleared slots carry DvrID -1 (see stopLivePlay), so they are skipped.
                if (dvrID < 0) {
                    continue;
                }
                for (int cannel : devInfo.getChannelList()) {
                    channelListTmp = channelListTmp | (1 << cannel);
                }
                mScDevice.sendVideoActiveReq(dvrID, channelListTmp);
            }
        } else {
            // In full screen only the selected slot is reported, as a single-bit mask.
            PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
            if (videoData.isUsed()) {
                int dvrid = videoData.getDvrId();
                if (dvrid < 0) {
                    return;
                }
                int channel = 0;
                channel = channel | (1 << videoData.getChannel());
                mScDevice.sendVideoActiveReq(dvrid, channel);
            }
        }
    }

    /**
     * Collects the devices shown on the current page, with their channels. The slot list must hold
     * at least mCurrPageIndex + getmShowViews() entries.
     */
    private ArrayList<DvrInfo> getUsedorPlayedDevInfo() {
        ArrayList<DvrInfo> devResultList = new ArrayList<DvrInfo>();
        for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
            int index = mCurrPageIndex + i;
            PlayVideoData videoData = mPlayVideoDataList.get(index);
            // Java precedence reads this as isUsed() || (isPlayed() && !isStop()).
            if (videoData.isUsed() || videoData.isPlayed() && !videoData.isStop()) {
                // Grouping is by device name. Slots with equal names share the first entry, and
                // that entry keeps the first slot's DvrID.
                int isGetIndex = checkDevListIsHaveThisDev(videoData, devResultList);
                if (isGetIndex < 0) {

                    DvrInfo dvrInfo = new DvrInfo();
                    dvrInfo.setDvrName(videoData.getDeviceName());
                    dvrInfo.setDvrID(videoData.getDvrId());
                    dvrInfo.channelList.add(videoData.getChannel());
                    devResultList.add(dvrInfo);
                } else {
                    DvrInfo dvrInfo = devResultList.get(isGetIndex);
                    dvrInfo.channelList.add(videoData.getChannel());
                }
            }
        }
        return devResultList;
    }

    /**
     * Returns the index of the first entry whose name equals the slot's device name, or -1. The
     * slot's device name must not be null.
     */
    private int checkDevListIsHaveThisDev(PlayVideoData videoData,
                                          ArrayList<DvrInfo> devList) {
        for (int i = 0; i < devList.size(); i++) {
            String targetName = devList.get(i).getDvrName();
            if (videoData.getDeviceName().equals(targetName)) {
                return i;
            }
        }
        return -1;
    }

    public void setPlayVideoBundle(Bundle bundle) {
        playVideoBundle = bundle;
        // Missing keys default to false and 0.
        isPush = bundle.getBoolean("push", false);
        mChannelCount = bundle.getInt("count", 0);

    }

    /**
     * Reaches -1 while a talk is active, so the next talk-off update keeps the snapshot/record bar
     * hidden.
     */
    private int isShowBarType;

    private void setDualTalkBtnImageOld(int type) {
        if (type == 0) {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talker);

        } else {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talk_on);
        }
        // 常亮显示之前已开启对讲的设备按钮
        showDualTalkBtnInWindow();
    }

    boolean isOpenAudio;

    /**
     * dualTalkType 0 restores the normal bars, and any other value shows only the talk layout. Any
     * non-zero audioType counts as audio on.
     */
    private void setDualTalkBtnImage(int dualTalkType, int audioType) {
        if (dualTalkType == 0) {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talker);
            // In portrait the toolbar is shown first. The branch below may hide it again, and the
            // later call wins.
            if (isOrientationPort() == true) {
                mToolBarLayout.setVisibility(View.VISIBLE);
                mCloudLayout.setVisibility(View.GONE);
            }
            if (isShowBarType == 1 || isShowBarType == 0) {
                mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                if (isOrientationPort() == true)
                    mToolBarLayout.setVisibility(View.GONE);

            } else {
                mSnapshotRecordLayout.setVisibility(View.GONE);
                (mLiveSnapshotBtn).getIcon().setImageResource(R.drawable.snapshot);
                (mLivePlayRecordBtn).getIcon().setImageResource(R.drawable.record);
                if (isOrientationPort() == true)
                    mToolBarLayout.setVisibility(View.VISIBLE);
            }
            mTalkLayout.setVisibility(View.GONE);
            DevOrChanLayou.setVisibility(View.GONE);
            HalfOrFullLayout.setVisibility(View.GONE);

        } else {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talk_on);
            if (isOrientationPort() == true) {
                mToolBarLayout.setVisibility(View.GONE);
                mCloudLayout.setVisibility(View.GONE);
            }
            mSnapshotRecordLayout.setVisibility(View.GONE);
            mTalkLayout.setVisibility(View.VISIBLE);
            DevOrChanLayou.setVisibility(View.GONE);
            HalfOrFullLayout.setVisibility(View.GONE);

        }

        if (audioType == 0) {
            isOpenAudio = false;
        } else {
            isOpenAudio = true;
        }
        // While talking, the sound icon is shown disabled whatever audioType says.
        if (mDualTalkManager.isDuakTalking()) {
            mLivePlaySoundBtn.getIcon().setImageResource(
                    R.drawable.sound_unable);
            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
            isShowBarType = -1;
        } else {
            if (isOpenAudio) {

                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
            } else {
                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);

            }
        }
        showDualTalkBtnInWindow();
    }

    private void showDualTalkBtnInWindow() {

        int size = mLiveViewPager.getmShowViews();

        for (int i = 0; i < size; i++) {
            showDualTalkBtnInWindow(mCurrPageIndex + i);
        }

    }

    /**
     * Shows the floating talk button on a slot only when the slot is used and flagged to show it.
     * A missing adapter item, or an empty slot list, leaves the button untouched.
     */
    private void showDualTalkBtnInWindow(int videoViewIndex) {

        // 找到浮动按钮
        VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                .getItem(videoViewIndex);
        if (null == viewerLayout) {
            return;
        }
        DualTalkButtonFloatText btn = viewerLayout.getmDualTalkBtn();

        if (null != mPlayVideoDataList && mPlayVideoDataList.size() > 0) {
            PlayVideoData data = mPlayVideoDataList.get(videoViewIndex);
            if (data.isUsed() && data.isShowTalkBtn()) {// 如果它是被使用了
                // 那么你是否显示浮动按钮
                btn.setVisibility(View.VISIBLE);
                Log.e(TAG, "hideDualTalkFloatBtn: ");
            } else {
                btn.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 设置此界面中的各项信息，主要是设置视图窗口上的公用信息条，主要包括信息内容的对应，信息显示模式的设定
     *
     * @param dvrID：设备id
     * @param channel：相机通道
     * @param msgtype：信息类型，在播放或设备状态改变时，会立刻更新此信息条的内容，具体信息内容的设置请参看正文处理
     * @param addr：信息地址，说明：由于业务层的发送消息是全局的，因此必须标识对应的某一个局部的信息，此信息即标识一个窗口
     */
    private void setInformationBar(int dvrID, int channel, int msgtype,
                                   long addr) {
        // Nothing is shown for an unknown device, for channel -1, or when no window matches dvrID,
        // channel and addr.
        int index = -1;
        PlayVideoData playVideoData = null;
        EyeHomeDevice eyeHomeDev = mDevManager.getEyeHomeDeviceByDvrID(dvrID);
        if (eyeHomeDev == null || channel == -1) {
            return;
        }
        index = getRenderView(dvrID, channel, addr);
        if (index == -1)
            return;
        playVideoData = mPlayVideoDataList.get(index);
        VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                .getItem(index);
        VideoViewer viewer = viewerLayout.getVideoViewer();

        TextView informationBar = null;
        StringBuffer res = new StringBuffer();

        if (eyeHomeDev.getLoginRsp() != null
                && AppUtil.getDeviceType(eyeHomeDev) == 6) {
            eyeHomeDev.getLoginRsp().getAnalogChNum();
        }

        // Text is "<device name>-<channel name>". Connecting states add nothing, and an
        // over-max-users message adds the retry notice.
        res.append(eyeHomeDev.getDeviceName() + "-");

        res.append(AppUtil.getChannelName(eyeHomeDev,
                playVideoData.getChannel()));

        if (viewerLayout != null) {
            informationBar = viewerLayout.getVideoViewer()
                    .getInformationBar();
        }

        if (msgtype == PlayInfo.NetMsgConnectStart.getValue()
                || msgtype == PlayInfo.NetMsgPreviewOpenStream.getValue()
                || msgtype == PlayInfo.NetMsgPreviewOpenStreamSuccess.getValue()) {
            // 连接中不追加提示
        } else if (msgtype == PlayInfo.NetMsgOverMaxUser.getValue()) {
            res.append("当前链接用户过多，请稍后重试");
        }
        if (informationBar != null) {

            informationBar.setText(res.toString());
        }
    }

    /**
     * Replays the slot with the DvrID, channel and stream type it already holds, using its live
     * snapshot path.
     */
    private void refreshRelayModeVideo(int position) {
        PlayVideoData playVideoData = mPlayVideoDataList.get(position);

        if (position >= 0) {
            String snapShot = getLiveSnapshotPath(playVideoData.getDvrId(),
                    playVideoData.getChannel());
            playVideo(playVideoData.getDvrId(),
                    playVideoData.getDeviceName(), playVideoData.getChannel(),
                    position, playVideoData.getStreamType(), false, false,
                    snapShot);

        }

    }

    /**
     * Hides the refresh, pre-start and pair buttons on every slot. The adapter must hold an item
     * for every slot index.
     */
    private void showPlusBtn() {
        int count = mPlayVideoDataList.size();
        for (int i = 0; i < count; i++) {
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter
                    .getItem(i);
            VideoViewer viewer = layout.getVideoViewer();
            viewer.getmLiveRefreshBtn().setVisibility(View.GONE);
            viewer.getmLivePreStartImageBtn().setVisibility(View.GONE);
            viewer.getmLivePairBtn().setVisibility(View.GONE);
        }
    }

    /**
     * True if any slot on the current page is both in relay mode and relay-stopped. If the list is
     * shorter than the page end, no slot is checked and the result is false. Example: page index 4
     * with 4 views checks slots 4 to 7 and needs a size of at least 8.
     */
    private boolean checkCurrPageVideoViewIsRelayModeStop() {
        boolean result = false;
        int length = mPlayVideoDataList.size();
        int currPageLength = mCurrPageIndex + mLiveViewPager.getmShowViews();
        if (length > 0 && length >= currPageLength) {
            for (int i = mCurrPageIndex; i < currPageLength; i++) {
                PlayVideoData data = mPlayVideoDataList.get(i);
                if (data.isRelayModeStop() && data.isRelayMode()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * isReomove removes the slot's view and animation. Otherwise the slot is marked relay-stopped.
     * isUsedChange also resets the slot to empty, with -1 for channel, DvrID and stream type.
     */
    private void stopLivePlay(int position, boolean isUsedChange,
                              boolean isReomove) {
        PlayVideoData playVideoData = mPlayVideoDataList.get(position);
        if (playVideoData != null) {
            playVideoData.setPlaySuccessful(false);
        }

        if (isReomove) {
            removeLiveAnimAndView(position, 0, isReomove);
        } else {
            playVideoData.setRelayMode(false);
            playVideoData.setRelayModeStop(true);

        }
        if (playVideoData.isUsed() || playVideoData.isLoading()) {


            if (null != mScDevice) {
                int dvrID = playVideoData.getDvrId();
                int channel = playVideoData.getChannel();
                // Recording is ended before liveStop, while the stream is still open.
                if (playVideoData.isRecording()) {
                    changeRecordState(position, false);
                }
                mScDevice.liveStop(dvrID, channel);
                removeLiveAnimAndView(position, 0, isReomove);
                EyeHomeDevice eyeHomeDevice = mDevManager
                        .getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                // The UDID timer task is shared by every slot on the same UDID. It is removed only
                // when no other used slot among the first mTotalViews matches it, ignoring case.
                if (eyeHomeDevice.isUseDDNSid()) {// 如果udid存在，那么代表是udid,唯一标识就是UDID
                    String udid = eyeHomeDevice.getDdnsid();
                    int count = 0;
                    for (int i = 0; i < mTotalViews; i++) {
                        PlayVideoData tempVideoData = mPlayVideoDataList
                                .get(i);
                        if (!tempVideoData.isUsed() || i == position) {
                            continue;
                        }
                        EyeHomeDevice tempEyeHomeDevice = mDevManager
                                .getEyeHomeDeviceByDvrID(tempVideoData
                                        .getDvrId());
                        if (tempEyeHomeDevice.isUseDDNSid()) {
                            if (udid.equalsIgnoreCase(tempEyeHomeDevice.getDdnsid())) {
                                count++;
                            }
                        }
                    }
                    if (count == 0
                            && mTimerTaskManager.isTimerTaskExist(udid)) {
                        mTimerTaskManager.removeTimerTask(udid);
                    }
                }

                playVideoData.setUsed(false);
                playVideoData.setLoading(false);
                if (isUsedChange) {
                    playVideoData.setChannel(-1);
                    playVideoData.setDvrId(-1);
                    playVideoData.setPlayed(false);
                    playVideoData.setStreamType(-1);
                    playVideoData.setRelayMode(false);
                    playVideoData.setRelayModeStop(true);
                }
            }

        }
        // Repeats the reset so that a slot that was neither used nor loading is also emptied.
        if (isUsedChange) {
            playVideoData.setUsed(false);
            playVideoData.setChannel(-1);
            playVideoData.setDvrId(-1);
            playVideoData.setPlayed(false);
            playVideoData.setStreamType(-1);
            playVideoData.setRelayMode(false);
            playVideoData.setRelayModeStop(true);
        }

        // Called on every path, so the play count is refreshed even when nothing was stopped.
        setChannelPlayCount();
    }

    /**
     * With count > 0, redraws the stopped state of slots 0 to count-1, skipping slots with no
     * device name. Otherwise it redraws only the slot at index.
     */
    private void removeViewFromAllStop(int index, int count) {

        boolean isWirlessDev = false;
        boolean isChannelOffline = false;
        boolean isChannelSix = false;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                PlayVideoData data = mPlayVideoDataList.get(i);
                if (null == data.getDeviceName()) {
                    continue;
                }
                VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                        .getItem(i);
                EyeHomeDevice dev = mDevManager
                        .getEyeHomeDeviceByDvrID(data.getDvrId());
                isWirlessDev = AppUtil.checkIsWirelessDevice(dev);

                if (isWirlessDev) {
                    if (data.isChannelOffline()) {
                        isChannelOffline = checkIsChannelNoPaired(dev,
                                data.getChannel());
                        isChannelSix = false;
                    } else {
                        boolean checkNum = checkChannelStatusIsSix(dev, i,
                                data.getChannel());
                        isChannelSix = checkNum;
                        isChannelOffline = false;
                    }
                } else {// 普通设备的时候
                    // In the multi-slot path, a played non-wireless slot passes isChannelSix as
                    // true.
                    if (!data.isPlayed()) {
                        isChannelSix = false;
                        isChannelOffline = false;
                    } else {
                        isChannelSix = true;
                        isChannelOffline = false;
                    }
                }
                String snapShotPath = getLiveSnapshotPath(data.getDvrId(),
                        data.getChannel());
                viewerLayout.getVideoViewer().stopRefresh(data.getDvrId(),
                        data.getChannel(),
                        AppUtil.checkIsWirelessDevice(mDevManager
                                .getEyeHomeDeviceByDvrID(data.getDvrId())),
                        isChannelOffline, isChannelSix, snapShotPath);
                viewerLayout.hidePTZArrowTool();
            }

        } else {
            PlayVideoData data = mPlayVideoDataList.get(index);
            VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                    .getItem(index);
            EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(data
                    .getDvrId());
            isWirlessDev = AppUtil.checkIsWirelessDevice(dev);
            if (isWirlessDev) {
                if (data.isChannelOffline()) {
                    isChannelOffline = checkIsChannelNoPaired(dev,
                            data.getChannel());
                    isChannelSix = false;
                } else {
                    boolean checkSix = checkChannelStatusIsSix(dev, index,
                            data.getChannel());
                    isChannelSix = checkSix;
                    isChannelOffline = false;
                }
            } else {// 普通设备的时候
                // In the single-slot path, a non-wireless slot always passes false for both flags.
                isChannelSix = false;
                isChannelOffline = false;
            }

            String snapShotPath = getLiveSnapshotPath(data.getDvrId(),
                    data.getChannel());
            boolean checkSix = checkChannelStatusIsSix(dev, index,
                    data.getChannel());
            // When the six check holds, the offline flag is cleared, so the two states are never
            // shown together.
            isChannelOffline = checkSix == true ? false : isChannelOffline;
            // This stopRefresh call passes false as the third argument and the wireless flag as an
            // extra argument. The multi-slot path passes the wireless check third.
            viewerLayout.getVideoViewer().stopRefresh(data.getDvrId(),
                    data.getChannel(), false, isChannelOffline, isChannelSix,
                    isWirlessDev,
                    snapShotPath);
            viewerLayout.hidePTZArrowTool();
        }

    }

}
