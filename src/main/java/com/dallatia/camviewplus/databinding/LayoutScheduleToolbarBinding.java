/*
 * Gives typed access to three views of the layout_schedule_toolbar layout, ivBack, spinnerRecType
 * and tvSave, through final fields set once in the constructor. Instances come only from the
 * static inflate and bind methods, which all hand the same layout id to the data binding library.
 * The class declares no view-model setter.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutScheduleToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatSpinner spinnerRecType;

  @NonNull
  public final TextView tvSave;

  /**
   * Only a subclass can call this; the views arrive already located by the library and are stored
   * as they are.
   */
  protected LayoutScheduleToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, AppCompatSpinner spinnerRecType, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.spinnerRecType = spinnerRecType;
    this.tvSave = tvSave;
  }

  @NonNull
  public static LayoutScheduleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through: true adds the inflated tree to root, and false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScheduleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScheduleToolbarBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_schedule_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScheduleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScheduleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<LayoutScheduleToolbarBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_schedule_toolbar, null, false, component);
  }

  public static LayoutScheduleToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScheduleToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated layout_schedule_toolbar view; the cast assumes the library returns
    // this binding type for that layout id.
    return (LayoutScheduleToolbarBinding)bind(component, view, com.dallatia.camviewplus.R.layout.layout_schedule_toolbar);
  }
}
