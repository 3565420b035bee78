/*
 * Holds, as final fields, the six views of the push schedule layout that the data binding library
 * found. The static inflate methods build a new view tree from the layout, and the bind methods
 * wrap a view that has already been inflated. The overloads without a component pass the default
 * binding component from DataBindingUtil.
 */
package com.bradalor.cirrus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cellview.HalfHourLayout;
import com.bradalor.cirrus.customwidget.HeadLayout;

/**
 * Holds the views of activity_alarm_config_set_push_schedule: the head bar, the channel and day
 * lists, the half-hour grid in its scroll view and the scroll tip.
 */
public abstract class ActivityAlarmConfigSetPushScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView channelExpandList;

  @NonNull
  public final HalfHourLayout channelLayout;

  @NonNull
  public final HorizontalScrollView channelScrollview;

  @NonNull
  public final HeadLayout confScheduleHead;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final LinearLayout llTipLayout;

  /**
   * Called by the binding implementation with views it has already looked up, so each field is set
   * once here and never changes afterwards.
   */
  protected ActivityAlarmConfigSetPushScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView channelExpandList, HalfHourLayout channelLayout,
      HorizontalScrollView channelScrollview, HeadLayout confScheduleHead,
      ExpandableListView expandList, LinearLayout llTipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelExpandList = channelExpandList;
    this.channelLayout = channelLayout;
    this.channelScrollview = channelScrollview;
    this.confScheduleHead = confScheduleHead;
    this.expandList = expandList;
    this.llTipLayout = llTipLayout;
  }

  @NonNull
  public static ActivityAlarmConfigSetPushScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmConfigSetPushScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id; with attachToRoot the new tree is added to root, and
    // otherwise root only supplies its layout params.
    return ViewDataBinding.<ActivityAlarmConfigSetPushScheduleBinding>inflateInternal(inflater, R.layout.activity_alarm_config_set_push_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmConfigSetPushScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmConfigSetPushScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view's layout params from the file are not
    // resolved against any container.
    return ViewDataBinding.<ActivityAlarmConfigSetPushScheduleBinding>inflateInternal(inflater, R.layout.activity_alarm_config_set_push_schedule, null, false, component);
  }

  public static ActivityAlarmConfigSetPushScheduleBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmConfigSetPushScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind checks the view against this layout id, and its result is cast to this binding
    // type.
    return (ActivityAlarmConfigSetPushScheduleBinding)bind(component, view, R.layout.activity_alarm_config_set_push_schedule);
  }
}
