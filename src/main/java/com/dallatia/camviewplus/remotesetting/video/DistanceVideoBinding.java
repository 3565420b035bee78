/*
 * Typed data-binding entry point for the video_distance layout. It exposes the layout's progress
 * bar and holds the bound view model. Its static inflate and bind helpers all go through the
 * library's ViewDataBinding machinery and cast the result to this type. The concrete setViewModel
 * and the view refresh logic live in a subclass such as DistanceVideoBindingImpl.
 */
package com.dallatia.camviewplus.remotesetting.video;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dallatia.camviewplus.R;

public abstract class DistanceVideoBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar progressbar;
  /**
   * Marked Bindable so property-change notifications under the view model's id reach observers;
   * the subclass writes it in setViewModel.
   */
  @Bindable
  protected DistanceVideoViewModel mViewModel;

  protected DistanceVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
  }

  public abstract void setViewModel(@Nullable DistanceVideoViewModel viewModel);

  @Nullable
  public DistanceVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DistanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DistanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates video_distance and lets the library create the binding; with attachToRoot false,
    // the parent only supplies layout parameters.
    return (DistanceVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_distance, root, attachToRoot, component);
  }

  @NonNull
  public static DistanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DistanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root has no parent layout parameters until
    // it is added somewhere.
    return (DistanceVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_distance, null, false, component);
  }

  public static DistanceVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DistanceVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from video_distance rather than inflating a
    // new one.
    return (DistanceVideoBinding)bind(component, view, R.layout.video_distance);
  }
}
