/*
 * Gives typed access to the remote_setting_videoviewer layout. The videoProgress ProgressBar is a
 * public final field. A RemoteSettingVideoViewViewModel slot is set by a subclass through
 * setViewModel and read by getViewModel. The static inflate overloads fill in the default
 * component and forward to the ViewDataBinding runtime with R.layout.remote_setting_videoviewer.
 * bind does the same for a view that was inflated earlier.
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
 * Binding for the remote_setting_videoviewer layout.
 */
public abstract class RemoteSettingVideoviewerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the runtime resolved.
   */
  @NonNull
  public final android.widget.ProgressBar videoProgress;

  /**
   * Bindable, so the setter can announce its change with notifyPropertyChanged.
   */
  @Bindable
  protected com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel mViewModel;

  /**
   * The subclass passes the progress bar it found while mapping the view tree.
   */
  protected RemoteSettingVideoviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar videoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoProgress = videoProgress;
  }

  /**
   * Abstract so the concrete binding can flag the change and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingVideoviewerBinding>inflateInternal(inflater, R.layout.remote_setting_videoviewer, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteSettingVideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<RemoteSettingVideoviewerBinding>inflateInternal(inflater, R.layout.remote_setting_videoviewer, null, false, component);
  }

  public static RemoteSettingVideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingVideoviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from remote_setting_videoviewer for this binding type to
    // come back.
    return (RemoteSettingVideoviewerBinding)bind(component, view, R.layout.remote_setting_videoviewer);
  }
}
