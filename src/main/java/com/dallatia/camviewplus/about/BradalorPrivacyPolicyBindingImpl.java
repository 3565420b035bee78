/*
 * Keeps the privacy policy screen's views in step with a view model's observable fields, and
 * writes the checkbox state back into the view model. Setting the view model, or a change in a
 * watched field, sets a bit in the shared mDirtyFlags mask under this object's lock and requests a
 * rebind. executeBindings then takes and clears the mask, reads only the fields whose bits (or the
 * view-model or full-rebind bits) are set, moves its listeners onto those fields and pushes their
 * values to the views. The checkbox's inverse listener runs the other way, and the included
 * toolbar binding is invalidated, polled and executed alongside this one.
 */
package com.dallatia.camviewplus.about;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds the privacy policy layout to BradalorPrivacyPolicyViewModel. Dirty bits: 0x1
 * obserSumbitVisiblity, 0x2 obserPrivacyPolicyConsent, 0x4 privacyInclude, 0x8
 * obserWebViewVisiblity, 0x10 obserReadPrivacy, 0x20 obserNoInternetVisiblity, 0x40 viewModel,
 * 0x80 full rebind.
 */
public class BradalorPrivacyPolicyBindingImpl extends BradalorPrivacyPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the 9 slots mapBindings fills; slot 0, the root, includes the toolbar
        // layout into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_no_bind"},
            new int[] {7},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout_no_bind});
        sViewsWithIds = new SparseIntArray();
        // refresh_internet has an id but no binding expression, so it lands in slot 8 and is only
        // handed to the base class, never updated here.
        sViewsWithIds.put(R.id.refresh_internet, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obserReadPrivacy.get()
            //         is checkbox.isChecked()
            boolean callbackArg_0 = checkbox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obserReadPrivacy
            android.databinding.ObservableField<java.lang.Boolean> viewModelObserReadPrivacy = null;
            // viewModel.obserReadPrivacy != null
            boolean viewModelObserReadPrivacyJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.about.BradalorPrivacyPolicyViewModel viewModel = mViewModel;



            // If the view model or its obserReadPrivacy field is null, the new checked state is
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObserReadPrivacy = viewModel.obserReadPrivacy;

                viewModelObserReadPrivacyJavaLangObjectNull = (viewModelObserReadPrivacy) != (null);
                if (viewModelObserReadPrivacyJavaLangObjectNull) {




                    // Setting the field fires its change callback, which sets bit 0x10 through
                    // onFieldChange, so the next pass re-applies the same value to the checkbox
                    // and to tvSubmit's enabled state.
                    viewModelObserReadPrivacy.set(callbackArg_0);
                }
            }
        }
    };

    public BradalorPrivacyPolicyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 9-slot array: tagged views by their slot, the
        // include at 7 and refresh_internet at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BradalorPrivacyPolicyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots; onFieldChange handles local ids 0 to 5, with slot 2
        // being the included toolbar binding.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.AppCompatCheckBox) bindings[4]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutNoBindBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Tags used to find views during mapping are cleared, leaving these views untagged
        // afterwards.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyLlNoInternet.setTag(null);
        this.privacyWebview.setTag(null);
        this.rl.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // The mask starts as all ones; invalidateAll replaces it with only the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 is part of every mask executeBindings
                // tests, so it alone refreshes every view.
                mDirtyFlags = 0x80L;
        }
        privacyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include also counts as pending for this binding.
        if (privacyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            // A non-null object of another type throws ClassCastException here; null is accepted
            // and clears the view model.
            setViewModel((com.dallatia.camviewplus.about.BradalorPrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.about.BradalorPrivacyPolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes every field block in executeBindings re-read its field from the new
            // view model and move its listener registration.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        privacyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case casts the object
        // to that slot's type, and an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserSumbitVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObserPrivacyPolicyConsent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePrivacyInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutNoBindBinding) object, fieldId);
            case 3 :
                return onChangeViewModelObserWebViewVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelObserReadPrivacy((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelObserNoInternetVisiblity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserSumbitVisiblity(android.databinding.ObservableField<java.lang.Integer> ViewModelObserSumbitVisiblity, int fieldId) {
        // Only fieldId 0, the field's whole value, marks the bit; returning true tells the caller
        // a rebind is needed, other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPrivacyPolicyConsent(android.databinding.ObservableField<java.lang.String> ViewModelObserPrivacyPolicyConsent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacyInclude(com.dallatia.camviewplus.databinding.ToolbarLayoutNoBindBinding PrivacyInclude, int fieldId) {
        // No mask in executeBindings tests bit 0x4; the include is refreshed by executeBindingsOn
        // at the end of every pass instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserWebViewVisiblity(android.databinding.ObservableField<java.lang.Integer> ViewModelObserWebViewVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserReadPrivacy(android.databinding.ObservableField<java.lang.Boolean> ViewModelObserReadPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserNoInternetVisiblity(android.databinding.ObservableField<java.lang.Integer> ViewModelObserNoInternetVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits and triggers its own rebind rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: safeUnbox turns null into 0
        // for visibilities (View.VISIBLE) and false for the check state, and the text stays null.
        int viewModelObserSumbitVisiblityGet = 0;
        int rlVisibility = 0;
        java.lang.String viewModelObserPrivacyPolicyConsentGet = null;
        int viewModelObserWebViewVisiblityGet = 0;
        boolean viewModelObserReadPrivacyGet = false;
        int viewModelObserNoInternetVisiblityGet = 0;
        com.dallatia.camviewplus.about.BradalorPrivacyPolicyViewModel viewModel = mViewModel;

        // 0xfb is every documented bit except the include's 0x4, so a pass triggered only by the
        // toolbar skips all field reads.
        if ((dirtyFlags & 0xfbL) != 0) {
            // 0xc1 is full rebind 0x80, view model 0x40 and obserSumbitVisiblity 0x1; each later
            // mask pairs 0xc0 with its own field's bit in the same way.
            if ((dirtyFlags & 0xc1L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelObserSumbitVisiblity = null;
                if (viewModel != null) {
                    // read viewModel.obserSumbitVisiblity
                    viewModelObserSumbitVisiblity = viewModel.obserSumbitVisiblity;
                }
                // Called even with null, this moves slot 0's listener to the current field or
                // drops it, so a previous view model's field stops marking this binding dirty.
                updateRegistration(0, viewModelObserSumbitVisiblity);
                // read safeUnbox(viewModel.obserSumbitVisiblity.get())
                viewModelObserSumbitVisiblityGet = ViewDataBinding.safeUnbox(viewModelObserSumbitVisiblity != null ? viewModelObserSumbitVisiblity.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelObserPrivacyPolicyConsent = null;
                if (viewModel != null) {
                    // read viewModel.obserPrivacyPolicyConsent
                    viewModelObserPrivacyPolicyConsent = viewModel.obserPrivacyPolicyConsent;
                }
                updateRegistration(1, viewModelObserPrivacyPolicyConsent);
                if (viewModelObserPrivacyPolicyConsent != null) {
                    // read viewModel.obserPrivacyPolicyConsent.get()
                    viewModelObserPrivacyPolicyConsentGet = viewModelObserPrivacyPolicyConsent.get();
                }
                // read TextUtils.isEmpty(viewModel.obserPrivacyPolicyConsent.get())
                boolean consentEmpty = android.text.TextUtils.isEmpty(viewModelObserPrivacyPolicyConsentGet);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (consentEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.obserPrivacyPolicyConsent.get()) ? View.GONE : View.VISIBLE
                rlVisibility = consentEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelObserWebViewVisiblity = null;
                if (viewModel != null) {
                    // read viewModel.obserWebViewVisiblity
                    viewModelObserWebViewVisiblity = viewModel.obserWebViewVisiblity;
                }
                updateRegistration(3, viewModelObserWebViewVisiblity);
                // read safeUnbox(viewModel.obserWebViewVisiblity.get())
                viewModelObserWebViewVisiblityGet = ViewDataBinding.safeUnbox(viewModelObserWebViewVisiblity != null ? viewModelObserWebViewVisiblity.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelObserReadPrivacy = null;
                if (viewModel != null) {
                    // read viewModel.obserReadPrivacy
                    viewModelObserReadPrivacy = viewModel.obserReadPrivacy;
                }
                updateRegistration(4, viewModelObserReadPrivacy);
                // read safeUnbox(viewModel.obserReadPrivacy.get())
                viewModelObserReadPrivacyGet = ViewDataBinding.safeUnbox(viewModelObserReadPrivacy != null ? viewModelObserReadPrivacy.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelObserNoInternetVisiblity = null;
                if (viewModel != null) {
                    // read viewModel.obserNoInternetVisiblity
                    viewModelObserNoInternetVisiblity = viewModel.obserNoInternetVisiblity;
                }
                updateRegistration(5, viewModelObserNoInternetVisiblity);
                // read safeUnbox(viewModel.obserNoInternetVisiblity.get())
                viewModelObserNoInternetVisiblityGet = ViewDataBinding.safeUnbox(viewModelObserNoInternetVisiblity != null ? viewModelObserNoInternetVisiblity.get() : null);
            }
        }

        // The check state also drives tvSubmit's enabled flag, so submit is enabled only while the
        // box is ticked; a null field leaves both false.
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelObserReadPrivacyGet);
            this.tvSubmit.setEnabled(viewModelObserReadPrivacyGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full rebind because the listener object never changes; passing
            // null as the change listener adds no extra callback beside the inverse one.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The Integer from the view model is used directly as a View visibility constant.
            this.privacyLlNoInternet.setVisibility(viewModelObserNoInternetVisiblityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.privacyWebview.setVisibility(viewModelObserWebViewVisiblityGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.rl.setVisibility(rlVisibility);
            // A null consent field sets null text, matching the GONE visibility applied to rl just
            // above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelObserPrivacyPolicyConsentGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.tvSubmit.setVisibility(viewModelObserSumbitVisiblityGet);
        }
        // Runs the include's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(privacyInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
