/*
 * Keeps a small video-status layout in step with a RemoteSettingVideoViewViewModel. The view
 * model's playStatus text goes into the TextView, showPlayStatus sets that TextView's visibility,
 * and showProgress sets the ProgressBar's visibility. A change arrives through setViewModel or
 * through listeners on the three observables, and it only ORs a bit into mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits in one
 * locked step. It then re-reads only the observables whose bits are set, re-registers listeners on
 * them, and touches only the views they feed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class RemoteSettingVideoviewerBindingImpl extends RemoteSettingVideoviewerBinding  {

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
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RemoteSettingVideoviewerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 here is the size of the view array that mapBindings fills from root. The private
        // constructor reads index 0 as the ConstraintLayout, 1 as the ProgressBar and 2 as the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemoteSettingVideoviewerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of observable listener slots. Slots 0, 1 and 2 hold playStatus,
        // showPlayStatus and showProgress, and they must match the cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.videoProgress.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a view
        // model is set. With none set, the text becomes null and both views become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value that exists
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is taken, as the view model. Any other id returns false so the
        // caller knows this layout has no such variable.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel ViewModel) {
        // Unlike its three fields, the view model itself is not registered as an observable, so
        // replacing it is noticed only through this method.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three masks in executeBindings, so a new view model refreshes
            // the text and both visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. An unknown
        // slot returns false, which schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPlayStatus((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayStatus(android.databinding.ObservableField<java.lang.String> ViewModelPlayStatus, int fieldId) {
        // Field id 0 is how an ObservableField reports a new value. Only then is bit 0x1 set and
        // true returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPlayStatus(android.databinding.ObservableBoolean ViewModelShowPlayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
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
            // Copying and zeroing under the lock means a change that lands during the rest of this
            // method sets a fresh bit and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlayStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlayStatus = null;
        int viewModelShowPlayStatusViewVISIBLEViewGONE = 0;
        boolean viewModelShowPlayStatusGet = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        boolean viewModelShowProgressGet = false;
        com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelShowPlayStatus = null;
        android.databinding.ObservableBoolean viewModelShowProgress = null;

        // 0x1f covers the five input bits. If none is set, nothing below reads the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is playStatus (0x1), viewModel (0x8) and invalidate-all (0x10). Example: after
            // only showProgress changes, dirtyFlags is 0x4, so this block and the 0x1a block are
            // skipped and only the 0x1c block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playStatus
                        viewModelPlayStatus = viewModel.playStatus;
                    }
                    // Re-points slot 0 at the current playStatus so later changes reach
                    // onFieldChange. With a null view model it is given null, which drops the
                    // listener left on the old field.
                    updateRegistration(0, viewModelPlayStatus);


                    if (viewModelPlayStatus != null) {
                        // read viewModel.playStatus.get()
                        viewModelPlayStatusGet = viewModelPlayStatus.get();
                    }
                }
            // 0x1a is showPlayStatus, viewModel and invalidate-all. With no view model or no
            // field, the flag stays false and the TextView is set GONE rather than INVISIBLE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlayStatus
                        viewModelShowPlayStatus = viewModel.showPlayStatus;
                    }
                    updateRegistration(1, viewModelShowPlayStatus);


                    if (viewModelShowPlayStatus != null) {
                        // read viewModel.showPlayStatus.get()
                        viewModelShowPlayStatusGet = viewModelShowPlayStatus.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowPlayStatusGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.showPlayStatus.get() ? View.VISIBLE : View.GONE
                        viewModelShowPlayStatusViewVISIBLEViewGONE = ((viewModelShowPlayStatusGet) ? (View.VISIBLE) : (View.GONE));
                }
            // Slot 2 follows the same pattern. 0x1c is showProgress, viewModel and invalidate-all,
            // and the ProgressBar is GONE unless the field holds true.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.showProgress;
                    }
                    updateRegistration(2, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.get()
                        viewModelShowProgressGet = viewModelShowProgress.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowProgressGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.showProgress.get() ? View.VISIBLE : View.GONE
                        viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // The view writes use the same masks as the reads above, so a view is touched only when
        // one of its inputs was recomputed. With a null view model the text is set to null.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayStatusGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelShowPlayStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.videoProgress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playStatus
        flag 1 (0x2L): viewModel.showPlayStatus
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showPlayStatus ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showPlayStatus ? View.VISIBLE : View.GONE
    flag mapping end*/
}
