/*
 * Hosts the device settings screen. It reads the device primary key from the launching intent and
 * builds a RemoteSettingDevSetViewModel for that key. It then shows the view model's adapter in a
 * vertical list. The toolbar's menu button closes the screen without saving, and its right text
 * button asks the view model to save the edited device name.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public class RemoteSettingDevSetActivity extends BaseLifecycleActivity<RemoteSettingDevSetBinding,RemoteSettingDevSetViewModel> {

    /**
     * Stays 0 until handleIntent runs, and becomes -1 when the intent has no "device_primarykey"
     * extra.
     */
    private long devPrimarykey;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingDevSetViewModel creatViewModel() {
        // Reads devPrimarykey, so handleIntent must have filled it before this is called.
        return new RemoteSettingDevSetViewModel(this,devPrimarykey);
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null){
            devPrimarykey = getIntent().getLongExtra("device_primarykey",-1L);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Toolbar and list wiring read mDataBinding and mViewModel, so both must exist by the time
        // super.onCreate returns.
        setupToolbar();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mDataBinding.devsetRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mDataBinding.devsetRecycler.setAdapter(mViewModel.mAdapter);
    }

    private void setupToolbar() {
        mDataBinding.devsetToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }

            @Override
            public void onRightText1() {
                mViewModel.doSave();
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dev_setting;
    }
}
