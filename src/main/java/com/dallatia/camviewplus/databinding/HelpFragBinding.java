/*
 * Declares the typed binding for help_frag, exposing the help RecyclerView and the included
 * toolbar binding as final fields. It also keeps a bindable HelpModel, whose setter a subclass
 * supplies and whose getter returns the stored reference. The static inflate and bind overloads
 * end in ViewDataBinding calls with R.layout.help_frag and cast the result to this type. Overloads
 * without a component pass DataBindingUtil's default component.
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
 * Binding for help_frag: the help screen with the included toolbar.
 */
public abstract class HelpFragBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView helpRecycler;

  @NonNull
  public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout;

  /**
   * This reference stays null until setHelpmodel is called, and getHelpmodel returns it unchanged.
   */
  @Bindable
  protected com.dallatia.camviewplus.help.HelpModel mHelpmodel;

  /**
   * The RecyclerView and toolbar arrive already cast by the subclass, in this parameter order.
   */
  protected HelpFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView helpRecycler,
      com.dallatia.camviewplus.databinding.ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpRecycler = helpRecycler;
    this.toolbarLayout = toolbarLayout;
    // Marks the toolbar as contained in this binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * Left to the subclass, which stores the model and triggers the rebind.
   */
  public abstract void setHelpmodel(@Nullable com.dallatia.camviewplus.help.HelpModel helpmodel);

  @Nullable
  public com.dallatia.camviewplus.help.HelpModel getHelpmodel() {
    return mHelpmodel;
  }

  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<HelpFragBinding>inflateInternal(inflater, R.layout.help_frag, root, attachToRoot, component);
  }

  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached, and the root layout parameters are not
    // applied.
    return ViewDataBinding.<HelpFragBinding>inflateInternal(inflater, R.layout.help_frag, null, false, component);
  }

  public static HelpFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a help_frag layout; the general binding returned is cast to
    // this type.
    return (HelpFragBinding)bind(component, view, R.layout.help_frag);
  }
}
