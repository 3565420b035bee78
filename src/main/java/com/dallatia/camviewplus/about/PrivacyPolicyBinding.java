/*
 * Holds typed references to the views of the privacy policy layout, together with the view model
 * that layout binds to. The static inflate and bind factories all resolve to that same layout; the
 * overloads that take no component use the default binding component. PrivacyPolicyBindingImpl
 * supplies the concrete view-model setter.
 */
package com.dallatia.camviewplus.about;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ToolbarLayoutNoBindBinding;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
	  @NonNull
	  public final Button btnAgree;
	  @NonNull
	  public final Button btnDisagree;
	  @NonNull
	  public final ToolbarLayoutNoBindBinding privacyInclude;
	  @NonNull
	  public final LinearLayout privacyLlAgree;
	  @NonNull
	  public final LinearLayout privacyLlNoInternet;
	  @NonNull
	  public final WebView privacyWebview;
	  @NonNull
	  public final Button refreshInternet;
	  @Bindable
	  protected PrivacyPolicyViewModel mViewModel;
	  /**
	   * The local field count is passed on to the base class, and the included toolbar is
	   * registered as a contained binding so it is rebound along with this one.
	   */
	  protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
	      Button btnAgree, Button btnDisagree, ToolbarLayoutNoBindBinding privacyInclude,
	      LinearLayout privacyLlAgree, LinearLayout privacyLlNoInternet, WebView privacyWebview,
	      Button refreshInternet) {
	    super(_bindingComponent, _root, _localFieldCount);
	    this.btnAgree = btnAgree;
	    this.btnDisagree = btnDisagree;
	    this.privacyInclude = privacyInclude;
	    setContainedBinding(this.privacyInclude);
	    this.privacyLlAgree = privacyLlAgree;
	    this.privacyLlNoInternet = privacyLlNoInternet;
	    this.privacyWebview = privacyWebview;
	    this.refreshInternet = refreshInternet;
	  }
	  /**
	   * Implemented in PrivacyPolicyBindingImpl, which stores the model, marks it dirty and
	   * requests a rebind.
	   */
	  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);
	  @Nullable
	  public PrivacyPolicyViewModel getViewModel() {
	    return mViewModel;
	  }
	  @NonNull
	  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }
	  @Deprecated
	  @NonNull
	  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
	    // Inflates the privacy policy layout and casts the result to this type, with the caller
	    // choosing whether to attach it to root.
	    return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
	  }
	  @NonNull
	  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }
	  @Deprecated
	  @NonNull
	  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
	    // Inflates without a parent and without attaching, so the caller adds the root view
	    // itself.
	    return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
	  }
	  public static PrivacyPolicyBinding bind(@NonNull View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }
	  @Deprecated
	  public static PrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
	    return (PrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
	  }
	}
