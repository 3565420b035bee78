/*
 * Base class for the level-2 row binding. It holds the row's check box and name label as final
 * fields, plus the bindable mData model. Static factories inflate or bind
 * R.layout.layout_jsonpush_level_2. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which do the work and
 * cast the result. setData is abstract, so a subclass decides how the model reaches the views.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.Level2JsonPushItemViewModel;

/**
 * Unlike the level-0 and level-1 bases, this base holds no parent layout field.
 */
public abstract class LayoutJsonpushLevel2Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbLevel2Check;
    @NonNull
    public final TextView tvLevel2Name;
    /**
     * Written only through a subclass's setData and returned by getData; it is null until a model
     * is set.
     */
    @Bindable
    protected Level2JsonPushItemViewModel mData;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged as the number of observable-field slots
     * the subclass uses.
     */
    protected LayoutJsonpushLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbLevel2Check, TextView tvLevel2Name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbLevel2Check = cbLevel2Check;
        this.tvLevel2Name = tvLevel2Name;
    }
    public abstract void setData(@Nullable Level2JsonPushItemViewModel Data);

    @Nullable
    public Level2JsonPushItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent and no attach, so the caller receives a detached root.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false inflates the layout without a parent or attachment.
        return (LayoutJsonpushLevel2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_jsonpush_level_2, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static LayoutJsonpushLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutJsonpushLevel2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_jsonpush_level_2, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component; the view should be the root of this layout for the cast to
     * succeed.
     */
    public static LayoutJsonpushLevel2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutJsonpushLevel2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutJsonpushLevel2Binding)bind(bindingComponent, view, R.layout.layout_jsonpush_level_2);
    }
}
