/*
 * Abstract data-binding type for the fragment_langues layout. It exposes the layout's RecyclerView
 * and holds a LanguesViewModel variable. Its factories mirror the other bindings: the short
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated ones.
 * Those then call ViewDataBinding with the fragment_langues layout.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

public abstract class LanguesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languesRecycler;

  @Bindable
  protected LanguesViewModel mViewModel;

  protected LanguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView languesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languesRecycler = languesRecycler;
  }

  /**
   * Implemented by the concrete binding, which also handles the generic setVariable path.
   */
  public abstract void setViewModel(@Nullable LanguesViewModel viewModel);

  @Nullable
  public LanguesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LanguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the root of the newly inflated fragment_langues layout.
    return ViewDataBinding.<LanguesBinding>inflateInternal(inflater, R.layout.fragment_langues, root, attachToRoot, component);
  }

  @NonNull
  public static LanguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller adds the returned root view.
    return ViewDataBinding.<LanguesBinding>inflateInternal(inflater, R.layout.fragment_langues, null, false, component);
  }

  public static LanguesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_langues layout for the cast to succeed.
    return (LanguesBinding)bind(component, view, R.layout.fragment_langues);
  }
}
