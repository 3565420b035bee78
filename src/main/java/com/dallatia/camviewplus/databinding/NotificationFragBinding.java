/*
 * Declares the notification_frag binding: two ImageViews, a RecyclerView, the included toolbar's
 * ToolbarLayoutBinding and a bindable NotificationViewModel. The inflate and bind factories
 * resolve through R.layout.notification_frag to the subclass that the data binding mapper
 * registers, and that subclass implements setViewModel. getViewModel returns the last model stored
 * in mViewModel.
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
 * Binding for the notification_frag layout.
 */
public abstract class NotificationFragBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView notificaitonIvAllcheck;

  @NonNull
  public final android.widget.ImageView notificaitonIvClearall;

  @NonNull
  public final android.support.v7.widget.RecyclerView notificaitonRecyclerview;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding notificationToolbar;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.notification.NotificationViewModel mViewModel;

  /**
   * The views arrive already found in the inflated hierarchy. The toolbar argument is a separate
   * binding object, not a view.
   */
  protected NotificationFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView notificaitonIvAllcheck,
      android.widget.ImageView notificaitonIvClearall,
      android.support.v7.widget.RecyclerView notificaitonRecyclerview,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding notificationToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificaitonIvAllcheck = notificaitonIvAllcheck;
    this.notificaitonIvClearall = notificaitonIvClearall;
    this.notificaitonRecyclerview = notificaitonRecyclerview;
    this.notificationToolbar = notificationToolbar;
    // Marks this binding as the toolbar's container, so the toolbar's pending bindings run as part
    // of this binding's pass.
    setContainedBinding(this.notificationToolbar);
  }

  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.notification.NotificationViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.notification.NotificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationFragBinding>inflateInternal(inflater, R.layout.notification_frag, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationFragBinding>inflateInternal(inflater, R.layout.notification_frag, null, false, component);
  }

  public static NotificationFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from notification_frag, because the cast assumes the binding found for it
   * is of this type.
   */
  @Deprecated
  public static NotificationFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationFragBinding)bind(component, view, R.layout.notification_frag);
  }
}
