/*
 * Abstract data-binding class for the remotesetting_actvity_channelset layout. It exposes the
 * settings button, device-setting row, channel list and toolbar as final fields, plus a bindable
 * RemoteSettingChannelSetViewModel that a subclass applies through setViewModel. Its static
 * inflate and bind methods create or attach the binding, falling back to the default binding
 * component when none is given.
 */
package com.dallatia.camviewplus.remotesetting;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelSetViewModel;

public abstract class ChannelSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final RelativeLayout channelsetDevsetting;

  @NonNull
  public final RecyclerView channelsetRecycler;

  @NonNull
  public final RSToolbar channelsetToolbar;

  /**
   * Read back through getViewModel; it is null until setViewModel has been called.
   */
  @Bindable
  protected RemoteSettingChannelSetViewModel mViewModel;

  protected ChannelSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSetting, RelativeLayout channelsetDevsetting, RecyclerView channelsetRecycler,
      RSToolbar channelsetToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.channelsetDevsetting = channelsetDevsetting;
    this.channelsetRecycler = channelsetRecycler;
    this.channelsetToolbar = channelsetToolbar;
  }

  public abstract void setViewModel(@Nullable RemoteSettingChannelSetViewModel viewModel);

  @Nullable
  public RemoteSettingChannelSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChannelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelSetBinding>inflateInternal(inflater, R.layout.remotesetting_actvity_channelset, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // caller must attach the root view itself.
    return ViewDataBinding.<ChannelSetBinding>inflateInternal(inflater, R.layout.remotesetting_actvity_channelset, null, false, component);
  }

  public static ChannelSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of remotesetting_actvity_channelset, since the lookup uses
    // that layout id.
    return (ChannelSetBinding)bind(component, view, R.layout.remotesetting_actvity_channelset);
  }
}
