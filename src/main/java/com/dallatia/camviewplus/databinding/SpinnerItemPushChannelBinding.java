/*
 * Gives typed access to the spinner_item_push_channel layout and to the PushScheduleItemModel it
 * shows. Every static factory ends in a ViewDataBinding call with that layout id, and the
 * overloads without a component pass the default one from DataBindingUtil. A concrete subclass
 * implements setData and keeps the views up to date.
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
import com.dallatia.camviewplus.notification.itemmodel.PushScheduleItemModel;

public abstract class SpinnerItemPushChannelBinding extends ViewDataBinding {
  /**
   * Read through getData and written only by the subclass's setData; null until data is set.
   */
  @Bindable
  protected PushScheduleItemModel mData;

  protected SpinnerItemPushChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Holds no view fields; the subclass decides how many observables _localFieldCount covers.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable PushScheduleItemModel data);

  @Nullable
  public PushScheduleItemModel getData() {
    return mData;
  }

  @NonNull
  public static SpinnerItemPushChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SpinnerItemPushChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerItemPushChannelBinding>inflateInternal(inflater, R.layout.spinner_item_push_channel, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerItemPushChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static SpinnerItemPushChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpinnerItemPushChannelBinding>inflateInternal(inflater, R.layout.spinner_item_push_channel, null, false, component);
  }

  public static SpinnerItemPushChannelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from spinner_item_push_channel instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static SpinnerItemPushChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup match the view to this binding type.
    return (SpinnerItemPushChannelBinding)bind(component, view, R.layout.spinner_item_push_channel);
  }
}
