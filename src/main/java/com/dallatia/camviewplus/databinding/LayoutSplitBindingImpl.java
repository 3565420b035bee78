/*
 * Binds a split-mode picker layout to a SplitViewModel. It drives two sets of six image buttons,
 * one button per split count (1, 4, 6, 8, 9 and 16); each button shows an on or off icon taken
 * from one of the view model's ObservableBoolean flags. A click on a button passes its split count
 * to changeWindowMode. The constructor resolves the views, builds twelve click listeners and calls
 * invalidateAll, so the first executeBindings pass attaches the listeners and draws everything.
 * After that, setViewmodel or a change to any of the seven observed booleans sets bits in
 * mDirtyFlags and requests a rebind, and executeBindings recomputes only the blocks whose masks
 * meet those bits. The isLand flag swaps which of the containers llSplit and llSplitLand is
 * visible.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implementing the click Listener interface lets the single method _internalCallbackOnClick serve
 * all twelve button listeners, which it tells apart by the source id each listener was built with.
 */
public class LayoutSplitBindingImpl extends LayoutSplitBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are handed to mapBindings, so every slot of the bindings array is
     * filled from this layout alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that executeBindings never touches to their slot in the
     * bindings array; slots 15–34 come from here, while slots 0–14 hold the root and the views
     * that are bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every slot number here must be unique and below 35, the array size the public
        // constructor passes to mapBindings, or the view would not fit the array.
        sViewsWithIds.put(R.id.ll_split_1, 15);
        sViewsWithIds.put(R.id.layout_split_1, 16);
        sViewsWithIds.put(R.id.layout_split_4, 17);
        sViewsWithIds.put(R.id.layout_split_9, 18);
        sViewsWithIds.put(R.id.layout_split_16, 19);
        sViewsWithIds.put(R.id.ll_split_2, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.layout_split_6, 22);
        sViewsWithIds.put(R.id.layout_split_8, 23);
        sViewsWithIds.put(R.id.view3, 24);
        // Slots 25–34 are the landscape-named counterparts of slots 15–24, in the same order and
        // offset by exactly ten, such as layout_split_1 at 16 and layout_split_1_land at 26.
        sViewsWithIds.put(R.id.ll_split_land1, 25);
        sViewsWithIds.put(R.id.layout_split_1_land, 26);
        sViewsWithIds.put(R.id.layout_split_4_land, 27);
        sViewsWithIds.put(R.id.layout_split_9_land, 28);
        sViewsWithIds.put(R.id.layout_split_16_land, 29);
        sViewsWithIds.put(R.id.ll_split_land2, 30);
        sViewsWithIds.put(R.id.view5, 31);
        sViewsWithIds.put(R.id.layout_split_6_land, 32);
        sViewsWithIds.put(R.id.layout_split_8_land, 33);
        sViewsWithIds.put(R.id.view6, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    /**
     * The number in an mCallback name is not its source id: mCallback140 carries id 9 and goes on
     * btnSplit9Land (mode 9), and the mCallback136 above carries id 5 and goes on btnSplit6 (mode
     * 6); follow the constructor and executeBindings, not the name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    /**
     * Source id 6, attached to btnSplit8, which leads to changeWindowMode(8).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    /**
     * Source id 10, attached to btnSplit16Land, which leads to changeWindowMode(16).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    /**
     * Source id 3, attached to btnSplit9, which leads to changeWindowMode(9).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    /**
     * Source id 4, attached to btnSplit16, which leads to changeWindowMode(16).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    /**
     * Source id 1, attached to btnSplit1, which leads to changeWindowMode(1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    /**
     * Source id 2, attached to btnSplit4, which leads to changeWindowMode(4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    /**
     * Source id 7, attached to btnSplit1Land, which leads to changeWindowMode(1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Source id 11, attached to btnSplit6Land, which leads to changeWindowMode(6).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    /**
     * Source id 8, attached to btnSplit4Land, which leads to changeWindowMode(4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    /**
     * Source id 12, attached to btnSplit8Land, which leads to changeWindowMode(8).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback143;

    /**
     * Entry point for inflation: it collects the layout's views into a 35-slot array and hands
     * that array to the private constructor, which does all the field setup.
     */
    public LayoutSplitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 covers slots 0–14 for the root and the bound views plus slots 15–34 listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; slot 0 is the root RelativeLayout, and the other slots are
     * cast to the concrete view types the base class expects.
     */
    private LayoutSplitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding uses, 0 through 6, the same numbers
        // used by updateRegistration in executeBindings and by the switch in onFieldChange; adding
        // an observed value means raising it.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            );
        // Each bound view has its tag cleared after lookup, so the tag does not stay set on it
        // once the view is held in a field.
        this.btnSplit1.setTag(null);
        this.btnSplit16.setTag(null);
        this.btnSplit16Land.setTag(null);
        this.btnSplit1Land.setTag(null);
        this.btnSplit4.setTag(null);
        this.btnSplit4Land.setTag(null);
        this.btnSplit6.setTag(null);
        this.btnSplit6Land.setTag(null);
        this.btnSplit8.setTag(null);
        this.btnSplit8Land.setTag(null);
        this.btnSplit9.setTag(null);
        this.btnSplit9Land.setTag(null);
        this.llSplit.setTag(null);
        this.llSplitLand.setTag(null);
        // The root is kept in a private field rather than passed up, because the base class takes
        // only the named child views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback136 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        // Source ids 1–6 go to the unsuffixed buttons and 7–12 to the Land buttons, both in the
        // order 1, 4, 9, 16, 6, 8 of split count; the statement order itself does not matter.
        mCallback140 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        mCallback137 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback141 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        mCallback134 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback135 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback132 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback133 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback138 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback142 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        mCallback139 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback143 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        // This runs last because the first executeBindings pass it triggers attaches these
        // listener fields to the buttons, so they must already be built.
        invalidateAll();
    }

    /**
     * Forces a full refresh of every icon, visibility and click listener on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, because 0x100 alone is enough: every
                // mask tested in executeBindings includes 0x100, so any pending bits it overwrites
                // would have been covered anyway.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock their writers use, so a bit set on another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the view model, is accepted; any other id changes nothing and returns
     * false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewmodel variable id
        if (2 == variableId) {
            // A non-null object that is not a SplitViewModel throws ClassCastException here, while
            // null is accepted and binds no view model.
            setViewmodel((com.dallatia.camviewplus.customwidget.split.SplitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks it dirty; a null argument makes the next pass show every
     * button as off with llSplit visible.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.split.SplitViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x80 is in each icon and visibility mask but not in 0x100, so a new view model
            // refreshes icons and visibility without re-attaching listeners, which read mViewmodel
            // at click time anyway.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when one of the registered observables changes; slot k from updateRegistration sets
     * dirty bit 1<<k, so slot 0 is isSplit1, 1 isSplit6, 2 isLand, 3 isSplit8, 4 isSplit4, 5
     * isSplit9 and 6 isSplit16.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusIsSplit1((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusIsSplit6((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsLand((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsSplit8((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsSplit4((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsSplit9((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusIsSplit16((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot is ignored and returns false, so no rebind follows.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewmodelViewStatusIsSplit1(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit1, int fieldId) {
        // Other field ids leave the flags untouched and return false, while returning true tells
        // the base binding that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0x181, which recomputes the two split-1 icons.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: bit 0x2 belongs to mask 0x182, the two split-6 icons.
     */
    private boolean onChangeViewmodelViewStatusIsSplit6(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: bit 0x4 belongs to mask 0x184, which recomputes the visibility of the two
     * containers.
     */
    private boolean onChangeViewmodelViewStatusIsLand(android.databinding.ObservableBoolean ViewmodelViewStatusIsLand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: bit 0x8 belongs to mask 0x188, the two split-8 icons.
     */
    private boolean onChangeViewmodelViewStatusIsSplit8(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: bit 0x10 belongs to mask 0x190, the two split-4 icons.
     */
    private boolean onChangeViewmodelViewStatusIsSplit4(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: bit 0x20 belongs to mask 0x1a0, the two split-9 icons.
     */
    private boolean onChangeViewmodelViewStatusIsSplit9(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: bit 0x40 belongs to mask 0x1c0, the two split-16 icons.
     */
    private boolean onChangeViewmodelViewStatusIsSplit16(android.databinding.ObservableBoolean ViewmodelViewStatusIsSplit16, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first computes each needed icon or visibility value from the view
     * model, re-registering the observables it reads, then writes only the values whose masks meet
     * the dirty bits taken at the start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change that arrives during
        // this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelViewStatusIsSplit6 = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsSplit6Observable = null;
        android.graphics.drawable.Drawable btnSplit4UiSplit = null;
        boolean viewmodelViewStatusIsSplit4 = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsSplit4Observable = null;
        android.graphics.drawable.Drawable btnSplit6UiSplit = null;
        boolean viewmodelViewStatusIsSplit1 = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsSplit1Observable = null;
        android.graphics.drawable.Drawable btnSplit8UiLand = null;
        boolean viewmodelViewStatusIsSplit8 = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsSplit8Observable = null;
        boolean viewmodelViewStatusIsLand = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsLandObservable = null;
        boolean viewmodelViewStatusIsSplit16 = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsSplit16Observable = null;
        android.graphics.drawable.Drawable btnSplit16UiSplit = null;
        android.graphics.drawable.Drawable btnSplit16UiLand = null;
        android.graphics.drawable.Drawable btnSplit8UiSplit = null;
        android.graphics.drawable.Drawable btnSplit4UiLand = null;
        // The view model is read once into a local, so one pass never mixes two models; a
        // setViewmodel during the pass sets 0x80 again and causes another pass.
        com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
        int viewmodelViewStatusIsLandViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable btnSplit1UiSplit = null;
        com.dallatia.camviewplus.customwidget.split.SplitViewModel.ViewStatus viewmodelViewStatus = null;
        boolean viewmodelViewStatusIsSplit9 = false;
        android.databinding.ObservableBoolean viewmodelViewStatusIsSplit9Observable = null;
        android.graphics.drawable.Drawable btnSplit6UiLand = null;
        android.graphics.drawable.Drawable btnSplit1UiLand = null;
        android.graphics.drawable.Drawable btnSplit9UiSplit = null;
        android.graphics.drawable.Drawable btnSplit9UiLand = null;
        int viewmodelViewStatusIsLandViewGONEViewVISIBLE1 = 0;

        // 0x1ff covers bits 0–8, the seven observables, the view model and the full refresh, so
        // any one of them means some value has to be recomputed.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // viewStatus is a plain field and is not observed, so a replaced viewStatus object is
            // only picked up fully on a pass where every block runs, such as after setViewmodel or
            // invalidateAll.
            if (viewmodel != null) {
                // read viewmodel.viewStatus
                viewmodelViewStatus = viewmodel.viewStatus;
            }
            // 0x181 is isSplit1 plus view model plus full refresh; for example, if only isSplit4
            // changed (0x10), 0x10 & 0x181 is 0 and this block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit1
                        viewmodelViewStatusIsSplit1Observable = viewmodelViewStatus.isSplit1;
                    }
                    // Runs even when the observable is null, so slot 0 always follows the current
                    // isSplit1 object and later changes to it reach onFieldChange case 0.
                    updateRegistration(0, viewmodelViewStatusIsSplit1Observable);

                    // With no observable the flag stays false, and both split-1 buttons get the
                    // off icon.
                    if (viewmodelViewStatusIsSplit1Observable != null) {
                        // read viewmodel.viewStatus.isSplit1.get()
                        viewmodelViewStatusIsSplit1 = viewmodelViewStatusIsSplit1Observable.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelViewStatusIsSplit1) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewmodelViewStatusIsSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
                    btnSplit1UiSplit = viewmodelViewStatusIsSplit1 ? getDrawableFromResource(btnSplit1, R.drawable.ic_split1_on) : getDrawableFromResource(btnSplit1, R.drawable.ic_split1);
                    // read viewmodelViewStatusIsSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
                    btnSplit1UiLand = viewmodelViewStatusIsSplit1 ? getDrawableFromResource(btnSplit1Land, R.drawable.ic_split1_on) : getDrawableFromResource(btnSplit1Land, R.drawable.ic_split1);
            }
            // 0x182 is isSplit6 plus view model plus full refresh.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit6
                        viewmodelViewStatusIsSplit6Observable = viewmodelViewStatus.isSplit6;
                    }
                    // Slot 1 here must match case 1 in onFieldChange.
                    updateRegistration(1, viewmodelViewStatusIsSplit6Observable);

                    if (viewmodelViewStatusIsSplit6Observable != null) {
                        // read viewmodel.viewStatus.isSplit6.get()
                        viewmodelViewStatusIsSplit6 = viewmodelViewStatusIsSplit6Observable.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelViewStatusIsSplit6) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewmodelViewStatusIsSplit6 ? @drawable/ic_split6_on : @drawable/ic_split6
                    btnSplit6UiLand = viewmodelViewStatusIsSplit6 ? getDrawableFromResource(btnSplit6Land, R.drawable.ic_split6_on) : getDrawableFromResource(btnSplit6Land, R.drawable.ic_split6);
                    // read viewmodelViewStatusIsSplit6 ? @drawable/ic_split6_on : @drawable/ic_split6
                    btnSplit6UiSplit = viewmodelViewStatusIsSplit6 ? getDrawableFromResource(btnSplit6, R.drawable.ic_split6_on) : getDrawableFromResource(btnSplit6, R.drawable.ic_split6);
            }
            // 0x184 is isLand plus view model plus full refresh; the two visibility values
            // computed below are always opposites.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isLand
                        viewmodelViewStatusIsLandObservable = viewmodelViewStatus.isLand;
                    }
                    // Slot 2 here must match case 2 in onFieldChange.
                    updateRegistration(2, viewmodelViewStatusIsLandObservable);

                    if (viewmodelViewStatusIsLandObservable != null) {
                        // read viewmodel.viewStatus.isLand.get()
                        viewmodelViewStatusIsLand = viewmodelViewStatusIsLandObservable.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelViewStatusIsLand) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelViewStatusIsLand) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewmodelViewStatusIsLand ? View.GONE : View.VISIBLE
                    viewmodelViewStatusIsLandViewGONEViewVISIBLE1 = ((viewmodelViewStatusIsLand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read viewmodelViewStatusIsLand ? View.VISIBLE : View.GONE
                    viewmodelViewStatusIsLandViewVISIBLEViewGONE = ((viewmodelViewStatusIsLand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x188 is isSplit8 plus view model plus full refresh.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit8
                        viewmodelViewStatusIsSplit8Observable = viewmodelViewStatus.isSplit8;
                    }
                    // Slot 3 here must match case 3 in onFieldChange.
                    updateRegistration(3, viewmodelViewStatusIsSplit8Observable);

                    if (viewmodelViewStatusIsSplit8Observable != null) {
                        // read viewmodel.viewStatus.isSplit8.get()
                        viewmodelViewStatusIsSplit8 = viewmodelViewStatusIsSplit8Observable.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewmodelViewStatusIsSplit8) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewmodelViewStatusIsSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
                    btnSplit8UiLand = viewmodelViewStatusIsSplit8 ? getDrawableFromResource(btnSplit8Land, R.drawable.ic_split8_on) : getDrawableFromResource(btnSplit8Land, R.drawable.ic_split8);
                    // read viewmodelViewStatusIsSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
                    btnSplit8UiSplit = viewmodelViewStatusIsSplit8 ? getDrawableFromResource(btnSplit8, R.drawable.ic_split8_on) : getDrawableFromResource(btnSplit8, R.drawable.ic_split8);
            }
            // 0x190 is isSplit4 plus view model plus full refresh.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit4
                        viewmodelViewStatusIsSplit4Observable = viewmodelViewStatus.isSplit4;
                    }
                    // Slot 4 here must match case 4 in onFieldChange.
                    updateRegistration(4, viewmodelViewStatusIsSplit4Observable);

                    if (viewmodelViewStatusIsSplit4Observable != null) {
                        // read viewmodel.viewStatus.isSplit4.get()
                        viewmodelViewStatusIsSplit4 = viewmodelViewStatusIsSplit4Observable.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewmodelViewStatusIsSplit4) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewmodelViewStatusIsSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
                    btnSplit4UiLand = viewmodelViewStatusIsSplit4 ? getDrawableFromResource(btnSplit4Land, R.drawable.ic_split4_on) : getDrawableFromResource(btnSplit4Land, R.drawable.ic_split4);
                    // read viewmodelViewStatusIsSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
                    btnSplit4UiSplit = viewmodelViewStatusIsSplit4 ? getDrawableFromResource(btnSplit4, R.drawable.ic_split4_on) : getDrawableFromResource(btnSplit4, R.drawable.ic_split4);
            }
            // 0x1a0 is isSplit9 plus view model plus full refresh.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit9
                        viewmodelViewStatusIsSplit9Observable = viewmodelViewStatus.isSplit9;
                    }
                    // Slot 5 here must match case 5 in onFieldChange.
                    updateRegistration(5, viewmodelViewStatusIsSplit9Observable);

                    if (viewmodelViewStatusIsSplit9Observable != null) {
                        // read viewmodel.viewStatus.isSplit9.get()
                        viewmodelViewStatusIsSplit9 = viewmodelViewStatusIsSplit9Observable.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewmodelViewStatusIsSplit9) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewmodelViewStatusIsSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
                    btnSplit9UiSplit = viewmodelViewStatusIsSplit9 ? getDrawableFromResource(btnSplit9, R.drawable.ic_split9_on) : getDrawableFromResource(btnSplit9, R.drawable.ic_split9);
                    // read viewmodelViewStatusIsSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
                    btnSplit9UiLand = viewmodelViewStatusIsSplit9 ? getDrawableFromResource(btnSplit9Land, R.drawable.ic_split9_on) : getDrawableFromResource(btnSplit9Land, R.drawable.ic_split9);
            }
            // 0x1c0 is isSplit16 plus view model plus full refresh.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodelViewStatus != null) {
                        // read viewmodel.viewStatus.isSplit16
                        viewmodelViewStatusIsSplit16Observable = viewmodelViewStatus.isSplit16;
                    }
                    // Slot 6 here must match case 6 in onFieldChange.
                    updateRegistration(6, viewmodelViewStatusIsSplit16Observable);

                    if (viewmodelViewStatusIsSplit16Observable != null) {
                        // read viewmodel.viewStatus.isSplit16.get()
                        viewmodelViewStatusIsSplit16 = viewmodelViewStatusIsSplit16Observable.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewmodelViewStatusIsSplit16) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewmodelViewStatusIsSplit16 ? @drawable/ic_split16_on : @drawable/ic_split16
                    btnSplit16UiLand = viewmodelViewStatusIsSplit16 ? getDrawableFromResource(btnSplit16Land, R.drawable.ic_split16_on) : getDrawableFromResource(btnSplit16Land, R.drawable.ic_split16);
                    // read viewmodelViewStatusIsSplit16 ? @drawable/ic_split16_on : @drawable/ic_split16
                    btnSplit16UiSplit = viewmodelViewStatusIsSplit16 ? getDrawableFromResource(btnSplit16, R.drawable.ic_split16_on) : getDrawableFromResource(btnSplit16, R.drawable.ic_split16);
            }
        }
        // Listeners are attached only on a full refresh; within this code only invalidateAll sets
        // 0x100, so that happens on the first pass and on any later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each button gets the listener whose source id selects its own split count in
            // _internalCallbackOnClick.
            this.btnSplit1.setOnClickListener(mCallback132);
            this.btnSplit16.setOnClickListener(mCallback135);
            this.btnSplit16Land.setOnClickListener(mCallback141);
            this.btnSplit1Land.setOnClickListener(mCallback138);
            this.btnSplit4.setOnClickListener(mCallback133);
            this.btnSplit4Land.setOnClickListener(mCallback139);
            // Source id 5 for btnSplit6 and 6 for btnSplit8, following 1–4 for split counts 1, 4,
            // 9 and 16.
            this.btnSplit6.setOnClickListener(mCallback136);
            this.btnSplit6Land.setOnClickListener(mCallback142);
            this.btnSplit8.setOnClickListener(mCallback137);
            // The Land buttons take ids 7–12 in the same count order as the unsuffixed ones, which
            // keeps both sets behaving alike.
            this.btnSplit8Land.setOnClickListener(mCallback143);
            this.btnSplit9.setOnClickListener(mCallback134);
            this.btnSplit9Land.setOnClickListener(mCallback140);
        }
        // Each write uses the exact mask of the block that computed its drawable; outside that
        // block the local stays null, so a looser guard would clear the icon.
        if ((dirtyFlags & 0x181L) != 0) {

            // The unsuffixed and Land buttons always get the same on or off state, so the hidden
            // set is already right when isLand flips.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit1, btnSplit1UiSplit);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit1Land, btnSplit1UiLand);
        }
        // Same mask as the split-16 compute block.
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit16, btnSplit16UiSplit);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit16Land, btnSplit16UiLand);
        }
        // Same mask as the split-4 compute block.
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit4, btnSplit4UiSplit);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit4Land, btnSplit4UiLand);
        }
        // Same mask as the split-6 compute block.
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit6, btnSplit6UiSplit);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit6Land, btnSplit6UiLand);
        }
        // Same mask as the split-8 compute block.
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit8, btnSplit8UiSplit);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit8Land, btnSplit8UiLand);
        }
        // Same mask as the split-9 compute block.
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit9, btnSplit9UiSplit);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSplit9Land, btnSplit9UiLand);
        }
        // When isLand is true, llSplit is hidden and llSplitLand shown, and when it is false
        // (including a null view model) the reverse, so exactly one container is visible.
        if ((dirtyFlags & 0x184L) != 0) {

            // GONE, unlike INVISIBLE, also removes the hidden container from layout, so it takes
            // no space.
            this.llSplit.setVisibility(viewmodelViewStatusIsLandViewGONEViewVISIBLE1);
            this.llSplitLand.setVisibility(viewmodelViewStatusIsLandViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id a listener was built with in the constructor; cases 1–6 serve the
        // unsuffixed buttons and 7–12 the Land buttons, and an id outside 1–12 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // A click that arrives while no view model is bound is a no-op.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 1 comes from btnSplit1.
                    viewmodel.changeWindowMode(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 2 comes from btnSplit4.
                    viewmodel.changeWindowMode(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 3 comes from btnSplit9.
                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 4 comes from btnSplit16.
                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 5 comes from btnSplit6.
                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 6 comes from btnSplit8.
                    viewmodel.changeWindowMode(8);
                }
                break;
            }
            // Cases 7–12 repeat cases 1–6 for the Land buttons with the same split counts, so
            // either set changes the view model in the same way.
            case 7: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 7 comes from btnSplit1Land.
                    viewmodel.changeWindowMode(1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 8 comes from btnSplit4Land.
                    viewmodel.changeWindowMode(4);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 9 comes from btnSplit9Land.
                    viewmodel.changeWindowMode(9);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 10 comes from btnSplit16Land.
                    viewmodel.changeWindowMode(16);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 11 comes from btnSplit6Land.
                    viewmodel.changeWindowMode(6);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.customwidget.split.SplitViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Source id 12 comes from btnSplit8Land; the icon change that follows arrives
                    // through the view model's observables, not from here.
                    viewmodel.changeWindowMode(8);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.viewStatus.isSplit1
        flag 1 (0x2L): viewmodel.viewStatus.isSplit6
        flag 2 (0x4L): viewmodel.viewStatus.isLand
        flag 3 (0x8L): viewmodel.viewStatus.isSplit8
        flag 4 (0x10L): viewmodel.viewStatus.isSplit4
        flag 5 (0x20L): viewmodel.viewStatus.isSplit9
        flag 6 (0x40L): viewmodel.viewStatus.isSplit16
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewmodel.viewStatus.isSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
        flag 10 (0x400L): viewmodel.viewStatus.isSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
        flag 11 (0x800L): viewmodel.viewStatus.isSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
        flag 12 (0x1000L): viewmodel.viewStatus.isSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
        flag 13 (0x2000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 14 (0x4000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 15 (0x8000L): viewmodel.viewStatus.isSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
        flag 16 (0x10000L): viewmodel.viewStatus.isSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
        flag 17 (0x20000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 18 (0x40000L): viewmodel.viewStatus.isSplit1 ? @drawable/ic_split1_on : @drawable/ic_split1
        flag 19 (0x80000L): viewmodel.viewStatus.isLand ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewmodel.viewStatus.isLand ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewmodel.viewStatus.isSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
        flag 22 (0x400000L): viewmodel.viewStatus.isSplit9 ? @drawable/ic_split9_on : @drawable/ic_split9
        flag 23 (0x800000L): viewmodel.viewStatus.isSplit6 ? @drawable/ic_split6_on : @drawable/ic_split6
        flag 24 (0x1000000L): viewmodel.viewStatus.isSplit6 ? @drawable/ic_split6_on : @drawable/ic_split6
        flag 25 (0x2000000L): viewmodel.viewStatus.isSplit16 ? @drawable/ic_split16_on : @drawable/ic_split16
        flag 26 (0x4000000L): viewmodel.viewStatus.isSplit16 ? @drawable/ic_split16_on : @drawable/ic_split16
        flag 27 (0x8000000L): viewmodel.viewStatus.isSplit16 ? @drawable/ic_split16_on : @drawable/ic_split16
        flag 28 (0x10000000L): viewmodel.viewStatus.isSplit16 ? @drawable/ic_split16_on : @drawable/ic_split16
        flag 29 (0x20000000L): !viewmodel.viewStatus.isLand ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): !viewmodel.viewStatus.isLand ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewmodel.viewStatus.isSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
        flag 32 (0x100000000L): viewmodel.viewStatus.isSplit8 ? @drawable/ic_split8_on : @drawable/ic_split8
        flag 33 (0x200000000L): viewmodel.viewStatus.isSplit6 ? @drawable/ic_split6_on : @drawable/ic_split6
        flag 34 (0x400000000L): viewmodel.viewStatus.isSplit6 ? @drawable/ic_split6_on : @drawable/ic_split6
        flag 35 (0x800000000L): viewmodel.viewStatus.isSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
        flag 36 (0x1000000000L): viewmodel.viewStatus.isSplit4 ? @drawable/ic_split4_on : @drawable/ic_split4
    flag mapping end*/
}
