package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A device row of an expandable device list: observable for data binding, with its channels as
 * the sub items shown under it.
 */
public abstract class BaseDeviceExpandableItem<T> extends BaseObservable implements IExpandable<T>, MultiItemEntity {

    protected List<T> channelList = new ArrayList<>();

    @Override
    public List<T> getSubItems() {
        return channelList;
    }

    @Override
    public int getItemType() {
        return RSDefine.ExpandableLevel.EXPAND_LEVEL_0.ordinal();
    }
}
