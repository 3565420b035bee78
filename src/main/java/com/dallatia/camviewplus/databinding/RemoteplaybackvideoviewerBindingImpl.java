/*
 * Keeps the remote playback viewer's views in step with a RemotePlaybackVideoViewViewModel by
 * tracking ten observable view-model fields, each behind one bit of a dirty-flag mask.
 * setViewModel and invalidateAll set bits and request a rebind, and onFieldChange sets the bit for
 * whichever observable changed. executeBindings then takes and clears the mask, re-reads only the
 * affected fields, and writes visibility, text and background into the matching views. Clicks on
 * three views reach _internalCallbackOnClick through listeners created with source ids 1 to 3,
 * which forward to view-model methods. Every method here touches mDirtyFlags only inside
 * synchronized(this).
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

/**
 * One object both owns the dirty-flag state and serves as the click callback target, so the click
 * listeners and the rebinding always see the same mViewModel field.
 */
public class RemoteplaybackvideoviewerBindingImpl extends RemoteplaybackvideoviewerBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Null, and passed unchanged to mapBindings, because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here, so mapBindings receives no table of views that are mapped by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Shows viewModel.playStatus; its visibility follows showPlayStatus.
     */
    @NonNull
    private final android.widget.TextView playStatusText;
    /**
     * Shows viewModel.playModeString; its visibility follows showPlayMode.
     */
    @NonNull
    private final android.widget.TextView playModeText;
    /**
     * Shown or hidden from the same showStartView value as videoStart.
     */
    @NonNull
    private final android.widget.LinearLayout startLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener startClickListener;
    /**
     * Listener with source id 1, attached to playbackResolution; a click ends up in
     * playbackChangeStream.
     */
    @Nullable
    private final android.view.View.OnClickListener playbackChangeStreamListener;
    /**
     * Listener with source id 2, attached to videoFishEye; a click ends up in onClickFishEye.
     */
    @Nullable
    private final android.view.View.OnClickListener fishEyeClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for 9 view slots, indices 0 to 8, found under the inflated root, and hands
     * that array to the private constructor.
     */
    public RemoteplaybackvideoviewerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackvideoviewerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching localFieldId cases 0 to 9 in
        // onFieldChange. Indices 3, 6, 1, 2 and 8 fill the parent's public playbackResolution,
        // videoFishEye, videoProgress, videoRecording and videoStart.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        // Indices 0, 4, 5 and 7 hold the views that only this class uses.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null once a direct reference to it is kept in a field.
        this.rootLayout.setTag(null);
        this.playStatusText = (android.widget.TextView) bindings[4];
        this.playStatusText.setTag(null);
        this.playModeText = (android.widget.TextView) bindings[5];
        this.playModeText.setTag(null);
        this.startLayout = (android.widget.LinearLayout) bindings[7];
        this.startLayout.setTag(null);
        this.playbackResolution.setTag(null);
        this.videoFishEye.setTag(null);
        this.videoProgress.setTag(null);
        this.videoRecording.setTag(null);
        this.videoStart.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        startClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // The source ids 3, 1 and 2 must match the case labels in _internalCallbackOnClick;
        // changing one side alone sends a click to the wrong view-model method.
        playbackChangeStreamListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        fishEyeClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting mask with 0x800 and schedules a pass. Only passes that
        // carry 0x800 attach the three click listeners.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 through 0x200 are observable slots 0 to 9, 0x400 marks a
     * newly set view model, and 0x800 forces a full refresh. Plain assignment is enough here
     * because every mask tested in executeBindings includes 0x800, so all views and the click
     * listeners are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one added after a pass was requested.
     * executeBindings zeroes the mask, after which this returns false until the next change
     * arrives.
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
     * Only variable id 12 is accepted: the value is cast to the view model and stored, and the
     * method returns true. Any other id changes nothing and returns false. A non-null value of
     * another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x400, which every field mask in executeBindings
     * includes. The next pass therefore re-reads and re-registers all ten observables of the new
     * model, or unregisters them when it is null. It leaves the click listeners alone, since they
     * hang only on 0x800.
     */
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Announces the change under the same id 12 that setVariable accepts, before asking for
        // the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Maps a registration slot, as passed to updateRegistration in executeBindings, to its
     * handler. Slots 0 to 7 hold ObservableBoolean fields, and slots 8 and 9 hold
     * ObservableField<String>. An unknown slot returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowPlaybackStream((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowPlayStatus((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowRecordImageView((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowStartView((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowPlayMode((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowFishEyeView((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsPlaybackHDPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowProgress((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPlayStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPlayModeString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, and each later handler follows the pattern slot n to bit 1 << n. Every
     * handler reacts only when fieldId equals BR._all; for any other fieldId it returns false and
     * leaves the flags alone.
     */
    private boolean onChangeViewModelIsShowPlaybackStream(android.databinding.ObservableBoolean ViewModelIsShowPlaybackStream, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 to 0x2, which the 0xc02 blocks use to refresh playStatusText visibility.
     */
    private boolean onChangeViewModelShowPlayStatus(android.databinding.ObservableBoolean ViewModelShowPlayStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRecordImageView(android.databinding.ObservableBoolean ViewModelShowRecordImageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStartView(android.databinding.ObservableBoolean ViewModelShowStartView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPlayMode(android.databinding.ObservableBoolean ViewModelShowPlayMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFishEyeView(android.databinding.ObservableBoolean ViewModelShowFishEyeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaybackHDPlaying(android.databinding.ObservableBoolean ViewModelIsPlaybackHDPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 to 0x80. Only the 0xc80 read block and the videoProgress visibility write test this
     * bit.
     */
    private boolean onChangeViewModelShowProgress(android.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 to 0x100. For example, a new playStatus string makes the 0xd00 blocks re-read the
     * text and set it on playStatusText.
     */
    private boolean onChangeViewModelPlayStatus(android.databinding.ObservableField<java.lang.String> ViewModelPlayStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 to 0x200, read by the 0xe00 blocks for playModeText.
     */
    private boolean onChangeViewModelPlayModeString(android.databinding.ObservableField<java.lang.String> ViewModelPlayModeString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags under one lock, so a change that arrives while the views are
     * being written sets fresh bits for a later pass instead of being lost. For each flagged slot
     * it reads the observable from the model, re-registers it and converts its value, and then
     * writes only the views whose mask matches. Example: a showProgress change leaves 0x80, so
     * only the 0xc80 blocks run and only videoProgress changes visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of false, 0 and null hold whenever the model or an observable is null. A
        // null model therefore leaves every flagged view GONE, both texts null and the black
        // selector as background.
        boolean viewModelIsShowPlaybackStream1 = false;
        int viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPlayStatusGet = null;
        int viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE1 = 0;
        int viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE2 = 0;
        android.databinding.ObservableBoolean viewModelIsShowPlaybackStream = null;
        boolean viewModelShowPlayMode1 = false;
        android.databinding.ObservableField<java.lang.String> viewModelPlayStatus = null;
        boolean viewModelShowProgress = false;
        android.graphics.drawable.Drawable viewModelIsPlaybackHDPlayingPlaybackResolutionAndroidDrawableSelectorBlueCirclePlaybackResolutionAndroidDrawableSelectorBlackCircle = null;
        boolean viewModelShowFishEyeView1 = false;
        int viewModelShowPlayModeTextAndroidViewViewGONEViewVISIBLE1 = 0;
        // Read once into a local, so this whole pass works against one model even if setViewModel
        // runs meanwhile.
        com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModel viewModel = mViewModel;
        int viewModelIsShowPlaybackStreamVideoRecordingAndroidViewViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPlayModeStringGet = null;
        int viewModelShowPlayStatusAndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelIsPlaybackHDPlaying1 = false;
        boolean viewModelShowStartView = false;
        boolean viewModelShowPlayStatus1 = false;
        android.databinding.ObservableBoolean viewModelShowStartView1 = null;
        android.databinding.ObservableBoolean viewModelShowFishEyeView = null;
        int viewModelShowStartViewVideoStartAndroidViewViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsPlaybackHDPlaying = null;
        android.databinding.ObservableBoolean viewModelShowPlayStatus = null;
        android.databinding.ObservableBoolean viewModelShowPlayMode = null;
        boolean viewModelShowRecordImageView1 = false;
        android.databinding.ObservableBoolean viewModelShowRecordImageView = null;
        android.databinding.ObservableBoolean viewModelShowProgress1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlayModeString = null;

        // 0xfff spans all twelve input bits, 0x1 through 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 = 0x800 | 0x400 | 0x1, so the block runs on a full refresh, on a new model, or
            // when slot 0 changes.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPlaybackStream
                        viewModelIsShowPlaybackStream = viewModel.isShowPlaybackStream;
                    }
                    // Registering even a null observable matters: it detaches slot 0 from a
                    // previous model's observable, so later changes there no longer set bit 0x1.
                    updateRegistration(0, viewModelIsShowPlaybackStream);


                    if (viewModelIsShowPlaybackStream != null) {
                        // read viewModel.isShowPlaybackStream.get()
                        viewModelIsShowPlaybackStream1 = viewModelIsShowPlaybackStream.get();
                    }
                // Records the branch taken, 0x8000000 for true and 0x4000000 for false, in the
                // local copy only. Because mDirtyFlags is already cleared, this does not schedule
                // another pass; the same pattern recurs in each boolean block.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelIsShowPlaybackStream1) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.isShowPlaybackStream.get() ? VISIBLE : GONE
                    viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE1 = ((viewModelIsShowPlaybackStream1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1, showPlayStatus, becomes VISIBLE or GONE for playStatusText.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlayStatus
                        viewModelShowPlayStatus = viewModel.showPlayStatus;
                    }
                    updateRegistration(1, viewModelShowPlayStatus);


                    if (viewModelShowPlayStatus != null) {
                        // read viewModel.showPlayStatus.get()
                        viewModelShowPlayStatus1 = viewModelShowPlayStatus.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelShowPlayStatus1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.showPlayStatus.get() ? VISIBLE : GONE
                    viewModelShowPlayStatusAndroidViewViewGONEViewVISIBLE = ((viewModelShowPlayStatus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 2, showRecordImageView. Its result goes into the local
            // viewModelIsShowPlaybackStreamVideoRecordingAndroidViewViewGONEViewVISIBLE, which
            // only videoRecording uses.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRecordImageView
                        viewModelShowRecordImageView = viewModel.showRecordImageView;
                    }
                    updateRegistration(2, viewModelShowRecordImageView);


                    if (viewModelShowRecordImageView != null) {
                        // read viewModel.showRecordImageView.get()
                        viewModelShowRecordImageView1 = viewModelShowRecordImageView.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelShowRecordImageView1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.showRecordImageView.get() ? VISIBLE : GONE
                    viewModelIsShowPlaybackStreamVideoRecordingAndroidViewViewGONEViewVISIBLE = ((viewModelShowRecordImageView1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 3, showStartView. Its one visibility value later goes to both startLayout and
            // videoStart.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStartView
                        viewModelShowStartView1 = viewModel.showStartView;
                    }
                    updateRegistration(3, viewModelShowStartView1);


                    if (viewModelShowStartView1 != null) {
                        // read viewModel.showStartView.get()
                        viewModelShowStartView = viewModelShowStartView1.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelShowStartView) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.showStartView.get() ? VISIBLE : GONE
                    viewModelShowStartViewVideoStartAndroidViewViewGONEViewVISIBLE = ((viewModelShowStartView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4, showPlayMode, decides playModeText visibility.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlayMode
                        viewModelShowPlayMode = viewModel.showPlayMode;
                    }
                    updateRegistration(4, viewModelShowPlayMode);


                    if (viewModelShowPlayMode != null) {
                        // read viewModel.showPlayMode.get()
                        viewModelShowPlayMode1 = viewModelShowPlayMode.get();
                    }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelShowPlayMode1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.showPlayMode.get() ? VISIBLE : GONE
                    viewModelShowPlayModeTextAndroidViewViewGONEViewVISIBLE1 = ((viewModelShowPlayMode1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 5, showFishEyeView. The result goes into the local ending in GONEViewVISIBLE2,
            // which only videoFishEye uses.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFishEyeView
                        viewModelShowFishEyeView = viewModel.showFishEyeView;
                    }
                    updateRegistration(5, viewModelShowFishEyeView);


                    if (viewModelShowFishEyeView != null) {
                        // read viewModel.showFishEyeView.get()
                        viewModelShowFishEyeView1 = viewModelShowFishEyeView.get();
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelShowFishEyeView1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.showFishEyeView.get() ? VISIBLE : GONE
                    viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE2 = ((viewModelShowFishEyeView1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 chooses the playbackResolution background rather than a visibility.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaybackHDPlaying
                        viewModelIsPlaybackHDPlaying = viewModel.isPlaybackHDPlaying;
                    }
                    updateRegistration(6, viewModelIsPlaybackHDPlaying);


                    if (viewModelIsPlaybackHDPlaying != null) {
                        // read viewModel.isPlaybackHDPlaying.get()
                        viewModelIsPlaybackHDPlaying1 = viewModelIsPlaybackHDPlaying.get();
                    }
                // True selects selector_blue_circle and false, including a null model, selects
                // selector_black_circle; both are loaded against playbackResolution.
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelIsPlaybackHDPlaying1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isPlaybackHDPlaying.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    viewModelIsPlaybackHDPlayingPlaybackResolutionAndroidDrawableSelectorBlueCirclePlaybackResolutionAndroidDrawableSelectorBlackCircle = ((viewModelIsPlaybackHDPlaying1) ? (getDrawableFromResource(playbackResolution, R.drawable.selector_blue_circle)) : (getDrawableFromResource(playbackResolution, R.drawable.selector_black_circle)));
            }
            // Slot 7, showProgress. The result goes into the local without a numeric suffix, which
            // only videoProgress uses.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress1 = viewModel.showProgress;
                    }
                    updateRegistration(7, viewModelShowProgress1);


                    if (viewModelShowProgress1 != null) {
                        // read viewModel.showProgress.get()
                        viewModelShowProgress = viewModelShowProgress1.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.showProgress.get() ? VISIBLE : GONE
                    viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd00 = 0x800 | 0x400 | 0x100. playStatus is a string field, so no VISIBLE/GONE step
            // follows, and a null observable leaves the text null.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playStatus
                        viewModelPlayStatus = viewModel.playStatus;
                    }
                    updateRegistration(8, viewModelPlayStatus);


                    if (viewModelPlayStatus != null) {
                        // read viewModel.playStatus.get()
                        viewModelPlayStatusGet = viewModelPlayStatus.get();
                    }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200, covering playModeString the same way.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playModeString
                        viewModelPlayModeString = viewModel.playModeString;
                    }
                    updateRegistration(9, viewModelPlayModeString);


                    if (viewModelPlayModeString != null) {
                        // read viewModel.playModeString.get()
                        viewModelPlayModeStringGet = viewModelPlayModeString.get();
                    }
            }
        }
        // The view writes test the same masks as the reads above, so a view is touched only when
        // its source value was just recomputed.
        if ((dirtyFlags & 0xe00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.playModeText, viewModelPlayModeStringGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.playModeText.setVisibility(viewModelShowPlayModeTextAndroidViewViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.startLayout.setVisibility(viewModelShowStartViewVideoStartAndroidViewViewGONEViewVISIBLE);
            // In each pass that runs this block, the start button gets the same visibility as
            // startLayout.
            this.videoStart.setVisibility(viewModelShowStartViewVideoStartAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.playStatusText, viewModelPlayStatusGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.playStatusText.setVisibility(viewModelShowPlayStatusAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The drawable chosen in the slot 6 block becomes the view background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.playbackResolution, viewModelIsPlaybackHDPlayingPlaybackResolutionAndroidDrawableSelectorBlueCirclePlaybackResolutionAndroidDrawableSelectorBlackCircle);
        }
        // The listeners are attached only on a pass carrying 0x800. They need no reattaching when
        // the model changes, because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.playbackResolution.setOnClickListener(playbackChangeStreamListener);
            this.videoFishEye.setOnClickListener(fishEyeClickListener);
            this.videoStart.setOnClickListener(startClickListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.playbackResolution.setVisibility(viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.videoFishEye.setVisibility(viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE2);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Uses the showProgress result, despite the local's name.
            this.videoProgress.setVisibility(viewModelIsShowPlaybackStreamVideoStartViewAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.videoRecording.setVisibility(viewModelIsShowPlaybackStreamVideoRecordingAndroidViewViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each listener received in the constructor: 3 calls
        // onClickStart, 1 calls playbackChangeStream and 2 calls onClickFishEye. Any other id does
        // nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no model set, the click is dropped instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickStart();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.playbackChangeStream();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickFishEye();
                }
                break;
            }
        }
    }
}
