/*
 * Declares the typed view binding for the activity_dev_setting layout. It exposes the layout's
 * toolbar and recycler as final fields and holds the bound view model. Static factories inflate
 * that layout or bind it to an existing view. The setter is abstract, so the concrete class
 * decides what a new view model changes.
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

public abstract class RemoteSettingDevSetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView devsetRecycler;
    @NonNull
    public final RSToolbar devsetToolbar;
    @Bindable
    protected RemoteSettingDevSetViewModel mViewModel;

    /**
     * Receives views that are already resolved from the layout; the subclass passes them in by the
     * slot each view was mapped to.
     */
    protected RemoteSettingDevSetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView devsetRecycler, RSToolbar devsetToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devsetRecycler = devsetRecycler;
        this.devsetToolbar = devsetToolbar;
    }

    public abstract void setViewModel(@Nullable RemoteSettingDevSetViewModel viewModel);

    @Nullable
    public RemoteSettingDevSetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RemoteSettingDevSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component, as the other
        // non-deprecated factories also do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteSettingDevSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RemoteSettingDevSetBinding>inflateInternal(inflater, R.layout.activity_dev_setting, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteSettingDevSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteSettingDevSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the returned root is not added to any
        // container.
        return ViewDataBinding.<RemoteSettingDevSetBinding>inflateInternal(inflater, R.layout.activity_dev_setting, null, false, component);
    }

    public static RemoteSettingDevSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteSettingDevSetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only if that view came from
        // activity_dev_setting.
        return (RemoteSettingDevSetBinding)bind(component, view, R.layout.activity_dev_setting);
    }
}
