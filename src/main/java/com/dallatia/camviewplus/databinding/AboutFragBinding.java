/*
 * Holds the views of the about_frag layout as final fields and keeps the AboutModel that drives
 * them. Static inflate and bind factories resolve to that layout through ViewDataBinding. The
 * subclass supplies setAboutmodel and the logic that copies model values into the views.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutModel;

public abstract class AboutFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutRecycView;

  @NonNull
  public final ToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view;

  @NonNull
  public final Space weightSpace;

  /**
   * The bound model. It is set through the subclass's setAboutmodel, which also marks it dirty and
   * requests a rebind, so writing the field directly would not refresh the views.
   */
  @Bindable
  protected AboutModel mAboutmodel;

  protected AboutFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aboutRecycView, ToolbarLayoutBinding includeToolbar, ImageView ivLogo,
      Space space, TextView tvVersion, View view, Space weightSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRecycView = aboutRecycView;
    this.includeToolbar = includeToolbar;
    // Marks the toolbar binding as contained in this one. The subclass relies on this when it
    // invalidates, rebinds and forwards its lifecycle owner to the toolbar.
    setContainedBinding(this.includeToolbar);
    this.ivLogo = ivLogo;
    this.space = space;
    this.tvVersion = tvVersion;
    this.view = view;
    this.weightSpace = weightSpace;
  }

  public abstract void setAboutmodel(@Nullable AboutModel aboutmodel);

  @Nullable
  public AboutModel getAboutmodel() {
    return mAboutmodel;
  }

  /**
   * The short inflate and bind overloads pass DataBindingUtil's default component to the
   * deprecated overloads, which do the work against R.layout.about_frag.
   */
  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutFragBinding>inflateInternal(inflater, R.layout.about_frag, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutFragBinding>inflateInternal(inflater, R.layout.about_frag, null, false, component);
  }

  public static AboutFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from about_frag.
    return (AboutFragBinding)bind(component, view, R.layout.about_frag);
  }
}
