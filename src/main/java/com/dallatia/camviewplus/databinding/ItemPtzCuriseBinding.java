/*
 * Base type for an item_ptz_curise binding with two bound variables, a CuriseItemViewModel and a
 * PtzCuriseModel, and no exposed views. Subclasses implement the two setters, and the getters
 * return whatever was last stored. The static inflate and bind factories all resolve to
 * item_ptz_curise.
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
 * Binding for item_ptz_curise, one cruise row of the PTZ tool.
 */
public abstract class ItemPtzCuriseBinding extends ViewDataBinding {
  /**
   * Null until setViewmodel is called; the getter returns it without a check.
   */
  @Bindable
  protected com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel mViewmodel;

  /**
   * Independent of mViewmodel: each variable has its own setter, so either may be set without the
   * other.
   */
  @Bindable
  protected com.dallatia.camviewplus.model.PtzCuriseModel mModel;

  /**
   * No view references are taken here; only the count of observed fields is passed up.
   */
  protected ItemPtzCuriseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable com.dallatia.camviewplus.model.PtzCuriseModel model);

  @Nullable
  public com.dallatia.camviewplus.model.PtzCuriseModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to R.layout.item_ptz_curise with the given parent, attach flag and component.
    return ViewDataBinding.<ItemPtzCuriseBinding>inflateInternal(inflater, R.layout.item_ptz_curise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root.
    return ViewDataBinding.<ItemPtzCuriseBinding>inflateInternal(inflater, R.layout.item_ptz_curise, null, false, component);
  }

  public static ItemPtzCuriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPtzCuriseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_ptz_curise layout.
    return (ItemPtzCuriseBinding)bind(component, view, R.layout.item_ptz_curise);
  }
}
