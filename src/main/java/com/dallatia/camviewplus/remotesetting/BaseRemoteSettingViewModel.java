/*
 * Shared base for remote-setting view models. It keeps at most one tracked dialog in mDialog.
 * Dialogs are built through createMessageDialogBuiler and shown through showMessageDialog or
 * showFinishDialog, and each of those dismisses the previous dialog first. Because it implements
 * the list-item listener with empty bodies, subclasses override only the item callbacks they
 * handle. As a lifecycle observer, its onDestroy dismisses whatever dialog is still open.
 */
package com.dallatia.camviewplus.remotesetting;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Editable;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetTextItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.HDDSetItemModel;

public abstract class BaseRemoteSettingViewModel extends LifecycleViewModel implements OnChannelSetInterationListener {
    protected final Activity mActivity;
    /**
     * The dialog currently on screen, or null; it is set only by the show methods and cleared in
     * dismiss.
     */
    private CustomDialog mDialog;

    public BaseRemoteSettingViewModel(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Shows a non-cancelable notice of dialog type 1. Its single confirm action closes the dialog
     * and finishes mActivity, so back or outside taps cannot close it.
     */
    protected void showFinishDialog(@StringRes int message) {
        dismiss();
        CustomDialog.MessageDialogBuilder builder = createMessageDialogBuiler(R.string.IDS_NOTICE, message, 1);
        builder.setCancelable(false);
        builder.addAction(0, R.string.IDS_CONFIRM, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                BaseRemoteSettingViewModel.this.dismiss();
                ActivityUtils.finishActivity(mActivity);
            }
        });
        mDialog = builder.show();
    }

    protected CustomDialog.MessageDialogBuilder createMessageDialogBuiler(@StringRes int titleId, @StringRes int messageId) {
        return createMessageDialogBuiler(titleId, messageId, 0);
    }

    /**
     * Fills in only the title and message; callers add actions and pass the builder to
     * showMessageDialog. The two-argument form uses dialog type 0.
     */
    protected CustomDialog.MessageDialogBuilder createMessageDialogBuiler(@StringRes int titleId, @StringRes int messageId, int dialogType) {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mActivity, dialogType);
        builder.setTitle(titleId).setMessage(messageId);
        return builder;
    }

    protected void showMessageDialog(CustomDialog.MessageDialogBuilder builder) {
        dismiss();
        // A null builder still closes the current dialog but shows nothing new.
        if (builder != null) {
            mDialog = builder.show();
        }
    }

    public void dismiss() {
        // mDialog is cleared only when it was still showing; a dialog already closed elsewhere
        // stays referenced until the next show replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Closing here keeps the dialog from outliving its activity window.
        dismiss();
    }

    @Override
    public void afterTextChanged(int index, Editable s) {

    }

    @Override
    public void onArrowRight(int index, ChannelSetArrowRightItemModel item) {

    }

    @Override
    public void onItemChecked(int index, Bundle bundle, ChannelSetCheckedItemModel item) {

    }

    @Override
    public void onItemClick(int index, ChannelSetTextItemModel item) {

    }

    @Override
    public void onItemHDDItemClick(HDDSetItemModel item) {

    }

    @Override
    public void onSwitch(int index, Bundle bundle, Boolean isChecked, ChannelSetSwitchItemModel item) {

    }
}
