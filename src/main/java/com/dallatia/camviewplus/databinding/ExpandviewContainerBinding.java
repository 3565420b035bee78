/*
 * Declares the typed view holder for the view_expand_container layout: two public text fields set
 * once in the constructor, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload attaches to a view that
 * is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public abstract class ExpandviewContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView containerTvContent;

  @NonNull
  public final TextView containerTvType;

  /**
   * Subclasses supply the number of observable fields and the two text views already found in the
   * layout. The fields are final, so they cannot be replaced later.
   */
  protected ExpandviewContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView containerTvContent, TextView containerTvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTvContent = containerTvContent;
    this.containerTvType = containerTvType;
  }

  @NonNull
  public static ExpandviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandviewContainerBinding>inflateInternal(inflater, R.layout.view_expand_container, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is not attached to anything and the caller must add its
    // root to a view tree.
    return ViewDataBinding.<ExpandviewContainerBinding>inflateInternal(inflater, R.layout.view_expand_container, null, false, component);
  }

  public static ExpandviewContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandviewContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind takes the component first and the layout id last, the
    // reverse of this method's argument order.
    return (ExpandviewContainerBinding)bind(component, view, R.layout.view_expand_container);
  }
}
