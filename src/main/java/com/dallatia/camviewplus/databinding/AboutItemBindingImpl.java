/*
 * Binds an AboutItemModel to one about_item row: the text shows the value of the model's itemData,
 * and taps on the row go to the model's aboutItemClicked. setData sets a dirty bit and requests a
 * rebind; executeBindings copies and clears the flags under a lock, then updates only what is
 * marked. The click listener is a callback object with source id 1 that routes back into
 * _internalCallbackOnClick.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AboutItemBindingImpl extends AboutItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * A single listener object is created once in the constructor and reused for every rebind of
     * this row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Bit 0x1 means the data changed and bit 0x2 means a full refresh; the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AboutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AboutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.aboutTab.setTag(null);
        this.aboutText.setTag(null);
        setRootTag(root);
        mCallback79 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 3 is handled, the id setData passes to notifyPropertyChanged; other ids
        // return false.
        if (3 == variableId) {
            setData((com.dallatia.camviewplus.about.AboutItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.about.AboutItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so changes inside the model
        // do not refresh the row; only setData does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.about.AboutItemModel data = mData;
        com.dallatia.camviewplus.model.PageBean dataItemData = null;
        java.lang.String dataItemDataValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or null itemData leaves the value null, and the text is set to
                // null.
                if (data != null) {
                    // read data.itemData
                    dataItemData = data.itemData;
                }


                if (dataItemData != null) {
                    // read data.itemData.value
                    dataItemDataValue = dataItemData.getValue();
                }
        }
        // The listener never changes, so it is attached only on a full refresh (0x2) and not on
        // every setData.
        if ((dirtyFlags & 0x2L) != 0) {

            this.aboutTab.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.aboutText, dataItemDataValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.dallatia.camviewplus.about.AboutItemModel data = mData;



        // mData is read at click time, so the click goes to whichever model is bound at that
        // moment; with no model bound, the click does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.aboutItemClicked();
        }
    }
}
