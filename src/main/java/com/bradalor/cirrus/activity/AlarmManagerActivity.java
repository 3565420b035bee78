/*
 * Keeps two parallel lists, the devices that use push and their names, rebuilt in onResume and
 * read by position in the item click handler. The list view shows the names list itself, so both
 * lists must be filled in the same order. onCreate must run first, since onResume uses the devices
 * manager and the adapter it sets up.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened from the settings button of the alarm message list. It lists the devices that use push
 * and opens the alarm settings of the one tapped: AlarmConfigSetDallatiaActivity for push type 5,
 * AlarmConfigSetActivity for the others. Both read the device from "pushid" and "dvrid".
 */
public class AlarmManagerActivity extends AppBaseActivity {

    private DevicesManager mDevManager;
    /**
     * Same order as mNames: row N of the list view stands for mDevices.get(N).
     */
    private final List<EyeHomeDevice> mDevices = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmmanager);
        mDevManager = DevicesManager.getInstance(this);
        mHead = (HeadLayout) findViewById(R.id.alarmmanager_head);
        mHead.setTitle(R.string.undo, R.string.alarm_setting, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.alarmmanager_listview);
        // The adapter is backed by mNames itself, so changes to that list show only after
        // notifyDataSetChanged.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDevices because each name was added together with its
                // device.
                EyeHomeDevice dev = mDevices.get(position);
                // Push type 5 is the only case that opens AlarmConfigSetDallatiaActivity; every
                // other type opens AlarmConfigSetActivity.
                Intent intent = new Intent(AlarmManagerActivity.this, dev.getPushType() == 5
                        ? AlarmConfigSetDallatiaActivity.class : AlarmConfigSetActivity.class);
                intent.putExtra("pushid", dev.getPushId());
                intent.putExtra("dvrid", dev.getDvrId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume so the list reflects devices changed while this screen was
        // hidden; clearing first keeps rows from doubling on each return.
        mDevices.clear();
        mNames.clear();
        EyeHomeDevice[] devices = mDevManager.getAllDevices();
        // getAllDevices may give null, and the list then stays empty.
        if (devices != null) {
            for (EyeHomeDevice dev : devices) {
                // Devices without push are left out of both lists, so they never get a row.
                if (dev.isUsedPush()) {
                    mDevices.add(dev);
                    mNames.add(dev.getDeviceName());
                }
            }
        }
        // Must follow the rebuild, or the list view keeps drawing rows for the old contents of
        // mNames.
        mAdapter.notifyDataSetChanged();
    }
}
