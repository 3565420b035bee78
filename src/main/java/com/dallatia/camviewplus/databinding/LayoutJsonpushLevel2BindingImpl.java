/*
 * Binds one level-2 push item view model to a row made of a root ConstraintLayout, a name TextView
 * and a CheckBox. setData, invalidateAll and the two observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask matches. Bit 0x1 marks the selected flag, 0x2 the
 * level name, 0x4 a new view model and 0x8 a full refresh. updateRegistration links obserSelected
 * to local field 0 and obserLevelName to local field 1, which is how onFieldChange routes later
 * changes to the right bit.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.itemmodel.Level2JsonPushItemViewModel;

public class LayoutJsonpushLevel2BindingImpl extends LayoutJsonpushLevel2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutJsonpushLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for three views: slot 0 is the root layout, slot 1 the name text
        // and slot 2 the check box, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutJsonpushLevel2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, ids 0 and 1, that executeBindings
        // registers.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            );
        this.cbLevel2Check.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLevel2Name.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but invalidateAll overwrites that with
        // 0x8, which falls in both view masks, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-refresh
                // bit alone.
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
        // Only variable id 3 is accepted; any other id leaves the binding unchanged and reports
        // false.
        if (3 == variableId) {
            setData((Level2JsonPushItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Level2JsonPushItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners under the same id 3 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(ObservableField<Boolean> DataObserSelected, int fieldId) {
        // Only a change reported with field id 0 dirties the check box; returning true tells the
        // base class a rebind is needed, and false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserLevelName(ObservableField<String> DataObserLevelName, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataObserLevelNameGet = null;
        boolean dataObserSelectedGet = false;
        Drawable cbLevel2CheckButtonDrawable = null;
        Level2JsonPushItemViewModel data = mData;
        ObservableField<String> dataObserLevelName = null;
        ObservableField<Boolean> dataObserSelected = null;

        // 0xf covers all four request bits; with none set nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd means selected flag, new model or full refresh. For example, if only
                // obserSelected changed the flags are 0x1, so this block runs but the 0xe block
                // below does not, and the name text is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (data != null) {
                            // read data.obserSelected
                            dataObserSelected = data.obserSelected;
                        }
                        // Registering, even with null, moves the field-0 listener to the current
                        // observable, so a later set on it calls onChangeDataObserSelected.
                        updateRegistration(0, dataObserSelected);

                        // read data.obserSelected.get()
                        dataObserSelectedGet = ViewDataBinding.safeUnbox(dataObserSelected != null ? dataObserSelected.get() : null);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(dataObserSelectedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // check box icon follows the selected state
                        cbLevel2CheckButtonDrawable = getDrawableFromResource(cbLevel2Check, ((dataObserSelectedGet) ? (R.drawable.ic_select_on) : (R.drawable.ic_select_off)));
                }
                // Mask 0xe means name changed, new model or full refresh. A null model or null
                // field leaves the text null.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (data != null) {
                            // read data.obserLevelName
                            dataObserLevelName = data.obserLevelName;
                        }
                        updateRegistration(1, dataObserLevelName);

                        if (dataObserLevelName != null) {
                            // read data.obserLevelName.get()
                            dataObserLevelNameGet = dataObserLevelName.get();
                        }
                }
        }
        // Views are written only after all values are read, each under the same mask that computed
        // its value. With a null model safeUnbox yields false, so the box is unchecked with the
        // ic_select_off icon.
        if ((dirtyFlags & 0xdL) != 0) {
            this.cbLevel2Check.setButtonDrawable(cbLevel2CheckButtonDrawable);
            CompoundButtonBindingAdapter.setChecked(this.cbLevel2Check, dataObserSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel2Name, dataObserLevelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
