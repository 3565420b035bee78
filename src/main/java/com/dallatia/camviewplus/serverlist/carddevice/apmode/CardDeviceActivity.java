/*
 * Shows the card-device initialization screen and passes the launching intent's device id on to
 * SetWorkWifiActivity when the next button is tapped. On every onStart the permission dispatcher
 * gates showMainView, which creates the app file directories and runs the data transfer, on
 * fine-location permission. A denial shows either a retry dialog or a dialog that offers the
 * settings page and closes the activity. The toolbar is filled in onCreate after view binding,
 * because changeToolbar writes to the bound title views.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.db.transfer.TransferHelper;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;
import com.tencent.bugly.crashreport.BuglyLog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CardDeviceActivity extends AppCompatActivity {

    private static final String TAG = CardDeviceActivity.class.getSimpleName();
    /**
     * Read from the "deviceId" intent extra; it is null when the extra is absent and is forwarded
     * unchanged.
     */
    private String deviceId;

    @BindView(R.id.iv_title_menu) ImageView titleMenuImg;
    @BindView(R.id.iv_title_next) ImageView titleNextImg;
    @BindView(R.id.tv_title) TextView titleBarTv;

    @BindView(R.id.cube_check) CheckBox cb;
    @BindView(R.id.cube_next) Button cubeBtn;

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_device);
        // Binding has to come before setUpToolBar, since changeToolbar writes to titleBarTv and
        // the two title images, which stay null until bound.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        setUpToolBar();
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
    }

    /**
     * One handler serves both the back image and the next button, and the switch chooses the
     * action by view id.
     */
    @OnClick({R.id.iv_title_menu,R.id.cube_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.cube_next:
                Intent intent = new Intent(this, SetWorkWifiActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on each start, including a return from the settings page, so the check repeats
        // every time the screen becomes visible. While the permission is held, showMainView runs
        // again on each start.
        CardDeviceActivityPermissionsDispatcher.showMainViewWithPermissionCheck(CardDeviceActivity.this);
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title and icons come from the custom views inside the toolbar layout, so the action
        // bar's own title and home button are switched off.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // Passing -1 fails the > 0 test, so the right icon is hidden and only the back icon shows.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_INITIALIZE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * A non-positive icon id means hide that image. For example, -1 for resRightIcon sets
     * titleNextImg to GONE, while a real drawable id loads that drawable and makes the image
     * visible.
     */
    private void changeToolbar(String title, int resLeftIcon, int resRightIcon) {
        titleBarTv.setText(title);
        if (resLeftIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(resLeftIcon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            // back to initial state
            titleMenuImg.setVisibility(View.GONE);
        }
        if (resRightIcon > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(resRightIcon));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only through the dispatcher once fine location is granted. It creates the file
     * directories first and then transfers data using the application context.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showMainView(){
        BuglyLog.i(TAG, "showMainView");
        AppUtil.initFileDir();
        TransferHelper.transferData(getApplicationContext());
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDenyDialog(){
        // The dialog cannot be dismissed, so the user must press its single button. That button
        // re-enters the dispatcher, which asks for the permission again, or runs showMainView if
        // the permission was granted in the meantime.
        new AlertDialog(this).builder()
                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.PERMISSION_NEXT_STEP,(v)->{
                    CardDeviceActivityPermissionsDispatcher.showMainViewWithPermissionCheck(CardDeviceActivity.this);
                })
                .setCancelable(false)
                .show();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskDialog(){
        // Shown when the system will no longer prompt for the permission. Both buttons finish the
        // activity, and confirm first opens the app's settings page, where the permission can be
        // granted by hand.
        new AlertDialog(this).builder()
                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                .setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM,(v->{
                    AppUtil.gotoAppSettingPage(CardDeviceActivity.this);
                    finish();
                }))
                .setNegativeButton(R.string.FILE_ALERTOR_CANCEL,(v)->{
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code and picks showMainView, showDenyDialog or
        // showNeverAskDialog.
        CardDeviceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
