/*
 * Abstract data-binding class for the fragment_datetime layout. It keeps final references to the
 * layout's date and time text views, the two format spinners, the captions and the guideline, plus
 * a bindable DateTimeViewModel slot. Each static inflate and bind factory ends in the
 * ViewDataBinding helpers with R.layout.fragment_datetime. The overloads without a binding
 * component pass DataBindingUtil's default component. DataTimeBindingImpl supplies setViewModel
 * and the code that pushes view model values into the views.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public abstract class DataTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView datetimeDate;

  @NonNull
  public final AppCompatSpinner datetimeSpinnerDateformat;

  @NonNull
  public final AppCompatSpinner datetimeSpinnerTimeformat;

  @NonNull
  public final TextView datetimeTime;

  @NonNull
  public final TextView datetimeTvDate;

  @NonNull
  public final TextView datetimeTvDateformat;

  @NonNull
  public final TextView datetimeTvTime;

  @NonNull
  public final TextView datetimeTvTimeformat;

  @NonNull
  public final Guideline guideline1;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  protected DateTimeViewModel mViewModel;

  /**
   * Receives views the subclass has already found in the inflated tree; _localFieldCount is how
   * many observable fields the subclass can watch, and it passes 2.
   */
  protected DataTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datetimeDate, AppCompatSpinner datetimeSpinnerDateformat,
      AppCompatSpinner datetimeSpinnerTimeformat, TextView datetimeTime, TextView datetimeTvDate,
      TextView datetimeTvDateformat, TextView datetimeTvTime, TextView datetimeTvTimeformat,
      Guideline guideline1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datetimeDate = datetimeDate;
    this.datetimeSpinnerDateformat = datetimeSpinnerDateformat;
    this.datetimeSpinnerTimeformat = datetimeSpinnerTimeformat;
    this.datetimeTime = datetimeTime;
    this.datetimeTvDate = datetimeTvDate;
    this.datetimeTvDateformat = datetimeTvDateformat;
    this.datetimeTvTime = datetimeTvTime;
    this.datetimeTvTimeformat = datetimeTvTimeformat;
    this.guideline1 = guideline1;
  }

  public abstract void setViewModel(@Nullable DateTimeViewModel viewModel);

  @Nullable
  public DateTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DataTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root is used only for layout parameters and the inflated view is
    // returned unattached, as LayoutInflater does.
    return (DataTimeBinding)inflateInternal(inflater, R.layout.fragment_datetime, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DataTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one.
    return (DataTimeBinding)inflateInternal(inflater, R.layout.fragment_datetime, null, false, bindingComponent);
  }

  public static DataTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view should be the root of a fragment_datetime layout, because the result is cast to
    // this binding type.
    return (DataTimeBinding)bind(bindingComponent, view, R.layout.fragment_datetime);
  }
}
