package com.bradalor.cirrus.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.RepeatingImageButton;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.layouteffect.LayoutEffectManager;
import com.bradalor.cirrus.network.PTZController;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewpage.PageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LiveActivity extends AppBaseFragment {
    private PageIndicator mIndicator; // 页面导航
    private VideoViewerLayoutGroup mLiveViewPager; // 视频显示主界面

    private LayoutEffectManager mLayoutEffectManager; // 实时视频显示多画面选择样式管理

    /** 云台速度，用于一般的ptz */
    private int ptzSpeed;
    private ButtonIcon mLivePlayTypeBtn; // 主码流副码流切换
    private ArrayList<PlayVideoData> mPlayVideoDataList; // 显示UI 和数据的 存储类
    private DevicesManager mDevManager; // 设备管理类
    private PTZController ptzController; // 网络控制接口
    private int mCurrPageIndex; // 当前显示的第几页（除去多画面），相对于所有通道
    private int oldPage; // 最近切换到的页面
    private int mCurrPosition; // 当前被点击选择的窗口，相对于所有窗口
    private int mStreamType; // 进入全屏 前码流类型

    /**
     * -1 means no single-window page is recorded; this is checked before getChildAt.
     */
    private int oneShowViewPageIndex;// 单画面下的页码

    public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener;

    /**
     * PTZ 控制处理
     */
    class PTZCloudListener implements RepeatingImageButton.RepeatListener {

        @Override
        public void onRepeat(ImageView v, boolean isMove) {
            // mCurrPosition must be a valid index into mPlayVideoDataList.
            PlayVideoData data = mPlayVideoDataList.get(mCurrPosition);
            // The hide timer restarts in landscape before the isUsed check, so presses on an
            // unused window still delay hiding.
            if (isMove && isOrientationLand()) {
                mLayoutEffectManager.delayTimeAndHideIcon(v);
            }
            if (!data.isUsed()) {
                return;
            }
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(data
                    .getDvrId());
            int Dvr = device.getDvrId();
            int channel = data.getChannel();
            // Rights are checked before any PTZ command is sent. A failed check shows a toast and
            // sends nothing.
            if (!AppUtil.checkChannelRight(device.getUsrRight(), channel, 3)) {
                toastChannelAuthorized();
                return;
            }
            // Every command gets isMove as 1 or 0 with the same mapping, along with the shared
            // ptzSpeed.
            if (v.getId() == R.id.cloud_arrow_up_btn) {
                dir_up(isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloud_arrow_down_btn) {
                dir_down(isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloud_arrow_left_btn) {
                dir_left(isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloud_arrow_right_btn) {
                dir_right(isMove ? 1 : 0);
            } else if (v.getId() == R.id.ptz_tool_revolve_imageview) { // 自动
                ptzController.directionAutoScan(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudscalefocus_near_btn) {// 变倍放大
                ptzController.cameraZoomin(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudscalefocus_far_btn) { // 变倍缩小
                ptzController.cameraZoomout(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudfocus_near_btn) { // 聚焦放大
                ptzController.cameraFocusNear(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudfocus_far_btn) { // 聚焦缩小
                ptzController.cameraFocusFar(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudaperture_on_btn) {
                ptzController.cameraIrisClose(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudaperture_off_btn) {
                ptzController.cameraIrisOpen(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            }
        }
    }

    class RecordData {
        /**
         * position stays -1 until it is assigned.
         */
        public int position = -1;
        public ImageView imageView = null;

        public RecordData(ImageView imageView) {
            this.imageView = imageView;
        }
    }

    /**
     * Holds the activity through a WeakReference so a queued handler does not keep it alive.
     */
    static class ProcessHandler extends Handler {
        WeakReference<LiveActivity> mWeakReference;

        public ProcessHandler(LiveActivity activity) {
            mWeakReference = new WeakReference<LiveActivity>(activity);
        }
    }

    /**
     * Keeps playback in step with paging. It stops streams on the page left, requests streams on
     * the page shown, and moves the indicator.
     */
    class LivePageChangeListener implements VideoViewerLayoutGroup.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only state 0 is handled. Any other state returns at once, so streams are stopped and
            // started once per settled page.
            if (state != 0)
                return;
            int currentItem = mLiveViewPager.getCurrentItem();
            // Index of the first window on the current page. With 4 windows per page and
            // currentItem 2 this gives 8.
            mCurrPageIndex = mLiveViewPager.getmShowViews() * (currentItem);//画面序号
            int defaultStreamType = 0;
            VideoViewerLayout vlg;
            if (mLiveViewPager.isDoubleClick()) {
                if (oneShowViewPageIndex != -1) {
                    vlg = (VideoViewerLayout) mLiveViewPager
                            .getChildAt(oneShowViewPageIndex);
                } else {
                    vlg = null;
                }
                if (vlg != null) {
                    //记录滑动前画面序号
                    mCurrPageIndex = vlg.getOldPageIndex() * mLiveViewPager.getmOldShowViews();
                }
                PlayVideoData data = mPlayVideoDataList.get(mCurrPosition);
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(data
                        .getDvrId());
                if (mLiveViewPager.getmShowViews() == 1) {
                    for (int i = 0; i < mLiveViewPager.getmOldShowViews(); i++) {
                        // Guards a short last page. With 10 entries, a start of 8 and 4 old
                        // windows, only 8 and 9 are visited.
                        if ((mCurrPageIndex + i) >= mPlayVideoDataList.size())
                            break;
                        PlayVideoData data2 = mPlayVideoDataList.get(mCurrPageIndex
                                + i);
                        EyeHomeDevice device2 = mDevManager
                                .getEyeHomeDeviceByDvrID(data2.getDvrId());
                        defaultStreamType = getDefaultSupportStream(device2,
                                data2.getChannel());
                        if (AppUtil.checkIsShowLight(device2,
                                data2.getChannel())) {
                            // The light check overrides the device default with stream type 2.
                            defaultStreamType = 2;
                        }
                        if (AppUtil.checkIsWirelessDevice(device2)) {
                            mDevManager.checkChannelStatusIsSix(
                                    device2.getDvrId(), mCurrPageIndex + i,
                                    data2.getChannel());
                            if (data2.getChannel() != -1
                                    && !data2.isChannelOffline()) {
                                if (!(mDevManager
                                        .checkChannelStatusIsSix(
                                                device2.getDvrId(),
                                                mCurrPageIndex + i,
                                                data2.getChannel()))) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("devicename",
                                            data2.getDeviceName());
                                    bundle.putInt("channel",
                                            data2.getChannel());
                                    bundle.putInt("playtype",
                                            defaultStreamType);
                                    bundle.putInt("dvrid",
                                            data2.getDvrId());
                                    bundle.putInt("view", mCurrPageIndex
                                            + i);
                                    intent.putExtras(bundle);
                                    // Playback requests go through onActivityResult with request 3
                                    // and result 2. The bundle keys set here must stay as that
                                    // method reads them.
                                    onActivityResult(3, 2, intent);
                                } else {
                                    int view = mCurrPageIndex + i;
                                    String path = getLiveSnapshotPath(
                                            data2.getDvrId(),
                                            data2.getChannel());
                                    stopPreVideoView(view, false, false, true, path);
                                }
                            }
                        } else {
                            if (!data2.isStop()) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("devicename", data2.getDeviceName());
                                bundle.putInt("channel", data2.getChannel());
                                bundle.putInt("playtype", defaultStreamType);
                                bundle.putInt("dvrid", data2.getDvrId());
                                bundle.putInt("view", mCurrPageIndex + i);
                                intent.putExtras(bundle);
                                onActivityResult(3, 2, intent);
                            }
                        }
                        oldPage = mLiveViewPager.getmNormalViewPage();
                    }
                } else {
                    // The icon mapping differs by support for stream 2. If supported, type 1 shows
                    // hd_2. If not, type 0 shows hd_2.
                    if (isSupportStream(2)) {
                        if (data.getStreamType() != 1) {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_1);
                        } else {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_2);
                        }
                    } else {
                        if (data.getStreamType() == 0) {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_2);
                        } else {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_1);
                        }
                    }
                    if (AppUtil.checkIsWirelessDevice(device)) {
                        if (mDevManager.checkChannelStatusIsSix(
                                device.getDvrId(), mCurrPosition,
                                data.getChannel())) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename", data.getDeviceName());
                            bundle.putInt("channel", data.getChannel());
                            bundle.putInt("dvrid", data.getDvrId());
                            // Unlike the page loops, this request sends playtype -1 and uses the
                            // selected window, not a page-relative index.
                            bundle.putInt("playtype", -1);
                            bundle.putInt("view", mCurrPosition);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    } else {
                        if (data.isPlayed() || data.isStop()) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename", data.getDeviceName());
                            bundle.putInt("channel", data.getChannel());
                            bundle.putInt("dvrid", data.getDvrId());
                            bundle.putInt("playtype", -1);
                            bundle.putInt("view", mCurrPosition);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    }
                    oldPage = mCurrPosition;
                }
            }
            // Nothing is stopped or started when the page is unchanged or in double-click mode.
            // The else branch clears the old page and then fills the new one.
            if ((oldPage == currentItem) || (mLiveViewPager.isDoubleClick())) {
            } else {
                for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {// 清除旧页
                    // The old page's windows are indexed with the current window count. Page 1
                    // with 4 windows covers 4 to 7.
                    int index = (oldPage * mLiveViewPager.getmShowViews() + i);
                    PlayVideoData preData = mPlayVideoDataList.get(index);
                    vlg = (VideoViewerLayout) mLiveViewPager.getChildAt(index);
                    if (preData.isPlayed()) {
                        stopLivePlay(index, false);
                    }
                    if (vlg != null) {
                        vlg.hidePTZArrowTool();
                    }
                }
                // This runs after every window of the old page is stopped and before any window of
                // the new page is requested.
                getPlayorStopVideoNum(false, false);
                for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {// 开启新页
                    int index = (mCurrPageIndex + i);
                    // This returns rather than continues, so an out-of-range index ends the whole
                    // call: oldPage is not set to currentItem and the indicator is not moved for
                    // this scroll.
                    if ((index < 0) || (index >= mPlayVideoDataList.size()))
                        return;
                    PlayVideoData newData = mPlayVideoDataList.get(index);
                    EyeHomeDevice device = mDevManager
                            .getEyeHomeDeviceByDvrID(newData.getDvrId());
                    if (mLiveViewPager.getmShowViews() == 1) {
                        if (isSupportStream(2)) {
                            if (newData.getStreamType() == 1) {
                                mStreamType = 1;
                                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                            }
                        } else {
                            if (newData.getStreamType() == 0) {
                                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                            } else {
                                mStreamType = 1;
                                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                            }
                        }
                        defaultStreamType = (isSupportStream(2) ? 1 : 0);
                        // This always leaves the icon as hd_2 in single-window mode. The branches
                        // above only matter for the mStreamType they set.
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                    }  else {
                        defaultStreamType = getDefaultSupportStream(device, newData.getChannel());
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                    }
                    if (AppUtil.checkIsWirelessDevice(device)) {
                        if (newData.getChannel() != -1
                                && !newData.isChannelOffline()) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename",
                                    newData.getDeviceName());
                            bundle.putInt("channel", newData.getChannel());
                            bundle.putInt("playtype", defaultStreamType);
                            bundle.putInt("dvrid", newData.getDvrId());
                            bundle.putInt("view", mCurrPageIndex + i);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    } else {
                        if (!newData.isStop()) {
                            // Wired channels that are not stopped are only re-requested if already
                            // marked played. Stopped channels are skipped.
                            if (!newData.isPlayed())
                                continue;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename",
                                    newData.getDeviceName());
                            bundle.putInt("channel", newData.getChannel());
                            bundle.putInt("playtype", defaultStreamType);
                            bundle.putInt("dvrid", newData.getDvrId());
                            bundle.putInt("view", mCurrPageIndex + i);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    }
                }
                // oldPage is updated only after the new page's requests are sent, so the clear
                // loop above always sees the page being left.
                oldPage = currentItem;
            }
            mIndicator.setCurrentItem(currentItem);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (mLiveViewPager.getmShowViews() == 1) {
                // Recorded only in single-window mode; read in onPageScrollStateChanged to find
                // the child during double-click mode.
                oneShowViewPageIndex = position;
            }
            mCurrPageIndex = mLiveViewPager.getmShowViews() * (position);//画面序号
            // The listener fires only when the page differs from oldPage. onDragMultiViewListener
            // must be set before paging starts.
            if (oldPage != position)
                onDragMultiViewListener.itemPositionClick(mCurrPageIndex);
        }
    }
}
