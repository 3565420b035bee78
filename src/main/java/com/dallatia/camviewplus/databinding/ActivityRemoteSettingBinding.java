/*
 * Gives typed access to the remote-setting screen's views, including the binding of its included
 * toolbar layout. It also holds the RemoteSettingOptionViewModel variable, whose setter a concrete
 * subclass supplies. The inflate overloads inflate R.layout.activity_remote_setting, and the bind
 * overloads attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingOptionViewModel;

public abstract class ActivityRemoteSettingBinding extends ViewDataBinding {

  /**
   * A binding object for the included toolbar layout rather than a View, so the toolbar's views
   * are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding include;

  @NonNull
  public final ConstraintLayout remoteRl;

  @NonNull
  public final TextView remoteSchedule;

  @NonNull
  public final TextView remoteUpgrade;

  @NonNull
  public final TextView remoteVersionstatue;

  @NonNull
  public final RecyclerView rvSetting;

  /**
   * Holds null until setViewModel stores a value.
   */
  @Bindable
  protected RemoteSettingOptionViewModel mViewModel;

  protected ActivityRemoteSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarLayoutBinding include, ConstraintLayout remoteRl,
      TextView remoteSchedule, TextView remoteUpgrade, TextView remoteVersionstatue,
      RecyclerView rvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the included binding as a child of this one, so that the child's rebind requests
    // go through this binding; it must come after the assignment above.
    setContainedBinding(this.include);
    this.remoteRl = remoteRl;
    this.remoteSchedule = remoteSchedule;
    this.remoteUpgrade = remoteUpgrade;
    this.remoteVersionstatue = remoteVersionstatue;
    this.rvSetting = rvSetting;
  }

  /**
   * The implementation stores the value in mViewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable RemoteSettingOptionViewModel viewmodel);

  @Nullable
  public RemoteSettingOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; root may be null.
    return (ActivityRemoteSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return (ActivityRemoteSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_setting, null, false, component);
  }

  public static ActivityRemoteSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityRemoteSettingBinding)bind(component, view, R.layout.activity_remote_setting);
  }
}
