/*
 * Hosts the channel motion settings screen. The channel key from the intent builds the view model,
 * whose adapter fills a vertical list and whose toolbar text triggers a save. Leaving through the
 * toolbar menu or the back button first asks the view model whether data changed. If it did, a
 * dialog offers to save and then finish, or to discard and finish at once.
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

public class RemoteSettingChannelMotionActivity extends BaseLifecycleActivity<ChannelMotionBinding, RemoteSettingChannelMotionViewModel>{

    private long channelPrimaryKey;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingChannelMotionViewModel creatViewModel() {
        return new RemoteSettingChannelMotionViewModel(this, channelPrimaryKey);
    }

    @Override
    protected void handleIntent() {
        // The default is -1 when the extra is missing. creatViewModel reads this field, so it must
        // be set before the view model is created.
        channelPrimaryKey = getIntent().getLongExtra("channel_primarykey", -1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initToolbar() {
        mDataBinding.channelmotionToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                // The same check as in onBackPressed, so both exits guard unsaved changes the same
                // way.
                if(mViewModel.dataChange()){
                    showNoticeDialog();
                }else{
                    finish();
                }
            }

            @Override
            public void onRightText1() {
                mViewModel.doSave();
            }
        });
        mViewModel.setRsToolbar(mDataBinding.channelmotionToolbar);
    }

    private void initRecyclerView() {
        mDataBinding.channelmotionRecycler.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        mDataBinding.channelmotionRecycler.setAdapter(mViewModel.mAdapter);
    }

    @Override
    public void onBackPressed() {
        if(mViewModel.dataChange()){
            showNoticeDialog();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * 弹出处理改变的数据对话框
     */
    private void showNoticeDialog() {
        showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                // finish runs from the save callback whatever error code comes back, so the screen
                // closes after a failed save too.
                mViewModel.doSave(new OnSaveInterationListener() {
                    @Override
                    public void onSave(RSDefine.RSErrorCode rsErrorCode) {
                        finish();
                    }
                });
                // The dialog closes at once, while the save is still in progress.
                dialog.dismiss();
            }
        }, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                // The discard choice finishes without saving, so pending changes are dropped.
                dialog.dismiss();
                finish();
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_channel_motion;
    }
}
