/*
 * Exposes the views of the landscape record-playback layout as final, non-null fields. These are a
 * FrameLayout and several Linear and Relative layouts, four ImageViews (play or pause, slow, fast
 * and next frame), a SeekBar and a TextView for the current time. A RecordPlayViewModel slot is
 * bindable, and its setter is left abstract for the generated subclass. Instances come only from
 * the static inflate and bind methods. These resolve the activity_record_play_land layout through
 * ViewDataBinding and use DataBindingUtil's default component when none is passed.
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
 * Binding for the activity_record_play_land layout.
 */
public abstract class ActivityRecordPlayLandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomBar;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.ImageView fast;

  /**
   * Container field; what fills it at runtime is decided by whoever holds this binding, not by
   * this class.
   */
  @NonNull
  public final android.widget.FrameLayout frameRecord;

  @NonNull
  public final android.widget.LinearLayout llPlayControl;

  @NonNull
  public final android.widget.RelativeLayout llRecordPlay;

  @NonNull
  public final android.widget.ImageView nextFrame;

  @NonNull
  public final android.widget.ImageView playOrPause;

  /**
   * Only the view reference is exposed; any listener or progress wiring is left to the holder of
   * the binding.
   */
  @NonNull
  public final android.widget.SeekBar sbPlay;

  @NonNull
  public final android.widget.ImageView slow;

  @NonNull
  public final android.widget.TextView tvPlayCurrentTime;

  /**
   * The property is named viewmodel with a lowercase second word, so its accessors are
   * getViewmodel and setViewmodel, unlike the setViewModel of the other bindings in this package.
   */
  @Bindable
  protected com.dallatia.camviewplus.file.RecordPlayViewModel mViewmodel;

  /**
   * Each view argument is stored unchanged. There is no included layout, so unlike the
   * toolbar-bearing bindings no setContainedBinding call is made.
   */
  protected ActivityRecordPlayLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomBar,
      android.widget.LinearLayout bottomLayout,
      android.widget.ImageView fast,
      android.widget.FrameLayout frameRecord,
      android.widget.LinearLayout llPlayControl,
      android.widget.RelativeLayout llRecordPlay,
      android.widget.ImageView nextFrame,
      android.widget.ImageView playOrPause,
      android.widget.SeekBar sbPlay,
      android.widget.ImageView slow,
      android.widget.TextView tvPlayCurrentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomLayout = bottomLayout;
    this.fast = fast;
    this.frameRecord = frameRecord;
    this.llPlayControl = llPlayControl;
    this.llRecordPlay = llRecordPlay;
    this.nextFrame = nextFrame;
    this.playOrPause = playOrPause;
    this.sbPlay = sbPlay;
    this.slow = slow;
    this.tvPlayCurrentTime = tvPlayCurrentTime;
  }

  /**
   * Storing the model in mViewmodel and scheduling a rebind are left to the concrete subclass.
   * getViewmodel returns null until a model has been set.
   */
  public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel);

  @Nullable
  public com.dallatia.camviewplus.file.RecordPlayViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library find the concrete binding class that matches this layout.
    return ViewDataBinding.<ActivityRecordPlayLandBinding>inflateInternal(inflater, R.layout.activity_record_play_land, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordPlayLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the result is unattached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityRecordPlayLandBinding>inflateInternal(inflater, R.layout.activity_record_play_land, null, false, component);
  }

  public static ActivityRecordPlayLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordPlayLandBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view that is already inflated. The view must be the root of
    // activity_record_play_land for the cast to hold.
    return (ActivityRecordPlayLandBinding)bind(component, view, R.layout.activity_record_play_land);
  }
}
