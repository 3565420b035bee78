/*
 * Collects the device user name and password and starts ConnectDeviceActivity with them. Along
 * with these it passes the device id and the work Wi-Fi name and password received from
 * DeviceWifiActivity. Those three values are read from the launching Intent in onResume, so they
 * are in place before any click can use them. The toolbar shows only a back icon, which calls
 * onBackPressed.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Bundle;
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
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class LoginCardDeviceActivity extends AppCompatActivity {

    private static final String TAG = "LoginCardDeviceActivity";

    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.done_login)
    Button Done;

    @BindView(R.id.carddevice_user_name)
    EditText userName;

    @BindView(R.id.carddevice_password)
    EditText password;

    /**
     * Copied from the launching Intent by initData. If an extra was not supplied, the field is
     * null and is passed on as null.
     */
    private String workWifiName;
    private String workWifiPassword;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_card_device);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the extras in onResume still sets them before Done can be pressed, because
        // clicks only arrive after the activity has resumed.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Passing -1 hides the next icon, because changeToolbar shows an icon only for ids above
        // zero.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_LOGIN_DEVICE_TITLE), R.drawable.ic_back, -1);

    }


    /**
     * Shows each icon only when its drawable id is positive. Otherwise the icon is set to GONE so
     * it takes no space.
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


    @OnClick({R.id.iv_title_menu, R.id.done_login})
    public void onClick(View view) {
        // Both bound views call this method, and the view id selects the action.
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_login:
                Intent intent = new Intent(LoginCardDeviceActivity.this, ConnectDeviceActivity.class);
                // The text fields are read at click time. Empty fields send empty strings, not
                // null.
                intent.putExtra("deviceUserName", userName.getText().toString());
                intent.putExtra("devicePassword", password.getText().toString());
                intent.putExtra("workWifiName", workWifiName);
                intent.putExtra("workWifiPassword", workWifiPassword);
                intent.putExtra("deviceId", deviceId);
                // This activity is not finished, so going back from ConnectDeviceActivity returns
                // here.
                startActivity(intent);

                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
