/*
 * Finds remote playback targets and reports on them through two Handlers: Fling players found by
 * DiscoveryController, and Google Cast sessions from CastContext. It is a singleton bound to the
 * application context. setHandler and setCasthandler must be called before searchDevice, because
 * the discovery, cast-state and session callbacks post to the handlers without null checks.
 * searchDevice starts discovery and registers the cast listeners. connectionUpdate attaches to the
 * device at an index on a background thread and posts the result on the main thread. fling then
 * loads a URL on the current device. The device list, current device, status and error count are
 * shared between these callbacks and threads.
 */
package com.bradalor.cirrus.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.media.MediaRouter;
import android.widget.ArrayAdapter;

import com.amazon.whisperplay.fling.media.controller.DiscoveryController;
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.amazon.whisperplay.fling.media.service.CustomMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.bradalor.cirrus.customwidget.Intents;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.reactivestreams.Subscription;

public class CastAndFlingManager {
	/**
	 * Passed to setPositionUpdateInterval in fling, so the player reports its position on this
	 * interval.
	 */
	private static final long MONITOR_INTERVAL = 1000;
	private static CastAndFlingManager instance = null;
	private IntroductoryOverlay mIntroductoryOverlay;
	private CastSession mCastSession;
	private CastStateListener mCastStateListener;
	private MediaRouter mMediaRouter;
	private ArrayAdapter<String> mPickerAdapter;
	private Context context = null;
	/**
	 * Holds discovered Fling players in discovery order. connectionUpdate picks from it by index,
	 * and playerDiscovered keeps it free of duplicates.
	 */
	private List<RemoteMediaPlayer> mDeviceList = new LinkedList<>();
	private List<Object> mPickerDeviceList = new LinkedList<>();
	private List<String> mPickerList = new ArrayList<>();
	/**
	 * Receives device availability messages (10007), Cast session messages and fling connection
	 * success.
	 */
	private Handler handler;
	/**
	 * Receives fling connection results and the repeated-failure message from handleFailure.
	 */
	private Handler casthandler;
	private CastContext mCastContext = null;

	public List<RemoteMediaPlayer> getmDeviceList() {
		return mDeviceList;
	}

	private CastAndFlingManager(Context context) {
		this.context = context;
		// The controller is only created here. Discovery does not start until searchDevice.
		mController = new DiscoveryController(context);
		initGooglecast();
	}
	

	/**
	 * The application context is stored so the singleton does not hold an Activity. The argument
	 * only matters on the first call.
	 */
	public static synchronized CastAndFlingManager getInstance(Context context) {
		if (instance == null) {
			instance = new CastAndFlingManager(context.getApplicationContext());
		}
		return instance;
	}
	

	private void initCastStateListener() {
		mCastStateListener = new CastStateListener() {

			@Override
			public void onCastStateChanged(int newState) {
				// arg1 is 1 for every state except NO_DEVICES_AVAILABLE. This reuses the same
				// 10007 message that Fling discovery sends.
				Message msg = handler.obtainMessage();
				msg.what = 10007;
				if (newState != CastState.NO_DEVICES_AVAILABLE) {
					msg.arg1 = 1;
				} else {
					msg.arg1 = 0;
				}
				handler.sendMessage(msg);
			}
		};
	}
	

	private void initGooglecast() {
		// Exceptions and linkage errors are caught so that, when getSharedInstance fails,
		// mCastContext stays null and addGoogleCast and stopGoogleCast do nothing instead of
		// crashing.
		try{
		 mCastContext = CastContext.getSharedInstance(context);
		 mSessionManager = mCastContext.getSessionManager();
		 if (mCastSession == null) {
			 mCastSession = mSessionManager.getCurrentCastSession();
         }
		}catch(Exception e){
			e.printStackTrace();
		}catch(NoSuchMethodError e1){
			e1.printStackTrace();
		}catch(NoSuchFieldError e2) {
			e2.printStackTrace();
		}
		// The listener is created even if Cast setup failed, so addGoogleCast relies on its
		// mCastContext check.
		initCastStateListener();
	}
	
    public void addGoogleCast() {
        if (mCastContext != null && mCastStateListener != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mSessionManager.addSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
        }
    }

    private void stopGoogleCast() {
        if (mCastContext == null) {
            return;
        }
        mCastContext.removeCastStateListener(mCastStateListener);
        mCastContext.getSessionManager()
        .removeSessionManagerListener(mSessionManagerListener, CastSession.class);
    }
    
	private CustomMediaPlayer.StatusListener mListener;
	
	private int mErrorCount;
	private Object mCurrentDevice;
	private Status mStatus = new Status();
	private final Object mStatusLock = new Object();
	private boolean startSearch;
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	public void setCasthandler(Handler casthandler) {
		this.casthandler = casthandler;
	}

	DiscoveryController mController;
	public void searchDevice() {
		// connectionUpdate and playerLost add and remove this exact Monitor instance, so
		// searchDevice must run before connecting to a device.
		mListener = new Monitor();
		mController.start(mDiscovery);
		addGoogleCast();
		mPickerAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1, mPickerList);
	}

	private void doPlay() {
		Object dev = mCurrentDevice;
		// Only Fling players are handled. A Cast device in mCurrentDevice is left untouched.
		if (dev != null && dev instanceof RemoteMediaPlayer) {
			RemoteMediaPlayer mi = (RemoteMediaPlayer) dev;
			mi.play().getAsync(new ErrorResultHandler("Error Playing", ""));
		}
	}

	private void doStop() {
		Object cur = mCurrentDevice;
		if (cur instanceof RemoteMediaPlayer) {
			((RemoteMediaPlayer)cur).stop().getAsync(new ErrorResultHandler("doStop", "Error Stopping"));
			// The status is reset as soon as the stop is requested, not when the player confirms
			// it.
			mStatus.clear();
		}
	}

	/**
	 * Counts failures since the last success. For example, five failures in a row post nothing,
	 * and the sixth and every later one posts CONNECTION_CAST_FLING_FAIL to casthandler.
	 */
	private void handleFailure(Throwable t, String msg, boolean showDialog) {
		t.getMessage();
		mErrorCount++;
		if (mErrorCount > 5) {
			casthandler.sendEmptyMessage(Intents.CONNECTION_CAST_FLING_FAIL);
		}
	}

	/**
	 * The status is cleared and both setup calls are sent asynchronously. doPlay then requests
	 * play without waiting for their results, and doPlay does nothing unless the current device is
	 * a RemoteMediaPlayer.
	 */
	public void fling(String url, String title, String pwd) {
		final Object pi = mCurrentDevice;
		mStatus.clear();
		if (pi instanceof RemoteMediaPlayer) {
			RemoteMediaPlayer player = (RemoteMediaPlayer) pi;
			
			player.setPositionUpdateInterval(MONITOR_INTERVAL)
					.getAsync(new ErrorResultHandler("setPositionUpdateInterval",
							"Error attempting set update interval, ignoring",true));
			
			player.setMediaSource(url, title, true, false).getAsync(new ErrorResultHandler(
					"setMediaSource", "Error attempting to Play:", true));
		}
		doPlay();
	}

	private class ErrorResultHandler implements
			RemoteMediaPlayer.FutureListener<Void> {

		ErrorResultHandler(String command, String msg) {
			this(command, msg, false);
		}

		ErrorResultHandler(String command, String msg, boolean fatal) {
			mCommand = command;
			mMsg = msg;
			mExtend = fatal;
		}

		/**
		 * Called when the async call has finished, so get() returns at once or throws. An
		 * ExecutionException is unwrapped so handleFailure sees the player's own error.
		 */
		@Override
		public void futureIsNow(Future<Void> result) {
			try {
				result.get();
				// Any success resets the count, so only failures in a row reach the threshold in
				// handleFailure.
				mErrorCount = 0;
			} catch (ExecutionException e) {
				handleFailure(e.getCause(), mMsg, mExtend);
			} catch (Exception e) {
				handleFailure(e, mMsg, mExtend);
			}
		}
		
		private String mCommand;
		private String mMsg;
		private boolean mExtend;
	}

	private class SessionManagerListenerImpl implements
			SessionManagerListener<CastSession> {

		@Override
		public void onSessionEnded(CastSession session, int error) {
			// Only the tracked session is cleared here. onApplicationDisconnected then sets
			// mCastSession to null anyway.
			if (session == mCastSession) {
				mCastSession = null;
			}
			onApplicationDisconnected();
		}

		@Override
		public void onSessionResumed(CastSession session, boolean wasSuspended) {
			onApplicationConnected(session);
		}

		@Override
		public void onSessionResumeFailed(CastSession session, int error) {
		}

		@Override
		public void onSessionStarted(CastSession session, String sessionId) {
			onApplicationConnected(session);
		}

		@Override
		public void onSessionStartFailed(CastSession session, int error) {
		}

		@Override
		public void onSessionStarting(CastSession session) {
		}

		@Override
		public void onSessionEnding(CastSession session) {
		}

		@Override
		public void onSessionResuming(CastSession session, String sessionId) {
		}

		@Override
		public void onSessionSuspended(CastSession session, int reason) {
		}

		private void onApplicationConnected(CastSession castSession) {
			mCastSession = castSession;
			// The connected session is sent to handler as the message object so the UI can use it.
			Message msg = handler.obtainMessage();
			msg.what = Intents.CONNECTION_CAST_SUCCESS;
			msg.obj = mCastSession;
			handler.sendMessage(msg);
		}

		private void onApplicationDisconnected() {
			mCastSession = null;
			Message msg = handler.obtainMessage();
			// The disconnect message carries no session object.
			msg.what = 10012;
			msg.obj = null;
			handler.sendMessage(msg);
		}
	}
	/**
	 * A single listener instance is kept so stopGoogleCast can remove the same object that
	 * addGoogleCast registered.
	 */
	private final SessionManagerListener<CastSession> mSessionManagerListener =
	          new SessionManagerListenerImpl();
    private SessionManager mSessionManager;

	public boolean isStartSearch() {
		return startSearch;
	}
	public void setStartSearch(boolean startSearch) {
		this.startSearch = startSearch;
	}
	private DiscoveryController.IDiscoveryListener mDiscovery = new DiscoveryController.IDiscoveryListener() {
	    public void playerDiscovered(RemoteMediaPlayer player) {
	    	android.os.Process.myTid();
	        // The list is deduplicated, but the availability message below is sent even for a
	        // player already known.
	        if (!mDeviceList.contains(player)) {
	        	mDeviceList.add(player);
	        }
			Message msg = handler.obtainMessage();
			msg.what = 10007;
			msg.arg1 = 1;
			handler.sendMessage(msg);
	    }
	    public void playerLost(RemoteMediaPlayer player) {
	        if (mDeviceList.contains(player)) {
	        	android.os.Process.myTid();
	            // The status listener is detached only when the lost player is the connected one,
	            // and only if searchDevice has created it.
	            if (player.equals(mCurrentDevice) && mListener != null) {
	                player.removeStatusListener(mListener);
	                mCurrentDevice = null;
	            }
	            mDeviceList.remove(player);
				// The "no device" message is sent only for players that were in the list.
				Message msg = handler.obtainMessage();
				msg.what = 10007;
				msg.arg1 = 0;
				handler.sendMessage(msg);
	        }
	    }

	    public void discoveryFailure() { }
	};

	private MediaRouter.Callback mCastCallback = new MediaRouter.Callback() {
		@Override
		public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
			// The returned device is not kept. The callback only reports that a route is
			// available.
			CastDevice.getFromBundle(info.getExtras());
			Message msg = handler.obtainMessage();
			msg.what = 10007;
			msg.arg1 = 1;
			handler.sendMessage(msg);
		}

		@Override
		public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
			CastDevice castDevice = CastDevice.getFromBundle(info.getExtras());
			if (mDeviceList.contains(castDevice)) {
				if (castDevice.equals(mCurrentDevice) && mListener != null) {
					mCurrentDevice = null;
				}
				Message msg = handler.obtainMessage();
				msg.what = 10007;
				msg.arg1 = 0;
				handler.sendMessage(msg);
			}
		}
	};

	/**
	 * Last known playback state of the current device. clear() resets position, state, cast state
	 * and idle reason to "nothing loaded", and leaves both condition fields as they were.
	 */
	private static class Status {
        public MediaPlayerStatus.MediaCondition mCond;
        public long mPosition;
        public MediaPlayerStatus.MediaState mState;
        public int mCastState;
        public int mCastIdleReason;
        public int mCastCondition;
        public synchronized void clear() {
               mPosition = -1;
               mState = MediaPlayerStatus.MediaState.NoSource;
               mCastState = MediaStatus.PLAYER_STATE_IDLE;
               mCastIdleReason = MediaStatus.IDLE_REASON_NONE;
        }
	}
	private class Monitor implements CustomMediaPlayer.StatusListener {
		public void onStatusChange(MediaPlayerStatus status, long timestamp) {
			// Updates are dropped while no device is connected. Otherwise state, condition and
			// timestamp are written together under mStatusLock.
			Object cur = mCurrentDevice;
			if (cur!= null) {
				synchronized (mStatusLock) {
					mStatus.mState = status.getState();
					mStatus.mCond = status.getCondition();
					mStatus.mPosition = timestamp;
				}
			}
		}
	}
	
	/**
	 * A non-negative index connects to that entry of mDeviceList, and a negative index disconnects
	 * the current device. An empty list returns at once with no message, whatever the index.
	 */
	public void connectionUpdate(final int index) {
		int size = mDeviceList.size();
		if (size < 1) {
			return;
		}
		// The device is looked up here, on the calling thread, before the background work starts.
		final RemoteMediaPlayer target = index < 0 ? null : mDeviceList
				.get(index);
		Flowable.create(new FlowableOnSubscribe<Integer>() {
			@Override
			public void subscribe(FlowableEmitter<Integer> e) throws Exception {
				android.os.Process.myTid();
				
				// 连接设备
				if (target != null) {
					try {
						if (target instanceof RemoteMediaPlayer) {
							RemoteMediaPlayer mi = target;
							Object old = mCurrentDevice;
							// When switching devices, playback on the old player is stopped and
							// its listener is removed before the new one is attached. Each get()
							// blocks, which is why this runs on the io scheduler.
							if (old instanceof RemoteMediaPlayer && !old.equals(target)) {
								doStop();
								((RemoteMediaPlayer) old).removeStatusListener(mListener).get();
							}
							mi.addStatusListener(mListener).get();
							mCurrentDevice = target;
						}
						// Result codes: 0 means connected, 1 means disconnected, 2 means
						// connecting failed.
						e.onNext(0);
					} catch (InterruptedException e1) {
						e.onNext(2);
					} catch (ExecutionException e1) {
						e.onNext(2);
					}
				} else {
					try {
						if (mCurrentDevice != null) {
							if (mCurrentDevice instanceof RemoteMediaPlayer) {
								doStop();
								RemoteMediaPlayer mi = (RemoteMediaPlayer) mCurrentDevice;
								mi.removeStatusListener(mListener).get();
							}
						}
					} catch (InterruptedException e1) {
						e.onNext(1);
					} catch (ExecutionException e1) {
						e.onNext(1);
					} finally {
						// The disconnect path always reports 1, even when removing the listener
						// failed.
						e.onNext(1);
					}
				}
			}
		}, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<Integer>() {

					@Override
					public void onSubscribe(Subscription s) {
						// Requests more items than subscribe ever emits, so no result is held back
						// by backpressure.
						s.request(5);
					}

					@Override
					public void onNext(Integer integer) {
						switch (integer) {
						 case 0:
							// A successful connection goes to both handlers, with the chosen
							// player as the message object.
							Message msg = casthandler.obtainMessage();
							msg.what = Intents.CONNECTION_CAST_FLING_SUCCESS;
							msg.obj = target;
							casthandler.sendMessage(msg);
							Message msg1 = handler.obtainMessage();
							msg1.what = Intents.CONNECTION_CAST_FLING_SUCCESS;
							msg1.obj = target;
							handler.sendMessage(msg1);
							break;
						case 1:
							// A disconnect is reported to casthandler only, as success with a null
							// device. The current device is then cleared on the main thread.
							Message msg2 = casthandler.obtainMessage();
							msg2.what = Intents.CONNECTION_CAST_FLING_SUCCESS;
							msg2.obj = null;
							casthandler.sendMessage(msg2);
							mCurrentDevice = null;
							break;
						case 2:
							Message msg3 = casthandler.obtainMessage();
							// A failed connection goes to casthandler with no object, and
							// mCurrentDevice stays as it was.
							msg3.what = Intents.CONNECTION_CAST_FLING_FAIL;
							casthandler.sendMessage(msg3);
							break;
						}
					}

					@Override
					public void onError(Throwable t) {

					}

					@Override
					public void onComplete() {

					}
				});

	}

}
