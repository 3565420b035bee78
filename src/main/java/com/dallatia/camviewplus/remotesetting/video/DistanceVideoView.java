/*
 * Video viewer widget for the video_distance layout. It gives its base class that layout id and a
 * DistanceVideoViewModel that gets this view as its video callback. It also supplies the step that
 * hands the view model to the binding, so the view model's observables drive the progress bar and
 * status text.
 */
package com.dallatia.camviewplus.remotesetting.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.video.VideoViewer;

public class DistanceVideoView extends VideoViewer<DistanceVideoBinding, DistanceVideoViewModel> {

    public DistanceVideoView(@NonNull Context context) {
        this(context, null);
    }

    public DistanceVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistanceVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.video_distance;
    }

    @Override
    protected DistanceVideoViewModel createViewModel() {
        return new DistanceVideoViewModel(getContext(), this);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }
}
