/*
 * Abstract binding type for R.layout.toolbar_layout_cast, exposing fourteen toolbar views as final
 * public fields and holding one bindable LiveViewModel. Callers get an instance from the static
 * inflate or bind factories. Each factory passes the layout id to ViewDataBinding and casts the
 * result to this type. A subclass must implement setViewmodel to store the model, register it and
 * schedule a rebind. Until that happens, getViewmodel returns null.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.MediaRouteButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * The view fields are set once in the constructor and never reassigned, so they stay valid for the
 * life of the binding.
 */
public abstract class ToolbarLayoutCastBinding extends ViewDataBinding {

    @NonNull
    public final MediaRouteButton castBtn;

    @NonNull
    public final FrameLayout flCast;

    @NonNull
    public final FrameLayout flFling;

    @NonNull
    public final android.widget.RelativeLayout flSetting;

    @NonNull
    public final FrameLayout flTitleMenu;

    @NonNull
    public final FrameLayout flTitleNext;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ImageView ivTitleMenu;

    @NonNull
    public final ImageView ivTitleNext;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleNext;

    /**
     * Written only by the subclass in setViewmodel; it is null until a model has been set, and
     * getViewmodel reads it directly.
     */
    @Bindable
    protected LiveViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register with the base
     * class. Each view argument lands in the field of the same name.
     */
    protected ToolbarLayoutCastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MediaRouteButton castBtn, FrameLayout flCast, FrameLayout flFling, android.widget.RelativeLayout flSetting
        , FrameLayout flTitleMenu, FrameLayout flTitleNext, ImageView ivSetting, ImageView ivTitle
        , ImageView ivTitleMenu, ImageView ivTitleNext, LinearLayout llTitle, TextView tvCircle
        , TextView tvTitle, TextView tvTitleNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castBtn = castBtn;
        this.flCast = flCast;
        this.flFling = flFling;
        this.flSetting = flSetting;
        this.flTitleMenu = flTitleMenu;
        this.flTitleNext = flTitleNext;
        this.ivSetting = ivSetting;
        this.ivTitle = ivTitle;
        this.ivTitleMenu = ivTitleMenu;
        this.ivTitleNext = ivTitleNext;
        this.llTitle = llTitle;
        this.tvCircle = tvCircle;
        this.tvTitle = tvTitle;
        this.tvTitleNext = tvTitleNext;
    }
    /**
     * An implementation is expected to register the model for change callbacks and request a
     * rebind, so that the views follow the model.
     */
    public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);
    @Nullable
    public LiveViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overload taking a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root. A
        // binding of another type for this layout id would fail the cast.
        return (ToolbarLayoutCastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_cast, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarLayoutCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached, so
        // no parent layout params are applied.
        return (ToolbarLayoutCastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_cast, null, false, component);
    }
    /**
     * The view passed in must be the root of an already-inflated toolbar_layout_cast.
     */
    public static ToolbarLayoutCastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarLayoutCastBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with this layout id and casts the result to this
        // type.
        return (ToolbarLayoutCastBinding)bind(component, view, R.layout.toolbar_layout_cast);
    }
}
