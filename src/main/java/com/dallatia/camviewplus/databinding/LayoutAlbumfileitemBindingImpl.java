/*
 * Keeps one album file item in step with its AlbumFileItemViewModel. The thumbnail path sets the
 * ImageView's image, viewStatus.obserVisiblityCheckBox sets the check box visibility, and
 * obserCheck sets its checked state. setData and the three observable-change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * re-registers each observable it reads, and touches only the views whose inputs changed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutAlbumfileitemBindingImpl extends LayoutAlbumfileitemBinding  {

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
    private final android.widget.ImageView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns the 3 bound views: index 0 is the root item parent, 1 the thumbnail
     * ImageView and 2 the check box.
     */
    public LayoutAlbumfileitemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAlbumfileitemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local slots, matching onFieldChange: 0 for obserThumbPath, 1 for
        // obserVisiblityCheckBox and 2 for obserCheck.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatCheckBox) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.albumfileitemCheckbox.setTag(null);
        this.itemParent.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x10, so the first pass reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask in executeBindings (0x19, 0x1a, 0x1c), so it forces a
                // full refresh.
                mDirtyFlags = 0x10L;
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
        // Only id 3 is accepted; other ids return false. A value that is not an
        // AlbumFileItemViewModel throws from the cast.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 lies in all three masks, so a new data object refreshes the image, the check box
            // visibility and the checked state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4. An
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserThumbPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserVisiblityCheckBox((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataObserCheck((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserThumbPath(android.databinding.ObservableField<java.lang.String> DataObserThumbPath, int fieldId) {
        // Only fieldId 0, the whole-value change id, marks a field dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityCheckBox(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserVisiblityCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCheck(android.databinding.ObservableField<java.lang.Boolean> DataObserCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during this pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel data = mData;
        java.lang.String dataObserThumbPathGet = null;
        java.lang.Integer dataViewStatusObserVisiblityCheckBoxGet = null;
        android.databinding.ObservableField<java.lang.String> dataObserThumbPath = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityCheckBox = null;
        com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel.ViewStatus dataViewStatus = null;
        java.lang.Boolean dataObserCheckGet = null;
        android.databinding.ObservableField<java.lang.Boolean> dataObserCheck = null;
        int safeUnboxDataViewStatusObserVisiblityCheckBoxGet = 0;
        boolean dataObserCheckGet1 = false;

        // 0x1f = 0x10|0x8|0x4|0x2|0x1, which covers any pending work.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10|0x8|0x1, which covers a full refresh, new data or a thumbnail path
            // change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.obserThumbPath
                        dataObserThumbPath = data.obserThumbPath;
                    }
                    // This runs even when the field is null, so the listener on the previous data
                    // object's field is dropped.
                    updateRegistration(0, dataObserThumbPath);


                    if (dataObserThumbPath != null) {
                        // read data.obserThumbPath.get()
                        dataObserThumbPathGet = dataObserThumbPath.get();
                    }
            }
            // 0x1a = 0x10|0x8|0x2. If data, viewStatus, the field or its value is null, the
            // Integer stays null, and safeUnbox turns it into 0, which equals View.VISIBLE, so the
            // check box shows.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read data.viewStatus
                    dataViewStatus = data != null ? data.viewStatus : null;

                    if (dataViewStatus != null) {
                        // read data.viewStatus.obserVisiblityCheckBox
                        dataViewStatusObserVisiblityCheckBox = dataViewStatus.obserVisiblityCheckBox;
                    }
                    updateRegistration(1, dataViewStatusObserVisiblityCheckBox);


                    if (dataViewStatusObserVisiblityCheckBox != null) {
                        // read data.viewStatus.obserVisiblityCheckBox.get()
                        dataViewStatusObserVisiblityCheckBoxGet = dataViewStatusObserVisiblityCheckBox.get();
                    }


                    // unbox data.viewStatus.obserVisiblityCheckBox.get()
                    safeUnboxDataViewStatusObserVisiblityCheckBoxGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserVisiblityCheckBoxGet);
            }
            // 0x1c = 0x10|0x8|0x4. A null Boolean at any step unboxes to false, which leaves the
            // box unchecked.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.obserCheck
                        dataObserCheck = data.obserCheck;
                    }
                    updateRegistration(2, dataObserCheck);


                    if (dataObserCheck != null) {
                        // read data.obserCheck.get()
                        dataObserCheckGet = dataObserCheck.get();
                    }


                    // unbox data.obserCheck.get()
                    dataObserCheckGet1 = android.databinding.ViewDataBinding.safeUnbox(dataObserCheckGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.albumfileitemCheckbox, dataObserCheckGet1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The Integer is used as a raw visibility value, so it should hold View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.albumfileitemCheckbox.setVisibility(safeUnboxDataViewStatusObserVisiblityCheckBoxGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The path string is parsed as a Uri for the ImageView; a null path clears the image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.mboundView1, dataObserThumbPathGet);
        }
    }
}
