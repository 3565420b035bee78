/*
 * Binds one language row: the label TextView shows the model's obserContent, the checkbox
 * ImageView's selected state follows obserSelected, and a click anywhere on the row calls the
 * model's onItemClick. setData and either observable set bits in mDirtyFlags and request a rebind.
 * executeBindings swaps those bits out under the lock and refreshes only the views whose masks
 * they touch. The row click listener is attached only on the full-refresh bit 0x8.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RvItemWizardLanguesBindingImpl extends RvItemWizardLanguesBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback213;

    public RvItemWizardLanguesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding positions: root 0, label 1 and checkbox 2, which the private constructor
        // casts from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemWizardLanguesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for obserSelected and 1 for obserContent.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback213 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both the 0xd and 0xe masks, so a full refresh updates every view
                // and reattaches the row click listener.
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
        // Accepts only the id that setData passes to notifyPropertyChanged; other ids return
        // false.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.deviceedit.fragment.WizardLanguesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.deviceedit.fragment.WizardLanguesItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in both masks, so swapping the model rereads obserSelected and obserContent
            // and re-registers both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataObserSelected, int fieldId) {
        // fieldId 0 is the whole-value notification from ObservableField.set; the true result
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserContent(android.databinding.ObservableField<java.lang.String> DataObserContent, int fieldId) {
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
            // Snapshot and clear together, so a change during this pass sets new bits for the next
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.deviceedit.fragment.WizardLanguesItemViewModel data = mData;
        android.databinding.ObservableField<java.lang.Boolean> dataObserSelected = null;
        java.lang.Boolean dataObserSelectedGet = null;
        boolean dataObserSelectedGetBoolean = false;
        android.databinding.ObservableField<java.lang.String> dataObserContent = null;
        java.lang.String dataObserContentGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change in obserContent alone sets 0x2; 0x2 & 0xd is 0, so the checkbox is
            // left as is and only the text block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                    // Moves the slot 0 listener to the current model's field, or drops it when the
                    // model or field is null.
                    updateRegistration(0, dataObserSelected);

                    if (dataObserSelected != null) {
                        // read data.obserSelected.get()
                        dataObserSelectedGet = dataObserSelected.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(data.obserSelected.get())
                    dataObserSelectedGetBoolean = android.databinding.ViewDataBinding.safeUnbox(dataObserSelectedGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.obserContent
                        dataObserContent = data.obserContent;
                    }
                    updateRegistration(1, dataObserContent);

                    if (dataObserContent != null) {
                        // read data.obserContent.get()
                        dataObserContentGet = dataObserContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the selected state, because an ImageView has no checked state.
            this.ivCheckbox.setSelected(dataObserSelectedGetBoolean);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached to the root layout so a tap anywhere on the row counts.
            this.mboundView0.setOnClickListener(mCallback213);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataObserContentGet);
        }
    }

    // 1 is for the callback lambda variable mCallback213, the handler.
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.dallatia.camviewplus.deviceedit.fragment.WizardLanguesItemViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserContent
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
