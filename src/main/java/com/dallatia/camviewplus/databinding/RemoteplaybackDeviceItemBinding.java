/*
 * Declares the four views and the view-model slot of the device row layout, together with static
 * helpers that inflate or attach a binding for remoteplayback_device_item. The overloads with a
 * component argument do the work through inflateInternal or bind. The remaining overloads supply
 * DataBindingUtil's default component. A subclass has to implement setViewModel, while
 * getViewModel returns the stored field.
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
import com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel;

public abstract class RemoteplaybackDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbDev;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvDevice;

  @Bindable
  protected RemotePlayBackDeviceItemViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout. This constructor stores them and
   * passes _localFieldCount, the number of observable listener slots, to ViewDataBinding.
   */
  protected RemoteplaybackDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbDev, ImageView ivDeviceStatus, LinearLayout rlChannel,
      TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDev = cbDev;
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlChannel = rlChannel;
    this.tvDevice = tvDevice;
  }

  public abstract void setViewModel(@Nullable RemotePlayBackDeviceItemViewModel viewModel);

  @Nullable
  public RemotePlayBackDeviceItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // attachToParent true adds the row to root at once. False uses root only to build the row's
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RemoteplaybackDeviceItemBinding>inflateInternal(inflater, R.layout.remoteplayback_device_item, root, attachToParent, component);
  }

  @NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached for the caller to add.
    return ViewDataBinding.<RemoteplaybackDeviceItemBinding>inflateInternal(inflater, R.layout.remoteplayback_device_item, null, false, component);
  }

  public static RemoteplaybackDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteplaybackDeviceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view's layout is remoteplayback_device_item, the layout id passed to
    // bind.
    return (RemoteplaybackDeviceItemBinding)bind(component, view, R.layout.remoteplayback_device_item);
  }
}
