/*
 * Connects the activity_facelist views to a FaceListViewModel. mboundView4's text follows
 * viewModel.obserTvSelectAll, and mboundView3's visibility follows
 * viewModel.viewStatus.obserVisiblityDelete. Clicks on mboundView4 to mboundView7 call view-model
 * methods. setViewModel and the two observed fields each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears the flags under the lock and refreshes only the
 * views whose masks overlap them.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds activity_facelist.
 */
public class ActivityFacelistBindingImpl extends ActivityFacelistBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the recycler at slot 1 and the toolbar at slot 2 of the bindings array, matching
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facelist_recycler, 1);
        sViewsWithIds.put(R.id.facelist_toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityFacelistBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 2 hold the id views, 3 is the LinearLayout whose
        // visibility is bound, and 4 to 7 are the clickable TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFacelistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration ids 0 and 1 for the two ObservableFields
        // watched in executeBindings.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.toolbar.RSToolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // The source id given here selects the call in _internalCallbackOnClick: 1 onSelectAll, 2
        // onDelete, 3 onMoveTo, 4 onAddFace.
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit because it lies inside masks 0xd, 0xe and 0xf. For
                // example, 0x8 & 0xd = 0x8, so one flag redraws the text, the visibility and the
                // listeners.
                mDirtyFlags = 0x8L;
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
        // 12 is the id setViewModel reports for viewModel; any other id returns false and is
        // ignored.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model refreshes and re-registers
            // both fields. The listeners are left alone because they read mViewModel at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 12 changed; requestRebind only schedules
        // the pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0 for
        // obserTvSelectAll and 1 for obserVisiblityDelete.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserTvSelectAll((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatusObserVisiblityDelete((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserTvSelectAll(android.databinding.ObservableField<java.lang.String> ViewModelObserTvSelectAll, int fieldId) {
        // Reacts only to fieldId 0, the id ObservableField uses when its value is set; other ids
        // return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserVisiblityDelete(android.databinding.ObservableField<java.lang.Integer> ViewModelViewStatusObserVisiblityDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so a visibility change rereads
                    // obserVisiblityDelete but not the text: 0x2 & 0xd = 0.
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
            // Clearing under the lock lets a change that arrives mid-pass set a fresh bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so the whole pass sees the same object even if setViewModel runs
        // meanwhile.
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel = mViewModel;
        java.lang.String viewModelObserTvSelectAllGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelObserTvSelectAll = null;
        com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel.ViewStatus viewModelViewStatus = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatusObserVisiblityDelete = null;
        java.lang.Integer viewModelViewStatusObserVisiblityDeleteGet = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelViewStatusObserVisiblityDeleteGet = 0;

        // 0xf covers all four bits, and the inner masks split the work so that a flag of 0x1 alone
        // touches only the text path.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obserTvSelectAll
                        viewModelObserTvSelectAll = viewModel.obserTvSelectAll;
                    }
                    // Moves registration 0 to the current field, or drops it when the field is
                    // null, so later sets on an old field stop marking this binding.
                    updateRegistration(0, viewModelObserTvSelectAll);


                    if (viewModelObserTvSelectAll != null) {
                        // read viewModel.obserTvSelectAll.get()
                        viewModelObserTvSelectAllGet = viewModelObserTvSelectAll.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.obserVisiblityDelete
                        viewModelViewStatusObserVisiblityDelete = viewModelViewStatus.obserVisiblityDelete;
                    }
                    // Same as registration 0 but for obserVisiblityDelete, which is reached
                    // through viewModel.viewStatus; a null at either step leaves the field null.
                    updateRegistration(1, viewModelViewStatusObserVisiblityDelete);


                    // A null view model, status or value leaves the Integer null, which safeUnbox
                    // turns into 0. mboundView3 then gets visibility 0, which is View.VISIBLE.
                    if (viewModelViewStatusObserVisiblityDelete != null) {
                        // read viewModel.viewStatus.obserVisiblityDelete.get()
                        viewModelViewStatusObserVisiblityDeleteGet = viewModelViewStatusObserVisiblityDelete.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.obserVisiblityDelete.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelViewStatusObserVisiblityDeleteGet = android.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusObserVisiblityDeleteGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelViewStatusObserVisiblityDeleteGet);
        }
        // With a null view model the text passed is null, and mboundView4 shows no text.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelObserTvSelectAllGet);
        }
        // Listeners are attached only when bit 0x8 is set, that is, on the first pass or after
        // invalidateAll, because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is on
        // mboundView4, 2 on mboundView5, 3 on mboundView6 and 4 on mboundView7. Any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local before the null check, so a concurrent
                // setViewModel(null) cannot clear it between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoveTo();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelectAll();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddFace();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserTvSelectAll
        flag 1 (0x2L): viewModel.viewStatus.obserVisiblityDelete
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
