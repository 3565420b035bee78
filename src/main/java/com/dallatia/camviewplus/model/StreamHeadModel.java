package com.dallatia.camviewplus.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * A group row of the stream settings list (stream type, resolution, frame rate, bitrate): its name,
 * the value chosen and, for the stream type group, the stream type chosen. Its choices are its sub
 * items.
 */
public class StreamHeadModel extends AbstractExpandableItem<StreamItemModel> implements MultiItemEntity {

    private final String typeName;
    private String typeValue;
    private final RSDefine.StreamType streamType;

    public StreamHeadModel(String typeName, String typeValue, RSDefine.StreamType streamType) {
        this.typeName = typeName;
        this.typeValue = typeValue;
        this.streamType = streamType;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
