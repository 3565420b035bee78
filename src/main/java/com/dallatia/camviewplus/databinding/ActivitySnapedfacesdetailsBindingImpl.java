/*
 * Connects the activity_snapedfacesdetails view tree to a binding object holding the previous/next
 * text views, an ImageSwitcher, a play ImageView, a RecyclerView and an included toolbar binding.
 * A view model can be attached through setViewModel or through setVariable. Each change ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock and then runs the toolbar's own bindings. The toolbar is the only observed field, and
 * its invalidation and lifecycle owner follow this binding's.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds activity_snapedfacesdetails.
 */
public class ActivitySnapedfacesdetailsBindingImpl extends ActivitySnapedfacesdetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 7 slots: 0 for the root, 1 to 5 for the id-mapped views and 6 for the
        // included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Marks the include of toolbar_layout inside the root (index 0) and sends its binding to
        // slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_layout});
        // The id map fixes each view's slot; the constructor below casts slots 1 to 5 in exactly
        // this order, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snapedfacesdetails_next, 1);
        sViewsWithIds.put(R.id.snapedfacesdetails_picture, 2);
        sViewsWithIds.put(R.id.snapedfacesdetails_play, 3);
        sViewsWithIds.put(R.id.snapedfacesdetails_previous, 4);
        sViewsWithIds.put(R.id.snapedfacesdetails_recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySnapedfacesdetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-entry array from the tags, the id map and the include table before
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySnapedfacesdetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the toolbar binding is observed, as localFieldId 0. Slot 2 is
        // cast to ImageSwitcher and slot 5 to RecyclerView, so the layout must keep those types.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageSwitcher) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initialiser has set all bits, so the first state after
        // construction is exactly 0x4, with a rebind already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards any earlier 0x1 or 0x2 bit; for example, a view model set
                // before this call leaves no bit of its own, only 0x4.
                mDirtyFlags = 0x4L;
        }
        snapedfacesdetailsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included toolbar still has some, even when this object's
        // flags are 0.
        if (snapedfacesdetailsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and it is cast to FaceSnapedFacesDetailsViewModel, so
        // an object of another type throws ClassCastException; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceSnapedFacesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceSnapedFacesDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing bit 0x2 keeps bits already pending. After construction and one pass the flags
            // are 0; setting the model makes them 0x2 until the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Property-change listeners registered on this binding are told about id 12 before the
        // rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        snapedfacesdetailsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSnapedfacesdetailsToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSnapedfacesdetailsToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding SnapedfacesdetailsToolbar, int fieldId) {
        // Only fieldId 0 from the toolbar sets bit 0x1 and returns true; other ids are ignored and
        // return false.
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
            // The copy and the reset happen together in the lock, so a setViewModel racing with
            // this pass leaves its 0x2 bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings are executed on every pass, whichever bits were pending.
        executeBindingsOn(snapedfacesdetailsToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): snapedfacesdetailsToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
