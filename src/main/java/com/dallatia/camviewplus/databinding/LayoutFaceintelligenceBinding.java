/*
 * Abstract binding for layout_faceintelligence that holds the row's arrow icon, left icon and text
 * views and a bindable FaceIntelligenceItemViewModel. Every inflate and bind overload without a
 * component fills in the default DataBindingComponent. The overloads that take one hand the layout
 * id to ViewDataBinding, which builds the concrete binding. A subclass supplies setData and the
 * writing of the model into the views.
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
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;

public abstract class LayoutFaceintelligenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Set only through the subclass's setData. getData returns it unchanged, so it is null until a
   * model is bound.
   */
  @Bindable
  protected FaceIntelligenceItemViewModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected LayoutFaceintelligenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, ImageView ivIcon, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  public abstract void setData(@Nullable FaceIntelligenceItemViewModel Data);

  @Nullable
  public FaceIntelligenceItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutFaceintelligenceBinding>inflateInternal(inflater, R.layout.layout_faceintelligence, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFaceintelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutFaceintelligenceBinding>inflateInternal(inflater, R.layout.layout_faceintelligence, null, false, bindingComponent);
  }

  public static LayoutFaceintelligenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFaceintelligenceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view. The cast expects the view to come from
    // layout_faceintelligence.
    return (LayoutFaceintelligenceBinding)bind(bindingComponent, view, R.layout.layout_faceintelligence);
  }
}
