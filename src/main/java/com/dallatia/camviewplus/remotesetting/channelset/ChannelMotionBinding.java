/*
 * Declares the binding for the channel motion layout. It exposes the toolbar and RecyclerView of
 * activity_channel_motion and holds the bindable view model reference. Its static inflate and bind
 * factories return a concrete binding for that layout, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public abstract class ChannelMotionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView channelmotionRecycler;
    @NonNull
    public final RSToolbar channelmotionToolbar;
    /**
     * Subclasses store the view model here in setViewModel, and getViewModel returns it, which is
     * null until it is set.
     */
    @Bindable
    protected RemoteSettingChannelMotionViewModel mViewModel;

    protected ChannelMotionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView channelmotionRecycler, RSToolbar channelmotionToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelmotionRecycler = channelmotionRecycler;
        this.channelmotionToolbar = channelmotionToolbar;
    }
    public abstract void setViewModel(@Nullable RemoteSettingChannelMotionViewModel viewModel);

    @Nullable
    public RemoteSettingChannelMotionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChannelMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding that matches
        // it.
        return ViewDataBinding.<ChannelMotionBinding>inflateInternal(inflater, R.layout.activity_channel_motion, root, attachToRoot, component);
    }
    @NonNull
    public static ChannelMotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ChannelMotionBinding>inflateInternal(inflater, R.layout.activity_channel_motion, null, false, component);
    }
    public static ChannelMotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChannelMotionBinding bind(@NonNull View view, @Nullable Object component) {
        // bind wraps a view already inflated from activity_channel_motion instead of inflating a
        // new one.
        return (ChannelMotionBinding)bind(component, view, R.layout.activity_channel_motion);
    }
}
