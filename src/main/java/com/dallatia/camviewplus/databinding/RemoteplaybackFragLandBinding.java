/*
 * Gives typed access to the views of the landscape remote playback screen and holds the playback
 * view model bound to it. It mirrors RemoteplaybackFragBinding with fewer views, eighteen instead
 * of twenty-seven. Among the views it lacks are the toolbar include and the fast, slow,
 * next-frame, play, sound and stop-all buttons. ivDeviceLand, llCalendarAndProgressbar,
 * llRemoteplayTool and llRightOpenedCanlendar appear only here. The view fields are fixed at
 * construction, and the model lives in mPlaybackmodel, set through the abstract setPlaybackmodel
 * and read by getPlaybackmodel.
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
 * Binding for the remoteplayback_frag_land layout.
 */
public abstract class RemoteplaybackFragLandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout buttomToolLayout;

  @NonNull
  public final android.widget.ImageView cancelSelect;

  @NonNull
  public final android.widget.FrameLayout frameRemoteplay;

  @NonNull
  public final android.widget.ImageView ivDeviceLand;

  @NonNull
  public final android.widget.LinearLayout llCalendarAndProgressbar;

  @NonNull
  public final android.widget.LinearLayout llOpenedCanlendar;

  @NonNull
  public final android.widget.LinearLayout llProgressBar;

  @NonNull
  public final android.widget.LinearLayout llRemoteplayTool;

  @NonNull
  public final android.widget.RelativeLayout llRightOpenedCanlendar;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.calview.CalendarLayout mycalendar;

  @NonNull
  public final android.widget.ImageView record;

  @NonNull
  public final android.widget.RelativeLayout remotePlaybackLayoutContainer;

  @NonNull
  public final com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding rlRecordTypeLayout;

  @NonNull
  public final com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout;

  @NonNull
  public final android.widget.ImageView snapShoots;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView timebar;

  @NonNull
  public final android.widget.TextView tvOpenedTime;

  @NonNull
  public final android.widget.TextView tvShowTime;

  /**
   * It has the same type as the portrait binding's model, so one RemotePlayBackViewModel instance
   * can be bound to whichever layout is showing; it is null until setPlaybackmodel runs.
   */
  @Bindable
  protected com.dallatia.camviewplus.playback.RemotePlayBackViewModel mPlaybackmodel;

  /**
   * The view arguments follow field order and are stored unchecked; _localFieldCount goes to the
   * ViewDataBinding base as the number of observable slots it tracks.
   */
  protected RemoteplaybackFragLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout buttomToolLayout,
      android.widget.ImageView cancelSelect,
      android.widget.FrameLayout frameRemoteplay,
      android.widget.ImageView ivDeviceLand,
      android.widget.LinearLayout llCalendarAndProgressbar,
      android.widget.LinearLayout llOpenedCanlendar,
      android.widget.LinearLayout llProgressBar,
      android.widget.LinearLayout llRemoteplayTool,
      android.widget.RelativeLayout llRightOpenedCanlendar,
      com.dallatia.camviewplus.customwidget.calview.CalendarLayout mycalendar,
      android.widget.ImageView record,
      android.widget.RelativeLayout remotePlaybackLayoutContainer,
      com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding rlRecordTypeLayout,
      com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout,
      android.widget.ImageView snapShoots,
      com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView timebar,
      android.widget.TextView tvOpenedTime,
      android.widget.TextView tvShowTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttomToolLayout = buttomToolLayout;
    this.cancelSelect = cancelSelect;
    this.frameRemoteplay = frameRemoteplay;
    this.ivDeviceLand = ivDeviceLand;
    this.llCalendarAndProgressbar = llCalendarAndProgressbar;
    this.llOpenedCanlendar = llOpenedCanlendar;
    this.llProgressBar = llProgressBar;
    this.llRemoteplayTool = llRemoteplayTool;
    this.llRightOpenedCanlendar = llRightOpenedCanlendar;
    this.mycalendar = mycalendar;
    this.record = record;
    this.remotePlaybackLayoutContainer = remotePlaybackLayoutContainer;
    this.rlRecordTypeLayout = rlRecordTypeLayout;
    // Only two included bindings are registered here, record type and device channel, because this
    // layout has no included toolbar; each forwards its rebind requests to this binding.
    setContainedBinding(this.rlRecordTypeLayout);
    this.rlRemoteDevChannelLayout = rlRemoteDevChannelLayout;
    setContainedBinding(this.rlRemoteDevChannelLayout);
    this.snapShoots = snapShoots;
    this.timebar = timebar;
    this.tvOpenedTime = tvOpenedTime;
    this.tvShowTime = tvShowTime;
  }

  /**
   * Each concrete subclass supplies this setter; this class only keeps the field that
   * getPlaybackmodel returns.
   */
  public abstract void setPlaybackmodel(@Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel);

  @Nullable
  public com.dallatia.camviewplus.playback.RemotePlayBackViewModel getPlaybackmodel() {
    return mPlaybackmodel;
  }

  @NonNull
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null; root
    // and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteplaybackFragLandBinding>inflateInternal(inflater, R.layout.remoteplayback_frag_land, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not applied and the view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both no-parent overloads end here, passing null and false for root and attachToRoot.
    return ViewDataBinding.<RemoteplaybackFragLandBinding>inflateInternal(inflater, R.layout.remoteplayback_frag_land, null, false, component);
  }

  public static RemoteplaybackFragLandBinding bind(@NonNull View view) {
    // The view must come from remoteplayback_frag_land; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteplaybackFragLandBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for the layout id to this class.
    return (RemoteplaybackFragLandBinding)bind(component, view, R.layout.remoteplayback_frag_land);
  }
}
