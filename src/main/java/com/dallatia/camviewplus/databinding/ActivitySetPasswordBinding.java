/*
 * Exposes the views of the activity_set_password layout as final fields. These are three
 * PasswordView inputs (original, new and verify), a done Button, and the included toolbar as a
 * nested binding. A CardDeviceModefyPswViewModel slot is bindable, and its setter is left abstract
 * for the generated subclass. The static inflate and bind methods resolve this layout through
 * ViewDataBinding and fall back to DataBindingUtil's default component.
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

import com.dallatia.camviewplus.R;

/**
 * Binding for the activity_set_password layout.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  /**
   * The three PasswordView fields are handed over by the subclass in the order new, original and
   * verify, matching the constructor's parameter order.
   */
  @NonNull
  public final com.dallatia.camviewplus.customwidget.PasswordView cardDevNewPassword;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.PasswordView cardDevOriginalPassword;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.PasswordView cardDevVerifyPassword;

  /**
   * Only the Button reference is kept here; any click handling is attached by whoever holds the
   * binding.
   */
  @NonNull
  public final android.widget.Button doneLoginDevice;

  /**
   * Nested binding for the included toolbar layout, typed as ToolbarLayoutBinding.
   */
  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

  /**
   * Written only by the subclass setter and returned by getViewModel, so it reads null until a
   * model is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceModefyPswViewModel mViewModel;

  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dallatia.camviewplus.customwidget.PasswordView cardDevNewPassword,
      com.dallatia.camviewplus.customwidget.PasswordView cardDevOriginalPassword,
      com.dallatia.camviewplus.customwidget.PasswordView cardDevVerifyPassword,
      android.widget.Button doneLoginDevice,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDevNewPassword = cardDevNewPassword;
    this.cardDevOriginalPassword = cardDevOriginalPassword;
    this.cardDevVerifyPassword = cardDevVerifyPassword;
    this.doneLoginDevice = doneLoginDevice;
    this.toolbarLayout = toolbarLayout;
    // Links the toolbar binding to this one as its container, so its rebinds run within this
    // binding's pass.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * Abstract: the concrete subclass is responsible for storing the model and triggering a rebind.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceModefyPswViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceModefyPswViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the concrete binding class for activity_set_password.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree stays detached and has no parent layout params.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_set_password layout for the cast to this type to
    // hold.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
