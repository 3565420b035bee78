/*
 * Declares the log_item row binding, which has no view fields and holds only a bindable
 * LogItemModel. The factories resolve through R.layout.log_item to the registered subclass. That
 * subclass implements setLogItemModel, and getLogItemModel returns the value it last stored.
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
 * Binding for log_item, one row of the log list.
 */
public abstract class LogItemBinding extends ViewDataBinding {
  @Bindable
  protected com.dallatia.camviewplus.about.LogItemModel mLogItemModel;

  /**
   * No views are passed in; the subclass keeps its own references to the row's views.
   */
  protected LogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLogItemModel(@Nullable com.dallatia.camviewplus.about.LogItemModel logItemModel);

  @Nullable
  public com.dallatia.camviewplus.about.LogItemModel getLogItemModel() {
    return mLogItemModel;
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogItemBinding>inflateInternal(inflater, R.layout.log_item, root, attachToRoot, component);
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LogItemBinding>inflateInternal(inflater, R.layout.log_item, null, false, component);
  }

  public static LogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the library returns for the view, so the view must have been inflated
   * from log_item.
   */
  @Deprecated
  public static LogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LogItemBinding)bind(component, view, R.layout.log_item);
  }
}
