/*
 * Abstract binding for the pairing layout that exposes a button, an image, a text view and the
 * included toolbar binding as public fields. It also holds a bindable PairViewModel, whose setter
 * is supplied by the generated subclass. The static inflate and bind helpers all resolve to
 * ViewDataBinding with the activity_pair layout id, using the default DataBindingComponent when
 * none is given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.pair.PairViewModel;

public abstract class ActivityPairBinding extends ViewDataBinding {

  /**
   * The subclass sets this field through setViewModel, and getViewModel returns it.
   */
  @Bindable
  protected PairViewModel mViewModel;
  @NonNull
  public final Button btnPair;
  @NonNull
  public final ToolbarLayoutBinding include;
  @NonNull
  public final ImageView ivPair;
  @NonNull
  public final TextView tvPair;
  protected ActivityPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPair, ToolbarLayoutBinding include, ImageView ivPair,
      TextView tvPair) 
  {
    // The local field count from the subclass sets how many observables it can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPair = btnPair;
    this.include = include;
    // The toolbar include is registered as a contained binding, so lifecycle and rebinds pass from
    // this parent to it.
    setContainedBinding(this.include);
    this.ivPair = ivPair;
    this.tvPair = tvPair;
  }
  public abstract void setViewModel(@Nullable PairViewModel viewModel);
  @Nullable
  public PairViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pair into the given parent, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPairBinding>inflateInternal(inflater, R.layout.activity_pair, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view.
    return ViewDataBinding.<ActivityPairBinding>inflateInternal(inflater, R.layout.activity_pair, null, false, component);
  }
  public static ActivityPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_pair.
    return (ActivityPairBinding)bind(component, view, R.layout.activity_pair);
  }
}
