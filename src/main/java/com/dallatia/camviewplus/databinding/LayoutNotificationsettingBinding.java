/*
 * Abstract data-binding holder for layout_notificationsetting. It exposes a SwitchCompat, two
 * ImageViews and the device-name TextView as public final fields, and keeps one bindable
 * NotificationSettingItemViewModel whose setter a concrete subclass supplies. The static inflate
 * overloads create the layout from its resource, and bind wraps a view that already holds it. The
 * overloads without a component argument pass DataBindingUtil's default component on to the ones
 * that take one.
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
 * Binding for the layout_notificationsetting layout.
 */
public abstract class LayoutNotificationsettingBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.SwitchCompat alarmsettingSwitch;

  @NonNull
  public final android.widget.ImageView ivAlarmsettingAlarmtypesetting;

  @NonNull
  public final android.widget.ImageView ivAlarmsettingDevice;

  @NonNull
  public final android.widget.TextView tvAlarmsettingDevicename;

  /**
   * The model that getData returns. It is null until assigned, for example by a subclass's
   * setData.
   */
  @Bindable
  protected com.dallatia.camviewplus.notification.NotificationSettingItemViewModel mData;

  /**
   * A subclass locates the four views in the inflated hierarchy and hands them in;
   * _localFieldCount sets how many observable fields the base class tracks for it.
   */
  protected LayoutNotificationsettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.SwitchCompat alarmsettingSwitch,
      android.widget.ImageView ivAlarmsettingAlarmtypesetting,
      android.widget.ImageView ivAlarmsettingDevice,
      android.widget.TextView tvAlarmsettingDevicename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmsettingSwitch = alarmsettingSwitch;
    this.ivAlarmsettingAlarmtypesetting = ivAlarmsettingAlarmtypesetting;
    this.ivAlarmsettingDevice = ivAlarmsettingDevice;
    this.tvAlarmsettingDevicename = tvAlarmsettingDevicename;
  }

  /**
   * Implementations store the model in mData and schedule a rebind so the switch, icons and name
   * reflect it.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.notification.NotificationSettingItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.notification.NotificationSettingItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters, and the caller must add
    // the view to a parent.
    return ViewDataBinding.<LayoutNotificationsettingBinding>inflateInternal(inflater, R.layout.layout_notificationsetting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<LayoutNotificationsettingBinding>inflateInternal(inflater, R.layout.layout_notificationsetting, null, false, component);
  }

  public static LayoutNotificationsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id selects the binding class, so the cast holds only for the root of a
    // layout_notificationsetting hierarchy.
    return (LayoutNotificationsettingBinding)bind(component, view, R.layout.layout_notificationsetting);
  }
}
