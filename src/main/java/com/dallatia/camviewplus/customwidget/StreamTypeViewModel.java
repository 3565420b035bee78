/*
 * Lets the user switch the selected live video between the streams its channel offers and edit one
 * stream's resolution, frame rate and bitrate. setLiveVideoViewViewModel must come first: it sets
 * the device, channel and video that the button handlers act on. clickCustom then calls initData,
 * which reads the stream's JSON parameter into mStreamParam and streamSetModellist and builds the
 * expandable rows. A resolution pick goes through changeFrameBitRateList, which rebuilds the rows.
 * save writes the channel's entry back to the device and switches playback to that stream. Check
 * states and colours are refreshed from the channel's streamTypeObservable after every switch.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.StreamHeadModel;
import com.dallatia.camviewplus.model.StreamItemModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model of the stream type panel: switches the selected video between the streams its
 * channel offers, and edits a stream's resolution, frame rate and bitrate (custom stream).
 * <p>
 * A stream's settings are the device parameter MsgParamModify{Main,Sub,Mobile}Stream, a JSON
 * object: {"ResolutionList": [names], "MaxFps": [highest frame rate of each resolution],
 * "BitrateList": [kbps names], "Channels": [{"Resolution": index, "Fps": n, "Bitrate": index}, ...]}
 * with one entry per channel number. Save writes it back with the edited channel entry.
 */
public class StreamTypeViewModel {

    @Inject
    Context mContext;

    /**
     * Visibility of each stream button; set from the channel's supported streams in
     * setLiveVideoViewViewModel.
     */
    public final ObservableBoolean isShowMain = new ObservableBoolean(false);
    public final ObservableBoolean isShowSub = new ObservableBoolean(false);
    public final ObservableBoolean isShowMobile = new ObservableBoolean(false);
    public final ObservableBoolean isShowCustomBtn = new ObservableBoolean(false);
    public final ObservableBoolean isShowCustomView = new ObservableBoolean(false);
    /**
     * Which button is checked; always recomputed from the channel's current stream by
     * updateChecked, never set directly.
     */
    public final ObservableBoolean isCheckMain = new ObservableBoolean(false);
    public final ObservableBoolean isCheckSub = new ObservableBoolean(false);
    public final ObservableBoolean isCheckMobile = new ObservableBoolean(false);
    /**
     * Resolved colour values (white when checked, item text colour otherwise), not resource ids.
     */
    public final ObservableField<Integer> textMainColor = new ObservableField<>();
    public final ObservableField<Integer> textSubColor = new ObservableField<>();
    public final ObservableField<Integer> textMobileColor = new ObservableField<>();
    public final ObservableField<Integer> customStreamColor = new ObservableField<>();

    /** The bitrate choices of each stream, shared with the list's adapter. */
    public final ArrayList<String> mainStreamList = new ArrayList<>();
    public final ArrayList<String> subStreamList = new ArrayList<>();
    public final ArrayList<String> mobileStreamList = new ArrayList<>();

    private LiveVideoViewViewModel mVideoViewModel;
    private RSDevice mRSDevice;
    private RSChannel mRSChannel;
    private ExpandableStreamTypeAdapter mAdapter;
    /**
     * Rows built last; initData and changeFrameBitRateList replace this list rather than editing
     * it.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();
    /**
     * One entry per element of "Channels", so the channel number indexes it directly in save,
     * buildData and changeFrameBitRateList.
     */
    private List<StreamSetModel> streamSetModellist = new ArrayList<>();
    /**
     * Parameter last read by initData; null means nothing is loaded, which makes save and
     * changeFrameBitRateList do nothing.
     */
    private JSONObject mStreamParam;
    /**
     * Stream whose parameter was read; save uses it for both the write message and the stream to
     * play afterwards.
     */
    private RSDefine.StreamType mParamStreamType;

    @Inject
    public StreamTypeViewModel() {
    }

    /**
     * The panel acts on this video's channel from now on; the buttons show the streams it offers.
     */
    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel) {
        mVideoViewModel = liveVideoViewViewModel;
        // Each link may be null: no video gives no channel, and no channel gives no device.
        mRSChannel = liveVideoViewViewModel == null ? null : liveVideoViewViewModel.getRsChannel();
        mRSDevice = mRSChannel == null ? null : mRSChannel.getmDevice();
        isShowCustomView.set(false);
        List<RSDefine.StreamType> streams = mRSChannel == null ? new ArrayList<RSDefine.StreamType>()
                : mRSChannel.getSupportStreams();
        isShowMain.set(streams.contains(RSDefine.StreamType.MainStream));
        isShowSub.set(streams.contains(RSDefine.StreamType.SubStream));
        isShowMobile.set(streams.contains(RSDefine.StreamType.MobileStream));
        // mRSDevice is non-null only when mRSChannel is, so the channel call cannot hit a null
        // channel.
        isShowCustomBtn.set(mRSDevice != null && mRSDevice.getmLoginRsp() != null && mRSChannel.isSupportCustomStream());
        // A new video always starts with the settings list closed and the custom button
        // unhighlighted.
        customStreamColor.set(color(false));
        updateChecked();
    }

    public void clickMainStream() {
        switchStream(RSDefine.StreamType.MainStream);
    }

    public void clickSubStream() {
        switchStream(RSDefine.StreamType.SubStream);
    }

    public void clickMobileStream() {
        switchStream(RSDefine.StreamType.MobileStream);
    }

    /**
     * Opens the settings list of the stream now playing, or closes it.
     */
    public void clickCustom() {
        // A second click closes the list without reading or saving anything.
        if (isShowCustomView.get()) {
            isShowCustomView.set(false);
            customStreamColor.set(color(false));
            return;
        }
        if (mRSChannel == null) {
            return;
        }
        // Loads the settings of the stream playing now; a null current stream falls back to the
        // sub stream inside initData.
        initData(mRSDevice, mRSChannel, mRSChannel.streamTypeObservable.get());
        isShowCustomView.set(true);
        customStreamColor.set(color(true));
        // Posted even when initData produced no rows, so the view gets an empty settings list in
        // that case.
        EventBus.getDefault().post(new StreamViewModelEvent(17, streamSetModellist, null));
    }

    /**
     * Writes the edited settings of the channel to the device, then plays that stream.
     */
    public void save() {
        // Requires a successful initData; after a failed read mStreamParam is null and the save is
        // dropped.
        if (mRSDevice == null || mStreamParam == null || mParamStreamType == null) {
            return;
        }
        try {
            // Both lists are indexed by the channel number; a number past the device's entries
            // throws, and the method returns with the list still open.
            StreamSetModel set = streamSetModellist.get(getChannelNo());
            JSONObject channel = mStreamParam.getJSONArray("Channels").getJSONObject(getChannelNo());
            channel.put("Resolution", set.getResolutionsetIndex());
            channel.put("Fps", set.getFps());
            channel.put("Bitrate", set.getBitrate());
            // The whole object goes back, including every other channel's entry as it was read.
            RSRemoteSetting.setParameter(mRSDevice, paramMessage(mParamStreamType), SDKDefine.SAVE_ALL,
                    mStreamParam.toString());
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        // Reached only when the write call returned without an exception.
        isShowCustomView.set(false);
        customStreamColor.set(color(false));
        // Switches to the stream that was edited and refreshes the checked buttons.
        switchStream(mParamStreamType);
    }

    /**
     * Reads the settings of a stream and builds the list rows: stream type, resolution, frame rate
     * and bitrate, each with its choices. Returns an empty list when the device does not answer.
     */
    public List<MultiItemEntity> initData(RSDevice device, RSChannel channel, RSDefine.StreamType streamType) {
        mRSDevice = device;
        mRSChannel = channel;
        mData = new ArrayList<>();
        streamSetModellist = new ArrayList<>();
        mStreamParam = null;
        // With no stream type given, the sub stream's parameter is read.
        mParamStreamType = streamType == null ? RSDefine.StreamType.SubStream : streamType;
        if (device == null || channel == null) {
            return mData;
        }
        try {
            // Text that is not a JSON object throws JSONException, which resets everything to
            // empty below.
            mStreamParam = new JSONObject(RSRemoteSetting.getParameter(device, paramMessage(mParamStreamType),
                    SDKDefine.QUERY_ALL));
            JSONArray channels = mStreamParam.getJSONArray("Channels");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject item = channels.getJSONObject(i);
                StreamSetModel set = new StreamSetModel();
                // optInt gives 0 for a missing key, so an incomplete entry selects the first
                // resolution and bitrate.
                set.setResolutionsetIndex(item.optInt("Resolution"));
                set.setFps(item.optInt("Fps"));
                set.setBitrate(item.optInt("Bitrate"));
                streamSetModellist.add(set);
            }
            ArrayList<String> bitrates = bitrateList(mParamStreamType);
            // Cleared and refilled in place because the adapter holds the same list object.
            bitrates.clear();
            JSONArray bitrateArray = mStreamParam.getJSONArray("BitrateList");
            for (int i = 0; i < bitrateArray.length(); i++) {
                bitrates.add(bitrateArray.getString(i));
            }
            mData = buildData(mParamStreamType);
        } catch (JSONException | IndexOutOfBoundsException e) {
            // A partial read is discarded, so save and changeFrameBitRateList see the same state
            // as before any load.
            mStreamParam = null;
            streamSetModellist = new ArrayList<>();
            mData = new ArrayList<>();
        }
        return mData;
    }

    /**
     * Rebuilds the rows after a resolution pick, so that the frame rates offered stop at that
     * resolution's highest.
     */
    public List<MultiItemEntity> changeFrameBitRateList(List streamSetModelList, int resolutionIndex,
                                                        RSDefine.StreamType streamType) {
        // Only the list this view model built is accepted; a list left from an earlier initData
        // returns the current rows unchanged.
        if (mStreamParam == null || streamSetModelList != streamSetModellist) {
            return mData;
        }
        try {
            StreamSetModel set = streamSetModellist.get(getChannelNo());
            set.setResolutionsetIndex(resolutionIndex);
            // Keeps the frame rate within the new resolution's limit: fps 25 with a new maximum of
            // 15 becomes 15, while fps 10 stays 10.
            set.setFps(Math.min(set.getFps(), maxFps(resolutionIndex)));
            mData = buildData(mParamStreamType);
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return mData;
    }

    private List<MultiItemEntity> buildData(RSDefine.StreamType streamType) throws JSONException {
        List<MultiItemEntity> data = new ArrayList<>();
        // The rows always describe the current channel's entry; indexing past the entries throws
        // to the caller.
        StreamSetModel set = streamSetModellist.get(getChannelNo());

        StreamHeadModel typeHead = new StreamHeadModel(mContext.getString(R.string.LIVE_STREAM_TYPE),
                streamName(streamType), streamType);
        for (RSDefine.StreamType type : mRSChannel.getSupportStreams()) {
            // Each supported stream is offered, with the one being edited checked.
            typeHead.addSubItem(new StreamItemModel(streamName(type), type == streamType, 0, 0, type, 0, 0));
        }
        data.add(typeHead);

        JSONArray resolutions = mStreamParam.getJSONArray("ResolutionList");
        // optString gives an empty header text when the stored index is outside ResolutionList.
        String resolution = resolutions.optString(set.getResolutionsetIndex());
        StreamHeadModel resolutionHead = new StreamHeadModel(mContext.getString(R.string.LIVE_STREAM_RESOLUTION),
                resolution, null);
        for (int i = 0; i < resolutions.length(); i++) {
            // Each resolution row carries its own maximum frame rate and index, so picking it can
            // pass the index to changeFrameBitRateList.
            resolutionHead.addSubItem(new StreamItemModel(resolutions.getString(i), i == set.getResolutionsetIndex(),
                    1, 1, streamType, maxFps(i), i));
        }
        data.add(resolutionHead);

        int maxFps = maxFps(set.getResolutionsetIndex());
        StreamHeadModel fpsHead = new StreamHeadModel(mContext.getString(R.string.LIVE_STREAM_FPS),
                set.getFps() + "/" + maxFps, null);
        // One choice per whole frame rate from 1 up: a maximum of 25 gives choices 1 to 25, and
        // the header reads for example "20/25".
        for (int fps = 1; fps <= maxFps; fps++) {
            fpsHead.addSubItem(new StreamItemModel(String.valueOf(fps), fps == set.getFps(), 2, 2, streamType,
                    maxFps, set.getResolutionsetIndex()));
        }
        data.add(fpsHead);

        ArrayList<String> bitrates = bitrateList(streamType);
        // The stored value is an index into BitrateList: index 2 in ["256","512","1024"] shows
        // "1024k"; an index past the list shows an empty header.
        String bitrate = set.getBitrate() < bitrates.size() ? bitrates.get(set.getBitrate()) + "k" : "";
        StreamHeadModel bitrateHead = new StreamHeadModel(mContext.getString(R.string.LIVE_STREAM_BITRATE),
                bitrate, null);
        for (int i = 0; i < bitrates.size(); i++) {
            bitrateHead.addSubItem(new StreamItemModel(bitrates.get(i), i == set.getBitrate(), 3, 3, streamType,
                    maxFps, set.getResolutionsetIndex()));
        }
        data.add(bitrateHead);
        return data;
    }

    private int maxFps(int resolutionIndex) throws JSONException {
        // A resolution with no MaxFps entry gets 1, so the frame rate list still has one choice; a
        // missing MaxFps array throws.
        return mStreamParam.getJSONArray("MaxFps").optInt(resolutionIndex, 1);
    }

    private void switchStream(RSDefine.StreamType streamType) {
        if (mVideoViewModel == null) {
            return;
        }
        try {
            // Checks are refreshed below even if the change throws, so they keep showing whatever
            // stream the channel reports.
            mVideoViewModel.changeStreamType(streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateChecked();
    }

    private void updateChecked() {
        // With no channel, all three buttons end up unchecked.
        RSDefine.StreamType current = mRSChannel == null ? null : mRSChannel.streamTypeObservable.get();
        isCheckMain.set(current == RSDefine.StreamType.MainStream);
        isCheckSub.set(current == RSDefine.StreamType.SubStream);
        isCheckMobile.set(current == RSDefine.StreamType.MobileStream);
        textMainColor.set(color(isCheckMain.get()));
        textSubColor.set(color(isCheckSub.get()));
        textMobileColor.set(color(isCheckMobile.get()));
    }

    private int color(boolean checked) {
        return mContext.getResources().getColor(checked ? R.color.white : R.color.item_text_color);
    }

    private String streamName(RSDefine.StreamType streamType) {
        switch (streamType) {
            case MainStream:
                return mContext.getString(R.string.LIVE_STREAM_MAIN);
            case MobileStream:
                return mContext.getString(R.string.LIVE_STREAM_MOBILE);
            default:
                return mContext.getString(R.string.LIVE_STREAM_SUB);
        }
    }

    private ArrayList<String> bitrateList(RSDefine.StreamType streamType) {
        switch (streamType) {
            case MainStream:
                return mainStreamList;
            case MobileStream:
                return mobileStreamList;
            default:
                return subStreamList;
        }
    }

    /**
     * Picks the device message for the stream's parameter; any type other than main or mobile uses
     * the sub stream message.
     */
    private static int paramMessage(RSDefine.StreamType streamType) {
        switch (streamType) {
            case MainStream:
                return SDKDefine.MessageType.MsgParamModifyMainStream;
            case MobileStream:
                return SDKDefine.MessageType.MsgParamModifyMobileStream;
            default:
                return SDKDefine.MessageType.MsgParamModifySubStream;
        }
    }

    public void setStreamTypeAdapter(ExpandableStreamTypeAdapter adapter) {
        mAdapter = adapter;
    }

    public List<MultiItemEntity> getmData() {
        return mData;
    }

    public List<StreamSetModel> getStreamSetModellist() {
        return streamSetModellist;
    }

    public int getChannelNo() {
        // Falls back to 0, which indexes the first channel entry, when no channel is set.
        return mRSChannel == null ? 0 : mRSChannel.getModel().getChannelNO();
    }

    public RSDevice getmRSDevice() {
        return mRSDevice;
    }

    public RSChannel getmRSChannel() {
        return mRSChannel;
    }
}
