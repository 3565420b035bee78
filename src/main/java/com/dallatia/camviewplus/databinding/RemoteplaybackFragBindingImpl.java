/*
 * Binds a remote playback screen's layout to a RemotePlayBackViewModel, covering its views, three
 * included child bindings and twelve click targets. setPlaybackmodel registers the model and marks
 * bit 0 dirty. Each observable read during executeBindings is registered under its own local id,
 * so a later change reaches onFieldChange, sets one dirty bit and schedules a rebind.
 * executeBindings snapshots and clears the dirty bits, recomputes only the values whose masks
 * match, writes them into views and then runs the child bindings. Clicks go through numbered
 * OnClickListener instances into _internalCallbackOnClick, which reads the current model at click
 * time.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calview.CalendarLayout;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;
import com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel;

/**
 * Implements OnClickListener.Listener so that one method, _internalCallbackOnClick, serves every
 * click listener created in the constructor; each listener carries its own source id.
 */
public class RemoteplaybackFragBindingImpl extends RemoteplaybackFragBinding implements OnClickListener.Listener {

    /**
     * Describes which view slots host include tags; mapBindings uses it once, when the constructor
     * runs.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no bound expressions to fixed slots, so mapBindings
     * can place them without a tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the number of view slots mapBindings fills. Every slot index here, in the include
        // tables and in the id map must stay within 0–28 and agree with the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Slot 0, the root, contains one included layout, and that layout's binding lands in slot
        // 18 as the toolbar binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_playback"},
            new int[] {18},
            new int[] {R.layout.toolbar_layout_playback});
        // Slot 1 holds two includes: the device-channel panel goes in slot 19 and the record-type
        // panel in slot 20. executeBindings later passes both the same model.
        sIncludes.setIncludes(1, 
            new String[] {"remote_dev_channel_layout", "recordtype_layout"},
            new int[] {19, 20},
            new int[] {R.layout.remote_dev_channel_layout,
                R.layout.recordtype_layout});
        // Views reached only by id get slots 21–28. For example, the timebar ends up in
        // bindings[25] and is cast to ScalableTimebarView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_remoteplay, 21);
        sViewsWithIds.put(R.id.remoteplayback_playbar, 22);
        sViewsWithIds.put(R.id.fl_calendar, 23);
        sViewsWithIds.put(R.id.ll_progress_bar, 24);
        sViewsWithIds.put(R.id.timebar, 25);
        sViewsWithIds.put(R.id.ll_opened_canlendar, 26);
        sViewsWithIds.put(R.id.mycalendar, 27);
        sViewsWithIds.put(R.id.buttom_tool_layout, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView2 is slot 2, a container with no typed field in the superclass. Its visibility
     * follows showTimeLineObservable.
     */
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;
    /**
     * Each listener field is built once in the constructor and attached only during a full rebind.
     * A field name's number differs from its source id (mCallback23 carries id 8), so
     * _internalCallbackOnClick is keyed by the id, not the name.
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * Public entry point. mapBindings walks the inflated root and returns a 29-element array of
     * views and child bindings, which the private constructor then casts into typed fields.
     */
    public RemoteplaybackFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * bindings must be the array produced by mapBindings for this layout. A slot holding a
     * different type than its cast expects would throw ClassCastException in the casts below.
     */
    private RemoteplaybackFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of local observable ids (0–14) that onFieldChange dispatches on. The
        // remaining arguments are the views and child bindings, in the order the superclass
        // expects.
        super(bindingComponent, root, 15
            , (LinearLayout) bindings[28]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[21]
            , (ToolbarLayoutPlaybackBinding) bindings[18]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (CalendarLayout) bindings[27]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[22]
            , (RecordtypeLayoutBinding) bindings[20]
            , (RemoteDevChannelLayoutBinding) bindings[19]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[7]
            , (ScalableTimebarView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        // mapBindings locates bound views through their tags, so each view's tag is cleared once
        // the view has been stored in a field.
        this.cancelSelect.setTag(null);
        this.deviceList.setTag(null);
        this.fast.setTag(null);
        this.llShowCanlendar.setTag(null);
        this.lllOpenedCanlendar.setTag(null);
        // The root and slot 2 have no field in the superclass, so they are kept here as private
        // fields and their tags are cleared the same way.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nextFrame.setTag(null);
        this.playOrPause.setTag(null);
        this.record.setTag(null);
        this.recordType.setTag(null);
        this.remotePlaybackLayoutContainer.setTag(null);
        this.slow.setTag(null);
        this.snapShoots.setTag(null);
        this.sound.setTag(null);
        this.stopAll.setTag(null);
        this.tvOpenedTime.setTag(null);
        this.tvShowTime.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 12);
        // The second argument is the source id passed back to _internalCallbackOnClick. Ids 1–12
        // each map to exactly one case in that switch.
        mCallback23 = new OnClickListener(this, 8);
        mCallback19 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 9);
        mCallback17 = new OnClickListener(this, 2);
        mCallback25 = new OnClickListener(this, 10);
        mCallback21 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 11);
        mCallback22 = new OnClickListener(this, 7);
        mCallback18 = new OnClickListener(this, 3);
        // Sets the full-rebind flag, so the first executeBindings pass computes every value and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and its three children. The constructor uses it,
     * and it can be called whenever all views must be refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 15 (0x8000) alone is enough: every
                // mask in executeBindings includes it. For example, 0x8005 matches through bit 15
                // even when bits 0 and 2 are clear.
                mDirtyFlags = 0x8000L;
        }
        // The children keep their own dirty state, so they must be invalidated separately.
        // executeBindingsOn at the end of executeBindings then runs them.
        includeToolbar.invalidateAll();
        rlRemoteDevChannelLayout.invalidateAll();
        rlRecordTypeLayout.invalidateAll();
        // Schedules a pass instead of binding immediately; the views change only when
        // executeBindings runs.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three children reports
     * pending bindings. It checks this binding first and returns on the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (rlRemoteDevChannelLayout.hasPendingBindings()) {
            return true;
        }
        if (rlRecordTypeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic variable setter. Id 10 is the only variable this binding accepts; any other id
     * returns false, telling the caller the value was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setPlaybackmodel((RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model: registers for its whole-object changes under local id 0, stores it,
     * marks bit 0 dirty and requests a rebind. If null is passed, every bound value falls back to
     * its null or false default on the next pass.
     */
    @Override
    public void setPlaybackmodel(@Nullable RemotePlayBackViewModel Playbackmodel) {
        // The listener registered here is what later routes the model's own change notifications
        // to onChangePlaybackmodel through local id 0.
        updateRegistration(0, Playbackmodel);
        this.mPlaybackmodel = Playbackmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 10 changed, so a binding observing this
        // one can react.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to the three children so they observe with the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        rlRemoteDevChannelLayout.setLifecycleOwner(lifecycleOwner);
        rlRecordTypeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called through the listeners registered by updateRegistration, with localFieldId being the
     * id used at registration. Case n must therefore match the updateRegistration(n, …) call for
     * the same observable. Returning true means a dirty bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackmodel((RemotePlayBackViewModel) object, fieldId);
            case 1 :
                return onChangeRlRemoteDevChannelLayout((RemoteDevChannelLayoutBinding) object, fieldId);
            case 2 :
                return onChangePlaybackmodelCalendarDateOfMonth((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePlaybackmodelShowDevListObservable((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIncludeToolbar((ToolbarLayoutPlaybackBinding) object, fieldId);
            case 5 :
                return onChangePlaybackmodelShowTimeLineObservable((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlaybackmodelIsCheckRecod((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlaybackmodelCalendarDate((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangePlaybackmodelShowCalendarObservable((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRlRecordTypeLayout((RecordtypeLayoutBinding) object, fieldId);
            case 10 :
                return onChangePlaybackmodelIsCheckSound((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlaybackmodelPlaySrcObservable((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangePlaybackmodelShowRecordTypeObservable((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlaybackmodelIsSyncPlayObservable((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePlaybackmodelIsCheckPause((ObservableBoolean) object, fieldId);
        }
        // Unknown local ids are ignored and request no rebind.
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, marks bit 0. Notifications about a single
     * property of the model return false and trigger no rebind here.
     */
    private boolean onChangePlaybackmodel(RemotePlayBackViewModel Playbackmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local ids 1, 4 and 9 belong to the child bindings. Their bits (0x2, 0x10, 0x200) appear in
     * no mask in executeBindings, so such a change leads only to the executeBindingsOn calls at
     * its end.
     */
    private boolean onChangeRlRemoteDevChannelLayout(RemoteDevChannelLayoutBinding RlRemoteDevChannelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every observable handler follows one rule: for fieldId 0 (value changed), set that
     * observable's bit under the lock and return true. For example, a new calendarDateOfMonth
     * string sets 0x4, which the 0x8005 mask later matches.
     */
    private boolean onChangePlaybackmodelCalendarDateOfMonth(ObservableField<String> PlaybackmodelCalendarDateOfMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowDevListObservable(ObservableBoolean PlaybackmodelShowDevListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(ToolbarLayoutPlaybackBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowTimeLineObservable(ObservableBoolean PlaybackmodelShowTimeLineObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckRecod(ObservableBoolean PlaybackmodelIsCheckRecod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelCalendarDate(ObservableField<String> PlaybackmodelCalendarDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowCalendarObservable(ObservableBoolean PlaybackmodelShowCalendarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlRecordTypeLayout(RecordtypeLayoutBinding RlRecordTypeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckSound(ObservableBoolean PlaybackmodelIsCheckSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelPlaySrcObservable(ObservableField<Integer> PlaybackmodelPlaySrcObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelShowRecordTypeObservable(ObservableBoolean PlaybackmodelShowRecordTypeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsSyncPlayObservable(ObservableBoolean PlaybackmodelIsSyncPlayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackmodelIsCheckPause(ObservableBoolean PlaybackmodelIsCheckPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass scheduled by requestRebind in four steps: snapshot the dirty bits,
     * recompute values for the matching masks, write them into views, then bind the children.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock. A change that arrives while views are being updated
        // sets a fresh bit and schedules another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or an observable is null, the reads below fall back to null strings and
        // false booleans. Those select GONE visibility and the second drawable of each pair.
        AlarmInfoRepostiory playbackmodelAlarmInfoRepostiory = null;
        ObservableField<String> playbackmodelCalendarDateOfMonth = null;
        String playbackmodelCalendarDateOfMonthGet = null;
        ObservableBoolean playbackmodelShowDevListObservable = null;
        boolean playbackmodelShowDevListObservableGet = false;
        int playbackmodelShowDevListObservableViewVISIBLEViewGONE = 0;
        Drawable playbackmodelShowDevListObservableDeviceOnDevice = null;
        ObservableBoolean playbackmodelShowTimeLineObservable = null;
        boolean playbackmodelShowTimeLineObservableGet = false;
        int playbackmodelShowTimeLineObservableViewVISIBLEViewGONE = 0;
        ObservableBoolean playbackmodelIsCheckRecod = null;
        boolean playbackmodelIsCheckRecodGet = false;
        Drawable playbackmodelIsCheckRecodRecordOnRecord = null;
        ObservableField<String> playbackmodelCalendarDate = null;
        String playbackmodelCalendarDateGet = null;
        ObservableBoolean playbackmodelShowCalendarObservable = null;
        boolean playbackmodelShowCalendarObservableGet = false;
        int playbackmodelShowCalendarObservableViewVISIBLEViewGONE = 0;
        ObservableBoolean playbackmodelIsCheckSound = null;
        boolean playbackmodelIsCheckSoundGet = false;
        Drawable playbackmodelIsCheckSoundAudioonAudiooff = null;
        ObservableField<Integer> playbackmodelPlaySrcObservable = null;
        int playbackmodelPlaySrcObservableSafeUnbox = 0;
        ObservableBoolean playbackmodelShowRecordTypeObservable = null;
        boolean playbackmodelShowRecordTypeObservableGet = false;
        int playbackmodelShowRecordTypeObservableViewVISIBLEViewGONE = 0;
        Drawable playbackmodelShowRecordTypeObservableRecordtypeOnRecordtype = null;
        ObservableBoolean playbackmodelIsSyncPlayObservable = null;
        boolean playbackmodelIsSyncPlayObservableGet = false;
        Drawable playbackmodelIsSyncPlayObservableFrameInvalidFrame = null;
        ObservableBoolean playbackmodelIsCheckPause = null;
        boolean playbackmodelIsCheckPauseGet = false;
        Drawable playbackmodelIsCheckPausePausePlay = null;
        // Read once so the whole pass works on one model, even if setPlaybackmodel runs meanwhile.
        RemotePlayBackViewModel playbackmodel = mPlaybackmodel;

        // 0xfded is every low bit except the child-binding bits 0x2, 0x10 and 0x200. If only those
        // bits are dirty, no model value is recomputed.
        if ((dirtyFlags & 0xfdedL) != 0) {


            // Each mask combines bit 15 (full rebind), bit 0 (model replaced) and the observable's
            // own bit. Here 0x8005 = 0x8000 | 0x4 | 0x1, so a new calendarDateOfMonth value
            // recomputes only this text.
            if ((dirtyFlags & 0x8005L) != 0) {

                    // read playbackmodel.calendarDateOfMonth
                    playbackmodelCalendarDateOfMonth = (playbackmodel != null) ? playbackmodel.calendarDateOfMonth : null;
                    // Registering again on each recompute keeps the listener on the current
                    // model's observable. If the model was swapped, the listener moves to the new
                    // observable; if the observable is null, nothing stays registered under id 2.
                    updateRegistration(2, playbackmodelCalendarDateOfMonth);

                    // read playbackmodel.calendarDateOfMonth.get()
                    playbackmodelCalendarDateOfMonthGet = (playbackmodelCalendarDateOfMonth != null) ? playbackmodelCalendarDateOfMonth.get() : null;
            }
            // Worked case: showDevListObservable becomes true, so onFieldChange sets 0x8. This
            // 0x8009 block then yields VISIBLE and ic_device_on, and the write block with the same
            // mask applies them to deviceList and the channel panel.
            if ((dirtyFlags & 0x8009L) != 0) {

                    // read playbackmodel.showDevListObservable
                    playbackmodelShowDevListObservable = (playbackmodel != null) ? playbackmodel.showDevListObservable : null;
                    updateRegistration(3, playbackmodelShowDevListObservable);

                    // read playbackmodel.showDevListObservable.get()
                    playbackmodelShowDevListObservableGet = (playbackmodelShowDevListObservable != null) ? playbackmodelShowDevListObservable.get() : false;
                // The branch bits set here (0x100000 and above) exist only in the local copy;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x8009L) != 0) {
                    if(playbackmodelShowDevListObservableGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read playbackmodel.showDevListObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowDevListObservableViewVISIBLEViewGONE = (playbackmodelShowDevListObservableGet) ? View.VISIBLE : View.GONE;
                    // read playbackmodel.showDevListObservable.get() ? @drawable/ic_device_on : @drawable/ic_device
                    playbackmodelShowDevListObservableDeviceOnDevice = (playbackmodelShowDevListObservableGet) ? getDrawableFromResource(deviceList, R.drawable.ic_device_on) : getDrawableFromResource(deviceList, R.drawable.ic_device);
            }
            // showTimeLineObservable drives only mboundView2's visibility. A false or missing
            // value gives GONE.
            if ((dirtyFlags & 0x8021L) != 0) {

                    // read playbackmodel.showTimeLineObservable
                    playbackmodelShowTimeLineObservable = (playbackmodel != null) ? playbackmodel.showTimeLineObservable : null;
                    updateRegistration(5, playbackmodelShowTimeLineObservable);

                    // read playbackmodel.showTimeLineObservable.get()
                    playbackmodelShowTimeLineObservableGet = (playbackmodelShowTimeLineObservable != null) ? playbackmodelShowTimeLineObservable.get() : false;
                if((dirtyFlags & 0x8021L) != 0) {
                    if(playbackmodelShowTimeLineObservableGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read playbackmodel.showTimeLineObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowTimeLineObservableViewVISIBLEViewGONE = (playbackmodelShowTimeLineObservableGet) ? View.VISIBLE : View.GONE;
            }
            // isCheckRecod picks the record button's drawable: ic_record_on when true, ic_record
            // otherwise, including when the model is null.
            if ((dirtyFlags & 0x8041L) != 0) {

                    // read playbackmodel.isCheckRecod
                    playbackmodelIsCheckRecod = (playbackmodel != null) ? playbackmodel.isCheckRecod : null;
                    updateRegistration(6, playbackmodelIsCheckRecod);

                    // read playbackmodel.isCheckRecod.get()
                    playbackmodelIsCheckRecodGet = (playbackmodelIsCheckRecod != null) ? playbackmodelIsCheckRecod.get() : false;
                if((dirtyFlags & 0x8041L) != 0) {
                    if(playbackmodelIsCheckRecodGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read playbackmodel.isCheckRecod.get() ? @drawable/ic_record_on : @drawable/ic_record
                    playbackmodelIsCheckRecodRecordOnRecord = (playbackmodelIsCheckRecodGet) ? getDrawableFromResource(record, R.drawable.ic_record_on) : getDrawableFromResource(record, R.drawable.ic_record);
            }
        // alarmInfoRepostiory is a plain field, not an observable. It is re-read only when the
        // model is replaced or on a full rebind, and no listener is registered for it.
        if ((dirtyFlags & 0x8001L) != 0) {

                // read playbackmodel.alarmInfoRepostiory
                playbackmodelAlarmInfoRepostiory = (playbackmodel != null) ? playbackmodel.alarmInfoRepostiory : null;
        }
            // calendarDate feeds tvShowTime while calendarDateOfMonth feeds tvOpenedTime. Each has
            // its own bit, so one can change without rebinding the other.
            if ((dirtyFlags & 0x8081L) != 0) {

                    // read playbackmodel.calendarDate
                    playbackmodelCalendarDate = (playbackmodel != null) ? playbackmodel.calendarDate : null;
                    updateRegistration(7, playbackmodelCalendarDate);

                    // read playbackmodel.calendarDate.get()
                    playbackmodelCalendarDateGet = (playbackmodelCalendarDate != null) ? playbackmodelCalendarDate.get() : null;
            }
            // showCalendarObservable controls the visibility of the opened-calendar container
            // (lllOpenedCanlendar).
            if ((dirtyFlags & 0x8101L) != 0) {

                    // read playbackmodel.showCalendarObservable
                    playbackmodelShowCalendarObservable = (playbackmodel != null) ? playbackmodel.showCalendarObservable : null;
                    updateRegistration(8, playbackmodelShowCalendarObservable);

                    // read playbackmodel.showCalendarObservable.get()
                    playbackmodelShowCalendarObservableGet = (playbackmodelShowCalendarObservable != null) ? playbackmodelShowCalendarObservable.get() : false;
                if((dirtyFlags & 0x8101L) != 0) {
                    if(playbackmodelShowCalendarObservableGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read playbackmodel.showCalendarObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowCalendarObservableViewVISIBLEViewGONE = (playbackmodelShowCalendarObservableGet) ? View.VISIBLE : View.GONE;
            }
            // isCheckSound selects ic_audioon or ic_audiooff for the sound button.
            if ((dirtyFlags & 0x8401L) != 0) {

                    // read playbackmodel.isCheckSound
                    playbackmodelIsCheckSound = (playbackmodel != null) ? playbackmodel.isCheckSound : null;
                    updateRegistration(10, playbackmodelIsCheckSound);

                    // read playbackmodel.isCheckSound.get()
                    playbackmodelIsCheckSoundGet = (playbackmodelIsCheckSound != null) ? playbackmodelIsCheckSound.get() : false;
                if((dirtyFlags & 0x8401L) != 0) {
                    if(playbackmodelIsCheckSoundGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read playbackmodel.isCheckSound.get() ? @drawable/ic_audioon : @drawable/ic_audiooff
                    playbackmodelIsCheckSoundAudioonAudiooff = (playbackmodelIsCheckSoundGet) ? getDrawableFromResource(sound, R.drawable.ic_audioon) : getDrawableFromResource(sound, R.drawable.ic_audiooff);
            }
            // playSrcObservable holds an Integer. safeUnbox turns a null value, or a null
            // observable or model, into 0 before it reaches the image helper.
            if ((dirtyFlags & 0x8801L) != 0) {

                    // read playbackmodel.playSrcObservable
                    playbackmodelPlaySrcObservable = (playbackmodel != null) ? playbackmodel.playSrcObservable : null;
                    updateRegistration(11, playbackmodelPlaySrcObservable);


                    // read ViewDataBinding.safeUnbox(playbackmodel.playSrcObservable.get())
                    playbackmodelPlaySrcObservableSafeUnbox = ViewDataBinding.safeUnbox((playbackmodelPlaySrcObservable != null) ? playbackmodelPlaySrcObservable.get() : null);
            }
            // One flag drives two outputs: the recordType button's drawable and the record-type
            // panel's visibility. Both are applied under mask 0x9001.
            if ((dirtyFlags & 0x9001L) != 0) {

                    // read playbackmodel.showRecordTypeObservable
                    playbackmodelShowRecordTypeObservable = (playbackmodel != null) ? playbackmodel.showRecordTypeObservable : null;
                    updateRegistration(12, playbackmodelShowRecordTypeObservable);

                    // read playbackmodel.showRecordTypeObservable.get()
                    playbackmodelShowRecordTypeObservableGet = (playbackmodelShowRecordTypeObservable != null) ? playbackmodelShowRecordTypeObservable.get() : false;
                if((dirtyFlags & 0x9001L) != 0) {
                    if(playbackmodelShowRecordTypeObservableGet) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }

                    // read playbackmodel.showRecordTypeObservable.get() ? @drawable/ic_recordtype_on : @drawable/ic_recordtype
                    playbackmodelShowRecordTypeObservableRecordtypeOnRecordtype = (playbackmodelShowRecordTypeObservableGet) ? getDrawableFromResource(recordType, R.drawable.ic_recordtype_on) : getDrawableFromResource(recordType, R.drawable.ic_recordtype);
                    // read playbackmodel.showRecordTypeObservable.get() ? View.VISIBLE : View.GONE
                    playbackmodelShowRecordTypeObservableViewVISIBLEViewGONE = (playbackmodelShowRecordTypeObservableGet) ? View.VISIBLE : View.GONE;
            }
            // When isSyncPlayObservable is true, nextFrame shows ic_frame_invalid; a false or
            // absent value gives ic_frame.
            if ((dirtyFlags & 0xa001L) != 0) {

                    // read playbackmodel.isSyncPlayObservable
                    playbackmodelIsSyncPlayObservable = (playbackmodel != null) ? playbackmodel.isSyncPlayObservable : null;
                    updateRegistration(13, playbackmodelIsSyncPlayObservable);

                    // read playbackmodel.isSyncPlayObservable.get()
                    playbackmodelIsSyncPlayObservableGet = (playbackmodelIsSyncPlayObservable != null) ? playbackmodelIsSyncPlayObservable.get() : false;
                if((dirtyFlags & 0xa001L) != 0) {
                    if(playbackmodelIsSyncPlayObservableGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read playbackmodel.isSyncPlayObservable.get() ? @drawable/ic_frame_invalid : @drawable/ic_frame
                    playbackmodelIsSyncPlayObservableFrameInvalidFrame = (playbackmodelIsSyncPlayObservableGet) ? getDrawableFromResource(nextFrame, R.drawable.ic_frame_invalid) : getDrawableFromResource(nextFrame, R.drawable.ic_frame);
            }
            // When isCheckPause is true, playOrPause shows ic_pause; otherwise it shows ic_play.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // read playbackmodel.isCheckPause
                    playbackmodelIsCheckPause = (playbackmodel != null) ? playbackmodel.isCheckPause : null;
                    updateRegistration(14, playbackmodelIsCheckPause);

                    // read playbackmodel.isCheckPause.get()
                    playbackmodelIsCheckPauseGet = (playbackmodelIsCheckPause != null) ? playbackmodelIsCheckPause.get() : false;
                if((dirtyFlags & 0xc001L) != 0) {
                    if(playbackmodelIsCheckPauseGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // read playbackmodel.isCheckPause.get() ? @drawable/ic_pause : @drawable/ic_play
                    playbackmodelIsCheckPausePausePlay = (playbackmodelIsCheckPauseGet) ? getDrawableFromResource(playOrPause, R.drawable.ic_pause) : getDrawableFromResource(playOrPause, R.drawable.ic_play);
            }
        }
        // Listeners are attached only on a full rebind. They read mPlaybackmodel at click time, so
        // replacing the model needs no re-attachment.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.cancelSelect.setOnClickListener(mCallback22);
            this.deviceList.setOnClickListener(mCallback23);
            this.fast.setOnClickListener(mCallback18);
            this.llShowCanlendar.setOnClickListener(mCallback21);
            this.nextFrame.setOnClickListener(mCallback16);
            this.playOrPause.setOnClickListener(mCallback19);
            this.record.setOnClickListener(mCallback25);
            this.recordType.setOnClickListener(mCallback26);
            this.slow.setOnClickListener(mCallback17);
            this.snapShoots.setOnClickListener(mCallback24);
            this.sound.setOnClickListener(mCallback27);
            this.stopAll.setOnClickListener(mCallback20);
        }
        // From here on, computed values are written to views. Each write uses the same mask as the
        // computation that produced its value, so a view is touched only when its input was
        // recomputed in this pass.
        if ((dirtyFlags & 0x8009L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.deviceList, playbackmodelShowDevListObservableDeviceOnDevice);
            this.rlRemoteDevChannelLayout.getRoot().setVisibility(playbackmodelShowDevListObservableViewVISIBLEViewGONE);
        }
        // A new model, or a full rebind, is handed down: the toolbar gets the model's
        // alarmInfoRepostiory and both panels get the model itself.
        if ((dirtyFlags & 0x8001L) != 0) {

            this.includeToolbar.setViewModel(playbackmodelAlarmInfoRepostiory);
            this.rlRecordTypeLayout.setPlaybackmodel(playbackmodel);
            this.rlRemoteDevChannelLayout.setPlaybackmodel(playbackmodel);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.recordType, playbackmodelShowRecordTypeObservableRecordtypeOnRecordtype);
            this.rlRecordTypeLayout.getRoot().setVisibility(playbackmodelShowRecordTypeObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.record, playbackmodelIsCheckRecodRecordOnRecord);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            TextViewBindingAdapter.setText(this.tvOpenedTime, playbackmodelCalendarDateOfMonthGet);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.lllOpenedCanlendar.setVisibility(playbackmodelShowCalendarObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.mboundView2.setVisibility(playbackmodelShowTimeLineObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            TextViewBindingAdapter.setText(this.tvShowTime, playbackmodelCalendarDateGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.playOrPause, playbackmodelIsCheckPausePausePlay);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.nextFrame, playbackmodelIsSyncPlayObservableFrameInvalidFrame);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.sound, playbackmodelIsCheckSoundAudioonAudiooff);
        }
        // The stop button's image comes from the static helper called with the unboxed id, which
        // is 0 when no value is available.
        if ((dirtyFlags & 0x8801L) != 0) {

            RemotePlaybackChannelItemViewModel.setImageViewResource(this.stopAll, playbackmodelPlaySrcObservableSafeUnbox);
        }
        // Children run last, after any new model has been handed to them above, so they bind with
        // the values passed in this pass.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(rlRemoteDevChannelLayout);
        executeBindingsOn(rlRecordTypeLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor. Each case reads the
        // current model and calls one action on it; a null model makes the click do nothing.
        switch(sourceId) {
            // Id 1 comes from nextFrame.
            case 1: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                // The local copy makes the null check and the call use the same reference, even if
                // the model is replaced concurrently.
                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onFrame();
                }
                break;
            }
            // Id 2 comes from slow.
            case 2: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onSlow();
                }
                break;
            }
            // Id 3 comes from fast.
            case 3: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onFast();
                }
                break;
            }
            // Id 4 comes from playOrPause.
            case 4: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onPlayOrPause();
                }
                break;
            }
            // Id 5 comes from stopAll and calls onClear.
            case 5: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onClear();
                }
                break;
            }
            // Ids 6 and 7, from llShowCanlendar and cancelSelect, both call showCalendarPanel.
            case 6: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.showCalendarPanel();
                }
                break;
            }
            // Id 8 comes from deviceList.
            case 8: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.showDevList();
                }
                break;
            }
            // Id 9 comes from snapShoots and calls onSnapshot.
            case 9: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onSnapshot();
                }
                break;
            }
            // Id 10 comes from record.
            case 10: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onRecord();
                }
                break;
            }
            // Id 11 comes from recordType and calls showRecordTypePanel.
            case 11: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.showRecordTypePanel();
                }
                break;
            }
            // Id 12 comes from sound.
            case 12: {
                // localize variables for thread safety
                // playbackmodel
                RemotePlayBackViewModel playbackmodel = mPlaybackmodel;
                // playbackmodel != null
                boolean playbackmodelJavaLangObjectNull = false;



                playbackmodelJavaLangObjectNull = (playbackmodel) != (null);
                if (playbackmodelJavaLangObjectNull) {




                    playbackmodel.onSound();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackmodel
        flag 1 (0x2L): rlRemoteDevChannelLayout
        flag 2 (0x4L): playbackmodel.calendarDateOfMonth
        flag 3 (0x8L): playbackmodel.showDevListObservable
        flag 4 (0x10L): includeToolbar
        flag 5 (0x20L): playbackmodel.showTimeLineObservable
        flag 6 (0x40L): playbackmodel.isCheckRecod
        flag 7 (0x80L): playbackmodel.calendarDate
        flag 8 (0x100L): playbackmodel.showCalendarObservable
        flag 9 (0x200L): rlRecordTypeLayout
        flag 10 (0x400L): playbackmodel.isCheckSound
        flag 11 (0x800L): playbackmodel.playSrcObservable
        flag 12 (0x1000L): playbackmodel.showRecordTypeObservable
        flag 13 (0x2000L): playbackmodel.isSyncPlayObservable
        flag 14 (0x4000L): playbackmodel.isCheckPause
        flag 15 (0x8000L): null
    flag mapping end*/
}
