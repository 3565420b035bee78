/*
 * Loads search results saved as JSON under a key and turns each into a three-column row for the
 * RecyclerView adapter. When a row is tapped, that result's clip is played. The adapter is built
 * over dataList, so the rows added in the constructor are the rows it shows. Only one
 * PlayBackManager is kept at a time: each tap stops the previous one before creating the next. The
 * owning screen must call stopPlayback when it goes away.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.manager.PlayBackManager;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of a snapped faces or objects search, stored under a key: one row a result (time,
 * channel, similarity); a tap plays the result's clip.
 */
public class FaceShowGetSnapedFacesViewModel {

    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * This is the adapter's backing list, so an index into it equals the adapter position passed
     * to onItemClick.
     */
    public final List<FaceSearchResultItemViewModel<SnapedObjsInfoTempCallback.SnapedObjInfoBean>> dataList =
            new ArrayList<>();
    public final BaseRecyclerQuickAdapter<FaceSearchResultItemViewModel<SnapedObjsInfoTempCallback.SnapedObjInfoBean>> mAdapter;
    private PlayBackManager mPlayBackManager;

    public FaceShowGetSnapedFacesViewModel(Context context, String jsonKey) {
        mAdapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_facesearchresultitem, dataList);
        SnapedObjsInfoTempCallback result = mFaceIntelligenceUtil.fromJson(mFaceIntelligenceUtil.getJsonValue(jsonKey),
                SnapedObjsInfoTempCallback.class);
        // If the parsed result, its data or its list is null, dataList stays empty and the already
        // built adapter shows no rows.
        if (result == null || result.getData() == null || result.getData().getSnapedObjInfo() == null) {
            return;
        }
        for (SnapedObjsInfoTempCallback.SnapedObjInfoBean info : result.getData().getSnapedObjInfo()) {
            // Null entries are skipped, so every row keeps a non-null data object; onItemClick
            // reads it without checking.
            if (info == null) {
                continue;
            }
            FaceSearchResultItemViewModel<SnapedObjsInfoTempCallback.SnapedObjInfoBean> item =
                    new FaceSearchResultItemViewModel<>();
            item.setData(info);
            // When no channel name is known, the column shows the channel number counted from 1:
            // index 0 shows "1" and index 3 shows "4".
            String channelName = mFaceIntelligenceUtil.getChannelName(info.getChn());
            // The columns are start time, channel and similarity with a percent sign, so a
            // similarity of 87 shows as "87%".
            item.setTexts(info.getStartTime(), channelName == null ? String.valueOf(info.getChn() + 1) : channelName,
                    info.getSimilarity() + "%");
            dataList.add(item);
        }
    }

    /**
     * Plays the clip of the result at position, from its start to its end time.
     */
    public void onItemClick(int position) {
        // Ignores any position outside the list, such as one from a stale adapter event.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        SnapedObjsInfoTempCallback.SnapedObjInfoBean info = dataList.get(position).getData();
        // Without a current device or a matching channel nothing can be played, so an error toast
        // is shown and any clip already playing keeps playing.
        RSChannel channel = mFaceIntelligenceUtil.getDevice() == null ? null
                : mFaceIntelligenceUtil.getDevice().getChannelByNo(info.getChn());
        if (channel == null) {
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }
        // The previous clip is released first, so two sessions never run at once.
        stopPlayback();
        // Requests the sub stream for all record types, over the span from the result's start time
        // to its end time.
        mPlayBackManager = new PlayBackManager(new FacePlaybackInfo(channel, info.getStartTime(), info.getEndTime(),
                RSDefine.StreamType.SubStream, SDKDefine.RecordType.AllRecord), true);
        mPlayBackManager.setPlayResultCallback(new PlayBackManager.PlayResultCallback() {
            @Override
            public void frameArrieved() {
            }

            @Override
            public void openStreamError(String errorCode) {
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }

            @Override
            public void result(RSDefine.RSErrorCode rsErrorCode, List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                // Any code other than rs_success is reported as no data; the hour list is not
                // used.
                if (RSDefine.RSErrorCode.rs_success != rsErrorCode) {
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
                }
            }

            @Override
            public void startOpenStream() {
            }

            @Override
            public void playbackEnd() {
            }
        });
        mPlayBackManager.startPlayback();
    }

    public PlayBackManager getPlayBackManager() {
        return mPlayBackManager;
    }

    public void stopPlayback() {
        // Clearing the field makes repeat calls do nothing, such as the call from onDestroy after
        // a failed tap.
        if (mPlayBackManager != null) {
            mPlayBackManager.stopPlayBack();
            mPlayBackManager = null;
        }
    }
}
