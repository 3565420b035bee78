/*
 * Shows one channel's deterrence settings as a list whose adapter is owned by the view model. The
 * channel key from the intent builds the view model. The toolbar save button stores changes and
 * keeps the page open, while the toolbar menu and the back key prompt to save when dataChange
 * reports edits. A successful result for request code 1 hands a block-region array back into the
 * view model.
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

public class RemoteSettingChannelDeterrenceActivity extends BaseLifecycleActivity<ChannelDeterrenceBinding, RemoteSettingChannelDeterrenceViewModel> {
    /**
     * Set in handleIntent: it stays 0 when there is no intent and becomes -1 when the intent lacks
     * the key. creatViewModel passes it on.
     */
    private long channelPrimarykey;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingChannelDeterrenceViewModel creatViewModel() {
        return new RemoteSettingChannelDeterrenceViewModel(this, channelPrimarykey);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init view
        setupToolbar();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mDataBinding.channeldeterrenceRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The list content comes entirely from the adapter held by the view model.
        mDataBinding.channeldeterrenceRecycler.setAdapter(mViewModel.mAdapter);
    }

    private void setupToolbar() {
        mDataBinding.channeldeterenceToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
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
                // A null listener means nothing runs after saving, and the page stays open.
                mViewModel.doSave(null);
            }
        });
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            channelPrimarykey = getIntent().getLongExtra("channel_primarykey", -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; all other results are ignored.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            // 返回的屏蔽区域
            int[] region = data.getIntArrayExtra("BlockRegion");
            mViewModel.setBlockRegion(region);
        }
    }

    @Override
    public void onBackPressed() {
        if (mViewModel.dataChange()) {
            showNoticeDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showNoticeDialog() {
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int index) {
                // The page finishes only from the save callback, whatever error code it reports,
                // while the dialog is dismissed right away.
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode err) {
                        finish();
                    }
                });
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
        return R.layout.activity_channel_deterrence;
    }
}
