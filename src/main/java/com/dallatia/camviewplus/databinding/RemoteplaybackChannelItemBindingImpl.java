/*
 * Binds one channel row to a RemotePlaybackChannelItemViewModel. The channel's name observable and
 * the view model's background, text-colour and icon observables drive the TextView and the status
 * ImageView, and taps on the row go back to the view model. Six listener slots hold the view
 * model, its channel, the channel's name field and three resource fields, and each change only
 * sets a bit in mDirtyFlags under the lock. executeBindings then swaps those bits out and reads,
 * re-registers and applies only the groups whose bits are set. The click and long-click listeners
 * are installed on the invalidate-all pass and look up the current view model only when a tap
 * arrives.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class RemoteplaybackChannelItemBindingImpl extends RemoteplaybackChannelItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, com.dallatia.camviewplus.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback68;

    public RemoteplaybackChannelItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected here, while the private constructor asks for six observable
        // slots. The two counts are independent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemoteplaybackChannelItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array order is root LinearLayout, ImageView, TextView, which is why index 1
        // is the status icon and index 2 the label. The slot count 6 must match the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        this.tvChannelStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Both wrappers are created before invalidateAll, so they exist before any bind pass
        // attaches them.
        mCallback68 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings and is the only bit that attaches the
                // click listeners. So the listeners are installed on the first pass and after any
                // later invalidateAll.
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
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel ViewModel) {
        // The view model itself is observed on slot 5. Registering the new object moves the
        // listener off the old one, and a null argument simply unregisters it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 sits in every group mask, so a new view model causes all five of its fields
            // to be read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a listener slot to its handler. Every handler accepts only field id 0,
        // the whole-object change, and returns false otherwise so no rebind is queued.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColorResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIconResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 3 :
                return onChangeViewModelChannelChannelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTextBgResource((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColorResource(android.databinding.ObservableField<java.lang.Integer> ViewModelTextColorResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResource(android.databinding.ObservableField<java.lang.Integer> ViewModelIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the channel sets 0x4. executeBindings then fetches
     * channelNameObservable afresh and moves slot 3's listener to it.
     */
    private boolean onChangeViewModelChannel(com.dallatia.camviewplus.model.data.RSChannel ViewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelChannelChannelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBgResource(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTextBgResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Has the same effect as calling setViewModel with the same object: bit 0x20 makes every field
     * group be read again on the next pass.
     */
    private boolean onChangeViewModel(com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed in one locked step, so changes that arrive while the views are
            // being written are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTextColorResourceGet = null;
        int viewModelTextColorResourceGetJavaLangObjectNullViewModelGetTextColorResourceGetViewModelTextColorResourceGetInt0 = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelTextColorResource = null;
        java.lang.Integer viewModelIconResourceGet = null;
        int viewModelIconResourceGetJavaLangObjectNullViewModelGetIconResourceGetViewModelIconResourceGetInt0 = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelIconResource = null;
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelChannelChannelNameObservable = null;
        android.graphics.drawable.Drawable viewModelTextBgResourceGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTextBgResource = null;
        com.dallatia.camviewplus.model.data.RSChannel viewModelChannel = null;
        com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel viewModel = mViewModel;

        // 0x7f is all seven flag bits. When none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is textColorResource (0x1), viewModel (0x20) and invalidate-all (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColorResource
                        viewModelTextColorResource = viewModel.textColorResource;
                    }
                    updateRegistration(0, viewModelTextColorResource);


                    // A missing view model or field leaves the Integer null. safeUnbox then yields
                    // 0 instead of throwing, so setTextColor receives 0.
                    if (viewModelTextColorResource != null) {
                        // read viewModel.textColorResource.get()
                        viewModelTextColorResourceGet = viewModelTextColorResource.get();
                    }


                        // read safeUnbox(viewModel.textColorResource.get())
                        viewModelTextColorResourceGetJavaLangObjectNullViewModelGetTextColorResourceGetViewModelTextColorResourceGetInt0 = android.databinding.ViewDataBinding.safeUnbox(viewModelTextColorResourceGet);
                }
            // 0x62 is iconResource (0x2) with the view-model and invalidate bits. Here too a
            // missing id unboxes to 0.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResource
                        viewModelIconResource = viewModel.iconResource;
                    }
                    updateRegistration(1, viewModelIconResource);


                    if (viewModelIconResource != null) {
                        // read viewModel.iconResource.get()
                        viewModelIconResourceGet = viewModelIconResource.get();
                    }


                        // read safeUnbox(viewModel.iconResource.get())
                        viewModelIconResourceGetJavaLangObjectNullViewModelGetIconResourceGetViewModelIconResourceGetInt0 = android.databinding.ViewDataBinding.safeUnbox(viewModelIconResourceGet);
                }
            // 0x6c joins channel (0x4) and channelNameObservable (0x8) with the view-model and
            // invalidate bits, because the name sits two levels down. Example: the channel object
            // reports a change, so dirtyFlags is 0x4 and only this block and the setText below
            // run. Slot 3 is then re-pointed at whatever name field the channel now holds.
            if ((dirtyFlags & 0x6cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.channel
                        viewModelChannel = viewModel.getChannel();
                    }
                    // Slot 2 follows the channel object and slot 3 follows its name field, and
                    // both are re-registered on each pass through this block. A null at either
                    // level unregisters the old listener and sets the text to null.
                    updateRegistration(2, viewModelChannel);


                    if (viewModelChannel != null) {
                        // read viewModel.channel.channelNameObservable
                        viewModelChannelChannelNameObservable = viewModelChannel.channelNameObservable;
                    }
                    updateRegistration(3, viewModelChannelChannelNameObservable);


                    if (viewModelChannelChannelNameObservable != null) {
                        // read viewModel.channel.channelNameObservable.get()
                        viewModelChannelChannelNameObservableGet = viewModelChannelChannelNameObservable.get();
                    }
                }
            // 0x70 is textBgResource (0x10) plus the view-model and invalidate bits. A null
            // Drawable is passed on as is.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textBgResource
                        viewModelTextBgResource = viewModel.textBgResource;
                    }
                    updateRegistration(4, viewModelTextBgResource);


                    if (viewModelTextBgResource != null) {
                        // read viewModel.textBgResource.get()
                        viewModelTextBgResourceGet = viewModelTextBgResource.get();
                    }
                }
        }
        // Only bit 0x40 attaches the listeners. They read mViewModel at tap time rather than
        // capturing it, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rlChannel.setOnClickListener(mCallback67);
            this.rlChannel.setOnLongClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChannel, viewModelTextBgResourceGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewModelChannelChannelNameObservableGet);
        }
        // Text colour goes through BindingCustomAttrs.setTextColor, and the icon below goes
        // through the view model's static setImageViewResource. Both receive 0 when the id is
        // missing.
        if ((dirtyFlags & 0x61L) != 0) {

            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvChannel, viewModelTextColorResourceGetJavaLangObjectNullViewModelGetTextColorResourceGetViewModelTextColorResourceGetInt0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.tvChannelStatus, viewModelIconResourceGetJavaLangObjectNullViewModelGetIconResourceGetViewModelIconResourceGetInt0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local before the null check, so a setViewModel on another
        // thread cannot make the call land on null. With no view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.channelClicked();
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.channelLongClicked(callbackArg_0)
        boolean viewModelChannelLongClickedCallbackArg_0BOUND_VARIABLE_ARGVIEWMODEL_CHANNEL_LONG_CLICKED_VIEW;
        // viewModel
        com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel viewModel = mViewModel;



        // Returns the view model's own answer. With no view model it returns false, so the long
        // press is reported as not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelChannelLongClickedCallbackArg_0BOUND_VARIABLE_ARGVIEWMODEL_CHANNEL_LONG_CLICKED_VIEW = viewModel.channelLongClicked(callbackArg_0);
            return viewModelChannelLongClickedCallbackArg_0BOUND_VARIABLE_ARGVIEWMODEL_CHANNEL_LONG_CLICKED_VIEW;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColorResource
        flag 1 (0x2L): viewModel.iconResource
        flag 2 (0x4L): viewModel.channel
        flag 3 (0x8L): viewModel.channel.channelNameObservable
        flag 4 (0x10L): viewModel.textBgResource
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
