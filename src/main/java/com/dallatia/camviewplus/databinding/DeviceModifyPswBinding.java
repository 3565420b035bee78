/*
 * Declares the binding for the device password-change layout. It exposes the original, new and
 * verify PasswordView fields, the save text view, the included toolbar binding, and a bindable
 * view model whose setter a subclass must implement. Its static inflate and bind methods hand off
 * to the data binding library for R.layout.device_modify_psw, and the overloads without a
 * component use DataBindingUtil's default one.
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
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel;

public abstract class DeviceModifyPswBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView devNewPassword;

  @NonNull
  public final PasswordView devOriginalPassword;

  @NonNull
  public final PasswordView devVerifyPassword;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvSaveDevice;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected DeviceModifyPswViewModel mViewModel;

  protected DeviceModifyPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView devNewPassword, PasswordView devOriginalPassword,
      PasswordView devVerifyPassword, ToolbarLayoutBinding toolbarLayout, TextView tvSaveDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devNewPassword = devNewPassword;
    this.devOriginalPassword = devOriginalPassword;
    this.devVerifyPassword = devVerifyPassword;
    this.toolbarLayout = toolbarLayout;
    // Makes the toolbar binding a child of this one, so this binding's pending-binding execution
    // also refreshes the toolbar.
    setContainedBinding(this.toolbarLayout);
    this.tvSaveDevice = tvSaveDevice;
  }

  public abstract void setViewModel(@Nullable DeviceModifyPswViewModel viewModel);

  @Nullable
  public DeviceModifyPswViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot true the new view is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<DeviceModifyPswBinding>inflateInternal(inflater, R.layout.device_modify_psw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<DeviceModifyPswBinding>inflateInternal(inflater, R.layout.device_modify_psw, null, false, bindingComponent);
  }

  public static DeviceModifyPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceModifyPswBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DeviceModifyPswBinding)bind(bindingComponent, view, R.layout.device_modify_psw);
  }
}
