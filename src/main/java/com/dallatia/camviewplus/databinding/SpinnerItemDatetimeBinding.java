/*
 * Gives typed access to the spinner_item_datetime layout and to the DateTimeSpinnerItemViewModel
 * it shows. The static factories inflate or bind through ViewDataBinding with that layout id, and
 * the overloads without a component use the default one from DataBindingUtil. A concrete subclass
 * implements setData and the binding logic.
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
import com.dallatia.camviewplus.deviceedit.fragment.DateTimeSpinnerItemViewModel;

public abstract class SpinnerItemDatetimeBinding extends ViewDataBinding {
  /**
   * Read through getData and written only by the subclass's setData; null until data is set.
   */
  @Bindable
  protected DateTimeSpinnerItemViewModel mData;

  /**
   * No view fields are kept here; _localFieldCount tells the base class how many observables the
   * subclass tracks.
   */
  protected SpinnerItemDatetimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable DateTimeSpinnerItemViewModel data);

  @Nullable
  public DateTimeSpinnerItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static SpinnerItemDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SpinnerItemDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerItemDatetimeBinding>inflateInternal(inflater, R.layout.spinner_item_datetime, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerItemDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static SpinnerItemDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpinnerItemDatetimeBinding>inflateInternal(inflater, R.layout.spinner_item_datetime, null, false, component);
  }

  public static SpinnerItemDatetimeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from spinner_item_datetime rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static SpinnerItemDatetimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpinnerItemDatetimeBinding)bind(component, view, R.layout.spinner_item_datetime);
  }
}
