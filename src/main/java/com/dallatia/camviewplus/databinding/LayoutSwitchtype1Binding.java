/*
 * Gives typed access to the views of the layout_switchtype1 layout and to the
 * SwitchType1ItemViewModel bound to it as the data variable. Callers obtain an instance through
 * inflate, which creates the view tree, or through bind, which wraps an existing one. Overloads
 * without a component forward DataBindingUtil's default component to the deprecated variants that
 * call ViewDataBinding. setData has no body here, so a concrete subclass decides how a new model
 * reaches the views.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;

public abstract class LayoutSwitchtype1Binding extends ViewDataBinding {
  /**
   * The five view fields are final and set once by the constructor, in the order its parameters
   * list them.
   */
  @NonNull
  public final LinearLayout contentview;

  @NonNull
  public final TextView item3TvLeftType;

  @NonNull
  public final RelativeLayout rightMenu;

  @NonNull
  public final ImageView swipDelete;

  @NonNull
  public final SwitchCompat switchcompat;

  /**
   * Backing field for getData; it is null until setData stores a model.
   */
  @Bindable
  protected SwitchType1ItemViewModel mData;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * will register, and the views must match the parameter order.
   */
  protected LayoutSwitchtype1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentview, TextView item3TvLeftType, RelativeLayout rightMenu,
      ImageView swipDelete, SwitchCompat switchcompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentview = contentview;
    this.item3TvLeftType = item3TvLeftType;
    this.rightMenu = rightMenu;
    this.swipDelete = swipDelete;
    this.switchcompat = switchcompat;
  }

  /**
   * A null model is allowed by the annotation; the concrete subclass defines what the views show
   * in that case.
   */
  public abstract void setData(@Nullable SwitchType1ItemViewModel data);

  @Nullable
  public SwitchType1ItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters,
    // and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwitchtype1Binding>inflateInternal(inflater, R.layout.layout_switchtype1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<LayoutSwitchtype1Binding>inflateInternal(inflater, R.layout.layout_switchtype1, null, false, component);
  }

  public static LayoutSwitchtype1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSwitchtype1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of layout_switchtype1, because the binding lookup is keyed by
    // that layout id.
    return (LayoutSwitchtype1Binding)bind(component, view, R.layout.layout_switchtype1);
  }
}
