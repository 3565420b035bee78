/*
 * Keeps one device row in step with a RemoteSettingDeviceItemViewModel: a status icon, a channel
 * text and a clickable container. Setting the view model, or a change to its device, the device's
 * name field or its connection flag, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the values they cover and pushes
 * them into the views. A click on the container comes back through _internalCallbackOnClick and is
 * passed to the view model. Every read and write of mDirtyFlags happens under the lock on this
 * object.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel;

public class RemotesettingDeviceItemBindingImpl extends RemotesettingDeviceItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallbackDeviceItemClick;

    /**
     * Finds the three views of the layout in root (array indices 0 to 2) and passes them to the
     * private constructor.
     */
    public RemotesettingDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemotesettingDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observation slots, matching the local ids 0 to 3 used by
        // updateRegistration and onFieldChange; bindings[0] is the root container, [1] the status
        // icon and [2] the channel text.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find these views in the layout.
        this.ivDeviceStatus.setTag(null);
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallbackDeviceItemClick = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // The click callback is created just before this call because the full pass scheduled here
        // is what attaches it to the container.
        invalidateAll();
    }

    /**
     * mDirtyFlags bits are 0x1 for the device name field, 0x2 for the connection flag, 0x4 for the
     * device, 0x8 for the view model and 0x10 for a full pass; this replaces any pending bits with
     * 0x10, which is part of every mask checked in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this is true from construction until the first executeBindings
        // clears the 0x10.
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
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((RemoteSettingDeviceItemViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // it was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingDeviceItemViewModel ViewModel) {
        // Points observation slot 3 at the new view model so its whole-object change notices set
        // bit 0x8; with null, the slot observes nothing.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel variable (id 12) changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the name field, 1 the connection
        // flag, 2 the device, 3 the view model; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDeviceDeviceNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRsDeviceIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // Only a whole-object change (fieldId 0) sets a bit; a notice for one specific property
        // returns false and triggers nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceIsConnected(android.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;
        com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel viewModel = mViewModel;
        boolean viewModelRsDeviceIsConnectedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;
        android.graphics.drawable.Drawable viewModelRsDeviceIsConnectedDrawable = null;
        android.databinding.ObservableBoolean viewModelRsDeviceIsConnected = null;
        int viewModelRsDeviceIsConnectedTextColor = 0;

        // 0x1f is every input bit, so any pending change re-reads the device from the current view
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.rsDevice
                    viewModelRsDevice = viewModel.getRsDevice();
                }
                // Moves slot 2 to the current device, which is null when there is no view model,
                // so a notice from this device, not an earlier one, sets 0x4.
                updateRegistration(2, viewModelRsDevice);


                // 0x1d is 0x10|0x8|0x4|0x1; a connection change alone gives 0x2, and 0x2 & 0x1d is
                // 0, so the name is not re-read for it.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (viewModelRsDevice != null) {
                            // read viewModel.rsDevice.deviceNameObservable
                            viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                        }
                        // Slot 0 follows the name field of the current device, so replacing the
                        // device also moves the name observation.
                        updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


                        // With no view model, device or field, the text stays null and tvChannel
                        // is cleared.
                        if (viewModelRsDeviceDeviceNameObservable != null) {
                            // read viewModel.rsDevice.deviceNameObservable.get()
                            viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                        }
                }
                // 0x1e is 0x10|0x8|0x4|0x2; for example a connection toggle gives 0x2 & 0x1e =
                // 0x2, so the icon and text color are refreshed.
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (viewModelRsDevice != null) {
                            // read viewModel.rsDevice.isConnected
                            viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                        }
                        updateRegistration(1, viewModelRsDeviceIsConnected);


                        // Without a device the flag stays false, so the row shows the offline icon
                        // and the offline text color.
                        if (viewModelRsDeviceIsConnected != null) {
                            // read viewModel.rsDevice.isConnected.get()
                            viewModelRsDeviceIsConnectedGet = viewModelRsDeviceIsConnected.get();
                        }
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(viewModelRsDeviceIsConnectedGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
                    viewModelRsDeviceIsConnectedDrawable = viewModelRsDeviceIsConnectedGet ? getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_online) : getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_offline);
                    // read viewModel.rsDevice.isConnected.get() ? @color/item_text_color : @color/item_offline_text_color
                    viewModelRsDeviceIsConnectedTextColor = viewModelRsDeviceIsConnectedGet ? getColorFromResource(tvChannel, R.color.item_text_color) : getColorFromResource(tvChannel, R.color.item_offline_text_color);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {

            // Applied under the same 0x1e mask that computed the drawable and color, so values not
            // read in this pass are never pushed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, viewModelRsDeviceIsConnectedDrawable);
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvChannel, viewModelRsDeviceIsConnectedTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full pass, such as the one set up in the constructor; later field
            // changes leave the listener as it is.
            this.rlChannel.setOnClickListener(mCallbackDeviceItemClick);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Uses the 0x1d mask, so this text is rewritten together with the name read above and
            // skipped on a bare connection change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel viewModel = mViewModel;



        // sourceId is not checked because only one callback, id 1, is created for this binding.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Calls through the local copy of mViewModel checked just above; with no view model
            // the click does nothing.
            viewModel.onDeviceItemClicked();
        }
    }
}
