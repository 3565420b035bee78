/*
 * Binds one group-channel row: a TextView shows the channel name, an ImageView shows a selected or
 * unselected drawable, and tapping the image calls channelSelectClick on the view model. Every
 * watched object has a bit in mDirtyFlags, using the flag mapping at the end of the file. Setters
 * and onFieldChange set bits under the lock and ask for a rebind. executeBindings then takes a
 * snapshot of the bits and clears them, rereads only the values behind the bits that are set, and
 * re-registers listeners on whatever channel and fields the model holds at that time.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel;

/**
 * Implements the click Listener so the shared OnClickListener in mCallback186 can route taps back
 * into _internalCallbackOnClick.
 */
public class LiveGroupChannelItemBindingImpl extends LiveGroupChannelItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects just the tagged
        // views this class binds.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback186;

    public LiveGroupChannelItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 3 views indexed by their binding tag: 0 is the root
        // RelativeLayout, 1 the TextView and 2 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveGroupChannelItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: ids 0 to 3 in onFieldChange, covering the select
        // field, the name field, the channel and the view model.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.content.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // After mapping, the marker tags are cleared and this binding is stored on root so a later
        // bind(view) can find it.
        setRootTag(root);
        // listeners
        mCallback186 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 passes every mask in executeBindings (0x1f, 0x1d,
                // 0x1e and 0x10), so the next pass rereads all values and reattaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for the view model. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((EditGroupChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditGroupChannelItemViewModel ViewModel) {
        // Moves the change listener from the old model to the new one under slot 3; passing null
        // only drops the old registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x1d and 0x1e, so the next pass rereads the channel, the select
            // state and the name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        // Only schedules executeBindings; the views change later, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateRegistration. Returning true tells the base class to
        // schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsGroupChannelChannelSelect((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRsGroupChannelChannelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRsGroupChannel((com.dallatia.camviewplus.model.data.RSGroupChannel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsGroupChannelChannelSelect(android.databinding.ObservableField<java.lang.Boolean> ViewModelRsGroupChannelChannelSelect, int fieldId) {
        // Only fieldId 0, the notification that the whole observable changed, counts here;
        // narrower property ids are ignored. Bit 0x1 lies only in mask 0x1d, so only the image is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsGroupChannelChannelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelRsGroupChannelChannelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 lies only in mask 0x1e, so a name change rewrites the text and leaves
                // the drawable alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsGroupChannel(com.dallatia.camviewplus.model.data.RSGroupChannel ViewModelRsGroupChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 is in both masks: replacing the channel object refreshes the name and
                // the selection image.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // The same bit that setViewModel sets, so a full model change and a new model are
                // handled alike.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ViewModelRsGroupChannelChannelSelectViewModelRsGroupChannelChannelSelectBoxing1Android = null;
        com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel ViewModel = mViewModel;
        java.lang.String ViewModelRsGroupChannelChannelNameObservableGet = null;
        com.dallatia.camviewplus.model.data.RSGroupChannel ViewModelRsGroupChannel = null;
        java.lang.Boolean ViewModelRsGroupChannelChannelSelectObjectGet = null;
        boolean ViewModelRsGroupChannelChannelSelectAndroidBoolean = false;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelRsGroupChannelChannelSelect = null;
        android.databinding.ObservableField<java.lang.String> ViewModelRsGroupChannelChannelNameObservable = null;

        // 0x1f covers bits 0 to 4, so any dirty input makes the pass reread the channel from the
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.rsGroupChannel
                    ViewModelRsGroupChannel = ViewModel.getRsGroupChannel();
                }
                // Re-registers slot 2 on the current channel. If the model or its channel is null,
                // the old registration is dropped and nothing is watched.
                updateRegistration(2, ViewModelRsGroupChannel);


                // 0x1d holds the select, channel, model and full-pass bits; a name-only change
                // (0x2) skips this block.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (ViewModelRsGroupChannel != null) {
                            // read ViewModel.rsGroupChannel.channelSelect
                            ViewModelRsGroupChannelChannelSelect = ViewModelRsGroupChannel.channelSelect;
                        }
                        updateRegistration(0, ViewModelRsGroupChannelChannelSelect);


                        if (ViewModelRsGroupChannelChannelSelect != null) {
                            // read ViewModel.rsGroupChannel.channelSelect.get()
                            ViewModelRsGroupChannelChannelSelectObjectGet = ViewModelRsGroupChannelChannelSelect.get();
                        }

                        // A missing model, channel or field, or an unset value, leaves the Boolean
                        // null, and safeUnbox turns that into false.
                        ViewModelRsGroupChannelChannelSelectAndroidBoolean = android.databinding.ViewDataBinding.safeUnbox(ViewModelRsGroupChannelChannelSelectObjectGet);
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(ViewModelRsGroupChannelChannelSelectAndroidBoolean) {
                            // Records in the local copy which branch was taken: 0x40 for true and
                            // 0x20 for false, as in the flag mapping.
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                    // For example, channelSelect holding true loads ic_select_group_channel, while
                    // false or null loads ic_unselect_group_channel.
                    if (ViewModelRsGroupChannelChannelSelectAndroidBoolean) {
                            ViewModelRsGroupChannelChannelSelectViewModelRsGroupChannelChannelSelectBoxing1Android = getDrawableFromResource(mboundView2, R.drawable.ic_select_group_channel);
                    }
                    else {
                            ViewModelRsGroupChannelChannelSelectViewModelRsGroupChannelChannelSelectBoxing1Android = getDrawableFromResource(mboundView2, R.drawable.ic_unselect_group_channel);
                    }
                }
                // 0x1e holds the name, channel, model and full-pass bits; a select-only change
                // (0x1) skips this block.
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (ViewModelRsGroupChannel != null) {
                            // read ViewModel.rsGroupChannel.channelNameObservable
                            ViewModelRsGroupChannelChannelNameObservable = ViewModelRsGroupChannel.channelNameObservable;
                        }
                        // Slot 1 watches the name field, so setting a new name reaches
                        // onChangeViewModelRsGroupChannelChannelNameObservable.
                        updateRegistration(1, ViewModelRsGroupChannelChannelNameObservable);


                        if (ViewModelRsGroupChannelChannelNameObservable != null) {
                            // read ViewModel.rsGroupChannel.channelNameObservable.get()
                            ViewModelRsGroupChannelChannelNameObservableGet = ViewModelRsGroupChannelChannelNameObservable.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Runs only when the name inputs were dirty, so toggling selection does not rewrite
            // the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelRsGroupChannelChannelNameObservableGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The drawable is written only under the same mask that computed it, so it is never
            // applied when it was not computed.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, ViewModelRsGroupChannelChannelSelectViewModelRsGroupChannelChannelSelectBoxing1Android);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback186 never changes, so setting it once per full pass is enough.
            this.mboundView2.setOnClickListener(mCallback186);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.dallatia.camviewplus.live.group.EditGroupChannelItemViewModel ViewModel = mViewModel;



        // mViewModel was copied into a local first, so this check and the call use the same
        // object; a tap with no model does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {



            ViewModel.channelSelectClick();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.rsGroupChannel.channelSelect
//   flag 1 (0x2L): viewModel.rsGroupChannel.channelNameObservable
//   flag 2 (0x4L): viewModel.rsGroupChannel
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): null
//   flag 5 (0x20L): viewModel.rsGroupChannel.channelSelect.get() false -> @drawable/ic_unselect_group_channel
//   flag 6 (0x40L): viewModel.rsGroupChannel.channelSelect.get() true -> @drawable/ic_select_group_channel
