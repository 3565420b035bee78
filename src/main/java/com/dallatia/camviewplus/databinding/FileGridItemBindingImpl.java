/*
 * Binds one grid cell to a FileItemViewModel. The label shows the channel name and the creation
 * time joined by a dash, the select icon switches between selected and unselected drawables, and a
 * fifth ImageView appears only for video files. Three observables are watched: itemData's selected
 * flag, its createTime field and the itemData object itself. They are registered again on every
 * pass because itemData can change. Two click callbacks forward cover and select taps to the view
 * model, while setView only stores its value.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class FileGridItemBindingImpl extends FileGridItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; all five views come from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    /**
     * 0x1 means selected changed, 0x2 createTime changed, 0x4 itemData changed, 0x10 viewmodel
     * replaced and 0x20 full rebind. 0x40/0x80 and 0x100/0x200 are set only on the local copy
     * inside executeBindings to record which branch was taken. -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;
    public FileGridItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout, 1 the cover, 2 the select icon, 3 the message text and 4
        // the video indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FileGridItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, with ids 0 to 2, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCover.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvFileMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 1);
        // Source ids 1 and 2 tell cover clicks apart from select clicks in
        // _internalCallbackOnClick.
        mCallback66 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests (0x37, 0x35, 0x36, 0x34, 0x20) includes
                // 0x20, so this single bit forces every view to update.
                mDirtyFlags = 0x20L;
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
        // 9 sets the View and 2 sets the viewmodel; any other id returns false.
        if (9 == variableId) {
            setView((android.view.View) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.file.FileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Unlike setViewmodel, this sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mView = View;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.file.FileItemViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // 0x10 is part of every data mask, so replacing the view model refreshes the label,
            // the icon and the video indicator.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 is selected, 1 is
        // createTime and 2 is itemData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemDataSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItemDataCreateTime((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelItemData((com.dallatia.camviewplus.model.data.FileItemData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataSelected(ObservableBoolean ViewmodelItemDataSelected, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableBoolean sends when it is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataCreateTime(ObservableField<java.lang.String> ViewmodelItemDataCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemData(com.dallatia.camviewplus.model.data.FileItemData ViewmodelItemData, int fieldId) {
        // Only whole-object notifications from itemData mark it dirty; notifications for specific
        // properties return false.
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
        // Takes the snapshot and clears the flags under the lock, so changes made during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.file.FileItemViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable viewmodelItemDataSelectedBooleanViewSelectedIvSelectAndroidDrawableIcUnselected = null;
        ObservableBoolean viewmodelItemDataSelected = null;
        java.lang.String viewmodelItemDataChannelName = null;
        boolean viewmodelItemDataSelectedBoolean = false;
        boolean viewmodelItemDataIsVideoFile = false;
        ObservableField<java.lang.String> viewmodelItemDataCreateTime = null;
        com.dallatia.camviewplus.model.data.FileItemData viewmodelItemData = null;
        java.lang.String viewmodelItemDataChannelNameViewmodelItemDataCreateTimeGet = null;

        // 0x37 covers selected, createTime, itemData, viewmodel and full rebind, which is every
        // input this method reads.
        if ((dirtyFlags & 0x37L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.itemData
                    viewmodelItemData = viewmodel.getItemData();
                }
            // Points local id 2 at the current itemData. The previous object stops marking this
            // binding dirty, and a null itemData only drops the registration.
            updateRegistration(2, viewmodelItemData);


            // 0x35 leaves out createTime's 0x2, so a time change does not recompute the icon.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.selected
                        viewmodelItemDataSelected = viewmodelItemData.selected;
                    }
                // The registration for selected follows whichever itemData is current.
                updateRegistration(0, viewmodelItemDataSelected);


                if ((dirtyFlags & 0x35L) != 0) {
                    if (viewmodelItemDataSelected != null) {
                        // read viewmodel.itemData.selected.get()
                        viewmodelItemDataSelectedBoolean = viewmodelItemDataSelected.get();
                    }
                    // 0x80 or 0x40 records the selected or unselected branch on the local copy
                    // only. A null flag reads as false and so picks ic_unselected.
                    if((dirtyFlags & 0x35L) != 0) {
                        if(viewmodelItemDataSelectedBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read viewmodel.itemData.selected.get() ? @drawable/ic_selected : @drawable/ic_unselected
                        viewmodelItemDataSelectedBooleanViewSelectedIvSelectAndroidDrawableIcUnselected = viewmodelItemDataSelectedBoolean ? getDrawableFromResource(this.ivSelect, R.drawable.ic_selected) : getDrawableFromResource(this.ivSelect, R.drawable.ic_unselected);
                }
            }
            // 0x36 leaves out 0x1, so a selection toggle does not rebuild the label.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.channelName
                        viewmodelItemDataChannelName = viewmodelItemData.getChannelName();
                        // read viewmodel.itemData.createTime
                        viewmodelItemDataCreateTime = viewmodelItemData.createTime;
                    }
                // createTime is registered under id 1, so setting it marks 0x2.
                updateRegistration(1, viewmodelItemDataCreateTime);


                // For example, channel "Cam1" with time "10:02" gives "Cam1-10:02". If itemData is
                // null, both parts are null and Java string concatenation produces "null-null".
                viewmodelItemDataChannelNameViewmodelItemDataCreateTimeGet = viewmodelItemDataChannelName + "-" + (viewmodelItemDataCreateTime!=null?viewmodelItemDataCreateTime.get():null);
            }
            // isVideoFile is not observed, so it is read again only when itemData, the viewmodel
            // or a full rebind is dirty (0x34).
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.videoFile
                        viewmodelItemDataIsVideoFile = viewmodelItemData.isVideoFile();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelItemDataIsVideoFile) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileMessage, viewmodelItemDataChannelNameViewmodelItemDataCreateTimeGet);
        }
        // Click listeners are attached only on a full rebind; they look up mViewmodel when a click
        // happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivCover.setOnClickListener(mCallback65);
            this.ivSelect.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, viewmodelItemDataSelectedBooleanViewSelectedIvSelectAndroidDrawableIcUnselected);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // GONE removes the indicator from layout for non-video files instead of leaving an
            // empty space.
            this.mboundView4.setVisibility(viewmodelItemDataIsVideoFile ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.file.FileItemViewModel viewmodel = mViewmodel;



        // Id 1 (cover) calls onItemClicked and id 2 (select) calls onSelectClicked. Any other id,
        // or a null viewmodel, does nothing.
        switch(sourceId) {
            case 1: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onItemClicked();
                }
                break;
            }
            case 2: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSelectClicked();
                }
                break;
            }
        }
    }
}
