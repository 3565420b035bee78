/*
 * Generated binding for the online-device layout; it maps the root LinearLayout, the included
 * toolbar and the RecyclerView, and passes rebinds on to the toolbar. onFieldChange routes slot 0
 * to the search model and slot 1 to the toolbar, setting bits 0x1 and 0x2. executeBindings only
 * clears the flags and runs the toolbar's bindings, because no views in this layout read the
 * model.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;

public class ActivityOnlineDeviceBindingImpl extends ActivityOnlineDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included toolbar and 2 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_recycview, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOnlineDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's parameter order, RecyclerView first, so the
        // indexes here are 2 then 1.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (ToolbarLayoutBinding) bindings[1]
            );
        // The root view is kept only so its tag can be cleared; mapBindings set that tag to find
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is outside the flag mapping, but it keeps hasPendingBindings true until
                // the next executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested toolbar counts as pending for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable this layout accepts; other ids return false.
        if (17 == variableId) {
            setOnlinemodel((OnlineSearchModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnlinemodel(@Nullable OnlineSearchModel Onlinemodel) {
        // Only the field is stored: updateRegistration is not called here, so setting the model
        // does not attach slot 0's listener or request a rebind.
        this.mOnlinemodel = Onlinemodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search model and slot 1 the toolbar, the reverse of the import-device
        // binding's order.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlinemodel((OnlineSearchModel) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnlinemodel(OnlineSearchModel Onlinemodel, int fieldId) {
        // Field id 0 means the whole object changed; no individual model properties are tracked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock even though no bit is tested
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlinemodel
        flag 1 (0x2L): toolbarLayout
    flag mapping end*/
}
