/*
 * Base type for a helpview_list_item binding. Its only exposed view is the ImageView with id
 * image, and it has no bound variables. Its inflate and bind factories all resolve to that layout.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * Binding for helpview_list_item, one help page image.
 */
public abstract class HelpviewListItemBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the image view through this field directly.
   */
  @NonNull
  public final android.widget.ImageView image;

  protected HelpviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with R.layout.helpview_list_item and passes the component
    // argument through unchanged.
    return ViewDataBinding.<HelpviewListItemBinding>inflateInternal(inflater, R.layout.helpview_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the returned root to a parent.
    return ViewDataBinding.<HelpviewListItemBinding>inflateInternal(inflater, R.layout.helpview_list_item, null, false, component);
  }

  public static HelpviewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpviewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a helpview_list_item layout.
    return (HelpviewListItemBinding)bind(component, view, R.layout.helpview_list_item);
  }
}
