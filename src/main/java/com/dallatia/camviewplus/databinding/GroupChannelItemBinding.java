/*
 * Exposes the two images, the row layout and the channel text of the group_channel_item layout,
 * along with a bindable GroupChannelItemViewModel whose setter a subclass must provide. inflate
 * creates the row, and bind wraps an existing row view. Each convenience overload passes
 * DataBindingUtil's default component to a deprecated overload, which calls ViewDataBinding for
 * the group_channel_item layout.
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
import com.dallatia.camviewplus.live.group.GroupChannelItemViewModel;

public abstract class GroupChannelItemBinding extends ViewDataBinding {
  /**
   * Four non-null views follow, each fixed at construction to its view in the row layout.
   */
  @NonNull
  public final ImageView cbDev;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final LinearLayout rlChannel;

  @NonNull
  public final TextView tvChannel;

  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected GroupChannelItemViewModel mViewModel;

  /**
   * Views are passed in field order; _localFieldCount tells the base how many observable fields
   * the subclass watches.
   */
  protected GroupChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbDev, ImageView ivDeviceStatus, LinearLayout rlChannel, TextView tvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDev = cbDev;
    this.ivDeviceStatus = ivDeviceStatus;
    this.rlChannel = rlChannel;
    this.tvChannel = tvChannel;
  }

  /**
   * Abstract so that the subclass can choose which views to refresh for a new model; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable GroupChannelItemViewModel viewModel);

  @Nullable
  public GroupChannelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the row only when attachToRoot is true; otherwise it only supplies layout
    // parameters.
    return ViewDataBinding.<GroupChannelItemBinding>inflateInternal(inflater, R.layout.group_channel_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached.
    return ViewDataBinding.<GroupChannelItemBinding>inflateInternal(inflater, R.layout.group_channel_item, null, false, component);
  }

  public static GroupChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GroupChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from group_channel_item.
    return (GroupChannelItemBinding)bind(component, view, R.layout.group_channel_item);
  }
}
