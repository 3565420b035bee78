/*
 * Exposes the check box and the name text of the fling_device_item layout, along with a bindable
 * FlingDeviceItem whose setter FlingDeviceItemBindingImpl provides. The inflate and bind factories
 * either build the layout or wrap an existing view. Each overload without a component argument
 * passes DataBindingUtil's default component on to a deprecated overload.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.fling.FlingDeviceItem;

public abstract class FlingDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFlingConnected;

  @NonNull
  public final TextView tvFlingName;

  /**
   * Stays null until setData runs; getData returns whatever was last set, including null.
   */
  @Bindable
  protected FlingDeviceItem mData;

  /**
   * Only the two named views are passed up; the subclass keeps the root layout itself.
   */
  protected FlingDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFlingConnected, TextView tvFlingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFlingConnected = cbFlingConnected;
    this.tvFlingName = tvFlingName;
  }

  public abstract void setData(@Nullable FlingDeviceItem data);

  @Nullable
  public FlingDeviceItem getData() {
    return mData;
  }

  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FlingDeviceItemBinding>inflateInternal(inflater, R.layout.fling_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item view comes back detached, for example for a list adapter to
    // attach.
    return ViewDataBinding.<FlingDeviceItemBinding>inflateInternal(inflater, R.layout.fling_device_item, null, false, component);
  }

  public static FlingDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FlingDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fling_device_item.
    return (FlingDeviceItemBinding)bind(component, view, R.layout.fling_device_item);
  }
}
