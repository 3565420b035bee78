/*
 * Exposes the single ScalableTimebarView of the layout_scalabletimebarview layout through a final
 * field set once in the constructor. The static inflate and bind methods all pass that layout id
 * to the data binding library, and the class declares no view-model setter, so it serves only as
 * typed access to that view.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;

public abstract class LayoutScalabletimebarviewBinding extends ViewDataBinding {
  @NonNull
  public final ScalableTimebarView scalabletimebar;

  protected LayoutScalabletimebarviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScalableTimebarView scalabletimebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scalabletimebar = scalabletimebar;
  }

  @NonNull
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScalabletimebarviewBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_scalabletimebarview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScalabletimebarviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<LayoutScalabletimebarviewBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_scalabletimebarview, null, false, component);
  }

  public static LayoutScalabletimebarviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScalabletimebarviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on the library mapping that
    // layout id to this binding type.
    return (LayoutScalabletimebarviewBinding)bind(component, view, com.dallatia.camviewplus.R.layout.layout_scalabletimebarview);
  }
}
