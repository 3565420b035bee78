/*
 * Abstract binding for activity_modify_default_pwd. It exposes the two password fields, the
 * toolbar, the two labels and the back and save text views as final fields, and it holds the bound
 * view model. Every inflate and bind overload ends in ViewDataBinding with this layout id; the
 * short overloads pass DataBindingUtil's default component. A subclass must implement
 * setViewModel, which is what pushes the view model into the views.
 */
package com.dallatia.camviewplus.deviceedit;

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
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public abstract class ModifyDefaultPWDBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView modifypwdNewPassword;

  @NonNull
  public final RSToolbar modifypwdToolbar;

  @NonNull
  public final TextView modifypwdTvNew;

  @NonNull
  public final TextView modifypwdTvVerify;

  @NonNull
  public final PasswordView modifypwdVerifyPassword;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected ModifyDefaultPWDViewModel mViewModel;

  protected ModifyDefaultPWDBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView modifypwdNewPassword, RSToolbar modifypwdToolbar, TextView modifypwdTvNew,
      TextView modifypwdTvVerify, PasswordView modifypwdVerifyPassword, TextView tvBack,
      TextView tvSave) {
    // The view references are taken once here and never reassigned, so they stay tied to the root
    // passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.modifypwdNewPassword = modifypwdNewPassword;
    this.modifypwdToolbar = modifypwdToolbar;
    this.modifypwdTvNew = modifypwdTvNew;
    this.modifypwdTvVerify = modifypwdTvVerify;
    this.modifypwdVerifyPassword = modifypwdVerifyPassword;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
  }

  public abstract void setViewModel(@Nullable ModifyDefaultPWDViewModel viewModel);

  @Nullable
  public ModifyDefaultPWDViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyDefaultPWDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyDefaultPWDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload accepts an explicit binding component; the plain overload above
    // passes the default one.
    return ViewDataBinding.<ModifyDefaultPWDBinding>inflateInternal(inflater, R.layout.activity_modify_default_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyDefaultPWDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyDefaultPWDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and attachToRoot false, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.<ModifyDefaultPWDBinding>inflateInternal(inflater, R.layout.activity_modify_default_pwd, null, false, component);
  }

  public static ModifyDefaultPWDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyDefaultPWDBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind call is cast to this type for the activity_modify_default_pwd
    // layout.
    return (ModifyDefaultPWDBinding)bind(component, view, R.layout.activity_modify_default_pwd);
  }
}
