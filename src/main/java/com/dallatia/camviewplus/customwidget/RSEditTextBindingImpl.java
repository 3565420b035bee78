/*
 * Keeps the password view and type label in step with RSEditTextViewModel. Changes are recorded as
 * bits in mDirtyFlags, and executeBindings later reads and clears them to decide which views to
 * refresh. The view model's typeText and password observable fields are registered as local fields
 * 0 and 1, so their changes come back through onFieldChange. Text typed into the password view
 * flows back into viewModel.password through an inverse listener, making that field two-way.
 */
package com.dallatia.camviewplus.customwidget;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.customwidget.edittext.RSEditTextViewModel;

public class RSEditTextBindingImpl extends RSEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // bindable field views
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the password view's text changes; with no view model or no password field, the
        // typed text is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // viewModel
            RSEditTextViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<String> viewModelPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set so bindings count as pending; the constructor's invalidateAll then
     * narrows it to the full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1;

    public RSEditTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's three views into an array: index 0 is the root layout,
        // 1 the type label and 2 the password view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RSEditTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields, typeText and password, that
        // updateRegistration can track.
        super(bindingComponent, root, 2
                , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.password.setTag(null);
        this.tvType.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The view tags are cleared once the views are looked up, and the root is tagged so this
        // binding can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but it belongs to both masks 0xd and 0xe in executeBindings, so
            // one full pass reads both fields, sets both texts and installs the text watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (12 == variableId) {
            setViewModel((RSEditTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RSEditTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 marks the view model itself as replaced, which reruns both field reads so
            // the registrations move to the new object's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration, 0 for typeText and 1 for
        // password; true means the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTypeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTypeText(ObservableField<String> ViewModelTypeText, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.typeText.get()
        java.lang.String viewModelTypeTextGet1 = null;
        // viewModel
        RSEditTextViewModel viewModel = mViewModel;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.password
        android.databinding.ObservableField<String> viewModelPassword = null;
        // viewModel.typeText
        android.databinding.ObservableField<String> viewModelTypeText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers typeText, the view model and a full refresh, so a password-only change
            // (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.typeText
                    viewModelTypeText = viewModel.typeText;
                }
                // The registration is updated even when the field is null, which drops observation
                // of a previous view model's field.
                updateRegistration(0, viewModelTypeText);

                if (viewModelTypeText != null) {
                    // read viewModel.typeText.get()
                    viewModelTypeTextGet1 = viewModelTypeText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // The password view's text is written only when the password, the view model or everything
        // changed, so a typeText change leaves the user's input alone.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is installed only on a full refresh because the inverse listener it
            // wraps never changes.
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvType, viewModelTypeTextGet1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.typeText
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
