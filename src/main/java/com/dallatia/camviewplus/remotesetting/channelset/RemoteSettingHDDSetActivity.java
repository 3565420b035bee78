/*
 * Hosts the storage format screen for one device. It reads the primary key passed as
 * "device_primarykey", builds a RemoteSettingHDDSetViewModel for it, and shows that view model's
 * adapter in a vertical list. The toolbar offers only a menu button, which closes the screen. The
 * format button's click reaches the view model through the layout's binding.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public class RemoteSettingHDDSetActivity extends BaseLifecycleActivity<RemoteSettingHDDSetBinding, RemoteSettingHDDSetViewModel> {

    /**
     * Stays 0 until handleIntent runs and is -1 if the intent carries no key; creatViewModel reads
     * it, so handleIntent must run first.
     */
    private long devPrimarykey;

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingHDDSetViewModel creatViewModel() {
        return new RemoteSettingHDDSetViewModel(this,devPrimarykey);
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
        // Both setup steps read mDataBinding and mViewModel, so these must exist once
        // super.onCreate returns.
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {

        mDataBinding.hddsetToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }
        });

    }

    private void setupRecyclerView() {
        mDataBinding.hddsetRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.HORIZONTAL);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_line_expanditem);
        decoration.setDrawable(drawable);
        // The list shows whatever rows the view model puts into its adapter.
        mDataBinding.hddsetRecycler.setAdapter(mViewModel.mAdapter);
    }

    @Override
    public int getLayoutResId() {
        // Must name the same layout that RemoteSettingHDDSetBinding inflates, so that binding and
        // screen stay in step.
        return R.layout.activity_hddset;
    }
}
