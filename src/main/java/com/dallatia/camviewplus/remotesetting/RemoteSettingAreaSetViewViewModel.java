/*
 * Drives the motion-area editing screen. It loads a grid mask from a Bundle, starts the channel's
 * video behind the grid, and converts between the packed mask array and the set of selected cells
 * shown by AreaSetView. The view and the video view model must be set before initData runs. An
 * RxBus subscription made in onCreate reloads the screen on each SetMotionAreaParam event, and
 * onDestroy disposes it. Saving posts the repacked array over RxBus and keeps it as the baseline
 * that dataChange compares against.
 */
package com.dallatia.camviewplus.remotesetting;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.common.log.RSLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

public class RemoteSettingAreaSetViewViewModel extends LifecycleViewModel {

    private static final String TAG = "RemoteSettingAreaSetViewViewModel";
    /**
     * Fixed length of the array built by culBlockRegion; entries past the bytes that cover the
     * grid are carried over from the loaded array.
     */
    private static final int ARRAY_SIZE = 200;
    private AreaSetView mAreaSetView;
    private RemoteSettingVideoViewViewModel mVideoViewModel;
    private Disposable mRxBusDisposable;
    private Context mContext;
    private DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;
    private long devicePrimaryKey;
    private int channelNo, row, col, total;
    /**
     * Last loaded or saved mask, one grid cell per bit; dataChange and culBlockRegion both read
     * it.
     */
    private int[] blockRegion;
    private boolean isWireless;

    public RemoteSettingAreaSetViewViewModel(Context context) {
        this.mContext = context;
    }

    public void setAreaSetView(AreaSetView areaSetView) {
        mAreaSetView = areaSetView;
    }

    public void setVideoViewModel(RemoteSettingVideoViewViewModel videoViewModel) {
        mVideoViewModel = videoViewModel;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        RSLog.e(TAG, "onCreate");
        initRxBus();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mRxBusDisposable != null && !mRxBusDisposable.isDisposed()) {
            mRxBusDisposable.dispose();
        }
    }

    private void initRxBus() {
        // Events are received on the io scheduler but handled on the main thread, because
        // onRefresh changes the view.
        mRxBusDisposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent event) {
                        if (RSDefine.ActionEventType.SetMotionAreaParam == event.getEventType()) {
                            Bundle mBundle = (Bundle) event.getObject();
                            onRefresh(mBundle);
                        }
                    }
                });
    }

    /**
     * Reads the channel, grid size and mask from the Bundle, looks up the channel in the
     * repository to start playback, then sizes the grid and marks the selected cells; total is row
     * times col, the number of cells the mask covers.
     */
    public void initData(Bundle bundle) {
        devicePrimaryKey = bundle.getLong("DevicePrimaryKey");
        channelNo = bundle.getInt("ChannelNo");
        blockRegion = bundle.getIntArray("BlockRegion");
        col = bundle.getInt("MbCol");
        row = bundle.getInt("MbRow");
        isWireless = bundle.getBoolean("IsWireless", false);
        // -1 is the default when the key is absent, and in that case the view keeps its current
        // colour.
        int areaColor = bundle.getInt("areaColor", -1);
        total = row * col;
        // 视频画面
        RSChannel rsChannel = devRepostiory.getChannelByDeviceAndChannelNo(devicePrimaryKey, channelNo);
        mVideoViewModel.setRsChannel(rsChannel);
        mVideoViewModel.startPlay();
        // 分割线、选择区域
        mAreaSetView.setXYCount(col, row);
        mAreaSetView.setSelectRect(culSelectPoints(blockRegion));
        if (-1 != areaColor) {
            mAreaSetView.setSelectedColor(areaColor);
        }
    }

    /**
     * Called from the RxBus subscription; it re-runs initData, which also restarts playback, and
     * then forces a redraw.
     */
    public void onRefresh(Bundle bundle) {
        RSLog.d(TAG, "onRefresh");
        initData(bundle);
        mAreaSetView.invalidate();
    }

    public void stopPlay() {
        mVideoViewModel.stopPlay();
    }

    public int[] getBlockRegion() {
        return culBlockRegion(mAreaSetView.getSelectRect());
    }

    /**
     * Only wireless devices must have at least one cell selected; for other devices this is always
     * false.
     */
    public boolean checkOutAreaIsEmpty() {
        return isWireless && mAreaSetView.isEmpty();
    }

    public void selectAll() {
        mAreaSetView.selectAll();
    }

    public void clearAll() {
        mAreaSetView.clearAll();
    }

    public void refresh() {
        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.RefreshMotionAreaParam));
    }

    public void save() {
        if (checkOutAreaIsEmpty()) {
            ToastUtils.showShort(R.string.REMOTESETTING_AREASET_ALERT_MESSAGE);
        } else {
            // The event carries the newly packed array; the same array is then computed again and
            // stored, so later dataChange calls compare against what was saved.
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.SaveMotionAreaParam, getBlockRegion()));
            blockRegion = getBlockRegion();
        }
    }

    /**
     * Compares the stored mask with the one packed from the view, element by element over the
     * stored array's length, and returns true at the first difference; a caught
     * ArrayIndexOutOfBoundsException is printed and the method returns false.
     */
    public boolean dataChange() {
        int[] newblockRegion = getBlockRegion();
        try {
            for (int i = 0; i < blockRegion.length; i++) {
                if (blockRegion[i] != newblockRegion[i]) {
                    return true;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据给定的整数数组，计算应该选中的点（MB点）
     *
     * @param blockRegion 输入的整数数组
     * @return 选中的点的集合
     */
    private HashSet<Point> culSelectPoints(int[] blockRegion) {
        HashSet<Point> points = new HashSet<>();
        int resPosTemp = 0;
        // resPosTemp is the running cell index across all bytes, and each cell maps to x = index %
        // col, y = index / col, so with col 3 index 5 becomes (2, 1).
        for (int blockRegionElement : blockRegion) {
            // The 8-digit binary text is reversed, so the inner loop reads its digits from the
            // last character to the first.
            StringBuilder sbBinary = new StringBuilder(AppUtil.toBinary(blockRegionElement, 8))
                    .reverse();
            String elementBinary = sbBinary.toString();
            for (int j = 0; j < elementBinary.length(); j++) {
                // Reading stops once the cell index exceeds total.
                if (resPosTemp > total) {
                    return points;
                }
                if (elementBinary.charAt(j) == '1') {
                    int x = resPosTemp % col;
                    int y = resPosTemp / col;
                    Point mPoint = new Point(x, y);
                    points.add(mPoint);
                }
                resPosTemp++;
            }
        }
        return points;
    }

    /**
     * 根据给定的点集合，计算出对应的区域数组
     *
     * @param selectPoints 给定的点集合
     * @return 区域数组
     */
    private int[] culBlockRegion(HashSet<Point> selectPoints) {
        // blockRegionLen is the number of bytes needed for all cells, rounded up, and fillZeroLen
        // is how many unused high bits pad the last byte.
        double tempDouble = (double) total / 8;
        int blockRegionLen = (int) Math.ceil(tempDouble);
        int[] blockRegion = new int[ARRAY_SIZE];
        int blockRegionIndex = 0, pos = 0;
        int fillZeroLen = blockRegionLen * 8 - total;
        StringBuilder sb = new StringBuilder();
        // Walks the cells row by row and collects each byte's bits in cell order; reversing the 8
        // digits makes the first cell of a byte its least significant bit. Example: col 3, row 2,
        // with (0,0) and (2,1) selected, positions 0 and 5 give "100001", padding adds "00", and
        // the reversed "00100001" parses to 33.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++, pos++) {
                Point newPoint = new Point(j, i);
                if (selectPoints.contains(newPoint)) {
                    sb.append(1);
                } else {
                    sb.append(0);
                }
                if ((pos + 1) % 8 == 0) {
                    String tempStr = sb.reverse().toString();
                    blockRegion[blockRegionIndex++] = Integer.parseInt(tempStr, 2);
                    sb.delete(0, sb.length());
                } else if ((pos + 1) == total) {
                    for (int f = 0; f < fillZeroLen; f++) {
                        sb.append(0);
                    }
                    blockRegion[blockRegionIndex] = Integer.parseInt(sb.reverse().toString(), 2);
                }
            }
        }
        // 拷贝原数组未改变的值
        System.arraycopy(this.blockRegion, blockRegionLen, blockRegion, blockRegionLen, ARRAY_SIZE - blockRegionLen);
        return blockRegion;
    }
}
