/*
 * Binds one ChannelSetArrowRightItemModel to a row made of a ConstraintLayout, two TextViews and
 * an ImageView. setData and changes in the model's three observable fields set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, re-reads only the affected values,
 * re-subscribes to the fields and pushes the values into the views. A click anywhere on the root
 * runs the model's onItemClick through mCallback229.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;

public class RvItemArrowRightBindingImpl extends RvItemArrowRightBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the bindings array is found by this view id, and slots 0 to 2 by their binding
        // tags; the 3 must match the bindings[3] cast below.
        sViewsWithIds.put(R.id.iv_arrow_right, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback229;

    public RvItemArrowRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots, 0 to 3, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvItemArrowRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: obserType, obserCircleVisibility and
        // obserCircleText, which take ids 0, 1 and 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the view, once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback229 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Before this call, mDirtyFlags holds all ones from its initializer; invalidateAll narrows
        // it to 0x10, which forces a full first pass that also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: each mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c,
                // 0x10) contains 0x10, so this one bit redraws everything.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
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
        // 3 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (3 == variableId) {
            setData((ChannelSetArrowRightItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ChannelSetArrowRightItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new model refreshes all three values
            // and moves the field registrations to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners on this binding see that the data property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local ids here match the updateRegistration slots used in executeBindings.
                return onChangeDataObserType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataObserCircleVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataObserCircleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserType(android.databinding.ObservableField<java.lang.Integer> DataObserType, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; other ids set no
        // bit and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCircleVisibility(android.databinding.ObservableField<java.lang.Integer> DataObserCircleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCircleText(android.databinding.ObservableField<java.lang.String> DataObserCircleText, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dataObserType = null;
        int dataObserCircleVisibilityGet = 0;
        int dataObserTypeInt = 0;
        java.lang.Integer dataObserCircleVisibility = null;
        com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel data = mData;
        java.lang.String dataObserCircleText = null;
        android.databinding.ObservableField<java.lang.String> dataObserCircleText1 = null;
        android.databinding.ObservableField<java.lang.Integer> dataObserCircleVisibility1 = null;
        android.databinding.ObservableField<java.lang.Integer> dataObserType1 = null;

        // 0x1f covers every bit, and each inner mask joins one field bit with 0x8 and 0x10.
        // Example: if only obserCircleText changed, the flags are 0x4, so only the 0x1c block runs
        // and the other two fields are not read.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {
                        if (data != null) {
                            // read data.obserType
                            dataObserType1 = data.obserType;
                        }
                        // With a null model this registers null, which drops the listener on the
                        // previous model's field.
                        updateRegistration(0, dataObserType1);


                        // If the model or the field value is null, safeUnbox yields 0 for
                        // dataObserTypeInt.
                        if (dataObserType1 != null) {
                            // read data.obserType.get()
                            dataObserType = dataObserType1.get();
                        }


                        // read safeUnbox(data.obserType.get())
                        dataObserTypeInt = android.databinding.ViewDataBinding.safeUnbox(dataObserType);
                }
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (data != null) {
                            // read data.obserCircleVisibility
                            dataObserCircleVisibility1 = data.obserCircleVisibility;
                        }
                        updateRegistration(1, dataObserCircleVisibility1);


                        // A null value unboxes to 0, which is View.VISIBLE.
                        if (dataObserCircleVisibility1 != null) {
                            // read data.obserCircleVisibility.get()
                            dataObserCircleVisibility = dataObserCircleVisibility1.get();
                        }


                        // read safeUnbox(data.obserCircleVisibility.get())
                        dataObserCircleVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataObserCircleVisibility);
                }
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (data != null) {
                            // read data.obserCircleText
                            dataObserCircleText1 = data.obserCircleText;
                        }
                        updateRegistration(2, dataObserCircleText1);


                        if (dataObserCircleText1 != null) {
                            // read data.obserCircleText.get()
                            dataObserCircleText = dataObserCircleText1.get();
                        }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the 0x10 bit reaches here, so a model change never re-attaches the listener;
            // the callback reads mData at click time instead.
            this.mboundView0.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // the type value is a string resource id
            this.mboundView1.setText(dataObserTypeInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // dataObserCircleText is null whenever the model or its field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataObserCircleText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Kept apart from the text block, so a visibility change alone leaves the text
            // untouched.
            this.mboundView2.setVisibility(dataObserCircleVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has only one callback, with id 1. The
        // current model is read when the click happens, so a click with no model does nothing.
        ChannelSetArrowRightItemModel data = mData;
        boolean DataNull = data != null;
        if (DataNull) {


            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserType
        flag 1 (0x2L): data.obserCircleVisibility
        flag 2 (0x4L): data.obserCircleText
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
