/*
 * Abstract data-binding class for the fragment_summary layout. It holds that layout's guideline
 * and four text views, plus the bound SummaryViewModel. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads create the binding from R.layout.fragment_summary through ViewDataBinding. Storing the
 * view model and updating the views is left to the concrete subclass.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public abstract class SummaryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLangues;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimezone;

  @Bindable
  protected SummaryViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; the views are stored exactly as
   * the subclass passes them.
   */
  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView tvDate, TextView tvLangues, TextView tvTime,
      TextView tvTimezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvDate = tvDate;
    this.tvLangues = tvLangues;
    this.tvTime = tvTime;
    this.tvTimezone = tvTimezone;
  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

  @Nullable
  public SummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater rule: when true, the root view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere.
    return ViewDataBinding.<SummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  public static SummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_summary for the cast to hold.
    return (SummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
