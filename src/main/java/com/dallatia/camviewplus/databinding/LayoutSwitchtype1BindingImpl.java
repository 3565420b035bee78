/*
 * Keeps the switch row in step with its SwitchType1ItemViewModel. Setting the model, or any of
 * five ObservableFields under its viewStatus changing, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads only the dirty values and pushes them into the label text and
 * visibility, the right menu visibility, and the switch's checked state and visibility. Every
 * access to mDirtyFlags is under the instance lock, so bits set from other threads are not lost.
 * Clicks on the content row and on the switch come back through _internalCallbackOnClick with
 * source ids 1 and 2 and are forwarded to the current model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class LayoutSwitchtype1BindingImpl extends LayoutSwitchtype1Binding implements OnClickListener.Listener {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the swip_delete view, which has an id but no binding expressions, to slot 5 of the
        // six-slot bindings array. Slots 0 to 4 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swip_delete, 5);
    }
    // views
    @NonNull
    private final EasySwipeMenuLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback196;
    /**
     * Source id 2, bound to the switch.
     */
    @Nullable
    private final View.OnClickListener mCallback197;

    public LayoutSwitchtype1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a six-element array, sized by the largest slot
        // index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSwitchtype1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldIds 0 to 4 in onFieldChange.
        // The casts must match the slots: 1 is contentview, 2 is the label, 4 is the right menu, 5
        // is swip_delete and 3 is the switch.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (SwitchCompat) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate views, so the tags don't remain
        // on the views.
        this.contentview.setTag(null);
        this.item3TvLeftType.setTag(null);
        this.mboundView0 = (EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightMenu.setTag(null);
        this.switchcompat.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback196 = new OnClickListener(this, 1);
        mCallback197 = new OnClickListener(this, 2);
        // Schedules the first full pass. Until it runs, no listener or value has been applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so one pass
            // rewrites all views and sets both click listeners. The assignment replaces the old
            // bits rather than adding to them, which is harmless because 0x40 already covers them.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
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
            setData((SwitchType1ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SwitchType1ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 appears in the masks of all five value branches, so a new model makes
            // executeBindings re-read every field of its viewStatus.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 3 changed, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot n sets
        // bit 1 shifted left by n. Unknown slots return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvLeftTextContent((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftVisibility((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusRightMenuViewVisibility((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusSwitchRighCheck((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusSwitchRightVisibility((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeDataViewStatusTvLeftTextContent(ObservableField<java.lang.String> DataViewStatusTvLeftTextContent, int fieldId) {
        // Only a fieldId of 0 marks the value dirty; any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftVisibility(ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        // Slot 1 sets bit 0x02, which feeds only the label-visibility branch (mask 0x62).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusRightMenuViewVisibility(ObservableField<java.lang.Integer> DataViewStatusRightMenuViewVisibility, int fieldId) {
        // Slot 2 sets bit 0x04, used by the right menu visibility branch (mask 0x64).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusSwitchRighCheck(ObservableField<java.lang.Boolean> DataViewStatusSwitchRighCheck, int fieldId) {
        // Slot 3 sets bit 0x08, used by the checked-state branch (mask 0x68).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusSwitchRightVisibility(ObservableField<java.lang.Integer> DataViewStatusSwitchRightVisibility, int fieldId) {
        // Slot 4 sets bit 0x10, used by the switch visibility branch (mask 0x70).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        SwitchType1ItemViewModel.ViewStatus dataViewStatus = null;
        java.lang.Integer dataViewStatusRightMenuViewVisibilityGet = null;
        int dataViewStatusRightMenuViewVisibilityViewGONEViewVISIBLE = 0;
        SwitchType1ItemViewModel data = mData;
        java.lang.Boolean dataViewStatusSwitchRighCheckGet = null;
        ObservableField<java.lang.Boolean> dataViewStatusSwitchRighCheck = null;
        ObservableField<java.lang.Integer> dataViewStatusRightMenuViewVisibility = null;
        ObservableField<java.lang.Integer> dataViewStatusSwitchRightVisibility = null;
        ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
        ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;
        java.lang.Integer dataViewStatusSwitchRightVisibilityGet = null;
        java.lang.Integer dataViewStatusTvLeftVisibilityGet = null;
        int dataViewStatusSwitchRightVisibilityViewGONEViewVISIBLE = 0;
        int dataViewStatusTvLeftVisibilityViewGONEViewVISIBLE = 0;
        boolean dataViewStatusSwitchRighCheckGetBoolean = false;

        // 0x7f covers all seven bits. Each inner mask is one field bit plus 0x20 for a new model
        // and 0x40 for a full refresh.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (data != null) {
                // read data.viewStatus
                dataViewStatus = data.viewStatus;
            }


            if ((dirtyFlags & 0x61L) != 0) {

                    if (dataViewStatus != null) {
                        // read dataViewStatus.tvLeftTextContent
                        dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                    }
                    // Re-points slot 0 at the current ObservableField, or at null if the model or
                    // viewStatus is null. A replaced viewStatus field is therefore observed from
                    // then on.
                    updateRegistration(0, dataViewStatusTvLeftTextContent);


                    if (dataViewStatusTvLeftTextContent != null) {
                        // read dataViewStatus.tvLeftTextContent.get()
                        dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (dataViewStatus != null) {
                        // read dataViewStatus.tvLeftVisibility
                        dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                    }
                    updateRegistration(1, dataViewStatusTvLeftVisibility);


                    if (dataViewStatusTvLeftVisibility != null) {
                        // read dataViewStatus.tvLeftVisibility.get()
                        dataViewStatusTvLeftVisibilityGet = dataViewStatusTvLeftVisibility.get();
                    }
                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A missing
                    // model or value therefore shows the label rather than hiding it.
                    dataViewStatusTvLeftVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibilityGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (dataViewStatus != null) {
                        // read dataViewStatus.rightMenuViewVisibility
                        dataViewStatusRightMenuViewVisibility = dataViewStatus.rightMenuViewVisibility;
                    }
                    updateRegistration(2, dataViewStatusRightMenuViewVisibility);


                    if (dataViewStatusRightMenuViewVisibility != null) {
                        // read dataViewStatus.rightMenuViewVisibility.get()
                        dataViewStatusRightMenuViewVisibilityGet = dataViewStatusRightMenuViewVisibility.get();
                    }
                    dataViewStatusRightMenuViewVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(dataViewStatusRightMenuViewVisibilityGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (dataViewStatus != null) {
                        // read dataViewStatus.switchRighCheck
                        dataViewStatusSwitchRighCheck = dataViewStatus.switchRighCheck;
                    }
                    updateRegistration(3, dataViewStatusSwitchRighCheck);


                    if (dataViewStatusSwitchRighCheck != null) {
                        // read dataViewStatus.switchRighCheck.get()
                        dataViewStatusSwitchRighCheckGet = dataViewStatusSwitchRighCheck.get();
                    }
                    // A null Boolean unboxes to false, so the switch is unchecked when no value is
                    // available.
                    dataViewStatusSwitchRighCheckGetBoolean = ViewDataBinding.safeUnbox(dataViewStatusSwitchRighCheckGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (dataViewStatus != null) {
                        // read dataViewStatus.switchRightVisibility
                        dataViewStatusSwitchRightVisibility = dataViewStatus.switchRightVisibility;
                    }
                    updateRegistration(4, dataViewStatusSwitchRightVisibility);


                    if (dataViewStatusSwitchRightVisibility != null) {
                        // read dataViewStatus.switchRightVisibility.get()
                        dataViewStatusSwitchRightVisibilityGet = dataViewStatusSwitchRightVisibility.get();
                    }
                    dataViewStatusSwitchRightVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(dataViewStatusSwitchRightVisibilityGet);
            }
        }
        // Listeners are attached only on a full refresh, that is, once after the constructor's
        // invalidateAll, because the callback objects never change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.contentview.setOnClickListener(mCallback196);
            this.switchcompat.setOnClickListener(mCallback197);
        }
        // Example: only the label text changes. Slot 0 sets 0x01, so 0x01 & 0x61 is nonzero and
        // setText runs, while 0x01 & 0x62, 0x64, 0x68 and 0x70 are all zero and the other views
        // are left alone.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.item3TvLeftType, dataViewStatusTvLeftTextContentGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.item3TvLeftType.setVisibility(dataViewStatusTvLeftVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.rightMenu.setVisibility(dataViewStatusRightMenuViewVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter sets the checked state from the model's value.
            CompoundButtonBindingAdapter.setChecked(this.switchcompat, dataViewStatusSwitchRighCheckGetBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.switchcompat.setVisibility(dataViewStatusSwitchRightVisibilityViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        SwitchType1ItemViewModel data = mData;



        // Source id 1 comes from contentview and id 2 from the switch, matching the ids given to
        // mCallback196 and mCallback197. If no model is set, either click does nothing.
        switch(sourceId) {
            case 1: {
                // data.onItemClick
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onItemClick();
                }
                break;
            }
            case 2: {
                // data.onSwitchCompatClick
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onSwitchCompatClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
