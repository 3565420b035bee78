/*
 * Drives one channel row from a LiveChannelItemViewModel: the row's channel name, background, text
 * colour and status icon, the visibility of the pair icon, and the forwarding of row taps, row
 * long presses and pair-icon taps. Seven observables are watched, each in its own registration
 * slot with its own bit in mDirtyFlags. onFieldChange sets the bit; executeBindings then takes the
 * bits, re-reads only the observables whose mask is hit and applies only the matching view
 * updates. Bit 0x80, set by invalidateAll, forces every update and attaches the listeners.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;

public class LiveChannelItemBindingImpl extends LiveChannelItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four bound views are located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    public LiveChannelItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the tagged views. Slot 0 is the root
        // LinearLayout that also receives the row listeners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveChannelItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 7 observable slots: 0 channel, 1 textBgResource, 2 showPair, 3
        // textColorResource, 4 iconResource, 5 the channel's name observable and 6 the view model
        // itself. When slot n fires it sets bit 1 << n.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the markers mapBindings read from the views; setRootTag links the root back to
        // this binding.
        this.ivPair.setTag(null);
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        this.tvChannelStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback189 = new com.dallatia.camviewplus.generated.callback.OnLongClickListener(this, 2);
        mCallback190 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Ensures the first pass carries bit 0x80, so every view is set and the listeners are
        // attached even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every mask tested in executeBindings contains it.
                mDirtyFlags = 0x80L;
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
        // Variable id 12 is the only one handled; any other id returns false and changes nothing.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.LiveChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.LiveChannelItemViewModel ViewModel) {
        // Slot 6 watches the view model, and re-registering drops the listener on a previous one.
        // Bit 0x40 is in every mask, so a new view model refreshes every view and re-registers all
        // the nested observables.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot numbers used in executeBindings, and each cast relies on that
        // slot holding the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 1 :
                return onChangeViewModelTextBgResource((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelShowPair((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTextColorResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIconResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelChannelChannelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.dallatia.camviewplus.live.LiveChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannel(com.dallatia.camviewplus.model.data.RSChannel ViewModelChannel, int fieldId) {
        // Only BR._all counts, which is what ObservableField.set and ObservableBoolean.set report.
        // Each handler below follows the same rule with its own bit: 0x2 background, 0x4 showPair,
        // 0x8 colour, 0x10 icon, 0x20 name and 0x40 view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBgResource(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTextBgResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPair(android.databinding.ObservableBoolean ViewModelShowPair, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColorResource(android.databinding.ObservableField<java.lang.Integer> ViewModelTextColorResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResource(android.databinding.ObservableField<java.lang.Integer> ViewModelIconResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelChannelChannelNameObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.LiveChannelItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands mid-pass
            // sets new bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        com.dallatia.camviewplus.live.LiveChannelItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelTextBgResourceGet = null;
        // Each value below is computed and applied under the same mask. A default left here is
        // therefore never pushed to a view.
        int ViewModelSHOWPAR1VISIBLEViewModelSHOWPAIRGONE1 = 0;
        int viewModelTextColorResourceGet = 0;
        int viewModelIconResourceGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelChannelChannelNameObservable = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe1 is 0x80 | 0x40 | 0x20 | 0x1: a refresh, a new view model, a new name string or
            // a changed channel object. Example: the name observable fires, giving 0x20. This
            // branch re-reads the name, while the 0xc2, 0xc4, 0xc8 and 0xd0 branches are skipped.
            if ((dirtyFlags & 0xe1L) != 0) {

                    // read viewModel.channel != null
                    boolean viewModelChannelJavaLangObjectNull = false;
                    // read viewModel.channel
                    com.dallatia.camviewplus.model.data.RSChannel viewModelChannel_1 = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_1 = false;

                    viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull_1) {

                        viewModelChannel_1 = viewModel.getChannel();
                    }

                    // This is registered even when null, which clears the watch on a previously
                    // bound channel. The channel's name observable is then watched as slot 5.
                    updateRegistration(0, viewModelChannel_1);


                    viewModelChannelJavaLangObjectNull = (viewModelChannel_1) != (null);
                    if (viewModelChannelJavaLangObjectNull) {

                        viewModelChannelChannelNameObservable = viewModelChannel_1.channelNameObservable;
                    }

                    updateRegistration(5, viewModelChannelChannelNameObservable);


                if (viewModelChannelChannelNameObservable != null) {
                    // read viewModel.channel.channelNameObservable.get()
                    viewModelChannelChannelNameObservableGet = viewModelChannelChannelNameObservable.get();
                }
            }
            // 0xc2 covers a refresh, a new view model or a change to the background observable.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_2 = false;
                    // read viewModel.textBgResource
                    android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTextBgResource_1 = null;



                    viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull_2) {



                        viewModelTextBgResource_1 = viewModel.textBgResource;
                    }

                    updateRegistration(1, viewModelTextBgResource_1);


                if (viewModelTextBgResource_1 != null) {
                    // read viewModel.textBgResource.get()
                    viewModelTextBgResourceGet = viewModelTextBgResource_1.get();
                }
            }
            // 0xc4 covers a refresh, a new view model or showPair. Example: if there is no view
            // model or no showPair field, the flag stays false and the pair icon becomes GONE;
            // true gives VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.showPair.get()
                    boolean viewModelShowPairGetJavaLangObjectNull = false;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_4 = false;
                    // read viewModel.showPair
                    android.databinding.ObservableBoolean viewModelShowPair_1 = null;



                    viewModelJavaLangObjectNull_4 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull_4) {



                        viewModelShowPair_1 = viewModel.showPair;
                    }

                    updateRegistration(2, viewModelShowPair_1);


                if (viewModelShowPair_1 != null) {
                    // read viewModel.showPair.get()
                    viewModelShowPairGetJavaLangObjectNull = viewModelShowPair_1.get();
                }


                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelShowPairGetJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showPair.get() ? View.VISIBLE : View.GONE
                    ViewModelSHOWPAR1VISIBLEViewModelSHOWPAIRGONE1 = ((viewModelShowPairGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc8 covers the colour observable. safeUnbox turns a null Integer into 0, so an
            // unset colour reaches setTextColor as 0.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_6 = false;
                    // read viewModel.textColorResource.get()
                    java.lang.Integer viewModelTextColorResourceGetJavaLangObjectNull = null;
                    // read viewModel.textColorResource
                    android.databinding.ObservableField<java.lang.Integer> viewModelTextColorResource_1 = null;



                    viewModelJavaLangObjectNull_6 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull_6) {



                        viewModelTextColorResource_1 = viewModel.textColorResource;
                    }

                    updateRegistration(3, viewModelTextColorResource_1);


                if (viewModelTextColorResource_1 != null) {
                    // read viewModel.textColorResource.get()
                    viewModelTextColorResourceGetJavaLangObjectNull = viewModelTextColorResource_1.get();
                }


                    // read safeUnbox(viewModel.textColorResource.get())
                    viewModelTextColorResourceGet = android.databinding.ViewDataBinding.safeUnbox(viewModelTextColorResourceGetJavaLangObjectNull);
            }
            // 0xd0 covers the icon observable; a null value likewise reaches setImageViewResource
            // as 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_8 = false;
                    // read viewModel.iconResource.get()
                    java.lang.Integer viewModelIconResourceGetJavaLangObjectNull = null;
                    // read viewModel.iconResource
                    android.databinding.ObservableField<java.lang.Integer> viewModelIconResource_1 = null;



                    viewModelJavaLangObjectNull_8 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull_8) {



                        viewModelIconResource_1 = viewModel.iconResource;
                    }

                    updateRegistration(4, viewModelIconResource_1);


                if (viewModelIconResource_1 != null) {
                    // read viewModel.iconResource.get()
                    viewModelIconResourceGetJavaLangObjectNull = viewModelIconResource_1.get();
                }


                    // read safeUnbox(viewModel.iconResource.get())
                    viewModelIconResourceGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIconResourceGetJavaLangObjectNull);
            }
        }
        // Each update below is guarded by the mask of the branch that computed its value, so only
        // the aspects that changed are reapplied. tvChannel takes its background, text and colour
        // from three separate observables.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.ivPair.setVisibility(ViewModelSHOWPAR1VISIBLEViewModelSHOWPAIRGONE1);
        }
        // The listener objects are final, so they are attached only on a full-refresh pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivPair.setOnClickListener(mCallback190);
            this.rlChannel.setOnClickListener(mCallback188);
            this.rlChannel.setOnLongClickListener(mCallback189);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChannel, viewModelTextBgResourceGet);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewModelChannelChannelNameObservableGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvChannel, viewModelTextColorResourceGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.tvChannelStatus, viewModelIconResourceGet);
        }
    }
    /**
     * Each case checks for a view model, so a tap with none set does nothing. Id 2 is absent
     * because it belongs to the long-click listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.live.LiveChannelItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.channelClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPairClicked();
                }
                break;
            }
        }
    }
    /**
     * Returns channelLongClicked's result as the consumed flag; it returns false when no view
     * model is set, leaving the long press unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.channelLongClicked(callbackArg_0)
        boolean viewModelChannelLongClickedCallbackArg0 = false;
        // viewModel
        com.dallatia.camviewplus.live.LiveChannelItemViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelChannelLongClickedCallbackArg0 = viewModel.channelLongClicked(callbackArg_0);
            return viewModelChannelLongClickedCallbackArg0;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
