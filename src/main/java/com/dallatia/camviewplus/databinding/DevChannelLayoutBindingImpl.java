/*
 * Pushes LiveViewModel state into the dev_channel_layout views and sends close-button clicks back
 * to the view model. Each observable it reads is registered under a local field id from 0 to 6. A
 * change notice arrives in onFieldChange, which sets that id's bit in mDirtyFlags, and the
 * superclass then runs executeBindings. executeBindings snapshots the bits and recomputes only the
 * views whose mask overlaps them. Bit 0x40 marks the view model itself and bit 0x80 a full
 * invalidation, and both are in every mask, so either one refreshes every view.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Implements the click-callback listener so the OnClickListener wrapper held in mCallback32 can
 * call back into _internalCallbackOnClick.
 */
public class DevChannelLayoutBindingImpl extends DevChannelLayoutBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_dev_status has an id but no binding expression, so mapBindings finds it by id and
        // puts it in slot 7. Slots 0 to 6 hold the views that carry binding expressions.
        sViewsWithIds.put(R.id.ll_dev_status, 7);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback32;

    /**
     * mapBindings walks the tree and returns an array of 8 slots, one per view that this class
     * references.
     */
    public DevChannelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DevChannelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 rlDev (the root), 1 rlDevLayout, 2 tvSelDev, 3 btnPlayback, 4
        // btnFaceIntelligence, 5 btnClose, 6 expandList and 7 llDevStatus. The 7 passed here
        // counts observed local fields (ids 0 to 6), not views.
        super(bindingComponent, root, 7
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ExpandableListView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags on the bound views now that mapping is done. llDevStatus was found by id
        // and is left untouched.
        this.btnClose.setTag(null);
        this.btnFaceIntelligence.setTag(null);
        this.btnPlayback.setTag(null);
        this.expandList.setTag(null);
        this.rlDev.setTag(null);
        this.rlDevLayout.setTag(null);
        this.tvSelDev.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Requests the first full bind. The click callback must already exist at this point,
        // because the 0x80 pass attaches it to btnClose.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. On its own, 0x80 overlaps every mask in
                // executeBindings, so the next pass rebinds all views and the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included bindings, so only this object's own bits decide the
            // result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the "viewmodel" variable
        if (2 == variableId) {
            setViewmodel((LiveViewModel) variable);
        }
        else {
            // Any variable id other than 2 leaves the binding unchanged and returns false, so the
            // caller can tell this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LiveViewModel Viewmodel) {
        // Moves the field-6 listener from the old view model to the new one, or drops it when the
        // new one is null, so whole-object notices from the new model set bit 0x40.
        updateRegistration(6, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in every recompute mask but not in the 0x80 check, so a new view model
            // refreshes all views without reattaching the click listener.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that its viewmodel property (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for the object that
        // changed. Each case ORs in that object's own bit: id n maps to bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusIsCheckSplit((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusIsShowFaceView((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsLand((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelMVideoViewModelGetMSelectedChannelDevChName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelMVideoViewModel((ObservableField<LiveVideoViewViewModel>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowDevListObservable((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodel((LiveViewModel) object, fieldId);
        }
        // Ids outside 0 to 6 mark nothing and request no rebind.
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onChangeViewmodelViewStatusIsCheckSplit(ObservableBoolean ViewmodelViewStatusIsCheckSplit, int fieldId) {
        // ObservableBoolean and ObservableField report set() with field id 0, so each set marks
        // bit 0x1. Returning true makes the superclass schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsShowFaceView(ObservableBoolean ViewmodelViewStatusIsShowFaceView, int fieldId) {
        // Bit 0x2 feeds only the visibility of btnFaceIntelligence.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsLand(ObservableBoolean ViewmodelViewStatusIsLand, int fieldId) {
        // Bit 0x4 feeds the visibility of both btnClose and btnPlayback.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMVideoViewModelGetMSelectedChannelDevChName(ObservableField<String> ViewmodelMVideoViewModelGetMSelectedChannelDevChName, int fieldId) {
        // Bit 0x8 feeds only the text of tvSelDev.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMVideoViewModel(ObservableField<LiveVideoViewViewModel> ViewmodelMVideoViewModel, int fieldId) {
        // Bit 0x10 means the outer field now holds a different inner view model, so the whole name
        // path is read again and field 3 is re-registered on the new name field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowDevListObservable(ObservableBoolean ViewmodelShowDevListObservable, int fieldId) {
        // Bit 0x20 feeds only the visibility of expandList.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(LiveViewModel Viewmodel, int fieldId) {
        // Only a whole-object notice from LiveViewModel counts. A notice for a single property id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the bits under the lock. A change that arrives during
            // this pass then sets a fresh bit for the next pass and is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelMVideoViewModelGetMSelectedChannelDevChName = null;
        ObservableField<LiveVideoViewViewModel> viewmodelMVideoViewModel = null;
        ObservableField<String> viewmodelMVideoViewModelGetMSelectedChannelDevChName1 = null;
        LiveVideoViewViewModel viewmodelMVideoViewModelGET = null;
        ObservableBoolean viewmodelViewStatusIsShowFaceView = null;
        ObservableBoolean viewmodelShowDevListObservable = null;
        int viewmodelShowDevListObservableGoneViewVISIBLE = 0;
        int viewmodelViewStatusIsCheckSplitViewGONEViewVISIBLE = 0;
        int viewmodelViewStatusIsLandViewmodelViewStatusIsLandGONEVISIBLEViewVISIBLEViewGONE = 0;
        int viewmodelViewStatusIsShowFaceViewViewVISIBLEViewGONE = 0;
        ObservableBoolean viewmodelViewStatusIsCheckSplit = null;
        int viewmodelViewStatusIsLandIfViewmodelViewStatusIsLandVISIBLEGONE = 0;
        // Reads the field once, so the whole pass works on one view model even if setViewmodel
        // runs during the pass.
        LiveViewModel viewmodel = mViewmodel;
        ObservableBoolean viewmodelViewStatusIsLand = null;
        LiveViewModel.ViewStatus viewmodelViewStatus = null;
        boolean viewmodelViewStatusIsCheckSplitViewmodelViewStatusIsCheckSplitViewModeSplit = false;
        boolean viewmodelViewStatusIsShowFaceViewViewmodelViewStatusIsShowFaceView = false;
        boolean viewmodelViewStatusIsLandViewmodelViewStatusIsLand = false;
        boolean viewmodelShowDevListObservableGet = false;

        // When the view model is null, every observable stays null and every boolean stays false.
        // As a result, rlDevLayout, expandList and btnPlayback end up VISIBLE, btnFaceIntelligence
        // and btnClose end up GONE, and tvSelDev gets null text.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc7 is 0x80, 0x40, 0x4, 0x2 and 0x1 combined. For example, if only isLand changed
            // (0x4), this test and the 0xc4 test pass, the 0xc1 and 0xc2 tests fail, and only
            // btnClose and btnPlayback are updated.
            if ((dirtyFlags & 0xc7L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.viewStatus
                        viewmodelViewStatus = viewmodel.viewStatus;
                    }


                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isCheckSplit
                            viewmodelViewStatusIsCheckSplit = viewmodelViewStatus.isCheckSplit;
                        }
                        // Re-registering on every pass moves the listener to whatever isCheckSplit
                        // object viewStatus holds now, or unregisters it when that object is null.
                        updateRegistration(0, viewmodelViewStatusIsCheckSplit);


                        if (viewmodelViewStatusIsCheckSplit != null) {
                            // read viewmodel.viewStatus.isCheckSplit.get()
                            viewmodelViewStatusIsCheckSplitViewmodelViewStatusIsCheckSplitViewModeSplit = viewmodelViewStatusIsCheckSplit.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewmodelViewStatusIsCheckSplitViewmodelViewStatusIsCheckSplitViewModeSplit) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewmodel.viewStatus.isCheckSplit.get() ? View.GONE : View.VISIBLE
                        viewmodelViewStatusIsCheckSplitViewGONEViewVISIBLE = ((viewmodelViewStatusIsCheckSplitViewmodelViewStatusIsCheckSplitViewModeSplit) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isShowFaceView
                            viewmodelViewStatusIsShowFaceView = viewmodelViewStatus.isShowFaceView;
                        }
                        updateRegistration(1, viewmodelViewStatusIsShowFaceView);


                        if (viewmodelViewStatusIsShowFaceView != null) {
                            // read viewmodel.viewStatus.isShowFaceView.get()
                            viewmodelViewStatusIsShowFaceViewViewmodelViewStatusIsShowFaceView = viewmodelViewStatusIsShowFaceView.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewmodelViewStatusIsShowFaceViewViewmodelViewStatusIsShowFaceView) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewmodel.viewStatus.isShowFaceView.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowFaceViewViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowFaceViewViewmodelViewStatusIsShowFaceView) ? (View.VISIBLE) : (View.GONE));
                }
                // isLand produces two opposite values. True gives btnClose VISIBLE and btnPlayback
                // GONE, and false gives the reverse.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isLand
                            viewmodelViewStatusIsLand = viewmodelViewStatus.isLand;
                        }
                        updateRegistration(2, viewmodelViewStatusIsLand);


                        if (viewmodelViewStatusIsLand != null) {
                            // read viewmodel.viewStatus.isLand.get()
                            viewmodelViewStatusIsLandViewmodelViewStatusIsLand = viewmodelViewStatusIsLand.get();
                        }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewmodelViewStatusIsLandViewmodelViewStatusIsLand) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewmodel.viewStatus.isLand.get() ? View.GONE : View.VISIBLE
                        viewmodelViewStatusIsLandViewmodelViewStatusIsLandGONEVISIBLEViewVISIBLEViewGONE = ((viewmodelViewStatusIsLandViewmodelViewStatusIsLand) ? (View.GONE) : (View.VISIBLE));
                        // read viewmodel.viewStatus.isLand.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsLandIfViewmodelViewStatusIsLandVISIBLEGONE = ((viewmodelViewStatusIsLandViewmodelViewStatusIsLand) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // 0xd8 is 0x80, 0x40, 0x10 and 0x8 combined. The chain from viewmodel through
            // mVideoViewModel to mSelectedChannelDevChName is re-read when any link changes or
            // when the name itself changes.
            if ((dirtyFlags & 0xd8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.mVideoViewModel
                        viewmodelMVideoViewModel = viewmodel.mVideoViewModel;
                    }
                    // The outer field is registered as 4 and the inner name field as 3, so both
                    // swapping the inner view model and editing the name trigger a rebind.
                    updateRegistration(4, viewmodelMVideoViewModel);


                    if (viewmodelMVideoViewModel != null) {
                        // read viewmodel.mVideoViewModel.get()
                        viewmodelMVideoViewModelGET = viewmodelMVideoViewModel.get();
                    }


                    // If mVideoViewModel holds null, the name stays null and field 3 is
                    // unregistered.
                    if (viewmodelMVideoViewModelGET != null) {
                        // read viewmodel.mVideoViewModel.get().mSelectedChannelDevChName
                        viewmodelMVideoViewModelGetMSelectedChannelDevChName1 = viewmodelMVideoViewModelGET.mSelectedChannelDevChName;
                    }
                    updateRegistration(3, viewmodelMVideoViewModelGetMSelectedChannelDevChName1);


                    if (viewmodelMVideoViewModelGetMSelectedChannelDevChName1 != null) {
                        // read viewmodel.mVideoViewModel.get().mSelectedChannelDevChName.get()
                        viewmodelMVideoViewModelGetMSelectedChannelDevChName = viewmodelMVideoViewModelGetMSelectedChannelDevChName1.get();
                    }
            }
            // 0xe0 is 0x80, 0x40 and 0x20 combined. A true showDevListObservable hides expandList.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showDevListObservable
                        viewmodelShowDevListObservable = viewmodel.showDevListObservable;
                    }
                    updateRegistration(5, viewmodelShowDevListObservable);


                    if (viewmodelShowDevListObservable != null) {
                        // read viewmodel.showDevListObservable.get()
                        viewmodelShowDevListObservableGet = viewmodelShowDevListObservable.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewmodelShowDevListObservableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.showDevListObservable.get() ? View.GONE : View.VISIBLE
                    viewmodelShowDevListObservableGoneViewVISIBLE = ((viewmodelShowDevListObservableGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The click listener is attached only on a full invalidation; a new view model reuses the
        // same listener, which reads mViewmodel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnClose.setOnClickListener(mCallback32);
        }
        // Views are written only after every value has been computed, and each view is written
        // only when its own mask overlaps the snapshot.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnClose.setVisibility(viewmodelViewStatusIsLandIfViewmodelViewStatusIsLandVISIBLEGONE);
            this.btnPlayback.setVisibility(viewmodelViewStatusIsLandViewmodelViewStatusIsLandGONEVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.btnFaceIntelligence.setVisibility(viewmodelViewStatusIsShowFaceViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.expandList.setVisibility(viewmodelShowDevListObservableGoneViewVISIBLE);
        }
        // A true isCheckSplit hides rlDevLayout, and false shows it.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.rlDevLayout.setVisibility(viewmodelViewStatusIsCheckSplitViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd8L) != 0) {

            // A null name, for example from a missing view model, is passed on unchanged as the
            // text.
            TextViewBindingAdapter.setText(this.tvSelDev, viewmodelMVideoViewModelGetMSelectedChannelDevChName);
        }
    }
    /**
     * sourceId is not checked because btnClose's callback, with id 1, is the only click source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        LiveViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // A click while no view model is set does nothing.
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onClickClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
