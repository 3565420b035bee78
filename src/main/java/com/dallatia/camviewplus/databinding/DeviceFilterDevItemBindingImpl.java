/*
 * Binds a DeviceFilterItemViewModel to a device-filter row and keeps tvDevice's text equal to the
 * string in viewModel.rsDevice.deviceNameObservable. The constructor maps the four views, and its
 * invalidateAll call schedules the first pass. setViewModel and the observer callbacks reached
 * through onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later
 * consumes those bits, walks viewModel → rsDevice → deviceNameObservable, moves the observers to
 * the objects it finds and writes the text. Every read and write of the flags happens inside
 * synchronized(this), so callbacks on other threads cannot lose bits.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class DeviceFilterDevItemBindingImpl extends DeviceFilterDevItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the status icon and the checkbox image go
        // to slots 2 and 3, while the root (slot 0) and the name text (slot 1) are found through
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_status, 2);
        sViewsWithIds.put(R.id.cb_dev, 3);
    }

    public DeviceFilterDevItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots mapBindings fills, matching indexes 0 to 3 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeviceFilterDevItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields: slot 0 for rsDevice, slot 1 for
        // deviceNameObservable and slot 2 for viewModel, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the root and the name view.
        this.rlDevice.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the text even before a view
        // model is set; in that case it writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 stands for no property; it only forces a full pass, because
                // executeBindings tests the flags against 0xf.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the viewModel id, telling the caller this binding
        // did not take the value.
        boolean variableSet = true;
        // 12 is the generated id of the "viewModel" variable
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.file.DeviceFilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.file.DeviceFilterItemViewModel ViewModel) {
        // Moves the slot-2 observer from the previous view model to this one, so whole-object
        // changes it reports later set flag 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 12 is the viewModel id, so listeners on this binding hear that the variable changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case sets the
        // dirty bit for that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 1 :
                return onChangeViewModelRsDeviceDeviceNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dallatia.camviewplus.file.DeviceFilterItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        // Only a change reported with field id 0 marks the binding dirty; any other field id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.file.DeviceFilterItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        com.dallatia.camviewplus.file.DeviceFilterItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;

        // Every bit falls inside 0xf, so any dirty flag rebuilds the whole chain. For example, a
        // name change sets 0x2, and 0x2 & 0xf is nonzero, so the name is read again and written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rsDevice
                        viewModelRsDevice = viewModel.getRsDevice();
                    }
                    // Re-registers slot 0 on the current device, or unregisters it when the view
                    // model is null, so changes to a device that has been replaced stop reaching
                    // this binding.
                    updateRegistration(0, viewModelRsDevice);


                    if ((dirtyFlags & 0xfL) != 0) {

                            if (viewModelRsDevice != null) {
                                // read viewModel.rsDevice.deviceName
                                viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                            }
                            updateRegistration(1, viewModelRsDeviceDeviceNameObservable);


                            if ((dirtyFlags & 0xfL) != 0) {
                                if (viewModelRsDeviceDeviceNameObservable != null) {
                                    // read viewModel.rsDevice.deviceName.get()
                                    viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                                }
                            }
                    }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // A null view model, device or observable leaves the string null, so the text view is
            // cleared.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rsDevice
        flag 1 (0x2L): viewModel.rsDevice.deviceName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
