/*
 * Base binding for the view_rs_edittext layout. It holds the password field, the type label view
 * and the view model variable, and its static inflate and bind methods create the binding through
 * the data binding library's internal helpers.
 */
package com.dallatia.camviewplus.customwidget;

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
import com.dallatia.camviewplus.customwidget.edittext.RSEditTextViewModel;

public abstract class RSEditTextBinding extends ViewDataBinding {

    /**
     * Set by the implementation's setViewModel, which also schedules a rebind; the bindings and
     * the inverse text listener read it later.
     */
    @Bindable
    protected RSEditTextViewModel mViewModel;

    @NonNull
  public final PasswordView password;
  @NonNull
  public final TextView tvType;

  /**
   * The views come in already found in the inflated layout, and _localFieldCount is the number of
   * observable fields the subclass can register.
   */
  protected RSEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView password, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.tvType = tvType;
  }

    public abstract void setViewModel(@Nullable RSEditTextViewModel viewModel);

    @Nullable
    public RSEditTextViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static RSEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, so they act like
    // the deprecated versions called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RSEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RSEditTextBinding>inflateInternal(inflater, R.layout.view_rs_edittext, root, attachToRoot, component);
  }
  @NonNull
  public static RSEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RSEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RSEditTextBinding>inflateInternal(inflater, R.layout.view_rs_edittext, null, false, component);
  }
  /**
   * Binds to a view of this layout that is already inflated instead of inflating a new one.
   */
  public static RSEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RSEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (RSEditTextBinding)bind(component, view, R.layout.view_rs_edittext);
  }
}
