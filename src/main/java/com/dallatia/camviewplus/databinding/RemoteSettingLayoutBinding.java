/*
 * Exposes the remote_setting_layout binding. The RecyclerView and the included toolbar's binding
 * are public final fields. A RemoteSettingDeviceViewModel slot is filled by the subclass through
 * setViewModel. The constructor links the toolbar binding to this one as a contained binding. The
 * static inflate and bind overloads default the component and pass R.layout.remote_setting_layout
 * to the ViewDataBinding runtime.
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
 * Binding for remote_setting_layout: the remote setting screen with the included toolbar.
 */
public abstract class RemoteSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recycler;

  /**
   * This is the binding of the included toolbar_layout, not a view; its root sits inside this
   * layout.
   */
  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

  @Bindable
  protected com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel mViewModel;

  protected RemoteSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recycler,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarLayout = toolbarLayout;
    // Must follow the field assignment: it links the toolbar binding to this parent, so the
    // toolbar's rebind requests are handed to this binding.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * Implemented in the subclass, which also flags the change and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel getViewModel() {
    // Returns whatever the last setViewModel stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingLayoutBinding>inflateInternal(inflater, R.layout.remote_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached.
    return ViewDataBinding.<RemoteSettingLayoutBinding>inflateInternal(inflater, R.layout.remote_setting_layout, null, false, component);
  }

  public static RemoteSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from remote_setting_layout.
    return (RemoteSettingLayoutBinding)bind(component, view, R.layout.remote_setting_layout);
  }
}
