/*
 * Base type for a help_item row binding. It holds the row's HelpItemModel and offers static
 * inflate and bind factories that all resolve to the help_item layout. The setHelpitemmodel logic
 * and the view updates are left to a subclass.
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
 * Binding for help_item, one row of the help list.
 */
public abstract class HelpItemBinding extends ViewDataBinding {
  /**
   * Written by setHelpitemmodel, which also raises a dirty bit. A plain field write would not
   * trigger a rebind.
   */
  @Bindable
  protected com.dallatia.camviewplus.help.HelpItemModel mHelpitemmodel;

  protected HelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHelpitemmodel(@Nullable com.dallatia.camviewplus.help.HelpItemModel helpitemmodel);

  @Nullable
  public com.dallatia.camviewplus.help.HelpItemModel getHelpitemmodel() {
    return mHelpitemmodel;
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpItemBinding>inflateInternal(inflater, R.layout.help_item, root, attachToRoot, component);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // parent.
    return ViewDataBinding.<HelpItemBinding>inflateInternal(inflater, R.layout.help_item, null, false, component);
  }

  public static HelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a help_item layout.
    return (HelpItemBinding)bind(component, view, R.layout.help_item);
  }
}
