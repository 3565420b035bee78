package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * Fisheye control of the video that a view shows.
 */
public interface IFishEyeInterface {

    RSDefine.RSErrorCode setFishEyeMode(int mode);

    RSDefine.RSErrorCode fisheyePtzControl(String command);
}
