/*
 * Shows the network details of a device found online, filled from the launching intent's extras,
 * and on the add button builds a device record from them plus the typed user name and password.
 * The record is checked against the stored devices: by ID and port when type is 1, or by IP and
 * port otherwise. If no stored device of the same kind matches, the record is inserted into the
 * dvr_usr table, registered with the device manager and passed to loginDev. The duplicate checks
 * share the mAllEyeHomeDevice, DeviceName and devicesIndex fields with saveDeviceInfo, so the
 * click handler loads the device list before it calls them. On success a local broadcast is sent
 * and onlineApplication.finishOnlineActivity is called; otherwise a device-exists message is
 * shown.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.AppUtil;

public class OnlineDeviceDetailsActivity extends AppBaseActivity
{
    private final static String TAG = "OnlineDeviceDetailsActivity";

    private EditText MacAddr_text;
    private EditText DevVersion_text;
    private EditText Iporid_text;
    private EditText NetMask_text;
    private EditText Gateway_text;
    private EditText Port_text;
    private EditText Username_text;
    private EditText Password_text;
    private Button btn_AddDevice;

    private int port;
    private String MacAddr;
    private String Iporid;
    /**
     * A value of 1 means Iporid holds a DDNS ID; any other value, including the default 0, means
     * it holds an IP address.
     */
    private int type;
    private String DevVersion;
    private String NetMask;
    private String Gateway;
    /**
     * Name given to the new device; the duplicate checks may replace it with a numbered variant
     * such as "Cam(3)" when another stored device already uses the name.
     */
    private String DeviceName;
    private String Username;
    private String Password;
    private boolean isLoginDevice = false;

    /* 数据库相关资源 */
    private DevicesManager mDevManager = null;
    private DBhelper mDBhelper;
    private EyeHomeDevice mCurrDevice;

    /**
     * Snapshot of the stored devices, taken on each add tap; both duplicate checks scan only this
     * array.
     */
    private EyeHomeDevice[] mAllEyeHomeDevice;
    /**
     * Index written into the new dvr_usr row and used as its dvr id: the stored count plus one, so
     * 4 stored devices give 5 and an empty store gives 1.
     */
    private int devicesIndex;
    /**
     * Last value read from the devicescount preference while building a numbered name.
     */
    private int mDevicesCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.online_device_details);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Gets the database helper and device manager before any click can use them.
        initManagers();

        // Without extras the defaults stay: port 0, type 0 (so treated as an IP device), and null
        // strings.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            port = bundle.getInt("port");
            MacAddr = bundle.getString("MacAddr");
            Iporid = bundle.getString("Iporid");
            type = bundle.getInt("type");
            DevVersion = bundle.getString("DevVersion");
            NetMask = bundle.getString("NetMask");
            Gateway = bundle.getString("Gateway");
            DeviceName = bundle.getString("DeviceName");
            isLoginDevice = bundle.getBoolean("isLogin");
        }

        setHeadListener();
        initView();
    }

    private void initView()
    {
        MacAddr_text = (EditText) findViewById(R.id.mac_address_text);
        DevVersion_text = (EditText) findViewById(R.id.software_version_text);
        Iporid_text = (EditText) findViewById(R.id.iporid_text);
        NetMask_text = (EditText) findViewById(R.id.subnet_mask_text);
        Gateway_text = (EditText) findViewById(R.id.gateway_text);
        Port_text = (EditText) findViewById(R.id.port_text);
        Username_text = (EditText) findViewById(R.id.username_text);
        Password_text = (EditText) findViewById(R.id.password_text);

        MacAddr_text.setText(MacAddr);
        DevVersion_text.setText(DevVersion);
        Iporid_text.setText(Iporid);
        NetMask_text.setText(NetMask);
        Gateway_text.setText(Gateway);
        // A missing port extra shows as "0".
        Port_text.setText(String.valueOf(port));
        btn_AddDevice = (Button) findViewById(R.id.adddevice_btn);

        btn_AddDevice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Username = Username_text.getText().toString();
                Password = Password_text.getText().toString();

                // Only the user name is required; an empty password is accepted.
                if (Username == null || "".equals(Username))
                {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.user_name_not_null),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                EyeHomeDevice device = new EyeHomeDevice();
                device.setDeviceName(DeviceName);
                device.setDevicePort(port);
                device.setUsrName(Username);
                device.setUsrPassword(Password);
                if (type == 1)
                {
                    device.setUseDDNSid(true);
                    device.setDdnsid(Iporid);
                }
                else
                {
                    device.setUseDDNSid(false);
                    device.setDeviceIP(Iporid);
                }
                // Reloads the stored devices on every tap, so the checks and devicesIndex see rows
                // added since the screen opened; a null result counts as an empty store.
                mAllEyeHomeDevice = mDevManager.getAllDevices();
                if (mAllEyeHomeDevice == null)
                {
                    devicesIndex = 1;
                }
                else
                {
                    devicesIndex = mAllEyeHomeDevice.length + 1;
                }

                // saveDeviceInfo fills mCurrDevice, and that object, not device, is what loginDev
                // receives.
                if (device.isUseDDNSid())
                {
                    if (!isDevicIdDuplicate(Iporid, port, device.getDeviceName()))
                    {
                        // Re-applied because the check just above can change DeviceName to a
                        // numbered variant when a stored device shares the name.
                        device.setDeviceName(DeviceName);// 设置新增设备名称
                        saveDeviceInfo(device);
                        mDevManager.loginDev(mCurrDevice);
                    }
                }
                else
                {
                    if (!isDevicIpPortDuplicate(Iporid, port, device.getDeviceName()))
                    {
                        device.setDeviceName(DeviceName);// 设置新增设备名称
                        saveDeviceInfo(device);
                        mDevManager.loginDev(mCurrDevice);
                    }
                }

                // mAllEyeHomeDevice still holds the snapshot taken before the insert, so a row
                // saved above does not count as a duplicate here; both checks return true only for
                // a stored device of the same kind with the same address and port.
                if (!isDevicIdDuplicate(Iporid, port, device.getDeviceName()) && !isDevicIpPortDuplicate(Iporid, port, device.getDeviceName()))
                {
                    Toast.makeText(getApplicationContext(),
                            R.string.msg_add_succeed,
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction("com.dallatia.intent.action.REFRESH_SELCHANNELVIEW_MSG");
                    // The broadcast goes through LocalBroadcastManager, so it is delivered only
                    // within this app.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    onlineApplication.finishOnlineActivity();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),
                            R.string.msg_online_devexist,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setHeadListener()
    {
        mHead = (HeadLayout) findViewById(R.id.online_device_details_head);
        mHead.setTitle(R.string.undo, getResources().getString(R.string.online_device_details), null);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
    /**
     * The null checks make repeat calls keep the existing instances.
     */
    private void initManagers()
    {
        if (mDBhelper == null)
        {
            mDBhelper = DBhelper.getInstance(this);
        }
        if (mDevManager == null)
        {
            mDevManager = DevicesManager.getInstance(this);
        }
    }

    /**
     * Returns true only when a stored DDNS device has the same non-empty ID and the same port; IP
     * devices are skipped. While scanning, any stored DDNS device with the same non-empty name but
     * a different ID or port sets DeviceName to the name plus a counter and bumps the devicescount
     * preference. Example: a stored count of 2 and the name "Cam" give "Cam(3)" and store 3; with
     * no stored count the default 1 gives "Cam(2)". Each further name match bumps the counter
     * again.
     */
    private boolean isDevicIdDuplicate(String ddnsid, int port, String deviceNmae)
    {
        // A null or empty snapshot means nothing can clash, so the result is false.
        if (mAllEyeHomeDevice != null && mAllEyeHomeDevice.length > 0)
        {
            for (EyeHomeDevice device : mAllEyeHomeDevice)
            {
                if (device.isUseDDNSid())
                {
                    if (!"".equals(ddnsid) && device.getDdnsid().equals(ddnsid))
                    {
                        if (port == device.getDevicePort())
                        {
                            // An exact ID and port match returns at once, before any renaming for
                            // this device.
                            return true;
                        }
                        else
                        {
                            if (!"".equals(deviceNmae) && device.getDeviceName().equals(deviceNmae))
                            {
                                SharedPreferences sp = getSharedPreferences("devicescount", MODE_PRIVATE);
                                mDevicesCount = sp.getInt("devicecount", 1);
                                DeviceName = deviceNmae + "(" + (mDevicesCount + 1) + ")";
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putInt("devicecount", (mDevicesCount + 1));
                                // commit writes synchronously, so the next rename reads the bumped
                                // counter.
                                editor.commit();
                            }
                        }
                    }
                    else
                    {
                        if (!"".equals(deviceNmae) && device.getDeviceName().equals(deviceNmae))
                        {
                            SharedPreferences sp = getSharedPreferences("devicescount", MODE_PRIVATE);
                            mDevicesCount = sp.getInt("devicecount", 1);
                            DeviceName = deviceNmae + "(" + (mDevicesCount + 1) + ")";
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("devicecount", (mDevicesCount + 1));
                            editor.commit();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isDevicIdDuplicate, but over stored IP devices, comparing IP and port; DDNS
     * devices are skipped, and name clashes rename DeviceName and bump the same counter.
     */
    private boolean isDevicIpPortDuplicate(String devIP, int port, String deviceNmae)
    {
        if (mAllEyeHomeDevice != null && mAllEyeHomeDevice.length > 0)
        {
            for (EyeHomeDevice device : mAllEyeHomeDevice)
            {
                if (!device.isUseDDNSid())
                {
                    if (!"".equals(devIP) && device.getDeviceIP().equals(devIP))
                    {
                        if (port == device.getDevicePort())
                        {
                            return true;
                        }
                        else
                        {
                            if (!"".equals(deviceNmae) && device.getDeviceName().equals(deviceNmae))
                            {
                                SharedPreferences sp = getSharedPreferences("devicescount", MODE_PRIVATE);
                                mDevicesCount = sp.getInt("devicecount", 1);
                                DeviceName = deviceNmae + "(" + (mDevicesCount + 1) + ")";
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putInt("devicecount", (mDevicesCount + 1));
                                editor.commit();
                            }
                        }
                    }
                    else
                    {
                        if (!"".equals(deviceNmae) && device.getDeviceName().equals(deviceNmae))
                        {
                            SharedPreferences sp = getSharedPreferences("devicescount", MODE_PRIVATE);
                            mDevicesCount = sp.getInt("devicecount", 1);
                            DeviceName = deviceNmae + "(" + (mDevicesCount + 1) + ")";
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("devicecount", (mDevicesCount + 1));
                            editor.commit();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 保存设备信息
     *
     * @param device
     */
    private void saveDeviceInfo(EyeHomeDevice device)
    {
        //存储用户和密码在数据库里面时都进行替换
        String mDeviceName = AppUtil.sqliteEscape(device.getDeviceName());
        // Name, user name and password are escaped with AppUtil.sqliteEscape because they are
        // spliced into the SQL text; the address values go in as bind arguments instead.
        String mUsername = AppUtil.sqliteEscape(device.getUsrName());
        String mPassword = AppUtil.sqliteEscape(device.getUsrPassword());

        // Rebuilt on each save; the caller hands it to loginDev right after this method returns,
        // so it must be filled here.
        mCurrDevice = new EyeHomeDevice();

        String updatedevicesql;
        Object[] bindArgs;

        if (device.isUseDDNSid())//如果是ID那么只有PORT，ID
        {
            // The DDNS row stores an empty string in the third value, '1' in the ninth and the ID
            // in both placeholders; concatenating the null literal writes the text "null" into the
            // seventh value.
            updatedevicesql = "insert into dvr_usr values(" + "null,'" +
                    mDeviceName
                    + "','" + "" + "','" + device.getDevicePort() + "','"
                    + mUsername + "','" + AppUtil.encodeDevPwd(mPassword) + "','"
                    + null + "',"
                    + "?"
                    + ",'1',"
                    + "?"
                    + ",'0','0','" + devicesIndex + "');";
            // String.valueOf turns a null ID into the text "null".
            bindArgs = new Object[]{String.valueOf(device.getDdnsid()), String.valueOf(device.getDdnsid())};
            mCurrDevice.setDdnsid(device.getDdnsid());
            mCurrDevice.setUseDDNSid(true);
        }
        else//如果是IP那么只有PORT，IP
        {
            // The IP row binds the IP to the third value, stores an empty string in the eighth and
            // '0' in the ninth.
            updatedevicesql = "insert into dvr_usr values(" + "null,'" +
                    mDeviceName
                    + "'," + "?" + ",'" + device.getDevicePort() + "','"
                    + mUsername + "','" + AppUtil.encodeDevPwd(mPassword) + "','"
                    + null + "','" + ""
                    + "','0'," + "?"
                    + ",'0','0','" +devicesIndex+ "'" + ");";
            bindArgs = new Object[]{String.valueOf(device.getDeviceIP()), String.valueOf(device.getDdnsid())};
            mCurrDevice.setDeviceIP(device.getDeviceIP());
            mCurrDevice.setUseDDNSid(false);
        }

        // If the insert throws, AppUtil.copyDatabase is called and the same insert is retried
        // once; an exception from the retry is not caught and reaches the click handler.
        try
        {
            mDBhelper.getSqlDB().execSQL(updatedevicesql, bindArgs);
        }
        catch (Exception e)
        {
            // 可能数据库不具有这些字段，那么更新数据库
            AppUtil.copyDatabase(OnlineDeviceDetailsActivity.this, true);
            mDBhelper.getSqlDB().execSQL(updatedevicesql, bindArgs);
        }

        // Removes any channelinfo rows already stored under this escaped name before the device is
        // registered.
        String delchannelsql = "delete from channelinfo where devicename='" + mDeviceName + "';";
        mDBhelper.getSqlDB().execSQL(delchannelsql);

        mCurrDevice.setDeviceName(device.getDeviceName());
        mCurrDevice.setDevicePort(device.getDevicePort());
        mCurrDevice.setUsrName(device.getUsrName());
        mCurrDevice.setUsrPassword(device.getUsrPassword());
        // The dvr id equals devicesIndex, the value written in the row's last column.
        mCurrDevice.setDvrId(devicesIndex);
        // Registers the filled mCurrDevice with the device manager after its row is stored.
        mDevManager.insertDevice(mCurrDevice);
    }

    @Override
    protected void onResume()
    {
        // Added on every resume and removed in onDestroy, so onlineApplication tracks this screen
        // while it exists.
        onlineApplication.addOnlineActivity(this);
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        onlineApplication.removeOnlineActivity(this);
        super.onDestroy();
    }
}
