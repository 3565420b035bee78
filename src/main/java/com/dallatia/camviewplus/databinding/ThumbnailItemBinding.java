/*
 * Declares the thumbnail image handle and the ThumbnailsItemData slot for the thumbnail_item
 * layout, with static factories that inflate that layout or bind to an existing view. The short
 * overloads supply DataBindingUtil's default component and delegate to the overloads that take a
 * component. Those overloads call ViewDataBinding with the thumbnail_item layout id. The subclass
 * writes mViewmodel in setViewmodel, and getViewmodel returns it unchanged.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

public abstract class ThumbnailItemBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @Bindable
  protected ThumbnailsItemData mViewmodel;

  /**
   * Only the thumbnail image is exposed; the subclass keeps the layout's other bound views
   * private.
   */
  protected ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
  }

  public abstract void setViewmodel(@Nullable ThumbnailsItemData viewmodel);

  @Nullable
  public ThumbnailsItemData getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThumbnailItemBinding>inflateInternal(inflater, R.layout.thumbnail_item, root, attachToRoot, component);
  }
  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ThumbnailItemBinding>inflateInternal(inflater, R.layout.thumbnail_item, null, false, component);
  }
  public static ThumbnailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ThumbnailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind being given the thumbnail_item layout id.
    return (ThumbnailItemBinding)bind(component, view, R.layout.thumbnail_item);
  }
}
