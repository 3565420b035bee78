/*
 * Provides typed inflation of activity_policyconfigsselected and a way to bind an existing view
 * from it. Each overload reaches ViewDataBinding's inflateInternal or bind with that layout id.
 * When the caller supplies no component, DataBindingUtil's default one is passed. No views or
 * variables are exposed.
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
 * Binding for activity_policyconfigsselected.
 */
public abstract class ActivityPolicyconfigsselectedBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes zero local fields, as it watches nothing observable.
   */
  protected ActivityPolicyconfigsselectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so one inflateInternal call serves both.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root, adding the inflated view to it.
    return ViewDataBinding.<ActivityPolicyconfigsselectedBinding>inflateInternal(inflater, R.layout.activity_policyconfigsselected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning a detached root view.
    return ViewDataBinding.<ActivityPolicyconfigsselectedBinding>inflateInternal(inflater, R.layout.activity_policyconfigsselected, null, false, component);
  }

  public static ActivityPolicyconfigsselectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolicyconfigsselectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_policyconfigsselected.
    return (ActivityPolicyconfigsselectedBinding)bind(component, view, R.layout.activity_policyconfigsselected);
  }
}
