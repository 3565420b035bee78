/*
 * Holds typed references to the five views of the layout_recordstatus layout, one ImageView and
 * four TextViews, plus the RSChannel they show. Callers get an instance from one of the static
 * inflate or bind methods, which all pass the same layout id to the data binding library, and then
 * hand an RSChannel to setViewModel; the subclass does the view updates.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.model.data.RSChannel;

public abstract class LayoutRecordstatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPir;

  @NonNull
  public final TextView tvIo;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSmart;

  /**
   * Last RSChannel passed to setViewModel; it stays null until then, and getViewModel returns it
   * as is.
   */
  @Bindable
  protected RSChannel mViewModel;

  protected LayoutRecordstatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPir, TextView tvIo, TextView tvMotion, TextView tvNormal, TextView tvSmart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPir = ivPir;
    this.tvIo = tvIo;
    this.tvMotion = tvMotion;
    this.tvNormal = tvNormal;
    this.tvSmart = tvSmart;
  }

  /**
   * The subclass stores the value, starts observing it and schedules a rebind; null is accepted
   * and leaves every status view hidden.
   */
  public abstract void setViewModel(@Nullable RSChannel viewModel);

  @Nullable
  public RSChannel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRecordstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot false, root only supplies
    // layout parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecordstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordstatusBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_recordstatus, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecordstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is detached until the
    // caller adds it to a container.
    return ViewDataBinding.<LayoutRecordstatusBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.layout_recordstatus, null, false, component);
  }

  public static LayoutRecordstatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordstatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_recordstatus instead of inflating a new one; the
    // cast relies on the library returning this binding type for that layout id.
    return (LayoutRecordstatusBinding)bind(component, view, com.dallatia.camviewplus.R.layout.layout_recordstatus);
  }
}
