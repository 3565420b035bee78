/*
 * Binds a Level1ItemViewModel to layout_level_1: the model's obserSelected drives the checkbox's
 * checked state, obserLevelName drives the name text, and its onCheckBoxClick handles checkbox
 * clicks. setData and changes to the two observable fields set bits in mDirtyFlags and request a
 * rebind; executeBindings then reads the bits and refreshes only the affected views. The bits are
 * 0x1 for obserSelected, 0x2 for obserLevelName, 0x4 for data and 0x8 for a full invalidation. One
 * OnClickListenerImpl is reused across rebinds and pointed at the current model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds layout_level_1.
 */
public class LayoutLevel1BindingImpl extends LayoutLevel1Binding {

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
    // variables
    // values
    // listeners
    private OnClickListenerImpl mDataOnCheckBoxClickAndroidViewViewOnClickListener;

    public LayoutLevel1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the views' tags: the root LinearLayout at 0, the
        // checkbox at 1 and the name TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLevel1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes obserSelected and slot 1 observes obserLevelName.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.cbLevel1Check.setTag(null);
        this.mboundView0.setTag(null);
        this.tvLevel1Name.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation flag so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own is enough, because each of the masks 0xd, 0xe and 0xc used in
                // executeBindings contains it.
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
        // 3 is the data variable's id; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.notification.itemmodel.Level1ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.itemmodel.Level1ItemViewModel data) {
        this.mData = data;
        synchronized(this) {
            // 0x4 appears in all three masks, so a new model refreshes the checked state, the text
            // and the listener together.
            mDirtyFlags |= 0x4L;
        }
        // Notifies anyone observing this binding's data property, using the same id 3 that
        // setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // obserSelected and 1 for obserLevelName.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserLevelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataObserSelected, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Returning true tells the base
        // class to rebind, and the 0x1 bit limits that rebind to the checkbox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserLevelName(android.databinding.ObservableField<java.lang.String> DataObserLevelName, int fieldId) {
        // The same rule as for obserSelected, except that bit 0x2 refreshes only the name text.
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
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, so a null model leaves the checkbox unchecked, the
        // text null and the listener removed.
        android.databinding.ObservableField<java.lang.Boolean> dataObserSelected = null;
        java.lang.Boolean dataObserSelectedGet = null;
        java.lang.String dataObserLevelNameGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxDataObserSelectedGet = false;
        android.databinding.ObservableField<java.lang.String> dataObserLevelName = null;
        android.view.View.OnClickListener dataOnCheckBoxClickAndroidViewViewOnClickListener = null;
        com.dallatia.camviewplus.notification.itemmodel.Level1ItemViewModel data = mData;

        // 0xf is the union of all four bits, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = selected field 0x1, data 0x4 or full 0x8. For example, after setData the flags
            // are 0x4, and 0x4 & 0xd is non-zero.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                    // Re-registers slot 0 on the current model's field, or drops it when that
                    // field is null, so a previous model's field no longer triggers rebinds.
                    updateRegistration(0, dataObserSelected);


                    // When the model or its field is null, the Boolean stays null and safeUnbox
                    // turns it into false.
                    if (dataObserSelected != null) {
                        // read data.obserSelected.get()
                        dataObserSelectedGet = dataObserSelected.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(data.obserSelected.get())
                    androidDatabindingViewDataBindingSafeUnboxDataObserSelectedGet = android.databinding.ViewDataBinding.safeUnbox(dataObserSelectedGet);
            }
            // 0xe = name field 0x2, data 0x4 or full 0x8; a change to obserSelected alone (0x1)
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.obserLevelName
                        dataObserLevelName = data.obserLevelName;
                    }
                    // Slot 1 follows the current obserLevelName in the same way that slot 0
                    // follows obserSelected.
                    updateRegistration(1, dataObserLevelName);


                    if (dataObserLevelName != null) {
                        // read data.obserLevelName.get()
                        dataObserLevelNameGet = dataObserLevelName.get();
                    }
            }
            // 0xc = data or full invalidation only, because the listener depends on the model
            // object and not on its fields.
            if ((dirtyFlags & 0xcL) != 0) {

                    // The single listener instance is created lazily and re-pointed at the current
                    // model; setValue returns it because data is non-null here.
                    if (data != null) {
                        // read data::onCheckBoxClick
                        dataOnCheckBoxClickAndroidViewViewOnClickListener = (((mDataOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mDataOnCheckBoxClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnCheckBoxClickAndroidViewViewOnClickListener).setValue(data));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLevel1Check, androidDatabindingViewDataBindingSafeUnboxDataObserSelectedGet);
        }
        // When data is null the listener variable is still null, so the checkbox's click listener
        // is removed.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.cbLevel1Check.setOnClickListener(dataOnCheckBoxClickAndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText receives null when the model or its field is null.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel1Name, dataObserLevelNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each rebind that touches
         * data.
         */
        private com.dallatia.camviewplus.notification.itemmodel.Level1ItemViewModel value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.itemmodel.Level1ItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller remove the listener instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onCheckBoxClick.
            this.value.onCheckBoxClick(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserLevelName
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
