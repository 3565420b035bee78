/*
 * Declares the binding type for the remoteplaybackvideoviewer layout. It exposes five of that
 * layout's views as final fields and holds a RemotePlaybackVideoViewViewModel whose setter a
 * concrete subclass supplies. The static inflate overloads create the view tree from
 * R.layout.remoteplaybackvideoviewer through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view tree that already exists. The non-deprecated forms fetch DataBindingUtil's
 * default component and delegate to the deprecated ones.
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
import android.widget.ProgressBar;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModel;

/**
 * Callers reach the five views and the view model through this type, and the view fields are fixed
 * once the constructor runs.
 */
public abstract class RemoteplaybackvideoviewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playbackResolution;

  @NonNull
  public final ImageView videoFishEye;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final ImageView videoRecording;

  @NonNull
  public final ImageView videoStart;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel, so it is null
   * until a model is set.
   */
  @Bindable
  protected RemotePlaybackVideoViewViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The subclass passes
   * 10 here and takes the five views from its mapped view array.
   */
  protected RemoteplaybackvideoviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playbackResolution, ImageView videoFishEye, ProgressBar videoProgress,
      ImageView videoRecording, ImageView videoStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackResolution = playbackResolution;
    this.videoFishEye = videoFishEye;
    this.videoProgress = videoProgress;
    this.videoRecording = videoRecording;
    this.videoStart = videoStart;
  }

  /**
   * Abstract because the subclass must also mark its dirty flags and request a rebind when it
   * stores the model.
   */
  public abstract void setViewModel(@Nullable RemotePlaybackVideoViewViewModel viewModel);

  @Nullable
  public RemotePlaybackVideoViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RemoteplaybackvideoviewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.remoteplaybackvideoviewer, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RemoteplaybackvideoviewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.remoteplaybackvideoviewer, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere, using DataBindingUtil's default component.
   */
  public static RemoteplaybackvideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RemoteplaybackvideoviewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoteplaybackvideoviewerBinding)bind(component, view, R.layout.remoteplaybackvideoviewer);
  }
}
