/*
 * Base type for the snapped-faces details screen, holding previous and next TextViews, an
 * ImageSwitcher, a play ImageView, a RecyclerView, the toolbar include, and a bindable
 * FaceSnapedFacesDetailsViewModel. Subclasses decide in setViewModel whether a new model triggers
 * rebinding. As in the option binding, the inflate and bind overloads without a component pass
 * DataBindingUtil's default component, and the deprecated ones build the binding from
 * R.layout.activity_snapedfacesdetails.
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
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceSnapedFacesDetailsViewModel;

public abstract class ActivitySnapedfacesdetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView snapedfacesdetailsNext;
    @NonNull
    public final ImageSwitcher snapedfacesdetailsPicture;
    @NonNull
    public final ImageView snapedfacesdetailsPlay;
    @NonNull
    public final TextView snapedfacesdetailsPrevious;
    @NonNull
    public final RecyclerView snapedfacesdetailsRecycler;
    @NonNull
    public final ToolbarLayoutBinding snapedfacesdetailsToolbar;
    @Bindable
    protected FaceSnapedFacesDetailsViewModel mViewModel;

    /**
     * The views arrive already resolved from the layout; _localFieldCount sizes the subclass's
     * observed slots.
     */
    protected ActivitySnapedfacesdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView snapedfacesdetailsNext, ImageSwitcher snapedfacesdetailsPicture,
                                                ImageView snapedfacesdetailsPlay, TextView snapedfacesdetailsPrevious,
                                                RecyclerView snapedfacesdetailsRecycler, ToolbarLayoutBinding snapedfacesdetailsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.snapedfacesdetailsNext = snapedfacesdetailsNext;
        this.snapedfacesdetailsPicture = snapedfacesdetailsPicture;
        this.snapedfacesdetailsPlay = snapedfacesdetailsPlay;
        this.snapedfacesdetailsPrevious = snapedfacesdetailsPrevious;
        this.snapedfacesdetailsRecycler = snapedfacesdetailsRecycler;
        this.snapedfacesdetailsToolbar = snapedfacesdetailsToolbar;
        // Only the toolbar is a nested binding, so only it is linked as a contained binding; the
        // other fields are plain views.
        setContainedBinding(this.snapedfacesdetailsToolbar);
    }

    /**
     * The implementation must store the model in mViewModel, because getViewModel returns only
     * that field.
     */
    public abstract void setViewModel(@Nullable FaceSnapedFacesDetailsViewModel viewModel);

    @Nullable
    public FaceSnapedFacesDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because this layout resource maps to this binding type.
        return (ActivitySnapedfacesdetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_snapedfacesdetails,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySnapedfacesdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and not attached; the caller places the returned root view.
        return (ActivitySnapedfacesdetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_snapedfacesdetails, null, false, bindingComponent);
    }

    public static ActivitySnapedfacesdetailsBinding bind(@NonNull View view) {
        // Binds an existing view of this layout instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySnapedfacesdetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the inherited static bind, with the component first and the layout id last.
        return (ActivitySnapedfacesdetailsBinding) bind(bindingComponent, view, R.layout.activity_snapedfacesdetails);
    }
}
