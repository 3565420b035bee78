package com.dallatia.camviewplus.adapter.multiAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * A row of a multi-item form. The item type picks the row layout in BaseMultipleItemAdapter; the
 * data type is the label string id that identifies the row. The adapter hands in the position and
 * the click callback when it binds the row.
 */
public abstract class BaseMultiItemViewModel implements MultiItemEntity {

    protected int position;
    protected OnItemClickCallback mItemClickCallback;
    private int itemType;
    private int dataType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.mItemClickCallback = itemClickCallback;
    }

    /** Called from the row layout when the row is tapped. */
    public abstract void onItemClick();
}
