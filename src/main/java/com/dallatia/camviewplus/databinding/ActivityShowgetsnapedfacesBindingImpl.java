/*
 * Concrete binding for the snapped-faces screen that maps the layout's views into the base class's
 * fields and keeps only the included toolbar in step. No view shows view-model data: setViewModel
 * just stores the reference, and executeBindings clears the dirty bits and hands off to the
 * toolbar binding. invalidateAll and the toolbar's field-0 change notice set the dirty bits, and
 * every read or clear of them happens under the object's lock.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivityShowgetsnapedfacesBindingImpl extends ActivityShowgetsnapedfacesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the root at slot 0 includes toolbar_layout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 2 to 6, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.showgetsnapedfaces_ll, 2);
        sViewsWithIds.put(R.id.showgetsnapedfaces_cameraname, 3);
        sViewsWithIds.put(R.id.showgetsnapedfaces_snapshottime, 4);
        sViewsWithIds.put(R.id.showgetsnapedfaces_similarity, 5);
        sViewsWithIds.put(R.id.showgetsnapedfaces_recycler, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityShowgetsnapedfacesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-slot array from the root view before the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShowgetsnapedfacesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the toolbar binding taken from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x4 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The toolbar binding keeps its own dirty state, so it is invalidated separately.
        showgetsnapedfacesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's own bits are zero.
        if (showgetsnapedfacesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 goes to setViewModel; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested. This matches
        // executeBindings, which reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        showgetsnapedfacesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included toolbar. Its field id 0 sets bit 0x1 and returns true;
            // other ids return false.
            case 0 :
                return onChangeShowgetsnapedfacesToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowgetsnapedfacesToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ShowgetsnapedfacesToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, but no branch tests them. Each pass ends
        // in executeBindingsOn for the toolbar.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(showgetsnapedfacesToolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showgetsnapedfacesToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
