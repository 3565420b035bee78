/*
 * Abstract view binding for the snapped-faces screen. It exposes the camera-name, snapshot-time
 * and similarity TextViews, a LinearLayout, a RecyclerView and an included toolbar binding, and it
 * holds a bindable FaceShowGetSnapedFacesViewModel. A concrete subclass supplies setViewModel, and
 * getViewModel returns the stored field. Callers create instances with the static inflate
 * overloads or attach to an inflated view with bind; the short forms use DataBindingUtil's default
 * component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesViewModel;

public abstract class ActivityShowgetsnapedfacesBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; it stays null until then, so getViewModel may return
   * null.
   */
  @Nullable
  @Bindable
  protected FaceShowGetSnapedFacesViewModel mViewModel;

  @NonNull
  public final TextView showgetsnapedfacesCameraname;

  @NonNull
  public final LinearLayout showgetsnapedfacesLl;

  @NonNull
  public final RecyclerView showgetsnapedfacesRecycler;

  @NonNull
  public final TextView showgetsnapedfacesSimilarity;

  @NonNull
  public final TextView showgetsnapedfacesSnapshottime;

  @NonNull
  public final ToolbarLayoutBinding showgetsnapedfacesToolbar;

  protected ActivityShowgetsnapedfacesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView showgetsnapedfacesCameraname,
      LinearLayout showgetsnapedfacesLl, RecyclerView showgetsnapedfacesRecycler,
      TextView showgetsnapedfacesSimilarity, TextView showgetsnapedfacesSnapshottime,
      ToolbarLayoutBinding showgetsnapedfacesToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showgetsnapedfacesCameraname = showgetsnapedfacesCameraname;
    this.showgetsnapedfacesLl = showgetsnapedfacesLl;
    this.showgetsnapedfacesRecycler = showgetsnapedfacesRecycler;
    this.showgetsnapedfacesSimilarity = showgetsnapedfacesSimilarity;
    this.showgetsnapedfacesSnapshottime = showgetsnapedfacesSnapshottime;
    this.showgetsnapedfacesToolbar = showgetsnapedfacesToolbar;
    // Links the included toolbar binding to this one as its container.
    setContainedBinding(this.showgetsnapedfacesToolbar);
  }

  /**
   * The subclass decides whether setting a view model also requests a rebind.
   */
  public abstract void setViewModel(@Nullable FaceShowGetSnapedFacesViewModel viewModel);

  @Nullable
  public FaceShowGetSnapedFacesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_showgetsnapedfaces with the given parent; when attachToRoot is true, the
    // layout is added to root.
    return ViewDataBinding.<ActivityShowgetsnapedfacesBinding>inflateInternal(inflater, R.layout.activity_showgetsnapedfaces, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller places the returned root view.
    return ViewDataBinding.<ActivityShowgetsnapedfacesBinding>inflateInternal(inflater, R.layout.activity_showgetsnapedfaces, null, false, component);
  }

  public static ActivityShowgetsnapedfacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowgetsnapedfacesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_showgetsnapedfaces and casts the result to this
    // type.
    return (ActivityShowgetsnapedfacesBinding)bind(component, view, R.layout.activity_showgetsnapedfaces);
  }
}
