/*
 * Typed binding for the rv_item_expandview layout. It holds the bound ExpandViewItemViewModel and
 * offers static factories that either inflate the layout or attach to a view that already exists.
 * Subclasses supply setData, which must store the model in mData so that getData returns it.
 * Factories that take no component use DataBindingUtil's default component.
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
import com.dallatia.camviewplus.customwidget.expandview.ExpandViewItemViewModel;

public abstract class RvItemExpandviewBinding extends ViewDataBinding {
  @Bindable
  protected ExpandViewItemViewModel mData;

  protected RvItemExpandviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ExpandViewItemViewModel data);

  @Nullable
  public ExpandViewItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemExpandviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemExpandviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. Otherwise root only shapes the
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<RvItemExpandviewBinding>inflateInternal(inflater, R.layout.rv_item_expandview, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemExpandviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemExpandviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row comes back detached, so the caller has to place it in a container.
    return ViewDataBinding.<RvItemExpandviewBinding>inflateInternal(inflater, R.layout.rv_item_expandview, null, false, component);
  }

  public static RvItemExpandviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemExpandviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is rv_item_expandview, because the binding is
    // looked up by that layout id.
    return (RvItemExpandviewBinding)bind(component, view, R.layout.rv_item_expandview);
  }
}
