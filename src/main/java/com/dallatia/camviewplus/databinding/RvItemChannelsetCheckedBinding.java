/*
 * Declares the typed binding for the rv_item_channelset_checked layout, holding only the current
 * ChannelSetCheckedItemModel. It exposes no view fields, so its views are reached only through the
 * subclass. The inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * this layout, using the default component when none is given, and return this type without casts.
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
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel;

public abstract class RvItemChannelsetCheckedBinding extends ViewDataBinding {
  /**
   * Null until a subclass setData runs; getData returns it unchanged.
   */
  @Bindable
  protected ChannelSetCheckedItemModel mData;

  protected RvItemChannelsetCheckedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind.
   */
  public abstract void setData(@Nullable ChannelSetCheckedItemModel data);

  @Nullable
  public ChannelSetCheckedItemModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemChannelsetCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemChannelsetCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<RvItemChannelsetCheckedBinding>inflateInternal(inflater, R.layout.rv_item_channelset_checked, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemChannelsetCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemChannelsetCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<RvItemChannelsetCheckedBinding>inflateInternal(inflater, R.layout.rv_item_channelset_checked, null, false, component);
  }

  public static RvItemChannelsetCheckedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemChannelsetCheckedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id ties the lookup to views inflated from this layout.
    return (RvItemChannelsetCheckedBinding)bind(component, view, R.layout.rv_item_channelset_checked);
  }
}
