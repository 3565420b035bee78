package com.dallatia.camviewplus.model;

/**
 * The stream settings of one channel as chosen in the list: resolution index, frame rate and
 * bitrate index.
 */
public class StreamSetModel {

    private int resolutionsetIndex;
    private int fps;
    private int bitrate;

    public int getResolutionsetIndex() {
        return resolutionsetIndex;
    }

    public void setResolutionsetIndex(int resolutionsetIndex) {
        this.resolutionsetIndex = resolutionsetIndex;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
