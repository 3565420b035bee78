package com.dallatia.camviewplus.faceintelligence.base;

import android.content.Intent;

import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * Base of the face screens' view models: passes toolbar, dialog and finish requests to the screen
 * and receives the row events of its adapter. A row event it does not handle is ignored.
 */
public class BaseViewModel implements OnItemClickCallback {

    private final ViewCallback mViewCallback;

    public BaseViewModel(ViewCallback viewCallback) {
        mViewCallback = viewCallback;
    }

    protected void updateTitle(String title) {
        if (mViewCallback != null) {
            mViewCallback.updateTitle(title);
        }
    }

    protected void updateTitleNext(String titleNext) {
        if (mViewCallback != null) {
            mViewCallback.updateTitleNext(titleNext);
        }
    }

    public void showProgressDialog() {
        if (mViewCallback != null) {
            mViewCallback.showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (mViewCallback != null) {
            mViewCallback.dismissProgressDialog();
        }
    }

    protected void finished(Intent data) {
        if (mViewCallback != null) {
            mViewCallback.finished(data);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onSwitchCompatClick(int position) {
    }

    @Override
    public void onCheckBoxClick(int position) {
    }
}
