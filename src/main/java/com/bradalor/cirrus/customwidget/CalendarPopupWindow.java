/*
 * Shows a drop-down month calendar for one device channel and marks the days of the displayed
 * month that the device reports. Construction links the shared device and data-updater singletons
 * to a local handler, then queries the current month if the device is logged in, and each month
 * change repeats that query. Search results that reach the local handler as
 * ACTION_SEARCH_CHANNEL_DAY messages are applied only when their flag matches the latest request
 * time. Tapping a day sends the chosen year, month and day to the caller's handler and dismisses
 * the popup.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.calview.CalendarLayout;
import com.bradalor.cirrus.calview.CalendarView;
import com.bradalor.cirrus.calview.Cell;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.PlaybackVideoViewerManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.SearchDeviceDaysData;

import java.lang.ref.WeakReference;

public class CalendarPopupWindow extends PopupWindow implements CalendarLayout.OnDayClickListener {

	private View contentView;
	private Context mContext;

	private CalendarLayout mCalendarLayout;
	private CalendarView mCalendarView;
	private TextView mCalendarTextView;

	private Handler mHandler;

	private Handler localHandler;
	private PlaybackVideoViewerManager mPlaybackVideoViewerManager;
	
	private DataUpdater mDataUpdater;
	private SCDevice mScDevice;
	
	/**
	 * Time in milliseconds of the latest month search, sent as the request flag. Replies carrying
	 * any other flag are dropped, so a slow reply for an earlier month cannot overwrite the month
	 * now shown.
	 */
	private long playFlay = 0;
	private int playDay;
	private int playMonth;
	private int playYear;
	
	private int recordtype;
	private int streamtype;

	private int dvrId;
	private int channel;
	private DevicesManager devManager = null;

	public CalendarPopupWindow(Context context) {
		this(context, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, null, null);
	}

	/**
	 * With a null playVideoData, dvrId, channel, recordtype and streamtype all stay 0. The order
	 * matters: initDevice creates the updater and manager used by the registration, and initView
	 * must set mCalendarView before checkLoginStatus reads its year and month.
	 */
	public CalendarPopupWindow(Context context, int width, int height,
			Handler handler, PlayVideoData playVideoData) {
		this.mContext = context;
		this.mHandler = handler;
		contentView = LayoutInflater.from(mContext).inflate(
				R.layout.calendarpopupwindow, null);
		setContentView(contentView);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		setWidth(width);
		setHeight(height);
		// A background drawable is needed for outside touches and the back key to dismiss a
		// PopupWindow.
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.AnimationActivity);

		if (playVideoData != null) {
			dvrId = playVideoData.getDvrId();
			channel = playVideoData.getChannel();
			recordtype = playVideoData.getAlarmType();
			streamtype = playVideoData.getStreamType();
		}

		initDevice();
		
		mDataUpdater.registerObserver(mPlaybackVideoViewerManager);
		
		initView();
		
		checkLoginStatus();
	}

	/**
	 * Each shared object is fetched only while its field is null. The playback manager is rebuilt
	 * on every call so that it holds this popup's localHandler.
	 */
	private void initDevice() {
		
		if (mScDevice == null)
        {
            mScDevice = SCDevice.getInstance();
            mScDevice.init();
        }
		
		if (localHandler == null)
        {
            localHandler = new ProcessHandler(this);
            
        }
		
        if (mDataUpdater == null)
        {
            mDataUpdater = DataUpdater.getInstance();
            mScDevice.setDataUpdater(mDataUpdater);
        }
		
        if (devManager == null)
        {
            devManager = DevicesManager.getInstance(mContext);
        }
        
        mPlaybackVideoViewerManager = new PlaybackVideoViewerManager(localHandler);
	}

	private void initView() {
		mCalendarLayout = (CalendarLayout) contentView.findViewById(R.id.mycalendar);
		mCalendarView = mCalendarLayout.getMainView();
		mCalendarView.setMonthChangeListener(onMonthChangeListener);
		mCalendarLayout.setDayClickListener(this);

		mCalendarTextView = (TextView) contentView.findViewById(R.id.month);
		mCalendarTextView.setText(AppUtil.getEnglishMonth(mCalendarView.getMonth()) + mContext.getString(R.string.year)
				+ mCalendarView.getYear());
	}

	/**
	 * Calling this toggles the popup. The x offset is the anchor's layout width, which is negative
	 * for MATCH_PARENT or WRAP_CONTENT.
	 */
	public void showPopupWindow(View view) {
		// 以下拉方式显示popupwindow
		if (!this.isShowing()) {
			showAsDropDown(view, 
					view.getLayoutParams().width,
					1);
		} else {
			this.dismiss();
		}
	}

	@Override
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}

	@Override
	public void onDayClick() {
		// A tap that hits no day cell leaves the popup open and sends nothing.
		Cell cell = mCalendarView.getmTouchedCell();
		if(cell == null) return;
		setPlaybackInfo(cell);
		if(mHandler != null) {
			Message message = mHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putInt("year", playYear);
			bundle.putInt("month", playMonth);
			bundle.putInt("day", playDay);
			message.setData(bundle);
			message.what = Intents.ACTION_RETURN_REMOTE_DATE;
			mHandler.sendMessage(message);
		}
		dismiss();
	}

	private void setPlaybackInfo(Cell cell) {
		playYear = cell.getYear();
		playMonth = cell.getMonth();
		playDay = cell.getDayOfMonth();
	}

	/**
	 * The search runs only for a known device that is logged in. Otherwise the calendar keeps
	 * whatever marks it already had.
	 */
	private void checkLoginStatus() {
		EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null)
        {
            return;
        }

        boolean isLogin = eyeHomeDevice.isLogined();

        if (isLogin) {
            searchMonthByTime();
        }
	}
	
	private void searchMonthByTime() {
		EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(dvrId);
        int year = mCalendarView.getYear();
        int month = mCalendarView.getMonth();
        int combChannels = 0;
        // Builds a one-bit channel mask, for example channel 3 gives 1 << 3 = 8. Java masks the
        // shift count to five bits, so channel 32 would give 1.
        int realSelChannelValue = 1 << channel;
        combChannels |= realSelChannelValue;
        // 如果没有playback权限 给用户提示
        int desLimit = 1;
        // Right bit 1 is required. If that right is missing, the caller is told and the search
        // stops, but only when mHandler exists; with a null mHandler the search still runs.
        if (!AppUtil.checkDeviceRight(eyeHomeDevice.getUsrRight(), desLimit))
        {
        	if(mHandler != null) {
        		mHandler.sendEmptyMessage(Intents.ACTION_USE_CHANNEL_NO_RIGHT);
        		return;
        	}
        }
        // Set immediately before the request so that progressSearchDaysResult can match the reply
        // to it.
        playFlay = System.currentTimeMillis();
        mScDevice.searchMonth(dvrId, combChannels, year, month,
                recordtype, playFlay, streamtype);
	}

	/**
	 * Refreshes the title for the new month, then queries that month's days.
	 */
	CalendarView.OnMonthChangeListener onMonthChangeListener = new CalendarView.OnMonthChangeListener() {

		@Override
		public void onMonthChanged() {
			int year = mCalendarView.getYear();
			int month = mCalendarView.getMonth();
			mCalendarTextView.setText(AppUtil.getEnglishMonth(month) + mContext.getString(R.string.year) + year
					);
			checkLoginStatus();
		}
	};

	private void progressSearchDaysResult(SearchDeviceDaysData days) {
		// A zero or negative day value clears the month's marks by passing 0.
		if (playFlay == days.getFlag())
        {
            if (days.getDays() <= 0)
            {
            	mCalendarView.setMonthData(0);
            }
            else
            {
            	mCalendarView.setMonthData(days.getDays());
            }
        }
	}
	
	/**
	 * Holds the popup only weakly, so a queued message does not keep a dismissed popup alive.
	 * Messages arriving after collection are ignored.
	 */
	static class ProcessHandler extends Handler
    {
        WeakReference<CalendarPopupWindow> mWeakReference;
        
        public ProcessHandler(CalendarPopupWindow activity)
        {
            mWeakReference = new WeakReference<CalendarPopupWindow>(activity);
        }
        
        @Override
        public void handleMessage(Message msg)
        {
            CalendarPopupWindow calendarPopupWindow = mWeakReference.get();
            if (calendarPopupWindow == null)
            {
                return;
            }
            
            switch (msg.what)
            {
            	// This is the only message handled; any other what value does nothing.
            	case Intents.ACTION_SEARCH_CHANNEL_DAY:
            	{
            		SearchDeviceDaysData days = (SearchDeviceDaysData) msg.obj;
            		if(days != null) {
            			calendarPopupWindow.progressSearchDaysResult(days);
            		}
            	}
            }
        }
    }

}
