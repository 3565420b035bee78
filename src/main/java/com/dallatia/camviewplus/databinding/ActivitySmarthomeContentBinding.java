/*
 * Abstract view binding for the smart-home content screen. It exposes three buttons, a
 * FrameLayout, five TextViews and an included toolbar binding named include, and it holds a
 * bindable SmartHomeContentViewModel. A subclass implements setViewModel, and getViewModel returns
 * the stored field, which is null until set. The static inflate overloads resolve to
 * activity_smarthome_content, and bind attaches to an already inflated view; the short forms pass
 * DataBindingUtil's default component.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeContentViewModel;

public abstract class ActivitySmarthomeContentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel.
   */
  @Nullable
  @Bindable
  protected SmartHomeContentViewModel mViewModel;

  @NonNull
  public final Button btSmarthomeMain;

  @NonNull
  public final Button btSmarthomeSettting;

  @NonNull
  public final Button btSmarthomeSub;

  @NonNull
  public final FrameLayout frameBind;

  @NonNull
  public final ToolbarLayoutBinding include;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvSmarthomeBind;

  @NonNull
  public final TextView tvSmarthomeContent;

  @NonNull
  public final TextView tvSmarthomeUnbind;

  protected ActivitySmarthomeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSmarthomeMain, Button btSmarthomeSettting, Button btSmarthomeSub,
      FrameLayout frameBind, ToolbarLayoutBinding include, TextView tvEmail, TextView tvEmailText,
      TextView tvSmarthomeBind, TextView tvSmarthomeContent, TextView tvSmarthomeUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSmarthomeMain = btSmarthomeMain;
    this.btSmarthomeSettting = btSmarthomeSettting;
    this.btSmarthomeSub = btSmarthomeSub;
    this.frameBind = frameBind;
    this.include = include;
    // Links the included toolbar binding to this binding as its container, right after the field
    // is assigned.
    setContainedBinding(this.include);
    this.tvEmail = tvEmail;
    this.tvEmailText = tvEmailText;
    this.tvSmarthomeBind = tvSmarthomeBind;
    this.tvSmarthomeContent = tvSmarthomeContent;
    this.tvSmarthomeUnbind = tvSmarthomeUnbind;
  }

  /**
   * The subclass decides whether setting a view model also requests a rebind.
   */
  public abstract void setViewModel(@Nullable SmartHomeContentViewModel viewModel);

  @Nullable
  public SmartHomeContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_smarthome_content with the given parent; when attachToRoot is true, the
    // layout is added to root.
    return ViewDataBinding.<ActivitySmarthomeContentBinding>inflateInternal(inflater, R.layout.activity_smarthome_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySmarthomeContentBinding>inflateInternal(inflater, R.layout.activity_smarthome_content, null, false, component);
  }

  public static ActivitySmarthomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmarthomeContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_smarthome_content and casts the result to this
    // type.
    return (ActivitySmarthomeContentBinding)bind(component, view, R.layout.activity_smarthome_content);
  }
}
