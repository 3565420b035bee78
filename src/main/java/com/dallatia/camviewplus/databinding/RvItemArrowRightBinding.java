/*
 * Declares the typed binding for the rv_item_arrow_right layout. It holds the ImageView, the
 * current ChannelSetArrowRightItemModel and static factories that callers use to get this type
 * back without casting. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout, and takes the default component when
 * none is passed. A subclass does the view wiring and defines how setData updates the views.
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
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;

public abstract class RvItemArrowRightBinding extends ViewDataBinding {
  /**
   * Supplied once by the subclass constructor, which finds this view by its id rather than by a
   * binding tag.
   */
  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Null until a subclass setData stores a model; getData returns it as is.
   */
  @Bindable
  protected ChannelSetArrowRightItemModel mData;

  protected RvItemArrowRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind so the views catch up.
   */
  public abstract void setData(@Nullable ChannelSetArrowRightItemModel data);

  @Nullable
  public ChannelSetArrowRightItemModel getData() {
    return mData;
  }

  @NonNull
  public static RvItemArrowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemArrowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<RvItemArrowRightBinding>inflateInternal(inflater, R.layout.rv_item_arrow_right, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemArrowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemArrowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<RvItemArrowRightBinding>inflateInternal(inflater, R.layout.rv_item_arrow_right, null, false, component);
  }

  public static RvItemArrowRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemArrowRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the lookup return the binding for a view already inflated from
    // this layout.
    return (RvItemArrowRightBinding)bind(component, view, R.layout.rv_item_arrow_right);
  }
}
