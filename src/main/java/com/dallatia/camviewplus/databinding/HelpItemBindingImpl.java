/*
 * Keeps the single TextView of a help_item row in step with the text ObservableField of a
 * HelpItemModel. Replacing the model sets bit 0x2, a change inside the observed text field sets
 * 0x1 through onFieldChange, and invalidateAll sets 0x4; each path ends with a rebind request.
 * executeBindings snapshots the bits, re-reads model.text, re-registers the observer on that field
 * and writes its value to the TextView. For example, text.set on the bound model's field reaches
 * onChangeHelpitemmodelText, sets 0x1 and leads to setText with the new string.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds help_item.
 */
public class HelpItemBindingImpl extends HelpItemBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HelpItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: 0 is the root LinearLayout and 1 the TextView. With no id or include
        // tables, both views come from mapBindings alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HelpItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes model.text.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 4 is the helpitemmodel variable id, and other ids return false.
        if (4 == variableId) {
            setHelpitemmodel((com.dallatia.camviewplus.help.HelpItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpitemmodel(@Nullable com.dallatia.camviewplus.help.HelpItemModel helpitemmodel) {
        this.mHelpitemmodel = helpitemmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHelpitemmodelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpitemmodelText(android.databinding.ObservableField<java.lang.String> HelpitemmodelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.dallatia.camviewplus.help.HelpItemModel helpitemmodel = mHelpitemmodel;
        java.lang.String helpitemmodelTextGet = null;
        android.databinding.ObservableField<java.lang.String> helpitemmodelText = null;

        // Mask 0x7 covers all three bits. Any change, including a text change alone, re-reads
        // model.text and resets the view.
        if ((dirtyFlags & 0x7L) != 0) {



                if (helpitemmodel != null) {
                    // read helpitemmodel.text
                    helpitemmodelText = helpitemmodel.text;
                }
                // Re-points local field 0 at the current text field. After a model swap the old
                // field no longer triggers rebinds, and a null field leaves nothing observed.
                updateRegistration(0, helpitemmodelText);


                // With a null model or a null field, the value stays null and setText receives
                // null.
                if (helpitemmodelText != null) {
                    // read helpitemmodel.text.get()
                    helpitemmodelTextGet = helpitemmodelText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, helpitemmodelTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpitemmodel.text
        flag 1 (0x2L): helpitemmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
