/*
 * Binds a bottom bar of five image buttons and their container to a LiveViewModel: button clicks
 * go to the view model's snapshot, record, split, sound and talk actions, and four observable
 * fields of its viewStatus set the button images. Pending work is kept as bits in mDirtyFlags.
 * setViewmodel, invalidateAll and the change handlers reached through onFieldChange set those bits
 * under a lock, and executeBindings takes and clears them in one step. It then reads only the view
 * model parts whose bits are set and updates only the matching views, re-registering observation
 * slots 0 to 3 as it reads. Clicks pass through one listener per button, each holding a source id
 * from 1 to 5, and all of them land in _internalCallbackOnClick.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Implements the callback Listener so that each per-button OnClickListener can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class LayoutBottombarBindingImpl extends LayoutBottombarBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id-to-index table
     * when it collects this layout's views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback194;
    @Nullable
    private final View.OnClickListener mCallback192;
    @Nullable
    private final View.OnClickListener mCallback195;
    @Nullable
    private final View.OnClickListener mCallback193;
    @Nullable
    private final View.OnClickListener mCallback191;

    /**
     * Collects the layout's six views into an array, indexed 0 to 5, and hands it to the private
     * constructor, which casts each entry to its view type.
     */
    public LayoutBottombarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBottombarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here matches the observation slots 0 to 4 used with updateRegistration and
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , null
            );
        // Clears the tags on the bound views and tags the root with this binding, so the lookup
        // that found them leaves nothing behind on the views.
        this.ivRecord.setTag(null);
        this.ivSnapshot.setTag(null);
        this.ivSound.setTag(null);
        this.ivSplit.setTag(null);
        this.ivTalk.setTag(null);
        this.ll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback192 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback195 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback193 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback191 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough to force a full refresh, because every mask
                // executeBindings tests (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20) contains it. Any bits
                // set earlier are overwritten, but this is harmless since 0x20 covers them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any change sets a bit until executeBindings takes and clears the
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted, and its value is cast to LiveViewModel, so a value of
        // another type throws ClassCastException. Any other id leaves the binding untouched and
        // returns false.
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
        // Registers the view model in slot 4 so that its own change notices reach
        // onChangeViewmodel. Bit 0x10 is part of the 0x31, 0x32, 0x34 and 0x38 masks, so a new
        // view model refreshes all four image views.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable id 2 changed, then schedules a rebind so
        // executeBindings applies bit 0x10.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number an object was registered under by updateRegistration.
        // The return value says whether a dirty bit was set; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewStatusSoundSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelViewStatusSplitSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelViewStatusIsCheckRecod((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelViewStatusTalkSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodel((LiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusSoundSrc(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusSoundSrc, int fieldId) {
        // Only a notice with fieldId 0 marks ivSound's source dirty; any other fieldId is ignored
        // and reported as false. The other three field handlers and onChangeViewmodel follow the
        // same rule for bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusSplitSrc(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusSplitSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusIsCheckRecod(android.databinding.ObservableBoolean ViewmodelViewStatusIsCheckRecod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelViewStatusTalkSrc(android.databinding.ObservableField<java.lang.Integer> ViewmodelViewStatusTalkSrc, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies the mask and zeroes it under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusSoundSrc = null;
        java.lang.Integer viewmodelViewStatusSplitSrcGet = null;
        int safeUnboxViewmodelViewStatusTalkSrcGet = 0;
        android.graphics.drawable.Drawable ivRecordAndroidViewViewDraw = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusSplitSrc = null;
        android.databinding.ObservableField<java.lang.Integer> viewmodelViewStatusTalkSrc = null;
        java.lang.Integer viewmodelViewStatusTalkSrcGet = null;
        LiveViewModel.ViewStatus viewmodelViewStatus = null;
        int safeUnboxViewmodelViewStatusSoundSrcGet = 0;
        java.lang.Integer viewmodelViewStatusSoundSrcGet = null;
        int safeUnboxViewmodelViewStatusSplitSrcGet = 0;
        boolean viewmodelViewStatusIsCheckRecodGet = false;
        LiveViewModel Viewmodel = mViewmodel;
        android.databinding.ObservableBoolean viewmodelViewStatusIsCheckRecod = null;

        // 0x3f covers bits 0 to 5. With a null view model, viewStatus and every value read below
        // stay null, false or 0.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (Viewmodel != null) {
                // read Viewmodel.viewStatus
                viewmodelViewStatus = Viewmodel.viewStatus;
            }


            // Taken when soundSrc changed (0x1), the view model changed (0x10), or a full refresh
            // is due (0x20). For example, a notice from soundSrc alone sets only 0x1, so only this
            // block and the ivSound update at the end run.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodelViewStatus != null) {
                    // read Viewmodel.viewStatus.soundSrc
                    viewmodelViewStatusSoundSrc = viewmodelViewStatus.soundSrc;
                }
                // Re-registers slot 0 with whatever field is current, which may be null. Later
                // notices therefore come from the field now in use, not one from an earlier
                // viewStatus.
                updateRegistration(0, viewmodelViewStatusSoundSrc);

                // If the field or its value is null, the Integer stays null and safeUnbox turns it
                // into 0. That 0 is then passed as ivSound's resource id.
                if (viewmodelViewStatusSoundSrc != null) {
                    // read Viewmodel.viewStatus.soundSrc.get()
                    viewmodelViewStatusSoundSrcGet = viewmodelViewStatusSoundSrc.get();
                }

                // read android.databinding.ViewDataBinding.safeUnbox(Viewmodel.viewStatus.soundSrc.get())
                safeUnboxViewmodelViewStatusSoundSrcGet = android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusSoundSrcGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodelViewStatus != null) {
                    // read Viewmodel.viewStatus.splitSrc
                    viewmodelViewStatusSplitSrc = viewmodelViewStatus.splitSrc;
                }
                // Same pattern as the sound block, using slot 1, bit 0x2 and ivSplit.
                updateRegistration(1, viewmodelViewStatusSplitSrc);

                if (viewmodelViewStatusSplitSrc != null) {
                    // read Viewmodel.viewStatus.splitSrc.get()
                    viewmodelViewStatusSplitSrcGet = viewmodelViewStatusSplitSrc.get();
                }

                // read android.databinding.ViewDataBinding.safeUnbox(Viewmodel.viewStatus.splitSrc.get())
                safeUnboxViewmodelViewStatusSplitSrcGet = android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusSplitSrcGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodelViewStatus != null) {
                    // read Viewmodel.viewStatus.isCheckRecod
                    viewmodelViewStatusIsCheckRecod = viewmodelViewStatus.isCheckRecod;
                }
                // Slot 2 watches the recording flag. A null field leaves the flag false, which
                // later selects ic_record.
                updateRegistration(2, viewmodelViewStatusIsCheckRecod);

                if (viewmodelViewStatusIsCheckRecod != null) {
                    // read Viewmodel.viewStatus.isCheckRecod.get()
                    viewmodelViewStatusIsCheckRecodGet = viewmodelViewStatusIsCheckRecod.get();
                }
                // The inner test repeats the outer one. It sets 0x80 on the local copy when
                // recording is checked and 0x40 otherwise, matching flags 7 and 6 in the mapping
                // below.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelViewStatusIsCheckRecodGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodelViewStatus != null) {
                    // read Viewmodel.viewStatus.talkSrc
                    viewmodelViewStatusTalkSrc = viewmodelViewStatus.talkSrc;
                }
                // Same pattern as the sound block, using slot 3, bit 0x8 and ivTalk.
                updateRegistration(3, viewmodelViewStatusTalkSrc);

                if (viewmodelViewStatusTalkSrc != null) {
                    // read Viewmodel.viewStatus.talkSrc.get()
                    viewmodelViewStatusTalkSrcGet = viewmodelViewStatusTalkSrc.get();
                }

                // read android.databinding.ViewDataBinding.safeUnbox(Viewmodel.viewStatus.talkSrc.get())
                safeUnboxViewmodelViewStatusTalkSrcGet = android.databinding.ViewDataBinding.safeUnbox(viewmodelViewStatusTalkSrcGet);
            }
        }
        // Loads the record icon from resources: ic_record_on when the flag is true, otherwise
        // ic_record, including when any part of the chain is null.
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewmodelViewStatusIsCheckRecodGet) {
                ivRecordAndroidViewViewDraw = getDrawableFromResource(ivRecord, R.drawable.ic_record_on);
            } else {
                ivRecordAndroidViewViewDraw = getDrawableFromResource(ivRecord, R.drawable.ic_record);
            }
        }
        // Listeners are attached only on a full refresh, such as the first pass after the
        // constructor or after invalidateAll. setViewmodel does not need to reattach them, because
        // each click reads mViewmodel at the time it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivRecord.setOnClickListener(mCallback192);
            this.ivSnapshot.setOnClickListener(mCallback191);
            this.ivSound.setOnClickListener(mCallback194);
            this.ivSplit.setOnClickListener(mCallback193);
            this.ivTalk.setOnClickListener(mCallback195);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRecord, ivRecordAndroidViewViewDraw);
        }
        // The sound, split and talk images are set by passing an int resource id to a static
        // helper of RemotePlaybackChannelItemViewModel. Each view is updated only when its own
        // field bit, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x31L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivSound, safeUnboxViewmodelViewStatusSoundSrcGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivSplit, safeUnboxViewmodelViewStatusSplitSrcGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivTalk, safeUnboxViewmodelViewStatusTalkSrcGet);
        }
    }
    /**
     * Reads mViewmodel once per click and calls the action that matches sourceId. If no view model
     * is set, the click does nothing, and an id outside 1 to 5 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // Viewmodel
        LiveViewModel Viewmodel = mViewmodel;



        switch(sourceId) {
            case 4: {
                // Viewmodel != null
                viewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    Viewmodel.onSound();
                }
                break;
            }
            case 2: {
                // Viewmodel != null
                viewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    Viewmodel.onRecord();
                }
                break;
            }
            case 5: {
                // Viewmodel != null
                viewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    Viewmodel.onTalk();
                }
                break;
            }
            case 3: {
                // Viewmodel != null
                viewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    Viewmodel.onSplit();
                }
                break;
            }
            case 1: {
                // Viewmodel != null
                viewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    Viewmodel.onSnapshot();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.viewStatus.soundSrc
        flag 1 (0x2L): viewmodel.viewStatus.splitSrc
        flag 2 (0x4L): viewmodel.viewStatus.isCheckRecod
        flag 3 (0x8L): viewmodel.viewStatus.talkSrc
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.viewStatus.isCheckRecod.get() ? @drawable/ic_record_on : @drawable/ic_record
        flag 7 (0x80L): viewmodel.viewStatus.isCheckRecod.get() ? @drawable/ic_record_on : @drawable/ic_record
    flag mapping end*/
}
