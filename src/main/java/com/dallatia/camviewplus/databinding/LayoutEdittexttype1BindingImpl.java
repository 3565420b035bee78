/*
 * Binds a row (a LinearLayout root holding a content layout with a label, an EditText, a
 * right-hand image and text, and a right menu) to one EditTextType1ItemViewModel. Each of the
 * eleven observable fields in the view model's ViewStatus has one local slot and one dirty bit,
 * from 0x1 to 0x400. setData sets 0x800 and invalidateAll sets 0x1000, and every field mask in
 * executeBindings contains both bits, so either one forces all eleven fields to be re-read.
 * executeBindings snapshots and clears the bits, then for each set bit reads the field,
 * re-registers its observer and writes the view. Typed text flows back through the inverse
 * listener attached on the first pass, and clicks on contentview reach onItemClick through
 * mCallback1.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds layout_edittexttype1.
 */
public class LayoutEdittexttype1BindingImpl extends LayoutEdittexttype1Binding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // swip_delete has an id but no binding expression, so mapBindings puts it in slot 7 by id
        // rather than by tag. Its tag is therefore never cleared, and no setter below touches it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swip_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener item1EtRightContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of item1EtRightContent once the watcher is attached in the
        // first executeBindings pass. It copies the EditText's current text, as a String, into
        // data.viewStatus.etCenterTextContent.
        @Override
        public void onChange() {
            // Inverse of data.viewStatus.etCenterTextContent.get()
            //         is data.viewStatus.etCenterTextContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(item1EtRightContent);
            // localize variables for thread safety
            // data.viewStatus.etCenterTextContent != null
            boolean dataViewStatusEtCenterTextContentJavaLangObjectNull = false;
            // data
            com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel data = mData;
            // data.viewStatus
            com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel.ViewStatus dataViewStatus = null;
            // data.viewStatus.etCenterTextContent
            android.databinding.ObservableField<java.lang.String> dataViewStatusEtCenterTextContent = null;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // data, viewStatus and etCenterTextContent are checked in turn; if any of them is
            // null, the typed text is not stored anywhere.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataViewStatus = data.viewStatus;

                if ((dataViewStatus) != (null)) {


                    dataViewStatusEtCenterTextContent = dataViewStatus.etCenterTextContent;

                    dataViewStatusEtCenterTextContentJavaLangObjectNull = (dataViewStatusEtCenterTextContent) != (null);
                    if (dataViewStatusEtCenterTextContentJavaLangObjectNull) {




                        // Setting the field notifies its observers, including this binding's slot
                        // 3 registration, which sets bit 0x8 and requests a rebind.
                        dataViewStatusEtCenterTextContent.set(callbackArg_0);
                    }
                }
            }
        }
    };

    public LayoutEdittexttype1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slot 0 is the root LinearLayout, slots 1 to 6 are
        // the views carrying binding tags, and slot 7 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutEdittexttype1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, one per ViewStatus field, numbered 0 to 10 as in
        // onFieldChange; the seven views follow in bindings order.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Only the root and the six tagged views have their tags cleared; slot 7 was found by its
        // id, not by a tag.
        this.contentview.setTag(null);
        this.item1EtRightContent.setTag(null);
        this.item1IvRight.setTag(null);
        this.item1TvLeftType.setTag(null);
        this.item1TvRight.setTag(null);
        // The root is kept here because the parent constructor receives only slots 1 to 7.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // This call must come after mCallback1 exists, because the first pass attaches it to
        // contentview.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is in every mask that executeBindings tests; for example, 0x1801 & 0x1000
                // is non-zero, so a full pass attaches the listeners and re-reads all eleven
                // fields.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the data view model; any other id changes nothing and returns false.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x800 is in each field mask from 0x1801 to 0x1c00 but not in the listener-only
            // 0x1000 test. A new data object therefore re-reads and re-registers all eleven fields
            // without attaching the listeners again.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that property id 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls, from 0 for tvLeftVisibility through 10 for
        // rightMenuViewVisibility; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvLeftVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusEtCenterVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusEtCenterTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusEtCenterInputType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataViewStatusEtCenterInputFilters((android.databinding.ObservableField<android.text.InputFilter[]>) object, fieldId);
            case 6 :
                return onChangeDataViewStatusIvRightVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeDataViewStatusIvRightImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDataViewStatusTvRightVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeDataViewStatusTvRightTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataViewStatusRightMenuViewVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << slot: slot 0 sets 0x1, and slot 5, the input filters, sets
     * 0x20. Only field id 0, a change of the whole value, counts; other ids return false without a
     * rebind.
     */
    private boolean onChangeDataViewStatusTvLeftVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvLeftTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvLeftTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusEtCenterVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusEtCenterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 also fires after the user types, because the inverse listener writes this same field.
     */
    private boolean onChangeDataViewStatusEtCenterTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusEtCenterTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusEtCenterInputType(android.databinding.ObservableField<java.lang.Integer> DataViewStatusEtCenterInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusEtCenterInputFilters(android.databinding.ObservableField<android.text.InputFilter[]> DataViewStatusEtCenterInputFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusIvRightVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusIvRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusIvRightImage(android.databinding.ObservableField<java.lang.Integer> DataViewStatusIvRightImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewStatusTvRightTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvRightTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, the highest field bit, directly below data's 0x800.
     */
    private boolean onChangeDataViewStatusRightMenuViewVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusRightMenuViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when data, viewStatus or a field is missing. Ints become 0, which
        // for visibility is View.VISIBLE and for input type is InputType.TYPE_NULL; text and
        // filters become null.
        int dataViewStatusTvLeftVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
        int dataViewStatusEtCenterVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusEtCenterVisibility = null;
        java.lang.String dataViewStatusEtCenterTextContentGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusEtCenterTextContent = null;
        int dataViewStatusEtCenterInputTypeGet = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusEtCenterInputType = null;
        android.text.InputFilter[] dataViewStatusEtCenterInputFiltersGet = null;
        android.databinding.ObservableField<android.text.InputFilter[]> dataViewStatusEtCenterInputFilters = null;
        int dataViewStatusIvRightVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightVisibility = null;
        int dataViewStatusIvRightImageGet = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightImage = null;
        int dataViewStatusTvRightVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvRightVisibility = null;
        java.lang.String dataViewStatusTvRightTextContentGet = null;
        android.databinding.ObservableField<java.lang.String> dataViewStatusTvRightTextContent = null;
        int dataViewStatusRightMenuViewVisibilityGet = 0;
        android.databinding.ObservableField<java.lang.Integer> dataViewStatusRightMenuViewVisibility = null;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel data = mData;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel.ViewStatus dataViewStatus = null;

        // 0x1fff covers all thirteen bits; any of them makes the method read viewStatus once for
        // all the field blocks below.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // With null data, dataViewStatus stays null, so every field below reads as null,
                // takes its default and has its observer removed.
                if (data != null) {
                    // read data.viewStatus
                    dataViewStatus = data.viewStatus;
                }

            // Each field block uses the same mask shape, its own bit plus 0x800 and 0x1000: here
            // 0x1 | 0x800 | 0x1000 = 0x1801.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.tvLeftVisibility
                        dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                    }
                    // This is called even with null, so the slot stops observing the field of a
                    // replaced viewStatus or data object.
                    updateRegistration(0, dataViewStatusTvLeftVisibility);


                    // safeUnbox gives 0 for a null Integer instead of throwing.
                    if (dataViewStatusTvLeftVisibility != null) {
                        // read data.viewStatus.tvLeftVisibility.get()
                        dataViewStatusTvLeftVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibility.get());
                    }
            }
            // Bit 0x2 and slot 1 cover the left label's text in the same way.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.tvLeftTextContent
                        dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                    }
                    updateRegistration(1, dataViewStatusTvLeftTextContent);


                    if (dataViewStatusTvLeftTextContent != null) {
                        // read data.viewStatus.tvLeftTextContent.get()
                        dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
                    }
            }
            // 0x1804 selects the EditText's visibility alone, so a visibility change leaves its
            // text, type and filters as they are.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.etCenterVisibility
                        dataViewStatusEtCenterVisibility = dataViewStatus.etCenterVisibility;
                    }
                    updateRegistration(2, dataViewStatusEtCenterVisibility);


                    if (dataViewStatusEtCenterVisibility != null) {
                        // read data.viewStatus.etCenterVisibility.get()
                        dataViewStatusEtCenterVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusEtCenterVisibility.get());
                    }
            }
            // The text read here is written back to the EditText later in the same pass, after its
            // type and filters.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.etCenterTextContent
                        dataViewStatusEtCenterTextContent = dataViewStatus.etCenterTextContent;
                    }
                    updateRegistration(3, dataViewStatusEtCenterTextContent);


                    if (dataViewStatusEtCenterTextContent != null) {
                        // read data.viewStatus.etCenterTextContent.get()
                        dataViewStatusEtCenterTextContentGet = dataViewStatusEtCenterTextContent.get();
                    }
            }
            // 0x1810 re-reads only the input type, so a type change touches neither the text nor
            // the filters.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.etCenterInputType
                        dataViewStatusEtCenterInputType = dataViewStatus.etCenterInputType;
                    }
                    updateRegistration(4, dataViewStatusEtCenterInputType);


                    if (dataViewStatusEtCenterInputType != null) {
                        // read data.viewStatus.etCenterInputType.get()
                        dataViewStatusEtCenterInputTypeGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusEtCenterInputType.get());
                    }
            }
            // The filter array is taken as stored in the field, without copying.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.etCenterInputFilters
                        dataViewStatusEtCenterInputFilters = dataViewStatus.etCenterInputFilters;
                    }
                    updateRegistration(5, dataViewStatusEtCenterInputFilters);


                    if (dataViewStatusEtCenterInputFilters != null) {
                        // read data.viewStatus.etCenterInputFilters.get()
                        dataViewStatusEtCenterInputFiltersGet = dataViewStatusEtCenterInputFilters.get();
                    }
            }
            // ivRightVisibility and ivRightImage use separate bits, 0x40 and 0x80, so changing one
            // leaves the other view property untouched.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.ivRightVisibility
                        dataViewStatusIvRightVisibility = dataViewStatus.ivRightVisibility;
                    }
                    updateRegistration(6, dataViewStatusIvRightVisibility);


                    if (dataViewStatusIvRightVisibility != null) {
                        // read data.viewStatus.ivRightVisibility.get()
                        dataViewStatusIvRightVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusIvRightVisibility.get());
                    }
            }
            // ivRightImage holds an int that is passed to the static setImageViewResource below.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.ivRightImage
                        dataViewStatusIvRightImage = dataViewStatus.ivRightImage;
                    }
                    updateRegistration(7, dataViewStatusIvRightImage);


                    if (dataViewStatusIvRightImage != null) {
                        // read data.viewStatus.ivRightImage.get()
                        dataViewStatusIvRightImageGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusIvRightImage.get());
                    }
            }
            // tvRightVisibility uses bit 0x100 and slot 8.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.tvRightVisibility
                        dataViewStatusTvRightVisibility = dataViewStatus.tvRightVisibility;
                    }
                    updateRegistration(8, dataViewStatusTvRightVisibility);


                    if (dataViewStatusTvRightVisibility != null) {
                        // read data.viewStatus.tvRightVisibility.get()
                        dataViewStatusTvRightVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvRightVisibility.get());
                    }
            }
            // 0x1a00 is 0x200 | 0x800 | 0x1000, the mask for the right-hand text.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.tvRightTextContent
                        dataViewStatusTvRightTextContent = dataViewStatus.tvRightTextContent;
                    }
                    updateRegistration(9, dataViewStatusTvRightTextContent);


                    if (dataViewStatusTvRightTextContent != null) {
                        // read data.viewStatus.tvRightTextContent.get()
                        dataViewStatusTvRightTextContentGet = dataViewStatusTvRightTextContent.get();
                    }
            }
            // 0x1c00 is 0x400 | 0x800 | 0x1000, the last field mask.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (dataViewStatus != null) {
                        // read data.viewStatus.rightMenuViewVisibility
                        dataViewStatusRightMenuViewVisibility = dataViewStatus.rightMenuViewVisibility;
                    }
                    updateRegistration(10, dataViewStatusRightMenuViewVisibility);


                    if (dataViewStatusRightMenuViewVisibility != null) {
                        // read data.viewStatus.rightMenuViewVisibility.get()
                        dataViewStatusRightMenuViewVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusRightMenuViewVisibility.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            this.contentview.setOnClickListener(mCallback1);
            // This is attached only on the full pass. The three null callbacks leave only the
            // inverse listener, which then hears every text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.item1EtRightContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, item1EtRightContentandroidTextAttrChanged);
        }
        // The EditText's input type, filters and text are each written only when their own bit,
        // the data bit or the full-pass bit is set.
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            this.item1EtRightContent.setInputType(dataViewStatusEtCenterInputTypeGet);
        }
        // A TextView runs its filters on text given to setText, so setting the filters first means
        // any new text below is filtered by the current array.
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            this.item1EtRightContent.setFilters(dataViewStatusEtCenterInputFiltersGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1EtRightContent, dataViewStatusEtCenterTextContentGet);
        }
        // With no data or no field, the EditText receives visibility 0 and is shown.
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            this.item1EtRightContent.setVisibility(dataViewStatusEtCenterVisibilityGet);
        }
        // The image is set through a static method of RemotePlaybackChannelItemViewModel; 0 is
        // passed when the field or its value is missing.
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.item1IvRight, dataViewStatusIvRightImageGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            this.item1IvRight.setVisibility(dataViewStatusIvRightVisibilityGet);
        }
        // The label text is null when data, viewStatus or tvLeftTextContent is missing.
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1TvLeftType, dataViewStatusTvLeftTextContentGet);
        }
        // Visibility 0, used when tvLeftVisibility is missing, leaves the label shown.
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            this.item1TvLeftType.setVisibility(dataViewStatusTvLeftVisibilityGet);
        }
        // The right-hand text, like the other texts, becomes null when its field is missing.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1TvRight, dataViewStatusTvRightTextContentGet);
        }
        // The right-hand text and its visibility are driven by separate bits, 0x200 and 0x100.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            this.item1TvRight.setVisibility(dataViewStatusTvRightVisibilityGet);
        }
        // rightMenu shows or hides according to rightMenuViewVisibility and is shown by default,
        // as described above.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            this.rightMenu.setVisibility(dataViewStatusRightMenuViewVisibilityGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // With no data the click is dropped; sourceId is not checked because mCallback1, created
        // with id 1, is the only callback.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            // The clicked view is not passed on, because onItemClick takes no arguments.
            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewStatus.tvLeftVisibility
        flag 1 (0x2L): data.viewStatus.tvLeftTextContent
        flag 2 (0x4L): data.viewStatus.etCenterVisibility
        flag 3 (0x8L): data.viewStatus.etCenterTextContent
        flag 4 (0x10L): data.viewStatus.etCenterInputType
        flag 5 (0x20L): data.viewStatus.etCenterInputFilters
        flag 6 (0x40L): data.viewStatus.ivRightVisibility
        flag 7 (0x80L): data.viewStatus.ivRightImage
        flag 8 (0x100L): data.viewStatus.tvRightVisibility
        flag 9 (0x200L): data.viewStatus.tvRightTextContent
        flag 10 (0x400L): data.viewStatus.rightMenuViewVisibility
        flag 11 (0x800L): data
        flag 12 (0x1000L): null
    flag mapping end*/
    //end
}
