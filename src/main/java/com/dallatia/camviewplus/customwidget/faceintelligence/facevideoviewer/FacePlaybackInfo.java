package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.RemotePlaybackInfo;

/**
 * What the face video viewer plays: the clip of a snapped face, as a playback pane's range.
 */
public class FacePlaybackInfo extends RemotePlaybackInfo {

    public FacePlaybackInfo(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType streamType,
                            int recordType) {
        super(channel, beginTime, endTime, streamType, recordType);
    }
}
