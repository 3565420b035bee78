/*
 * Shows a full-window prompt for one device, which is identified by the dvrid extra. The
 * isOpenUpdateDialog extra picks one of two modes: an offer to install new firmware, or a notice
 * that the device's storage is unformatted. Cancel just closes the prompt. Yes works only once the
 * device is logged in: it opens either the firmware update screen or the storage formatting
 * screen, then closes the prompt.
 */
package com.bradalor.cirrus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;

public class FormatDialogActivity extends Activity implements View.OnClickListener {

    String message;
    TextView dialogMessage;
    TextView dialogCancel;
    TextView dialogYes;

    private int hddstate;
    private String devname;
    private int dvrId;
    private boolean isUpgradeDialog = false;

    private DevicesManager devicesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fomat_message);
        // Stretches the window over the whole screen instead of the size the dialog layout would
        // otherwise get.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        Intent intent = getIntent();
        Bundle dataBundle = null;
        if (intent != null) {
            dataBundle = intent.getExtras();
        }
        // With no extras the fields keep their defaults: dvrId 0, devname null and the
        // storage-notice mode.
        if (dataBundle != null) {
            hddstate = dataBundle.getInt("hddstate");
            devname = dataBundle.getString("devname");
            dvrId = dataBundle.getInt("dvrid");
            isUpgradeDialog = dataBundle.getBoolean("isOpenUpdateDialog");
        }
        // initView reads isUpgradeDialog and devname, so it has to run after the extras are read.
        initView();

        // The manager is used only by onClick, so fetching it after the views are built is enough.
        if (devicesManager == null) {
            devicesManager = DevicesManager.getInstance(this);
        }
    }

    private void initView() {
        if (getIntent().hasExtra("MESSAGE"))
            message = getIntent().getStringExtra("MESSAGE");
        dialogMessage = (TextView) findViewById(R.id.dialog_message);
        dialogCancel = (TextView) findViewById(R.id.dialog_cancel);
        dialogCancel.setOnClickListener(this);
        dialogYes = (TextView) findViewById(R.id.dialog_yes);
        dialogYes.setOnClickListener(this);
        if (isUpgradeDialog) {
            dialogMessage.setText("A new firmware for device " + devname + " is available ," + getResources().getString(R.string.msg_httpupgrade_note1));
        } else
            dialogMessage.setText(devname + "\n" + getString(R.string.msg_device_storage_unformatted_note));
    }

    /**
     * Back is swallowed, so the prompt closes only through Cancel or a successful Yes.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                finish();
                break;
            case R.id.dialog_yes:
                EyeHomeDevice device = devicesManager.getEyeHomeDeviceByDvrID(dvrId);
                // If the device is not logged in, or has no login response, Yes does nothing and
                // the prompt stays open.
                if (!device.isLogined())
                    return;
                if (device.getLoginRsp() != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("dvrid", device.getDvrId());
                    if (isUpgradeDialog) {
                        bundle.putString("newversion", device.getNewVersion());
                        bundle.putString("oldversion", device.getOldVersion());
                        bundle.putString("message", device.getMessageOfUpgrade());
                        // The update screen gets both flags and the version strings, while the
                        // storage screen gets only dvrid.
                        bundle.putBoolean("isOpenUpdateDialog", true);
                        bundle.putBoolean("isOpenUpdate", true);
                        intent.setClass(this, LiveHttpUpdateVersionActivity.class);
                    } else {
                        intent.setClass(this, GetHddInfoActivity.class);
                    }

                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing removes the prompt, so going back from the next screen does not
                    // return to it.
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
