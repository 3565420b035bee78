/*
 * Base binding for the live_edit_group layout. It exposes the nested toolbar binding and the
 * ExpandableListView, stores the bound EditGroupViewModel for the concrete subclass to set, and
 * offers inflate and bind entry points that all resolve to that layout.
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
import android.widget.ExpandableListView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

public abstract class LiveEditGroupBinding extends ViewDataBinding {

  @NonNull
  public final GroupchannelToolbarLayoutBinding include;

  @NonNull
  public final ExpandableListView recycler;

  @Bindable
  protected EditGroupViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the concrete subclass tracks.
   */
  protected LiveEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupchannelToolbarLayoutBinding include, ExpandableListView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the toolbar binding as a contained child of this binding.
    setContainedBinding(this.include);
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable EditGroupViewModel viewModel);

  @Nullable
  public EditGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent and then take the
    // same path as the deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveEditGroupBinding>inflateInternal(inflater, R.layout.live_edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and no parent layout parameters apply
    // to it.
    return ViewDataBinding.<LiveEditGroupBinding>inflateInternal(inflater, R.layout.live_edit_group, null, false, component);
  }

  public static LiveEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from live_edit_group.
    return (LiveEditGroupBinding)bind(component, view, R.layout.live_edit_group);
  }
}
