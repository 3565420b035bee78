/*
 * Binds one list row, a type label and an editable text field, to a ChannelSetEditItemModel, with
 * two-way binding between the field and the model's obserEditText. Slot 0 watches obserType and
 * slot 1 watches obserEditText. Their changes, a new model from setData, or invalidateAll each set
 * a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock and updates only the affected views. Typed text flows back through the inverse listener
 * into obserEditText.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetEditItemModel;

public class RvItemChannelsetEdittextBindingImpl extends RvItemChannelsetEdittextBinding  {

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
    @NonNull
    private final EditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // The text watcher calls this when the EditText changes. It copies the text into
        // data.obserEditText, and skips the copy when no model is set or its obserEditText is
        // null. That set flags bit 0x2 through onChangeDataObserEditText.
        @Override
        public void onChange() {
            // Inverse of data.obserEditText.get()
            //         is data.obserEditText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data.obserEditText != null
            boolean dataObserEditTextJavaLangObjectNull = false;
            // data
            ChannelSetEditItemModel data = mData;



            dataObserEditTextJavaLangObjectNull = (data) != (null);
            if (dataObserEditTextJavaLangObjectNull) {


                dataObserEditTextJavaLangObjectNull = (((data) != (null))) && (((data.obserEditText) != (null)));
                if (dataObserEditTextJavaLangObjectNull) {



                    data.obserEditText.set(callbackArg_0);
                }
            }
        }
    };

    public RvItemChannelsetEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the row's 3 tagged views, indexed by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemChannelsetEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots (obserType, obserEditText); bindings[1] becomes tvType.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        // Index 0 is the root and index 2 the EditText. The binding tags are cleared once each
        // view has been found.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // The first rebind after this installs the text watcher and fills both views.
        invalidateAll();
    }

    /**
     * Bits: 0x1 obserType, 0x2 obserEditText, 0x4 new model, 0x8 full refresh. 0x8 alone refreshes
     * everything because every mask in executeBindings contains it.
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
            setData((ChannelSetEditItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ChannelSetEditItemModel Data) {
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
                return onChangeDataObserEditText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserType(ObservableField<Integer> DataObserType, int fieldId) {
        // fieldId 0 is what ObservableField reports on set. Bit 0x1 marks the type label stale.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserEditText(ObservableField<String> DataObserEditText, int fieldId) {
        // Bit 0x2 marks the EditText stale.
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
        String dataObserEditTextGet = null;
        // data
        ChannelSetEditItemModel data = mData;
        // data.obserType.get()
        Integer dataObserTypeGet1 = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.obserType
        ObservableField<Integer> dataObserType = null;
        // data.obserEditText.get()
        String dataObserEditTextGet1 = null;
        // data.obserEditText
        ObservableField<String> dataObserEditText = null;



        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    dataJavaLangObjectNull = (((data) != (null))) && (((data.obserType) != (null)));
                    if (dataJavaLangObjectNull) {


                        dataObserType = data.obserType;
                    }
                }

                // A null here unregisters the field slot 0 watched before.
                updateRegistration(0, dataObserType);


                // A null Integer from a missing model, field or value becomes 0 through safeUnbox.
                if (dataObserType != null) {
                    // read data.obserType.get()
                    dataObserTypeGet1 = dataObserType.get();
                }


                // read safeUnbox(data.obserType.get())
                dataObserTypeGet = ViewDataBinding.safeUnbox(dataObserTypeGet1);
            }
            // 0xe = 0x8 | 0x4 | 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    dataJavaLangObjectNull = (((data) != (null))) && (((data.obserEditText) != (null)));
                    if (dataJavaLangObjectNull) {


                        dataObserEditText = data.obserEditText;
                    }
                }

                // Slot 1 follows the current obserEditText, or none when it is missing.
                updateRegistration(1, dataObserEditText);


                if (dataObserEditText != null) {
                    // read data.obserEditText.get()
                    dataObserEditTextGet1 = dataObserEditText.get();
                }
                dataObserEditTextGet = dataObserEditTextGet1;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dataObserEditTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full refresh. No after-change callback is passed; the inverse
            // listener alone carries typed text back to the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextView.setText(int) takes the value as a string resource id.
            this.tvType.setText(dataObserTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
