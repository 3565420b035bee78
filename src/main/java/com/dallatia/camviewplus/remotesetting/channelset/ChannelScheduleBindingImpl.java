/*
 * Concrete binding for the channel schedule layout that maps the root, the included toolbar
 * binding and the schedule view. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on the toolbar, so the toolbar is refreshed
 * whenever this binding is. The view model is stored, but no view reads it here.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.excelview.ScheduleExcelView;
import com.dallatia.camviewplus.databinding.LayoutScheduleToolbarBinding;

public class ChannelScheduleBindingImpl extends ChannelScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table covers three slots; for the root at slot 0 it records that
        // layout_schedule_toolbar fills slot 1, so mapBindings places that include's binding
        // there.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_schedule_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_schedule_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The schedule view is found by id and put in slot 2.
        sViewsWithIds.put(R.id.channelschedule_excelview, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChannelScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChannelScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the toolbar binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (ScheduleExcelView) bindings[2]
            , (LayoutScheduleToolbarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well makes a full refresh reach its views; bit 0x4 marks
        // full invalidation of this binding.
        channelscheduleToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since the toolbar is bound during
        // this binding's pass.
        if (channelscheduleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((RemoteSettingChannelScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingChannelScheduleViewModel ViewModel) {
        // Only the reference is stored; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any lifecycle-aware values in it follow the same
        // lifecycle.
        channelscheduleToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelscheduleToolbar((LayoutScheduleToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelscheduleToolbar(LayoutScheduleToolbarBinding ChannelscheduleToolbar, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed; bit 0x1 is marked and true is
        // returned so a rebind follows.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding's flags are only cleared; the pass consists of running the toolbar
        // binding's pending updates through executeBindingsOn.
        executeBindingsOn(channelscheduleToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelscheduleToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
