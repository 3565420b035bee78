/*
 * Exposes the views of the layout_textviewtype1 layout and the TextViewType1ItemViewModel bound to
 * it as the data variable. The static inflate methods create that view tree, and bind wraps one
 * that already exists. In both cases the overload without a component passes DataBindingUtil's
 * default component to a deprecated overload that calls ViewDataBinding with
 * R.layout.layout_textviewtype1. setData is abstract, so a concrete subclass decides how a model
 * reaches the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;

public abstract class LayoutTextviewtype1Binding extends ViewDataBinding {
  /**
   * All six view fields are final, non-null per their annotation, and assigned once in the
   * constructor in parameter order.
   */
  @NonNull
  public final LinearLayout contentview;

  @NonNull
  public final TextView item2TvLeftType;

  @NonNull
  public final ImageView item2TvRight;

  @NonNull
  public final TextView item2TvRightContent;

  @NonNull
  public final RelativeLayout rightMenu;

  @NonNull
  public final ImageView swipDelete;

  /**
   * Read by getData. It stays null until a subclass's setData stores a model.
   */
  @Bindable
  protected TextViewType1ItemViewModel mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields will be registered. Since
   * several parameters share a type, a mis-ordered call compiles but binds the wrong view.
   */
  protected LayoutTextviewtype1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentview, TextView item2TvLeftType, ImageView item2TvRight,
      TextView item2TvRightContent, RelativeLayout rightMenu, ImageView swipDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentview = contentview;
    this.item2TvLeftType = item2TvLeftType;
    this.item2TvRight = item2TvRight;
    this.item2TvRightContent = item2TvRightContent;
    this.rightMenu = rightMenu;
    this.swipDelete = swipDelete;
  }

  /**
   * The annotation permits null, and the concrete subclass defines what the views show without a
   * model.
   */
  public abstract void setData(@Nullable TextViewType1ItemViewModel data);

  @Nullable
  public TextViewType1ItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters, and the caller still has to
    // add the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML, and inflateInternal returns the binding built for its root.
    return ViewDataBinding.<LayoutTextviewtype1Binding>inflateInternal(inflater, R.layout.layout_textviewtype1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTextviewtype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, layout_ attributes on the root are not turned into layout
    // parameters until the view is added somewhere.
    return ViewDataBinding.<LayoutTextviewtype1Binding>inflateInternal(inflater, R.layout.layout_textviewtype1, null, false, component);
  }

  public static LayoutTextviewtype1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTextviewtype1Binding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by R.layout.layout_textviewtype1, so the view should be that layout's root; the result
    // is cast to this type.
    return (LayoutTextviewtype1Binding)bind(component, view, R.layout.layout_textviewtype1);
  }
}
