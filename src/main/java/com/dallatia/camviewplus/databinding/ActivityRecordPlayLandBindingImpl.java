/*
 * Binds a record-playback layout to a RecordPlayViewModel. It pulls views out of the inflated
 * hierarchy, pushes observable view-model state into them, and routes clicks and seek-bar events
 * back into the view model. Each observable field reports changes through onFieldChange, which
 * sets one bit in mDirtyFlags and lets the base binding schedule executeBindings. That method
 * snapshots and clears the bits, then updates only the views whose masks intersect them. Until
 * setViewmodel supplies a view model, every read falls back to false, 0 or null and every click
 * does nothing.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implements the click-callback listener interface so all six click listeners funnel into one
 * switch in _internalCallbackOnClick.
 */
public class ActivityRecordPlayLandBindingImpl extends ActivityRecordPlayLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * No sub-layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, each mapped to its slot so mapBindings
        // can place them at indexes 10, 11 and 12 of the 13-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_record, 10);
        sViewsWithIds.put(R.id.ll_play_control, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    @Nullable
    private final android.view.View.OnClickListener mCallback215;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    /**
     * Seek-bar listener stubs cached across rebinds. executeBindings creates each one on first
     * need and afterwards only re-points it at the current view model.
     */
    private OnProgressChangedImpl mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnStopTrackingTouchImpl mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    private OnStartTrackingTouchImpl mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 13-slot array (indexes 0 to 12), which the private
     * constructor unpacks by position.
     */
    public ActivityRecordPlayLandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecordPlayLandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the base is the number of observable slots, matching local field ids 0
        // to 7 handled in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once the view has been located in the bindings
        // array.
        this.bottomLayout.setTag(null);
        this.fast.setTag(null);
        this.llRecordPlay.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.nextFrame.setTag(null);
        this.playOrPause.setTag(null);
        this.sbPlay.setTag(null);
        this.slow.setTag(null);
        this.tvPlayCurrentTime.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback217 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback214 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback218 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback215 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback219 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback216 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Requests the first full bind; this overwrites the all-ones initial flag value with
        // 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 appears in every mask tested in executeBindings (0x181, 0x182, 0x1d0
                // and the rest). Setting it alone therefore refreshes every view, and it also
                // attaches the click listeners, which only this bit triggers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by a change that arrived after the
        // last executeBindings snapshot.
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
        // Variable id 2 is the view model. Any other id is rejected with false so the caller can
        // tell it was not consumed.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.file.RecordPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.RecordPlayViewModel Viewmodel) {
        // Slot 7 listens on the view model object itself, so a whole-object change notice from it
        // dirties bit 0x80 through onChangeViewmodel. Registering a new object replaces the
        // listener on the previous one.
        updateRegistration(7, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x80 is part of every mask, so a newly set view model re-reads every field and
            // re-points the seek-bar stubs.
            mDirtyFlags |= 0x80L;
        }
        // Announces the change of variable id 2 to anything observing this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration. Each maps to one dirty bit
        // equal to 1 shifted left by the slot; for example, slot 3 (progress) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsOpenSound((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelProgressMax((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelProgress((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelVideoViewModelIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsShowPlayLayout((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelIsPause((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodel((com.dallatia.camviewplus.file.RecordPlayViewModel) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeViewmodelIsOpenSound(android.databinding.ObservableBoolean Viewmodel_isOpenSound, int fieldId) {
        // Only field id 0 marks the bit. A notice for any other property id returns false and
        // leaves the views untouched; the same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressMax(android.databinding.ObservableInt Viewmodel_progressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentDate(android.databinding.ObservableField<java.lang.String> Viewmodel_currentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(android.databinding.ObservableInt Viewmodel_progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVideoViewModelIsPlaying(android.databinding.ObservableBoolean Viewmodel_videoViewModel_isPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowPlayLayout(android.databinding.ObservableBoolean Viewmodel_isShowPlayLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPause(android.databinding.ObservableBoolean Viewmodel_isPause, int fieldId) {
        // Bit 0x40 sits in mask 0x1d0, so a pause change also re-reads isPlaying before the
        // play/pause icon is chosen.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dallatia.camviewplus.file.RecordPlayViewModel Viewmodel, int fieldId) {
        // A whole-object notice from the view model forces every field to be re-read, because 0x80
        // is in every mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A change arriving while views update then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
        // Locals default to null, false or 0; views receive these values when the view model or
        // one of its fields is null.
        com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel viewmodelVideoViewModel = null;
        android.databinding.ObservableBoolean viewmodelVideoViewModelIsPlaying = null;
        boolean viewmodelVideoViewModelIsPlayingGet = false;
        android.databinding.ObservableBoolean viewmodelIsOpenSound = null;
        boolean viewmodelIsOpenSoundGet = false;
        android.graphics.drawable.Drawable viewmodelIsOpenSoundMboundView9IcAudioonMboundView9IcAudiooff = null;
        android.databinding.ObservableInt viewmodelProgressMax = null;
        int viewmodelProgressMaxGet = 0;
        com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnProgressChangedImpl viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnStopTrackingTouchImpl viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;
        com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl.OnStartTrackingTouchImpl viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = null;
        android.databinding.ObservableField<java.lang.String> viewmodelCurrentDate = null;
        java.lang.String viewmodelCurrentDateGet = null;
        android.databinding.ObservableInt viewmodelProgress = null;
        int viewmodelProgressGet = 0;
        android.databinding.ObservableBoolean viewmodelIsShowPlayLayout = null;
        boolean viewmodelIsShowPlayLayoutGet = false;
        int viewmodelIsShowPlayLayoutViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableBoolean viewmodelIsPause = null;
        boolean viewmodelIsPauseGet = false;
        boolean viewmodelIsPauseGetNot = false;
        boolean viewmodelVideoViewModelIsPlayingGetViewmodelIsPauseGetNotFalse = false;
        android.graphics.drawable.Drawable viewmodelVideoViewModelIsPlayingGetViewmodelIsPauseGetNotFalsePlayOrPauseIcPausePlayOrPauseIcPlay = null;

        // 0x1ff covers the nine source bits. Higher bits are set only below, within this call, to
        // record which side of a conditional was taken.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1d0 combines the full-refresh bit, the view model, isPause and isPlaying; any of
            // them re-evaluates the play/pause icon.
            if ((dirtyFlags & 0x1d0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.videoViewModel
                        viewmodelVideoViewModel = viewmodel.videoViewModel;
                    }


                    if (viewmodelVideoViewModel != null) {
                        // read viewmodel.videoViewModel.isPlaying
                        viewmodelVideoViewModelIsPlaying = viewmodelVideoViewModel.isPlaying;
                    }
                    // Re-registering with the instance just read keeps slot 4 listening to
                    // whatever isPlaying object the nested videoViewModel holds now.
                    updateRegistration(4, viewmodelVideoViewModelIsPlaying);


                    if (viewmodelVideoViewModelIsPlaying != null) {
                        // read viewmodel.videoViewModel.isPlaying.get()
                        viewmodelVideoViewModelIsPlayingGet = viewmodelVideoViewModelIsPlaying.get();
                    }
                if((dirtyFlags & 0x1d0L) != 0) {
                    // Records the branch: 0x4000 when playing, which gates the isPause read below,
                    // otherwise 0x2000.
                    if(viewmodelVideoViewModelIsPlayingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x181 combines the full-refresh bit, the view model and isOpenSound.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isOpenSound
                        viewmodelIsOpenSound = viewmodel.isOpenSound;
                    }
                    updateRegistration(0, viewmodelIsOpenSound);


                    if (viewmodelIsOpenSound != null) {
                        // read viewmodel.isOpenSound.get()
                        viewmodelIsOpenSoundGet = viewmodelIsOpenSound.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    // 0x1000 marks sound on and 0x800 sound off. These are branch records only;
                    // the drawable choice that follows works from the boolean itself.
                    if(viewmodelIsOpenSoundGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodel.isOpenSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                    viewmodelIsOpenSoundMboundView9IcAudioonMboundView9IcAudiooff = ((viewmodelIsOpenSoundGet) ? (getDrawableFromResource(mboundView9, R.drawable.ic_audioon)) : (getDrawableFromResource(mboundView9, R.drawable.ic_audiooff)));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progressMax
                        viewmodelProgressMax = viewmodel.progressMax;
                    }
                    // Slot 1 tracks progressMax; when it is absent, the seek bar maximum becomes
                    // 0.
                    updateRegistration(1, viewmodelProgressMax);


                    if (viewmodelProgressMax != null) {
                        // read viewmodel.progressMax.get()
                        viewmodelProgressMaxGet = viewmodelProgressMax.get();
                    }
            }
            // 0x180 contains no field bits, because the seek-bar handlers depend only on which
            // view model is bound, not on any observable value.
            if ((dirtyFlags & 0x180L) != 0) {


                    // With a null view model the three locals stay null and the seek bar gets no
                    // handlers. setValue likewise returns null for a null value.
                    if (viewmodel != null) {
                        // read viewmodel::onProgressChanged
                        viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewmodel));
                        // read viewmodel::onStopTrackingTouch
                        viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = (((mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : mViewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(viewmodel));
                        // read viewmodel::onStartTrackingTouch
                        viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = (((mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch == null) ? (mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = new OnStartTrackingTouchImpl()) : mViewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentDate
                        viewmodelCurrentDate = viewmodel.currentDate;
                    }
                    // Slot 2 tracks currentDate; a missing field yields null text.
                    updateRegistration(2, viewmodelCurrentDate);


                    if (viewmodelCurrentDate != null) {
                        // read viewmodel.currentDate.get()
                        viewmodelCurrentDateGet = viewmodelCurrentDate.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.progress
                        viewmodelProgress = viewmodel.progress;
                    }
                    // Slot 3 tracks progress; a missing field puts the seek bar at 0.
                    updateRegistration(3, viewmodelProgress);


                    if (viewmodelProgress != null) {
                        // read viewmodel.progress.get()
                        viewmodelProgressGet = viewmodelProgress.get();
                    }
            }
            // 0x1a0 combines the full-refresh bit, the view model and isShowPlayLayout.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowPlayLayout
                        viewmodelIsShowPlayLayout = viewmodel.isShowPlayLayout;
                    }
                    updateRegistration(5, viewmodelIsShowPlayLayout);


                    if (viewmodelIsShowPlayLayout != null) {
                        // read viewmodel.isShowPlayLayout.get()
                        viewmodelIsShowPlayLayoutGet = viewmodelIsShowPlayLayout.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    // 0x400 marks shown and 0x200 hidden. Using INVISIBLE rather than GONE keeps
                    // the bottom layout's space reserved when it is hidden.
                    if(viewmodelIsShowPlayLayoutGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewmodel.isShowPlayLayout.get() ? View.VISIBLE : View.INVISIBLE
                    viewmodelIsShowPlayLayoutViewVISIBLEViewINVISIBLE = ((viewmodelIsShowPlayLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // isPause is only read while the video is playing
        if ((dirtyFlags & 0x4000L) != 0) {

                // Slot 6 is registered only here, so while the video is not playing, a replaced
                // isPause object is not picked up.
                if (viewmodel != null) {
                    // read viewmodel.isPause
                    viewmodelIsPause = viewmodel.isPause;
                }
                updateRegistration(6, viewmodelIsPause);


                if (viewmodelIsPause != null) {
                    // read viewmodel.isPause.get()
                    viewmodelIsPauseGet = viewmodelIsPause.get();
                }


                // read !viewmodel.isPause.get()
                viewmodelIsPauseGetNot = !viewmodelIsPauseGet;
        }
        // The icon is ic_pause only when the video is playing and not paused. For example,
        // isPlaying true with isPause false gives ic_pause, while isPlaying false gives ic_play
        // whatever isPause holds.
        if ((dirtyFlags & 0x1d0L) != 0) {

                // read viewmodel.videoViewModel.isPlaying.get() ? !viewmodel.isPause.get() : false
                viewmodelVideoViewModelIsPlayingGetViewmodelIsPauseGetNotFalse = ((viewmodelVideoViewModelIsPlayingGet) ? (viewmodelIsPauseGetNot) : (false));
            if((dirtyFlags & 0x1d0L) != 0) {
                if(viewmodelVideoViewModelIsPlayingGetViewmodelIsPauseGetNotFalse) {
                        // 0x10000 marks the pause-icon branch and 0x8000 the play-icon branch.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (viewmodel.videoViewModel.isPlaying.get() ? !viewmodel.isPause.get() : false) ? @drawable/ic_pause : @drawable/ic_play
                viewmodelVideoViewModelIsPlayingGetViewmodelIsPauseGetNotFalsePlayOrPauseIcPausePlayOrPauseIcPlay = ((viewmodelVideoViewModelIsPlayingGetViewmodelIsPauseGetNotFalse) ? (getDrawableFromResource(playOrPause, R.drawable.ic_pause)) : (getDrawableFromResource(playOrPause, R.drawable.ic_play)));
        }
        // Click listeners are attached only on a full refresh. They never need replacing because
        // each callback reads mViewmodel at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.fast.setOnClickListener(mCallback216);
            this.mboundView8.setOnClickListener(mCallback218);
            this.mboundView9.setOnClickListener(mCallback219);
            this.nextFrame.setOnClickListener(mCallback214);
            this.playOrPause.setOnClickListener(mCallback217);
            this.slow.setOnClickListener(mCallback215);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The bottom bar's visibility follows isShowPlayLayout, as computed above.
            this.bottomLayout.setVisibility(viewmodelIsShowPlayLayoutViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mboundView9 shows the audio-on icon when isOpenSound is true, otherwise audio-off.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewmodelIsOpenSoundMboundView9IcAudioonMboundView9IcAudiooff);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playOrPause, viewmodelVideoViewModelIsPlayingGetViewmodelIsPauseGetNotFalsePlayOrPauseIcPausePlayOrPauseIcPlay);
        }
        // Max is applied before progress in this method, so SeekBar does not clamp a progress
        // above the old maximum. For example, with old max 100, new max 500 and progress 300, the
        // bar keeps 300.
        if ((dirtyFlags & 0x182L) != 0) {

            this.sbPlay.setMax(viewmodelProgressMaxGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbPlay, viewmodelProgressGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The null inverse listener makes progress one-way. User drags reach the view model
            // only through the three handlers and never write progress back into it.
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbPlay, viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch, viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // tvPlayCurrentTime shows the string held in currentDate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayCurrentTime, viewmodelCurrentDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so the action goes to whichever one is bound then;
        // with none bound, the click is ignored.
        switch(sourceId) {
            case 1: {
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.singleFramePlay();
                }
                break;
            }
            case 2: {
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.slowPlay();
                }
                break;
            }
            case 3: {
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.fastPlay();
                }
                break;
            }
            case 4: {
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.playOrPause();
                }
                break;
            }
            case 5: {
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.capture();
                }
                break;
            }
            case 6: {
                com.dallatia.camviewplus.file.RecordPlayViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.soundOpenOrClose();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * Target view model, set through setValue before the stub is handed to the seek bar.
         */
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        /**
         * Returns null for a null view model, so the seek bar gets no handler rather than one with
         * nothing to call. The stub itself stays cached for reuse.
         */
        public OnProgressChangedImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0,int arg1,boolean arg2) {
            // Forwards every progress change to the view model, whether it came from the user or
            // from code; arg2 tells which.
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Follows the same pattern as OnProgressChangedImpl, for the end of a drag.
     */
    public static class OnStopTrackingTouchImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
    /**
     * Follows the same pattern as OnProgressChangedImpl, for the start of a drag.
     */
    public static class OnStartTrackingTouchImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
        private com.dallatia.camviewplus.file.RecordPlayViewModel value;
        public OnStartTrackingTouchImpl setValue(com.dallatia.camviewplus.file.RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0);
        }
    }
}
