package com.bradalor.cirrus.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.SearchChannelObject;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.timebar.VideoHourOfDayInfo;
import com.bradalor.cirrus.timebar.VideoOneDayInfo;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RemoteVideoPlayActivity extends AppBaseFragment {

    private static final String TAG;
    private TextView showChannelInfoText;
    private TextView playbackSpeedText;
    private Context mContext;
    private int showViews;
    private int mNormalScreenWidth;
    private int mNormalScreenHeight;
    private List<VideoOneDayInfo> mVideoOneDayInfoList;
    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private Bundle playVideoBundle;
    private TimeBarUtil mTimeBarUtil;
    private DragGridViewAdapter mDragGridViewAdapter;
    private boolean isSync = false;
    private int countSyncPlay = 0;
    private TimerTaskManager mTimerTaskManager;
    private Handler mLiveHandler;
    private long pushPlayTime = 0L;
    private boolean isPush;
    private boolean isFromThumbnail;
    private boolean isFromAlarm;
    private int startHour;
    private int startMin;
    private int startSec;
    private int isShowBarType;
    private int mCurrPageIndex;
    private int mCurrPosition;
    private SCDevice mScDevice;
    private int mSelVideosNum;
    private int mTotalViews;
    private DevicesManager mDevManager;

    ArrayList<Integer> channelNum;
    String dvrName;

    AlertDialog alertDialog;

    /**
     * Hides the light, alarm, fling and cast controls of the viewer at position; a negative
     * position does nothing.
     */
    private void hideLightAndAlarmBtn(int position) {
        if (position < 0) return;
        if (position >= mPlayVideoDataList.size() && mPlayVideoDataList.size() <= 0) return;
        if (0 < position) {
            for (int i = 0; i < mPlayVideoDataList.size(); i++) {
                PlayVideoData data = mPlayVideoDataList.get(position);
                VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
                layout.getVideoViewer().getLightBtn().setVisibility(View.GONE);
                layout.getVideoViewer().getAlarmBtn().setVisibility(View.GONE);
                layout.getVideoViewer().getmFlingImg().setVisibility(View.GONE);
                layout.getVideoViewer().getmCastImg().setVisibility(View.GONE);
            }
        } else {
            PlayVideoData data = mPlayVideoDataList.get(position);
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
            layout.getVideoViewer().getLightBtn().setVisibility(View.GONE);
            layout.getVideoViewer().getAlarmBtn().setVisibility(View.GONE);
            layout.getVideoViewer().getmFlingImg().setVisibility(View.GONE);
            layout.getVideoViewer().getmCastImg().setVisibility(View.GONE);
        }
    }

    /**
     * Stops whatever the slot at position was playing and loads data into it on a background
     * thread. Once the device for data is logged in, it hands off to the handler.
     */
    private void startPlayVideo(final PlayVideoData data, final int position, final boolean isNotOnlyShowTime) {
        final PlayVideoData playVideoData = getPlayVideoData(position);
        final EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(data.getDvrId());
        hideLightAndAlarmBtn(position);
        new Thread() {
            public void run() {
                // Recording is stopped before the stream it records.
                if (isNotOnlyShowTime && mCurrPosition == position && playVideoData.isRecording()) {
                    stopRecord(playVideoData);
                }
                if (isNotOnlyShowTime && playVideoData.isUsed()) {
                    mScDevice.playStop(playVideoData.getDvrId(), playVideoData.getChannel(), isSync);
                }
                // The old stream has already been stopped using the slot's values as read before
                // setPlayVideoData runs.
                setPlayVideoData(data, position, isNotOnlyShowTime);
                // Only slot 0 carries the push mark.
                if (isNotOnlyShowTime && position == 0 && isPush) {
                    playVideoData.setPush(true);
                }
                // Wait until the device is logged in, or give up once the view is released
                while (true) {
                    // Polls every 500 ms. Once the device is logged in, message 214 for this slot
                    // is posted one second later. The thread keeps polling as long as the slot
                    // stays in use and the device stays logged out.
                    if (mEyeHomeDevice.isLogined()) {
                        if (null != mLiveHandler) {
                            Message msg = mLiveHandler.obtainMessage();
                            msg.what = 214;
                            msg.arg1 = position;
                            mLiveHandler.sendMessageDelayed(msg, 1000);
                        }
                        break;
                    }
                    if (!playVideoData.isUsed()) {
                        break;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }
                super.run();
            }
        }.start();
    }

    private void searchPlayTimeByChannel(int channel) {
        final PlayVideoData playVideoData = getPlayVideoData(channel);
        if (playVideoData == null) return;
        searchDay(channel);// 搜索有录像情况
    }

    public void searchDay(int channel) {
        PlayVideoData videoData = getPlayVideoData(channel);
        EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
        // The current time becomes the flag that lets searchDayDetail tell this search's result
        // from older ones.
        videoData.setFlag(System.currentTimeMillis());
        int streamType;
        // Devices without a sub stream are always searched on stream type 0.
        if (checkHasSubStreamType(eyeHomeDevice)) {
            streamType = videoData.getStreamType();
        } else {
            streamType = 0;
        }
        mScDevice.searchDay(videoData.getDvrId(), videoData.getChannel(), videoData.getYear(), videoData.getMonth(),
                videoData.getDay(), videoData.getAlarmType(), videoData.getFlag(), streamType);
        Log.e(TAG,"searchDay streamType="+streamType+",getAlarmType="+videoData.getAlarmType()+",getChannel="+videoData.getChannel());
    }

    public void searchDayDetail(PlayVideoData searchPlayVideoData) {
        PlayVideoData playVideoData = getPlayVideoData(searchPlayVideoData.getDvrId(),
                searchPlayVideoData.getChannel());
        if (playVideoData != null) {
            // searchDay stamps the slot with a new flag each time, so a differing flag means this
            // result answers an earlier search. It is dropped like an empty result, and
            // stopPlayByNoData acts only if some slot still carries that old flag.
            if (searchPlayVideoData.getFlag() != playVideoData.getFlag()) {
                stopPlayByNoData(searchPlayVideoData);
                // A channel that will not play is taken out of the synchronized-play count before
                // playSync runs.
                if (isSync) {
                    countSyncPlay--;
                }
                playSync(true);
                return;
            }
            VideoOneDayInfo videoOneDayInfo = getVideoOneDayInfosList(true, playVideoData, 3); //搜索详细录像
            // An empty segment list is handled the same as a failed search.
            if (videoOneDayInfo == null || videoOneDayInfo != null && videoOneDayInfo.getVideoHourOfDayInfoList().size() <= 0) {
                stopPlayByNoData(searchPlayVideoData);
                if (isSync) {
                    countSyncPlay--;
                }
                playSync(playVideoData.isNotOnlyShowTime());
            } else {
                // Start time priority: the pushed time, then the thumbnail or alarm start time,
                // then midnight.
                if (playVideoData.isPush()) {
                    Calendar pushTime = Calendar.getInstance();
                    if (pushPlayTime > 0) {
                        pushTime.setTimeInMillis(pushPlayTime);
                        startPlayVideo(playVideoData, pushTime.get(Calendar.HOUR_OF_DAY),
                                pushTime.get(Calendar.MINUTE), pushTime.get(Calendar.SECOND), true);
                    } else {
                        if (isFromThumbnail || isFromAlarm) {
                            startPlayVideo(playVideoData, startHour, startMin, startSec, true);
                        } else {
                            startPlayVideo(playVideoData, 0, 0, 0, true);
                        }
                    }
                    // The entry flags are used once, so later searches start at 00:00:00.
                    isFromThumbnail = false;
                    isFromAlarm = false;
                    playVideoData.setPush(false);
                } else {
                    if (isFromThumbnail || isFromAlarm) {
                        startPlayVideo(playVideoData, startHour, startMin, startSec, true);
                    } else {
                        startPlayVideo(playVideoData, 0, 0, 0, true);
                    }
                    isFromThumbnail = false;
                    isFromAlarm = false;
                }
            }
        } else {
            stopPlayByNoData(searchPlayVideoData);
            if (isSync) {
                countSyncPlay--;
            }
            playSync(true);
        }
    }

    /**
     * Builds the day's recording segments for the slot from the device search and caches them.
     * Returns null when the device search fails. Synchronized so that one slot's merge and cache
     * replacement do not interleave with another's.
     */
    public synchronized VideoOneDayInfo getVideoOneDayInfosList(boolean isSearchDevice, PlayVideoData playVideoData, int queryType) {
        int dvrId = playVideoData.getDvrId();
        int channel = playVideoData.getChannel();
        int year = playVideoData.getYear(), month = playVideoData.getMonth(), day = playVideoData.getDay();
        VideoOneDayInfo videoOneDayInfo = null;
        if (isSearchDevice) {
            ArrayList<SearchChannelObject> searchChannelList = mScDevice.searchDayDetail(dvrId, channel);
            if (searchChannelList != null) {
                videoOneDayInfo = new VideoOneDayInfo(dvrId, channel, year, month, day);
                SearchChannelObject newSearchChannelObj = new SearchChannelObject();
                int count = searchChannelList.size();
                // Each entry either extends the segment being built or flushes it and starts a new
                // one. Entries are compared only with that segment, so neighbours join only when
                // the device lists them in time order.
                for (int i = 0; i < count; i++) {
                    SearchChannelObject searchChannelObj = searchChannelList.get(i);
                    if (i != 0) {
                        // Segments touch when the built one ends at or after the next start, or
                        // exactly one second before it. Ending at second 4200 and starting at 4201
                        // merges; a start at 4202 begins a new segment.
                        int newSearchChannelEndsecond = TimeBarUtil.getSecondes(newSearchChannelObj.endHour, newSearchChannelObj.endMin, newSearchChannelObj.endSec);
                        int channelStartsecond = TimeBarUtil.getSecondes(searchChannelObj.startHour, searchChannelObj.startMin, searchChannelObj.startSec);
                        // Extend the current segment when the next one is contiguous and of the same type
                        if ((newSearchChannelEndsecond >= channelStartsecond ||
                                newSearchChannelEndsecond + 1 == channelStartsecond) && newSearchChannelObj.type == searchChannelObj.type) {
                            newSearchChannelObj.endHour = searchChannelObj.endHour;
                            newSearchChannelObj.endMin = searchChannelObj.endMin;
                            newSearchChannelObj.endSec = searchChannelObj.endSec;
                        } else {
                            // Flushes the finished segment, with its start and end already in
                            // seconds, before the new entry overwrites its fields.
                            int newStartSecond = TimeBarUtil.getSecondes(newSearchChannelObj.startHour, newSearchChannelObj.startMin, newSearchChannelObj.startSec);
                            VideoHourOfDayInfo hourOfDayInfo = new VideoHourOfDayInfo(newSearchChannelObj.type,
                                    newSearchChannelObj.startHour, newSearchChannelObj.startMin,
                                    newSearchChannelObj.startSec,
                                    newSearchChannelObj.endHour, newSearchChannelObj.endMin,
                                    newSearchChannelObj.endSec,
                                    newStartSecond,
                                    newSearchChannelEndsecond);
                            videoOneDayInfo.getVideoHourOfDayInfoList().add(hourOfDayInfo);
                            newSearchChannelObj.type = searchChannelObj.type;
                            newSearchChannelObj.startHour = searchChannelObj.startHour;
                            newSearchChannelObj.startMin = searchChannelObj.startMin;
                            newSearchChannelObj.startSec = searchChannelObj.startSec;
                            newSearchChannelObj.endHour = searchChannelObj.endHour;
                            newSearchChannelObj.endMin = searchChannelObj.endMin;
                            newSearchChannelObj.endSec = searchChannelObj.endSec;
                        }
                    } else {
                        newSearchChannelObj.type = searchChannelObj.type;
                        newSearchChannelObj.startHour = searchChannelObj.startHour;
                        newSearchChannelObj.startMin = searchChannelObj.startMin;
                        newSearchChannelObj.startSec = searchChannelObj.startSec;
                        newSearchChannelObj.endHour = searchChannelObj.endHour;
                        newSearchChannelObj.endMin = searchChannelObj.endMin;
                        newSearchChannelObj.endSec = searchChannelObj.endSec;
                    }

                    // The last entry has no following entry to flush it, so the open segment is
                    // written here. An empty result skips the loop and yields a day with no
                    // segments.
                    if (i == count - 1) {
                        int newStartSecond = TimeBarUtil.getSecondes(newSearchChannelObj.startHour,
                                newSearchChannelObj.startMin, newSearchChannelObj.startSec);
                        int newEndSecond = TimeBarUtil.getSecondes(newSearchChannelObj.endHour,
                                newSearchChannelObj.endMin, newSearchChannelObj.endSec);
                        VideoHourOfDayInfo hourOfDayInfo = new VideoHourOfDayInfo(newSearchChannelObj.type,
                                newSearchChannelObj.startHour, newSearchChannelObj.startMin,
                                newSearchChannelObj.startSec,
                                newSearchChannelObj.endHour, newSearchChannelObj.endMin,
                                newSearchChannelObj.endSec,
                                newStartSecond,
                                newEndSecond);
                        videoOneDayInfo.getVideoHourOfDayInfoList().add(hourOfDayInfo);
                    }
                }
                // Keeps one cached day per device, channel and date, replacing the result of an
                // earlier search.
                deleteSameExistVideoOneDayInfo(dvrId, channel, year, month, day);
                mVideoOneDayInfoList.add(videoOneDayInfo);
            } else if (isPush) {
                // Channels are shown to the user counted from 1.
                showTipPushNoVideoDialog(dvrId, "" + (channel + 1));
                isPush = false;
                return null;
            }
        }
        // Every search consumes the push state, whether it finds video or not.
        isPush = false;
        return videoOneDayInfo;
    }

    // 无数据停止
    private void stopPlayByNoData(PlayVideoData playVideoData) {
        // -1 means no slot holds this device, channel and flag, and nothing is changed.
        int pos = getPlayVideoDataPos(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());
        if (pos != -1) {
            stopPlayVideoView(pos, false, false, true);
            buildTimeBar(pos, mNormalScreenWidth, mNormalScreenHeight, false);
            isShowBarType = -1;
            showOperationBtnInWindow();
            // Counts down the selected channels; when none is left with video, the user is told.
            mSelVideosNum--;
            if (mSelVideosNum == 0) {
                showTipDialog();
            }
        }
    }

    private void showTipDialog() {
        Log.e(TAG,"showTipDialog");
        alertDialog = new AlertDialog(mContext).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.title_dvr_info)+"s:"+dvrName+"--"+ getString(R.string.title_channel_label)+":"+channelNum.toString().substring(1,channelNum.size()*3-1)+"\n"+ getResources().getString(R.string.msg_on_video));
        alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void showTipPushNoVideoDialog(int dvrId, String channel) {
        Log.e(TAG,"showTipPushNoVideoDialog");
        EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        alertDialog = new AlertDialog(mContext).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.title_dvr_info)+"s:"+mEyeHomeDevice.getDeviceName()+"--"+ getString(R.string.title_channel_label)+":"+channel+"  "+ getResources().getString(R.string.msg_on_video));
        alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void setPushPlayTime(long pushPlayTime) {
        // The next search result for a pushed slot starts at this time, given in milliseconds.
        isPush = true;
        this.pushPlayTime = pushPlayTime;
    }

    public void stopAllPlayVideoViews() {
        // Synchronized playback is stopped as a whole before the single views.
        if (isSync) {
            mScDevice.stopPlaySync(true);
        }
        // Always walks four slots.
        for (int i = 0; i < 4; i++) {
            PlayVideoData playVideoData = getPlayVideoData(i);
            if (playVideoData.isUsed() || playVideoData.isLoading() || playVideoData.isPlayed()) {
                stopPlayVideoView(i, false, true, true);
            }
        }
        // The time bar goes back to today.
        Calendar calendar = Calendar.getInstance();
        mTimeBarUtil.setStartDate(calendar);
        buildTimeBar(mCurrPosition, mNormalScreenWidth, mNormalScreenHeight, false);
    }

    public void setPlayVideoBundleBg(Bundle bundle) {
        isFromAlarm = bundle.getBoolean("isFromAlarm", false);
    }

    public void setPlayVideoBundle(Bundle playVideoBundle) {
        this.playVideoBundle = playVideoBundle;
        // Reads the keys "push" and "isFromAlarm", both false when absent.
        isPush = playVideoBundle.getBoolean("push", false);
        isFromAlarm = playVideoBundle.getBoolean("isFromAlarm", false);
    }

    private void setInformationBar(int dvrId, int channel, int msgType, long flag) {
        EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        if (mEyeHomeDevice == null || channel == -1) return;
        int renderViewPos = getRenderView(dvrId, channel, flag);
        // Returns when no view renders this device, channel and flag.
        if (renderViewPos == -1) return;
        PlayVideoData playVideoData = mPlayVideoDataList.get(renderViewPos);

        VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(renderViewPos);
        VideoViewer render = layout.getVideoViewer();
        TextView firstRowTv = null;
        StringBuffer sb = new StringBuffer();
        int channel_size = 0;
        if (mEyeHomeDevice.getLoginRsp() != null) {
            if (AppUtil.getDeviceType(mEyeHomeDevice) == 6) {
                channel_size = mEyeHomeDevice.getLoginRsp().getAnalogChNum();
            }
        }
        sb.append(mEyeHomeDevice.getDeviceName() + "-");
        // Kept for the no-video dialog.
        dvrName=mEyeHomeDevice.getDeviceName();
        sb.append(AppUtil.getChannelName(mEyeHomeDevice, playVideoData.getChannel()));
        if (layout != null) {
            firstRowTv = layout.getVideoViewer().getInformationBar();
        }
        if (msgType == PlayInfo.NetMsgConnectStart.getValue() || msgType == PlayInfo.NetMsgPreviewOpenStream.getValue() || msgType == PlayInfo.NetMsgPreviewOpenStreamSuccess.getValue()) {
        } else if (msgType == PlayInfo.NetMsgOverMaxUser.getValue()) {
            sb.append("当前链接用户过多，请稍后重试");
        }
        if (firstRowTv != null) {
            // The text is written only when record playback opens its stream successfully; other
            // message types leave the bar as it was.
            if (msgType == PlayInfo.NetMsgRecordPlayOpenStreamSuccess.getValue()) {
                firstRowTv.setText(sb.toString());
            }
        }
    }


    private void refreshRelayModeVideo(int id) {
        int count = mPlayVideoDataList.size();
        PlayVideoData data = mPlayVideoDataList.get(id);
        // Turns the list index into a position on the current page. Only slots visible there that
        // were played and are now stopped get restarted.
        int channel = id - mCurrPageIndex;
        if (data.isPlayed() && data.isStop() && channel >= 0 && channel < showViews) {
            onViewStopDrag(data, channel, 1, true);
        }
    }

    private void showPlusBtn() {
        int count = mPlayVideoDataList.size();
        for (int i = 0; i < count; i++) {
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            VideoViewer render = layout.getVideoViewer();
            render.getmLiveRefreshBtn().setVisibility(View.GONE);
            render.getmLivePreStartImageBtn().setVisibility(View.GONE);
            render.getmLivePairBtn().setVisibility(View.GONE);
            render.getmLivePowerImage().setVisibility(View.GONE);
        }
    }

    /**
     * Same as showPlusBtn, and also hides the snapshot image.
     */
    private void removePlusBtn() {
        int count = mPlayVideoDataList.size();
        for (int i = 0; i < count; i++) {
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            VideoViewer render = layout.getVideoViewer();
            render.getmLiveRefreshBtn().setVisibility(View.GONE);
            render.getmLivePreStartImageBtn().setVisibility(View.GONE);
            render.getmLivePairBtn().setVisibility(View.GONE);
            render.getmLivePowerImage().setVisibility(View.GONE);
            render.getSnapshotImageView().setVisibility(View.GONE);
        }
    }

    private void stopLivePlay(int position, boolean clearData, boolean isRemoveView) {
        // Channel info and speed text belong to the selected view, so they are reset only when
        // that view is the one stopping. Speed index 4 is also the value a cleared slot gets.
        if (position == mCurrPosition) {
            if (showChannelInfoText != null) showChannelInfoText.setText("");
            String speedInfo = getSpeedInfo(4);
            playbackSpeedText.setText(speedInfo);
        }
        PlayVideoData data = mPlayVideoDataList.get(position);
        if (data != null) data.setPlaySuccessful(false);
        if ((data.isUsed() || data.isLoading()) && mScDevice != null) {
            int dvrId = data.getDvrId();
            int channel = data.getChannel();
            if (data.isRecording()) {
                changeRecordState(position, false);
            }
            // Audio is muted only for the selected view.
            if (mCurrPosition == position) {
                mScDevice.playMute(data.getDvrId(), data.getChannel(), -1);
            }
            mScDevice.playStop(dvrId, channel, isSync);
            removeLiveAnimAndView(position, 0, isRemoveView);
            EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(data.getDvrId());
            // The timer keyed by the DDNS id is removed only when no other slot in use reaches the
            // same DDNS id.
            if (mEyeHomeDevice.isUseDDNSid()) {
                String ddnsid = mEyeHomeDevice.getDdnsid();
                int count = 0;
                for (int i = 0; i < mTotalViews; i++) {
                    PlayVideoData otherData = mPlayVideoDataList.get(i);
                    if (otherData.isUsed() && i != position) {
                        EyeHomeDevice otherDevice = mDevManager.getEyeHomeDeviceByDvrID(otherData.getDvrId());
                        if (otherDevice != null) {
                            if (otherDevice.isUseDDNSid() && ddnsid.equalsIgnoreCase(otherDevice.getDdnsid())) {
                                count++;
                            }
                        }
                    }
                }
                if (count == 0 && mTimerTaskManager.isTimerTaskExist(ddnsid)) {
                    mTimerTaskManager.removeTimerTask(ddnsid);
                }
            }
            data.setUsed(false);
            data.setLoading(false);
        }
        // Returns the slot to its empty state: ids, channels and position -1, date 0, stopped,
        // speed index 4.
        if (clearData) {
            data.setDeviceName("");
            data.setDvrId(-1);
            data.setChannel(-1);
            data.setOldDvrId(-1);
            data.setOldChannel(-1);
            data.setStop(true);
            data.setPlayed(false);
            data.setUsed(false);
            data.setLoading(false);
            data.setRecording(false);
            data.setPause(false);
            data.setSingleFrame(false);
            data.setYear(0);
            data.setMonth(0);
            data.setDay(0);
            data.setOldYear(0);
            data.setOldMonth(0);
            data.setOldDay(0);
            data.setSearchChannelObjects(null);
            data.setStreamType(-1);
            data.setOldStreamType(-1);
            data.setPosition(-1);
            data.setProgressDrag(false);
            data.setPlaySpeedIndex(4);
            data.setPush(false);
        }
    }

    /**
     * With count above zero, the first count slots are cleared and position is ignored; otherwise
     * only position is cleared.
     */
    private void removeLiveAnimAndView(int position, int count, boolean isClearLive) {
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                PlayVideoData data = mPlayVideoDataList.get(i);
                VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
                layout.getVideoViewer().stopRefresh(data.getDvrId(), data.getChannel(), isClearLive, true,
                        false, false, null);
                layout.hidePTZArrowTool();
            }
        } else {
            PlayVideoData data = mPlayVideoDataList.get(position);
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
            layout.getVideoViewer().stopRefresh(data.getDvrId(), data.getChannel(), isClearLive, true,
                    false, false, null);
            layout.hidePTZArrowTool();
        }
    }
}
