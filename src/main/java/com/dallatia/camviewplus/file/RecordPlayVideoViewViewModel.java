/*
 * Runs one local file playback session for RecordPlayVideoView. startPlay opens an
 * RSLocalPlayback, attaches a pooled OpenGL surface to the pane and shows the session on it;
 * stopPlay undoes all of that in reverse. Every other call (sound, capture, seek, times) goes to
 * the current session, and returns a failure or empty value when none is open. The observable
 * fields drive the pane's start button and the play mode label. RecordPlayViewModel calls into
 * this class and also receives the start button's tap.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.functions.RSLocalPlayback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;

import org.json.JSONException;

/**
 * State of the local playback pane: owns the RSLocalPlayback session and its render surface, and
 * shows the play mode label.
 */
public class RecordPlayVideoViewViewModel implements PlaylocalCallback {

    /**
     * True only between a successful startPlay and the next stopPlay.
     */
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableBoolean showPlayMode = new ObservableBoolean(false);
    public final ObservableField<String> playModeString = new ObservableField<>("");

    private Context mContext;
    private RecordPlayVideoView mVideoView;
    private RecordPlayViewModel mRecordPlayViewModel;
    /**
     * Null whenever no session is open; every method below checks it first.
     */
    private RSLocalPlayback rsLocalPlayback;

    public RecordPlayVideoViewViewModel(Context context, RecordPlayVideoView videoView) {
        mContext = context;
        mVideoView = videoView;
    }

    public void setRecordPlayViewModel(RecordPlayViewModel recordPlayViewModel) {
        mRecordPlayViewModel = recordPlayViewModel;
    }

    /**
     * Click on the start button shown while nothing plays.
     */
    public void videoStart() {
        if (mRecordPlayViewModel != null) {
            mRecordPlayViewModel.startPlay();
        }
    }

    public RSDefine.RSErrorCode startPlay(String fileName) {
        // Any open session is closed first, so the pane holds at most one session and one surface.
        stopPlay();
        rsLocalPlayback = new RSLocalPlayback();
        RSDefine.RSErrorCode ret = rsLocalPlayback.startPlay(fileName, this);
        // On failure the field is cleared, so later calls treat the pane as idle, and no surface
        // is added.
        if (ret != RSDefine.RSErrorCode.rs_success) {
            rsLocalPlayback = null;
            return ret;
        }
        // This must follow the successful start, because the session id comes from the open
        // session.
        startVideoViewRender(rsLocalPlayback.getSessionid());
        isPlaying.set(true);
        // The label starts at "x1". The method returns the start result, not the result of this
        // mode switch.
        setPlayMode("normal");
        return ret;
    }

    public void stopPlay() {
        if (rsLocalPlayback == null) {
            return;
        }
        // The order is: sound off, surface hidden and set to session 0, session stopped, fields
        // reset, and finally the surface removed and returned to the pool.
        closeSound();
        startVideoViewRender(0);
        rsLocalPlayback.stopPlay();
        rsLocalPlayback = null;
        isPlaying.set(false);
        showPlayMode.set(false);
        playModeString.set("");
        recycleGLSurfaceView();
    }

    /**
     * Mode strings are the SDK's ("normal", "pause", "single frame", "2 times faster", ...); the
     * label shows them short, as the remote playback pane does.
     */
    public RSDefine.RSErrorCode setPlayMode(String mode) {
        if (rsLocalPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // The label is updated whatever the SDK returns, so it shows the requested mode.
        RSDefine.RSErrorCode ret = rsLocalPlayback.switchPlayMode(mode);
        String label;
        if (mode.equals("normal")) {
            label = "x1";
        } else if (mode.equals("pause")) {
            label = "pause";
        } else if (mode.equals("single frame")) {
            label = "SingleFrame";
        } else if (mode.endsWith("times faster")) {
            label = "x" + mode.split(" ")[0];
        } else if (mode.endsWith("times slower")) {
            label = "1/" + mode.split(" ")[0];
        } else {
            // An unknown mode gives an empty label, which is still marked as shown.
            label = "";
        }
        showPlayMode.set(true);
        playModeString.set(label);
        return ret;
    }

    public String capture(String path) {
        if (rsLocalPlayback == null) {
            return null;
        }
        try {
            // The path is returned only when the SDK reports success. A JSONException or any other
            // code gives null, which callers treat as failure.
            if (rsLocalPlayback.capture(path) == RSDefine.RSErrorCode.rs_success) {
                return path;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean openSound() {
        return rsLocalPlayback != null && rsLocalPlayback.openSound() == RSDefine.RSErrorCode.rs_success;
    }

    public boolean closeSound() {
        return rsLocalPlayback != null && rsLocalPlayback.closeSound() == RSDefine.RSErrorCode.rs_success;
    }

    public RSDefine.RSErrorCode dragSeekByTime(String time) {
        if (rsLocalPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return rsLocalPlayback.dragSeekByTime(time);
    }

    public String getCurrentTime() {
        // When idle these return "" for text times and 0 for milliseconds; RecordPlayViewModel's
        // progress refresh skips a 0.
        return rsLocalPlayback == null ? "" : rsLocalPlayback.getCurrentTime();
    }

    public long getCurrentTimeMillisecond() {
        return rsLocalPlayback == null ? 0 : rsLocalPlayback.getCurrentTimeMillisecond();
    }

    public String getFileTime(String fileName) {
        return rsLocalPlayback == null ? "" : rsLocalPlayback.getFileTime(fileName);
    }

    public RecordPlayVideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Hides the surface while the pane is moved between layouts.
     */
    public void pauseRender() {
        // The render calls below work only on the surface the pane holds, which exists only after
        // a render has started.
        OpenGLSurfaceView surfaceView = mVideoView.getOpenGLSurfaceView();
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
    }

    public void resumeRender() {
        OpenGLSurfaceView surfaceView = mVideoView.getOpenGLSurfaceView();
        // The surface is shown again only while a session is open, so a stopped pane stays blank.
        if (surfaceView != null && rsLocalPlayback != null) {
            surfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A session above 0 shows the surface; 0 hides it.
     */
    private void startVideoViewRender(long sessionID) {
        OpenGLSurfaceView openGLSurfaceView = mVideoView.getOpenGLSurfaceView();
        if (openGLSurfaceView == null) {
            // The surface is taken from the pool on the first render. It is added at index 0, so
            // it is drawn beneath the pane's other children.
            openGLSurfaceView = GLSurfaceViewPool.obtain(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mVideoView.addView(openGLSurfaceView, 0, params);
            mVideoView.setOpenGLSurfaceView(openGLSurfaceView);
        }
        // Session 0 hides the surface and also passes 0 as its preview id.
        openGLSurfaceView.setVisibility(sessionID > 0 ? View.VISIBLE : View.GONE);
        openGLSurfaceView.SetPreviewID(sessionID);
    }

    private void recycleGLSurfaceView() {
        OpenGLSurfaceView openGLSurfaceView = mVideoView.getOpenGLSurfaceView();
        if (openGLSurfaceView == null) {
            return;
        }
        // The surface is removed from the pane before it is recycled, and the reference is cleared
        // so the next start obtains one from the pool again.
        mVideoView.removeView(openGLSurfaceView);
        GLSurfaceViewPool.recycle(openGLSurfaceView);
        mVideoView.setOpenGLSurfaceView(null);
    }
}
