/*
 * Abstract base for the item_local_config row binding, exposing its five views and the
 * LocalConfigItemModel that the subclass's setModel stores. The static inflate and bind methods
 * build or attach a binding for item_local_config and return it typed as this class, using the
 * default binding component unless one is passed in.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalConfigItemModel;

public abstract class ItemLocalConfigBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivConfigArrow;
    @NonNull
    public final LinearLayout llConfigHaveSub;
    @NonNull
    public final RelativeLayout rlTab;
    @NonNull
    public final TextView tvConfigText;
    @NonNull
    public final TextView tvConfigValue;
    /**
     * Read through getModel and set by ItemLocalConfigBindingImpl.setModel, which also schedules
     * the rebind that pushes the model into the views.
     */
    @Bindable
    protected LocalConfigItemModel mModel;

    protected ItemLocalConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivConfigArrow
        , LinearLayout llConfigHaveSub
        , RelativeLayout rlTab
        , TextView tvConfigText
        , TextView tvConfigValue
    ) {
        // The local field count tells the base class how many observables this binding can watch;
        // ItemLocalConfigBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConfigArrow = ivConfigArrow;
        this.llConfigHaveSub = llConfigHaveSub;
        this.rlTab = rlTab;
        this.tvConfigText = tvConfigText;
        this.tvConfigValue = tvConfigValue;
    }
    public abstract void setModel(@Nullable LocalConfigItemModel model);

    @Nullable
    public LocalConfigItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root; when it is false, the row only
        // takes root's layout parameters.
        return ViewDataBinding.<ItemLocalConfigBinding>inflateInternal(inflater, R.layout.item_local_config, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's root layout parameters are not applied until it is added to a
        // parent.
        return ViewDataBinding.<ItemLocalConfigBinding>inflateInternal(inflater, R.layout.item_local_config, null, false, component);
    }
    public static ItemLocalConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLocalConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_local_config.
        return (ItemLocalConfigBinding)bind(component, view, R.layout.item_local_config);
    }
}
