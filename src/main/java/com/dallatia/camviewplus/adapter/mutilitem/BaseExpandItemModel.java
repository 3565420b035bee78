package com.dallatia.camviewplus.adapter.mutilitem;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.os.Bundle;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of an expandable multi-type list. The type tells the row's handler which setting the row
 * stands for; data carries the row's values. Rows are top level unless they say otherwise. A row
 * that follows its screen's lifecycle overrides the lifecycle callbacks.
 */
public abstract class BaseExpandItemModel<T> extends AbstractExpandableItem<T> implements MultiItemEntity, DefaultLifecycleObserver {

    private int type;
    private Bundle data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
