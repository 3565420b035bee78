/*
 * Binds the landscape remote-playback screen's views to a RemotePlayBackViewModel. Observable
 * booleans on the model choose icons and visibilities, two observable strings fill the date
 * labels, and twelve clickable views forward taps to model methods. Each observed object sits in a
 * registration slot whose change callback sets one bit in mDirtyFlags; setting the model or
 * calling invalidateAll also sets bits and requests a rebind. executeBindings then snapshots and
 * clears the bits and updates only the views whose inputs are dirty. The model is also handed to
 * two included layout bindings, whose own pending bindings run at the end of the same pass.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing the Listener interface lets every click callback object created in the constructor
 * route back into _internalCallbackOnClick, carrying its numeric source id.
 */
public class RemoteplaybackFragLandBindingImpl extends RemoteplaybackFragLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts for mapBindings; the outer array size of 27 must match
     * the binding array length passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 covers indices 0 to 26: 0 to 17 are views carrying binding expressions, 18 and 19 are
        // the includes, and 20 to 26 are the plain id views below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(27);
        // The view at index 1 (later cast to RelativeLayout remotePlaybackLayoutContainer) hosts
        // both includes; their bindings land at indices 18 and 19, matching the order of the
        // layout names and resource ids.
        sIncludes.setIncludes(1, 
            new String[] {"remote_dev_channel_layout", "recordtype_layout"},
            new int[] {18, 19},
            new int[] {com.dallatia.camviewplus.R.layout.remote_dev_channel_layout, com.dallatia.camviewplus.R.layout.recordtype_layout});
        // Views that have an id but no binding expression are mapped by id to fixed indices 20 to
        // 26, so the constructor can pick them out of the binding array by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.frame_remoteplay, 20);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.ll_opened_canlendar, 21);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.mycalendar, 22);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.ll_calendar_and_progressbar, 23);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.ll_progress_bar, 24);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.timebar, 25);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.ll_remoteplay_tool, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView11 to mboundView17 have no id of their own; the click wiring shows their roles: 11
     * opens the record type panel, 12 toggles sound, 13 is the frame button, 14 slow, 15 fast, 16
     * play or pause, 17 clear.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Besides its click, this view's image switches between the sound-on and sound-off drawables
     * driven by isCheckSound.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Its image switches between the frame and frame-invalid drawables, driven by
     * isSyncPlayObservable.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Its image shows the pause drawable while isCheckPause is true and the play drawable
     * otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * A click on this layout calls showCalendarPanel, the same model method that cancelSelect
     * triggers.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Each callback field wraps this binding plus a source id, and the id, not the number in the
     * field name, selects the case in _internalCallbackOnClick; for example mCallback98 carries id
     * 1 and mCallback109 carries id 12.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;

    /**
     * mapBindings walks the inflated tree and returns a 27-slot array indexed as described by
     * sIncludes and sViewsWithIds; the private constructor then casts each slot to its field.
     */
    public RemoteplaybackFragLandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the base constructor is the number of observable registration slots,
     * matching the cases 0 to 13 handled in onFieldChange.
     */
    private RemoteplaybackFragLandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dallatia.camviewplus.customwidget.calview.CalendarLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) bindings[19]
            , (com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing tags removes the markers mapBindings used to find these views, so a later
        // lookup does not treat them as unbound markers and the tag becomes free for other use.
        this.buttomToolLayout.setTag(null);
        this.cancelSelect.setTag(null);
        this.ivDeviceLand.setTag(null);
        this.llRightOpenedCanlendar.setTag(null);
        // The root view and the id-less views exist only here, not in the base class, so they are
        // assigned and untagged in this constructor.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.record.setTag(null);
        this.remotePlaybackLayoutContainer.setTag(null);
        this.snapShoots.setTag(null);
        this.tvOpenedTime.setTag(null);
        this.tvShowTime.setTag(null);
        // Associates the root view with this binding so the binding can be retrieved from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback104 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        // The ids given here, 1 to 12, are the case labels in _internalCallbackOnClick; changing
        // one without changing the switch would send the click to the wrong model method.
        mCallback100 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback99 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback108 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 11);
        mCallback105 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback101 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback109 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 12);
        mCallback106 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 9);
        mCallback102 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback107 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 10);
        mCallback103 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback98 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-refresh bit set, replacing the all-ones initial value of
        // mDirtyFlags, so the first executeBindings sets every view and attaches every click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x4000 is part of every condition
                // mask in executeBindings, so all views refresh whatever other bits were pending.
                mDirtyFlags = 0x4000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated separately
        // for a full refresh to reach their views.
        rlRemoteDevChannelLayout.invalidateAll();
        rlRecordTypeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those for the included layouts (0x2 and 0x200), counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags; a pending change inside either include also
        // makes the whole binding report pending work.
        if (rlRemoteDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (rlRecordTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id setPlaybackmodel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (10 == variableId) {
            setPlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackmodel(@Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel) {
        // Moves slot 0's listener from the previous model to the new one; passing null leaves the
        // slot with no observed object.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            // Bit 0x1 is in every condition mask of executeBindings except the listener-only
            // 0x4000 block, so a new model re-reads all observables and re-registers slots 2 to 13
            // on the new model's fields.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable id 10 changed, before the rebind is
        // requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings do not inherit the owner, so it is forwarded to each of them
        // explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        rlRemoteDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        rlRecordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration; slot 0 is the model, 1 and
        // 9 are the included bindings, and slots 2 to 8 and 10 to 13 are the model's observable
        // fields, each mapped to a bit equal to 1 shifted left by the slot.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) object, fieldId);
            case 1 :
                return onChangeRlRemoteDevChannelLayout((com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding) object, fieldId);
            case 2 :
                return onChangePlaybackmodelCalendarDateOfMonth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePlaybackmodelShowDevListObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlaybackmodelIsShowFishEye((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlaybackmodelIsCheckRecod((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlaybackmodelShowBottomToolLayoutObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlaybackmodelCalendarDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePlaybackmodelShowCalendarObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRlRecordTypeLayout((com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding) object, fieldId);
            case 10 :
                return onChangePlaybackmodelIsCheckSound((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlaybackmodelShowRecordTypeObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePlaybackmodelIsSyncPlayObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlaybackmodelIsCheckPause((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot marks nothing and returns false, which reports that no rebind is needed.
        return false;
    }
    private boolean onChangePlaybackmodel(com.dallatia.camviewplus.playback.RemotePlayBackViewModel Playbackmodel, int fieldId) {
        // Only a notification with field id 0 marks the model dirty; notifications for other field
        // ids return false and are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRemoteDevChannelLayout(com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        // Bit 0x2 is not in any executeBindings mask; it only makes hasPendingBindings true and
        // causes a pass whose final executeBindingsOn calls refresh the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the tvOpenedTime text, through the 0x4005 checks.
     */
    private boolean onChangePlaybackmodelCalendarDateOfMonth(android.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the ivDeviceLand icon (0x4009) and the container visibility chain
     * (0x4919).
     */
    private boolean onChangePlaybackmodelShowDevListObservable(android.databinding.ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 affects only the container visibility chain; the fish-eye flag has no view of its
     * own.
     */
    private boolean onChangePlaybackmodelIsShowFishEye(android.databinding.ObservableBoolean PlaybackmodelIsShowFishEye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the record icon through the 0x4021 checks.
     */
    private boolean onChangePlaybackmodelIsCheckRecod(android.databinding.ObservableBoolean PlaybackmodelIsCheckRecod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives buttomToolLayout visibility through the 0x4041 checks.
     */
    private boolean onChangePlaybackmodelShowBottomToolLayoutObservable(android.databinding.ObservableBoolean PlaybackmodelShowBottomToolLayoutObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the tvShowTime text through the 0x4081 checks.
     */
    private boolean onChangePlaybackmodelCalendarDate(android.databinding.ObservableField<java.lang.String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives llRightOpenedCanlendar visibility (0x4101) and is also one input of the
     * container chain (0x4919).
     */
    private boolean onChangePlaybackmodelShowCalendarObservable(android.databinding.ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like bit 0x2, bit 0x200 is in no executeBindings mask and only triggers a pass that ends by
     * running the include's bindings.
     */
    private boolean onChangeRlRecordTypeLayout(com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 selects the sound icon on mboundView12 through the 0x4401 checks.
     */
    private boolean onChangePlaybackmodelIsCheckSound(android.databinding.ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the record type include's root visibility (0x4801) and is the first input
     * of the container chain (0x4919).
     */
    private boolean onChangePlaybackmodelShowRecordTypeObservable(android.databinding.ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 selects the frame icon on mboundView13 through the 0x5001 checks.
     */
    private boolean onChangePlaybackmodelIsSyncPlayObservable(android.databinding.ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 selects the play or pause icon on mboundView16 through the 0x6001 checks.
     */
    private boolean onChangePlaybackmodelIsCheckPause(android.databinding.ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits from 0x8000 upward are set only on this local copy to record which side of each
        // condition was taken; they are never written back to mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every expression in this pass sees the same instance even if
        // setPlaybackmodel runs concurrently.
        com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
        java.lang.String playbackmodelCalendarDateOfMonth = null;
        android.databinding.ObservableField<java.lang.String> playbackmodelCalendarDateOfMonth1 = null;
        java.lang.String playbackmodelCalendarDate = null;
        android.databinding.ObservableField<java.lang.String> playbackmodelCalendarDate1 = null;
        android.databinding.ObservableBoolean playbackmodelShowDevListObservable = null;
        boolean playbackmodelShowDevListObservableGet = false;
        android.graphics.drawable.Drawable playbackmodelShowDevListObservableGetIcDeviceOnIcDevice = null;
        android.databinding.ObservableBoolean playbackmodelIsCheckRecod = null;
        boolean playbackmodelIsCheckRecodGet = false;
        android.graphics.drawable.Drawable playbackmodelIsCheckRecodGetIcRecordOnIcRecord = null;
        android.databinding.ObservableBoolean playbackmodelShowBottomToolLayoutObservable = null;
        boolean playbackmodelShowBottomToolLayoutObservableGet = false;
        int playbackmodelShowBottomToolLayoutObservableVisibility = 0;
        android.databinding.ObservableBoolean playbackmodelShowCalendarObservable = null;
        boolean playbackmodelShowCalendarObservableGet = false;
        int playbackmodelShowCalendarObservableVisibility = 0;
        android.databinding.ObservableBoolean playbackmodelIsCheckSound = null;
        boolean playbackmodelIsCheckSoundGet = false;
        android.graphics.drawable.Drawable playbackmodelIsCheckSoundGetIcAudioonIcAudiooff = null;
        android.databinding.ObservableBoolean playbackmodelShowRecordTypeObservable = null;
        boolean playbackmodelShowRecordTypeObservableGet = false;
        int playbackmodelShowRecordTypeObservableVisibility = 0;
        android.databinding.ObservableBoolean playbackmodelIsSyncPlayObservable = null;
        boolean playbackmodelIsSyncPlayObservableGet = false;
        android.graphics.drawable.Drawable playbackmodelIsSyncPlayObservableGetIcFrameInvalidIcFrame = null;
        android.databinding.ObservableBoolean playbackmodelIsCheckPause = null;
        boolean playbackmodelIsCheckPauseGet = false;
        android.graphics.drawable.Drawable playbackmodelIsCheckPauseGetIcPauseIcPlay = null;
        android.databinding.ObservableBoolean playbackmodelIsShowFishEye = null;
        boolean playbackmodelIsShowFishEyeGet = false;
        boolean showRecordTypeOrCalendar = false;
        boolean showRecordTypeOrCalendarOrFishEye = false;
        boolean showRecordTypeOrCalendarOrFishEyeOrDevList = false;
        int remotePlaybackLayoutContainerVisibility = 0;

        // 0x7dfd is every slot bit except 0x2 and 0x200, plus 0x4000; if only the included layouts
        // changed, no model value is read and the pass goes straight to the include bindings.
        if ((dirtyFlags & 0x7dfdL) != 0) {


            // The same pattern repeats for each observable below: read the field from the model,
            // re-register its slot on that object, then call get(); with a null model the slot is
            // cleared and the value stays null or false.
            if ((dirtyFlags & 0x4005L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.calendarDateOfMonth
                        playbackmodelCalendarDateOfMonth1 = playbackmodel.calendarDateOfMonth;
                    }
                    // Re-registering on every read keeps slot 2 pointed at whatever
                    // ObservableField the model holds now, so replacing the field object on the
                    // model is also followed.
                    updateRegistration(2, playbackmodelCalendarDateOfMonth1);


                    if (playbackmodelCalendarDateOfMonth1 != null) {
                        // read playbackmodel.calendarDateOfMonth.get()
                        playbackmodelCalendarDateOfMonth = playbackmodelCalendarDateOfMonth1.get();
                    }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showDevListObservable
                        playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                    }
                    updateRegistration(3, playbackmodelShowDevListObservable);


                    if (playbackmodelShowDevListObservable != null) {
                        // read playbackmodel.showDevListObservable.get()
                        playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                    }
                // This repeats the enclosing check, so one of the two branch-marker bits is always
                // set here; both live only in the local dirtyFlags.
                if((dirtyFlags & 0x4009L) != 0) {
                    if(playbackmodelShowDevListObservableGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read playbackmodel.showDevListObservable.get() ? @drawable/ic_device_on : @drawable/ic_device
                    playbackmodelShowDevListObservableGetIcDeviceOnIcDevice = ((playbackmodelShowDevListObservableGet) ? (getDrawableFromResource(ivDeviceLand, com.dallatia.camviewplus.R.drawable.ic_device_on)) : (getDrawableFromResource(ivDeviceLand, com.dallatia.camviewplus.R.drawable.ic_device)));
            }
            // Same read-register-get sequence for isCheckRecod; a null model leaves the record
            // button showing ic_record.
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckRecod
                        playbackmodelIsCheckRecod = playbackmodel.isCheckRecod;
                    }
                    updateRegistration(5, playbackmodelIsCheckRecod);


                    if (playbackmodelIsCheckRecod != null) {
                        // read playbackmodel.isCheckRecod.get()
                        playbackmodelIsCheckRecodGet = playbackmodelIsCheckRecod.get();
                    }
                if((dirtyFlags & 0x4021L) != 0) {
                    if(playbackmodelIsCheckRecodGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read playbackmodel.isCheckRecod.get() ? @drawable/ic_record_on : @drawable/ic_record
                    playbackmodelIsCheckRecodGetIcRecordOnIcRecord = ((playbackmodelIsCheckRecodGet) ? (getDrawableFromResource(record, com.dallatia.camviewplus.R.drawable.ic_record_on)) : (getDrawableFromResource(record, com.dallatia.camviewplus.R.drawable.ic_record)));
            }
            // The bottom toolbar uses GONE rather than INVISIBLE, so hiding it also frees its
            // layout space; a null model hides it.
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showBottomToolLayoutObservable
                        playbackmodelShowBottomToolLayoutObservable = playbackmodel.showBottomToolLayoutObservable;
                    }
                    updateRegistration(6, playbackmodelShowBottomToolLayoutObservable);


                    if (playbackmodelShowBottomToolLayoutObservable != null) {
                        // read playbackmodel.showBottomToolLayoutObservable.get()
                        playbackmodelShowBottomToolLayoutObservableGet = playbackmodelShowBottomToolLayoutObservable.get();
                    }
                if((dirtyFlags & 0x4041L) != 0) {
                    if(playbackmodelShowBottomToolLayoutObservableGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read playbackmodel.showBottomToolLayoutObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowBottomToolLayoutObservableVisibility = ((playbackmodelShowBottomToolLayoutObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // calendarDate feeds tvShowTime; a null model or a null field leaves the text null.
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.calendarDate
                        playbackmodelCalendarDate1 = playbackmodel.calendarDate;
                    }
                    updateRegistration(7, playbackmodelCalendarDate1);


                    if (playbackmodelCalendarDate1 != null) {
                        // read playbackmodel.calendarDate.get()
                        playbackmodelCalendarDate = playbackmodelCalendarDate1.get();
                    }
            }
            // Read here whenever the calendar layout itself must update; the container chain may
            // read it again below when this block did not run.
            if ((dirtyFlags & 0x4101L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showCalendarObservable
                        playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                    }
                    updateRegistration(8, playbackmodelShowCalendarObservable);


                    if (playbackmodelShowCalendarObservable != null) {
                        // read playbackmodel.showCalendarObservable.get()
                        playbackmodelShowCalendarObservableGet = playbackmodelShowCalendarObservable.get();
                    }
                if((dirtyFlags & 0x4101L) != 0) {
                    if(playbackmodelShowCalendarObservableGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read playbackmodel.showCalendarObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowCalendarObservableVisibility = ((playbackmodelShowCalendarObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isCheckSound selects the drawable on mboundView12; false, including a null model,
            // shows ic_audiooff.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckSound
                        playbackmodelIsCheckSound = playbackmodel.isCheckSound;
                    }
                    updateRegistration(10, playbackmodelIsCheckSound);


                    if (playbackmodelIsCheckSound != null) {
                        // read playbackmodel.isCheckSound.get()
                        playbackmodelIsCheckSoundGet = playbackmodelIsCheckSound.get();
                    }
                if((dirtyFlags & 0x4401L) != 0) {
                    if(playbackmodelIsCheckSoundGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read playbackmodel.isCheckSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                    playbackmodelIsCheckSoundGetIcAudioonIcAudiooff = ((playbackmodelIsCheckSoundGet) ? (getDrawableFromResource(mboundView12, com.dallatia.camviewplus.R.drawable.ic_audioon)) : (getDrawableFromResource(mboundView12, com.dallatia.camviewplus.R.drawable.ic_audiooff)));
            }
            // The record type flag is read under the wider 0x4919 mask because it is the first
            // operand of the container visibility chain, not only because its own panel changed.
            if ((dirtyFlags & 0x4919L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.showRecordTypeObservable
                        playbackmodelShowRecordTypeObservable = playbackmodel.showRecordTypeObservable;
                    }
                    updateRegistration(11, playbackmodelShowRecordTypeObservable);


                    if (playbackmodelShowRecordTypeObservable != null) {
                        // read playbackmodel.showRecordTypeObservable.get()
                        playbackmodelShowRecordTypeObservableGet = playbackmodelShowRecordTypeObservable.get();
                    }
                if((dirtyFlags & 0x4919L) != 0) {
                    if(playbackmodelShowRecordTypeObservableGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Only model or record type changes (0x4801) touch the include root's visibility;
                // a change in fish eye, calendar or device list reaches here without recomputing
                // it.
                if((dirtyFlags & 0x4801L) != 0) {
                    if(playbackmodelShowRecordTypeObservableGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                if((dirtyFlags & 0x4801L) != 0) {

                        // read playbackmodel.showRecordTypeObservable.get() ? View.VISIBLE : View.GONE
                        playbackmodelShowRecordTypeObservableVisibility = ((playbackmodelShowRecordTypeObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // isSyncPlayObservable true shows ic_frame_invalid on mboundView13, false shows
            // ic_frame.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isSyncPlayObservable
                        playbackmodelIsSyncPlayObservable = playbackmodel.isSyncPlayObservable;
                    }
                    updateRegistration(12, playbackmodelIsSyncPlayObservable);


                    if (playbackmodelIsSyncPlayObservable != null) {
                        // read playbackmodel.isSyncPlayObservable.get()
                        playbackmodelIsSyncPlayObservableGet = playbackmodelIsSyncPlayObservable.get();
                    }
                if((dirtyFlags & 0x5001L) != 0) {
                    if(playbackmodelIsSyncPlayObservableGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read playbackmodel.isSyncPlayObservable.get() ? @drawable/ic_frame_invalid : @drawable/ic_frame
                    playbackmodelIsSyncPlayObservableGetIcFrameInvalidIcFrame = ((playbackmodelIsSyncPlayObservableGet) ? (getDrawableFromResource(mboundView13, com.dallatia.camviewplus.R.drawable.ic_frame_invalid)) : (getDrawableFromResource(mboundView13, com.dallatia.camviewplus.R.drawable.ic_frame)));
            }
            // isCheckPause true shows ic_pause on mboundView16, false shows ic_play.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (playbackmodel != null) {
                        // read playbackmodel.isCheckPause
                        playbackmodelIsCheckPause = playbackmodel.isCheckPause;
                    }
                    updateRegistration(13, playbackmodelIsCheckPause);


                    if (playbackmodelIsCheckPause != null) {
                        // read playbackmodel.isCheckPause.get()
                        playbackmodelIsCheckPauseGet = playbackmodelIsCheckPause.get();
                    }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(playbackmodelIsCheckPauseGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read playbackmodel.isCheckPause.get() ? @drawable/ic_pause : @drawable/ic_play
                    playbackmodelIsCheckPauseGetIcPauseIcPlay = ((playbackmodelIsCheckPauseGet) ? (getDrawableFromResource(mboundView16, com.dallatia.camviewplus.R.drawable.ic_pause)) : (getDrawableFromResource(mboundView16, com.dallatia.camviewplus.R.drawable.ic_play)));
            }
        }
        // the calendar flag is only needed when the record type panel is hidden
        if ((dirtyFlags & 0x20000L) != 0) {

                // This covers the case where the calendar block above was skipped, for example
                // when only isShowFishEye changed (0x10): the record type flag was read false, so
                // the chain needs the calendar value and reads it here.
                if (playbackmodel != null) {
                    // read playbackmodel.showCalendarObservable
                    playbackmodelShowCalendarObservable = playbackmodel.showCalendarObservable;
                }
                updateRegistration(8, playbackmodelShowCalendarObservable);


                if (playbackmodelShowCalendarObservable != null) {
                    // read playbackmodel.showCalendarObservable.get()
                    playbackmodelShowCalendarObservableGet = playbackmodelShowCalendarObservable.get();
                }
            // Only the branch markers are set here; the visibility for llRightOpenedCanlendar is
            // computed solely in the 0x4101 block.
            if((dirtyFlags & 0x4101L) != 0) {
                if(playbackmodelShowCalendarObservableGet) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }

        // The container chain is a short-circuit OR: with showRecordType true,
        // showRecordTypeOrCalendar is true without consulting the calendar flag at all.
        if ((dirtyFlags & 0x4919L) != 0) {

                // read playbackmodel.showRecordTypeObservable.get() ? true : playbackmodel.showCalendarObservable.get()
                showRecordTypeOrCalendar = ((playbackmodelShowRecordTypeObservableGet) ? (true) : (playbackmodelShowCalendarObservableGet));
            if((dirtyFlags & 0x4919L) != 0) {
                if(showRecordTypeOrCalendar) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // 0x80000000 is set only when neither record type nor calendar is shown, so the fish-eye
        // field is read and registered only in that case.
        if ((dirtyFlags & 0x80000000L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.isShowFishEye
                    playbackmodelIsShowFishEye = playbackmodel.isShowFishEye;
                }
                updateRegistration(4, playbackmodelIsShowFishEye);


                if (playbackmodelIsShowFishEye != null) {
                    // read playbackmodel.isShowFishEye.get()
                    playbackmodelIsShowFishEyeGet = playbackmodelIsShowFishEye.get();
                }
        }

        // Example: record type false, calendar false, fish eye true gives true here, and the
        // device list flag is then not needed for the container.
        if ((dirtyFlags & 0x4919L) != 0) {

                // read showRecordTypeOrCalendar ? true : playbackmodel.isShowFishEye.get()
                showRecordTypeOrCalendarOrFishEye = ((showRecordTypeOrCalendar) ? (true) : (playbackmodelIsShowFishEyeGet));
            if((dirtyFlags & 0x4919L) != 0) {
                if(showRecordTypeOrCalendarOrFishEye) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // 0x80000 marks that the first three inputs were all false, so the device list flag is
        // read now if the 0x4009 block above did not already read it.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (playbackmodel != null) {
                    // read playbackmodel.showDevListObservable
                    playbackmodelShowDevListObservable = playbackmodel.showDevListObservable;
                }
                updateRegistration(3, playbackmodelShowDevListObservable);


                if (playbackmodelShowDevListObservable != null) {
                    // read playbackmodel.showDevListObservable.get()
                    playbackmodelShowDevListObservableGet = playbackmodelShowDevListObservable.get();
                }
            if((dirtyFlags & 0x4009L) != 0) {
                if(playbackmodelShowDevListObservableGet) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // Tracing all four inputs false (or a null model) gives false here and the container
        // becomes GONE; any one of them true makes it VISIBLE.
        if ((dirtyFlags & 0x4919L) != 0) {

                // read showRecordTypeOrCalendarOrFishEye ? true : playbackmodel.showDevListObservable.get()
                showRecordTypeOrCalendarOrFishEyeOrDevList = ((showRecordTypeOrCalendarOrFishEye) ? (true) : (playbackmodelShowDevListObservableGet));
            if((dirtyFlags & 0x4919L) != 0) {
                if(showRecordTypeOrCalendarOrFishEyeOrDevList) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read showRecordTypeOrCalendarOrFishEyeOrDevList ? View.VISIBLE : View.GONE
                remotePlaybackLayoutContainerVisibility = ((showRecordTypeOrCalendarOrFishEyeOrDevList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4041L) != 0) {
            // api target 1

            this.buttomToolLayout.setVisibility(playbackmodelShowBottomToolLayoutObservableVisibility);
        }
        // Listeners are attached only on a full refresh because the callback objects are final and
        // read mPlaybackmodel at click time, so a model change never requires rewiring.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.cancelSelect.setOnClickListener(mCallback98);
            this.ivDeviceLand.setOnClickListener(mCallback100);
            this.mboundView11.setOnClickListener(mCallback103);
            this.mboundView12.setOnClickListener(mCallback104);
            this.mboundView13.setOnClickListener(mCallback105);
            this.mboundView14.setOnClickListener(mCallback106);
            this.mboundView15.setOnClickListener(mCallback107);
            this.mboundView16.setOnClickListener(mCallback108);
            this.mboundView17.setOnClickListener(mCallback109);
            this.mboundView6.setOnClickListener(mCallback99);
            this.record.setOnClickListener(mCallback102);
            this.snapShoots.setOnClickListener(mCallback101);
        }
        // Applies the device icon chosen above; the 0x4009 mask matches the block that computed
        // it, so the drawable is never applied unset.
        if ((dirtyFlags & 0x4009L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceLand, playbackmodelShowDevListObservableGetIcDeviceOnIcDevice);
        }
        // Same mask as the block that computed the calendar visibility, so the value used here is
        // always freshly computed.
        if ((dirtyFlags & 0x4101L) != 0) {
            // api target 1

            this.llRightOpenedCanlendar.setVisibility(playbackmodelShowCalendarObservableVisibility);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, playbackmodelIsCheckSoundGetIcAudioonIcAudiooff);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, playbackmodelIsSyncPlayObservableGetIcFrameInvalidIcFrame);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView16, playbackmodelIsCheckPauseGetIcPauseIcPlay);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.record, playbackmodelIsCheckRecodGetIcRecordOnIcRecord);
        }
        // Applied whenever any of the four chain inputs, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x4919L) != 0) {
            // api target 1

            this.remotePlaybackLayoutContainer.setVisibility(remotePlaybackLayoutContainerVisibility);
        }
        // Visibility is set on the include's root view, so the whole record type panel is shown or
        // removed from layout.
        if ((dirtyFlags & 0x4801L) != 0) {
            // api target 1

            this.rlRecordTypeLayout.getRoot().setVisibility(playbackmodelShowRecordTypeObservableVisibility);
        }
        // Both includes receive the new model only when the model itself changed or on a full
        // refresh; their own flags then mark them for rebinding.
        if ((dirtyFlags & 0x4001L) != 0) {
            // api target 1

            this.rlRecordTypeLayout.setPlaybackmodel(playbackmodel);
            this.rlRemoteDevChannelLayout.setPlaybackmodel(playbackmodel);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenedTime, playbackmodelCalendarDateOfMonth);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTime, playbackmodelCalendarDate);
        }
        // Running the includes last lets them bind against the model just passed to them, so their
        // views update in this same pass rather than a later frame.
        executeBindingsOn(rlRemoteDevChannelLayout);
        executeBindingsOn(rlRecordTypeLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; an id with no case does
        // nothing.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                // The model is copied to a local before the null check so the call cannot hit a
                // null set in between; a tap before any model is bound is ignored.
                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.onSound();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.showDevList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    // Source id 2 (mboundView6) and source id 1 (cancelSelect) both call
                    // showCalendarPanel.
                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.onPlayOrPause();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    // Source id 8 belongs to mboundView13, the view whose icon follows
                    // isSyncPlayObservable.
                    playbackmodel.onFrame();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.onSnapshot();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    // Source id 12 belongs to mboundView17, the last button in the control row.
                    playbackmodel.onClear();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.onSlow();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.onRecord();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    // Source id 6 belongs to mboundView11; its panel's visibility is driven by
                    // showRecordTypeObservable through the record type include.
                    playbackmodel.showRecordTypePanel();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;
                // playbackmodel
                com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel = mPlaybackmodel;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {

                    playbackmodel.onFast();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
