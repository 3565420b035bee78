/*
 * Concrete binding for the deterrence list screen: it looks up the root ConstraintLayout, toolbar
 * and RecyclerView by id and passes the latter two to the base class. Pending work is a long mask
 * guarded by synchronized(this); invalidateAll sets bit 2 and requests a rebind, and
 * executeBindings swaps the mask to 0 without touching any view. The view model setter stores the
 * reference only, so the list is not refreshed through this binding.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public class ChannelDeterrenceBindingImpl extends ChannelDeterrenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is the toolbar and slot 2 the recycler; slot 0 holds the root, giving the 3 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channeldeterence_toolbar, 1);
        sViewsWithIds.put(R.id.channeldeterrence_recycler, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll resets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ChannelDeterrenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChannelDeterrenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RSToolbar) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding before invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is written under the lock so hasPendingBindings and executeBindings see a
            // whole value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the mask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the generated binding id of the viewModel variable
        if (12 == variableId) {
            // Returns false for every other id, so setting a variable this layout lacks is
            // reported, not ignored.
            setViewModel((RemoteSettingChannelDeterrenceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingChannelDeterrenceViewModel ViewModel) {
        // No dirty bit or notification follows, so observers of the binding learn nothing of the
        // change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so there is nothing to observe and this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The old mask is read and the field zeroed in one locked step, so no concurrent
            // invalidation is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
