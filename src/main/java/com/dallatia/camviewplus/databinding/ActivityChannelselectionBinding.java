/*
 * Gives typed entry points for the activity_channelselection layout. Every inflate overload ends
 * in inflateInternal with that layout id, and both bind overloads end in the library's bind
 * lookup. The forms without a component supply DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * Binding for activity_channelselection.
 */
public abstract class ActivityChannelselectionBinding extends ViewDataBinding {
  protected ActivityChannelselectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChannelselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChannelselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_channelselection into root, attaching only when
    // attachToRoot is true, and returns the binding typed to this class.
    return ViewDataBinding.<ActivityChannelselectionBinding>inflateInternal(inflater, R.layout.activity_channelselection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChannelselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityChannelselectionBinding>inflateInternal(inflater, R.layout.activity_channelselection, null, false, component);
  }

  public static ActivityChannelselectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelselectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to activity_channelselection.
    return (ActivityChannelselectionBinding)bind(component, view, R.layout.activity_channelselection);
  }
}
