/*
 * Declares the data-binding type for the activity_notificationsetting layout. It exposes the list
 * and the included toolbar's binding as final fields and holds the view model variable, while the
 * concrete subclass supplies setViewModel. Every static inflate and bind helper works against that
 * one layout. The overloads without a component argument pass DataBindingUtil's default component
 * on to the deprecated variants that take one.
 */
package com.dallatia.camviewplus.notification;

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
import com.dallatia.camviewplus.databinding.ToolbarLayoutBinding;

public abstract class NotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView alarmsettingRecycler;

  @NonNull
  public final ToolbarLayoutBinding alarmsettingToolbar;

  @Bindable
  protected NotificationSettingViewModel mViewModel;

  protected NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alarmsettingRecycler, ToolbarLayoutBinding alarmsettingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmsettingRecycler = alarmsettingRecycler;
    this.alarmsettingToolbar = alarmsettingToolbar;
    // Registers the included toolbar binding as contained in this one, so the base class treats it
    // as a child binding.
    setContainedBinding(this.alarmsettingToolbar);
  }

  public abstract void setViewModel(@Nullable NotificationSettingViewModel viewModel);

  @Nullable
  public NotificationSettingViewModel getViewModel() {
    // Returns null until setViewModel has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notificationsetting, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return ViewDataBinding.<NotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notificationsetting, null, false, component);
  }

  public static NotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base bind produces for the view, and the result is
    // cast to this type.
    return (NotificationSettingBinding)bind(component, view, R.layout.activity_notificationsetting);
  }
}
