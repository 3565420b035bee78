/*
 * Declares the binding type for the spinner_item_scheduletype layout: it stores the bound
 * ChannelScheduleItemViewModel in mData and exposes the layout's viewColor view, while a subclass
 * supplies setData and the view updates. Every inflate and bind overload ends in the data binding
 * library with R.layout.spinner_item_scheduletype, and the overloads without a component pass
 * DataBindingUtil's default one.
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
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelScheduleItemViewModel;

public abstract class SpinnerItemScheduletypeBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData; getData returns it without any rebind, so a model should be
   * set through setData for the views to follow it.
   */
  @Bindable
  protected ChannelScheduleItemViewModel mData;

  @NonNull
  public final View viewColor;

  /**
   * viewColor is handed in by the subclass once the library has found it in the inflated layout.
   */
  protected SpinnerItemScheduletypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewColor = viewColor;
  }

  public abstract void setData(@Nullable ChannelScheduleItemViewModel Data);

  @Nullable
  public ChannelScheduleItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static SpinnerItemScheduletypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerItemScheduletypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SpinnerItemScheduletypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spinner_item_scheduletype, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SpinnerItemScheduletypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerItemScheduletypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the returned root is not attached to any view group.
    return (SpinnerItemScheduletypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spinner_item_scheduletype, null, false, bindingComponent);
  }

  public static SpinnerItemScheduletypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerItemScheduletypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (SpinnerItemScheduletypeBinding)bind(bindingComponent, view, R.layout.spinner_item_scheduletype);
  }
}
