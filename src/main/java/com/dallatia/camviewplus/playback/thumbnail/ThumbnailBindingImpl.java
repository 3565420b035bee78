/*
 * Keeps the thumbnail layout in step with ThumbnailViewModel using a bit mask of dirty flags.
 * Setting the view model, invalidating, or a change in one of its three observable Boolean fields
 * sets a bit and asks for a rebind. executeBindings then takes and clears the mask under a lock,
 * re-reads and re-observes only the fields whose bits are set, and applies the progress bar and
 * list visibility plus the delete button's visibility, enabled state and click handler. The
 * included toolbar binding is invalidated, checked, given the lifecycle owner and executed
 * alongside this one, and a delete click calls onDelete on the view model.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ToolbarLayoutBinding;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * Also serves as the click callback target, so the delete button's listener routes back here
 * through _internalCallbackOnClick.
 */
public class ThumbnailBindingImpl extends ThumbnailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root at index 0 holds the included toolbar_layout, which is
        // stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback28;

    /**
     * mapBindings fills the five slots: 0 the root ConstraintLayout, 1 the progress bar, 2 the
     * thumbnail list, 3 the delete text and 4 the toolbar binding, matching the casts below.
     */
    public ThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the observed slots 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[2]
            , (ToolbarLayoutBinding) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used to find views while mapping, leaving the tags
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.thumbnailList.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but bit 0x20 is inside every mask tested in
                // executeBindings (0x3e, 0x32, 0x34, 0x38 and 0x20), so this alone recomputes
                // every expression and re-sets the delete listener.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included toolbar still has bits to
        // apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "viewmodel" variable
        if (2 == variableId) {
            setViewmodel((ThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ThumbnailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x32, 0x34 and 0x38, so a new view model refreshes all three
            // expressions but not the click listener, which only bit 0x20 triggers.
            mDirtyFlags |= 0x10L;
        }
        // Property id 2 is the viewmodel variable, so observers of this binding hear of the
        // change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar follows the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 3 are the ones given to updateRegistration in executeBindings; a true result
        // marks the change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelObserDataFinished((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelObserEditMode((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelObserDeletedEnable((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not part of any mask in executeBindings, so a toolbar change only
                    // leads to a pass that runs executeBindingsOn(toolbarLayout).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObserDataFinished(ObservableField<Boolean> ViewmodelObserDataFinished, int fieldId) {
        // ObservableField reports a new value with field id 0, so set() on obserDataFinished lands
        // here and marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObserEditMode(ObservableField<Boolean> ViewmodelObserEditMode, int fieldId) {
        // Marks bit 0x4, which feeds only the delete button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObserDeletedEnable(ObservableField<Boolean> ViewmodelObserDeletedEnable, int fieldId) {
        // Marks bit 0x8, which feeds only the delete button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelObserDataFinishedViewDataBindingSafeUnboxViewVISIBLEViewGONE0 = 0;
        ObservableField<Boolean> viewmodelObserEditMode = null;
        Boolean viewmodelObserDataFinishedGetValue = null;
        int viewmodelObserDataFinishedViewVISIBLEViewGONE1 = 0;
        ThumbnailViewModel viewmodel = mViewmodel;
        boolean viewmodelObserDeletedEnableViewDataBindingSafeUnbox = false;
        int viewmodelObserEditModeViewDataBindingSafeUnboxViewVISIBLEViewGONE2 = 0;
        Boolean viewmodelObserEditModeGetValue = null;
        ObservableField<Boolean> viewmodelObserDeletedEnable = null;
        Boolean viewmodelObserDeletedEnableGetValue = null;
        ObservableField<Boolean> viewmodelObserDataFinished = null;
        boolean viewmodelObserEditModeViewDataBindingSafeUnbox = false;
        boolean viewmodelObserDataFinishedViewDataBindingSafeUnbox = false;

        // 0x3e covers bits 1 to 5: any of the three fields, the view model itself, or a full
        // invalidation.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.obserDataFinished
                    viewmodelObserDataFinished = viewmodel.obserDataFinished;
                }
                // Re-pointing slot 1 at the field now held keeps change notices coming from the
                // current view model; with a null view model the slot gets null.
                updateRegistration(1, viewmodelObserDataFinished);

                if (viewmodelObserDataFinished != null) {
                    // read viewmodel.obserDataFinished.get()
                    viewmodelObserDataFinishedGetValue = viewmodelObserDataFinished.get();
                }
                // safeUnbox turns null into false, so with no view model or no value the progress
                // bar shows and the list stays hidden.
                viewmodelObserDataFinishedViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewmodelObserDataFinishedGetValue);
                if(viewmodelObserDataFinishedViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }

                // the progress bar shows until the data is loaded, the list afterwards
                viewmodelObserDataFinishedViewDataBindingSafeUnboxViewVISIBLEViewGONE0 = ((viewmodelObserDataFinishedViewDataBindingSafeUnbox) ? (View.GONE) : (View.VISIBLE));
                viewmodelObserDataFinishedViewVISIBLEViewGONE1 = ((viewmodelObserDataFinishedViewDataBindingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.obserEditMode
                    viewmodelObserEditMode = viewmodel.obserEditMode;
                }
                updateRegistration(2, viewmodelObserEditMode);

                if (viewmodelObserEditMode != null) {
                    // read viewmodel.obserEditMode.get()
                    viewmodelObserEditModeGetValue = viewmodelObserEditMode.get();
                }
                viewmodelObserEditModeViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewmodelObserEditModeGetValue);
                if(viewmodelObserEditModeViewDataBindingSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // The delete text is visible only while obserEditMode holds true; null counts as
                // false.
                viewmodelObserEditModeViewDataBindingSafeUnboxViewVISIBLEViewGONE2 = ((viewmodelObserEditModeViewDataBindingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.obserDeletedEnable
                    viewmodelObserDeletedEnable = viewmodel.obserDeletedEnable;
                }
                updateRegistration(3, viewmodelObserDeletedEnable);

                if (viewmodelObserDeletedEnable != null) {
                    // read viewmodel.obserDeletedEnable.get()
                    viewmodelObserDeletedEnableGetValue = viewmodelObserDeletedEnable.get();
                }
                // A null view model or value leaves the delete text disabled.
                viewmodelObserDeletedEnableViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewmodelObserDeletedEnableGetValue);
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // Example: obserDataFinished set to true gives mboundView1 GONE and thumbnailList
            // VISIBLE.
            this.mboundView1.setVisibility(viewmodelObserDataFinishedViewDataBindingSafeUnboxViewVISIBLEViewGONE0);
            this.thumbnailList.setVisibility(viewmodelObserDataFinishedViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.tvDelete.setEnabled(viewmodelObserDeletedEnableViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback28 never changes, so it is attached only on a full invalidation.
            this.tvDelete.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tvDelete.setVisibility(viewmodelObserEditModeViewDataBindingSafeUnboxViewVISIBLEViewGONE2);
        }
        // The toolbar applies its own pending bindings within the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ThumbnailViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no view model bound, a delete click does nothing.
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewmodel.obserDataFinished
        flag 2 (0x4L): viewmodel.obserEditMode
        flag 3 (0x8L): viewmodel.obserDeletedEnable
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.obserDataFinished.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewmodel.obserDataFinished.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewmodel.obserDataFinished.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.obserDataFinished.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.obserEditMode.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.obserEditMode.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
