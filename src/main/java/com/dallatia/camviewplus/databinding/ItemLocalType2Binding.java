/*
 * Data binding class for the item_local_type2 layout: it holds the helpText and llTabType2 views,
 * keeps the bound LocalItemModel, and inflates or binds that layout. Each overload without a
 * component passes DataBindingUtil's default component to the deprecated overload that takes one,
 * and those overloads do the inflating or binding.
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
import com.dallatia.camviewplus.model.LocalItemModel;

/**
 * Binding for R.layout.item_local_type2, exposing helpText and llTabType2. The subclass carries the
 * model-to-view logic.
 */
public abstract class ItemLocalType2Binding extends ViewDataBinding {
    @NonNull
    public final TextView helpText;
    @NonNull
    public final LinearLayout llTabType2;
    @Bindable
    protected LocalItemModel mModel;

    /**
     * The two views arrive already found in _root; this constructor only stores them and passes
     * _localFieldCount on to ViewDataBinding.
     */
    protected ItemLocalType2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView helpText
        , LinearLayout llTabType2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpText = helpText;
        this.llTabType2 = llTabType2;
    }
    public abstract void setModel(@Nullable LocalItemModel model);

    @Nullable
    public LocalItemModel getModel() {
        // Returns null until something assigns mModel, since nothing in this class sets it.
        return mModel;
    }

    @NonNull
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLocalType2Binding>inflateInternal(inflater, R.layout.item_local_type2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemLocalType2Binding>inflateInternal(inflater, R.layout.item_local_type2, null, false, component);
    }
    public static ItemLocalType2Binding bind(@NonNull View view) {
        // Binds an existing, already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLocalType2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_local_type2 layout.
        return (ItemLocalType2Binding)bind(component, view, R.layout.item_local_type2);
    }
}
