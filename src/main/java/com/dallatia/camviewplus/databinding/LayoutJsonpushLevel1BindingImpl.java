/*
 * Binds a Level1JsonPushItemViewModel to a row with a check box, a parent ConstraintLayout and a
 * name label. setData sets flag 2, and a change in obserSelected or obserLevelName sets flag 0 or
 * 1 through onFieldChange. executeBindings snapshots and clears the flags under the instance lock
 * and then updates the check box (drawable and checked state) and the label text. The constructor
 * ends with invalidateAll so the first pass fills every view.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.Level1JsonPushItemViewModel;

public class LayoutJsonpushLevel1BindingImpl extends LayoutJsonpushLevel1Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutJsonpushLevel1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 slots, one per view: parent at 0, label at 1 and check box at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutJsonpushLevel1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field-slot count is 2, one per observable field, so it differs from the 3 view slots
        // above.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cbLevel1Check.setTag(null);
        this.clLevel1Parent.setTag(null);
        this.tvLevel1Name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and both masks in executeBindings (0xd and 0xe) contain it, so
                // the next pass recomputes both the check box and the label.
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
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.notification.itemmodel.Level1JsonPushItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Level1JsonPushItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 2 (0x4) is in both masks 0xd and 0xe, so a new model refreshes every view and
            // re-registers both observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is obserSelected and slot 1 is obserLevelName, matching the updateRegistration
        // ids; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataObserSelected, int fieldId) {
        // Only fieldId 0 sets flag 0; other ids return false without scheduling a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserLevelName(android.databinding.ObservableField<java.lang.String> DataObserLevelName, int fieldId) {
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
        // The flags are snapshotted and cleared together, so a change that arrives during the
        // writes below sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> dataObserSelected = null;
        java.lang.Boolean dataObserSelectedGet = null;
        java.lang.String dataObserLevelName2 = null;
        boolean dataObserSelected2 = false;
        android.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        Level1JsonPushItemViewModel data = mData;
        android.graphics.drawable.Drawable dataObserSelectedDrawable = null;

        // 0xf covers flags 0 to 3, every input flag.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is flag 0, 2 or 3. A change in obserLevelName alone (0x2) gives 0x2 & 0xd =
                // 0, so the check box is left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.obserSelected
                            dataObserSelected = data.obserSelected;
                        }
                        // The listener in slot 0 is re-pointed at the current field, or at nothing
                        // when data or the field is null.
                        updateRegistration(0, dataObserSelected);


                        if (dataObserSelected != null) {
                            // read data.obserSelected.get()
                            dataObserSelectedGet = dataObserSelected.get();
                        }


                        // read data.obserSelected.get().booleanValue()
                        dataObserSelected2 = android.databinding.ViewDataBinding.safeUnbox(dataObserSelectedGet);
                    // This records the branch (flag 5 for selected, flag 4 for not) only in the
                    // local copy.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(dataObserSelected2) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read data.obserSelected.get().booleanValue() ? @drawable/ic_select_on : @drawable/ic_select_off
                    dataObserSelectedDrawable = dataObserSelected2 ? getDrawableFromResource(cbLevel1Check, R.drawable.ic_select_on) : getDrawableFromResource(cbLevel1Check, R.drawable.ic_select_off);
                }
                // 0xe is flag 1, 2 or 3; a null field leaves the text value null.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (data != null) {
                            // read data.obserLevelName
                            dataObserLevelName = data.obserLevelName;
                        }
                        updateRegistration(1, dataObserLevelName);


                        if (dataObserLevelName != null) {
                            // read data.obserLevelName.get()
                            dataObserLevelName2 = dataObserLevelName.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.cbLevel1Check.setButtonDrawable(dataObserSelectedDrawable);
            // The same unboxed value drives both the button drawable and the checked state, so the
            // two always agree.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLevel1Check, dataObserSelected2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel1Name, dataObserLevelName2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserLevelName
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): !data.obserSelected.get()
        flag 5 (0x20L): data.obserSelected.get()
    flag mapping end*/
}
