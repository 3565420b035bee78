/*
 * Defines the playback-setting screen binding, which holds a RecyclerView for the options list,
 * the included toolbar's ToolbarLayoutBinding and a PlaybackSettingViewModel variable. The
 * concrete subclass supplies the setter. Static inflate and bind overloads map to
 * activity_playback_setting through ViewDataBinding and use DataBindingUtil's default component
 * when none is supplied.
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
 * Binding for activity_playback_setting: the list of playback options.
 */
public abstract class ActivityPlaybackSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerConfig;

  /**
   * Binding of the included toolbar, not a view; this binding invalidates and executes it.
   */
  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

  /**
   * Changed only through setModel, which reports each change with notifyPropertyChanged.
   */
  @Bindable
  protected com.dallatia.camviewplus.playback.PlaybackSettingViewModel mModel;

  /**
   * The subclass passes 1, for the one field it observes, the toolbar binding.
   */
  protected ActivityPlaybackSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerConfig,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerConfig = recyclerConfig;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
    // through this binding.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * Accepts null; the implementation stores the value and flags the binding dirty.
   */
  public abstract void setModel(@Nullable com.dallatia.camviewplus.playback.PlaybackSettingViewModel model);

  @Nullable
  public com.dallatia.camviewplus.playback.PlaybackSettingViewModel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root.
    return ViewDataBinding.<ActivityPlaybackSettingBinding>inflateInternal(inflater, R.layout.activity_playback_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned root view is unattached.
    return ViewDataBinding.<ActivityPlaybackSettingBinding>inflateInternal(inflater, R.layout.activity_playback_setting, null, false, component);
  }

  public static ActivityPlaybackSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaybackSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_playback_setting.
    return (ActivityPlaybackSettingBinding)bind(component, view, R.layout.activity_playback_setting);
  }
}
