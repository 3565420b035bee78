/*
 * Binds one face-search result row: a LinearLayout with three TextViews whose text and visibility
 * follow observable fields of a FaceSearchResultItemViewModel and of its viewStatus object.
 * setData and the six change handlers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and touches only the
 * views whose bits are set. Each observable is registered as local slot n, from 0 to 5, and its
 * change sets bit 1<<n. Bit 0x40 marks a new data object and 0x80 a full refresh; every mask
 * tested contains both, so either one rebinds all six properties.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel;

public class LayoutFacesearchresultitemBindingImpl extends LayoutFacesearchresultitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds the four views from the layout's binding tags
        // alone, with no included layouts or extra views looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutFacesearchresultitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 4 tagged views as an array indexed by tag,
        // and the private constructor below casts each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFacesearchresultitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots (0 to 5) registered in executeBindings, not the
        // number of views. Index 0 is cast to the LinearLayout and indices 2, 1 and 3 to the
        // TextViews, in the order the parent constructor takes them.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views frees each view's tag, and
        // setRootTag then links this binding to the root view.
        this.parent.setTag(null);
        this.tvCenter.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // The field starts as all ones; invalidateAll replaces it with 0x80 and schedules the
        // first pass, so the views are filled even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than OR-ing it is enough, because every mask in
                // executeBindings contains 0x80 and this single bit reruns every read and every
                // view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, and again after
            // any setData or observed change until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false, and a non-null value of another type fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setData((FaceSearchResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable FaceSearchResultItemViewModel Data) {
        // The field is written first, then bit 0x40 is set. Because all masks contain 0x40, the
        // next pass rereads viewStatus and the text fields from the new object and re-registers
        // listeners on them.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 to 2 are the viewStatus
        // visibility fields and 3 to 5 the text fields. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusObserTvCenterVisiblity((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserTvRightVisiblity((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusObserTvLeftVisiblity((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeDataObserTvCenter((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDataObserTvLeft((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDataObserTvRight((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvCenterVisiblity(ObservableField<Integer> DataViewStatusObserTvCenterVisiblity, int fieldId) {
        // Only fieldId 0, which an ObservableField sends when its value is set, marks bit 0x1 and
        // returns true so the caller requests a rebind. Any other id is ignored and returns false,
        // and the handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvRightVisiblity(ObservableField<Integer> DataViewStatusObserTvRightVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserTvLeftVisiblity(ObservableField<Integer> DataViewStatusObserTvLeftVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserTvCenter(ObservableField<String> DataObserTvCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserTvLeft(ObservableField<String> DataObserTvLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserTvRight(ObservableField<String> DataObserTvRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are updating sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvCenterVisiblityGet = 0;
        java.lang.String dataObserTvLeftGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel data = mData;
        android.databinding.ObservableField<java.lang.String> dataObserTvRight = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvLeftVisiblityGet = 0;
        java.lang.String dataObserTvCenterGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.String> dataObserTvLeft = null;
        java.lang.String dataObserTvRightGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvRightVisiblityGet = 0;
        android.databinding.ObservableField<java.lang.String> dataObserTvCenter = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvCenterVisiblity = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvRightVisiblity = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserTvLeftVisiblity = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvCenterVisiblityGet1 = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvLeftVisiblityGet1 = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvRightVisiblityGet1 = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc7 combines the three visibility bits with the data and refresh bits, so
            // viewStatus is read only when one of them could have changed. Example: a change to
            // obserTvLeft sets only 0x10; 0x10 & 0xc7 is 0, so viewStatus is skipped, while 0x10 &
            // 0xd0 is nonzero, so only tvLeft's text is rebound.
            if ((dirtyFlags & 0xc7L) != 0) {
                    if (data != null) {
                        // read data.viewStatus
                        dataViewStatus = data.viewStatus;
                    }


                    if ((dirtyFlags & 0xc1L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserTvCenterVisiblity
                                dataViewStatusObserTvCenterVisiblity = dataViewStatus.obserTvCenterVisiblity;
                            }
                            // updateRegistration points slot 0's listener at the current field, so
                            // after setData the new object's field is the one watched. A null
                            // field, whether from null data or a null viewStatus, drops the old
                            // listener.
                            updateRegistration(0, dataViewStatusObserTvCenterVisiblity);


                            // If data, viewStatus or the field is null, the boxed value stays null
                            // and safeUnbox turns it into 0, which is View.VISIBLE, so the center
                            // view is shown instead of the unboxing failing.
                            if (dataViewStatusObserTvCenterVisiblity != null) {
                                // read data.viewStatus.obserTvCenterVisiblity.get()
                                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvCenterVisiblityGet1 = dataViewStatusObserTvCenterVisiblity.get();
                            }


                        // read ViewDataBinding.safeUnbox(data.viewStatus.obserTvCenterVisiblity.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvCenterVisiblityGet = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvCenterVisiblityGet1);
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserTvRightVisiblity
                                dataViewStatusObserTvRightVisiblity = dataViewStatus.obserTvRightVisiblity;
                            }
                            updateRegistration(1, dataViewStatusObserTvRightVisiblity);


                            if (dataViewStatusObserTvRightVisiblity != null) {
                                // read data.viewStatus.obserTvRightVisiblity.get()
                                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvRightVisiblityGet1 = dataViewStatusObserTvRightVisiblity.get();
                            }


                        // read ViewDataBinding.safeUnbox(data.viewStatus.obserTvRightVisiblity.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvRightVisiblityGet = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvRightVisiblityGet1);
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserTvLeftVisiblity
                                dataViewStatusObserTvLeftVisiblity = dataViewStatus.obserTvLeftVisiblity;
                            }
                            updateRegistration(2, dataViewStatusObserTvLeftVisiblity);


                            if (dataViewStatusObserTvLeftVisiblity != null) {
                                // read data.viewStatus.obserTvLeftVisiblity.get()
                                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvLeftVisiblityGet1 = dataViewStatusObserTvLeftVisiblity.get();
                            }


                        // read ViewDataBinding.safeUnbox(data.viewStatus.obserTvLeftVisiblity.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvLeftVisiblityGet = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvLeftVisiblityGet1);
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.obserTvCenter
                        dataObserTvCenter = data.obserTvCenter;
                    }
                    // This is the same registration step for slot 3. With null data the text stays
                    // null and is passed as such to the text adapter below.
                    updateRegistration(3, dataObserTvCenter);


                    if (dataObserTvCenter != null) {
                        // read data.obserTvCenter.get()
                        dataObserTvCenterGet = dataObserTvCenter.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read data.obserTvLeft
                        dataObserTvLeft = data.obserTvLeft;
                    }
                    updateRegistration(4, dataObserTvLeft);


                    if (dataObserTvLeft != null) {
                        // read data.obserTvLeft.get()
                        dataObserTvLeftGet = dataObserTvLeft.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.obserTvRight
                        dataObserTvRight = data.obserTvRight;
                    }
                    updateRegistration(5, dataObserTvRight);


                    if (dataObserTvRight != null) {
                        // read data.obserTvRight.get()
                        dataObserTvRightGet = dataObserTvRight.get();
                    }
            }
        }
        // The view updates run only after all reads and use the same masks as those reads. Each
        // TextView's text and visibility therefore change only when their own field, the data
        // object or a full refresh is flagged.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.tvCenter, dataObserTvCenterGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The int goes straight to setVisibility, so the view model's field must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.tvCenter.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvCenterVisiblityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.tvLeft, dataObserTvLeftGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvLeft.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvLeftVisiblityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvRight, dataObserTvRightGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserTvRightVisiblityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewStatus.obserTvCenterVisiblity
        flag 1 (0x2L): data.viewStatus.obserTvRightVisiblity
        flag 2 (0x4L): data.viewStatus.obserTvLeftVisiblity
        flag 3 (0x8L): data.obserTvCenter
        flag 4 (0x10L): data.obserTvLeft
        flag 5 (0x20L): data.obserTvRight
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
