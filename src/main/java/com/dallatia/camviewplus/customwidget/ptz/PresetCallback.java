package com.dallatia.camviewplus.customwidget.ptz;

import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * What a preset row asks for: go to the preset, store the current position in it, or clear it.
 */
public interface PresetCallback {

    void presetCall(PtzPresetPointModel model);

    void presetSet(PtzPresetPointModel model);

    void presetClear(PtzPresetPointModel model);
}
