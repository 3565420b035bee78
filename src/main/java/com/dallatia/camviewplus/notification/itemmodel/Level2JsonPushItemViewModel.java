/*
 * Leaf row of the JSON push list, holding a label, a checked flag for data binding, and its
 * position and requestType; the level-1 parent counts obserSelected when it recomputes its own
 * state.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

public class Level2JsonPushItemViewModel implements MultiItemEntity {
    private static final String TAG = "Level2JsonPushItemViewModel";
    public ObservableField<String> obserLevelName = new ObservableField<String>("");
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);

    private int position;
    private int requestType;

    public int getRequestType() {
        return requestType;
    }
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemType() {
        // The layout id serves as the adapter view type.
        return R.layout.layout_jsonpush_level_2;
    }
}
