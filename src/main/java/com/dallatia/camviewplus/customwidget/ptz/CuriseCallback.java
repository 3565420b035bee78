package com.dallatia.camviewplus.customwidget.ptz;

import com.dallatia.camviewplus.model.PtzCuriseModel;

/**
 * What a cruise row asks for: start or stop that cruise.
 */
public interface CuriseCallback {

    void curiseStart(PtzCuriseModel model);

    void curiseStop(PtzCuriseModel model);
}
