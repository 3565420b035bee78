/*
 * Runs a live preview for one channel and reports its lifecycle to subclasses and to the
 * VideoView. startPlay stops any earlier preview and checks that the channel is online. It then
 * asks the view to create its video surface and starts an RSPreview with a chosen stream type,
 * passing itself as the callback. Status JSON from the preview is moved to the main thread,
 * parsed, and dispatched to abstract hooks; a frame-arrived status starts rendering with the
 * preview's session id. stopPlay stops the preview, tears down rendering and notifies the
 * subclass.
 */
package com.dallatia.camviewplus.base.video;

import android.content.Context;
import android.support.annotation.CallSuper;

import com.dallatia.camviewplus.base.video.callback.VideoView;
import com.dallatia.camviewplus.functions.RSPreview;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.PreviewCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLiveVideoViewModel extends BaseVideoViewerViewModel implements
        PreviewCallback {
    /**
     * Stays set after stopPlay and is replaced on the next startPlay.
     */
    private RSChannel mChannel;
    private RSPreview mPreview;

    public BaseLiveVideoViewModel(Context mContext, VideoView video) {
        super(mContext, video);
    }

    protected abstract void onStreamOpenSuccess();

    protected abstract void onStreamOpenFailed();

    protected abstract void onStreamOpen();

    protected abstract void onChannleOffline();

    protected abstract void onPreviewClose();

    protected abstract void onPreviewError(String error);

    protected abstract void onStartPlay();
    protected abstract void onStopPlay();

    public boolean channelOnline() {
        return mChannel != null && mChannel.isOnline.get();
    }

    public void startPlay(RSChannel channel) {
        // Stopping first means repeated startPlay calls never leave two previews. It also means
        // stopRender and onStopPlay run even when nothing was playing, including before an offline
        // return.
        stopPlay();
        mChannel = channel;
        // mChannel is assigned before this check because channelOnline reads it; a null channel
        // counts as offline.
        if (!channelOnline()) {
            //通道不在线
            onChannleOffline();
            return;
        }
        createVideo();
        onStartPlay();

        mPreview = new RSPreview();
        RSDefine.StreamType streamType = switchStreamType();
        mPreview.startPlay(mChannel, streamType, this);
    }

    public void stopPlay() {
        if (mPreview != null) {
            mPreview.stopPlay();
            mPreview = null;
        }
        stopRender();
        onStopPlay();
    }

    private void createVideo() {
        if (video != null) {
            video.onCreateVideo();
        }
    }

    protected void startRender(long sessionId) {
        if (video != null) {
            video.onStartRender(sessionId);
        }
    }

    protected void stopRender() {
        if (video != null) {
            video.onStopRender();
        }
    }

    /**
     * Prefers SubStream, then MobileStream, and otherwise falls back to MainStream. For example,
     * support for [MainStream, MobileStream] picks MobileStream. A null channel gives SubStream
     * without reading any list.
     */
    private RSDefine.StreamType switchStreamType() {
        RSDefine.StreamType defaultType = RSDefine.StreamType.SubStream;
        if (mChannel == null) return defaultType;
        List<RSDefine.StreamType> supportStreams = mChannel.getSupportStreams();
        if (supportStreams.contains(RSDefine.StreamType.SubStream)) {
            return RSDefine.StreamType.SubStream;
        } else if (supportStreams.contains(RSDefine.StreamType.MobileStream)) {
            return RSDefine.StreamType.MobileStream;
        } else {
            return RSDefine.StreamType.MainStream;
        }
    }

    @Override
    public void preview_callback(final String callbackjson) {
        // observeOn posts each status to the main thread, so the hooks and view changes run there
        // whatever thread the callback came in on.
        Observable.just(callbackjson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processPreviewCallback);
    }

    private void processPreviewCallback(String callbackjson) {
        try {
            JSONObject jsonObject = new JSONObject(callbackjson);
            String status = jsonObject.getString("status");
            RSLog.d("TAG", status);
            // Statuses are matched exactly, except "start open stream", which is searched for
            // anywhere in the raw JSON. Unknown statuses go to onPreviewError. A missing "status"
            // key throws and is reported as "JSONException".
            if (status.equals("network frame arrieved")) {
                onFrameArrieved();
            } else if (callbackjson.contains("start open stream")) {
                onStreamOpen();
            } else if (status.equals("open stream success")) {
                onStreamOpenSuccess();
            } else if (status.equals("open stream failed")) {
                onStreamOpenFailed();
            } else if (status.equals("preivew closed")) {
                onPreviewClose();
            } else {
                onPreviewError(status);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            onPreviewError("JSONException");
        }
    }

    @CallSuper
    protected void onFrameArrieved() {
        // Runs for every frame status, so the view receives the session id on each frame. Once
        // stopPlay has cleared mPreview, frames still queued are ignored. Overrides must call
        // super to keep rendering.
        if (mPreview != null) {
            startRender(mPreview.getSessionid());
        }
    }
}
