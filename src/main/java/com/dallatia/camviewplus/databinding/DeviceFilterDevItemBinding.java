/*
 * Holds typed references to the views of the device_filter_dev_item layout (two ImageViews and a
 * TextView inside a LinearLayout) and the static factories that create or attach the binding. The
 * inflate overloads build the views from that layout, and the bind overloads attach to a view that
 * is already inflated; the overloads without a component use DataBindingUtil's default component.
 * getViewModel returns the protected mViewModel field, and the abstract setViewModel is left to
 * subclasses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.DeviceFilterItemViewModel;

public abstract class DeviceFilterDevItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbDev;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LinearLayout rlDevice;

  @NonNull
  public final TextView tvDevice;

  @Bindable
  protected DeviceFilterItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass registers; the four
   * views arrive already mapped from the layout.
   */
  protected DeviceFilterDevItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbDev, ImageView ivDeviceStatus, LinearLayout rlDevice, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDev = cbDev;
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlDevice = rlDevice;
    this.tvDevice = tvDevice;
  }

  public abstract void setViewModel(@Nullable DeviceFilterItemViewModel viewModel);

  @Nullable
  public DeviceFilterItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceFilterDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true, the inflated row is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFilterDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFilterDevItemBinding>inflateInternal(inflater, R.layout.device_filter_dev_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFilterDevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFilterDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and false leaves the row without a parent or parent-derived
    // layout parameters; the caller must attach it.
    return ViewDataBinding.<DeviceFilterDevItemBinding>inflateInternal(inflater, R.layout.device_filter_dev_item, null, false, component);
  }

  public static DeviceFilterDevItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFilterDevItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a device_filter_dev_item layout, because the binding is looked
    // up by that layout id.
    return (DeviceFilterDevItemBinding)bind(component, view, R.layout.device_filter_dev_item);
  }
}
