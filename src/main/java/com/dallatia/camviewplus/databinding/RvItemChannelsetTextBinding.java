/*
 * Declares the binding for the rv_item_channelset_text row. It exposes the tvContent and tvType
 * labels and holds a ChannelSetTextItemModel for the concrete subclass to display. Every static
 * inflate and bind ends in ViewDataBinding.inflateInternal or bind with that layout, falling back
 * to DataBindingUtil's default component when none is given.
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
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetTextItemModel;

public abstract class RvItemChannelsetTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected ChannelSetTextItemModel mData;

  /**
   * The views arrive already found and cast. _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve.
   */
  protected RvItemChannelsetTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  public abstract void setData(@Nullable ChannelSetTextItemModel data);

  @Nullable
  public ChannelSetTextItemModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemChannelsetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemChannelsetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemChannelsetTextBinding>inflateInternal(inflater, R.layout.rv_item_channelset_text, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemChannelsetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemChannelsetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<RvItemChannelsetTextBinding>inflateInternal(inflater, R.layout.rv_item_channelset_text, null, false, component);
  }

  public static RvItemChannelsetTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemChannelsetTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from rv_item_channelset_text instead of inflating a new one.
    return (RvItemChannelsetTextBinding)bind(component, view, R.layout.rv_item_channelset_text);
  }
}
