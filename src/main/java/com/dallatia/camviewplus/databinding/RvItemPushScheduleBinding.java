/*
 * Typed binding for the rv_item_push_schedule layout. It exposes the arrow ImageView and the name
 * TextView, and holds the bound PushSecheduleArrowRightItemModel. Static factories either inflate
 * the layout or wrap an existing root view, and forms with no component fall back to
 * DataBindingUtil's default. The subclass implements setData and must store the model in mData for
 * getData.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.PushSecheduleArrowRightItemModel;

public abstract class RvItemPushScheduleBinding extends ViewDataBinding {
  @Bindable
  protected PushSecheduleArrowRightItemModel mData;
  @NonNull
  public final ImageView ivArrowRight;
  @NonNull
  public final TextView tvLevel0Name;

  /**
   * The views are found by the subclass and passed in. Being final, they cannot be rebound later.
   */
  protected RvItemPushScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, TextView tvLevel0Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.tvLevel0Name = tvLevel0Name;
  }

  public abstract void setData(@Nullable PushSecheduleArrowRightItemModel data);

  @Nullable
  public PushSecheduleArrowRightItemModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemPushScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemPushScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; otherwise root only supplies layout params.
    return ViewDataBinding.<RvItemPushScheduleBinding>inflateInternal(inflater, R.layout.rv_item_push_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemPushScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemPushScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row comes back detached, and the caller must add it.
    return ViewDataBinding.<RvItemPushScheduleBinding>inflateInternal(inflater, R.layout.rv_item_push_schedule, null, false, component);
  }

  public static RvItemPushScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemPushScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from rv_item_push_schedule, since the binding is looked
    // up by that layout id.
    return (RvItemPushScheduleBinding)bind(component, view, R.layout.rv_item_push_schedule);
  }
}
