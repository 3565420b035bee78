/*
 * Binds one file-list row to a FileItemViewModel. The row shows a selection icon, a cover image, a
 * video marker, a channel-device label and a date-time label, and it forwards taps to the view
 * model. The item data object and its selected, createTime and createDate fields register under
 * local ids 3, 0, 1 and 2. A change to any of them sets a bit in mDirtyFlags, and setViewmodel and
 * invalidateAll set bits too. The next executeBindings takes and clears all bits and recomputes
 * only the values whose masks they hit. Taps come back by source id through
 * _internalCallbackOnClick and go to whatever view model is held at that moment.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * Implements OnClickListener.Listener so that the three click callbacks built in the constructor,
 * each given this binding and a source id, can land in _internalCallbackOnClick.
 */
public class FileListItemBindingImpl extends FileListItemBinding implements OnClickListener.Listener {

    /**
     * Both are null: the row has no included layouts and no views mapped by id alone, so every
     * mapped view carries a binding expression or a listener.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView2 is the video marker, whose visibility depends on isVideoFile. mboundView3
     * forwards taps to onItemClicked. Both, like the root mboundView0, are reached only through
     * their slot in the mapped bindings array.
     */
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback72;
    /**
     * Each listener is made once with a fixed source id (mCallback70 is 1, mCallback71 is 2,
     * mCallback72 is 3) and attached in the first executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback71;

    public FileListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the row's 7 bound views into one array. The private constructor
        // gives slots 1, 6, 5 and 4 to the superclass fields and keeps 0, 2 and 3 itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FileListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The tags on the bound views are cleared before setRootTag marks the root with this
        // binding.
        this.ivCover.setTag(null);
        this.lvSelected.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvChannelDevice.setTag(null);
        this.tvCreateTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 3);
        mCallback70 = new OnClickListener(this, 1);
        mCallback71 = new OnClickListener(this, 2);
        // Runs last, after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x40, which each mask in executeBindings includes, so the next pass
     * recomputes every value and reattaches the click listeners. The field's all-ones start value
     * is overwritten by this call from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits for executeBindings. It reads under the same lock the
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 9 sets the view and id 2 the view model. Any other id returns false, meaning this binding
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setView((View) variable);
        }
        else if (2 == variableId) {
            setViewmodel((FileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view: it sets no dirty bit and requests no rebind, and executeBindings never
     * reads mView.
     */
    @Override
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    /**
     * Bit 0x20 sits in every value mask, so a new view model refreshes all text, icons and
     * visibility. The view model itself is not registered for change events; only its item data
     * and that data's fields are.
     */
    @Override
    public void setViewmodel(@Nullable FileItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a change event to the handler for the slot it was registered in: 0 for selected, 1
     * for createTime, 2 for createDate and 3 for the item data object. True means a rebind is
     * needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemDataSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItemDataCreateTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelItemDataCreateDate((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelItemData((FileItemData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id 0 sets a bit, here 0x1; any other field id is ignored and
     * returns false. The three handlers below follow the same pattern with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewmodelItemDataSelected(ObservableBoolean ViewmodelItemDataSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataCreateTime(ObservableField<String> ViewmodelItemDataCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataCreateDate(ObservableField<String> ViewmodelItemDataCreateDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in every value mask, so a change on the item data object rereads all of the row's
     * values.
     */
    private boolean onChangeViewmodelItemData(FileItemData ViewmodelItemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during this pass sets
     * fresh bits for another pass and is not lost. The masks are 0x69 for the selection icon, 0x68
     * for the video marker and channel label, 0x6e for the date-time text, and 0x40 alone for the
     * click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. With no view model or item data the row shows the
        // unselected icon, hides the video marker and builds its labels from the text null.
        FileItemViewModel viewmodel = mViewmodel;
        FileItemData viewmodelItemData = null;
        ObservableBoolean viewmodelItemDataSelected = null;
        boolean viewmodelItemDataSelectedGet = false;
        Drawable viewmodelItemDataSelectedDrawable = null;
        String viewmodelItemDataChannelName = null;
        String viewmodelItemDataDeviceName = null;
        boolean viewmodelItemDataIsVideoFile = false;
        int viewmodelItemDataIsVideoFileVisibility = 0;
        String viewmodelItemDataChannelNameViewmodelItemDataDeviceName = null;
        ObservableField<String> viewmodelItemDataCreateTime = null;
        ObservableField<String> viewmodelItemDataCreateDate = null;
        String viewmodelItemDataCreateTimeGet = null;
        String viewmodelItemDataCreateDateGet = null;
        String viewmodelItemDataCreateDateTime = null;

        if ((dirtyFlags & 0x6fL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.itemData
                    viewmodelItemData = viewmodel.getItemData();
                }
                // Slot 3 is updated on every pass through this branch, with null when there is no
                // item data, so it follows the object currently shown.
                updateRegistration(3, viewmodelItemData);

            if ((dirtyFlags & 0x69L) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.selected
                        viewmodelItemDataSelected = viewmodelItemData.selected;
                    }
                    // Registering selected in slot 0 is what lets a later toggle set bit 0x1 and
                    // redraw only the icon.
                    updateRegistration(0, viewmodelItemDataSelected);

                    if (viewmodelItemDataSelected != null) {
                        // read viewmodel.itemData.selected.get()
                        viewmodelItemDataSelectedGet = viewmodelItemDataSelected.get();
                    }
                if((dirtyFlags & 0x69L) != 0) {
                    if(viewmodelItemDataSelectedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewmodel.itemData.selected.get() ? @drawable/ic_selected : @drawable/ic_unselected
                    viewmodelItemDataSelectedDrawable = ((viewmodelItemDataSelectedGet) ? (getDrawableFromResource(lvSelected, R.drawable.ic_selected)) : (getDrawableFromResource(lvSelected, R.drawable.ic_unselected)));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // getChannelName, getDeviceName and isVideoFile are plain reads, not
                    // observables, so they refresh only on bits 0x8, 0x20 or 0x40. For channel CH1
                    // and device Cam the label becomes CH1-Cam.
                    if (viewmodelItemData != null) {
                        viewmodelItemDataChannelName = viewmodelItemData.getChannelName();
                        viewmodelItemDataDeviceName = viewmodelItemData.getDeviceName();
                        viewmodelItemDataIsVideoFile = viewmodelItemData.isVideoFile();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelItemDataIsVideoFile) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewmodel.itemData.channelName + "-" + viewmodel.itemData.deviceName
                    viewmodelItemDataChannelNameViewmodelItemDataDeviceName = viewmodelItemDataChannelName + "-" + viewmodelItemDataDeviceName;
                    // read viewmodel.itemData.videoFile ? View.VISIBLE : View.GONE
                    viewmodelItemDataIsVideoFileVisibility = ((viewmodelItemDataIsVideoFile) ? (View.VISIBLE) : (View.GONE));
            }
            // This branch also runs for bits 0x2 and 0x4, because createTime and createDate are
            // observed in slots 1 and 2. A date text D and time text T give "D T", and a missing
            // value appears as null.
            if ((dirtyFlags & 0x6eL) != 0) {

                    if (viewmodelItemData != null) {
                        // read viewmodel.itemData.createTime
                        viewmodelItemDataCreateTime = viewmodelItemData.createTime;
                        // read viewmodel.itemData.createDate
                        viewmodelItemDataCreateDate = viewmodelItemData.createDate;
                    }
                    // Both slots are updated on each pass, so replacing the item data moves the
                    // listeners onto its new fields.
                    updateRegistration(1, viewmodelItemDataCreateTime);
                    updateRegistration(2, viewmodelItemDataCreateDate);

                    if (viewmodelItemDataCreateTime != null) {
                        viewmodelItemDataCreateTimeGet = viewmodelItemDataCreateTime.get();
                    }
                    if (viewmodelItemDataCreateDate != null) {
                        viewmodelItemDataCreateDateGet = viewmodelItemDataCreateDate.get();
                    }

                    // read viewmodel.itemData.createDate.get() + " " + viewmodel.itemData.createTime.get()
                    viewmodelItemDataCreateDateTime = viewmodelItemDataCreateDateGet + " " + viewmodelItemDataCreateTimeGet;
            }
        }
        // Listeners are set only on a full invalidate. They can stay attached because each reads
        // mViewmodel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivCover.setOnClickListener(mCallback70);
            this.lvSelected.setOnClickListener(mCallback72);
            this.mboundView3.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.lvSelected, viewmodelItemDataSelectedDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // GONE rather than INVISIBLE, so rows that are not videos keep no space for the
            // marker.
            this.mboundView2.setVisibility(viewmodelItemDataIsVideoFileVisibility);
            TextViewBindingAdapter.setText(this.tvChannelDevice, viewmodelItemDataChannelNameViewmodelItemDataDeviceName);
        }
        if ((dirtyFlags & 0x6eL) != 0) {

            TextViewBindingAdapter.setText(this.tvCreateTime, viewmodelItemDataCreateDateTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1 (ivCover) and 2 (mboundView3) both call onItemClicked, and 3 (lvSelected)
        // calls onSelectClicked. With no view model the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileItemViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onItemClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileItemViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onItemClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileItemViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSelectClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
