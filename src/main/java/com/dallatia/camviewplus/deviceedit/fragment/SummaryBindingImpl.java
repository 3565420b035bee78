/*
 * Copies the four strings of a SummaryViewModel into four text views of the summary layout. A
 * dirty mask records what changed: bits 0 to 3 stand for the observable fields, bit 4 for the view
 * model itself and bit 5 for a full invalidate. setViewModel and the field change callbacks set
 * bits and request a rebind. executeBindings then takes and clears the mask under the lock,
 * re-reads and re-registers only the affected fields, and sets text only on the views whose bits
 * are set.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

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

public class SummaryBindingImpl extends SummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expression; the numbers are their slots in the array that
        // mapBindings fills, after slots 0 to 4 taken by the root and the four bound text views.
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tv_langues, 6);
        sViewsWithIds.put(R.id.tv_timezone, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public SummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the local field ids 0 to 3 used in onFieldChange. The slots passed follow
        // sViewsWithIds: 8 is tvDate, 6 is tvLangues, 9 is tvTime and 7 is tvTimezone.
        super(bindingComponent, root, 4
            , (Guideline) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 (0x20) is set, and it belongs to every group mask (0x31, 0x32, 0x34,
                // 0x38), so the next pass refreshes all four texts; assigning instead of OR-ing
                // loses nothing because every group is already covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending until executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: binding id of the viewModel variable
        if (12 == variableId) {
            setViewModel((SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in every group mask, so a new or null model refreshes all four
            // texts and re-registers every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is timezone,
        // 1 langues, 2 date and 3 time.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserTimezone((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelObserLangues((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelObserDate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelObserTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserTimezone(ObservableField<String> ViewModelObserTimezone, int fieldId) {
        // An ObservableField reports a change of its value through set with id 0; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserLangues(ObservableField<String> ViewModelObserLangues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserDate(ObservableField<String> ViewModelObserDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserTime(ObservableField<String> ViewModelObserTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear happens under the lock, so bits set by another thread during this pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelObserTimezoneGet = null;
        String viewModelObserLanguesGet = null;
        SummaryViewModel viewModel = mViewModel;
        String viewModelObserDateGet = null;
        ObservableField<String> viewModelObserTimezone = null;
        ObservableField<String> viewModelObserLangues = null;
        ObservableField<String> viewModelObserDate = null;
        ObservableField<String> viewModelObserTime = null;
        String viewModelObserTimeGet = null;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the timezone bit 0x1 plus the model bit 0x10 and the invalidate bit 0x20.
            // For example, after only obserTimezone.set, the mask is 0x1, so only this block and
            // the timezone text view run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserTimezone
                        viewModelObserTimezone = viewModel.obserTimezone;
                    }
                    // Runs even with a null field, so a replaced or cleared model's old field
                    // stops being watched in slot 0.
                    updateRegistration(0, viewModelObserTimezone);


                    if (viewModelObserTimezone != null) {
                        // read viewModel.obserTimezone.get()
                        viewModelObserTimezoneGet = viewModelObserTimezone.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserLangues
                        viewModelObserLangues = viewModel.obserLangues;
                    }
                    updateRegistration(1, viewModelObserLangues);


                    if (viewModelObserLangues != null) {
                        // read viewModel.obserLangues.get()
                        viewModelObserLanguesGet = viewModelObserLangues.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserDate
                        viewModelObserDate = viewModel.obserDate;
                    }
                    updateRegistration(2, viewModelObserDate);


                    if (viewModelObserDate != null) {
                        // read viewModel.obserDate.get()
                        viewModelObserDateGet = viewModelObserDate.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserTime
                        viewModelObserTime = viewModel.obserTime;
                    }
                    updateRegistration(3, viewModelObserTime);


                    if (viewModelObserTime != null) {
                        // read viewModel.obserTime.get()
                        viewModelObserTimeGet = viewModelObserTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // View slots do not follow flag order: view 1 shows langues, 2 timezone, 3 date and 4
            // time.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelObserLanguesGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelObserTimezoneGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelObserDateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelObserTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserTimezone
        flag 1 (0x2L): viewModel.obserLangues
        flag 2 (0x4L): viewModel.obserDate
        flag 3 (0x8L): viewModel.obserTime
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
