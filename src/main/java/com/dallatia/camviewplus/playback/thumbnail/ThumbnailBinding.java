package com.dallatia.camviewplus.playback.thumbnail;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ToolbarLayoutBinding;

/**
 * Typed access to the views of thumbnail_layout: the list, the delete button and the included
 * toolbar. The view model is the only bindable variable.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected ThumbnailViewModel mViewmodel;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView thumbnailList, ToolbarLayoutBinding toolbarLayout, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailList = thumbnailList;
    this.toolbarLayout = toolbarLayout;
    // Registers the included toolbar binding so it is invalidated and executed together with this
    // one.
    setContainedBinding(this.toolbarLayout);
    this.tvDelete = tvDelete;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable ThumbnailViewModel viewmodel);

  @Nullable
  public ThumbnailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whichever DataBindingComponent is currently set as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibility with previous version of
   * DataBindingComponent.
   *
   * Use DataBindingUtil.setDefaultComponent to set a new DataBindingComponent
   *
   * This method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThumbnailBinding>inflateInternal(inflater, R.layout.thumbnail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibility with previous version of
   * DataBindingComponent.
   *
   * Use DataBindingUtil.setDefaultComponent to set a new DataBindingComponent
   *
   * This method is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent.
    return ViewDataBinding.<ThumbnailBinding>inflateInternal(inflater, R.layout.thumbnail_layout, null, false, component);
  }

  public static ThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibility with previous version of
   * DataBindingComponent.
   *
   * Use DataBindingUtil.setDefaultComponent to set a new DataBindingComponent
   *
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static ThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of thumbnail_layout. The cast assumes bind returns a binding for
    // that layout.
    return (ThumbnailBinding)bind(component, view, R.layout.thumbnail_layout);
  }
}
