/*
 * Binds a landscape playback toolbar to a FaceThumbnailsPlayViewModel. Eight image buttons send
 * their clicks to view model actions, and three observable booleans under viewModel.viewStatus
 * choose the icons for the audio, record and pause buttons. Setting the view model, or a change in
 * any watched ObservableField, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and refreshes only the views whose masks match.
 * Listeners are attached only on the full-invalidate pass marked by 0x10, and each click reads
 * mViewModel when it happens, so a null view model makes it do nothing.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implementing Listener lets the eight generated OnClickListener objects call back into
 * _internalCallbackOnClick, each passing the source id it was built with.
 */
public class LayoutFaceplayToolLandBindingImpl extends LayoutFaceplayToolLandBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings receives no included-layout or id-only view table
        // and collects the nine views only from their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus.obserAudioSelected
        flag 1 (0x2L): viewModel.viewStatus.obserRecordSelected
        flag 2 (0x4L): viewModel.viewStatus.obserPause
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.viewStatus.obserAudioSelected.get() is false
        flag 6 (0x40L): viewModel.viewStatus.obserAudioSelected.get() is true
        flag 7 (0x80L): viewModel.viewStatus.obserPause.get() is false
        flag 8 (0x100L): viewModel.viewStatus.obserPause.get() is true
        flag 9 (0x200L): viewModel.viewStatus.obserRecordSelected.get() is false
        flag 10 (0x400L): viewModel.viewStatus.obserRecordSelected.get() is true
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * The numbers in these field names do not match the click source ids; the id passed to each
     * listener in the constructor decides which case of _internalCallbackOnClick runs
     * (mCallback154 is built with 8, mCallback147 with 1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    /**
     * mapBindings walks root and returns an array of 9 views, indices 0 to 8, which the private
     * constructor casts to their types.
     */
    public LayoutFaceplayToolLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFaceplayToolLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots; executeBindings registers the audio,
        // record and pause fields in slots 0, 1 and 2. bindings[0] is the root ConstraintLayout
        // and 1 to 8 are the image buttons, passed in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Each bound view's tag is reset to null after mapBindings has located it, and setRootTag
        // then marks root as belonging to this binding.
        this.faceplaythumbnailsThumbnails.setTag(null);
        this.facethumbnailsplayAudio.setTag(null);
        this.facethumbnailsplayFast.setTag(null);
        this.facethumbnailsplayFrame.setTag(null);
        this.facethumbnailsplayPause.setTag(null);
        this.facethumbnailsplayRecord.setTag(null);
        this.facethumbnailsplayRewind.setTag(null);
        this.facethumbnailsplaySnap.setTag(null);
        this.toolbarParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Source ids map to buttons as follows: 1 snap, 2 record, 3 audio, 4 frame, 5 rewind, 6
        // fast, 7 pause, 8 thumbnails, which matches the setOnClickListener calls in
        // executeBindings.
        mCallback154 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 8);
        mCallback152 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        mCallback150 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback149 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback147 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback153 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback151 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        // Schedules the first full binding so that the listeners and all three icons are applied
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x10 is contained in every mask
                // executeBindings tests (0x1f, 0x19, 0x1a, 0x1c), so this single bit recomputes
                // every icon and reattaches the listeners, and any other pending bits are already
                // covered by it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has arrived since executeBindings last cleared the flags.
            // Bits 0x20 to 0x400 are only ever set on executeBindings' local copy, never here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a non-view-model object passed with id 12 fails the cast.
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel) {
        // Bit 0x8 lies inside all three icon masks (0x19, 0x1a, 0x1c), so a new view model makes
        // every observable be re-read and re-registered on the next pass, and a null one resets
        // every icon to its false state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the viewModel property (id 12) changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 audio, 1 record, 2 pause. An
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusObserAudioSelected((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserRecordSelected((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatusObserPause((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserAudioSelected(ObservableField<java.lang.Boolean> ViewModelViewStatusObserAudioSelected, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only the audio mask 0x19 (0x1 & 0x1a and 0x1 & 0x1c are both
                    // 0), so only the audio icon is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind; a nonzero
            // fieldId returns false and is ignored.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserRecordSelected(ObservableField<java.lang.Boolean> ViewModelViewStatusObserRecordSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only the record mask 0x1a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserPause(ObservableField<java.lang.Boolean> ViewModelViewStatusObserPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches only the pause mask 0x1c.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and schedules another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewStatusObserAudioSelectedGet = false;
        android.graphics.drawable.Drawable viewModelViewStatusObserAudioSelectedViewfacethumbnailsplayAudioAndroidDrawableIcAudioonViewfacethumbnailsplayAudioAndroidDrawableIcAudiooff = null;
        boolean viewModelViewStatusObserPauseGet = false;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel.ViewStatus viewModelViewStatus = null;
        boolean viewModelViewStatusObserRecordSelectedGet = false;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;
        ObservableField<java.lang.Boolean> viewModelViewStatusObserPause = null;
        ObservableField<java.lang.Boolean> viewModelViewStatusObserAudioSelected = null;
        android.graphics.drawable.Drawable viewModelViewStatusObserPauseViewfacethumbnailsplayPauseAndroidDrawablePlayViewfacethumbnailsplayPauseAndroidDrawablePause = null;
        android.graphics.drawable.Drawable viewModelViewStatusObserRecordSelectedViewfacethumbnailsplayRecordAndroidDrawableIcRecordOnViewfacethumbnailsplayRecordAndroidDrawableIcRecord = null;
        ObservableField<java.lang.Boolean> viewModelViewStatusObserRecordSelected = null;

        // 0x1f covers bits 0 to 4, so any pending change requires reading viewStatus.
        if ((dirtyFlags & 0x1fL) != 0) {


                // With a null view model, viewStatus and every observable stay null and every get
                // stays false, giving ic_audiooff, ic_record and ic_pause.
                if (ViewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = ViewModel.viewStatus;
                }

            // 0x19 is audio change (0x1), new view model (0x8) or full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserAudioSelected
                        viewModelViewStatusObserAudioSelected = viewModelViewStatus.obserAudioSelected;
                    }
                    // updateRegistration swaps the listener in slot 0 to the current field, or
                    // drops it when the field is null, so later set() calls on that field reach
                    // onFieldChange with id 0.
                    updateRegistration(0, viewModelViewStatusObserAudioSelected);


                    // safeUnbox turns a null Boolean into false, so an unset field shows the off
                    // icon.
                    if (viewModelViewStatusObserAudioSelected != null) {
                        // read viewModel.viewStatus.obserAudioSelected.get()
                        viewModelViewStatusObserAudioSelectedGet = ViewDataBinding.safeUnbox(viewModelViewStatusObserAudioSelected.get());
                    }
                // The branch bits 0x40 and 0x20 are set only on the local copy and are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelViewStatusObserAudioSelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.viewStatus.obserAudioSelected.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                    viewModelViewStatusObserAudioSelectedViewfacethumbnailsplayAudioAndroidDrawableIcAudioonViewfacethumbnailsplayAudioAndroidDrawableIcAudiooff = viewModelViewStatusObserAudioSelectedGet ? getDrawableFromResource(facethumbnailsplayAudio, R.drawable.ic_audioon) : getDrawableFromResource(facethumbnailsplayAudio, R.drawable.ic_audiooff);
            }
            // 0x1a is record change (0x2), new view model (0x8) or full invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserRecordSelected
                        viewModelViewStatusObserRecordSelected = viewModelViewStatus.obserRecordSelected;
                    }
                    // Slot 1 must match the record case in onFieldChange.
                    updateRegistration(1, viewModelViewStatusObserRecordSelected);


                    if (viewModelViewStatusObserRecordSelected != null) {
                        // read viewModel.viewStatus.obserRecordSelected.get()
                        viewModelViewStatusObserRecordSelectedGet = ViewDataBinding.safeUnbox(viewModelViewStatusObserRecordSelected.get());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelViewStatusObserRecordSelectedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.viewStatus.obserRecordSelected.get() ? @drawable/ic_record_on : @drawable/ic_record
                    viewModelViewStatusObserRecordSelectedViewfacethumbnailsplayRecordAndroidDrawableIcRecordOnViewfacethumbnailsplayRecordAndroidDrawableIcRecord = viewModelViewStatusObserRecordSelectedGet ? getDrawableFromResource(facethumbnailsplayRecord, R.drawable.ic_record_on) : getDrawableFromResource(facethumbnailsplayRecord, R.drawable.ic_record);
            }
            // 0x1c is pause change (0x4), new view model (0x8) or full invalidate (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserPause
                        viewModelViewStatusObserPause = viewModelViewStatus.obserPause;
                    }
                    // Slot 2 must match the pause case in onFieldChange; when obserPause is true
                    // the button shows ic_play, otherwise ic_pause.
                    updateRegistration(2, viewModelViewStatusObserPause);


                    if (viewModelViewStatusObserPause != null) {
                        // read viewModel.viewStatus.obserPause.get()
                        viewModelViewStatusObserPauseGet = ViewDataBinding.safeUnbox(viewModelViewStatusObserPause.get());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelViewStatusObserPauseGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.viewStatus.obserPause.get() ? @drawable/ic_play : @drawable/ic_pause
                    viewModelViewStatusObserPauseViewfacethumbnailsplayPauseAndroidDrawablePlayViewfacethumbnailsplayPauseAndroidDrawablePause = viewModelViewStatusObserPauseGet ? getDrawableFromResource(facethumbnailsplayPause, R.drawable.ic_play) : getDrawableFromResource(facethumbnailsplayPause, R.drawable.ic_pause);
            }
        }
        // Only the full-invalidate bit attaches listeners. A new view model does not need new
        // listeners, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.faceplaythumbnailsThumbnails.setOnClickListener(mCallback154);
            this.facethumbnailsplayAudio.setOnClickListener(mCallback149);
            this.facethumbnailsplayFast.setOnClickListener(mCallback152);
            this.facethumbnailsplayFrame.setOnClickListener(mCallback150);
            this.facethumbnailsplayPause.setOnClickListener(mCallback153);
            this.facethumbnailsplayRecord.setOnClickListener(mCallback148);
            this.facethumbnailsplayRewind.setOnClickListener(mCallback151);
            this.facethumbnailsplaySnap.setOnClickListener(mCallback147);
        }
        // For example, when obserAudioSelected is set to true, bit 0x1 is set and 0x1 & 0x19 is
        // nonzero, so ic_audioon is applied; 0x1 & 0x1c and 0x1 & 0x1a are 0, so the pause and
        // record icons are left alone.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.facethumbnailsplayAudio, viewModelViewStatusObserAudioSelectedViewfacethumbnailsplayAudioAndroidDrawableIcAudioonViewfacethumbnailsplayAudioAndroidDrawableIcAudiooff);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.facethumbnailsplayPause, viewModelViewStatusObserPauseViewfacethumbnailsplayPauseAndroidDrawablePlayViewfacethumbnailsplayPauseAndroidDrawablePause);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.facethumbnailsplayRecord, viewModelViewStatusObserRecordSelectedViewfacethumbnailsplayRecordAndroidDrawableIcRecordOnViewfacethumbnailsplayRecordAndroidDrawableIcRecord);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each generated listener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                // The null check and the call both use the same local copy, so a concurrent
                // setViewModel cannot turn the reference null between them.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onSnapshot();
                }
                break;
            }
            // Record button.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onRecord();
                }
                break;
            }
            // Audio button.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onSound();
                }
                break;
            }
            // Frame button.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onFrame();
                }
                break;
            }
            // Rewind button, which calls onSlow.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onSlow();
                }
                break;
            }
            // Fast button.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onFast();
                }
                break;
            }
            // Pause button; the icon shown comes from obserPause, but the click always goes to
            // onPlayOrPause.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onPlayOrPause();
                }
                break;
            }
            // Thumbnails button, which calls onShowPager.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel ViewModel = mViewModel;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onShowPager();
                }
                break;
            }
        }
    }
}
