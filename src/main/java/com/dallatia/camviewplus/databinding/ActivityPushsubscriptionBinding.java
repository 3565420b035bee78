/*
 * Gives typed access to the activity_pushsubscription layout: the RecyclerView and the nested
 * toolbar binding are final fields, and a bindable PushSubscriptionViewModel slot has its setter
 * left to the concrete subclass. Every static inflate and bind overload passes the
 * activity_pushsubscription layout id to ViewDataBinding's inflateInternal or bind. The overloads
 * without a component argument use DataBindingUtil's default component. The data binding mapper
 * then picks the concrete class that is returned.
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
 * Binding for activity_pushsubscription: the subscription list and the included toolbar.
 */
public abstract class ActivityPushsubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView pushsubscriptionRecycer;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding pushsubscriptionToolbar;

  @Bindable
  protected com.dallatia.camviewplus.notification.PushSubscriptionViewModel mViewModel;

  protected ActivityPushsubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView pushsubscriptionRecycer,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding pushsubscriptionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushsubscriptionRecycer = pushsubscriptionRecycer;
    this.pushsubscriptionToolbar = pushsubscriptionToolbar;
    // Registers this binding as the container of the included toolbar binding, so the toolbar's
    // rebinds are driven through this binding's pass instead of running on their own.
    setContainedBinding(this.pushsubscriptionToolbar);
  }

  /**
   * ActivityPushsubscriptionBindingImpl implements this: it stores the model, sets a dirty bit and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.notification.PushSubscriptionViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.notification.PushSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate; only the component
    // is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushsubscriptionBinding>inflateInternal(inflater, R.layout.activity_pushsubscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushsubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and has no parent layout params.
    return ViewDataBinding.<ActivityPushsubscriptionBinding>inflateInternal(inflater, R.layout.activity_pushsubscription, null, false, component);
  }

  public static ActivityPushsubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushsubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pushsubscription layout for the binding that is
    // looked up to match this type.
    return (ActivityPushsubscriptionBinding)bind(component, view, R.layout.activity_pushsubscription);
  }
}
