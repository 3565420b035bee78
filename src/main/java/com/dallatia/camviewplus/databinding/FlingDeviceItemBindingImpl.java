/*
 * Keeps the fling_device_item views in step with a FlingDeviceItem: the check box follows the
 * item's observable selected flag, the text view shows its name, and a tap on the root layout
 * calls the item's onItemClick. Setters and observable changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later copies the flags and clears them under the lock, then
 * refreshes only the views whose bits were set. The selected observable is watched through local
 * field 0 and is re-registered on each rebind, so a new item replaces the old observer.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FlingDeviceItemBindingImpl extends FlingDeviceItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no views that have only an id, so
     * the three bound views are everything the binding tracks.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public FlingDeviceItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root ConstraintLayout, 1 the TextView and 2 the
        // CheckBox, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FlingDeviceItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves the single observer slot, used for data.selected.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cbFlingConnected.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFlingName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x4 alone is enough, because every
                // check in executeBindings (0x7, 0x4, 0x6) includes it, so all three views are
                // refreshed.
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
        // Id 3 is the same id that setData reports through notifyPropertyChanged; any other id
        // returns false.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.live.fling.FlingDeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.live.fling.FlingDeviceItem Data) {
        this.mData = Data;
        synchronized(this) {
            // After setData the flags are 0x2, so the next pass re-reads both selected and name
            // but does not re-attach the click listener, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSelected(android.databinding.ObservableBoolean DataSelected, int fieldId) {
        // When this returns true, the base class schedules a rebind; bit 0x1 alone means only the
        // check box is refreshed and the name is not re-read.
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
            // Copying and clearing in one locked step keeps any flag set during the pass for the
            // next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataSelectedGet = false;
        com.dallatia.camviewplus.live.fling.FlingDeviceItem data = mData;
        java.lang.String dataName = null;
        android.databinding.ObservableBoolean dataSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.selected
                    dataSelected = data.selected;
                }
                // This runs even when dataSelected is null, so an earlier item's observable is
                // dropped; a non-null value becomes the one being watched.
                updateRegistration(0, dataSelected);


                // If the item or its flag is null, dataSelectedGet stays false and the check box
                // is shown unchecked.
                if (dataSelected != null) {
                    // read data.selected.get()
                    dataSelectedGet = dataSelected.get();
                }
            if ((dirtyFlags & 0x6L) != 0) {

                    // A null item leaves dataName null, and that null is passed to the text view.
                    if (data != null) {
                        // read data.getName()
                        dataName = data.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFlingConnected, dataSelectedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidate; it does not capture the item,
            // which is read at click time.
            this.mboundView0.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlingName, dataName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.dallatia.camviewplus.live.fling.FlingDeviceItem data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // The item is whatever mData holds at the moment of the tap; with no item the tap is
        // ignored.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.selected
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
