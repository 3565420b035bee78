/*
 * Abstract data-binding class for the activity_http_upgrade layout. It holds final references to
 * seven views from that layout and a bindable view model. The static inflate and bind factories
 * build instances through ViewDataBinding helpers, and each overload without a component argument
 * delegates to one that takes it. A concrete subclass supplies setViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingHttpUpgradeViewModel;

public abstract class HttpUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final View dividingLine;

  @NonNull
  public final RSToolbar httpupgradeToolbar;

  @NonNull
  public final RelativeLayout rlCurVersion;

  @NonNull
  public final RelativeLayout rlNewVersion;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTest;

  /**
   * Written only by the subclass's setViewModel, read by getViewModel, and null until a model is
   * set.
   */
  @Bindable
  protected RemoteSettingHttpUpgradeViewModel mViewModel;

  /**
   * The concrete subclass passes in the views it found in the inflated layout. _localFieldCount
   * goes to the superclass unchanged.
   */
  protected HttpUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividingLine, RSToolbar httpupgradeToolbar, RelativeLayout rlCurVersion,
      RelativeLayout rlNewVersion, TextView tvCurrentVersion, TextView tvPrompt, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividingLine = dividingLine;
    this.httpupgradeToolbar = httpupgradeToolbar;
    this.rlCurVersion = rlCurVersion;
    this.rlNewVersion = rlNewVersion;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvPrompt = tvPrompt;
    this.tvTest = tvTest;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. Passing null hides or
   * clears everything that the model drives.
   */
  public abstract void setViewModel(@Nullable RemoteSettingHttpUpgradeViewModel viewModel);

  /**
   * Returns the last model stored, which may be null.
   */
  @Nullable
  public RemoteSettingHttpUpgradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HttpUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HttpUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root,
    // following the LayoutInflater contract.
    return ViewDataBinding.<HttpUpgradeBinding>inflateInternal(inflater, R.layout.activity_http_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static HttpUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HttpUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<HttpUpgradeBinding>inflateInternal(inflater, R.layout.activity_http_upgrade, null, false, component);
  }

  public static HttpUpgradeBinding bind(@NonNull View view) {
    // Same contract as the two-argument overload, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HttpUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_http_upgrade layout, because the result is cast to
    // this type.
    return (HttpUpgradeBinding)bind(component, view, R.layout.activity_http_upgrade);
  }
}
