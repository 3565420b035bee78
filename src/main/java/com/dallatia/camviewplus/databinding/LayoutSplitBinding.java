/*
 * Holds typed references to the views of the layout_split layout, plus the SplitViewModel variable
 * bound to it. It also offers static entry points that either inflate that layout or attach to a
 * view that is already inflated. Each inflate and bind overload without a component argument
 * passes DataBindingUtil's default component to its deprecated counterpart, which does the work
 * through ViewDataBinding. The class is abstract and leaves setViewmodel without a body, so any
 * instance is of a concrete subclass.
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
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.split.SplitViewModel;

public abstract class LayoutSplitBinding extends ViewDataBinding {
  /**
   * Buttons come in pairs: one name without the Land suffix and one with it, for each of the
   * numbers 1, 4, 6, 8, 9 and 16, giving twelve buttons. The twelve layoutSplit fields below
   * follow the same numbering.
   */
  @NonNull
  public final ImageView btnSplit1;

  @NonNull
  public final ImageView btnSplit16;

  @NonNull
  public final ImageView btnSplit16Land;

  @NonNull
  public final ImageView btnSplit1Land;

  @NonNull
  public final ImageView btnSplit4;

  @NonNull
  public final ImageView btnSplit4Land;

  @NonNull
  public final ImageView btnSplit6;

  @NonNull
  public final ImageView btnSplit6Land;

  @NonNull
  public final ImageView btnSplit8;

  @NonNull
  public final ImageView btnSplit8Land;

  @NonNull
  public final ImageView btnSplit9;

  @NonNull
  public final ImageView btnSplit9Land;

  @NonNull
  public final LinearLayout layoutSplit1;

  @NonNull
  public final LinearLayout layoutSplit16;

  @NonNull
  public final LinearLayout layoutSplit16Land;

  @NonNull
  public final LinearLayout layoutSplit1Land;

  @NonNull
  public final LinearLayout layoutSplit4;

  @NonNull
  public final LinearLayout layoutSplit4Land;

  @NonNull
  public final LinearLayout layoutSplit6;

  @NonNull
  public final LinearLayout layoutSplit6Land;

  @NonNull
  public final LinearLayout layoutSplit8;

  @NonNull
  public final LinearLayout layoutSplit8Land;

  @NonNull
  public final LinearLayout layoutSplit9;

  @NonNull
  public final LinearLayout layoutSplit9Land;

  /**
   * llSplit, llSplit1 and llSplit2 mirror llSplitLand, llSplitLand1 and llSplitLand2. Like every
   * view field here, they are final and assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout llSplit;

  @NonNull
  public final LinearLayout llSplit1;

  @NonNull
  public final LinearLayout llSplit2;

  @NonNull
  public final LinearLayout llSplitLand;

  @NonNull
  public final LinearLayout llSplitLand1;

  @NonNull
  public final LinearLayout llSplitLand2;

  /**
   * These four are typed as plain View, so only View methods can be called on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @Bindable
  protected SplitViewModel mViewmodel;

  /**
   * The views arrive already looked up, in the same order as the fields, and _localFieldCount goes
   * to ViewDataBinding so it can track that many observable fields. Swapping two arguments of the
   * same type still compiles but wires the wrong view to a field.
   */
  protected LayoutSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSplit1, ImageView btnSplit16, ImageView btnSplit16Land, ImageView btnSplit1Land,
      ImageView btnSplit4, ImageView btnSplit4Land, ImageView btnSplit6, ImageView btnSplit6Land,
      ImageView btnSplit8, ImageView btnSplit8Land, ImageView btnSplit9, ImageView btnSplit9Land,
      LinearLayout layoutSplit1, LinearLayout layoutSplit16, LinearLayout layoutSplit16Land,
      LinearLayout layoutSplit1Land, LinearLayout layoutSplit4, LinearLayout layoutSplit4Land,
      LinearLayout layoutSplit6, LinearLayout layoutSplit6Land, LinearLayout layoutSplit8,
      LinearLayout layoutSplit8Land, LinearLayout layoutSplit9, LinearLayout layoutSplit9Land,
      LinearLayout llSplit, LinearLayout llSplit1, LinearLayout llSplit2,
      LinearLayout llSplitLand, LinearLayout llSplitLand1, LinearLayout llSplitLand2, View view1,
      View view3, View view5, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSplit1 = btnSplit1;
    this.btnSplit16 = btnSplit16;
    this.btnSplit16Land = btnSplit16Land;
    this.btnSplit1Land = btnSplit1Land;
    this.btnSplit4 = btnSplit4;
    this.btnSplit4Land = btnSplit4Land;
    this.btnSplit6 = btnSplit6;
    this.btnSplit6Land = btnSplit6Land;
    this.btnSplit8 = btnSplit8;
    this.btnSplit8Land = btnSplit8Land;
    this.btnSplit9 = btnSplit9;
    this.btnSplit9Land = btnSplit9Land;
    this.layoutSplit1 = layoutSplit1;
    this.layoutSplit16 = layoutSplit16;
    this.layoutSplit16Land = layoutSplit16Land;
    this.layoutSplit1Land = layoutSplit1Land;
    this.layoutSplit4 = layoutSplit4;
    this.layoutSplit4Land = layoutSplit4Land;
    this.layoutSplit6 = layoutSplit6;
    this.layoutSplit6Land = layoutSplit6Land;
    this.layoutSplit8 = layoutSplit8;
    this.layoutSplit8Land = layoutSplit8Land;
    this.layoutSplit9 = layoutSplit9;
    this.layoutSplit9Land = layoutSplit9Land;
    this.llSplit = llSplit;
    this.llSplit1 = llSplit1;
    this.llSplit2 = llSplit2;
    this.llSplitLand = llSplitLand;
    this.llSplitLand1 = llSplitLand1;
    this.llSplitLand2 = llSplitLand2;
    this.view1 = view1;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Has no body here, so a concrete subclass supplies it; the annotation allows null.
   */
  public abstract void setViewmodel(@Nullable SplitViewModel viewmodel);

  @Nullable
  public SplitViewModel getViewmodel() {
    // Returns whatever was last stored, or null if nothing was set.
    return mViewmodel;
  }

  /**
   * Routes to the four-argument overload with the default component. As with LayoutInflater,
   * attachToRoot true adds the new tree to root, while false only uses root to build layout
   * parameters.
   */
  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and inflateInternal returns the binding created
    // for that root view.
    return ViewDataBinding.<LayoutSplitBinding>inflateInternal(inflater, R.layout.layout_split, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into layout
   * parameters until the caller adds the view to a parent.
   */
  @NonNull
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSplitBinding>inflateInternal(inflater, R.layout.layout_split, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static LayoutSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.layout_split, so the view passed in should be the root of
    // that layout; the result is cast to this type.
    return (LayoutSplitBinding)bind(component, view, R.layout.layout_split);
  }
}
