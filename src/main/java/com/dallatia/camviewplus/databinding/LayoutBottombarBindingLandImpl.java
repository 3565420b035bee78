/*
 * Keeps the landscape bottom toolbar's image buttons in step with a LiveViewModel and forwards
 * their clicks to it. Changes arrive in one of two ways: through setViewmodel, or through
 * onFieldChange when one of the view model's observable status fields fires. Each path sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock, recomputes only the values whose mask overlaps them, and pushes
 * drawables, resource ids and visibility to the views. Every click goes through one dispatcher,
 * _internalCallbackOnClick, which picks a view-model action by the source id each listener
 * carries.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implements the callback Listener so that each of the eight click listeners built in the
 * constructor routes back into _internalCallbackOnClick with its own source id.
 */
public class LayoutBottombarBindingLandImpl extends LayoutBottombarBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included sub-layouts and no extra id-only
     * views to resolve beyond the nine bound ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    /**
     * Maps the nine bound views under root into an array (indexes 0 to 8), then hands it to the
     * private constructor.
     */
    public LayoutBottombarBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped view array; index 0 is the LinearLayout container, and indexes 1 to 3
     * are the image views handed to the superclass.
     */
    private LayoutBottombarBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding tracks, ids 0 to 10 in onFieldChange.
        // The superclass gets bindings[1], bindings[3] and bindings[2] in that order, so array
        // order and argument order differ; four slots receive null.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag mapBindings used to find each view once the view is captured; setRootTag
        // then marks root as belonging to this binding.
        this.ivDeviceLand.setTag(null);
        this.ivRecord.setTag(null);
        this.ivSnapshot.setTag(null);
        this.llLiveTool.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback176 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // The source ids passed here are the case labels in _internalCallbackOnClick. The
        // listeners are created once and attached only in a pass where bit 0x800 is set.
        mCallback180 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback177 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback181 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback178 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback182 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback179 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback183 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        // Schedules the first pass with the full-refresh bit. Listeners attach and every view gets
        // its default state even before a view model is set: visibility GONE, the unlit drawables
        // and resource id 0.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800 into the flags. No pending work is lost, because every mask in
     * executeBindings includes 0x800, so one full pass recomputes every value and reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which is the span between a change notification and the
     * executeBindings pass that clears it; the flags are read under the same lock that writers
     * use.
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
     * Accepts only variable id 2, the same id setViewmodel announces through
     * notifyPropertyChanged. Any other id leaves state unchanged and returns false, telling the
     * caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model as observable slot 9, which drops the previous one's listener,
     * then stores it, sets bit 0x200 and requests a rebind. Every mask includes 0x200, so a new
     * view model recomputes every value; null leaves all booleans false and all integers 0 on the
     * next pass.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel Viewmodel) {
        updateRegistration(9, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot given to
     * updateRegistration. Slot to bit: 0 isShowSound 0x1, 1 splitSrc 0x2, 2 isCheckDeviceList 0x4,
     * 3 isShowTalk 0x8, 4 isCheckRecod 0x10, 5 isShowGroup 0x20, 6 soundSrc 0x40, 7 isShowPlayback
     * 0x80, 8 talkSrc 0x100, 9 viewmodel 0x200, 10 isCheckPlayback 0x400. A true return makes the
     * library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusIsShowSound((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusSplitSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsCheckDeviceList((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusIsShowTalk((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelViewStatusIsCheckRecod((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelViewStatusIsShowGroup((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelViewStatusSoundSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelViewStatusIsShowPlayback((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelViewStatusTalkSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodel((com.dallatia.camviewplus.live.LiveViewModel) object, fieldId);
            case 10 :
                return onChangeViewmodelViewStatusIsCheckPlayback((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots are ignored and cause no rebind.
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-object change an ObservableBoolean reports when set; any
     * other id returns false and sets no bit. Each handler below follows this pattern and owns
     * exactly one bit.
     */
    private boolean onChangeViewmodelViewStatusIsShowSound(android.databinding.ObservableBoolean ViewmodelViewStatusIsShowSound, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock pairs with executeBindings, which reads and clears mDirtyFlags under
                // it, so a bit set here during a running pass survives into the next one.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the blocks whose mask includes it, which means the splitSrc image on
     * mboundView4.
     */
    private boolean onChangeViewmodelViewStatusSplitSrc(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusSplitSrc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 selects the ivDeviceLand drawable.
     */
    private boolean onChangeViewmodelViewStatusIsCheckDeviceList(android.databinding.ObservableBoolean ViewmodelViewStatusIsCheckDeviceList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives mboundView6 visibility.
     */
    private boolean onChangeViewmodelViewStatusIsShowTalk(android.databinding.ObservableBoolean ViewmodelViewStatusIsShowTalk, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 selects the ivRecord drawable.
     */
    private boolean onChangeViewmodelViewStatusIsCheckRecod(android.databinding.ObservableBoolean ViewmodelViewStatusIsCheckRecod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives mboundView7 visibility.
     */
    private boolean onChangeViewmodelViewStatusIsShowGroup(android.databinding.ObservableBoolean ViewmodelViewStatusIsShowGroup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 drives the mboundView5 image resource.
     */
    private boolean onChangeViewmodelViewStatusSoundSrc(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusSoundSrc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 drives mboundView8 visibility.
     */
    private boolean onChangeViewmodelViewStatusIsShowPlayback(android.databinding.ObservableBoolean ViewmodelViewStatusIsShowPlayback, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 drives the mboundView6 image resource.
     */
    private boolean onChangeViewmodelViewStatusTalkSrc(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusTalkSrc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model (fieldId 0) is seen; notifying a single
     * property id returns false and causes no rebind. Bit 0x200 is in every mask, so it recomputes
     * everything, including re-reading viewStatus.
     */
    private boolean onChangeViewmodel(com.dallatia.camviewplus.live.LiveViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 selects the mboundView8 drawable.
     */
    private boolean onChangeViewmodelViewStatusIsCheckPlayback(android.databinding.ObservableBoolean ViewmodelViewStatusIsCheckPlayback, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one pass. It snapshots and clears the flags under the lock. Then, for each value whose
     * mask overlaps the snapshot, it re-reads the value from viewmodel.viewStatus, re-registers
     * its observable under its slot, and applies it to the view. Each mask is the value's own bit
     * plus 0x200 and 0x800; for example, 0xa01 = 0x800|0x200|0x1 for isShowSound. Trace: setting
     * isShowSound to true gives dirtyFlags 0x1, so only the 0xa01 blocks run and mboundView5
     * becomes VISIBLE; listeners are not reattached because 0x800 is clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing in one locked step means a change arriving after this point sets a
        // fresh bit and gets its own pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if mViewmodel is
        // replaced meanwhile.
        com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        // Every local starts at null, false or 0, and that default is what reaches the views when
        // the view model, viewStatus or a status field is null.
        com.dallatia.camviewplus.live.LiveViewModel.ViewStatus viewmodelViewStatus = null;
        android.databinding.ObservableBoolean viewmodelViewStatusIsShowSound = null;
        boolean viewmodelViewStatusIsShowSound1 = false;
        int viewmodelViewStatusIsShowSoundViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusSplitSrc = null;
        java.lang.Integer viewmodelViewStatusSplitSrcGet = null;
        int viewmodelViewStatusSplitSrcViewmodelViewStatusSplitSrcGetViewmodelViewStatusSplitSrc = 0;
        android.databinding.ObservableBoolean viewmodelViewStatusIsCheckDeviceList = null;
        boolean viewmodelViewStatusIsCheckDeviceList1 = false;
        android.graphics.drawable.Drawable viewmodelViewStatusIsCheckDeviceListIvDeviceLandAndroidDrawableIcDevicePoweredIvDeviceLandAndroidDrawableIcDevice = null;
        android.databinding.ObservableBoolean viewmodelViewStatusIsShowTalk = null;
        boolean viewmodelViewStatusIsShowTalk1 = false;
        int viewmodelViewStatusIsShowTalkViewVISIBLEViewGONE1 = 0;
        android.databinding.ObservableBoolean viewmodelViewStatusIsCheckRecod = null;
        boolean viewmodelViewStatusIsCheckRecod1 = false;
        android.graphics.drawable.Drawable viewmodelViewStatusIsCheckRecodIvRecordAndroidDrawableIcRecordViewmodelViewStatusIsCheckRecodIvRecordAndroidDrawableIcRecordOnIvRecordAndroidDrawableIcRecord = null;
        android.databinding.ObservableBoolean viewmodelViewStatusIsShowGroup = null;
        boolean viewmodelViewStatusIsShowGroup1 = false;
        int viewmodelViewStatusIsShowGroup2 = 0;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusSoundSrc = null;
        java.lang.Integer viewmodelViewStatusSoundSrcViewmodelViewStatusSoundSrcGet = null;
        int viewmodelViewStatusSoundSrcViewmodelViewStatusSoundSrcGetViewmodelViewStatusSoundSrc = 0;
        android.databinding.ObservableBoolean viewmodelViewStatusIsShowPlayback = null;
        boolean viewmodelViewStatusIsShowPlayback1 = false;
        int viewmodelViewStatusIsShowPlaybackViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusTalkSrc = null;
        java.lang.Integer viewmodelViewStatusTalkSrcViewmodelViewStatusTalkSrcGet = null;
        int viewmodelViewStatusTalkSrcViewmodelViewStatusTalkSrcGetViewmodelViewStatusTalkSrc = 0;
        android.databinding.ObservableBoolean viewmodelViewStatusIsCheckPlayback = null;
        boolean viewmodelViewStatusIsCheckPlayback1 = false;
        android.graphics.drawable.Drawable viewmodelViewStatusIsCheckPlaybackMboundView8AndroidDrawableIcRemoteplaybackMboundView8AndroidDrawableIcRemoteplaybackOn = null;

        // 0xfff covers all twelve bits that callers can set (0x1 to 0x800); when none is set,
        // nothing is read or registered.
        if ((dirtyFlags & 0xfffL) != 0) {


                // viewStatus itself is a plain field with no registration, so assigning a new one
                // is seen only after a whole view-model change (0x200) or a full invalidation
                // (0x800).
                if (viewmodel != null) {
                    // read viewmodel.viewStatus
                    viewmodelViewStatus = viewmodel.viewStatus;
                }


                // Mask 0xa01 is the isShowSound bit, the view-model bit 0x200 or the full-refresh
                // bit 0x800.
                if ((dirtyFlags & 0xa01L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isShowSound
                            viewmodelViewStatusIsShowSound = viewmodelViewStatus.isShowSound;
                        }
                        // Re-registering on each pass moves the listener to whichever observable
                        // is current. Passing null drops the slot's old listener, so a replaced or
                        // cleared field stops triggering rebinds.
                        updateRegistration(0, viewmodelViewStatusIsShowSound);


                        // A missing observable leaves the flag false, which sends mboundView5 to
                        // GONE.
                        if (viewmodelViewStatusIsShowSound != null) {
                            // read viewmodel.viewStatus.isShowSound.get()
                            viewmodelViewStatusIsShowSound1 = viewmodelViewStatusIsShowSound.get();
                        }
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(viewmodelViewStatusIsShowSound1) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewmodel.viewStatus.isShowSound.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowSoundViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowSound1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xa02 is the splitSrc bit 0x2 plus 0x200 and 0x800.
                if ((dirtyFlags & 0xa02L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.splitSrc
                            viewmodelViewStatusSplitSrc = viewmodelViewStatus.splitSrc;
                        }
                        updateRegistration(1, viewmodelViewStatusSplitSrc);


                        if (viewmodelViewStatusSplitSrc != null) {
                            // read viewmodel.viewStatus.splitSrc.get()
                            viewmodelViewStatusSplitSrcGet = viewmodelViewStatusSplitSrc.get();
                        }


                        // safeUnbox turns a null Integer into 0, so a missing or unset splitSrc
                        // passes resource id 0 to mboundView4.
                        viewmodelViewStatusSplitSrcViewmodelViewStatusSplitSrcGetViewmodelViewStatusSplitSrc = android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusSplitSrcGet);
                }
                // Mask 0xa04: device-list state picks between the lit and plain ivDeviceLand
                // drawables.
                if ((dirtyFlags & 0xa04L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isCheckDeviceList
                            viewmodelViewStatusIsCheckDeviceList = viewmodelViewStatus.isCheckDeviceList;
                        }
                        // Registered as slot 2, matching case 2 in onFieldChange, which sets bit
                        // 0x4.
                        updateRegistration(2, viewmodelViewStatusIsCheckDeviceList);


                        if (viewmodelViewStatusIsCheckDeviceList != null) {
                            // read viewmodel.viewStatus.isCheckDeviceList.get()
                            viewmodelViewStatusIsCheckDeviceList1 = viewmodelViewStatusIsCheckDeviceList.get();
                        }
                    if((dirtyFlags & 0xa04L) != 0) {
                        if(viewmodelViewStatusIsCheckDeviceList1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewmodel.viewStatus.isCheckDeviceList.get() ? @drawable/ic_device_on : @drawable/ic_device
                        viewmodelViewStatusIsCheckDeviceListIvDeviceLandAndroidDrawableIcDevicePoweredIvDeviceLandAndroidDrawableIcDevice = ((viewmodelViewStatusIsCheckDeviceList1) ? (com.dallatia.camviewplus.databinding.LayoutBottombarBindingLandImpl.getDrawableFromResource(ivDeviceLand, R.drawable.ic_device_on)):(getDrawableFromResource(ivDeviceLand, R.drawable.ic_device)));
                }
                // Mask 0xa08: talk visibility for mboundView6.
                if ((dirtyFlags & 0xa08L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isShowTalk
                            viewmodelViewStatusIsShowTalk = viewmodelViewStatus.isShowTalk;
                        }
                        updateRegistration(3, viewmodelViewStatusIsShowTalk);


                        if (viewmodelViewStatusIsShowTalk != null) {
                            // read viewmodel.viewStatus.isShowTalk.get()
                            viewmodelViewStatusIsShowTalk1 = viewmodelViewStatusIsShowTalk.get();
                        }
                    if((dirtyFlags & 0xa08L) != 0) {
                        if(viewmodelViewStatusIsShowTalk1) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read viewmodel.viewStatus.isShowTalk.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowTalkViewVISIBLEViewGONE1 = ((viewmodelViewStatusIsShowTalk1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xa10: record state picks the ivRecord drawable; a missing observable
                // counts as false and gives the plain icon.
                if ((dirtyFlags & 0xa10L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isCheckRecod
                            viewmodelViewStatusIsCheckRecod = viewmodelViewStatus.isCheckRecod;
                        }
                        updateRegistration(4, viewmodelViewStatusIsCheckRecod);


                        if (viewmodelViewStatusIsCheckRecod != null) {
                            // read viewmodel.viewStatus.isCheckRecod.get()
                            viewmodelViewStatusIsCheckRecod1 = viewmodelViewStatusIsCheckRecod.get();
                        }
                    if((dirtyFlags & 0xa10L) != 0) {
                        if(viewmodelViewStatusIsCheckRecod1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewmodel.viewStatus.isCheckRecod.get() ? @drawable/ic_record_on : @drawable/ic_record
                        viewmodelViewStatusIsCheckRecodIvRecordAndroidDrawableIcRecordViewmodelViewStatusIsCheckRecodIvRecordAndroidDrawableIcRecordOnIvRecordAndroidDrawableIcRecord = ((viewmodelViewStatusIsCheckRecod1) ? (com.dallatia.camviewplus.databinding.LayoutBottombarBindingLandImpl.getDrawableFromResource(ivRecord, R.drawable.ic_record_on)):(getDrawableFromResource(ivRecord, R.drawable.ic_record)));
                }
                // Mask 0xa20: group visibility for mboundView7.
                if ((dirtyFlags & 0xa20L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isShowGroup
                            viewmodelViewStatusIsShowGroup = viewmodelViewStatus.isShowGroup;
                        }
                        updateRegistration(5, viewmodelViewStatusIsShowGroup);


                        if (viewmodelViewStatusIsShowGroup != null) {
                            // read viewmodel.viewStatus.isShowGroup.get()
                            viewmodelViewStatusIsShowGroup1 = viewmodelViewStatusIsShowGroup.get();
                        }
                    if((dirtyFlags & 0xa20L) != 0) {
                        if(viewmodelViewStatusIsShowGroup1) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // read viewmodel.viewStatus.isShowGroup.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowGroup2 = ((viewmodelViewStatusIsShowGroup1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xa40: the sound image resource for mboundView5, with null unboxed to 0 the
                // same way as splitSrc.
                if ((dirtyFlags & 0xa40L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.soundSrc
                            viewmodelViewStatusSoundSrc = viewmodelViewStatus.soundSrc;
                        }
                        updateRegistration(6, viewmodelViewStatusSoundSrc);


                        if (viewmodelViewStatusSoundSrc != null) {
                            // read viewmodel.viewStatus.soundSrc.get()
                            viewmodelViewStatusSoundSrcViewmodelViewStatusSoundSrcGet = viewmodelViewStatusSoundSrc.get();
                        }


                        viewmodelViewStatusSoundSrcViewmodelViewStatusSoundSrcGetViewmodelViewStatusSoundSrc = android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusSoundSrcViewmodelViewStatusSoundSrcGet);
                }
                // Mask 0xa80: playback visibility for mboundView8.
                if ((dirtyFlags & 0xa80L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isShowPlayback
                            viewmodelViewStatusIsShowPlayback = viewmodelViewStatus.isShowPlayback;
                        }
                        updateRegistration(7, viewmodelViewStatusIsShowPlayback);


                        if (viewmodelViewStatusIsShowPlayback != null) {
                            // read viewmodel.viewStatus.isShowPlayback.get()
                            viewmodelViewStatusIsShowPlayback1 = viewmodelViewStatusIsShowPlayback.get();
                        }
                    if((dirtyFlags & 0xa80L) != 0) {
                        if(viewmodelViewStatusIsShowPlayback1) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read viewmodel.viewStatus.isShowPlayback.get() ? View.VISIBLE : View.GONE
                        viewmodelViewStatusIsShowPlaybackViewVISIBLEViewGONE = ((viewmodelViewStatusIsShowPlayback1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xb00 = 0x800|0x200|0x100. talkSrc's bit 0x100 added to 0x200 makes the middle
                // hex digit b rather than a.
                if ((dirtyFlags & 0xb00L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.talkSrc
                            viewmodelViewStatusTalkSrc = viewmodelViewStatus.talkSrc;
                        }
                        updateRegistration(8, viewmodelViewStatusTalkSrc);


                        if (viewmodelViewStatusTalkSrc != null) {
                            // read viewmodel.viewStatus.talkSrc.get()
                            viewmodelViewStatusTalkSrcViewmodelViewStatusTalkSrcGet = viewmodelViewStatusTalkSrc.get();
                        }


                        viewmodelViewStatusTalkSrcViewmodelViewStatusTalkSrcGetViewmodelViewStatusTalkSrc = android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusTalkSrcViewmodelViewStatusTalkSrcGet);
                }
                // 0xe00 = 0x800|0x400|0x200. isCheckPlayback is slot 10 with bit 0x400, so its
                // mask breaks the 0xa.. pattern of the others.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (viewmodelViewStatus != null) {
                            // read viewmodel.viewStatus.isCheckPlayback
                            viewmodelViewStatusIsCheckPlayback = viewmodelViewStatus.isCheckPlayback;
                        }
                        // Registered as slot 10, matching case 10 in onFieldChange.
                        updateRegistration(10, viewmodelViewStatusIsCheckPlayback);


                        if (viewmodelViewStatusIsCheckPlayback != null) {
                            // read viewmodel.viewStatus.isCheckPlayback.get()
                            viewmodelViewStatusIsCheckPlayback1 = viewmodelViewStatusIsCheckPlayback.get();
                        }
                    if((dirtyFlags & 0xe00L) != 0) {
                        if(viewmodelViewStatusIsCheckPlayback1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read viewmodel.viewStatus.isCheckPlayback.get() ? @drawable/ic_remoteplayback_on : @drawable/ic_remoteplayback
                        viewmodelViewStatusIsCheckPlaybackMboundView8AndroidDrawableIcRemoteplaybackMboundView8AndroidDrawableIcRemoteplaybackOn = ((viewmodelViewStatusIsCheckPlayback1) ? (com.dallatia.camviewplus.databinding.LayoutBottombarBindingLandImpl.getDrawableFromResource(mboundView8, R.drawable.ic_remoteplayback_on)):(getDrawableFromResource(mboundView8, R.drawable.ic_remoteplayback)));
                }
        }
        // Apply phase: each view is written under the same mask that computed its value, so a view
        // is never given a value that was not recomputed in this pass.
        if ((dirtyFlags & 0xa04L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceLand, viewmodelViewStatusIsCheckDeviceListIvDeviceLandAndroidDrawableIcDevicePoweredIvDeviceLandAndroidDrawableIcDevice);
        }
        // The listeners are final, so they need attaching only on a full refresh. The source id to
        // view mapping here, with ivSnapshot on 2 and ivRecord on 3, decides which view-model
        // action each click runs.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ivDeviceLand.setOnClickListener(mCallback176);
            this.ivRecord.setOnClickListener(mCallback178);
            this.ivSnapshot.setOnClickListener(mCallback177);
            this.mboundView4.setOnClickListener(mCallback179);
            this.mboundView5.setOnClickListener(mCallback180);
            this.mboundView6.setOnClickListener(mCallback181);
            this.mboundView7.setOnClickListener(mCallback182);
            this.mboundView8.setOnClickListener(mCallback183);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRecord, viewmodelViewStatusIsCheckRecodIvRecordAndroidDrawableIcRecordViewmodelViewStatusIsCheckRecodIvRecordAndroidDrawableIcRecordOnIvRecordAndroidDrawableIcRecord);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // setImageViewResource is a static helper on RemotePlaybackChannelItemViewModel; it
            // receives the unboxed id, which is 0 when the field was null.
            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.mboundView4, viewmodelViewStatusSplitSrcViewmodelViewStatusSplitSrcGetViewmodelViewStatusSplitSrc);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.mboundView5, viewmodelViewStatusSoundSrcViewmodelViewStatusSoundSrcGetViewmodelViewStatusSoundSrc);
        }
        // mboundView5 takes its image from soundSrc (0xa40) and its visibility from isShowSound
        // (0xa01), and the two update independently.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView5.setVisibility(viewmodelViewStatusIsShowSoundViewVISIBLEViewGONE);
        }
        // mboundView6 likewise pairs its image from talkSrc (0xb00) with its visibility from
        // isShowTalk (0xa08).
        if ((dirtyFlags & 0xb00L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.mboundView6, viewmodelViewStatusTalkSrcViewmodelViewStatusTalkSrcGetViewmodelViewStatusTalkSrc);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.mboundView6.setVisibility(viewmodelViewStatusIsShowTalkViewVISIBLEViewGONE1);
        }
        // mboundView7 has only a visibility binding; no image is set on it here.
        if ((dirtyFlags & 0xa20L) != 0) {

            this.mboundView7.setVisibility(viewmodelViewStatusIsShowGroup2);
        }
        // mboundView8 pairs its drawable from isCheckPlayback (0xe00) with its visibility from
        // isShowPlayback (0xa80).
        if ((dirtyFlags & 0xe00L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewmodelViewStatusIsCheckPlaybackMboundView8AndroidDrawableIcRemoteplaybackMboundView8AndroidDrawableIcRemoteplaybackOn);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            this.mboundView8.setVisibility(viewmodelViewStatusIsShowPlaybackViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id fixed in the constructor: 1 onDevice (ivDeviceLand), 2
        // onSnapshot (ivSnapshot), 3 onRecord (ivRecord), 4 onSplit, 5 onSound, 6 onTalk, 7
        // onFavor (mboundView4 to 7), 8 intent2RemotePlayBack (mboundView8). A click before
        // setViewmodel, or after it is set to null, does nothing, and ids outside 1 to 8 match no
        // case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // The null check and the call below use the same local, so a setViewmodel(null)
                // from elsewhere between them cannot cause a null dereference.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onDevice();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onSnapshot();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onRecord();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onSplit();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onSound();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onTalk();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onFavor();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.intent2RemotePlayBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
