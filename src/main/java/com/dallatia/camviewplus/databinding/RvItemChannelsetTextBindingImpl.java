/*
 * Shows a ChannelSetTextItemModel in a row of two labels and forwards a tap anywhere on the row to
 * the model's onItemClick. Slots 0 and 1 watch obserType and obserContent. Their changes, a new
 * model from setData, or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock and updates only the views they
 * cover. The click listener is installed only on a full refresh.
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

import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetTextItemModel;

/**
 * Implementing OnClickListener.Listener lets mCallback124 route row taps back into this binding.
 */
public class RvItemChannelsetTextBindingImpl extends RvItemChannelsetTextBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no extra id-only views to
        // map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback124;

    public RvItemChannelsetTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the row's 3 tagged views, indexed by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemChannelsetTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots. bindings[2] becomes tvContent and bindings[1] becomes tvType, in the
        // order of the base constructor's parameters.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The binding tags are cleared once each view has been found.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        // This must follow the creation of mCallback124, because the 0x8 bit makes the first
        // rebind attach it to the root.
        invalidateAll();
    }

    /**
     * Bits: 0x1 obserType, 0x2 obserContent, 0x4 new model, 0x8 full refresh. Every mask tested in
     * executeBindings contains 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setData((ChannelSetTextItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ChannelSetTextItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserType((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeDataObserContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserType(ObservableField<Integer> DataObserType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserContent(ObservableField<String> DataObserContent, int fieldId) {
        // Bit 0x2 marks tvContent stale; fieldId 0 is what ObservableField reports on set.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataObserTypeGet = 0;
        String dataObserContentGet = null;
        // data
        ChannelSetTextItemModel data = mData;
        // data.obserType.get()
        Integer dataObserTypeGet1 = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.obserType
        ObservableField<Integer> dataObserType = null;
        // data.obserContent.get()
        String dataObserContentGet1 = null;
        // data.obserContent
        ObservableField<String> dataObserContent = null;



        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    dataJavaLangObjectNull = (((data) != (null))) && (((data.obserType) != (null)));
                    if (dataJavaLangObjectNull) {


                        dataObserType = data.obserType;
                    }
                }

                // A null here unregisters the field slot 0 watched before. A null value later
                // unboxes to 0.
                updateRegistration(0, dataObserType);


                if (dataObserType != null) {
                    // read data.obserType.get()
                    dataObserTypeGet1 = dataObserType.get();
                }


                // read safeUnbox(data.obserType.get())
                dataObserTypeGet = ViewDataBinding.safeUnbox(dataObserTypeGet1);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    dataJavaLangObjectNull = (((data) != (null))) && (((data.obserContent) != (null)));
                    if (dataJavaLangObjectNull) {


                        dataObserContent = data.obserContent;
                    }
                }

                // Slot 1 follows the current obserContent, or none when it is missing.
                updateRegistration(1, dataObserContent);


                if (dataObserContent != null) {
                    // read data.obserContent.get()
                    dataObserContentGet1 = dataObserContent.get();
                }
                dataObserContentGet = dataObserContentGet1;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh (0x8). A new model needs no new
            // listener because the callback reads mData at tap time.
            this.mboundView0.setOnClickListener(mCallback124);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, dataObserContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextView.setText(int) takes the value as a string resource id.
            this.tvType.setText(dataObserTypeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        ChannelSetTextItemModel data = mData;



        // sourceId is ignored because mCallback124, with id 1, is the only source. A tap with no
        // model set does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
