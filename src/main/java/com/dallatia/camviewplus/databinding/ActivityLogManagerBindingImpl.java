/*
 * Generated binding for the log-manager layout; it maps the root LinearLayout, the included
 * toolbar and the RecyclerView, and passes rebinds on to the toolbar. The only observed slot is
 * the toolbar binding. The AboutModel variable is only stored, so executeBindings has no views of
 * its own to update and just runs the toolbar's pending bindings.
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
import com.dallatia.camviewplus.about.AboutModel;

public class ActivityLogManagerBindingImpl extends ActivityLogManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included toolbar and 2 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_recyc_view, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLogManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLogManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the toolbar binding in onFieldChange.
        super(bindingComponent, root, 1
            , (ToolbarLayoutBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used, so the root is not treated as an unbound layout later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is outside the flag mapping, but it makes hasPendingBindings report true
                // until the next executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        logManagerTool.invalidateAll();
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
        if (logManagerTool.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable this layout accepts; other ids return false.
        if (11 == variableId) {
            setAboutmodel((AboutModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAboutmodel(@Nullable AboutModel Aboutmodel) {
        // Only the field is stored: there is no registration, dirty bit or rebind request, so
        // setting a new model does not trigger a rebind.
        this.mAboutmodel = Aboutmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logManagerTool.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogManagerTool((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogManagerTool(ToolbarLayoutBinding LogManagerTool, int fieldId) {
        // Field id 0 means the whole toolbar binding changed.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock even though no bit is tested afterwards, so
            // hasPendingBindings then depends only on the toolbar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(logManagerTool);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logManagerTool
    flag mapping end*/
}
