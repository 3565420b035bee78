/*
 * Typed view binding for the record_play_videoviewer layout, exposing the videoStart image view
 * and holding a RecordPlayVideoViewViewModel. The static inflate and bind methods pass the layout
 * id to ViewDataBinding, which builds the concrete subclass. Callers then supply the model through
 * setViewModel, and the subclass keeps the views in step with it. getViewModel returns whatever
 * was last set, or null before any call.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel;

public abstract class RecordPlayVideoviewerBinding extends ViewDataBinding {
    /**
     * Read by the subclass on every rebind and every click; while it is null the play-mode text is
     * empty and clicks do nothing.
     */
    @Bindable
    protected RecordPlayVideoViewViewModel mViewModel;
    @NonNull
    public final ImageView videoStart;
    protected RecordPlayVideoviewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView videoStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoStart = videoStart;
    }
    public abstract void setViewModel(@Nullable RecordPlayVideoViewViewModel viewModel);
    @Nullable
    public RecordPlayVideoViewViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecordPlayVideoviewerBinding>inflateInternal(inflater, R.layout.record_play_videoviewer, root, attachToRoot, component);
    }
    @NonNull
    public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecordPlayVideoviewerBinding>inflateInternal(inflater, R.layout.record_play_videoviewer, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static RecordPlayVideoviewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordPlayVideoviewerBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecordPlayVideoviewerBinding)bind(component, view, R.layout.record_play_videoviewer);
    }
}
