/*
 * Builds one grid cell for the live view: it inflates the data-bound cell layout into itself and
 * creates a single view model that lives as long as the view. The binding receives the view model,
 * and the view model is given the layout's sleep image. The grid adapter reaches the view model
 * through getVideoViewModel and uses it to control playback.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.LivevideoviewerBinding;

public class LiveVideoView extends RelativeLayout {

    LivevideoviewerBinding mBindingView = null;
    private LiveVideoViewViewModel mVideoViewModel;
    OpenGLSurfaceView openGLSurfaceView;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true makes the layout a child of this view, and the binding
        // must exist before the view model is assigned to it.
        mBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.livevideoviewer, this, true);
        setBackgroundResource(R.drawable.videoview_selector);
        // The view model is created once here and reused whenever the adapter recycles this view.
        mVideoViewModel = new LiveVideoViewViewModel(context, this);
        mBindingView.setViewModel(mVideoViewModel);
        mVideoViewModel.setSleepIv(mBindingView.ivSleep);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public LiveVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        // Only stores the surface view reference. The view does not create one itself.
        this.openGLSurfaceView = openGLSurfaceView;
    }

}
