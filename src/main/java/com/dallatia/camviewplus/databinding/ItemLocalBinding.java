/*
 * Abstract base for the item_local layout binding: it holds the two views resolved at construction
 * and the model that the subclass's setModel stores. The static inflate and bind methods create or
 * attach a binding for item_local and return it typed as this class, using the default binding
 * component unless one is passed in.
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

public abstract class ItemLocalBinding extends ViewDataBinding {
    @NonNull
    public final TextView helpText;
    @NonNull
    public final LinearLayout llTab;
    @Bindable
    protected LocalItemModel mModel;

    protected ItemLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView helpText
        , LinearLayout llTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpText = helpText;
        this.llTab = llTab;
    }
    /**
     * ItemLocalBindingImpl's version stores the model, marks it dirty and schedules a rebind that
     * writes its title into helpText.
     */
    public abstract void setModel(@Nullable LocalItemModel model);

    @Nullable
    public LocalItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root; when it is false, the row
        // only takes root's layout parameters and the caller must add it.
        return ViewDataBinding.<ItemLocalBinding>inflateInternal(inflater, R.layout.item_local, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's root layout parameters are not applied until it is added to a
        // parent.
        return ViewDataBinding.<ItemLocalBinding>inflateInternal(inflater, R.layout.item_local, null, false, component);
    }
    public static ItemLocalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLocalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_local.
        return (ItemLocalBinding)bind(component, view, R.layout.item_local);
    }
}
