/*
 * Keeps two views in step with a FaceIntelligenceViewModel. The toolbar RecyclerView's visibility
 * follows the model's observable obserToolbarRecyclerVisibility, and clicks on the close ImageView
 * go to the model's onClose. Three dirty bits record what changed: the observable, the model, or
 * everything. setViewmodel and the field-change callback set bits; executeBindings takes and
 * clears them under the instance lock and updates only the views those bits affect. One cached
 * OnClickListenerImpl is reused across model changes.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel;

public class ViewFaceintelligenceBindingImpl extends ViewFaceintelligenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views without binding expressions are mapped by id; slots 1 and 2, the
        // close button and the toolbar recycler, are found through their binding tags during
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line_1, 3);
        sViewsWithIds.put(R.id.faceintelligence_recycler, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnCloseAndroidViewViewOnClickListener;

    public ViewFaceintelligenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the two tagged views at 1 and 2, and the two id-mapped views
        // at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFaceintelligenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the visibility ObservableField
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            );
        // Clears the binding tags that were used to find these two views during mapping.
        this.faceintellgenceRecyclerToolbar.setTag(null);
        this.faceintelligenceClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the all flag; both masks tested in executeBindings include
                // it, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
        // variable id of viewmodel
        if (2 == variableId) {
            setViewmodel((FaceIntelligenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable FaceIntelligenceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed, so the next executeBindings re-reads and
            // re-registers the observable and rebuilds the click listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 2, the same id setVariable accepts for the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, matching updateRegistration(0, ...) below;
            // any other slot reports no change.
            case 0 :
                return onChangeViewmodelObserToolbarRecyclerVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelObserToolbarRecyclerVisibility(ObservableField<Integer> ViewmodelObserToolbarRecyclerVisibility, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone refreshes visibility but leaves the click listener alone,
                    // because its mask 0x6 excludes this bit.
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
        int viewmodelObserToolbarRecyclerVisibilityGet = 0;
        Integer viewmodelObserToolbarRecyclerVisibilityGet1 = null;
        FaceIntelligenceViewModel viewmodel = mViewmodel;
        ObservableField<Integer> viewmodelObserToolbarRecyclerVisibility = null;
        OnClickListenerImpl viewmodelOnCloseAndroidViewViewOnClickListener = null;

        // Mask 0x7 covers the observable, the model and all, since any of them can change the
        // visibility value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.obserToolbarRecyclerVisibility
                    viewmodelObserToolbarRecyclerVisibility = viewmodel.obserToolbarRecyclerVisibility;
                }
            // Runs even when the field is null, so the observer on a previous model's field is
            // released and only the current field can dirty this binding.
            updateRegistration(0, viewmodelObserToolbarRecyclerVisibility);

                // A null model or null field leaves the Integer null, and safeUnbox turns that
                // into 0, which is View.VISIBLE, so the toolbar recycler shows by default.
                if (viewmodelObserToolbarRecyclerVisibility != null) {
                    // read viewmodel.obserToolbarRecyclerVisibility.get()
                    viewmodelObserToolbarRecyclerVisibilityGet1 = viewmodelObserToolbarRecyclerVisibility.get();
                }
                    // read ViewDataBinding.safeUnbox(viewmodel.obserToolbarRecyclerVisibility.get())
                    viewmodelObserToolbarRecyclerVisibilityGet = ViewDataBinding.safeUnbox(viewmodelObserToolbarRecyclerVisibilityGet1);
        }
        // Mask 0x6 (model or all) rebuilds the listener; for example, dirty 0x1 gives 0x1 & 0x6 =
        // 0, so only setVisibility runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model the listener stays null, so the close view's click handler is
                // cleared below.
                if (viewmodel != null) {
                    // read (viewmodel::onClose)
                    if (mViewmodelOnCloseAndroidViewViewOnClickListener == null) {
                        mViewmodelOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewmodelOnCloseAndroidViewViewOnClickListener = mViewmodelOnCloseAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Views are updated only after every value is computed, so each setter runs at most
            // once per batch.
            this.faceintellgenceRecyclerToolbar.setVisibility(viewmodelObserToolbarRecyclerVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.faceintelligenceClose.setOnClickListener(viewmodelOnCloseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FaceIntelligenceViewModel value;
        public OnClickListenerImpl setValue(FaceIntelligenceViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates to the model most recently given to setValue.
            this.value.onClose(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.obserToolbarRecyclerVisibility
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): all
    flag mapping end*/
}
