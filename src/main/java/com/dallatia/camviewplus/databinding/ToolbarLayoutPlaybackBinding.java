/*
 * Abstract binding type for R.layout.toolbar_layout_playback. It exposes eleven toolbar views,
 * including a second "sub next" button set, as final public fields and holds one bindable
 * AlarmInfoRepostiory as mViewModel. Instances come from the static inflate or bind factories,
 * which pass the layout id to ViewDataBinding and cast the result to this type. A subclass
 * supplies setViewModel to store the model and update the views.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * The view fields are fixed at construction; only mViewModel changes over the binding's life.
 */
public abstract class ToolbarLayoutPlaybackBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flTitleMenu;

    @NonNull
    public final FrameLayout flTitleNext;

    @NonNull
    public final FrameLayout flTitleSubNext;

    @NonNull
    public final ImageView ivTitleMenu;

    @NonNull
    public final ImageView ivTitleNext;

    @NonNull
    public final ImageView ivTitleSubNext;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleNext;

    @NonNull
    public final TextView tvTitleSubNext;

    /**
     * Written only by a subclass through setViewModel and returned as-is by getViewModel, so it is
     * null until set.
     */
    @Bindable
    protected AlarmInfoRepostiory mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass may register;
     * each view argument fills the field of the same name.
     */
    protected ToolbarLayoutPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTitleMenu, FrameLayout flTitleNext, FrameLayout flTitleSubNext
        , ImageView ivTitleMenu, ImageView ivTitleNext, ImageView ivTitleSubNext, LinearLayout llTitle
        , Toolbar toolbar, TextView tvTitle, TextView tvTitleNext, TextView tvTitleSubNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitleMenu = flTitleMenu;
        this.flTitleNext = flTitleNext;
        this.flTitleSubNext = flTitleSubNext;
        this.ivTitleMenu = ivTitleMenu;
        this.ivTitleNext = ivTitleNext;
        this.ivTitleSubNext = ivTitleSubNext;
        this.llTitle = llTitle;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvTitleNext = tvTitleNext;
        this.tvTitleSubNext = tvTitleSubNext;
    }
    /**
     * An implementation must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable AlarmInfoRepostiory viewModel);
    @Nullable
    public AlarmInfoRepostiory getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overload taking a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root; a
        // binding of another type for this layout id fails the cast.
        return (ToolbarLayoutPlaybackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_playback, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by delegating with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the view is returned unattached and no parent layout params are
        // applied.
        return (ToolbarLayoutPlaybackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_playback, null, false, component);
    }
    /**
     * The view must be the root of an already-inflated toolbar_layout_playback layout.
     */
    public static ToolbarLayoutPlaybackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarLayoutPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with this layout id and casts the result to this
        // type.
        return (ToolbarLayoutPlaybackBinding)bind(component, view, R.layout.toolbar_layout_playback);
    }
}
