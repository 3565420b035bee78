/*
 * Lists every device known to DevicesManager and opens ConfigurationActivity for a tapped device,
 * but only if that device is logged in. onActivityCreated gets the DevicesManager and DBhelper
 * singletons and wires the header and row-click listeners. onResume then attaches the adapter,
 * registers a new ProcessHandler with DevicesManager, rebuilds groupList from the current devices
 * and redraws. DeviceAdapter finds each row's device by looking up its name in DevicesManager at
 * draw time, so status, address and port match the manager's state. Connection success or failure
 * messages reach ProcessHandler, which only asks the list to redraw.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ConfSelDeviceActivity extends AppBaseFragment {

    private View parentView;
    private ResideMenu resideMenu;
    private ListView listView = null;
    private DeviceAdapter deviceAdapter = null;
	/**
	 * Device names in display order. Row positions index into this list, so the click listener and
	 * DeviceAdapter both depend on it matching what the list currently shows.
	 */
	private List<String> groupList = new ArrayList<String>();
    /**
     * Positions of rows whose checkbox has been checked; only the listener set in getView changes
     * it.
     */
    private List<Integer> deviceIDList=new LinkedList<Integer>();
    private DevicesManager devManager=null;
	private String deviceName = "";
	private DBhelper helper = null;
	/**
	 * Handler given to DevicesManager; a new one is created on each onResume.
	 */
	private Handler localHandler = null;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        parentView = inflater.inflate(R.layout.devicemanager, container, false);
        return parentView;
    }

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	/**
	 * Runs after onCreateView, so parentView is already inflated when the header and list views
	 * are looked up in it.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(devManager==null){
			devManager = DevicesManager.getInstance(getActivity());
		}
		if(helper == null){
			helper = DBhelper.getInstance(getActivity());
		}
        setHeadListener();
        selectChildEvent();
    }
    //add head listener
    private void setHeadListener() {
        mHead = (HeadLayout) parentView.findViewById(R.id.devicemanager_head);
        // The undo button opens the side menu. It gets that menu from the hosting MainActivity on
        // the first tap and keeps it, so the host must be a MainActivity.
        mHead.setTitle(R.string.home,
                R.string.title_config_device, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resideMenu == null) {
                    resideMenu = ((MainActivity) getActivity()).getResideMenu();
                }
                resideMenu.openMenu(R.drawable.menu_settting);
            }
        });
    }
    //selected event
    private void selectChildEvent() {
        listView = (ListView) parentView.findViewById(R.id.devicelistview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes groupList, the same list getCount and getView read, so it
                // names the tapped row's device. If that device is missing or not logged in, the
                // tap does nothing; otherwise its name goes to ConfigurationActivity under
                // "devicename".
                deviceName = groupList.get(position);
                EyeHomeDevice eyeHomeDev = devManager.getEyeHomeDeviceByDevName(deviceName);
                if (eyeHomeDev == null || !eyeHomeDev.isLogined()) {
                    return;
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("devicename", deviceName);
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), ConfigurationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    //get all devices
    private void getDevices(){
        // The list is cleared first, so when getAllDevices returns null the screen shows zero rows
        // rather than old names.
        groupList.clear();
        EyeHomeDevice[] devList = devManager.getAllDevices();
        if(devList==null){
            return ;
        }
        for(int i=0;i<devList.length;i++){
            groupList.add(devList[i].getDeviceName());
        }
    }

    /**
     * Redraws only. The null check covers calls made before the first onResume creates the
     * adapter.
     */
    private void changeState() {
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler on each resume is registered with DevicesManager, so connection results
        // redraw this list. The handler keeps only a weak reference to this fragment.
        localHandler = new ProcessHandler(this);
        if(deviceAdapter == null){
            deviceAdapter = new DeviceAdapter(getActivity());
        }
        // The adapter is created once and kept across resumes. It is set again whenever the
        // ListView found in onActivityCreated does not already hold it, for example after the view
        // has been inflated again.
        if(listView.getAdapter() != deviceAdapter){
            listView.setAdapter(deviceAdapter);
        }
        devManager.setAddDevHandler(localHandler);
        // Names are reloaded before the redraw, so getCount and getView read the new list.
        getDevices();
        changeState();
    }

    @Override
    public void onPause() {
        localHandler = null;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        resideMenu = null;
        localHandler = null;
        super.onDestroy();
    }
    /**
     * Adapter over groupList. getItem and getItemId both return the row position itself.
     */
    class DeviceAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public DeviceAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return groupList.size();
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int pos, View convertView, ViewGroup parent) {
            // The holder is kept in the view's tag, so a recycled row reuses its child views
            // instead of calling findViewById again.
            final DeviceAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.multiselect_listview_item,
                        null);
                holder = new DeviceAdapter.ViewHolder();
                holder.devStatusImg=(ImageView)convertView.findViewById(R.id.device_status_img);
                holder.deviceText = (TextView) convertView
                        .findViewById(R.id.multiselect_listview_name_text);
                holder.deviceipText = (TextView) convertView
                        .findViewById(R.id.multiselect_listview_deviceip);
                holder.deviceportText = (TextView) convertView
                        .findViewById(R.id.multiselect_listview_deviceport);
                holder.arrowImage = (ImageView) convertView
                        .findViewById(R.id.multiselect_listview_img);
                holder.checkSelect = (CheckBox)convertView.findViewById(R.id.multiselect_listview_checkbox);
                holder.checkSelect.setSelected(false);
                convertView.setTag(holder);
            } else {
                holder = (DeviceAdapter.ViewHolder) convertView.getTag();
            }
            // The device is looked up by name on every draw, so the on/off icon shows its current
            // login state. A DDNS device shows the id label and its id, with the port left blank.
            // Other devices show their IP and port; port 8000, for example, becomes the text
            // "8000".
            EyeHomeDevice devData=devManager.getEyeHomeDeviceByDevName(groupList.get(pos));
            holder.deviceText.setText(devData.getDeviceName());
            if(devData.isUseDDNSid()){
                holder.deviceipText.setText(getString(R.string.label_device_id)+":"+devData.getDdnsid());
                holder.deviceportText.setText("");
            }else{
                holder.deviceipText.setText(devData.getDeviceIP());
                holder.deviceportText.setText(""+devData.getDevicePort());
            }
            if(devData.isLogined()){
                holder.devStatusImg.setBackgroundResource(R.drawable.device_state_on);
            }else{
                holder.devStatusImg.setBackgroundResource(R.drawable.device_state_off);
            }
            // This replaces any listener left on a recycled row, so it acts on this row's pos.
            // Checking adds pos once and unchecking removes it. The Integer cast selects
            // remove(Object) instead of remove(int index): for pos 2, remove(2) would delete the
            // third entry rather than the value 2.
            holder.checkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked&&!deviceIDList.contains(pos)) {
                        deviceIDList.add(pos);
                    }else if(deviceIDList.contains(pos)){
                        deviceIDList.remove((Integer)pos);
                    }
                }
            });
            // The checkbox is hidden and the arrow shown, so each row acts as a link and is never
            // selected.
            holder.checkSelect.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.VISIBLE);
            return convertView;
        }

        class ViewHolder {
            ImageView devStatusImg;
            TextView deviceText,deviceipText,deviceportText;
            ImageView arrowImage;
            CheckBox checkSelect;
        }

    }
    /**
     * The class is static and keeps only a weak reference, so a pending message cannot keep a
     * destroyed fragment alive. Once the fragment has been collected, messages are ignored.
     */
    static class ProcessHandler extends Handler {
        WeakReference<ConfSelDeviceActivity> mWeakReference;

        public ProcessHandler(ConfSelDeviceActivity activity) {
            mWeakReference = new WeakReference<ConfSelDeviceActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConfSelDeviceActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            // device state messages from DevicesManager
            switch (msg.what) {
                // Success and failure are handled the same way: a redraw, because getView reads
                // each row's login state again.
                case Intents.ADD_DEV_CON_SUCCESSFUL:
                case Intents.ADD_DEV_CON_FAIL:
                {
                    activity.changeState();
                } break;
            }
        }
    }
}
