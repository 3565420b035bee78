/*
 * Declares the binding type for the spinner_view_push_item layout, storing the bound
 * PushScheduleItemModel in mData and leaving setData and the view updates to a subclass. Every
 * inflate and bind overload ends in the data binding library with R.layout.spinner_view_push_item,
 * and the overloads without a component pass DataBindingUtil's default one.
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

public abstract class SpinnerViewPushItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData; getData only returns this reference and triggers no rebind.
   */
  @Bindable
  protected PushScheduleItemModel mData;

  /**
   * Only the local field count is passed, since this layout exposes no named child views.
   */
  protected SpinnerViewPushItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable PushScheduleItemModel Data);

  @Nullable
  public PushScheduleItemModel getData() {
    return mData;
  }

  @NonNull
  public static SpinnerViewPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerViewPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SpinnerViewPushItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spinner_view_push_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SpinnerViewPushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerViewPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the returned root is not attached to any view group.
    return (SpinnerViewPushItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spinner_view_push_item, null, false, bindingComponent);
  }

  public static SpinnerViewPushItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerViewPushItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (SpinnerViewPushItemBinding)bind(bindingComponent, view, R.layout.spinner_view_push_item);
  }
}
