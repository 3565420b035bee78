/*
 * Binds a toolbar item's image view to a FaceIntelligenceToolbarItemViewModel, so that the image's
 * selected state and image resource follow two observable fields under the model's viewStatus.
 * setData and the observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the view
 * properties whose bits are set. onFieldChange maps the registration slots 0 and 1 used in
 * executeBindings back to the selected and image flags, so the slot numbers in both places must
 * agree.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutFaceintelligenceToolbarBindingImpl extends LayoutFaceintelligenceToolbarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutFaceintelligenceToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array that the private constructor reads at indexes 0 and
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFaceintelligenceToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the base class is the number of observable slots, matching registrations
        // 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags are cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with flag 0x8 alone, which lies in
        // both masks 0xd and 0xe, so the first pass fills in both properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is part of every mask that
                // executeBindings tests, so any bits already set would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings has copied and cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model makes the next pass read viewStatus again
            // and re-register both of its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for obserSelected and 1
        // for obserImage. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataViewStatusObserSelected, int fieldId) {
        // Only fieldId 0 marks the flag. Returning true lets the base class schedule a rebind, and
        // false ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserImage(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataViewStatusObserSelectedGet = null;
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel data = mData;
        java.lang.Integer dataViewStatusObserImageGet = null;
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceToolbarItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Boolean> dataViewStatusObserSelected = null;
        boolean dataViewStatusObserSelectedBoolean = false;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserImage = null;
        int dataViewStatusObserImageJavaLangInteger = 0;

        // 0xf is the union of all four flags, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {


            if (data != null) {
                // read data.viewStatus
                dataViewStatus = data.viewStatus;
            }


            // 0xd combines 0x1 (obserSelected), 0x4 (data) and 0x8 (full refresh). For example, an
            // obserImage change alone sets only 0x2, which skips this block and leaves the
            // selected state as it was.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.obserSelected
                        dataViewStatusObserSelected = dataViewStatus.obserSelected;
                    }
                    // This runs even when the field is null, so that slot 0 always tracks the
                    // current field. With a null data or viewStatus, the previous observable stops
                    // being watched.
                    updateRegistration(0, dataViewStatusObserSelected);


                    if (dataViewStatusObserSelected != null) {
                        // read data.viewStatus.obserSelected.get()
                        dataViewStatusObserSelectedGet = dataViewStatusObserSelected.get();
                    }
                // read safeUnbox(data.viewStatus.obserSelected.get())
                dataViewStatusObserSelectedBoolean = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserSelectedGet);
            }
            if (((dirtyFlags & 0xeL) != 0)) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.obserImage
                        dataViewStatusObserImage = dataViewStatus.obserImage;
                    }
                    // Slot 1 must match case 1 in onFieldChange, or image changes would mark the
                    // wrong flag.
                    updateRegistration(1, dataViewStatusObserImage);


                    if (dataViewStatusObserImage != null) {
                        // read data.viewStatus.obserImage.get()
                        dataViewStatusObserImageGet = dataViewStatusObserImage.get();
                    }
                // read safeUnbox(data.viewStatus.obserImage.get())
                dataViewStatusObserImageJavaLangInteger = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserImageGet);
            }
        }
        // Views are written only when the same mask matched above, so each value comes from reads
        // made in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setSelected(dataViewStatusObserSelectedBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The resource integer is handed to a static helper on
            // RemotePlaybackChannelItemViewModel together with the image view.
            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.mboundView1, dataViewStatusObserImageJavaLangInteger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewStatus.obserSelected
        flag 1 (0x2L): data.viewStatus.obserImage
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
