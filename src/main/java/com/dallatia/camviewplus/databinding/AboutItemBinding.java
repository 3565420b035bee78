/*
 * Holds the views of one about_item row, a clickable container and its text, and keeps the
 * AboutItemModel bound to it. Static inflate and bind factories resolve to R.layout.about_item
 * through ViewDataBinding. The subclass supplies setData and writes the model into the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutItemModel;

public abstract class AboutItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutTab;

  @NonNull
  public final TextView aboutText;

  /**
   * The row's model. Set it through setData so the rebind is scheduled; the subclass's click
   * handler also reads it.
   */
  @Bindable
  protected AboutItemModel mData;

  protected AboutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutTab, TextView aboutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTab = aboutTab;
    this.aboutText = aboutText;
  }

  public abstract void setData(@Nullable AboutItemModel data);

  @Nullable
  public AboutItemModel getData() {
    return mData;
  }

  /**
   * The short overloads use DataBindingUtil's default component and delegate to the deprecated
   * ones, which inflate R.layout.about_item.
   */
  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutItemBinding>inflateInternal(inflater, R.layout.about_item, root, attachToRoot, component);
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutItemBinding>inflateInternal(inflater, R.layout.about_item, null, false, component);
  }

  public static AboutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from about_item.
    return (AboutItemBinding)bind(component, view, R.layout.about_item);
  }
}
