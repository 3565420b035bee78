/*
 * Declares the typed binding for the view_faceintelligence layout. Static inflate and bind
 * overloads create or attach a binding for that layout and cast it to this type, forwarding the
 * default component when none is given. The constructor stores four child views as public final
 * fields. mViewmodel holds the bound FaceIntelligenceViewModel, which getViewmodel returns.
 * Setting the model is abstract; the concrete subclass stores it and schedules a rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel;

public abstract class ViewFaceintelligenceBinding extends ViewDataBinding {
    @NonNull
    public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return (ViewFaceintelligenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_faceintelligence, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree with no parent-derived layout
        // params.
        return (ViewFaceintelligenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_faceintelligence, null, false, component);
    }
    public static ViewFaceintelligenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFaceintelligenceBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view that is the root of a view_faceintelligence tree yields a binding that casts
        // to this type.
        return (ViewFaceintelligenceBinding)bind(component, view, R.layout.view_faceintelligence);
    }

    @Bindable
    protected FaceIntelligenceViewModel mViewmodel;

    protected ViewFaceintelligenceBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull RecyclerView faceintellgenceRecyclerToolbar, @NonNull ImageView faceintelligenceClose, @NonNull RecyclerView faceintelligenceRecycler, @NonNull View viewLine1) {
        super(bindingComponent, root, localFieldCount);
        this.faceintellgenceRecyclerToolbar = faceintellgenceRecyclerToolbar;
        this.faceintelligenceClose = faceintelligenceClose;
        this.faceintelligenceRecycler = faceintelligenceRecycler;
        this.viewLine1 = viewLine1;
    }
    /**
     * The subclass implementation stores the model, marks it dirty and requests a rebind, so the
     * toolbar visibility and the close listener follow the new model.
     */
    public abstract void setViewmodel(@Nullable FaceIntelligenceViewModel viewmodel);
    @Nullable
    public FaceIntelligenceViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The subclass shows or hides it from the view model's observable visibility value.
     */
    @NonNull
    public final RecyclerView faceintellgenceRecyclerToolbar;
    /**
     * The subclass sets its click listener to forward to the view model's onClose.
     */
    @NonNull
    public final ImageView faceintelligenceClose;
    @NonNull
    public final RecyclerView faceintelligenceRecycler;
    @NonNull
    public final View viewLine1;
}
