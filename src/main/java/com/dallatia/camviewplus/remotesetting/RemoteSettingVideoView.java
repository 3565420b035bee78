/*
 * The other two constructors pass on to the three-argument one with a null attribute set and a
 * default style of 0, so inflation and view model creation happen once per view. The surface field
 * only holds a reference set from outside and is null until setOpenGLSurfaceView is called.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RemoteSettingVideoviewerBinding;

/**
 * The preview of one channel behind the motion area editor. Its view model plays the stream and
 * puts a pooled GL surface beneath the bound status views.
 */
public class RemoteSettingVideoView extends RelativeLayout {

    private final RemoteSettingVideoviewerBinding mDataBinding;
    private final RemoteSettingVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView mOpenGLSurfaceView;

    public RemoteSettingVideoView(@NonNull Context context) {
        this(context, null);
    }

    public RemoteSettingVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteSettingVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the layout's views are added as children of this view.
        mDataBinding = RemoteSettingVideoviewerBinding.inflate(LayoutInflater.from(context), this, true);
        // Created after inflation and given this view, so its bound children already exist when it
        // is set on the binding.
        mVideoViewModel = new RemoteSettingVideoViewViewModel(context, this);
        mDataBinding.setViewModel(mVideoViewModel);
    }

    public RemoteSettingVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return mOpenGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        mOpenGLSurfaceView = openGLSurfaceView;
    }
}
