/*
 * Declares the binding for the activity_device_setup layout, exposing its Next and Previous text
 * views, pager and toolbar plus a bindable DeviceSetupViewModel. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with that layout id, using the
 * default binding component when none is passed. setViewModel is left to the concrete subclass,
 * which reacts to the assignment.
 */
package com.dallatia.camviewplus.deviceedit;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public abstract class DeviceSetupBinding extends ViewDataBinding {
  @NonNull
  public final TextView devicesetupNext;

  @NonNull
  public final ViewPager devicesetupPager;

  @NonNull
  public final TextView devicesetupPrevious;

  @NonNull
  public final RSToolbar devicesetupToolbar;

  /**
   * Read by the concrete binding when it refreshes the button texts; it may be null.
   */
  @Bindable
  protected DeviceSetupViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass can watch at once.
   */
  protected DeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView devicesetupNext, ViewPager devicesetupPager, TextView devicesetupPrevious,
      RSToolbar devicesetupToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesetupNext = devicesetupNext;
    this.devicesetupPager = devicesetupPager;
    this.devicesetupPrevious = devicesetupPrevious;
    this.devicesetupToolbar = devicesetupToolbar;
  }

  public abstract void setViewModel(@Nullable DeviceSetupViewModel viewModel);

  @Nullable
  public DeviceSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding, optionally attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSetupBinding>inflateInternal(inflater, R.layout.activity_device_setup, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached to anything.
    return ViewDataBinding.<DeviceSetupBinding>inflateInternal(inflater, R.layout.activity_device_setup, null, false, component);
  }

  public static DeviceSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_setup.
    return (DeviceSetupBinding)bind(component, view, R.layout.activity_device_setup);
  }
}
