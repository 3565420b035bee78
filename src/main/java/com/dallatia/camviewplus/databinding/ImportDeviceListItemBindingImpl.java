/*
 * Binds one DeviceImportBean to a device-list row. Five text views show its name, type, address,
 * port and P2P ID, and a checkbox shows its checked state. The item arrives through setItem or
 * setVariable, which also registers it as observed local field 0, and its property callbacks reach
 * onFieldChange, which sets bits in mDirtyFlags. Each change only marks bits and requests a
 * rebind. executeBindings later takes those bits, reads the item once and writes only the views
 * the bits cover.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceImportBean;

public class ImportDeviceListItemBindingImpl extends ImportDeviceListItemBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by ID and placed in slots 7 to 13, after the
        // tag-found slots 0 to 6 (the root plus six bound views), so mapBindings fills one array
        // of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.tv_text_dev_name, 9);
        sViewsWithIds.put(R.id.tv_text_dev_type, 10);
        sViewsWithIds.put(R.id.tv_text_dev_address, 11);
        sViewsWithIds.put(R.id.tv_text_dev_port, 12);
        sViewsWithIds.put(R.id.tv_text_dev_id, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ImportDeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ImportDeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slots are cast in the order the superclass constructor takes its views, so a
        // layout edit that moves IDs or tags must keep the indices and that order in step. The 1
        // is the single observed local field, the item.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        // Only the tag-found views are cleared of the tags mapBindings used to find them.
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevAddress.setTag(null);
        this.tvDevId.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevPort.setTag(null);
        this.tvDevType.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so before setItem is called the row shows null texts, port "0"
        // and an unchecked box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone makes the next pass refresh every view,
                // and during construction it replaces the all-ones field initializer.
                mDirtyFlags = 0x4L;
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
        // Only variable ID 1, the item, is accepted; any other ID returns false.
        if (1 == variableId) {
            setItem((DeviceImportBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceImportBean Item) {
        // Moves observed local field 0 from any previous item to this one, so property changes on
        // a replaced item no longer reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DeviceImportBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DeviceImportBean Item, int fieldId) {
        // Field ID 0 means all properties may have changed and sets the item bit 0x1, while
        // property 14 sets only 0x2. Other IDs return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock lets changes that arrive during this
            // pass set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDeviceName = null;
        DeviceImportBean item = mItem;
        String stringValueOfItemDevice = null;
        int manualBindingItemDevicePort = 0;
        String itemDeviceP2PID = null;
        String itemDeviceAddress = null;
        String itemDeviceType = null;
        boolean itemChecked = false;

        // Example: flags of 0x2 alone pass this test but fail the 0x5 tests, so only checked is
        // re-read and only the checkbox is rewritten; 0x1 or 0x4 refresh all six views.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.deviceName
                    itemDeviceName = item.getDeviceName();
                    // read item.deviceP2PID
                    itemDeviceP2PID = item.getDeviceP2PID();
                    // read item.deviceType
                    itemDeviceType = item.getDeviceType();
                    // read item.deviceAddress
                    itemDeviceAddress = item.getDeviceAddress();
                    // read item.devicePort
                    manualBindingItemDevicePort = item.getDevicePort();
                }

                // read String.valueOf(item.devicePort)
                stringValueOfItemDevice = String.valueOf(manualBindingItemDevicePort);
            }

            if (item != null) {
                // read item.checked
                itemChecked = item.isChecked();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevAddress, itemDeviceAddress);
            TextViewBindingAdapter.setText(this.tvDevId, itemDeviceP2PID);
            TextViewBindingAdapter.setText(this.tvDevName, itemDeviceName);
            TextViewBindingAdapter.setText(this.tvDevPort, stringValueOfItemDevice);
            TextViewBindingAdapter.setText(this.tvDevType, itemDeviceType);
        }
    }
    // dirty flag: 0x1 item, 0x2 item property 14, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
