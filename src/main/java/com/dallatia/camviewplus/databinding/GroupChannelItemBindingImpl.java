/*
 * Binds one channel row of a group list to a GroupChannelItemViewModel. The channel name and text
 * color go to tvChannel, an icon resource goes to ivDeviceStatus, a favorite on/off drawable goes
 * to cbDev, and taps on rlChannel call the view model's OnFavoriteBtnClick. Each observable the
 * row reads is registered under a local field id. When one reports a change, onFieldChange sets
 * its bit in mDirtyFlags and a rebind is requested. executeBindings then copies and clears the
 * flags and refreshes only the views whose inputs are dirty. setViewModel and invalidateAll set
 * flags and request a rebind the same way, so assigning a view model is enough to refresh the row.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Implements the click callback so the single OnClickListener built in the constructor routes taps
 * back into _internalCallbackOnClick.
 */
public class GroupChannelItemBindingImpl extends GroupChannelItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null here means the layout has no included layouts and no extra id-only views to look
        // up, so mapBindings returns just the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The one click listener for rlChannel is created once so executeBindings can attach the same
     * instance each time; its source id 1 comes back in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback144;

    public GroupChannelItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array that the private constructor
        // picks apart by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupChannelItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, one for each id 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping, and setRootTag then links the root view back to this
        // binding.
        this.cbDev.setTag(null);
        this.ivDeviceStatus.setTag(null);
        this.rlChannel.setTag(null);
        this.tvChannel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh flag so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, because every update mask in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that is there
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id leaves the binding unchanged and returns
        // false. An object of the wrong type for id 12 throws ClassCastException.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.group.GroupChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.group.GroupChannelItemViewModel ViewModel) {
        // Slot 5 is moved to the new view model, so whole-object changes from it reach
        // onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes every update block rerun, since each mask in executeBindings includes
            // it.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding, using the same id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 text color, 1 icon, 2 channel, 3
        // favorite, 4 channel name, 5 view model. Returning true makes the base class request a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColorResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIconResource((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 3 :
                return onChangeViewModelIsFavorite((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelChannelChannelNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dallatia.camviewplus.live.group.GroupChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColorResource(android.databinding.ObservableField<java.lang.Integer> ViewModelTextColorResource, int fieldId) {
        // Only fieldId 0, the whole-object change that an ObservableField sends on set, marks the
        // text color dirty. Any other property id returns false and causes no rebind.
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
    private boolean onChangeViewModelChannel(com.dallatia.camviewplus.model.data.RSChannel ViewModelChannel, int fieldId) {
        // A whole-object change on the channel marks 0x4, which reruns the name block so the new
        // channel's name observable is registered in slot 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(android.databinding.ObservableBoolean ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(android.databinding.ObservableField<java.lang.String> ViewModelChannelChannelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.live.group.GroupChannelItemViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model marks 0x20, which rereads every field from it.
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
        com.dallatia.camviewplus.live.group.GroupChannelItemViewModel viewModel = mViewModel;
        // These defaults remain when the view model or an observable is null: color 0, icon 0, no
        // text and the not-favorite drawable.
        int viewModelTextColorResourceGet = 0;
        android.graphics.drawable.Drawable viewModelIsFavoriteBooleanCbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOff = null;
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        android.databinding.ObservableBoolean viewModelIsFavorite = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTextColorResource = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelIconResource = null;
        android.databinding.ObservableField<java.lang.String> viewModelChannelChannelNameObservable = null;
        boolean viewModelIsFavoriteGet = false;
        int viewModelIconResourceGet = 0;
        com.dallatia.camviewplus.model.data.RSChannel viewModelChannel = null;

        // 0x7f covers bits 0x1 to 0x40; if none of them is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1, meaning a full refresh, a new view model or a changed
            // textColorResource. For example, textColorResource.set alone leaves dirtyFlags at
            // 0x1, so only this block and the setTextColor call run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColorResource
                        viewModelTextColorResource = viewModel.textColorResource;
                    }
                    // Slot 0 is registered again on each pass so it follows whatever field the
                    // current view model holds.
                    updateRegistration(0, viewModelTextColorResource);


                    // safeUnbox turns a null Integer into 0.
                    if (viewModelTextColorResource != null) {
                        // read viewModel.textColorResource.get()
                        viewModelTextColorResourceGet = safeUnbox(viewModelTextColorResource.get());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResource
                        viewModelIconResource = viewModel.iconResource;
                    }
                    updateRegistration(1, viewModelIconResource);


                    if (viewModelIconResource != null) {
                        // read viewModel.iconResource.get()
                        viewModelIconResourceGet = safeUnbox(viewModelIconResource.get());
                    }
            }
            // 0x74 also includes the channel (0x4) and its name observable (0x10), because the
            // name hangs off the channel; replacing the channel must register slot 4 on the new
            // channel's name.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channel
                        viewModelChannel = viewModel.getChannel();
                    }
                    updateRegistration(2, viewModelChannel);


                    if (viewModelChannel != null) {
                        // read viewModel.channel.channelNameObservable
                        viewModelChannelChannelNameObservable = viewModelChannel.channelNameObservable;
                    }
                    updateRegistration(4, viewModelChannelChannelNameObservable);


                    if (viewModelChannelChannelNameObservable != null) {
                        // read viewModel.channel.channelNameObservable.get()
                        viewModelChannelChannelNameObservableGet = viewModelChannelChannelNameObservable.get();
                    }
            }
            // 0x68 is 0x40 | 0x20 | 0x8; a null view model or isFavorite field leaves the flag
            // false, which selects ic_favor_group_off.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavorite
                        viewModelIsFavorite = viewModel.isFavorite;
                    }
                    updateRegistration(3, viewModelIsFavorite);


                    if (viewModelIsFavorite != null) {
                        // read viewModel.isFavorite.get()
                        viewModelIsFavoriteGet = viewModelIsFavorite.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsFavoriteGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isFavorite.get() ? @drawable/ic_favor_group_on : @drawable/ic_favor_group_off
                    viewModelIsFavoriteBooleanCbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOff = ((viewModelIsFavoriteGet) ? (getDrawableFromResource(cbDev, R.drawable.ic_favor_group_on)) : (getDrawableFromResource(cbDev, R.drawable.ic_favor_group_off)));
            }
        }
        // Each setter uses the same mask as the block that computed its value, so a view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cbDev, viewModelIsFavoriteBooleanCbDevAndroidDrawableIcFavorGroupOnCbDevAndroidDrawableIcFavorGroupOff);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The icon id goes through a static helper on RemotePlaybackChannelItemViewModel,
            // which receives 0 when the field or the view model is null.
            com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.ivDeviceStatus, viewModelIconResourceGet);
        }
        // Only invalidateAll sets 0x40, so the listener is attached on the first pass and after a
        // full invalidation, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rlChannel.setOnClickListener(mCallback144);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // The name and the text color both target tvChannel but use separate masks, so a color
            // change does not rewrite the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewModelChannelChannelNameObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvChannel, viewModelTextColorResourceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.live.group.GroupChannelItemViewModel viewModel = mViewModel;



        // mViewModel is read into a local once, and a null view model makes the tap a no-op.
        // sourceId is not checked because rlChannel's listener, id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.OnFavoriteBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColorResource
        flag 1 (0x2L): viewModel.iconResource
        flag 2 (0x4L): viewModel.channel
        flag 3 (0x8L): viewModel.isFavorite
        flag 4 (0x10L): viewModel.channel.channelNameObservable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isFavorite.get() ? @drawable/ic_favor_group_on : @drawable/ic_favor_group_off
        flag 8 (0x100L): viewModel.isFavorite.get() ? @drawable/ic_favor_group_on : @drawable/ic_favor_group_off
    flag mapping end*/
}
