/*
 * Connects one swipeable channel-group row to a LiveChannelGroupItemViewModel. The row label shows
 * the group's channel-count string, and taps on the label, the edit icon and the delete text are
 * passed on to the view model. Changes arrive through onFieldChange, which ORs bits into
 * mDirtyFlags. executeBindings later takes and clears those bits, walks the viewModel → group →
 * count-observable chain again, re-registers a listener on each link and pushes the string to the
 * label. Click listeners are attached only on passes that carry the 0x8 bit set by invalidateAll.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;

public class LiveChannelGroupItemBindingImpl extends LiveChannelGroupItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.right, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public LiveChannelGroupItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array with the tagged bound
        // views and the two id-mapped views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveChannelGroupItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration: 0 for the count
        // observable, 1 for the group and 2 for the view model. bindings[0] is the root swipe-menu
        // layout.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding markers that mapBindings read from these views; setRootTag then links
        // the root view back to this binding.
        this.ivEdit.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeMenu.setTag(null);
        this.tvLiveGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback115 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        mCallback116 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback114 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // The first pass must carry bit 0x8, so the listeners are attached and the label is set
        // even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x8 is enough: every test in
                // executeBindings includes it (0xf for the text, 0x8 for the listeners).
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
        // Only variable id 12 is handled. Any other id returns false and leaves this binding
        // unchanged.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel ViewModel) {
        // Registering the view model in slot 2 replaces any earlier registration, so changes to a
        // previous view model no longer reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots given to updateRegistration. An unknown slot returns
        // false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupGroupChannelCountObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroup((com.dallatia.camviewplus.model.data.RSGroup) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupGroupChannelCountObservable(android.databinding.ObservableField<java.lang.String> ViewModelGroupGroupChannelCountObservable, int fieldId) {
        // Only a BR._all notification marks the label dirty; this is what ObservableField.set
        // reports. A change reported for a specific property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the group, with bit 0x2. The view-model handler below uses bit 0x4.
     */
    private boolean onChangeViewModelGroup(com.dallatia.camviewplus.model.data.RSGroup ViewModelGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupGroupChannelCountObservableGet = null;
        com.dallatia.camviewplus.model.data.RSGroup viewModelGroup = null;
        com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelGroupGroupChannelCountObservable = null;

        // Any dirty bit leads here, so a change anywhere in the chain re-reads all of it. Example:
        // only the count observable fired, so dirtyFlags is 0x1. Then 0x1 & 0xf is non-zero and
        // the label is reset, while 0x1 & 0x8 is zero and the listeners are left alone.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelGroup = viewModel.getGroup();
                    }

                    // This is called even with null, which drops the watch on a previously bound
                    // group. A new group, if there is one, is watched as slot 1.
                    updateRegistration(1, viewModelGroup);


                    if (viewModelGroup != null) {
                        // read viewModel.group.groupChannelCountObservable
                        viewModelGroupGroupChannelCountObservable = viewModelGroup.groupChannelCountObservable;
                    }

                    // The same applies to the count observable in slot 0. If the view model or the
                    // group is null it stays null, its registration is cleared and the label's
                    // text is set to null.
                    updateRegistration(0, viewModelGroupGroupChannelCountObservable);




                if (viewModelGroupGroupChannelCountObservable != null) {
                    // read viewModel.group.groupChannelCountObservable.get()
                    viewModelGroupGroupChannelCountObservableGet = viewModelGroupGroupChannelCountObservable.get();
                }
        }
        // The listener objects are final, so they only need attaching on a full-refresh pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivEdit.setOnClickListener(mCallback116);
            this.mboundView3.setOnClickListener(mCallback117);
            this.tvLiveGroup.setOnClickListener(mCallback114);
            this.tvLiveGroup.setOnLongClickListener(mCallback115);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveGroup, viewModelGroupGroupChannelCountObservableGet);
        }
    }
    /**
     * Each case checks for a view model, so a click with none set does nothing. Id 2 is absent
     * because it is a long-click source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.deleteGroup();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.editGroupClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.OnGroupClick();
                }
                break;
            }
        }
    }
    /**
     * Returns editGroupName's result as the consumed flag. If no view model is set it returns
     * false, so the long press is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.editGroupName(callbackArg_0)
        boolean viewModelEditGroupNameCallbackArg0 = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelEditGroupNameCallbackArg0 = viewModel.editGroupName(callbackArg_0);
            return viewModelEditGroupNameCallbackArg0;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
