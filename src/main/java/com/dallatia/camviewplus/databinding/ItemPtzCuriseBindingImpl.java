/*
 * Keeps one row view, a LinearLayout holding a TextView, in step with a PtzCuriseModel and a
 * CuriseItemViewModel. The setters and the observable-change handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the model fields whose bits are set, re-registers observers on them, and writes the
 * TextView's text, background and click listener. A click on the TextView reaches
 * _internalCallbackOnClick through mCallback1 and is passed, with the current model, to the view
 * model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds item_ptz_curise.
 */
public class ItemPtzCuriseBindingImpl extends ItemPtzCuriseBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views known only by id, so both tables handed
        // to mapBindings stay null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPtzCuriseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array that mapBindings fills: slot 0 holds the root
        // LinearLayout and slot 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPtzCuriseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 is the number of observable slots: slot 0 for model.isSelect and slot 1 for
        // model.indexName, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the marker that let mapBindings find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // This call must follow the creation of mCallback1, because the first executeBindings pass
        // attaches that listener to the TextView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but the masks 0x10, 0x19 and 0x1a in executeBindings all
                // contain it, so this one bit re-binds the click listener, background and text. It
                // also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        // This schedules executeBindings instead of running it now, so several changes can be
        // bound in one pass.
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
        // Id 2 selects the view model and id 15 selects the model; any other id changes nothing
        // and returns false.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel) variable);
        }
        else if (15 == variableId) {
            setModel((com.dallatia.camviewplus.model.PtzCuriseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in none of the masks that executeBindings tests, so a new view model
            // changes no view; it is read from mViewmodel when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.dallatia.camviewplus.model.PtzCuriseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new model makes the next pass re-read
            // isSelect and indexName and move both observer registrations to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration: 0 for isSelect and 1 for
        // indexName; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIndexName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsSelect(android.databinding.ObservableBoolean ModelIsSelect, int fieldId) {
        // Only field id 0, a change of the whole value, marks the row dirty; any other id returns
        // false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIndexName(android.databinding.ObservableField<java.lang.String> ModelIndexName, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel viewmodel = mViewmodel;
        com.dallatia.camviewplus.model.PtzCuriseModel model = mModel;
        java.lang.String modelIndexNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelIndexName = null;
        boolean modelIsSelectGet = false;
        android.graphics.drawable.Drawable modelIsSelectGetMboundView1AndroidDrawableShapeChannelSelBg = null;
        android.databinding.ObservableBoolean modelIsSelect = null;

        // 0x1b combines 0x1, 0x2, 0x8 and 0x10, which are all the bits that can affect a model
        // field read below.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers isSelect, the model and the full-invalidate bit; for example, a model
            // swap (0x8) enters both this block and the 0x1a block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.isSelect
                        modelIsSelect = model.isSelect;
                    }
                    // This is called even with null, so the observer leaves the previous isSelect
                    // object, or is removed when the model is null.
                    updateRegistration(0, modelIsSelect);


                    if (modelIsSelect != null) {
                        // read model.isSelect.get()
                        modelIsSelectGet = modelIsSelect.get();
                    }
                // When isSelect is false or missing, or the model is null, modelIsSelectGet stays
                // false and the drawable chosen below is null.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelIsSelectGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.isSelect.get() ? @drawable/shape_channel_sel_bg : null
                    modelIsSelectGetMboundView1AndroidDrawableShapeChannelSelBg = ((modelIsSelectGet) ? (getDrawableFromResource(mboundView1, R.drawable.shape_channel_sel_bg)) : (null));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.indexName
                        modelIndexName = model.indexName;
                    }
                    // Slot 1 follows model.indexName the same way slot 0 follows isSelect.
                    updateRegistration(1, modelIndexName);


                    if (modelIndexName != null) {
                        // read model.indexName.get()
                        modelIndexNameGet = modelIndexName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // An unselected row, or a row without a model, receives a null drawable here rather than
        // keeping an earlier background.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, modelIsSelectGetMboundView1AndroidDrawableShapeChannelSelBg);
        }
        // modelIndexNameGet is null when the model or its indexName is missing.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelIndexNameGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.customwidget.ptz.CuriseItemViewModel viewmodel = mViewmodel;
        // model
        com.dallatia.camviewplus.model.PtzCuriseModel model = mModel;



        // With no view model the click is dropped; sourceId is not checked because mCallback1,
        // created with id 1, is the only callback.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // The model passed is the one held at click time, which may be null.
            viewmodel.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isSelect
        flag 1 (0x2L): model.indexName
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isSelect.get() ? @drawable/shape_channel_sel_bg : null
        flag 6 (0x40L): model.isSelect.get() ? @drawable/shape_channel_sel_bg : null
    flag mapping end*/
    //end
}
