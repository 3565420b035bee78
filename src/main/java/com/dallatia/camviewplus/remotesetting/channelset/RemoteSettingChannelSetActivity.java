/*
 * Hosts the channel settings screen: it reads the channel key from the launching intent, builds
 * the view model with that key, binds the model to the layout, and attaches the model's adapter to
 * the list. The toolbar menu button and the back button both ask the view model whether edits
 * differ from the loaded values. When they differ, a prompt offers to save then finish, or to
 * discard and finish. creatViewModel reads channelPrimaryKey, so it relies on handleIntent having
 * already run.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.ChannelSetBinding;

public class RemoteSettingChannelSetActivity extends BaseLifecycleActivity<ChannelSetBinding, RemoteSettingChannelSetViewModel> {

    /**
     * Key of the channel being edited. It is -1 when the intent carries no such extra.
     */
    private long channelPrimaryKey;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingChannelSetViewModel creatViewModel() {
        // If this ran before handleIntent, the key passed would be the field's default of 0.
        return new RemoteSettingChannelSetViewModel(this, channelPrimaryKey);
    }

    @Override
    protected void handleIntent() {

        Intent intent = getIntent();
        // -1L is the fallback when the extra is absent, and the view model looks the channel up by
        // this value.
        channelPrimaryKey = intent.getLongExtra("channel_primarykey", -1L);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        initRecyclerView();

    }

    private void initToolbar() {

        // onMenu behaves like onBackPressed, with the same unsaved-changes check, while
        // onRightText1 saves and keeps the screen open.
        mDataBinding.channelsetToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {

                if (mViewModel.dataChange()) {
                    showNoticeDialog();
                } else {
                    finish();
                }

            }

            @Override
            public void onRightText1() {
                mViewModel.doSave();
            }
        });

    }

    private void initRecyclerView() {

        mDataBinding.channelsetRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The view model creates mAdapter in its constructor, so it exists here even though rows
        // are only added once loading finishes.
        mDataBinding.channelsetRecycler.setAdapter(mViewModel.mAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {

        if (mViewModel.dataChange()) {
            showNoticeDialog();
            // Returning here keeps the screen open while the save prompt is showing.
            return;
        }

        super.onBackPressed();

    }

    private void showNoticeDialog() {

        // The first listener saves and calls finish only from the save callback, so the screen
        // stays until the device answers, then closes on success or failure alike; the second
        // listener drops the edits and closes at once.
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int index) {
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode rsErrorCode) {
                        finish();
                    }
                });
                // The prompt closes right away while the save runs in the background with its own
                // progress indicator.
                dialog.dismiss();

            }
        }, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int index) {
                dialog.dismiss();
                finish();
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.remotesetting_actvity_channelset;
    }

}
