/*
 * Pushes the values of five observable fields on RemoteSettingOptionViewModel into the
 * remote-setting screen's views and forwards the upgrade button's click back to the view model.
 * Each field is registered under a local field id from 1 to 5, and the included toolbar binding
 * uses id 0. A change on any of them sets its own dirty bit and requests a rebind. executeBindings
 * then rereads only the fields whose own bit, the view-model bit 0x40 or the full-refresh bit 0x80
 * is set, re-registers them and applies the results; last, it runs the toolbar binding's pending
 * work. Both the clickability and the background of the upgrade button follow updateClickable.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivityRemoteSettingBindingImpl extends ActivityRemoteSettingBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 contains one include of toolbar_layout, whose binding goes into slot
        // 5 of the array. IncludedLayouts is sized to the same 8 slots that mapBindings fills.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // remote_schedule and rv_setting are only looked up, into slots 6 and 7; no expression
        // binds them.
        sViewsWithIds.put(R.id.remote_schedule, 6);
        sViewsWithIds.put(R.id.rv_setting, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A plain view whose visibility follows ftpLayoutVisibility, together with remoteRl.
     */
    @NonNull
    private final android.view.View mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public ActivityRemoteSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids: 0 for the include and 1 to 5 for the view-model
        // fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.remoteRl.setTag(null);
        this.remoteUpgrade.setTag(null);
        this.remoteVersionstatue.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback69 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback69 is built, so the first pass gives the upgrade button a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask that executeBindings tests (0xfe, 0xc2, 0xc4,
                // 0xc8, 0xd0 and 0xe0), so the next pass rereads every field and sets every bound
                // view.
                mDirtyFlags = 0x80L;
        }
        // Refreshes the toolbar binding together with this one.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id that setViewModel reports through notifyPropertyChanged; any other
        // id returns false.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.RemoteSettingOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every field mask. A new view model, or null, therefore makes the
            // next pass read all five fields from it and move the registrations over to its
            // fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration, or 0 for the
        // include; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFtpLayoutVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateClickable((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUpdateStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUpGradeVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding Include, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change, marks the include. Bit 0x1 lies outside
            // every mask in executeBindings, so the rebind it triggers only reaches
            // executeBindingsOn(include).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFtpLayoutVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelFtpLayoutVisibility, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what an ObservableField reports when set is called; bit 0x2 drives the
            // visibility of remoteRl and mboundView4.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpdateClickable(android.databinding.ObservableField<java.lang.Boolean> ViewModelUpdateClickable, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 drives the upgrade button's background and its clickability.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressStatus(android.databinding.ObservableField<java.lang.String> ViewModelProgressStatus, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 drives the remoteVersionstatue text.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpdateStatus(android.databinding.ObservableField<java.lang.String> ViewModelUpdateStatus, int fieldId) {
        switch (fieldId) {
            // Bit 0x10 drives the upgrade button's text.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpGradeVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelUpGradeVisibility, int fieldId) {
        switch (fieldId) {
            // Bit 0x20 drives the upgrade button's visibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock before binding, so a change that arrives mid-pass
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelUpdateClickableBooleanRemoteUpgradeAndroidDrawableShapeBtnConfirmRemoteUpgradeAndroidDrawableShapeBtnCancel = null;
        com.dallatia.camviewplus.remotesetting.RemoteSettingOptionViewModel viewModel = mViewModel;
        int viewModelFtpLayoutVisibilityViewVISIBLEViewModelFtpLayoutVisibilityViewGONE = 0;
        java.lang.String viewModelProgressStatusJavaLangString = null;
        boolean viewModelUpdateClickableBoolean = false;
        java.lang.Integer viewModelUpGradeVisibilityGet = null;
        java.lang.String viewModelUpdateStatusJavaLangString = null;
        java.lang.Boolean viewModelUpdateClickableGet = null;
        java.lang.Integer viewModelFtpLayoutVisibilityGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelUpGradeVisibility = null;
        int viewModelUpGradeVisibilityViewModel = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelUpdateClickable = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelFtpLayoutVisibility = null;
        android.databinding.ObservableField<java.lang.String> viewModelProgressStatus = null;
        android.databinding.ObservableField<java.lang.String> viewModelUpdateStatus = null;

        // Any bit other than the include's 0x1 means some view-model value must be reread.
        if ((dirtyFlags & 0xfeL) != 0) {


            // For example, after ftpLayoutVisibility.set is called the flags are 0x2. Since 0x2 &
            // 0xc2 is nonzero, only this block and the matching block below run.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ftpLayoutVisibility
                        viewModelFtpLayoutVisibility = viewModel.ftpLayoutVisibility;
                    }
                    // Registers this binding on the field under id 1, replacing any field
                    // registered earlier under that id; a null field, as happens when the view
                    // model is null, just removes the registration.
                    updateRegistration(1, viewModelFtpLayoutVisibility);


                    if (viewModelFtpLayoutVisibility != null) {
                        // read viewModel.ftpLayoutVisibility.get()
                        viewModelFtpLayoutVisibilityGet = viewModelFtpLayoutVisibility.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.ftpLayoutVisibility.get())
                    viewModelFtpLayoutVisibilityViewVISIBLEViewModelFtpLayoutVisibilityViewGONE = ViewDataBinding.safeUnbox(viewModelFtpLayoutVisibilityGet);

            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateClickable
                        viewModelUpdateClickable = viewModel.updateClickable;
                    }
                    updateRegistration(2, viewModelUpdateClickable);


                    if (viewModelUpdateClickable != null) {
                        // read viewModel.updateClickable.get()
                        viewModelUpdateClickableGet = viewModelUpdateClickable.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.updateClickable.get())
                    viewModelUpdateClickableBoolean = ViewDataBinding.safeUnbox(viewModelUpdateClickableGet);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelUpdateClickableBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModelUpdateClickableBoolean ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
                    viewModelUpdateClickableBooleanRemoteUpgradeAndroidDrawableShapeBtnConfirmRemoteUpgradeAndroidDrawableShapeBtnCancel = ((viewModelUpdateClickableBoolean) ? (getDrawableFromResource(remoteUpgrade, R.drawable.shape_btn_confirm)) : (getDrawableFromResource(remoteUpgrade, R.drawable.shape_btn_cancel)));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressStatus
                        viewModelProgressStatus = viewModel.progressStatus;
                    }
                    updateRegistration(3, viewModelProgressStatus);


                    // With no view model the text is set to null.
                    if (viewModelProgressStatus != null) {
                        // read viewModel.progressStatus.get()
                        viewModelProgressStatusJavaLangString = viewModelProgressStatus.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateStatus
                        viewModelUpdateStatus = viewModel.updateStatus;
                    }
                    updateRegistration(4, viewModelUpdateStatus);


                    if (viewModelUpdateStatus != null) {
                        // read viewModel.updateStatus.get()
                        viewModelUpdateStatusJavaLangString = viewModelUpdateStatus.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upGradeVisibility
                        viewModelUpGradeVisibility = viewModel.upGradeVisibility;
                    }
                    updateRegistration(5, viewModelUpGradeVisibility);


                    if (viewModelUpGradeVisibility != null) {
                        // read viewModel.upGradeVisibility.get()
                        viewModelUpGradeVisibilityGet = viewModelUpGradeVisibility.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.upGradeVisibility.get())
                    viewModelUpGradeVisibilityViewModel = ViewDataBinding.safeUnbox(viewModelUpGradeVisibilityGet);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both views take the same visibility value.
            this.mboundView4.setVisibility(viewModelFtpLayoutVisibilityViewVISIBLEViewModelFtpLayoutVisibilityViewGONE);
            this.remoteRl.setVisibility(viewModelFtpLayoutVisibilityViewVISIBLEViewModelFtpLayoutVisibilityViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdapter.setBackground(this.remoteUpgrade, viewModelUpdateClickableBooleanRemoteUpgradeAndroidDrawableShapeBtnConfirmRemoteUpgradeAndroidDrawableShapeBtnCancel);
            // setOnClick installs mCallback69 and sets clickable from updateClickable, so when the
            // value is false the listener stays attached while the button is set unclickable.
            ViewBindingAdapter.setOnClick(this.remoteUpgrade, mCallback69, viewModelUpdateClickableBoolean);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The upgrade button's text follows updateStatus; null clears it.
            TextViewBindingAdapter.setText(this.remoteUpgrade, viewModelUpdateStatusJavaLangString);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Applies the unboxed upGradeVisibility value.
            this.remoteUpgrade.setVisibility(viewModelUpGradeVisibilityViewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The status text follows progressStatus.
            TextViewBindingAdapter.setText(this.remoteVersionstatue, viewModelProgressStatusJavaLangString);
        }
        // Runs the included toolbar binding's pending work after this binding's own views are set.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.remotesetting.RemoteSettingOptionViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one callback exists, so sourceId is not consulted; with no view model the click
        // does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onFtpUpgrade();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel.ftpLayoutVisibility
        flag 2 (0x4L): viewModel.updateClickable
        flag 3 (0x8L): viewModel.progressStatus
        flag 4 (0x10L): viewModel.updateStatus
        flag 5 (0x20L): viewModel.upGradeVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModelUpdateClickableBoolean ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
        flag 9 (0x200L): viewModelUpdateClickableBoolean ? @drawable/shape_btn_confirm : @drawable/shape_btn_cancel
    flag mapping end*/
}
