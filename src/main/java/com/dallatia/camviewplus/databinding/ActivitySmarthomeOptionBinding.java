/*
 * Base type for the smart-home option screen, exposing its toolbar include and RecyclerView plus a
 * bindable SmartHomeOptionViewModel that subclasses store through setViewModel. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * forms, which create the binding from R.layout.activity_smarthome_option.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeOptionViewModel;

public abstract class ActivitySmarthomeOptionBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding include;
    @NonNull
    public final RecyclerView rvSmarthome;
    @Bindable
    protected SmartHomeOptionViewModel mViewModel;

    /**
     * _localFieldCount sizes the slots for observed fields that the subclass registers.
     */
    protected ActivitySmarthomeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ToolbarLayoutBinding include, RecyclerView rvSmarthome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Links the include to this binding as its container, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.include);
        this.rvSmarthome = rvSmarthome;
    }

    public abstract void setViewModel(@Nullable SmartHomeOptionViewModel viewModel);

    @Nullable
    public SmartHomeOptionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout resource being bound to this class.
        return (ActivitySmarthomeOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_smarthome_option,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the root view itself.
        return (ActivitySmarthomeOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_smarthome_option, null, false, bindingComponent);
    }

    public static ActivitySmarthomeOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySmarthomeOptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return (ActivitySmarthomeOptionBinding) bind(bindingComponent, view, R.layout.activity_smarthome_option);
    }
}
