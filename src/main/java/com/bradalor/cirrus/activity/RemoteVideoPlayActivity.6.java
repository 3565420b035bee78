package com.bradalor.cirrus.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.PlaybackVideoViewerManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.timebar.TimeBarHorizontalScrollView;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.util.ArrayList;

public class RemoteVideoPlayActivity extends AppBaseFragment {
    private static final String TAG = RemoteVideoPlayActivity.class.getSimpleName();
    private Handler mLiveHandler;
    private boolean isRegister;

    private int[] playSpeeds;
    private PlaybackVideoViewerManager mPlaybackVideoViewerManager;
    // 存放视频窗口VideoViewerLayout对象的适配器
    private DragGridViewAdapter mDragGridViewAdapter;
    private TimeBarHorizontalScrollView mTimeBarHorizontalScrollView;
    private VideoViewerLayoutGroup mLiveViewPager;
    private boolean isOpenAudio = false;
    private boolean isSync = false;
    private int countPlay = 0, countSyncPlay = 0;
    private DevicesManager mDevManager;

    private TextView playbackSpeedText;
    private DataUpdater mDataUpdater;
    private int mSelVideosNum;
    private int mCurrPageIndex;
    private int mCurrPosition;
    ArrayList<Integer> channelNum;
    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private SCDevice mScDevice;
    private boolean isFromThumbnail;
    private TimeBarUtil mTimeBarUtil;
    private int startHour;
    private int startMin;
    private int startSec;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Registration runs before the null-intent check, so the observer is registered once even
        // when the result has no data.
        if (!isRegister) {
            mDataUpdater.registerObserver(mPlaybackVideoViewerManager);
            isRegister = true;
        }
        if (intent == null) {
            return;
        }
        channelNum = new ArrayList<>();
        Bundle bundle = intent.getExtras();
        bundle.getBoolean("isFavorite", false);
        int srcYear = bundle.getInt("year");
        int srcMonth = bundle.getInt("month");
        int srcDay = bundle.getInt("day");
        int srcAlarmType = bundle.getInt("alarm_type", -1);
        int count = bundle.getInt("count", 1);
        int streamType = bundle.getInt("streamType", -1);
        isFromThumbnail = bundle.getBoolean("isFromThumbnail", false);
        startHour = bundle.getInt("starthour", 0);
        startMin = bundle.getInt("startmin", 0);
        startSec = bundle.getInt("startsec", 0);
        playbackSpeedText.setVisibility(View.VISIBLE);

        ArrayList<ChildInfo> mChildItems = bundle.getParcelableArrayList("sel_list");
        if (mChildItems != null) {
            for (ChildInfo mStatusContent : mChildItems) {
                // Channels are stored one-based here, while PlayVideoData keeps the raw channel.
                channelNum.add(mStatusContent.getChannel() + 1);
            }
        }

        // With no list only one video is played, so the count defaults to 1.
        if (mChildItems != null)
            mSelVideosNum = mChildItems.size();
        else
            mSelVideosNum = 1;
        // Both counters restart so a new selection does not inherit progress from an earlier sync
        // start.
        countSyncPlay = 0;
        countPlay = 0;
        // With no list, a single recording is described by the dvrId, devicename and channel
        // extras instead.
        if (mChildItems == null) {//mChildItems为null为回放单个视频
            int srcDvrId = bundle.getInt("dvrId");
            String srcDevName = bundle.getString("devicename");
            int srcChannel = bundle.getInt("channel");
            PlayVideoData playVideoData = new PlayVideoData();
            playVideoData.setDvrId(srcDvrId);
            playVideoData.setDeviceName(srcDevName);
            playVideoData.setChannel(srcChannel);
            playVideoData.setAlarmType(srcAlarmType);
            playVideoData.setYear(srcYear);
            playVideoData.setMonth(srcMonth);
            playVideoData.setDay(srcDay);
            playVideoData.setStreamType(streamType);
            if (isSync) {
                onViewStopDragSync(playVideoData, count, true);
            } else {
                onViewStopDrag(playVideoData, mCurrPosition, count, true);
            }

        } else {
            playbackSpeedText.setVisibility(View.VISIBLE);
            stopAllPlayVideoViews();
            if (!isSync) {
                int mSize = mChildItems.size();
                for (int i = 0; i < mSize; i++) {
                    ChildInfo playObject = mChildItems.get(i);
                    PlayVideoData playVideoData = new PlayVideoData();
                    playVideoData.setDvrId(playObject.getDvrId());
                    playVideoData.setDeviceName(playObject.getDeviceName());
                    playVideoData.setChannel(playObject.getChannel());
                    playVideoData.setAlarmType(srcAlarmType);
                    playVideoData.setYear(srcYear);
                    playVideoData.setMonth(srcMonth);
                    playVideoData.setDay(srcDay);
                    playVideoData.setStreamType(streamType);
                    // Item i goes to slot i. mSize tells the overload whether to lay out one
                    // window or four.
                    onViewStopDrag(playVideoData, i, count, true, mSize);

                }
            }
        }

    }

    public void onViewStopDragSync(PlayVideoData playVideoData, int selVideosNum, boolean isNotOnlyShowTime) {
        mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
        int position = getPlayVideoDataPos(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());
        // This only acts in sync mode for a single selection. Otherwise the call does nothing
        // beyond the lookups.
        if (isSync && selVideosNum == 1) {
            stopExistLiveMiniView(playVideoData.getDeviceName(), playVideoData.getChannel(), mCurrPosition);
            setPlayVideoData(playVideoData, position, isNotOnlyShowTime);
            // countSyncPlay is the number of played slots that must start before startPlaySync is
            // sent. For example, three played slots give countSyncPlay 3, and the third
            // startPlayVideo call makes countPlay 3 and triggers the sync.
            countSyncPlay = getAllVideoViewPlayedCount();//播放的音画同步视频数量
            countPlay = 0;
            stopPlayVideo(false, position);
            // stopPlayVideo(i) resets with clearContent false, so isPlayed survives the stop and
            // this loop can restart every slot that was playing. It assumes mPlayVideoDataList
            // holds at least four entries.
            for (int i = 0; i < 4; i++) {
                PlayVideoData obj = mPlayVideoDataList.get(i);
                if (obj.isPlayed()) {
                    obj.setPause(false);
                    obj.setProgressDrag(false);
                    obj.setProgressDragRun(false);
                    onViewStopDrag(obj, i, 1,isNotOnlyShowTime);
                }
            }
        }
    }

    public void onViewStopDrag(PlayVideoData playVideoData, int position, int selVideosNum, boolean isRefresh) {
        Log.e("buildTimeBar", "onViewStopDrag");
        int playVideosNumTmp = selVideosNum;
        updatePositionStatus(position);//Refresh Component Info

        if (isRefresh) {//是否需要刷新回放
            // There are at most four windows, so no more than four slots are reset.
            if (playVideosNumTmp > 4) {
                playVideosNumTmp = 4;
            }
            for (int i = 0; i < playVideosNumTmp; i++) {
                PlayVideoData playVideoDataTmp;
                int curVideoPos = i;
                // A single window uses the given position instead of the loop index. The same
                // device and channel are stopped in any other slot so the stream is not opened
                // twice.
                if (playVideosNumTmp == 1) {
                    int channel = playVideoData.getChannel();
                    curVideoPos = position;
                    playVideoDataTmp = getPlayVideoData(curVideoPos);
                    if (playVideoDataTmp != null && !playVideoDataTmp.isReopen()) {
                        if (playVideoDataTmp.isNotOnlyShowTime() && playVideosNumTmp == 1) {
                            stopExistLiveMiniView(playVideoData.getDeviceName(), channel, position);
                        }
                    }
                } else {
                    playVideoDataTmp = getPlayVideoData(i);
                }
                playVideoDataTmp.setPush(false);
                playVideoDataTmp.setPlayCount(10);
                playVideoDataTmp.setLoading(true);
                playVideoDataTmp.setDragingTimeBar(false);
                playVideoDataTmp.setProgressDrag(false);
                playVideoDataTmp.setProgressDragRun(false);
                playVideoDataTmp.setPlaySuccessful(false);
                // loadingRefresh(-1, -1, "") puts the window into its loading state before
                // playback restarts.
                VideoViewerLayout mViewerLayout = getVideoViewerLayout(curVideoPos);
                mViewerLayout.getVideoViewer().loadingRefresh(-1, -1, "");

            }
            if (selVideosNum > 1) {
                if (isSync) {
                    mScDevice.stopPlaySync(true);
                }

                // When several windows are used, slots from selVideosNum up to 3 that still play
                // real video are stopped and cleared.
                for (int i = selVideosNum; i < 4; i++) {
                    PlayVideoData obj = getPlayVideoData(i);
                    if (obj.isPlayed() && obj.isNotOnlyShowTime()) {
                        stopPlayVideoView(i, false, true, true);
                    }
                }
            }
            // The refresh path passes the capped count. The non-refresh path below passes
            // selVideosNum unchanged.
            playVoide(playVideoData, position, playVideosNumTmp, isRefresh);

        } else {
            playVoide(playVideoData, position, selVideosNum, isRefresh);
        }

    }

    /**
     * @param playVideoData 选择播放录像数据
     * @param position      位置
     * @param selVideosNum  屏数
     * @param isRefresh     是否刷新
     * @param playVideosNum 选择播放录像数目
     */
    public void onViewStopDrag(PlayVideoData playVideoData, int position, int selVideosNum, boolean isRefresh, int playVideosNum) {
        int playVideosNumTmp = selVideosNum;
        int curVideoPos = position;
        playbackSpeedText.setVisibility(View.VISIBLE);
        // One recording switches the pager to a single window and always maps it to slot 0,
        // whatever position was passed. The title offset and record-type button apply only to that
        // layout.
        if (playVideosNum == 1) {
            if (mHead != null) {
                mHead.mTitleTextView.setX(110);
                mHead.mRecordTypeBtn.setVisibility(View.VISIBLE);
            }
            mLiveViewPager.setmShowViews(1);
            mLiveViewPager.setmScreenCount(1);
            mLiveViewPager.requestLayout();
            curVideoPos = 0;
        } else {
            mLiveViewPager.setmShowViews(4);
            mLiveViewPager.setmScreenCount(4);
            if (mHead != null) {
                mHead.mRecordTypeBtn.setVisibility(View.GONE);
            }
            mLiveViewPager.requestLayout();
        }

        // The selection always moves to the first slot after the layout change.
        updatePositionStatus(0);//Refresh Component Info

        if (isRefresh) {//是否需要刷新回放
            if (playVideosNumTmp > 4)
                playVideosNumTmp = 4;
            for (int i = 0; i < playVideosNumTmp; i++) {
                PlayVideoData playVideoDataTmp;
                int j = i;
                if (playVideosNumTmp == 1) {
                    int channel = playVideoData.getChannel();
                    j = curVideoPos;
                    playVideoDataTmp = getPlayVideoData(j);
                    if (playVideoDataTmp != null && !playVideoDataTmp.isReopen()) {
                        if (playVideoDataTmp.isNotOnlyShowTime() && playVideosNumTmp == 1) {
                            stopExistLiveMiniView(playVideoData.getDeviceName(), channel, curVideoPos);
                        }
                    }
                } else {
                    playVideoDataTmp = getPlayVideoData(i);
                }
                playVideoDataTmp.setPush(false);
                playVideoDataTmp.setPlayCount(10);
                playVideoDataTmp.setLoading(true);
                playVideoDataTmp.setDragingTimeBar(false);
                playVideoDataTmp.setProgressDrag(false);
                playVideoDataTmp.setProgressDragRun(false);
                playVideoDataTmp.setPlaySuccessful(false);

                VideoViewerLayout mViewerLayout = getVideoViewerLayout(j);
                mViewerLayout.getVideoViewer().loadingRefresh(-1, -1, "");

            }
            if (selVideosNum > 1) {

                if (isSync) {
                    mScDevice.stopPlaySync(true);
                }
                for (int i = selVideosNum; i < 4; i++) {
                    PlayVideoData obj = getPlayVideoData(i);
                    if (obj.isPlayed() && obj.isNotOnlyShowTime()) {
                        stopPlayVideoView(i, false, true, true);
                    }
                }
            }
            playVoide(playVideoData, curVideoPos, playVideosNumTmp, isRefresh);

        } else {
            playVoide(playVideoData, curVideoPos, selVideosNum, isRefresh);
        }
    }

    private void startPlayVideo(PlayVideoData playVideoData, int startHour, int startMin, int startSec, boolean isRefresh) {
        Log.e(TAG, "==============playStart isRefresh : " + isRefresh + ",the startTime is " + startHour + ":" + startMin + ":" + startSec);
        int mDevPlayBackCap;
        EyeHomeDevice eyeDev = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
        // An unknown device plays with capability 0.
        if (eyeDev != null) {
            mDevPlayBackCap = eyeDev.getLoginRsp().getDevPlayBackCap();
        } else {
            mDevPlayBackCap = 0;
        }

        // The flag is the key that getPlayVideoDataPos and getPlayVideoData(dvrId, channel, flag)
        // match on, so it is stamped before the lookup below; a restarted slot gets a new flag and
        // no longer matches the old one.
        playVideoData.setFlag(System.currentTimeMillis());
        int streamType = 0;
        // Devices without a sub stream are always asked for stream type 0.
        if (checkHasSubStreamType(eyeDev)){
            streamType = playVideoData.getStreamType();
        }

        if (playVideoData.isNotOnlyShowTime()) {
            // The end time 23:59:59 lets playback run to the end of the chosen day.
            mScDevice.playStart(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getYear(),
                    playVideoData.getMonth(), playVideoData.getDay(), startHour, startMin,
                    startSec, 23, 59, 59, isSync, playVideoData.getFlag(), playVideoData.getAlarmType(), streamType, mDevPlayBackCap);
            Log.e("111", "==============playStart streamType : " + streamType + ",getAlarmType:" + playVideoData.getAlarmType() + ",isSync:" + isSync + ",mDevPlayBackCap:" + mDevPlayBackCap);
        }
        // Only sync mode counts starts toward playSync. Otherwise the count is held at 0.
        if (isSync) {
            countPlay++;
        } else {
            countPlay = 0;
        }
        playSync(playVideoData.isNotOnlyShowTime());

        int pos = getPlayVideoDataPos(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());
        if (isRefresh) {
            // Only a change of device, channel or date counts here. Stream and alarm type are not
            // compared.
            if ((playVideoData.getDvrId() != playVideoData.getOldDvrId())
                    || playVideoData.getChannel() != playVideoData.getOldChannel()
                    || playVideoData.getYear() != playVideoData.getOldYear()
                    || playVideoData.getMonth() != playVideoData.getOldMonth()
                    || playVideoData.getDay() != playVideoData.getOldDay()) {
                if (mLiveHandler != null && pos == mCurrPageIndex) {
                    Message msg = mLiveHandler.obtainMessage();
                    msg.what = 204;
                    msg.arg1 = pos;

                }
            }
        }
        // Audio is set only for the slot on the current page. 1 mutes and 0 unmutes, and it stays
        // muted unless audio is open.
        if (playVideoData.isNotOnlyShowTime() && pos == mCurrPageIndex) {
            PlayVideoData obj = getPlayVideoData(pos);
            if (!isOpenAudio || obj == null) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
            } else {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
            }
        }


    }

    /**
     * 音画同步: 所有同步窗口都已开始播放时启动同步播放
     *
     * @param isNotOnlyShowTime 为true时才下发同步播放命令
     */
    private void playSync(boolean isNotOnlyShowTime) {
        // This fires once countPlay reaches the target, then restarts the count at 0. In sync mode
        // with both counters at 0 it fires at once.
        if (countSyncPlay == countPlay && isSync) {
            if (isNotOnlyShowTime) {
                mScDevice.startPlaySync();
            }
            countPlay = 0;
        }
    }

    /**
     * All three of dvrId, channel and flag must match. Returns -1 when no slot matches.
     */
    public int getPlayVideoDataPos(int dvrId, int channel, long flag) {
        int dataSize = mPlayVideoDataList.size();
        for (int i = 0; i < dataSize; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (dvrId == obj.getDvrId() && channel == obj.getChannel() && flag == obj.getFlag()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for an index outside the list, including negatives.
     */
    public PlayVideoData getPlayVideoData(int pos) {
        if (mPlayVideoDataList.size() > pos && pos >= 0) {
            return mPlayVideoDataList.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Ignores the flag and returns the first slot with this device and channel.
     */
    public PlayVideoData getPlayVideoData(int dvrId, int channel) {
        int dataSize = mPlayVideoDataList.size();
        for (int i = 0; i < dataSize; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (dvrId == obj.getDvrId() && channel == obj.getChannel()) {
                return obj;
            }
        }
        return null;
    }

    public PlayVideoData getPlayVideoData(int dvrId, int channel, long flag) {
        int dataSize = mPlayVideoDataList.size();
        for (int i = 0; i < dataSize; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (dvrId == obj.getDvrId() && channel == obj.getChannel() && flag == obj.getFlag()) {
                return obj;
            }
        }
        return null;
    }

    public void stopPlayVideoView(int pos, boolean isChange, boolean always, boolean clearContent) {
        VideoViewerLayout viewerLayout = getVideoViewerLayout(pos);
        PlayVideoData obj = getPlayVideoData(pos);
        viewerLayout.getVideoViewer()
                .stopRefresh(obj.getDvrId(), obj.getChannel(), true, false, false, false, null);
        if (isChange) {
            viewerLayout.pushVideoViewer();
        }
        resetLiveMiniView(pos, always, clearContent, false);
    }

    /**
     * Returns null when there is no adapter or the position is negative.
     */
    public VideoViewerLayout getVideoViewerLayout(int pos) {
        VideoViewerLayout viewer = null;
        if (mDragGridViewAdapter != null && pos >= 0) {
        	viewer = (VideoViewerLayout) mDragGridViewAdapter.getItem(pos);
        }
        return viewer;
    }

    private void resetLiveMiniView(int pos, boolean always, boolean clearContent, boolean isSpeedPlay) {
        // 停止回放，缓存，或者录像的视频需要停止
        PlayVideoData obj = getPlayVideoData(pos);
        if (obj != null) {
            obj.setPlaySuccessful(false);
        }
        // Only slots in use, loading or played send stop commands. The success flag above is
        // cleared either way.
        if(obj != null && (obj.isUsed() || (obj.isLoading() || obj.isPlayed()))){
            // Recording is stopped before playStop so the record command ends while the stream is
            // still open.
            if (obj.isRecording()) {
                changeRecordState(pos, false);
            }
            // -1 is sent to playMute only for the selected position.
            if (mCurrPosition == pos) {
                mScDevice.playMute(obj.getDvrId(), obj.getChannel(), -1);
            }
            // 停止当前路数的所有命令
            if (obj.isRecording()) {
                stopRecord(obj);
            }
            if (obj.isUsed() || (obj.isLoading() || obj.isPlayed())) {
                mScDevice.playStop(obj.getDvrId(), obj.getChannel(), isSync);
            }
            // A cleared slot returns to its empty state: ids -1, date 0, stream type -1 and speed
            // index 4.
            if (clearContent) {
                obj.setDeviceName("");
                obj.setDvrId(-1);
                obj.setChannel(-1);
                obj.setOldDvrId(-1);
                obj.setOldChannel(-1);
                obj.setStop(true);
                obj.setPlayed(false);
                obj.setUsed(false);
                obj.setLoading(false);
                obj.setRecording(false);
                obj.setPause(false);
                obj.setSingleFrame(false);
                obj.setYear(0);
                obj.setMonth(0);
                obj.setDay(0);
                obj.setOldYear(0);
                obj.setOldMonth(0);
                obj.setOldDay(0);
                obj.setSearchChannelObjects(null);
                obj.setStreamType(-1);
                obj.setOldStreamType(-1);
                obj.setPosition(-1);
                obj.setProgressDrag(false);
                obj.setPlaySpeedIndex(4);
                obj.setPush(false);
            } else {
                // A speed change keeps the slot marked as in use and loading.
                if (!isSpeedPlay) {
                    obj.setStop(true);
                    obj.setUsed(false);
                    obj.setLoading(false);
                }
                obj.setRecording(false);
                obj.setPlaySpeedIndex(4);
                obj.setPush(false);
            }
            // Every reset slot goes back to showing real video rather than time only.
            obj.setNotOnlyShowTime(true);
            if (obj.isReopen()) {
                obj.setReopen(false);
            }
        }
    }

    public void stopRecord(PlayVideoData data) {
        data.setRecording(false);
        mScDevice.playRecordStop(data.getDvrId(), data.getChannel());
    }

    /**
     * Matches by device name and channel, skips curPos, and stops only the first match found.
     */
    private void stopExistLiveMiniView(String devName, int channel, int curPos) {
        int playCount = mPlayVideoDataList.size();
        // The sync session is stopped before any single slot is stopped.
        if (isSync) {
            mScDevice.stopPlaySync(true);
        }
        for (int i = 0; i < playCount; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (curPos != i) {
                if (devName.equals(obj.getDeviceName()) && channel == obj.getChannel()) {
                    stopPlayVideoView(i, false, true, true);
                    break;
                }
            }
        }
    }

    /**
     * The old values are saved before they are overwritten so startPlayVideo can tell whether
     * device, channel or date changed.
     */
    private void setPlayVideoData(PlayVideoData playVideoData, int pos, boolean isNotOnlyShowTime) {
        PlayVideoData obj = mPlayVideoDataList.get(pos);
        obj.setOldChannel(obj.getChannel());
        obj.setOldDvrId(obj.getDvrId());
        obj.setOldYear(obj.getYear());
        obj.setOldMonth(obj.getMonth());
        obj.setOldDay(obj.getDay());

        // A time-only entry marks the slot as played but not as used, and keeps its pause state.
        if (isNotOnlyShowTime) {
            obj.setUsed(true);
        }
        obj.setPlayed(true);
        obj.setDvrId(playVideoData.getDvrId());
        obj.setChannel(playVideoData.getChannel());
        obj.setDeviceName(playVideoData.getDeviceName());
        obj.setYear(playVideoData.getYear());
        obj.setMonth(playVideoData.getMonth());
        obj.setDay(playVideoData.getDay());
        obj.setAlarmType(playVideoData.getAlarmType());
        obj.setStreamType(playVideoData.getStreamType());
        obj.setSingleFrame(false);
        if (isNotOnlyShowTime) {
            obj.setPause(false);
        }
        obj.setNotOnlyShowTime(isNotOnlyShowTime);
    }

    public int getAllVideoViewPlayedCount() {
        int videoPlayCount = 0;
        int size = mPlayVideoDataList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {

                PlayVideoData obj = mPlayVideoDataList.get(i);
                if (obj.isPlayed()) {
                    videoPlayCount++;
                }
            }
        }
        return videoPlayCount;
    }

    /**
     * 暂停回放
     *
     * @param isStopAllVideos 停止所有的回放
     * @param pos             取消单个回放
     * @return true if play video is stop
     */
    public boolean stopPlayVideo(boolean isStopAllVideos, int pos) {
        boolean isPlayExistingVideo;
        // Sync mode always stops all four slots, whatever isStopAllVideos says, and resets the
        // shared speed to playSpeeds[4].
        if (isSync) {
            mScDevice.stopPlaySync(true);
            // The result is read before the slots are stopped.
            isPlayExistingVideo = checkAllVideoViewIsPlayed();
            for (int i = 0; i < 4; i++) {
                stopPlayVideo(i);
            }
            mScDevice.playFFSync(playSpeeds[4]);
        } else {
            if (isStopAllVideos) {
                isPlayExistingVideo = checkAllVideoViewIsPlayed();
                for (int i = 0; i < 4; i++) {
                    stopPlayVideo(i);
                }
            } else {
                isPlayExistingVideo = stopPlayVideo(pos);
            }

        }
        return isPlayExistingVideo;
    }

    /**
     * 检测是否存在已播放的窗口
     *
     * @return true 存在已播放的窗口
     */
    public boolean checkAllVideoViewIsPlayed() {
        int size = mPlayVideoDataList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                PlayVideoData obj = mPlayVideoDataList.get(i);
                if (obj.isPlayed()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean stopPlayVideo(int pos) {
        // The time bar scrolls back to its start even when nothing is stopped.
        mTimeBarHorizontalScrollView.scrollTo(0, 0);
        PlayVideoData obj = getPlayVideoData(pos);
        EyeHomeDevice eyeDev = obj != null ? mDevManager.getEyeHomeDeviceByDvrID(obj.getDvrId()) : null;
        int devPlayBackCap = 0;
        if (eyeDev != null) {
            devPlayBackCap = eyeDev.getLoginRsp().getDevPlayBackCap();
        }
        if (obj != null && obj.isPlayed()) {
            // In sync mode the speed is reset by playFFSync in the caller, so only non-sync slots
            // reset per channel.
            if (!isSync) {
                mScDevice.playFF(obj.getDvrId(), obj.getChannel(), playSpeeds[4],
                        devPlayBackCap);
            }
            // Speed index 4 matches the playSpeeds[4] value sent just above.
            obj.setPlaySpeedIndex(4);
            stopPlayVideoView(pos, false, true, false);
            // The pause is set after the reset, so the slot stays played and paused rather than
            // cleared.
            obj.setPause(true);
            obj.setSingleFrame(false);
            // 当前停止的是选中回放队列，需要刷新界面按钮
            if (pos == mCurrPosition) {
                mTimeBarUtil.resetSelectTime();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 启动或重新启动回放视频
     *
     * @param event           回放数据
     * @param playVideosNum   播放窗口数量
     * @param isDragadjustone 是否刷新回放 true 刷新回放，false 不刷新回放
     */
    private void playVoide(PlayVideoData event, int position, int playVideosNum, boolean isDragadjustone) {
        if (event == null) {
            return;
        }
        // Only device ids above 0 start playback. A count of 0 or less starts nothing.
        if (event.getDvrId() > 0) {
            if (playVideosNum == 1) {
                startPlayVideo(event, position, isDragadjustone);
            } else if (playVideosNum > 1) {
                // Several windows start slots mCurrPageIndex through mCurrPageIndex +
                // playVideosNum - 1 from the same event.
                for (int i = 0; i < playVideosNum; i++) {
                    startPlayVideo(event, mCurrPageIndex + i, isDragadjustone);
                }
            }
        }
    }
}
