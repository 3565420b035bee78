/*
 * Declares the typed binding for the live_ptz_tool layout and holds a reference to each view in it
 * that has an id, along with the bindable PtzToolViewModel. A subclass supplies the views through
 * the constructor and implements setViewModel. The static inflate overloads create the view tree
 * from that layout, and bind wraps a view that is already inflated. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;

public abstract class LivePtzToolBinding extends ViewDataBinding {
  /**
   * Typed as the custom IndicatorSeekBar, so callers can use its own API without casting.
   */
  @NonNull
  public final IndicatorSeekBar isbSpeedup;

  @NonNull
  public final ImageView ivAdjustment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final ImageView ivDirect;

  /**
   * The direction, zoom, focus and iris controls are typed as RepeatImageView instead of plain
   * ImageView, so code using them needs that class.
   */
  @NonNull
  public final RepeatImageView ivDown;

  @NonNull
  public final RepeatImageView ivLeft;

  @NonNull
  public final RepeatImageView ivLeftDown;

  @NonNull
  public final RepeatImageView ivLeftUp;

  @NonNull
  public final RepeatImageView ivMinusFocus;

  @NonNull
  public final RepeatImageView ivMinusIris;

  @NonNull
  public final RepeatImageView ivMinusZoom;

  @NonNull
  public final RepeatImageView ivPlusFocus;

  @NonNull
  public final RepeatImageView ivPlusIris;

  @NonNull
  public final RepeatImageView ivPlusZoom;

  @NonNull
  public final ImageView ivPreset;

  /**
   * Typed as CheckBox despite the iv prefix, so it carries a checked state that callers can read
   * or set.
   */
  @NonNull
  public final CheckBox ivRefresh;

  @NonNull
  public final RepeatImageView ivRight;

  @NonNull
  public final RepeatImageView ivRightDown;

  @NonNull
  public final RepeatImageView ivRightUp;

  @NonNull
  public final ImageView ivSpeedup;

  @NonNull
  public final RepeatImageView ivUp;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llPztTool;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The two RecyclerViews have no adapter here; whoever holds the binding has to attach one before
   * they show anything.
   */
  @NonNull
  public final RecyclerView recyclerCurise;

  @NonNull
  public final RecyclerView recyclerPreset;

  @NonNull
  public final RelativeLayout rlDircet;

  @NonNull
  public final RelativeLayout rlSpeedup;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvIris;

  @NonNull
  public final TextView tvSpeedup;

  @NonNull
  public final TextView tvSpeedupText;

  @NonNull
  public final TextView tvZoom;

  /**
   * Typed only as View, so any use beyond plain View methods needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Changes only through the subclass setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected PtzToolViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name. Many share a type, so passing two in the
   * wrong order still compiles but fills fields with the wrong views.
   */
  protected LivePtzToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorSeekBar isbSpeedup, ImageView ivAdjustment, ImageView ivClose, ImageView ivCruise,
      ImageView ivDirect, RepeatImageView ivDown, RepeatImageView ivLeft,
      RepeatImageView ivLeftDown, RepeatImageView ivLeftUp, RepeatImageView ivMinusFocus,
      RepeatImageView ivMinusIris, RepeatImageView ivMinusZoom, RepeatImageView ivPlusFocus,
      RepeatImageView ivPlusIris, RepeatImageView ivPlusZoom, ImageView ivPreset,
      CheckBox ivRefresh, RepeatImageView ivRight, RepeatImageView ivRightDown,
      RepeatImageView ivRightUp, ImageView ivSpeedup, RepeatImageView ivUp, LinearLayout llAdjust,
      LinearLayout llBottom, LinearLayout llMiddle, LinearLayout llPztTool, LinearLayout llTop,
      RecyclerView recyclerCurise, RecyclerView recyclerPreset, RelativeLayout rlDircet,
      RelativeLayout rlSpeedup, TextView tvFocus, TextView tvIris, TextView tvSpeedup,
      TextView tvSpeedupText, TextView tvZoom, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isbSpeedup = isbSpeedup;
    this.ivAdjustment = ivAdjustment;
    this.ivClose = ivClose;
    this.ivCruise = ivCruise;
    this.ivDirect = ivDirect;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivLeftDown = ivLeftDown;
    this.ivLeftUp = ivLeftUp;
    this.ivMinusFocus = ivMinusFocus;
    this.ivMinusIris = ivMinusIris;
    this.ivMinusZoom = ivMinusZoom;
    this.ivPlusFocus = ivPlusFocus;
    this.ivPlusIris = ivPlusIris;
    this.ivPlusZoom = ivPlusZoom;
    this.ivPreset = ivPreset;
    this.ivRefresh = ivRefresh;
    this.ivRight = ivRight;
    this.ivRightDown = ivRightDown;
    this.ivRightUp = ivRightUp;
    this.ivSpeedup = ivSpeedup;
    this.ivUp = ivUp;
    this.llAdjust = llAdjust;
    this.llBottom = llBottom;
    this.llMiddle = llMiddle;
    this.llPztTool = llPztTool;
    this.llTop = llTop;
    this.recyclerCurise = recyclerCurise;
    this.recyclerPreset = recyclerPreset;
    this.rlDircet = rlDircet;
    this.rlSpeedup = rlSpeedup;
    this.tvFocus = tvFocus;
    this.tvIris = tvIris;
    this.tvSpeedup = tvSpeedup;
    this.tvSpeedupText = tvSpeedupText;
    this.tvZoom = tvZoom;
    this.view = view;
  }

  /**
   * The implementation is expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PtzToolViewModel viewModel);

  @Nullable
  public PtzToolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LivePtzToolBinding>inflateInternal(inflater, R.layout.live_ptz_tool, root, attachToRoot, component);
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must place it.
    return ViewDataBinding.<LivePtzToolBinding>inflateInternal(inflater, R.layout.live_ptz_tool, null, false, component);
  }

  public static LivePtzToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePtzToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the live_ptz_tool layout id to the base bind and narrows the result to this type.
    return (LivePtzToolBinding)bind(component, view, R.layout.live_ptz_tool);
  }
}
