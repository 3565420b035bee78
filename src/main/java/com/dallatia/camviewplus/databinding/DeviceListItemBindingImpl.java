/*
 * Binds one device row in a list. It pushes an RSDevice's observable name, connection flag and
 * connection-state text, plus a DeviceModel's address, into text views, a preview icon, a status
 * color and a smart-home frame, and sends clicks on seven views to a DeviceItemViewModel along
 * with the current device. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and rewrites only the
 * views whose mask matches them. Observables read from the device are registered under local ids
 * 0, 2 and 3, and the device itself under 1, so their later changes come back through
 * onFieldChange.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceItemViewModel;

/**
 * Each listener object created in the constructor holds this binding and a source id, and calls
 * back into _internalCallbackOnClick or _internalCallbackOnLongClick with that id.
 */
public class DeviceListItemBindingImpl extends DeviceListItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry no binding expression, so they are found by view id and put in slots
        // 10 to 13 of the bindings array, after the ten tagged slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dev_name_text, 10);
        sViewsWithIds.put(R.id.tv_dev_ip_id_text, 11);
        sViewsWithIds.put(R.id.tv_dev_connection_text, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    /**
     * Callback numbers map to source ids as set in the constructor: 200 is 1, 201 is 2, 202 is 3
     * (long click), 203 is 4, 204 is 5, 205 is 6 and 206 is 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback202;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    /**
     * mapBindings walks the root's view tree into a 14-slot array, one slot per tagged view plus
     * one per id listed in sViewsWithIds.
     */
    public DeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching the ids 0 to 3 used with
        // updateRegistration. The slot index chosen for each cast fixes which view becomes which
        // field; for example, slot 8 becomes flGhome and slot 13 becomes the guideline.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[8]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so they no longer look like unbound binding targets.
        this.flGhome.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDeviceQrCode.setTag(null);
        this.ivEdit.setTag(null);
        this.ivGoogleHome.setTag(null);
        this.ivPreview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevConnectionStatus.setTag(null);
        this.tvDevIpId.setTag(null);
        this.tvDevName.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback205 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 6);
        // All listeners are built once here. executeBindings only attaches them and never
        // recreates them.
        mCallback203 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback201 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback206 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 7);
        mCallback204 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback202 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 3);
        mCallback200 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial value and its listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set rather than all bits. Every write block's mask contains
                // 0x40 (0x43, 0x50, 0x46, 0x4a and 0x40), and the 0x100 block is reached through
                // the 0x46 block, so this one bit forces a complete pass.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once, so several setter calls in a
        // row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bits exist from any setter or observable change until the next
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 16 and 12 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id returns false to tell the caller this layout has no such variable, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            setDevice((RSDevice) variable);
        }
        else if (16 == variableId) {
            setDeviceModel((DeviceModel) variable);
        }
        else if (12 == variableId) {
            setViewModel((DeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable RSDevice Device) {
        // Registering under local id 1 replaces any earlier device's listener, so only the current
        // device's whole-object changes reach onChangeDevice.
        updateRegistration(1, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable DeviceModel DeviceModel) {
        // DeviceModel is not registered as an observable. Its address is only re-read when this
        // setter is called again or another pass includes bit 0x10 or 0x40.
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeviceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in none of the write masks, so this pass rewrites no view. The click
            // handlers read mViewModel when a click happens, so a new view model takes effect
            // without rebinding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the device name, 1 the
        // device, 2 isConnected and 3 the connection state. Returning true makes the library
        // request a rebind; an unknown slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDeviceNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDevice((RSDevice) object, fieldId);
            case 2 :
                return onChangeDeviceIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDeviceMConnectionState((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> DeviceDeviceNameObservable, int fieldId) {
        // Only fieldId 0, the whole-object change an observable field reports when set, marks the
        // bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevice(RSDevice Device, int fieldId) {
        // For the device, only a whole-object notification counts; notifications for a single
        // bindable property of the device are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceIsConnected(android.databinding.ObservableBoolean DeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMConnectionState(android.databinding.ObservableField<java.lang.String> DeviceMConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written therefore sets fresh bits and triggers another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable previewDrawable = null;
        android.databinding.ObservableField<java.lang.String> deviceDeviceNameObservable = null;
        // The fields are read once into locals so one pass works on a single consistent device,
        // model and view model even if a setter runs meanwhile.
        com.dallatia.camviewplus.model.data.RSDevice device = mDevice;
        java.lang.String deviceName = null;
        com.dallatia.camviewplus.model.DeviceModel deviceModel = mDeviceModel;
        com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
        java.lang.String deviceModelAddress = null;
        android.databinding.ObservableBoolean deviceIsConnected = null;
        boolean showGoogleHomeIcon = false;
        int devTypeGoogleHomeVisibility = 0;
        boolean deviceIsConnectedAndroidDatabindingObservableObservableGet = false;
        int devConnStatusColor = 0;
        java.lang.String deviceMConnectionStateAndroidDatabindingObservableObservableGet = null;
        boolean showGoogleHome = false;
        android.databinding.ObservableField<java.lang.String> deviceMConnectionState = null;

        // 0x43 covers a name change, a device change or the first bind. A new device has to
        // re-read the name observable itself, not just its value.
        if ((dirtyFlags & 0x43L) != 0) {


                if (device != null) {
                    // read device.deviceNameObservable
                    deviceDeviceNameObservable = device.deviceNameObservable;
                }
                // This runs even when the observable is null. Registering null drops the old
                // listener, so a replaced or cleared device's name field stops triggering rebinds.
                updateRegistration(0, deviceDeviceNameObservable);


                if (deviceDeviceNameObservable != null) {
                    // read device.deviceNameObservable.get()
                    deviceName = deviceDeviceNameObservable.get();
                }
        }
        // 0x50 covers a model change or the first bind. With no model the address stays null and
        // the address text is set to null.
        if ((dirtyFlags & 0x50L) != 0) {



                if (deviceModel != null) {
                    // read deviceModel.address
                    deviceModelAddress = deviceModel.getAddress();
                }
        }
        // 0x46 covers a device change, an isConnected change or the first bind. A null device or
        // null observable leaves the flag false, which selects the offline icon and the fail
        // color.
        if ((dirtyFlags & 0x46L) != 0) {


                if (device != null) {
                    // read device.isConnected
                    deviceIsConnected = device.isConnected;
                }
                updateRegistration(2, deviceIsConnected);


                if (deviceIsConnected != null) {
                    // read device.isConnected.get()
                    deviceIsConnectedAndroidDatabindingObservableObservableGet = deviceIsConnected.get();
                }
            // These bits are set only in the local copy. 0x100 records the connected branch and
            // gates the isSupportSmartHome read below.
            if ((dirtyFlags & 0x46L) != 0) {
                if(deviceIsConnectedAndroidDatabindingObservableObservableGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read deviceIsConnected.get() ? R.drawable.ic_preview : R.drawable.ic_preview_offline
                previewDrawable = deviceIsConnectedAndroidDatabindingObservableObservableGet
                    ? getDrawableFromResource(this.ivPreview, R.drawable.ic_preview)
                    : getDrawableFromResource(this.ivPreview, R.drawable.ic_preview_offline);
                // read deviceIsConnected.get() ? R.color.dev_connection_status_color : R.color.dev_connection_fail_color
                devConnStatusColor = deviceIsConnectedAndroidDatabindingObservableObservableGet
                    ? getColorFromResource(this.tvDevConnectionStatus, R.color.dev_connection_status_color)
                    : getColorFromResource(this.tvDevConnectionStatus, R.color.dev_connection_fail_color);
        }
        // 0x4a covers a device change, a connection-state change or the first bind. The state text
        // is null when the device or its observable is null.
        if ((dirtyFlags & 0x4aL) != 0) {

                if (device != null) {
                    // read device.mConnectionState
                    deviceMConnectionState = device.mConnectionState;
                }
                updateRegistration(3, deviceMConnectionState);


                if (deviceMConnectionState != null) {
                    // read device.mConnectionState.get()
                    deviceMConnectionStateAndroidDatabindingObservableObservableGet = deviceMConnectionState.get();
                }
        }
        // isSupportSmartHome is called only when the device is connected; otherwise showGoogleHome
        // stays false.
        if ((dirtyFlags & 0x100L) != 0) {


                if (device != null) {
                    // read device.isSupportSmartHome()
                    showGoogleHome = device.isSupportSmartHome();
                }
        }
        // Example: a connected device that supports smart home gives VISIBLE. A disconnected
        // device gives GONE whatever it supports, because the smart-home read was skipped.
        if ((dirtyFlags & 0x46L) != 0) {


                // read deviceIsConnectedAndroidDatabindingObservableObservableGet ? showGoogleHome : false
                showGoogleHomeIcon = deviceIsConnectedAndroidDatabindingObservableObservableGet ? showGoogleHome : false;
            if((dirtyFlags & 0x46L) != 0) {
                if(showGoogleHomeIcon) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read showGoogleHomeIcon ? View.VISIBLE : View.GONE
                devTypeGoogleHomeVisibility = showGoogleHomeIcon ? View.VISIBLE : View.GONE;
        }

        // All three views here depend only on the connection flag and the device, so they share
        // the 0x46 mask used when they were computed.
        if ((dirtyFlags & 0x46L) != 0) {

            this.flGhome.setVisibility(devTypeGoogleHomeVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPreview, previewDrawable);
            // The color has already been resolved to an int for the current theme; the project
            // adapter applies it to the status text.
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvDevConnectionStatus, devConnStatusColor);
        }
        // Listeners are attached only on a pass carrying 0x40, which means the first bind or a
        // later invalidateAll. They look up mViewModel and mDevice at click time, so setter calls
        // need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivDelete.setOnClickListener(mCallback203);
            this.ivDeviceQrCode.setOnClickListener(mCallback201);
            // The QR view has both a click action (source id 2) and a long-click action (source id
            // 3).
            this.ivDeviceQrCode.setOnLongClickListener(mCallback202);
            this.ivEdit.setOnClickListener(mCallback204);
            this.ivGoogleHome.setOnClickListener(mCallback206);
            this.ivPreview.setOnClickListener(mCallback205);
            this.tvDevName.setOnClickListener(mCallback200);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevConnectionStatus, deviceMConnectionStateAndroidDatabindingObservableObservableGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevIpId, deviceModelAddress);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevName, deviceName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals, does nothing until a view model is set, and
        // passes the device as it is, possibly null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;

                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editDevName(callbackArg_0, device);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;

                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.qrCodeClicked(callbackArg_0, device);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;

                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteDevice(callbackArg_0, device);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;

                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editDevice(callbackArg_0, device);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;

                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.playVideoDevice(callbackArg_0, device);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
                // device
                com.dallatia.camviewplus.model.data.RSDevice device = mDevice;

                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Unlike the other actions, this one passes only the device and not the
                    // clicked view.
                    viewModel.gotoSmartHomeOption(device);
                }
                break;
            }
        }
    }
    // the only long-click source is the QR code view
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.serverlist.DeviceItemViewModel viewModel = mViewModel;
        // device
        com.dallatia.camviewplus.model.data.RSDevice device = mDevice;

        // The view model's return value tells Android whether the long press was consumed. Without
        // a view model it returns false, so the press is treated as not handled.
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            return viewModel.qrCodeLongClicked(callbackArg_0, device);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device.deviceNameObservable
        flag 1 (0x2L): device
        flag 2 (0x4L): device.isConnected
        flag 3 (0x8L): device.mConnectionState
        flag 4 (0x10L): deviceModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 8 (0x100L): device.isConnected.get() ? device.isSupportSmartHome() : false
    flag mapping end*/
}
