/*
 * Process-wide holder for Amazon Fling discovery and for the chosen playback target. start()
 * creates the status Monitor and begins discovery. The discovery callback then keeps mDeviceList
 * current and reports additions, losses and failures to the single IFlingListener.
 * setCurrentDevice moves the Monitor onto the chosen player so its status changes are forwarded,
 * and fling sends a URL to that player. getDeviceList hands callers the shared list itself.
 */
package com.dallatia.camviewplus.live.fling;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amazon.whisperplay.fling.media.controller.DiscoveryController;
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.amazon.whisperplay.fling.media.service.CustomMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.RSLog;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

public class FlingManager {

	public enum StatusState {
		NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error,
	}

	private class ErrorResultHandler implements RemoteMediaPlayer.FutureListener<Void> {
		private String mMsg;
		private boolean mExtend = false;

		ErrorResultHandler(String msg) {
			this(msg, false);
		}

		ErrorResultHandler(String msg, boolean extend) {
			mMsg = msg;
			mExtend = extend;
		}

		@Override
		public void futureIsNow(Future<Void> result) {

			try {
				result.get();
			} catch (Exception e) {

			}
		}
	}

	private class Monitor implements CustomMediaPlayer.StatusListener {
		@SuppressLint("NewApi")
		@Override
		public void onStatusChange(MediaPlayerStatus newStatus, long extent) {

			// Status events that arrive after the current device was cleared, for example by
			// playerLost, are not forwarded.
			if(mCurrentDevice != null){
				RSLog.e(TAG, "=== onStatusChange: "+newStatus.getState());

				if(mFlingListener != null){
					mFlingListener.onStatusChange();
				}
			}
		}
	}

	private static final String TAG = "FlingManager";
	private static final long MONITOR_INTERVAL = 1000;

	private DiscoveryController mController;

	private List<RemoteMediaPlayer> mDeviceList = new LinkedList<RemoteMediaPlayer>();
	private CustomMediaPlayer.StatusListener mListener;
	private static FlingManager flingManager;
	private RemoteMediaPlayer mCurrentDevice;
	private IFlingListener mFlingListener;

	private DiscoveryController.IDiscoveryListener mDiscovery = new DiscoveryController.IDiscoveryListener() {
		@Override
		public void playerDiscovered(RemoteMediaPlayer player) {
			// The list is searched by equality, so the earlier entry is removed and the add below
			// moves the player to the end with the newest instance; a list [A, B] that rediscovers
			// A becomes [B, A].
			if (mDeviceList.contains(player)) {
				// Device has already been discovered
				mDeviceList.remove(player);
				RSLog.i(TAG, "Updating Device:" + player.getName());
			} else {
				RSLog.i(TAG, "Adding Device:" + player.getName());
			}

			// The listener runs after the add, so if it reads getDeviceList here, it already
			// sees this player.
			mDeviceList.add(player);
			if(mFlingListener != null){
				mFlingListener.onDiscovered();
			}
		}

		@Override
		public void playerLost(RemoteMediaPlayer player) {
			if (mDeviceList.contains(player)) {
				RSLog.i(TAG, "Removing Device:" + player.getName());

				// The Monitor is detached and the current device cleared only when start() has
				// already created the Monitor.
				if(player.equals(mCurrentDevice) && mListener != null){
					player.removeStatusListener(mListener);
					mCurrentDevice = null;
				}

				mDeviceList.remove(player);
				if(mFlingListener != null){
					mFlingListener.onLost();
				}
			}

		}

		@Override
		public void discoveryFailure() {
			RSLog.e(TAG, "Discovery Failure");
			if(mFlingListener != null){
				mFlingListener.onDiscoverFailed();
			}
		}
	};

	public void fling(String url,String title) {
		RSLog.i(TAG, "try setMediaSource: url - "+url+" title - " + title);
		// With no chosen device nothing is sent and no toast appears. Otherwise the toast shows as
		// soon as the request is queued, before its result is known.
		if(mCurrentDevice != null){
			mCurrentDevice.setMediaSource(url, title, true,false).getAsync(
					new ErrorResultHandler("setMediaSource Error attempting to Play:",true));
			ToastUtils.showShort(R.string.CAST_START_PLAY);
		}
	}

	private FlingManager(Context context) {
		// Because only the application context is kept, the singleton does not hold on to the
		// Activity that first asked for it.
		Context app = context.getApplicationContext();
		mController = new DiscoveryController(app);
	}

	private StatusState getState(MediaPlayerStatus status) {
		// The result starts as Error, so any media state not matched below is reported as Error.
		StatusState state = StatusState.Error;
		MediaPlayerStatus.MediaState s = status.getState();
		if (s.equals(MediaPlayerStatus.MediaState.NoSource)) {
			state = StatusState.NoSource;
		} else if (s.equals(MediaPlayerStatus.MediaState.PreparingMedia)) {
			state = StatusState.PreparingMedia;
		} else if (s.equals(MediaPlayerStatus.MediaState.ReadyToPlay)) {
			state = StatusState.ReadyToPlay;
		} else if (s.equals(MediaPlayerStatus.MediaState.Playing)) {
			state = StatusState.Playing;
		} else if (s.equals(MediaPlayerStatus.MediaState.Paused)) {
			state = StatusState.Paused;
		} else if (s.equals(MediaPlayerStatus.MediaState.Seeking)) {
			state = StatusState.Seeking;
		}

		return state;
	}

	/**
	 * The context is used only on the first call, which creates the instance; later calls return
	 * that same instance.
	 */
	public static FlingManager getInstance(Context context){
		if(flingManager == null) flingManager = new FlingManager(context);
		return flingManager;
	}

	/**
	 * The Monitor is created on the first start and kept, so the device it was added to can
	 * detach it later (setCurrentDevice, playerLost).
	 */
	public void start(){
		if (mListener == null) mListener = new Monitor();

		mController.start(mDiscovery);
	}

	public void stop(){
		mController.stop();
	}

	public List<RemoteMediaPlayer> getDeviceList(){
		return mDeviceList;
	}

	public void setCurrentDevice(RemoteMediaPlayer remoteMediaPlayer){
		// Before start() there is no Monitor, so the device is recorded without a status listener,
		// and start() does not attach one later; call start() first to receive status changes.
		if(mListener != null){
			if(mCurrentDevice != null){
				mCurrentDevice.removeStatusListener(mListener);
			}
			if(remoteMediaPlayer != null){
				remoteMediaPlayer.addStatusListener(mListener);
			}
		}
		// Null is accepted and leaves no current device, which turns fling into a no-op.
		this.mCurrentDevice = remoteMediaPlayer;
	}

	public RemoteMediaPlayer getCurrentDevice(){
		return this.mCurrentDevice;
	}

	public void setFlingListener(IFlingListener flingListener){
		this.mFlingListener = flingListener;
	}

}
