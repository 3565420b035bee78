/*
 * Declares the typed binding for the local_file_list_fragment layout, which has a FrameLayout
 * container for a fragment, the RelativeLayout root and an included toolbar that has its own
 * ToolbarLayoutBinding. Unlike the other bindings it has no view model; the nested toolbar binding
 * is linked to this one when it is constructed. The inflate and bind overloads follow the same
 * pattern as the rest and fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;

public abstract class LocalFileListFragmentBinding extends ViewDataBinding {
  /**
   * Meant to hold a fragment placed into it, since the binding itself puts nothing inside it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding for the included toolbar, so its views are reached through toolbarLayout and
   * not as fields here.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  protected LocalFileListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, RelativeLayout rootView, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the container of the toolbar binding, so the toolbar's pending bindings
    // run as part of this binding's passes.
    setContainedBinding(this.toolbarLayout);
  }

  @NonNull
  public static LocalFileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalFileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<LocalFileListFragmentBinding>inflateInternal(inflater, R.layout.local_file_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocalFileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalFileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<LocalFileListFragmentBinding>inflateInternal(inflater, R.layout.local_file_list_fragment, null, false, component);
  }

  public static LocalFileListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalFileListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the local_file_list_fragment layout id to the base bind and narrows the result to this
    // type.
    return (LocalFileListFragmentBinding)bind(component, view, R.layout.local_file_list_fragment);
  }
}
