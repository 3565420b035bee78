package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.databinding.ObservableInt;

import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;
import com.dallatia.camviewplus.utils.PtzControlUtil;
import com.dallatia.camviewplus.utils.PtzControlUtil.PtzInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * View model of the PTZ panel: sends moves, zoom, focus, iris, auto scan, presets and cruises for
 * the channel of the selected video, at the speed chosen on the panel.
 */
public class PtzToolViewModel implements PresetCallback, CuriseCallback {

    public static final int MIN_SPEED = 1;
    public static final int MAX_SPEED = 8;
    /** Preset numbers offered on the panel, 1 to PRESET_COUNT. */
    public static final int PRESET_COUNT = 255;
    /** Cruise numbers offered on the panel, 1 to CURISE_COUNT. */
    public static final int CURISE_COUNT = 8;

    @Inject
    Context mContext;

    public final ObservableInt speed = new ObservableInt(4);

    private PtzControlUtil mPtzControlUtil;
    private final List<PtzPresetPointModel> presetList = new ArrayList<>();
    private final List<PtzCuriseModel> curiseList = new ArrayList<>();

    @Inject
    public PtzToolViewModel() {
    }

    /**
     * Builds the command helper and the preset and cruise lists. Called once after injection.
     */
    public void initPtzControl() {
        mPtzControlUtil = new PtzControlUtil();
        presetList.clear();
        for (int i = 1; i <= PRESET_COUNT; i++) {
            presetList.add(new PtzPresetPointModel(i, String.valueOf(i)));
        }
        curiseList.clear();
        for (int i = 1; i <= CURISE_COUNT; i++) {
            curiseList.add(new PtzCuriseModel(i, String.valueOf(i)));
        }
    }

    /**
     * The commands go to the channel of this video from now on. Without a video nothing is sent.
     */
    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel) {
        if (mPtzControlUtil == null) {
            initPtzControl();
        }
        if (liveVideoViewViewModel != null) {
            mPtzControlUtil.setVideoViewModel(liveVideoViewViewModel);
        } else {
            mPtzControlUtil = new PtzControlUtil();
        }
    }

    public List<PtzPresetPointModel> getPresetList() {
        return presetList;
    }

    public List<PtzCuriseModel> getCuriseList() {
        return curiseList;
    }

    public void setSpeed(int value) {
        speed.set(Math.max(MIN_SPEED, Math.min(MAX_SPEED, value)));
    }

    /**
     * Starts or stops a move, zoom, focus or iris operation (a PtzInfo value such as UP or
     * ZOOM_IN).
     */
    public void ptzOperation(String operation, boolean start) {
        mPtzControlUtil.handlePtzControl(mPtzControlUtil.ptzNormal(operation, speed.get(),
                start ? PtzInfo.START : PtzInfo.STOP));
    }

    public void autoScan(boolean start) {
        mPtzControlUtil.handlePtzControl(mPtzControlUtil.ptzAutoScan(speed.get(),
                start ? PtzInfo.START : PtzInfo.STOP));
    }

    @Override
    public void presetCall(PtzPresetPointModel model) {
        mPtzControlUtil.handlePtzControl(mPtzControlUtil.ptzPreset(PtzInfo.CALL, model.getIndex()));
    }

    @Override
    public void presetSet(PtzPresetPointModel model) {
        mPtzControlUtil.handlePtzControl(mPtzControlUtil.ptzPreset(PtzInfo.SET, model.getIndex()));
    }

    @Override
    public void presetClear(PtzPresetPointModel model) {
        mPtzControlUtil.handlePtzControl(mPtzControlUtil.ptzPreset(PtzInfo.CLEAR, model.getIndex()));
    }

    @Override
    public void curiseStart(PtzCuriseModel model) {
        mPtzControlUtil.ptzControl(PtzInfo.CRUISE, PtzInfo.START, speed.get(), model.getIndex(), null);
    }

    @Override
    public void curiseStop(PtzCuriseModel model) {
        mPtzControlUtil.ptzControl(PtzInfo.CRUISE, PtzInfo.STOP, speed.get(), model.getIndex(), null);
    }

    public void onClose() {
        EventBus.getDefault().post(new LivePtzViewEvent(1));
    }
}
