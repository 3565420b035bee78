/*
 * Abstract binding base for the face group selection item layout: it keeps final references to the
 * layout's checkbox, container, guidelines, icons and center text, and holds the bindable
 * FaceGroupSelectionItemViewModel in mData. Static inflate and bind methods create a binding for
 * R.layout.layout_facegroupselectionitem or attach one to an existing view. The overloads without
 * a component pass DataBindingUtil's default component, and storing data is left to setData in a
 * concrete subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionItemViewModel;

public abstract class LayoutFacegroupselectionitemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxRightIcon;

  @NonNull
  public final ConstraintLayout contentview;

  @NonNull
  public final Guideline guidelineVerticalMarginleft12;

  @NonNull
  public final Guideline guidelineVerticalMarginright12;

  @NonNull
  public final Guideline guidelineVerticalPercent1;

  @NonNull
  public final Guideline guidelineVerticalPercent9;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvCenterContent;

  /**
   * Read by getData; marked bindable so binding expressions can depend on it.
   */
  @Bindable
  protected FaceGroupSelectionItemViewModel mData;

  protected LayoutFacegroupselectionitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxRightIcon, ConstraintLayout contentview,
      Guideline guidelineVerticalMarginleft12, Guideline guidelineVerticalMarginright12,
      Guideline guidelineVerticalPercent1, Guideline guidelineVerticalPercent9,
      ImageView ivLeftIcon, ImageView ivRightIcon, TextView tvCenterContent) {
    // _localFieldCount is the number of observable slots the concrete binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRightIcon = checkboxRightIcon;
    this.contentview = contentview;
    this.guidelineVerticalMarginleft12 = guidelineVerticalMarginleft12;
    this.guidelineVerticalMarginright12 = guidelineVerticalMarginright12;
    this.guidelineVerticalPercent1 = guidelineVerticalPercent1;
    this.guidelineVerticalPercent9 = guidelineVerticalPercent9;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvCenterContent = tvCenterContent;
  }

  /**
   * Left to the concrete binding; getData returns whatever mData holds.
   */
  public abstract void setData(@Nullable FaceGroupSelectionItemViewModel data);

  @Nullable
  public FaceGroupSelectionItemViewModel getData() {
    // Null until data has been stored.
    return mData;
  }

  @NonNull
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; in either case root can supply
    // layout parameters.
    return (LayoutFacegroupselectionitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_facegroupselectionitem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFacegroupselectionitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and no attach, so the view is returned detached and gets no parent
    // layout parameters.
    return (LayoutFacegroupselectionitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_facegroupselectionitem, null, false, bindingComponent);
  }

  public static LayoutFacegroupselectionitemBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFacegroupselectionitemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_facegroupselectionitem, whose id is
    // passed along.
    return (LayoutFacegroupselectionitemBinding)bind(bindingComponent, view, R.layout.layout_facegroupselectionitem);
  }
}
