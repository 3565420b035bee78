/*
 * Hosts the HTTP firmware upgrade screen. It reads a device key and an auto-start flag from the
 * launching intent and passes both to RemoteSettingHttpUpgradeViewModel. It also wires the
 * toolbar: the menu button closes the screen, and the right text asks the view model to upgrade.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.HttpUpgradeBinding;

public class RemoteSettingHttpUpgradeActivity extends BaseLifecycleActivity<HttpUpgradeBinding, RemoteSettingHttpUpgradeViewModel> {
    private long devPrimarykey;
    private boolean startUpdate;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_http_upgrade;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected RemoteSettingHttpUpgradeViewModel creatViewModel() {
        // Uses the fields filled in handleIntent, so those must be set before this runs.
        RemoteSettingHttpUpgradeViewModel mViewModel = new RemoteSettingHttpUpgradeViewModel(this, devPrimarykey,startUpdate);
        return mViewModel;
    }

    @Override
    protected void handleIntent() {
        if (getIntent() != null) {
            // Missing extras leave the key at -1 and the auto-start flag false.
            devPrimarykey = getIntent().getLongExtra("device_primarykey", -1);
            startUpdate = getIntent().getBooleanExtra("httpUpdate",false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
    }

    private void setupToolbar() {
        mDataBinding.httpupgradeToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }

            @Override
            public void onRightText1() {
                // doUpgrade shows a confirmation only when a newer version is known; otherwise the
                // tap has no effect.
                mViewModel.doUpgrade();
            }
        });
    }
}
