/*
 * Forwards fisheye view settings to whichever IFishEyeInterface has been set: a numeric mode is
 * translated into a FishEyeInfo ordinal, and auto-scan start or stop is sent as a JSON command.
 * Both methods do nothing until setIFishEyeInterface supplies a non-null handler, and both discard
 * what getValue() returns.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeInfo;
import com.dallatia.camviewplus.functions.IFishEyeInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class FishEyeUtil {

    IFishEyeInterface iFishEyeInterface;

    public void setIFishEyeInterface(IFishEyeInterface iFishEyeInterface) {
        this.iFishEyeInterface = iFishEyeInterface;
    }

    /**
     * Values 0 to 3 give the VR view of the ceiling, desktop, wall and tilt mounts. Values 4 to 11
     * give ceiling then desktop in the order VR, CYLIND3D, CYLIND180, 4PTZ. Values 12 to 17 give
     * wall then tilt in the order VR, NORMAL, 4PTZ. So 4 and 0 both give FISH_CEILING_VR, 13 gives
     * FISH_WALL_NORMAL, and 18 gives FISH_COMB_TYPE_BUTT.
     */
    public void setFishEyeMode(int mode) {
        // unknown modes are passed through unchanged
        int fishMode = mode;
        switch (mode) {
            case 0:
                fishMode = FishEyeInfo.FISH_CEILING_VR.ordinal();
                break;
            case 1:
                fishMode = FishEyeInfo.FISH_DESKTOP_VR.ordinal();
                break;
            case 2:
                fishMode = FishEyeInfo.FISH_WALL_VR.ordinal();
                break;
            case 3:
                fishMode = FishEyeInfo.FISH_TILT_VR.ordinal();
                break;
            case 4:
                fishMode = FishEyeInfo.FISH_CEILING_VR.ordinal();
                break;
            case 5:
                fishMode = FishEyeInfo.FISH_CEILING_CYLIND3D.ordinal();
                break;
            case 6:
                fishMode = FishEyeInfo.FISH_CEILING_CYLIND180.ordinal();
                break;
            case 7:
                fishMode = FishEyeInfo.FISH_CEILING_4PTZ.ordinal();
                break;
            case 8:
                fishMode = FishEyeInfo.FISH_DESKTOP_VR.ordinal();
                break;
            case 9:
                fishMode = FishEyeInfo.FISH_DESKTOP_CYLIND3D.ordinal();
                break;
            case 10:
                fishMode = FishEyeInfo.FISH_DESKTOP_CYLIND180.ordinal();
                break;
            case 11:
                fishMode = FishEyeInfo.FISH_DESKTOP_4PTZ.ordinal();
                break;
            case 12:
                fishMode = FishEyeInfo.FISH_WALL_VR.ordinal();
                break;
            case 13:
                fishMode = FishEyeInfo.FISH_WALL_NORMAL.ordinal();
                break;
            case 14:
                fishMode = FishEyeInfo.FISH_WALL_4PTZ.ordinal();
                break;
            case 15:
                fishMode = FishEyeInfo.FISH_TILT_VR.ordinal();
                break;
            case 16:
                fishMode = FishEyeInfo.FISH_TILT_NORMAL.ordinal();
                break;
            case 17:
                fishMode = FishEyeInfo.FISH_TILT_4PTZ.ordinal();
                break;
            case 18:
                fishMode = FishEyeInfo.FISH_COMB_TYPE_BUTT.ordinal();
                break;
            default:
                break;
        }
        if (iFishEyeInterface != null)
            iFishEyeInterface.setFishEyeMode(fishMode).getValue();
    }

    /**
     * Sends an auto-scan command with speed 20 and flag "start" when isOpen is true, or "stop"
     * otherwise; the declared JSONException comes from the put calls.
     */
    public void fishEyePtzControl(boolean isOpen) throws JSONException {
        if (iFishEyeInterface == null)
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("operation", "auto scan");
        jsonObject.put("speed", 20);
        if (isOpen){
            jsonObject.put("flag", "start");
        }else {
            jsonObject.put("flag", "stop");
        }
        iFishEyeInterface.fisheyePtzControl(jsonObject.toString()).getValue();
    }
}
