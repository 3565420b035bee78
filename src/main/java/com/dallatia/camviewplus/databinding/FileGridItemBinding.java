/*
 * Abstract binding for the file_grid_item layout. It exposes the cover image, the selection image
 * and the message text, and holds a bindable view model and View. Static inflate and bind
 * factories all resolve to that layout resource, and subclasses implement the setters that drive
 * rebinding.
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
import com.dallatia.camviewplus.file.FileItemViewModel;

public abstract class FileGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFileMessage;

  @Bindable
  protected FileItemViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * _localFieldCount is the number of observables the subclass registers; ViewDataBinding sizes
   * its listener slots from it.
   */
  protected FileGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivSelect, TextView tvFileMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvFileMessage = tvFileMessage;
  }

  /**
   * Abstract, so the implementation decides whether setting the value schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable FileItemViewModel viewmodel);

  @Nullable
  public FileItemViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given and attachToRoot is false, root only supplies layout parameters,
    // following the usual LayoutInflater rules.
    return ViewDataBinding.<FileGridItemBinding>inflateInternal(inflater, R.layout.file_grid_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FileGridItemBinding>inflateInternal(inflater, R.layout.file_grid_item, null, false, bindingComponent);
  }

  public static FileGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileGridItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from file_grid_item.
    return (FileGridItemBinding)bind(bindingComponent, view, R.layout.file_grid_item);
  }
}
