/*
 * Binds one face thumbnail item: a CardView whose thumbnail image, caption TextView, checkbox and
 * FrameLayout follow observable fields of a FaceThumbnailsItemViewModel and its viewStatus.
 * setData and the five change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the affected views.
 * Observable slot n (0 to 4) sets bit 1<<n; bit 0x20 marks new data and 0x40 a full refresh, and
 * every mask tested contains both.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel;

public class LayoutFacethumbnailsitemBindingImpl extends LayoutFacethumbnailsitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The caption TextView and the FrameLayout have no public field on the base type, so they are
     * held here for executeBindings to update.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;

    public LayoutFacethumbnailsitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: index 0 is cast to the CardView, 1 to the ImageView, 2 to the
        // TextView, 3 to the FrameLayout and 4 to the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFacethumbnailsitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the observable slot count, slots 0 to 4, and it happens to equal the view
        // count.
        super(bindingComponent, root, 5
            , (CheckBox) bindings[4]
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            );
        // The tags that mapBindings used to find each view are cleared once the views are held in
        // fields.
        this.checkbox.setTag(null);
        this.contentview.setTag(null);
        this.ivThumbnail.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested, so this one bit reruns all reads and updates. The
                // constructor calls this so that the first pass fills every view even with no data
                // set.
                mDirtyFlags = 0x40L;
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
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setData((FaceThumbnailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable FaceThumbnailsItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x20 is also in every mask, so new data forces all five observables to be reread and
            // re-registered against the new object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 to 4 are the text, checked and bitmap fields, and slots 1 to 2 the two
        // viewStatus visibility fields. Each handler below sets bit 1<<slot.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusObserVisiblityTextView((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusObserVisiblityCheckBox((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeDataObserCheck((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeDataObserBitmap((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserText(ObservableField<String> DataObserText, int fieldId) {
        // Only fieldId 0, sent when an ObservableField's value is set, marks the bit and returns
        // true so a rebind is requested. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityTextView(ObservableField<Integer> DataViewStatusObserVisiblityTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusObserVisiblityCheckBox(ObservableField<Integer> DataViewStatusObserVisiblityCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserCheck(ObservableField<Boolean> DataObserCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserBitmap(ObservableField<Bitmap> DataObserBitmap, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and zeroed under the lock, so a change during this pass
            // sets a new bit for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataObserTextGet = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel data = mData;
        boolean dataObserCheckGet = false;
        Bitmap dataObserBitmapGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityTextViewGet = 0;
        android.databinding.ObservableField<java.lang.String> dataObserText = null;
        java.lang.Boolean dataObserCheckGet1 = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityTextView = null;
        android.databinding.ObservableField<Bitmap> dataObserBitmap = null;
        android.databinding.ObservableField<java.lang.Boolean> dataObserCheck = null;
        com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsItemViewModel.ViewStatus dataViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusObserVisiblityCheckBox = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityTextViewGet1 = null;
        Drawable checkboxJavaLangObjectNullCheckboxAndroidDrawableIcUnselectedCheckboxAndroidDrawableIcSelected = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet1 = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x66 combines the two visibility bits with the data and refresh bits. Example:
            // toggling the check sets only 0x8; 0x8 & 0x66 is 0, so viewStatus is skipped, while
            // 0x8 & 0x68 is nonzero, so only the checkbox is rebound.
            if ((dirtyFlags & 0x66L) != 0) {
                    if (data != null) {
                        // read data.viewStatus
                        dataViewStatus = data.viewStatus;
                    }


                    if ((dirtyFlags & 0x62L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserVisiblityTextView
                                dataViewStatusObserVisiblityTextView = dataViewStatus.obserVisiblityTextView;
                            }
                            // The slot 1 listener is moved to the current field; a null field from
                            // null data or a null viewStatus drops the old listener.
                            updateRegistration(1, dataViewStatusObserVisiblityTextView);


                            // A null field leaves the boxed value null, and safeUnbox makes it 0,
                            // which is View.VISIBLE, so the caption shows by default.
                            if (dataViewStatusObserVisiblityTextView != null) {
                                // read data.viewStatus.obserVisiblityTextView.get()
                                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityTextViewGet1 = dataViewStatusObserVisiblityTextView.get();
                            }


                        // read ViewDataBinding.safeUnbox(data.viewStatus.obserVisiblityTextView.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityTextViewGet = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityTextViewGet1);
                    }
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (dataViewStatus != null) {
                                // read data.viewStatus.obserVisiblityCheckBox
                                dataViewStatusObserVisiblityCheckBox = dataViewStatus.obserVisiblityCheckBox;
                            }
                            updateRegistration(2, dataViewStatusObserVisiblityCheckBox);


                            if (dataViewStatusObserVisiblityCheckBox != null) {
                                // read data.viewStatus.obserVisiblityCheckBox.get()
                                androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet1 = dataViewStatusObserVisiblityCheckBox.get();
                            }


                        // read ViewDataBinding.safeUnbox(data.viewStatus.obserVisiblityCheckBox.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet1);
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.obserText
                        dataObserText = data.obserText;
                    }
                    updateRegistration(0, dataObserText);


                    if (dataObserText != null) {
                        // read data.obserText.get()
                        dataObserTextGet = dataObserText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.obserCheck
                        dataObserCheck = data.obserCheck;
                    }
                    updateRegistration(3, dataObserCheck);


                    // safeUnbox of a null Boolean gives false, so with no data or a null field the
                    // checkbox ends up unchecked. The drawable comes from the same value:
                    // ic_selected when checked, ic_unselected otherwise, each loaded through
                    // getDrawableFromResource on the checkbox.
                    if (dataObserCheck != null) {
                        // read data.obserCheck.get()
                        dataObserCheckGet1 = dataObserCheck.get();
                    }


                    // read ViewDataBinding.safeUnbox(data.obserCheck.get())
                    dataObserCheckGet = ViewDataBinding.safeUnbox(dataObserCheckGet1);
                if((dirtyFlags & 0x68L) != 0) {
                    if(dataObserCheckGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read dataObserCheckGet ? @drawable/ic_selected : @drawable/ic_unselected
                        checkboxJavaLangObjectNullCheckboxAndroidDrawableIcUnselectedCheckboxAndroidDrawableIcSelected = ((dataObserCheckGet) ? (getDrawableFromResource(checkbox, R.drawable.ic_selected)) : (getDrawableFromResource(checkbox, R.drawable.ic_unselected)));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.obserBitmap
                        dataObserBitmap = data.obserBitmap;
                    }
                    // With null data or a null field, the bitmap stays null and is still passed to
                    // BindingCustomAttrs.setImageBitmap below.
                    updateRegistration(4, dataObserBitmap);


                    if (dataObserBitmap != null) {
                        // read data.obserBitmap.get()
                        dataObserBitmapGet = dataObserBitmap.get();
                    }
            }
        }
        // Checked state and button drawable share mask 0x68, so they are always updated together
        // from the one value read above.
        if ((dirtyFlags & 0x68L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkbox, dataObserCheckGet);
            this.checkbox.setButtonDrawable(checkboxJavaLangObjectNullCheckboxAndroidDrawableIcUnselectedCheckboxAndroidDrawableIcSelected);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingCustomAttrs.setImageBitmap(this.ivThumbnail, dataObserBitmapGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A single value from obserVisiblityCheckBox sets both the checkbox and the
            // FrameLayout, so they appear and disappear together.
            this.checkbox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityCheckBoxGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dataObserTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The caption's visibility comes from its own field, obserVisiblityTextView,
            // independently of the checkbox and FrameLayout.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataViewStatusObserVisiblityTextViewGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserText
        flag 1 (0x2L): data.viewStatus.obserVisiblityTextView
        flag 2 (0x4L): data.viewStatus.obserVisiblityCheckBox
        flag 3 (0x8L): data.obserCheck
        flag 4 (0x10L): data.obserBitmap
        flag 5 (0x20L): data
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewDataBinding.safeUnbox(data.obserCheck.get()) ? @drawable/ic_selected : @drawable/ic_unselected
        flag 8 (0x100L): ViewDataBinding.safeUnbox(data.obserCheck.get()) ? @drawable/ic_selected : @drawable/ic_unselected
    flag mapping end*/
}
