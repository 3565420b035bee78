/*
 * Keeps a fish-eye control panel layout in step with a FishEyeViewModel and sends clicks on its
 * thirteen image views back to that model. Model state comes in through onFieldChange, which sets
 * one bit per observable in the shared mDirtyFlags mask. requestRebind then schedules
 * executeBindings, which takes and clears the mask under the lock. It re-reads only the
 * observables whose bits are set, re-registers listeners on them, and pushes visibilities and
 * drawables to the views. Clicks take the other path: each OnClickListener carries a numeric id
 * that _internalCallbackOnClick maps to one model method.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel;

/**
 * Implements OnClickListener.Listener so that all thirteen OnClickListener instances below can
 * call back into _internalCallbackOnClick with their own source id. A new id only works if a
 * matching case is also added to that switch.
 */
public class FishEyeViewBindingImpl extends FishEyeViewBinding implements OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts whose bindings must be
     * created alongside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, so mapBindings can still find them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the constraint_fish_tool view into slot 16, the last of the 17 slots requested in
        // the public constructor. It reaches the superclass as the third ConstraintLayout, but
        // nothing here ever updates it.
        sViewsWithIds.put(R.id.constraint_fish_tool, 16);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback24;
    /**
     * Source id 11, attached to ivFlat, leads to viewModel.onFlat(). mCallback24 above has id 10,
     * is attached to ivCylinder, and leads to onCylinder().
     */
    @Nullable
    private final View.OnClickListener mCallback32;
    /**
     * Source id 4, attached to ivClose, leads to viewModel.onClose().
     */
    @Nullable
    private final View.OnClickListener mCallback27;
    /**
     * Source id 8, attached to ivTilt, leads to viewModel.onTilt().
     */
    @Nullable
    private final View.OnClickListener mCallback35;
    /**
     * Source id 5, attached to ivDesktop, leads to viewModel.onDeskTop().
     */
    @Nullable
    private final View.OnClickListener mCallback30;
    /**
     * Source id 9, attached to ivInitFish, leads to viewModel.onInitFish().
     */
    @Nullable
    private final View.OnClickListener mCallback38;
    /**
     * Source id 2, attached to ivAutoCruise, leads to viewModel.onAutoCruise().
     */
    @Nullable
    private final View.OnClickListener mCallback25;
    /**
     * Source id 6, attached to ivCeil, leads to viewModel.onCeil().
     */
    @Nullable
    private final View.OnClickListener mCallback33;
    /**
     * Source id 3, attached to ivInitial, leads to viewModel.onInital().
     */
    @Nullable
    private final View.OnClickListener mCallback28;
    /**
     * Source id 7, attached to ivWall, leads to viewModel.onWall().
     */
    @Nullable
    private final View.OnClickListener mCallback36;
    /**
     * Source id 12, attached to iv2way, leads to viewModel.on2Way().
     */
    @Nullable
    private final View.OnClickListener mCallback31;
    /**
     * Source id 1, attached to ivFish, leads to viewModel.onFish().
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    /**
     * Source id 13, attached to iv4way, leads to viewModel.on4Way().
     */
    @Nullable
    private final View.OnClickListener mCallback29;

    /**
     * Entry point used when the layout is inflated. It asks mapBindings to walk the view tree
     * under root and fill a 17-slot array, then hands that array to the private constructor.
     */
    public FishEyeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 17 must cover every index read in the private constructor, 0 through 16.
        // A higher index there would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the bindings array to its view type, clears the marker tags, creates the
     * click listeners, and marks everything dirty for the first bind.
     */
    private FishEyeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of local observable ids, 0 through 17, matching the cases in
        // onFieldChange and the ids passed to updateRegistration. The slot order of the view
        // arguments must match the field order the superclass expects, not the slot numbers.
        super(bindingComponent, root, 18
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views no longer
        // carry binding markers. The id-only view in slot 16 is not in this list.
        this.constraintDisplay.setTag(null);
        this.constraintFishEye.setTag(null);
        this.constraintInstall.setTag(null);
        this.iv2way.setTag(null);
        this.iv4way.setTag(null);
        this.ivAutoCruise.setTag(null);
        this.ivCeil.setTag(null);
        this.ivClose.setTag(null);
        this.ivCylinder.setTag(null);
        this.ivDesktop.setTag(null);
        this.ivFish.setTag(null);
        this.ivFlat.setTag(null);
        this.ivInitFish.setTag(null);
        this.ivInitial.setTag(null);
        this.ivTilt.setTag(null);
        this.ivWall.setTag(null);
        // Tags the root view with this binding, so code holding only the root can look the binding
        // up again.
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 10);
        // Each listener pairs this binding with a source id from 1 to 13. The id, not the field
        // name, decides which case of _internalCallbackOnClick runs. These must exist before the
        // first executeBindings pass, because that pass attaches them.
        mCallback32 = new OnClickListener(this, 11);
        mCallback27 = new OnClickListener(this, 4);
        mCallback35 = new OnClickListener(this, 8);
        mCallback30 = new OnClickListener(this, 5);
        mCallback38 = new OnClickListener(this, 9);
        mCallback25 = new OnClickListener(this, 2);
        mCallback33 = new OnClickListener(this, 6);
        mCallback28 = new OnClickListener(this, 3);
        mCallback36 = new OnClickListener(this, 7);
        mCallback31 = new OnClickListener(this, 12);
        mCallback23 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 13);
        // Replaces the all-ones initial value of mDirtyFlags with just the invalidate bit and
        // schedules the first bind. Until that bind runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 0x80000 appears in every mask tested by executeBindings, so every
     * observable block runs and the click listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any bits already pending are dropped. Nothing
                // is lost, because 0x80000 alone already selects every block those bits could have
                // selected.
                mDirtyFlags = 0x80000L;
        }
        // Runs after the lock is released, so the scheduled pass can take the lock itself when it
        // reads the mask.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit, for an observable, the model variable or a full invalidate,
     * still waits for executeBindings. The test runs under the same lock that guards every write
     * to the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that knows only the variable id, not this class. Any object
     * passed with id 12 is cast to FishEyeViewModel, so a wrong type fails with ClassCastException
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((FishEyeViewModel) variable);
        }
        else {
            // Any other id is left alone, and false is returned so the caller can tell that this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps in a new model, which may be null, and schedules a rebind. The old model's observables
     * stay registered until executeBindings calls updateRegistration with the new model's fields.
     */
    @Override
    public void setViewModel(@Nullable FishEyeViewModel ViewModel) {
        // The field is written before the lock is taken, so a click arriving meanwhile may already
        // see the new model. Each click case copies mViewModel into a local once before using it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40000 is part of every observable mask, such as 0xc0001 and 0xd0000. It
            // therefore reruns all observable blocks without re-attaching the click listeners,
            // which need 0x80000.
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding itself that property id 12, the viewModel, has changed.
        notifyPropertyChanged(12);
        // Schedules executeBindings instead of running it at once, so several setters called in a
        // row share one pass.
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to the handler for its local id, 0 to 17. The
     * id is the first argument that updateRegistration was given for that observable. It returns
     * true only when a dirty bit was set, which tells the caller to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusIsShow2Way((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusIsCheckInitFish((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusIsCheck4Way((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelInitSrc((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelViewStatusIsShowFish((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelViewStatusIsShowFlat((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelViewStatusIsCheckWall((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelViewStatusIsShow4Way((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelViewStatusIsCheckCylinder((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelViewStatusIsCheck2Way((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelViewStatusIsCheckAutoCruise((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelFishSrc((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelViewStatusIsShowInitFish((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelViewStatusIsShowCylinder((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelViewStatusIsCheckDesktop((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelViewStatusIsCheckCeil((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelViewStatusIsCheckTilt((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelViewStatusIsCheckFlat((ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 17 sets no bit and returns false, so no rebind follows.
        return false;
    }
    /**
     * Every handler below follows one pattern. Field id 0 is the whole-object change that
     * ObservableBoolean and ObservableField report when set. That sets the bit equal to 1 shifted
     * by the local id, here 0x1 for id 0, and returns true. Any other field id is ignored.
     */
    private boolean onChangeViewModelViewStatusIsShow2Way(ObservableBoolean ViewModelViewStatusIsShow2Way, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result tells onFieldChange's caller that the binding is now dirty and needs a
            // rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckInitFish(ObservableBoolean ViewModelViewStatusIsCheckInitFish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheck4Way(ObservableBoolean ViewModelViewStatusIsCheck4Way, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets 0x8. That bit is one of the two left out of 0xff7f7, so a change here skips
     * the viewStatus section of executeBindings and reruns only the initSrc block.
     */
    private boolean onChangeViewModelInitSrc(ObservableField<Integer> ViewModelInitSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsShowFish(ObservableBoolean ViewModelViewStatusIsShowFish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsShowFlat(ObservableBoolean ViewModelViewStatusIsShowFlat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckWall(ObservableBoolean ViewModelViewStatusIsCheckWall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsShow4Way(ObservableBoolean ViewModelViewStatusIsShow4Way, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckCylinder(ObservableBoolean ViewModelViewStatusIsCheckCylinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheck2Way(ObservableBoolean ViewModelViewStatusIsCheck2Way, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckAutoCruise(ObservableBoolean ViewModelViewStatusIsCheckAutoCruise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 sets 0x800, the other bit outside 0xff7f7. A new fish source reruns only the
     * fishSrc block and the ivFish image update.
     */
    private boolean onChangeViewModelFishSrc(ObservableField<Integer> ViewModelFishSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsShowInitFish(ObservableBoolean ViewModelViewStatusIsShowInitFish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsShowCylinder(ObservableBoolean ViewModelViewStatusIsShowCylinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckDesktop(ObservableBoolean ViewModelViewStatusIsCheckDesktop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckCeil(ObservableBoolean ViewModelViewStatusIsCheckCeil, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckTilt(ObservableBoolean ViewModelViewStatusIsCheckTilt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusIsCheckFlat(ObservableBoolean ViewModelViewStatusIsCheckFlat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. For each set bit it reads the observable, registers a
     * listener on it, derives a visibility or drawable, and then sets only the views whose mask
     * matches. For example, isCheckWall changes: bit 0x40 is set, 0x40 matches 0xfffff, 0xff7f7
     * and 0xc0040 but no other block mask, so only ivWall gets a new drawable.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change arriving during this pass
        // then sets fresh bits and triggers another rebind instead of being wiped out at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works on a single model even if setViewModel
        // runs at the same time.
        FishEyeViewModel viewModel = mViewModel;
        FishEyeViewModel.ViewStatus viewModelViewStatus = null;
        Integer viewModelFishSrcGetValue = null;
        Integer viewModelInitSrcGetValue = null;
        ObservableField<Integer> viewModelInitSrc = null;
        ObservableField<Integer> viewModelFishSrc = null;
        // Zero is the resource value used when the model, the field or its Integer is null.
        int viewModelFishSrcGetValueUnboxed = 0;
        int viewModelInitSrcGetValueUnboxed = 0;
        // Drawable locals are filled only inside their own block and used only under the same
        // mask, so a null here is never applied to a view.
        Drawable ivCeilAndroidDrawableNullViewModelViewStatusIsCheckCeilDrawableIcCeilOnIvCeilEtced = null;
        Drawable ivInitFishAndroidDrawableNullViewModelViewStatusIsCheckInitFishDrawableIcInitialOnIvInitFishEtcedEtcec = null;
        Drawable ivCylinderAndroidDrawableNullViewModelViewStatusIsCheckCylinderDrawableIcCylinderOnIvCyliEtced = null;
        Drawable ivWallAndroidDrawableNullViewModelViewStatusIsCheckWallDrawableIcWallOnIvWallEtcedEtcec = null;
        Drawable iv4wayAndroidDrawableNullViewModelViewStatusIsCheck4WayDrawableIc4wayOnIv4wayEtcedEtcec = null;
        Drawable ivDesktopAndroidDrawableNullViewModelViewStatusIsCheckDesktopDrawableIcDesktopOnIvDeskEtced = null;
        Drawable iv2wayAndroidDrawableNullViewModelViewStatusIsCheck2WayDrawableIc2wayOnIv2wayEtcedEtcec = null;
        Drawable ivTiltAndroidDrawableNullViewModelViewStatusIsCheckTiltDrawableIcTiltOnIvTiltEtcedEtcec = null;
        Drawable ivAutoCruiseAndroidDrawableNullViewModelViewStatusIsCheckAutoCruiseDrawableIcAutocruiseOEtced = null;
        Drawable ivFlatAndroidDrawableNullViewModelViewStatusIsCheckFlatDrawableIcFlattenedOnIvFlatEtcedEtced = null;
        // The default 0 equals View.VISIBLE. These ints are applied only under the same mask as
        // the block that assigns them, so the default itself never reaches a view.
        int viewModelViewStatusIsShow2WayGetViewVISIBLEViewGONE = 0;
        int viewModelViewStatusIsShowFishGetViewVISIBLEViewGONE = 0;
        int notViewModelViewStatusIsShowFishGetViewVISIBLEViewGONE = 0;
        int viewModelViewStatusIsShowFlatGetViewVISIBLEViewGONE = 0;
        int viewModelViewStatusIsShow4WayGetViewVISIBLEViewGONE = 0;
        int viewModelViewStatusIsShowInitFishGetViewVISIBLEViewGONE = 0;
        int viewModelViewStatusIsShowCylinderGetViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelViewStatusIsShow2Way = null;
        ObservableBoolean viewModelViewStatusIsCheckInitFish = null;
        ObservableBoolean viewModelViewStatusIsCheck4Way = null;
        ObservableBoolean viewModelViewStatusIsShowFish = null;
        ObservableBoolean viewModelViewStatusIsShowFlat = null;
        ObservableBoolean viewModelViewStatusIsCheckWall = null;
        ObservableBoolean viewModelViewStatusIsShow4Way = null;
        ObservableBoolean viewModelViewStatusIsCheckCylinder = null;
        ObservableBoolean viewModelViewStatusIsCheck2Way = null;
        ObservableBoolean viewModelViewStatusIsCheckAutoCruise = null;
        ObservableBoolean viewModelViewStatusIsShowInitFish = null;
        ObservableBoolean viewModelViewStatusIsShowCylinder = null;
        ObservableBoolean viewModelViewStatusIsCheckDesktop = null;
        ObservableBoolean viewModelViewStatusIsCheckCeil = null;
        ObservableBoolean viewModelViewStatusIsCheckTilt = null;
        ObservableBoolean viewModelViewStatusIsCheckFlat = null;
        // A null model or a null viewStatus leaves every flag false. Then each bound toggle view
        // is GONE, each checkable icon shows its plain drawable, constraintInstall is GONE and
        // constraintDisplay is VISIBLE.
        boolean viewModelViewStatusIsShow2WayGet = false;
        boolean viewModelViewStatusIsCheckInitFishGet = false;
        boolean viewModelViewStatusIsCheck4WayGet = false;
        boolean viewModelViewStatusIsShowFishGet = false;
        boolean notViewModelViewStatusIsShowFishGet = false;
        boolean viewModelViewStatusIsShowFlatGet = false;
        boolean viewModelViewStatusIsCheckWallGet = false;
        boolean viewModelViewStatusIsShow4WayGet = false;
        boolean viewModelViewStatusIsCheckCylinderGet = false;
        boolean viewModelViewStatusIsCheck2WayGet = false;
        boolean viewModelViewStatusIsCheckAutoCruiseGet = false;
        boolean viewModelViewStatusIsShowInitFishGet = false;
        boolean viewModelViewStatusIsShowCylinderGet = false;
        boolean viewModelViewStatusIsCheckDesktopGet = false;
        boolean viewModelViewStatusIsCheckCeilGet = false;
        boolean viewModelViewStatusIsCheckTiltGet = false;
        boolean viewModelViewStatusIsCheckFlatGet = false;

        // 0xfffff covers all twenty tracked bits: 0 to 17 for observables, 0x40000 for the model
        // and 0x80000 for invalidateAll. With none set, no state is read and the view setters
        // below are also skipped.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // 0xff7f7 is 0xfffff without 0x8 (initSrc) and 0x800 (fishSrc). viewStatus is read
            // only when something under it, the model, or a full invalidate is pending.
            if ((dirtyFlags & 0xff7f7L) != 0) {
                // With no model, viewStatus stays null and every flag below keeps its false
                // default.
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }

                // Each block's mask joins its own bit with 0x40000 and 0x80000. Here 0x1 | 0x40000
                // | 0x80000 = 0xc0001, so isShow2Way is re-read when it changes, when the model is
                // replaced, or on invalidateAll.
                if ((dirtyFlags & 0xc0001L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsShow2Way = viewModelViewStatus.isShow2Way;
                        }
                        // Moves the local-id-0 listener onto whatever observable is current and
                        // drops the previous one. Passing null, when there is no model or
                        // viewStatus, leaves the id with nothing registered.
                        updateRegistration(0, viewModelViewStatusIsShow2Way);
                        if (viewModelViewStatusIsShow2Way != null) {
                            // read viewModel.viewStatus.isShow2Way.get()
                            viewModelViewStatusIsShow2WayGet = viewModelViewStatusIsShow2Way.get();
                        }
                        // Repeats the block's own mask. The extra bits it ORs in, here 0x2000000
                        // or 0x1000000, change only the local copy, never mDirtyFlags, and no test
                        // below reads them.
                        if((dirtyFlags & 0xc0001L) != 0) {
                            if(viewModelViewStatusIsShow2WayGet) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                    // The View.VISIBLE or View.GONE value is used by iv2way under the same mask
                    // 0xc0001. GONE, unlike INVISIBLE, also frees the layout space.
                    viewModelViewStatusIsShow2WayGetViewVISIBLEViewGONE = ((viewModelViewStatusIsShow2WayGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc0002L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckInitFish = viewModelViewStatus.isCheckInitFish;
                        }
                        updateRegistration(1, viewModelViewStatusIsCheckInitFish);
                        if (viewModelViewStatusIsCheckInitFish != null) {
                            // read viewModel.viewStatus.isCheckInitFish.get()
                            viewModelViewStatusIsCheckInitFishGet = viewModelViewStatusIsCheckInitFish.get();
                        }
                        if((dirtyFlags & 0xc0002L) != 0) {
                            if(viewModelViewStatusIsCheckInitFishGet) {
                                    dirtyFlags |= 0x200000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000L;
                            }
                        }
                    // The icon switches between the _on drawable and the plain one. A null flag or
                    // model gives the plain icon, because the flag defaults to false.
                    ivInitFishAndroidDrawableNullViewModelViewStatusIsCheckInitFishDrawableIcInitialOnIvInitFishEtcedEtcec = viewModelViewStatusIsCheckInitFishGet ? getDrawableFromResource(ivInitFish, R.drawable.ic_initial_on) : getDrawableFromResource(ivInitFish, R.drawable.ic_initial);
                }
                if ((dirtyFlags & 0xc0004L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheck4Way = viewModelViewStatus.isCheck4Way;
                        }
                        updateRegistration(2, viewModelViewStatusIsCheck4Way);
                        if (viewModelViewStatusIsCheck4Way != null) {
                            // read viewModel.viewStatus.isCheck4Way.get()
                            viewModelViewStatusIsCheck4WayGet = viewModelViewStatusIsCheck4Way.get();
                        }
                        if((dirtyFlags & 0xc0004L) != 0) {
                            if(viewModelViewStatusIsCheck4WayGet) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }
                    iv4wayAndroidDrawableNullViewModelViewStatusIsCheck4WayDrawableIc4wayOnIv4wayEtcedEtcec = viewModelViewStatusIsCheck4WayGet ? getDrawableFromResource(iv4way, R.drawable.ic_4way_on) : getDrawableFromResource(iv4way, R.drawable.ic_4way);
                }
                // One isShowFish read feeds two views with opposite visibilities,
                // constraintInstall and constraintDisplay. Both are computed from the same value,
                // so they cannot disagree within a pass.
                if ((dirtyFlags & 0xc0010L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsShowFish = viewModelViewStatus.isShowFish;
                        }
                        updateRegistration(4, viewModelViewStatusIsShowFish);
                        if (viewModelViewStatusIsShowFish != null) {
                            // read viewModel.viewStatus.isShowFish.get()
                            viewModelViewStatusIsShowFishGet = viewModelViewStatusIsShowFish.get();
                        }
                        if((dirtyFlags & 0xc0010L) != 0) {
                            if(viewModelViewStatusIsShowFishGet) {
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }


                        // read !viewModel.viewStatus.isShowFish.get()
                        notViewModelViewStatusIsShowFishGet = !viewModelViewStatusIsShowFishGet;
                        // Branch bits 0x200000 and 0x100000 for the negated value live only in the
                        // local copy, like the other branch bits.
                        if((dirtyFlags & 0xc0010L) != 0) {
                            if(notViewModelViewStatusIsShowFishGet) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                    viewModelViewStatusIsShowFishGetViewVISIBLEViewGONE = ((viewModelViewStatusIsShowFishGet) ? (View.VISIBLE) : (View.GONE));
                    // For example, isShowFish = true gives constraintInstall VISIBLE and
                    // constraintDisplay GONE, and false gives the reverse.
                    notViewModelViewStatusIsShowFishGetViewVISIBLEViewGONE = ((notViewModelViewStatusIsShowFishGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc0020L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsShowFlat = viewModelViewStatus.isShowFlat;
                        }
                        updateRegistration(5, viewModelViewStatusIsShowFlat);
                        if (viewModelViewStatusIsShowFlat != null) {
                            // read viewModel.viewStatus.isShowFlat.get()
                            viewModelViewStatusIsShowFlatGet = viewModelViewStatusIsShowFlat.get();
                        }
                        if((dirtyFlags & 0xc0020L) != 0) {
                            if(viewModelViewStatusIsShowFlatGet) {
                                    dirtyFlags |= 0x20000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000000L;
                            }
                        }
                    viewModelViewStatusIsShowFlatGetViewVISIBLEViewGONE = ((viewModelViewStatusIsShowFlatGet) ? (View.VISIBLE) : (View.GONE));
                }
                // This block runs when bit 0x40 is set, which
                // onChangeViewModelViewStatusIsCheckWall sets for local id 6.
                if ((dirtyFlags & 0xc0040L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckWall = viewModelViewStatus.isCheckWall;
                        }
                        updateRegistration(6, viewModelViewStatusIsCheckWall);
                        if (viewModelViewStatusIsCheckWall != null) {
                            // read viewModel.viewStatus.isCheckWall.get()
                            viewModelViewStatusIsCheckWallGet = viewModelViewStatusIsCheckWall.get();
                        }
                        if((dirtyFlags & 0xc0040L) != 0) {
                            if(viewModelViewStatusIsCheckWallGet) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }
                    ivWallAndroidDrawableNullViewModelViewStatusIsCheckWallDrawableIcWallOnIvWallEtcedEtcec = viewModelViewStatusIsCheckWallGet ? getDrawableFromResource(ivWall, R.drawable.ic_wall_on) : getDrawableFromResource(ivWall, R.drawable.ic_wall);
                }
                if ((dirtyFlags & 0xc0080L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsShow4Way = viewModelViewStatus.isShow4Way;
                        }
                        updateRegistration(7, viewModelViewStatusIsShow4Way);
                        if (viewModelViewStatusIsShow4Way != null) {
                            // read viewModel.viewStatus.isShow4Way.get()
                            viewModelViewStatusIsShow4WayGet = viewModelViewStatusIsShow4Way.get();
                        }
                        if((dirtyFlags & 0xc0080L) != 0) {
                            if(viewModelViewStatusIsShow4WayGet) {
                                    dirtyFlags |= 0x8000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000L;
                            }
                        }
                    viewModelViewStatusIsShow4WayGetViewVISIBLEViewGONE = ((viewModelViewStatusIsShow4WayGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc0100L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckCylinder = viewModelViewStatus.isCheckCylinder;
                        }
                        updateRegistration(8, viewModelViewStatusIsCheckCylinder);
                        if (viewModelViewStatusIsCheckCylinder != null) {
                            // read viewModel.viewStatus.isCheckCylinder.get()
                            viewModelViewStatusIsCheckCylinderGet = viewModelViewStatusIsCheckCylinder.get();
                        }
                        if((dirtyFlags & 0xc0100L) != 0) {
                            if(viewModelViewStatusIsCheckCylinderGet) {
                                    dirtyFlags |= 0x20000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000L;
                            }
                        }
                    ivCylinderAndroidDrawableNullViewModelViewStatusIsCheckCylinderDrawableIcCylinderOnIvCyliEtced = viewModelViewStatusIsCheckCylinderGet ? getDrawableFromResource(ivCylinder, R.drawable.ic_cylinder_on) : getDrawableFromResource(ivCylinder, R.drawable.ic_cylinder);
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheck2Way = viewModelViewStatus.isCheck2Way;
                        }
                        updateRegistration(9, viewModelViewStatusIsCheck2Way);
                        if (viewModelViewStatusIsCheck2Way != null) {
                            // read viewModel.viewStatus.isCheck2Way.get()
                            viewModelViewStatusIsCheck2WayGet = viewModelViewStatusIsCheck2Way.get();
                        }
                        if((dirtyFlags & 0xc0200L) != 0) {
                            if(viewModelViewStatusIsCheck2WayGet) {
                                    dirtyFlags |= 0x2000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                        }
                    iv2wayAndroidDrawableNullViewModelViewStatusIsCheck2WayDrawableIc2wayOnIv2wayEtcedEtcec = viewModelViewStatusIsCheck2WayGet ? getDrawableFromResource(iv2way, R.drawable.ic_2way_on) : getDrawableFromResource(iv2way, R.drawable.ic_2way);
                }
                if ((dirtyFlags & 0xc0400L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckAutoCruise = viewModelViewStatus.isCheckAutoCruise;
                        }
                        updateRegistration(10, viewModelViewStatusIsCheckAutoCruise);
                        if (viewModelViewStatusIsCheckAutoCruise != null) {
                            // read viewModel.viewStatus.isCheckAutoCruise.get()
                            viewModelViewStatusIsCheckAutoCruiseGet = viewModelViewStatusIsCheckAutoCruise.get();
                        }
                        if((dirtyFlags & 0xc0400L) != 0) {
                            if(viewModelViewStatusIsCheckAutoCruiseGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                    ivAutoCruiseAndroidDrawableNullViewModelViewStatusIsCheckAutoCruiseDrawableIcAutocruiseOEtced = viewModelViewStatusIsCheckAutoCruiseGet ? getDrawableFromResource(ivAutoCruise, R.drawable.ic_autocruise_on) : getDrawableFromResource(ivAutoCruise, R.drawable.ic_autocruise);
                }
                // Local id 11 is skipped in this section because it belongs to fishSrc, which
                // lives on the model rather than on viewStatus.
                if ((dirtyFlags & 0xc1000L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsShowInitFish = viewModelViewStatus.isShowInitFish;
                        }
                        updateRegistration(12, viewModelViewStatusIsShowInitFish);
                        if (viewModelViewStatusIsShowInitFish != null) {
                            // read viewModel.viewStatus.isShowInitFish.get()
                            viewModelViewStatusIsShowInitFishGet = viewModelViewStatusIsShowInitFish.get();
                        }
                        if((dirtyFlags & 0xc1000L) != 0) {
                            if(viewModelViewStatusIsShowInitFishGet) {
                                    dirtyFlags |= 0x80000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000L;
                            }
                        }
                    viewModelViewStatusIsShowInitFishGetViewVISIBLEViewGONE = ((viewModelViewStatusIsShowInitFishGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc2000L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsShowCylinder = viewModelViewStatus.isShowCylinder;
                        }
                        updateRegistration(13, viewModelViewStatusIsShowCylinder);
                        if (viewModelViewStatusIsShowCylinder != null) {
                            // read viewModel.viewStatus.isShowCylinder.get()
                            viewModelViewStatusIsShowCylinderGet = viewModelViewStatusIsShowCylinder.get();
                        }
                        if((dirtyFlags & 0xc2000L) != 0) {
                            if(viewModelViewStatusIsShowCylinderGet) {
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                    viewModelViewStatusIsShowCylinderGetViewVISIBLEViewGONE = ((viewModelViewStatusIsShowCylinderGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc4000L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckDesktop = viewModelViewStatus.isCheckDesktop;
                        }
                        updateRegistration(14, viewModelViewStatusIsCheckDesktop);
                        if (viewModelViewStatusIsCheckDesktop != null) {
                            // read viewModel.viewStatus.isCheckDesktop.get()
                            viewModelViewStatusIsCheckDesktopGet = viewModelViewStatusIsCheckDesktop.get();
                        }
                        if((dirtyFlags & 0xc4000L) != 0) {
                            if(viewModelViewStatusIsCheckDesktopGet) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }
                    ivDesktopAndroidDrawableNullViewModelViewStatusIsCheckDesktopDrawableIcDesktopOnIvDeskEtced = viewModelViewStatusIsCheckDesktopGet ? getDrawableFromResource(ivDesktop, R.drawable.ic_desktop_on) : getDrawableFromResource(ivDesktop, R.drawable.ic_desktop);
                }
                if ((dirtyFlags & 0xc8000L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckCeil = viewModelViewStatus.isCheckCeil;
                        }
                        updateRegistration(15, viewModelViewStatusIsCheckCeil);
                        if (viewModelViewStatusIsCheckCeil != null) {
                            // read viewModel.viewStatus.isCheckCeil.get()
                            viewModelViewStatusIsCheckCeilGet = viewModelViewStatusIsCheckCeil.get();
                        }
                        if((dirtyFlags & 0xc8000L) != 0) {
                            if(viewModelViewStatusIsCheckCeilGet) {
                                    dirtyFlags |= 0x800000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000L;
                            }
                        }
                    ivCeilAndroidDrawableNullViewModelViewStatusIsCheckCeilDrawableIcCeilOnIvCeilEtced = viewModelViewStatusIsCheckCeilGet ? getDrawableFromResource(ivCeil, R.drawable.ic_ceil_on) : getDrawableFromResource(ivCeil, R.drawable.ic_ceil);
                }
                // 0xd0000 is 0x10000 for isCheckTilt plus 0x40000 and 0x80000. The hex form
                // differs from the 0xc.... pattern only because bit 16 falls into the same hex
                // digit as the two shared bits.
                if ((dirtyFlags & 0xd0000L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckTilt = viewModelViewStatus.isCheckTilt;
                        }
                        updateRegistration(16, viewModelViewStatusIsCheckTilt);
                        if (viewModelViewStatusIsCheckTilt != null) {
                            // read viewModel.viewStatus.isCheckTilt.get()
                            viewModelViewStatusIsCheckTiltGet = viewModelViewStatusIsCheckTilt.get();
                        }
                        if((dirtyFlags & 0xd0000L) != 0) {
                            if(viewModelViewStatusIsCheckTiltGet) {
                                    dirtyFlags |= 0x8000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000000L;
                            }
                        }
                    ivTiltAndroidDrawableNullViewModelViewStatusIsCheckTiltDrawableIcTiltOnIvTiltEtcedEtcec = viewModelViewStatusIsCheckTiltGet ? getDrawableFromResource(ivTilt, R.drawable.ic_tilt_on) : getDrawableFromResource(ivTilt, R.drawable.ic_tilt);
                }
                // Likewise, 0xe0000 combines 0x20000 for isCheckFlat with 0x40000 and 0x80000.
                if ((dirtyFlags & 0xe0000L) != 0) {
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusIsCheckFlat = viewModelViewStatus.isCheckFlat;
                        }
                        updateRegistration(17, viewModelViewStatusIsCheckFlat);
                        if (viewModelViewStatusIsCheckFlat != null) {
                            // read viewModel.viewStatus.isCheckFlat.get()
                            viewModelViewStatusIsCheckFlatGet = viewModelViewStatusIsCheckFlat.get();
                        }
                        if((dirtyFlags & 0xe0000L) != 0) {
                            if(viewModelViewStatusIsCheckFlatGet) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }
                    ivFlatAndroidDrawableNullViewModelViewStatusIsCheckFlatDrawableIcFlattenedOnIvFlatEtcedEtced = viewModelViewStatusIsCheckFlatGet ? getDrawableFromResource(ivFlat, R.drawable.ic_flattened_on) : getDrawableFromResource(ivFlat, R.drawable.ic_flattened);
                }
            }
            // initSrc is read straight from the model, outside the viewStatus check. A change to
            // bit 0x8 alone still reaches this block even though it skipped the section above.
            if ((dirtyFlags & 0xc0008L) != 0) {
                    if (viewModel != null) {
                        viewModelInitSrc = viewModel.initSrc;
                    }
                    updateRegistration(3, viewModelInitSrc);
                    if (viewModelInitSrc != null) {
                        // read viewModel.initSrc.get()
                        viewModelInitSrcGetValue = viewModelInitSrc.get();
                    }
                    // safeUnbox turns a null Integer into 0, so an empty initSrc passes resource
                    // value 0 rather than throwing during unboxing.
                    viewModelInitSrcGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelInitSrcGetValue);
            }
            // fishSrc follows the same path as initSrc, under local id 11 and bit 0x800.
            if ((dirtyFlags & 0xc0800L) != 0) {
                    if (viewModel != null) {
                        viewModelFishSrc = viewModel.fishSrc;
                    }
                    updateRegistration(11, viewModelFishSrc);
                    if (viewModelFishSrc != null) {
                        // read viewModel.fishSrc.get()
                        viewModelFishSrcGetValue = viewModelFishSrc.get();
                    }
                    // For example, a fishSrc holding null, or a null model, gives 0 here, and 0 is
                    // what ivFish receives below.
                    viewModelFishSrcGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelFishSrcGetValue);
            }
        }
        // Setters run only under the same mask as the block that computed their value, so a view
        // is never touched with a value that was not derived in this pass.
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.constraintDisplay.setVisibility(notViewModelViewStatusIsShowFishGetViewVISIBLEViewGONE);
            this.constraintInstall.setVisibility(viewModelViewStatusIsShowFishGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iv2way, iv2wayAndroidDrawableNullViewModelViewStatusIsCheck2WayDrawableIc2wayOnIv2wayEtcedEtcec);
        }
        // Listeners are attached only on a full invalidate, bit 0x80000. A model swap does not
        // need it, because each click reads mViewModel at click time.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.iv2way.setOnClickListener(mCallback31);
            this.iv4way.setOnClickListener(mCallback29);
            this.ivAutoCruise.setOnClickListener(mCallback25);
            this.ivCeil.setOnClickListener(mCallback33);
            this.ivClose.setOnClickListener(mCallback27);
            this.ivCylinder.setOnClickListener(mCallback24);
            this.ivDesktop.setOnClickListener(mCallback30);
            this.ivFish.setOnClickListener(mCallback23);
            this.ivFlat.setOnClickListener(mCallback32);
            this.ivInitFish.setOnClickListener(mCallback38);
            this.ivInitial.setOnClickListener(mCallback28);
            this.ivTilt.setOnClickListener(mCallback35);
            this.ivWall.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            // iv2way gets both a drawable, driven by isCheck2Way, and a visibility, driven by
            // isShow2Way. Each is guarded by its own mask, so one can change without re-applying
            // the other.
            this.iv2way.setVisibility(viewModelViewStatusIsShow2WayGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iv4way, iv4wayAndroidDrawableNullViewModelViewStatusIsCheck4WayDrawableIc4wayOnIv4wayEtcedEtcec);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.iv4way.setVisibility(viewModelViewStatusIsShow4WayGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAutoCruise, ivAutoCruiseAndroidDrawableNullViewModelViewStatusIsCheckAutoCruiseDrawableIcAutocruiseOEtced);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCeil, ivCeilAndroidDrawableNullViewModelViewStatusIsCheckCeilDrawableIcCeilOnIvCeilEtced);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCylinder, ivCylinderAndroidDrawableNullViewModelViewStatusIsCheckCylinderDrawableIcCylinderOnIvCyliEtced);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.ivCylinder.setVisibility(viewModelViewStatusIsShowCylinderGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivDesktop, ivDesktopAndroidDrawableNullViewModelViewStatusIsCheckDesktopDrawableIcDesktopOnIvDeskEtced);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // ivFish is given an integer resource value through a static helper on
            // RemotePlaybackChannelItemViewModel, not a Drawable as the checkable icons are.
            RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivFish, viewModelFishSrcGetValueUnboxed);
        }
        // ivFlat's drawable is guarded by the isCheckFlat mask and its visibility by the separate
        // isShowFlat mask, 0xc0020.
        if ((dirtyFlags & 0xe0000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivFlat, ivFlatAndroidDrawableNullViewModelViewStatusIsCheckFlatDrawableIcFlattenedOnIvFlatEtcedEtced);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.ivFlat.setVisibility(viewModelViewStatusIsShowFlatGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivInitFish, ivInitFishAndroidDrawableNullViewModelViewStatusIsCheckInitFishDrawableIcInitialOnIvInitFishEtcedEtcec);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.ivInitFish.setVisibility(viewModelViewStatusIsShowInitFishGetViewVISIBLEViewGONE);
        }
        // ivInitial gets its image from initSrc the same way ivFish gets its image from fishSrc.
        if ((dirtyFlags & 0xc0008L) != 0) {
            RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivInitial, viewModelInitSrcGetValueUnboxed);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivTilt, ivTiltAndroidDrawableNullViewModelViewStatusIsCheckTiltDrawableIcTiltOnIvTiltEtcedEtcec);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivWall, ivWallAndroidDrawableNullViewModelViewStatusIsCheckWallDrawableIcWallOnIvWallEtcedEtcec);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Maps the source id stored in each OnClickListener to one model method. An id with no
        // case, or a click while the model is null, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                // This null check skips the click while no model is bound, for example before
                // setViewModel or after it is given null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Clicks on ivFish reach onFish only through id 1, the id given to
                    // mCallback23.
                    viewModel.onFish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAutoCruise();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The method name onInital is used as the model spells it, and it is reached
                    // from ivInitial.
                    viewModel.onInital();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClose();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeskTop();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCeil();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWall();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTilt();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInitFish();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCylinder();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFlat();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 12 comes from mCallback31, the listener set on iv2way.
                    viewModel.on2Way();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                FishEyeViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 13 comes from mCallback29 on iv4way. mDirtyFlags below starts with all
                    // bits set, but the constructor's invalidateAll replaces that with 0x80000
                    // before the first bind.
                    viewModel.on4Way();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
