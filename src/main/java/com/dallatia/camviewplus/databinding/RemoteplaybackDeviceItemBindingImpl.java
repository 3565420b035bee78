/*
 * Binds one remote playback device row to a RemotePlayBackDeviceItemViewModel. The device name
 * goes into tvDevice. The connection state picks the online or offline icon for ivDeviceStatus,
 * and the expanded state picks the expanded or collapsed icon for cbDev. The view model, its
 * RSDevice and three observables are each registered as a local field, so a change to any of them
 * sets one dirty bit. executeBindings then recomputes only the values whose masks meet the pending
 * bits. Clicks on cbDev and rlChannel, and long clicks on rlChannel, reach the view model through
 * numbered callbacks routed to _internalCallbackOnClick and _internalCallbackOnLongClick.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds remoteplayback_device_item.
 */
public class RemoteplaybackDeviceItemBindingImpl extends RemoteplaybackDeviceItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id or include table is needed; mapBindings finds the four child views by their
        // binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callbacks 1 and 3 are clicks and 2 is a long click; each is built once in the constructor
     * with its source id and attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RemoteplaybackDeviceItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four bound children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackDeviceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, matching the five cases of onFieldChange and the registration indexes
        // 0 to 4 used in setViewModel and executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each view's tag removes the binding tag mapBindings used to find it.
        this.cbDev.setTag(null);
        this.ivDeviceStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlChannel.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // invalidateAll comes after the callbacks exist, because the first pass attaches them
        // under the 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit; every mask in executeBindings (0x3f, 0x32, 0x3d,
                // 0x39, 0x3c, 0x20) includes it, so every value is recomputed and the listeners
                // are attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; any nonzero value, including the all-ones
            // start, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 goes to setViewModel; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel ViewModel) {
        // updateRegistration(4, ...) stops listening to the previous view model and listens to the
        // new one, so its notices arrive as local field 4; with null it only drops the old
        // listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x32 and 0x3d, so the expand icon, the name and the status are
            // all recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration; each case casts the object to
        // the type registered at that index.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDeviceDeviceNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRsDeviceIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // Only fieldId 0 sets the name bit 0x1; any other field id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMExpanded(android.databinding.ObservableBoolean ViewModelMExpanded, int fieldId) {
        // Bit 0x2 feeds only the expand icon, through mask 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceIsConnected(android.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        // Bit 0x4 feeds only the status icon, through mask 0x3c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        // Bit 0x8 is in both 0x39 and 0x3c, since a changed RSDevice can alter the name and the
        // status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel ViewModel, int fieldId) {
        // Bit 0x10 recomputes all three derived values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelRsDeviceIsConnectedBooleanIvDeviceStatusAndroidDrawableIcDeviceOnlineIvDeviceStatusAndroidDrawableIcDeviceOffline = null;
        android.databinding.ObservableBoolean viewModelRsDeviceIsConnected = null;
        android.databinding.ObservableBoolean viewModelMExpanded = null;
        boolean viewModelRsDeviceIsConnectedGet = false;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // on another thread.
        com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel viewModel = mViewModel;
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;
        boolean viewModelMExpandedGet = false;
        android.graphics.drawable.Drawable viewModelMExpandedBooleanCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed = null;
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;

        // 0x3f covers bits 0 to 5, the five field bits and the catch-all; bits 0x40 to 0x200 are
        // only set inside this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only mExpanded changed, dirtyFlags is 0x2; 0x2 & 0x32 is nonzero so this
            // block runs, while 0x2 & 0x3d is zero so the device block is skipped.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelMExpanded = viewModel.mExpanded;
                    }
                    // Registration runs even with null, which removes a listener left on an
                    // earlier mExpanded.
                    updateRegistration(1, viewModelMExpanded);


                    // A null view model or null observable leaves the value false, so the
                    // collapsed icon is chosen.
                    if (viewModelMExpanded != null) {
                        viewModelMExpandedGet = viewModelMExpanded.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelMExpandedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // getDrawableFromResource loads the chosen icon using cbDev's context.
                    viewModelMExpandedBooleanCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed = ((viewModelMExpandedGet) ? (getDrawableFromResource(cbDev, R.drawable.ic_expanded)) : (getDrawableFromResource(cbDev, R.drawable.ic_collapsed)));
            }
            // The RSDevice is needed whenever the name (0x39) or the status (0x3c) must be
            // recomputed; 0x3d is their union.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        viewModelRsDevice = viewModel.getRsDevice();
                    }
                    // Registering the RSDevice as field 3 means a notice on the device itself sets
                    // 0x8 and refreshes both the name and the status.
                    updateRegistration(3, viewModelRsDevice);


                // Example: a name change gives dirtyFlags 0x1; 0x1 & 0x3d and 0x1 & 0x39 are
                // nonzero, but 0x1 & 0x3c is zero, so only the name is reread and only setText
                // runs below.
                if ((dirtyFlags & 0x39L) != 0) {

                        if (viewModelRsDevice != null) {
                            viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                        }
                        updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


                        // If the RSDevice or its name observable is null, the text handed to
                        // tvDevice stays null.
                        if (viewModelRsDeviceDeviceNameObservable != null) {
                            viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                        }
                }
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModelRsDevice != null) {
                            viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                        }
                        updateRegistration(2, viewModelRsDeviceIsConnected);


                        // A missing RSDevice or observable counts as not connected, so the offline
                        // icon is chosen.
                        if (viewModelRsDeviceIsConnected != null) {
                            viewModelRsDeviceIsConnectedGet = viewModelRsDeviceIsConnected.get();
                        }
                    if((dirtyFlags & 0x3cL) != 0) {
                        if(viewModelRsDeviceIsConnectedGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        viewModelRsDeviceIsConnectedBooleanIvDeviceStatusAndroidDrawableIcDeviceOnlineIvDeviceStatusAndroidDrawableIcDeviceOffline = ((viewModelRsDeviceIsConnectedGet) ? (getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_online)) : (getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_offline)));
                }
            }
        }
        // The view writes use the same masks as the compute blocks, so each view is set only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cbDev, viewModelMExpandedBooleanCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, viewModelRsDeviceIsConnectedBooleanIvDeviceStatusAndroidDrawableIcDeviceOnlineIvDeviceStatusAndroidDrawableIcDeviceOffline);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, viewModelRsDeviceDeviceNameObservableGet);
        }
        // Listeners are attached only under the catch-all bit 0x20, that is on a full
        // invalidation, and not on ordinary model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cbDev.setOnClickListener(mCallback3);
            this.rlChannel.setOnClickListener(mCallback1);
            this.rlChannel.setOnLongClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each callback: 3 is cbDev and 1 is rlChannel's click. Any
        // other id does nothing, and with no view model the click is dropped.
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
     * Only rlChannel's long click, source id 2, arrives here, so sourceId is not checked; without
     * a view model it returns false, reporting the long click as not handled.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onDeviceLongClicked(callbackArg_0)
        boolean viewModelOnDeviceLongClickedViewModelAndroidViewViewMethodResult = false;
        // viewModel
        com.dallatia.camviewplus.playback.RemotePlayBackDeviceItemViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The view model's result is returned as is and decides whether the long press is
            // consumed.
            viewModelOnDeviceLongClickedViewModelAndroidViewViewMethodResult = viewModel.onDeviceLongClicked(callbackArg_0);
        }
        return viewModelOnDeviceLongClickedViewModelAndroidViewViewMethodResult;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rsDevice.deviceNameObservable
        flag 1 (0x2L): viewModel.mExpanded
        flag 2 (0x4L): viewModel.rsDevice.isConnected
        flag 3 (0x8L): viewModel.rsDevice
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
        flag 7 (0x80L): viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
        flag 8 (0x100L): viewModel.mExpanded.get() ? @drawable/ic_expanded : @drawable/ic_collapsed
        flag 9 (0x200L): viewModel.mExpanded.get() ? @drawable/ic_expanded : @drawable/ic_collapsed
    flag mapping end*/
}
