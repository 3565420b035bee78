/*
 * Concrete binding that copies the model's content string into the spinner text view. Changes are
 * tracked in dirty flags, with 0x1 for a new data model and 0x2 for a full invalidate. Setters set
 * bits under a lock and request a rebind. executeBindings takes a snapshot of the flags, clears
 * them, and writes the text when either bit was set.
 */
package com.dallatia.camviewplus.adapter.spinneradapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.deviceedit.fragment.DateTimeSpinnerItemViewModel;

/**
 * 自定义spinner
 */
public class SpinnerViewBindingImpl extends SpinnerViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // runtime
  private long mDirtyFlags = -1L;

  public SpinnerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are collected, the root at index 0 and the text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // These tags are cleared once the views have been located.
    this.mboundView0.setTag(null);
    this.spinnerTvConnent.setTag(null);
    setRootTag(root);
    // Invalidating here ensures the first binding pass writes the text even before any data is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces any other pending bits, and the mask 0x3 used in executeBindings
      // still covers it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 3 belongs to this layout, and for any other id the method returns false to report
    // that it was not set.
    if (3 == variableId) {
      setData((DateTimeSpinnerItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable DateTimeSpinnerItemViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps an invalidate bit that may already be pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields, as the zero local field count passed to super shows, so
    // there is never a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter called during binding schedules
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataContent = null;
    com.dallatia.camviewplus.deviceedit.fragment.DateTimeSpinnerItemViewModel data = mData;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves dataContent null, and null is then passed to setText.
        if (data != null) {
          // read Data.content
          dataContent = data.content;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.spinnerTvConnent, dataContent);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
