/*
 * Concrete binding that keeps the two password fields two-way bound to viewModel.newPassword and
 * viewModel.verifyPassword, shows tvBack according to viewModel.obserBackVisibility, and sends
 * tvSave clicks to onSave. Changes are recorded as bits in mDirtyFlags: 0x1 means the
 * back-visibility observable changed, 0x2 means the view model was replaced, and 0x4 means a full
 * invalidate. executeBindings takes and clears those bits under the lock, then updates only the
 * views the set bits cover.
 */
package com.dallatia.camviewplus.deviceedit;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class ModifyDefaultPWDBindingImpl extends ModifyDefaultPWDBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no expressions take slots 5 to 7 of the bindings array. Slots 0
        // to 4 are the bound views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modifypwd_toolbar, 5);
        sViewsWithIds.put(R.id.modifypwd_tv_new, 6);
        sViewsWithIds.put(R.id.modifypwd_tv_verify, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The click listener has source id 1 and forwards to _internalCallbackOnClick. It is attached
     * to tvSave during the first full binding pass.
     */
    @Nullable
    private final View.OnClickListener mCallback34;
    /**
     * When the field's text changes, the text is copied straight into viewModel.newPassword.
     * Nothing is notified, so the copy triggers no rebind, and it is dropped while no view model
     * is set.
     */
    private InverseBindingListener modifypwdNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(modifypwdNewPassword);
            // localize variables for thread safety
            ModifyDefaultPWDViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.newPassword = callbackArg_0;
            }
        }
    };
    /**
     * This mirrors the new-password listener for the verify field and writes
     * viewModel.verifyPassword.
     */
    private InverseBindingListener modifypwdVerifyPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(modifypwdVerifyPassword);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            ModifyDefaultPWDViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.verifyPassword = callbackArg_0;
            }
        }
    };
    /**
     * The field starts with all bits set, but the constructor's invalidateAll replaces that with
     * 0x4 before any binding pass.
     */
    private long mDirtyFlags = -1;

    public ModifyDefaultPWDBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root, the two password fields, back, save, the toolbar and the
        // two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ModifyDefaultPWDBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable is tracked, obserBackVisibility at local
        // id 0.
        super(bindingComponent, root, 1
                , (PasswordView) bindings[1]
                , (RSToolbar) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (PasswordView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modifypwdNewPassword.setTag(null);
        this.modifypwdVerifyPassword.setTag(null);
        this.tvBack.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        // The first pass then runs with 0x4, which attaches the text watchers and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x6 and 0x7 tests in executeBindings, so it forces every
            // view to rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged below; any other id is reported as not set.
        if (12 == variableId) {
            setViewModel((ModifyDefaultPWDViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ModifyDefaultPWDViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread both passwords and re-register the
            // back-visibility observable from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the observable registered by updateRegistration(0, ...) in
            // executeBindings.
            case 0:
                return onChangeViewModelObserBackVisibility((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObserBackVisibility(ObservableField<java.lang.Integer> ViewModelObserBackVisibility, int fieldId) {
        // ObservableField.set notifies with field id 0, so every value change sets 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so changes that arrive during the pass
        // set fresh bits and lead to another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelVerifyPassword = null;
        int viewModelObserBackVisibilityGet = 0;
        ModifyDefaultPWDViewModel viewModel = mViewModel;
        ObservableField<java.lang.Integer> viewModelObserBackVisibility = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The password text is reread only on 0x2 or 0x4. A back-visibility change alone (0x1)
            // therefore never overwrites what the user has typed.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.newPassword
                viewModelNewPassword = viewModel.newPassword;
                // read viewModel.verifyPassword
                viewModelVerifyPassword = viewModel.verifyPassword;
            }
            if (viewModel != null) {
                // read viewModel.obserBackVisibility
                viewModelObserBackVisibility = viewModel.obserBackVisibility;
            }
            // This moves the listener to the current observable, or removes it when there is no
            // view model.
            updateRegistration(0, viewModelObserBackVisibility);

            // read viewModel.obserBackVisibility.get()
            viewModelObserBackVisibilityGet = ViewDataBinding.safeUnbox(viewModelObserBackVisibility != null ? viewModelObserBackVisibility.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.modifypwdNewPassword, viewModelNewPassword);
            TextViewBindingAdapter.setText(this.modifypwdVerifyPassword, viewModelVerifyPassword);
        }
        // Only a full invalidate reaches this step, so the watchers and the save listener are
        // attached on the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.modifypwdNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, modifypwdNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.modifypwdVerifyPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, modifypwdVerifyPasswordandroidTextAttrChanged);
            this.tvSave.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits reapplies tvBack's visibility.
            this.tvBack.setVisibility(viewModelObserBackVisibilityGet);
        }
    }

    /**
     * sourceId is not checked because id 1 is the only click callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ModifyDefaultPWDViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSave();
        }
    }
}
