/*
 * Abstract binding for the log-manager layout that exposes the included toolbar binding and the
 * log RecyclerView as public fields. It also holds a bindable AboutModel, whose setter is left to
 * the generated subclass. Static inflate and bind helpers all end up in ViewDataBinding, using the
 * activity_log_manager layout id.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutModel;

public abstract class ActivityLogManagerBinding extends ViewDataBinding {

  /**
   * The subclass sets this field through setAboutmodel, and getAboutmodel returns it.
   */
  @Bindable
  protected AboutModel mAboutmodel;
  @NonNull
  public final ToolbarLayoutBinding logManagerTool;
  @NonNull
  public final RecyclerView logRecycView;
  protected ActivityLogManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding logManagerTool, RecyclerView logRecycView) 
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.logManagerTool = logManagerTool;
    // Registering the toolbar as a contained binding ties its lifecycle and rebinds to this
    // parent.
    setContainedBinding(this.logManagerTool);
    this.logRecycView = logRecycView;
  }
  public abstract void setAboutmodel(@Nullable AboutModel aboutmodel);
  @Nullable
  public AboutModel getAboutmodel() {
    return mAboutmodel;
  }
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_log_manager into the given parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityLogManagerBinding>inflateInternal(inflater, R.layout.activity_log_manager, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ActivityLogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view somewhere.
    return ViewDataBinding.<ActivityLogManagerBinding>inflateInternal(inflater, R.layout.activity_log_manager, null, false, component);
  }
  public static ActivityLogManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLogManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_log_manager.
    return (ActivityLogManagerBinding)bind(component, view, R.layout.activity_log_manager);
  }
}
