/*
 * Binds a password-change screen to a DeviceModifyPswViewModel. Three PasswordView fields show the
 * view model's original, new and verify passwords, and text typed into them is written back
 * through inverse listeners into the matching setters. A click on the save TextView is routed
 * through a shared OnClickListener to modifyDevicePassword. Changes are recorded as bits in
 * mDirtyFlags under the instance lock; executeBindings takes a snapshot of those bits, clears
 * them, and refreshes only the views they cover. An included toolbar binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class DeviceModifyPswBindingImpl extends DeviceModifyPswBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has room for six bound views. Index 0, the root LinearLayout, holds
        // one include: "toolbar_layout", which is placed in bindings slot 5 and inflated from
        // R.layout.toolbar_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {R.layout.toolbar_layout});
        // Null means no view is looked up by id alone, so every bound view comes from the tagged
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    // Inverse Binding Event Handlers
    private InverseBindingListener devNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the new-password field's text changes. It reads the current text as a String
        // and passes it to setNewPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            //         is viewModel.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(devNewPassword);
            // localize variables for thread safety
            // viewModel
            com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;

            // If no view model has been set yet, the edit is dropped instead of throwing.
            if ((viewModel) != null) {
                // viewModel.setNewPassword(newPassword)
                
                
                viewModel.setNewPassword(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path as the new-password listener, but it feeds the original-password field
     * into setOriginalPassword.
     */
    private InverseBindingListener devOriginalPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.originalPassword
            //         is viewModel.setOriginalPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(devOriginalPassword);
            // localize variables for thread safety
            // viewModel
            com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;

            if ((viewModel) != null) {
                // viewModel.setOriginalPassword(originalPassword)
                
                
                viewModel.setOriginalPassword(callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path again, this time feeding the verify-password field into setVerifyPassword.
     */
    private InverseBindingListener devVerifyPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyPassword
            //         is viewModel.setVerifyPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(devVerifyPassword);
            // localize variables for thread safety
            // viewModel
            com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;

            if ((viewModel) != null) {
                // viewModel.setVerifyPassword(verifyPassword)
                
                
                viewModel.setVerifyPassword(callbackArg_0);
            }
        }
    };

    /**
     * Bit 0x1 means the toolbar include changed, 0x2 means the view model was replaced, and 0x4
     * means a full rebind that also reattaches listeners. Starting at -1 sets every bit, so the
     * first pass does all of the work.
     */
    private long mDirtyFlags = -1L;
    public DeviceModifyPswBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the inflated hierarchy: 0 is the root, 1 to 3 are the
        // password views, 4 is the save text and 5 is the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceModifyPswBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the toolbar include, with local id 0,
        // is watched. The argument order of the casts has to match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[3]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find each view.
        this.devNewPassword.setTag(null);
        this.devOriginalPassword.setTag(null);
        this.devVerifyPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSaveDevice.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because the text refresh tests 0x6 and the
                // listener setup tests 0x4, this single bit triggers both.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well so that its own bindings rerun in the next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that has not been flushed means work is pending; otherwise the included
            // toolbar decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable is not part of this layout.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that property 12 changed, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included toolbar observes with the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include counted in the constructor; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // fieldId 0 is a whole-object change notification. It sets 0x1 and returns true so that a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelOriginalPassword = null;
        java.lang.String viewModelVerifyPassword = null;
        com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;

        // 0x6 is view model replaced (0x2) or full invalidation (0x4). For example, after
        // setViewModel alone the flags are 0x2, so the texts refresh but the listeners are not
        // reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model all three strings stay null, which clears the fields.
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                    // read viewModel.originalPassword
                    viewModelOriginalPassword = viewModel.getOriginalPassword();
                    // read viewModel.verifyPassword
                    viewModelVerifyPassword = viewModel.getVerifyPassword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its content already
            // matches, so text echoed back through the inverse listeners does not loop.
            TextViewBindingAdapter.setText(this.devNewPassword, viewModelNewPassword);
            TextViewBindingAdapter.setText(this.devOriginalPassword, viewModelOriginalPassword);
            TextViewBindingAdapter.setText(this.devVerifyPassword, viewModelVerifyPassword);
        }
        // Text watchers and the click listener are attached only on a full invalidation. They read
        // mViewModel when an event fires, so replacing the view model does not require attaching
        // them again.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.devNewPassword
                , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , devNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.devOriginalPassword
                , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , devOriginalPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.devVerifyPassword
                , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , devVerifyPasswordandroidTextAttrChanged);

            this.tvSaveDevice.setOnClickListener(mCallback42);
        }
        // Runs the toolbar's pending bindings inside this same pass.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, and a click with no view model is ignored.
        // sourceId is not checked because mCallback42, with id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.modifyDevicePassword();
        }
    }
}
