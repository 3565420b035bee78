/*
 * FrameLayout that inflates a data-bound layout, creates its view model and binds it in the
 * constructor. It implements the VideoView callbacks by managing an OpenGL surface: onCreateVideo
 * adds a new surface, onStartRender gives it the session id, and onStopRender removes it.
 */
package com.dallatia.camviewplus.base.video;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.video.callback.VideoView;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.utils.RSLog;

public abstract class VideoViewer<DB extends ViewDataBinding, VM extends BaseVideoViewerViewModel> extends FrameLayout implements VideoView {

    private static final String TAG = "VideoViewer";

    protected OpenGLSurfaceView glSurfaceView;
    protected DB mDataBinding;
    protected VM mViewModel;

    public VideoViewer(@NonNull Context context) {
        this(context, null);
    }

    public VideoViewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoViewer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.videoview_selector);

        // These abstract methods run during construction, before any subclass field initializers,
        // so their implementations must not rely on the subclass's own fields.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(), this, true);
        mViewModel = createViewModel();
        bindViewModel();
    }

    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    public void onCreateVideo() {
        RSLog.d(TAG, "***************  onCreateVideo");
        initGLSurfaceView();

    }

    @Override
    public void onStartRender(long sessionId) {
        RSLog.d(TAG, "***************  onStartRender");
        startVideoViewerRender(sessionId);
    }

    @Override
    public void onStopRender() {
        RSLog.d(TAG, "***************  onStopRender");
        recycleGLSurfaceView();
    }


    private void initGLSurfaceView() {
        // Index 0 places the surface beneath the inflated content. A new surface is added on every
        // call, so onStopRender is expected between calls, as BaseLiveVideoViewModel does through
        // stopPlay.
        glSurfaceView = new OpenGLSurfaceView(getContext());
        addView(glSurfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void recycleGLSurfaceView() {
        if (glSurfaceView != null) {
            removeView(glSurfaceView);
            glSurfaceView = null;
        }
    }


    private void startVideoViewerRender(long sessionId) {
        // A render request before onCreateVideo, or after onStopRender, is logged and ignored.
        if (glSurfaceView == null) {
            RSLog.d(TAG, "glSurfaceView is null!");
            return;
        }
        glSurfaceView.SetPreviewID(sessionId);
        // A session id of 0 or less hides the surface; a positive id shows it.
        glSurfaceView.setVisibility(sessionId > 0 ? VISIBLE : GONE);
    }

    protected abstract VM createViewModel();

    protected abstract int getLayoutResId();

    protected abstract void bindViewModel();

}
