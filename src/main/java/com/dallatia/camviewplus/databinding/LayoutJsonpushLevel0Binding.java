/*
 * Abstract data-binding holder for layout_jsonpush_level_0. It exposes the checkbox, the
 * ConstraintLayout parent, the right ImageView and the name TextView as public final fields, and
 * keeps one bindable Level0JsonPushItemViewModel. A concrete subclass must implement setData. The
 * inflate overloads create the layout, bind wraps an existing view, and the overloads without a
 * component argument use DataBindingUtil's default component.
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
 * Binding for the layout_jsonpush_level_0 layout.
 */
public abstract class LayoutJsonpushLevel0Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbLevel0Check;

  @NonNull
  public final android.support.constraint.ConstraintLayout clLevel0Parent;

  @NonNull
  public final android.widget.ImageView ivLevel0Right;

  @NonNull
  public final android.widget.TextView tvLevel0Name;

  /**
   * Returned by getData and null until assigned, for example by a subclass's setData.
   */
  @Bindable
  protected com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel mData;

  /**
   * The views come from a subclass that has already located them in the inflated hierarchy;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected LayoutJsonpushLevel0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbLevel0Check,
      android.support.constraint.ConstraintLayout clLevel0Parent,
      android.widget.ImageView ivLevel0Right,
      android.widget.TextView tvLevel0Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLevel0Check = cbLevel0Check;
    this.clLevel0Parent = clLevel0Parent;
    this.ivLevel0Right = ivLevel0Right;
    this.tvLevel0Name = tvLevel0Name;
  }

  /**
   * Implementations store the model in mData and request a rebind.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller must attach
    // the view.
    return ViewDataBinding.<LayoutJsonpushLevel0Binding>inflateInternal(inflater, R.layout.layout_jsonpush_level_0, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutJsonpushLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<LayoutJsonpushLevel0Binding>inflateInternal(inflater, R.layout.layout_jsonpush_level_0, null, false, component);
  }

  public static LayoutJsonpushLevel0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJsonpushLevel0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_jsonpush_level_0 hierarchy.
    return (LayoutJsonpushLevel0Binding)bind(component, view, R.layout.layout_jsonpush_level_0);
  }
}
