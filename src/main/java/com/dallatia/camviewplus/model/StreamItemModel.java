/*
 * Holds one selectable choice under a stream-settings group row: its label, checked state, the
 * group row's position and which setting it changes. Every field except checked is final, so after
 * construction only the checked flag can change.
 */
package com.dallatia.camviewplus.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * A choice under a StreamHeadModel. type tells what it sets: 0 stream type, 1 resolution (by
 * resolutionsetIndex), 2 frame rate, 3 bitrate; parentPos is the position of its group row.
 */
public class StreamItemModel implements MultiItemEntity {

    private final String item;
    private boolean checked;
    /**
     * Position of the group row in the list; it is stored as given and not checked against the
     * list.
     */
    private final int parentPos;
    private final int type;
    private final RSDefine.StreamType streamType;
    /**
     * Stored as given and only returned; nothing here checks it against the frame rate that is
     * chosen.
     */
    private final int maxFramerate;
    /**
     * Meaningful for type 1 rows; other types still carry whatever value they were built with.
     */
    private final int resolutionsetIndex;

    public StreamItemModel(String item, boolean checked, int parentPos, int type, RSDefine.StreamType streamType,
                           int maxFramerate, int resolutionsetIndex) {
        this.item = item;
        this.checked = checked;
        this.parentPos = parentPos;
        this.type = type;
        this.streamType = streamType;
        this.maxFramerate = maxFramerate;
        this.resolutionsetIndex = resolutionsetIndex;
    }

    public String getItem() {
        return item;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getParentPos() {
        return parentPos;
    }

    public int getType() {
        return type;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    public int getMaxFramerate() {
        return maxFramerate;
    }

    public int getResolutionsetIndex() {
        return resolutionsetIndex;
    }

    @Override
    public int getItemType() {
        // Always 1, against 0 from StreamHeadModel, so a multi-item adapter can tell choice rows
        // from group rows.
        return 1;
    }
}
