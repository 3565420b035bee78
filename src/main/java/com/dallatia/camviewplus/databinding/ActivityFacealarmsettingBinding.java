/*
 * Typed factories for the activity_facealarmsetting layout. All three inflate paths and both bind
 * paths pass R.layout.activity_facealarmsetting to ViewDataBinding. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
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
 * Binding for activity_facealarmsetting.
 */
public abstract class ActivityFacealarmsettingBinding extends ViewDataBinding {
  protected ActivityFacealarmsettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFacealarmsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacealarmsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is inflated into root and attached only if attachToRoot is
    // true.
    return ViewDataBinding.<ActivityFacealarmsettingBinding>inflateInternal(inflater, R.layout.activity_facealarmsetting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacealarmsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacealarmsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: the caller receives a detached root to place itself.
    return ViewDataBinding.<ActivityFacealarmsettingBinding>inflateInternal(inflater, R.layout.activity_facealarmsetting, null, false, component);
  }

  public static ActivityFacealarmsettingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacealarmsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_facealarmsetting.
    return (ActivityFacealarmsettingBinding)bind(component, view, R.layout.activity_facealarmsetting);
  }
}
