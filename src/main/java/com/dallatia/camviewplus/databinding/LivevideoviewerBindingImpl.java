/*
 * Keeps the live video screen's toolbar views in step with a LiveVideoViewViewModel and sends the
 * toolbar's button clicks back to that view model. Each observable the view model exposes is
 * watched under a local id from 0 to 25. A change sets the matching bit in mDirtyFlags through
 * onFieldChange, while setViewModel and invalidateAll set two more bits and request a rebind that
 * ends in executeBindings. executeBindings takes and clears those bits under the object's lock,
 * reads only the observables whose bits are set, re-attaches listeners to what it read, and then
 * updates visibilities, backgrounds, images and text. An included record status layout has its own
 * binding, which this one invalidates, gives a lifecycle owner and executes in the same pass.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel;

/**
 * Binds LiveVideoViewViewModel to the toolbar layout and implements OnClickListener.Listener, so
 * all ten click listeners route back into this object's _internalCallbackOnClick with their own
 * source id.
 */
public class LivevideoviewerBindingImpl extends LivevideoviewerBinding implements OnClickListener.Listener {

    /**
     * Describes the one include: the root view in slot 0 holds layout_recordstatus, and its
     * binding is placed in slot 17 of the 19-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_recordstatus"},
            new int[] {17},
            new int[] {R.layout.layout_recordstatus});
        // ll_tool has no expressions and is found by its id rather than by a tag, so it lands in
        // slot 18 and is only passed on to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tool, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included record status layout. Its root visibility follows showRecordStatus
     * and its view model is the RSChannel currently held in obserChannel. invalidateAll and
     * hasPendingBindings dereference it without a null check, so it must be assigned before either
     * one runs.
     */
    @Nullable
    private final LayoutRecordstatusBinding mboundView01;
    /**
     * Power icon from slot 10. Its image comes from srcPower, and its visibility comes from the
     * showPowerStatus, isBradalorWireless() and getRsChannel() chain in executeBindings.
     */
    @NonNull
    private final ImageView mboundView10;
    /**
     * Play status text from slot 11. Its text is playStatus, and it is shown only when start and
     * pair are both hidden and showPlayStatus is true.
     */
    @NonNull
    private final TextView mboundView11;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback61;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the second word of dirty state. In mDirtyFlags, bit n for n from 0 to 25 marks local
     * field n as changed, 0x4000000 marks a new view model and 0x8000000 marks a full
     * invalidation. Higher bits of mDirtyFlags and every bit of mDirtyFlags_1 are only set on the
     * local copies inside executeBindings, where they record which side of a condition was taken.
     * Both words start as all ones until the constructor's invalidateAll narrows them to 0x8000000
     * and 0.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 19-slot array using sIncludes and sViewsWithIds,
     * and the private constructor then picks the views out of that array by index.
     */
    public LivevideoviewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 26 passed to the parent is the number of local field ids it tracks listeners for, and it
     * matches cases 0 through 25 in onFieldChange. The other slots are cast to the view types the
     * parent constructor takes, in its parameter order, so a slot index and its cast must change
     * together.
     */
    private LivevideoviewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ProgressBar) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[16]
            );
        // Clears the tag each bound view carried for mapBindings to find it, so the tags do not
        // stay on the views once the views are held in fields.
        this.channelCastBtn.setTag(null);
        this.channelFlingBtn.setTag(null);
        this.ivSleep.setTag(null);
        // Slot 0 is always the layout's root, a ConstraintLayout, and it is also the view whose
        // tag hosts the include.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutRecordstatusBinding) bindings[17];
        // Registers the included binding as a child of this one, so its pending work and lifecycle
        // are tied to this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.videoAlert.setTag(null);
        this.videoFishEye.setTag(null);
        this.videoLight.setTag(null);
        this.videoPair.setTag(null);
        this.videoProgress.setTag(null);
        this.videoPtz.setTag(null);
        this.videoRecording.setTag(null);
        this.videoResolution.setTag(null);
        this.videoStart.setTag(null);
        this.videoTalk.setTag(null);
        this.videoTalkOn.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 1);
        // Each listener's number is the sourceId that _internalCallbackOnClick switches on, and
        // that number is the field name's number minus 54. For example, mCallback56 has 2 and
        // mCallback64 has 10.
        mCallback56 = new OnClickListener(this, 2);
        mCallback64 = new OnClickListener(this, 10);
        mCallback59 = new OnClickListener(this, 5);
        mCallback62 = new OnClickListener(this, 8);
        mCallback63 = new OnClickListener(this, 9);
        mCallback57 = new OnClickListener(this, 3);
        mCallback60 = new OnClickListener(this, 6);
        mCallback58 = new OnClickListener(this, 4);
        mCallback61 = new OnClickListener(this, 7);
        // Runs last because it calls mboundView01.invalidateAll(), and the first pass installs the
        // listeners created above, so both must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. Bit 0x8000000 is part of every section mask in
        // executeBindings, so it alone recomputes everything, and it is the only bit that installs
        // the click listeners. Clearing mDirtyFlags_1 drops nothing, because its bits only mean
        // something inside one pass.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included binding is invalidated as well. Its own pass runs through executeBindingsOn
        // at the end of executeBindings.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both flag words under the same lock that executeBindings uses to take them, so a
        // partly cleared state is never seen. A nonzero bit in either word counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Pending work in the included record status binding also counts, even when this binding's
        // own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 belongs to this layout. Any other id leaves variableSet false, which
        // tells the caller the variable was not taken, and a value of the wrong type for id 12
        // fails on the cast.
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((LiveVideoViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveVideoViewViewModel ViewModel) {
        // Setting bit 0x4000000 recomputes every section on the next pass but does not reinstall
        // click listeners. The listeners read mViewModel only when clicked, so they follow the new
        // view model anyway. Passing null clears every view through the null paths in
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included binding, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable. Each case marks bit 1 shifted left by that id and returns true. An id
        // outside 0 to 25 changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPtzImageView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsCastConnected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObserPair((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsDevTalking((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowAlertView((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsFlingConnected((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowFlingView((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowPowerStatus((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRsChannel((RSChannel) object, fieldId);
            case 9 :
                return onChangeViewModelObserChannelGet((RSChannel) object, fieldId);
            case 10 :
                return onChangeViewModelShowProgress((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShowTalkView((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelSrcLight((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelPlayStatus((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelShowRecordStatus((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelShowResolutionImageView((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelShowPlayStatus((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelShowRecordImageView((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelSrcAlert((ObservableField<Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelShowSleepCapture((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelSrcPower((ObservableField<Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelShowCastView((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelShowLightView((ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelShowStartView((ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelShowFishEyeView((ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelObserChannel((ObservableField<RSChannel>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report when
     * they are set, and only that change is counted. Here local id 0 sets bit 0x1, which reruns
     * the ptz section and its apply block, both under mask 0xc000001.
     */
    private boolean onChangeViewModelShowPtzImageView(ObservableBoolean ViewModelShowPtzImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2, which is in mask 0xc200002 for the cast button. isCastConnected is only read
     * in a pass where showCastView is true.
     */
    private boolean onChangeViewModelIsCastConnected(ObservableBoolean ViewModelIsCastConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4, which is in mask 0xc000004 for videoPair and in mask 0xc810004, so a pair
     * change also recomputes the play status text's visibility.
     */
    private boolean onChangeViewModelObserPair(ObservableBoolean ViewModelObserPair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets 0x8, which only drives videoTalkOn's visibility under mask 0xc000008.
     */
    private boolean onChangeViewModelIsDevTalking(ObservableBoolean ViewModelIsDevTalking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10 and reruns both the background and the visibility of videoAlert, while
     * videoAlert's image depends on srcAlert under its own bit.
     */
    private boolean onChangeViewModelShowAlertView(ObservableBoolean ViewModelShowAlertView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 sets 0x20, which shares mask 0xc000060 with showFlingView, because the fling button
     * needs both values.
     */
    private boolean onChangeViewModelIsFlingConnected(ObservableBoolean ViewModelIsFlingConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 sets 0x40. When true, it also lets isFlingConnected be read later in the same pass.
     */
    private boolean onChangeViewModelShowFlingView(ObservableBoolean ViewModelShowFlingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80, which is in mask 0xc000180 for the power icon's visibility chain.
     */
    private boolean onChangeViewModelShowPowerStatus(ObservableField<Boolean> ViewModelShowPowerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The RSChannel from getRsChannel() is observed as an object, and only its whole-object change
     * (fieldId 0) marks bit 0x100. Any other fieldId it reports is ignored and leaves the power
     * icon as it is.
     */
    private boolean onChangeViewModelRsChannel(RSChannel ViewModelRsChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The channel held inside obserChannel is watched separately from obserChannel itself, so a
     * whole-object change in the held channel sets 0x200 and hands it to the included binding
     * again under mask 0xe000200.
     */
    private boolean onChangeViewModelObserChannelGet(RSChannel ViewModelObserChannelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x400, which only drives videoProgress's visibility.
     */
    private boolean onChangeViewModelShowProgress(ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800, which reruns both the talk button's background and its visibility under
     * mask 0xc000800.
     */
    private boolean onChangeViewModelShowTalkView(ObservableBoolean ViewModelShowTalkView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000, so only videoLight's image is refreshed, not its background or
     * visibility.
     */
    private boolean onChangeViewModelSrcLight(ObservableField<Integer> ViewModelSrcLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 sets 0x2000, which only refreshes the text of mboundView11.
     */
    private boolean onChangeViewModelPlayStatus(ObservableField<String> ViewModelPlayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000, which controls the visibility of the included layout's root.
     */
    private boolean onChangeViewModelShowRecordStatus(ObservableField<Boolean> ViewModelShowRecordStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 sets 0x8000, which reruns both the background and the visibility of videoResolution.
     */
    private boolean onChangeViewModelShowResolutionImageView(ObservableBoolean ViewModelShowResolutionImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 sets 0x10000, which is in mask 0xc810004. showPlayStatus itself is only read when
     * start and pair are both hidden.
     */
    private boolean onChangeViewModelShowPlayStatus(ObservableBoolean ViewModelShowPlayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 sets 0x20000, which only drives videoRecording's visibility.
     */
    private boolean onChangeViewModelShowRecordImageView(ObservableBoolean ViewModelShowRecordImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 sets 0x40000, which only refreshes videoAlert's image.
     */
    private boolean onChangeViewModelSrcAlert(ObservableField<Integer> ViewModelSrcAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 sets 0x80000, which only drives ivSleep's visibility.
     */
    private boolean onChangeViewModelShowSleepCapture(ObservableBoolean ViewModelShowSleepCapture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets 0x100000, which only refreshes the power icon's image, separately from its
     * visibility.
     */
    private boolean onChangeViewModelSrcPower(ObservableField<Integer> ViewModelSrcPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 sets 0x200000, which is in the cast button's mask 0xc200002.
     */
    private boolean onChangeViewModelShowCastView(ObservableBoolean ViewModelShowCastView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 sets 0x400000, which reruns both the background and the visibility of videoLight.
     */
    private boolean onChangeViewModelShowLightView(ObservableBoolean ViewModelShowLightView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 sets 0x800000, which reruns videoStart's visibility and the whole play status text
     * chain.
     */
    private boolean onChangeViewModelShowStartView(ObservableBoolean ViewModelShowStartView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 sets 0x1000000, which is in mask 0xd000000 (bits 24, 26 and 27) for videoFishEye.
     */
    private boolean onChangeViewModelShowFishEyeView(ObservableBoolean ViewModelShowFishEyeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25 sets 0x2000000 when a different channel is placed into obserChannel. The new channel
     * is then registered under id 9 and handed to the included binding.
     */
    private boolean onChangeViewModelObserChannel(ObservableField<RSChannel> ViewModelObserChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of both words and zeroes them under the lock. A change that arrives
        // during the pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Every read in this pass goes through this one reference. With a null view model every
        // observable resolves to null, so booleans become false, integers become 0 and the text
        // null. Traced through each branch, every visibility set below then comes out as GONE, and
        // the included binding gets a null view model.
        LiveVideoViewViewModel viewModel = mViewModel;
        // A local keeps its default when its section is skipped. Each view setter further down
        // uses the same mask as the section that computes its value, so a default never reaches a
        // view in place of a value that was read.
        Drawable videoPtzDrawableSelectorBlueCircleSelectorBlackCircle = null;
        int viewModelShowPtzImageViewViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelObserPair = null;
        boolean viewModelObserPairGet = false;
        int viewModelObserPairViewVISIBLEViewGONE = 0;
        int viewModelIsDevTalkingViewVISIBLEViewGONE = 0;
        Drawable videoAlertDrawableSelectorBlueCircleSelectorBlackCircle = null;
        int viewModelShowAlertViewViewVISIBLEViewGONE = 0;
        boolean viewModelShowFlingViewGet = false;
        boolean viewModelShowPowerStatusGet = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        Drawable videoTalkDrawableSelectorBlueCircleSelectorBlackCircle = null;
        int viewModelSrcLightGet = 0;
        String viewModelPlayStatusGet = null;
        int viewModelShowRecordStatusViewVISIBLEViewGONE = 0;
        Drawable videoResolutionDrawableSelectorBlueCircleSelectorBlackCircle = null;
        int viewModelShowResolutionImageViewViewVISIBLEViewGONE = 0;
        int viewModelShowRecordImageViewViewVISIBLEViewGONE = 0;
        int viewModelSrcAlertGet = 0;
        int viewModelShowSleepCaptureViewVISIBLEViewGONE = 0;
        int viewModelSrcPowerGet = 0;
        boolean viewModelShowCastViewGet = false;
        Drawable videoLightDrawableSelectorBlueCircleSelectorBlackCircle = null;
        int viewModelShowLightViewViewVISIBLEViewGONE = 0;
        boolean viewModelShowStartViewGetNot = false;
        int viewModelShowStartViewViewVISIBLEViewGONE = 0;
        Drawable videoFishEyeDrawableSelectorBlueCircleSelectorBlackCircle = null;
        int viewModelShowFishEyeViewViewVISIBLEViewGONE = 0;
        RSChannel viewModelObserChannelGet = null;

        if ((dirtyFlags & 0xc000800L) != 0) {
            dirtyFlags_1 |= 0x4L;
        }

        // 0xfffffff covers bits 0 to 27, meaning any watched field, a new view model or a full
        // invalidation. Without one of these, only branch bits can drive the later steps.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // Each section's mask is its own field bit or bits plus 0x4000000 and 0x8000000. For
            // example, 0xc000001 is bit 0 for ptz plus those two bits.
            if ((dirtyFlags & 0xc000001L) != 0) {
                    ObservableBoolean viewModelShowPtzImageView = null;
                    boolean viewModelShowPtzImageViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showPtzImageView
                        viewModelShowPtzImageView = viewModel.showPtzImageView;
                    }
                    // Attaches a listener to the current observable under id 0 and replaces any
                    // listener that id held before, which is how a new view model's fields start
                    // being watched. Passing null drops the old listener.
                    updateRegistration(0, viewModelShowPtzImageView);


                    if (viewModelShowPtzImageView != null) {
                        // read viewModel.showPtzImageView.get()
                        viewModelShowPtzImageViewGet = viewModelShowPtzImageView.get();
                    }
                    // Ptz shows only when the value is true, and its background is the blue circle
                    // when false and the black circle when true, so while visible it always
                    // carries the black circle.
                    if(viewModelShowPtzImageViewGet) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags_1 |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags_1 |= 0x2000L;
                    }


                    // read viewModel.showPtzImageView.get() ? View.VISIBLE : View.GONE
                    viewModelShowPtzImageViewViewVISIBLEViewGONE = ((viewModelShowPtzImageViewGet) ? (View.VISIBLE) : (View.GONE));
                    // read !viewModel.showPtzImageView.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    videoPtzDrawableSelectorBlueCircleSelectorBlackCircle = ((!viewModelShowPtzImageViewGet) ? (getDrawableFromResource(videoPtz, R.drawable.selector_blue_circle)) : (getDrawableFromResource(videoPtz, R.drawable.selector_black_circle)));
            }
            // viewModelObserPair is declared outside the section because obserPair may be read
            // again at the later start-and-pair step in the same pass.
            if ((dirtyFlags & 0xc000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserPair
                        viewModelObserPair = viewModel.obserPair;
                    }
                    updateRegistration(2, viewModelObserPair);


                    if (viewModelObserPair != null) {
                        // read viewModel.obserPair.get()
                        viewModelObserPairGet = viewModelObserPair.get();
                    }
                    // Records which side was taken. This bit is set again further down only when
                    // this section has run.
                    if(viewModelObserPairGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }


                    // read viewModel.obserPair.get() ? View.VISIBLE : View.GONE
                    viewModelObserPairViewVISIBLEViewGONE = ((viewModelObserPairGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                    ObservableBoolean viewModelIsDevTalking = null;
                    boolean viewModelIsDevTalkingGet = false;

                    if (viewModel != null) {
                        // read viewModel.isDevTalking
                        viewModelIsDevTalking = viewModel.isDevTalking;
                    }
                    updateRegistration(3, viewModelIsDevTalking);


                    if (viewModelIsDevTalking != null) {
                        // read viewModel.isDevTalking.get()
                        viewModelIsDevTalkingGet = viewModelIsDevTalking.get();
                    }
                    if(viewModelIsDevTalkingGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }


                    // read viewModel.isDevTalking.get() ? View.VISIBLE : View.GONE
                    viewModelIsDevTalkingViewVISIBLEViewGONE = ((viewModelIsDevTalkingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Like ptz, alert is visible only when true and then gets the black circle. Its image
            // is set separately from srcAlert.
            if ((dirtyFlags & 0xc000010L) != 0) {
                    ObservableBoolean viewModelShowAlertView = null;
                    boolean viewModelShowAlertViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showAlertView
                        viewModelShowAlertView = viewModel.showAlertView;
                    }
                    updateRegistration(4, viewModelShowAlertView);


                    if (viewModelShowAlertView != null) {
                        // read viewModel.showAlertView.get()
                        viewModelShowAlertViewGet = viewModelShowAlertView.get();
                    }
                    if(viewModelShowAlertViewGet) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }


                    // read viewModel.showAlertView.get() ? View.VISIBLE : View.GONE
                    viewModelShowAlertViewViewVISIBLEViewGONE = ((viewModelShowAlertViewGet) ? (View.VISIBLE) : (View.GONE));
                    if(!viewModelShowAlertViewGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }


                    // read !viewModel.showAlertView.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    videoAlertDrawableSelectorBlueCircleSelectorBlackCircle = ((!viewModelShowAlertViewGet) ? (getDrawableFromResource(videoAlert, R.drawable.selector_blue_circle)) : (getDrawableFromResource(videoAlert, R.drawable.selector_black_circle)));
            }
            // The mask includes isFlingConnected's bit 0x20, but this section reads only
            // showFlingView. isFlingConnected is read later and only when showFlingView is true.
            if ((dirtyFlags & 0xc000060L) != 0) {
                    ObservableBoolean viewModelShowFlingView = null;

                    if (viewModel != null) {
                        // read viewModel.showFlingView
                        viewModelShowFlingView = viewModel.showFlingView;
                    }
                    updateRegistration(6, viewModelShowFlingView);


                    if (viewModelShowFlingView != null) {
                        // read viewModel.showFlingView.get()
                        viewModelShowFlingViewGet = viewModelShowFlingView.get();
                    }
                    // 0x2000000000000000 is the true side, and it is the bit that later lets
                    // isFlingConnected be read.
                    if(viewModelShowFlingViewGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
            }
            // The mask covers bit 7 (showPowerStatus) and bit 8 (the RSChannel from
            // getRsChannel()), so a change to that channel reruns the whole power chain.
            if ((dirtyFlags & 0xc000180L) != 0) {
                    ObservableField<Boolean> viewModelShowPowerStatus = null;

                    if (viewModel != null) {
                        // read viewModel.showPowerStatus
                        viewModelShowPowerStatus = viewModel.showPowerStatus;
                    }
                    updateRegistration(7, viewModelShowPowerStatus);


                    // read viewModel.showPowerStatus.get()
                    viewModelShowPowerStatusGet = ViewDataBinding.safeUnbox(viewModelShowPowerStatus != null ? viewModelShowPowerStatus.get() : null);
                    // safeUnbox turns a null Boolean into false, so an unset showPowerStatus hides
                    // the power icon. The true side sets dirtyFlags_1 0x20, which is the only case
                    // in which isBradalorWireless() is called.
                    if(viewModelShowPowerStatusGet) {
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10L;
                    }
            }
            // ObservableBoolean.get() returns a primitive, so unlike the ObservableField sections
            // no unboxing is needed here.
            if ((dirtyFlags & 0xc000400L) != 0) {
                    ObservableBoolean viewModelShowProgress = null;
                    boolean viewModelShowProgressGet = false;

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.showProgress;
                    }
                    updateRegistration(10, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.get()
                        viewModelShowProgressGet = viewModelShowProgress.get();
                    }
                    if(viewModelShowProgressGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }


                    // read viewModel.showProgress.get() ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The background uses the blue circle while showTalkView is false and the black circle
            // while it is true.
            if ((dirtyFlags & 0xc000800L) != 0) {
                    ObservableBoolean viewModelShowTalkView = null;
                    boolean viewModelShowTalkViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showTalkView
                        viewModelShowTalkView = viewModel.showTalkView;
                    }
                    updateRegistration(11, viewModelShowTalkView);


                    if (viewModelShowTalkView != null) {
                        // read viewModel.showTalkView.get()
                        viewModelShowTalkViewGet = viewModelShowTalkView.get();
                    }
                    // The test is inverted, so the true side of showTalkView lands in the else
                    // branch as 0x40000000000, the bit that decides the talk button's visibility
                    // further down.
                    if(!viewModelShowTalkViewGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }


                    // read !viewModel.showTalkView.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    videoTalkDrawableSelectorBlueCircleSelectorBlackCircle = ((!viewModelShowTalkViewGet) ? (getDrawableFromResource(videoTalk, R.drawable.selector_blue_circle)) : (getDrawableFromResource(videoTalk, R.drawable.selector_black_circle)));
            }
            // safeUnbox turns a null Integer into 0, so an unset srcLight reaches
            // setImageViewResource as 0.
            if ((dirtyFlags & 0xc001000L) != 0) {
                    ObservableField<Integer> viewModelSrcLight = null;

                    if (viewModel != null) {
                        // read viewModel.srcLight
                        viewModelSrcLight = viewModel.srcLight;
                    }
                    updateRegistration(12, viewModelSrcLight);


                    // read viewModel.srcLight.get()
                    viewModelSrcLightGet = ViewDataBinding.safeUnbox(viewModelSrcLight != null ? viewModelSrcLight.get() : null);
            }
            // The String is not unboxed, so a null playStatus passes straight to
            // TextViewBindingAdapter.setText.
            if ((dirtyFlags & 0xc002000L) != 0) {
                    ObservableField<String> viewModelPlayStatus = null;

                    if (viewModel != null) {
                        // read viewModel.playStatus
                        viewModelPlayStatus = viewModel.playStatus;
                    }
                    updateRegistration(13, viewModelPlayStatus);


                    if (viewModelPlayStatus != null) {
                        // read viewModel.playStatus.get()
                        viewModelPlayStatusGet = viewModelPlayStatus.get();
                    }
            }
            // Through safeUnbox, a null showRecordStatus hides the whole included record status
            // layout.
            if ((dirtyFlags & 0xc004000L) != 0) {
                    ObservableField<Boolean> viewModelShowRecordStatus = null;

                    if (viewModel != null) {
                        // read viewModel.showRecordStatus
                        viewModelShowRecordStatus = viewModel.showRecordStatus;
                    }
                    updateRegistration(14, viewModelShowRecordStatus);


                    // read viewModel.showRecordStatus.get()
                    boolean viewModelShowRecordStatusGet = ViewDataBinding.safeUnbox(viewModelShowRecordStatus != null ? viewModelShowRecordStatus.get() : null);
                    if(viewModelShowRecordStatusGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }


                    // read viewModel.showRecordStatus.get() ? View.VISIBLE : View.GONE
                    viewModelShowRecordStatusViewVISIBLEViewGONE = ((viewModelShowRecordStatusGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Unlike ptz, the drawable is fetched once, with the resource id chosen first. The
            // result is the same mapping: blue when false and black when true.
            if ((dirtyFlags & 0xc008000L) != 0) {
                    ObservableBoolean viewModelShowResolutionImageView = null;
                    boolean viewModelShowResolutionImageViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showResolutionImageView
                        viewModelShowResolutionImageView = viewModel.showResolutionImageView;
                    }
                    updateRegistration(15, viewModelShowResolutionImageView);


                    if (viewModelShowResolutionImageView != null) {
                        // read viewModel.showResolutionImageView.get()
                        viewModelShowResolutionImageViewGet = viewModelShowResolutionImageView.get();
                    }
                    if(viewModelShowResolutionImageViewGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }


                    // read viewModel.showResolutionImageView.get() ? View.VISIBLE : View.GONE
                    viewModelShowResolutionImageViewViewVISIBLEViewGONE = ((viewModelShowResolutionImageViewGet) ? (View.VISIBLE) : (View.GONE));
                    if(!viewModelShowResolutionImageViewGet) {
                            dirtyFlags_1 |= 0x800000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x400000L;
                    }


                    // read !viewModel.showResolutionImageView.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    videoResolutionDrawableSelectorBlueCircleSelectorBlackCircle = getDrawableFromResource(videoResolution, ((!viewModelShowResolutionImageViewGet) ? (R.drawable.selector_blue_circle) : (R.drawable.selector_black_circle)));
            }
            // This section only drives videoRecording's visibility. No drawable depends on it.
            if ((dirtyFlags & 0xc020000L) != 0) {
                    ObservableBoolean viewModelShowRecordImageView = null;
                    boolean viewModelShowRecordImageViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showRecordImageView
                        viewModelShowRecordImageView = viewModel.showRecordImageView;
                    }
                    updateRegistration(17, viewModelShowRecordImageView);


                    if (viewModelShowRecordImageView != null) {
                        // read viewModel.showRecordImageView.get()
                        viewModelShowRecordImageViewGet = viewModelShowRecordImageView.get();
                    }
                    if(viewModelShowRecordImageViewGet) {
                            dirtyFlags_1 |= 0x800L;
                    }
                    else {
                            dirtyFlags_1 |= 0x400L;
                    }


                    // read viewModel.showRecordImageView.get() ? View.VISIBLE : View.GONE
                    viewModelShowRecordImageViewViewVISIBLEViewGONE = ((viewModelShowRecordImageViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // A null srcAlert is unboxed to 0 before it reaches videoAlert's image.
            if ((dirtyFlags & 0xc040000L) != 0) {
                    ObservableField<Integer> viewModelSrcAlert = null;

                    if (viewModel != null) {
                        // read viewModel.srcAlert
                        viewModelSrcAlert = viewModel.srcAlert;
                    }
                    updateRegistration(18, viewModelSrcAlert);


                    // read viewModel.srcAlert.get()
                    viewModelSrcAlertGet = ViewDataBinding.safeUnbox(viewModelSrcAlert != null ? viewModelSrcAlert.get() : null);
            }
            // This section only drives ivSleep's visibility.
            if ((dirtyFlags & 0xc080000L) != 0) {
                    ObservableBoolean viewModelShowSleepCapture = null;
                    boolean viewModelShowSleepCaptureGet = false;

                    if (viewModel != null) {
                        // read viewModel.showSleepCapture
                        viewModelShowSleepCapture = viewModel.showSleepCapture;
                    }
                    updateRegistration(19, viewModelShowSleepCapture);


                    if (viewModelShowSleepCapture != null) {
                        // read viewModel.showSleepCapture.get()
                        viewModelShowSleepCaptureGet = viewModelShowSleepCapture.get();
                    }
                    if(viewModelShowSleepCaptureGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }


                    // read viewModel.showSleepCapture.get() ? View.VISIBLE : View.GONE
                    viewModelShowSleepCaptureViewVISIBLEViewGONE = ((viewModelShowSleepCaptureGet) ? (View.VISIBLE) : (View.GONE));
            }
            // A null srcPower is unboxed to 0 before it reaches the power icon's image.
            if ((dirtyFlags & 0xc100000L) != 0) {
                    ObservableField<Integer> viewModelSrcPower = null;

                    if (viewModel != null) {
                        // read viewModel.srcPower
                        viewModelSrcPower = viewModel.srcPower;
                    }
                    updateRegistration(20, viewModelSrcPower);


                    // read viewModel.srcPower.get()
                    viewModelSrcPowerGet = ViewDataBinding.safeUnbox(viewModelSrcPower != null ? viewModelSrcPower.get() : null);
            }
            // The mask covers bit 1 (isCastConnected) and bit 21 (showCastView), since the cast
            // button needs both. Only showCastView is read here.
            if ((dirtyFlags & 0xc200002L) != 0) {
                    ObservableBoolean viewModelShowCastView = null;

                    if (viewModel != null) {
                        // read viewModel.showCastView
                        viewModelShowCastView = viewModel.showCastView;
                    }
                    updateRegistration(21, viewModelShowCastView);


                    if (viewModelShowCastView != null) {
                        // read viewModel.showCastView.get()
                        viewModelShowCastViewGet = viewModelShowCastView.get();
                    }
                    // dirtyFlags_1 0x8000 marks showCastView as true and is the only bit that lets
                    // isCastConnected be read and registered later in this pass.
                    if(viewModelShowCastViewGet) {
                            dirtyFlags_1 |= 0x8000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4000L;
                    }
            }
            // Light is visible only when true. Its drawable is then the black circle, and its
            // image is set separately from srcLight.
            if ((dirtyFlags & 0xc400000L) != 0) {
                    ObservableBoolean viewModelShowLightView = null;
                    boolean viewModelShowLightViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showLightView
                        viewModelShowLightView = viewModel.showLightView;
                    }
                    updateRegistration(22, viewModelShowLightView);


                    if (viewModelShowLightView != null) {
                        // read viewModel.showLightView.get()
                        viewModelShowLightViewGet = viewModelShowLightView.get();
                    }
                    if(viewModelShowLightViewGet) {
                            dirtyFlags_1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000L;
                    }


                    // read viewModel.showLightView.get() ? View.VISIBLE : View.GONE
                    viewModelShowLightViewViewVISIBLEViewGONE = ((viewModelShowLightViewGet) ? (View.VISIBLE) : (View.GONE));
                    if(!viewModelShowLightViewGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }


                    // read !viewModel.showLightView.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    videoLightDrawableSelectorBlueCircleSelectorBlackCircle = getDrawableFromResource(videoLight, ((!viewModelShowLightViewGet) ? (R.drawable.selector_blue_circle) : (R.drawable.selector_black_circle)));
            }
            // The mask joins bit 2 (obserPair), bit 16 (showPlayStatus) and bit 23
            // (showStartView), because the play status text's visibility depends on all three, so
            // a change to any one of them rereads showStartView.
            if ((dirtyFlags & 0xc810004L) != 0) {
                    ObservableBoolean viewModelShowStartView = null;
                    boolean viewModelShowStartViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showStartView
                        viewModelShowStartView = viewModel.showStartView;
                    }
                    updateRegistration(23, viewModelShowStartView);


                    if (viewModelShowStartView != null) {
                        // read viewModel.showStartView.get()
                        viewModelShowStartViewGet = viewModelShowStartView.get();
                    }
                // videoStart's own visibility is recomputed only when its own bits or the
                // whole-model bits are dirty. This matches the mask of its apply step, so a
                // pair-only change leaves videoStart untouched.
                if((dirtyFlags & 0xc800000L) != 0) {
                    if(viewModelShowStartViewGet) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }


                    // read viewModel.showStartView.get() ? View.VISIBLE : View.GONE
                    viewModelShowStartViewViewVISIBLEViewGONE = ((viewModelShowStartViewGet) ? (View.VISIBLE) : (View.GONE));
                }


                    // read !viewModel.showStartView.get()
                    viewModelShowStartViewGetNot = !viewModelShowStartViewGet;
                    // dirtyFlags_1 0x80 marks showStartView as false, which is the only case in
                    // which obserPair is read for the play status text.
                    if(viewModelShowStartViewGetNot) {
                            dirtyFlags_1 |= 0x80L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40L;
                    }
            }
            // 0xd000000 is bits 27, 26 and 24. The background is black while the fish eye button
            // is visible and blue while it is hidden.
            if ((dirtyFlags & 0xd000000L) != 0) {
                    ObservableBoolean viewModelShowFishEyeView = null;
                    boolean viewModelShowFishEyeViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showFishEyeView
                        viewModelShowFishEyeView = viewModel.showFishEyeView;
                    }
                    updateRegistration(24, viewModelShowFishEyeView);


                    if (viewModelShowFishEyeView != null) {
                        // read viewModel.showFishEyeView.get()
                        viewModelShowFishEyeViewGet = viewModelShowFishEyeView.get();
                    }
                    if(viewModelShowFishEyeViewGet) {
                            dirtyFlags_1 |= 0x200L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100L;
                    }


                    // read viewModel.showFishEyeView.get() ? View.VISIBLE : View.GONE
                    viewModelShowFishEyeViewViewVISIBLEViewGONE = ((viewModelShowFishEyeViewGet) ? (View.VISIBLE) : (View.GONE));
                    if(!viewModelShowFishEyeViewGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }


                    // read !viewModel.showFishEyeView.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    videoFishEyeDrawableSelectorBlueCircleSelectorBlackCircle = getDrawableFromResource(videoFishEye, ((!viewModelShowFishEyeViewGet) ? (R.drawable.selector_blue_circle) : (R.drawable.selector_black_circle)));
            }
            // Bits 9 and 25 share this mask, so the included binding is refreshed when either the
            // held channel or the channel itself changes.
            if ((dirtyFlags & 0xe000200L) != 0) {
                    ObservableField<RSChannel> viewModelObserChannel = null;

                    if (viewModel != null) {
                        // read viewModel.obserChannel
                        viewModelObserChannel = viewModel.obserChannel;
                    }
                    updateRegistration(25, viewModelObserChannel);


                    if (viewModelObserChannel != null) {
                        // read viewModel.obserChannel.get()
                        viewModelObserChannelGet = viewModelObserChannel.get();
                    }
                    // The held channel is watched under id 9, in addition to obserChannel under id
                    // 25, so a null held channel drops the id 9 listener.
                    updateRegistration(9, viewModelObserChannelGet);
            }
        }

        boolean viewModelIsCastConnectedGet = false;
        // Runs only when showCastView was read as true in this pass, so in every other pass
        // isCastConnected keeps its false default.
        if ((dirtyFlags_1 & 0x8000L) != 0) {
                ObservableBoolean viewModelIsCastConnected = null;

                if (viewModel != null) {
                    // read viewModel.isCastConnected
                    viewModelIsCastConnected = viewModel.isCastConnected;
                }
                // isCastConnected's listener is updated only on this path.
                updateRegistration(1, viewModelIsCastConnected);


                if (viewModelIsCastConnected != null) {
                    // read viewModel.isCastConnected.get()
                    viewModelIsCastConnectedGet = viewModelIsCastConnected.get();
                }
        }
        boolean viewModelShowStartViewGetNotAndObserPairGetNot = false;
        // Reached only when showStartView is false. Reading obserPair here yields !obserPair, the
        // second half of "start hidden and pair hidden".
        if ((dirtyFlags_1 & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obserPair
                    viewModelObserPair = viewModel.obserPair;
                }
                updateRegistration(2, viewModelObserPair);


                if (viewModelObserPair != null) {
                    // read viewModel.obserPair.get()
                    viewModelObserPairGet = viewModelObserPair.get();
                }
            // The pair's side bits are recorded again only if the pair section itself ran in this
            // pass.
            if((dirtyFlags & 0xc000004L) != 0) {
                if(viewModelObserPairGet) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }


                // read !viewModel.obserPair.get()
                viewModelShowStartViewGetNotAndObserPairGetNot = !viewModelObserPairGet;
        }
        boolean viewModelIsFlingConnectedGet = false;
        // Reached only when showFlingView is true, so isFlingConnected is read and registered
        // under id 5 only then.
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
                ObservableBoolean viewModelIsFlingConnected = null;

                if (viewModel != null) {
                    // read viewModel.isFlingConnected
                    viewModelIsFlingConnected = viewModel.isFlingConnected;
                }
                updateRegistration(5, viewModelIsFlingConnected);


                if (viewModelIsFlingConnected != null) {
                    // read viewModel.isFlingConnected.get()
                    viewModelIsFlingConnectedGet = viewModelIsFlingConnected.get();
                }
        }
        boolean viewModelShowPowerStatusAndBradalorWireless = false;
        // isBradalorWireless() is a plain call, not an observable. It is called only when
        // showPowerStatus is true, so its result is refreshed only when showPowerStatus, the
        // channel, the view model or a full invalidation is dirty.
        if (((dirtyFlags_1 & 0x20L) != 0) && (viewModel != null)) {
                // read viewModel.isBradalorWireless()
                viewModelShowPowerStatusAndBradalorWireless = viewModel.isBradalorWireless();
        }
        // the talk button shows while showTalkView is true (bit 0x40000000000 set above)
        int videoTalkVisibility = 0;
        // Applies when showTalkView, the view model or the full-invalidation bit is dirty, the
        // same mask as the talk button's apply step.
        if ((dirtyFlags & 0xc000800L) != 0) {
                dirtyFlags |= 0x1000000000L;
                videoTalkVisibility = (((dirtyFlags & 0x40000000000L) != 0) ? (View.VISIBLE) : (View.GONE));
        }
        // the fling button shows only while fling is offered and connected
        int channelFlingBtnVisibility = (((dirtyFlags & 0xc000060L) != 0) && ((!viewModelShowFlingViewGet) || (!viewModelIsFlingConnectedGet))) ? (View.GONE) : (View.VISIBLE);
        // Completes showPowerStatus && isBradalorWireless(). A true result sets 0x8000000000, which
        // allows the channel to be read.
        if ((dirtyFlags & 0xc000180L) != 0) {
                // When showPowerStatus is false the combined value is false, even though
                // isBradalorWireless() was not called.
                if (!viewModelShowPowerStatusGet) {
                    viewModelShowPowerStatusAndBradalorWireless = false;
                }
                if(viewModelShowPowerStatusAndBradalorWireless) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
        }
        else {
                // Outside a power-dirty pass the combined value stays false, so getRsChannel() is
                // not read.
                viewModelShowPowerStatusAndBradalorWireless = false;
        }
        if ((dirtyFlags & 0xc810004L) != 0) {
                // If showStartView is true, the combined value is false without obserPair having
                // been read. For example, showStartView false and obserPair false give true, which
                // sets 0x800000000000 and lets showPlayStatus be read.
                if (!viewModelShowStartViewGetNot) {
                    viewModelShowStartViewGetNotAndObserPairGetNot = false;
                }
                if(viewModelShowStartViewGetNotAndObserPairGetNot) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
        }
        else {
                // When none of start, pair or play status is dirty, the combined value is false,
                // and showPlayStatus is skipped.
                viewModelShowStartViewGetNotAndObserPairGetNot = false;
        }
        int channelCastBtnVisibility = 0;
        // For example, showCastView true and isCastConnected false give GONE, and showCastView
        // false gives GONE without isCastConnected having been read.
        if ((dirtyFlags & 0xc200002L) != 0) {
                // the cast button shows only while cast is offered and connected
                if (!viewModelShowCastViewGet) {
                    viewModelIsCastConnectedGet = false;
                }
                if(viewModelIsCastConnectedGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }


                channelCastBtnVisibility = ((viewModelIsCastConnectedGet) ? (View.VISIBLE) : (View.GONE));
        }
        boolean viewModelRsChannelIsNotBradalorNewWireless = false;
        // Reached only when showPowerStatus and isBradalorWireless() are both true in this pass.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                RSChannel viewModelRsChannel = null;

                if (viewModel != null) {
                    // read viewModel.getRsChannel()
                    viewModelRsChannel = viewModel.getRsChannel();
                }
                // The channel returned by getRsChannel() is registered under id 8 only on this
                // path, so its changes are watched only after a pass in which showPowerStatus and
                // isBradalorWireless() were both true.
                updateRegistration(8, viewModelRsChannel);


                // read !viewModel.getRsChannel().isBradalorNewWireless()
                viewModelRsChannelIsNotBradalorNewWireless = (viewModelRsChannel == null) || (!viewModelRsChannel.isBradalorNewWireless());
        }
        boolean viewModelShowPlayStatusGet = false;
        // showPlayStatus is read and registered under id 16 only when start and pair are both
        // hidden. Otherwise it keeps its false default and the text is hidden.
        if ((dirtyFlags & 0x800000000000L) != 0) {
                ObservableBoolean viewModelShowPlayStatus = null;

                if (viewModel != null) {
                    // read viewModel.showPlayStatus
                    viewModelShowPlayStatus = viewModel.showPlayStatus;
                }
                updateRegistration(16, viewModelShowPlayStatus);


                if (viewModelShowPlayStatus != null) {
                    // read viewModel.showPlayStatus.get()
                    viewModelShowPlayStatusGet = viewModelShowPlayStatus.get();
                }
        }
        int mboundView10Visibility = 0;
        // For example, showPowerStatus true, isBradalorWireless() true and getRsChannel() returning
        // null or a channel that is not new wireless gives VISIBLE. Any false step along the way
        // gives GONE.
        if ((dirtyFlags & 0xc000180L) != 0) {
                // the power icon shows for a Bradalor wireless channel that is not a new wireless one
                if (!viewModelShowPowerStatusAndBradalorWireless) {
                    viewModelRsChannelIsNotBradalorNewWireless = false;
                }
                if(viewModelRsChannelIsNotBradalorNewWireless) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }


                mboundView10Visibility = ((viewModelRsChannelIsNotBradalorNewWireless) ? (View.VISIBLE) : (View.GONE));
        }
        // Stays at its default unless one of start, pair, play status, the view model or the
        // full-invalidation bit is dirty. In that case the same mask also applies the value.
        int mboundView11Visibility = 0;
        if ((dirtyFlags & 0xc810004L) != 0) {
                // the play status text shows only when neither start nor pair is shown
                mboundView11Visibility = ((viewModelShowStartViewGetNotAndObserPairGetNot && viewModelShowPlayStatusGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0) {

            // Listeners are installed only on a full invalidation. The buttons map as follows:
            // resolution to onClickStreamStatus, cast to onClickCast, fling to onClickFling, alert
            // to onClickAlert, fish eye to onClickFishEye, light to onClickLight, pair to onPiar,
            // ptz to onClickPtz, start to onClickStart and talk to onClickTalk.
            this.channelCastBtn.setOnClickListener(mCallback56);
            this.channelFlingBtn.setOnClickListener(mCallback57);
            this.videoAlert.setOnClickListener(mCallback61);
            this.videoFishEye.setOnClickListener(mCallback60);
            this.videoLight.setOnClickListener(mCallback62);
            this.videoPair.setOnClickListener(mCallback64);
            this.videoPtz.setOnClickListener(mCallback58);
            this.videoResolution.setOnClickListener(mCallback55);
            this.videoStart.setOnClickListener(mCallback63);
            this.videoTalk.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0xc200002L) != 0) {

            this.channelCastBtn.setVisibility(channelCastBtnVisibility);
        }
        if ((dirtyFlags & 0xc000060L) != 0) {

            this.channelFlingBtn.setVisibility(channelFlingBtnVisibility);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {

            this.ivSleep.setVisibility(viewModelShowSleepCaptureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {

            // Shows or hides the whole included layout by its root view, independently of the view
            // model given to the included binding below.
            this.mboundView01.getRoot().setVisibility(viewModelShowRecordStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe000200L) != 0) {

            // The included binding's view model is an RSChannel, not this layout's view model, and
            // it becomes null whenever obserChannel or its value is null.
            this.mboundView01.setViewModel(viewModelObserChannelGet);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {

            // The image and the visibility of the power icon are set under different masks, so
            // either one can change without the other.
            RemotePlaybackChannelItemViewModel.setImageViewResource(this.mboundView10, viewModelSrcPowerGet);
        }
        if ((dirtyFlags & 0xc000180L) != 0) {

            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelPlayStatusGet);
        }
        if ((dirtyFlags & 0xc810004L) != 0) {

            this.mboundView11.setVisibility(mboundView11Visibility);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {

            // The background is set before the visibility. The image from srcAlert is applied in a
            // separate block further down.
            ViewBindingAdapter.setBackground(this.videoAlert, videoAlertDrawableSelectorBlueCircleSelectorBlackCircle);
            this.videoAlert.setVisibility(viewModelShowAlertViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {

            // An unset srcAlert arrives here as 0 after safeUnbox.
            RemotePlaybackChannelItemViewModel.setImageViewResource(this.videoAlert, viewModelSrcAlertGet);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {

            ViewBindingAdapter.setBackground(this.videoFishEye, videoFishEyeDrawableSelectorBlueCircleSelectorBlackCircle);
            this.videoFishEye.setVisibility(viewModelShowFishEyeViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {

            ViewBindingAdapter.setBackground(this.videoLight, videoLightDrawableSelectorBlueCircleSelectorBlackCircle);
            this.videoLight.setVisibility(viewModelShowLightViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {

            // An unset srcLight arrives here as 0 after safeUnbox.
            RemotePlaybackChannelItemViewModel.setImageViewResource(this.videoLight, viewModelSrcLightGet);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {

            this.videoPair.setVisibility(viewModelObserPairViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {

            this.videoProgress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {

            ViewBindingAdapter.setBackground(this.videoPtz, videoPtzDrawableSelectorBlueCircleSelectorBlackCircle);
            this.videoPtz.setVisibility(viewModelShowPtzImageViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {

            this.videoRecording.setVisibility(viewModelShowRecordImageViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {

            ViewBindingAdapter.setBackground(this.videoResolution, videoResolutionDrawableSelectorBlueCircleSelectorBlackCircle);
            this.videoResolution.setVisibility(viewModelShowResolutionImageViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {

            this.videoStart.setVisibility(viewModelShowStartViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {

            ViewBindingAdapter.setBackground(this.videoTalk, videoTalkDrawableSelectorBlueCircleSelectorBlackCircle);
            // videoTalkVisibility was taken from the 0x40000000000 side bit rather than from a
            // separate local.
            this.videoTalk.setVisibility(videoTalkVisibility);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {

            this.videoTalkOn.setVisibility(viewModelIsDevTalkingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in the same pass, after its view model and root
        // visibility have been set above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. An unknown
        // number falls to default and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                // Each case reads mViewModel only at click time, so a click before any view model
                // is set, or after it is set to null, calls nothing.
                if (viewModel != null) {
                    // Source 1 belongs to the videoResolution button, whose click calls
                    // onClickStreamStatus rather than a resolution method.
                    viewModel.onClickStreamStatus();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 2 belongs to channelCastBtn.
                    viewModel.onClickCast();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 3 belongs to channelFlingBtn.
                    viewModel.onClickFling();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 4 belongs to videoPtz.
                    viewModel.onClickPtz();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 5 belongs to videoTalk. videoTalkOn has no listener.
                    viewModel.onClickTalk();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 6 belongs to videoFishEye.
                    viewModel.onClickFishEye();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 7 belongs to videoAlert.
                    viewModel.onClickAlert();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 8 belongs to videoLight.
                    viewModel.onClickLight();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 9 belongs to videoStart.
                    viewModel.onClickStart();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                LiveVideoViewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 10 belongs to videoPair, and the method name onPiar is used as it is.
                    viewModel.onPiar();
                }
                break;
            }
            default:
                break;
        }
    }

}
