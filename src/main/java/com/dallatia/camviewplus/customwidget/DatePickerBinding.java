/*
 * Declares the binding for the view_datepicker layout: seven DatePickerView wheels (year, month,
 * day, hour, minute, second and pvAm) and six TextView labels. They are held as final fields that
 * the constructor sets once. The static inflate and bind methods are the entry points, and each
 * hands this layout id to ViewDataBinding's inflateInternal or bind. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.customwidget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * Binding for view_datepicker: one wheel and one label per date and time field.
 */
public abstract class DatePickerBinding extends ViewDataBinding {
  /**
   * Marked non-null; pvAm is the only wheel without a matching tv label field.
   */
  @NonNull
  public final com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvAm;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvDay;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvHour;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvMin;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvMonth;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvSec;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvYear;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.widget.TextView tvHour;

  @NonNull
  public final android.widget.TextView tvMin;

  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvSec;

  @NonNull
  public final android.widget.TextView tvYear;

  /**
   * The arguments come in alphabetical field order, not layout order, so a subclass must pass each
   * view to its matching parameter.
   */
  protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvAm,
      com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvDay,
      com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvHour,
      com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvMin,
      com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvMonth,
      com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvSec,
      com.dallatia.camviewplus.customwidget.datetime.DatePickerView pvYear,
      android.widget.TextView tvDay,
      android.widget.TextView tvHour,
      android.widget.TextView tvMin,
      android.widget.TextView tvMonth,
      android.widget.TextView tvSec,
      android.widget.TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvAm = pvAm;
    this.pvDay = pvDay;
    this.pvHour = pvHour;
    this.pvMin = pvMin;
    this.pvMonth = pvMonth;
    this.pvSec = pvSec;
    this.pvYear = pvYear;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvSec = tvSec;
    this.tvYear = tvYear;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DatePickerBinding>inflateInternal(inflater, R.layout.view_datepicker, root, attachToRoot, component);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DatePickerBinding>inflateInternal(inflater, R.layout.view_datepicker, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_datepicker instead of inflating a new one.
   */
  public static DatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component instead of the default and casts the result to this abstract type.
    return (DatePickerBinding)bind(component, view, R.layout.view_datepicker);
  }
}
