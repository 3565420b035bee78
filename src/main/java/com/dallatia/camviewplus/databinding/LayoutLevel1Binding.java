/*
 * Declares the typed binding for the layout_level_1 row: public final handles to its check box and
 * name text, and the bindable Level1ItemViewModel slot that setData fills in a subclass. The
 * static inflate and bind methods resolve to the base class inflateInternal and bind with
 * layout_level_1. The overloads without a component pass DataBindingUtil's default component, and
 * the component-taking ones are deprecated.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.Level1ItemViewModel;

public abstract class LayoutLevel1Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbLevel1Check;
    @NonNull
    public final TextView tvLevel1Name;
  @Bindable
  protected Level1ItemViewModel mData;
  /**
   * The view handles are fixed at construction and never reassigned; _localFieldCount goes to the
   * base class unchanged.
   */
  protected LayoutLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLevel1Check, TextView tvLevel1Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLevel1Check = cbLevel1Check;
    this.tvLevel1Name = tvLevel1Name;
  }
  public abstract void setData(@Nullable Level1ItemViewModel Data);
  @Nullable
  public Level1ItemViewModel getData() {
    return mData;
  }
  @NonNull
  public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutLevel1Binding)inflateInternal(inflater, R.layout.layout_level_1, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return (LayoutLevel1Binding)inflateInternal(inflater, R.layout.layout_level_1, null, false, component);
  }
  public static LayoutLevel1Binding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutLevel1Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLevel1Binding)bind(component, view, R.layout.layout_level_1);
  }
}
