/*
 * Abstract binding type for R.layout.toolbar_layout_no_bind that exposes nine toolbar views as
 * final public fields and declares no binding variables. The static inflate and bind factories
 * each pass the layout id to ViewDataBinding and cast the result to this type. The two-argument
 * inflate and bind overloads add the default component from DataBindingUtil.
 */
package com.dallatia.camviewplus.databinding;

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

/**
 * There is no bindable state here, so callers only read the view fields.
 */
public abstract class ToolbarLayoutNoBindBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flTitleMenu;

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
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleNext;

    /**
     * The views are assigned once, each to the field of the same name, and never change
     * afterwards.
     */
    protected ToolbarLayoutNoBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTitleMenu, FrameLayout flTitleNext, ImageView ivTitle, ImageView ivTitleMenu
        , ImageView ivTitleNext, LinearLayout llTitle, Toolbar toolbar, TextView tvTitle
        , TextView tvTitleNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitleMenu = flTitleMenu;
        this.flTitleNext = flTitleNext;
        this.ivTitle = ivTitle;
        this.ivTitleMenu = ivTitleMenu;
        this.ivTitleNext = ivTitleNext;
        this.llTitle = llTitle;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvTitleNext = tvTitleNext;
    }
    @NonNull
    public static ToolbarLayoutNoBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overload taking a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarLayoutNoBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root; a
        // binding of another type for this layout id would fail the cast.
        return (ToolbarLayoutNoBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_no_bind, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarLayoutNoBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarLayoutNoBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is unattached and no parent layout params are
        // applied.
        return (ToolbarLayoutNoBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_no_bind, null, false, component);
    }
    /**
     * The view must be the root of an already-inflated toolbar_layout_no_bind layout.
     */
    public static ToolbarLayoutNoBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarLayoutNoBindBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with this layout id and casts the result.
        return (ToolbarLayoutNoBindBinding)bind(component, view, R.layout.toolbar_layout_no_bind);
    }
}
