/*
 * Typed entry points for the activity_addextfaceinfos layout: the inflate overloads create a new
 * view tree and its binding, and the bind overloads wrap a view tree that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overload that takes one, and that overload does the work through ViewDataBinding.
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
 * Binding for activity_addextfaceinfos.
 */
public abstract class ActivityAddextfaceinfosBinding extends ViewDataBinding {
  protected ActivityAddextfaceinfosBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddextfaceinfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddextfaceinfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view;
    // with true, the view is also added to root.
    return ViewDataBinding.<ActivityAddextfaceinfosBinding>inflateInternal(inflater, R.layout.activity_addextfaceinfos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddextfaceinfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddextfaceinfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root view is inflated without parent layout parameters.
    return ViewDataBinding.<ActivityAddextfaceinfosBinding>inflateInternal(inflater, R.layout.activity_addextfaceinfos, null, false, component);
  }

  public static ActivityAddextfaceinfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddextfaceinfosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the result to be a binding of this type.
    return (ActivityAddextfaceinfosBinding)bind(component, view, R.layout.activity_addextfaceinfos);
  }
}
