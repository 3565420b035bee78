/*
 * Abstract data-binding holder for layout_facevideoviewer, which has no bindable variable and no
 * public view fields. The inflate overloads create the layout from its resource, and bind wraps an
 * existing view. The overloads without a component argument pass on DataBindingUtil's default
 * component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * Binding for layout_facevideoviewer.
 */
public abstract class LayoutFacevideoviewerBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; a subclass decides how many observable fields exist.
   */
  protected LayoutFacevideoviewerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<LayoutFacevideoviewerBinding>inflateInternal(inflater, R.layout.layout_facevideoviewer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFacevideoviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<LayoutFacevideoviewerBinding>inflateInternal(inflater, R.layout.layout_facevideoviewer, null, false, component);
  }

  public static LayoutFacevideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFacevideoviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_facevideoviewer hierarchy.
    return (LayoutFacevideoviewerBinding)bind(component, view, R.layout.layout_facevideoviewer);
  }
}
