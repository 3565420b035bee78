/*
 * Declares the views and view-model slot of the channel row layout, plus the static entry points
 * that create a binding for it. The overloads taking a component do the work through
 * inflateInternal or bind with R.layout.remoteplayback_channel_item. The other overloads fill in
 * DataBindingUtil's default component. A concrete subclass supplies setViewModel and the binding
 * logic.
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
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel;

public abstract class RemoteplaybackChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final ImageView tvChannelStatus;

  @Bindable
  protected RemotePlaybackChannelItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable listener slots to reserve. The
   * three views arrive already located in the inflated layout.
   */
  protected RemoteplaybackChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rlChannel, TextView tvChannel, ImageView tvChannelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChannel = rlChannel;
    this.tvChannel = tvChannel;
    this.tvChannelStatus = tvChannelStatus;
  }

  public abstract void setViewModel(@Nullable RemotePlaybackChannelItemViewModel viewModel);

  @Nullable
  public RemotePlaybackChannelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // attachToParent true adds the row to root at once. False uses root only to build the row's
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RemoteplaybackChannelItemBinding>inflateInternal(inflater, R.layout.remoteplayback_channel_item, root, attachToParent, component);
  }

  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated detached and the caller must add it
    // to a container itself.
    return ViewDataBinding.<RemoteplaybackChannelItemBinding>inflateInternal(inflater, R.layout.remoteplayback_channel_item, null, false, component);
  }

  public static RemoteplaybackChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteplaybackChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from remoteplayback_channel_item, the layout id
    // handed to bind.
    return (RemoteplaybackChannelItemBinding)bind(component, view, R.layout.remoteplayback_channel_item);
  }
}
