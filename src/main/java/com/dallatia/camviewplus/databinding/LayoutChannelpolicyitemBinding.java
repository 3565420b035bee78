/*
 * Declares the binding for the layout_channelpolicyitem layout: it exposes the item's four views
 * as final fields and holds a bindable ChannelPolicyItemModel, leaving setData to a concrete
 * subclass. Every static inflate and bind overload ends in the library's inflateInternal or bind
 * with this layout's resource id, and the shorter forms default the component from
 * DataBindingUtil.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel;

public abstract class LayoutChannelpolicyitemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final ImageView ivCollapsed;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @Bindable
  protected ChannelPolicyItemModel mData;

  /**
   * The views come from the subclass after layout mapping; _localFieldCount sizes the table of
   * observables the binding may register.
   */
  protected LayoutChannelpolicyitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemParent, ImageView ivCollapsed, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParent = itemParent;
    this.ivCollapsed = ivCollapsed;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setData(@Nullable ChannelPolicyItemModel data);

  @Nullable
  public ChannelPolicyItemModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, and the choice of binding class, happen inside inflateInternal based on this
    // layout id.
    return ViewDataBinding.<LayoutChannelpolicyitemBinding>inflateInternal(inflater, R.layout.layout_channelpolicyitem, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChannelpolicyitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view starts detached from any parent.
    return ViewDataBinding.<LayoutChannelpolicyitemBinding>inflateInternal(inflater, R.layout.layout_channelpolicyitem, null, false, component);
  }

  public static LayoutChannelpolicyitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChannelpolicyitemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the cast holds only when view is the root of a
    // layout_channelpolicyitem inflation.
    return (LayoutChannelpolicyitemBinding)bind(component, view, R.layout.layout_channelpolicyitem);
  }
}
