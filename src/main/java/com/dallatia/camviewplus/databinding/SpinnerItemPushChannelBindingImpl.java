/*
 * Keeps a spinner row's TextView in step with a PushScheduleItemModel: the text comes from the
 * model's obserContent and the view's selected state from obserSelected. setData, invalidateAll
 * and changes reported for the two observable fields only set bits in mDirtyFlags and ask for a
 * rebind. The data binding library then runs executeBindings, which takes and clears those bits,
 * re-registers listeners on the current fields and rewrites only the view properties whose inputs
 * are marked. After construction, every update of mDirtyFlags happens under the binding's own
 * lock.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SpinnerItemPushChannelBindingImpl extends SpinnerItemPushChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings collects 2 views from root: index 0 is the ConstraintLayout root and index 1 the
     * TextView.
     */
    public SpinnerItemPushChannelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerItemPushChannelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x8 and schedules the first fill of the view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both update masks in executeBindings, 0xd and 0xe, so a full
                // invalidate rewrites both the selected state and the text.
                mDirtyFlags = 0x8L;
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
        // Only variable id 3 is taken; any other id returns false and changes nothing, while a
        // value of the wrong type for id 3 fails the cast.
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
            // 0x4 is also in both masks, so a new model, or null, refreshes both properties and
            // moves both listener slots to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is obserSelected and slot 1 obserContent, the same numbers passed to
        // updateRegistration; a true result tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataObserSelected, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the
        // bit; any other id returns false.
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
    private boolean onChangeDataObserContent(android.databinding.ObservableField<java.lang.String> DataObserContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a change arriving during this pass sets a
        // fresh bit and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.notification.itemmodel.PushScheduleItemModel Data = mData;
        android.databinding.ObservableField<java.lang.Boolean> DataObserSelected = null;
        java.lang.Boolean DataObserSelectedGet = null;
        android.databinding.ObservableField<java.lang.String> DataObserContent = null;
        java.lang.String DataObserContentGet = null;
        boolean DataObserSelectedViewSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is obserSelected (0x1) plus data (0x4) plus invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Data != null) {
                        // read data.obserSelected
                        DataObserSelected = Data.obserSelected;
                    }
                    // Points slot 0 at the current field, or at null when there is no model, so
                    // the old model's field no longer marks this binding.
                    updateRegistration(0, DataObserSelected);

                    if (DataObserSelected != null) {
                        // read data.obserSelected.get()
                        DataObserSelectedGet = DataObserSelected.get();
                    }

                    // A missing model, field or value all end up false.
                    DataObserSelectedViewSelected = ViewDataBinding.safeUnbox(DataObserSelectedGet);
            }
            // 0xe is obserContent (0x2) plus data and invalidate; a lone obserContent change gives
            // 0x2 & 0xd = 0, so the selected state is left as is while the text is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Data != null) {
                        // read data.obserContent
                        DataObserContent = Data.obserContent;
                    }
                    updateRegistration(1, DataObserContent);

                    if (DataObserContent != null) {
                        // read data.obserContent.get()
                        DataObserContentGet = DataObserContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setSelected(DataObserSelectedViewSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, DataObserContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserContent
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
