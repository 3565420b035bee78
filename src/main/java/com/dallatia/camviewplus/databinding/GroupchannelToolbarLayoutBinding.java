/*
 * Holds references to the views of the groupchannel_toolbar_layout layout and a slot for an
 * EditGroupViewModel, with static factories to inflate or bind that layout. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated variants, which hand the
 * layout id to ViewDataBinding. The concrete binding fills the eight view fields through the
 * constructor and implements setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * getViewModel only returns the stored field; setting it goes through the subclass's setViewModel
 * so the change is scheduled.
 */
public abstract class GroupchannelToolbarLayoutBinding extends ViewDataBinding {
    
    @Bindable
    protected com.dallatia.camviewplus.live.group.EditGroupViewModel mViewModel;
    @NonNull
    public final FrameLayout flTitleNext;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final ImageView ivTitleMenu;
    @NonNull
    public final ImageView ivTitleNext;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final FrameLayout llTitleMenu;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    protected GroupchannelToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flTitleNext,
        ImageView ivTitle,
        ImageView ivTitleMenu,
        ImageView ivTitleNext,
        LinearLayout llTitle,
        FrameLayout llTitleMenu,
        Toolbar toolbar,
        TextView tvTitle
    ) {
        // The view references are final, so each one stays fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitleNext = flTitleNext;
        this.ivTitle = ivTitle;
        this.ivTitleMenu = ivTitleMenu;
        this.ivTitleNext = ivTitleNext;
        this.llTitle = llTitle;
        this.llTitleMenu = llTitleMenu;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable com.dallatia.camviewplus.live.group.EditGroupViewModel ViewModel);
    @Nullable
    public com.dallatia.camviewplus.live.group.EditGroupViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupchannelToolbarLayoutBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.groupchannel_toolbar_layout, root, attachToRoot, component);
    }
    @NonNull
    public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GroupchannelToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GroupchannelToolbarLayoutBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.groupchannel_toolbar_layout, null, false, component);
    }
    /**
     * Wraps a toolbar view that is already inflated instead of inflating a new one.
     */
    public static GroupchannelToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GroupchannelToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (GroupchannelToolbarLayoutBinding)bind(component, view, com.dallatia.camviewplus.R.layout.groupchannel_toolbar_layout);
    }
}
