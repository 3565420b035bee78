/*
 * Lets the user choose the home Wi-Fi a card device should join, then moves the phone onto the
 * device's own hotspot. Each onResume refreshes the Wi-Fi state and current SSID, fills in the
 * password saved for that SSID in the "data" preferences, and on API 28 and later asks for
 * location to be turned on. The next button, if Wi-Fi is on and not 5 GHz, shows a progress
 * dialog, adds a network for hotspot CARD_<deviceId> and starts a 10-second timer whose doNext
 * callback checks which SSID the phone is on. A match opens LoginCardDeviceActivity with the home
 * network name and password; any other SSID shows a dialog that leads to DeviceWifiActivity.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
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

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.serverlist.carddevice.WifiAdmin;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

/**
 * AP模式下 为设备分配wifi 账号密码
 */
public class SetWorkWifiActivity extends AppCompatActivity implements RxTimerUtil.IRxNext {

    private static final java.lang.String TAG = SetWorkWifiActivity.class.getSimpleName();
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.wifi_name_edit)
    TextView wifiNameText;
    @BindView(R.id.wifi_pwd_edit)
    EditText wifiPwdText;
    @BindView(R.id.swap_wifi)
    TextView swapWifi;
    @BindView(R.id.sww_next_button)
    Button nextButton;


    /**
     * Both point at the private "data" preferences, where each home Wi-Fi password is stored under
     * its SSID.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    private WifiAdmin mWifiAdmin;
    private WifiConfiguration mWifiConfiguration;  //连接设备热点的 name，password
    private String ssid = ""; //wifi名称
    private ProgressDialog mProgressDialog; //连接热点的进度框
    private boolean isWifi5G; //当前wifi是否为5G
    private boolean isOpenWifi = false;  //判断当前wifi是否打开
    private String deviceId;  //设备id
    private String workWifiName;//手机连接wifi的name
    private String workWifiPassword;//手机连接wifi的password
    private WifiManager mWifiManager;//用于管理wifi

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_wifi);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次调用需要再次获取
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Must be refreshed before initData, because initData's isOpenWifi() reads this field to
        // decide whether to show the turn-on-Wi-Fi dialog.
        isOpenWifi = mWifiManager.isWifiEnabled();
        if (Build.VERSION.SDK_INT >= 28) {
            isOpenLocationSourceSetting();
        }
        // Runs on every resume, so after the user returns from system Wi-Fi settings opened by
        // swap_wifi, the shown SSID and stored password reflect the new network.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels through RxTimerUtil, the same utility that schedules the 10-second connection
        // check in intent2DeviceWifiActivity.
        RxTimerUtil.cancel();
    }

    private void initData() {
        isOpenWifi(); //判断当前wifi是否打开
        editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        mWifiAdmin = new WifiAdmin(this);
        swapWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ssid = mWifiAdmin.getWIFISSID(this);
        wifiNameText.setText(ssid);
        deviceId = getIntent().getStringExtra("deviceId");
        // Equals the ssid just written into the view; it becomes the preference key for the
        // password.
        workWifiName = wifiNameText.getText().toString();//wifi名称
        // The "" default means an SSID with no saved entry gives an empty string.
        workWifiPassword = sharedPreferences.getString(workWifiName, "");//wifi密码
        if (!workWifiPassword.equals("") || workWifiPassword != null) {
            wifiPwdText.setText(workWifiPassword);
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_TITLE), R.drawable.ic_back, -1);
    }

    private void changeToolbar(String title, int menuicon, int nextIcon) {
        titleBarTv.setText(title);///set title
        if (menuicon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuicon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextIcon > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextIcon));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.swap_wifi, R.id.sww_next_button})
    public void onClick(View view) {
        // swap_wifi only opens system Wi-Fi settings; the change is picked up in onResume when the
        // user comes back.
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.swap_wifi:
                Intent wifiSetting = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSetting);
                break;
            case R.id.sww_next_button:
                //为设备分配wifi账号密码

                mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Re-read at click time because Wi-Fi may have been switched off since the last
                // onResume.
                isOpenWifi = mWifiManager.isWifiEnabled();
                if (isOpenWifi) {
                    isWifi5G = WifiAdmin.isWifi5G(SetWorkWifiActivity.this);
                    // A 5 GHz connection stops here with a toast, before any progress dialog or
                    // hotspot connection is started.
                    if (isWifi5G) {
                        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_TOAST_FIVE_GENERATION);
                        return;
                    }
                    // Must come before intent2DeviceWifiActivity, because the timer callback
                    // dismisses mProgressDialog without a null check.
                    showDialg();
                    //连接设备wifi热点
                    intent2DeviceWifiActivity();
                } else {
                    // The field was just set to false, so this always shows the turn-on-Wi-Fi
                    // dialog.
                    isOpenWifi();
                }
                break;
        }
    }


    /**
     * The dialog cannot be cancelled and has one action. That action passes deviceId, the home
     * network name and the password currently typed to DeviceWifiActivity, then finishes this
     * screen so back does not return here.
     */
    private void failJoinDeviceWifi() {

        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this, 1);
        builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE).setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_JOIN_FAIL) + " CARD_" + deviceId)
                .setCancelable(false)
                .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int orientation) {
                        Intent intent = new Intent(SetWorkWifiActivity.this, DeviceWifiActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("workWifiName", workWifiName);
                        intent.putExtra("workWifiPassword", wifiPwdText.getText().toString());
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.show();

    }

    /**
     * 连接设备wifi热点
     */
    public void intent2DeviceWifiActivity() {
        // Builds a configuration from the hotspot name "CARD_" plus deviceId and the deviceId
        // itself. For deviceId "1234" the phone is sent to network "CARD_1234".
        mWifiConfiguration = mWifiAdmin.createWifiInfo("CARD_" + deviceId, deviceId, 4);
        mWifiAdmin.addNetwork(mWifiConfiguration);
        // After 10000 ms RxTimerUtil calls doNext on this activity, which performs the connection
        // check; the phone gets that long to switch networks.
        RxTimerUtil.timer(10000, this);
    }

    /**
     * Runs from the timer. It first saves the typed password under workWifiName, so the next visit
     * fills it in whether or not the hotspot join works.
     */
    public void isConnectionDeviceWifiSuccessful() {
        //去连接的时候就保存wifi密码
        mWifiAdmin = new WifiAdmin(this);
        // A new WifiAdmin is created so the SSID reflects the network the phone is on now, after
        // the switch attempt.
        String connWifiSSID = mWifiAdmin.getWIFISSID(this);
        editor.putString(workWifiName, wifiPwdText.getText().toString());
        editor.commit();
        editor.apply();
        // With deviceId "1234", any SSID other than "CARD_1234", including the home network still
        // in use, leads to the failure dialog.
        if (!connWifiSSID.equals("CARD_" + deviceId) && connWifiSSID != ("CARD_" + deviceId)) {
            mProgressDialog.dismiss();
            failJoinDeviceWifi();
        } else {
            // Dismissed in both branches so the spinner from showDialg never stays on screen after
            // the check.
            mProgressDialog.dismiss();
            // The home network name and password travel on in the intent because the phone is now
            // on the device hotspot.
            Intent i = new Intent(this, LoginCardDeviceActivity.class);
            i.putExtra("workWifiName", workWifiName);
            i.putExtra("workWifiPassword", wifiPwdText.getText().toString());
            startActivity(i);
        }
    }

    @Override
    public void doNext(long number) {
        isConnectionDeviceWifiSuccessful();
    }

    /**
     * Reuses a single ProgressDialog across clicks, creating it only on the first call.
     */
    private void showDialg() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle("");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }


    /**
     * Returns true when either the GPS or the network location provider is enabled.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    public static void openLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * android 9.0 wifi扫描不到，需要定位
     */
    @TargetApi(Build.VERSION_CODES.P)
    public void isOpenLocationSourceSetting() {
        //不符合定位条件，定位功能未打开
        if (!SetWorkWifiActivity.isLocServiceEnable(this)) {
            CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_SETTING, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int orientation) {
                            openLocation(SetWorkWifiActivity.this);
                            dialog.dismiss();
                        }
                    }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int orientation) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * 判断当前wifi是否打开
     */
    private void isOpenWifi() {
        // Shows nothing when Wi-Fi is already on. Its settings action leaves the dialog open, and
        // the new state is read on the following onResume.
        if (!isOpenWifi) {
            CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS_SETTING, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int orientation) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int orientation) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
