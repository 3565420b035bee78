/*
 * Declares the binding for the device_add_act layout. It holds final references to that layout's
 * input fields, password view, status and action text views, and the binding of the included
 * toolbar, plus a DeviceAddViewModel variable. A subclass supplies setViewmodel and the work of
 * pushing view-model data into these views. The static inflate methods build a new tree from the
 * layout, bind wraps an existing tree, and the overloads without a component argument pass
 * DataBindingUtil's default component on.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceAddViewModel;

public abstract class DeviceAddActBinding extends ViewDataBinding {
  @NonNull
  public final PasswordView devPassword;

  @NonNull
  public final EditText etIporid;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final LinearLayout llConnecttionStatus;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Holds a binding, not a view, because the toolbar comes from an included layout. Its views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvDevConnectionStatus;

  @NonNull
  public final TextView tvModifyPswDevice;

  @NonNull
  public final TextView tvModifyPswDeviceGuide;

  @NonNull
  public final TextView tvSaveDevice;

  /**
   * Set through the subclass's setViewmodel. getViewmodel returns null until then.
   */
  @Bindable
  protected DeviceAddViewModel mViewmodel;

  protected DeviceAddActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView devPassword, EditText etIporid, EditText etPort, EditText etUser,
      LinearLayout llConnecttionStatus, LinearLayout llEdit, ToolbarLayoutBinding toolbarLayout,
      TextView tvDevConnectionStatus, TextView tvModifyPswDevice, TextView tvModifyPswDeviceGuide,
      TextView tvSaveDevice) {
    // Passes the local field count up so the superclass can size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.devPassword = devPassword;
    this.etIporid = etIporid;
    this.etPort = etPort;
    this.etUser = etUser;
    this.llConnecttionStatus = llConnecttionStatus;
    this.llEdit = llEdit;
    this.toolbarLayout = toolbarLayout;
    // Links the included toolbar binding to this one so the toolbar's rebind requests are handled
    // through this binding. It runs after the field assignment because it uses this.toolbarLayout.
    setContainedBinding(this.toolbarLayout);
    this.tvDevConnectionStatus = tvDevConnectionStatus;
    this.tvModifyPswDevice = tvModifyPswDevice;
    this.tvModifyPswDeviceGuide = tvModifyPswDeviceGuide;
    this.tvSaveDevice = tvSaveDevice;
  }

  public abstract void setViewmodel(@Nullable DeviceAddViewModel viewmodel);

  @Nullable
  public DeviceAddViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceAddActBinding>inflateInternal(inflater, R.layout.device_add_act, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<DeviceAddActBinding>inflateInternal(inflater, R.layout.device_add_act, null, false, component);
  }

  public static DeviceAddActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAddActBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a device_add_act tree for the cast to this type to
    // hold.
    return (DeviceAddActBinding)bind(component, view, R.layout.device_add_act);
  }
}
