/*
 * Declares the typed binding for the face list item layout. It holds the checkbox, the content
 * layout, the thumbnail and the text views, plus the bindable FaceListItemViewModel, and offers
 * static factories that inflate or bind that layout. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component, and the twin casts the
 * result of inflateInternal or bind to this type. The concrete subclass supplies setData and the
 * actual view updates.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LayoutFacelistitemBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox checkbox;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentview;
    @NonNull
    public final android.widget.ImageView ivThumbnail;
    @NonNull
    public final android.widget.TextView text;
    /**
     * Written by the subclass's setData. getData returns it as stored, so it is null until a model
     * has been set.
     */
    @Bindable
    protected com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel mData;

    /**
     * _localFieldCount goes to ViewDataBinding and fixes how many observable slots the subclass
     * can register.
     */
    protected LayoutFacelistitemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatCheckBox checkbox
        , android.support.constraint.ConstraintLayout contentview
        , android.widget.ImageView ivThumbnail
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.contentview = contentview;
        this.ivThumbnail = ivThumbnail;
        this.text = text;
    }
    /**
     * The implementation stores the model, marks its dirty bit and requests a rebind.
     */
    public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel Data);
    @Nullable
    public com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel getData() {
        return mData;
    }
    @NonNull
    public static LayoutFacelistitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are handed through unchanged to the inflater call.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFacelistitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutFacelistitemBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_facelistitem, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFacelistitemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFacelistitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new view is never attached anywhere.
        return (LayoutFacelistitemBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_facelistitem, null, false, component);
    }
    public static LayoutFacelistitemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFacelistitemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from layout_facelistitem, instead of
        // inflating a new one.
        return (LayoutFacelistitemBinding)bind(component, view, com.dallatia.camviewplus.R.layout.layout_facelistitem);
    }
}
