/*
 * Binds one swipeable list-item layout to an EditTextType2ItemViewModel, keeping the views in step
 * with the ObservableFields in data.viewStatus. A single long bit mask records what is stale: one
 * bit for each of the six observed fields, one for the data object and one for a full refresh.
 * Setting data, a change in an observed field, or invalidateAll sets bits and asks for a rebind.
 * executeBindings then takes and clears the mask under the lock, re-attaches observers to the
 * current fields and pushes only the affected text, filters and visibility into the views. Clicks
 * on contentview reach data.onItemClick() through a numbered callback, and typing in
 * item1EtRightContent is copied back into etCenterTextContent, so that text is bound both ways.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;

public class LayoutEdittexttype2BindingImpl extends LayoutEdittexttype2Binding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id get a fixed slot in the bindings array; swip_delete lands in
        // slot 5, which the private constructor casts to the ImageView.
        sViewsWithIds.put(R.id.swip_delete, 5);
    }
    // views
    @NonNull
    private final com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    /**
     * mapBindings walks root into a 6-slot array (slots 0 to 5), and the private constructor casts
     * each slot to its view type.
     */
    public LayoutEdittexttype2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEdittexttype2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding tracks, matching the ids 0 to 5
        // used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // The tags are cleared once the views have been mapped, so no mapping tag is left on the
        // views.
        this.contentview.setTag(null);
        this.item1EtRightContent.setTag(null);
        this.item1TvLeftType.setTag(null);
        this.mboundView0 = (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightMenu.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback125 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Runs once at construction so that the first executeBindings installs the listeners and
        // fills every view.
        invalidateAll();
    }

    /**
     * Sets only bit 7 (0x80) rather than ORing into the mask; this is enough because every test in
     * executeBindings (0xff, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0x80) includes 0x80, so all views
     * and both listeners are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change has not yet reached the views; executeBindings clears the
        // mask back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, the same id that setData passes to notifyPropertyChanged;
     * any other id returns false and leaves the binding untouched. A value of the wrong type makes
     * the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((EditTextType2ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 6 (0x40) is part of all six per-field masks, so a new data object, including null,
     * re-reads every viewStatus field. The click listener and text watcher depend on bit 7 alone,
     * so they are not reinstalled.
     */
    @Override
    public void setData(@Nullable EditTextType2ItemViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration. Each slot sets
     * its own bit; for example, slot 4 sets 0x10, which in the next pass re-runs only setFilters.
     * An unknown slot returns false and dirties nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataViewStatusTvLeftTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataViewStatusTvLeftVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataViewStatusEtCenterTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataViewStatusRightMenuViewVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataViewStatusEtCenterInputFilters((android.databinding.ObservableField<android.text.InputFilter[]>) object, fieldId);
            case 5 :
                return onChangeDataViewStatusEtCenterVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other fieldId returns false and leaves the mask as it
     * is. Slot 0 sets 0x1, which refreshes only the text of item1TvLeftType.
     */
    private boolean onChangeDataViewStatusTvLeftTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvLeftTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which re-applies only the visibility of item1TvLeftType.
     */
    private boolean onChangeDataViewStatusTvLeftVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which resets only the text of item1EtRightContent, including after the
     * inverse listener writes to the field.
     */
    private boolean onChangeDataViewStatusEtCenterTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusEtCenterTextContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which re-applies only the visibility of rightMenu.
     */
    private boolean onChangeDataViewStatusRightMenuViewVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusRightMenuViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which re-applies only the input filters of item1EtRightContent.
     */
    private boolean onChangeDataViewStatusEtCenterInputFilters(android.databinding.ObservableField<android.text.InputFilter[]> DataViewStatusEtCenterInputFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which re-applies only the visibility of item1EtRightContent.
     */
    private boolean onChangeDataViewStatusEtCenterVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusEtCenterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever data, viewStatus or a field is null, giving null text,
        // null filters and visibility 0, which is View.VISIBLE. A missing model therefore leaves
        // the views shown and empty.
        java.lang.String dataViewStatusTvLeftTextContentGet = null;
        int dataViewStatusTvLeftVisibilityGet = 0;
        int dataViewStatusTvLeftVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String dataViewStatusEtCenterTextContentGet = null;
        int dataViewStatusRightMenuViewVisibilityGet = 0;
        int dataViewStatusRightMenuViewVisibilityViewGONEViewVISIBLE = 0;
        android.text.InputFilter[] dataViewStatusEtCenterInputFiltersGet = null;
        int dataViewStatusEtCenterVisibilityGet = 0;
        int dataViewStatusEtCenterVisibilityViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> DataViewStatusTvLeftTextContent = null;
        android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility = null;
        android.databinding.ObservableField<java.lang.String> DataViewStatusEtCenterTextContent = null;
        android.databinding.ObservableField<java.lang.Integer> DataViewStatusRightMenuViewVisibility = null;
        android.databinding.ObservableField<android.text.InputFilter[]> DataViewStatusEtCenterInputFilters = null;
        android.databinding.ObservableField<java.lang.Integer> DataViewStatusEtCenterVisibility = null;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel data = mData;
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel.ViewStatus dataViewStatus = null;

        // 0xff covers all eight bits, so data.viewStatus is read only when at least one thing is
        // stale.
        if ((dirtyFlags & 0xffL) != 0) {

            if (data != null) {
                // read data.viewStatus
                dataViewStatus = data.viewStatus;
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                    if (dataViewStatus != null) {
                        // read data.viewStatus.tvLeftTextContent
                        DataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
                    }
                    // updateRegistration moves slot 0 onto the current field, or onto nothing when
                    // it is null, so a field from a replaced data object stops marking this
                    // binding dirty.
                    updateRegistration(0, DataViewStatusTvLeftTextContent);


                    if (DataViewStatusTvLeftTextContent != null) {
                        // read data.viewStatus.tvLeftTextContent.get()
                        dataViewStatusTvLeftTextContentGet = DataViewStatusTvLeftTextContent.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (dataViewStatus != null) {
                        // read data.viewStatus.tvLeftVisibility
                        DataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
                    }
                    updateRegistration(1, DataViewStatusTvLeftVisibility);


                    if (DataViewStatusTvLeftVisibility != null) {
                        // read data.viewStatus.tvLeftVisibility.get()
                        dataViewStatusTvLeftVisibilityGet = safeUnbox(DataViewStatusTvLeftVisibility.get());
                    }


                    // The stored integer goes to setVisibility unchanged; for example, a stored 8
                    // (View.GONE) hides the label.
                    dataViewStatusTvLeftVisibilityViewGONEViewVISIBLE = dataViewStatusTvLeftVisibilityGet;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (dataViewStatus != null) {
                        // read data.viewStatus.etCenterTextContent
                        DataViewStatusEtCenterTextContent = dataViewStatus.etCenterTextContent;
                    }
                    updateRegistration(2, DataViewStatusEtCenterTextContent);


                    if (DataViewStatusEtCenterTextContent != null) {
                        // read data.viewStatus.etCenterTextContent.get()
                        dataViewStatusEtCenterTextContentGet = DataViewStatusEtCenterTextContent.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (dataViewStatus != null) {
                        // read data.viewStatus.rightMenuViewVisibility
                        DataViewStatusRightMenuViewVisibility = dataViewStatus.rightMenuViewVisibility;
                    }
                    updateRegistration(3, DataViewStatusRightMenuViewVisibility);


                    if (DataViewStatusRightMenuViewVisibility != null) {
                        // read data.viewStatus.rightMenuViewVisibility.get()
                        dataViewStatusRightMenuViewVisibilityGet = safeUnbox(DataViewStatusRightMenuViewVisibility.get());
                    }


                    // As with the label, the integer is used as the visibility value directly.
                    dataViewStatusRightMenuViewVisibilityViewGONEViewVISIBLE = dataViewStatusRightMenuViewVisibilityGet;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (dataViewStatus != null) {
                        // read data.viewStatus.etCenterInputFilters
                        DataViewStatusEtCenterInputFilters = dataViewStatus.etCenterInputFilters;
                    }
                    updateRegistration(4, DataViewStatusEtCenterInputFilters);


                    if (DataViewStatusEtCenterInputFilters != null) {
                        // read data.viewStatus.etCenterInputFilters.get()
                        dataViewStatusEtCenterInputFiltersGet = DataViewStatusEtCenterInputFilters.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (dataViewStatus != null) {
                        // read data.viewStatus.etCenterVisibility
                        DataViewStatusEtCenterVisibility = dataViewStatus.etCenterVisibility;
                    }
                    updateRegistration(5, DataViewStatusEtCenterVisibility);


                    if (DataViewStatusEtCenterVisibility != null) {
                        // read data.viewStatus.etCenterVisibility.get()
                        dataViewStatusEtCenterVisibilityGet = safeUnbox(DataViewStatusEtCenterVisibility.get());
                    }


                    // Same pass-through: the stored integer becomes the visibility of
                    // item1EtRightContent.
                    dataViewStatusEtCenterVisibilityViewGONEViewVISIBLE = dataViewStatusEtCenterVisibilityGet;
            }
        }
        // Bit 7 is set only at construction and by invalidateAll, so the listeners are installed
        // then and not on each data change. The three null callbacks mean the watcher only
        // forwards edits to the inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.contentview.setOnClickListener(mCallback125);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.item1EtRightContent,
            (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            item1EtRightContentandroidTextAttrChanged);
        }
        // Filters are applied before setText, so TextView.setText runs the new filters over the
        // bound text.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.item1EtRightContent.setFilters(dataViewStatusEtCenterInputFiltersGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. This stops
            // the loop of edit, inverse listener, field change and setText, and keeps the cursor
            // where it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1EtRightContent, dataViewStatusEtCenterTextContentGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.item1EtRightContent.setVisibility(dataViewStatusEtCenterVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.item1TvLeftType, dataViewStatusTvLeftTextContentGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.item1TvLeftType.setVisibility(dataViewStatusTvLeftVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.rightMenu.setVisibility(dataViewStatusRightMenuViewVisibilityViewGONEViewVISIBLE);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data
        com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // A click that arrives while data is null is ignored.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.onItemClick();
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener item1EtRightContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the current EditText content into data.viewStatus.etCenterTextContent. If data,
        // viewStatus or the field is null, the edit is dropped silently. The set fires slot 2,
        // which schedules setText with the same string, and the adapter then skips it.
        @Override
        public void onChange() {
            // Inverse of data.viewStatus.etCenterTextContent.get()
            //         is data.viewStatus.etCenterTextContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(item1EtRightContent);
            // data
            com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel data = mData;
            // data.viewStatus.etCenterTextContent != null
            boolean dataViewStatusEtCenterTextContentJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.viewStatus
            com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel.ViewStatus dataViewStatus = null;
            // data.viewStatus.etCenterTextContent
            android.databinding.ObservableField<java.lang.String> dataViewStatusEtCenterTextContent = null;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataViewStatus = data.viewStatus;

                if ((dataViewStatus) != (null)) {




                    dataViewStatusEtCenterTextContent = dataViewStatus.etCenterTextContent;

                    dataViewStatusEtCenterTextContentJavaLangObjectNull = (dataViewStatusEtCenterTextContent) != (null);
                    if (dataViewStatusEtCenterTextContentJavaLangObjectNull) {

                        dataViewStatusEtCenterTextContent.set(callbackArg0);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewStatus.tvLeftTextContent
        flag 1 (0x2L): data.viewStatus.tvLeftVisibility
        flag 2 (0x4L): data.viewStatus.etCenterTextContent
        flag 3 (0x8L): data.viewStatus.rightMenuViewVisibility
        flag 4 (0x10L): data.viewStatus.etCenterInputFilters
        flag 5 (0x20L): data.viewStatus.etCenterVisibility
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}
