/*
 * Lets the user pick device channels and a day for remote playback, then returns the choice to the
 * calling activity as a result bundle. onCreate reads the already-playing channels from the
 * "dataList" extra, loads stream and record-type preferences, gets the device singletons and
 * builds the device/channel list and calendar. onResume creates the adapter and selects the first
 * channel, which starts a month search through SCDevice. The reply comes back through the
 * DataObserver callback viewInfoUpdate, is posted to ProcessHandler, and marks recorded days on
 * the calendar. The play button ends the activity with setResult. mChildInfo, playFlay and the
 * stream and alarm types are shared by all these steps.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFloatText;
import com.gc.materialdesign.views.ButtonIconText;
import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.calview.CalendarLayout;
import com.bradalor.cirrus.calview.CalendarView;
import com.bradalor.cirrus.calview.Cell;
import com.bradalor.cirrus.customadapter.ChannelSelExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.CustomRemoteStreamDialog;
import com.bradalor.cirrus.customwidget.CustomStreamTypePicker;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.SearchDeviceDaysData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as month-change and day-click listener on the calendar, and as a DataObserver
 * with DataUpdater between onResume and onStop to receive month search replies.
 */
public class RemotePlaybackSelChannelActivity extends AppBaseActivity implements
		CalendarView.OnMonthChangeListener, CalendarLayout.OnDayClickListener, DataObserver {

	private static final String TAG = "RemotePlaybackSelChannelActivity";

	/** 设备组数据 */
	private List<GroupInfo> mGroupList = new ArrayList<GroupInfo>();
	/** 所有设备控件 */
	private ExpandableListView mExpandableListView = null;
	private ChannelSelExpandableAdapter mExpandableAdapter = null;
	
	/**
	 * Used both as the mode switch and as the result code passed to setResult. Value 4 means
	 * multi-channel mode: the month search uses the union of all selected children, and play
	 * returns every selected child. Any other value returns only mChildInfo.
	 */
	private int requestCode = -1;
	private boolean isFavorite = false;

	private DevicesManager devManager = null;
	private EyeHomeDevice[] devices = null;
	private DBhelper mDBHelper = null;
	
	public SCDevice mScDevice;
	private DataUpdater mDataUpdater;
	/**
	 * Filled in onCreate from the "dataList" extra. getDeviceFromManager reads it to mark children
	 * as stopped, and then initView clears it. Calls to checkChannleIsPlay after that see an empty
	 * list.
	 */
	private List<PlayVideoData> mPlayVideoDataList = new ArrayList<PlayVideoData>();
	/**
	 * Cache of year, month and days per device name. saveSearchChannelData keeps at most one entry
	 * per name/year/month.
	 */
	private List<SearchDeviceDaysData> searchChannelDataList = new ArrayList<SearchDeviceDaysData>();
	/**
	 * Token set to the current time just before each searchMonth and echoed back as the reply
	 * flag. progressSearchDaysResult drops any reply whose flag differs, so only the latest search
	 * marks the calendar.
	 */
	private long playFlay = 0;
	private CalendarLayout mCalendarLayout;
	private CalendarView mCalendarView;
	private TextView mCalendarTextView;
	private Calendar mCalendar = Calendar.getInstance();
	private Handler mHandler;
	
	private int playYear;
	private int playMonth;
	/**
	 * Set from a touched cell or from today's cell. A playDay of 0 means no day is chosen yet.
	 */
	private int playDay;

	/** 码流类型 */
	private int mStreamType = 1;
	/**
	 * Record-type index read from "recordtype" (default 3). It is turned into a query mask in
	 * three places with the same mapping.
	 */
	private int mAlarmType = 0;
	
	private int mViewWidthPort = 0;
	private int mViewHeightPort = 0;
	/**
	 * Set by ACTION_CHANNEL_SELCOUNT messages from the adapter.
	 */
	private int selChannelCount = 0;
	
	CalendarView.OnMonthChangeListener onMonthChangeListener = new CalendarView.OnMonthChangeListener() {
		@Override
		public void onMonthChanged() {
			int curYear = mCalendarView.getYear();
			int curMonth = mCalendarView.getMonth();
			mCalendarView.setMonthData(0);
			mCalendarTextView.setText(curYear + getString(R.string.year)
					+ curMonth + getString(R.string.month));
		}
	};
	private CustomRemoteStreamDialog popupWindow;
	private Button play_btn;
	private ButtonFloatText selButton;
	private ButtonIconText mConfirmBtn,mCancelBtn;	
	
	CalendarLayout.OnDayClickListener OnDayClickListener = new CalendarLayout.OnDayClickListener() {
		@Override
		public void onDayClick() {
		
		}
	};
	private Dialog mDialog = null;
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	private LinearLayout mPlayTypeLinearLayout;
	
	private CustomStreamTypePicker mStreamTypePicker;
	private SearchDeviceDaysData mSearchDeviceDaysData;
	private ChildInfo mChildInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.remoteplaybackselchannel);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mViewWidthPort = dm.widthPixels;
		mViewHeightPort = dm.heightPixels;
		Bundle formExtras = getIntent().getExtras();
		if (formExtras != null) {
			requestCode = formExtras.getInt("requestCode");
			isFavorite = formExtras.getBoolean("isFavorite");
			String string = formExtras.getString("dataList");
			if(string != null && !"".equals(string)){
				// Format is entries split by ';', each "channel:deviceName:stop". For example
				// "2:Front:true" gives channel 2, name Front, stop true. An entry with fewer than
				// three fields throws ArrayIndexOutOfBoundsException, and a non-numeric channel
				// throws NumberFormatException.
				String[] videoSubArr = string.split(";");
				if (videoSubArr.length > 0) {
					for (int i = 0; i < videoSubArr.length; i++) {
						String[] subInfo = videoSubArr[i].split(":");
						PlayVideoData videoData = new PlayVideoData();
						videoData.setChannel(Integer.valueOf(subInfo[0]));
						videoData.setDeviceName(subInfo[1]);
						videoData.setStop(Boolean.valueOf(subInfo[2]));
						mPlayVideoDataList.add(videoData);
					}
				}
			}
		}
		getSharedPreferences();
		initDevice();
		initView(true);
	}

	/**
	 * With isOnCreate true it rebuilds mGroupList from devices. On the first call the adapter is
	 * still null, because onResume creates it, so the adapter branch is skipped.
	 */
	private void initView(boolean isOnCreate) {
		
		initHeadListener();
		// 自定义控件
		mCalendarLayout = (CalendarLayout)findViewById(R.id.mycalendar);
		mCalendarView = mCalendarLayout.getMainView();

		// 设置月变化监听事件
		mCalendarView.setMonthChangeListener(this);
		// 设置点击事件
		mCalendarLayout.setDayClickListener(this);
		mCalendarTextView = (TextView) findViewById(R.id.month);
		// The heading reads English month name, month string, year string, then the year.
		mCalendarTextView.setText(AppUtil.getEnglishMonth(mCalendarView.getMonth()) + getString(R.string.month)
				 + getString(R.string.year)  + mCalendarView.getYear());
		mExpandableListView = (ExpandableListView) findViewById(R.id.playbacklistview);
		
		if (mExpandableListView != null) {
			mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

				@Override
				public boolean onChildClick(ExpandableListView parent, View view,
						int groupPosition, int childPosition, long id) {
					progressItemClick(groupPosition, childPosition);
					return true;
				}
			});
		}
		// getDeviceFromManager must run before the clear, since it consults mPlayVideoDataList to
		// mark playing channels.
		if (isOnCreate) {
			getDeviceFromManager();
			mPlayVideoDataList.clear();
		}
		

		if (mExpandableAdapter != null) {
			mExpandableAdapter.setmHandler(mHandler);
			mExpandableListView.setAdapter(mExpandableAdapter);
			mExpandableAdapter.notifyDataSetChanged();
		}
		if(mSearchDeviceDaysData != null){
			progressSearchDaysResult(mSearchDeviceDaysData);
		}
		mPlayTypeLinearLayout = (LinearLayout)findViewById(R.id.playback_type_picker_layout);
		play_btn = (Button)findViewById(R.id.play_btn);
		// Example: the user touched a day, so playDay is non-zero. In mode 4, a day whose cell
		// flag is set returns all selected children. A flagless day shows a tip that the timer
		// hides. In other modes it returns the single channel. With no touched day it falls back
		// to today's cell: if flagged, its date is taken and play proceeds, otherwise playDay is
		// reset to 0 and nothing is returned.
		play_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramAnonymousView) {
				if (playDay != 0 && mCalendarView.getmTouchedCell() != null) {
					if (requestCode == 4) {
						Cell cell = mCalendarView.getmTouchedCell();
						if (cell != null && cell.getFlag()) {
							progressSelDevs(playDay);
						} else {
							showTipDialog1();
							startTimer();
						}
					} else {
						sendbackCurrentChannel();
					}
				} else {
					Cell cell = mCalendarView.getmTodayCell();
					if (cell != null) {
						if (cell.getFlag()) {
							setPlaybackInfo(cell);
							if (requestCode == 4) {
								progressSelDevs(playDay);
							} else {
								sendbackCurrentChannel();
							}
						} else {
							playDay = 0;
						}
					}
				}

			}
		});

	}

	/** Sends back the current channel for the chosen day, or tells that none is selected. */
	private void sendbackCurrentChannel() {
		if (mChildInfo != null) {
			sendbackResult(mChildInfo.getDvrId(),
					mChildInfo.getDeviceName(),
					mChildInfo.getChannel(), playDay,
					isFavorite, mStreamType);
		} else {
			showTipDialog(getString(R.string.no_selected_devices));
		}
	}

	/**
	 * Collects the selected children of the selected groups only. If nothing is selected, it shows
	 * a tip and stays open. devicename is empty and channel 0 here because "sel_list" carries the
	 * choices.
	 */
	private void progressSelDevs(int selDay) {
		ArrayList<ChildInfo> selChildInfoList = new ArrayList<ChildInfo>();
		int groupSize = mGroupList.size();
		for (int i = 0; i < groupSize; i++) {
			GroupInfo tempGroup = mGroupList.get(i);
			if (tempGroup.isSelect()) {
				List<ChildInfo> tempChildList = tempGroup.getListChilds();
				int childSize = tempChildList.size();
				for (int j = 0; j < childSize; j++) {
					ChildInfo tempChild = tempChildList.get(j);
					if (tempChild.isSelect()) {
						selChildInfoList.add(tempChild);
					}
				}
			}
		}

		if (selChildInfoList.size() > 0) {
			if (mExpandableAdapter != null) {
				mExpandableAdapter.notifyDataSetChanged();
			}
			Bundle bundle = new Bundle();
			bundle.putString("devicename", "");
			bundle.putInt("channel", 0);
			bundle.putParcelableArrayList("sel_list", selChildInfoList);
			// 录像类型转换为设备查询掩码
			int alarmType;
			if (mAlarmType == 1) {
				alarmType = 1;
			} else if (mAlarmType == 2) {
				alarmType = 2;
			} else if (mAlarmType == 3) {
				alarmType = 4;
			} else if (mAlarmType == 4) {
				alarmType = 2097152;
			} else {
				alarmType = 255;
			}
			
			bundle.putInt("alarm_type", alarmType);
			bundle.putInt("year", mCalendarView.getYear());
			bundle.putInt("month", mCalendarView.getMonth());
			bundle.putInt("day", selDay);
			bundle.putBoolean("isFavorite", isFavorite);
			bundle.putInt("streamType", mStreamType);
			setResult(requestCode, new Intent().putExtras(bundle));
			finish();
		} else {
			showTipDialog(getString(R.string.no_selected_devices));
		}
	}

	/**
	 * Precondition: mChildInfo is non-null and its device is known to devManager with a login
	 * response, because both are dereferenced before the later null check.
	 */
	private void searchMonthByTime() {
		boolean isSearchSubStream = true;
		EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(mChildInfo.getDvrId());
		isSearchSubStream = checkHasSubStreamType(eyeHomeDevice);
		if(!isSearchSubStream){
			mStreamType = 0;
		}
		
		if (mStreamType == 1) {
			if(!isSearchSubStream){
				showTipDialog(getString(R.string.playback_no_substream_record));
				return;
			}
		}
		
		int year = mCalendarView.getYear();
		int month = mCalendarView.getMonth();
		// 录像类型转换为设备查询掩码
		int remoteAllRC;
		if (mAlarmType == 1) {
			remoteAllRC = 1;
		} else if (mAlarmType == 2) {
			remoteAllRC = 2;
		} else if (mAlarmType == 3) {
			remoteAllRC = 4;
		} else if (mAlarmType == 4) {
			remoteAllRC = 2097152;
		} else {
			remoteAllRC = 255;
		}
		if (mChildInfo == null) {
			return;
		}
		int dvrId = mChildInfo.getDvrId();
		// Without the right, the no-right message is posted and the search stops. When mHandler is
		// null, for example while paused, the search goes ahead anyway.
		boolean checkLogin = AppUtil.checkDeviceRight(eyeHomeDevice.getUsrRight(), 1);
		if(!checkLogin){
			if(mHandler != null){
				mHandler.sendEmptyMessage(Intents.ACTION_USE_CHANNEL_NO_RIGHT);
				return;
			}
		}
		// Example: a single child on channel 3 gives mask 1<<3 = 8. In mode 4 selected channels 0
		// and 2 give 5 instead. Channel 31 gives a negative mask, and an empty selection gives 0.
		// Both are stopped by the <= 0 check.
		playFlay = System.currentTimeMillis();
		int channels = 0;
		int channel = mChildInfo.getChannel();
		channels |= (1 << channel);
		if (requestCode == 4) {
			channels = getChannels();
		}
		if (channels <= 0) {
			return;
		}
		// The mask is stored on the child so progressSearchDaysResult can match the reply's
		// channel against it.
		mChildInfo.setChannels(channels);
		mScDevice.searchMonth(dvrId, channels, year, month, remoteAllRC,
				playFlay, mStreamType);
	}

	
	/**
	 * ORs 1<<channel for every selected child in every selected group, regardless of device. The
	 * search itself goes to the single dvrId of mChildInfo.
	 */
	private int getChannels() {
		int channels = 0;
		int groupSize = mGroupList.size();
		for (int i = 0; i < groupSize; i++) {
			GroupInfo tempGroup = mGroupList.get(i);
			if (tempGroup.isSelect()) {
				List<ChildInfo> tempChildList = tempGroup.getListChilds();
				int childSize = tempChildList.size();
				for (int j = 0; j < childSize; j++) {
					ChildInfo tempChild = tempChildList.get(j);
					if (tempChild.isSelect()) {
						channels |= (1 << tempChild.getChannel());
					}
				}
			}
		}
		return channels;
	}
	/**
	 * Accepts a reply only if its dvrId, channel mask and flag all match the current child and the
	 * latest playFlay. A positive days value marks the calendar and is cached. Zero or a negative
	 * value shows the no-video notice and clears the marks.
	 */
	private void progressSearchDaysResult(SearchDeviceDaysData searchChannYearMon) {
		if (mChildInfo == null
				|| searchChannYearMon.getDvrId() != mChildInfo.getDvrId()
				|| searchChannYearMon.getChannel() != mChildInfo.getChannels()
				|| playFlay != searchChannYearMon.getFlag()) {
			return;
		}
		int usedDays = searchChannYearMon.getDays();
		if (usedDays > 0) {
			mCalendarView.setMonthData(searchChannYearMon.getDays());
			saveSearchChannelData(mCalendarView.getYear(), mCalendarView.getMonth(), usedDays);
		} else {
			new AlertDialog(this).builder()
					.setTitle(R.string.title_notice)
					.setMsg(R.string.msg_pb_video_nofound)
					.setNegativeButton(R.string.btn_ok, new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						
							
						}
					}).show();
			mCalendarView.setMonthData(0);
		}
	}

	AlertDialog alertDialog;
	/**
	 * Kept in alertDialog so hideTipDialog1 can dismiss the latest dialog. Pressing OK clears the
	 * calendar marks.
	 */
	private void showTipDialog(String msg) {
		alertDialog = new AlertDialog(this)
		.builder()
		.setTitle(R.string.title_notice)
		.setMsg(msg);
		alertDialog.setPositiveButton(R.string.btn_ok,
				new View.OnClickListener() {
					@Override
					public void onClick(View paramAnonymousView) {
						mCalendarView.setMonthData(0);
					}
				});
		alertDialog.show();
	}
		
	/**
	 * Never reset, so it is already greater than 1 on every run after the first increment.
	 */
	int num = 1;
	/**
	 * Cancels and nulls both objects so startTimer always schedules a fresh pair.
	 */
	private void stopTimer(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
        	mTimerTask.cancel();
        	mTimerTask = null;
        }
    }
	/**
	 * The first run comes after 2000 ms. num goes from 1 to 2, so that first run dismisses the tip
	 * and cancels the timer. It runs on the Timer's background thread.
	 */
	private void startTimer(){
	     stopTimer();
	        if (mTimer == null) {
	            mTimer = new Timer();
	        }
	        if (mTimerTask == null) {
	            mTimerTask = new TimerTask() {
	                @Override
	                public void run() {
	                    try {
	                        num++;
	                        if(num>1){
	                        	hideTipDialog1();
	                        	stopTimer();
	                        }
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    }
	                }
	            };
	        }

	        if(mTimer != null && mTimerTask != null )
	        mTimer.schedule(mTimerTask, 2000, 2000);	    
	}
	
	private void showTipDialog1() {
		alertDialog = new AlertDialog(this)
		.builder()
		.setTitle(R.string.title_notice)
		.setMsg(R.string.msg_pb_no_video);
		alertDialog.show();
	}
	private void hideTipDialog1(){
		if(alertDialog != null){
			alertDialog.dismiss();
		}
	}
	
	/**
	 * Adds an entry only when none exists for the same device name, year and month. An existing
	 * entry keeps its old days value. The first entry is always added.
	 */
	private void saveSearchChannelData(int year,int month, int days){
		String deviceName = mChildInfo.getDeviceName();
		if(searchChannelDataList.size()>0){
			if(!checkSearchChannelDataExist(year, month, deviceName)){
				SearchDeviceDaysData channYearMon = new SearchDeviceDaysData(year, month, days, deviceName);
				searchChannelDataList.add(channYearMon);
			}
		}else{
			SearchDeviceDaysData channYearMon = new SearchDeviceDaysData(year, month, days, deviceName);
			searchChannelDataList.add(channYearMon);
		}
		
	}
	private boolean checkSearchChannelDataExist(int year,int month,String deviceName){
		int dataSize = searchChannelDataList.size();
		if(dataSize>0){
			for(int i=0;i<dataSize;i++){
				SearchDeviceDaysData data = searchChannelDataList.get(i);
				if(data.getDeviceName().equals(deviceName) && data.getYear() == year && data.getMonth() == month){
					return true;
				}
			}
		}
		return false;
	}
		
	/**
	 * The handler is created before being given to devManager and before observer registration, so
	 * callbacks have a target. The adapter is built only once. Group 0 is expanded if its device
	 * is logged in, and progressItemClick(0,0) selects the first channel and starts a month
	 * search. Preferences are reloaded at the end, so values saved in PlayBackAlarmTypeActivity
	 * apply to later searches.
	 */
	@Override
	protected void onResume() {
		application.addActivity(this);
		initBroadcastReceiver();
		mHandler = new ProcessHandler(this);
		devManager.setAddDevHandler(mHandler);
		mDataUpdater.registerObserver(this);
		if(ApplicationAttr.getEyehomedbdir() == null || ApplicationAttr.getEyehomedbdir().equalsIgnoreCase("")){
			AppUtil.initDBPath(this);
		}
		if (mExpandableAdapter == null) {
			mExpandableAdapter = new ChannelSelExpandableAdapter(this,mGroupList,false,true,true,true,false);
			mExpandableAdapter.setmHandler(mHandler);
			mExpandableListView.setAdapter(mExpandableAdapter);
			if (mGroupList.size() > 0) {
				String string = mGroupList.get(0).getDeviceName();
				EyeHomeDevice eyeHomeDevice = devManager
						.getEyeHomeDeviceByDevName(string);
				if (eyeHomeDevice.isLogined()) {
					mExpandableListView.expandGroup(0);
				}
			}
			if (mGroupList != null && mGroupList.size() > 0) {
				progressItemClick(0, 0);
			}
		}
		mExpandableAdapter.setStreamType(mStreamType);
		mExpandableAdapter.notifyDataSetChanged();
		getSharedPreferences();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Nulling mHandler makes later observer callbacks drop their results.
		application.removeActivity(this);
		mHandler = null;
		mGroupList.clear();
		mExpandableAdapter = null;
		mExpandableListView = null;
		super.onDestroy();
	}

	/**
	 * Each null field is filled once per activity instance, and mScDevice.init() runs only when
	 * mScDevice was null. devices is re-read whenever devManager returns a different array
	 * reference.
	 */
	private void initDevice() {
		if (devManager == null) {
			devManager = DevicesManager.getInstance(this);
		}
		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
			mScDevice.init();
		}
		if (mDataUpdater == null) {
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}
		if(mDBHelper == null){
			mDBHelper = DBhelper.getInstance(this);
		}
		if (devices == null) {
			devices = devManager.getAllDevices();
		} else if (devices != devManager.getAllDevices()) {
			devices = devManager.getAllDevices();
		}
	}

	@Override
	protected void onPause() {
		// While paused, viewInfoUpdate finds no handler and drops results, even though the
		// observer stays registered until onStop. onResume creates a new handler.
		mHandler = null;
		super.onPause();
	}

	@Override
	protected void onStop() {
		mDataUpdater.unRegisterObserver(this);
		super.onStop();
	}

	/**
	 * 设置Title栏的监听
	 */
	private void initHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.remoteplayback_head);
		// The next button opens PlayBackAlarmTypeActivity and passes "isperson" as true when
		// devManager.isPersonCount is above zero. mHead comes from the base activity.
		mHead.setTitle(R.string.undo, R.string.playback_search_title,
				0, R.drawable.recordtype);
		mHead.mNextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("isperson", devManager.isPersonCount > 0);
				intent.setClass(RemotePlaybackSelChannelActivity.this,PlayBackAlarmTypeActivity.class);
				startActivity(intent);
			}
		});

		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}


	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Builds one group per device, with children only for logged-in devices. The first device's
	 * channels 0 to 3 are preselected and its group marked selected. When AppUtil.getDeviceType
	 * returns 6, the analog channel count is used for fallback channel names.
	 */
	private void getDeviceFromManager() {
		mGroupList.clear();
		GroupInfo group = null;
		if (devices != null) {
			for (int i = 0, size = devices.length; i < size; i++) {
				EyeHomeDevice device = devices[i];
				group = new GroupInfo(device.getDeviceName(), device.getDvrId());
				group.setDvrId(device.getDvrId());
				group.setFavorite(false);
				int channelCount = device.getChannelNum();
				int analogNum = 0;
				if(device.getLoginRsp() != null){
					int deviceType = AppUtil.getDeviceType(device);
					if (deviceType==6){
						analogNum = device.getLoginRsp().getAnalogChNum();
					}
				}
				if (device.isLogined()) {
					for (int j = 0; j < channelCount; j++) {
						String channelName = AppUtil.getChannelName(device, j);
						if(channelName == null || channelName.equals("")){
							channelName = AppUtil.getChannelName(this, j, analogNum);
						}
						ChildInfo childInfo = new ChildInfo(device.getDeviceName(), channelName, j, null);
						childInfo.setDvrId(group.getDvrId());
						childInfo.setStop(checkChannleIsPlay(device.getDeviceName(),j));
						if(i == 0 && j < 4){
							childInfo.setSelect(true);
							group.setSelect(true);
						}
						group.getListChilds().add(childInfo);
					}
				}
				mGroupList.add(group);
			}
		}
	}

	/**
	 * Rebuilds the children of the matching non-favorite group only when the channel count
	 * changed, or clears them if the device logged out. Names come out as the channel string plus
	 * a two-digit number: j=0 gives "01", j=9 gives "10". These children get no dvrId and no
	 * preselection.
	 */
	private void refreshDevicesData(int dvrId) {
		int groupCount = mGroupList.size();
		for (int i = 0; i < groupCount; i++) {
			GroupInfo group = mGroupList.get(i);
			if (!group.isFavorite() 
					&& group.getDvrId() == dvrId) {
				EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(dvrId);
				if (eyeHomeDevice != null) {
					if (group.getDeviceName().equals(eyeHomeDevice.getDeviceName())) {

						if (eyeHomeDevice.isLogined()) {
							int count = eyeHomeDevice.getChannelNum();
							if (group.getListChilds().size() != count) {
								group.getListChilds().clear();
								for (int j = 0; j < count; j++) {
									String string = String.valueOf(j + 1);
									if (j < 9) {
										string = "0" + string;
									}
									string = getResources().getString(R.string.channel) + " " + string;
									ChildInfo childInfo = new ChildInfo(eyeHomeDevice.getDeviceName(),
											string, j, null);
									childInfo.setStop(checkChannleIsPlay(eyeHomeDevice.getDeviceName(),j));
									group.getListChilds().add(childInfo);
								}
							}
						} else {
							group.getListChilds().clear();
						}
					}
				}
			}
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
	
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns the index of the last group with this dvrId, or -1 when none matches.
	 */
	private int getGroupPostion(int dvrId) {
		int groupPostion = -1;
		for (GroupInfo group : mGroupList) {
			if (group.getDvrId() == dvrId) {
				groupPostion = mGroupList.indexOf(group);
			}
		}
		return groupPostion;
	}

	/**
	 * Ignores the click when the list is empty, the device has no login response, the group has no
	 * children, or the channel is already playing. Otherwise it makes the child current, clears
	 * its days text and starts a month search through checkLoginStatus.
	 */
	private void progressItemClick(int groupPosition, int childPosition) {
		if(mGroupList.size() <= 0){
			return;
		}
		GroupInfo group = mGroupList.get(groupPosition);
		EyeHomeDevice device = devManager.getEyeHomeDeviceByDvrID(group.getDvrId());
		if(device.getLoginRsp() == null){
			return;
		}
		if (group == null || mGroupList == null || mGroupList.size() <= 0) return;
		if (group.getListChilds().size() == 0
				|| group.getListChilds().size() < 0
				|| childPosition > group.getListChilds().size()) {
			return;
		}
		ChildInfo tempChild = group.getListChilds().get(childPosition);
		if(checkChannleIsPlay(tempChild.getDeviceName(),tempChild.getChannel())){
			return;
		}
		tempChild.setDvrId(group.getDvrId());
		mChildInfo = tempChild;
		mChildInfo.setDays("");
		mExpandableAdapter.notifyDataSetChanged();
		checkLoginStatus(tempChild);
							
	}
	
	/**
	 * Searches only for a logged-in device. For a device that is missing or logged out nothing
	 * happens.
	 */
	private void checkLoginStatus(ChildInfo childInfo){
		EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId());
		if (eyeHomeDevice == null) {
			return;
		}
		if (eyeHomeDevice.isLogined()) {
			searchMonthByTime();
		} 
		
	}
	/**
	 * The returned mask uses the same mAlarmType table as the search. The result code is
	 * requestCode, not RESULT_OK.
	 */
	private void sendbackResult(int dvrId,String deviceName, int channel,
			int selDay, boolean isFavorite, int streamType) {
		if (mExpandableAdapter != null) {
			mExpandableAdapter.notifyDataSetChanged();
		}
		Bundle bundle = new Bundle();
		bundle.putString("devicename", deviceName);
		bundle.putInt("dvrId", dvrId);
		bundle.putInt("channel", channel);
		// 录像类型转换为设备查询掩码
		int alarmType;
		if (mAlarmType == 1) {
			alarmType = 1;
		} else if (mAlarmType == 2) {
			alarmType = 2;
		} else if (mAlarmType == 3) {
			alarmType = 4;
		} else if (mAlarmType == 4) {
			alarmType = 2097152;
		} else {
			alarmType = 255;
		}
		bundle.putInt("alarm_type", alarmType);
		bundle.putInt("year", mCalendarView.getYear());
		bundle.putInt("month", mCalendarView.getMonth());
		bundle.putInt("day", selDay);
		bundle.putBoolean("isFavorite", isFavorite);
		bundle.putInt("streamType", streamType);
		setResult(requestCode, new Intent().putExtras(bundle));
		finish();
	}
	
	/**
	 * Matches the device name case-insensitively after trimming both sides, plus an exact channel.
	 */
	private boolean checkChannleIsPlay(String deviceName,int channel){
		int videoSubSize = mPlayVideoDataList.size();
		if(videoSubSize>0){
			for(int i=0;i<videoSubSize;i++){
				PlayVideoData playVideoData = mPlayVideoDataList.get(i);
				if(deviceName.trim().equalsIgnoreCase(playVideoData.getDeviceName().trim()) && channel == playVideoData.getChannel()){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Restores today's cell colour when another cell was touched. Both branches record the date,
	 * so a flagless day is still chosen and is checked later by the play button.
	 */
	@Override
	public void onDayClick() {
		Cell allCells = mCalendarView.getmTouchedCell();
		Cell todayCell = mCalendarView.getmTodayCell();
		if(allCells == null){
			return;
		}else{
			if(allCells != todayCell){
				mCalendarView.setTodayCellColor();
			}
		}
		if (allCells.getFlag()) {
			setPlaybackInfo(allCells);
		} else {
			setPlaybackInfo(allCells);
		}
	}

	private void setPlaybackInfo(Cell cell) {
		playYear = cell.getYear();
		playMonth = cell.getMonth();
		playDay = cell.getDayOfMonth();
	}
	@Override
	public void onMonthChanged() {
		mCalendarView.setMonthData(0);
		mCalendarTextView.setText(AppUtil.getEnglishMonth(mCalendarView.getMonth()) 
				+ getString(R.string.month) + getString(R.string.year) + mCalendarView.getYear());
		if(mChildInfo != null){
			mChildInfo.setDays("");
			mExpandableAdapter.notifyDataSetChanged();
			checkLoginStatus(mChildInfo);
		}
	}

	
	/**
	 * This no-argument overload is separate from Context.getSharedPreferences(String, int), which
	 * it calls. It reads the "RemoteStreamAndRecord" file.
	 */
	private void getSharedPreferences(){
		SharedPreferences spStreamAndRecord = this.getSharedPreferences("RemoteStreamAndRecord", MODE_PRIVATE);
	    mStreamType = spStreamAndRecord.getInt("streamtype", 1);
		mAlarmType = spStreamAndRecord.getInt("recordtype", 3);
	}

	/** 返回掩码中最低置位的信道号，无则返回-1 */
	private int getChannel(int channels) {
		if (channels > 0) {
			for (int i = 0; i < 31; i++) {
				if (((channels >> i) & 1) != 0) {
					return i;
				}
			}
		}
		return -1;
	}
	
		
	/**
	 * Holds the activity weakly so queued messages do not keep a destroyed activity alive. It runs
	 * on the looper of the thread that built it in onResume, the main thread.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<RemotePlaybackSelChannelActivity> mWeakReference;

		public ProcessHandler(RemotePlaybackSelChannelActivity activity) {
			mWeakReference = new WeakReference<RemotePlaybackSelChannelActivity>(
					activity);
		}

		@Override
		public void handleMessage(Message msg) {
			RemotePlaybackSelChannelActivity activity = mWeakReference.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
			case Intents.ACTION_SEARCH_CHANNEL_DAY:
				SearchDeviceDaysData searchChannYearMon = (SearchDeviceDaysData) msg.obj;
				if (searchChannYearMon != null) {
					activity.progressSearchDaysResult(searchChannYearMon);
				}
				break;
			// arg1 is the group position and arg2 the child position. Group clicks use the same
			// path.
			case Intents.ACTION_CLICK_CHILD_ITEM:
				activity.progressItemClick(msg.arg1, msg.arg2);
				break;
			case Intents.ACTION_CLICK_GROUP_ITEM:
				activity.progressItemClick(msg.arg1, msg.arg2);
				
			break;
			case Intents.UPDATE_PASSWORD_LOGINED:
				activity.searchMonthByTime();
			break;
				// arg2 carries the dvrId of the device whose connection state changed.
				case Intents.ADD_DEV_CON_SUCCESSFUL:
				case Intents.ADD_DEV_CON_FAIL:
					activity.refreshDevicesData(msg.arg2);
					if (activity.mExpandableAdapter != null) {
						activity.mExpandableAdapter.notifyDataSetChanged();
					}
				
					break;
				// arg1 is the new stream type and arg2 the record type. All selections are cleared
				// before the re-search, so in mode 4 getChannels then returns 0 and no search is
				// sent.
				case Intents.ACTION_RETURN_REMOTE_STREAM_TYPE:
					activity.mStreamType = msg.arg1;
					activity.mAlarmType = msg.arg2;
					activity.mCalendarView.setMonthData(0);
					activity.mExpandableAdapter.setStreamType(msg.arg1);
					if(activity.mChildInfo != null){
						activity.mChildInfo.setDays("");
						activity.clearExpandAdapter();
						activity.mExpandableAdapter.notifyDataSetChanged();
						activity.checkLoginStatus(activity.mChildInfo);
					}
				break;
				case Intents.ACTION_CHANNEL_SELCOUNT:
					activity.selChannelCount = msg.arg1;
					// With two or fewer selected channels the calendar marks are cleared.
					if(activity.selChannelCount <= 2){
						activity.mCalendarView.setMonthData(0);
					}
				break;
			}
		}
	}

	/** 月录像查询完成后，将结果转交给界面线程处理 */
	@Override
	public void viewInfoUpdate(int type, int data, int reserve,
			final int devId, final int chId, long flag) {
		// Only month-search completion is handled. chId becomes the reply's channel mask, data its
		// days, and flag the echoed playFlay. mStreamType is read when the reply arrives.
		if (type == PlayInfo.NetMsgSearchMonthDone.getValue()){
			if (mHandler != null) {
				Log.e("viewInfoUpdate", "channel="+chId+",data = " + data+",reserve = "+reserve + ",flag ="+flag);
				Message msg = mHandler.obtainMessage();
				msg.what = Intents.ACTION_SEARCH_CHANNEL_DAY;
				SearchDeviceDaysData searchChannYearMon = new SearchDeviceDaysData(devId, chId, data, flag,mStreamType);
				msg.obj = searchChannYearMon;
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Only the month-search callback above acts. These remaining observer callbacks do nothing.
	 */
	@Override
	public void wizardUpdate(int type, int devId, int index, int channelNum,
			int virChNum, int protocol, int audioNum, int sensorInNum,
			int relayOutNum, int sdcardNum, int usbNum, int nasNum,
			int pageControl, int vender, int loginStatus, long maxBitRate,
			long functionlist) {
	}

	@Override
	public void viewUpdate(int type, int value, long extraData) {
		
	}
	@Override
	public void viewInfoUpdate(int type, int devId, byte[] dataList,
			byte[] yearData, byte[] packageData, byte[] indexData, byte[] indexTypeData,
			byte[] alarmData, byte[] sysError, byte[] SystemRst) {
	}
	@Override
	public void getHddInfo(int devId, int diskNo, int volume, int hddAttr,
			long totalSize, long usedSize, long remainSize, long audioNum,
			int audioFormat) {
		
	}
	@Override
	public void getThumbnailDir(String thumbnailPath) {
	
	}

	/**
	 * Reads bit 11 of the login response's page control. For example 0x800 gives 1, so the device
	 * reports substream support. It requires a non-null login response.
	 */
	public boolean checkHasSubStreamType(EyeHomeDevice eyeHomeDevice) {
		int isSupport = (eyeHomeDevice.getLoginRsp().getPageControl() >> 11) & 1;
		if(isSupport == 1){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Deselects every group and child held by the adapter, so getChannels finds nothing until the
	 * user selects again.
	 */
	private void clearExpandAdapter(){
		int count = mExpandableAdapter.getGroupCount();
		for(int i=0;i<count;i++){
			GroupInfo group = (GroupInfo)mExpandableAdapter.getGroup(i);
			group.setSelect(false);
			int childCount = group.getListChilds().size();
			for(int j=0;j<childCount;j++){
				ChildInfo childInfo = (ChildInfo)mExpandableAdapter.getChild(i, j);
				childInfo.setSelect(false);
			}
		}
	}
	
}
