/*
 * Concrete binding for toolbar_layout_cast that keeps tvCircle's visibility in step with
 * viewmodel.circleIsVisible. mDirtyFlags records what changed: bit 0x1 is the circleIsVisible
 * field, 0x2 is the viewmodel, and 0x4 is a full invalidation. setViewmodel and the change
 * callbacks only set bits and request a rebind. executeBindings then takes the bits, re-reads the
 * field, re-registers it as local field 0 and applies the integer as a visibility. The model
 * itself is registered as local field 1.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.MediaRouteButton;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

public class ToolbarLayoutCastBindingImpl extends ToolbarLayoutCastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no id entry: tvCircle is placed there by mapBindings from its tag rather than
        // an id, and slot 0 is the root, so the 15 slots run from 0 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_menu, 2);
        sViewsWithIds.put(R.id.iv_title_menu, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.fl_fling, 7);
        sViewsWithIds.put(R.id.fl_cast, 8);
        sViewsWithIds.put(R.id.cast_btn, 9);
        sViewsWithIds.put(R.id.fl_setting, 10);
        sViewsWithIds.put(R.id.iv_setting, 11);
        sViewsWithIds.put(R.id.fl_title_next, 12);
        sViewsWithIds.put(R.id.tv_title_next, 13);
        sViewsWithIds.put(R.id.iv_title_next, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ToolbarLayoutCastBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutCastBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: index 0 for viewmodel.circleIsVisible and index 1 for the
        // viewmodel.
        super(bindingComponent, root, 2
            , (MediaRouteButton) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvCircle is bound by tag rather than id, so its tag is cleared here the same way as the
        // root's.
        this.tvCircle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for "everything". It is assigned rather than ORed because
                // executeBindings recomputes all values whenever any bit is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variableId 2 is accepted, and a value of another type there throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewmodel((LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable LiveViewModel Viewmodel) {
        // Registers the new model as local field 1 so its change callbacks reach
        // onChangeViewmodel, replacing any earlier registration in that slot.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding with id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 only ever holds the ObservableField that executeBindings
                // registers, so this cast matches that registration.
                return onChangeViewmodelCircleIsVisible((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dallatia.camviewplus.live.LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCircleIsVisible(android.databinding.ObservableField<java.lang.Integer> ViewmodelCircleIsVisible, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other fieldId is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(LiveViewModel Viewmodel, int fieldId) {
        // As with the field, only fieldId 0 on the model sets bit 0x2; changes to other properties
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.Integer viewmodelCircleIsVisibleGet = null;
        int viewmodelCircleIsVisibleSafeUnbox = 0;
        android.databinding.ObservableField<java.lang.Integer> viewmodelCircleIsVisible = null;
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;

        // 0x7 covers all three bits, so any change recomputes visibility. For example, if only
        // circleIsVisible changed, the flags are 0x1, 0x1 & 0x7 is 1, and the value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



            // With a null viewmodel the field stays null, the get is skipped and safeUnbox(null)
            // gives 0, so tvCircle is set to 0, which is View.VISIBLE.
            if (viewmodel != null) {
                // read viewmodel.circleIsVisible
                viewmodelCircleIsVisible = viewmodel.circleIsVisible;
            }
            // Registering the current field makes a later set() on it trigger onFieldChange(0, …).
            // If the model swaps in a new field, the next run registers that one instead.
            updateRegistration(0, viewmodelCircleIsVisible);


            if (viewmodelCircleIsVisible != null) {
                // read viewmodel.circleIsVisible.get()
                viewmodelCircleIsVisibleGet = viewmodelCircleIsVisible.get();
            }


            // read ViewDataBinding.safeUnbox(viewmodel.circleIsVisible.get())
            viewmodelCircleIsVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewmodelCircleIsVisibleGet);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The integer is passed straight to setVisibility, so the model must hold VISIBLE,
            // INVISIBLE or GONE for the result to be meaningful.
            this.tvCircle.setVisibility(viewmodelCircleIsVisibleSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.circleIsVisible
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
