/*
 * Gives typed access to the views of activity_bradalor_privacy_policy and to the bound view model.
 * The concrete subclass implements setViewModel; the base class only stores the field and returns
 * it from getViewModel. The static inflate and bind factories all go through ViewDataBinding with
 * this layout id. The non-deprecated overloads pass DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.about;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ToolbarLayoutNoBindBinding;

/**
 * Data binding class for activity_bradalor_privacy_policy. Each view field is final and set once in
 * the constructor.
 */
public abstract class BradalorPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final ToolbarLayoutNoBindBinding privacyInclude;
    @NonNull
    public final LinearLayout privacyLlNoInternet;
    @NonNull
    public final WebView privacyWebview;
    @NonNull
    public final Button refreshInternet;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTip;
    @Bindable
    protected BradalorPrivacyPolicyViewModel mViewModel;

    protected BradalorPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkbox, ToolbarLayoutNoBindBinding privacyInclude, LinearLayout privacyLlNoInternet, WebView privacyWebview, Button refreshInternet, RelativeLayout rl, TextView tvSubmit, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.privacyInclude = privacyInclude;
        // Registers the included toolbar binding as a child, so it takes part in the parent's
        // pending-binding execution.
        setContainedBinding(this.privacyInclude);
        this.privacyLlNoInternet = privacyLlNoInternet;
        this.privacyWebview = privacyWebview;
        this.refreshInternet = refreshInternet;
        this.rl = rl;
        this.tvSubmit = tvSubmit;
        this.tvTip = tvTip;
    }

    public abstract void setViewModel(@Nullable BradalorPrivacyPolicyViewModel viewModel);

    @Nullable
    public BradalorPrivacyPolicyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BradalorPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument form called with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BradalorPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BradalorPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_bradalor_privacy_policy, root, attachToRoot, component);
    }
    @NonNull
    public static BradalorPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BradalorPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches the result.
        return ViewDataBinding.<BradalorPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_bradalor_privacy_policy, null, false, component);
    }
    /**
     * The view must be the root of activity_bradalor_privacy_policy, because the result is cast to
     * this type.
     */
    public static BradalorPrivacyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BradalorPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view does not belong to this layout.
        return (BradalorPrivacyPolicyBinding)bind(component, view, R.layout.activity_bradalor_privacy_policy);
    }
}
