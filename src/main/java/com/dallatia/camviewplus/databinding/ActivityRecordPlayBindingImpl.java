/*
 * Binds a record-playback screen to a RecordPlayViewModel: a play/pause icon, a sound on/off icon,
 * a seek bar, a thumbnail, a current-time label, six click targets and an included toolbar layout.
 * Watched observables report changes through onFieldChange, which sets one bit each in
 * mDirtyFlags. executeBindings later takes and clears those bits, rereads only the matching
 * view-model values and writes them into the views. setViewmodel and invalidateAll raise broad
 * bits so that every value is recomputed, and the toolbar binding is invalidated, checked and
 * executed alongside this one. Clicks reach _internalCallbackOnClick through numbered
 * OnClickListener callbacks, which forward each to a view-model method.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

/**
 * 录制文件播放
 */
public class ActivityRecordPlayBindingImpl extends ActivityRecordPlayBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included in this one: 15 binding slots in total, with the
     * toolbar_layout include placed in slot 10 under the root view in slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but are not written by this binding to slots 11 through 14, so
     * mapBindings can hand them to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {10},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_record, 11);
        sViewsWithIds.put(R.id.localplayback_playbar, 12);
        sViewsWithIds.put(R.id.frame_thumb, 13);
        sViewsWithIds.put(R.id.bottom_bar, 14);
    }
    // views
    @NonNull
    private final ImageView mboundView8;
    /**
     * Image view in slot 9 that shows the audio-on or audio-off icon and sends click source id 6.
     */
    @NonNull
    private final ImageView mboundView9;
    // seek bar listeners
    private OnProgressChangedImpl progressChangedListener;
    /**
     * The seek bar listener wrappers are created on the first bind that has a view model and then
     * reused, each pointing at whichever view model was bound last.
     */
    private OnStartTrackingTouchImpl startTrackingTouchListener;
    private OnStopTrackingTouchImpl stopTrackingTouchListener;

    /**
     * Bit set of pending changes, one bit per entry in the flag mapping at the end of the class;
     * it starts with every bit set, then the constructor's invalidateAll narrows it to 0x200,
     * which every mask tested in executeBindings except 0x2000 includes.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree under root and fills a 15-element array using
     * sIncludes and sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivityRecordPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRecordPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the number of observables this binding can watch, matching local field ids 0
        // to 8 in onFieldChange, followed by the views cast out of their slots.
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[13]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (SeekBar) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ToolbarLayoutBinding) bindings[10]
            , (TextView) bindings[6]
            );
        // Clears the tag on each bound view now that mapBindings has located the view by it.
        this.fast.setTag(null);
        this.llRecordPlay.setTag(null);
        // Views in slots 8 and 9 have no field in the superclass, so this class keeps them itself.
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.nextFrame.setTag(null);
        this.playOrPause.setTag(null);
        this.sbPlay.setTag(null);
        this.slow.setTag(null);
        this.thumbnail.setTag(null);
        this.tvPlayCurrentTime.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 5);
        mCallback35 = new OnClickListener(this, 1);
        mCallback36 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 6);
        mCallback38 = new OnClickListener(this, 4);
        // Must come after the listeners are created, because the first executeBindings, run with
        // bit 0x200, attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, so the next pass recomputes every value and also reattaches
                // the click listeners; the included toolbar is invalidated too before a rebind is
                // scheduled.
                mDirtyFlags = 0x200L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((RecordPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable RecordPlayViewModel Viewmodel) {
        // Registers this binding as a listener on the new view model under local field 8,
        // replacing any earlier registration, so changes reported by the view model itself arrive
        // at onChangeViewmodel.
        updateRegistration(8, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x100 is part of every value mask, so swapping the view model rereads all
            // fields; for example, the 0x301 sound-icon check sees 0x100 and fetches isOpenSound
            // from the new model.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that property id 2 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to the included toolbar binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsOpenSound((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelProgressMax((ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrentDate((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelProgress((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelThumbnail((ObservableField<Bitmap>) object, fieldId);
            case 6 :
                return onChangeViewmodelVideoViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelIsPause((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodel((RecordPlayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, sets its single dirty bit under the lock and
     * returns true; any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewmodelIsOpenSound(ObservableBoolean ViewmodelIsOpenSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressMax(ObservableInt ViewmodelProgressMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which none of the view-model masks in executeBindings test, so a toolbar change is
     * carried out only by the executeBindingsOn call at the end of that method.
     */
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentDate(ObservableField<String> ViewmodelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgress(ObservableInt ViewmodelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelThumbnail(ObservableField<Bitmap> ViewmodelThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which falls inside mask 0x3c0 and so recomputes the play/pause icon.
     */
    private boolean onChangeViewmodelVideoViewModelIsPlaying(ObservableBoolean ViewmodelVideoViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, also inside mask 0x3c0, so a pause change recomputes the play/pause icon even
     * though isPause itself is read only on the playing branch.
     */
    private boolean onChangeViewmodelIsPause(ObservableBoolean ViewmodelIsPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100 for changes reported by the view model object itself, the same bit setViewmodel
     * uses, so every field is reread.
     */
    private boolean onChangeViewmodel(RecordPlayViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, each group of values is reread only
     * when its mask matches, and the views are written in a second phase. Changes that arrive
     * while this runs set fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view-model field once into a local so the whole pass works on one instance,
        // and every read below guards against that instance being null.
        RecordPlayViewModel viewmodel = mViewmodel;
        // Defaults used when the view model or a field is null: 0 for ints, false for booleans and
        // null for objects, and the views receive these values.
        int viewmodelProgressMaxGet = 0;
        ObservableBoolean viewmodelIsOpenSound = null;
        boolean viewmodelVideoViewModelIsPlayingGet = false;
        RecordPlayVideoViewViewModel viewmodelVideoViewModel = null;
        ObservableBoolean viewmodelVideoViewModelIsPlaying = null;
        ObservableInt viewmodelProgressMax = null;
        Drawable playOrPauseAndroidDrawableIcPlayPlayOrPauseAndroidDrawableIcPause = null;
        Bitmap viewmodelThumbnailGet = null;
        ObservableField<String> viewmodelCurrentDate = null;
        int viewmodelProgressGet = 0;
        String viewmodelCurrentDateGet = null;
        ObservableBoolean viewmodelIsPause = null;
        boolean viewmodelIsPauseGet = false;
        boolean viewmodelIsPauseGetNot = false;
        boolean viewmodelVideoViewModelIsPlayingViewmodelIsPauseGetNotBooleanFalse = false;
        boolean viewmodelIsOpenSoundGet = false;
        Drawable mboundView9AndroidDrawableIcAudioonMboundView9AndroidDrawableIcAudiooff = null;
        ObservableField<Bitmap> viewmodelThumbnail = null;
        OnStartTrackingTouchImpl viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = null;
        ObservableInt viewmodelProgress = null;
        OnProgressChangedImpl viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        OnStopTrackingTouchImpl viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;

        // 0x3fb covers every stored bit except 0x4, so all view-model reads are skipped when only
        // the toolbar changed.
        if ((dirtyFlags & 0x3fbL) != 0) {


            // 0x3c0 combines the isPlaying, isPause, view-model and invalidate-all bits; any of
            // them means the play/pause icon must be recomputed.
            if ((dirtyFlags & 0x3c0L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.videoViewModel
                            viewmodelVideoViewModel = viewmodel.videoViewModel;
                        }


                        if (viewmodelVideoViewModel != null) {
                            // read viewmodel.videoViewModel.isPlaying
                            viewmodelVideoViewModelIsPlaying = viewmodelVideoViewModel.isPlaying;
                        }
                        // Watches isPlaying under slot 6; passing null when the view model or its
                        // videoViewModel is missing drops the previous watch.
                        updateRegistration(6, viewmodelVideoViewModelIsPlaying);


                        if (viewmodelVideoViewModelIsPlaying != null) {
                            // read viewmodel.videoViewModel.isPlaying.get()
                            viewmodelVideoViewModelIsPlayingGet = viewmodelVideoViewModelIsPlaying.get();
                        }
                if((dirtyFlags & 0x3c0L) != 0) {
                    // Marks which branch of the playing check applies: 0x2000 when playing, which
                    // later triggers the isPause read, and 0x1000 otherwise.
                    if(viewmodelVideoViewModelIsPlayingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Sound-icon group, entered for an isOpenSound change (0x1), a new view model (0x100)
            // or invalidate-all (0x200); the icon is ic_audioon when isOpenSound is true and
            // ic_audiooff otherwise, including when the view model is null.
            if ((dirtyFlags & 0x301L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isOpenSound
                            viewmodelIsOpenSound = viewmodel.isOpenSound;
                        }
                        updateRegistration(0, viewmodelIsOpenSound);


                        if (viewmodelIsOpenSound != null) {
                            // read viewmodel.isOpenSound.get()
                            viewmodelIsOpenSoundGet = viewmodelIsOpenSound.get();
                        }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewmodelIsOpenSoundGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewmodel.isOpenSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                    mboundView9AndroidDrawableIcAudioonMboundView9AndroidDrawableIcAudiooff = viewmodelIsOpenSoundGet ? getDrawableFromResource(mboundView9, R.drawable.ic_audioon) : getDrawableFromResource(mboundView9, R.drawable.ic_audiooff);
            }
            // Seek bar maximum, watched under slot 1; it stays 0 when there is no view model or no
            // progressMax.
            if ((dirtyFlags & 0x302L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progressMax
                            viewmodelProgressMax = viewmodel.progressMax;
                        }
                        updateRegistration(1, viewmodelProgressMax);


                        if (viewmodelProgressMax != null) {
                            // read viewmodel.progressMax.get()
                            viewmodelProgressMaxGet = viewmodelProgressMax.get();
                        }
            }
            // The listener group depends only on the view-model and invalidate-all bits; with a
            // null view model the three locals stay null, and the seek bar is then given no
            // listeners.
            if ((dirtyFlags & 0x300L) != 0) {



                // Each wrapper is created once and repointed at the current view model through
                // setValue, which returns the wrapper itself for a non-null model.
                if (viewmodel != null) {
                    // read viewmodel::onProgressChanged
                    viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((progressChangedListener == null) ? (progressChangedListener = new OnProgressChangedImpl()) : progressChangedListener).setValue(viewmodel));
                    // read viewmodel::onStopTrackingTouch
                    viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = (((stopTrackingTouchListener == null) ? (stopTrackingTouchListener = new OnStopTrackingTouchImpl()) : stopTrackingTouchListener).setValue(viewmodel));
                    // read viewmodel::onStartTrackingTouch
                    viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = (((startTrackingTouchListener == null) ? (startTrackingTouchListener = new OnStartTrackingTouchImpl()) : startTrackingTouchListener).setValue(viewmodel));
                }
            }
            // Current-time text, watched under slot 3; a null string reaches the text adapter when
            // no value is available.
            if ((dirtyFlags & 0x308L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.currentDate
                            viewmodelCurrentDate = viewmodel.currentDate;
                        }
                        updateRegistration(3, viewmodelCurrentDate);


                        if (viewmodelCurrentDate != null) {
                            // read viewmodel.currentDate.get()
                            viewmodelCurrentDateGet = viewmodelCurrentDate.get();
                        }
            }
            // Seek bar position, watched under slot 4; it stays 0 without a view model or a
            // progress field.
            if ((dirtyFlags & 0x310L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.progress
                            viewmodelProgress = viewmodel.progress;
                        }
                        updateRegistration(4, viewmodelProgress);


                        if (viewmodelProgress != null) {
                            // read viewmodel.progress.get()
                            viewmodelProgressGet = viewmodelProgress.get();
                        }
            }
            // Thumbnail bitmap, watched under slot 5; it may stay null and is still handed to the
            // thumbnail setter.
            if ((dirtyFlags & 0x320L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.thumbnail
                            viewmodelThumbnail = viewmodel.thumbnail;
                        }
                        updateRegistration(5, viewmodelThumbnail);


                        if (viewmodelThumbnail != null) {
                            // read viewmodel.thumbnail.get()
                            viewmodelThumbnailGet = viewmodelThumbnail.get();
                        }
            }
        }
        // Runs only on the playing branch, so isPause is read and watched under slot 7 only while
        // isPlaying is true; when not playing, viewmodelIsPauseGetNot stays false.
        if ((dirtyFlags & 0x2000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPause
                        viewmodelIsPause = viewmodel.isPause;
                    }
                    updateRegistration(7, viewmodelIsPause);


                    if (viewmodelIsPause != null) {
                        // read viewmodel.isPause.get()
                        viewmodelIsPauseGet = viewmodelIsPause.get();
                    }
            // read !(viewmodel.isPause.get())
            viewmodelIsPauseGetNot = !viewmodelIsPauseGet;
        }

        // Worked case: playing true and isPause false gives true and the ic_pause icon; playing
        // true with isPause true, or playing false, gives false and ic_play.
        if ((dirtyFlags & 0x3c0L) != 0) {

                // read (viewmodel.videoViewModel.isPlaying.get()) ? !(viewmodel.isPause.get()) : false
                viewmodelVideoViewModelIsPlayingViewmodelIsPauseGetNotBooleanFalse = ((viewmodelVideoViewModelIsPlayingGet) ? (viewmodelIsPauseGetNot) : (false));

                    if((dirtyFlags & 0x3c0L) != 0) {
                        if(viewmodelVideoViewModelIsPlayingViewmodelIsPauseGetNotBooleanFalse) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read (playing and not paused) ? @drawable/ic_pause : @drawable/ic_play
                    playOrPauseAndroidDrawableIcPlayPlayOrPauseAndroidDrawableIcPause = viewmodelVideoViewModelIsPlayingViewmodelIsPauseGetNotBooleanFalse ? getDrawableFromResource(playOrPause, R.drawable.ic_pause) : getDrawableFromResource(playOrPause, R.drawable.ic_play);
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Click listeners are attached only on passes that carry bit 0x200, since the callback
            // objects are fixed at construction; each one forwards to _internalCallbackOnClick
            // with its source id.
            this.mboundView9.setOnClickListener(mCallback40);
            this.nextFrame.setOnClickListener(mCallback35);
            this.playOrPause.setOnClickListener(mCallback38);
            this.fast.setOnClickListener(mCallback37);
            this.mboundView8.setOnClickListener(mCallback39);
            this.slow.setOnClickListener(mCallback36);
        }
        // Each write below uses the same mask as its read, so a view is touched only when its
        // inputs changed.
        if ((dirtyFlags & 0x301L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9AndroidDrawableIcAudioonMboundView9AndroidDrawableIcAudiooff);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.playOrPause, playOrPauseAndroidDrawableIcPlayPlayOrPauseAndroidDrawableIcPause);
        }
        // The maximum is written before the progress write below, so when both change together a
        // progress above the old maximum is not clamped to it.
        if ((dirtyFlags & 0x302L) != 0) {

            this.sbPlay.setMax(viewmodelProgressMaxGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            SeekBarBindingAdapter.setProgress(this.sbPlay, viewmodelProgressGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passes null as the inverse listener, so progress is pushed to the seek bar but not
            // written back into the view model by this binding; user drags reach the view model
            // only through the three callbacks.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbPlay, viewmodelOnStartTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch, viewmodelOnStopTrackingTouchAndroidDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, viewmodelOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // A static setter on RecordPlayViewModel puts the bitmap into the thumbnail view.
            RecordPlayViewModel.setImageViewThumbnail(this.thumbnail, viewmodelThumbnailGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.tvPlayCurrentTime, viewmodelCurrentDateGet);
        }
        // Runs the included toolbar binding's pending work at the end of every pass, whatever this
        // binding's own bits are.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback38;
    /**
     * The view model is copied into a local before use, and a click does nothing while no view
     * model is set; an id outside 1 to 6 matches no case and has no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is wired to the nextFrame view.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.singleFramePlay();
                }
                break;
            }
            // Id 2 is wired to the slow view.
            case 2: {
                // localize variables for thread safety
                // viewmodel
                RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.slowPlay();
                }
                break;
            }
            // Id 3 is wired to the fast view.
            case 3: {
                // localize variables for thread safety
                // viewmodel
                RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.fastPlay();
                }
                break;
            }
            // Id 4 is wired to the playOrPause view, whose icon executeBindings switches between
            // ic_play and ic_pause.
            case 4: {
                // localize variables for thread safety
                // viewmodel
                RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.playOrPause();
                }
                break;
            }
            // Id 5 is wired to the image view in slot 8.
            case 5: {
                // localize variables for thread safety
                // viewmodel
                RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.capture();
                }
                break;
            }
            // Id 6 is wired to the image view in slot 9, whose icon reflects isOpenSound.
            case 6: {
                // localize variables for thread safety
                // viewmodel
                RecordPlayViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.soundOpenOrClose();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
        /**
         * Holds the view model that onProgressChanged forwards to; setValue replaces it on each
         * rebind that has listener bits set.
         */
        private RecordPlayViewModel value;
        /**
         * Returns null for a null model, so the seek bar adapter receives no listener instead of a
         * wrapper with nothing to forward to.
         */
        public OnProgressChangedImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            // Forwards the seek bar, the new progress and the from-user flag unchanged to the view
            // model.
            this.value.onProgressChanged(arg0, arg1, arg2); 
        }
    }
    /**
     * Follows the same setValue pattern for the start of a touch drag on the seek bar.
     */
    public static class OnStartTrackingTouchImpl implements SeekBarBindingAdapter.OnStartTrackingTouch{
        private RecordPlayViewModel value;
        public OnStartTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0); 
        }
    }
    /**
     * Follows the same setValue pattern for the end of a touch drag on the seek bar.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch{
        private RecordPlayViewModel value;
        public OnStopTrackingTouchImpl setValue(RecordPlayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.isOpenSound
        flag 1 (0x2L): viewmodel.progressMax
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewmodel.currentDate
        flag 4 (0x10L): viewmodel.progress
        flag 5 (0x20L): viewmodel.thumbnail
        flag 6 (0x40L): viewmodel.videoViewModel.isPlaying
        flag 7 (0x80L): viewmodel.isPause
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewmodel.isOpenSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
        flag 11 (0x800L): viewmodel.isOpenSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
        flag 12 (0x1000L): (viewmodel.videoViewModel.isPlaying.get()) ? !(viewmodel.isPause.get()) : false
        flag 13 (0x2000L): (viewmodel.videoViewModel.isPlaying.get()) ? !(viewmodel.isPause.get()) : false
        flag 14 (0x4000L): (playing and not paused) ? @drawable/ic_pause : @drawable/ic_play
        flag 15 (0x8000L): (playing and not paused) ? @drawable/ic_pause : @drawable/ic_play
    flag mapping end*/
}
