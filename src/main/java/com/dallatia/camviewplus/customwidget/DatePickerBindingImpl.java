/*
 * Wires the view_datepicker views into DatePickerBinding. mapBindings walks the inflated tree and
 * fills an array of 14 slots: slot 0 is the root layout and slots 1 to 13 are the views listed in
 * sViewsWithIds. The constructor passes those slots to the superclass. No data is bound, so the
 * dirty-flag methods only track whether a rebind is pending.
 */
package com.dallatia.camviewplus.customwidget;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds view_datepicker.
 */
public class DatePickerBindingImpl extends DatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pv_year, 1);
        sViewsWithIds.put(R.id.pv_month, 2);
        sViewsWithIds.put(R.id.pv_day, 3);
        sViewsWithIds.put(R.id.pv_hour, 4);
        sViewsWithIds.put(R.id.pv_min, 5);
        sViewsWithIds.put(R.id.pv_sec, 6);
        sViewsWithIds.put(R.id.pv_am, 7);
        sViewsWithIds.put(R.id.tv_year, 8);
        sViewsWithIds.put(R.id.tv_month, 9);
        sViewsWithIds.put(R.id.tv_day, 10);
        sViewsWithIds.put(R.id.tv_hour, 11);
        sViewsWithIds.put(R.id.tv_min, 12);
        sViewsWithIds.put(R.id.tv_sec, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DatePickerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DatePickerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so pvAm takes slot 7 and pvYear
        // takes slot 1.
        super(bindingComponent, root, 0
            , (com.dallatia.camviewplus.customwidget.datetime.DatePickerView) bindings[7]
            , (com.dallatia.camviewplus.customwidget.datetime.DatePickerView) bindings[3]
            , (com.dallatia.camviewplus.customwidget.datetime.DatePickerView) bindings[4]
            , (com.dallatia.camviewplus.customwidget.datetime.DatePickerView) bindings[5]
            , (com.dallatia.camviewplus.customwidget.datetime.DatePickerView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.datetime.DatePickerView) bindings[6]
            , (com.dallatia.camviewplus.customwidget.datetime.DatePickerView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup on the same view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 stands for a full rebind, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock so that a concurrent invalidateAll is
            // not lost; nothing is applied afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
