/*
 * Declares the binding for activity_facelist. It exposes a RecyclerView and an RSToolbar as public
 * fields, plus one bindable FaceListViewModel. ActivityFacelistBindingImpl supplies setViewModel
 * and the rebinding logic. This class only stores the two views given to its constructor and
 * returns the current view model. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_facelist, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for activity_facelist: the face grid and its toolbar.
 */
public abstract class ActivityFacelistBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the bindings array, the slot that sViewsWithIds assigns to
   * R.id.facelist_recycler.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView facelistRecycler;

  /**
   * Filled from slot 2, the slot assigned to R.id.facelist_toolbar.
   */
  @NonNull
  public final com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facelistToolbar;

  /**
   * Set through setViewModel, which also marks the binding dirty and requests a rebind; it may be
   * null.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel mViewModel;

  protected ActivityFacelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView facelistRecycler,
      com.dallatia.camviewplus.customwidget.toolbar.RSToolbar facelistToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facelistRecycler = facelistRecycler;
    this.facelistToolbar = facelistToolbar;
  }

  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel getViewModel() {
    // Returns the value last passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFacelistBinding>inflateInternal(inflater, R.layout.activity_facelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityFacelistBinding>inflateInternal(inflater, R.layout.activity_facelist, null, false, component);
  }

  public static ActivityFacelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacelistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFacelistBinding)bind(component, view, R.layout.activity_facelist);
  }
}
