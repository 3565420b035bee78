/*
 * Abstract binding for layout_faceintelligence_toolbar that exposes no views, only a bindable
 * FaceIntelligenceToolbarItemViewModel. Each inflate and bind overload without a component passes
 * the default DataBindingComponent to its sibling. The overloads that take one call into
 * ViewDataBinding with R.layout.layout_faceintelligence_toolbar, which creates the concrete
 * subclass; that subclass implements setData.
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
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel;

public abstract class LayoutFaceintelligenceToolbarBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setData stores a model; getData returns it as is.
   */
  @Bindable
  protected FaceIntelligenceToolbarItemViewModel mData;

  /**
   * No view fields are taken here, only the count of observed local fields.
   */
  protected LayoutFaceintelligenceToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable FaceIntelligenceToolbarItemViewModel Data);

  @Nullable
  public FaceIntelligenceToolbarItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutFaceintelligenceToolbarBinding>inflateInternal(inflater, R.layout.layout_faceintelligence_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaceintelligenceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the result is not attached to any parent.
    return ViewDataBinding.<LayoutFaceintelligenceToolbarBinding>inflateInternal(inflater, R.layout.layout_faceintelligence_toolbar, null, false, bindingComponent);
  }

  public static LayoutFaceintelligenceToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFaceintelligenceToolbarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view to be the root of layout_faceintelligence_toolbar.
    return (LayoutFaceintelligenceToolbarBinding)bind(bindingComponent, view, R.layout.layout_faceintelligence_toolbar);
  }
}
