/*
 * Declares the binding type for the remotesetting_device_item layout. It exposes that layout's
 * device-status image, channel row and channel text, and holds a RemoteSettingDeviceItemViewModel
 * whose setter a concrete subclass supplies. The static inflate overloads build the view tree from
 * R.layout.remotesetting_device_item through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view tree. The non-deprecated forms pass DataBindingUtil's default
 * component to the deprecated ones.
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
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel;

/**
 * Holders of a device item reach its three views and its model only through this type.
 */
public abstract class RemotesettingDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvChannel;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, so it is null until
   * a model is set.
   */
  @Bindable
  protected RemoteSettingDeviceItemViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots to track, and
   * the three views are fixed here for the binding's lifetime.
   */
  protected RemotesettingDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceStatus, LinearLayout rlChannel, TextView tvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlChannel = rlChannel;
    this.tvChannel = tvChannel;
  }

  /**
   * Abstract so the concrete binding can both store the model and schedule the view refresh.
   */
  public abstract void setViewModel(@Nullable RemoteSettingDeviceItemViewModel viewModel);

  @Nullable
  public RemoteSettingDeviceItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RemotesettingDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.remotesetting_device_item, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attaching, so the caller must place the returned root view itself.
   */
  @NonNull
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RemotesettingDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.remotesetting_device_item, null, false, component);
  }

  /**
   * Wraps a device item view that was already inflated, using the default component.
   */
  public static RemotesettingDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RemotesettingDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemotesettingDeviceItemBinding)bind(component, view, R.layout.remotesetting_device_item);
  }
}
