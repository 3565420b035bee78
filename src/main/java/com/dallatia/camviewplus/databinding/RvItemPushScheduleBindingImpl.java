/*
 * Binds one push-schedule row. The text of tvLevel0Name follows the model's obserType field, and a
 * click on the root layout calls data.onItemClick. obserType uses local slot 0 and dirty bit 0x1,
 * the model uses bit 0x2, and a full refresh uses 0x4. executeBindings clears the bits under the
 * lock, re-reads and re-registers obserType, then updates the text and, only on a full refresh,
 * the click listener.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.notification.itemmodel.PushSecheduleArrowRightItemModel;

public class RvItemPushScheduleBindingImpl extends RvItemPushScheduleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow has an id but no expression, so mapBindings finds it by id and puts it in slot
        // 2.
        sViewsWithIds.put(R.id.iv_arrow_right, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;

    public RvItemPushScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 is the name text and 2 is the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemPushScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for obserType. The arrow comes from slot 2 and the name from slot
        // 1.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLevel0Name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x4 listener test and the 0x7 text mask, so the first pass
                // sets both.
                mDirtyFlags = 0x4L;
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
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((PushSecheduleArrowRightItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PushSecheduleArrowRightItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 triggers a text re-read only; the listener stays as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The field is a raw ObservableField, so its value type is not checked here.
                return onChangeDataObserType((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObserType(ObservableField DataObserType, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            // Only field id 0, the id ObservableField sends on set, marks the text dirty.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushSecheduleArrowRightItemModel data = mData;
        Object dataObserTypeGet = null;
        ObservableField dataObserType = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.obserType
                    dataObserType = data.obserType;
                }
                // Keeps the observer on the current model's obserType and drops any earlier
                // registration.
                updateRegistration(0, dataObserType);


                if (dataObserType != null) {
                    // read data.obserType.get()
                    dataObserTypeGet = dataObserType.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback12 never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value must be a CharSequence or null, or this cast throws. A null model or field
            // passes null as the text.
            TextViewBindingAdapter.setText(this.tvLevel0Name, (CharSequence) dataObserTypeGet);
        }
    }
    /**
     * Clicks that arrive before setData, or after setData(null), are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PushSecheduleArrowRightItemModel data = mData;
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // Uses the locally read model, so a concurrent setData cannot change it between the
            // check and the call.
            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserType
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
