/*
 * Typed binding for the rv_item_wizard_langues layout, holding a WizardLanguesItemViewModel in
 * mData and exposing the checkbox ImageView as ivCheckbox. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.rv_item_wizard_langues, while bind wraps a view
 * that was inflated elsewhere. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setData and refreshes
 * the row from the model's observable fields.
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
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.fragment.WizardLanguesItemViewModel;

public abstract class RvItemWizardLanguesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheckbox;

    @Bindable
    protected WizardLanguesItemViewModel mData;

    protected RvItemWizardLanguesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckbox = ivCheckbox;
    }
    public abstract void setData(@Nullable WizardLanguesItemViewModel data);

    @Nullable
    public WizardLanguesItemViewModel getData() {
        return mData;
    }

    @NonNull
    public static RvItemWizardLanguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvItemWizardLanguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvItemWizardLanguesBinding>inflateInternal(inflater, R.layout.rv_item_wizard_langues, root, attachToRoot, component);
    }

    @NonNull
    public static RvItemWizardLanguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvItemWizardLanguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvItemWizardLanguesBinding>inflateInternal(inflater, R.layout.rv_item_wizard_langues, null, false, component);
    }

    public static RvItemWizardLanguesBinding bind(@NonNull View view) {
        // The two-argument form casts the result, so view must come from rv_item_wizard_langues.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemWizardLanguesBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvItemWizardLanguesBinding)bind(component, view, R.layout.rv_item_wizard_langues);
    }
}
