/*
 * Declares the eight view fields and the data variable of the alarm list row layout rv_item_alarm,
 * leaving setData and the update logic to a subclass. The static inflate and bind methods create
 * or attach an instance for that layout, using DataBindingUtil's default component or one that is
 * passed in, and return it cast to this type.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.notification.itemmodel.AlarmItemViewModel;

public abstract class RvItemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlarmContent;

  @NonNull
  public final EasySwipeMenuLayout easylayoutAlarm;

  @NonNull
  public final ImageView ivAlarmDeleted;

  @NonNull
  public final RelativeLayout rlAlarmRight;

  @NonNull
  public final AppCompatTextView tvAlarmContent;

  @NonNull
  public final AppCompatTextView tvAlarmContent2;

  @NonNull
  public final TextView tvAlarmEventtime;

  @NonNull
  public final TextView tvAlarmType;

  @Bindable
  protected AlarmItemViewModel mData;

  /**
   * _localFieldCount is the number of observation slots the subclass uses; the eight views are
   * stored once here and are final afterwards.
   */
  protected RvItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlarmContent, EasySwipeMenuLayout easylayoutAlarm,
      ImageView ivAlarmDeleted, RelativeLayout rlAlarmRight, AppCompatTextView tvAlarmContent,
      AppCompatTextView tvAlarmContent2, TextView tvAlarmEventtime, TextView tvAlarmType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlarmContent = clAlarmContent;
    this.easylayoutAlarm = easylayoutAlarm;
    this.ivAlarmDeleted = ivAlarmDeleted;
    this.rlAlarmRight = rlAlarmRight;
    this.tvAlarmContent = tvAlarmContent;
    this.tvAlarmContent2 = tvAlarmContent2;
    this.tvAlarmEventtime = tvAlarmEventtime;
    this.tvAlarmType = tvAlarmType;
  }

  /**
   * An implementation stores the model in mData and schedules a rebind of the row.
   */
  public abstract void setData(@Nullable AlarmItemViewModel data);

  @Nullable
  public AlarmItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the row is added to root, otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemAlarmBinding>inflateInternal(inflater, R.layout.rv_item_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the row's root gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemAlarmBinding>inflateInternal(inflater, R.layout.rv_item_alarm, null, false, component);
  }

  public static RvItemAlarmBinding bind(@NonNull View view) {
    // The layout id passed on is rv_item_alarm and the result is cast to this type, so view must
    // be the root of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemAlarmBinding)bind(component, view, R.layout.rv_item_alarm);
  }
}
