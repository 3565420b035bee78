/*
 * Declares the views of the live_channel_item layout as public final fields, plus the bindable
 * LiveChannelItemViewModel. Static factories either inflate that layout or bind a view that is
 * already inflated. The overloads without a component forward to the deprecated ones using
 * DataBindingUtil's default component, and those call ViewDataBinding's inflateInternal or bind
 * with R.layout.live_channel_item. Subclasses must implement setViewModel, while getViewModel only
 * returns the stored field.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;

public abstract class LiveChannelItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPair;
    @NonNull
    public final LinearLayout rlChannel;
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final ImageView tvChannelStatus;
    @Bindable
    protected LiveChannelItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views come from
     * the subclass's mapped bindings array, in this parameter order.
     */
    protected LiveChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPair
        , LinearLayout rlChannel
        , TextView tvChannel
        , ImageView tvChannelStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPair = ivPair;
        this.rlChannel = rlChannel;
        this.tvChannel = tvChannel;
        this.tvChannelStatus = tvChannelStatus;
    }

    public abstract void setViewModel(@Nullable LiveChannelItemViewModel viewModel);

    @Nullable
    public LiveChannelItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the layout is inflated detached. The caller
        // must add the binding's root view to a parent itself.
        return ViewDataBinding.<LiveChannelItemBinding>inflateInternal(inflater, R.layout.live_channel_item, null, false, bindingComponent);
    }

    @NonNull
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LiveChannelItemBinding>inflateInternal(inflater, R.layout.live_channel_item, root, attachToRoot, bindingComponent);
    }

    public static LiveChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveChannelItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from live_channel_item.
        return (LiveChannelItemBinding)bind(bindingComponent, view, R.layout.live_channel_item);
    }
}
