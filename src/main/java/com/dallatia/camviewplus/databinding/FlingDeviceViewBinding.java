/*
 * Exposes the close image, the recycler view and the title of the fling_device_view layout, along
 * with a bindable FlingDeviceViewModel whose setter FlingDeviceViewBindingImpl provides. inflate
 * builds the layout and bind wraps a view that already exists. Each convenience overload passes
 * DataBindingUtil's default component on to a deprecated overload that calls into ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.fling.FlingDeviceViewModel;

public abstract class FlingDeviceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerFlingDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected FlingDeviceViewModel mViewModel;

  /**
   * Views are passed in field order; the subclass keeps the root layout itself.
   */
  protected FlingDeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView recyclerFlingDevice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerFlingDevice = recyclerFlingDevice;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides what a new model changes; null is allowed.
   */
  public abstract void setViewModel(@Nullable FlingDeviceViewModel viewModel);

  @Nullable
  public FlingDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the view only when attachToRoot is true; otherwise it only supplies layout
    // parameters.
    return ViewDataBinding.<FlingDeviceViewBinding>inflateInternal(inflater, R.layout.fling_device_view, root, attachToRoot, component);
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<FlingDeviceViewBinding>inflateInternal(inflater, R.layout.fling_device_view, null, false, component);
  }

  public static FlingDeviceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FlingDeviceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fling_device_view.
    return (FlingDeviceViewBinding)bind(component, view, R.layout.fling_device_view);
  }
}
