/*
 * Data-binding base for the live_frag layout. It holds the root ConstraintLayout, the live
 * FrameLayout, three included-layout bindings and the bound LiveViewModel. Every inflate and bind
 * helper resolves R.layout.live_frag through ViewDataBinding, and the variants without a component
 * pass DataBindingUtil.getDefaultComponent(). Each concrete subclass decides which of these views
 * its layout actually has and how the view model reaches them.
 */
package com.dallatia.camviewplus.live;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.DevChannelLayoutBinding;
import com.dallatia.camviewplus.databinding.LayoutBottombarBinding;
import com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding;

public abstract class LiveFragBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottombarBinding bottomToolbar;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FrameLayout frameLive;

  /**
   * Nullable because a layout variant may not have the toolbar include; the
   * LiveFragBindingLandImpl constructor passes null here.
   */
  @Nullable
  public final ToolbarLayoutCastBinding include;

  @NonNull
  public final DevChannelLayoutBinding rlDevChannelLayout;

  @Bindable
  protected LiveViewModel mViewmodel;

  protected LiveFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottombarBinding bottomToolbar, ConstraintLayout constraint, FrameLayout frameLive,
      ToolbarLayoutCastBinding include, DevChannelLayoutBinding rlDevChannelLayout) {
    // The three included bindings are registered with setContainedBinding so this parent binding
    // can drive their lifecycle and rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    setContainedBinding(this.bottomToolbar);
    this.constraint = constraint;
    this.frameLive = frameLive;
    this.include = include;
    setContainedBinding(this.include);
    this.rlDevChannelLayout = rlDevChannelLayout;
    setContainedBinding(this.rlDevChannelLayout);
  }

  /**
   * Implementations store the value in mViewmodel, observe it, mark it dirty and schedule a
   * rebind, so callers should set it through here rather than touching the field.
   */
  public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFragBinding>inflateInternal(inflater, R.layout.live_frag, root, attachToRoot, component);
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveFragBinding>inflateInternal(inflater, R.layout.live_frag, null, false, component);
  }

  /**
   * For a view that was already inflated from live_frag; the cast assumes the binding found for
   * that layout is a LiveFragBinding.
   */
  public static LiveFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveFragBinding)bind(component, view, R.layout.live_frag);
  }
}
