/*
 * Gives typed access to the two views of the view_expand layout, a frame container and a
 * RecyclerView, and supplies the static ways to obtain this binding. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated sibling. The inflate
 * siblings hand the view_expand layout id to ViewDataBinding.inflateInternal, and bind does the
 * same for a view that is already inflated. A subclass fills the two final view fields once,
 * through the protected constructor.
 */
package com.dallatia.camviewplus.customwidget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * Binding for view_expand: the header container and the list it expands.
 */
public abstract class ExpandViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout expandviewFlContainer;

  @NonNull
  public final android.support.v7.widget.RecyclerView expandviewRecycler;

  /**
   * Both view references are set once here and never change; the subclass passes 0 as the field
   * count because it observes no fields.
   */
  protected ExpandViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout expandviewFlContainer,
      android.support.v7.widget.RecyclerView expandviewRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandviewFlContainer = expandviewFlContainer;
    this.expandviewRecycler = expandviewRecycler;
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandViewBinding>inflateInternal(inflater, R.layout.view_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<ExpandViewBinding>inflateInternal(inflater, R.layout.view_expand, null, false, component);
  }

  public static ExpandViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the view_expand layout id, so the view must come from that layout.
    return (ExpandViewBinding)bind(component, view, R.layout.view_expand);
  }
}
