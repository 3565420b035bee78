/*
 * Binds one channel-policy list row to a ChannelPolicyItemModel: two text views take their text
 * and visibility from four ObservableFields in the model's viewStatus, and a click on the row
 * calls the model's onItemClick. setData, invalidateAll and the onFieldChange handlers only set
 * bits in mDirtyFlags. The base class later calls executeBindings, which takes and clears those
 * bits under the object's lock and updates only the views whose bits are set. Each pass also
 * re-registers every ObservableField it reads in its own local-field slot (0 to 3), so a later set
 * on that field returns through onFieldChange with the matching slot number.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class LayoutChannelpolicyitemBindingImpl extends LayoutChannelpolicyitemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_collapsed, 3);
    }
    @Nullable
    private final View.OnClickListener mCallback111;

    public LayoutChannelpolicyitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This 4 sizes the bindings array for indices 0 to 3: the root layout, the two text views
        // and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChannelpolicyitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observable-field slots, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.itemParent.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first binding pass attaches
        // it.
        mCallback111 = new OnClickListener(this, 1);
        // The field initializer has already set every bit; invalidateAll narrows mDirtyFlags to
        // 0x20 alone, and because 0x20 lies inside every mask in executeBindings, the first pass
        // still sets the listener, both texts and both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits collapse into 0x20, which still
                // forces every branch of executeBindings to run.
                mDirtyFlags = 0x20L;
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
        // Only id 3 is handled; any other id changes nothing and returns false, so the caller can
        // tell the variable was not taken. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((ChannelPolicyItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ChannelPolicyItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 lies in all four per-view masks (0x31, 0x32, 0x34, 0x38) but not in 0x20,
            // so a new model refreshes both texts and both visibilities without re-attaching the
            // click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // reports a relevant change so a rebind follows, and any slot outside 0 to 3 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvLeftTextContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftVisibility((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusTvRightTextContent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusTvRightVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField reports; only then is the field's bit
     * set (0x1 here, 0x2, 0x4 and 0x8 in the three handlers below) and true returned.
     */
    private boolean onChangeDataViewStatusTvLeftTextContent(ObservableField<String> DataViewStatusTvLeftTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftVisibility(ObservableField<Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightTextContent(ObservableField<String> DataViewStatusTvRightTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightVisibility(ObservableField<Integer> DataViewStatusTvRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelPolicyItemModel Data = mData;
        // These defaults stay in place when data or viewStatus is null: the texts become null and
        // the visibilities 0, which is View.VISIBLE.
        String dataViewStatusTvLeftTextContentGet = null;
        ObservableField<Integer> dataViewStatusTvLeftVisibility = null;
        String dataViewStatusTvRightTextContentGet = null;
        ObservableField<Integer> dataViewStatusTvRightVisibility = null;
        int dataViewStatusTvLeftVisibilityGetValue = 0;
        ObservableField<String> dataViewStatusTvLeftTextContent = null;
        ObservableField<String> dataViewStatusTvRightTextContent = null;
        ChannelPolicyItemModel.ViewStatus dataViewStatus = null;
        int dataViewStatusTvRightVisibilityGetValue = 0;

        // 0x3f covers all six bits, so viewStatus is read once whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (Data != null) {
                    // read data.viewStatus
                    dataViewStatus = Data.viewStatus;
                }


                // Example: if only tvLeftTextContent changed, dirtyFlags is 0x1; 0x31 & 0x1 is
                // nonzero, so this branch runs, while 0x32, 0x34 and 0x38 each AND to zero and the
                // other three properties are neither reread nor rewritten.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.tvLeftTextContent
                            dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                        }
                        // Runs even when the field is null, so slot 0 follows whichever
                        // ObservableField the current model holds after setData swaps models.
                        updateRegistration(0, dataViewStatusTvLeftTextContent);


                        if (dataViewStatusTvLeftTextContent != null) {
                            // read data.viewStatus.tvLeftTextContent.get()
                            dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.tvLeftVisibility
                            dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                        }
                        updateRegistration(1, dataViewStatusTvLeftVisibility);


                        if (dataViewStatusTvLeftVisibility != null) {
                            // read data.viewStatus.tvLeftVisibility.get()
                            dataViewStatusTvLeftVisibilityGetValue = ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibility.get());
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.tvRightTextContent
                            dataViewStatusTvRightTextContent = dataViewStatus.tvRightTextContent;
                        }
                        updateRegistration(2, dataViewStatusTvRightTextContent);


                        if (dataViewStatusTvRightTextContent != null) {
                            // read data.viewStatus.tvRightTextContent.get()
                            dataViewStatusTvRightTextContentGet = dataViewStatusTvRightTextContent.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.tvRightVisibility
                            dataViewStatusTvRightVisibility = dataViewStatus.tvRightVisibility;
                        }
                        updateRegistration(3, dataViewStatusTvRightVisibility);


                        if (dataViewStatusTvRightVisibility != null) {
                            // read data.viewStatus.tvRightVisibility.get()
                            dataViewStatusTvRightVisibilityGetValue = ViewDataBinding.safeUnbox(dataViewStatusTvRightVisibility.get());
                        }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Reached only in passes carrying 0x20: the first pass and any pass after
            // invalidateAll.
            this.itemParent.setOnClickListener(mCallback111);
        }
        // View writes come after all reads, and each uses the same mask that guarded reading its
        // value, so a view is touched only when its value was just recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvLeft, dataViewStatusTvLeftTextContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.tvLeft.setVisibility(dataViewStatusTvLeftVisibilityGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvRight, dataViewStatusTvRightTextContentGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.tvRight.setVisibility(dataViewStatusTvRightVisibilityGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        ChannelPolicyItemModel Data = mData;



        // mData is copied to a local once, so the null check and the call see the same model even
        // if setData runs meanwhile; with no model, a click does nothing. sourceId is not checked
        // because mCallback111 is the only listener.
        dataJavaLangObjectNull = (Data) != (null);
        if (dataJavaLangObjectNull) {






            Data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewStatus.tvLeftTextContent
        flag 1 (0x2L): data.viewStatus.tvLeftVisibility
        flag 2 (0x4L): data.viewStatus.tvRightTextContent
        flag 3 (0x8L): data.viewStatus.tvRightVisibility
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
