/*
 * Binds the password-change screen's three password fields two ways to a
 * CardDeviceModefyPswViewModel and passes binding work on to the included toolbar binding. A view
 * model arrives through setVariable or setViewModel, which sets a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the bits and copies the view model's three password
 * strings into the fields; after a full invalidation it also installs text watchers. Those
 * watchers fire the matching inverse listener, which writes the edited text back through the view
 * model's setter. Every change to the dirty bits happens under the object's lock.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceModefyPswViewModel;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

    /**
     * Describes the includes: the root view at binding slot 0 contains a toolbar_layout include,
     * which is stored in slot 4 of the six-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        // Maps the done button's id to slot 5, so mapBindings finds that view by id rather than by
        // a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.done_login_device, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener cardDevNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the new-password field's text changes: it reads the current text and stores it
        // in the view model, and drops the edit if no view model is set.
        @Override
        public void onChange() {
            // write the view's text back to viewModel.newPassword
            String text = TextViewBindingAdapter.getTextString(cardDevNewPassword);
            // Reads mViewModel once into a local, so the null check and the setter call use the
            // same reference.
            CardDeviceModefyPswViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setNewPassword(text);
            }
        }
    };
    private InverseBindingListener cardDevOriginalPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the original-password field; the three listeners differ only in the
        // view they read and the setter they call.
        @Override
        public void onChange() {
            // write the view's text back to viewModel.originalPassword
            String text = TextViewBindingAdapter.getTextString(cardDevOriginalPassword);
            CardDeviceModefyPswViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOriginalPassword(text);
            }
        }
    };
    private InverseBindingListener cardDevVerifyPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the view's text back to viewModel.verifyPassword
            String text = TextViewBindingAdapter.getTextString(cardDevVerifyPassword);
            CardDeviceModefyPswViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setVerifyPassword(text);
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a six-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivitySetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the toolbar. Slots 1 to 3 hold the
        // password views, slot 4 the toolbar binding and slot 5 the button.
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.cardDevNewPassword.setTag(null);
        this.cardDevOriginalPassword.setTag(null);
        this.cardDevVerifyPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this point, so the all-ones dirtyFlags value is replaced
        // here by 0x4, and the first pass both fills the texts and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 passes both the 0x6 test and the 0x4 test in
                // executeBindings, so a full invalidation refreshes the texts and the watchers.
                dirtyFlags = 0x4L;
        }
        // The toolbar binding keeps its own dirty state, so it must be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding's own bits are zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false and changes nothing.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceModefyPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceModefyPswViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the texts but does not reinstall the watchers. For example, flags
            // 0x2 give 0x2 & 0x6 = 0x2, so the texts run, and 0x2 & 0x4 = 0, so the watchers do
            // not.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included toolbar, which is a separate binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding counted in the constructor; any other local field
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only the toolbar's field id 0 sets bit 0x1. That bit alone passes neither test in
        // executeBindings, so it leads only to executeBindingsOn(toolbarLayout).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetNewPassword = null;
        java.lang.String viewModelGetOriginalPassword = null;
        java.lang.String viewModelGetVerifyPassword = null;
        com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceModefyPswViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the three strings stay null, and the fields are given null
                // text.
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelGetNewPassword = viewModel.getNewPassword();
                    // read viewModel.originalPassword
                    viewModelGetOriginalPassword = viewModel.getOriginalPassword();
                    // read viewModel.VerifyPassword
                    viewModelGetVerifyPassword = viewModel.getVerifyPassword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardDevNewPassword, viewModelGetNewPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardDevOriginalPassword, viewModelGetOriginalPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardDevVerifyPassword, viewModelGetVerifyPassword);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Registers each inverse listener as the field's text-change callback. This runs only
            // on bit 0x4, after invalidateAll, so setting a new view model does not reinstall the
            // watchers.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardDevNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardDevNewPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardDevOriginalPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardDevOriginalPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardDevVerifyPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardDevVerifyPasswordandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
