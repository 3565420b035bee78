/*
 * Binds the device-add screen's layout to a DeviceAddViewModel. The address, user name, password
 * and port boxes are two-way. The connection status row, text and colour follow the view model's
 * rsDevice. Three clicks and the address text change are forwarded to view model methods. Each
 * observable the layout reads is registered under a local field id; a change sets that id's bit in
 * mDirtyFlags and requests a rebind, and executeBindings then takes and clears the bits and
 * updates only the views whose masks they hit. Bit 0x200 means a full refresh and is in every
 * mask, so invalidateAll redraws everything, including the included toolbar.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceAddViewModel;
import com.dallatia.camviewplus.generated.callback.AfterTextChanged;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.AppProduct;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

/**
 * Implements both listener interfaces so that the AfterTextChanged and OnClickListener wrappers
 * built in the constructor call back into this object with the source id they were created with.
 */
public class DeviceAddActBindingImpl extends DeviceAddActBinding implements AfterTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots; the root in slot 0 includes toolbar_layout, and that
        // layout's binding is placed in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {10},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // ll_edit has an id but no expressions, so it only needs a slot (11) so that it can be
        // passed to the superclass as a field.
        sViewsWithIds.put(R.id.ll_edit, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private InverseBindingListener devPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the password box text into the view model through setPassword; if no view model
        // is set yet, the edited text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password
            //         is viewmodel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(devPassword);
            // localize variables for thread safety
            // viewmodel
            DeviceAddViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setPassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etIporidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.address
            //         is viewmodel.setAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIporid);
            // localize variables for thread safety
            // viewmodel
            DeviceAddViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setAddress(callbackArg_0);
            }
        }
    };
    /**
     * Unlike the other boxes, the port lives in an ObservableField, so set() also fires field
     * change id 3. That sets 0x8 and leads to a rebind that writes the same text back into etPort.
     */
    private InverseBindingListener etPortandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.obserPort.get()
            //         is viewmodel.obserPort.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPort);
            // localize variables for thread safety
            // viewmodel.obserPort
            ObservableField<String> viewmodelObserPort = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            DeviceAddViewModel viewmodel = mViewmodel;
            // viewmodel.obserPort != null
            boolean viewmodelObserPortJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelObserPort = viewmodel.obserPort;

                viewmodelObserPortJavaLangObjectNull = (viewmodelObserPort) != (null);
                // The edit is dropped when either the view model or its obserPort field is null.
                if (viewmodelObserPortJavaLangObjectNull) {




                    viewmodelObserPort.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etUserandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.userName
            //         is viewmodel.setUserName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUser);
            // localize variables for thread safety
            // viewmodel
            DeviceAddViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setUserName(callbackArg_0);
            }
        }
    };
    // callbacks
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback94;
    /**
     * The ids 1 to 4 given to these wrappers in the constructor decide which callback method runs
     * and which case of _internalCallbackOnClick is taken.
     */
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback97;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewmodel.obserSetupVisiblity
        flag 1 (0x2L): viewmodel.rsDevice.isConnected
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewmodel.obserPort
        flag 4 (0x10L): viewmodel.isSaveEnable
        flag 5 (0x20L): viewmodel.rsDevice
        flag 6 (0x40L): viewmodel.rsDevice.mConnectionState
        flag 7 (0x80L): viewmodel.obserShowChangePassword
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
        flag 10 (0x400L): ProductUtil.appConfig forbidenModifyDefaultPWD() is false
        flag 11 (0x800L): ProductUtil.appConfig forbidenModifyDefaultPWD() is true
        flag 12 (0x1000L): viewmodel.rsDevice.isConnected is false
        flag 13 (0x2000L): viewmodel.rsDevice.isConnected is true
    flag mapping end*/

    public DeviceAddActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 12-slot array from the layout tags,
        // sIncludes and sViewsWithIds; the slot numbers are the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeviceAddActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids, 0 to 7, that onFieldChange dispatches. The
        // casts must match the slot each view was mapped to.
        super(bindingComponent, root, 8
            , (PasswordView) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (ToolbarLayoutBinding) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // Once mapping is done, the binding tags on these views are no longer needed, so they are
        // cleared.
        this.devPassword.setTag(null);
        this.etIporid.setTag(null);
        this.etPort.setTag(null);
        this.etUser.setTag(null);
        this.llConnecttionStatus.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDevConnectionStatus.setTag(null);
        this.tvModifyPswDevice.setTag(null);
        this.tvModifyPswDeviceGuide.setTag(null);
        this.tvSaveDevice.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback94 = new AfterTextChanged(this, 1);
        mCallback95 = new OnClickListener(this, 2);
        mCallback96 = new OnClickListener(this, 3);
        mCallback97 = new OnClickListener(this, 4);
        // Schedules the first full bind; this replaces the initial -1L with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits can be discarded because 0x200
                // alone enters every branch of executeBindings.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of viewmodel. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (2 == variableId) {
            setViewmodel((DeviceAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable DeviceAddViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x100 is in every mask except the 0x200-only block. A new view model therefore has
            // all its values re-read, but text watchers and click listeners stay as they were;
            // they read mViewmodel when they fire, so they follow the swap.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners on this binding that property id 2, the view model, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the include as well, so the toolbar binding gets the
        // same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; ids with no case
        // return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelObserSetupVisiblity((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelRsDeviceIsConnected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelObserPort((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsSaveEnable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelRsDevice((RSDevice) object, fieldId);
            case 6 :
                return onChangeViewmodelRsDeviceMConnectionState((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewmodelObserShowChangePassword((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed. Returning true lets the base class request a
     * rebind; any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeViewmodelObserSetupVisiblity(ObservableField<Integer> ViewmodelObserSetupVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRsDeviceIsConnected(ObservableBoolean ViewmodelRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is in none of the masks in executeBindings, so this bit is only recorded; the toolbar
     * redraws through its own flags via executeBindingsOn.
     */
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObserPort(ObservableField<String> ViewmodelObserPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSaveEnable(ObservableBoolean ViewmodelIsSaveEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications (fieldId 0) from rsDevice mark 0x20; notifications for a
     * single property of the device return false.
     */
    private boolean onChangeViewmodelRsDevice(RSDevice ViewmodelRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRsDeviceMConnectionState(ObservableField<String> ViewmodelRsDeviceMConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObserShowChangePassword(ObservableField<Integer> ViewmodelObserShowChangePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewmodelObserSetupVisiblityGet = null;
        ObservableField<Integer> viewmodelObserSetupVisiblity = null;
        String viewmodelGetAddress = null;
        String viewmodelGetPassword = null;
        String viewmodelGetUserName = null;
        String viewmodelObserPortGet = null;
        boolean viewmodelRsDeviceIsConnectedGet = false;
        ObservableBoolean viewmodelRsDeviceIsConnected = null;
        DeviceAddViewModel viewmodel = mViewmodel;
        Integer viewmodelObserShowChangePasswordGet = null;
        int safeUnboxViewmodelObserSetupVisiblityGet = 0;
        int safeUnboxViewmodelObserShowChangePasswordGet = 0;
        int viewmodelRsDeviceIsConnectedTvDevConnectionStatusColor = 0;
        ObservableBoolean viewmodelIsSaveEnable = null;
        boolean viewmodelIsSaveEnableGet = false;
        RSDevice viewmodelRsDevice = null;
        ObservableField<String> viewmodelRsDeviceMConnectionState = null;
        ObservableField<Integer> viewmodelObserShowChangePassword = null;
        String viewmodelRsDeviceMConnectionStateGet = null;
        ObservableField<String> viewmodelObserPort = null;
        AppProduct appConfig = null;
        boolean forbidenModifyDefaultPWD = false;
        int llConnecttionStatusVisibility = 0;

        // ProductUtil.appConfig is read only on a full refresh. A later change to it is not shown
        // until invalidateAll runs again.
        if ((dirtyFlags & 0x200L) != 0) {

                // read ProductUtil.appConfig
                appConfig = ProductUtil.appConfig;
                // With no appConfig, forbidenModifyDefaultPWD stays false, so the connection
                // status row gets View.GONE.
                if (appConfig != null) {
                    // read ProductUtil.appConfig.forbidenModifyDefaultPWD()
                    forbidenModifyDefaultPWD = appConfig.forbidenModifyDefaultPWD();
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (forbidenModifyDefaultPWD) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // the connection status row is only shown when changing the default password is forbidden
                llConnecttionStatusVisibility = forbidenModifyDefaultPWD ? View.VISIBLE : View.GONE;
        }
        // 0x3fb is every bit up to 0x200 except the toolbar's 0x4, so any view model change or a
        // full refresh enters this block.
        if ((dirtyFlags & 0x3fbL) != 0) {



                // Example: when obserSetupVisiblity changes, only 0x1 is set; 0x301 matches and
                // this block re-reads it, while blocks such as 0x308 are skipped.
                if (((dirtyFlags & 0x301L) != 0)) {
                        if (viewmodel != null) {
                            // read viewmodel.obserSetupVisiblity
                            viewmodelObserSetupVisiblity = viewmodel.obserSetupVisiblity;
                        }
                        // Registers listener id 0 on whatever field is current, which moves it off
                        // an old view model's field after setViewmodel. A null field leaves
                        // nothing registered.
                        updateRegistration(0, viewmodelObserSetupVisiblity);


                        if (viewmodelObserSetupVisiblity != null) {
                            // read viewmodel.obserSetupVisiblity.get()
                            viewmodelObserSetupVisiblityGet = viewmodelObserSetupVisiblity.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewmodel.obserSetupVisiblity.get())
                        safeUnboxViewmodelObserSetupVisiblityGet = ViewDataBinding.safeUnbox(viewmodelObserSetupVisiblityGet);
                }
                // Address, password and user name come from plain getters with no registration.
                // They are re-read only when the view model is set or on a full refresh, so
                // changing them inside the view model does not by itself update the boxes.
                if (((dirtyFlags & 0x300L) != 0)) {
                        if (viewmodel != null) {
                            // read viewmodel.address
                            viewmodelGetAddress = viewmodel.getAddress();
                            // read viewmodel.password
                            viewmodelGetPassword = viewmodel.getPassword();
                            // read viewmodel.userName
                            viewmodelGetUserName = viewmodel.getUserName();
                        }
                }
                if (((dirtyFlags & 0x308L) != 0)) {
                        if (viewmodel != null) {
                            // read viewmodel.obserPort
                            viewmodelObserPort = viewmodel.obserPort;
                        }
                        // Listener id 3 is what routes port changes to onChangeViewmodelObserPort.
                        updateRegistration(3, viewmodelObserPort);


                        if (viewmodelObserPort != null) {
                            // read viewmodel.obserPort.get()
                            viewmodelObserPortGet = viewmodelObserPort.get();
                        }
                }
                if (((dirtyFlags & 0x310L) != 0)) {
                        if (viewmodel != null) {
                            // read viewmodel.isSaveEnable
                            viewmodelIsSaveEnable = viewmodel.isSaveEnable;
                        }
                        updateRegistration(4, viewmodelIsSaveEnable);


                        if (viewmodelIsSaveEnable != null) {
                            // read viewmodel.isSaveEnable.get()
                            viewmodelIsSaveEnableGet = viewmodelIsSaveEnable.get();
                        }
                }
                // 0x362 is hit when the device object (0x20), its isConnected (0x2) or its
                // mConnectionState (0x40) changes, or on a full or view model refresh.
                if (((dirtyFlags & 0x362L) != 0)) {
                        if (viewmodel != null) {
                            // read viewmodel.rsDevice
                            viewmodelRsDevice = viewmodel.rsDevice;
                        }
                        updateRegistration(5, viewmodelRsDevice);

                        // Example: isConnected flips, so dirtyFlags is 0x2. 0x362 and 0x322 match
                        // but 0x360 does not, so only the colour and enabled states below are
                        // recomputed, not the status text.
                        if ((dirtyFlags & 0x322L) != 0) {
                                if (viewmodelRsDevice != null) {
                                    // read viewmodel.rsDevice.isConnected
                                    viewmodelRsDeviceIsConnected = viewmodelRsDevice.isConnected;
                                }
                                // A null device or a null isConnected field leaves the flag false,
                                // which selects the failure colour and disables both password
                                // links.
                                updateRegistration(1, viewmodelRsDeviceIsConnected);


                                if (viewmodelRsDeviceIsConnected != null) {
                                    // read viewmodel.rsDevice.isConnected.get()
                                    viewmodelRsDeviceIsConnectedGet = viewmodelRsDeviceIsConnected.get();
                                }
                                if ((dirtyFlags & 0x322L) != 0) {
                                    if (viewmodelRsDeviceIsConnectedGet) {
                                            dirtyFlags |= 0x2000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x1000L;
                                    }
                                }


                                // read viewmodel.rsDevice.isConnected.get() ? @color/dev_connection_status_color : @color/dev_connection_fail_color
                                viewmodelRsDeviceIsConnectedTvDevConnectionStatusColor = viewmodelRsDeviceIsConnectedGet ? (getColorFromResource(tvDevConnectionStatus, R.color.dev_connection_status_color)) : (getColorFromResource(tvDevConnectionStatus, R.color.dev_connection_fail_color));
                        }
                        // The status text is re-read only when the device or its mConnectionState
                        // changes, or on a refresh.
                        if ((dirtyFlags & 0x360L) != 0) {
                                if (viewmodelRsDevice != null) {
                                    // read viewmodel.rsDevice.mConnectionState
                                    viewmodelRsDeviceMConnectionState = viewmodelRsDevice.mConnectionState;
                                }
                                updateRegistration(6, viewmodelRsDeviceMConnectionState);


                                if (viewmodelRsDeviceMConnectionState != null) {
                                    // read viewmodel.rsDevice.mConnectionState.get()
                                    viewmodelRsDeviceMConnectionStateGet = viewmodelRsDeviceMConnectionState.get();
                                }
                        }
                }
                if (((dirtyFlags & 0x380L) != 0)) {
                        if (viewmodel != null) {
                            // read viewmodel.obserShowChangePassword
                            viewmodelObserShowChangePassword = viewmodel.obserShowChangePassword;
                        }
                        // Listener id 7 makes changes to obserShowChangePassword set 0x80.
                        updateRegistration(7, viewmodelObserShowChangePassword);


                        if (viewmodelObserShowChangePassword != null) {
                            // read viewmodel.obserShowChangePassword.get()
                            viewmodelObserShowChangePasswordGet = viewmodelObserShowChangePassword.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewmodel.obserShowChangePassword.get())
                        safeUnboxViewmodelObserShowChangePasswordGet = ViewDataBinding.safeUnbox(viewmodelObserShowChangePasswordGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.devPassword, viewmodelGetPassword);
            TextViewBindingAdapter.setText(this.etIporid, viewmodelGetAddress);
            TextViewBindingAdapter.setText(this.etUser, viewmodelGetUserName);
        }
        // Text watchers and click listeners are attached only on a full refresh. Each watcher
        // carries its box's inverse listener, so typing is written back to the view model.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.devPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, devPasswordandroidTextAttrChanged);
            // The address box also gets mCallback94, so each address edit calls
            // afterAddressTextChanged as well as setAddress.
            TextViewBindingAdapter.setTextWatcher(this.etIporid, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback94, etIporidandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPort, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPortandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUser, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserandroidTextAttrChanged);
            // The visibility was computed in the 0x200 block above, which is the same condition as
            // this one.
            this.llConnecttionStatus.setVisibility(llConnecttionStatusVisibility);
            this.tvModifyPswDevice.setOnClickListener(mCallback96);
            this.tvModifyPswDeviceGuide.setOnClickListener(mCallback97);
            this.tvSaveDevice.setOnClickListener(mCallback95);
        }
        // Example: typing in etPort calls obserPort.set, which sets 0x8. This pass matches 0x308
        // and only etPort's text is set again.
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etPort, viewmodelObserPortGet);
        }
        if ((dirtyFlags & 0x360L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvDevConnectionStatus, viewmodelRsDeviceMConnectionStateGet);
        }
        // Colour and the enabled state of both password links follow isConnected: they are enabled
        // only while the device reports connected.
        if ((dirtyFlags & 0x322L) != 0) {
            // api target 1

            BindingCustomAttrs.setTextColor(this.tvDevConnectionStatus, viewmodelRsDeviceIsConnectedTvDevConnectionStatusColor);
            this.tvModifyPswDevice.setEnabled(viewmodelRsDeviceIsConnectedGet);
            this.tvModifyPswDeviceGuide.setEnabled(viewmodelRsDeviceIsConnectedGet);
        }
        // The Integer from obserShowChangePassword is used directly as the visibility value, so it
        // must hold a View visibility constant; null gives 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            this.tvModifyPswDevice.setVisibility(safeUnboxViewmodelObserShowChangePasswordGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            this.tvModifyPswDeviceGuide.setVisibility(safeUnboxViewmodelObserSetupVisiblityGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            this.tvSaveDevice.setEnabled(viewmodelIsSaveEnableGet);
        }
        // Runs the toolbar include's pending bindings after this layout's own, in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        DeviceAddViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked, because etIporid's mCallback94 (id 1) is the only
        // AfterTextChanged wrapper.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.afterAddressTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        DeviceAddViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;


        // Id 2 is the save link, 3 is the modify-password link and 4 is the guide link, matching
        // the wrappers set on those views in executeBindings; each call is skipped while no view
        // model is set.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onSave();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.modifyDevicePsw();
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.deviceSetup();
                }
                break;
            }
        }
    }
}
