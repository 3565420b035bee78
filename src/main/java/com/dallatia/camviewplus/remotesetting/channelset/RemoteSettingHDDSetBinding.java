/*
 * Declares the typed view binding for the activity_hddset layout. The format button, recycler and
 * toolbar are exposed as final fields, and the bound view model is held in mViewModel. Static
 * factories inflate that layout or bind it to an existing view. The view model setter is abstract,
 * leaving the concrete binding to decide how a new view model is tracked.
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
import android.widget.Button;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public abstract class RemoteSettingHDDSetBinding extends ViewDataBinding {
    @NonNull
    public final Button hddsetFormat;
    @NonNull
    public final RecyclerView hddsetRecycler;
    @NonNull
    public final RSToolbar hddsetToolbar;
    /**
     * Read by the concrete binding when the format button is clicked; while it is null, clicks do
     * nothing.
     */
    @Bindable
    protected RemoteSettingHDDSetViewModel mViewModel;

    /**
     * Views arrive already resolved from the layout, in the slot order the subclass maps them.
     */
    protected RemoteSettingHDDSetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button hddsetFormat, RecyclerView hddsetRecycler, RSToolbar hddsetToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hddsetFormat = hddsetFormat;
        this.hddsetRecycler = hddsetRecycler;
        this.hddsetToolbar = hddsetToolbar;
    }

    public abstract void setViewModel(@Nullable RemoteSettingHDDSetViewModel viewModel);

    @Nullable
    public RemoteSettingHDDSetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RemoteSettingHDDSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, like the other non-deprecated factories.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteSettingHDDSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_hddset into the given parent, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<RemoteSettingHDDSetBinding>inflateInternal(inflater, R.layout.activity_hddset, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteSettingHDDSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteSettingHDDSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root is not added to any container.
        return ViewDataBinding.<RemoteSettingHDDSetBinding>inflateInternal(inflater, R.layout.activity_hddset, null, false, component);
    }

    public static RemoteSettingHDDSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteSettingHDDSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_hddset.
        return (RemoteSettingHDDSetBinding)bind(component, view, R.layout.activity_hddset);
    }
}
