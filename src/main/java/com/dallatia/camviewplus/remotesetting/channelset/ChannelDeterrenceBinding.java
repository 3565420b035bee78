/*
 * Exposes the toolbar and the RecyclerView of the activity_channel_deterrence layout as final
 * fields, with a bindable view model slot that starts as null. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component first add DataBindingUtil.getDefaultComponent(). The result is cast to this abstract
 * type, and setViewModel is left to the concrete subclass.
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

public abstract class ChannelDeterrenceBinding extends ViewDataBinding {
    @NonNull
    public final RSToolbar channeldeterenceToolbar;
    @NonNull
    public final RecyclerView channeldeterrenceRecycler;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns it unchanged, null
     * included.
     */
    @Bindable
    protected RemoteSettingChannelDeterrenceViewModel mViewModel;

    /**
     * Both view arguments come from the subclass after id lookup; they are stored once and never
     * reassigned.
     */
    protected ChannelDeterrenceBinding(Object _bindingComponent, View _root, int _localFieldCount, RSToolbar channeldeterenceToolbar, RecyclerView channeldeterrenceRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channeldeterenceToolbar = channeldeterenceToolbar;
        this.channeldeterrenceRecycler = channeldeterrenceRecycler;
    }

    /**
     * Each subclass defines whether storing a view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable RemoteSettingChannelDeterrenceViewModel viewModel);

    @Nullable
    public RemoteSettingChannelDeterrenceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChannelDeterrenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only shapes the layout parameters and the new view stays
        // detached.
        return ChannelDeterrenceBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelDeterrenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with a ClassCastException if this layout id is ever mapped to a binding
        // of another type.
        return ((ChannelDeterrenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_deterrence, root, attachToRoot, component));
    }

    @NonNull
    public static ChannelDeterrenceBinding inflate(@NonNull LayoutInflater inflater) {
        return ChannelDeterrenceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelDeterrenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached tree without parent layout parameters.
        return ((ChannelDeterrenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_deterrence, null, false, component));
    }

    /**
     * Meant for a view already inflated from activity_channel_deterrence, passed as that layout's
     * root.
     */
    public static ChannelDeterrenceBinding bind(@NonNull View view) {
        return ChannelDeterrenceBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelDeterrenceBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding bind, whose arguments are in component, view, layout
        // id order.
        return ((ChannelDeterrenceBinding) bind(component, view, R.layout.activity_channel_deterrence));
    }
}
