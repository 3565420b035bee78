/*
 * Declares typed handles for the views of the talk_view layout and a slot for its TalkViewModel,
 * plus static factories that inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads call into ViewDataBinding with the talk_view layout id. A subclass
 * writes the protected model field in setViewModel, and getViewModel reads it back unchanged.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

public abstract class TalkViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintFishEye;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTalk;

  @Bindable
  protected TalkViewModel mViewModel;

  /**
   * The three views arrive already resolved from the inflated layout; _localFieldCount tells the
   * base class how many observable fields the subclass tracks.
   */
  protected TalkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintFishEye, ImageView ivClose, ImageView ivTalk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintFishEye = constraintFishEye;
    this.ivClose = ivClose;
    this.ivTalk = ivTalk;
  }

  public abstract void setViewModel(@Nullable TalkViewModel viewModel);

  @Nullable
  public TalkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TalkViewBinding>inflateInternal(inflater, R.layout.talk_view, root, attachToRoot, component);
  }
  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<TalkViewBinding>inflateInternal(inflater, R.layout.talk_view, null, false, component);
  }
  public static TalkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TalkViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is asked for the talk_view layout id, which is why its result is cast to this
    // type.
    return (TalkViewBinding)bind(component, view, R.layout.talk_view);
  }
}
