/*
 * Abstract binding for the device_list_item layout that exposes thirteen views as fields and holds
 * three bindable variables: a device, an item view model and a device model. The setters are
 * abstract, so a concrete subclass decides how a value is stored and which views it refreshes,
 * while the getters here just return the protected fields. The static inflate and bind overloads
 * pass R.layout.device_list_item to ViewDataBinding and use the default DataBindingComponent
 * unless one is given.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceItemViewModel;

public abstract class DeviceListItemBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flGhome;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeviceQrCode;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGoogleHome;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvDevConnectionStatus;

  @NonNull
  public final TextView tvDevConnectionText;

  @NonNull
  public final TextView tvDevIpId;

  @NonNull
  public final TextView tvDevIpIdText;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevNameText;

  @Bindable
  protected RSDevice mDevice;

  @Bindable
  protected DeviceItemViewModel mViewModel;

  @Bindable
  protected DeviceModel mDeviceModel;

  /**
   * Each view argument is stored in a final field, so the references stay fixed for the life of
   * the binding; _localFieldCount goes to ViewDataBinding to size its observer slots.
   */
  protected DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGhome, Guideline guideline, ImageView ivDelete, ImageView ivDeviceQrCode,
      ImageView ivEdit, ImageView ivGoogleHome, ImageView ivPreview, TextView tvDevConnectionStatus,
      TextView tvDevConnectionText, TextView tvDevIpId, TextView tvDevIpIdText, TextView tvDevName,
      TextView tvDevNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGhome = flGhome;
    this.guideline = guideline;
    this.ivDelete = ivDelete;
    this.ivDeviceQrCode = ivDeviceQrCode;
    this.ivEdit = ivEdit;
    this.ivGoogleHome = ivGoogleHome;
    this.ivPreview = ivPreview;
    this.tvDevConnectionStatus = tvDevConnectionStatus;
    this.tvDevConnectionText = tvDevConnectionText;
    this.tvDevIpId = tvDevIpId;
    this.tvDevIpIdText = tvDevIpIdText;
    this.tvDevName = tvDevName;
    this.tvDevNameText = tvDevNameText;
  }

  /**
   * getDevice reads mDevice, so an implementation has to write that field for the getter to return
   * the value.
   */
  public abstract void setDevice(@Nullable RSDevice Device);

  @Nullable
  public RSDevice getDevice() {
    // Returns null until a device has been stored in mDevice.
    return mDevice;
  }

  public abstract void setViewModel(@Nullable DeviceItemViewModel ViewModel);

  @Nullable
  public DeviceItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDeviceModel(@Nullable DeviceModel DeviceModel);

  @Nullable
  public DeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, null, false, component);
  }

  /**
   * Builds the binding around a view inflated from device_list_item elsewhere, without inflating
   * again.
   */
  public static DeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceListItemBinding)bind(component, view, R.layout.device_list_item);
  }
}
