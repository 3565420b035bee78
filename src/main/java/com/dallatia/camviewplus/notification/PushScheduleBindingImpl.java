/*
 * Binds the push schedule layout, which has a root ConstraintLayout, an included schedule toolbar
 * binding and a ScheduleExcelView, mapped from three view slots. A long of dirty bits, guarded by
 * synchronizing on this binding, records what needs rebinding. invalidateAll marks the binding
 * dirty and requests a rebind, a toolbar field change sets another bit, and executeBindings clears
 * the bits and forwards to the toolbar binding. The view model is only stored, and no view in this
 * layout is updated from it here.
 */
package com.dallatia.camviewplus.notification;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class PushScheduleBindingImpl extends PushScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, the toolbar, which lands in bindings slot 1; the
        // excel view gets slot 2 through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_schedule_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_schedule_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pushschedule_excelview, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PushScheduleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PushScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView) bindings[2]
            , (com.dallatia.camviewplus.databinding.LayoutScheduleToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs, and that pass also
        // rebinds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so one invalidateAll refreshes both bindings.
        pushscheduleToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding even when
        // mDirtyFlags is 0.
        if (pushscheduleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled; any other id returns false, which tells the caller the
        // variable was not set here.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.PushScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.PushScheduleViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes the same lifecycle owner.
        pushscheduleToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePushscheduleToolbar((com.dallatia.camviewplus.databinding.LayoutScheduleToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePushscheduleToolbar(com.dallatia.camviewplus.databinding.LayoutScheduleToolbarBinding PushscheduleToolbar, int fieldId) {
        // Only field id 0 of the toolbar sets bit 0x1 and reports a change; other ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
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
            // Flags are read and reset under the lock, so a change that arrives during this pass
            // schedules a new one; the copied value is not used further, and the only work done is
            // rebinding the toolbar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(pushscheduleToolbar);
    }
}
