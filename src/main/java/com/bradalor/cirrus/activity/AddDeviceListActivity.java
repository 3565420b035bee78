/*
 * Shows a list of devices decoded from a scanned JSON payload and saves the ones the user ticks
 * into the local device store. onCreate parses the intent's "content" extra into the devices array
 * and groupList. DeviceAdapter renders each row and keeps a per-position checked map, while
 * deviceIDList holds the chosen positions. The header toggle and the row checkboxes both write to
 * that list and map. The add button walks the chosen positions, skips any device that matches a
 * stored one by address and port, renames it on a name clash, inserts it through SQL and the
 * DevicesManager, logs it in, then broadcasts a refresh and closes.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.AppUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceListActivity extends AppBaseActivity {
    private Button add_btn;
    /**
     * Raw JSON string taken from the intent's "content" extra; expected shape is {"data":[[name,
     * ipOrId, port, user, password, type], ...]}.
     */
    private String jsondata;
    /**
     * One-based slot number for the next saved device, recomputed before each save as the stored
     * device count plus one; saveDeviceInfo writes it as the dvr id.
     */
    private int devicesIndex;
    private String DevName;//设备名称
    private String IpOrId;//设备ip或DDNSid
    private String Port;//设备端口号
    private String Username;//登录用户名
    private String Password;//登录密码
    private String Type;//类型
    /**
     * Name that will be saved for the device being added; the duplicate checks may overwrite it
     * with a numbered variant before saveDeviceInfo runs.
     */
    private String devname;
    private static final String TAG = "AddDeviceListActivity";
    private EyeHomeDevice[] mAllEyeHomeDevice;
    /**
     * Set by saveDeviceInfo to a fresh copy of the device just inserted, and then passed to
     * loginDev by the add button, so the save must happen before the login.
     */
    private EyeHomeDevice mCurrDevice;

    private DBhelper mDBhelper;
    private int mWidth = 0;
    private int mHeight = 0;


    private List<String> groupList = new ArrayList<String>();
    /**
     * Positions in devices that are currently selected, in the order they were picked; the add
     * button reads it, and the checkboxes, selectAll and cancelAll change it.
     */
    private List<Integer> deviceIDList = new LinkedList<Integer>();

    private DevicesManager mDevManager = null;
    private DeviceAdapter deviceAdapter = null;
    private SwipeMenuListView listView = null;
    private EyeHomeDevice[] devices = null;
    private android.os.Handler mHandler = null;
    private int mDevicesCount=0;
    private boolean isAllSelect = false;
    public boolean isFromChannelSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置是否显示title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_qrcode_device);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        initManagers();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jsondata = bundle.getString("content");
        }

        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            JSONArray jsonArray=jsonObject.getJSONArray("data");
            // The array is sized before parsing. If parsing throws, it is trimmed below to the
            // entries that parsed.
            devices=new EyeHomeDevice[jsonArray.length()];
            // Each element is an inner array that is read by fixed index; an element with fewer
            // than six entries throws JSONException and stops parsing there.
            for(int i=0;i<jsonArray.length();i++) {
                DevName = jsonArray.getJSONArray(i).getString(0);
                IpOrId = jsonArray.getJSONArray(i).getString(1);
                Port = jsonArray.getJSONArray(i).getString(2);
                Username = jsonArray.getJSONArray(i).getString(3);
                Password = jsonArray.getJSONArray(i).getString(4);
                Type = jsonArray.getJSONArray(i).getString(5);
                EyeHomeDevice eyeHomeDevice = new EyeHomeDevice();
                eyeHomeDevice.setDeviceName(DevName);
                // Port and type go through Integer.parseInt. A NumberFormatException is handled
                // like a JSONException.
                eyeHomeDevice.setDevicePort(Integer.parseInt(Port));
                eyeHomeDevice.setUsrName(Username);
                eyeHomeDevice.setUsrPassword(Password);
                // A type of 1 means the second field is a DDNS id; any other number means it is an
                // IP address.
                if(Integer.parseInt(Type)==1){
                    eyeHomeDevice.setUseDDNSid(true);
                    eyeHomeDevice.setDdnsid(IpOrId);
                }else {
                    eyeHomeDevice.setUseDDNSid(false);
                    eyeHomeDevice.setDeviceIP(IpOrId);
                }
                devices[i]=eyeHomeDevice;
                // groupList grows only after devices[i] is filled, so its size always equals the
                // number of fully parsed entries, and the trim below relies on that.
                groupList.add(DevName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Trims the array to the parsed entries. For example, if three entries are given and the
        // second has a non-numeric port, devices is cut to length 1. If parsing failed before the
        // array was made, the result is empty.
        devices = Arrays.copyOf(devices == null ? new EyeHomeDevice[0] : devices, groupList.size());
        mAllEyeHomeDevice=mDevManager.getAllDevices();
        setHeadListener();

        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        listView = (SwipeMenuListView) findViewById(R.id.swipedevicelistview);
        add_btn = (Button) findViewById(R.id.add_btn);
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the click does nothing and the screen stays open.
                int count=deviceIDList.size();
                if (count>0){
                    int[] ids=new int[deviceIDList.size()];
                    int index = 0;
                    for (int val : deviceIDList) {
                        ids[index] = val;
                        index++;
                    }
                    // Positions are processed from the last selected to the first, which reverses
                    // the order the user picked them in.
                    for(int i=ids.length-1;i>=0;i--)
                    {
                        int id=ids[i];
                        EyeHomeDevice mCurrentDevice=devices[id];
                        // The name is copied before the duplicate check, because that check may
                        // replace devname with a numbered name that is then written back onto the
                        // device.
                        devname=mCurrentDevice.getDeviceName();
                        if(mCurrentDevice!=null) {
                            // Re-read on every pass so devicesIndex follows the current stored
                            // count: with 3 stored devices the next one is saved as 4, and with
                            // none it is 1.
                            mAllEyeHomeDevice=mDevManager.getAllDevices();
                            if(mAllEyeHomeDevice==null){
                                devicesIndex=1;
                            }else {
                                devicesIndex=mAllEyeHomeDevice.length+1;
                            }
                            final int devPort=mCurrentDevice.getDevicePort();
                            if(mCurrentDevice.isUseDDNSid()) {
                                final String devId=mCurrentDevice.getDdnsid();
                                // A match on the same DDNS id and port skips the device entirely;
                                // a name clash only renames it through devname.
                                if(isDevicIdDuplicate(devId,devPort,mCurrentDevice.getDeviceName())){
                                }else {
                                    mCurrentDevice.setDeviceName(devname);
                                    saveDeviceInfo(mCurrentDevice);
                                    mDevManager.loginDev(mCurrDevice);
                                }

                            } else {
                                final String devIP=mCurrentDevice.getDeviceIP();
                                if(isDevicIpPortDuplicate(devIP,devPort,mCurrentDevice.getDeviceName())){
                                }else {
                                    mCurrentDevice.setDeviceName(devname);
                                    saveDeviceInfo(mCurrentDevice);
                                    mDevManager.loginDev(mCurrDevice);
                                }

                            }
                        }
                    }
                    // 通知刷新通道选择界面
                    Intent intent=new Intent();
                    intent.setAction("com.dallatia.intent.action.REFRESH_SELCHANNELVIEW_MSG");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    finish();

                }
            }
        });

    }
    /**
     * 初始化变量
     */
    private void initManagers() {
        // Each helper is created only if it is still null, and the handler is then registered with
        // the device manager so the manager can post add-device messages to this screen.
        if (mHandler == null)
            mHandler = new ProcessHandler(this);
        if (mDBhelper == null)
            mDBhelper = DBhelper.getInstance(this);
        if (mDevManager == null)
            mDevManager = DevicesManager.getInstance(this);
        mDevManager.setAddDevHandler(mHandler);
    }

    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.add_devicelist);
        // The right header button is the select-all toggle, and it starts with the "all cancelled"
        // icon.
        mHead.setTitle(R.string.undo, R.string.qrcode_adddevice, 0,R.drawable.allcancel);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHead.mNextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the select-all state. The icon, the checked map and deviceIDList are all
                // updated to match the new state.
                isAllSelect = !isAllSelect;
                if(isAllSelect) {
                    mHead.mNextBtn.getIcon().setImageResource(R.drawable.allselect);
                    selectAll();
                }
                else {
                    mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
                    cancelAll();
                }
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created once, on the first resume. By then onCreate has already filled
        // devices, which initDate uses to size the checked map.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(this);
            listView.setAdapter(deviceAdapter);
        }
        changeState();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void changeState() {
        if (deviceAdapter != null)
            deviceAdapter.notifyDataSetChanged();
    }


    /**
     * Static, and holding the activity only through a WeakReference, so messages queued on this
     * handler do not keep a finished activity alive.
     */
    static class ProcessHandler extends Handler {
        WeakReference<AddDeviceListActivity> mWeakReference;

        public ProcessHandler(AddDeviceListActivity weakReference) {
            this.mWeakReference = new WeakReference<AddDeviceListActivity>(weakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            final AddDeviceListActivity weakReference = mWeakReference.get();
            // Stops if the activity has already been garbage-collected.
            if (weakReference == null)
                return;
            int i = msg.what;
        }
    }

    class DeviceAdapter extends BaseAdapter {
        /**
         * Checked state per row position. Every position from 0 to devices.length - 1 is filled
         * with false on construction, so unboxing a get() in getView never meets null.
         */
        private HashMap<Integer, Boolean> isSelected;
        private LayoutInflater mInflater;

        public DeviceAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            isSelected = new HashMap<Integer, Boolean>();
            // 初始化数据
            initDate();
        }

        private void initDate() {
            for (int i = 0; i < devices.length; i++) {
                getIsSelected().put(i, false);
            }
        }


        @Override
        public int getCount() {
            return devices.length;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a device; callers look devices up through
            // the devices array.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. The holder caches the child views, and every per-row value and
            // listener below is set again on each bind so a reused row never keeps another
            // position's state.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.multiselect_listview_item, null);
                holder = new ViewHolder();
                holder.devStatusImg = (ImageView) convertView.findViewById(R.id.device_status_img);
                holder.deviceText = (TextView) convertView.findViewById(R.id.multiselect_listview_name_text);
                holder.deviceipText = (TextView) convertView.findViewById(R.id.multiselect_listview_deviceip);
                holder.deviceportText = (TextView) convertView.findViewById(R.id.multiselect_listview_deviceport);
                holder.arrowImage = (ImageView) convertView.findViewById(R.id.multiselect_listview_img);
                holder.arrowImage.setVisibility(View.GONE);
                holder.checkSelect = (CheckBox) convertView.findViewById(R.id.multiselect_listview_checkbox);
                holder.checkSelect.setSelected(false);
                holder.qr_checkSelect=(CheckBox)convertView.findViewById(R.id.createqr_listview_checkbox);
                holder.qr_checkSelect.setVisibility(View.VISIBLE);
                holder.qr_checkSelect.setSelected(false);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            EyeHomeDevice mCurrentDevice = devices[position];
            holder.deviceText.setText(mCurrentDevice.getDeviceName());
            if(mCurrentDevice.isUseDDNSid()) {
                holder.deviceipText.setText(getString(R.string.label_device_id) + ":" + mCurrentDevice.getDdnsid());
                holder.deviceportText.setText("");
            } else {
                holder.deviceipText.setText(mCurrentDevice.getDeviceIP());
                holder.deviceportText.setText(String.valueOf(mCurrentDevice.getDevicePort()));
            }
            if(mCurrentDevice.isLogined())
                holder.devStatusImg.setBackgroundResource(R.drawable.device_state_on);
            else  holder.devStatusImg.setBackgroundResource(R.drawable.device_state_off);
            // Set again on each bind so the listener captures this row's position. It keeps
            // deviceIDList in step with the other checkbox, adding the position when checked and
            // removing it otherwise.
            holder.checkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked && !deviceIDList.contains(position)) {
                        deviceIDList.add(position);
                    } else if (deviceIDList.contains(position)) {
                        deviceIDList.remove((Integer) position);
                    }
                }
            });

            // A click listener is used instead of a checked-change listener, so the setChecked
            // call at the end of getView restores the display without changing the selection.
            holder.qr_checkSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isSelected.get(position)){
                        isSelected.put(position,false);
                        setIsSelected(isSelected);
                        if (deviceIDList.contains(position)) {
                            deviceIDList.remove((Integer) position);
                        }
                    }else{
                        isSelected.put(position,true);
                        setIsSelected(isSelected);
                        if (!deviceIDList.contains(position)) {
                            deviceIDList.add(position);
                        }
                    }
                    // The header icon shows "all selected" only when every row is chosen. For
                    // example, with 4 devices it switches once deviceIDList holds 4 positions.
                    if(deviceIDList.size()==devices.length){
                        mHead.mNextBtn.getIcon().setImageResource(R.drawable.allselect);
                    }else {
                        mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
                    }
                }

            });
            holder.qr_checkSelect.setChecked(getIsSelected().get(position));
            return convertView;
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            // Writes to the outer adapter's field, which is this same instance, so passing back
            // the map just changed leaves the state the same.
            deviceAdapter.isSelected = isSelected;
        }

        class ViewHolder {
            CheckBox checkSelect,qr_checkSelect;
            ImageView arrowImage;
            TextView deviceipText;
            TextView deviceportText;
            TextView deviceText;
            ImageView devStatusImg;
        }
    }
    /**
     * 设备ID重复检测
     */
    private boolean isDevicIdDuplicate(String devid, int devPort, String groupName) {
        // Only stored devices that also use a DDNS id are compared. When the list is null or
        // empty, the result is false and no rename happens.
        if (mAllEyeHomeDevice != null && mAllEyeHomeDevice.length > 0) {
            for (EyeHomeDevice dev : mAllEyeHomeDevice) {
                if(dev.isUseDDNSid()) {
                    if (!"".equals(devid)&&dev.getDdnsid().equals(devid)) {
                        if (devPort == dev.getDevicePort()) {
                            return true;
                        } else if(!"".equals(groupName)&&dev.getDeviceName().equals(groupName)) {
                            // The counter lives in the "devicescount" preferences with mode 0,
                            // which is MODE_PRIVATE, and defaults to 1. For the name "Cam" with a
                            // stored 1, devname becomes "Cam(2)" and 2 is saved. Each further
                            // clash in the same scan raises the counter again, and the last one
                            // sets devname.
                            SharedPreferences preferences = this.getSharedPreferences("devicescount", 0);
                            mDevicesCount = preferences.getInt("devicecount",1);
                            devname=groupName+"("+(mDevicesCount+1)+")";
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("devicecount", mDevicesCount+1);
                            editor.commit();
                        }
                    }else if(!"".equals(groupName)&&dev.getDeviceName().equals(groupName)) {
                        SharedPreferences preferences = this.getSharedPreferences("devicescount", 0);
                        mDevicesCount = preferences.getInt("devicecount",1);
                        devname=groupName+"("+(mDevicesCount+1)+")";
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("devicecount", mDevicesCount+1);
                        editor.commit();
                    }
                }
            }
        }
        return false;
    }
    /**
     * Same rules as isDevicIdDuplicate, but it only compares stored devices that are addressed by
     * IP. A match needs an equal IP and port; an equal name alone only leads to a rename.
     */
    private boolean isDevicIpPortDuplicate(String ip, int devPort, String groupName) {
        if (mAllEyeHomeDevice != null && mAllEyeHomeDevice.length > 0) {
            for (EyeHomeDevice dev : mAllEyeHomeDevice) {
                if(!dev.isUseDDNSid()) {
                    if (!"".equals(ip)&&dev.getDeviceIP().equals(ip)) {
                        if (devPort == dev.getDevicePort()) {
                            return true;
                        }else if(!"".equals(groupName)&&dev.getDeviceName().equals(groupName)){
                            SharedPreferences preferences  = this.getSharedPreferences("devicescount", 0);
                            mDevicesCount = preferences.getInt("devicecount",1);
                            devname=groupName+"("+(mDevicesCount+1)+")";
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("devicecount", mDevicesCount+1);
                            editor.commit();
                        }
                    }else if(!"".equals(groupName)&&dev.getDeviceName().equals(groupName)){
                        SharedPreferences preferences  = this.getSharedPreferences("devicescount", 0);
                        mDevicesCount = preferences.getInt("devicecount",1);
                        devname=groupName+"("+(mDevicesCount+1)+")";
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("devicecount", mDevicesCount+1);
                        editor.commit();
                    }
                }
            }
        }
        return false;
    }

    // 转义单引号，null 仍写成 "null"
    private static String quoteSafe(String value) {
        // Doubles each single quote so the value fits inside a quoted SQL literal. For example,
        // "a'b" becomes "a''b", and a null value becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 保存设备信息
     */
    private void saveDeviceInfo(EyeHomeDevice dev) {
        // Name, user and password go through AppUtil.sqliteEscape. The IP and DDNS id go through
        // quoteSafe instead.
        String devName = AppUtil.sqliteEscape(dev.getDeviceName());
        String devUser = AppUtil.sqliteEscape(dev.getUsrName());
        String devPw = AppUtil.sqliteEscape(dev.getUsrPassword());
        mCurrDevice = new EyeHomeDevice();
        String sql = null;
        if (dev.isUseDDNSid()) {
            // The statement has thirteen values: an auto id, name, IP (left empty here), port,
            // user, encoded password, the literal text 'null', the DDNS id, the DDNS flag '1', the
            // DDNS id again, two zeros, and devicesIndex.
            sql = "insert into dvr_usr values(null,'" + devName + "','','"
                    + dev.getDevicePort() + "','" + devUser + "','"
                    + AppUtil.encodeDevPwd(devPw) + "','" + null + "','"
                    + quoteSafe(dev.getDdnsid()) + "','1','" + quoteSafe(dev.getDdnsid()) + "','0','0','"+devicesIndex+"');";
            mCurrDevice.setDdnsid(dev.getDdnsid());
            mCurrDevice.setUseDDNSid(true);
        }else {
            // Same layout as the DDNS case, but the IP goes in the third value, the first DDNS-id
            // value is left empty, and the flag is '0'.
            sql = "insert into dvr_usr values(null,'" + devName + "','"
                    + quoteSafe(dev.getDeviceIP()) + "','" + dev.getDevicePort() + "','"
                    + devUser + "','" + AppUtil.encodeDevPwd(devPw) + "','" + null + "','"
                    + "','0','" + quoteSafe(dev.getDdnsid()) + "','0','0','"+devicesIndex+"');";
            mCurrDevice.setDeviceIP(dev.getDeviceIP());
            mCurrDevice.setUseDDNSid(false);
        }
        try {
            mDBhelper.getSqlDB().execSQL(sql);
        } catch (Exception e) {
            // On the first failure the database is copied again with AppUtil.copyDatabase and the
            // insert is tried once more. A second failure is thrown to the caller.
            AppUtil.copyDatabase(this, true);
            mDBhelper.getSqlDB().execSQL(sql);// 做最后尝试
        }

        // 删除该设备的通道配置信息
        sql = "delete from channelinfo where devicename='" + devName + "';";
        mDBhelper.getSqlDB().execSQL(sql);
        mCurrDevice.setDeviceName(dev.getDeviceName());
        mCurrDevice.setDevicePort(dev.getDevicePort());
        mCurrDevice.setUsrName(dev.getUsrName());
        mCurrDevice.setUsrPassword(dev.getUsrPassword());
        // The dvr id matches the last value of the SQL row, which ties the in-memory copy to the
        // stored row before insertDevice registers it with the manager.
        mCurrDevice.setDvrId(devicesIndex);
        mDevManager.insertDevice(mCurrDevice);
    }
    private void cancelAll() {
        // Loops over groupList, which holds one name per parsed device, so it matches
        // devices.length.
        for (int i = 0; i < groupList.size(); i++) {
            deviceAdapter.getIsSelected().put(i, false);
            if (deviceIDList.contains(i))
                deviceIDList.remove((Integer) i);
        }
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every position as checked and appends any missing position to deviceIDList in
     * ascending order, after the ones the user already picked.
     */
    private void selectAll() {
        for (int i = 0; i < groupList.size(); i++) {
            deviceAdapter.getIsSelected().put(i, true);
            if (!deviceIDList.contains(i))
                deviceIDList.add(i);
        }
        deviceAdapter.notifyDataSetChanged();
    }

}
