/*
 * Concrete binding for the deterrence schedule screen: it finds the root ConstraintLayout, the
 * toolbar and the schedule grid by id and hands them to the base class. A long dirty mask guarded
 * by synchronized(this) tracks pending work; invalidateAll sets it and requests a rebind, and
 * executeBindings takes and clears it without writing to any view. setViewModel only stores the
 * reference, so changing the view model schedules nothing.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public class ChannelDeterenceScheduleBindingImpl extends ChannelDeterenceScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channeldeterenceschedule_toolbar, 1);
        sViewsWithIds.put(R.id.channeldeterenceschedule_view, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the single bit
     * 2.
     */
    private long mDirtyFlags = -1L;

    public ChannelDeterenceScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChannelDeterenceScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RSToolbar) bindings[1], (ScheduleExcelView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class sets, so any nonzero value means a rebind is still
            // pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to swap the mask, so a concurrent
            // clear is never half seen.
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
            // Any other id returns false, letting callers tell that the variable does not belong
            // to this layout.
            setViewModel((com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelDeterenceSchduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingChannelDeterenceSchduleViewModel ViewModel) {
        // Sets no dirty bit and sends no change notice, so a new view model alone causes no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is told there are 0 local fields, so no observable is registered and no change
        // is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means flags set after this point survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
