/*
 * Shows the push subscription settings for one device in a RecyclerView whose adapter comes from
 * PushSubscriptionViewModel, under a toolbar with back and save actions. The device primary key
 * read from the launching intent is passed to the view model when it is created. Leaving by the
 * back icon or the back key asks the view model whether data changed. If it did, a dialog offers
 * either to save and then close or to close without saving. The save action saves and keeps the
 * screen open.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBinding;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class PushSubscriptionActivity extends BaseLifecycleActivity<ActivityPushsubscriptionBinding, PushSubscriptionViewModel> implements View.OnClickListener {
    private static final String TAG = "PushSubscriptionActivity";
    /**
     * Stays -1 when the intent has no extras; if there are extras but no primaryKey entry,
     * Bundle.getLong yields 0.
     */
    private long device_primarykey = -1;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected PushSubscriptionViewModel creatViewModel() {
        // Passes whatever device_primarykey holds at this moment, which stays -1 unless
        // handleIntent has already stored a key.
        return new PushSubscriptionViewModel(this, device_primarykey);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        setUpToolBar();
        initView();
        initRecyclerView();
    }

    @Override
    protected void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                device_primarykey = bundle.getLong("primaryKey");
            }
        }
    }

    private void initView() {

    }

    private void initRecyclerView() {
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_line_expanditem));
        mDataBinding.pushsubscriptionRecycer.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.pushsubscriptionRecycer.addItemDecoration(decoration);
        // The adapter is owned by the view model; the activity only attaches it.
        mDataBinding.pushsubscriptionRecycer.setAdapter(mViewModel.mExpandAdapter);
    }

    private void setUpToolBar() {
        mDataBinding.pushsubscriptionToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mDataBinding.pushsubscriptionToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        // Both toolbar buttons route to this activity's onClick, which tells them apart by view
        // id.
        mDataBinding.pushsubscriptionToolbar.ivTitleMenu.setOnClickListener(this);
        mDataBinding.pushsubscriptionToolbar.tvTitle.setText(R.string.NOTIFICATIONS_PUSH_SETTING_TITLE);
        mDataBinding.pushsubscriptionToolbar.tvTitle.setVisibility(View.VISIBLE);
        mDataBinding.pushsubscriptionToolbar.tvTitleNext.setText(R.string.SERVERLIST_BUTTON_SAVE);
        mDataBinding.pushsubscriptionToolbar.tvTitleNext.setOnClickListener(this);
        mDataBinding.pushsubscriptionToolbar.tvTitleNext.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pushsubscription;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // Same check as onBackPressed, so both ways back offer the save dialog when data
                // changed.
                if (mViewModel.dataChanged()){
                    showNoticeDialog();
                }else {
                    finish();
                }
                break;
            case R.id.tv_title_next:
                // Saves without a listener, so the screen stays open after saving.
                mViewModel.doSave();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mViewModel.dataChanged()) {
            showNoticeDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showNoticeDialog() {
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                // The activity finishes as soon as a result arrives, whatever the code; the dialog
                // is dismissed right away rather than after the save.
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode code) {
                        finish();
                    }
                });
                dialog.dismiss();
            }
        }, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                // Discards the edits and closes without saving.
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected long setDialogShowDelay() {
        return 15000;
    }
}
