/*
 * Binds a ChannelSetCheckedItemModel to a ConstraintLayout row, with a TextView showing
 * obserContent and an ImageView whose selected state follows obserSelected. setData and changes in
 * the two observable fields set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes the bits, re-reads only the affected values and re-subscribes to them. A click on the root
 * calls the model's onItemClick through mCallback223.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel;

public class RvItemChannelsetCheckedBindingImpl extends RvItemChannelsetCheckedBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all three slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback223;

    public RvItemChannelsetCheckedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots, 0 to 2, matching the bindings casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemChannelsetCheckedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: obserSelected as id 0 and obserContent as id 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback223 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, giving a full first pass that also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings (0xf, 0xd, 0xe, 0x8) contains 0x8, so this single
                // bit redraws everything.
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
        // The same id 3 that setData passes to notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setData((ChannelSetCheckedItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ChannelSetCheckedItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model refreshes both views and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserSelected(android.databinding.ObservableField<java.lang.Boolean> DataObserSelected, int fieldId) {
        // Only field id 0, a whole-value change, marks the binding dirty; returning false means no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserContent(android.databinding.ObservableField<java.lang.String> DataObserContent, int fieldId) {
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
            // Snapshots and clears under the lock, so changes that arrive during this pass wait
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataObserSelected = null;
        com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel data = mData;
        java.lang.String dataObserContent = null;
        boolean dataObserSelectedBoolean = false;
        android.databinding.ObservableField<java.lang.Boolean> dataObserSelected1 = null;
        android.databinding.ObservableField<java.lang.String> dataObserContent1 = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is the selected bit 0x1 plus the model bit 0x4 plus the full bit 0x8.
                // Example: if only obserContent changed, the flags are 0x2, and 0x2 & 0xd is 0, so
                // the selected state is neither read nor re-registered.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (data != null) {
                            // read data.obserSelected
                            dataObserSelected1 = data.obserSelected;
                        }
                        // Registers null when the model is null, which drops the previous field's
                        // listener.
                        updateRegistration(0, dataObserSelected1);


                        // If the model or the value is null, safeUnbox gives false, which clears
                        // the selected state.
                        if (dataObserSelected1 != null) {
                            // read data.obserSelected.get()
                            dataObserSelected = dataObserSelected1.get();
                        }


                        // read safeUnbox(data.obserSelected.get())
                        dataObserSelectedBoolean = android.databinding.ViewDataBinding.safeUnbox(dataObserSelected);
                }
                if ((dirtyFlags & 0xeL) != 0) {



                        if (data != null) {
                            // read data.obserContent
                            dataObserContent1 = data.obserContent;
                        }
                        updateRegistration(1, dataObserContent1);


                        if (dataObserContent1 != null) {
                            // read data.obserContent.get()
                            dataObserContent = dataObserContent1.get();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full pass; a model change needs no new listener because the callback
            // reads mData when clicked.
            this.mboundView0.setOnClickListener(mCallback223);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataObserContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setSelected(dataObserSelectedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has only one callback, with id 1. With no
        // model, the click is ignored.
        ChannelSetCheckedItemModel data = mData;
        boolean DataNull = data != null;
        if (DataNull) {


            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserContent
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
