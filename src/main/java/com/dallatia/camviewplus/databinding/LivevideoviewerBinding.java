/*
 * Declares the typed binding for the livevideoviewer layout. It keeps the action icons, the tool
 * row and the progress bar as public fields and holds a bindable LiveVideoViewViewModel. A
 * subclass passes the views into the constructor and implements setViewModel. The inflate
 * overloads build the view tree from the layout, and bind wraps one that is already inflated; both
 * default to DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.ProgressBar;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;

public abstract class LivevideoviewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelCastBtn;

  @NonNull
  public final ImageView channelFlingBtn;

  @NonNull
  public final ImageView ivSleep;

  /**
   * The LinearLayout that holds a row of the controls, kept so callers can show, hide or adjust
   * the group as a whole.
   */
  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final ImageView videoAlert;

  @NonNull
  public final ImageView videoFishEye;

  @NonNull
  public final ImageView videoLight;

  @NonNull
  public final ImageView videoPair;

  /**
   * The only non-ImageView control in the list, typed as ProgressBar for progress or visibility
   * changes.
   */
  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ImageView videoPtz;

  @NonNull
  public final ImageView videoRecording;

  @NonNull
  public final ImageView videoResolution;

  @NonNull
  public final ImageView videoStart;

  @NonNull
  public final ImageView videoTalk;

  @NonNull
  public final ImageView videoTalkOn;

  /**
   * Set only through setViewModel in a subclass; getViewModel returns null until then.
   */
  @Bindable
  protected LiveVideoViewViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, and most are ImageView, so a swapped pair compiles
   * silently and binds the wrong icon.
   */
  protected LivevideoviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelCastBtn, ImageView channelFlingBtn, ImageView ivSleep, LinearLayout llTool,
      ImageView videoAlert, ImageView videoFishEye, ImageView videoLight, ImageView videoPair,
      ProgressBar videoProgress, ImageView videoPtz, ImageView videoRecording,
      ImageView videoResolution, ImageView videoStart, ImageView videoTalk,
      ImageView videoTalkOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelCastBtn = channelCastBtn;
    this.channelFlingBtn = channelFlingBtn;
    this.ivSleep = ivSleep;
    this.llTool = llTool;
    this.videoAlert = videoAlert;
    this.videoFishEye = videoFishEye;
    this.videoLight = videoLight;
    this.videoPair = videoPair;
    this.videoProgress = videoProgress;
    this.videoPtz = videoPtz;
    this.videoRecording = videoRecording;
    this.videoResolution = videoResolution;
    this.videoStart = videoStart;
    this.videoTalk = videoTalk;
    this.videoTalkOn = videoTalkOn;
  }

  /**
   * The implementation must keep mViewModel in step with the argument and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LiveVideoViewViewModel viewModel);

  @Nullable
  public LiveVideoViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or whether root only supplies
    // layout parameters.
    return ViewDataBinding.<LivevideoviewerBinding>inflateInternal(inflater, R.layout.livevideoviewer, root, attachToRoot, component);
  }

  @NonNull
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LivevideoviewerBinding>inflateInternal(inflater, R.layout.livevideoviewer, null, false, component);
  }

  public static LivevideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivevideoviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the livevideoviewer layout id to the base bind and narrows the result to this type.
    return (LivevideoviewerBinding)bind(component, view, R.layout.livevideoviewer);
  }
}
