package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;
import android.widget.ExpandableListView;

import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * View model of the group edit screen: the group whose channels are picked, and whether its name
 * may be changed (the default group's may not). A device row click is left to the list, which
 * expands or collapses it.
 */
public class EditGroupViewModel extends BaseObservable implements ExpandableListView.OnGroupClickListener {

    private final Context mContext;
    private final RSGroup rsGroup;
    private boolean changeNameable = true;

    public EditGroupViewModel(Context context, RSGroup rsGroup) {
        this.mContext = context;
        this.rsGroup = rsGroup;
    }

    public RSGroup getRsGroup() {
        return rsGroup;
    }

    public boolean isChangeNameable() {
        return changeNameable;
    }

    public void setChangeNameable(boolean changeNameable) {
        this.changeNameable = changeNameable;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
