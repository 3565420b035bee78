/*
 * Base type for the cast-and-fling screen's binding. It exposes the head bar and the expandable
 * device list as final fields and gives static inflate and bind entry points. The overloads
 * without a component pass DataBindingUtil's default component to the ones that take one. Those
 * overloads either inflate activity_cast_and_fling or bind a view already inflated from it.
 */
package com.bradalor.cirrus.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;

/**
 * Holds the views of activity_cast_and_fling: the head bar and the list of fling devices.
 */
public abstract class ActivityCastAndFlingBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayout castHead;

  @NonNull
  public final ExpandableListView castlistview;

  /**
   * The subclass finds the views first and passes them in, so both fields are set once here and
   * never change.
   */
  protected ActivityCastAndFlingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadLayout castHead, ExpandableListView castlistview) {
    // The local field count tells the parent how many observed fields the layout has.
    super(_bindingComponent, _root, _localFieldCount);
    this.castHead = castHead;
    this.castlistview = castlistview;
  }

  @NonNull
  public static ActivityCastAndFlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCastAndFlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID picks both the layout to inflate and the binding class the library builds for
    // it.
    return ViewDataBinding.<ActivityCastAndFlingBinding>inflateInternal(inflater, R.layout.activity_cast_and_fling, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCastAndFlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCastAndFlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the new view is left unattached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivityCastAndFlingBinding>inflateInternal(inflater, R.layout.activity_cast_and_fling, null, false, component);
  }

  public static ActivityCastAndFlingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCastAndFlingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout ID on the given view; the cast holds only
    // when the view came from activity_cast_and_fling.
    return (ActivityCastAndFlingBinding)bind(component, view, R.layout.activity_cast_and_fling);
  }
}
