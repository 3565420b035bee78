/*
 * Guides the user onto the device's own Wi-Fi network and shows the expected network name, "CARD_"
 * plus the device id, with the id as the password. Once the phone is on that network, it moves on
 * to LoginCardDeviceActivity. The device id and the work network name and password arrive as
 * Intent extras and are passed on unchanged. Pressing finish compares the current SSID from
 * WifiAdmin with the expected name. On a mismatch it opens the system Wi-Fi settings for a result,
 * and the overridden startActivityForResult then schedules a delayed recheck. If the SSID still
 * differs at that recheck, a dialog offers to reopen the settings.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.serverlist.carddevice.WifiAdmin;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class DeviceWifiActivity extends AppCompatActivity {
    private static final String TAG = "DeviceWifiActivity";


    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.connect_device_wifi)
    TextView connectDeivceWifi;
    @BindView(R.id.finish_connect_device_wifi)
    Button finishConnectDeivceWifi;
    @BindView(R.id.coppy_password)
    ImageView coppyPassword;
    @BindView(R.id.device_wifi_name)
    EditText deviceWifiName;
    @BindView(R.id.device_wifi_password)
    EditText deviceWifiPassword;
    private WifiAdmin mWifiAdmin;
    private String ssid;
    private String deviceId;
    /**
     * Marks a Wi-Fi settings launch. startActivityForResult schedules the SSID recheck only for
     * this request code.
     */
    final static int REQUEST_CODE = 1;
    /**
     * Work network credentials from the previous screen. They are never shown here and are only
     * forwarded to LoginCardDeviceActivity.
     */
    private String workWifiName;
    private String workWifiPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

        // initData runs again in onResume, so the fields are refreshed after returning from the
        // system Wi-Fi settings.
        initData();
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title and home button are hidden, and changeToolbar fills the
        // custom title views instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Passing -1 hides the next icon, because changeToolbar shows an icon only for ids above
        // zero.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_TITLE), R.drawable.ic_back, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks RxTimerUtil to cancel its timer, which is where CheckDeviceWifiIsConnected
        // scheduled the delayed SSID check.
        RxTimerUtil.cancel();
    }


    private void initData() {

        mWifiAdmin = new WifiAdmin(this);
        ssid = mWifiAdmin.getWIFISSID(this);
        connectDeivceWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        Intent inent = getIntent();
        deviceId = inent.getStringExtra("deviceId");
        workWifiName = inent.getStringExtra("workWifiName");
        workWifiPassword = inent.getStringExtra("workWifiPassword");
        // For example, id 1234 shows the name CARD_1234 and the password 1234. Without the extra,
        // the name becomes "CARD_null". Because this also runs on every resume, any user edits to
        // both fields are overwritten.
        deviceWifiName.setText("CARD_" + deviceId);
        deviceWifiPassword.setText(deviceId);
    }

    /**
     * Shows each icon only when its drawable id is positive. Zero or a negative id sets that icon
     * to GONE, so it takes no space.
     */
    private void changeToolbar(String title, int menuId, int nextId) {
        titleBarTv.setText(title);

        if (menuId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else
            titleMenuImg.setVisibility(View.GONE);
        if (nextId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else
            titleNextImg.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_title_menu, R.id.connect_device_wifi, R.id.finish_connect_device_wifi, R.id.coppy_password})
    public void onClick(View view) {
        // The binding routes all four clickable views to this method, so the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;

            case R.id.connect_device_wifi:
                // A plain launch with no request code, so no recheck is scheduled, unlike the
                // finish path.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.coppy_password:
                //coppy wifi password
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the password field holds right now, which is the device id
                // unless the user edited it.
                cmb.setText(deviceWifiPassword.getText());
                break;
            case R.id.finish_connect_device_wifi:
                //Test connectivity for this wifi
                intent2LoginCardDeviceActivity();
                break;

        }
    }

    private void intent2LoginCardDeviceActivity() {
        mWifiAdmin = new WifiAdmin(this);
        ssid = mWifiAdmin.getWIFISSID(this);
        // Compares against the same "CARD_" + deviceId name shown on screen. On a match, all three
        // extras are forwarded for the later screens.
        if (ssid.equals("CARD_" + deviceId) || ssid == "CARD_" + deviceId) {
            Intent intent = new Intent(this, LoginCardDeviceActivity.class);
            intent.putExtra("workWifiName",workWifiName);
            intent.putExtra("workWifiPassword",workWifiPassword);
            intent.putExtra("deviceId",deviceId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // Goes through the overridden startActivityForResult below, which is what schedules
            // the recheck.
            startActivityForResult(intent, REQUEST_CODE);

        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Launches first, then schedules the check. Any other request code just passes through.
        super.startActivityForResult(intent, requestCode);
        if (requestCode == REQUEST_CODE) {
            CheckDeviceWifiIsConnected();
        }
    }

    private void CheckDeviceWifiIsConnected() {
        // Passes 15 * 1000 = 15000 to RxTimerUtil.timer with a callback that rereads the SSID. The
        // dialog appears only if the SSID still differs from "CARD_" + deviceId.
        RxTimerUtil.timer(15 * 1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Creates a new WifiAdmin and reads the SSID again so the check sees a network
                // joined while the settings screen was open.
                mWifiAdmin = new WifiAdmin(DeviceWifiActivity.this);
                ssid = mWifiAdmin.getWIFISSID(DeviceWifiActivity.this);
                if (!(ssid.equals("CARD_" + deviceId)) && ssid != "CARD_" + deviceId) {

                   CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(DeviceWifiActivity.this);
                   builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                           .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_CONNECTED_DEVICE_WIFI_FAILED)+" CARD_"+deviceId)
                           .addAction(0, R.string.SERVERLIST_CARD_DEVICE_AP_MODE_JOIN_DEVICE_WIFI, 0, new CustomDialogAction.ActionListener() {
                               @Override
                               public void onClick(CustomDialog dialog, int which) {
                                   Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                   // Reopening the settings with REQUEST_CODE schedules another
                                   // check. The user can repeat this until the phone joins the
                                   // device network or they press cancel.
                                   startActivityForResult(intent, REQUEST_CODE);
                                   dialog.dismiss();
                               }
                           })
                            .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                   builder.show();
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
