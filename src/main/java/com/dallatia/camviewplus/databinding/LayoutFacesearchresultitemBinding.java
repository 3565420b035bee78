/*
 * Abstract binding for the face search result item layout. It exposes the LinearLayout parent and
 * three TextViews, holds the bindable item view model in mData, and provides static inflate and
 * bind factories that build a concrete binding for R.layout.layout_facesearchresultitem. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and the overloads that
 * take a component are deprecated.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel;

public abstract class LayoutFacesearchresultitemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    /**
     * Subclasses store the value in setData. getData returns whatever was last stored, or null
     * before any set.
     */
    @Bindable
    protected FaceSearchResultItemViewModel mData;

    protected LayoutFacesearchresultitemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout parent,
                                                TextView tvCenter, TextView tvLeft, TextView tvRight) {
        // _localFieldCount is the number of observable slots the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.tvCenter = tvCenter;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    public abstract void setData(@Nullable FaceSearchResultItemViewModel Data);

    @Nullable
    public FaceSearchResultItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutFacesearchresultitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_facesearchresultitem, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Passes a null parent and false, so the view is created without parent layout params and
        // is not attached anywhere.
        return (LayoutFacesearchresultitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_facesearchresultitem, null, false, component);
    }

    public static LayoutFacesearchresultitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFacesearchresultitemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from this layout rather than inflating a new
        // one; the result is cast to this binding type.
        return (LayoutFacesearchresultitemBinding)bind(component, view, R.layout.layout_facesearchresultitem);
    }
}
