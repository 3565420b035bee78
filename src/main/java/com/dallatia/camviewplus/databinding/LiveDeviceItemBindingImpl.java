/*
 * Binds one live-device list row to a LiveDeviceItemViewModel: the device name and its colour, an
 * online/offline status icon, an expand/collapse icon, and an alarm switch whose checked state,
 * clickability and visibility follow the device. onFieldChange turns each watched observable's
 * change into one bit of mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and re-reads only the values that the set bits reach. Clicks and long
 * clicks reach the _internalCallback methods by source id and are forwarded to whichever view
 * model is current at that moment.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveDeviceItemViewModel;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Implements both callback Listener interfaces so the three view listeners built in the
 * constructor can route back into this binding, told apart by the source id each was created with.
 */
public class LiveDeviceItemBindingImpl extends LiveDeviceItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

    /**
     * Both this and sViewsWithIds are null: the row includes no nested binding layout and has no
     * view that is found by id alone, so mapBindings gets nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Cached checked-change adapter, created on the first rebind that has a non-null view model
     * and reused afterwards; setValue re-points it at the current view model.
     */
    private com.dallatia.camviewplus.databinding.LiveDeviceItemBindingImpl.OnCheckedChangeListenerImpl mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Cached touch adapter with the same lifecycle as the checked-change adapter above.
     */
    private com.dallatia.camviewplus.databinding.LiveDeviceItemBindingImpl.OnTouchListenerImpl mViewModelOnSwitchTouchAndroidViewViewOnTouchListener;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnLongClickListener mCallback14;

    /**
     * mapBindings returns six views indexed as the layout tags them, and the private constructor
     * casts them into fields: 0 rlDevice, 1 ivDeviceStatus, 2 tvDevice, 3 mboundView3, 4 cbDev, 5
     * alarmSwitch.
     */
    public LiveDeviceItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveDeviceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed on matches the observable slots 0 to 5 that updateRegistration uses and
        // onFieldChange dispatches.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags left on these views by the layout, so that they no longer hold layout
        // tags once the views are mapped.
        this.alarmSwitch.setTag(null);
        this.cbDev.setTag(null);
        this.ivDeviceStatus.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlDevice.setTag(null);
        this.tvDevice.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Source id 3 is the mboundView3 click and id 1 is the row click; id 2 below is the row
        // long click.
        mCallback13 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        // Starts with only bit 0x40 set. The first executeBindings therefore evaluates every
        // expression and also attaches the three click listeners, which no other bit reattaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 on its own reaches every binding, because every mask
        // tested on mDirtyFlags in executeBindings includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting. Once executeBindings has taken the flags, this returns
        // false until a new change arrives.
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
        // Only variable id 12, the view model, is accepted. Any other id leaves state untouched
        // and returns false, so the caller knows the variable was not set here.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.LiveDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.LiveDeviceItemViewModel ViewModel) {
        // Moves slot 5 onto the new view model, so that its whole-object notifications come back
        // through onFieldChange case 5.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls inside every input mask in executeBindings except the listener-only 0x40
            // test, so a new view model recomputes every value but keeps the existing click
            // listeners.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that its own variable 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a slot id given to updateRegistration to its dirty bit, where slot n sets bit 1<<n.
        // For example, slot 3 (isConnected) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDeviceDeviceNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRsDeviceMAlarmSwitch((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRsDeviceIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dallatia.camviewplus.live.LiveDeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the slot dirty. Any other
        // property id returns false and causes no rebind; the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 falls only inside masks 0x7f and 0x62, so an mExpanded change recomputes just the cbDev
     * icon.
     */
    private boolean onChangeViewModelMExpanded(android.databinding.ObservableBoolean ViewModelMExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 reaches masks 0x7d and 0x74 only, so just the switch's checked state is re-read.
     */
    private boolean onChangeViewModelRsDeviceMAlarmSwitch(android.databinding.ObservableField<java.lang.Boolean> ViewModelRsDeviceMAlarmSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 reaches masks 0x7d and 0x78. That updates the switch's clickability and visibility, the
     * status icon and the name colour.
     */
    private boolean onChangeViewModelRsDeviceIsConnected(android.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is in 0x7d, 0x71, 0x74 and 0x78 but not in 0x62, so a whole-device change reloads the
     * name, alarm state and connection values and leaves the expand icon alone.
     */
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.LiveDeviceItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change reported while the views are
        // being set lands in fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false or 0, so a value whose branch is skipped or whose source
        // is null is still defined. Each setter below runs only under a mask that also ran the
        // branch computing its value.
        RSDevice viewModelRsDevice = null;
        ObservableField<Boolean> viewModelRsDeviceMAlarmSwitch = null;
        boolean viewModelRsDeviceMAlarmSwitchGetViewModelBoolean0 = false;
        ObservableBoolean viewModelRsDeviceIsConnected = null;
        Drawable viewModelRsDeviceConnectedIvDeviceStatusIvDeviceStatusAndroidDrawableIcDeviceOnlineAndroidDrawableIcDeviceOffline = null;
        Boolean viewModelRsDeviceMAlarmSwitchGet = null;
        int viewModelRsDeviceConnectedTvDeviceTvDeviceAndroidColorItemTextColorAndroidColorItemOfflineTextColor = 0;
        LiveDeviceItemViewModel viewModel = mViewModel;
        ObservableBoolean mExpanded = null;
        boolean viewModelRsDeviceConnected = false;
        OnTouchListenerImpl viewModelOnSwitchTouchAndroidViewViewOnTouchListener = null;
        int viewModelRsDeviceConnectedViewModelRsDeviceCheckIsSupportAlarmSwitchAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        OnCheckedChangeListenerImpl viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean viewModelExpanded = false;
        String viewModelRsDeviceDeviceNameObservableGet = null;
        Drawable viewModelMExpandedCbDevAndroidDrawableIcExpandedAndroidDrawableIcCollapsed = null;
        ObservableField<String> viewModelRsDeviceDeviceNameObservable = null;
        boolean viewModelRsDeviceConnectedViewModelRsDeviceCheckIsSupportAlarmSwitch = false;
        boolean viewModelRsDeviceCheckIsSupportAlarmSwitch = false;

        // 0x7f covers every input bit. Bits from 0x80 upward are never stored in mDirtyFlags and
        // are only added to the local copy during this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The expand icon is re-read when mExpanded, the view model or everything changed
            // (0x62). With no view model, mExpanded stays null and the collapsed icon is chosen.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mExpanded
                            mExpanded = viewModel.mExpanded;
                        }
                        // Re-registers slot 1 on the current mExpanded, or on null when there is
                        // no view model, so the slot no longer follows an earlier view model's
                        // field.
                        updateRegistration(1, mExpanded);


                        if (mExpanded != null) {
                            // read viewModel.mExpanded.get()
                            viewModelExpanded = mExpanded.get();
                        }
                        if(viewModelExpanded) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }


                        // read viewModel.mExpanded.get() ? @drawable/ic_expanded : @drawable/ic_collapsed
                        viewModelMExpandedCbDevAndroidDrawableIcExpandedAndroidDrawableIcCollapsed = ((viewModelExpanded) ? (getDrawableFromResource(cbDev, R.drawable.ic_expanded )) : (getDrawableFromResource(cbDev, R.drawable.ic_collapsed )));
            }
            // Listener adapters are refreshed only for a non-null view model. Otherwise the locals
            // stay null, and the switch's touch and checked listeners are set to null further
            // down.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                        // reuse the cached listener adapters, pointed at the current view model
                        if (mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                            mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                        }
                        // setValue returns the adapter itself here, because viewModel is known to
                        // be non-null.
                        viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                        if (mViewModelOnSwitchTouchAndroidViewViewOnTouchListener == null) {
                            mViewModelOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl();
                        }
                        viewModelOnSwitchTouchAndroidViewViewOnTouchListener = mViewModelOnSwitchTouchAndroidViewViewOnTouchListener.setValue(viewModel);
            }
            // 0x7d is every input except mExpanded, which covers all values hanging off rsDevice.
            if ((dirtyFlags & 0x7dL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.rsDevice
                            viewModelRsDevice = viewModel.getRsDevice();
                        }
                        // Slot 4 follows the device object. With a null view model or device it is
                        // registered as null, and the child slots 0, 2 and 3 below likewise
                        // register null.
                        updateRegistration(4, viewModelRsDevice);


                        // Name: with a null device or observable, the text stays null and is
                        // passed to setText as null.
                        if ((dirtyFlags & 0x71L) != 0) {

                                if (viewModelRsDevice != null) {
                                    // read viewModel.rsDevice.deviceNameObservable
                                    viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                                }
                                updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


                                if ((dirtyFlags & 0x71L) != 0) {

                                        if (viewModelRsDeviceDeviceNameObservable != null) {
                                            // read viewModel.rsDevice.deviceNameObservable.get()
                                            viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                                        }
                                }
                        }
                        // Alarm state: slot 2 is re-pointed at the current device's field before
                        // it is read.
                        if ((dirtyFlags & 0x74L) != 0) {

                                if (viewModelRsDevice != null) {
                                    // read viewModel.rsDevice.mAlarmSwitch
                                    viewModelRsDeviceMAlarmSwitch = viewModelRsDevice.mAlarmSwitch;
                                }
                                updateRegistration(2, viewModelRsDeviceMAlarmSwitch);


                                if ((dirtyFlags & 0x74L) != 0) {

                                        // safeUnbox turns a missing Boolean into false, so a null
                                        // device or an unset field leaves the switch unchecked.
                                        if (viewModelRsDeviceMAlarmSwitch != null) {
                                            // read viewModel.rsDevice.mAlarmSwitch.get()
                                            viewModelRsDeviceMAlarmSwitchGet = viewModelRsDeviceMAlarmSwitch.get();
                                        }


                                        // read viewModel.rsDevice.mAlarmSwitch.get()
                                        viewModelRsDeviceMAlarmSwitchGetViewModelBoolean0 = android.databinding.ViewDataBinding.safeUnbox(viewModelRsDeviceMAlarmSwitchGet);
                                }
                        }
                        // Connection: a null device or observable counts as offline. That gives
                        // the offline icon, the offline text colour and a non-clickable switch.
                        if ((dirtyFlags & 0x78L) != 0) {

                                if (viewModelRsDevice != null) {
                                    // read viewModel.rsDevice.isConnected
                                    viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                                }
                                updateRegistration(3, viewModelRsDeviceIsConnected);


                                if ((dirtyFlags & 0x78L) != 0) {

                                        if (viewModelRsDeviceIsConnected != null) {
                                            // read viewModel.rsDevice.isConnected.get()
                                            viewModelRsDeviceConnected = viewModelRsDeviceIsConnected.get();
                                        }
                                    if((dirtyFlags & 0x78L) != 0) {
                                        // When connected, bit 0x400 is set. Only that bit lets the
                                        // checkIsSupportAlarmSwitch call below run, so the check
                                        // is never made for an offline device.
                                        if(viewModelRsDeviceConnected) {
                                                dirtyFlags |= 0x100L;
                                                dirtyFlags |= 0x400L;
                                                dirtyFlags |= 0x1000L;
                                                dirtyFlags |= 0x10000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x80L;
                                                dirtyFlags |= 0x200L;
                                                dirtyFlags |= 0x800L;
                                                dirtyFlags |= 0x8000L;
                                        }
                                    }


                                        // read viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
                                        viewModelRsDeviceConnectedIvDeviceStatusIvDeviceStatusAndroidDrawableIcDeviceOnlineAndroidDrawableIcDeviceOffline = ((viewModelRsDeviceConnected) ? (getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_online )) : (getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_offline )));


                                        // read viewModel.rsDevice.isConnected.get() ? @color/item_text_color : @color/item_offline_text_color
                                        viewModelRsDeviceConnectedTvDeviceTvDeviceAndroidColorItemTextColorAndroidColorItemOfflineTextColor = ((viewModelRsDeviceConnected) ? (getColorFromResource(tvDevice, R.color.item_text_color )) : (getColorFromResource(tvDevice, R.color.item_offline_text_color )));
                                }
                        }
            }
        }
        // Runs only with 0x400 (connected) and a non-null device. For an offline device the
        // support flag stays false.
        if ((dirtyFlags & 0x400L) != 0 && viewModelRsDevice != null) {
                    // read viewModel.rsDevice.checkIsSupportAlarmSwitch()
                    viewModelRsDeviceCheckIsSupportAlarmSwitch = viewModelRsDevice.checkIsSupportAlarmSwitch();
        }
        // Visibility is VISIBLE only when the device is both connected and supports the alarm
        // switch. For example, connected=true with support=false gives GONE, and connected=false
        // gives GONE without the check being called.
        if ((dirtyFlags & 0x78L) != 0) {

                    if(viewModelRsDeviceConnected) {

                            // read viewModel.rsDevice.checkIsSupportAlarmSwitch()
                            viewModelRsDeviceConnectedViewModelRsDeviceCheckIsSupportAlarmSwitch = viewModelRsDeviceCheckIsSupportAlarmSwitch;
                    }
                if((dirtyFlags & 0x78L) != 0) {
                    if(viewModelRsDeviceConnectedViewModelRsDeviceCheckIsSupportAlarmSwitch) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.rsDevice.isConnected.get() && viewModel.rsDevice.checkIsSupportAlarmSwitch() ? View.VISIBLE : View.GONE
                    viewModelRsDeviceConnectedViewModelRsDeviceCheckIsSupportAlarmSwitchAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelRsDeviceConnectedViewModelRsDeviceCheckIsSupportAlarmSwitch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies the unboxed checked state, whose false default covers a missing value.
        if ((dirtyFlags & 0x74L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, viewModelRsDeviceMAlarmSwitchGetViewModelBoolean0);
        }
        // Example: only isConnected fired (0x8). 0x8 matches 0x78 but not 0x74, 0x60, 0x62 or
        // 0x71, so only this block runs, leaving the name, checked state, listeners and expand
        // icon untouched.
        if ((dirtyFlags & 0x78L) != 0) {

            this.alarmSwitch.setClickable(viewModelRsDeviceConnected);
            this.alarmSwitch.setVisibility(viewModelRsDeviceConnectedViewModelRsDeviceCheckIsSupportAlarmSwitchAndroidViewViewVISIBLEAndroidViewViewGONE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, viewModelRsDeviceConnectedIvDeviceStatusIvDeviceStatusAndroidDrawableIcDeviceOnlineAndroidDrawableIcDeviceOffline);
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvDevice, viewModelRsDeviceConnectedTvDeviceTvDeviceAndroidColorItemTextColorAndroidColorItemOfflineTextColor);
        }
        // The null InverseBindingListener means only the view model's change listener is attached,
        // with no two-way write-back of the checked state.
        if ((dirtyFlags & 0x60L) != 0) {

            this.alarmSwitch.setOnTouchListener(viewModelOnSwitchTouchAndroidViewViewOnTouchListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cbDev, viewModelMExpandedCbDevAndroidDrawableIcExpandedAndroidDrawableIcCollapsed);
        }
        // Attached only on full invalidation. A changed view model needs no reattachment, because
        // each callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback15);
            this.rlDevice.setOnClickListener(mCallback13);
            this.rlDevice.setOnLongClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.live.LiveDeviceItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each callback object was built with in the constructor. A null view
        // model makes either click do nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDevCheckClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeviceClicked();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked, because id 2 is the only long-click callback.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onDeviceLongClicked(callbackArg_0)
        boolean viewModelOnDeviceLongClickedViewModelAndroidViewViewMethodResult = false;
        // viewModel
        com.dallatia.camviewplus.live.LiveDeviceItemViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the result stays false, leaving the long click unconsumed so the
        // view's default handling goes on.
        if (viewModelJavaLangObjectNull) {


            // viewModel.onDeviceLongClicked(callbackArg_0)

            viewModelOnDeviceLongClickedViewModelAndroidViewViewMethodResult = viewModel.onDeviceLongClicked(callbackArg_0);
        }
        return viewModelOnDeviceLongClickedViewModelAndroidViewViewMethodResult;
    }
    /**
     * Adapts the view model's onSwitchTouch to View.OnTouchListener, and reports its result, so
     * true consumes the touch.
     */
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private com.dallatia.camviewplus.live.LiveDeviceItemViewModel value;
        public OnTouchListenerImpl setValue(com.dallatia.camviewplus.live.LiveDeviceItemViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the listener rather than
            // attach one with no target.
            return (value == null) ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View view, android.view.MotionEvent event) { 
            return this.value.onSwitchTouch(view, event);
        }
    }
    /**
     * Adapts the view model's onSwitchChange to CompoundButton.OnCheckedChangeListener, forwarding
     * the button and its new checked state.
     */
    public static class OnCheckedChangeListenerImpl  implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.dallatia.camviewplus.live.LiveDeviceItemViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.dallatia.camviewplus.live.LiveDeviceItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) { 
            this.value.onSwitchChange(button, isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rsDevice.deviceNameObservable
        flag 1 (0x2L): viewModel.mExpanded
        flag 2 (0x4L): viewModel.rsDevice.mAlarmSwitch
        flag 3 (0x8L): viewModel.rsDevice.isConnected
        flag 4 (0x10L): viewModel.rsDevice
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all bindings
    flag mapping end*/
}
