/*
 * Binds one switch row: a TextView shows the string resource id held in the model's obserType, and
 * a SwitchCompat both shows and writes back the model's obserChecked. setData and the two
 * observable callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose masks they hit.
 * Toggling the switch flows back through the inverse listener into obserChecked, and a click on it
 * is forwarded through mCallback7 to the model's onSwitchClick.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RvItemSwitchBindingImpl extends RvItemSwitchBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public RvItemSwitchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 positions: root 0, label 1 and switch 2, which the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemSwitchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for obserType and 1 for obserChecked, matching the indices
        // passed to updateRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because the 0xd and 0xe masks both contain it, so
                // every view is refreshed and the listeners are attached.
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
        // Only the id that setData reports through notifyPropertyChanged is accepted; any other id
        // returns false and the value is dropped.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model rereads both fields and moves both
            // registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered in slot 0 or 1 notifies; a true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataObserChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserType(android.databinding.ObservableField<java.lang.Integer> DataObserType, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserChecked(android.databinding.ObservableField<java.lang.Boolean> DataObserChecked, int fieldId) {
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
            // Snapshot and reset happen together, so a change arriving during this pass sets fresh
            // bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel data = mData;
        android.databinding.ObservableField<java.lang.Integer> dataObserType = null;
        java.lang.Integer dataObserTypeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> dataObserChecked = null;
        java.lang.Boolean dataObserCheckedGet = null;
        boolean androidDatabindingSafeUnboxDataObserCheckedGet = false;
        int androidDatabindingSafeUnboxDataObserTypeGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: only obserChecked changed, so dirtyFlags is 0x2; 0x2 & 0xd is 0, so this
            // block and the setText below are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.obserType
                        dataObserType = data.obserType;
                    }
                    // Moves slot 0 onto the current model's field, or drops it when the model or
                    // field is null, so later set calls on that field reach onFieldChange.
                    updateRegistration(0, dataObserType);

                    if (dataObserType != null) {
                        // read data.obserType.get()
                        dataObserTypeGet = dataObserType.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(data.obserType.get())
                    androidDatabindingSafeUnboxDataObserTypeGet = android.databinding.ViewDataBinding.safeUnbox(dataObserTypeGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.obserChecked
                        dataObserChecked = data.obserChecked;
                    }
                    updateRegistration(1, dataObserChecked);

                    if (dataObserChecked != null) {
                        // read data.obserChecked.get()
                        dataObserCheckedGet = dataObserChecked.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(data.obserChecked.get())
                    androidDatabindingSafeUnboxDataObserCheckedGet = android.databinding.ViewDataBinding.safeUnbox(dataObserCheckedGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // obserType holds a string resource id
            this.mboundView1.setText(androidDatabindingSafeUnboxDataObserTypeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the full-refresh bit 0x8, so the listeners are attached once per
            // invalidateAll rather than on every data change.
            this.mboundView2.setOnClickListener(mCallback7);
            // Installs a checked-change listener that calls mboundView2androidCheckedAttrChanged
            // on each toggle; the null argument means no other listener is chained.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, mboundView2androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter calls setChecked only when the value differs from the switch's current
            // state, so the write-back from the inverse listener does not loop.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidDatabindingSafeUnboxDataObserCheckedGet);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.obserChecked.get()
            //         is data.obserChecked.set((java.lang.Boolean) isChecked)
            boolean isChecked = mboundView2.isChecked();
            java.lang.Boolean new_obserCheckedget = (java.lang.Boolean) isChecked;
            // data.obserChecked
            android.databinding.ObservableField<java.lang.Boolean> dataObserChecked = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel data = mData;
            // data.obserChecked != null
            boolean dataObserCheckedJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            // With no model or no obserChecked field, the toggle stays on the view only and is not
            // stored anywhere.
            if (dataJavaLangObjectNull) {


                dataObserChecked = data.obserChecked;

                dataObserCheckedJavaLangObjectNull = (dataObserChecked) != (null);
                if (dataObserCheckedJavaLangObjectNull) {




                    dataObserChecked.set(new_obserCheckedget);
                }
            }
        }
    };
    // 1 is for the callback lambda variable mCallback7, the handler.
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel data = mData;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.onSwitchClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserType
        flag 1 (0x2L): data.obserChecked
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
