/*
 * Declares the typed binding for the rv_item_channelset_edittext_2 layout. It holds the current
 * ChannelSetEdit2ItemModel and two TextViews, tvType and tvUnit, that a subclass passes in at
 * construction. Its inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind
 * with this layout, using the default component when none is passed, so callers get this type back
 * without casting.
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
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetEdit2ItemModel;

public abstract class RvItemChannelsetEdittext2Binding extends ViewDataBinding {
  /**
   * tvType and tvUnit are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Null until a subclass setData runs; getData returns it as is.
   */
  @Bindable
  protected ChannelSetEdit2ItemModel mData;

  protected RvItemChannelsetEdittext2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvType, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind.
   */
  public abstract void setData(@Nullable ChannelSetEdit2ItemModel data);

  @Nullable
  public ChannelSetEdit2ItemModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemChannelsetEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemChannelsetEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<RvItemChannelsetEdittext2Binding>inflateInternal(inflater, R.layout.rv_item_channelset_edittext_2, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemChannelsetEdittext2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemChannelsetEdittext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<RvItemChannelsetEdittext2Binding>inflateInternal(inflater, R.layout.rv_item_channelset_edittext_2, null, false, component);
  }

  public static RvItemChannelsetEdittext2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemChannelsetEdittext2Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (RvItemChannelsetEdittext2Binding)bind(component, view, R.layout.rv_item_channelset_edittext_2);
  }
}
