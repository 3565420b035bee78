/*
 * Binds one online search result row to an OnlineSearchDeviceItemViewModel. Four observable String
 * fields of the model fill the id, type, address and name text views, and the add-device text view
 * forwards clicks to the model's addDevice. setOnlineModel and the field callbacks only set bits
 * in mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears the
 * bits, re-reads just the fields whose bits are set and writes just their text views.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class OnlineItemBindingImpl extends OnlineItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three title text views are found by id into slots 6, 7 and 8; this binding
        // references them but never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_name, 6);
        sViewsWithIds.put(R.id.tv_title_type, 7);
        sViewsWithIds.put(R.id.tv_title_dev_id, 8);
    }
    /**
     * The only click listener, source id 1, attached to tvAddDevice.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback207;

    public OnlineItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 5 for the bound views and 6 to 8 for the titles found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnlineItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots match localFieldIds 0 to 3; slot order differs from argument order,
        // e.g. slot 1 is tvDevName and slot 5 is tvAddDevice.
        super(bindingComponent, root, 4
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags of the six bound views are cleared and the root is then linked back to this
        // binding.
        this.onlineTab.setTag(null);
        this.tvAddDevice.setTag(null);
        this.tvDevId.setTag(null);
        this.tvDevIpPort.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback207 = new OnClickListener(this, 1);
        // Sets the full-pass bit so the first pass reads all four fields and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38 and
                // the listener mask), so it forces a complete pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work is just a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted, the id setOnlineModel announces; any other id returns
        // false.
        if (18 == variableId) {
            setOnlineModel((com.dallatia.camviewplus.serverlist.OnlineSearchDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnlineModel(@Nullable com.dallatia.camviewplus.serverlist.OnlineSearchDeviceItemViewModel OnlineModel) {
        this.mOnlineModel = OnlineModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so a new or null model re-reads every field and
            // re-points all four listener slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the model's deviceP2P, deviceType, deviceIpAndPort and deviceName
        // fields, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineModelDeviceP2P((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOnlineModelDeviceType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOnlineModelDeviceIpAndPort((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOnlineModelDeviceName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnlineModelDeviceP2P(android.databinding.ObservableField<java.lang.String> OnlineModelDeviceP2P, int fieldId) {
        // Each callback reacts only to BR._all, the id an ObservableField change notifies with,
        // and sets its own bit (0x1, 0x2, 0x4 or 0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineModelDeviceType(android.databinding.ObservableField<java.lang.String> OnlineModelDeviceType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineModelDeviceIpAndPort(android.databinding.ObservableField<java.lang.String> OnlineModelDeviceIpAndPort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineModelDeviceName(android.databinding.ObservableField<java.lang.String> OnlineModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change during this pass
            // lands in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onlineModelDeviceTypeGet = null;
        java.lang.String onlineModelDeviceNameGet = null;
        java.lang.String onlineModelDeviceP2PGet = null;
        // With a null model every String stays null and is handed to setText as null.
        com.dallatia.camviewplus.serverlist.OnlineSearchDeviceItemViewModel onlineModel = mOnlineModel;
        java.lang.String onlineModelDeviceIpAndPortGet = null;
        android.databinding.ObservableField<java.lang.String> onlineModelDeviceIpAndPort = null;
        android.databinding.ObservableField<java.lang.String> onlineModelDeviceName = null;
        android.databinding.ObservableField<java.lang.String> onlineModelDeviceType = null;
        android.databinding.ObservableField<java.lang.String> onlineModelDeviceP2P = null;

        // Worked example: a deviceName change marks 0x8, which matches only 0x38, so only
        // deviceName is read and only tvDevName is written; 0x31 here means deviceP2P, a new model
        // or the full pass.
        if ((dirtyFlags & 0x31L) != 0) {

                if (onlineModel != null) {
                    // read onlineModel.deviceP2P
                    onlineModelDeviceP2P = onlineModel.deviceP2P;
                }
                // Registering even a null field drops the listener on the previous model's field
                // in slot 0.
                updateRegistration(0, onlineModelDeviceP2P);


                if (onlineModelDeviceP2P != null) {
                    // read onlineModel.deviceP2P.get()
                    onlineModelDeviceP2PGet = onlineModelDeviceP2P.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (onlineModel != null) {
                    // read onlineModel.deviceType
                    onlineModelDeviceType = onlineModel.deviceType;
                }
                updateRegistration(1, onlineModelDeviceType);


                if (onlineModelDeviceType != null) {
                    // read onlineModel.deviceType.get()
                    onlineModelDeviceTypeGet = onlineModelDeviceType.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (onlineModel != null) {
                    // read onlineModel.deviceIpAndPort
                    onlineModelDeviceIpAndPort = onlineModel.deviceIpAndPort;
                }
                updateRegistration(2, onlineModelDeviceIpAndPort);


                if (onlineModelDeviceIpAndPort != null) {
                    // read onlineModel.deviceIpAndPort.get()
                    onlineModelDeviceIpAndPortGet = onlineModelDeviceIpAndPort.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (onlineModel != null) {
                    // read onlineModel.deviceName
                    onlineModelDeviceName = onlineModel.deviceName;
                }
                updateRegistration(3, onlineModelDeviceName);


                if (onlineModelDeviceName != null) {
                    // read onlineModel.deviceName.get()
                    onlineModelDeviceNameGet = onlineModelDeviceName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener does not depend on the model, so it is attached only on the full pass.
            this.tvAddDevice.setOnClickListener(mCallback207);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // deviceP2P is what tvDevId shows.
            TextViewBindingAdapter.setText(this.tvDevId, onlineModelDeviceP2PGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevIpPort, onlineModelDeviceIpAndPortGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevName, onlineModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvDevType, onlineModelDeviceTypeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The model is read once; a click while no model is set is ignored.
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.serverlist.OnlineSearchDeviceItemViewModel onlineModel = mOnlineModel;
                // onlineModel.addDevice()
                boolean onlineModelJavaLangObjectNull = false;

                onlineModelJavaLangObjectNull = (onlineModel) != (null);
                if (onlineModelJavaLangObjectNull) {


                    onlineModel.addDevice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlineModel.deviceP2P
        flag 1 (0x2L): onlineModel.deviceType
        flag 2 (0x4L): onlineModel.deviceIpAndPort
        flag 3 (0x8L): onlineModel.deviceName
        flag 4 (0x10L): onlineModel
        flag 5 (0x20L): null
    flag mapping end*/
}
