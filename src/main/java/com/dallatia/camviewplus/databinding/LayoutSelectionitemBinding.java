/*
 * Exposes the views of the layout_selectionitem row as typed final fields and holds the
 * SelectionItemViewModel bound to it. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_selectionitem, so
 * each returns whatever concrete subclass the data binding mapper registers for that layout.
 * Callers create the binding through one of those factories and then call setData. The subclass
 * decides how the model reaches the views, while getData only reads back the last model stored in
 * mData.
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
 * Binding for the layout_selectionitem layout.
 */
public abstract class LayoutSelectionitemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkboxRightIcon;

  @NonNull
  public final android.support.constraint.ConstraintLayout contentview;

  @NonNull
  public final android.support.constraint.Guideline guidelineVerticalMarginleft12;

  @NonNull
  public final android.support.constraint.Guideline guidelineVerticalMarginright12;

  @NonNull
  public final android.support.constraint.Guideline guidelineVerticalPercent1;

  @NonNull
  public final android.support.constraint.Guideline guidelineVerticalPercent9;

  @NonNull
  public final android.widget.ImageView ivLeftIcon;

  @NonNull
  public final android.widget.ImageView ivRightIcon;

  @NonNull
  public final android.widget.RelativeLayout rightMenu;

  @NonNull
  public final android.widget.ImageView swipDelete;

  @NonNull
  public final android.widget.TextView tvCenterContent;

  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel mData;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy, and
   * _localFieldCount sizes the base class's table of observed fields. Each view is stored exactly
   * as given.
   */
  protected LayoutSelectionitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkboxRightIcon,
      android.support.constraint.ConstraintLayout contentview,
      android.support.constraint.Guideline guidelineVerticalMarginleft12,
      android.support.constraint.Guideline guidelineVerticalMarginright12,
      android.support.constraint.Guideline guidelineVerticalPercent1,
      android.support.constraint.Guideline guidelineVerticalPercent9,
      android.widget.ImageView ivLeftIcon,
      android.widget.ImageView ivRightIcon,
      android.widget.RelativeLayout rightMenu,
      android.widget.ImageView swipDelete,
      android.widget.TextView tvCenterContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRightIcon = checkboxRightIcon;
    this.contentview = contentview;
    this.guidelineVerticalMarginleft12 = guidelineVerticalMarginleft12;
    this.guidelineVerticalMarginright12 = guidelineVerticalMarginright12;
    this.guidelineVerticalPercent1 = guidelineVerticalPercent1;
    this.guidelineVerticalPercent9 = guidelineVerticalPercent9;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.rightMenu = rightMenu;
    this.swipDelete = swipDelete;
    this.tvCenterContent = tvCenterContent;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mData and schedules a rebind. A
   * null model is accepted.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel getData() {
    return mData;
  }

  /**
   * Passes the application's default binding component. With attachToRoot false, the root only
   * supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static LayoutSelectionitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectionitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectionitemBinding>inflateInternal(inflater, R.layout.layout_selectionitem, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root view gets no layout parameters from a container
   * until it is added to one.
   */
  @NonNull
  public static LayoutSelectionitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectionitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectionitemBinding>inflateInternal(inflater, R.layout.layout_selectionitem, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_selectionitem. The cast of the result assumes the
   * view came from that layout.
   */
  public static LayoutSelectionitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectionitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSelectionitemBinding)bind(component, view, R.layout.layout_selectionitem);
  }
}
