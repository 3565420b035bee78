/*
 * Models the top row of a three-level expandable push-setting list, whose children are
 * Level1JsonPushItemViewModel rows that in turn hold Level2JsonPushItemViewModel rows. Its checked
 * state is not set directly but derived from its children by updateObserSelected, which the owner
 * calls after a child's selection changes; the observable fields feed data binding.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import android.databinding.ObservableField;
import android.view.View;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class Level0JsonPushItemViewModel
        extends AbstractExpandableItem<Level1JsonPushItemViewModel> implements MultiItemEntity {

    private static final String TAG = "Level0JsonPushItemViewModel";

    public ObservableField<String> obserLevelName = new ObservableField<String>("");
    public ObservableField<Boolean> obserClickable = new ObservableField<Boolean>(true);
    public ObservableField<Integer> obserIsVisibility = new ObservableField<Integer>(View.GONE);

    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);
    public ObservableField<Boolean> isExpanded = new ObservableField<>(true);
    private int requestType;

    /**
     * Marks this row selected when at least one non-null child is selected: children false, true,
     * false give a sum of 1 and so true. A null child list clears the flag, while an empty list
     * leaves the previous value unchanged.
     */
    public void updateObserSelected() {
        List<Level1JsonPushItemViewModel> subItems = this.getSubItems();
        if (subItems == null) {
            obserSelected.set(false);
            return;
        }
        if (subItems.size() > 0) {
            int checkSum = 0;
            for (int i = 0; i < subItems.size(); i++) {
                Level1JsonPushItemViewModel level1JsonPushItemViewModel = subItems.get(i);
                if (level1JsonPushItemViewModel != null) {
                    if (level1JsonPushItemViewModel.obserSelected.get()) {
                        checkSum = checkSum + 1;
                    }
                }
            }
            obserSelected.set(checkSum == 0 ? false : true);
        }

    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public int getItemType() {
        // The layout resource id doubles as the adapter view type.
        return R.layout.layout_jsonpush_level_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
