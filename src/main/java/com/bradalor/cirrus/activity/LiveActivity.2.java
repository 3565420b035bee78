package com.bradalor.cirrus.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.google.android.gms.cast.framework.CastSession;
import com.google.gson.Gson;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.LiveSnapPopupWindow;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.layouteffect.LayoutEffectManager;
import com.bradalor.cirrus.media.AudioPlayer;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.MenuData;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.smarthome.MsgTypeBean;
import com.bradalor.cirrus.viewdata.smarthome.data;
import com.bradalor.cirrus.viewpage.PageIndicator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Live view screen: a paged grid of video windows with a tool bar for stop and resume, snapshot,
 * record, PTZ, ratio, stream, sound and dual talk. The listeners are assigned in the constructor
 * and read instance fields when they fire.
 */
public class LiveActivity extends AppBaseFragment {
    private static final String TAG;
    /**
     * Static, so the value is shared by every instance and survives recreation of the fragment.
     */
    public static boolean isShowPTZTool;
    private DevicesManager mDevManager;
    private ProcessHandler mLiveHandler;
    private final int FLING_MIN_DISTANCE = 20;
    private CastSession mCastSession;
    private LayoutEffectManager mLayoutEffectManager;
    private int ptzSpeed = 20;

    public LiveActivity() {
        onDragMultiViewListener = new VideoViewerLayoutGroup.OnDragMultiViewListener() {
            @Override
            public void itemPositionClick(int position) {
                // Save the previous page item and selection before mCurrPosition is replaced. The
                // block at 135 compares old and new to decide whether to stop talk and move the
                // mute state.
                OldPageItem = mLiveViewPager.getCurrentItem();
                mOldCurrPosition = mCurrPosition;
                // Turn the absolute window index into an offset within the current page. For
                // example, position 10 with mCurrPageIndex 8 gives 2.
                mSelPosInWindows = position - mCurrPageIndex;
                mLiveViewPager.getCurrentItem();
                mCurrPosition = position;
                if (!isShowPTZTool) {
                    setSelectedVideoViewsBGColor();
                }
                setChannelMsg(mCurrPosition);
                // With no windows there is nothing to index, so the rest of the method would throw
                // on get(mCurrPosition).
                if (mPlayVideoDataList.size() == 0) {
                    return;
                }
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                if (oldDeviceID != playVideoData.getDvrId()) {
                    AudioPlayer.isChangeAudioTrack = false;
                }
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                oldDeviceID = playVideoData.getDvrId();
                if (mHead != null && mHead.mRecordTypeBtn != null && device != null) {
                    // The record-type button is disabled only when the device has neither a sub
                    // stream nor channel-set support. Devices that support HTTP upgrade get the
                    // alarm channel-set icon and set isOpenVersionUpdate.
                    if (!AppUtil.checkHasSubStreamType(device, mScDevice) && !AppUtil.isSupportChannelSet(device)) {
                        mHead.mRecordTypeBtn.getIcon().setAlpha(0.3F);
                        mHead.mRecordTypeBtn.setEnabled(false);
                    } else {
                        mHead.mRecordTypeBtn.getIcon().setAlpha(1.0F);
                        mHead.mRecordTypeBtn.setEnabled(true);
                        if (mHead != null && device != null && device.isSupportHttpUpgrade()) {
                            isOpenVersionUpdate = true;
                            mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
                            // Tablets use a smaller enlargement of the icon, 1.2 against 1.5.
                            if (AppUtil.isTable(getContext())) {
                                mHead.mRecordTypeBtn.getIcon().setScaleX(1.2F);
                                mHead.mRecordTypeBtn.getIcon().setScaleY(1.2F);
                            } else {
                                mHead.mRecordTypeBtn.getIcon().setScaleX(1.5F);
                                mHead.mRecordTypeBtn.getIcon().setScaleY(1.5F);
                            }
                        } else {
                            isOpenVersionUpdate = false;
                            mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                            mHead.mRecordTypeBtn.getIcon().setScaleX(1.0F);
                            mHead.mRecordTypeBtn.getIcon().setScaleY(1.0F);
                        }
                    }
                    // This branch only ever disables the play-type button. It is re-enabled
                    // elsewhere.
                    if (!AppUtil.checkHasSubStreamType(device, mScDevice)) {
                        mLivePlayTypeBtn.setEnabled(false);
                    }
                }
                // New wireless devices also keep a per-channel audio switch. Their icon shows
                // sound on only when isOpenAudio is true and that channel's audio is on. For other
                // devices the icon follows isOpenAudio alone.
                if (AppUtil.checkWirelessIsNew(device)) {
                    if (mLivePlaySoundBtn != null) {
                        changeDeviceRXMode(device.getRxMode());
                        if (isOpenAudio) {
                            if (AppUtil.getDevAudioSatus(device, playVideoData.getChannel())) {
                                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                            } else {
                                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                            }
                        } else {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                        }
                    }
                } else if (isOpenAudio) {
                    mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                } else {
                    mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                }
                // Buttons are dimmed to 0.3 when the window's device is unknown, the channel is
                // offline, or the channel is -1.
                if (playVideoData != null && mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()) != null
                        && !playVideoData.isChannelOffline() && playVideoData.getChannel() != -1) {
                    if (mHead != null && mHead.mRecordTypeBtn != null) {
                        mHead.mRecordTypeBtn.setAlpha(1.0F);
                    }
                    mLivePlayTypeBtn.setAlpha(1.0F);
                } else {
                    if (mHead != null && mHead.mRecordTypeBtn != null) {
                        mHead.mRecordTypeBtn.setAlpha(0.3F);
                    }
                    mLivePlayTypeBtn.setAlpha(0.3F);
                }
                // The following runs only when the selection actually moved. It stops dual talk on
                // the old window and mutes it if it was playing. Then it unmutes the new window
                // when audio is open: liveMute gets 0 for open and -1 for muted.
                if (mOldCurrPosition != mCurrPosition) {
                    PlayVideoData oldVideoData = mPlayVideoDataList.get(mOldCurrPosition);
                    if (oldVideoData.isShowTalkBtn()) {
                        mDualTalkManager.stopDualtalk(oldVideoData.getDvrId(), oldVideoData.getChannel());
                    }
                    if (oldVideoData.isUsed() && oldVideoData.isPlayed()) {
                        if (isFullScreen && isShowPTZTool) {
                            ((VideoViewerLayout) mDragGridViewAdapter.getItem(mOldCurrPosition)).hidePTZArrowTool();
                        }
                        mScDevice.liveMute(oldVideoData.getDvrId(), oldVideoData.getChannel(), -1);
                    }
                    // Fetch the entry again for the new position, because the stream and PTZ
                    // updates below act on the newly selected window.
                    playVideoData = mPlayVideoDataList.get(mCurrPosition);
                    // The stream buttons are refreshed only while the single-window stream bar (2)
                    // or the all-window stream bar (4) is open.
                    if (isShowBarType == 2 || isShowBarType == 4) {
                        setStreamBtnStatus();
                        setBtnTextColorByStreamType(playVideoData.getStreamType());
                    }
                    if (playVideoData.isUsed()) {
                        if (isFullScreen && isShowPTZTool) {
                            ((VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition)).showPTZArrowTool();
                        }
                        mScDevice.liveMute(playVideoData.getDvrId(), playVideoData.getChannel(), isOpenAudio ? 0 : -1);
                    }
                    // The replay icon means the window was played before but is not in use now, so
                    // it is stopped.
                    if (!playVideoData.isUsed() && playVideoData.isPlayed()) {
                        mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
                    } else {
                        mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
                    }
                    if (checkCurrPageVideoViewIsPause()) {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                    } else {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
                    }
                }
                // The HD icon mapping depends on whether stream 2 is supported. With it, stream
                // type 1 shows hd_2; without it, stream type 0 shows hd_2. Every other case shows
                // hd_1. Windows that are not played show hd_3 and are dimmed.
                if (playVideoData != null && playVideoData.isPlayed()) {
                    if (isSupportStream(2)) {
                        if (playVideoData.getStreamType() == 1) {
                            mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                        } else {
                            mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                        }
                    } else if (playVideoData.getStreamType() == 0) {
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                    } else {
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                    }
                    mIndicator.setCurrentItem(mCurrPosition);
                    mLivePlayTypeBtn.setAlpha(1.0F);
                } else {
                    mLivePlayTypeBtn.setAlpha(0.3F);
                    mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
                }
            }

            @Override
            public void itemsCountChange(int count) {
                // The reported count becomes the selection index as it is.
                mCurrPosition = count;
            }
        };

        onLiveRefreshBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each refresh button must carry an Integer tag holding its window index; the cast
                // fails otherwise.
                int refreshIndex = (Integer) v.getTag();
                int refreshBtnPos = getRefreshBtnPos(refreshIndex);
                refreshRelayModeVideo(refreshBtnPos);
            }
        };

        onLiveRefreshBtnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Select the window on ACTION_DOWN so the refresh click acts on it. Returning
                // false keeps the touch unconsumed, so the click listener still fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int refreshIndex = (Integer) v.getTag();
                    int refreshBtnPos = getRefreshBtnPos(refreshIndex);
                    onDragMultiViewListener.itemPositionClick(refreshBtnPos);
                }

                return false;
            }
        };

        //灯光控制
        lightClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeLightAndAlarmState(0);
            }
        };

        //音视频报警
        alarmClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are ignored while dual talk is active.
                if (mDualTalkManager.isDuakTalking())
                    return;

                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                // Outside audio-alarm mode the tap shows a dialog. Only in audio-alarm mode does
                // it switch state 1.
                if (!playVideoData.isAudioAlarmModel()) {
                    showDialog();
                } else {
                    changeLightAndAlarmState(1);
                }
            }
        };

        previewCtrlDataMap = new HashMap<>();

        onDoubleClickListener = new VideoViewerLayoutGroup.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Store whether the pager was scaled to full before the buttons are hidden. Light
                // and alarm buttons are hidden on every window, but only when windows exist and no
                // talk is running.
                isScreenDoubleClick = mLiveViewPager.isScaledToFull;
                Log.e(TAG, "onDoubleClick: ======isScaledToFull=" + mLiveViewPager.isScaledToFull);
                if (mPlayVideoDataList.size() > 0 && !mDualTalkManager.isDuakTalking()) {
                    for (int i = 0; i < mPlayVideoDataList.size(); i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
                        videoLayoutItemView.getVideoViewer().getLightBtn().setVisibility(View.GONE);
                        videoLayoutItemView.getVideoViewer().getAlarmBtn().setVisibility(View.GONE);
                    }
                }
            }
        };

        //云台巡航开关
        ptzCruiseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                if (playVideoData == null) {
                    return;
                }
                // The off button sends 1 and the on button sends 0, so each tap requests the
                // opposite of the state shown.
                switch (v.getId()) {
                    case R.id.ptz_cruise_off:
                        mScDevice.setPTZControlCruise(playVideoData.getDvrId(), mCurrPosition, 1);
                        break;
                    case R.id.ptz_cruise_on:
                        mScDevice.setPTZControlCruise(playVideoData.getDvrId(), mCurrPosition, 0);
                        break;
                    default:
                        break;
                }
            }
        };

        mUrl = "";

        castClickListener = new DragGridViewAdapter.CastClickListener() {
            @Override
            public void onClick(int position) {
                // Out-of-range positions are ignored rather than indexed.
                if (mPlayVideoDataList.size() > 0 && position < mPlayVideoDataList.size()) {
                    int channel = mPlayVideoDataList.get(position).getChannel();
                    int deviceID = mPlayVideoDataList.get(position).getDvrId();
                    if (mCastSession != null) {
                        // Cast and fling use 1-based channel numbers: channel 0 is sent as 1. Cast
                        // is skipped when there is no session.
                        loadRemoteMedia(channel + 1, deviceID);
                    }
                }
            }
        };

        flingClickListener = new DragGridViewAdapter.FlingClickListener() {
            @Override
            public void onClick(int position) {
                if (mPlayVideoDataList.size() > 0 && position < mPlayVideoDataList.size()) {
                    int channel = mPlayVideoDataList.get(position).getChannel();
                    int deviceID = mPlayVideoDataList.get(position).getDvrId();
                    buildMediaInfoFling(channel + 1, deviceID);
                }
            }
        };
    }

    private ButtonIcon mLivePlayStopBtn;
    private ButtonIcon mLivePlayStopAllBtn;
    private ButtonIcon mLiveSnapshotBtn;
    private ButtonIcon mLivePlayRecordBtn;
    private ButtonIcon mLivePlayCloudBtn;
    private ButtonIcon mLivePlayScreenBtn;
    private ButtonIcon mLivePlayTypeBtn;
    private ButtonIcon mLivePlayAllTypeBtn;
    ButtonIcon mLivePlaySoundBtn;
    private PageIndicator mIndicator;
    private DualTalkManager mDualTalkManager;
    private DragGridViewAdapter mDragGridViewAdapter;


    private ButtonBGTextFlat mCaptureAllBtn;
    private ButtonBGTextFlat mStartRecordAllBtn;
    private ButtonBGTextFlat mStopRecordAllBtn;

    private ButtonBGTextFlat mStretchBtn;
    private ButtonBGTextFlat mOriginBtn;
    private ButtonBGTextFlat mFourThreeBtn;
    private ButtonBGTextFlat mSixteenNineBtn;
    private ButtonBGTextFlat mClearBtn;
    private ButtonBGTextFlat mBalancedBtn;
    private ButtonBGTextFlat mFluentBtn;
    private ButtonBGTextFlat mCustomBtn;

    private LinearLayout mLiveToolBar;

    private int oldPage = 0;
    private int oldShowViews = 4;
    private int mSelPosInWindows = 0;//窗口内点击的位置
    /**
     * A page holds at most 48 windows. The ratio loops at 1090 to 1130 use the same literal 48.
     */
    private int mPages = 20;
    private int mTotalViews = 48;
    private int mOldCurrPosition = 0;//之前点击窗口的位置
    private int mCurrPosition = 0; //当前点击窗口位置
    private int mCurrPageIndex = 0;

    /**
     * Bar type: -1 means no bar, 0 the snapshot bar, 1 the record bar, 3 the ratio bar, and 4 the
     * all-window stream bar. Type 2 is also checked when the stream buttons are used.
     */
    private int isShowBarType = -1;
    private LinearLayout mSnapshotRecordLayout;


    private int mViewPageWidthPort = 0;
    private int mViewPageHeightPort = 0;
    private int mViewPageWidthLand = 0;
    private int mViewPageHeightLand = 0;
    private int mLand = 0;
    private int mStreamType = -1;
    /**
     * A single worker runs submitted tasks one at a time, in submission order.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private boolean isOnLive = true;
    private boolean isLiveToStop = true;
    private boolean isRegister = false;
    private boolean isPTZToolInit = false;
    private boolean isPTZDialogInit = false;
    private PTZCloudListener ptzCloudListener;
    private boolean isPush = false;
    private boolean isFullScreen = false;
    boolean isOpenAudio = false;
    private boolean isOnPauseBackground = false;
    private int isGoingToBePlayOrStopNum = 0;

    private LinearLayout mToolBarLayout;
    private LinearLayout mCloudLayout;
    private LinearLayout mTalkLayout;

    private Timer mRelayStopTimer = new Timer();
    private VideoViewerLayoutGroup mLiveViewPager;
    private LinearLayout mLiveScreenLayout;
    private ArrayList<PlayVideoData> mPlayVideoDataList = new ArrayList<>();
    private SCDevice mScDevice;
    private boolean isSecond = false;
    private int oldPlayMode = 4;
    private int allWindowCount = 48;
    private boolean isFromStopAllVideo = false;
    private int oldchannel = -1;
    private int oldstatus = -1;
    private boolean isClickPrePlayBtn = false;
    private LinearLayout DevOrChanLayou, HalfOrFullLayout;
    protected ProgressDialog waitDialog;
    private boolean isFromActivityResult = false;
    private boolean isFromOnResum = false;
    private boolean isFirstSnap = false;
    private boolean isFirstRecord = false;
    private LiveSnapPopupWindow PopupMenu;
    private boolean longClicked = false;
    private boolean isFirstClick = true;
    private boolean isScreenDoubleClick;
    private int[] array = new int[8];
    private ViewPager mToolBarViewPager;
    // 保存关闭视频时的截图路径
    private Map<String, String> liveSnapshotMap = new ArrayMap<String, String>();
    private int mErrorCount = -1;
    private boolean isExitGoogleCast = false;
    View.OnClickListener onLivePairBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pairIndex = (Integer) v.getTag();

            int operationPairPos = getOperationPairPos(pairIndex);
            PlayVideoData playVideoData = mPlayVideoDataList.get(operationPairPos);
            if (playVideoData != null) {
                Intent intent = new Intent(getActivity(), PairActivity.class);
                Bundle bundle = new Bundle();
                // The bundle carries the same request code, 6, that startActivityForResult uses.
                bundle.putInt("requestCode", 6);
                bundle.putInt("devid", playVideoData.getDvrId());
                bundle.putInt("channel", playVideoData.getChannel());
                bundle.putInt("position", mCurrPosition);
                intent.putExtras(bundle);
                startActivityForResult(intent, 6);
            }
        }
    };
    //播放图标的点击事件
    View.OnClickListener onLivePrePlayImageBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int pos = (Integer) v.getTag();
            int operationPrePlayPos = getOperationPrePlayPos(pos);

            // Mark the tap as a pre-play click and start the loading animation before the entry is
            // looked up.
            isClickPrePlayBtn = true;
            startLiveAnim(operationPrePlayPos, 0);


            PlayVideoData playVideoData = mPlayVideoDataList.get(operationPrePlayPos);
            if (playVideoData == null) {
                return;
            }
            int deviceID = playVideoData.getDvrId();
            int channelNo = playVideoData.getChannel();
            //判断是否是wifi摄像头
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(deviceID);

            if (playVideoData != null) {
                // Wireless devices play only when the channel is online, the channel status check
                // passes and the position is not negative. Such a channel first hides its snapshot
                // overlay. Other devices play at once, with no snapshot path.
                if (AppUtil.checkIsWirelessDevice(device)) {
                    if (mDevManager.checkChannleIsOnline(deviceID, channelNo)
                            && mDevManager.checkChannelStatusIsSix(deviceID, operationPrePlayPos, channelNo)
                            && operationPrePlayPos >= 0) {
                        ((VideoViewerLayout) mDragGridViewAdapter.getItem(operationPrePlayPos)).getVideoViewer().getSnapshotImageView().setVisibility(View.GONE);
                        String snapPath = getLiveSnapshotPath(deviceID, channelNo);
                        // A stream type of -1 means none is set yet, so the device's default
                        // supported stream is stored before playing.
                        if (playVideoData.getStreamType() == -1) {
                            playVideoData.setStreamType(getDefaultSupportStream(device, channelNo));
                        }
                        playVideoAfterStopPreVideo(operationPrePlayPos, deviceID, playVideoData.getDeviceName(),
                                channelNo, true, true, playVideoData.getStreamType(), false, false, snapPath);
                    }
                } else {
                    playVideo(deviceID, playVideoData.getDeviceName(), channelNo, operationPrePlayPos, playVideoData.getStreamType(), false, false, null);
                }
            }
        }
    };

    private List<ButtonIcon> toolLayoutsList = new ArrayList<>();
    private ArrayList<View> viewList = new ArrayList<>();

    View.OnClickListener toolBarBtnonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mLayoutEffectManager.delayTimeAndHideIcon(v);
            mLiveViewPager.setFromSnapshot(false);
            // Any tool button other than talk, sound and the two arrow buttons ends a running talk
            // first.
            if (!(v.getId() == R.id.livedualtalk
                    || v.getId() == R.id.liveplaysound
                    || v.getId() == R.id.device_arrow_left_btn
                    || v.getId() == R.id.device_arrow_right_btn))
                stopTalk();
            if (v.getId() == R.id.liveplaystop) { //实况停止/恢复按钮
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);

                if (playVideoData.isUsed()) //正在播放
                {
                    getPlayorStopVideoNum(true, true);
                    stopLivePlay(mCurrPosition, false);
                    playVideoData.setStop(true);
                    mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
                } else if (playVideoData.isPlayed())//停止
                {
                    // Resume only when the selection is not before the start of the current page.
                    // For example, selection 3 on a page starting at 4 gives -1 and nothing plays.
                    int currPosition = mCurrPosition - mCurrPageIndex;
                    if (currPosition >= 0) {
                        getPlayorStopVideoNum(true, false);
                        String snapPath = getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());
                        playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(), mCurrPosition, playVideoData.getStreamType(), false, false, snapPath);
                        mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
                    }
                }

                if (checkCurrPageVideoViewIsPause()) { //第二张图
                    mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
                } else {
                    mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                }
            }//实况全部停止/恢复
            else if (v.getId() == R.id.liveplaystopall) {
                // While the page is stopped by relay mode, the stop-all button does nothing.
                boolean isRelayModeStop = checkCurrPageVideoViewIsRelayModeStop();
                if (isRelayModeStop) {
                    return;
                }
                boolean isCurrentViewPauseing = checkCurrPageVideoViewIsPause();
                if (isCurrentViewPauseing) { //全部停止
                    isFromStopAllVideo = true;

                    stopAllLivePlayNew(false);

                    // Every entry is marked stopped, including windows that are off the current
                    // page.
                    int count = mPlayVideoDataList.size();
                    for (int i = 0; i < count; i++) {
                        PlayVideoData playVideoData = mPlayVideoDataList.get(i);

                        playVideoData.setStop(true);
                    }

                    if (checkAllVideoViewIsPlayed()) {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                    } else {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
                        showOperationBtnInWindow();
                    }

                } else { //全部恢复
                    isFromStopAllVideo = false;

                    int count = mPlayVideoDataList.size();
                    // The play-or-stop count is updated before the resume calls are made.
                    getPlayorStopVideoNum(false, false);
                    for (int i = 0; i < count; i++) {
                        PlayVideoData playVideoData = mPlayVideoDataList.get(i);
                        String snapPath = getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());

                        // Wireless entries resume when their channel is online and stopped. Wired
                        // entries resume only when they were played before and then stopped.
                        if (AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()))) { //表示wifi设备
                            if (!playVideoData.isChannelOffline() && playVideoData.isStop()) {
                                playVideoData.setStop(false);
                                if (i >= 0)
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(), i, playVideoData.getStreamType(), false, false, snapPath);
                            }
                        } else {
                            if (playVideoData.isPlayed() && playVideoData.isStop()) {
                                playVideoData.setStop(false);
                                if (i >= 0)
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(), i, playVideoData.getStreamType(), false, false, snapPath);
                            }
                        }


                    }

                    mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                    showOperationBtnInWindow();
                }

                /**
                 * 切换 停止单个 按钮的图标
                 */
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                // Once stop-all or resume-all changes the states, the single-stop icon is reset
                // for the selected window.
                if (playVideoData.isPlayed() && playVideoData.isStop()) {
                    //暂停时用 第二张图
                    mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
                } else {
                    //其它时候用 第一张图
                    mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
                }
            }//实况显示快照
            else if (v.getId() == R.id.liveplaysnapshot) {
                if (isShowBarType == 0) {
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    isShowBarType = -1;
                    mLiveViewPager.setFromSnapshot(false);
                } else {
                    // First-use hint: the flag defaults to true, and the popup shows only while it
                    // is true. The flag is then written false whether or not the popup was shown.
                    SharedPreferences preferences = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE);
                    isFirstSnap = preferences.getBoolean("isFirstSnap", true);
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot_on);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                        mToolBarLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mTalkLayout.setVisibility(View.GONE);
                    mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                    mCaptureAllBtn.setVisibility(View.VISIBLE);

                    // With a single view the label reads Capture; otherwise it reads Capture All.
                    // The record labels at 670 follow the same rule.
                    if (mLiveViewPager.getmShowViews() == 1) {
                        mCaptureAllBtn.getTextView().setText("Capture");
                    } else {
                        mCaptureAllBtn.getTextView().setText("Capture All");
                    }

                    mStartRecordAllBtn.setVisibility(View.GONE);
                    mStopRecordAllBtn.setVisibility(View.GONE);

                    if (mClearBtn != null) {
                        mClearBtn.setVisibility(View.GONE);
                    }
                    if (mBalancedBtn != null) {
                        mBalancedBtn.setVisibility(View.GONE);
                    }
                    if (mFluentBtn != null) {
                        mFluentBtn.setVisibility(View.GONE);
                    }
                    if (mCustomBtn != null) {
                        mCustomBtn.setVisibility(View.GONE);
                    }
                    if (mStretchBtn != null) {
                        mStretchBtn.setVisibility(View.GONE);
                    }
                    if (mOriginBtn != null) {
                        mOriginBtn.setVisibility(View.GONE);
                    }
                    if (mFourThreeBtn != null) {
                        mFourThreeBtn.setVisibility(View.GONE);
                    }
                    if (mSixteenNineBtn != null) {
                        mSixteenNineBtn.setVisibility(View.GONE);
                    }

                    isShowBarType = 0;
                    mLiveViewPager.setFromSnapshot(true);
                    if (isFirstSnap) {
                        PopupMenu = new LiveSnapPopupWindow(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mLiveHandler, R.string.firstsnapshot);
                        PopupMenu.showPopupWindow(v);
                        if (mLiveHandler != null) {
                            Message message = mLiveHandler.obtainMessage();
                            // Message 1147 is posted 5000 ms after the hint popup opens.
                            message.what = 1147;
                            mLiveHandler.sendMessageDelayed(message, 5000);
                        }
                    }
                    //关闭开关
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isFirstSnap", false);
                    // commit writes the flag synchronously, so it is stored before the handler
                    // returns.
                    editor.commit();
                }

                isShowPTZTool = false;
                refreshCloudStatus();
                showOperationBtnInWindow();
            } //实况显示录像
            else if (v.getId() == R.id.liveplaysrecord) {
                if (isShowBarType == 1) {
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    isShowBarType = -1;
                    mLiveViewPager.setFromSnapshot(false);
                } else {
                    SharedPreferences preferences = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE);
                    isFirstRecord = preferences.getBoolean("isFirstRecord", true);
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record_on);
                        mCloudLayout.setVisibility(View.GONE);
                        mToolBarLayout.setVisibility(View.GONE);
                    }
                    mTalkLayout.setVisibility(View.GONE);
                    mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                    mCaptureAllBtn.setVisibility(View.GONE);
                    mStartRecordAllBtn.setVisibility(View.VISIBLE);
                    mStopRecordAllBtn.setVisibility(View.VISIBLE);

                    if (mLiveViewPager.getmShowViews() == 1) {
                        mStartRecordAllBtn.getTextView().setText("Record");
                        mStopRecordAllBtn.getTextView().setText("Stop");
                    } else {
                        mStartRecordAllBtn.getTextView().setText("Record All");
                        mStopRecordAllBtn.getTextView().setText("Stop All");
                    }

                    if (mClearBtn != null) {
                        mClearBtn.setVisibility(View.GONE);
                    }
                    if (mBalancedBtn != null) {
                        mBalancedBtn.setVisibility(View.GONE);
                    }
                    if (mFluentBtn != null) {
                        mFluentBtn.setVisibility(View.GONE);
                    }
                    if (mCustomBtn != null) {
                        mCustomBtn.setVisibility(View.GONE);
                    }
                    if (mStretchBtn != null) {
                        mStretchBtn.setVisibility(View.GONE);
                    }
                    if (mOriginBtn != null) {
                        mOriginBtn.setVisibility(View.GONE);
                    }
                    if (mFourThreeBtn != null) {
                        mFourThreeBtn.setVisibility(View.GONE);
                    }
                    if (mSixteenNineBtn != null) {
                        mSixteenNineBtn.setVisibility(View.GONE);
                    }

                    isShowBarType = 1;
                    mLiveViewPager.setFromSnapshot(true);
                    if (isFirstRecord) {
                        PopupMenu = new LiveSnapPopupWindow(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mLiveHandler, R.string.firstrecord);
                        PopupMenu.showPopupWindow(v);
                        if (mLiveHandler != null) {
                            Message message = mLiveHandler.obtainMessage();
                            message.what = 1147;
                            mLiveHandler.sendMessageDelayed(message, 5000);
                        }
                    }
                    //关闭开关
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isFirstRecord", false);
                    editor.commit();
                }

                isShowPTZTool = false;
                refreshCloudStatus();

                showOperationBtnInWindow();
            } //列表选择按钮
            else if (v.getId() == R.id.liveplaylist) {
                getAllChannel();
                isShowBarType = -1;
                mSnapshotRecordLayout.setVisibility(View.GONE);
            }

           /*
           云台操作ptz
           */
            else if (v.getId() == R.id.liveplaycloud || v.getId() == R.id.goback_liveplaycloud) {
                //wifi设备不支持云台操作
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                // PTZ is offered only for non-wireless devices whose window is playing. Otherwise
                // the tap does nothing.
                if (!AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()))
                        && playVideoData.isUsed()) {
                    if (isShowPTZTool) {
                        mSnapshotRecordLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                        if (isOrientationPort()) {
                            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                            mToolBarLayout.setVisibility(View.VISIBLE);
                        } else {
                            mLiveToolBar.setVisibility(View.VISIBLE);
                        }
                        mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz);
                    } else {
                        // The PTZ view is shown only in single-window mode, but the cloud bar
                        // opens in any layout.
                        if (mLiveViewPager.getmShowViews() == 1) {
                            showPTZ();
                        }

                        mSnapshotRecordLayout.setVisibility(View.GONE);
                        if (isOrientationPort()) {
                            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                            mToolBarLayout.setVisibility(View.GONE);
                        } else {
                            mLiveToolBar.setVisibility(View.GONE);
                        }
                        mTalkLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.VISIBLE);
                        mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz_on);
                    }
                    isShowBarType = -1;
                    // The PTZ listener is created once and then reused.
                    if (!isPTZToolInit) {
                        isPTZToolInit = true;
                        ptzCloudListener = new PTZCloudListener();
                    }
                    // Toggle after the layout change, because the branch above tests the old
                    // value.
                    isShowPTZTool = !isShowPTZTool;
                    initCloudButton();
                    refreshCloudStatus();

                    showOperationBtnInWindow();
                }
            }

           /*
             视频比例 ratio
           */
            else if (v.getId() == R.id.videosizebtn) {
                if (isShowBarType == 3) {
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    mLiveScreenLayout.setVisibility(View.GONE);
                    mLivePlayScreenBtn.getIcon().setImageResource(R.drawable.live_video_scale);
                    isShowBarType = -1;
                } else {
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mTalkLayout.setVisibility(View.GONE);
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    mLiveScreenLayout.setVisibility(View.VISIBLE);
                    mCaptureAllBtn.setVisibility(View.GONE);
                    mStartRecordAllBtn.setVisibility(View.GONE);
                    mStopRecordAllBtn.setVisibility(View.GONE);
                    mClearBtn.setVisibility(View.GONE);
                    mBalancedBtn.setVisibility(View.GONE);
                    mFluentBtn.setVisibility(View.GONE);
                    mCustomBtn.setVisibility(View.GONE);

                    mStretchBtn.setVisibility(View.VISIBLE);
                    mOriginBtn.setVisibility(View.VISIBLE);
                    mFourThreeBtn.setVisibility(View.VISIBLE);
                    mSixteenNineBtn.setVisibility(View.VISIBLE);

                    mLivePlayScreenBtn.getIcon().setImageResource(R.drawable.live_video_scale_on);
                    // Opening the ratio bar resets the play-type icon to hd_3.
                    mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
                    isShowBarType = 3;
                }

                showOperationBtnInWindow();
            } //码流切换
            else if (v.getId() == R.id.playtype) {
                isShowBarType = -1;//点击后，置为-1，便于取消调出码流切换快捷button操作
                setDualTalkBtnImage(0, 0);
                switchStream();
            }

           /*
           所有视频窗口码流切换
           */
            else if (v.getId() == R.id.playalltype) {
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);

                // The all-window stream bar opens only while the selected window is playing.
                if (!playVideoData.isUsed()) return;

                if (isShowBarType == 4) {
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }

                    mLivePlayAllTypeBtn.getIcon().setImageResource(R.drawable.live_stream_all_turn);
                    isShowBarType = -1;
                } else {
                    mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                    if (isOrientationPort()) {
                        mCloudLayout.setVisibility(View.GONE);
                        mToolBarLayout.setVisibility(View.GONE);
                    }
                    mCaptureAllBtn.setVisibility(View.GONE);
                    mStartRecordAllBtn.setVisibility(View.GONE);
                    mStopRecordAllBtn.setVisibility(View.GONE);
                    mClearBtn.setVisibility(View.GONE);
                    mBalancedBtn.setVisibility(View.GONE);
                    mFluentBtn.setVisibility(View.GONE);

                    mClearBtn.setVisibility(View.VISIBLE);
                    mBalancedBtn.setVisibility(View.VISIBLE);
                    mStretchBtn.setVisibility(View.GONE);
                    mOriginBtn.setVisibility(View.GONE);
                    mFourThreeBtn.setVisibility(View.GONE);
                    mSixteenNineBtn.setVisibility(View.GONE);

                    mClearBtn.getTextView().setTextColor(getResources().getColor(R.color.sel_channel_text_color));
                    mBalancedBtn.getTextView().setTextColor(getResources().getColor(R.color.sel_channel_text_color));

                    mLivePlayAllTypeBtn.getIcon().setImageResource(R.drawable.live_stream_all_turn_on);
                    mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.live_stream_turn);
                    mLivePlayScreenBtn.getIcon().setImageResource(R.drawable.live_video_scale);
                    isShowBarType = 4;

                    mFluentBtn.setVisibility(View.VISIBLE);
                    mFluentBtn.getTextView().setTextColor(getResources().getColor(R.color.sel_channel_text_color));

                    setBtnTextColorByStreamType(playVideoData.getStreamType());
                }

                isShowPTZTool = false;
                refreshCloudStatus();

                showOperationBtnInWindow();
                setStreamBtnStatus();
            } else if (v.getId() == R.id.favorite) {
                progressActionFavorite();
            } else if (v.getId() == R.id.device_arrow_left_btn) {
                mToolBarViewPager.setCurrentItem(0);
            } else if (v.getId() == R.id.device_arrow_right_btn) {
                mToolBarViewPager.setCurrentItem(1);
                isShowBarType = -1;
                setDualTalkBtnImage(0, 0);
            } else if (v.getId() == R.id.liveplaysound) { //声音
                if (mDualTalkManager.isDuakTalking())
                    return;

                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                if (device == null) return;
                // 新无线设备通道静音时，只打开通道设置
                boolean isChangeAudio = false;
                if (AppUtil.checkWirelessIsNew(device)) {
                    if (!AppUtil.getDevAudioSatus(device, playVideoData.getChannel())) {
                        isChangeAudio = true;
                    }
                }
                if (isOpenAudio) {
                    if (!isChangeAudio) {
                        mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                        isOpenAudio = false;
                    }
                } else {
                    if (!isChangeAudio) {
                        mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                    }
                    isOpenAudio = true;
                }
                // The mute state is sent to the device only when the window is playing. Otherwise
                // only the flag and the icon change.
                if (playVideoData != null && playVideoData.isUsed()) {
                    if (!isOpenAudio) {
                        mScDevice.liveMute(playVideoData.getDvrId(), playVideoData.getChannel(), -1);
                    } else {
                        mScDevice.liveMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
                    }
                }
                if (isChangeAudio) {
                    initLiveChannelSetActivityData();
                }
                isShowBarType = -1;
                setDualTalkBtnImage(0, isOpenAudio ? 1 : 0);
            } else if (v.getId() == R.id.livedualtalk) {//双向语音，不同的是，把显示在下面的语音icon写成unable状态

                if (mLiveHandler != null) {
                    mLiveHandler.sendMessage(mLiveHandler.obtainMessage(614));
                }

                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                int deviceID = playVideoData.getDvrId();
                int channelNo = playVideoData.getChannel();
                EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                boolean isSupportCTTalk = AppUtil.isUseG726AudioUnicode(dev);
                // On the G726 path the device's passthrough talk has to be started before any PCM
                // is sent. The start request is a JSON message built from MsgTypeBean, and any
                // result other than 1 aborts the tap. A successful start arms a 30 second limit
                // timer. Every other path cancels that timer.
                if (isSupportCTTalk && !mDualTalkManager.isDuakTalking()) {//CT 方案时，需要先调用设备的开始对讲，才能向设备发送PcmData

                    MsgTypeBean bean = new MsgTypeBean();
                    data data = new data();
                    data.channel = channelNo;
                    data.CtrlMisc = "Start";
                    bean.msgType = "BradalorPassthroughTalk";
                    bean.data = data;
                    Gson mGson = new Gson();
                    String json = mGson.toJson(bean);
                    int resultData = mScDevice.queryParamJsonM(deviceID, json);
                    // Message 615 follows the 614 sent at 931 whether or not the start request
                    // succeeded. It goes out before the result check at 953.
                    if (mLiveHandler != null) {
                        mLiveHandler.sendMessage(mLiveHandler.obtainMessage(615));
                    }
                    if (resultData != 1) return;
                    startTimeClock(deviceID, channelNo, 30);//最大传输时长30s开启定时器
                } else {
                    cancelTimeClock();
                }
                // The device is checked here, after the passthrough start request has already been
                // sent.
                if (dev == null) {
                    return;
                }
                if (playVideoData.isAudioAlarmModel()) {
                    return;
                }
                // When a new wireless channel is muted, talk cannot start. The channel settings
                // open instead.
                if (AppUtil.checkWirelessIsNew(dev)) {
                    if (!AppUtil.getDevAudioSatus(dev, channelNo)) {//在静音状态，请打开静音，否则无法双向语音
                        initLiveChannelSetActivityData();
                        return;
                    }
                }
                isShowBarType = -1;

                if (dev.getLoginRsp() != null) {
                    dev.getLoginRsp().getDualtalkShowTag();
                    boolean isSupportHalfTalk = AppUtil.isSupportHalfTalk(dev, channelNo);
                    AppUtil.isSupportAllTalk(dev, channelNo);
                    // Without half-duplex support, message 164 is shown, 615 follows, and talk
                    // does not start.
                    if (!isSupportHalfTalk) {
                        if (mLiveHandler != null) {
                            Message message = mLiveHandler.obtainMessage();
                            message.what = 164;
                            mLiveHandler.sendMessage(message);
                            mLiveHandler.sendMessage(mLiveHandler.obtainMessage(615));
                        }
                        return;
                    }

                    if (playVideoData != null && playVideoData.isUsed()) {
                        // Remember the talking device and channel so later stop calls can find
                        // them.
                        mDualTalkManager.doDualtalk(deviceID, 1, channelNo, false, false, isSupportCTTalk);
                        isPlayDualTalkChannelID = channelNo;
                        isPlayDualTalkDeviceID = deviceID;
                        Log.e("isDuakTalking", "4444 = " + mDualTalkManager.isDuakTalking());
                        // While talk is active the sound button shows as unavailable. Otherwise it
                        // reverts to the isOpenAudio icon.
                        if (mDualTalkManager.isDuakTalking()) {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_unable);
                        } else if (isOpenAudio) {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                        } else {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                        }
                    }
                }
            }
        }
    };
    private final Object mStatusLock = new Object();
    private Status mStatus = new Status();

    /**
     * -1 means no dual talk has been started.
     */
    private int isPlayDualTalkChannelID = -1;
    private int isPlayDualTalkDeviceID = -1;

    View.OnClickListener snapshotRecordOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()); //根据DVRID获取设备
            if (device == null) {
                return;
            }
            if (device.getLoginRsp() != null) {
                device.getLoginRsp().getDualtalkShowTag();
            }
            // Both talk support flags are computed up front, before the switch, for every button.
            boolean isSupportHalfTalk = AppUtil.isSupportHalfTalk(device, playVideoData.getChannel());
            boolean isSupportAllTalk = AppUtil.isSupportAllTalk(device, playVideoData.getChannel());
            switch (v.getId()) {
                case R.id.channelbtn:
                    DevOrChanLayou.setVisibility(View.GONE);
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    mTalkLayout.setVisibility(View.GONE);
                    HalfOrFullLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.live_clear_btn: //clear  切换到清晰码流
                    if (!isSupportStream(0)) {
                        showToast(R.string.ids_stream_not_support);
                        return;
                    }

                    setBtnTextColorByStreamType(0);

                    // With bar type 2 the stream change passes false; from any other bar it passes
                    // true.
                    if (isShowBarType == 2) {
                        resetPlayTypeInVideo(0, false);
                    } else {
                        resetPlayTypeInVideo(0, true);
                    }
                    break;
                case R.id.live_balanced_btn: //balanced  切换到均衡码流
                    if (!isSupportStream(1)) {
                        showToast(R.string.ids_stream_not_support);
                        return;
                    }

                    setBtnTextColorByStreamType(1);

                    if (isShowBarType == 2) {
                        resetPlayTypeInVideo(1, false);
                    } else {
                        resetPlayTypeInVideo(1, true);
                    }
                    break;
                case R.id.live_fluent_btn: //fluent  切换到流畅码流
                    if (!isSupportStream(2)) {
                        showToast(R.string.ids_stream_not_support);
                        return;
                    }

                    setBtnTextColorByStreamType(2);

                    if (isShowBarType == 2) {
                        resetPlayTypeInVideo(2, false);
                    } else {
                        resetPlayTypeInVideo(2, true);
                    }
                    break;
                case R.id.live_custom_btn: //custom    自定义码流
                    initCustomStreamLayout(mCustomBtn);
                    break;

                case R.id.live_capture_all_btn: //capture all   保存截图
                    // -1 asks for a capture of all windows.
                    saveSnapshot(-1);
                    break;
                case R.id.live_start_record_all_btn: //start record all
                    startALLRecordState();
                    break;
                case R.id.live_stop_record_all_btn: //stop record all
                    stopALLRecordState();
                    break;

                case R.id.video_stretch: //stretch
                    // Renderer type 0 stretches, 1 keeps the original, 2 forces 4:3 and 3 forces
                    // 16:9. The type is applied to all 48 adapter items, so the adapter must hold
                    // at least 48.
                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);

                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(0);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    break;
                case R.id.video_origin: //origin

                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);

                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(1);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    break;
                case R.id.video_four_three: //四比三

                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);

                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(2);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    break;
                case R.id.video_sixteen_nine: //十六比九
                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(3);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    break;

                case R.id.devbtn:
                    if (playVideoData != null && playVideoData.isUsed()) {
                        // devbtn uses mode 0. fullbtn uses mode 1 with true and halfbtn mode 1
                        // with false. Each shows the wait dialog only after the talk request is
                        // made.
                        mDualTalkManager.doDualtalk(playVideoData.getDvrId(), 0, playVideoData.getChannel(), false, AppUtil.isIPC(device), AppUtil.isUseG726AudioUnicode(device));
                        waitDialog.show();
                    }
                    break;

                case R.id.fullbtn:
                    if (playVideoData != null && playVideoData.isUsed()) {
                        if (!isSupportAllTalk) {//显示禁止双向语音提示
                            if (mLiveHandler != null) {
                                Message message = mLiveHandler.obtainMessage();
                                message.what = 164;
                                mLiveHandler.sendMessage(message);
                            }
                            return;
                        }
                        mDualTalkManager.doDualtalk(playVideoData.getDvrId(), 1, playVideoData.getChannel(), true, AppUtil.isIPC(device), AppUtil.isUseG726AudioUnicode(device));
                        waitDialog.show();
                    }
                    break;

                case R.id.halfbtn:
                    if (playVideoData != null && playVideoData.isUsed()) {

                        if (!isSupportHalfTalk) {//显示禁止双向语音提示
                            if (mLiveHandler != null) {
                                Message message = mLiveHandler.obtainMessage();
                                message.what = 164;
                                mLiveHandler.sendMessage(message);
                            }
                            return;
                        }
                        mDualTalkManager.doDualtalk(playVideoData.getDvrId(), 1, playVideoData.getChannel(), false, AppUtil.isIPC(device), AppUtil.isUseG726AudioUnicode(device));
                        waitDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private LinearLayout mPlayModeLayout;

    private List<MenuData> mPlayModeList = new ArrayList<>();

    View.OnClickListener playModeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mLiveHandler != null) {
                Message message = mLiveHandler.obtainMessage();
                message.what = 101;
                // arg1 carries the window count: 4, 6, 8, 9 or 16. Any other id leaves arg1 at 0.
                if (v.getId() == R.id.show_four_windows) {
                    message.arg1 = 4;
                } else if (v.getId() == R.id.show_six_windows) {
                    message.arg1 = 6;
                } else if (v.getId() == R.id.show_eight_windows) {
                    message.arg1 = 8;
                } else if (v.getId() == R.id.show_nine_windows) {
                    message.arg1 = 9;
                } else if (v.getId() == R.id.show_sixteen_windows) {
                    message.arg1 = 16;
                }

                int size = mPlayModeList.size();
                // The i-th child of mPlayModeLayout must be a ButtonIcon that matches the i-th
                // MenuData. The tapped button gets the pressed image and the others the normal
                // one.
                for (int i = 0; i < size; i++) {
                    MenuData menuData = mPlayModeList.get(i);
                    ButtonIcon btn = (ButtonIcon) mPlayModeLayout.getChildAt(i);
                    if (btn.getId() == v.getId()) {
                        btn.getIcon().setImageResource(menuData.getImagePre());
                    } else {
                        btn.getIcon().setImageResource(menuData.getImage());
                    }
                }

                // The handler is notified only after the icons are updated.
                mLiveHandler.sendMessage(message);
            }
        }
    };

    private boolean isPlayPushVideo = false;

    private String eventTime = "";

    List<Integer> channelNo = new ArrayList<>();

    int channelFromActivityResult = -1;

    boolean isNotReCover = false;
    int pushPlaySize = -1;
    int onResumeCallNum = 0;

    String newVersion = "", oldVersion = "";
    String messageOfUpgrade = "";
    boolean isOpenVersionUpdate = false;
    Map<String, String> startRedordName = new ArrayMap<>();
    private int oneShowViewPageIndex = -1;
    private int OldPageItem = -1;
    int oldDeviceID = -1;
    private String castHost = "";

}
