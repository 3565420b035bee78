/*
 * Defines the import-device screen binding. It holds a button, a RecyclerView and a nested
 * ToolbarLayoutBinding for the included toolbar. It also carries the ImportDeviceModel variable,
 * whose setter a concrete subclass supplies. The static inflate and bind overloads all resolve to
 * activity_import_device through ViewDataBinding. They fall back to DataBindingUtil's default
 * component when none is passed.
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
 * Binding for the activity_import_device layout.
 */
public abstract class ActivityImportDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnImportDevice;

  @NonNull
  public final android.support.v7.widget.RecyclerView importDeviceRecycview;

  /**
   * This is the included toolbar's own binding, not a view; this binding drives its invalidation
   * and execution.
   */
  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

  /**
   * Changed only through setViewModel, which the subclass implements.
   */
  @Bindable
  protected com.dallatia.camviewplus.serverlist.ImportDeviceModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected ActivityImportDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnImportDevice,
      android.support.v7.widget.RecyclerView importDeviceRecycview,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImportDevice = btnImportDevice;
    this.importDeviceRecycview = importDeviceRecycview;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
    // through this binding rather than scheduled on its own.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * The subclass decides how a new model, null included, marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.ImportDeviceModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.serverlist.ImportDeviceModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot with a non-null root adds the inflated view to root.
    return ViewDataBinding.<ActivityImportDeviceBinding>inflateInternal(inflater, R.layout.activity_import_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<ActivityImportDeviceBinding>inflateInternal(inflater, R.layout.activity_import_device, null, false, component);
  }

  public static ActivityImportDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImportDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_import_device.
    return (ActivityImportDeviceBinding)bind(component, view, R.layout.activity_import_device);
  }
}
