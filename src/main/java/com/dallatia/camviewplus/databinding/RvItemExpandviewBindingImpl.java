/*
 * Keeps the row's single TextView in step with the model's obserContent field. setData and changes
 * to obserContent each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads data.obserContent, re-registers the observer on
 * it and writes the string to mboundView1. The constructor calls invalidateAll, so the first pass
 * always refreshes the text.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.customwidget.expandview.ExpandViewItemViewModel;

public class RvItemExpandviewBindingImpl extends RvItemExpandviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public RvItemExpandviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array. Slot 0 is the root ConstraintLayout and slot 1 is the
        // bound TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemExpandviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (local field id 0), used for obserContent in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 (the full-refresh flag) rather than OR-ing it. Because 0x4 falls
                // inside the 0x7 mask, executeBindings redoes every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((ExpandViewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ExpandViewItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 means the model reference changed. It is enough to re-read obserContent,
            // because the 0x7 mask includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the obserContent field registered in executeBindings. Returning true
                // tells the base class to schedule a rebind.
                return onChangeDataObserContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserContent(ObservableField<String> DataObserContent, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            // ObservableField reports changes with field id 0, so only that id marks the text
            // dirty.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandViewItemViewModel data = mData;
        String dataObserContentGet = null;

        // 0x7 covers all three flags. For example, setData sets only 0x2, and 0x2 & 0x7 = 2, so
        // the field is re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> dataObserContent = null;

                if (data != null) {
                    // read data.obserContent
                    dataObserContent = data.obserContent;
                }

                // Registering the current field (or null) moves the observer off any previous
                // model's field, so stale models no longer trigger rebinds.
                updateRegistration(0, dataObserContent);

                if (dataObserContent != null) {
                    // read data.obserContent.get()
                    dataObserContentGet = dataObserContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or null field passes null as the text.
            TextViewBindingAdapter.setText(this.mboundView1, dataObserContentGet);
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
