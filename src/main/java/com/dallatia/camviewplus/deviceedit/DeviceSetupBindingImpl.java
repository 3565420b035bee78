/*
 * Concrete binding for the device setup layout that copies the view model's obserNextText and
 * obserPreviousText values into the Next and Previous text views. The constructor maps five views
 * from the root and marks everything dirty. Changes to the view model or either observable field
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits
 * and updates only the texts whose bits are set. Per the flag mapping at the end, 0x1 is the next
 * field, 0x2 the previous field, 0x4 the view model and 0x8 a full invalidate.
 */
package com.dallatia.camviewplus.deviceedit;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

public class DeviceSetupBindingImpl extends DeviceSetupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar and pager get fixed slots here (3 and 4). The root and the two bound
        // text views take slots 0 to 2 from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devicesetup_toolbar, 3);
        sViewsWithIds.put(R.id.devicesetup_pager, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeviceSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: the two observable fields watched through ids 0 and 1.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (ViewPager) bindings[4]
            , (TextView) bindings[1]
            , (RSToolbar) bindings[3]
            );
        // Clears the tags used to locate the bound views once they are mapped.
        this.devicesetupNext.setTag(null);
        this.devicesetupPrevious.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so the next pass refreshes both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: id of the viewModel variable
        if (12 == variableId) {
            setViewModel((DeviceSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also sits in both masks, so swapping the view model re-reads both fields and
            // re-registers their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 match the ids passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserNextText((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObserPreviousText((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserNextText(ObservableField<Integer> ViewModelObserNextText, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPreviousText(ObservableField<Integer> ViewModelObserPreviousText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change made during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceSetupViewModel viewModel = mViewModel;
        Integer viewModelObserNextTextGet = null;
        ObservableField<Integer> viewModelObserPreviousText = null;
        int viewModelObserNextTextGetViewDataBindingSafeUnboxViewModelObserNextTextGet = 0;
        ObservableField<Integer> viewModelObserNextText = null;
        int viewModelObserPreviousTextGetViewDataBindingSafeUnboxViewModelObserPreviousTextGet = 0;
        Integer viewModelObserPreviousTextGet = null;

        // 0xf covers all four flag bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8. For example, a change to obserNextText alone sets 0x1, which
            // passes this test but not 0xe, so only the Next text is rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserNextText
                        viewModelObserNextText = viewModel.obserNextText;
                    }
                    // Moves the watcher to the current field, or drops it when the view model or
                    // field is null.
                    updateRegistration(0, viewModelObserNextText);


                    if (viewModelObserNextText != null) {
                        // read viewModel.obserNextText.get()
                        viewModelObserNextTextGet = viewModelObserNextText.get();
                    }

                // safeUnbox maps null to 0, so a missing view model or an unset field yields 0.
                viewModelObserNextTextGetViewDataBindingSafeUnboxViewModelObserNextTextGet = ViewDataBinding.safeUnbox(viewModelObserNextTextGet);
            }
            // 0xe = 0x2|0x4|0x8, the bits that affect the Previous text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserPreviousText
                        viewModelObserPreviousText = viewModel.obserPreviousText;
                    }
                    updateRegistration(1, viewModelObserPreviousText);


                    if (viewModelObserPreviousText != null) {
                        // read viewModel.obserPreviousText.get()
                        viewModelObserPreviousTextGet = viewModelObserPreviousText.get();
                    }

                viewModelObserPreviousTextGetViewDataBindingSafeUnboxViewModelObserPreviousTextGet = ViewDataBinding.safeUnbox(viewModelObserPreviousTextGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.devicesetupNext.setText(viewModelObserNextTextGetViewDataBindingSafeUnboxViewModelObserNextTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.devicesetupPrevious.setText(viewModelObserPreviousTextGetViewDataBindingSafeUnboxViewModelObserPreviousTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserNextText
        flag 1 (0x2L): viewModel.obserPreviousText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
