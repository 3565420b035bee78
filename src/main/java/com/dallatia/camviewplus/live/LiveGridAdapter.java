/*
 * Drives a paged grid of live-video cells by keeping two maps keyed by grid position: mChannelMap
 * says which channel belongs in each cell, and mViewModelMap holds the view model of the cell view
 * built for that position. getView registers each cell's view model under its position. Page
 * changes stop every cell outside the visible page and then start or swap playback inside it.
 * Drag-and-drop, double taps, close and swap requests and device events edit both maps and start
 * or stop playback through the view models. The page count is always derived from the largest
 * channel key and the current split size.
 */
package com.dallatia.camviewplus.live;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.dallatia.camviewplus.customwidget.RSGridView.RSBaseGridAdapter;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SortUtil;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGridAdapter extends RSBaseGridAdapter {

    private Context mContext;
    /**
     * message handler
     */
    private static final int HANDLE_MSG_PAGE_INDEX_CHANGED = 0;
    LayoutInflater mLayoutInflater;
    /**
     * Keys are 0-based grid positions counted across all pages, so a page of split n covers keys
     * n*page to n*page+n-1. Keys can have gaps after removals. Values are never stored as null
     * here: exchangeView removes a key instead of putting null.
     */
    private Map<Integer, RSChannel> mChannelMap = new HashMap<>();
    /**
     * Filled only by getView and exchangeView, so it holds entries just for cells that have been
     * built. Each view model is kept under exactly one key.
     */
    private Map<Integer, LiveVideoViewViewModel> mViewModelMap = new HashMap<>();
    private LiveGridAdapterInterface liveGridAdapterInterface;
    private static final String TAG = LiveGridAdapter.class.getSimpleName();
    /**
     * Updated only when the selected cell has a view model; otherwise it keeps the previous
     * selection.
     */
    private int currentPosition = 0;

    /**
     * Channels are laid out in list order at positions 0 to n-1. Cell views are later built with
     * the application context held in mContext.
     */
    public LiveGridAdapter(Context context, List<RSChannel> channels, LiveGridAdapterInterface liveGridAdapterInterface) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context.getApplicationContext();

        if (channels.size() > 0) {
            for (int i = 0; i < channels.size(); i++) {
                mChannelMap.put(i, channels.get(i));
            }
        }

        this.liveGridAdapterInterface = liveGridAdapterInterface;

    }

    /**
     * Returns null, not an empty list, when nothing is mapped. Sorting by key keeps grid order but
     * drops gaps, so keys {0, 2, 5} give a three-element list.
     */
    public ArrayList<RSChannel> getPlayChannels() {
        if (mChannelMap == null || mChannelMap.size() <= 0) {
            RSLog.e(TAG, "channel map is null");
            return null;
        } else {
            Map<Integer,RSChannel> sortMap = SortUtil.sortMapByKey(mChannelMap);
            ArrayList values = new ArrayList<>(sortMap.values());
            return values;
        }
    }

    /**
     * Runs on the posting thread. Only event type 2 is acted on, and its data must be an
     * RSChannel, because it is cast without a check.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent rsDeviceEvent) {
        int eventType = rsDeviceEvent.getEventType();
        RSDevice device = (RSDevice) rsDeviceEvent.getObject();
        Object eventData = rsDeviceEvent.getData();

        switch (eventType) {
            case 2:
                removeChannel((RSChannel) eventData);
                break;
        }
    }

    /**
     * Returns a one-element list only on an exact key match. Both an empty map and an empty cell
     * give null, so callers must null-check.
     */
    public ArrayList<RSChannel> getChannelByPosition(int position) {
        ArrayList<RSChannel> channels = new ArrayList<>();
        if (mChannelMap == null || mChannelMap.size() <= 0) {
            RSLog.e(TAG, "channel map is null");
            return null;
        } else {
            for (Map.Entry<Integer, RSChannel> entry : mChannelMap.entrySet()) {
                int postion = entry.getKey();
                if (postion == position) {
                    channels.add(entry.getValue());
                    return channels;
                }
            }
            return null;
        }
    }

    /**
     * Matches by reference (==), not equals, and returns -1 when the channel is not mapped.
     */
    private int getPositionByChannel(RSChannel rsChannel) {
        for (Map.Entry<Integer, RSChannel> entry : mChannelMap.entrySet()) {

            int iPostion = entry.getKey();
            RSChannel channel = entry.getValue();

            if (channel == rsChannel) {
                return iPostion;
            }
        }

        return -1;
    }

    /**
     * A channel that is not mapped is ignored. When it is playing, its cell's view model is
     * cleared first. If it is playing but no view model is registered at its position, the method
     * returns and the mapping is kept.
     */
    public void removeChannel(RSChannel rsChannel) {

        int iPostion = getPositionByChannel(rsChannel);

        if (iPostion == -1) {
            return;
        }

        if (rsChannel.isPreviewPlaying.get()) {
            LiveVideoViewViewModel viewModel = mViewModelMap.get(iPostion);

            if (viewModel == null) {
                return;
            }

            stopPlay(viewModel);

        }

        mChannelMap.remove(iPostion);
    }

    /**
     * Adopts the caller's map object as the adapter's state. It does not recount pages or refresh
     * the grid.
     */
    public void replaceMapData(Map<Integer, RSChannel> map) {
        mChannelMap = map;
    }

    /**
     * An empty list is ignored, and current playback continues. Otherwise all cells are stopped
     * and the list is renumbered from position 0. Page and selection are reset before setShowView,
     * so the page count and the refresh both use page 0.
     */
    public void replaceListData(List<RSChannel> list) {

        if (list.size() <= 0) {
            return;
        }

        stopAllPlay();

        mChannelMap.clear();

        for (int i = 0; i < list.size(); i++) {
            mChannelMap.put(i, list.get(i));
        }

        int iShowVIew = AppUtil.getShowView(list.size());

        this.mCurrentPageIndex = 0;

        this.mSelectedPosition = 0;

        setShowView(iShowVIew, false, false);

    }

    /**
     * Does nothing if the target cell has no view model yet. A channel already shown elsewhere is
     * moved: its old mapping is removed and the old cell's view model loses the channel. The
     * target's own playing channel is stopped and unmapped before the new one starts.
     */
    public void insertData(int iPosition, RSChannel rsChannel) {

        LiveVideoViewViewModel videoViewModel = mViewModelMap.get(iPosition);

        if (videoViewModel == null) {
            return;
        }

        int iExist =  getPositionByChannel(rsChannel);

        if (iExist != -1) {

            LiveVideoViewViewModel existViewModel = mViewModelMap.get(iExist);
            mChannelMap.remove(iExist);

            if (existViewModel != null) {
                existViewModel.setRsChannel(null);
            }
        }

        RSChannel src = videoViewModel.getRsChannel();

        if (src != null && src.isPreviewPlaying.get()) {
            stopPlay(videoViewModel);
            mChannelMap.remove(iPosition);
        }

        startPlay(videoViewModel, rsChannel);
        // Keyed by the view model's own position, which getView and exchangeView keep equal to its
        // map key.
        mChannelMap.put(videoViewModel.getPostion(), rsChannel);
    }

    public RSChannel getChannel(int iPosition) {
        return mChannelMap.get(iPosition);
    }

    /**
     * 播放
     *
     * @param videoViewModel
     */
    private void startPlay(LiveVideoViewViewModel videoViewModel, RSChannel channel) {

        // The channel is set on the view model before startPlay(false), so playback uses the new
        // channel.
        if (videoViewModel == null || channel == null) {
            return;
        }

        videoViewModel.setRsChannel(channel);
        videoViewModel.startPlay(false);
    }

    /**
     * 停止
     *
     * @param videoViewModel
     */
    private void stopPlay(LiveVideoViewViewModel videoViewModel) {

        if (videoViewModel == null) {
            return;
        }
        videoViewModel.clear();
    }

    /**
     * 停止全部窗口的播放，可选清空通道数据
     */
    public void cleanAllPlayers(boolean bCleanData) {
        stopAllPlay();
        if (bCleanData) {
            mChannelMap.clear();
        }
    }

    /**
     * 停止全部窗口的播放视频
     */
    public void stopAllPlay() {

        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : mViewModelMap.entrySet()) {
            LiveVideoViewViewModel videoViewModel = entry.getValue();
            videoViewModel.clear();
        }
    }

    public String  getStopChannels () {
        StringBuffer buffer=new StringBuffer();
        // Produces "primaryKey:position;" pairs in HashMap iteration order, so device key 7 at
        // positions 0 and 3 gives "7:0;7:3;".
        for (Map.Entry<Integer, RSChannel> entry : mChannelMap.entrySet()) {
            int channelIndex = entry.getKey();
            RSChannel channel = entry.getValue();
            if (channel != null) {
                buffer.append(channel.getModel().getPrimaryKey());
                buffer.append(":");
                buffer.append(channelIndex);
                buffer.append(";");
            }
        }

        return buffer.toString();
    }

    public void setShowView(int mView, boolean resetPage, boolean swichCastMode) {
        BuglyLog.d(TAG,"setShowView:" +mView);
        super.setmShowView(mView);

        // Must follow setmShowView, because the count divides by the current split.
        mTotalPageCount = calculationTotalPageCount();

        if (resetPage) {
            super.resetCurPageIndex();
        }

          /*刷新界面*/
        notifyDataSetChanged();

        if (this.liveGridAdapterInterface != null) {
            // The listener is told whether the grid is now single-view (split 1) and is passed the
            // cast flag.
            this.liveGridAdapterInterface.onSplitChangeed(mView == 1, swichCastMode);
        }
    }

    private void closeNoCurrentPageVideo() {

        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : mViewModelMap.entrySet()) {

            int position = entry.getKey();

            LiveVideoViewViewModel videoViewModel = entry.getValue();

            // Page bounds are computed as a half-open range; split 4 on page 1 keeps positions 4
            // to 7 and stops every other cell.
            int startPage = getmShowView() * mCurrentPageIndex;
            int endPage = getmShowView() * (mCurrentPageIndex + 1);

            if (position >= startPage && position < endPage) {

            } else {
                stopPlay(videoViewModel);
            }
        }

    }

    private void playCurrentPageVideo() {

        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : mViewModelMap.entrySet()) {

            int position = entry.getKey();

            LiveVideoViewViewModel videoViewModel = entry.getValue();

            int startPage = getmShowView() * mCurrentPageIndex;
            int endPage = getmShowView() * (mCurrentPageIndex + 1);

            if (position >= startPage && position < endPage) {
                // Compares the bound channel with the mapped one by reference. An empty cell with
                // a mapping starts, a matching cell is left playing, and a cell with a different
                // channel is stopped and restarted. If no channel is mapped there, startPlay
                // returns and the cell stays empty.
                RSChannel src = videoViewModel.getRsChannel();
                RSChannel vtag = mChannelMap.get(position);

                if (src == null) {

                    if(vtag==null) {
                        continue;
                    }

                    startPlay(videoViewModel, vtag);
                    continue;
                }

                if (src == vtag) {
                    continue;
                }

                stopPlay(videoViewModel);
                startPlay(videoViewModel, vtag);
            }
        }

    }

    private int calculationTotalPageCount() {

        int iMax = 0;

        for (int iPosition : mChannelMap.keySet()) {
            if (iMax < iPosition) {
                iMax = iPosition;
            }
        }

       // For example, a highest key of 9 with split 4 gives 9/4+1 = 3 pages, and an empty map
       // gives 1.
       return iMax/this.getmShowView() +1;
    }

    private int getPositionByModel(LiveVideoViewViewModel viewViewModel) {

        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : mViewModelMap.entrySet()) {

            int iPosition = entry.getKey();
            LiveVideoViewViewModel viewModel = entry.getValue();
            if (viewViewModel == viewModel) {
                return iPosition;
            }
        }

        return -1;
    }

    @Override
    public void willShowView(int position) {

    }

    @Override
    public void willReleaseView(int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewParent parent) {

        LiveVideoView viewer = null;

        LiveVideoViewViewModel videoViewModel = null;

        // A recycled view is assumed to be a LiveVideoView. Its one view model is reused, and
        // playback is not started here.
        if (convertView == null) {
            viewer = new LiveVideoView(mContext);
            convertView = viewer;
            videoViewModel = viewer.getVideoViewModel();
        } else {
            viewer = (LiveVideoView) convertView;
            videoViewModel = viewer.getVideoViewModel();
        }

        videoViewModel.setPostion(position);

        // Moves the view model's entry from its old key to the new position, so no view model
        // stays under a stale key.
        int iExist =  getPositionByModel(videoViewModel);

        if (iExist != position) {

            if (iExist != -1) {
                this.mViewModelMap.remove(iExist);
            }

            this.mViewModelMap.put(position, videoViewModel);
        }


        return convertView;
    }

    @Override
    public boolean onDoubleTap(int position) {
        LiveVideoViewViewModel viewViewModel = mViewModelMap.get(position);

        // Empty cells ignore double taps. Otherwise the grid toggles between single view and the
        // previous split, resetting to the first page.
        if (viewViewModel == null) {
            return true;
        }

        if (viewViewModel.getRsChannel() == null) {
            return true;
        }

        int oldShowView = getmShowView();
        int newShowView = oldShowView == 1 ? getPreShowView() : 1;

        setShowView(newShowView, true, true);

        return true;
    }

    @Override
    public void onSingleTap() {

        if (liveGridAdapterInterface != null) {
            liveGridAdapterInterface.onSingleTap();
        }


    }

    @Override
    public boolean closePlayView(int position) {

        LiveVideoViewViewModel viewViewModel = mViewModelMap.get(position);

        // Empty cells are left alone. The mapping is removed before clearing, so later page
        // changes do not restart the channel.
        if (viewViewModel == null || viewViewModel.getRsChannel() == null) {
            return true;
        }

        mChannelMap.remove(position);

        viewViewModel.clear();

        return true;
    }

    @Override
    public boolean canInterceptTouchEvent(int position) {

        LiveVideoViewViewModel viewViewModel = mViewModelMap.get(position);

        if (viewViewModel == null) {
            return true;
        }

        if (viewViewModel.getRsChannel() == null) {
            return true;
        }

        // Returns false while the start view is shown or the channel is unpaired. It returns true
        // for every other case, including empty cells.
        if (viewViewModel.showStartView.get()) {
            return false;
        }

        if (viewViewModel.getRsChannel().isUnPair()) {
            return false;
        }

        return true;
    }

    @Override
    public boolean dragEventProcess(int position, DragEvent event) {

        LiveVideoViewViewModel viewViewModel = mViewModelMap.get(position);
        final int action = event.getAction();
        // Only ACTION_DROP is handled, and every other drag action returns true. Only the first
        // clip item is read. Its text must hold "primaryKey,channelOrder" for a channel drop or a
        // primary key for a device drop, and non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        switch (action) {
            case DragEvent.ACTION_DROP:
                ClipData clipData = event.getClipData();
                if (clipData == null) {
                    return false;
                }
                ClipDescription description = clipData.getDescription();
                if (description == null) {
                    return false;
                }

                ClipData.Item item = clipData.getItemAt(0);
                if (item == null) {
                    return false;
                }

                if ("channel".equals(description.getLabel())) {

                    if (viewViewModel == null) {
                        return false;
                    }

                    String primayKeyAndChannelOrder = item.getText().toString();
                    String[] splitValues = primayKeyAndChannelOrder.split(",");
                    if (splitValues.length != 2) {
                        return false;
                    }
                    long primaryKey = Long.parseLong(splitValues[0]);
                    long channelOrder = Long.parseLong(splitValues[1]);
                    RSChannel channel = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelKey(primaryKey, channelOrder);
                    if (channel == null) {
                        return false;
                    } else {
                        insertData(position,channel);
                    }

                } else if ("device".equals(description.getLabel())) {

                    long primayKey = Long.parseLong(item.getText().toString());
                    RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primayKey);

                    if (device == null) {
                        return false;
                    }

                    List<RSChannel> channels = getChannelList(device);

                    if (channels.size() <= 0) {
                        return false;
                    }

                    // A dropped device replaces the whole grid with its online channels, and the
                    // drop is rejected if none are online.
                    replaceListData(channels);

                } else {
                    return false;
                }

                break;
        }

        return true;
    }

    /**
     * Keeps only the device's online channels, in device order.
     */
    private List<RSChannel> getChannelList(RSDevice device) {
        List<RSChannel> channels = new ArrayList<>();
        List<RSChannel> allChannel = device.getChannelList();
        for (RSChannel channel:
                allChannel) {
            if (channel.isOnline.get()) {
                channels.add(channel);
            }
        }
        return channels;
    }

    @Override
    public void pageIndexChanged(int mPreviousPage, int mCurrentPageIndex) {

        super.pageIndexChanged(mPreviousPage,mCurrentPageIndex);

        // Stopping off-page cells before starting on-page ones keeps both pages from playing at
        // once. The listener then gets the new page index and the total page count.
        closeNoCurrentPageVideo();

        playCurrentPageVideo();

        if (this.liveGridAdapterInterface != null) {
            this.liveGridAdapterInterface.pageIndexChanged(mCurrentPageIndex, mTotalPageCount);
        }

    }

    @Override
    public void exchangeView(int startPostion, int endPosition) {

        RSChannel startChannel = mChannelMap.get(startPostion);
        RSChannel endChannel = mChannelMap.get(endPosition);

        LiveVideoViewViewModel startViewModel = mViewModelMap.get(startPostion);
        LiveVideoViewViewModel endViewModel = mViewModelMap.get(endPosition);

        // Swaps the channel entries and the view-model entries. A missing side is removed rather
        // than stored as null. Playback is not restarted.
        if (startChannel != null) {
            mChannelMap.put(endPosition,startChannel);
        } else {
            mChannelMap.remove(endPosition);
        }

        if (endChannel != null) {
            mChannelMap.put(startPostion,endChannel);
        } else {
            mChannelMap.remove(startPostion);
        }

        if (startViewModel != null) {
            mViewModelMap.put(endPosition,startViewModel);
        } else {
            mViewModelMap.remove(endPosition);
        }

        if (endViewModel != null) {
            mViewModelMap.put(startPostion,endViewModel);
        } else {
            mViewModelMap.remove(startPostion);
        }

        // Each view model's position is updated to match its new key, which insertData relies on.
        if (startViewModel != null) {
            startViewModel.setPostion(endPosition);
        }

        if (endViewModel != null) {
            endViewModel.setPostion(startPostion);
        }

    }

    @Override
    public void selectedViewChanged(int position) {
        // The base class is always notified, but currentPosition and the listener change only when
        // the selected cell has a view model.
        super.selectedViewChanged(position);

        LiveVideoViewViewModel viewViewModel = mViewModelMap.get(position);

        if (viewViewModel == null) {
            return;
        }

        currentPosition = position;

        if (this.liveGridAdapterInterface != null) {
            this.liveGridAdapterInterface.selectedView(viewViewModel);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
