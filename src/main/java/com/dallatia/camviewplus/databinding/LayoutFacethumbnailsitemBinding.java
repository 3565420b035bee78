/*
 * Base binding type for the face thumbnail item layout: it holds the checkbox, card and thumbnail
 * views plus the bound FaceThumbnailsItemViewModel, and leaves setData to a subclass. The static
 * factories either inflate R.layout.layout_facethumbnailsitem through
 * ViewDataBinding.inflateInternal or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel;

public abstract class LayoutFacethumbnailsitemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final CardView contentview;
    @NonNull
    public final ImageView ivThumbnail;
    @Bindable
    protected FaceThumbnailsItemViewModel mData;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The three views
     * arrive already located and cast.
     */
    protected LayoutFacethumbnailsitemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, CardView contentview, ImageView ivThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.contentview = contentview;
        this.ivThumbnail = ivThumbnail;
    }

    public abstract void setData(@Nullable FaceThumbnailsItemViewModel Data);

    @Nullable
    public FaceThumbnailsItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutFacethumbnailsitemBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFacethumbnailsitemBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutFacethumbnailsitemBinding>inflateInternal(inflater, R.layout.layout_facethumbnailsitem, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFacethumbnailsitemBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFacethumbnailsitemBinding inflate (@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is attached nowhere, so the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<LayoutFacethumbnailsitemBinding>inflateInternal(inflater, R.layout.layout_facethumbnailsitem, null, false, component);
    }
    public static LayoutFacethumbnailsitemBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFacethumbnailsitemBinding bind (@NonNull View view, @Nullable Object component) {
        // The view is bound by this layout's id and the result is cast to this type, so the view
        // must come from layout_facethumbnailsitem.
        return (LayoutFacethumbnailsitemBinding)bind(component, view, R.layout.layout_facethumbnailsitem);
    }
}
