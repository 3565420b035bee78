/*
 * Abstract data-binding class for the spinner_view layout, exposing its text view and a
 * DateTimeSpinnerItemViewModel variable. Every static inflate and bind overload resolves to
 * R.layout.spinner_view, and the overloads without a component pass the default binding component.
 * The concrete subclass implements setData and writes the model into the text view.
 */
package com.dallatia.camviewplus.adapter.spinneradapter;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.fragment.DateTimeSpinnerItemViewModel;

/**
 * 自定义spinner
 */
public abstract class SpinnerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView spinnerTvConnent;

  /**
   * This field is read by the subclass's executeBindings each time a rebind runs.
   */
  @Bindable
  protected DateTimeSpinnerItemViewModel mData;

  protected SpinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spinnerTvConnent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerTvConnent = spinnerTvConnent;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setData(@Nullable DateTimeSpinnerItemViewModel data);

  @Nullable
  public DateTimeSpinnerItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag are handed to the inflater, so with attachToRoot true the
    // view is added to root.
    return ViewDataBinding.<SpinnerViewBinding>inflateInternal(inflater, R.layout.spinner_view, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means the layout's root layout parameters are not applied until
    // the view is added somewhere.
    return ViewDataBinding.<SpinnerViewBinding>inflateInternal(inflater, R.layout.spinner_view, null, false, component);
  }

  public static SpinnerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated use
   * {@link #bind(View)}
   */
  @Deprecated
  public static SpinnerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view was not inflated from spinner_view.
    return (SpinnerViewBinding)bind(component, view, R.layout.spinner_view);
  }
}
