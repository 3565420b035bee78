/*
 * Lets the user add a new camera/recorder entry or edit an existing one, either by a DDNS/P2P id
 * (typed or scanned from a QR code) or by IP address and port, and then logs into it. Launch
 * extras pick the mode: a Wi-Fi setup hand-off saves at once, an entry from the device list loads
 * the stored record, and an entry from channel settings hides the wizard button. Saving runs
 * checkDataCorrect, then saveDeviceInfo writes the dvr_usr table and the DevicesManager cache,
 * then loginDevice starts an asynchronous login. Results come back as messages to ProcessHandler,
 * which updates the status texts and, on success, calls progressLoginSuccessful. That method then
 * offers a password change or the setup wizard, or broadcasts a play-video request and finishes.
 */
package com.bradalor.cirrus.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDiskIOException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cloudservice.CloudServiceManager;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.BottomLineEditText;
import com.bradalor.cirrus.customwidget.BottomLineTextView;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.NoTouchTextView;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.decode.CaptureActivity;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.GCMPushUtil;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation processor generates DeviceAddActivityPermissionsDispatcher
 * from this annotation and the camera-permission methods at the end of the class; the QR button
 * and onRequestPermissionsResult both go through that generated class.
 */
@RuntimePermissions
public class DeviceAddActivity extends AppBaseActivity {

    private static final String TAG = "DeviceAddActivity";

    private TableRow mLoginPushIdRow;
    private TextView mWizardBtn;

    /**
     * Shows the latest connection state; ProcessHandler, loginDevice and initDeviceInfo all write
     * it.
     */
    private TextView mDevConnStatusText;//device connect status text
    private TextView mDevConnStatusTip;

    /**
     * The device being edited or added. It is loaded from DevicesManager when editing and created
     * empty otherwise, and saveDeviceInfo and the handler keep it in step with the form and the
     * login state.
     */
    private EyeHomeDevice mCurrDevice;
    private DevicesManager mDevManager;

    private SCDevice mSCDevice;

    private DBhelper mDBhelper;

    /**
     * Becomes true after the first successful saveDeviceInfo even for a new device, so a second
     * save updates the row that was just inserted instead of inserting another.
     */
    private boolean isFromDevice = false;//configuration is from the list of devices
    /**
     * Chooses which address fields are validated, stored and used in duplicate checks: true uses
     * mDeviceDDNSID, false uses mDeviceIP plus port. The spinner, initDeviceInfo and the Wi-Fi
     * launch path set it.
     */
    private boolean isDDNSMode = false;//are we connecting to the device by DDNS ID ?
    /**
     * Together with onPasswordChanging, this keeps the change-password prompt in
     * progressLoginSuccessful from reopening while UpdatePasswdActivity is running or after it has
     * finished. onActivityResult resets both flags when that screen returns without result code
     * 200.
     */
    private boolean isPasswordChanged;
    private boolean onPasswordChanging;

    private String mDeviceName = "New Device";//the name of the device

    private String mDevicePushID = "";

    private Spinner mLoginModeSpinner = null;

    private BottomLineEditText mDeviceDDNSidText;// ddnsid edit text
    private BottomLineEditText mDeviceIPText;// device ip address edit text
    private BottomLineEditText mDevicePortText;// clients port edit text
    private BottomLineEditText mUsrNameText;// user name edit text
    private BottomLineEditText mUsrPasswordText;// user password edit text
    private BottomLineEditText mChnumText;// channel number edit text

    private CheckBox mShowPasswordCheckBox; // checkbox, whether or not show user password

    /**
     * The trimmed form values below are copied from the edit texts by checkDataCorrect;
     * saveDeviceInfo and the login comparison read these copies, not the widgets.
     */
    private String mDeviceDDNSID;// ddnsid
    private String mDeviceIP = "";// device ip address
    private int mDevicePort = 0;// device clients port
    private String mUsrName = "";// user name
    private String mUsrPassword = "";// user password
    private int mChnum = 0;// channel number


    private TableRow mLoginModeRow;
    private TableRow mLoginAddressRow;
    private TableRow mLoginPortRow;

    private ArrayAdapter<String> mLoginModeSpinnerAdapter = null;

    private static final int MODIGY_DEV_FAL = 0;

    //send messages handler
    private Handler mHandler = null;

    /**
     * True when the launch bundle's "source" extra is set. It hides the wizard button, and on a
     * finished login the activity returns result code 300.
     */
    private boolean isFromChannelSet = false;
    /**
     * Snapshot of the device as last loaded or saved. checkIsDuplicate uses it to skip the
     * device's own address, and saveDeviceInfo uses it to decide whether channel rows and
     * favorites must be rebuilt and to rename stored pictures, videos and alarms from the old
     * name.
     */
    private EyeHomeDevice mOldEyeHomeDevice;
    private int mWidth = 0;
    private int mHeight = 0;


    /**
     * Cloud-side index of a newly added device. It stays -1 unless handleAddRes receives a
     * non-zero index, and saveDeviceInfo writes it into the inserted row.
     */
    private long mDeviceIndex = -1;
    private EyeHomeDevice[] mAllEyeHomeDevice;
    private CloudServiceManager mCloudServiceManager;
    public boolean isWifiLogin = false;
    /**
     * Time of the last accepted save; saves within 3000 ms of it are ignored, so repeated taps do
     * not insert or log in twice.
     */
    private long mBeforeClickTime = 0;
    private boolean isWizardSuccess = false;
    /**
     * Holds the "dvrId" extra when editing; the database id that the rest of the class uses lives
     * in mCurrDvrId.
     */
    private int curDvrId = -1;
    private String p2pid;
    private int port;
    private String devicename;
    private String username;
    private String userpassword;
    /**
     * Database id of the current device, taken from the stored record in initDeviceInfo or looked
     * up after the insert in saveDeviceInfo. The wizard button and the wizard preferences use it.
     */
    private int mCurrDvrId;
    /**
     * Set just before a save-and-login and cleared by onActivityResult. A successful login
     * finishes the activity with the play-video broadcast only while it is true.
     */
    private boolean toLivePlayPage;
    private ProgressDialog mWaitDialog;
    private NoTouchTextView tvScan;
    private BottomLineTextView tvQrcode;
    private LinearLayout llScanOrEntenr;
    private NoTouchTextView tvEnterId;
    private boolean isContainPort = false;
    private GCMPushUtil gcmPushUtil;
    /**
     * Filled by the background HTTP lookup that starts when a 12-character id is typed, and stored
     * as the last column of a new DDNS-mode row. It stays empty when no lookup has completed
     * before saving.
     */
    private String realID = "";


    /**
     * Reads the launch extras before initView, because initView pre-fills the port, user and id
     * fields from the Wi-Fi values. initDeviceInfo runs after initView because it writes into the
     * views it created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity uses its own HeadLayout title bar (set up in setHeadListener), so the
        // window title is removed before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.deviceadd);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A stored "iswizardsuccess" flag makes initDeviceInfo hide the wizard button once and
        // then clear these preferences.
        SharedPreferences sp = getSharedPreferences("Wizardsuccess", Context.MODE_PRIVATE);
        isWizardSuccess = sp.getBoolean("iswizardsuccess", false);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            isWifiLogin = bundle.getBoolean("isWifiLogin");
            // A Wi-Fi setup hand-off always uses id mode, and its fields are pre-filled from these
            // extras in initView.
            if (isWifiLogin) {
                p2pid = bundle.getString("p2pid");
                devicename = bundle.getString("devname");
                username = bundle.getString("username");
                userpassword = bundle.getString("userpassword");
                port = bundle.getInt("port");
                isDDNSMode = true;
            }
        }

        application.addActivity(this);
        initManagers();

        initView();

        mOldEyeHomeDevice = new EyeHomeDevice();

        if (null != bundle) {
            isFromChannelSet = bundle.getBoolean("source", false);
            // Neither a channel-settings launch nor a Wi-Fi launch counts as editing. Any other
            // launch with extras is treated as editing an existing device, named by "devicename"
            // and identified by "dvrId".
            if (!isFromChannelSet && !isWifiLogin) {
                isFromDevice = true;
                mDeviceName = bundle.getString("devicename");
                curDvrId = bundle.getInt("dvrId");
                initDeviceInfo(mDeviceName, curDvrId);
            }
            if (isFromChannelSet) {
                mWizardBtn.setVisibility(View.GONE);
            }
        }

        // When editing, initDeviceInfo may leave mCurrDevice null if the id is unknown; only the
        // add path gets a fresh empty device here.
        if (!isFromDevice && mCurrDevice == null) {
            mCurrDevice = new EyeHomeDevice();
        }

        setHeadListener();

        // mBeforeClickTime is still 0 here, so the 3000 ms check always passes: for example, any
        // current time in milliseconds minus 0 exceeds 3000. The device list is reloaded first, so
        // the duplicate checks in doSaveDevice see current data before the automatic save.
        if (isWifiLogin) {
            long time = Calendar.getInstance().getTimeInMillis();
            if ((time - mBeforeClickTime) > 3000) {
                mAllEyeHomeDevice = mDevManager.getAllDevices();
                doSaveDevice();
                mBeforeClickTime = time;
            }
        }
        Hawk.init(getApplicationContext()).build();
    }

    /**
     * Safe to call more than once: each manager is created only when missing. The handler is
     * always re-registered with DevicesManager, which is how login results reach ProcessHandler
     * after onStop cleared it.
     */
    private void initManagers() {
        if (mHandler == null) {
            mHandler = new ProcessHandler(this);
        }
        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(this);
        }
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }

        mDevManager.setAddDevHandler(mHandler);


        if (mSCDevice == null) {
            // SCDevice is a shared instance, and init runs only when this activity first obtains
            // it.
            mSCDevice = SCDevice.getInstance();
            mSCDevice.init();
        }
    }

    /**
     * onStop clears mHandler, so initManagers must run here to rebuild it before GCMPushUtil
     * receives it. The device list cache used by the duplicate checks is also refreshed on every
     * resume.
     */
    @Override
    protected void onResume() {
        sendFireBaseMessage(TAG);

        wizardApplication2.addWizardActivity2(this);

        initBroadcastReceiver();

        initManagers();

        gcmPushUtil = new GCMPushUtil(this, mHandler);

        mAllEyeHomeDevice = mDevManager.getAllDevices();

        super.onResume();
    }

    /**
     * Unregisters the add-device handler and drops it, so that login results arriving while the
     * activity is stopped are not delivered. ProcessHandler's follow-up messages are skipped while
     * mHandler is null.
     */
    @Override
    protected void onStop() {
        mDevManager.setAddDevHandler(null);
        mHandler = null;

        super.onStop();
    }

    /**
     * Shows or hides the port row to match the typed id and records its P2P type on mCurrDevice.
     * For fewer than 2 characters the row is shown, with 9000 pre-filled for a new device. Types 0
     * and 2 hide and clear the port. Any other type shows the row, and for a new device
     * resetIdPortText derives the port. checkDataCorrect later requires a port for every type
     * except 0 and 2.
     */
    private void resetPortText(String userudid) {
        if (userudid.equals("") || userudid.length() < 2) {
            if (mLoginPortRow.getVisibility() == View.GONE) {
                if (!isFromDevice) {
                    mDevicePortText.setText("9000");
                }
                mLoginPortRow.setVisibility(View.VISIBLE);
            }
        } else {
            int p2pType = AppUtil.checkDDNSIDType(userudid);
            if ((p2pType == 0) || (p2pType == 2)) {
                if (mLoginPortRow.getVisibility() == View.VISIBLE) {
                    mDevicePortText.setText("");
                    mLoginPortRow.setVisibility(View.GONE);
                }

            } else {
                // The derived port is written before the visibility check, and the 9000 below only
                // applies if the row was hidden. So, for example, a typed id with no colon and a
                // non-matching prefix gets 35000 when the row was already visible, but 9000 when
                // the row was just made visible.
                if (!isFromDevice)
                    resetIdPortText(userudid);
                if (mLoginPortRow.getVisibility() == View.GONE) {
                    if (!isFromDevice)
                        mDevicePortText.setText("9000");
                    mLoginPortRow.setVisibility(View.VISIBLE);
                }
            }
            if (mCurrDevice == null) {
                mCurrDevice = new EyeHomeDevice();
            }
            mCurrDevice.setP2pType(p2pType);
        }

    }

    /**
     * Scans the string from the last character backwards and returns false at the first non-digit.
     * For example, "9000" returns true and "90a0" returns false. An empty string returns true
     * because the index drops below zero at once, so callers that need a value must handle ""
     * themselves, as checkDataCorrect does.
     */
    public static boolean isNumeric(String str) {
        int i = str.length();
        do {
            --i;
            if (i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }


    /**
     * receive activity result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK comes from CaptureActivity with the decoded text in "decode_content". A scan
        // id of 10001 fills the IP field, 10002 fills the id and port fields, and any other id
        // leaves the form unchanged.
        if (Activity.RESULT_OK == resultCode) {
            int idCode = data.getIntExtra("scan_id", 0);
            boolean isNewCode = data.getBooleanExtra("isNewCode", false);
            Bundle extras = data.getExtras();
            String textCode = extras.getString("decode_content"); // display the scanned result in edittext
            Log.e("111", "============textCode=" + textCode);
            if (idCode == 10001) {
                mDeviceIPText.setText(textCode);
            } else if (idCode == 10002) {
                // The newer QR format is JSON with a "data" object holding "P2PID" and "Port". If
                // parsing fails, both fields are set to whatever had been read before the
                // exception, which may be empty strings.
                if (isNewCode) {
                    String id = "";
                    String port = "";
                    try {
                        JSONObject jsonObject = new JSONObject(textCode);
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        id = data1.getString("P2PID");
                        port = data1.getString("Port");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mDeviceDDNSidText.setText(id);
                    mDevicePortText.setText(port);
                    if ("".equals(mDeviceDDNSidText.getText().toString().trim())) {
                        llScanOrEntenr.setVisibility(View.VISIBLE);
                    } else {
                        llScanOrEntenr.setVisibility(View.GONE);
                    }
                } else {
                    if (textCode.contains(":")) {
                        String[] strArray = null;
                        strArray = textCode.split(":");
                        if (strArray.length > 2) {
                            String[] strings = strArray[1].split("//");
                            if (strings.length > 1) {
                                mDeviceDDNSidText.setText(strings[1]);
                            }
                            mDevicePortText.setText(strArray[2]);
                        } else {
                            mDeviceDDNSidText.setText(strArray[0]);
                            mDevicePortText.setText(strArray[1]);
                        }
                    } else {
                        mDeviceDDNSidText.setText(textCode);
                        resetIdPortText(textCode);
                    }

                    if ("".equals(mDeviceDDNSidText.getText().toString().trim())) {
                        llScanOrEntenr.setVisibility(View.VISIBLE);
                    } else {
                        llScanOrEntenr.setVisibility(View.GONE);
                    }
                }
            }
        } else if (200 == resultCode) {
            Bundle bundle = data.getExtras();
            String password = bundle.getString("passwd");
            String devicename = bundle.getString("devicename");
            String password_sql = AppUtil.sqliteEscape(password);
            devicename = AppUtil.sqliteEscape(devicename);
            String sql = "update dvr_usr set usrpwd='" + AppUtil.encodeDevPwd(password_sql) + "' where devicename='" + devicename + "'";
            mDBhelper.getSqlDB().execSQL(sql);
            mUsrPasswordText.setText(password);
            mUsrPassword = password;
            mCurrDevice.setUsrPassword(password);
            isPasswordChanged = true;
            onPasswordChanging = false;
            loginDevice();
        } else {
            if (onPasswordChanging) {
                isPasswordChanged = false;
                onPasswordChanging = false;
            }
        }

        // Any returning screen cancels the pending move to live play, so the re-login after a
        // password change or a scan does not finish this activity by itself.
        toLivePlayPage = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.deviceadd_head);
        boolean istitle = !isFromChannelSet && !isFromDevice;
        mHead.setTitle(R.string.undo, R.string.title_config_new_devices, R.string.bt_save, 0);

        // Back closes the screen without saving.
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Save uses the same 3000 ms throttle as the Wi-Fi auto-save: a tap at 1500 ms after the
        // last accepted save is ignored, and one at 3500 ms is processed.
        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                long time = Calendar.getInstance().getTimeInMillis();
                if ((time - mBeforeClickTime) > 3000) {
                    doSaveDevice();
                    mBeforeClickTime = time;
                }

            }
        });
    }

    private void gotoAppStore(final String appStoreUrl) {
        new AlertDialog(this).builder()
                .setMsg(R.string.tip_of_goto_appstore)
                .setPositiveButton(R.string.bt_goto_store, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(appStoreUrl));
                        startActivity(intent);
                    }
                }).show();
    }


    /**
     * check whether the entered login data is the same as the logged-in device's data
     *
     * @return
     */
    private boolean CheckLoginMsgIsSame() {
        if (isDDNSMode) {
            if (mCurrDevice.isLogined() && mCurrDevice.getDdnsid().equals(mDeviceDDNSID)
                    && mCurrDevice.getUsrPassword().equals(mUsrPassword) && mCurrDevice.getDevicePort() == Integer.valueOf(mDevicePort)
                    && mCurrDevice.getUsrName().equals(mUsrName)) {
                return true;
            }
        } else {
            if (mCurrDevice.isLogined() && mCurrDevice.getDeviceIP().equals(mDeviceIP)
                    && mCurrDevice.getUsrPassword().equals(mUsrPassword) && mCurrDevice.getDevicePort() == Integer.valueOf(mDevicePort)
                    && mCurrDevice.getUsrName().equals(mUsrName)) {
                return true;
            }
        }

        return false;
    }

    private boolean isLoginMsgSame() {
        if (isDDNSMode) {
            if (mCurrDevice.isLogined() && mCurrDevice.getDdnsid().equals(mOldEyeHomeDevice.getDdnsid())
                    && mCurrDevice.getUsrPassword().equals(mOldEyeHomeDevice.getUsrPassword()) && mCurrDevice.getDevicePort() == mOldEyeHomeDevice.getDevicePort()
                    && mCurrDevice.getUsrName().equals(mOldEyeHomeDevice.getUsrName())) {
                return true;
            }
        } else {
            if (mCurrDevice.isLogined() && mCurrDevice.getDeviceIP().equals(mOldEyeHomeDevice.getDeviceIP())
                    && mCurrDevice.getUsrPassword().equals(mOldEyeHomeDevice.getUsrPassword()) && mCurrDevice.getDevicePort() == mOldEyeHomeDevice.getDevicePort()
                    && mCurrDevice.getUsrName().equals(mOldEyeHomeDevice.getUsrName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * checkDataCorrect has already shown a message for whatever failed, so a -1 just stops the
     * save.
     */
    private void doSaveDevice() {
        if (checkDataCorrect() == -1) {
            return;
        }
        saveDevInLocalAndLogin();
    }

    /**
     * Saves the record in either case. If the device is already logged in with a login response
     * and unchanged details, it goes straight to the success handling for its id; otherwise it
     * starts a fresh login whose result arrives through ProcessHandler. toLivePlayPage is set
     * first, so success ends in the play-video broadcast unless the password or wizard branch
     * applies.
     */
    private void saveDevInLocalAndLogin() {
        if (null != mCurrDevice && null != mCurrDevice.getLoginRsp() && mCurrDevice.isLogined() && CheckLoginMsgIsSame()) {
            saveDeviceInfo();

            toLivePlayPage = true;

            progressLoginSuccessful(mCurrDevice.getDvrId());
        } else {
            saveDeviceInfo();

            toLivePlayPage = true;
            loginDevice();
        }
    }


    private void saveOneDevInCloudService() {
        waitDialog.show();
        EyeHomeDevice dev = new EyeHomeDevice();
        dev.setDeviceName(mDeviceName);
        dev.setDeviceIP(mDeviceIP);
        dev.setDevicePort(mDevicePort);
        dev.setUsrName(mUsrName);
        dev.setUsrPassword(AppUtil.encodeDevPwd(mUsrPassword));
        dev.setIndexid(mCurrDevice.getIndexid());

        if (isDDNSMode) {
            dev.setDdnsid(mDeviceDDNSID);
        } else {
            dev.setDdnsid(mDeviceIP);
        }

        if (isFromDevice) {
            new ModifyDevConnServerTask().execute(dev);
        } else {
            EyeHomeDevice[] tempDapeDev = {dev};
            new AddDevConnServerTask().execute((Object[]) tempDapeDev);
        }
    }

    /**
     * Id mode shows the mode row and hides the IP row. The port row's visibility then follows the
     * entered id through resetPortText, and stays visible while the id field is empty.
     */
    private void showDDNS() {
        mLoginModeRow.setVisibility(View.VISIBLE);
        mLoginAddressRow.setVisibility(View.GONE);
        if (mDeviceDDNSidText != null && !"".equals(mDeviceDDNSidText.getText().toString().trim())) {
            resetPortText(mDeviceDDNSidText.getText().toString().trim());
            llScanOrEntenr.setVisibility(View.GONE);
        } else {
            mLoginPortRow.setVisibility(View.VISIBLE);
        }
    }

    private void showDevIP() {
        mLoginModeRow.setVisibility(View.GONE);
        mLoginAddressRow.setVisibility(View.VISIBLE);
        mLoginPortRow.setVisibility(View.VISIBLE);
    }

    /**
     * init all views
     */

    private void initView() {
        mWizardBtn = (TextView) findViewById(R.id.wizard_btn);

        getSharedPreferences("devices_count", Context.MODE_PRIVATE);
        mDeviceName = "New Device";

        mLoginModeSpinner = (Spinner) findViewById(R.id.dev_login_mode_spinner);
        // Position 0 of loginModeArray selects id mode, and any other position selects IP mode;
        // initDeviceInfo sets position 1 for IP-based devices.
        mLoginModeSpinnerAdapter = new ArrayAdapter<String>(this,
                R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.loginModeArray));
        mLoginModeSpinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLoginModeSpinner.setAdapter(mLoginModeSpinnerAdapter);
        mLoginModeSpinner.setSelection(0);
        mLoginModeSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    /**
                     * has selected a item
                     */
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        // Switching mode restores the stored id or IP of mCurrDevice into the
                        // matching field when one is present, so toggling back and forth does not
                        // lose the saved address.
                        if (position == 0) {// ddnsid
                            if (null != mCurrDevice) {
                                if (!"".equals(mCurrDevice.getDdnsid())) {
                                    mDeviceDDNSidText.setText(mCurrDevice.getDdnsid());
                                }
                            }

                            showDDNS();
                            isDDNSMode = true;
                        } else {
                            if (null != mCurrDevice) {
                                if (!"".equals(mCurrDevice.getDeviceIP())) {
                                    mDeviceIPText.setText(mCurrDevice.getDeviceIP());
                                }
                            }
                            showDevIP();

                            isDDNSMode = false;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        mLoginModeRow = (TableRow) findViewById(R.id.login_ddns_id_row);
        mLoginAddressRow = (TableRow) findViewById(R.id.dev_ip_text_row);
        mLoginPortRow = (TableRow) findViewById(R.id.dev_port_text_row);

        mDevConnStatusText = (TextView) findViewById(R.id.dev_connect_status_text);
        mDevConnStatusTip = (TextView) findViewById(R.id.dev_connect_status_tip);


        mDeviceDDNSidText = (BottomLineEditText) findViewById(R.id.dev_ddns_id_text);
        // Hides the scan/enter-id panel once the id field has non-blank text and shows it again
        // when the field is cleared.
        mDeviceDDNSidText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    llScanOrEntenr.setVisibility(View.GONE);
                } else {
                    llScanOrEntenr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable mCurrDevice) {
                final String ddnsid = mCurrDevice.toString().trim();
                // Only an id of exactly 12 characters triggers the lookup. The request runs on
                // OkHttp's own callback thread. On success the "id" value of the JSON reply is
                // stored in realID; on failure or a parse error realID keeps its previous value.
                if (ddnsid.length() == 12) {
                    // resolve the 12-character id to the real device id
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OkHttpClient okHttpClient = new OkHttpClient();
                            okHttpClient.newCall(new Request.Builder().url("https://relay.example:8443/v1/exchange?uid=" + ddnsid).get().build()).enqueue(new okhttp3.Callback() {

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body().string());
                                        realID = jsonObject.getString("id");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }).start();
                }
                resetPortText(ddnsid);
            }
        });

        mDeviceIPText = (BottomLineEditText) findViewById(R.id.dev_ip_text);

        mDevicePortText = (BottomLineEditText) findViewById(R.id.dev_port_text);
        mUsrNameText = (BottomLineEditText) findViewById(R.id.dev_username_text);

        mUsrPasswordText = (BottomLineEditText) findViewById(R.id.dev_passwd_text);


        // Clears the status text while the password length is between 8 and 15, matching the range
        // initDeviceInfo and the handler use before showing some connection states.
        mUsrPasswordText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String porttwo = s.toString();
                if (porttwo.length() >= 8 && porttwo.length() <= 15) {
                    mDevConnStatusText.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A Wi-Fi hand-off pre-fills port, user and password from the launch extras. Otherwise the
        // port starts empty, the user name starts as "admin" and the password is limited to 15
        // characters by an input filter.
        if (isWifiLogin) {
            mDevicePortText.setText(String.valueOf(port));
            mUsrNameText.setText(username);
            mUsrPasswordText.setText(userpassword);
        } else {
            mDevicePortText.setText("");
            mDevicePortText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String porttwo = s.toString();
                    if (porttwo.equals("")) {
                        return;
                    }
                    if (AppUtil.checkStrIsNum(porttwo)) {
                        // Warns when the port exceeds 0xffff (65535), for example "70000", but
                        // leaves the text in place; checkDataCorrect does not repeat this range
                        // check.
                        if (Integer.parseInt(porttwo) > 0xffff) {
                            showToast(R.string.label_client_port_placeholder);
                            return;
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mUsrNameText.setText("admin");
            mUsrPasswordText.setText("");
            mUsrPasswordText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }


        mChnumText = (BottomLineEditText) findViewById(R.id.dev_chnum_text);
        // Non-cancelable spinner dialog; the login-success, no-right and failure paths in this
        // class dismiss it.
        mWaitDialog = new ProgressDialog(this);
        mWaitDialog.setMessage(getResources().getString(R.string.msg_wait_check_password));
        mWaitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mWaitDialog.setCancelable(false);
        mWaitDialog.setCanceledOnTouchOutside(false);

        setEditTextsWidth();

        mWizardBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The wizard only opens for a device that is currently logged in. Its name and id
                // are written to the "WizardDataInfo" preferences with commit() before
                // WizardActivity is started, so the values are on disk when it launches.
                EyeHomeDevice tempdev = mDevManager.getEyeHomeDeviceByDvrID(mCurrDvrId);
                if (null != tempdev && tempdev.isLogined()) {

                    Intent intent = new Intent();
                    SharedPreferences sp = getSharedPreferences("WizardDataInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("name", mDeviceName);
                    editor.putInt("dvrid", mCurrDvrId);
                    editor.commit();
                    intent.setClass(DeviceAddActivity.this, WizardActivity.class);
                    DeviceAddActivity.this.startActivity(intent);
                }
            }

        });
        mShowPasswordCheckBox = (CheckBox) findViewById(R.id.show_password_checkbox);
        mShowPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mUsrPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mUsrPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mDeviceDDNSidText.setOnFocusChangeListener(onFocusChangeListener);
        tvScan = (NoTouchTextView) findViewById(R.id.tv_dev_scan);
        tvQrcode = (BottomLineTextView) findViewById(R.id.tv_dev_qr_code);
        tvEnterId = (NoTouchTextView) findViewById(R.id.tv_dev_ddns_id);
        llScanOrEntenr = (LinearLayout) findViewById(R.id.ll_scan_or_enter);
        // The QR label starts the camera flow; the scan and enter-id labels just make the id field
        // focusable for typing.
        tvQrcode.setOnClickListener(openCameraButListener);
        tvScan.setOnClickListener(showEditListener);
        tvEnterId.setOnClickListener(showEditListener);
        if (isWifiLogin) {
            mDeviceDDNSidText.setText(p2pid);
            if (!"".equals(p2pid) && null != p2pid) {
                llScanOrEntenr.setVisibility(View.GONE);
            } else {
                llScanOrEntenr.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the port field from an id. Ids shorter than 3 characters clear it. With colons, a
     * numeric third part is used: "abc:def:8000" gives 8000, and "abc:8000" changes nothing.
     * Without colons, the first three letters decide: the two prefixes checked here, in any case,
     * give 9000, and anything else gives 35000.
     */
    protected void resetIdPortText(String s) {
        if (s.equals("") || (s.length() < 3)) {
            mDevicePortText.setText("");
        } else {
            if (s.contains(":")) {
                String[] strArray = null;
                strArray = s.split(":");
                if (strArray.length > 2 && isNumeric(strArray[2])) {
                    mDevicePortText.setText(strArray[2]);
                }
            } else {
                String substring = s.substring(0, 3);
                if (substring.equalsIgnoreCase("LHA") || substring.equalsIgnoreCase("ECO")) {
                    mDevicePortText.setText("9000");
                } else {
                    mDevicePortText.setText("35000");
                }

            }
        }

    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            switch (v.getId()) {
                case R.id.dev_passwd_text:
                case R.id.dev_port_text:
                case R.id.dev_username_text:
                    if (hasFocus) {
                        if ("".equals(mDeviceDDNSidText.getText().toString().trim())) {
                            llScanOrEntenr.setVisibility(View.VISIBLE);
                        } else {
                            llScanOrEntenr.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.dev_ddns_id_text:
                    break;
            }
        }
    };


    View.OnClickListener showEditListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDeviceDDNSidText.setFocusableInTouchMode(true);
        }
    };

    /**
     * Goes through the generated dispatcher, which calls gotoCaptureActivity once the camera
     * permission is held, or routes to OnNeverAskAgain or OnDenyPermission.
     */
    View.OnClickListener openCameraButListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DeviceAddActivityPermissionsDispatcher.gotoCaptureActivityWithPermissionCheck(DeviceAddActivity.this, v);
        }
    };


    /**
     * BottomLineEditText sizes itself from the screen width passed here; onConfigurationChanged
     * calls this again after rotation.
     */
    private void setEditTextsWidth() {
        mDeviceDDNSidText.setmWidth(mWidth);
        mDeviceIPText.setmWidth(mWidth);
        mDevicePortText.setmWidth(mWidth);
        mUsrNameText.setmWidth(mWidth);
        mUsrPasswordText.setmWidth(mWidth);
        mChnumText.setmWidth(mWidth);
    }

    /**
     * device login processing
     */
    private void loginDevice() {


        mChnumText.setHint(R.string.label_channel_num_placeholder);
        mChnumText.setText("");
        mChnumText.setTextColor(getResources().getColor(R.color.mainbg));

        mDevManager.deviceLogout(mCurrDevice.getDvrId(), mCurrDevice.isUseDDNSid(), mCurrDevice.getP2pType(), mCurrDevice.getDdnsid(), false);

        int ret = mDevManager.deviceLogin(mCurrDevice);
        if (ret < 0) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ADD_DEV_CON_FAIL;
                msg.arg1 = PlayInfo.NetMsgLoginFail.getValue();
                msg.arg2 = mCurrDevice.getDvrId();
                mHandler.sendMessage(msg);
            }
        }

        // Outside the 6–15 character range the password error dialog is shown; otherwise the
        // status reads as connecting. The login request above has already been issued in either
        // case.
        if (mUsrPasswordText.getText().length() < 6 || mUsrPasswordText.getText().length() > 15) {
            showPasswdError();
        } else {
            mDevConnStatusText.setText(R.string.msg_connect_start);
            mDevConnStatusTip.setText(R.string.label_status);
        }
    }

    /**
     * Forwards the permission result to the generated dispatcher, which runs or rejects
     * gotoCaptureActivity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DeviceAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Handles a cloud add result. A missing array means failure; an index of 0 in the first
     * element means the device already exists. Any other index is kept as mDeviceIndex before the
     * local save and login, so the inserted row carries it.
     */
    private void handleAddRes(Message msg) {
        Bundle bundle = msg.getData();
        EyeHomeDevice tempArry[] = (EyeHomeDevice[]) bundle.getSerializable("addresult");
        if (tempArry == null) {
            showToast(R.string.adddev_adddev_failure);
        } else {
            long lastinsert = tempArry[0].getIndexid();

            if (lastinsert == 0) {
                showToast(R.string.adddev_dev_exist);
            } else {
                mDeviceIndex = lastinsert;
                saveDevInLocalAndLogin();
                showToast(R.string.adddev_adddev_success);
            }
        }
    }

    /**
     * A "result" of 0 means the cloud modify failed and nothing is saved locally; any other value
     * saves and logs in.
     */
    private void handleModifyRes(Message msg) {
        Bundle bundle = msg.getData();
        long ret = bundle.getLong("result");
        if (ret == 0) {
            showToast(R.string.adddev_modifydev_failure);
        } else {
            saveDevInLocalAndLogin();
            showToast(R.string.adddev_modifydev_success);
        }
    }

    /**
     * login was successful handling
     */
    private void progressLoginSuccessful(int dvrid) {
        if (mCurrDevice.getDvrId() != dvrid) {
            return;
        }

        if (mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }

        mDevConnStatusText.setText(R.string.msg_device_connect);
        mDevConnStatusTip.setText(R.string.label_status);

        if ((null != mCurrDevice) && (null != mCurrDevice.getLoginRsp())) {

            // The wizard button is shown only when the device has not been marked as having no
            // wizard and the login response's wizard flag is 1; ACTION_HIDE_WIZARD in
            // ProcessHandler sets that mark.
            if ((0 != mCurrDevice.getIsHaveWizard()) && (1 == mCurrDevice.getLoginRsp().getWizardFlag())) {
                mWizardBtn.setVisibility(View.VISIBLE);
            } else {
                mWizardBtn.setVisibility(View.GONE);
            }
        }

        if (null == mCurrDevice.getLoginRsp()) {
            LoginRsp setLoginRsp = mSCDevice.getLoginRsp(mCurrDvrId);
            mCurrDevice.setLoginRsp(setLoginRsp);
        }

        if (null != mCurrDevice.getLoginRsp()) {
            mCurrDevice.setChannelNum(mCurrDevice.getLoginRsp().getChannelNum());
        }

        // A zero channel count skips the database renames and leaves the channel field at its
        // placeholder.
        if (mCurrDevice.getChannelNum() > 0) {
            if (isFromDevice) {
                mOldEyeHomeDevice.setChannelNum(mCurrDevice.getChannelNum());
                mOldEyeHomeDevice.setDvrId(mCurrDvrId);
                mDBhelper.updataAlarmListName(AppUtil.sqliteEscape(mCurrDevice.getDeviceName()), mOldEyeHomeDevice.getDeviceName());

                mOldEyeHomeDevice.setDeviceName(mCurrDevice.getDeviceName());
                mOldEyeHomeDevice.setLogined(mCurrDevice.isLogined());

                if (null != mCurrDevice.getLoginRsp()) {
                    String new_name = AppUtil.byteToUTF8Str(mCurrDevice.getLoginRsp().getDeviceName());
                    mDevManager.changeDeviceName(new_name, mCurrDevice);
                }
            }

            mChnumText.setText(String.valueOf(mCurrDevice.getChannelNum()));
            mChnumText.setTextColor(getResources().getColor(R.color.item_text_color));
        }
        // The prompt appears once per attempt: only when the stored password equals the fixed
        // literal checked here, the login response reports an admin user, and no change is pending
        // or done. onPasswordChanging stays true until onActivityResult resolves it.
        if (!isPasswordChanged && (!onPasswordChanging)
                && "00000000".equalsIgnoreCase(mCurrDevice.getUsrPassword()) && mCurrDevice.getLoginRsp().getIsAdmin() == 1) {
            onPasswordChanging = true;
            new AlertDialog(this).builder()
                    .setTitle(R.string.title_change_password).setMsg(getString(R.string.msg_change_default_pwd))
                    .setPositiveButton(R.string.btn_ok, new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // UpdatePasswdActivity is started with request code 200 and
                            // "pwdReqCode" 200, and the result code 200 branch of onActivityResult
                            // stores the new password and logs in again.
                            Intent intent = new Intent(DeviceAddActivity.this, UpdatePasswdActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("dvrId", mCurrDevice.getDvrId());
                            bundle.putInt("pwdReqCode", 200);
                            bundle.putInt("playReqCode", 0);
                            bundle.putString("devicename", mCurrDevice.getDeviceName());
                            bundle.putInt("channel", 0);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 200);
                        }
                    }).show();
        } else if (0 != mCurrDevice.getIsHaveWizard() && 1 == mCurrDevice.getLoginRsp().getWizardFlag()
                && !"00000000".equalsIgnoreCase(mCurrDevice.getUsrPassword())) {
            mWizardBtn.setVisibility(View.VISIBLE);

            if ((null != mCurrDevice) && mCurrDevice.isLogined()) {
                Intent intent = new Intent();
                SharedPreferences sp = getSharedPreferences("WizardDataInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("name", mCurrDevice.getDeviceName());
                editor.putInt("dvrid", mCurrDvrId);
                editor.commit();

                intent.setClass(DeviceAddActivity.this, WizardActivity.class);
                DeviceAddActivity.this.startActivity(intent);
            }
        } else {
            mWizardBtn.setVisibility(View.GONE);

            // Only a login that followed a save here (toLivePlayPage) and no pending password
            // change ends the screen. The local broadcast carries name, channel count and dvrid,
            // and a channel-settings caller gets result code 300 before finish.
            if (!onPasswordChanging && toLivePlayPage) {
                Intent intent = new Intent();
                intent.setAction("com.dallatia.rxcamhd.DEV_LOGIN_SUCCESSFUL_PLAY_VIDEO");
                Bundle bundle = new Bundle();
                bundle.putString("name", mCurrDevice.getDeviceName());
                bundle.putInt("count", mCurrDevice.getChannelNum());
                bundle.putInt("dvrid", mCurrDevice.getDvrId());
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                if (isFromChannelSet) {
                    setResult(300);
                }
                finish();
            }
        }
    }

    /**
     * Copies the form into the m* fields and returns 0 when it may be saved, or -1 after showing a
     * message. Duplicates are checked before the mode rules, so a duplicate address is reported
     * before a missing one. In id mode an empty port is accepted, becoming 0, only for P2P types 0
     * and 2. For example, id "ABC123" of another type with no port fails with the port message.
     */
    private int checkDataCorrect() {
        mDeviceDDNSID = mDeviceDDNSidText.getText().toString().trim();
        mDeviceIP = mDeviceIPText.getText().toString().trim();
        String tempport_str = mDevicePortText.getText().toString().trim();
        if (tempport_str.equals("")) {
            mDevicePort = 0;
        } else if (!isNumeric(tempport_str)) {
            showToast(R.string.label_client_port_placeholder);
            return -1;
        } else {
            mDevicePort = Integer.parseInt(tempport_str);
        }
        mUsrName = mUsrNameText.getText().toString().trim();
        mUsrPassword = mUsrPasswordText.getText().toString().trim();
        if (checkIsDuplicate()) return -1;
        if (isDDNSMode) {


            if (mDeviceDDNSID.length() == 0 || !AppUtil.checkStrIsNumChar(mDeviceDDNSID)) {
                showToast(R.string.label_device_placeholder);
                return -1;
            } else {
                // The P2P type comes from resetPortText, which runs as the id is typed or scanned,
                // so it reflects the id currently in the field.
                if ((mCurrDevice.getP2pType() != 0) && (mCurrDevice.getP2pType() != 2)) {
                    if (tempport_str.equals("")) {
                        showToast(R.string.label_client_port_placeholder);
                        return -1;
                    } else {
                        mDevicePort = Integer.parseInt(tempport_str);
                    }
                }
            }

        } else {
            if (mDeviceIP.length() == 0) {
                showToast(R.string.label_ip_address_placeholder);
                return -1;
            }

            if (tempport_str.equals("")) {
                showToast(R.string.label_client_port_placeholder);
                return -1;
            } else {
                mDevicePort = Integer.parseInt(tempport_str);
            }
        }

        if (null == mDeviceDDNSID) {
            mDeviceDDNSID = "";
        }

        if (mUsrName.equals("")) {
            showToast(R.string.label_user_name_placeholder);
            return -1;
        }
        if (null == mUsrPassword) {
            showPasswdError();
            return -1;
        }
        // an empty password is allowed, otherwise it must be 6 to 15 characters
        if (mUsrPassword.length() != 0 && (mUsrPassword.length() < 6 || mUsrPassword.length() > 15)) {
            showPasswdError();
            return -1;
        }
        return 0;
    }

    /**
     * When editing, the device's own entry would always match. So the id, or the IP and port pair,
     * is only checked against other devices when it differs from the loaded snapshot. A new device
     * is always checked. Each duplicate posts its own toast message through the handler.
     */
    private boolean checkIsDuplicate() {
        if (isFromDevice) {
            if (isDDNSMode) {
                if (!mDeviceDDNSID.equals(mOldEyeHomeDevice.getDdnsid())) {
                    if (isDevicIdDuplicate(mDeviceDDNSID)) return true;
                }
            } else {
                if ((!mDeviceIP.equals(mOldEyeHomeDevice.getDeviceIP()))
                        || (mDevicePort != mOldEyeHomeDevice.getDevicePort())) {
                    if (isDevicIpPortDuplicate(mDeviceIP, mDevicePort)) return true;
                }
            }
        } else {
            if (isDDNSMode) {
                if (isDevicIdDuplicate(mDeviceDDNSID)) return true;
            } else {
                if (isDevicIpPortDuplicate(mDeviceIP, mDevicePort)) return true;
            }
        }
        return false;
    }

    private void showPasswdError() {
        showDialogDelay(R.string.title_save_failed, R.string.msg_dev_incorrect_password);
    }


    private boolean isDeviceNameDuplicate(String name) {
        String sql = "select count(*) from dvr_usr where devicename='" + AppUtil.sqliteEscape(name) + "'";
        Cursor cursor = null;
        try {
            cursor = mDBhelper.getSqlDB().rawQuery(sql, null);
        } catch (Exception e) {
        }
        if (cursor != null && cursor.getCount() >= 1) {
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            if (count >= 1) {
                cursor.close();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(Intents.ADD_DEV_DUPLICATE_NAME);
                }
                return true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    private Dialog mDialog = null;

    private void showDialog(String title, String msg) {
        if (mDialog == null) {
            mDialog = new Dialog(DeviceAddActivity.this, title, msg, null, null);
        } else {
            mDialog.setMessage(msg);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * get device id from the database
     *
     * @param ddnsid
     * @return
     */
    private int getDeviceDBid(String ddnsid, String deviceip, int port) {
        ddnsid = AppUtil.sqliteEscape(ddnsid);
        String deviceip_sql = deviceip.replace("'", "''");
        int deviceid = -1;
        Cursor cursor = null;
        try {
            if (isDDNSMode) {
                cursor = mDBhelper.getSqlDB().rawQuery("select id from dvr_usr where ddnsid='" + ddnsid + "'", null);
            } else {
                cursor = mDBhelper.getSqlDB().rawQuery("select id from dvr_usr where deviceip='" + deviceip_sql + "' and deviceport='" + port + "'", null);
            }
            if (cursor != null && cursor.getCount() >= 1) {
                cursor.moveToFirst();
                deviceid = cursor.getInt(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return deviceid;
    }

    /**
     * save device data
     */
    private void saveDeviceInfo() {

        // Names, user and password go through AppUtil.sqliteEscape; the IP, realID and id are
        // escaped by doubling single quotes. The password is also passed through
        // AppUtil.encodeDevPwd before it is stored.
        String devname_sql = AppUtil.sqliteEscape(mDeviceName);
        String usrname_sql = AppUtil.sqliteEscape(mUsrName);
        String usrpwd_sql = AppUtil.sqliteEscape(mUsrPassword);
        String deviceip_sql = mDeviceIP.replace("'", "''");
        String realid_sql = realID.replace("'", "''");
        String ddnsid_sql = mDeviceDDNSID.replace("'", "''");

        if (isFromDevice) {
            // When editing, the channel count stored is the one learned from the last login, not a
            // value typed by the user.
            mChnum = mCurrDevice.getChannelNum();
            try {
                String sql = "";
                // Id mode stores the id and sets useddnsid to 1. IP mode stores the IP, blanks the
                // id and sets useddnsid to 0.
                if (isDDNSMode) {
                    sql = "update dvr_usr set devicename='" + devname_sql + "',deviceport=" + mDevicePort + ",usrname='" + usrname_sql + "',usrpwd='" + AppUtil.encodeDevPwd(usrpwd_sql) + "',chnum="
                            + mChnum + ",ddnsid='" + ddnsid_sql + "',pushid='" + mCurrDevice.getPushId() + "',useddnsid=1 where id='" + mCurrDevice.getDvrId() + "'";
                    mCurrDevice.setDdnsid(mDeviceDDNSID);
                    mCurrDevice.setUseDDNSid(true);
                } else {
                    sql = "update dvr_usr set devicename='" + devname_sql + "',deviceip='" + deviceip_sql + "',deviceport=" + mDevicePort + ",usrname='" + usrname_sql + "',usrpwd='" + AppUtil.encodeDevPwd(usrpwd_sql) + "',chnum="
                            + mChnum + ", ddnsid='',useddnsid=0 ,pushid='" + mCurrDevice.getPushId() + "' where id='" + mCurrDevice.getDvrId() + "'";
                    mCurrDevice.setDeviceIP(mDeviceIP);
                    mCurrDevice.setUseDDNSid(false);
                }

                mDBhelper.getSqlDB().execSQL(sql);
            } catch (SQLiteDiskIOException e) {
                e.printStackTrace();
            }

            // rebuild the channel list when the name or channel count changed
            if (!(mDeviceName.equals(mOldEyeHomeDevice.getDeviceName()) && (mChnum == mOldEyeHomeDevice
                    .getChannelNum()))) {
                String sql = "delete from channelinfo where devicename='"
                        + AppUtil.sqliteEscape(mOldEyeHomeDevice.getDeviceName())
                        + "';";
                mDBhelper.getSqlDB().execSQL(sql);
                for (int i = 1; i <= mChnum; i++) {
                    String sqlString = "insert into channelinfo values(null,'"
                            + devname_sql + "', '" + i + "', '" + i
                            + "', '','','','','','');";
                    mDBhelper.getSqlDB().execSQL(sqlString);
                }
            }

            // Favorites are renamed when the device keeps the same IP and id; if either changed,
            // all favorites under the old name are deleted.
            if (mCurrDevice.getDeviceIP().equals(mOldEyeHomeDevice.getDeviceIP()) &&
                    mCurrDevice.getDdnsid().equals(mOldEyeHomeDevice.getDdnsid()))
                mDBhelper.updateFavorite(mCurrDevice.getDeviceName(), mOldEyeHomeDevice.getDeviceName());
            else
                mDBhelper.deleteAllFavorites(mOldEyeHomeDevice.getDeviceName());

            isFromDevice = true;
            mCurrDevice.setDeviceName(mDeviceName);
            mCurrDevice.setDevicePort(mDevicePort);
            mCurrDevice.setUsrName(mUsrName);
            mCurrDevice.setUsrPassword(mUsrPassword);
            mCurrDevice.setChannelNum(mChnum);

            // Stored pictures and videos are renamed from the snapshot's old name to the new one.
            // This must happen before the snapshot is overwritten below.
            mDBhelper.updataPictureName(AppUtil.sqliteEscape(mCurrDevice.getDeviceName()),
                    AppUtil.sqliteEscape(mOldEyeHomeDevice.getDeviceName()));
            mDBhelper.updataVideoName(AppUtil.sqliteEscape(mCurrDevice.getDeviceName()),
                    AppUtil.sqliteEscape(mOldEyeHomeDevice.getDeviceName()));

            // Refreshes the snapshot so that the next save, duplicate check or login comparison
            // measures changes against what was just written.
            mOldEyeHomeDevice.setDeviceName(mDeviceName);
            mOldEyeHomeDevice.setChannelNum(mChnum);
            mOldEyeHomeDevice.setDvrId(mCurrDvrId);
            mOldEyeHomeDevice.setDeviceIP(mCurrDevice.getDeviceIP());
            mOldEyeHomeDevice.setDevicePort(mCurrDevice.getDevicePort());
            mOldEyeHomeDevice.setDdnsid(mCurrDevice.getDdnsid());
            mOldEyeHomeDevice.setUsrName(mCurrDevice.getUsrName());
            mOldEyeHomeDevice.setUsrPassword(mCurrDevice.getUsrPassword());
        } else {
            String sql = "";

            // A new row starts with the channel count held in mChnum, the push id and the cloud
            // index; the id-mode row also carries realID as its last value.
            if (isDDNSMode) {
                sql = "insert into dvr_usr values(null,'" + devname_sql + "','','" + mDevicePort + "','" + usrname_sql
                        + "','" + AppUtil.encodeDevPwd(usrpwd_sql) + "','" + mChnum + "','" + ddnsid_sql + "','" + 1 + "','" + mDevicePushID + "','" + 0 + "','" + 0 + "','" + mDeviceIndex + "','" + realid_sql + "');";
                mCurrDevice.setDdnsid(mDeviceDDNSID);
                mCurrDevice.setUseDDNSid(true);
            } else {
                sql = "insert into dvr_usr values(null,'" + devname_sql + "','" + deviceip_sql + "','" + mDevicePort + "','"
                        + usrname_sql + "','" + AppUtil.encodeDevPwd(usrpwd_sql) + "','" + mChnum + "','','" + 0 + "','" + mDevicePushID + "','"
                        + 0 + "','" + 0 + "','" + mDeviceIndex + "','');";
                mCurrDevice.setDeviceIP(mDeviceIP);
                mCurrDevice.setUseDDNSid(false);
            }

            try {
                mDBhelper.getSqlDB().execSQL(sql);
            } catch (Exception e) {
                AppUtil.copyDatabase(this, true);
            }

            mCurrDevice.setDeviceName(mDeviceName);
            mCurrDevice.setDevicePort(mDevicePort);
            mCurrDevice.setUsrName(mUsrName);
            mCurrDevice.setUsrPassword(mUsrPassword);
            mCurrDevice.setChannelNum(0);
            mCurrDevice.setIndexid(mDeviceIndex);

            // The new row's id is read back by address, because the insert above does not return
            // it. A -1 result leaves the device's dvr id unchanged.
            if (isDDNSMode) {
                mCurrDvrId = getDeviceDBid(mDeviceDDNSID, "", mDevicePort);
            } else {
                mCurrDvrId = getDeviceDBid("", mDeviceIP, mDevicePort);
            }

            if (mCurrDvrId != -1) {
                mCurrDevice.setDvrId(mCurrDvrId);
            }
            mDevManager.insertDevice(mCurrDevice);
            isFromDevice = true;

            mOldEyeHomeDevice.setDeviceName(mDeviceName);
            mOldEyeHomeDevice.setChannelNum(0);
            mOldEyeHomeDevice.setDvrId(mCurrDvrId);
            mOldEyeHomeDevice.setDeviceIP(mCurrDevice.getDeviceIP());
            mOldEyeHomeDevice.setDevicePort(mCurrDevice.getDevicePort());
            mOldEyeHomeDevice.setDdnsid(mCurrDevice.getDdnsid());
            mOldEyeHomeDevice.setUsrName(mCurrDevice.getUsrName());
            mOldEyeHomeDevice.setUsrPassword(mCurrDevice.getUsrPassword());
        }
    }

    /**
     * initiation device information
     *
     * @param devicename
     * @param dvrid
     */
    private void initDeviceInfo(String devicename, int dvrid) {
        if (isFromDevice) {

            mCurrDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrid);
            if (mCurrDevice == null) {
                return;
            }

            mCurrDvrId = mCurrDevice.getDvrId();

            if (mCurrDevice.isUseDDNSid()) {
                isDDNSMode = true;
                mLoginModeSpinner.setSelection(0);
                if (!"".equals(mCurrDevice.getDdnsid())) {
                    mDeviceDDNSidText.setText(mCurrDevice.getDdnsid());
                }
                showDDNS();
            } else {
                isDDNSMode = false;
                mLoginModeSpinner.setSelection(1);
                mDeviceIPText.setText(mCurrDevice.getDeviceIP());
                showDevIP();
            }

            // A stored port of 0 means no port was saved and is shown as an empty field.
            if (mCurrDevice.getDevicePort() != 0) {
                mDevicePortText.setText(String.valueOf(mCurrDevice.getDevicePort()));
            } else {
                mDevicePortText.setText("");
            }
            mUsrNameText.setText(mCurrDevice.getUsrName());
            mUsrPasswordText.setText(mCurrDevice.getUsrPassword());
            mChnumText.setText(String.valueOf(mCurrDevice.getChannelNum()));
            mChnumText.setTextColor(getResources().getColor(R.color.item_text_color));

            mOldEyeHomeDevice.setChannelNum(mCurrDevice.getChannelNum());
            mOldEyeHomeDevice.setDvrId(mCurrDevice.getDvrId());
            mOldEyeHomeDevice.setPushId(mCurrDevice.getPushId());
            mOldEyeHomeDevice.setDeviceIP(mCurrDevice.getDeviceIP());
            mOldEyeHomeDevice.setDevicePort(mCurrDevice.getDevicePort());
            mOldEyeHomeDevice.setDdnsid(mCurrDevice.getDdnsid());
            mOldEyeHomeDevice.setUsrName(mCurrDevice.getUsrName());
            mOldEyeHomeDevice.setUsrPassword(mCurrDevice.getUsrPassword());

            if (mCurrDevice.isLogined()) {

                mDevConnStatusText.setText(R.string.msg_device_connect);

                mDevConnStatusTip.setText(R.string.label_status);

                if ((null != mCurrDevice) && (null != mCurrDevice.getLoginRsp())
                        && (0 != mCurrDevice.getIsHaveWizard()) && (1 == mCurrDevice.getLoginRsp().getWizardFlag())) {
                    // The wizard-success flag read in onCreate is used once: it hides the button
                    // and then the whole "Wizardsuccess" preference file is cleared.
                    if (!isWizardSuccess) {
                        mWizardBtn.setVisibility(View.VISIBLE);
                    } else {
                        mWizardBtn.setVisibility(View.GONE);
                        SharedPreferences sp = getSharedPreferences("Wizardsuccess", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.commit();
                    }
                } else {
                    mWizardBtn.setVisibility(View.GONE);
                }
            } else {
                // A disconnected device only shows the disconnected status when its stored
                // password is 8 to 15 characters long.
                if (mUsrPasswordText.getText().length() >= 8 && mUsrPasswordText.getText().length() <= 15) {
                    mDevConnStatusText.setText(R.string.msg_device_disconnect);

                    mDevConnStatusTip.setText(R.string.label_status);
                }
                mWizardBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-measures the screen after rotation so the edit texts can be resized; mHeight is recorded
     * but not read anywhere in this class.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        setEditTextsWidth();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Removes this activity from the application's activity lists that onCreate and onResume added
     * it to.
     */
    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        wizardApplication2.removeWizardActivity(this);
        wizardApplication2.removeWizardActivity2(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread and holds the activity weakly, so queued login messages neither keep
     * a destroyed activity alive nor touch it once it has been collected. Messages use arg2 for
     * the dvr id and arg1 for a PlayInfo reason code. An optional "close" boolean in the data
     * bundle asks for the wait dialog to be dismissed.
     */
    static class ProcessHandler extends Handler {
        WeakReference<DeviceAddActivity> mWeakReference;

        public ProcessHandler(DeviceAddActivity activity) {
            mWeakReference = new WeakReference<DeviceAddActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            DeviceAddActivity activity = mWeakReference.get();

            if (activity == null) {
                return;
            }

            boolean closeDialog = msg.getData().getBoolean("close", false);

            int msgType = msg.what;

            switch (msgType) {
                // Turns the raw "res" code into a specific message posted back through mHandler: 1
                // means logged in, 2 or 3 means no right, 4 means no product name, and anything
                // else becomes a NetMsgLoginFail failure. These follow-ups are dropped if onStop
                // has already cleared mHandler.
                case Intents.ADD_DEV_CON_SUCCESSFUL:
                    int dvrid = msg.arg2;

                    int successFlag = msg.getData().getInt("res");

                    if (successFlag == 1) {
                        EyeHomeDevice tempdev = activity.mDevManager.getEyeHomeDeviceByDvrID(dvrid);
                        if (tempdev != null) {
                            tempdev.setLogined(true);
                        }
                        if (activity.mHandler != null) {
                            Message progmsg = activity.mHandler.obtainMessage();
                            progmsg.what = Intents.ADD_DEV_LOGIN_SUCCESSFUL;
                            progmsg.arg2 = dvrid;
                            activity.mHandler.sendMessage(progmsg);
                        }
                    } else if (successFlag == 2 || successFlag == 3) {
                        if (activity.mHandler != null) {
                            Message progmsg = activity.mHandler.obtainMessage();
                            progmsg.what = Intents.ADD_DEV_LOGIN_NORIGHT;
                            progmsg.arg2 = dvrid;
                            activity.mHandler.sendMessage(progmsg);
                        }
                    } else if (successFlag == 4) {
                        if (activity.mHandler != null) {
                            Message progmsg = activity.mHandler.obtainMessage();
                            progmsg.what = Intents.ADD_DEV_NO_PRODUCT_NAME;
                            progmsg.arg2 = dvrid;
                            activity.mHandler.sendMessage(progmsg);
                        }
                    } else {
                        if (activity.mHandler != null) {
                            Message progmsg = activity.mHandler.obtainMessage();
                            progmsg.what = Intents.ADD_DEV_CON_FAIL;
                            progmsg.arg1 = PlayInfo.NetMsgLoginFail.getValue();
                            progmsg.arg2 = dvrid;
                            activity.mHandler.sendMessage(progmsg);
                        }
                    }
                    break;
                // Status texts change only when the failure concerns the device shown on this
                // screen. The cached device with that id, if any, is always marked logged out with
                // the reason code as its connect status.
                case Intents.ADD_DEV_CON_FAIL:
                    activity.mWizardBtn.setVisibility(View.GONE);

                    if (closeDialog) {
                        if (activity.mWaitDialog != null && activity.mWaitDialog.isShowing()) {
                            activity.mWaitDialog.dismiss();
                        }
                    }

                    EyeHomeDevice _onlineDev = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg2);

                    if (msg.arg1 == PlayInfo.NetMsgLoginPasswordError.getValue()) {
                        if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                            // A password-error reason with a 6–15 character password shows the
                            // wrong-password status; a password outside that range shows the
                            // incorrect-password text instead and leaves the status label
                            // unchanged.
                            if (activity.mUsrPasswordText.getText().length() >= 6 && activity.mUsrPasswordText.getText().length() <= 15) {
                                activity.mDevConnStatusText.setText(R.string.msg_connect_passworderror);
                                activity.mDevConnStatusTip.setText(R.string.label_status);
                            } else {
                                activity.mDevConnStatusText.setText(R.string.msg_dev_incorrect_password);
                            }
                        }
                    } else if (msg.arg1 == PlayInfo.NetMsgLoginNoUserName.getValue()) {
                        if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                            activity.mDevConnStatusText.setText(R.string.msg_connect_passworderror);
                            activity.mDevConnStatusTip.setText(R.string.label_status);
                        }
                    } else if (msg.arg1 == PlayInfo.NetMsgLoginFail.getValue()) {
                        if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                            activity.mDevConnStatusText.setText(R.string.connect_fail);
                            activity.mDevConnStatusTip.setText(R.string.label_status);
                        }
                    } else if (msg.arg1 == PlayInfo.NetMsgOverMaxUser.getValue()) {
                        if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                            activity.mDevConnStatusText.setText(R.string.msg_device_user_count);
                            activity.mDevConnStatusTip.setText(R.string.label_status);
                        }
                    } else if (msg.arg1 == PlayInfo.NetMsgConnectStart.getValue()) {
                        if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                            if (activity.mUsrPasswordText.getText().length() >= 8 && activity.mUsrPasswordText.getText().length() <= 15) {
                                activity.mDevConnStatusText.setText(R.string.msg_connect_start);
                            }
                        }
                    } else if (msg.arg1 == PlayInfo.NetMsgConnectFail.getValue()) {
                        if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                            activity.mDevConnStatusText.setText(R.string.connect_fail);
                            activity.mDevConnStatusTip.setText(R.string.label_status);
                        }
                    }

                    if (_onlineDev != null) {
                        _onlineDev.setLogined(false);
                        _onlineDev.setConnectStatus(msg.arg1);
                    }
                    break;
                case Intents.ADD_DEV_DUPLICATE_NAME:
                    activity.showToast(R.string.msg_device_name_exist);
                    break;
                // Before the success handling, the current device is renamed, in the database and
                // in DevicesManager, to the name from its login response. This only happens when
                // it has an IP or an id and a login response is present.
                case Intents.ADD_DEV_LOGIN_SUCCESSFUL:
                    EyeHomeDevice _loginDev = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg2);
                    if (activity.mCurrDevice.getDvrId() == msg.arg2 && _loginDev.getLoginRsp() != null
                            && (!"".equals(activity.mCurrDevice.getDeviceIP()) || !"".equals(activity.mCurrDevice.getDdnsid()))) {
                        String new_name = AppUtil.byteToUTF8Str(activity.mCurrDevice.getLoginRsp().getDeviceName());
                        activity.mDBhelper.updateDeviceName(new_name, activity.mCurrDevice);
                        activity.mDevManager.changeDeviceName(new_name, activity.mCurrDevice);
                    }
                    activity.progressLoginSuccessful(msg.arg2);
                    break;
                // Dismisses the wait dialog, marks the device logged out with connect status -1,
                // and shows the set-password status if it is the device on this screen.
                case Intents.ADD_DEV_LOGIN_NORIGHT:
                    if (activity.mWaitDialog != null && activity.mWaitDialog.isShowing()) {
                        activity.mWaitDialog.dismiss();
                    }

                    EyeHomeDevice _dev = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg2);
                    if (_dev != null) {
                        _dev.setLogined(false);
                        _dev.setConnectStatus(-1);
                    }

                    if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                        activity.mDevConnStatusText.setText(R.string.msg_set_urmet_password);
                        activity.mDevConnStatusTip.setText(R.string.label_status);
                    }
                    break;
                // After dismissing, execution falls through into the next case's break; a
                // show-wait-dialog message does nothing here.
                case Intents.ADD_DEV_DISMISS_WAITDIALOG:
                    if (activity.mWaitDialog != null && activity.mWaitDialog.isShowing()) {
                        activity.mWaitDialog.dismiss();
                    }
                case Intents.ADD_DEV_SHOW_WAITDIALOG:
                    break;
                case Intents.ADD_DEV_NO_PRODUCT_NAME:
                    if (closeDialog) {
                        if (activity.mWaitDialog != null && activity.mWaitDialog.isShowing()) {
                            activity.mWaitDialog.dismiss();
                        }
                    }

                    if (activity.mCurrDevice.getDvrId() == msg.arg2) {
                        activity.mDevConnStatusText.setText(R.string.invalid_login);
                        activity.mDevConnStatusTip.setText(R.string.label_status);
                    }
                    break;
                case Intents.ADD_DEV_DUPLICATE_ID:
                    activity.showToast(R.string.msg_device_id);
                    break;
                case Intents.ADD_DEV_DUPLICATE_IP:
                    activity.showToast(R.string.msg_dev_addr_exists);
                    break;
                // Cloud add and modify results are handled before the shared wait dialog is
                // dismissed.
                case Intents.ACTION_RETURN_ADDDEV_RES:
                    activity.handleAddRes(msg);
                    activity.waitDialog.dismiss();
                    break;
                case Intents.ACTION_RETURN_MODIFY_RES:
                    activity.handleModifyRes(msg);
                    activity.waitDialog.dismiss();
                    break;
                // arg1 of 0 hides the wizard button and stores 0 as the device's wizard flag; any
                // other value stores -1. progressLoginSuccessful shows the button only while this
                // flag is non-zero.
                case Intents.ACTION_HIDE_WIZARD:
                    int flag = msg.arg1;
                    EyeHomeDevice device = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg2);
                    if (flag == 0) {
                        activity.mWizardBtn.setVisibility(View.GONE);
                        device.setIsHaveWizard(flag);
                    } else {
                        device.setIsHaveWizard(-1);
                    }
                    break;
            }
        }
    }

    @SuppressWarnings("deprecation")

    private class ModifyDevConnServerTask extends AsyncTask<Object, Integer, Integer> {

        @Override
        protected Integer doInBackground(Object... params) {
            mCloudServiceManager.ModifyDev((EyeHomeDevice) params[0]);
            return null;
        }

    }

    @SuppressWarnings("deprecation")

    private class AddDevConnServerTask extends AsyncTask<Object, Integer, Integer> {

        @Override
        protected Integer doInBackground(Object... params) {
            mCloudServiceManager.addDev((EyeHomeDevice[]) params);
            return null;
        }

    }

    /**
     * Checks the cached device list filled in onResume, not the database. An empty id never counts
     * as a duplicate; the first match posts ADD_DEV_DUPLICATE_ID and returns true.
     */
    private boolean isDevicIdDuplicate(String devid) {
        if (mAllEyeHomeDevice != null && mAllEyeHomeDevice.length > 0) {
            for (EyeHomeDevice device : mAllEyeHomeDevice) {
                if ("".equals(devid)) {
                    continue;
                }
                if (device.getDdnsid().equals(devid)) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(Intents.ADD_DEV_DUPLICATE_ID);
                    }
                    return true;

                }
            }
        }
        return false;
    }

    private boolean isDevicIpPortDuplicate(String dvrip, int port) {
        if (mAllEyeHomeDevice != null && mAllEyeHomeDevice.length > 0) {
            for (EyeHomeDevice device : mAllEyeHomeDevice) {
                if ("".equals(dvrip)) {
                    continue;
                }
                if (device.getDeviceIP().equals(dvrip) && (port == device.getDevicePort())) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(Intents.ADD_DEV_DUPLICATE_IP);
                    }

                    return true;

                }
            }
        }
        return false;
    }

    /**
     * Runs only after the camera permission is held. Scan id 10002 is passed only for the QR
     * label, and onActivityResult reads the scan id returned by CaptureActivity to decide which
     * fields to fill.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void gotoCaptureActivity(View view) {
        Intent intent = new Intent(this, CaptureActivity.class);
        if (view.getId() == R.id.tv_dev_qr_code) {
            intent.putExtra("scan_id", 10002);
        }
        startActivityForResult(intent, 100);
    }

    /**
     * Called when camera access is permanently denied. The dialog offers the app's settings page
     * and closes this screen after opening it.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void OnNeverAskAgain() {
        new AlertDialog(DeviceAddActivity.this).builder()
                .setTitle("Notice")
                .setMsg(R.string.permission_denied)
                .setPositiveButton(R.string.go_to_setup, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.gotoAppSettingPage(DeviceAddActivity.this);
                        DeviceAddActivity.this.finish();
                    }
                }).setCancelable(true)
                .show();
    }

    /**
     * A plain denial shows nothing, and the scan simply does not start.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void OnDenyPermission() {
    }
}
