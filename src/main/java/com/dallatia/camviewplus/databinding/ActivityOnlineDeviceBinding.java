/*
 * Abstract binding for the online-device layout that exposes the search-results RecyclerView and
 * the included toolbar binding. It also holds a bindable OnlineSearchModel, whose setter is
 * implemented by the generated subclass. Each inflate and bind overload ends up in ViewDataBinding
 * with the activity_online_device layout id, using the default component when none is given.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;

public abstract class ActivityOnlineDeviceBinding extends ViewDataBinding {

  /**
   * The subclass sets this field through setOnlinemodel, and getOnlinemodel returns it.
   */
  @Bindable
  protected OnlineSearchModel mOnlinemodel;
  @NonNull
  public final RecyclerView onlineRecycview;
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;
  protected ActivityOnlineDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView onlineRecycview, ToolbarLayoutBinding toolbarLayout) 
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRecycview = onlineRecycview;
    this.toolbarLayout = toolbarLayout;
    // Registering the toolbar as a contained binding ties its lifecycle and rebinds to this
    // parent.
    setContainedBinding(this.toolbarLayout);
  }
  public abstract void setOnlinemodel(@Nullable OnlineSearchModel onlinemodel);
  @Nullable
  public OnlineSearchModel getOnlinemodel() {
    return mOnlinemodel;
  }
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_online_device into the given parent, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityOnlineDeviceBinding>inflateInternal(inflater, R.layout.activity_online_device, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ActivityOnlineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view.
    return ViewDataBinding.<ActivityOnlineDeviceBinding>inflateInternal(inflater, R.layout.activity_online_device, null, false, component);
  }
  public static ActivityOnlineDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityOnlineDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_online_device.
    return (ActivityOnlineDeviceBinding)bind(component, view, R.layout.activity_online_device);
  }
}
