/*
 * Exposes inflate and bind entry points that yield an ActivityFaceshowthumbnailsbynameBinding for
 * the activity_faceshowthumbnailsbyname layout. Overloads that lack a component argument add
 * DataBindingUtil.getDefaultComponent() and call the @Deprecated overload that accepts one. That
 * overload forwards the layout id to ViewDataBinding.inflateInternal or bind. The layout binds no
 * variables, so only static factories and a pass-through constructor exist.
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
 * Binding for activity_faceshowthumbnailsbyname.
 */
public abstract class ActivityFaceshowthumbnailsbynameBinding extends ViewDataBinding {
  /**
   * Forwards _localFieldCount unchanged; the concrete subclass passes 0, as no observable fields
   * are watched.
   */
  protected ActivityFaceshowthumbnailsbynameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceshowthumbnailsbynameBinding>inflateInternal(inflater, R.layout.activity_faceshowthumbnailsbyname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view, so the caller must place
    // getRoot() in its own container.
    return ViewDataBinding.<ActivityFaceshowthumbnailsbynameBinding>inflateInternal(inflater, R.layout.activity_faceshowthumbnailsbyname, null, false, component);
  }

  public static ActivityFaceshowthumbnailsbynameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceshowthumbnailsbynameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaceshowthumbnailsbynameBinding)bind(component, view, R.layout.activity_faceshowthumbnailsbyname);
  }
}
