/*
 * Drives a live preview of one channel inside a RemoteSettingVideoView. It decides whether
 * playback may start, picks a stream, starts an RSPreview session and renders it on an OpenGL
 * surface taken from a shared pool. The channel's isOnline property is observed, so coming online
 * starts playback and going offline shows a connecting message. Preview status strings arrive
 * through preview_callback, are posted to mHandler and parsed as JSON in
 * processPreviewStreamStatus, which switches the progress and status fields the layout binds to.
 * rsPreview is set when startPlay begins and cleared by stopPlay, and most methods check it first.
 */
package com.dallatia.camviewplus.remotesetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.functions.RSPreview;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.CheckOpenStreamErrorUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteSettingVideoViewViewModel implements PreviewCallback {
    public static final int HANDLE_MSG_LIVE_STREAM_STATUS = 0;
    private static final String TAG = RemoteSettingVideoViewViewModel.class.getSimpleName();
    private Context mContext;
    private RemoteSettingVideoView mVideoView;
    private RSPreview rsPreview;
    private RSChannel rsChannel;
    public final ObservableBoolean showPlayStatus = new ObservableBoolean(false);
    public final ObservableField<String> playStatus = new ObservableField<String>("");
    public final ObservableBoolean showProgress = new ObservableBoolean(false);


	 /**
	  * Built with the no-argument constructor, so handleMessage runs on the thread that created
	  * this view model, and preview_callback uses it to move status reports onto that thread.
	  */
	 @SuppressLint("HandlerLeak")
	    private Handler mHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            switch (msg.what) {
	                case HANDLE_MSG_LIVE_STREAM_STATUS:
	                    String strStatus = (String) msg.obj; try {
	                        processPreviewStreamStatus(strStatus);
	                    } catch (JSONException e) {
	                        e.printStackTrace();
	                    }
	                    break;
	            }
	        }
	    };
    
    public RemoteSettingVideoViewViewModel(Context context, RemoteSettingVideoView videoView) {
        this.mContext = context;
        this.mVideoView = videoView;
    }

    /**
     * Registers for isOnline changes. stopPlay removes this registration, so online changes stop
     * restarting playback until this method is called again.
     */
    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
        rsChannel.isOnline.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    public void startPlay() {
        if (this.rsChannel == null) {
            return;
        }

        // A preview that is already running is left alone, so repeated calls never open a second
        // session.
        if (this.rsPreview != null) {
            return;
        }


        hideCurrentStatus();
        // An offline wireless channel is reported as not paired and an offline wired one as still
        // connecting. In both cases nothing starts.
        if (rsChannel.getmDevice().isWirelessDevice()) {
            if (!rsChannel.isOnline.get()) {
                showCurrentStatus(this.mContext.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR));
                return;
            }
        } else {
            if (!rsChannel.isOnline.get()) {
                showCurrentStatus(this.mContext.getResources().getString(R.string.SERVERLIST_CONNECTING));
                return;
            }
        }

        if (!rsChannel.isHavePreviewPermission()) {
            showCurrentStatus(this.mContext.getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }

        showProgress();

        this.rsPreview = new RSPreview();
        List<RSDefine.StreamType> streamTypes = rsChannel.getSupportStreams();
        // Prefers MobileStream, then SubStream, then MainStream. Example: a channel that supports
        // MainStream and SubStream plays SubStream.
        if (streamTypes.size() > 0) {
            RSDefine.StreamType streamType;

            if (streamTypes.contains(RSDefine.StreamType.MobileStream)) {
                streamType = RSDefine.StreamType.MobileStream;
            } else if (streamTypes.contains(RSDefine.StreamType.SubStream)) {
                streamType = RSDefine.StreamType.SubStream;
            } else {
                streamType = RSDefine.StreamType.MainStream;
            }
            this.rsPreview.startPlay(rsChannel, streamType, this);
            // The session id returned from startPlay links the GL surface to this preview's
            // frames.
            this.startVideoViewRender(this.rsPreview.getSessionid());
            rsChannel.isPreviewPlaying.set(true);

            showProgress();
        } else {
            showCurrentStatus("码流类型异常");
        }
    }

    /**
     * Starts playback only when none is running. Going offline shows the connecting message but
     * leaves any open session running.
     */
    private void channelOnlineStatusChange() {
        if (rsChannel.isOnline.get()) {
            if (this.rsPreview == null) {
                startPlay();
            }
        } else {
            showCurrentStatus(this.mContext.getResources().getString(R.string.SERVERLIST_CONNECTING));
        }
    }

    private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            channelOnlineStatusChange();
        }
    };

    public void showProgress() {
        if (showProgress.get()) {
            return;
        }

        this.showProgress.set(true);
    }

    /**
     * Reuses the view's current surface or takes one from GLSurfaceViewPool, adding it at index 0,
     * behind the other children, with MATCH_PARENT width and height. A positive id shows the
     * surface and zero or less hides it, which stopPlay relies on before recycling.
     */
    public void startVideoViewRender(long sessionID) {
        OpenGLSurfaceView openGLSurfaceView = mVideoView.getOpenGLSurfaceView();
        if (openGLSurfaceView == null) {
            openGLSurfaceView = GLSurfaceViewPool.obtain(this.mContext);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            openGLSurfaceView.SetPreviewID(sessionID);
            mVideoView.addView(openGLSurfaceView, 0, layoutParams);
            mVideoView.setOpenGLSurfaceView(openGLSurfaceView);

        }

        if (sessionID > 0) {
            openGLSurfaceView.setVisibility(View.VISIBLE);
        } else {
            openGLSurfaceView.setVisibility(View.GONE);
        }

        openGLSurfaceView.SetPreviewID(sessionID);
    }


    /**
     * Expects setRsChannel to have been called, because it unregisters from rsChannel before
     * checking whether anything is playing.
     */
    public void stopPlay() {

        this.hideProgress();
        rsChannel.isOnline.removeOnPropertyChangedCallback(propertyChangedCallback);

        if (this.rsPreview == null) {
            return;
        }

        this.rsPreview.stopPlay();
        this.startVideoViewRender(0);

        this.rsPreview = null;

        recycleGLSurfaceView();
    }

    /**
     * The view's reference is cleared after the surface goes back to the pool, so the next
     * startVideoViewRender obtains a new one.
     */
    private void recycleGLSurfaceView() {
        this.mVideoView.removeView(this.mVideoView.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(this.mVideoView.getOpenGLSurfaceView());
        this.mVideoView.setOpenGLSurfaceView(null);
    }

    public void hideProgress() {
        this.showProgress.set(false);
    }

    /**
     * Reads the status field of the JSON report. An arriving frame hides the spinner and an
     * opening stream shows it. Open success or failure is only logged, and a closed preview is
     * ignored. Any other value is looked up by CheckOpenStreamErrorUtil: a non-empty description
     * stops playback and is shown, and an empty one changes nothing.
     */
    public void processPreviewStreamStatus(String status) throws JSONException {
        if (this.rsPreview == null) {
            return;
        }

        this.hideCurrentStatus();

        RSLog.d("preview_callback",StringUtil.replaceAllBlank(status));

        JSONObject statusJson = new JSONObject(status);
        String type = statusJson.getString("status");
        if (type.equals("network frame arrieved")) {
            hideProgress();
        } else if (status.contains("start open stream")) {
            showProgress();
        } else if (type.equals("open stream success")) {
            BuglyLog.i(TAG, "===>>  Open stream successfully!");
        } else if (type.equals("open stream failed")) {
            BuglyLog.i(TAG, "===>>  Open stream failed!");
        }else if (type.equals("preivew closed")){

        } else {

            // 失败原因
            String errorDescription = CheckOpenStreamErrorUtil.checkStreamError(type, mContext);
            if (!errorDescription.isEmpty()) {
                this.stopPlay();
                showCurrentStatus(errorDescription);
            }
        }

    }

    public void showCurrentStatus(String status) {
        this.showPlayStatus.set(true);
        this.playStatus.set(status);
    }

    public void hideCurrentStatus() {
        this.showPlayStatus.set(false);
        this.playStatus.set("");
    }

	/**
	 * Reports are handed to mHandler instead of being processed here, so the observable fields
	 * change only on the handler's thread. Reports that arrive with no preview running are
	 * dropped.
	 */
	@Override
	public void preview_callback(String status) {
        if (this.rsPreview == null) {
            return;
        }

        Message message = new Message();
        message.what = HANDLE_MSG_LIVE_STREAM_STATUS;
        message.obj = status;
        mHandler.sendMessage(message);		
	}
}
