/*
 * Turns playback callbacks from the observer interface into Handler messages for the UI.
 * viewUpdate is posted as a refresh message, and viewInfoUpdate is sorted by its type into three
 * paths: record-play status, day-search completion and month-search completion. Each path builds
 * its message from the handler passed to the constructor, so nothing is posted when that handler
 * is null. The other observer callbacks are empty.
 */
package com.bradalor.cirrus.mediamanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.SearchDeviceDaysData;

public class PlaybackVideoViewerManager extends VideoViewerManager {
	
	private static final String TAG = "PlaybackVideoViewerManager";
	
	/**
	 * Used by every callback in this class and checked for null before each use, so a null handler
	 * just silences all messages.
	 */
	private Handler mHandler;
	
	public PlaybackVideoViewerManager(Handler handler) {
		mHandler = handler;
	}
	
	@Override
	public void viewUpdate(int nChannel, int newState, long userData) {
		// The message is queued before the base class hook runs. The base viewUpdate is empty, so
		// the order only matters if a subclass in between adds behaviour.
		if (mHandler != null) {
			Message message = mHandler.obtainMessage();
			message.what = Intents.ACTION_REFRESH_VIDEO_VIEW;
			message.obj = new PlayVideoData(nChannel, newState, userData);
			mHandler.sendMessage(message);
		}
		
		super.viewUpdate(nChannel, newState, userData);
	}
	
	@Override
	public void viewInfoUpdate(int type, int param1, int param2, int param3,
			int param4, long userData) {
		// The base hook runs first. Then exactly one branch is chosen by type, and types matching
		// none of the three branches are ignored.
		super.viewInfoUpdate(type, param1, param2, param3, param4, userData);
		if (type == 2) {
			processPlayRecordAction(type, param1, param2, param3, param4, userData);
		} else if (type == PlayInfo.NetMsgSearchDayDone.getValue()) {
			// Logs whether this callback runs on the main thread, along with the day result in
			// param1.
			Log.e("Day search manager", "main thread?" + (Thread.currentThread() == Looper.getMainLooper().getThread()) + " data:" +param1 );
			processSearchDayRes(type, param1, param2, param3, param4, userData);
		} else if (type == PlayInfo.NetMsgSearchMonthDone.getValue()) {
			Log.e("Month search manager", "main thread?" + (Thread.currentThread() == Looper.getMainLooper().getThread()));
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = Intents.ACTION_SEARCH_CHANNEL_DAY;
				// The argument order differs from the day path: param3, then param1, then
				// userData.
				message.obj = new SearchDeviceDaysData(param3, param1, userData);
				mHandler.sendMessage(message);
			}
		}
	}
	
	private void processSearchDayRes(int type, int param1, int param2, int param3,
			int param4, long userData) {
		if (mHandler != null) {
			Message message = mHandler.obtainMessage();
			message.what = Intents.ACTION_SEARCH_DAY_DONE;
			// The payload carries param3 and param4. Here param1 and param2 are only logged or
			// dropped.
			message.obj = new PlayVideoData(param3, param4, userData);
			mHandler.sendMessage(message);
		}
	}
	
	private void processPlayRecordAction(int type, int param1, int param2, int param3,
			int param4, long userData) {
		if (mHandler != null) {
			Message message = mHandler.obtainMessage();
			// param1 picks the status constant. If it matches none of the seven, what keeps the
			// default 0 from obtainMessage, and the message is still sent.
			if (param1 == PlayInfo.NetMsgRecordPlayClosed.getValue()) {
				message.what = Intents.NET_MSG_RECORD_PLAY_CLOSED;
			} else if (param1 == PlayInfo.NetMsgRecordPlayNoData.getValue()) {
				message.what = Intents.NET_MSG_RECORD_PLAY_NO_DATA;
			} else if (param1 == PlayInfo.NetMsgRecordPlayWaitLogin.getValue()) {
				message.what = Intents.NET_MSG_RECORD_PLAY_WAIT_LOGIN;
			} else if (param1 == PlayInfo.NetMsgRecordPlayOpenStream.getValue()) {
				message.what = Intents.NET_MSG_RECORD_PLAY_OPEN_STREAM;
			} else if (param1 == PlayInfo.NetMsgRecordPlayOpenStreamSuccess.getValue()) {
				message.what = Intents.NET_MSG_RECORD_PLAY_OPEN_STREAM_SUCCESS;
			} else if (param1 == PlayInfo.NetMsgRecordPlayOpenStreamFail.getValue()) {
				message.what = Intents.NET_MSG_RECORD_PLAY_OPEN_STREAM_FAIL;
			} else if (param1 == PlayInfo.NetMsgRecordPlayMutexPlayback.getValue()) {
				message.what = Intents.NET_MSG_RECORD_PLAY_MUTEX_PLAYBACK;
			}
			// Every status branch gets the same payload shape: param3, param4 and userData.
			message.obj = new PlayVideoData(param3, param4, userData);
			mHandler.sendMessage(message);
		}
	}

	/**
	 * This and the overrides below are deliberate no-ops, because playback does not use device,
	 * thumbnail or wizard data.
	 */
	@Override
	public void getHddInfo(int nChannel, int nHddNo, int newState, int dwHddType, long dwTotalSpace,
			long dwRemainSpace, long dwRecordSpace, long dwTotalImgSpace, int dwRemainImgSpace) {
	}

	@Override
	public void getThumbnailDir(String strDirectory) {
	}

	@Override
	public void viewInfoUpdate(int type, int strDeviceID, byte[] szModMsg,
			byte[] strPushServer, byte[] szIP, byte[] szFirmwareVersion,
			byte[] szVersionCtrl, byte[] szCopyright, byte[] szFirmwareVer,
			byte[] strUrl) {
	}

	@Override
	public void wizardUpdate(int channel, int flag, int nWidth, int nHeight,
			int nCompression, int nQuality, int nBitrate, int nFrame,
			int nAudioIn, int nEncodeMode, int nRows, int nColumns,
			int nPicSlow, int nPicInterval, int nPlanMode, long dwLocalIP,
			long dwNeboSer) {
	}	
}
