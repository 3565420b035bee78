/*
 * Base type for the select-home screen's binding. It holds the head bar and the two TextView
 * options as final fields and gives static inflate and bind entry points for activity_select_home.
 * The overloads that take no component pass DataBindingUtil's default component to the
 * component-taking ones. Those overloads then inflate the layout or bind an existing view.
 */
package com.bradalor.cirrus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;

/**
 * Holds the views of activity_select_home: the head bar and the Google Home and Amazon options.
 */
public abstract class ActivitySelectHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView googleHome;

  @NonNull
  public final HeadLayout slectHead;

  @NonNull
  public final TextView smartHome;

  /**
   * The subclass looks up the three views first, so the fields are fixed from construction.
   */
  protected ActivitySelectHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView googleHome, HeadLayout slectHead, TextView smartHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleHome = googleHome;
    this.slectHead = slectHead;
    this.smartHome = smartHome;
  }

  @NonNull
  public static ActivitySelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Through the layout ID the library finds which binding class to build.
    return ViewDataBinding.<ActivitySelectHomeBinding>inflateInternal(inflater, R.layout.activity_select_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivitySelectHomeBinding>inflateInternal(inflater, R.layout.activity_select_home, null, false, component);
  }

  public static ActivitySelectHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_select_home.
    return (ActivitySelectHomeBinding)bind(component, view, R.layout.activity_select_home);
  }
}
