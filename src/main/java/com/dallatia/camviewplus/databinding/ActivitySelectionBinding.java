/*
 * Gives typed access to the activity_selection layout: a RecyclerView and the included toolbar's
 * binding as final fields, plus a bindable SelectionViewModel slot. The setter for that slot is
 * implemented by ActivitySelectionBindingImpl. Every inflate and bind overload resolves through
 * ViewDataBinding with the activity_selection layout id. Overloads without a component use
 * DataBindingUtil's default one.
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
 * Binding for activity_selection: the option list and the included toolbar.
 */
public abstract class ActivitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView selectionRecycler;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding selectionToolbar;

  /**
   * Written only by the subclass setter and read by getViewModel, so it is null until a model is
   * set.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel mViewModel;

  protected ActivitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView selectionRecycler,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding selectionToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionRecycler = selectionRecycler;
    this.selectionToolbar = selectionToolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar is rebound within
    // this binding's pass.
    setContainedBinding(this.selectionToolbar);
  }

  /**
   * The Impl stores the model, sets dirty bit 0x2, notifies listeners on id 12 and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectionBinding>inflateInternal(inflater, R.layout.activity_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ActivitySelectionBinding>inflateInternal(inflater, R.layout.activity_selection, null, false, component);
  }

  public static ActivitySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_selection layout for the looked-up binding to be
    // this type.
    return (ActivitySelectionBinding)bind(component, view, R.layout.activity_selection);
  }
}
