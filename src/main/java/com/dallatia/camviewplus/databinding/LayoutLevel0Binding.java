/*
 * Declares the typed binding for the layout_level_0 row: public final handles to its check box,
 * parent ConstraintLayout, right-hand image and name text, plus the bindable Level0ItemViewModel
 * slot. The static inflate and bind factories all funnel into the base class helpers with
 * layout_level_0, and the non-deprecated overloads supply the default binding component. setData
 * is left to a subclass, which in LayoutLevel0BindingImpl stores the model and schedules a rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.Level0ItemViewModel;

public abstract class LayoutLevel0Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbLevel0Check;
    @NonNull
    public final ConstraintLayout clLevel0Parent;
    @NonNull
    public final ImageView ivLevel0Right;
    @NonNull
    public final TextView tvLevel0Name;
  @Bindable
  protected Level0ItemViewModel mData;
  /**
   * The view handles are fixed here and never reassigned; _localFieldCount is passed through
   * unchanged, and the subclass passes the number of observables it tracks.
   */
  protected LayoutLevel0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLevel0Check, ConstraintLayout clLevel0Parent, ImageView ivLevel0Right,
      TextView tvLevel0Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLevel0Check = cbLevel0Check;
    this.clLevel0Parent = clLevel0Parent;
    this.ivLevel0Right = ivLevel0Right;
    this.tvLevel0Name = tvLevel0Name;
  }
  public abstract void setData(@Nullable Level0ItemViewModel Data);
  @Nullable
  public Level0ItemViewModel getData() {
    return mData;
  }
  @NonNull
  public static LayoutLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent; the four-argument overload does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutLevel0Binding)inflateInternal(inflater, R.layout.layout_level_0, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutLevel0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutLevel0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller adds the root view
    // itself.
    return (LayoutLevel0Binding)inflateInternal(inflater, R.layout.layout_level_0, null, false, component);
  }
  public static LayoutLevel0Binding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutLevel0Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLevel0Binding)bind(component, view, R.layout.layout_level_0);
  }
}
