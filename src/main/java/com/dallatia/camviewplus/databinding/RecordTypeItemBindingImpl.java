/*
 * Concrete binding for one record type row. It shows the model's recordTypeString in tvChannel,
 * swaps the label's background and text color by isSelected, and sends clicks on rlChannel to the
 * model's onItemClicked. It also registers the model object itself, so a whole-model change
 * notification triggers a rebind, as do changes to the two observable fields. Setters and change
 * listeners only set bits in mDirtyFlags; executeBindings consumes those bits and touches only the
 * affected views.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class RecordTypeItemBindingImpl extends RecordTypeItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Shared click callback with source id 1, created once and attached on full refreshes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback169;

    public RecordTypeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views, rlChannel at index 0 and tvChannel at index 1. The parent
        // is told there are three watched slots: the two fields plus the model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecordTypeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        // Stores this binding on the root so that binding the same view again can return it.
        setRootTag(root);
        // listeners
        mCallback169 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every mask in executeBindings contains it, so the
                // first pass sets the text, the colors and the listener.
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
        // 12 is the id for the viewModel variable; any other id is refused with false.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.playback.RecordTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.playback.RecordTypeItemViewModel ViewModel) {
        // Watches the new model in slot 2 and releases the old one, so the new model's
        // notifications reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is shared with whole-model changes, so a new model refreshes the views fed
            // by both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 for isSelected, 1 for recordTypeString and 2 for the model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecordTypeString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dallatia.camviewplus.playback.RecordTypeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(android.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordTypeString(android.databinding.ObservableField<java.lang.String> ViewModelRecordTypeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.playback.RecordTypeItemViewModel ViewModel, int fieldId) {
        // A notification with field id 0 on the model sets bit 0x4, just as a new model does;
        // other ids are ignored.
        if (fieldId == 0) {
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
        // Taking and clearing the bits under the lock lets changes made during this pass queue the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecordTypeStringGet = null;
        com.dallatia.camviewplus.playback.RecordTypeItemViewModel viewModel = mViewModel;
        int viewModelIsSelectedViewTextColorInt = 0;
        boolean viewModelIsSelectedGet = false;
        android.graphics.drawable.Drawable viewModelIsSelectedTvChannelBackground = null;
        android.databinding.ObservableBoolean viewModelIsSelected = null;
        android.databinding.ObservableField<java.lang.String> viewModelRecordTypeString = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is refresh 0x8, model 0x4 and isSelected 0x1; toggling isSelected alone gives
            // 0x1, so only the background and color are recomputed and the text is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected;
                    }
                    updateRegistration(0, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isSelected.get() ? @drawable/shape_channel_sel_bg : @drawable/shape_transparent
                    viewModelIsSelectedTvChannelBackground = ((viewModelIsSelectedGet) ? (getDrawableFromResource(tvChannel, R.drawable.shape_channel_sel_bg)) : (getDrawableFromResource(tvChannel, R.drawable.shape_transparent)));

                    // read viewModel.isSelected.get() ? @color/white : @color/item_text_color
                    viewModelIsSelectedViewTextColorInt = ((viewModelIsSelectedGet) ? (getColorFromResource(tvChannel, R.color.white)) : (getColorFromResource(tvChannel, R.color.item_text_color)));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordTypeString
                        viewModelRecordTypeString = viewModel.recordTypeString;
                    }
                    // Passing null releases any field watched from an earlier model.
                    updateRegistration(1, viewModelRecordTypeString);


                    if (viewModelRecordTypeString != null) {
                        // read viewModel.recordTypeString.get()
                        viewModelRecordTypeStringGet = viewModelRecordTypeString.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rlChannel.setOnClickListener(mCallback169);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewModelRecordTypeStringGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChannel, viewModelIsSelectedTvChannelBackground);
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvChannel, viewModelIsSelectedViewTextColorInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dallatia.camviewplus.playback.RecordTypeItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
