/*
 * Declares the help screen binding, which holds final references to a back-button image, a
 * RecyclerView and the help text view. It also holds the HelpItemModel variable that the subclass
 * copies into that text view. The static inflate and bind overloads resolve to activity_help
 * through ViewDataBinding. They fall back to DataBindingUtil's default component when none is
 * given.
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
 * Binding for activity_help, which carries the help item being shown.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitleGoback;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvImageviewWall;

  @NonNull
  public final android.widget.TextView tvShowHelp;

  /**
   * Written only through setHelpitemmodel in the subclass, which announces each change with
   * notifyPropertyChanged so listeners can react.
   */
  @Bindable
  protected com.dallatia.camviewplus.help.HelpItemModel mHelpitemmodel;

  /**
   * The three views arrive from the subclass's bindings array, taken from slots 1, 2 and 3.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTitleGoback,
      android.support.v7.widget.RecyclerView rvImageviewWall,
      android.widget.TextView tvShowHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleGoback = ivTitleGoback;
    this.rvImageviewWall = rvImageviewWall;
    this.tvShowHelp = tvShowHelp;
  }

  /**
   * Implementations store the model, flag the binding dirty and schedule a rebind; a null model
   * clears the help text on the next pass.
   */
  public abstract void setHelpitemmodel(@Nullable com.dallatia.camviewplus.help.HelpItemModel helpitemmodel);

  @Nullable
  public com.dallatia.camviewplus.help.HelpItemModel getHelpitemmodel() {
    // Returns the last model set, or null if none has been set yet.
    return mHelpitemmodel;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view becomes a child of root.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout is returned unattached.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the activity_help layout.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
