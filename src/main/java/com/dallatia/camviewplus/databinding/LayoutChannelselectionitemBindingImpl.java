/*
 * Binds one channel-selection list row to a ChannelSelectionItemModel: a single text view, held
 * privately as mboundView1, takes its text and visibility from the two ObservableFields in the
 * model's viewStatus, and a click on the root row calls the model's onItemClick. setData,
 * invalidateAll and onFieldChange only set bits in mDirtyFlags. executeBindings then takes and
 * clears those bits under the lock and updates only the parts whose bits are set. On each such
 * pass it re-registers each field in slot 0 or 1, so later sets come back through onFieldChange.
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
import android.widget.TextView;

import com.dallatia.camviewplus.faceintelligence.base.ChannelSelectionItemModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class LayoutChannelselectionitemBindingImpl extends LayoutChannelselectionitemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback228;

    public LayoutChannelselectionitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This 2 sizes the bindings array for the root layout (index 0) and the text view (index
        // 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutChannelselectionitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            );
        this.itemParent.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback228 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, which lies in every mask of
        // executeBindings, so the first pass attaches the listener and sets both text and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: pending bits collapse into 0x8, which still forces every
                // branch to run.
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
        // Only id 3 is accepted; other ids return false with no change, and a value of the wrong
        // type fails at the cast.
        boolean variableSet = true;
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((ChannelSelectionItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ChannelSelectionItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe but not in 0x8, so a new model refreshes text and visibility
            // without re-attaching the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 and 1 return false, so they never lead to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvLeftTextContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftTextContent(ObservableField<String> DataViewStatusTvLeftTextContent, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports; only then is bit 0x1 set
        // and true returned so a rebind follows. The visibility handler below does the same with
        // bit 0x2.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives mid-pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelSelectionItemModel Data = mData;
        String dataViewStatusTvLeftTextContentGet = null;
        ObservableField<Integer> dataViewStatusTvLeftVisibility = null;
        ObservableField<String> dataViewStatusTvLeftTextContent = null;
        ChannelSelectionItemModel.ViewStatus dataViewStatus = null;
        int dataViewStatusTvLeftVisibilityGetValue = 0;

        // 0xf covers all four bits, so viewStatus is read once whenever anything is dirty; a null
        // model or viewStatus leaves the text null and the visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {


                if (Data != null) {
                    // read data.viewStatus
                    dataViewStatus = Data.viewStatus;
                }


                // 0xd is 0x1 | 0x4 | 0x8: a text change, a new model, or a full invalidate.
                // Example: if only the visibility changed, dirtyFlags is 0x2, and 0x2 & 0xd is 0,
                // so the text is neither reread nor reset.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.tvLeftTextContent
                            dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                        }
                        updateRegistration(0, dataViewStatusTvLeftTextContent);


                        if (dataViewStatusTvLeftTextContent != null) {
                            // read data.viewStatus.tvLeftTextContent.get()
                            dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.tvLeftVisibility
                            dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                        }
                        // Registering even a null field keeps slot 1 pointed at the field of the
                        // current model after setData swaps it.
                        updateRegistration(1, dataViewStatusTvLeftVisibility);


                        if (dataViewStatusTvLeftVisibility != null) {
                            // read data.viewStatus.tvLeftVisibility.get()
                            dataViewStatusTvLeftVisibilityGetValue = ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibility.get());
                        }
                }
        }
        // Only on a full invalidate, so the click listener is attached once rather than on every
        // model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemParent.setOnClickListener(mCallback228);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataViewStatusTvLeftTextContentGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(dataViewStatusTvLeftVisibilityGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        ChannelSelectionItemModel Data = mData;



        // The model is copied into a local once, so the check and the call use the same reference;
        // a null model makes the click a no-op.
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
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
