/*
 * Keeps a row's text and switch in step with a LocalItemModel through two observed fields. Local
 * field 0 watches the ObservableField returned by getTitle, and local field 1 watches
 * isOpenSwitch. A change in either field reaches onFieldChange and sets its own dirty bit;
 * replacing the model sets 0x4, and invalidateAll sets 0x8. executeBindings snapshots the bits and
 * uses two masks so each view is refreshed only when its inputs changed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.model.LocalItemModel;

/**
 * Shows the model's observable title in helpText and its isOpenSwitch state in the switch.
 */
public class ItemLocalType2BindingImpl extends ItemLocalType2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final SwitchCompat mboundView2;

    public ItemLocalType2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: 0 is the root LinearLayout, 1 is helpText and 2 is the
        // SwitchCompat, and the constructor below casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLocalType2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for model.title and slot 1 for model.isOpenSwitch.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.helpText.setTag(null);
        this.llTabType2.setTag(null);
        this.mboundView2 = (SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so only the invalidate-all bit remains. Both masks
                // in executeBindings include 0x8, so both views refresh.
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
        // 15 is the model variable id, and other ids return false.
        if (15 == variableId) {
            setModel((LocalItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LocalItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports property 15 to this binding's own observers before the rebind runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the title field and case 1 the isOpenSwitch field, matching the ids passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelIsOpenSwitch((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsOpenSwitch(ObservableBoolean ModelIsOpenSwitch, int fieldId) {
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
        ObservableField<String> modelTitle = null;
        ObservableBoolean modelIsOpenSwitch = null;
        LocalItemModel model = mModel;
        String modelTitleGet = null;
        boolean modelIsOpenSwitchGet = false;

        // 0xd is 0x1 | 0x4 | 0x8: a title change, a new model or a full invalidation. For example,
        // isOpenSwitch.set(true) leaves only 0x2, and 0x2 & 0xd is 0, so the title is neither
        // re-read nor rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // Moves the title observer to the current model's field. When the model or the
                // title is null, nothing is observed on slot 0.
                updateRegistration(0, modelTitle);
                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
        }
        // 0xe is 0x2 | 0x4 | 0x8: a switch change, a new model or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.isOpenSwitch
                    modelIsOpenSwitch = model.isOpenSwitch;
                }
                updateRegistration(1, modelIsOpenSwitch);
                // A null model or field leaves modelIsOpenSwitchGet false, so the switch shows
                // unchecked.
                if (modelIsOpenSwitch != null) {
                    // read model.isOpenSwitch.get()
                    modelIsOpenSwitchGet = modelIsOpenSwitch.get();
                }
        }
        // Views are written only after both reads, each under the same mask that guarded its read.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.helpText, modelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelIsOpenSwitchGet);
        }
    }
    // dirty flag: 0x1 model.title, 0x2 model.isOpenSwitch, 0x4 model, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
