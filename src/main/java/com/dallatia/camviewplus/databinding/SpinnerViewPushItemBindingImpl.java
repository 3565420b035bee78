/*
 * Shows a PushScheduleItemModel's obserContent text in the layout's one TextView. setData marks
 * bit 0x2 and a change of obserContent marks 0x1, both under the object's lock; executeBindings
 * copies and clears the bits, re-registers listener slot 0 on the current obserContent and sets
 * the text.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SpinnerViewPushItemBindingImpl extends SpinnerViewPushItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SpinnerViewPushItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 the ConstraintLayout root, index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerViewPushItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the single listener slot used for obserContent.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // fill of the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 is taken; other ids return false, and a value of the wrong type fails
        // the cast.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.notification.itemmodel.PushScheduleItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.itemmodel.PushScheduleItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is obserContent, the number passed to updateRegistration; true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserContent(android.databinding.ObservableField<java.lang.String> DataObserContent, int fieldId) {
        // Only fieldId 0, the whole-value change reported when the field is set, marks the bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a change during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.itemmodel.PushScheduleItemModel Data = mData;
        android.databinding.ObservableField<java.lang.String> DataObserContent = null;
        java.lang.String DataObserContentGet = null;

        // 0x7 covers all three bits, since each of obserContent, data and invalidate affects the
        // text; any pending bit rereads the field.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Data != null) {
                    // read data.obserContent
                    DataObserContent = Data.obserContent;
                }
                // Moves slot 0 to the current field, or to null without a model, so an old model's
                // field no longer marks this binding.
                updateRegistration(0, DataObserContent);


                if (DataObserContent != null) {
                    // read data.obserContent.get()
                    DataObserContentGet = DataObserContent.get();
                }
        }
        // With a missing model or field the text is set from null.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, DataObserContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserContent
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
