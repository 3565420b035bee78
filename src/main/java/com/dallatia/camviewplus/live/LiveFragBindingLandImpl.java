/*
 * Binding implementation for a live_frag layout that has no toolbar include, so include is null.
 * Besides pushing the view model to the device channel and bottom bar bindings, it observes two
 * ObservableBooleans under viewmodel.viewStatus. Their values turn the roots of those two includes
 * visible or gone. Clicks on frame_live run viewmodel.showLandTool() through a shared
 * OnClickListener callback. Work is tracked with the same lock-guarded dirty-bit scheme: bits are
 * set on change and consumed in executeBindings.
 */
package com.dallatia.camviewplus.live;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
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
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class LiveFragBindingLandImpl extends LiveFragBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root is 0, frame_live is 1 and is found by its layout tag (so
        // sViewsWithIds is null), and the two includes are 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"dev_channel_layout", "layout_bottombar"},
            new int[] {2, 3},
            new int[] {R.layout.dev_channel_layout,
                R.layout.layout_bottombar});
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick and is attached on the initial pass.
     */
    @Nullable
    private final View.OnClickListener mCallback185;

    public LiveFragBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveFragBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: 0 device channel, 1 toolbar include, 2 isCheckDeviceList, 3 bottom
        // bar, 4 view model, 5 isShowLandToolNav. The toolbar argument is null because this layout
        // has no such include.
        super(bindingComponent, root, 6
            , (LayoutBottombarBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , null
            , (DevChannelLayoutBinding) bindings[2]
            );
        this.constraint.setTag(null);
        // Unlike in LiveFragBindingImpl, frameLive was located by its tag, so that tag is cleared
        // as well.
        this.frameLive.setTag(null);
        setRootTag(root);
        mCallback185 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial bit. It is part of every mask tested in executeBindings
                // (0x74, 0x54, 0x70, 0x50 and 0x40), so the first pass computes both visibilities
                // and attaches the click listener.
                mDirtyFlags = 0x40L;
        }
        // Only the two includes present in this layout are invalidated.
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
        // The view model is local field 4 here, so its dirty bit is 0x10, not the 0x8 used in
        // LiveFragBindingImpl.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 2 and 5 are the nested ObservableBooleans, registered during
        // executeBindings rather than in a setter.
        switch (localFieldId) {
            case 0 :
                return onChangeRlDevChannelLayout((DevChannelLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((ToolbarLayoutCastBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsCheckDeviceList((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBottomToolbar((LayoutBottombarBinding) object, fieldId);
            case 4 :
                return onChangeViewmodel((LiveViewModel) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsShowLandToolNav((ObservableBoolean) object, fieldId);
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
    private boolean onChangeViewmodelViewStatusIsCheckDeviceList(ObservableBoolean Viewmodel_ViewStatus_isCheckDeviceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomToolbar(LayoutBottombarBinding BottomToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(LiveViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowLandToolNav(ObservableBoolean Viewmodel_ViewStatus_isShowLandToolNav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        int viewmodelViewStatusIsCheckDeviceListVisibility = 0;
        int viewmodelViewStatusIsShowLandToolNavVisibility = 0;
        boolean viewmodelViewStatusIsCheckDeviceListGet = false;
        boolean viewmodelViewStatusIsShowLandToolNavGet = false;
        ObservableBoolean viewmodelViewStatusIsCheckDeviceList = null;
        ObservableBoolean viewmodelViewStatusIsShowLandToolNav = null;
        LiveViewModel.ViewStatus viewmodelViewStatus = null;
        LiveViewModel viewmodel = mViewmodel;

        // 0x74 covers isCheckDeviceList (0x4), the view model (0x10), isShowLandToolNav (0x20) and
        // the initial bit (0x40); any of them requires reading viewStatus. A null view model or
        // viewStatus leaves the locals at null or false.
        if ((dirtyFlags & 0x74L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }
            // 0x54 means isCheckDeviceList changed, the view model changed, or this is the initial
            // pass.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isCheckDeviceList
                        viewmodelViewStatusIsCheckDeviceList = viewmodelViewStatus.isCheckDeviceList;
                    }
                    // Re-registers field 2 on whichever ObservableBoolean is current, so replacing
                    // the view model or its viewStatus moves the listener; null just clears the
                    // registration.
                    updateRegistration(2, viewmodelViewStatusIsCheckDeviceList);

                    if (viewmodelViewStatusIsCheckDeviceList != null) {
                        // read viewmodel.viewStatus.isCheckDeviceList.get()
                        viewmodelViewStatusIsCheckDeviceListGet = viewmodelViewStatusIsCheckDeviceList.get();
                    }
                // Sets bit 0x80 or 0x100 in the local copy only to record which branch was taken;
                // nothing is written back to mDirtyFlags.
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewmodelViewStatusIsCheckDeviceListGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewmodel.viewStatus.isCheckDeviceList.get() ? 0 : 8
                    viewmodelViewStatusIsCheckDeviceListVisibility = ((viewmodelViewStatusIsCheckDeviceListGet) ? (0) : (8));
            }
            // 0x70 is the same test as above for isShowLandToolNav (0x20), the view model (0x10)
            // or the initial bit (0x40).
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isShowLandToolNav
                        viewmodelViewStatusIsShowLandToolNav = viewmodelViewStatus.isShowLandToolNav;
                    }
                    // Field 5 follows the current isShowLandToolNav in the same way field 2
                    // follows isCheckDeviceList.
                    updateRegistration(5, viewmodelViewStatusIsShowLandToolNav);

                    if (viewmodelViewStatusIsShowLandToolNav != null) {
                        // read viewmodel.viewStatus.isShowLandToolNav.get()
                        viewmodelViewStatusIsShowLandToolNavGet = viewmodelViewStatusIsShowLandToolNav.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelViewStatusIsShowLandToolNavGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewmodel.viewStatus.isShowLandToolNav.get() ? 0 : 8
                    viewmodelViewStatusIsShowLandToolNavVisibility = ((viewmodelViewStatusIsShowLandToolNavGet) ? (0) : (8));
            }
        }
        // The bottom bar's root visibility follows isShowLandToolNav: true shows it, and false or
        // no view model hides it.
        if ((dirtyFlags & 0x70L) != 0) {
            this.bottomToolbar.getRoot().setVisibility(viewmodelViewStatusIsShowLandToolNavVisibility);
        }
        // 0x50 pushes the view model to both includes on a view-model change or on the initial
        // pass.
        if ((dirtyFlags & 0x50L) != 0) {
            this.bottomToolbar.setViewmodel(viewmodel);
            this.rlDevChannelLayout.setViewmodel(viewmodel);
        }
        // Only the initial bit triggers this, so the same listener instance is attached once after
        // each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.frameLive.setOnClickListener(mCallback185);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.rlDevChannelLayout.getRoot().setVisibility(viewmodelViewStatusIsCheckDeviceListVisibility);
        }
        // The children's own bindings run last, after their view model and root visibility have
        // been set above.
        executeBindingsOn(rlDevChannelLayout);
        executeBindingsOn(bottomToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        LiveViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);

        if (viewmodelJavaLangObjectNull) {
            viewmodel.showLandTool();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlDevChannelLayout
        flag 1 (0x2L): include
        flag 2 (0x4L): viewmodel.viewStatus.isCheckDeviceList
        flag 3 (0x8L): bottomToolbar
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): viewmodel.viewStatus.isShowLandToolNav
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.viewStatus.isCheckDeviceList.get() == false
        flag 8 (0x100L): viewmodel.viewStatus.isCheckDeviceList.get() == true
        flag 9 (0x200L): viewmodel.viewStatus.isShowLandToolNav.get() == false
        flag 10 (0x400L): viewmodel.viewStatus.isShowLandToolNav.get() == true
    flag mapping end*/
}
