/*
 * Base binding for activity_facegroupmodify, holding the RecyclerView, the binding of an included
 * toolbar layout and the FaceGroupModifyViewModel variable. The subclass passes the mapped views
 * to the constructor, which registers the toolbar binding as contained in this one. setViewModel
 * is left abstract so the subclass can mark its own dirty flag. The static inflate and bind
 * overloads hand R.layout.activity_facegroupmodify to ViewDataBinding, supplying DataBindingUtil's
 * default component when none is given.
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
 * Binding for activity_facegroupmodify: the group list and the included toolbar.
 */
public abstract class ActivityFacegroupmodifyBinding extends ViewDataBinding {
  /**
   * Filled from the mapped view array by the subclass constructor.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView facegroupmodifyRecycler;

  /**
   * This is the binding of the included toolbar layout, not a plain view; the subclass forwards
   * invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding facegroupmodifyToolbar;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; it may be null.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyViewModel mViewModel;

  protected ActivityFacegroupmodifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView facegroupmodifyRecycler,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding facegroupmodifyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facegroupmodifyRecycler = facegroupmodifyRecycler;
    this.facegroupmodifyToolbar = facegroupmodifyToolbar;
    // Links the included toolbar binding to this one as its container.
    setContainedBinding(this.facegroupmodifyToolbar);
  }

  /**
   * Implementations store the model and mark it dirty so the next rebind sees it.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFacegroupmodifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacegroupmodifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFacegroupmodifyBinding>inflateInternal(inflater, R.layout.activity_facegroupmodify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacegroupmodifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacegroupmodifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and attachToRoot false.
    return ViewDataBinding.<ActivityFacegroupmodifyBinding>inflateInternal(inflater, R.layout.activity_facegroupmodify, null, false, component);
  }

  public static ActivityFacegroupmodifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacegroupmodifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so view should come from activity_facegroupmodify.
    return (ActivityFacegroupmodifyBinding)bind(component, view, R.layout.activity_facegroupmodify);
  }
}
