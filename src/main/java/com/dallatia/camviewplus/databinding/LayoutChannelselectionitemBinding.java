/*
 * Holds the root-layout handle and the model field for the channel-selection row and offers the
 * ways to create it, leaving setData and the binding work to the concrete subclass. The inflate
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() and end in
 * inflateInternal with R.layout.layout_channelselectionitem; bind does the same for a view that is
 * already inflated.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel;

public abstract class LayoutChannelselectionitemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout itemParent;
    /**
     * Read by getData but assigned only through the subclass's setData.
     */
    @Bindable
    protected ChannelSelectionItemModel mData;

    protected LayoutChannelselectionitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemParent = itemParent;
    }
    public abstract void setData(@Nullable ChannelSelectionItemModel Data);

    @Nullable
    public ChannelSelectionItemModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null.
        return ViewDataBinding.<LayoutChannelselectionitemBinding>inflateInternal(inflater, R.layout.layout_channelselectionitem, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutChannelselectionitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<LayoutChannelselectionitemBinding>inflateInternal(inflater, R.layout.layout_channelselectionitem, null, false, component);
    }
    public static LayoutChannelselectionitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutChannelselectionitemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of layout_channelselectionitem; the result is cast
        // to this binding type.
        return (LayoutChannelselectionitemBinding)bind(component, view, R.layout.layout_channelselectionitem);
    }
}
