/*
 * Gives typed access to the two views of the dialog_datepicker layout, the picker and the confirm
 * text, and supplies the static ways to obtain this binding. Each overload without a component
 * passes DataBindingUtil's default component to its deprecated sibling. The inflate siblings hand
 * the dialog_datepicker layout id to ViewDataBinding.inflateInternal, and bind does the same for a
 * view that is already inflated. A subclass fills the two final view fields once, through the
 * protected constructor.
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
 * Binding for dialog_datepicker: the picker and its confirm button.
 */
public abstract class DialogDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.RSDatePickerView rsdatepicker;

  /**
   * Both view references are set once here and never change; the subclass passes 0 as the field
   * count because it observes no fields.
   */
  protected DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirm,
      com.dallatia.camviewplus.customwidget.RSDatePickerView rsdatepicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.rsdatepicker = rsdatepicker;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_datepicker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_datepicker, null, false, component);
  }

  public static DialogDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the dialog_datepicker layout id, so the view must come from that
    // layout.
    return (DialogDatePickerBinding)bind(component, view, R.layout.dialog_datepicker);
  }
}
