/*
 * Abstract binding for the device_filter_fragment layout that gives typed access to its
 * RecyclerView and its root RelativeLayout. Every static inflate and bind overload passes
 * R.layout.device_filter_fragment to ViewDataBinding. The short forms fill in the default
 * DataBindingComponent, and the deprecated forms take an explicit one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;

public abstract class DeviceFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the two views
   * arrive already resolved from the inflated layout.
   */
  protected DeviceFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.rootView = rootView;
  }

  @NonNull
  public static DeviceFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is
    // returned without being attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFilterFragmentBinding>inflateInternal(inflater, R.layout.device_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a parent.
    return ViewDataBinding.<DeviceFilterFragmentBinding>inflateInternal(inflater, R.layout.device_filter_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from device_filter_fragment instead of inflating a new one.
   */
  public static DeviceFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceFilterFragmentBinding)bind(component, view, R.layout.device_filter_fragment);
  }
}
