/*
 * Gives typed access to the views of the portrait remote playback screen and holds the playback
 * view model bound to it. Each public final field is one view of the layout, or the binding of an
 * included layout, and the constructor hands each one in once. The static inflate and bind methods
 * are the entry points that produce an instance for remoteplayback_frag. The model lives in
 * mPlaybackmodel: the abstract setPlaybackmodel sets it and getPlaybackmodel reads it. The view
 * fields can be used right after inflate or bind, but the model stays null until it is set.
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
 * Binding for the remoteplayback_frag layout.
 */
public abstract class RemoteplaybackFragBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout buttomToolLayout;

  @NonNull
  public final android.widget.ImageView cancelSelect;

  @NonNull
  public final android.widget.ImageView deviceList;

  @NonNull
  public final android.widget.ImageView fast;

  @NonNull
  public final android.widget.FrameLayout flCalendar;

  @NonNull
  public final android.widget.FrameLayout frameRemoteplay;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding includeToolbar;

  @NonNull
  public final android.widget.LinearLayout llOpenedCanlendar;

  @NonNull
  public final android.widget.LinearLayout llProgressBar;

  @NonNull
  public final android.widget.LinearLayout llShowCanlendar;

  @NonNull
  public final android.widget.RelativeLayout lllOpenedCanlendar;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.calview.CalendarLayout mycalendar;

  @NonNull
  public final android.widget.ImageView nextFrame;

  @NonNull
  public final android.widget.ImageView playOrPause;

  @NonNull
  public final android.widget.ImageView record;

  @NonNull
  public final android.widget.ImageView recordType;

  @NonNull
  public final android.widget.RelativeLayout remotePlaybackLayoutContainer;

  @NonNull
  public final android.widget.LinearLayout remoteplaybackPlaybar;

  @NonNull
  public final com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding rlRecordTypeLayout;

  @NonNull
  public final com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout;

  @NonNull
  public final android.widget.ImageView slow;

  @NonNull
  public final android.widget.ImageView snapShoots;

  @NonNull
  public final android.widget.ImageView sound;

  @NonNull
  public final android.widget.ImageView stopAll;

  @NonNull
  public final com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView timebar;

  @NonNull
  public final android.widget.TextView tvOpenedTime;

  @NonNull
  public final android.widget.TextView tvShowTime;

  @Bindable
  protected com.dallatia.camviewplus.playback.RemotePlayBackViewModel mPlaybackmodel;

  protected RemoteplaybackFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout buttomToolLayout,
      android.widget.ImageView cancelSelect,
      android.widget.ImageView deviceList,
      android.widget.ImageView fast,
      android.widget.FrameLayout flCalendar,
      android.widget.FrameLayout frameRemoteplay,
      com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding includeToolbar,
      android.widget.LinearLayout llOpenedCanlendar,
      android.widget.LinearLayout llProgressBar,
      android.widget.LinearLayout llShowCanlendar,
      android.widget.RelativeLayout lllOpenedCanlendar,
      com.dallatia.camviewplus.customwidget.calview.CalendarLayout mycalendar,
      android.widget.ImageView nextFrame,
      android.widget.ImageView playOrPause,
      android.widget.ImageView record,
      android.widget.ImageView recordType,
      android.widget.RelativeLayout remotePlaybackLayoutContainer,
      android.widget.LinearLayout remoteplaybackPlaybar,
      com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding rlRecordTypeLayout,
      com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout,
      android.widget.ImageView slow,
      android.widget.ImageView snapShoots,
      android.widget.ImageView sound,
      android.widget.ImageView stopAll,
      com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView timebar,
      android.widget.TextView tvOpenedTime,
      android.widget.TextView tvShowTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttomToolLayout = buttomToolLayout;
    this.cancelSelect = cancelSelect;
    this.deviceList = deviceList;
    this.fast = fast;
    this.flCalendar = flCalendar;
    this.frameRemoteplay = frameRemoteplay;
    this.includeToolbar = includeToolbar;
    // Registers the toolbar binding as contained in this one, so its rebind requests are forwarded
    // through this binding; the record type and device channel bindings below are registered the
    // same way, and these three are the only ones.
    setContainedBinding(this.includeToolbar);
    this.llOpenedCanlendar = llOpenedCanlendar;
    this.llProgressBar = llProgressBar;
    this.llShowCanlendar = llShowCanlendar;
    this.lllOpenedCanlendar = lllOpenedCanlendar;
    this.mycalendar = mycalendar;
    this.nextFrame = nextFrame;
    this.playOrPause = playOrPause;
    this.record = record;
    this.recordType = recordType;
    this.remotePlaybackLayoutContainer = remotePlaybackLayoutContainer;
    this.remoteplaybackPlaybar = remoteplaybackPlaybar;
    this.rlRecordTypeLayout = rlRecordTypeLayout;
    setContainedBinding(this.rlRecordTypeLayout);
    this.rlRemoteDevChannelLayout = rlRemoteDevChannelLayout;
    setContainedBinding(this.rlRemoteDevChannelLayout);
    this.slow = slow;
    this.snapShoots = snapShoots;
    this.sound = sound;
    this.stopAll = stopAll;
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
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null; root
    // and attachToRoot keep their LayoutInflater meaning, so with attachToRoot true the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This @Deprecated overload takes an explicit component, and the overloads that take a parent
    // end here with the default one.
    return ViewDataBinding.<RemoteplaybackFragBinding>inflateInternal(inflater, R.layout.remoteplayback_frag, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; as with a null root in LayoutInflater, the root element's layout
    // parameters are not applied and the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both no-parent overloads end here, passing null and false for root and attachToRoot.
    return ViewDataBinding.<RemoteplaybackFragBinding>inflateInternal(inflater, R.layout.remoteplayback_frag, null, false, component);
  }

  /**
   * Expects a view already inflated from remoteplayback_frag, such as a fragment's root, and uses
   * the default component.
   */
  public static RemoteplaybackFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteplaybackFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up by the layout id, and the cast narrows it
    // to this class.
    return (RemoteplaybackFragBinding)bind(component, view, R.layout.remoteplayback_frag);
  }
}
