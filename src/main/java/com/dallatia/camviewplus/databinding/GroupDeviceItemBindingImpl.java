/*
 * Binds one device row of a group list to a GroupDeviceItemViewModel. The device name goes to
 * tvDevice, an expanded/collapsed drawable goes to cbDev, an online/offline drawable goes to
 * ivDeviceStatus, and tvDevice gets a fixed text color resource. Observables are registered under
 * local ids 0 to 4. A whole-object change on any of them sets a bit in mDirtyFlags, and
 * executeBindings copies and clears the flags, then refreshes only the views whose inputs are
 * dirty. Device fields are read through getRsDevice(), so replacing the device registers its name
 * and connection observables again.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Sets no listeners; the row only displays state.
 */
public class GroupDeviceItemBindingImpl extends GroupDeviceItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GroupDeviceItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array that the private constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupDeviceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local slots, one for each id 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping, and setRootTag links the root back to this binding.
        this.cbDev.setTag(null);
        this.ivDeviceStatus.setTag(null);
        this.rlChannel.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests, so this one bit redraws all four
                // views and applies the fixed text color.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 12 is accepted; any other id returns false with no change.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel ViewModel) {
        // Slot 4 follows the view model, and bit 0x10 forces every block derived from the view
        // model to rerun.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 device name, 1 mExpanded, 2 isConnected, 3 the device, 4 the view model.
        // Returning true requests a rebind.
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
                return onChangeViewModel((com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the name dirty; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMExpanded(android.databinding.ObservableBoolean ViewModelMExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceIsConnected(android.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        // A whole-object change on the device marks 0x8, which rereads the device and so refreshes
        // both the name and the connection icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel ViewModel, int fieldId) {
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
            // Copying and clearing under the lock keeps changes that arrive during the pass for a
            // later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelRsDeviceIsConnectedBooleanIvDeviceStatusAndroidDrawableIcDeviceOnlineIvDeviceStatusAndroidDrawableIcDeviceOffline = null;
        android.databinding.ObservableBoolean viewModelRsDeviceIsConnected = null;
        android.databinding.ObservableBoolean viewModelMExpanded = null;
        boolean viewModelRsDeviceIsConnectedGet = false;
        com.dallatia.camviewplus.live.group.GroupDeviceItemViewModel viewModel = mViewModel;
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;
        boolean viewModelMExpandedGet = false;
        android.graphics.drawable.Drawable viewModelMExpandedBooleanCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed = null;
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;

        // 0x3f covers bits 0x1 to 0x20; if none is set, nothing runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x32 is 0x20 | 0x10 | 0x2, meaning a full refresh, a new view model or a changed
            // mExpanded. For example, mExpanded.set(true) gives 0x2, so only cbDev changes, to
            // ic_expanded.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mExpanded
                        viewModelMExpanded = viewModel.mExpanded;
                    }
                    updateRegistration(1, viewModelMExpanded);


                    if (viewModelMExpanded != null) {
                        // read viewModel.mExpanded.get()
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


                    // read viewModel.mExpanded.get() ? @drawable/ic_expanded : @drawable/ic_collapsed
                    viewModelMExpandedBooleanCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed = ((viewModelMExpandedGet) ? (getDrawableFromResource(cbDev, R.drawable.ic_expanded)) : (getDrawableFromResource(cbDev, R.drawable.ic_collapsed)));
            }
            // 0x3d joins the two device masks below, so the device is read once whenever either
            // the name or the connection state needs it.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rsDevice
                        viewModelRsDevice = viewModel.getRsDevice();
                    }
                    // Slot 3 follows the current device so that its whole-object changes reach
                    // onChangeViewModelRsDevice.
                    updateRegistration(3, viewModelRsDevice);


                // 0x39 is 0x20 | 0x10 | 0x8 | 0x1, so a name change alone (0x1) skips the
                // connection block.
                if ((dirtyFlags & 0x39L) != 0) {

                        if (viewModelRsDevice != null) {
                            // read viewModel.rsDevice.deviceNameObservable
                            viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                        }
                        updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


                        if (viewModelRsDeviceDeviceNameObservable != null) {
                            // read viewModel.rsDevice.deviceNameObservable.get()
                            viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                        }
                }
                // 0x3c is 0x20 | 0x10 | 0x8 | 0x4; with a null device or isConnected field the
                // state stays false and shows ic_device_offline.
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModelRsDevice != null) {
                            // read viewModel.rsDevice.isConnected
                            viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                        }
                        updateRegistration(2, viewModelRsDeviceIsConnected);


                        if (viewModelRsDeviceIsConnected != null) {
                            // read viewModel.rsDevice.isConnected.get()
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


                        // read viewModel.rsDevice.isConnected.get() ? @drawable/ic_device_online : @drawable/ic_device_offline
                        viewModelRsDeviceIsConnectedBooleanIvDeviceStatusAndroidDrawableIcDeviceOnlineIvDeviceStatusAndroidDrawableIcDeviceOffline = ((viewModelRsDeviceIsConnectedGet) ? (getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_online)) : (getDrawableFromResource(ivDeviceStatus, R.drawable.ic_device_offline)));
                }
            }
        }
        // Setters reuse the masks of their compute blocks, so each view is written only with a
        // value computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cbDev, viewModelMExpandedBooleanCbDevAndroidDrawableIcExpandedCbDevAndroidDrawableIcCollapsed);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDeviceStatus, viewModelRsDeviceIsConnectedBooleanIvDeviceStatusAndroidDrawableIcDeviceOnlineIvDeviceStatusAndroidDrawableIcDeviceOffline);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, viewModelRsDeviceDeviceNameObservableGet);
        }
        // Only a full refresh sets 0x20, so item_text_color is applied on the first pass and after
        // invalidateAll, not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvDevice, getColorFromResource(tvDevice, R.color.item_text_color));
        }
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
