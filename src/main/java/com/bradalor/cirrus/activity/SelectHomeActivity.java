/*
 * Lets the user choose between Google Home and Amazon setup for a single device. The device is
 * found by the "dvr_id" intent extra, options that AppUtil reports as unsupported are hidden, and
 * each remaining option forwards the same id to its setup activity. The header's left button
 * closes the screen.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.databinding.ActivitySelectHomeBinding;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.AppUtil;

public class SelectHomeActivity extends AppBaseActivity {

    ActivitySelectHomeBinding mBinding;
    DevicesManager devicesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_home);
        Intent i = getIntent();
        // Final so the click listeners can capture it; -1 when the intent carries no "dvr_id".
        final int devid = i.getIntExtra("dvr_id", -1);


        if (devicesManager == null) {
            devicesManager = DevicesManager.getInstance(this);
        }

        mBinding.slectHead.mTitleTextView.setText("SmartHome");
        mBinding.slectHead.mNextBtn.setVisibility(View.GONE);
        mBinding.slectHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both visibility checks below are decided from this one lookup, so both options are
        // judged against the same device.
        EyeHomeDevice device = devicesManager.getEyeHomeDeviceByDvrID(devid);
        if (!AppUtil.checkIsSupportGoogleHomeNew(device)) {
            mBinding.googleHome.setVisibility(View.GONE);
        }
        if (!AppUtil.checkIsSupportSmartHomeNew(device)) {
            mBinding.smartHome.setVisibility(View.GONE);
        }
        mBinding.googleHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Forwarding the same id lets the setup screen resolve the same device.
                intent.putExtra("dvr_id", devid);
                intent.setClass(SelectHomeActivity.this, SetupGoogleHomeActivity.class);
                SelectHomeActivity.this.startActivity(intent);
            }
        });

        mBinding.smartHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("dvr_id", devid);
                intent.setClass(SelectHomeActivity.this, SetUpAmazonActivity.class);
                SelectHomeActivity.this.startActivity(intent);

            }
        });

    }
}
