/*
 * Declares the typed binding for the live_group_channel_item layout. It exposes the root
 * RelativeLayout as content and holds the bindable EditGroupChannelItemViewModel, while a subclass
 * supplies setViewModel. Every inflate overload ends in inflateInternal with that layout id. The
 * bind overloads wrap a view that is already inflated, and the overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel;

public abstract class LiveGroupChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  /**
   * Written only by the concrete setViewModel; getViewModel returns it as is, so it stays null
   * until a model is set.
   */
  @Bindable
  protected EditGroupChannelItemViewModel mViewModel;

  protected LiveGroupChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * The implementation also has to register the model for change tracking and schedule a rebind,
   * not just store it.
   */
  public abstract void setViewModel(@Nullable EditGroupChannelItemViewModel viewModel);

  @Nullable
  public EditGroupChannelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<LiveGroupChannelItemBinding>inflateInternal(inflater, R.layout.live_group_channel_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveGroupChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<LiveGroupChannelItemBinding>inflateInternal(inflater, R.layout.live_group_channel_item, null, false, component);
  }

  public static LiveGroupChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveGroupChannelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the base bind, which finds or creates the binding for view, and
    // narrows the result to this type.
    return (LiveGroupChannelItemBinding)bind(component, view, R.layout.live_group_channel_item);
  }
}
