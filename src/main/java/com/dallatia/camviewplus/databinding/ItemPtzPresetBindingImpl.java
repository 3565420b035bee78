/*
 * Binds one preset row: it keeps three image buttons and a text view in step with a
 * PtzPresetPointModel, and it routes their clicks to a PresetItemViewModel. Setters and
 * observable-change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, then updates only the views whose inputs changed. The
 * selection flag drives button visibility and the text background, and the index name drives the
 * text. Each click carries a source id, which _internalCallbackOnClick turns into a viewmodel call
 * that passes the current model.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implements the click Listener so that each callback OnClickListener built in the constructor
 * forwards its clicks back here with its own source id.
 */
public class ItemPtzPresetBindingImpl extends ItemPtzPresetBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no extra id-only views, so
        // mapBindings collects only the bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * There is one listener per clickable view, each tagged with a source id from 1 to 4. They are
     * final, so the same instances stay attached for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    @Nullable
    private final android.view.View.OnClickListener mCallback224;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPtzPresetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 5 bound views into an array by index: index 0 is the
        // root ConstraintLayout, and indexes 1 to 4 are handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPtzPresetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks, matching localFieldId 0
        // (model.isSelect) and 1 (model.indexName) in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag of each mapped view; setRootTag then stores this binding on the root view
        // so it can be looked up from that view.
        this.ibAddPoint.setTag(null);
        this.ibDelete.setTag(null);
        this.ibSetPoint.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPoint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback225 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback226 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback224 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Until this runs, mDirtyFlags holds all ones from its initializer. invalidateAll narrows
        // it to 0x10, so the first executeBindings attaches the listeners and reads every model
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 means full refresh, because every mask tested in executeBindings (0x17,
                // 0x15, 0x16, 0x10) includes it. Assigning instead of OR-ing drops other pending
                // bits, which this refresh covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. The lock is the same one
            // every writer of the flags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 15 (model) and 2 (viewmodel) are accepted; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException from the cast.
        if (15 == variableId) {
            setModel((com.dallatia.camviewplus.model.PtzPresetPointModel) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dallatia.camviewplus.model.PtzPresetPointModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of both masks 0x15 and 0x16, so a new model refreshes visibility,
            // background and text on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Reports property id 15 to this binding's own property-change listeners, separately from
        // the view refresh that requestRebind schedules.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings, so a new viewmodel changes no view. This
            // works because _internalCallbackOnClick reads mViewmodel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for model.isSelect and 1
        // for model.indexName. Returning true makes the base class schedule a rebind; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsSelect((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIndexName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsSelect(android.databinding.ObservableBoolean ModelIsSelect, int fieldId) {
        // Only fieldId 0, the id an observable reports for a whole-value change, marks isSelect
        // dirty; any other id is ignored and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIndexName(android.databinding.ObservableField<java.lang.String> ModelIndexName, int fieldId) {
        // Same rule for indexName: fieldId 0 sets bit 0x2, which falls only under masks 0x17 and
        // 0x16, so only the text is refreshed.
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
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.model.PtzPresetPointModel model = mModel;
        com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel viewmodel = mViewmodel;
        java.lang.String modelIndexNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelIndexName = null;
        boolean modelIsSelectGet = false;
        android.graphics.drawable.Drawable modelIsSelectGetTvPointAndroidDrawableShapeChannelSelBg = null;
        android.databinding.ObservableBoolean modelIsSelect = null;
        int modelIsSelectGetViewVISIBLEViewGONE = 0;

        // 0x17 = 0x10|0x4|0x2|0x1, which covers a full refresh, a new model, an indexName change
        // or an isSelect change.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 = 0x10|0x4|0x1. An indexName-only change (0x2) skips this block.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.isSelect
                        modelIsSelect = model.isSelect;
                    }
                // This runs even when model is null. Registering null drops the listener on the
                // previous isSelect, while a non-null value makes its later set() calls reach
                // onFieldChange slot 0.
                updateRegistration(0, modelIsSelect);


                    // A null model or a null isSelect leaves modelIsSelectGet false, which selects
                    // GONE and no background below.
                    if (modelIsSelect != null) {
                        // read model.isSelect.get()
                        modelIsSelectGet = modelIsSelect.get();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(modelIsSelectGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.isSelect.get() ? View.VISIBLE : View.GONE
                    modelIsSelectGetViewVISIBLEViewGONE = ((modelIsSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.isSelect.get() ? @drawable/shape_channel_sel_bg : null
                    modelIsSelectGetTvPointAndroidDrawableShapeChannelSelBg = ((modelIsSelectGet) ? (getDrawableFromResource(tvPoint, R.drawable.shape_channel_sel_bg)) : (null));
            }

            // 0x16 = 0x10|0x4|0x2. A null model or field leaves modelIndexNameGet null, and that
            // null is passed to setText.
            if ((dirtyFlags & 0x16L) != 0) {


                    // read model.indexName
                    modelIndexName = model != null ? model.indexName : null;
                    updateRegistration(1, modelIndexName);


                    if (modelIndexName != null) {
                        // read model.indexName.get()
                        modelIndexNameGet = modelIndexName.get();
                    }
            }
        }

        // Listeners are attached only on a full refresh, which is the first pass after the
        // constructor's invalidateAll. The callback objects are final, so later passes need not
        // attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ibAddPoint.setOnClickListener(mCallback225);
            this.ibDelete.setOnClickListener(mCallback224);
            this.ibSetPoint.setOnClickListener(mCallback226);
            this.tvPoint.setOnClickListener(mCallback227);
        }
        // Example: isSelect true gives VISIBLE for all three buttons and the shape_channel_sel_bg
        // drawable on tvPoint. isSelect false, or a null model, gives GONE and a null background.
        if ((dirtyFlags & 0x15L) != 0) {

            this.ibAddPoint.setVisibility(modelIsSelectGetViewVISIBLEViewGONE);
            this.ibDelete.setVisibility(modelIsSelectGetViewVISIBLEViewGONE);
            this.ibSetPoint.setVisibility(modelIsSelectGetViewVISIBLEViewGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPoint, modelIsSelectGetTvPointAndroidDrawableShapeChannelSelBg);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, modelIndexNameGet);
        }
    }
    /**
     * sourceId is the id given to each callback OnClickListener in the constructor. model and
     * viewmodel are read at click time, so the latest values set are used even before a rebind has
     * run.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel viewmodel = mViewmodel;
        // model
        com.dallatia.camviewplus.model.PtzPresetPointModel model = mModel;



        switch(sourceId) {
            // Source 1 is ibDelete. A null viewmodel makes every case a no-op, while a null model
            // is passed through as it is.
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.onPointClear(callbackArg_0, model)
                    viewmodel.onPointClear(callbackArg_0, model);
                }
                break;
            }
            // Source 2 is ibAddPoint; it is GONE, and so cannot be clicked, while the model is not
            // selected.
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.onPointSet(callbackArg_0, model)
                    viewmodel.onPointSet(callbackArg_0, model);
                }
                break;
            }
            // Source 3 is ibSetPoint, under the same visibility rule as the other two buttons.
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.onPointCall(callbackArg_0, model)
                    viewmodel.onPointCall(callbackArg_0, model);
                }
                break;
            }
            // Source 4 is tvPoint, which stays visible whether or not the row is selected, so this
            // call can arrive in both states.
            case 4: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.onClick(callbackArg_0, model)
                    viewmodel.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
