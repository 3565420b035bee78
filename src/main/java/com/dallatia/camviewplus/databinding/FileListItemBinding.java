/*
 * Abstract binding for the file_list_item row. It holds four view references (cover image,
 * selected indicator, channel/device text and creation-time text) plus a bindable view model and
 * View. Its static factories inflate or bind that layout, using DataBindingUtil's default
 * component unless a component is passed in.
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

public abstract class FileListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView lvSelected;

  @NonNull
  public final TextView tvChannelDevice;

  @NonNull
  public final TextView tvCreateTime;

  @Bindable
  protected FileItemViewModel mViewmodel;

  @Bindable
  protected View mView;

  /**
   * The local field count is passed to ViewDataBinding. The four views are assigned once and never
   * change.
   */
  protected FileListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView lvSelected, TextView tvChannelDevice, TextView tvCreateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.lvSelected = lvSelected;
    this.tvChannelDevice = tvChannelDevice;
    this.tvCreateTime = tvCreateTime;
  }

  /**
   * Abstract; the subclass decides how setting the view model marks views for rebinding.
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
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.file_list_item. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FileListItemBinding>inflateInternal(inflater, R.layout.file_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row is created detached and gets no parent layout parameters.
    return ViewDataBinding.<FileListItemBinding>inflateInternal(inflater, R.layout.file_list_item, null, false, bindingComponent);
  }

  public static FileListItemBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast only holds for a view inflated from file_list_item.
    return (FileListItemBinding)bind(bindingComponent, view, R.layout.file_list_item);
  }
}
