/*
 * Shows settings for the one device chosen by the "dvrid" extra. It lets the user rename the
 * device, open disk info and open the HTTP firmware upgrade screen. onCreate runs initDevice
 * first, so the device and the upgrade extras are loaded before initView and refreshView read
 * them. Saving strips characters in U+2E80 to U+9FFF from the typed name and sends the result to
 * the device through SCDevice on a worker thread. The outcome is posted to ProcessHandler on the
 * main thread, which on success copies the device record into the dvr_usr, images and videos
 * tables.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.AlarmButtonFloatText;
import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.DeviceName;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备设置界面
 *
 */
public class LiveDeviceSetActivity extends AppBaseActivity {

    private static final String TAG = "LiveDeviceSetActivity";
    private DeviceName deviceName;
    String mLiveNameText;
    /**
     * When true, leaving the screen skips the unsaved-name prompt; only the dialog's "not save"
     * button sets it.
     */
    private boolean noSave = false;
    private TextView mFormatText;
    private TextView mUpdateText;
    /**
     * 管理设备接口
     */
    private DevicesManager mDevManager;
    private DBhelper mDBhelper;
    /**
     * 当前选中的DVR结构
     */
    private EyeHomeDevice mCurrEyeHomeDevice;
    /**
     * 跳转按钮
     */
    private ButtonIconText mGotoDeviceSetBtn;
    /***
     * 显示设备名称
     */
    private EditText mLiveNameTextView;
    /**
     * 控制与后台交互接口
     */
    public SCDevice mScDevice;

    private Handler mHandler;

    private LinearLayout formatLinearLayout;
    private LinearLayout upadateLinearLayout;
    AlarmButtonFloatText updateFirmwareBtn;

    /*版本更新所需的参数*/
    String oldVersion;
    String newVersion;
    String messageOfUpgrade;
    /**
     * Read from the "isOpenUpdate" extra, handed to the upgrade screen and returned to the caller
     * with each back or undo result; it changes to false only when the upgrade screen reports
     * false.
     */
    boolean isOpenVersionUpdate = false;
    /*是否已保存设置*/
    private boolean hasSaveSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.live_device_setting);
        // initDevice must come before initView and refreshView because both read
        // mCurrEyeHomeDevice, and refreshView also needs the EditText found in initView.
        initDevice();
        initView();
        setHeadListener();
        refreshView();
        // Registered with the application here and removed again in onDestroy.
        application.addActivity(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mLiveNameTextView = (EditText) findViewById(R.id.live_name_edittext);
        mFormatText = (TextView) findViewById(R.id.format_text);
        mUpdateText = (TextView) findViewById(R.id.updateFirmWareBtn);
        formatLinearLayout = (LinearLayout) findViewById(R.id.format_layout);
        upadateLinearLayout = (LinearLayout) findViewById(R.id.updateFirmWare);

        // The format entry shows only when bit 22 of the login page-control mask is set; since >>
        // binds before &, a mask of 0x400000 shifted right 22 gives 1 and the entry appears.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getLoginRsp() != null
                && (mCurrEyeHomeDevice.getLoginRsp().getPageControl() >> 22 & 0x01) == 1) {
            formatLinearLayout.setVisibility(View.VISIBLE);
            mFormatText.setVisibility(View.VISIBLE);
        }
        formatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked again at click time, because the device may have lost its
                // connection after the screen was built.
                if (mCurrEyeHomeDevice.isLogined()
                        && mCurrEyeHomeDevice.getLoginRsp() != null)
                {
                    Intent intent = new Intent( getApplicationContext(), GetHddInfoActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });

        // 判断当前设备是否支持http方式升级
        if (AppUtil.isSupportHttpUpgrade(mCurrEyeHomeDevice)) {
            upadateLinearLayout.setVisibility(View.VISIBLE);
            mUpdateText.setVisibility(View.VISIBLE);
        }
        // The upgrade screen is started with request code 1, which onActivityResult matches to
        // read back its flag.
        upadateLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrEyeHomeDevice.isLogined()
                        && mCurrEyeHomeDevice.getLoginRsp() != null)
                {
                    Intent intent = new Intent(getApplicationContext(), LiveHttpUpdateVersionActivity.class);
                    Bundle b = new Bundle();

                    b.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
                    b.putString("oldversion", oldVersion);
                    b.putString("newversion", newVersion);
                    b.putString("message", messageOfUpgrade);
                    b.putBoolean("isOpenUpdate", isOpenVersionUpdate);
                    intent.putExtras(b);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * 设置头部监听器
     */
    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.conf_live_head);
        mHead.setTitle(R.string.undo, R.string.devicesetting_title, R.string.bt_save, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //定义一个Intent对象
                Intent intent = new Intent();
                // The result is set before the name check, so the caller gets the upgrade flag
                // whether the screen closes now or after the save dialog.
                intent.putExtra("isOpenUpdate", isOpenVersionUpdate);
                //用setResult方法进行传值
                setResult(RESULT_OK, intent);
                // The prompt appears only when the field differs from the stored device name and
                // the user has not already chosen not to save.
                if (mCurrEyeHomeDevice != null
                        && !mCurrEyeHomeDevice.getDeviceName().equals(mLiveNameTextView.getText().toString())
                        && !(noSave)) {
                    showSaveDialog();
                } else {
                    finish();
                }
            }
        });

        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                saveLiveDatas();
            }
        });
    }

    /**
     * 初始化相关命令和数据
     */
    private void initDevice() {
        // Created on the main thread so that messages sent from the save thread are handled there.
        mHandler = new ProcessHandler(this);

        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }
        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(this);
        }
        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }

        // The upgrade button is looked up here rather than in initView because the extras read
        // below decide whether it is visible.
        updateFirmwareBtn = (AlarmButtonFloatText) findViewById(R.id.update_firmware_btn);
        // 判断设备是否是平板
        AppUtil.isTable(getApplicationContext());

        Intent i = getIntent();
        if (i != null) {
            Bundle b = i.getExtras();
            if (b != null) {
                int dvrid = b.getInt("dvrid");
                // getInt returns 0 when the key is missing, so 0 means no device and
                // mCurrEyeHomeDevice stays null.
                if (dvrid != 0) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrid);
                    oldVersion = b.getString("oldversion");
                    newVersion = b.getString("newversion");
                    messageOfUpgrade = b.getString("message");
                    isOpenVersionUpdate = b.getBoolean("isOpenUpdate");

                    if (isOpenVersionUpdate) {
                        updateFirmwareBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * 刷新视图
     */
    private void refreshView() {
        // When the device is missing or not logged in, the name field stays empty and only a
        // connection failure toast is shown.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            mLiveNameTextView.setText(mCurrEyeHomeDevice.getDeviceName());
            mLiveNameText=mCurrEyeHomeDevice.getDeviceName();
            // Puts the cursor after the last character of the name.
            mLiveNameTextView.setSelection(mCurrEyeHomeDevice.getDeviceName().length());

        } else {
            showToast(R.string.connect_fail);
        }
    }

    /**
     * 重置默认设置
     */
    private void resetLive() {
        mLiveNameTextView.setText(AppUtil.byteToUTF8Str(deviceName.getDeviceName()));
    }

    /**
     * 保存DeviceSetting
     */

    private synchronized void saveLiveDatas() {
        String str = mLiveNameTextView.getText().toString();
        // 去掉名称中的中日韩字符
        String regEx = "[\\u2e80-\\u9fff]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        final String repickstr = m.replaceAll("");
        // Length is checked after stripping. "ab中c" becomes "abc" with length 3 and is sent. A
        // name made only of stripped characters becomes empty and is ignored, as is one of 36 or
        // more characters, with no message.
        if (repickstr.length() > 0 && repickstr.length() < 36) {
            if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
                // The wait dialog stays up until ProcessHandler receives the result message.
                waitDialog.show();
                new Thread() {
                    @Override
                    public void run() {
                        hasSaveSet = true;
                        // A positive return from setDevName counts as success. Either way a single
                        // ACTION_SAVE_CONF_DATA message is posted, carrying the string resource id
                        // of the outcome in arg1.
                        if (mScDevice.setDevName(mCurrEyeHomeDevice.getDvrId(),
                                repickstr) > 0) {
                            Message m = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,
                                    R.string.msg_save_success, 0);
                            mHandler.sendMessage(m);
                        } else {
                            Message m = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,
                                    R.string.msg_save_failed, 0);
                            mHandler.sendMessage(m);
                        }
                    }
                }.start();
            } else {
                showToast(R.string.connect_fail);
            }
        }
    }

    /**
     * 升級設備名字
     *
     */
    private void updateDeviceName() {
        // Copies the device object's current fields into the database rows keyed by its dvr id; it
        // is called only from ProcessHandler after a successful save.
        if (null == mCurrEyeHomeDevice) {
            return;
        }

        int deviceport = mCurrEyeHomeDevice.getDevicePort();
        String devicename = mCurrEyeHomeDevice.getDeviceName();
        String usrname = mCurrEyeHomeDevice.getUsrName();
        String usrpassword = mCurrEyeHomeDevice.getUsrPassword();
        int channelnum = mCurrEyeHomeDevice.getChannelNum();
        String ddnsid = mCurrEyeHomeDevice.getDdnsid();
        String pushId = mCurrEyeHomeDevice.getPushId();

        String deviceip = mCurrEyeHomeDevice.getDeviceIP();
        mLiveNameText=mCurrEyeHomeDevice.getDeviceName();

        String dvrId = String.valueOf(mCurrEyeHomeDevice.getDvrId());

        // Login type 1 stores the ddns id and sets useddnsid=1 without touching deviceip; any
        // other type stores deviceip, blanks the ddns id and sets useddnsid=0. Both paths store
        // the password through AppUtil.encodeDevPwd.
        if (mCurrEyeHomeDevice.getLoginType() == 1) {
            mDBhelper.getSqlDB().execSQL(
                    "update dvr_usr set devicename=?,deviceport=?,usrname=?,usrpwd=?,chnum=?,ddnsid=?,pushid=?,useddnsid=1 where id=?",
                    new Object[]{devicename, deviceport, usrname, AppUtil.encodeDevPwd(usrpassword), channelnum, ddnsid, pushId, dvrId});
        } else {
            mDBhelper.getSqlDB().execSQL(
                    "update dvr_usr set devicename=?,deviceip=?,deviceport=?,usrname=?,usrpwd=?,chnum=?, ddnsid='',useddnsid=0 ,pushid=? where id=?",
                    new Object[]{devicename, deviceip, deviceport, usrname, AppUtil.encodeDevPwd(usrpassword), channelnum, pushId, dvrId});
        }

        /** 更新图片和录像中的设备名字 */
        mDBhelper.getSqlDB().execSQL("update images set devicename=? where id=?", new Object[]{devicename, dvrId});
        mDBhelper.getSqlDB().execSQL("update videos set devicename=? where id=?", new Object[]{devicename, dvrId});
    }

    @Override
    protected void onResume() {
        // The broadcast receiver is set up before super.onResume, on every resume.
        initBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 弹出保存不保存设置dialog
     */
    private void showSaveDialog() {
        final AlertDialog dialog = new AlertDialog(this).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.channel_audio_save_config));
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setNegativeButton(R.string.lable_not_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting noSave before calling onBackPressed makes that call take the finish
                // branch instead of opening this dialog again.
                noSave = true;
                onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        //定义一个Intent对象
        Intent intent = new Intent();
        intent.putExtra("isOpenUpdate", isOpenVersionUpdate);
        //用setResult方法进行传值
        setResult(RESULT_OK, intent);
        // Same check as the undo button: an edited, unsaved name opens the save dialog instead of
        // closing the screen.
        if (mCurrEyeHomeDevice != null
                && !mCurrEyeHomeDevice.getDeviceName().equals(mLiveNameTextView.getText().toString()) && !(noSave)) {
            showSaveDialog();
        } else {
            finish();
            super.onBackPressed();
        }
    }


    /*
    * 开始的Activity退出时会调用此方法
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the HTTP upgrade screen. When it returns isOpenUpdate false, the flag
        // is cleared and the upgrade button hidden, so later results sent to the caller carry
        // false. A true value leaves both unchanged.
        if (requestCode == 1){
            if (resultCode==RESULT_OK){
                boolean isOpenUpdate=data.getBooleanExtra("isOpenUpdate",false);
                if (!isOpenUpdate){
                    isOpenVersionUpdate=false;
                    updateFirmwareBtn.setVisibility(View.GONE);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 屏幕旋转时调用此方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 消息队列处理
     *
     */
    static class ProcessHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while a save reply is still queued;
         * handleMessage then drops the message.
         */
        WeakReference<LiveDeviceSetActivity> mWeakReference;

        public ProcessHandler(LiveDeviceSetActivity activity) {
            mWeakReference = new WeakReference<LiveDeviceSetActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveDeviceSetActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }

            if (msg.what == Intents.ACTION_SAVE_CONF_DATA) {
                activity.waitDialog.dismiss();
                // arg1 holds the success or failure string id, so it is shown as the dialog text
                // and also compared below to decide whether the database is updated.
                activity.showCustomDialogDelay(msg.arg1, activity);

                if (R.string.msg_save_success == msg.arg1) {
                    activity.updateDeviceName();
                }
            }
        }
    }
}
