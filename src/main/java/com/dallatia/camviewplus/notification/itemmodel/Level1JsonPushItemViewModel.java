/*
 * Models the middle row of the JSON push list: an expandable item whose
 * Level2JsonPushItemViewModel children decide its checked state, and which reports level 1 to the
 * adapter. position and requestType are plain values set by the owner.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class Level1JsonPushItemViewModel
        extends AbstractExpandableItem<Level2JsonPushItemViewModel> implements MultiItemEntity {
    private static final String TAG = "Level1JsonPushItemViewModel";
    public ObservableField<String> obserLevelName = new ObservableField<String>("");
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);
    private int requestType;

    /**
     * Stays -1 until setPosition is called, marking that no position was assigned.
     */
    private int position = -1;

    /**
     * Selected when any non-null child is selected. Unlike the level-0 row, an empty child list
     * gives a sum of 0 and clears the flag; a null list clears it too.
     */
    public void updateObserSelected() {
        List<Level2JsonPushItemViewModel> subItems = this.getSubItems();

        if (subItems == null) {
            obserSelected.set(false);
            return;
        }
        int checkSum = 0;

        for (int i = 0; i < subItems.size(); i++) {
            Level2JsonPushItemViewModel level2Item = subItems.get(i);

            if (level2Item != null) {
                if (level2Item.obserSelected.get()) {
                    checkSum = checkSum + 1;
                }
            }
        }
        obserSelected.set(checkSum == 0 ? false : true);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public int getItemType() {
        return R.layout.layout_jsonpush_level_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
