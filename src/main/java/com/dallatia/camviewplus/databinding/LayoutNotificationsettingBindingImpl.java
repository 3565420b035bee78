/*
 * Binds one notification-setting row to a NotificationSettingItemViewModel: a device name label,
 * an online/offline device icon, an alarm-type settings button and a push switch. Setters and
 * observable change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and re-reads just the values whose bits are
 * set. It re-registers each observable in its local slot, so later changes come back through
 * onFieldChange. Clicks on the settings button arrive in _internalCallbackOnClick, while the
 * switch's touch and checked events go through two reusable listener wrappers that forward to the
 * current view model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.NotificationSettingItemViewModel;

public class LayoutNotificationsettingBindingImpl extends LayoutNotificationsettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Both wrappers are kept across rebinds, so a new view model only repoints them instead of
     * allocating new listeners.
     */
    private OnTouchListenerImpl mDataOnSwitchTouchAndroidViewViewOnTouchListener;
    /**
     * Single click callback with source id 1, created once in the constructor and attached to the
     * alarm-type image only when bit 0x80 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback187;

    /**
     * Maps the five views of the inflated layout, indices 0 to 4, into an array before delegating;
     * with sIncludes and sViewsWithIds null, no included layouts or id-only views are looked up.
     */
    public LayoutNotificationsettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationsettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange;
        // bindings[1] to bindings[4] become the base class's view fields and bindings[0] is the
        // root layout.
        super(bindingComponent, root, 6
            , (SwitchCompat) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.alarmsettingSwitch.setTag(null);
        this.ivAlarmsettingAlarmtypesetting.setTag(null);
        this.ivAlarmsettingDevice.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlarmsettingDevicename.setTag(null);
        setRootTag(root);
        // listeners
        mCallback187 = new OnClickListener(this, 1);
        // Schedules the first full bind, so a newly built binding always has one rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask tested before the views
                // are written, so a full refresh re-reads and re-applies every value; it is also
                // the only bit that attaches the click callback.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by setData or an observable change, means a rebind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is this layout's data variable; any other id is reported as not handled by
        // returning false.
        if (3 == variableId) {
            setData((NotificationSettingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NotificationSettingItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x40 marks a new view model; it is in every data-dependent mask, so all values
            // are re-read from the new object.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 alarm-setting
        // support, 1 switch enabled, 2 device name, 3 connection state, 4 push state, 5 the
        // device; an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSupportAlarmSetting((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserSwitchEnabled((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeDataRsDeviceDeviceNameObservable((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataRsDeviceIsConnected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataRsDevicePushOnObservable((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeDataRsDevice((RSDevice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSupportAlarmSetting(ObservableField<Boolean> DataObserSupportAlarmSetting, int fieldId) {
        // Only field id 0, the id an ObservableField or ObservableBoolean reports for a new value,
        // sets the bit; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserSwitchEnabled(ObservableField<Boolean> DataObserSwitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDeviceDeviceNameObservable(ObservableField<String> DataRsDeviceDeviceNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDeviceIsConnected(ObservableBoolean DataRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDevicePushOnObservable(ObservableField<Boolean> DataRsDevicePushOnObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 sits in the device-name, connection, push and checked-state masks, so a device
     * change re-reads all four.
     */
    private boolean onChangeDataRsDevice(RSDevice DataRsDevice, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and causes another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataRsDeviceDeviceNameObservableGet = null;
        boolean dataObserSupportAlarmSettingGet = false;
        ObservableField<String> dataRsDeviceDeviceNameObservable = null;
        boolean dataRsDeviceIsConnectedGet = false;
        RSDevice dataRsDevice = null;
        ObservableField<Boolean> dataObserSupportAlarmSetting = null;
        ObservableField<Boolean> dataObserSwitchEnabled = null;
        boolean dataObserSwitchEnabledGet = false;
        int dataObserSupportAlarmSettingVisibility = 0;
        ObservableBoolean dataRsDeviceIsConnected = null;
        Drawable dataRsDeviceIsConnectedDrawable = null;
        ObservableField<Boolean> dataRsDevicePushOnObservable = null;
        boolean dataRsDevicePushOnObservableGet = false;
        boolean alarmTypeSettingEnabled = false;
        OnCheckedChangeListenerImpl dataOnSwitchChangeListener = null;
        OnTouchListenerImpl dataOnSwitchTouchListener = null;
        NotificationSettingItemViewModel data = mData;

        // Bits 0x1 to 0x20 follow slots 0 to 5, 0x40 is a new view model and 0x80 a full refresh;
        // each mask below is a value's own bit plus the bits of every object it is read through,
        // for example 0xe4 = 0x80|0x40|0x20|0x04 for the device name.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                    if (data != null) {
                        // read data.obserSupportAlarmSetting
                        dataObserSupportAlarmSetting = data.obserSupportAlarmSetting;
                    }
                    // Registering the value just read, null included, keeps slot 0 tied to
                    // whichever field the current view model holds.
                    updateRegistration(0, dataObserSupportAlarmSetting);


                    // read data.obserSupportAlarmSetting.get()
                    dataObserSupportAlarmSettingGet = ViewDataBinding.safeUnbox(dataObserSupportAlarmSetting != null ? dataObserSupportAlarmSetting.get() : null);
                // Bits 0x200 and 0x100 only record which visibility branch was taken; nothing
                // later tests them.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(dataObserSupportAlarmSettingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // A missing view model, a missing field or a null value unboxes to false,
                    // which hides the settings button with GONE.
                    dataObserSupportAlarmSettingVisibility = dataObserSupportAlarmSettingGet ? View.VISIBLE : View.GONE;
                }
                // The same unboxing rule applies here: a missing field or a null value leaves the
                // switch disabled.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (data != null) {
                        // read data.obserSwitchEnabled
                        dataObserSwitchEnabled = data.obserSwitchEnabled;
                    }
                    updateRegistration(1, dataObserSwitchEnabled);


                    // read data.obserSwitchEnabled.get()
                    dataObserSwitchEnabledGet = ViewDataBinding.safeUnbox(dataObserSwitchEnabled != null ? dataObserSwitchEnabled.get() : null);
                }
                // Runs only with a view model present; without one both listener locals stay null
                // and the switch's touch and checked listeners are cleared at the write step
                // below.
                if ((dirtyFlags & 0xc0L) != 0 && data != null) {
                    // reuse the listener wrappers and point them at the current data
                    if (mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    // setValue returns the wrapper itself, now pointing at data, so the same
                    // wrapper object serves every view model.
                    dataOnSwitchChangeListener = mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(data);
                    if (mDataOnSwitchTouchAndroidViewViewOnTouchListener == null) {
                        mDataOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl();
                    }
                    dataOnSwitchTouchListener = mDataOnSwitchTouchAndroidViewViewOnTouchListener.setValue(data);
                }
                // 0xfc covers every value read through rsDevice, so the device is fetched and
                // re-registered in slot 5 whenever any of them is needed.
                if ((dirtyFlags & 0xfcL) != 0) {
                    if (data != null) {
                        // read data.rsDevice
                        dataRsDevice = data.rsDevice;
                    }
                    updateRegistration(5, dataRsDevice);


                // Unlike the Boolean fields, the name is not unboxed and stays null when the
                // device or its field is missing.
                if ((dirtyFlags & 0xe4L) != 0) {
                    // read data.rsDevice.deviceNameObservable
                    dataRsDeviceDeviceNameObservable = ((dataRsDevice != null) ? dataRsDevice.deviceNameObservable : null);
                    updateRegistration(2, dataRsDeviceDeviceNameObservable);


                    if (dataRsDeviceDeviceNameObservable != null) {
                        // read data.rsDevice.deviceNameObservable.get()
                        dataRsDeviceDeviceNameObservableGet = dataRsDeviceDeviceNameObservable.get();
                    }
                }
                if ((dirtyFlags & 0xe8L) != 0) {
                    // read data.rsDevice.isConnected
                    dataRsDeviceIsConnected = ((dataRsDevice != null) ? dataRsDevice.isConnected : null);
                    updateRegistration(3, dataRsDeviceIsConnected);


                    if (dataRsDeviceIsConnected != null) {
                        // read data.rsDevice.isConnected.get()
                        dataRsDeviceIsConnectedGet = dataRsDeviceIsConnected.get();
                    }
                // Bit 0x800 records the connected branch and 0x400 the offline branch.
                if((dirtyFlags & 0xe8L) != 0) {
                    if(dataRsDeviceIsConnectedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // Connected selects ic_device_online; a missing device or field counts as
                        // false and selects ic_device_offline.
                        if(dataRsDeviceIsConnectedGet) {
                                dataRsDeviceIsConnectedDrawable = getDrawableFromResource(ivAlarmsettingDevice, R.drawable.ic_device_online);
                        }
                        else {
                                dataRsDeviceIsConnectedDrawable = getDrawableFromResource(ivAlarmsettingDevice, R.drawable.ic_device_offline);
                        }
                }
                if ((dirtyFlags & 0xf8L) != 0) {
                    // read data.rsDevice.pushOnObservable
                    dataRsDevicePushOnObservable = ((dataRsDevice != null) ? dataRsDevice.pushOnObservable : null);
                    updateRegistration(4, dataRsDevicePushOnObservable);


                    // read data.rsDevice.pushOnObservable.get()
                    dataRsDevicePushOnObservableGet = ViewDataBinding.safeUnbox(dataRsDevicePushOnObservable != null ? dataRsDevicePushOnObservable.get() : null);
                // 0x2000 (push on) marks that the button's enabled state depends on the
                // connection; 0x1000 marks that it is false whatever the connection is.
                if((dirtyFlags & 0xf8L) != 0) {
                    if(dataRsDevicePushOnObservableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                }
                }
            }
            // With push on, isConnected is read again and registered in slot 3, so the alarm-type
            // button's enabled state keeps following connection changes.
            if ((dirtyFlags & 0x2000L) != 0) {

                    if (dataRsDevice != null) {
                        // read data.rsDevice.isConnected
                        dataRsDeviceIsConnected = dataRsDevice.isConnected;
                    }
                    updateRegistration(3, dataRsDeviceIsConnected);


                    if (dataRsDeviceIsConnected != null) {
                        // read data.rsDevice.isConnected.get()
                        dataRsDeviceIsConnectedGet = dataRsDeviceIsConnected.get();
                    }

                if((dirtyFlags & 0xe8L) != 0) {
                    if(dataRsDeviceIsConnectedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // Worked cases: push on and connected gives true; push on and offline gives false;
            // push off gives false without looking at the connection.
            if ((dirtyFlags & 0xf8L) != 0) {

                // push enabled && device connected
                alarmTypeSettingEnabled = dataRsDevicePushOnObservableGet ? dataRsDeviceIsConnectedGet : false;
            }


        // 0xf0 leaves out bit 0x8, so a connection change on its own does not re-apply the
        // switch's checked state.
        if ((dirtyFlags & 0xf0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.alarmsettingSwitch, dataRsDevicePushOnObservableGet);
        }
        // The switch's enabled state comes from obserSwitchEnabled alone; push and connection
        // state do not affect it.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.alarmsettingSwitch.setEnabled(dataObserSwitchEnabledGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.alarmsettingSwitch.setOnTouchListener(dataOnSwitchTouchListener);
            CompoundButtonBindingAdapter.setListeners(this.alarmsettingSwitch, dataOnSwitchChangeListener, (InverseBindingListener)null);
        }
        // The alarm-type button is enabled only when push is on and the device is connected.
        if ((dirtyFlags & 0xf8L) != 0) {

            this.ivAlarmsettingAlarmtypesetting.setEnabled(alarmTypeSettingEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivAlarmsettingAlarmtypesetting.setOnClickListener(mCallback187);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.ivAlarmsettingAlarmtypesetting.setVisibility(dataObserSupportAlarmSettingVisibility);
        }
        // The icon is rewritten on a connection, device, view model or full-refresh change.
        if ((dirtyFlags & 0xe8L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivAlarmsettingDevice, dataRsDeviceIsConnectedDrawable);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            TextViewBindingAdapter.setText(this.tvAlarmsettingDevicename, dataRsDeviceDeviceNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        NotificationSettingItemViewModel data = mData;



        dataJavaLangObjectNull = (data) != (null);
        // sourceId needs no check because 1 is the only callback id; a click with no view model
        // set does nothing.
        if (dataJavaLangObjectNull) {

            data.onSetting();
        }
    }

    // Listener Stub Implementations

    public static class OnTouchListenerImpl implements View.OnTouchListener{
        private NotificationSettingItemViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * that would dereference null.
         */
        public OnTouchListenerImpl setValue(NotificationSettingItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) { 
            // The view model's result is returned as-is; true consumes the touch event before the
            // switch handles it.
            return this.value.onSwitchTouch(arg0, arg1);
        }
    }
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        private NotificationSettingItemViewModel value;
        public OnCheckedChangeListenerImpl setValue(NotificationSettingItemViewModel value) {
            // Same rule as the touch wrapper: null in gives null out, and the switch's checked
            // listener is then cleared.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) { 
            this.value.onSwitchChange(arg0, arg1);
        }
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
