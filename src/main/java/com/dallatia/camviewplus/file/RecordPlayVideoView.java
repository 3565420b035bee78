package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RecordPlayVideoviewerBinding;

/**
 * The pane that shows a local recording. It inflates record_play_videoviewer into itself and owns
 * one RecordPlayVideoViewViewModel, which adds and removes the render surface.
 */
public class RecordPlayVideoView extends RelativeLayout {

    private RecordPlayVideoviewerBinding mBindingView;
    private RecordPlayVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView openGLSurfaceView;

    public RecordPlayVideoView(Context context) {
        super(context);
        mBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.record_play_videoviewer, this, true);
        mVideoViewModel = new RecordPlayVideoViewViewModel(context, this);
        mBindingView.setViewModel(mVideoViewModel);
    }

    public RecordPlayVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    /**
     * The start button of the pane starts playback through this view model.
     */
    public void setRecordPlayViewModel(RecordPlayViewModel recordPlayViewModel) {
        mVideoViewModel.setRecordPlayViewModel(recordPlayViewModel);
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }
}
