/*
 * Lists every stored device by name so the user can open a logged-in one for remote configuration.
 * onActivityCreated obtains the shared managers and wires the header and row clicks, and onResume
 * creates the adapter once, then rebuilds groupList from DevicesManager and redraws. The adapter
 * and the click handler both turn a row position into a device by looking its name up in groupList
 * and then in mDevManager. A ProcessHandler is registered with the device manager and refreshes
 * the list when a connection message arrives, holding the fragment only weakly.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RemoteSettingManagerActivity extends AppBaseFragment {
    private static final String TAG = "RemoteSettingManagerActivity";
    SwipeMenuListView listView = null;
    private DeviceAdapter deviceAdapter = null;
    private View parentView;
    /**
     * Device names in the order getAllDevices returned them; a row position indexes straight into
     * this list for both drawing and clicks.
     */
    private List<String> groupList = new ArrayList<>();
    private DevicesManager mDevManager = null;
    /**
     * Name from the last tapped row, sent to the configuration screen as the "devicename" extra.
     */
    private String deviceName = "";
    private DBhelper mDBhelper = null;
    /**
     * Created once in initManagers and handed to the device manager as its add-device handler; set
     * to null in onDestroy.
     */
    private Handler mHandler = null;
    /**
     * Fetched from the hosting MainActivity the first time the header's left button is tapped, so
     * the host must be a MainActivity or the cast fails.
     */
    private ResideMenu resideMenu;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.swipedevicemanager, container,
                false);
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initManagers must run first because the row click handler uses mDevManager, and initView
     * must run before selectChildEvent, which attaches no listener while listView is null.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initManagers();

        initView();

        setHeadListener();
        selectChildEvent();
    }

    private void setHeadListener() {
        mHead = (HeadLayout) parentView.findViewById(R.id.swipedevicemanager_head);
        mHead.setTitle(R.string.home, R.string.title_menu_remote_setting, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resideMenu == null) {
                    resideMenu = ((MainActivity) getActivity()).getResideMenu();
                }
                resideMenu.openMenu(R.drawable.menu_remote_settting);
            }
        });

        // After DeviceAddActivity returns, onResume reloads groupList, so a newly added device
        // shows up without extra work.
        mHead.mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DeviceAddActivity.class));
            }
        });
    }

    private void initView() {
        listView = (SwipeMenuListView) parentView
                .findViewById(R.id.swipedevicelistview);
    }

    private void selectChildEvent() {
        if (listView == null) {
            return;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // This relies on groupList and the adapter rows being in step, which holds because
                // the list is rebuilt right before every notifyDataSetChanged.
                deviceName = groupList.get(position);
                EyeHomeDevice device = mDevManager
                        .getEyeHomeDeviceByDevName(deviceName);
                // The name lookup can come back null if the device is gone since the list was
                // built; the tap is then ignored.
                if (device == null) {
                    return;
                }
                // Taps on devices that are not logged in do nothing.
                if (device.isLogined()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("devicename", deviceName);
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), RemoteSettingConfigurationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Clearing first keeps repeated calls from duplicating names; if getAllDevices returns null
     * the list stays empty and the view shows zero rows.
     */
    private void getDevices() {
        groupList.clear();
        EyeHomeDevice[] pdevices = mDevManager.getAllDevices();
        if (pdevices == null) {
            return;
        }
        for (int i = 0; i < pdevices.length; i++) {
            groupList.add(pdevices[i].getDeviceName());
        }
    }

    /**
     * Reads groupList directly, so the row count always matches its current size.
     */
    class DeviceAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public DeviceAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return groupList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

        }

        /**
         * Returns the position itself rather than a device; callers resolve devices by name
         * through groupList instead.
         */
        @Override
        public Object getItem(int id) {
            return id;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Row recycling: child views are looked up once per inflated row and cached in the
            // tag, and a recycled row reuses that holder.
            if (convertView == null) {

                convertView = mInflater.inflate(
                        R.layout.multiselect_listview_item, null);
                holder = new ViewHolder();
                holder.devStatusImg = (ImageView) convertView.findViewById(R.id.device_status_img);
                holder.deviceText = (TextView) convertView
                        .findViewById(R.id.multiselect_listview_name_text);
                holder.deviceipText = (TextView) convertView
                        .findViewById(R.id.multiselect_listview_deviceip);
                holder.deviceportText = (TextView) convertView
                        .findViewById(R.id.multiselect_listview_deviceport);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            EyeHomeDevice device = mDevManager
                    .getEyeHomeDeviceByDevName(groupList.get(position));
            holder.deviceText.setText(device.getDeviceName());
            // DDNS devices show the device-id label and id in place of the IP. The port text is
            // blanked because a recycled row may still show the port of an IP-based device.
            if (device.isUseDDNSid()) {
                holder.deviceipText.setText(getString(R.string.label_device_id)
                        + ":" + device.getDdnsid());
                holder.deviceportText.setText("");
            } else {
                holder.deviceipText.setText(device.getDeviceIP());
                holder.deviceportText.setText(String.valueOf(device
                        .getDevicePort()));
            }

            if (device.isLogined()) {
                holder.devStatusImg.setBackgroundResource(R.drawable.device_state_on);
            } else {
                holder.devStatusImg.setBackgroundResource(R.drawable.device_state_off);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView devStatusImg;
            TextView deviceText;
            TextView deviceipText;
            TextView deviceportText;
            ImageView arrowImage;
            CheckBox checkSelect;
            CheckBox qr_checkSelect;
        }
    }

    private void changeState() {
        // Handler messages can arrive before onResume creates the adapter, hence the null check.
        // groupList is rebuilt before the rows are redrawn, so removed devices drop out.
        if (deviceAdapter != null) {
            getDevices();
            this.deviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        initManagers();

        // The adapter is created once per fragment instance; later resumes reuse it and only
        // refresh its data.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(getActivity());
            listView.setAdapter(deviceAdapter);
        }

        getDevices();
        changeState();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Static with a weak reference, so queued messages do not keep a destroyed fragment alive; a
     * message that arrives after the fragment is collected is dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<RemoteSettingManagerActivity> mWeakReference;

        public ProcessHandler(RemoteSettingManagerActivity remoteSettingManagerActivity) {
            mWeakReference = new WeakReference<>(remoteSettingManagerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            RemoteSettingManagerActivity remoteSettingManagerActivity = mWeakReference.get();
            if (remoteSettingManagerActivity == null) {
                return;
            }

            // messages sent by the device manager
            switch (msg.what) {
                // Success and failure trigger the same refresh; every other message code is
                // ignored.
                case Intents.ADD_DEV_CON_SUCCESSFUL:
                case Intents.ADD_DEV_CON_FAIL:
                    remoteSettingManagerActivity.changeState();
                    break;
                default:
                    break;
            }
        }
    }

    public void onDestroy() {
        mHandler = null;
        resideMenu = null;
        super.onDestroy();
    }

    /**
     * Safe to call repeatedly: each helper is fetched only while its field is null. The handler is
     * registered on every call, so the manager is given this fragment's handler again each time it
     * resumes.
     */
    private void initManagers() {
        if (mHandler == null) {
            mHandler = new ProcessHandler(this);
        }

        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(getActivity());
        }

        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(getActivity());
        }

        mDevManager.setAddDevHandler(mHandler);
    }
}
