/*
 * Provides typed factories that turn the activity_facegroupselection layout into an
 * ActivityFacegroupselectionBinding, either by inflating it or by wrapping a view that is already
 * inflated. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * passes R.layout.activity_facegroupselection to ViewDataBinding.inflateInternal or to bind. The
 * layout declares no variables, so the class holds no fields.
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
 * Binding for activity_facegroupselection.
 */
public abstract class ActivityFacegroupselectionBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes a local field count of zero because this layout observes nothing.
   */
  protected ActivityFacegroupselectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so whether the new view is attached
    // follows the caller's choice.
    return ViewDataBinding.<ActivityFacegroupselectionBinding>inflateInternal(inflater, R.layout.activity_facegroupselection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacegroupselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFacegroupselectionBinding>inflateInternal(inflater, R.layout.activity_facegroupselection, null, false, component);
  }

  public static ActivityFacegroupselectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacegroupselectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFacegroupselectionBinding)bind(component, view, R.layout.activity_facegroupselection);
  }
}
