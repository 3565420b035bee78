/*
 * Gives typed access to the views of the area-set screen layout and to its view-model variable,
 * and leaves the setter to a concrete subclass. The static inflate overloads build the binding by
 * inflating R.layout.activity_remote_setting_area_set. The bind overloads attach it to a view tree
 * already inflated from that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;

public abstract class ActivityRemoteSettingAreaSetBinding extends ViewDataBinding {

  @NonNull
  public final AreaSetView areasetView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectRefresh;

  @NonNull
  public final TextView tvSelectSave;

  @NonNull
  public final RemoteSettingVideoView vvPreview;

  /**
   * Holds null until setViewmodel stores a value; the subclass's click handlers read it at the
   * moment of each click.
   */
  @Bindable
  protected RemoteSettingAreaSetViewViewModel mViewmodel;

  /**
   * Receives the views that the subclass has already pulled out of the inflated tree;
   * _localFieldCount tells the base class how many observable sources it will track.
   */
  protected ActivityRemoteSettingAreaSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AreaSetView areasetView, ImageView ivBack, Toolbar toolbar,
      TextView tvClearAll, TextView tvSelectAll, TextView tvSelectRefresh, TextView tvSelectSave,
      RemoteSettingVideoView vvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areasetView = areasetView;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvClearAll = tvClearAll;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectRefresh = tvSelectRefresh;
    this.tvSelectSave = tvSelectSave;
    this.vvPreview = vvPreview;
  }

  /**
   * The implementation stores the value in mViewmodel and requests a rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable RemoteSettingAreaSetViewViewModel viewmodel);

  @Nullable
  public RemoteSettingAreaSetViewViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; root may be null, and then
    // nothing is attached.
    return (ActivityRemoteSettingAreaSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_setting_area_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteSettingAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivityRemoteSettingAreaSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_setting_area_set, null, false, component);
  }

  public static ActivityRemoteSettingAreaSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteSettingAreaSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout resource.
    return (ActivityRemoteSettingAreaSetBinding)bind(component, view, R.layout.activity_remote_setting_area_set);
  }
}
