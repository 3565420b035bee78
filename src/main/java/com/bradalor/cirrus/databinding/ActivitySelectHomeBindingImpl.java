/*
 * Binds the select-home layout to its views. mapBindings fills a four-slot array: slot 0 is the
 * root LinearLayout, and slots 1 to 3 are the two options and the head bar named in sViewsWithIds.
 * The layout declares no variables or observed fields. Its one dirty bit only marks a pending
 * rebind: invalidateAll sets the bit and executeBindings clears it.
 */
package com.bradalor.cirrus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bradalor.cirrus.R;

public class ActivitySelectHomeBindingImpl extends ActivitySelectHomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.google_home, 1);
        sViewsWithIds.put(R.id.slect_head, 2);
        sViewsWithIds.put(R.id.smart_home, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is slot 0 for the root plus the three mapped IDs; it must stay one more
        // than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts match the parent's parameters in order: googleHome in slot 1, slectHead in
        // slot 2 and smartHome in slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.bradalor.cirrus.customwidget.HeadLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keeps this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Marks the binding dirty so that a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock, which hasPendingBindings and executeBindings
        // also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing to observe, so every field change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset in one locked step, so a request that arrives mid-pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
