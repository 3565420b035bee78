/*
 * Base type for an import_device_list_item binding. It exposes the row's check box, two constraint
 * Guidelines and ten TextViews as public final fields, plus a DeviceImportBean item. A subclass
 * supplies the views through the protected constructor in a fixed order and implements setItem.
 * Callers reach the views through the fields and create bindings through the static inflate and
 * bind factories, which all target the same layout.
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
 * Binding for the import_device_list_item layout.
 */
public abstract class ImportDeviceListItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so the view references never change for the life
   * of the binding.
   */
  @NonNull
  public final android.widget.CheckBox checkBox;

  /**
   * Exposed like the other views, though a Guideline is a ConstraintLayout positioning helper that
   * draws nothing.
   */
  @NonNull
  public final android.support.constraint.Guideline guideline;

  @NonNull
  public final android.support.constraint.Guideline guideline2;

  @NonNull
  public final android.widget.TextView tvDevAddress;

  @NonNull
  public final android.widget.TextView tvDevId;

  @NonNull
  public final android.widget.TextView tvDevName;

  @NonNull
  public final android.widget.TextView tvDevPort;

  @NonNull
  public final android.widget.TextView tvDevType;

  @NonNull
  public final android.widget.TextView tvTextDevAddress;

  @NonNull
  public final android.widget.TextView tvTextDevId;

  @NonNull
  public final android.widget.TextView tvTextDevName;

  @NonNull
  public final android.widget.TextView tvTextDevPort;

  @NonNull
  public final android.widget.TextView tvTextDevType;

  /**
   * Holds the last value given to setItem. getItem returns it as is, and it may be null.
   */
  @Bindable
  protected com.dallatia.camviewplus.serverlist.DeviceImportBean mItem;

  /**
   * Views arrive by position. A subclass that passes two TextViews in swapped order still compiles
   * but leaves the fields pointing at the wrong views.
   */
  protected ImportDeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.support.constraint.Guideline guideline,
      android.support.constraint.Guideline guideline2,
      android.widget.TextView tvDevAddress,
      android.widget.TextView tvDevId,
      android.widget.TextView tvDevName,
      android.widget.TextView tvDevPort,
      android.widget.TextView tvDevType,
      android.widget.TextView tvTextDevAddress,
      android.widget.TextView tvTextDevId,
      android.widget.TextView tvTextDevName,
      android.widget.TextView tvTextDevPort,
      android.widget.TextView tvTextDevType) {
    // _localFieldCount is passed through unchanged; the number of observed fields comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.tvDevAddress = tvDevAddress;
    this.tvDevId = tvDevId;
    this.tvDevName = tvDevName;
    this.tvDevPort = tvDevPort;
    this.tvDevType = tvDevType;
    this.tvTextDevAddress = tvTextDevAddress;
    this.tvTextDevId = tvTextDevId;
    this.tvTextDevName = tvTextDevName;
    this.tvTextDevPort = tvTextDevPort;
    this.tvTextDevType = tvTextDevType;
  }

  /**
   * This is the declared way to change mItem from outside; the subclass decides how the views
   * follow it.
   */
  public abstract void setItem(@Nullable com.dallatia.camviewplus.serverlist.DeviceImportBean item);

  @Nullable
  public com.dallatia.camviewplus.serverlist.DeviceImportBean getItem() {
    return mItem;
  }

  @NonNull
  public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImportDeviceListItemBinding>inflateInternal(inflater, R.layout.import_device_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root.
    return ViewDataBinding.<ImportDeviceListItemBinding>inflateInternal(inflater, R.layout.import_device_list_item, null, false, component);
  }

  public static ImportDeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportDeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an import_device_list_item layout.
    return (ImportDeviceListItemBinding)bind(component, view, R.layout.import_device_list_item);
  }
}
