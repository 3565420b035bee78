/*
 * Declares the typed binding for layout_pager_thumbnails, holding its CardView root and the
 * bindable pager view model. Its static inflate and bind entry points return a concrete binding
 * for this layout. The two- and three-argument inflate and the single-argument bind pass the
 * default DataBindingComponent to the deprecated overloads that take a component.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;

public abstract class LayoutPagerThumbnailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemParent;

  @Bindable
  protected FaceThumbnailsPagerViewModel mPagerViewModel;

  protected LayoutPagerThumbnailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParent = itemParent;
  }

  @Nullable
  public FaceThumbnailsPagerViewModel getPagerViewModel() {
    return mPagerViewModel;
  }

  /**
   * LayoutPagerThumbnailsBindingImpl stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setPagerViewModel(@Nullable FaceThumbnailsPagerViewModel pagerViewModel);

  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_pager_thumbnails and returns its binding; the cast holds
    // because this layout maps to this class.
    return (LayoutPagerThumbnailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pager_thumbnails, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPagerThumbnailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (LayoutPagerThumbnailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pager_thumbnails, null, false, component);
  }

  public static LayoutPagerThumbnailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPagerThumbnailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (LayoutPagerThumbnailsBinding)bind(component, view, R.layout.layout_pager_thumbnails);
  }
}
