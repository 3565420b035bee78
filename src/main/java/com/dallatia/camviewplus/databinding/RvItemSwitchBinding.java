/*
 * Typed binding for the rv_item_switch layout, holding one ChannelSetSwitchItemModel in mData.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.rv_item_switch,
 * while bind wraps a view that was inflated elsewhere; the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setData, which stores
 * the model and schedules the views to refresh.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel;

public abstract class RvItemSwitchBinding extends ViewDataBinding {

    /**
     * Written by setData in the subclass, which also marks it dirty; assigning it directly would
     * leave the views showing the old model.
     */
    @Bindable
    protected ChannelSetSwitchItemModel mData;

    protected RvItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable ChannelSetSwitchItemModel data);

    @Nullable
    public ChannelSetSwitchItemModel getData() {
        return mData;
    }

    @NonNull
    public static RvItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvItemSwitchBinding>inflateInternal(inflater, R.layout.rv_item_switch, root, attachToRoot, component);
    }

    @NonNull
    public static RvItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvItemSwitchBinding>inflateInternal(inflater, R.layout.rv_item_switch, null, false, component);
    }

    /**
     * The two-argument form casts the result, so view must come from rv_item_switch.
     */
    public static RvItemSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvItemSwitchBinding)bind(component, view, R.layout.rv_item_switch);
    }
}
