/*
 * Declares the view fields and the view model slot for the group_device_item layout, plus static
 * factories that inflate or bind it. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated twin, which hands the layout id to ViewDataBinding. The
 * concrete binding fills the four view fields and reacts to setViewModel.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Subclasses implement setViewModel so that a new view model also schedules a rebind; getViewModel
 * just returns the stored field.
 */
public abstract class GroupDeviceItemBinding extends ViewDataBinding {
    
    @Bindable
    protected com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel mViewModel;
    @NonNull
    public final ImageView cbDev;
    @NonNull
    public final ImageView ivDeviceStatus;
    @NonNull
    public final LinearLayout rlChannel;
    @NonNull
    public final TextView tvDevice;
    /**
     * _localFieldCount is the number of observables the subclass tracks; the views arrive already
     * cast, in the order the subclass pulls them from its mapped array.
     */
    protected GroupDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cbDev,
        ImageView ivDeviceStatus,
        LinearLayout rlChannel,
        TextView tvDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDev = cbDev;
        this.ivDeviceStatus = ivDeviceStatus;
        this.rlChannel = rlChannel;
        this.tvDevice = tvDevice;
    }
    public abstract void setViewModel(@Nullable com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel ViewModel);
    @Nullable
    public com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupDeviceItemBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.group_device_item, root, attachToRoot, component);
    }
    @NonNull
    public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GroupDeviceItemBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.group_device_item, null, false, component);
    }
    /**
     * Attaches a binding to a view of the group_device_item layout that is already inflated,
     * instead of inflating a new one.
     */
    public static GroupDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GroupDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (GroupDeviceItemBinding)bind(component, view, com.dallatia.camviewplus.R.layout.group_device_item);
    }
}
