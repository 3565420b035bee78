/*
 * Base class for the level-1 row binding. It holds the row's check box, parent ConstraintLayout
 * and name label as final fields, plus the bindable mData model. Static factories inflate or bind
 * R.layout.layout_jsonpush_level_1. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which do the work and
 * cast the result. setData is left abstract; LayoutJsonpushLevel1BindingImpl implements it
 * together with the view updates.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.Level1JsonPushItemViewModel;

public abstract class LayoutJsonpushLevel1Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbLevel1Check;
    @NonNull
    public final ConstraintLayout clLevel1Parent;
    @NonNull
    public final TextView tvLevel1Name;
    /**
     * Written only through the subclass's setData and read back by getData; it stays null until a
     * model is set.
     */
    @Bindable
    protected Level1JsonPushItemViewModel mData;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged as the number of observable-field slots;
     * the views are whatever the subclass took from its mapped bindings.
     */
    protected LayoutJsonpushLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbLevel1Check, ConstraintLayout clLevel1Parent, TextView tvLevel1Name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLevel1Check = cbLevel1Check;
        this.clLevel1Parent = clLevel1Parent;
        this.tvLevel1Name = tvLevel1Name;
    }
    public abstract void setData(@Nullable Level1JsonPushItemViewModel Data);

    @Nullable
    public Level1JsonPushItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent, so the inflated root comes back detached and the caller
        // must attach it.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false gives a root that is not attached and has no parent layout
        // params.
        return (LayoutJsonpushLevel1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_jsonpush_level_1, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static LayoutJsonpushLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutJsonpushLevel1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_jsonpush_level_1, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component; the view should be the root of this layout for the cast to the
     * binding type to hold.
     */
    public static LayoutJsonpushLevel1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutJsonpushLevel1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutJsonpushLevel1Binding)bind(bindingComponent, view, R.layout.layout_jsonpush_level_1);
    }
}
