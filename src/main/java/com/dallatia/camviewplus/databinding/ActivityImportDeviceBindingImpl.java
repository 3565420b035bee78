/*
 * Generated data-binding class that wires the import-device screen's button to an
 * ImportDeviceModel and includes a toolbar binding. Setting the view model registers it for change
 * events and sets a dirty bit. It then asks for a rebind. Change events from the model or the
 * toolbar land in onFieldChange, which OR's bits into mDirtyFlags under the object lock.
 * executeBindings later takes and clears those bits, reads selectCount once, and updates the
 * button's enabled state and label in one pass before running the toolbar's own pending bindings.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.ImportDeviceModel;

public class ActivityImportDeviceBindingImpl extends ActivityImportDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root RelativeLayout, 1 the button, 2 the included toolbar
        // and 3 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar_layout include sits inside slot 0 and its binding is stored at index 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no expressions, so it is only captured at index 3 for the
        // public field.
        sViewsWithIds.put(R.id.import_device_recycview, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityImportDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImportDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the toolbar binding and 1 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (RecyclerView) bindings[3]
            , (ToolbarLayoutBinding) bindings[2]
            );
        // Clearing the binding tags left by mapBindings keeps the views from being mistaken for
        // unbound layout roots later.
        this.btnImportDevice.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial invalidate forces the first executeBindings to fill in the button even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set here, and it lies inside the 0xe mask that executeBindings
                // checks, so a full invalidate always refreshes the button.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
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
        // A pending rebind in the nested toolbar counts as pending for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was ignored.
        if (12 == variableId) {
            setViewModel((ImportDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImportDeviceModel ViewModel) {
        // Registering in slot 1 moves the change listener from any previous model to this one, so
        // its property events arrive as localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ImportDeviceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Field id 0 means the whole toolbar binding changed, which marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModel(ImportDeviceModel ViewModel, int fieldId) {
        // A whole-object change of the view model marks the same bit as replacing it through
        // setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetSelectCount = 0;
        String btnImportDeviceAndroidStringsServerlistButtonImportViewModelGetSelectCount = null;
        boolean viewModelGetSelectCountInt0 = false;
        ImportDeviceModel viewModel = mViewModel;

        // Mask 0xe covers a new view model (0x2), a selectCount change (0x4) and a full invalidate
        // (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                // With no view model the count stays 0, so the button ends up disabled and its
                // label is formatted with 0.
                if (viewModel != null) {
                    // read viewModel.selectCount
                    viewModelGetSelectCount = viewModel.getSelectCount();
                }


                // The count is passed as a format argument to the SERVERLIST_BUTTON_IMPORT string
                // resource.
                btnImportDeviceAndroidStringsServerlistButtonImportViewModelGetSelectCount = btnImportDevice.getResources().getString(R.string.SERVERLIST_BUTTON_IMPORT, viewModelGetSelectCount);
                // read viewModel.selectCount > 0
                viewModelGetSelectCountInt0 = (viewModelGetSelectCount) > (0);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelGetSelectCountInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // For example, selectCount 3 enables the button and formats its label with 3, while
        // selectCount 0 disables it.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnImportDevice.setEnabled(viewModelGetSelectCountInt0);
            TextViewBindingAdapter.setText(this.btnImportDevice, btnImportDeviceAndroidStringsServerlistButtonImportViewModelGetSelectCount);
        }
        // The toolbar is bound after this layout's own views, whatever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.selectCount
    flag mapping end*/
}
