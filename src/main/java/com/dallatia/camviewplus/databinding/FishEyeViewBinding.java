/*
 * Gives typed access to the views of the fish_eye_view layout and holds a bindable
 * FishEyeViewModel; setViewModel is left to a subclass, which decides what the views do when the
 * model changes. An instance comes either from inflate, which builds the layout, or from bind,
 * which wraps a view that was already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, and that overload does the work
 * through ViewDataBinding. The view fields are final, so a binding stays tied to the view tree it
 * was created for.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

public abstract class FishEyeViewBinding extends ViewDataBinding {
  /**
   * Four ConstraintLayout containers and thirteen ImageViews follow, each non-null and each fixed
   * at construction to a view inside the inflated layout.
   */
  @NonNull
  public final ConstraintLayout constraintDisplay;

  @NonNull
  public final ConstraintLayout constraintFishEye;

  @NonNull
  public final ConstraintLayout constraintFishTool;

  @NonNull
  public final ConstraintLayout constraintInstall;

  @NonNull
  public final ImageView iv2way;

  @NonNull
  public final ImageView iv4way;

  @NonNull
  public final ImageView ivAutoCruise;

  @NonNull
  public final ImageView ivCeil;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCylinder;

  @NonNull
  public final ImageView ivDesktop;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivFlat;

  @NonNull
  public final ImageView ivInitFish;

  @NonNull
  public final ImageView ivInitial;

  @NonNull
  public final ImageView ivTilt;

  @NonNull
  public final ImageView ivWall;

  /**
   * Written through setViewModel; getViewModel returns it unchanged, so it is null until a model
   * has been set.
   */
  @Bindable
  protected FishEyeViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields; _localFieldCount tells the ViewDataBinding base
   * how many observable fields the subclass will watch.
   */
  protected FishEyeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintDisplay, ConstraintLayout constraintFishEye,
      ConstraintLayout constraintFishTool, ConstraintLayout constraintInstall, ImageView iv2way,
      ImageView iv4way, ImageView ivAutoCruise, ImageView ivCeil, ImageView ivClose,
      ImageView ivCylinder, ImageView ivDesktop, ImageView ivFish, ImageView ivFlat,
      ImageView ivInitFish, ImageView ivInitial, ImageView ivTilt, ImageView ivWall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintDisplay = constraintDisplay;
    this.constraintFishEye = constraintFishEye;
    this.constraintFishTool = constraintFishTool;
    this.constraintInstall = constraintInstall;
    this.iv2way = iv2way;
    this.iv4way = iv4way;
    this.ivAutoCruise = ivAutoCruise;
    this.ivCeil = ivCeil;
    this.ivClose = ivClose;
    this.ivCylinder = ivCylinder;
    this.ivDesktop = ivDesktop;
    this.ivFish = ivFish;
    this.ivFlat = ivFlat;
    this.ivInitFish = ivInitFish;
    this.ivInitial = ivInitial;
    this.ivTilt = ivTilt;
    this.ivWall = ivWall;
  }

  public abstract void setViewModel(@Nullable FishEyeViewModel viewModel);

  @Nullable
  public FishEyeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless one was registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FishEyeViewBinding>inflateInternal(inflater, R.layout.fish_eye_view, root, attachToRoot, component);
  }

  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FishEyeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no layout parameters taken from
    // a container.
    return ViewDataBinding.<FishEyeViewBinding>inflateInternal(inflater, R.layout.fish_eye_view, null, false, component);
  }

  public static FishEyeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FishEyeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fish_eye_view.
    return (FishEyeViewBinding)bind(component, view, R.layout.fish_eye_view);
  }
}
