/*
 * Binds one face list entry to a FaceListItemViewModel: a card with a clickable content area, a
 * checkbox, a thumbnail and a text. The model's obserCheck, obserText and obserBitmap fields and
 * the two visibility fields of its viewStatus are registered in slots 0 to 4. A change in any of
 * them, or a new model from setData, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, reads again only the fields whose masks match,
 * and writes only the affected view properties. Clicks go through two listener objects back into
 * _internalCallbackOnClick, which forwards them to the current model.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutFacelistitemBindingImpl extends LayoutFacelistitemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback21 is built with id 2 and attached to the checkbox, and this one with id 1 for the
     * content area. The id picks the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public LayoutFacelistitemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: index 0 is the CardView root, 1 contentview, 2 text, 3
        // ivThumbnail, 4 the FrameLayout and 5 the checkbox, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFacelistitemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.support.v7.widget.AppCompatCheckBox) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.contentview.setTag(null);
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first pass, with flag 0x40,
        // attaches them to the views.
        mCallback20 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies in every mask that executeBindings tests, including the
                // listener-only mask. This single bit therefore refreshes every view and
                // re-attaches both click listeners, and it replaces the all-ones initial value of
                // the field.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding stays pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 sets the model. Other ids return false.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 is in every mask except the bare 0x40 one, so a new model makes the next
            // pass read and register all five observables again but does not re-attach the
            // listeners. The listeners read mData at click time anyway.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots map to bits as follows: 0 is text visibility (0x1), 1 is check (0x2), 2 is
        // text (0x4), 3 is checkbox visibility (0x8) and 4 is bitmap (0x10). Unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusObserVisiblityTextView((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataObserCheck((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataObserText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusObserVisiblityCheckBox((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataObserBitmap((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityTextView(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserVisiblityTextView, int fieldId) {
        // Each handler here and below marks its bit only for fieldId 0 and returns true so that a
        // rebind is scheduled. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCheck(android.databinding.ObservableField<java.lang.Boolean> DataObserCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserText(android.databinding.ObservableField<java.lang.String> DataObserText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityCheckBox(android.databinding.ObservableField<java.lang.Integer> DataViewStatusObserVisiblityCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserBitmap(android.databinding.ObservableField<android.graphics.Bitmap> DataObserBitmap, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes that arrive during this
            // pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataViewStatusObserVisiblityTextViewGetJavaLangInteger = 0;
        android.graphics.drawable.Drawable checkboxAndroidDrawableDrawableDataObserCheck = null;
        java.lang.Integer dataViewStatusObserVisiblityTextViewGet = null;
        java.lang.Boolean dataObserCheckGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;
        java.lang.String dataObserTextGet = null;
        java.lang.Integer dataViewStatusObserVisiblityCheckBoxGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Boolean> dataObserCheck = null;
        boolean dataObserCheckBoolean = false;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityCheckBox = null;
        android.databinding.ObservableField<java.lang.String> dataObserText = null;
        int dataViewStatusObserVisiblityCheckBoxJavaLangInteger = 0;
        android.databinding.ObservableField<android.graphics.Bitmap> dataObserBitmap = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityTextView = null;
        android.graphics.Bitmap dataObserBitmapGet = null;

        // 0x7f covers the seven flags that a change or an invalidation can set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x62 combines 0x40 (full refresh), 0x20 (new model) and 0x2 (obserCheck). An
            // obserText change alone, which is 0x4, skips this block.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.obserCheck
                        dataObserCheck = data.obserCheck;
                    }
                    // Registration happens even when the field is null, so slot 1 always tracks
                    // the current model's field.
                    updateRegistration(1, dataObserCheck);


                    if (dataObserCheck != null) {
                        // read data.obserCheck.get()
                        dataObserCheckGet = dataObserCheck.get();
                    }
                // read safeUnbox(data.obserCheck.get())
                dataObserCheckBoolean = android.databinding.ViewDataBinding.safeUnbox(dataObserCheckGet);
                if((dirtyFlags & 0x62L) != 0) {
                    // A null model, field or value unboxes to false, which picks ic_unselected and
                    // leaves the box unchecked.
                    if(dataObserCheckBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read data.obserCheck.get() ? @drawable/ic_selected : @drawable/ic_unselected
                    checkboxAndroidDrawableDrawableDataObserCheck = ((dataObserCheckBoolean) ? (getDrawableFromResource(checkbox, R.drawable.ic_selected)) : (getDrawableFromResource(checkbox, R.drawable.ic_unselected)));
            }
            // 0x69 is the union of the two visibility masks 0x61 and 0x68, so viewStatus is read
            // once for either. For example, only 0x8 set passes 0x68 but fails 0x61.
            if ((dirtyFlags & 0x69L) != 0) {


                    // read data.viewStatus
                    dataViewStatus = ((data != null) ? data.viewStatus : null);


                if ((dirtyFlags & 0x61L) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.obserVisiblityTextView
                            dataViewStatusObserVisiblityTextView = dataViewStatus.obserVisiblityTextView;
                        }
                        // Slot 0 must match case 0 in onFieldChange. A missing value unboxes to 0,
                        // which equals View.VISIBLE, so the text stays shown.
                        updateRegistration(0, dataViewStatusObserVisiblityTextView);


                        if (dataViewStatusObserVisiblityTextView != null) {
                            // read data.viewStatus.obserVisiblityTextView.get()
                            dataViewStatusObserVisiblityTextViewGet = dataViewStatusObserVisiblityTextView.get();
                        }
                    // read safeUnbox(data.viewStatus.obserVisiblityTextView.get())
                    dataViewStatusObserVisiblityTextViewGetJavaLangInteger = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserVisiblityTextViewGet);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (dataViewStatus != null) {
                            // read data.viewStatus.obserVisiblityCheckBox
                            dataViewStatusObserVisiblityCheckBox = dataViewStatus.obserVisiblityCheckBox;
                        }
                        // Slot 3 tracks checkbox visibility. As above, a missing value becomes 0
                        // and leaves both the checkbox and the frame visible.
                        updateRegistration(3, dataViewStatusObserVisiblityCheckBox);


                        if (dataViewStatusObserVisiblityCheckBox != null) {
                            // read data.viewStatus.obserVisiblityCheckBox.get()
                            dataViewStatusObserVisiblityCheckBoxGet = dataViewStatusObserVisiblityCheckBox.get();
                        }
                    // read safeUnbox(data.viewStatus.obserVisiblityCheckBox.get())
                    dataViewStatusObserVisiblityCheckBoxJavaLangInteger = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusObserVisiblityCheckBoxGet);
                }
            }
            // The string is passed on without unboxing, so a null text reaches setText as null.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.obserText
                        dataObserText = data.obserText;
                    }
                    updateRegistration(2, dataObserText);


                    if (dataObserText != null) {
                        // read data.obserText.get()
                        dataObserTextGet = dataObserText.get();
                    }
            }
            // The bitmap can stay null when the model or its field is missing, and it is passed on
            // as is.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.obserBitmap
                        dataObserBitmap = data.obserBitmap;
                    }
                    updateRegistration(4, dataObserBitmap);


                    if (dataObserBitmap != null) {
                        // read data.obserBitmap.get()
                        dataObserBitmapGet = dataObserBitmap.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation. A later setData does not need this
        // step because each click reads mData afresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.checkbox.setOnClickListener(mCallback21);
            this.contentview.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The drawable and the checked state come from the same boolean, so they always agree.
            this.checkbox.setButtonDrawable(checkboxAndroidDrawableDrawableDataObserCheck);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, dataObserCheckBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.checkbox.setVisibility(dataViewStatusObserVisiblityCheckBoxJavaLangInteger);
            // One value drives both the checkbox and the frame around it, so they show and hide
            // together.
            this.mboundView4.setVisibility(dataViewStatusObserVisiblityCheckBoxJavaLangInteger);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The thumbnail is set through a custom helper that receives the possibly null bitmap.
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setImageBitmap(this.ivThumbnail, dataObserBitmapGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataObserTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Text visibility has its own observable, so it changes independently of the checkbox.
            this.text.setVisibility(dataViewStatusObserVisiblityTextViewGetJavaLangInteger);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener when it was built: 2 for the checkbox and 1
        // for the content area.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                // With no model set, the checkbox click is ignored.
                if (dataJavaLangObjectNull) {


                    data.onCheckBoxClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel data = mData;



                dataJavaLangObjectNull = (data) != (null);
                // With no model set, the item click is likewise ignored.
                if (dataJavaLangObjectNull) {


                    data.onItemClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewStatus.obserVisiblityTextView
        flag 1 (0x2L): data.obserCheck
        flag 2 (0x4L): data.obserText
        flag 3 (0x8L): data.viewStatus.obserVisiblityCheckBox
        flag 4 (0x10L): data.obserBitmap
        flag 5 (0x20L): data
        flag 6 (0x40L): null
        flag 7 (0x80L): data.obserCheck.get() ? @drawable/ic_selected : @drawable/ic_unselected
        flag 8 (0x100L): data.obserCheck.get() ? @drawable/ic_selected : @drawable/ic_unselected
    flag mapping end*/
}
