/*
 * View model for one channel group row in the live list. Editing the group is handed to the
 * hosting context as an "edit_group" fragment change, while a tap goes to GroupItemInterface.
 * Deleting removes the group from the adapter. Renaming opens a text dialog that writes the new
 * name to the group and to GroupRepostiory. setGroup must be called before any of these actions,
 * since each one uses the group field.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.InputType;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.live.group.GroupItemInterface;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;

public class LiveChannelGroupItemViewModel extends BaseObservable {

    private Context context;
    private RSGroup group;
    private LiveGroupChannelRecyclerAdapter adapter;
    private GroupItemInterface groupItemInterface;

    public LiveChannelGroupItemViewModel(Context context, LiveGroupChannelRecyclerAdapter mAdapter, GroupItemInterface groupItemInterface) {
        this.adapter = mAdapter;
        this.context = context;
        this.groupItemInterface = groupItemInterface;
    }

    public RSGroup getGroup() {
        return group;
    }

    public void setGroup(RSGroup group) {
        this.group = group;
    }

    public void editGroupClicked() {

        // The context is cast to IfragmentCallBack, so the host of this view model must implement
        // that interface or the call throws ClassCastException.
        if (context != null) {
            ((IfragmentCallBack) context).changeFragmentCallback(
                    "edit_group", group);
        }
    }

    public void deleteGroup() {

        // Only the adapter is changed here; the shown code does not write to GroupRepostiory in
        // this method.
        adapter.remove(group);
    }

    public void OnGroupClick() {

        if (groupItemInterface != null)
            groupItemInterface.groupItemClick(group);
    }

    /**
     * Returns true, so a long click bound to this method is consumed and does not also fire as a
     * normal click.
     */
    public boolean editGroupName(View v) {

        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
        builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE).setInputType(InputType.TYPE_CLASS_TEXT).addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                String deviceNickName = builder.getEditText().getText().toString();
                // Only an exactly empty string is rejected; a name of only spaces passes and is
                // saved as is.
                if (deviceNickName.equals("")) {
                    ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                } else {
                    // Order matters: the model name is set first, then changeGroupName runs on the
                    // group, then the updated group is persisted through the repository.
                    group.getModel().setGroupName(deviceNickName);
                    group.changeGroupName();
                    GroupRepostiory.INSTANCE.updateGroup(group);
                }
                // The dialog closes in both branches, so after an empty entry the user must reopen
                // it to try again.
                dialog.dismiss();
            }
        }).setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        // The input is prefilled with the current name, so confirming without edits writes the
        // same name back.
        builder.getEditText().setText(group.getModel().getGroupName());
        builder.show();
        return true;
    }
}
