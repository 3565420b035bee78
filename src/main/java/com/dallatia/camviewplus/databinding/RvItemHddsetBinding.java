/*
 * Typed binding for the rv_item_hddset layout. It exposes a guideline and four TextViews as public
 * final fields, plus the bound HDDSetItemModel. The static inflate and bind factories either
 * create the layout or wrap an existing root view, and forms without a component use
 * DataBindingUtil's default. setData is left to the subclass, which must store the model in mData
 * for getData to see it.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.itemmodel.HDDSetItemModel;

public abstract class RvItemHddsetBinding extends ViewDataBinding {
  @Bindable
  protected HDDSetItemModel mData;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView tvFree;
  @NonNull
  public final TextView tvInfo;
  @NonNull
  public final TextView tvRectime;
  @NonNull
  public final TextView tvState;

  /**
   * The subclass locates the views and passes them in. Being final, they stay fixed for the life
   * of the binding.
   */
  protected RvItemHddsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView tvFree, TextView tvInfo, TextView tvRectime, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvFree = tvFree;
    this.tvInfo = tvInfo;
    this.tvRectime = tvRectime;
    this.tvState = tvState;
  }

  public abstract void setData(@Nullable HDDSetItemModel data);

  @Nullable
  public HDDSetItemModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemHddsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemHddsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; with false, root only supplies layout params.
    return ViewDataBinding.<RvItemHddsetBinding>inflateInternal(inflater, R.layout.rv_item_hddset, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemHddsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemHddsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row returns detached and the caller must add it to a container.
    return ViewDataBinding.<RvItemHddsetBinding>inflateInternal(inflater, R.layout.rv_item_hddset, null, false, component);
  }

  public static RvItemHddsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemHddsetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to come from rv_item_hddset, since the binding is resolved by that
    // layout id.
    return (RvItemHddsetBinding)bind(component, view, R.layout.rv_item_hddset);
  }
}
