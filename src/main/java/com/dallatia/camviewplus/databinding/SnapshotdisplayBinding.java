/*
 * Gives typed access to the views of the snapshotdisplay layout and to the
 * SnapShotDisPlayViewModel that drives them. The static inflate and bind factories all end in
 * ViewDataBinding calls with R.layout.snapshotdisplay, and the overloads without a component pass
 * the default DataBindingComponent from DataBindingUtil. A concrete subclass supplies setViewModel
 * and the binding logic. The included toolbar layout is exposed as its own binding object rather
 * than as a view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.file.SnapShotDisPlayViewModel;

/**
 * Fields are final and set once in the constructor, so a subclass must hand in every view at
 * construction time.
 */
public abstract class SnapshotdisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftRotate;

  @NonNull
  public final ImageView ivRightRotate;

  @NonNull
  public final LinearLayout snapshotMenuBottomLayout;

  @NonNull
  public final RelativeLayout snapshotMenuLayout;

  @NonNull
  public final ViewPagerFixed snapshotViewpager;

  /**
   * A nested binding for the included toolbar layout, not a plain view; its own views and
   * variables are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel; null until one is
   * set.
   */
  @Bindable
  protected SnapShotDisPlayViewModel mViewModel;

  protected SnapshotdisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftRotate, ImageView ivRightRotate, LinearLayout snapshotMenuBottomLayout,
      RelativeLayout snapshotMenuLayout, ViewPagerFixed snapshotViewpager,
      ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftRotate = ivLeftRotate;
    this.ivRightRotate = ivRightRotate;
    this.snapshotMenuBottomLayout = snapshotMenuBottomLayout;
    this.snapshotMenuLayout = snapshotMenuLayout;
    this.snapshotViewpager = snapshotViewpager;
    this.toolbarLayout = toolbarLayout;
    // Ties the toolbar binding to this one as its container, so the two are handled as one unit
    // rather than as separate bindings.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(@Nullable SnapShotDisPlayViewModel viewModel);

  @Nullable
  public SnapShotDisPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which may be null when none was
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnapshotdisplayBinding>inflateInternal(inflater, R.layout.snapshotdisplay, root, attachToRoot, component);
  }

  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static SnapshotdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnapshotdisplayBinding>inflateInternal(inflater, R.layout.snapshotdisplay, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from the snapshotdisplay layout instead of inflating a
   * new one.
   */
  public static SnapshotdisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static SnapshotdisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the lookup can match the view to this binding type.
    return (SnapshotdisplayBinding)bind(component, view, R.layout.snapshotdisplay);
  }
}
