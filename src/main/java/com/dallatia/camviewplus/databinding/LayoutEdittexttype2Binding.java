/*
 * Abstract data-binding holder for the layout_edittexttype2 layout. It exposes five views of that
 * layout as public final fields and keeps one bindable EditTextType2ItemViewModel, whose setter a
 * concrete subclass must supply. The static inflate overloads build the layout from its resource,
 * and bind wraps a view that already holds it. The overloads without a component argument pass
 * DataBindingUtil's default component on to the overloads that take one.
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
 * Binding for the layout_edittexttype2 layout.
 */
public abstract class LayoutEdittexttype2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentview;

  @NonNull
  public final android.widget.EditText item1EtRightContent;

  @NonNull
  public final android.widget.TextView item1TvLeftType;

  @NonNull
  public final android.widget.RelativeLayout rightMenu;

  @NonNull
  public final android.widget.ImageView swipDelete;

  /**
   * Holds the view model that getData returns. It stays null until something assigns it, for
   * example a subclass's setData.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel mData;

  /**
   * A subclass finds the views in the inflated hierarchy and passes them in here to be stored.
   * _localFieldCount tells ViewDataBinding how many observable fields that subclass watches.
   */
  protected LayoutEdittexttype2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentview,
      android.widget.EditText item1EtRightContent,
      android.widget.TextView item1TvLeftType,
      android.widget.RelativeLayout rightMenu,
      android.widget.ImageView swipDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentview = contentview;
    this.item1EtRightContent = item1EtRightContent;
    this.item1TvLeftType = item1TvLeftType;
    this.rightMenu = rightMenu;
    this.swipDelete = swipDelete;
  }

  /**
   * Subclasses store the model in mData and schedule a rebind so the views show its values.
   */
  public abstract void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel data);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only to build layout parameters, and the
    // caller must add the returned view itself.
    return ViewDataBinding.<LayoutEdittexttype2Binding>inflateInternal(inflater, R.layout.layout_edittexttype2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEdittexttype2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned view is not attached anywhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<LayoutEdittexttype2Binding>inflateInternal(inflater, R.layout.layout_edittexttype2, null, false, component);
  }

  public static LayoutEdittexttype2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEdittexttype2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource id tells ViewDataBinding which binding class to create; the cast holds
    // only when view is the root of a layout_edittexttype2 hierarchy.
    return (LayoutEdittexttype2Binding)bind(component, view, R.layout.layout_edittexttype2);
  }
}
