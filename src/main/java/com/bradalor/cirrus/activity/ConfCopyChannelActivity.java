/*
 * Lets the user tick a subset of list rows and returns the ticked zero-based positions to the
 * calling activity. The extra "sel_type" chooses the mode. With 0 it lists "channel_num" numbered
 * channels, preselected from "sel_channels"; with any other value it lists the entries of a week
 * string array, preselected from "sel_week". Row taps, checkbox changes and the select-all row all
 * edit the shared mSelChannelsList and then refresh the adapter, which redraws each check state
 * from that list. The save button hands the list back with a result code and extra key that depend
 * on the mode.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfCopyChannelActivity extends AppBaseActivity {

	private static final String TAG = "ConfCopyChannelActivity";
	/**
	 * Mode from the "sel_type" extra; 0 means channels and anything else means weekdays, and
	 * doCopyAction uses it again to pick the result key and code.
	 */
	private int mType = 0;
	
	/**
	 * Number of rows the select-all toggle covers; in weekday mode it is set to 7.
	 */
	private int mChannelNum;
	private ChannelAdapter mChannelAdapter = null;
	private ListView mChannelsListView = null;
	private LinearLayout mConfAllLinearLayout = null;
	private List<String> mChannelsList = new ArrayList<String>();
	/**
	 * Zero-based row positions currently ticked; the adapter, the row tap handler and select-all
	 * all share it, and it is what gets returned as the result.
	 */
	private ArrayList<Integer> mSelChannelsList = new ArrayList<Integer>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.conf_copy_channel_view);
		
		mConfAllLinearLayout = (LinearLayout) findViewById(R.id.conf_all_channel_layout);
		mChannelsListView = (ListView) findViewById(R.id.conf_copy_channel_listview);
		Intent intent = getIntent();
		if (intent != null) {
			mType = intent.getIntExtra("sel_type", 0);
			if (mType == 0) {
				mChannelNum = intent.getIntExtra("channel_num", 0);
				mChannelsList.clear();
				String channelName = getString(R.string.conf_dev_channel_name_text);
				// Labels are one-based while stored positions are zero-based: with channel_num 3
				// the rows read name1, name2, name3, and position 0 stands for name1.
				for (int i = 1; i <= mChannelNum; i++) {
					mChannelsList.add(channelName + i);
				}
				mSelChannelsList.clear();
				ArrayList<Integer> selChannelsTmpList = intent.getIntegerArrayListExtra("sel_channels");
				if (selChannelsTmpList != null)
					mSelChannelsList.addAll(selChannelsTmpList);
			} else {
				mChannelNum = 7;
				mChannelsList.clear();
				String[] weekArray = getResources().getStringArray(R.array.schedule_week_arr_sel);
				mChannelsList.addAll(Arrays.asList(weekArray));
				mSelChannelsList.clear();
				ArrayList<Integer> selWeekTmpList = intent.getIntegerArrayListExtra("sel_week");
				if (selWeekTmpList != null) 
					mSelChannelsList.addAll(selWeekTmpList);
			}
		}
		mConfAllLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selAllChannels();
			}
		});
		mChannelAdapter = new ChannelAdapter(this);
		mChannelsListView.setAdapter(mChannelAdapter);
		mChannelsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a row toggles its position in the selection; the Integer cast makes
				// remove drop that value rather than the element at that index.
				if (!mSelChannelsList.contains(position)) {
					mSelChannelsList.add(position);
				} else if (mSelChannelsList.contains(position)) {
					mSelChannelsList.remove((Integer)position);
				}
				mChannelAdapter.notifyDataSetChanged();
			}
		});
		
		setHeadListener();
	}

	@Override
	protected void onResume() {
		application.addActivity(this);

		initBroadcastReceiver();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}
	
	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.conf_copy_channel_head);
		mHead.setTitle(R.string.undo, R.string.menu_copy_title, R.string.bt_save, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		mHead.mNextBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doCopyAction();
			}
		});
	}
	
	private void doCopyAction() {
		Intent intent = new Intent();
		if (mType == 0) {
			intent.putIntegerArrayListExtra("sel_channels", mSelChannelsList);
			// The caller tells the two modes apart by result code 10001 for channels or 10002 for
			// weekdays, each paired with its own extra key.
			setResult(10001, intent);
		} else {
			intent.putIntegerArrayListExtra("sel_week", mSelChannelsList);
			setResult(10002, intent);
		}
		finish();
	}
	
	private void selAllChannels() {
		// Works as a toggle: with 4 rows and all 4 ticked it clears the list, otherwise (say 2
		// ticked) it rebuilds it as 0,1,2,3 so no position is duplicated.
		if (mSelChannelsList.size() == mChannelNum) {
			mSelChannelsList.clear();
		} else {
			mSelChannelsList.clear();
			for (int i = 0; i < mChannelNum; i++) {
				mSelChannelsList.add(i);
			}
		}
		mChannelAdapter.notifyDataSetChanged();
	}
	
	class ChannelAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context mContext;
		
		public ChannelAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return mChannelsList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.conf_channel_item, null);
				
				holder = new ViewHolder();
				holder.channelNameTextView = (TextView) convertView.findViewById(R.id.conf_live_channel_name);
				holder.channelCheckBox = (CheckBox) convertView.findViewById(R.id.conf_live_channel_checkbox);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.channelNameTextView.setText(mChannelsList.get(pos));
			// The listener is replaced before setChecked so that a recycled row's old listener,
			// bound to another position, cannot edit the list; the new one sees the state already
			// in the list and leaves it unchanged.
			holder.channelCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						if (!mSelChannelsList.contains(pos)) {
							mSelChannelsList.add(pos);
						}
					} else {
						if (mSelChannelsList.contains(pos)) {
							mSelChannelsList.remove((Integer)pos);
						}
					}
				}
			});
			holder.channelCheckBox.setChecked(mSelChannelsList.contains(pos));
			return convertView;
		}
		
		class ViewHolder {
			TextView channelNameTextView;
			CheckBox channelCheckBox;
		}

	}
}
