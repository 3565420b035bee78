/*
 * Declares the typed entry points for the remote_dev_channel_layout binding. It holds the
 * RemotePlayBackViewModel field, which a subclass sets and getPlaybackmodel reads. The short
 * inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking forms. Those forms hand R.layout.remote_dev_channel_layout to the
 * ViewDataBinding runtime, which builds the concrete binding.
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
 * Binding for remote_dev_channel_layout, the device and channel panel of remote playback.
 */
public abstract class RemoteDevChannelLayoutBinding extends ViewDataBinding {
  @Bindable
  protected com.dallatia.camviewplus.playback.RemotePlayBackViewModel mPlaybackmodel;

  /**
   * _localFieldCount tells the runtime how many observable fields this binding tracks.
   */
  protected RemoteDevChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPlaybackmodel(@Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel);

  @Nullable
  public com.dallatia.camviewplus.playback.RemotePlayBackViewModel getPlaybackmodel() {
    return mPlaybackmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime creates for this
    // layout id.
    return ViewDataBinding.<RemoteDevChannelLayoutBinding>inflateInternal(inflater, R.layout.remote_dev_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteDevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied.
    return ViewDataBinding.<RemoteDevChannelLayoutBinding>inflateInternal(inflater, R.layout.remote_dev_channel_layout, null, false, component);
  }

  public static RemoteDevChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteDevChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that is already inflated; the view must come from
    // remote_dev_channel_layout.
    return (RemoteDevChannelLayoutBinding)bind(component, view, R.layout.remote_dev_channel_layout);
  }
}
