/*
 * Shows one DateTimeSpinnerItemViewModel as a spinner row: its content goes into the TextView and
 * its itemSelected value sets the selected state of both the row and the text. setData and the
 * observer on itemSelected set dirty bits and request a rebind, and executeBindings takes and
 * clears the bits, then touches only the views whose inputs changed.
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

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.deviceedit.fragment.DateTimeSpinnerItemViewModel;

public class SpinnerItemDatetimeBindingImpl extends SpinnerItemDatetimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so mapBindings finds the two bound
        // views from their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public SpinnerItemDatetimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerItemDatetimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, data.itemSelected.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so a full invalidation refreshes
                // both the text and the selected state.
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
        // 3 is the variable id of data, matching the id in notifyPropertyChanged; other ids return
        // false.
        if (3 == variableId) {
            setData((DateTimeSpinnerItemViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DateTimeSpinnerItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataItemSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataItemSelected(ObservableField<Boolean> DataItemSelected, int fieldId) {
        // Only a whole-value change (BR._all) counts, which is what setting a new value on the
        // field reports.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTimeSpinnerItemViewModel data = mData;
        Boolean dataItemSelectedGet = null;
        String dataContent = null;
        boolean dataItemSelectedGetBoxedBoolean = false;
        ObservableField<Boolean> dataItemSelected = null;

        // 0x7 covers itemSelected (0x1), data (0x2) and invalidateAll (0x4); the selected state
        // depends on all three.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.itemSelected
                    dataItemSelected = data.itemSelected;
                }
                // Moves observed slot 0 to the current itemSelected field, so replacing data moves
                // the observer too.
                updateRegistration(0, dataItemSelected);


                if (dataItemSelected != null) {
                    // read data.itemSelected.get()
                    dataItemSelectedGet = dataItemSelected.get();
                }


                // read ViewDataBinding.safeUnbox(data.itemSelected.get())
                dataItemSelectedGetBoxedBoolean = ViewDataBinding.safeUnbox(dataItemSelectedGet);
        }
        // 0x6 leaves out 0x1: toggling itemSelected does not reset the text, and content is not
        // observed, so a new value shows only after setData or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.content
                    dataContent = data.content;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Row and text share one selected state so a selector on either reacts to the same
            // value.
            this.mboundView0.setSelected(dataItemSelectedGetBoxedBoolean);
            this.mboundView1.setSelected(dataItemSelectedGetBoxedBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.itemSelected
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
