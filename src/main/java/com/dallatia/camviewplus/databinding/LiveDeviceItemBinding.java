/*
 * Holds the five views of the live_device_item layout as public final fields: an alarm switch, two
 * image views, the row container and a text view. It also holds the bindable
 * LiveDeviceItemViewModel. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated; the
 * overloads without a component use DataBindingUtil's default one. A concrete subclass supplies
 * setViewModel and the observable wiring.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveDeviceItemViewModel;

public abstract class LiveDeviceItemBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat alarmSwitch;
    @NonNull
    public final ImageView cbDev;
    @NonNull
    public final ImageView ivDeviceStatus;
    @NonNull
    public final LinearLayout rlDevice;
    @NonNull
    public final TextView tvDevice;
    /**
     * Set by a subclass's setViewModel. getViewModel returns it and gives null until one is set.
     */
    @Bindable
    protected LiveDeviceItemViewModel mViewModel;

    /**
     * The base constructor receives the subclass's observable slot count; the five views are
     * assigned in the order the subclass passes them.
     */
    protected LiveDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat alarmSwitch
        , ImageView cbDev
        , ImageView ivDeviceStatus
        , LinearLayout rlDevice
        , TextView tvDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmSwitch = alarmSwitch;
        this.cbDev = cbDev;
        this.ivDeviceStatus = ivDeviceStatus;
        this.rlDevice = rlDevice;
        this.tvDevice = tvDevice;
    }

    public abstract void setViewModel(@Nullable LiveDeviceItemViewModel viewModel);

    @Nullable
    public LiveDeviceItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false attachToRoot, the layout is inflated detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<LiveDeviceItemBinding>inflateInternal(inflater, R.layout.live_device_item, null, false, bindingComponent);
    }

    @NonNull
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root as part of inflation.
        return ViewDataBinding.<LiveDeviceItemBinding>inflateInternal(inflater, R.layout.live_device_item, root, attachToRoot, bindingComponent);
    }

    public static LiveDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveDeviceItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from live_device_item.
        return (LiveDeviceItemBinding)bind(bindingComponent, view, R.layout.live_device_item);
    }
}
