/*
 * Declares the typed binding for layout_albumfileitem. It exposes the item's check box and parent
 * ConstraintLayout as fields, holds the AlbumFileItemViewModel in mData, and offers static inflate
 * and bind factories. The implementing class supplies setData and the view updates. Each factory
 * ends in inflateInternal or bind with R.layout.layout_albumfileitem, using DataBindingUtil's
 * default component when none is given.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel;

public abstract class LayoutAlbumfileitemBinding extends ViewDataBinding {

    /**
     * getData reads this field. setData in the implementing class assigns it and flags a rebind,
     * so it is null until a model is set.
     */
    @Bindable
    protected AlbumFileItemViewModel mData;
    @NonNull
    public final AppCompatCheckBox albumfileitemCheckbox;
    @NonNull
    public final ConstraintLayout itemParent;

    /**
     * _localFieldCount is the number of observable slots the implementation watches. The view
     * fields are final and assigned once here.
     */
    protected LayoutAlbumfileitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox albumfileitemCheckbox, ConstraintLayout itemParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumfileitemCheckbox = albumfileitemCheckbox;
        this.itemParent = itemParent;
    }

    public abstract void setData(@Nullable AlbumFileItemViewModel Data);

    @Nullable
    public AlbumFileItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutAlbumfileitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutAlbumfileitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutAlbumfileitemBinding>inflateInternal(inflater, R.layout.layout_albumfileitem, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAlbumfileitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static LayoutAlbumfileitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutAlbumfileitemBinding>inflateInternal(inflater, R.layout.layout_albumfileitem, null, false, component);
    }

    /**
     * The view passed in should already be inflated from layout_albumfileitem, because that layout
     * id is what bind maps against.
     */
    public static LayoutAlbumfileitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayoutAlbumfileitemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, hence the cast to this type.
        return (LayoutAlbumfileitemBinding)bind(component, view, R.layout.layout_albumfileitem);
    }
}
