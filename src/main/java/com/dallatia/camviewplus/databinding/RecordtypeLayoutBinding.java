/*
 * Typed binding for recordtype_layout. It exposes the btnGoback image view, the recordtypeList
 * RecyclerView and the rlChannelStatus layout, and holds a RemotePlayBackViewModel under the
 * variable name playbackmodel. Callers obtain it through inflate or bind, which resolve
 * R.layout.recordtype_layout through ViewDataBinding, and then hand over the model with
 * setPlaybackmodel, which the concrete subclass implements.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

public abstract class RecordtypeLayoutBinding extends ViewDataBinding {
    /**
     * Null until setPlaybackmodel is called; getPlaybackmodel returns it as stored.
     */
    @Bindable
    protected RemotePlayBackViewModel mPlaybackmodel;
    @NonNull
    public final ImageView btnGoback;
    @NonNull
    public final RecyclerView recordtypeList;
    @NonNull
    public final RelativeLayout rlChannelStatus;
    /**
     * Receives the three views already located in the layout and keeps them as final public
     * fields, so callers reach them without findViewById.
     */
    protected RecordtypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnGoback, RecyclerView recordtypeList, RelativeLayout rlChannelStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoback = btnGoback;
        this.recordtypeList = recordtypeList;
        this.rlChannelStatus = rlChannelStatus;
    }
    public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);
    @Nullable
    public RemotePlayBackViewModel getPlaybackmodel() {
        return mPlaybackmodel;
    }
    @NonNull
    public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant that accepts an explicit binding component instead of the default
        // one.
        return ViewDataBinding.<RecordtypeLayoutBinding>inflateInternal(inflater, R.layout.recordtype_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied to the root view.
        return ViewDataBinding.<RecordtypeLayoutBinding>inflateInternal(inflater, R.layout.recordtype_layout, null, false, component);
    }
    public static RecordtypeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordtypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because R.layout.recordtype_layout maps to this binding type.
        return (RecordtypeLayoutBinding)bind(component, view, R.layout.recordtype_layout);
    }
}
