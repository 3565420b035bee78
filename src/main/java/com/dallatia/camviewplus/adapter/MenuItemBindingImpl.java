/*
 * Concrete binding for menu_item that copies a MenuItem's image, title and observable count into
 * the row's views. Changes are recorded as bits in mDirtyFlags under the object's lock: 0x1 when
 * the count observable reports a change, 0x2 when setData replaces the item, and 0x4 when
 * everything is invalidated. Each of these paths calls requestRebind. executeBindings then takes
 * and clears the bits and updates only the views whose inputs changed.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.model.MenuItem;

public class MenuItemBindingImpl extends MenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so nothing looks clean before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public MenuItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of four views in the order the
        // private constructor casts them: root layout, image, title, count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MenuItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the count observable that executeBindings
        // registers at index 0.
        super(bindingComponent, root, 1,
                (android.support.v7.widget.AppCompatTextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        // Layout tags on the mapped views are cleared, and the root gets the binding's own tag
        // through setRootTag, so DataBindingUtil.getBinding can find this binding from the view.
        this.alarmCountTv.setTag(null);
        this.img.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks tested in executeBindings (0x6 and 0x7), so every
            // view is refreshed on the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is recognised; any other id returns false so the caller can tell that nothing
        // was set.
        boolean variableSet = true;
        // binding variable id of data
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.model.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable MenuItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks a new item, so the next pass refreshes the image and title (mask 0x6)
            // and also the count (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the bindable data property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field: the current item's obserCount.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserCount(android.databinding.ObservableField<java.lang.Integer> DataObserCount, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1. That bit refreshes the count and
        // leaves the image and title alone, and returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataResId = 0;
        com.dallatia.camviewplus.model.MenuItem data = mData;
        java.lang.String dataTitle = null;
        java.lang.Integer dataObserCountGet = null;
        int androidDatabindingViewDataBindingSafeUnboxDataObserCountGet = 0;
        java.lang.String androidDatabindingViewDataBindingSafeUnboxDataObserCountGetAndroidViewViewGONEAndroidViewViewVISIBLEDataObserCountGetInt0 = null;
        boolean dataObserCountGetInt0 = false;
        int AndroidViewViewGONEAndroidViewViewVISIBLEDataObserCountGetInt0 = 0;
        android.databinding.ObservableField<java.lang.Integer> dataObserCount = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The image and title are read only when the item itself changed or everything was
            // invalidated; a null item leaves resId 0 and title null.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (data != null) {
                        // read data.resId
                        dataResId = data.getResId();
                        // read data.title
                        dataTitle = data.getTitle();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (data != null) {
                        // read data.obserCount
                        dataObserCount = data.obserCount;
                    }
                    // Moves the change listener in slot 0 to the current item's observable, or
                    // drops it when there is none, so updates from a replaced item no longer reach
                    // this row.
                    updateRegistration(0, dataObserCount);

                if (dataObserCount != null) {
                    // read data.obserCount.get()
                    dataObserCountGet = dataObserCount.get();
                }


                // read ViewDataBinding.safeUnbox(data.obserCount.get())
                androidDatabindingViewDataBindingSafeUnboxDataObserCountGet = ViewDataBinding.safeUnbox(dataObserCountGet);

                    // read ViewDataBinding.safeUnbox(data.obserCount.get()) > 0
                    dataObserCountGetInt0 = (androidDatabindingViewDataBindingSafeUnboxDataObserCountGet) > (0);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(dataObserCountGetInt0) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read data.obserCount.get() > 0 ? View.VISIBLE : View.GONE
                    AndroidViewViewGONEAndroidViewViewVISIBLEDataObserCountGetInt0 = ((dataObserCountGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.valueOf(data.obserCount.get())
                androidDatabindingViewDataBindingSafeUnboxDataObserCountGetAndroidViewViewGONEAndroidViewViewVISIBLEDataObserCountGetInt0 = java.lang.String.valueOf(androidDatabindingViewDataBindingSafeUnboxDataObserCountGet);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The count's text and visibility are written on every pass, because all three bits
            // feed them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.alarmCountTv, androidDatabindingViewDataBindingSafeUnboxDataObserCountGetAndroidViewViewGONEAndroidViewViewVISIBLEDataObserCountGetInt0);
            this.alarmCountTv.setVisibility(AndroidViewViewGONEAndroidViewViewVISIBLEDataObserCountGetInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image is set through the static method on RemotePlaybackChannelItemViewModel,
            // using the resource id read above.
            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.img, dataResId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, dataTitle);
        }
    }
}
