/*
 * Drives one HDD row. It mirrors five observable model fields into the row: the selected state on
 * the root layout, plus SD info, state, free space and recording time as text. A click on the root
 * is forwarded to data.onItemClick. Each observable has its own local slot (0–4) and dirty bit,
 * the model has bit 0x20 and a full refresh has 0x40, so a change to one field redraws only the
 * views that read it. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers each affected field, then writes only the views whose mask matched.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.remotesetting.itemmodel.HDDSetItemModel;

public class RvItemHddsetBindingImpl extends RvItemHddsetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are mapped to slots 5–8, so mapBindings
        // can find them by id. They become the public guideline, tvState, tvFree and tvRectime
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.tv_free, 7);
        sViewsWithIds.put(R.id.tv_rectime, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback208;

    public RvItemHddsetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1–4 are views with expressions, and 5–8 are the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvItemHddsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots match the five obser fields. The casts pass slots in the
        // superclass parameter order, so tvFree gets slot 7 and tvInfo gets slot 1.
        super(bindingComponent, root, 5
            , (Guideline) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvInfo sits in slot 1 and shows obserSDInfo, so its binding tag is cleared like the
        // mboundView ones.
        this.tvInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback208 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask (0x61, 0x62, 0x64, 0x68, 0x70), so all five views
                // refresh and the click listener is attached.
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
        // 3 is the id of the "data" variable
        if (3 == variableId) {
            setData((HDDSetItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HDDSetItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x20 is in all five field masks, so a new model re-reads every field. It is not in
            // 0x40, so the listener is not set again.
            mDirtyFlags |= 0x20L;
        }
        // 3 is the "data" variable id, as in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the field, matching the updateRegistration calls: 0 selected, 1 SD
        // info, 2 free, 3 state, 4 recording time.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObserSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeDataObserSDInfo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataObserFree((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDataObserSDState((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDataObserRECTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property changed
    private boolean onChangeDataObserSelected(ObservableField<Boolean> DataObserSelected, int fieldId) {
        // Only field id 0, the id ObservableField sends on set, marks the view dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserSDInfo(ObservableField<String> DataObserSDInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 maps to obserSDInfo and reaches only the 0x62 block.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserFree(ObservableField<String> DataObserFree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 maps to obserFree and reaches only the 0x64 block.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserSDState(ObservableField<String> DataObserSDState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 maps to obserSDState and reaches only the 0x68 block.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataObserRECTime(ObservableField<String> DataObserRECTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 maps to obserRECTime and reaches only the 0x70 block.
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
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HDDSetItemModel data = mData;
        boolean dataObserSelectedGet = false;
        ObservableField<String> dataObserFree = null;
        String dataObserRECTimeGet = null;
        ObservableField<String> dataObserRECTime = null;
        String dataObserSDStateGet = null;
        ObservableField<String> dataObserSDInfo = null;
        ObservableField<String> dataObserSDState = null;
        ObservableField<Boolean> dataObserSelected = null;
        String dataObserFreeGet = null;
        String dataObserSDInfoGet = null;

        // 0x7f is the union of all seven bits. For example, if only obserFree changed, dirtyFlags
        // is 0x4: it passes here, and of the inner masks only 0x64 matches.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.obserSelected
                        dataObserSelected = data.obserSelected;
                    }
                    // Registration follows the current model, so a replaced model's field stops
                    // triggering rebinds.
                    updateRegistration(0, dataObserSelected);


                    // read data.obserSelected.get(), a missing value counts as false
                    dataObserSelectedGet = ViewDataBinding.safeUnbox(dataObserSelected != null ? dataObserSelected.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.obserSDInfo
                        dataObserSDInfo = data.obserSDInfo;
                    }
                    updateRegistration(1, dataObserSDInfo);


                    if (dataObserSDInfo != null) {
                        // read data.obserSDInfo.get()
                        dataObserSDInfoGet = dataObserSDInfo.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.obserFree
                        dataObserFree = data.obserFree;
                    }
                    updateRegistration(2, dataObserFree);


                    if (dataObserFree != null) {
                        // read data.obserFree.get()
                        dataObserFreeGet = dataObserFree.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.obserSDState
                        dataObserSDState = data.obserSDState;
                    }
                    updateRegistration(3, dataObserSDState);


                    if (dataObserSDState != null) {
                        // read data.obserSDState.get()
                        dataObserSDStateGet = dataObserSDState.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.obserRECTime
                        dataObserRECTime = data.obserRECTime;
                    }
                    updateRegistration(4, dataObserRECTime);


                    if (dataObserRECTime != null) {
                        // read data.obserRECTime.get()
                        dataObserRECTimeGet = dataObserRECTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // mCallback208 never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback208);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Drives the root layout's selected state from obserSelected.
            this.mboundView0.setSelected(dataObserSelectedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // mboundView2 shows obserSDState, mboundView3 obserFree, mboundView4 obserRECTime, and
            // tvInfo obserSDInfo. A missing model or field passes null.
            TextViewBindingAdapter.setText(this.mboundView2, dataObserSDStateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dataObserFreeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dataObserRECTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo, dataObserSDInfoGet);
        }
    }
    /**
     * Clicks that arrive before setData, or after setData(null), are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        HDDSetItemModel data = mData;
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // Reuses the model read into the local above, so a concurrent setData cannot swap it
            // between the null check and the call.
            data.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.obserSelected
        flag 1 (0x2L): data.obserSDInfo
        flag 2 (0x4L): data.obserFree
        flag 3 (0x8L): data.obserSDState
        flag 4 (0x10L): data.obserRECTime
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
