/*
 * The constructor builds the pane in a fixed order: first the layout, then the view model, which
 * is given this view, and then the binding's view model. The surface field is only a stored
 * reference; it is null until setOpenGLSurfaceView is called.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RemoteplaybackvideoviewerBinding;

/**
 * One playback pane. It inflates the remoteplaybackvideoviewer layout into itself and owns one
 * RemotePlaybackVideoViewViewModel, which adds and removes the render surface.
 */
public class RemotePlaybackVideoView extends RelativeLayout {

    RemoteplaybackvideoviewerBinding mBindingView = null;
    private RemotePlaybackVideoViewViewModel mVideoViewModel;
    OpenGLSurfaceView openGLSurfaceView;

    public RemotePlaybackVideoView(Context context) {
        this(context, null);
    }

    public RemotePlaybackVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's views are added as children of this view.
        mBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.remoteplaybackvideoviewer, this, true);
        setBackgroundResource(R.drawable.videoview_selector);
        // Created after inflation, so the view model receives a view whose bound children already
        // exist.
        mVideoViewModel = new RemotePlaybackVideoViewViewModel(context, this);
        mBindingView.setViewModel(mVideoViewModel);
    }

    public RemotePlaybackVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }
}
