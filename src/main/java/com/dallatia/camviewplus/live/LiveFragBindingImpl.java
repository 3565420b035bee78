/*
 * Binding implementation for a live_frag layout that contains all three includes plus frame_live.
 * Pending work is a bitmask in mDirtyFlags: setViewmodel, invalidateAll and the change callbacks
 * set bits and request a rebind. executeBindings then takes and clears the bits under the lock,
 * and pushes the view model into every included binding when the view-model bit or the initial bit
 * is set. It always finishes by running the children's pending bindings.
 */
package com.dallatia.camviewplus.live;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.DevChannelLayoutBinding;
import com.dallatia.camviewplus.databinding.LayoutBottombarBinding;
import com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding;

public class LiveFragBindingImpl extends LiveFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root is 0, the three includes are 1 to 3, and frame_live is 4
        // through sViewsWithIds; the constructor casts bindings[] by exactly these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_cast", "dev_channel_layout", "layout_bottombar"},
            new int[] {1, 2, 3},
            new int[] {R.layout.toolbar_layout_cast,
                R.layout.dev_channel_layout,
                R.layout.layout_bottombar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_live, 4);
    }

    public LiveFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local observable field count, matching localFieldId 0 to 3 in onFieldChange:
        // the device channel, toolbar and bottom bar bindings, and then the view model.
        super(bindingComponent, root, 4
            , (LayoutBottombarBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (ToolbarLayoutCastBinding) bindings[1]
            , (DevChannelLayoutBinding) bindings[2]
            );
        // mapBindings has already used this view's tag to find it, so the tag is cleared here.
        this.constraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-pass bit, and executeBindings tests it with mask 0x18, so
                // the view model is pushed to the children even if setViewmodel was never called.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so the next pass rebinds the whole tree.
        include.invalidateAll();
        rlDevChannelLayout.invalidateAll();
        bottomToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (rlDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the view model's variable id; setViewmodel raises the same id through
        // notifyPropertyChanged(2).
        if (2 == variableId) {
            setViewmodel((LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LiveViewModel Viewmodel) {
        // Local field 3 observes the new view model; re-registering drops the listener on the
        // previous one.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        rlDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field maps to one dirty bit. Only fieldId 0, a whole-object change, marks
        // it dirty and returns true; any other property id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRlDevChannelLayout((DevChannelLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((ToolbarLayoutCastBinding) object, fieldId);
            case 2 :
                return onChangeBottomToolbar((LayoutBottombarBinding) object, fieldId);
            case 3 :
                return onChangeViewmodel((LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlDevChannelLayout(DevChannelLayoutBinding RlDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(ToolbarLayoutCastBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolbar(LayoutBottombarBinding BottomToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(LiveViewModel Viewmodel, int fieldId) {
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
        // The bits are taken and reset under the lock, so changes that arrive while binding runs
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveViewModel viewmodel = mViewmodel;
        // Mask 0x18 means the view model bit or the initial bit. After setViewmodel the flags are
        // 0x8, and 0x8 & 0x18 is nonzero, so all three children get the view model. A change to
        // one include alone sets only 0x2, which skips this step but still reaches
        // executeBindingsOn below.
        if ((dirtyFlags & 0x18L) != 0) {
            bottomToolbar.setViewmodel(viewmodel);
            include.setViewmodel(viewmodel);
            rlDevChannelLayout.setViewmodel(viewmodel);
        }
        // Runs the children's pending bindings synchronously within this pass, so a single rebind
        // here settles the whole included tree.
        executeBindingsOn(include);
        executeBindingsOn(rlDevChannelLayout);
        executeBindingsOn(bottomToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlDevChannelLayout
        flag 1 (0x2L): include
        flag 2 (0x4L): bottomToolbar
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
