/*
 * Concrete binding for video_distance that connects three observable fields of
 * DistanceVideoViewModel to the layout's status TextView and progress bar. Each change sets a bit
 * in mDirtyFlags and requests a rebind: one bit per observable, one for the view model and one for
 * a full refresh. executeBindings later takes and clears those bits, re-registers listeners on the
 * observables it reads, and updates only the views whose bits were set. Every read and write of
 * the flags is synchronized on the binding, because change callbacks can arrive outside the bind
 * pass.
 */
package com.dallatia.camviewplus.remotesetting.video;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class DistanceVideoBindingImpl extends DistanceVideoBinding  {

    /**
     * Null means the layout has no included layouts and no id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    /**
     * mapBindings collects 3 views into an array: index 0 is the root ConstraintLayout, 1 the
     * status TextView and 2 the progress bar.
     */
    public DistanceVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DistanceVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to find the view, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbar.setTag(null);
        // Tags the root with this binding so bind() on the root view can find it.
        setRootTag(root);
        // Sets only the full-refresh flag and schedules the first bind, replacing the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone gives a full refresh because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((DistanceVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    public void setViewModel(@Nullable DistanceVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself as new; that bit is in all three masks, so every
            // view is recomputed.
            mDirtyFlags |= 0x8L;
        }
        // Announces the change under id 12 to anything observing this binding, then schedules the
        // rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is progress-bar visibility, 1
        // the status text, 2 the status visibility. Returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserProgressbarVisibility((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObserPreviewStatus((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelObserPreviewStatusVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserProgressbarVisibility(ObservableField<Integer> ViewModelObserProgressbarVisibility, int fieldId) {
        // Only a whole-value notification (field id 0, which ObservableField.set sends) sets the
        // flag; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPreviewStatus(ObservableField<String> ViewModelObserPreviewStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPreviewStatusVisibility(ObservableField<Integer> ViewModelObserPreviewStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits and cause another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelObserProgressbarVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelObserProgressbarVisibility = null;
        java.lang.String viewModelObserPreviewStatusGet = null;
        int viewModelObserPreviewStatusVisibilityGet = 0;
        java.lang.Integer viewModelObserPreviewStatusVisibilityGet1 = null;
        com.dallatia.camviewplus.remotesetting.video.DistanceVideoViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelObserPreviewStatus = null;
        java.lang.Integer viewModelObserProgressbarVisibilityGetViewModelObserProgressbarVisibility = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelObserPreviewStatusVisibility = null;

        // 0x1f covers all five flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full refresh, view model or progress-bar visibility. Example: after
            // setViewModel the flags are 0x8, so this block and both blocks below run. After only
            // the status text changes the flags are 0x2, so only the 0x1a blocks run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.obserProgressbarVisibility
                        viewModelObserProgressbarVisibility = viewModel.obserProgressbarVisibility;
                    }
                    // Registers slot 0 on the current observable and drops any listener on one
                    // from an earlier view model; a null view model passes null and leaves the
                    // slot empty.
                    updateRegistration(0, viewModelObserProgressbarVisibility);


                    if (viewModelObserProgressbarVisibility != null) {
                        // read viewModel.obserProgressbarVisibility.get()
                        viewModelObserProgressbarVisibilityGetViewModelObserProgressbarVisibility = viewModelObserProgressbarVisibility.get();
                    }
                // read ViewModelObserProgressbarVisibility.get()
                viewModelObserProgressbarVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(viewModelObserProgressbarVisibilityGetViewModelObserProgressbarVisibility);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obserPreviewStatus
                        viewModelObserPreviewStatus = viewModel.obserPreviewStatus;
                    }
                    // Slot 1 matches case 1 in onFieldChange, so later edits to the status text
                    // set bit 0x2.
                    updateRegistration(1, viewModelObserPreviewStatus);


                    if (viewModelObserPreviewStatus != null) {
                        // read viewModel.obserPreviewStatus.get()
                        viewModelObserPreviewStatusGet = viewModelObserPreviewStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obserPreviewStatusVisibility
                        viewModelObserPreviewStatusVisibility = viewModel.obserPreviewStatusVisibility;
                    }
                    updateRegistration(2, viewModelObserPreviewStatusVisibility);


                    if (viewModelObserPreviewStatusVisibility != null) {
                        // read viewModel.obserPreviewStatusVisibility.get()
                        viewModelObserPreviewStatusVisibilityGet1 = viewModelObserPreviewStatusVisibility.get();
                    }
                // read ViewModelObserPreviewStatusVisibility.get()
                viewModelObserPreviewStatusVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(viewModelObserPreviewStatusVisibilityGet1);
            }
        }
        // The view writes use the same masks as the reads above, so a view is written only when
        // its value was just recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObserPreviewStatusGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelObserPreviewStatusVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressbar.setVisibility(viewModelObserProgressbarVisibilityGet);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x10 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserProgressbarVisibility
        flag 1 (0x2L): viewModel.obserPreviewStatus
        flag 2 (0x4L): viewModel.obserPreviewStatusVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
