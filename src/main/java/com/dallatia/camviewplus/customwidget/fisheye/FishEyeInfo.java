package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Fisheye dewarp modes by mounting (ceiling, desktop, wall, tilt); the ordinal is what the device
 * is sent. FISH_COMB_TYPE_BUTT ends the list and stands for the plain fisheye image.
 */
public enum FishEyeInfo {
    FISH_CEILING_VR,
    FISH_CEILING_CYLIND3D,
    FISH_CEILING_CYLIND180,
    FISH_CEILING_4PTZ,
    FISH_DESKTOP_VR,
    FISH_DESKTOP_CYLIND3D,
    FISH_DESKTOP_CYLIND180,
    FISH_DESKTOP_4PTZ,
    FISH_WALL_VR,
    FISH_WALL_NORMAL,
    FISH_WALL_4PTZ,
    FISH_TILT_VR,
    FISH_TILT_NORMAL,
    FISH_TILT_4PTZ,
    FISH_COMB_TYPE_BUTT
}
