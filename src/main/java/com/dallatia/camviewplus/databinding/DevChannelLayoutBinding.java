/*
 * Declares the binding for the dev_channel_layout resource. It keeps final references to eight
 * views of that layout and the LiveViewModel variable, and leaves setViewmodel to a subclass that
 * pushes view-model data into those views. The static inflate methods build a new view tree from
 * the layout, and bind wraps a tree that already exists. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

public abstract class DevChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFaceIntelligence;

  @NonNull
  public final ImageView btnPlayback;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final LinearLayout llDevStatus;

  @NonNull
  public final RelativeLayout rlDev;

  @NonNull
  public final RelativeLayout rlDevLayout;

  @NonNull
  public final TextView tvSelDev;

  /**
   * Written only through the subclass's setViewmodel and read by getViewmodel. It is null until a
   * view model has been set.
   */
  @Bindable
  protected LiveViewModel mViewmodel;

  protected DevChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnFaceIntelligence, ImageView btnPlayback,
      ExpandableListView expandList, LinearLayout llDevStatus, RelativeLayout rlDev,
      RelativeLayout rlDevLayout, TextView tvSelDev) {
    // Passes the local field count up so the superclass can size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFaceIntelligence = btnFaceIntelligence;
    this.btnPlayback = btnPlayback;
    this.expandList = expandList;
    this.llDevStatus = llDevStatus;
    this.rlDev = rlDev;
    this.rlDevLayout = rlDevLayout;
    this.tvSelDev = tvSelDev;
  }

  public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevChannelLayoutBinding>inflateInternal(inflater, R.layout.dev_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<DevChannelLayoutBinding>inflateInternal(inflater, R.layout.dev_channel_layout, null, false, component);
  }

  public static DevChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a dev_channel_layout tree for the cast to this type
    // to hold.
    return (DevChannelLayoutBinding)bind(component, view, R.layout.dev_channel_layout);
  }
}
