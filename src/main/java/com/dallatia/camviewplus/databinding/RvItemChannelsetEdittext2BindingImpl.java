/*
 * Binds one list row, made of a type label, an editable text field and a unit label, to a
 * ChannelSetEdit2ItemModel, and keeps the field's text and the model's obserEditText in step in
 * both directions. The model's three ObservableFields are watched through slots 0, 1 and 2. A
 * change in any of them, a new model from setData, or invalidateAll sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings takes and clears those bits under the lock and refreshes only
 * the views they cover. Typed text flows the other way: the inverse listener copies it into
 * obserEditText, and after each edit mCallback6 hands the Editable to the model's
 * afterTextChanged.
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
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.generated.callback.AfterTextChanged;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetEdit2ItemModel;

/**
 * Implementing AfterTextChanged.Listener lets mCallback6 route edit events back into this binding,
 * which passes them on to the model.
 */
public class RvItemChannelsetEdittext2BindingImpl extends RvItemChannelsetEdittext2Binding implements AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no extra id-only views, so
        // mapBindings finds every view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView2;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback6;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // The text watcher calls this when the EditText's text changes. It copies the text into
        // data.obserEditText and does nothing when no model is set or its obserEditText is null.
        // That set fires onChangeDataObserEditText, which flags bit 0x2 for the next rebind.
        @Override
        public void onChange() {
            // Inverse of data.obserEditText.get()
            //         is data.obserEditText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data.obserEditText != null
            boolean dataObserEditTextJavaLangObjectNull = false;
            // data
            ChannelSetEdit2ItemModel data = mData;



            dataObserEditTextJavaLangObjectNull = (data) != (null);
            if (dataObserEditTextJavaLangObjectNull) {


                dataObserEditTextJavaLangObjectNull = (((data) != (null))) && (((data.obserEditText) != (null)));
                if (dataObserEditTextJavaLangObjectNull) {



                    data.obserEditText.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated row and returns 4 views indexed by their binding tags, and
     * the private constructor then unpacks them.
     */
    public RvItemChannelsetEdittext2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvItemChannelsetEdittext2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (obserType, obserEditText, obserUnit); bindings[1]
        // and bindings[3] become tvType and tvUnit.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Index 0 is the row root and index 2 the EditText. setTag(null) clears the binding tags
        // that mapBindings used to find each view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvType.setTag(null);
        this.tvUnit.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new AfterTextChanged(this, 1);
        // This must run after mCallback6 is created, because the 0x10 bit it sets makes the first
        // executeBindings install mCallback6 in the text watcher.
        invalidateAll();
    }

    /**
     * Bits: 0x1 obserType, 0x2 obserEditText, 0x4 obserUnit, 0x8 new model, 0x10 full refresh.
     * Every mask tested in executeBindings contains 0x10, so this one bit refreshes all views and
     * reinstalls the watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has cleared every pending bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the only variable this layout accepts, and it maps to data. Any other id returns
     * false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((ChannelSetEdit2ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flags 0x8 so all three model fields are re-read and re-registered, tells observers of this
     * binding that property 3 changed, and schedules a rebind.
     */
    @Override
    public void setData(@Nullable ChannelSetEdit2ItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 obserType, 1 obserEditText, 2
     * obserUnit. A true result means a bit was set and a rebind should follow; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserType((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeDataObserEditText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataObserUnit((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField reports when its value is set. Bit 0x1 marks the type
     * label as stale.
     */
    private boolean onChangeDataObserType(ObservableField<Integer> DataObserType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks the EditText as stale.
     */
    private boolean onChangeDataObserEditText(ObservableField<String> DataObserEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks the unit label as stale.
     */
    private boolean onChangeDataObserUnit(ObservableField<String> DataObserUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot is taken and cleared under the lock, so a change that arrives while the views
     * are being updated sets fresh bits and causes another pass instead of being lost. For
     * example, when only obserUnit changes the flags are 0x4, so only the 0x1c block and the
     * tvUnit update run.
     */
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
        ChannelSetEdit2ItemModel data = mData;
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
        // data.obserUnit.get()
        String dataObserUnitGet = null;
        // data.obserUnit
        ObservableField<String> dataObserUnit = null;



        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1: full refresh, new model or obserType change.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    dataJavaLangObjectNull = (((data) != (null))) && (((data.obserType) != (null)));
                    if (dataJavaLangObjectNull) {


                        dataObserType = data.obserType;
                    }
                }

                // When the model or its obserType is null, null is registered here, which drops
                // whatever field slot 0 watched before.
                updateRegistration(0, dataObserType);


                // The safeUnbox below turns a null Integer, whether from a missing model, field or
                // value, into 0.
                if (dataObserType != null) {
                    // read data.obserType.get()
                    dataObserTypeGet1 = dataObserType.get();
                }


                // read safeUnbox(data.obserType.get())
                dataObserTypeGet = ViewDataBinding.safeUnbox(dataObserTypeGet1);
            }
            // 0x1a = 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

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
            // 0x1c = 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read data != null
                    dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    dataJavaLangObjectNull = (((data) != (null))) && (((data.obserUnit) != (null)));
                    if (dataJavaLangObjectNull) {


                        dataObserUnit = data.obserUnit;
                    }
                }

                // Slot 2 follows the current obserUnit, or none when it is missing.
                updateRegistration(2, dataObserUnit);


                if (dataObserUnit != null) {
                    // read data.obserUnit.get()
                    dataObserUnitGet = dataObserUnit.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes null when there is no model or value.
            TextViewBindingAdapter.setText(this.mboundView2, dataObserEditTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full refresh installs the watcher. It has no before-change or on-change
            // handlers, calls mCallback6 after each edit, and uses the inverse listener to write
            // back into obserEditText.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback6, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextView.setText(int) takes the value as a string resource id.
            this.tvType.setText(dataObserTypeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvUnit, dataObserUnitGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        ChannelSetEdit2ItemModel data = mData;



        // sourceId is ignored because mCallback6, with id 1, is the only source. The Editable
        // reaches the model only when one is set.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.afterTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
