/*
 * Concrete binding that keeps the date and time text views in step with the view model's obserDate
 * and obserTime observable strings, and sends clicks on those two views to onDateClick and
 * onTimeClick. Each change sets bits in mDirtyFlags and calls requestRebind, and the later
 * executeBindings pass takes and clears those bits under the lock and refreshes only the parts
 * they mark. Bit 0x1 marks a date field change, 0x2 a time field change, 0x4 a new view model and
 * 0x8 the first full bind. The masks 0xd and 0xe pick the bits that matter for the date and the
 * time respectively.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class DataTimeBindingImpl extends DataTimeBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to slots 3 to 9 of the bindings array;
        // slots 0 to 2 hold the root and the two bound text views, which mapBindings finds through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_1, 3);
        sViewsWithIds.put(R.id.datetime_tv_date, 4);
        sViewsWithIds.put(R.id.datetime_tv_time, 5);
        sViewsWithIds.put(R.id.datetime_tv_dateformat, 6);
        sViewsWithIds.put(R.id.datetime_spinner_dateformat, 7);
        sViewsWithIds.put(R.id.datetime_tv_timeformat, 8);
        sViewsWithIds.put(R.id.datetime_spinner_timeformat, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    @Nullable
    private final android.view.View.OnClickListener mCallback220;

    public DataTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DataTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched fields: local field 0 is obserDate and 1 is obserTime, matching the
        // updateRegistration slots in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.AppCompatSpinner) bindings[7]
            , (android.support.v7.widget.AppCompatSpinner) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.support.constraint.Guideline) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.datetimeDate.setTag(null);
        this.datetimeTime.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new OnClickListener(this, 2);
        mCallback220 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x8 is pending; since 0xd and 0xe both include
                // 0x8, the first pass still reads and shows both date and time and attaches the
                // click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false and nothing is changed.
        if (12 == variableId) {
            setViewModel((DateTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DateTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new view model makes the next pass re-read
            // both its date and its time field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the date field and 1 for the
        // time field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObserTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserDate(android.databinding.ObservableField<java.lang.String> ViewModelObserDate, int fieldId) {
        // ObservableField.set reports its change with field id 0, so a set on the date field marks
        // bit 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserTime(android.databinding.ObservableField<java.lang.String> ViewModelObserTime, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while this pass
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObserDateGet = null;
        java.lang.String viewModelObserTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelObserDate = null;
        com.dallatia.camviewplus.deviceedit.fragment.DateTimeViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelObserTime = null;

        // 0xf covers all four bits; if none is set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: obserDate.set("x") leaves flags at 0x1; 0x1 & 0xd is nonzero, so the date
            // is re-read and shown, while 0x1 & 0xe is 0 and the time view is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelObserDate = viewModel.obserDate;
                    }

                    // Moves listener slot 0 to the current view model's date field, or drops it
                    // when that field is null, so a replaced view model's old field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelObserDate);
                // With no view model or no field, the text stays null and null is passed to
                // setText.
                if (viewModelObserDate != null) {
                    // read viewModel.obserDate.get()
                    viewModelObserDateGet = viewModelObserDate.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelObserTime = viewModel.obserTime;
                    }

                    // Same re-pointing for slot 1 and the time field.
                    updateRegistration(1, viewModelObserTime);
                if (viewModelObserTime != null) {
                    // read viewModel.obserTime.get()
                    viewModelObserTimeGet = viewModelObserTime.get();
                }
            }
        }
        // Listeners are attached only on the 0x8 pass, because the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.datetimeDate.setOnClickListener(mCallback220);
            this.datetimeTime.setOnClickListener(mCallback221);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeDate, viewModelObserDateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeTime, viewModelObserTimeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Reads the field once into a local so a setViewModel call between the null check and the
        // call below cannot swap the target.
        com.dallatia.camviewplus.deviceedit.fragment.DateTimeViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click with no view model set does nothing.
                    viewModel.onTimeClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // As with the time view, a date click with no view model is ignored.
                    viewModel.onDateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserDate
        flag 1 (0x2L): viewModel.obserTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
