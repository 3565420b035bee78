/*
 * Declares the views of item_ptz_preset (three ImageButtons and a TextView) and holds a
 * PtzPresetPointModel and a PresetItemViewModel for an implementing subclass to bind. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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
 * Binding for the item_ptz_preset layout.
 */
public abstract class ItemPtzPresetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibAddPoint;

  @NonNull
  public final android.widget.ImageButton ibDelete;

  @NonNull
  public final android.widget.ImageButton ibSetPoint;

  @NonNull
  public final android.widget.TextView tvPoint;

  /**
   * getModel reads this field back; a subclass writes it in its setModel.
   */
  @Bindable
  protected com.dallatia.camviewplus.model.PtzPresetPointModel mModel;

  @Bindable
  protected com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass will register.
   */
  protected ItemPtzPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibAddPoint,
      android.widget.ImageButton ibDelete,
      android.widget.ImageButton ibSetPoint,
      android.widget.TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibAddPoint = ibAddPoint;
    this.ibDelete = ibDelete;
    this.ibSetPoint = ibSetPoint;
    this.tvPoint = tvPoint;
  }

  public abstract void setModel(@Nullable com.dallatia.camviewplus.model.PtzPresetPointModel model);

  @Nullable
  public com.dallatia.camviewplus.model.PtzPresetPointModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This behaves the same as the four-argument inflate, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ptz_preset into root when attachToRoot is true; otherwise root only supplies
    // layout parameters. Returns the binding attached to the new view.
    return ViewDataBinding.<ItemPtzPresetBinding>inflateInternal(inflater, R.layout.item_ptz_preset, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPtzPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned detached, for the caller to add.
    return ViewDataBinding.<ItemPtzPresetBinding>inflateInternal(inflater, R.layout.item_ptz_preset, null, false, component);
  }

  public static ItemPtzPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPtzPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_ptz_preset.
    return (ItemPtzPresetBinding)bind(component, view, R.layout.item_ptz_preset);
  }
}
