/*
 * Binds the three visibility fields of PrivacyPolicyViewModel to the agree bar, the no-internet
 * layout and the web view. Each observable field has a local field id from 0 to 3 and a dirty bit,
 * and onFieldChange sets that bit when the field changes. executeBindings then reads and clears
 * the bits and updates only the views whose bits are set, before binding the included toolbar.
 * Setting a new view model, or calling invalidateAll, marks every view for update.
 */
package com.dallatia.camviewplus.about;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ToolbarLayoutNoBindBinding;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding  {

	    @Nullable
	    private static final ViewDataBinding.IncludedLayouts sIncludes;
	    @Nullable
	    private static final SparseIntArray sViewsWithIds;
	    static {
	        // Eight binding slots: slot 0 is the root layout, and the toolbar include sits at slot
	        // 4 inside it.
	        sIncludes = new ViewDataBinding.IncludedLayouts(8);
	        sIncludes.setIncludes(0, 
	            new String[] {"toolbar_layout_no_bind"},
	            new int[] {4},
	            new int[] {R.layout.toolbar_layout_no_bind});
	        // Slots 5 to 7 hold the three buttons, which are looked up by view id.
	        sViewsWithIds = new SparseIntArray();
	        sViewsWithIds.put(R.id.refresh_internet, 5);
	        sViewsWithIds.put(R.id.btn_disagree, 6);
	        sViewsWithIds.put(R.id.btn_agree, 7);
	    }
	    // views
	    @NonNull
	    private final ConstraintLayout mboundView0;

	    public PrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
	        // mapBindings walks the root view and fills the eight-slot array that the private
	        // constructor unpacks.
	        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	    }
	    private PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
	        // The 4 matches local field ids 0 to 3 in onFieldChange; the slots are unpacked as 7
	        // agree button, 6 disagree button, 4 toolbar include, 3 agree layout, 2 no-internet
	        // layout, 1 web view and 5 refresh button.
	        super(bindingComponent, root, 4
	            , (Button) bindings[7]
	            , (Button) bindings[6]
	            , (ToolbarLayoutNoBindBinding) bindings[4]
	            , (LinearLayout) bindings[3]
	            , (LinearLayout) bindings[2]
	            , (WebView) bindings[1]
	            , (Button) bindings[5]
	            );
	        this.mboundView0 = (ConstraintLayout) bindings[0];
	        this.mboundView0.setTag(null);
	        this.privacyLlAgree.setTag(null);
	        this.privacyLlNoInternet.setTag(null);
	        this.privacyWebview.setTag(null);
	        setRootTag(root);
	        // Schedules the first full bind, so the views take the view-model values as soon as
	        // one is set.
	        invalidateAll();
	    }

	    @Override
	    public void invalidateAll() {
	        synchronized(this) {
	                mDirtyFlags = 0x20L;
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
	        if (privacyInclude.hasPendingBindings()) {
	            return true;
	        }
	        return false;
	    }

	    @Override
	    public boolean setVariable(int variableId, @Nullable Object variable)  {
	        boolean variableSet = true;
	        if (12 == variableId) {
	            setViewModel((com.dallatia.camviewplus.about.PrivacyPolicyViewModel) variable);
	        }
	        else {
	            variableSet = false;
	        }
	            return variableSet;
	    }

	    @Override
	    public void setViewModel(@Nullable com.dallatia.camviewplus.about.PrivacyPolicyViewModel ViewModel) {
	        this.mViewModel = ViewModel;
	        synchronized(this) {
	            mDirtyFlags |= 0x10L;
	        }
	        notifyPropertyChanged(12);
	        super.requestRebind();
	    }

	    @Override
	    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
	        super.setLifecycleOwner(lifecycleOwner);
	        privacyInclude.setLifecycleOwner(lifecycleOwner);
	    }

	    @Override
	    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	        switch (localFieldId) {
	            case 0 :
	                return onChangeViewModelObserAgreeVisiblity((ObservableField<java.lang.Integer>) object, fieldId);
	            case 1 :
	                return onChangeViewModelObserWebViewVisiblity((ObservableField<java.lang.Integer>) object, fieldId);
	            case 2 :
	                return onChangePrivacyInclude((ToolbarLayoutNoBindBinding) object, fieldId);
	            case 3 :
	                return onChangeViewModelObserNoInternetVisiblity((ObservableField<java.lang.Integer>) object, fieldId);
	        }
	        return false;
	    }
	    private boolean onChangeViewModelObserAgreeVisiblity(ObservableField<java.lang.Integer> ViewModelObserAgreeVisiblity, int fieldId) {
	        switch (fieldId) {
	            case 0: {
	                synchronized(this) {
	                    mDirtyFlags |= 0x1L;
	                }
	                return true;
	            }
	        }
	        return false;
	    }
	    private boolean onChangeViewModelObserWebViewVisiblity(ObservableField<java.lang.Integer> ViewModelObserWebViewVisiblity, int fieldId) {
	        switch (fieldId) {
	            case 0: {
	                synchronized(this) {
	                    mDirtyFlags |= 0x2L;
	                }
	                return true;
	            }
	        }
	        return false;
	    }
	    private boolean onChangePrivacyInclude(ToolbarLayoutNoBindBinding PrivacyInclude, int fieldId) {
	        switch (fieldId) {
	            case 0: {
	                synchronized(this) {
	                    mDirtyFlags |= 0x4L;
	                }
	                return true;
	            }
	        }
	        return false;
	    }
	    private boolean onChangeViewModelObserNoInternetVisiblity(ObservableField<java.lang.Integer> ViewModelObserNoInternetVisiblity, int fieldId) {
	        switch (fieldId) {
	            case 0: {
	                synchronized(this) {
	                    mDirtyFlags |= 0x8L;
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
	            mDirtyFlags = 0;
	        }
	        java.lang.Integer viewModelObserAgreeVisiblityGet = null;
	        com.dallatia.camviewplus.about.PrivacyPolicyViewModel viewModel = mViewModel;
	        java.lang.Integer viewModelObserNoInternetVisiblityGet = null;
	        ObservableField<java.lang.Integer> viewModelObserWebViewVisiblity = null;
	        ObservableField<java.lang.Integer> viewModelObserAgreeVisiblity = null;
	        java.lang.Integer viewModelObserWebViewVisiblityGet = null;
	        int viewModelObserAgreeVisiblityGetJavaLangObjectNull = 0;
	        ObservableField<java.lang.Integer> viewModelObserNoInternetVisiblity = null;
	        int viewModelObserNoInternetVisiblityGetJavaLangObjectNull = 0;
	        int viewModelObserWebViewVisiblityGetJavaLangObjectNull = 0;

	        // 0x3b combines bits 0x1, 0x2, 0x8, 0x10 and 0x20; the toolbar bit 0x4 triggers no
	        // view read here.
	        if ((dirtyFlags & 0x3bL) != 0) {


	            if ((dirtyFlags & 0x31L) != 0) {

	                    if (viewModel != null) {
	                        // read viewModel.obserAgreeVisiblity
	                        viewModelObserAgreeVisiblity = viewModel.obserAgreeVisiblity;
	                    }
	                    // Re-registers local field 0 on the current model's field, or drops the
	                    // listener when that field is null.
	                    updateRegistration(0, viewModelObserAgreeVisiblity);


	                    if (viewModelObserAgreeVisiblity != null) {
	                        // read viewModel.obserAgreeVisiblity.get()
	                        viewModelObserAgreeVisiblityGet = viewModelObserAgreeVisiblity.get();
	                    }


	                    // read ViewDataBinding.safeUnbox(viewModel.obserAgreeVisiblity.get())
	                    viewModelObserAgreeVisiblityGetJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelObserAgreeVisiblityGet);
	            }
	            if ((dirtyFlags & 0x32L) != 0) {

	                    if (viewModel != null) {
	                        // read viewModel.obserWebViewVisiblity
	                        viewModelObserWebViewVisiblity = viewModel.obserWebViewVisiblity;
	                    }
	                    updateRegistration(1, viewModelObserWebViewVisiblity);


	                    if (viewModelObserWebViewVisiblity != null) {
	                        // read viewModel.obserWebViewVisiblity.get()
	                        viewModelObserWebViewVisiblityGet = viewModelObserWebViewVisiblity.get();
	                    }


	                    // read ViewDataBinding.safeUnbox(viewModel.obserWebViewVisiblity.get())
	                    viewModelObserWebViewVisiblityGetJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelObserWebViewVisiblityGet);
	            }
	            if ((dirtyFlags & 0x38L) != 0) {

	                    if (viewModel != null) {
	                        // read viewModel.obserNoInternetVisiblity
	                        viewModelObserNoInternetVisiblity = viewModel.obserNoInternetVisiblity;
	                    }
	                    updateRegistration(3, viewModelObserNoInternetVisiblity);


	                    if (viewModelObserNoInternetVisiblity != null) {
	                        // read viewModel.obserNoInternetVisiblity.get()
	                        viewModelObserNoInternetVisiblityGet = viewModelObserNoInternetVisiblity.get();
	                    }


	                    // read ViewDataBinding.safeUnbox(viewModel.obserNoInternetVisiblity.get())
	                    viewModelObserNoInternetVisiblityGetJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelObserNoInternetVisiblityGet);
	            }
	        }
	        if ((dirtyFlags & 0x31L) != 0) {

	            this.privacyLlAgree.setVisibility(viewModelObserAgreeVisiblityGetJavaLangObjectNull);
	        }
	        if ((dirtyFlags & 0x38L) != 0) {

	            this.privacyLlNoInternet.setVisibility(viewModelObserNoInternetVisiblityGetJavaLangObjectNull);
	        }
	        if ((dirtyFlags & 0x32L) != 0) {

	            this.privacyWebview.setVisibility(viewModelObserWebViewVisiblityGetJavaLangObjectNull);
	        }
	        // The included toolbar is bound after this layout's own views, on every pass.
	        executeBindingsOn(privacyInclude);
	    }
	    // dirty flag
	    private  long mDirtyFlags = 0xffffffffffffffffL;
	    /* flag mapping
	        flag 0 (0x1L): viewModel.obserAgreeVisiblity
	        flag 1 (0x2L): viewModel.obserWebViewVisiblity
	        flag 2 (0x4L): privacyInclude
	        flag 3 (0x8L): viewModel.obserNoInternetVisiblity
	        flag 4 (0x10L): viewModel
	        flag 5 (0x20L): null
	    flag mapping end*/
	}
