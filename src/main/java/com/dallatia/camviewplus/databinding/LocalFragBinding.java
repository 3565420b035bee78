/*
 * Declares the local_frag binding: a RecyclerView, the included toolbar's own ToolbarLayoutBinding
 * and a bindable LocalViewModel. The inflate and bind factories all resolve through
 * R.layout.local_frag to the registered subclass, which implements setLocalmodel. getLocalmodel
 * returns whatever that setter last stored.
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
 * Binding for local_frag: the local settings screen with the included toolbar.
 */
public abstract class LocalFragBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView localRecycler;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

  @Bindable
  protected com.dallatia.camviewplus.local.LocalViewModel mLocalmodel;

  protected LocalFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView localRecycler,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localRecycler = localRecycler;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
    // through this binding's pass instead of being scheduled on their own.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * Implemented by the subclass, which stores the model in mLocalmodel, raises its property id and
   * schedules a rebind.
   */
  public abstract void setLocalmodel(@Nullable com.dallatia.camviewplus.local.LocalViewModel localmodel);

  @Nullable
  public com.dallatia.camviewplus.local.LocalViewModel getLocalmodel() {
    return mLocalmodel;
  }

  /**
   * Passes the default component to the four-argument form, which does the inflating.
   */
  @NonNull
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalFragBinding>inflateInternal(inflater, R.layout.local_frag, root, attachToRoot, component);
  }

  @NonNull
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalFragBinding>inflateInternal(inflater, R.layout.local_frag, null, false, component);
  }

  public static LocalFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocalFragBinding)bind(component, view, R.layout.local_frag);
  }
}
