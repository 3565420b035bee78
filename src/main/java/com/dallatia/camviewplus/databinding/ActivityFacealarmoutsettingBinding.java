/*
 * Exposes typed inflate and bind factories for the activity_facealarmoutsetting layout. It has no
 * view fields or variables of its own. Each factory funnels into ViewDataBinding with
 * R.layout.activity_facealarmoutsetting and takes the default component when none is given.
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
 * Binding for activity_facealarmoutsetting.
 */
public abstract class ActivityFacealarmoutsettingBinding extends ViewDataBinding {
  protected ActivityFacealarmoutsettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFacealarmoutsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacealarmoutsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and returns the typed binding; root may be null, and then
    // there is no parent to attach to.
    return ViewDataBinding.<ActivityFacealarmoutsettingBinding>inflateInternal(inflater, R.layout.activity_facealarmoutsetting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacealarmoutsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the variant below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacealarmoutsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFacealarmoutsettingBinding>inflateInternal(inflater, R.layout.activity_facealarmoutsetting, null, false, component);
  }

  public static ActivityFacealarmoutsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacealarmoutsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view and casts it to this type.
    return (ActivityFacealarmoutsettingBinding)bind(component, view, R.layout.activity_facealarmoutsetting);
  }
}
