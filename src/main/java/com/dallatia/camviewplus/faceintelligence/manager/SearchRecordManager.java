/*
 * Runs a one-day recording search for a channel and gathers the reported segments into a list that
 * is handed back when the search ends. Callers set the time range, stream type and record type,
 * then call searchRecordByDay, which starts a new RSDaySearch that reports through
 * playbackCallback. Each reported record is moved onto the Android main thread and parsed by
 * processDayCallback. A null record ends the search and passes the collected list to the
 * DaySrearchCallback.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.facecallback.SimplePlaybackCallback;
import com.dallatia.camviewplus.functions.RSDaySearch;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtil;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordManager {
	/**
	 * Replaced by a fresh instance on every searchRecordByDay call and null before the first one,
	 * which is why stopDaySearch checks it.
	 */
	private RSDaySearch rsDaySearch;
	/**
	 * Gets one entry per parsed record; final, so this same list object is what daySearchOver
	 * receives.
	 */
	private final ArrayList<VideoHourOfDayInfo> videoHourOfDayInfos = new ArrayList<>();
	private RSChannel rsChannel;
	private DaySrearchCallback daySrearchCallback;
	/**
	 * Passed unchanged to startSearch, as are streamType and recordType, so they must be set
	 * before searchRecordByDay is called.
	 */
	private String beginTime, endTime;
	private RSDefine.StreamType streamType;
	private int recordType;

	public RSChannel getRsChannel() {
		return rsChannel;
	}

	public void setRsChannel(RSChannel rsChannel) {
		this.rsChannel = rsChannel;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public RSDefine.StreamType getStreamType() {
		return streamType;
	}

	public void setStreamType(RSDefine.StreamType streamType) {
		this.streamType = streamType;
	}

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public SearchRecordManager(DaySrearchCallback daySrearchCallback, RSChannel rsChannel) {
		this.daySrearchCallback = daySrearchCallback;
		this.rsChannel = rsChannel;

	}

	public void stopDaySearch() {
		if (rsDaySearch != null) {
			rsDaySearch.stopSearch();
		}
	}

	public RSDefine.RSErrorCode searchRecordByDay() {
		// Stops any search still running from an earlier call, so at most one search started here
		// is active at a time.
		stopDaySearch();
		if (rsChannel == null) {
			return RSDefine.RSErrorCode.rs_fail;
		} else {
			rsDaySearch = new RSDaySearch();
			// Returns whatever code startSearch gives; the records themselves arrive later through
			// playbackCallback.
			return rsDaySearch.startSearch(rsChannel, beginTime, endTime, streamType, recordType, false, playbackCallback);
		}
	}

	// a null record means the day search has finished
	private void processDayCallback(String data) {
		if (null == data) {
			stopDaySearch();
			if (null != daySrearchCallback) {
				daySrearchCallback.daySearchOver(videoHourOfDayInfos);
			}
		} else {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(data);
				// Numeric fields come as JSON strings, so each is read with getString and then
				// parsed.
				long index = Long.parseLong(jsonObject.getString("index"));
				int type = Integer.parseInt(jsonObject.getString("type"));
				Integer.parseInt(jsonObject.getString("size"));
				String time = jsonObject.getString("time");
				// time holds the begin and end joined by " - "; element 0 of the split is the
				// begin and element 1 the end, each turned into milliseconds by TimeUtil.
				String[] begintime_endtime = time.split(" - ");
				long startTime = TimeUtil.string2Millis(begintime_endtime[0]);
				long endTime = TimeUtil.string2Millis(begintime_endtime[1]);
				VideoHourOfDayInfo videoHourOfDayInfo = new VideoHourOfDayInfo(index, type, startTime, endTime);
				videoHourOfDayInfos.add(videoHourOfDayInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}




	PlaybackCallback playbackCallback = new SimplePlaybackCallback() {
		@Override
		public void day_callback(final String data) {
			// subscribeOn(mainThread) runs subscribe on the main thread, so processDayCallback,
			// and the list it fills, are only touched on that thread.
			Observable.create(new ObservableOnSubscribe<Object>() {
				@Override
				public void subscribe(ObservableEmitter<Object> e) throws Exception {
					processDayCallback(data);
				}
			}).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
		}
	};


	/**
	 * Receives the collected segments once the search signals its end with a null record.
	 */
	public interface DaySrearchCallback {
		void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList);
	}


}
