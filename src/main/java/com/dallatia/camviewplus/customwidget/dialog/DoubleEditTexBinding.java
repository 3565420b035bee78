/*
 * Gives typed access to the two EditText fields of the dialog_double_edittext layout. Each inflate
 * and bind overload without a component passes the default data binding component to the matching
 * deprecated overload, and that overload hands the work to ViewDataBinding.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallatia.camviewplus.R;

/**
 * Binding for dialog_double_edittext.
 */
public abstract class DoubleEditTexBinding extends ViewDataBinding {
  @NonNull
  public final EditText edittext1;

  @NonNull
  public final EditText edittext2;

  /**
   * The two fields are final, so a binding always refers to the views it was built with.
   */
  protected DoubleEditTexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edittext1, EditText edittext2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittext1 = edittext1;
    this.edittext2 = edittext2;
  }

  /**
   * With attachToRoot false, the caller adds the returned root to a parent itself.
   */
  @NonNull
  public static DoubleEditTexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoubleEditTexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoubleEditTexBinding>inflateInternal(inflater, R.layout.dialog_double_edittext, root, attachToRoot, component);
  }

  @NonNull
  public static DoubleEditTexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoubleEditTexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DoubleEditTexBinding>inflateInternal(inflater, R.layout.dialog_double_edittext, null, false, component);
  }

  public static DoubleEditTexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoubleEditTexBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using the dialog_double_edittext layout id, so view is expected to be the root of that
    // layout.
    return (DoubleEditTexBinding)bind(component, view, R.layout.dialog_double_edittext);
  }
}
