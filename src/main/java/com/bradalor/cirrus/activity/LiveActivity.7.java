package com.bradalor.cirrus.activity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.mediamanager.LiveVideoViewerManager;
import com.bradalor.cirrus.network.CastAndFlingManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewpage.PageIndicator;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.List;

/**
 * Live Play... Live Play... Live Play...
 */

public class LiveActivity extends AppBaseFragment {

    private static final String TAG = LiveActivity.class.getSimpleName();
    private CastAndFlingManager castAndFlingManager;
    private boolean isScreenDoubleClick;
    private LiveVideoViewerManager mLiveVideoViewerManager;
    private DragGridViewAdapter mDragGridViewAdapter;
    private int mChannelCount = 0;
    private SCDevice mScDevice;
    private DevicesManager mDevManager;
    private DualTalkManager mDualTalkManager;
    private ArrayList<ChildInfo> mSelList;
    private int oldPage = 0;
    private int oldPlayMode, oldShowViews;
    private int mTotalViews;
    // 总页数
    private int mPages;

    // 记录当前面板索引
    private int mCurrPageIndex;
    public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener;

    // 记录当前打开播放的窗口
    private int mCurrPosition;
    // 记录播放信息表
    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private ProcessHandler mLiveHandler;

    // 监听设备更新
    private DataUpdater mDataUpdater;
    private boolean isPush;

    private boolean isPlayPushVideo;
    private boolean isRegister;
    // 首页窗口选项
    private ButtonIcon mLivePlayTypeBtn;
    // 停止按钮
    private ButtonIcon mLivePlayStopBtn;
    // 全部停止按钮
    private ButtonIcon mLivePlayStopAllBtn;
    private VideoViewerLayoutGroup mLiveViewPager;
    private PageIndicator mIndicator;
    // 再次判断是否切换到其它Fragment,LiveVideo-到主页Live的切换
    private boolean isLiveToStop;

    boolean isOpenAudio;

    private boolean isOnPauseBackground = false;

    int onResumeCallNum = 0;

    private int isGoingToBePlayOrStopNum;
    private boolean isSecond;
    private boolean isFromActivityResult;
    private boolean isFromOnResum;
    List<Integer> channelNo;
    int channelFromActivityResult;
    boolean isOpenVersionUpdate;

    @Override
    public void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        // The cast button is shown only when the device list is non-empty. It is dimmed to 0.3
        // while a non-empty "amz_device_id" is stored in Hawk, and at full opacity otherwise.
        castAndFlingManager.searchDevice();
        if (mHead != null && mHead.mAmzCastBtn != null) {
            if (castAndFlingManager.getmDeviceList().size() > 0) {
                mHead.mAmzCastBtn.setVisibility(View.VISIBLE);
                if (!((String) Hawk.get("amz_device_id", "")).equals("")) {
                    mHead.mAmzCastBtn.setAlpha(0.3f);
                } else {
                    mHead.mAmzCastBtn.setAlpha(1.0f);
                }
            }
        }
        mDualTalkManager.init(mLiveHandler, getActivity(), mScDevice);

        // isSecond is set only after a result carrying data has been handled. Message 162 then
        // carries the selection list size in arg1, or the channel count when there is no list.
        if (mLiveHandler != null && isSecond) {
            Message msg = mLiveHandler.obtainMessage();
            if (mSelList != null) {
                msg.arg1 = mSelList.size();
            } else {
                msg.arg1 = mChannelCount;
            }

            msg.what = 162;
            mLiveHandler.sendMessage(msg);
        }
        // 监听注册

        if (!isRegister) {
            // The isRegister flag keeps the manager from being registered twice. onActivityResult
            // checks the same flag because it may run before onResume.
            mDataUpdater.registerObserver(mLiveVideoViewerManager);
            isRegister = true;
        }

        // Playing the notification resets the counter to 0, and the block below then raises it to
        // 1. isPush is cleared only when a later resume reaches the counter check without that
        // reset.
        if (!isOnPauseBackground && isPush) {
            // 来消息了，播放视频
            playVideoByNotification();
            onResumeCallNum = 0;
        }

        // Message 123 is not sent while handling a push, or once isNotReCover has been set by a
        // request 4 result with a non-empty selection.
        if (mLiveHandler != null && !isPush && !isNotReCover) {
            Message msg = mLiveHandler.obtainMessage();
            msg.what = 123;
            mLiveHandler.sendMessageDelayed(msg, 0);
            isFromOnResum = true;
        }
        if (!isLiveToStop || isPush) {
            onResumeCallNum++;
            if (!isLiveToStop) {
                isLiveToStop = true;
            }

            if (isPush) {
                if (onResumeCallNum > 1) {
                    onResumeCallNum = 0;
                    isPush = false;
                }
            }
        }
    }

    /**
     * This is set only in onActivityResult, and the shown code never clears it.
     */
    boolean isNotReCover = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 5 with RESULT_OK, unless the result asks for the update to stay open, the
        // push state and update flag are cleared and the default record icon is restored.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                channelFromActivityResult = data.getIntExtra("channel", -1);
                boolean isOpenUpdate = data.getBooleanExtra("isOpenUpdate", false);
                if (!isOpenUpdate) {
                    isPush = false;
                    isPlayPushVideo = false;
                    isOpenVersionUpdate = false;
                    if (mHead != null && mHead.mRecordTypeBtn != null) {
                        mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                    }
                }
            }
        }
        // Registration runs for every result, including ones without data, so it happens before
        // the early return below.
        if (!isRegister) {
            if (mDataUpdater != null) {
                mDataUpdater.registerObserver(mLiveVideoViewerManager);
                isRegister = true;
            }
        }

        // Everything after this point needs the result's extras.
        if (data == null) {
            return;
        }
        isSecond = true;
        isFromActivityResult = true;
        if (mLivePlayTypeBtn != null) {
            mLivePlayTypeBtn.setAlpha(0.3f);
        }
        Bundle bundle = data.getExtras();
        boolean isFavorite = bundle.getBoolean("isFavorite");
        String device = bundle.getString("devicename");
        int channel = bundle.getInt("channel");
        int dvrid = bundle.getInt("dvrid");
        int playType = bundle.getInt("playtype", -1);
        int currPosition = bundle.getInt("view");
        boolean isNeedPair = bundle.getBoolean("isNeedPair", false);
        boolean isSix = bundle.getBoolean("isSix", false);
        bundle.getBoolean("ispush", false);
        String imagePath = bundle.getString("imagepath", null);
        mSelList = bundle.getParcelableArrayList("sel_list");

        if (mSelList != null && mSelList.size() > 0 && requestCode == 4) {
            isNotReCover = true;
        }
        // The order is fixed: favorites first, then a non-empty selection list, then a single
        // channel. Before a list plays, dual talk and audio are reset and view 0 is selected.
        if (isFavorite) {
            progressFavoriteListPlay();
        } else {
            if (mSelList != null && mSelList.size() > 0) {
                isPlayPushVideo = false;
                mDualTalkManager.resetDualTalker();
                isOpenAudio = false;
                onDragMultiViewListener.itemPositionClick(0);
                progressPlayVideoList(mSelList);
            } else {
                progressPlayVideo(playType, dvrid, device, requestCode, resultCode, currPosition, channel, isNeedPair, isSix, imagePath);
            }
        }
        VideoViewer videoViewer;
        // Whichever path played, the light, alarm, cast and fling icons are hidden on every
        // visible view.
        for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
            showAndHideCastIcon(i, false);
            VideoViewerLayout videoViewer1 = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            videoViewer = videoViewer1.getVideoViewer();
            videoViewer.getLightBtn().setVisibility(View.GONE);
            videoViewer.getAlarmBtn().setVisibility(View.GONE);
            videoViewer.getmCastImg().setVisibility(View.GONE);
            videoViewer.setShowCast(false);
            videoViewer.getmFlingImg().setVisibility(View.GONE);
            videoViewer.setShowFling(false);
        }
    }

    /**
     * resultCode 4 spreads a device's channels across the views. resultCode 2 plays one channel
     * into one view. Both paths then update the record button and recount the playing channels.
     */
    private void progressPlayVideo(int playType, int dvrid, String device, int requestCode, int resultCode, int currPosition, int channel, boolean isNeedPair, boolean isSix, String imagePath) {
        EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrid);

        // The stream type is picked here when none was passed (-1) or after a double-click. This
        // runs before the null check, and getDefaultSupportStream returns 2 for a null device.
        if (playType == -1 || isScreenDoubleClick) {
            playType = getDefaultSupportStream(eyeHomeDevice, channel);
        }
        if (eyeHomeDevice == null) {
            return;
        }

        if (AppUtil.checkWirelessIsNew(eyeHomeDevice)) {
            refreshAudioBtnA(eyeHomeDevice, channelFromActivityResult);
        }

        if (mHead != null) {
            if (eyeHomeDevice != null && eyeHomeDevice.isSupportHttpUpgrade()) {
                isOpenVersionUpdate = true;
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);

                if (AppUtil.isTable(getContext())) {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.2f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.2f);
                } else {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.5f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.5f);
                }
            } else {
                isOpenVersionUpdate = false;
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                mHead.mRecordTypeBtn.getIcon().setScaleX(1.0F);
                mHead.mRecordTypeBtn.getIcon().setScaleY(1.0F);
            }
        }

        // The login response is filled from scDevice when missing, so the channel count below can
        // be taken from it.
        if (eyeHomeDevice.getLoginRsp() == null) {
            eyeHomeDevice.setLoginRsp(mDevManager.scDevice.getLoginRsp(eyeHomeDevice.getDvrId()));
        }

        if (eyeHomeDevice.isLogined() && eyeHomeDevice.getLoginRsp() != null) {
            eyeHomeDevice.setChannelNum(eyeHomeDevice.getLoginRsp().getChannelNum());
        }

        UserRightParam userRightParam = eyeHomeDevice.getUsrRight();
        // Without preview rights, nothing is played. The header button above has already been
        // updated by then.
        if (userRightParam != null && userRightParam.UserPreview == 0) {
            toastUserAuthorized();
            return;
        }
        if (resultCode == 4) {
            // 跳转到单屏模式下为自适应，如果该图像大于6，则变为3X3否则依旧
            int showViewNum = eyeHomeDevice.getChannelNum();
            oldPage = 0;
            // Devices with 7 to 9 channels get the layout for 9. All others get the layout for
            // their own channel count.
            if (showViewNum > 6 && showViewNum <= 9) {
                showViewNum = getPageViews(9);
            } else {
                showViewNum = getPageViews(eyeHomeDevice.getChannelNum());
            }
            oldPlayMode = showViewNum;
            oldShowViews = showViewNum;
            // 总页数
            mPages = (int) (Math.ceil(80.0F / showViewNum));
            mTotalViews = mLiveViewPager.getChildCount();
            mCurrPageIndex = 0;
            setAllVideoViewsToNormalScreen();
            mLiveViewPager.setmShowViews(showViewNum);
            mLiveViewPager.requestLayout();
            mLiveViewPager.setCurrentItem(mCurrPageIndex);//切换到主面板

            // This is the smaller of the channel count and the view count. With 16 channels, 80
            // views and 4 shown, totalChannel is 16 and shouldPlayViews is 4.
            int totalChannel = eyeHomeDevice.getChannelNum() <= mTotalViews ? eyeHomeDevice.getChannelNum() : mTotalViews;

            int shouldPlayViews = totalChannel < showViewNum ? totalChannel : showViewNum;
            int sum = 0;

            for (int i = 0; i < showViewNum; i++) {
                // The visible views are stopped first, except for devices accepted by
                // checkWirelessIsNew.
                if (!AppUtil.checkWirelessIsNew(eyeHomeDevice)) {
                    stopPreVideoView(i, false, false, false, null);
                }
            }
            isGoingToBePlayOrStopNum = showViewNum;

            // 播放前N个通道
            for (int i = 0; i < totalChannel; i++) {
                // For wireless devices, every channel takes the next slot, offline ones included.
                // Other devices advance the slot only for online channels, so offline channels
                // leave no gap.
                if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {
                    PlayVideoData data = mPlayVideoDataList.get(sum);
                    data.setChannel(i);
                    data.setDeviceName(device);
                    data.setDvrId(eyeHomeDevice.getDvrId());
                    if (mDevManager.checkChannleIsOnline(eyeHomeDevice.getDvrId(), i)) {
                        if (sum < shouldPlayViews) {
                            // When the channel's status check returns true, the view is stopped
                            // and shows the channel's snapshot instead of live video.
                            if (mDevManager.checkChannelStatusIsSix(eyeHomeDevice.getDvrId(), sum, i)) {
                                //停止该窗口的播放，显示无信号的图像
                                stopPreVideoView(sum, false, isNeedPair, true, getLiveSnapshotPath(eyeHomeDevice.getDvrId(), i));
                            } else {
                                playVideoAfterStopPreVideo(sum, dvrid, device, i, true, false, playType, false, false, null);
                            }
                        } else {
                            // Slots beyond shouldPlayViews still get their channel bound, but they
                            // pass false where the visible slots pass true.
                            playVideoAfterStopPreVideo(sum, dvrid, device, i, false, false, playType, false, false, null);
                        }

                    } else {
                        playVideoAfterStopPreVideo(sum, dvrid, device, i, true, false, playType, true, false, null);

                    }
                    sum++;
                } else {
                    if (mDevManager.checkChannleIsOnline(eyeHomeDevice.getDvrId(), i)) {
                        if (sum < shouldPlayViews) {
                            playVideoAfterStopPreVideo(sum, dvrid, device, i, true, true, playType, false, false, null);
                        } else {
                            playVideoAfterStopPreVideo(sum, dvrid, device, i, false, false, playType, false, false, null);
                        }
                        sum++;
                    }
                }
            }
            // For a push, the layout shows all of the device's channels when channelNo has more
            // than one entry, otherwise a single view. The work is posted so that it runs after
            // this call returns, following the requestLayout above. The channel number is used as
            // the view index here.
            if (isPush) {
                mLiveViewPager.setmShowViews(channelNo.size() > 1 ?
                        eyeHomeDevice.getChannelNum() : 1);
                mLiveViewPager.requestLayout();
                mLiveViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        int playType = getDefaultSupportStream(eyeHomeDevice, channel);
                        if (mLiveViewPager.getmShowViews() == 1) {
                            mLiveViewPager.setCurrentItem(channel);
                            onDragMultiViewListener.itemPositionClick(channel);
                        }
                        String path = getLiveSnapshotPath(eyeHomeDevice.getDvrId(),
                                channel);
                        playVideoAfterStopPreVideo(channel, dvrid, device,
                                channel, true, false, playType,
                                false, false, path);
                    }
                });
            }
            mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
            mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
        } else if (resultCode == 2) {
            // Request 3 checks login, pairing and channel status. Requests 4 and 6 play into the
            // returned view. Any other request uses mCurrPosition.
            if (requestCode == 3) {
                if (eyeHomeDevice.isLogined()) {
                    if (isNeedPair) {
                        playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, false, false, playType, isNeedPair, isSix, imagePath);
                    } else {
                        if (!mDevManager.checkChannelStatusIsSix(eyeHomeDevice.getDvrId(), currPosition, channel)) {
                            playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, false, playType, isNeedPair, false, imagePath);
                        } else {
                            // In a multi-view layout that was not reached by a double-click, the
                            // view shows a snapshot. The result's image path is preferred over the
                            // stored snapshot path.
                            if (mLiveViewPager.getmShowViews() != 1 && !mLiveViewPager.isDoubleClick()) {
                                if (TextUtils.isEmpty(imagePath)) {
                                    stopPreVideoView(currPosition, false, isNeedPair, true, getLiveSnapshotPath(eyeHomeDevice.getDvrId(), channel));
                                } else {
                                    stopPreVideoView(currPosition, false, isNeedPair, true, imagePath);
                                }
                            } else {
                                playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, false, playType, isNeedPair, false, imagePath);
                            }
                        }
                    }
                } else {
                    // If the device is not logged in, the view is only put into its loading state.
                    preparePlay(currPosition, channel, device, eyeHomeDevice.getDvrId());
                }
            } else if (requestCode == 4) {
                playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, false, playType, false, false, null);
            } else if (requestCode == 6) {
                playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, true, playType, false, false, null);
            } else {
                playVideoAfterStopPreVideo(mCurrPosition, dvrid, device, channel, true, true, playType, false, false, null);
            }
            mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
            // The single-stop icon changes only when the returned view is the current one.
            if (currPosition == mCurrPosition) {
                mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
            }
        }
        // A null entry for the current view dims the record button.
        PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
        if (mHead != null && mHead.mRecordTypeBtn != null) {
            if (playVideoData != null) {
                mHead.mRecordTypeBtn.setAlpha(1.0F);
            } else {
                mHead.mRecordTypeBtn.setAlpha(0.3F);
            }
        }

        // The audio button is refreshed only when the result carried a channel, since -1 is the
        // default.
        if (channelFromActivityResult != -1) {
            refreshAudioBtn(eyeHomeDevice, channelFromActivityResult);
        }

        // 重新计算
        setChannelPlayCount();
        mIndicator.notifyDataSetChanged();

    }

    /**
     * 准备播放
     */
    private void preparePlay(int view, int channel, String device, int dvrid) {
        // The slot is bound to the new channel and device and marked played, not stopped and not
        // yet successful. Its flag is stamped with the current time.
        VideoViewerLayout videoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(view);
        videoViewerLayout.getVideoViewer().loadingRefresh(-1, -1, null);
        PlayVideoData playVideoData = mPlayVideoDataList.get(view);
        playVideoData.setChannelStatusIsSix(false);
        playVideoData.setChannel(channel);
        playVideoData.setDeviceName(device);
        playVideoData.setPlayed(true);
        playVideoData.setStop(false);
        playVideoData.setFlag(System.currentTimeMillis());
        playVideoData.setPlaySuccessful(false);
        playVideoData.setDvrId(dvrid);
    }


    /**
     * 获取默认播放码流
     */

    private int getDefaultSupportStream(EyeHomeDevice eyeHomeDevice, int channel) {
        // A missing device or login response, or a type other than 0, 1 or 6, gives 2. Type 0
        // gives 1. Types 1 and 6 take the first supported of 2, 1, 0, and keep 2 if none is
        // supported.
        int streamType = 2;
        if (eyeHomeDevice != null && eyeHomeDevice.getLoginRsp() != null) {
            int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
            switch (deviceType) {
                case 0:
                    streamType = 1;
                    break;
                case 1:
                case 6:
                    if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 2)) {
                        streamType = 2;
                    } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 1)) {
                        streamType = 1;
                    } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 0)) {
                        streamType = 0;
                    }
                    break;
                default:
                    streamType = 2;
                    break;
            }
        }
        return streamType;
    }

    private int getMaxSupportStream(EyeHomeDevice eyeHomeDevice, int channel) {
        // This mirrors the default lookup in reverse order, checking 0, 1, then 2. It returns 0
        // when nothing matches or the device cannot be queried.
        int streamType = 0;

        if (eyeHomeDevice == null || eyeHomeDevice.getLoginRsp() == null) {
            return streamType;
        }

        int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
        switch (deviceType) {
            case 0:
                return 0;
            case 1:
            case 6:
                if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 0)) {
                    streamType = 0;
                } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 1)) {
                    streamType = 1;
                } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 2)) {
                    streamType = 2;
                }
                break;
            default:
                streamType = 0;
                break;
        }
        return streamType;
    }

}
