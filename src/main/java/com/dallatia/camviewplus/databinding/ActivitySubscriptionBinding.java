/*
 * Declares the typed binding for activity_subscription, exposing the notification-type
 * RecyclerView and the included toolbar binding as final fields. It also keeps a bindable
 * NotificationSubscriptionViewModel whose setter a subclass supplies. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_subscription, casting the result to this type. The overloads without a
 * component use DataBindingUtil's default component.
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
 * Binding for activity_subscription: the notification type list and the included toolbar.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView notificationtypesettingRecycer;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding notificationtypesettingToolbar;

  /**
   * Set only through the subclass's setViewModel; the getter returns it as-is, null until a model
   * is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.notification.NotificationSubscriptionViewModel mViewModel;

  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView notificationtypesettingRecycer,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding notificationtypesettingToolbar) {
    // The local field count is passed to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationtypesettingRecycer = notificationtypesettingRecycer;
    this.notificationtypesettingToolbar = notificationtypesettingToolbar;
    // Registers the toolbar as a contained binding, so its rebind requests are routed through this
    // binding rather than scheduled on their own.
    setContainedBinding(this.notificationtypesettingToolbar);
  }

  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.notification.NotificationSubscriptionViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.notification.NotificationSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the call is equivalent to the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the layout's root layout parameters are not applied and nothing
    // is attached.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from activity_subscription for the cast in
    // the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is looked up by layout id and returns a general binding,
    // which is cast to this type here.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
