/*
 * Binds the file-list screen to a FileListViewModel. It has a search field whose text edits go to
 * the view model, grid and list buttons whose icons mirror isLinearRv, a select-all button whose
 * icon mirrors isSelectAll, and share and delete buttons. The view model and its two
 * ObservableBooleans register under local ids 2, 1 and 0. A change sets a bit in mDirtyFlags, and
 * executeBindings later takes and clears the bits and updates only the views whose masks they hit.
 * Taps return through _internalCallbackOnClick by source id, and text edits pass through a single
 * reused OnTextChangedImpl.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileListViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class FilelistFragmentBindingImpl extends FilelistFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // top_bar and file_list carry no expressions. They are mapped to slots 7 and 8 only so the
        // superclass fields can reach them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.file_list, 8);
    }
    // views
    @NonNull
    private final ImageView mboundView2;
    /**
     * mboundView2 to mboundView6 are the grid, list, select-all, share and delete buttons, by the
     * callbacks executeBindings attaches to them.
     */
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    /**
     * Source ids: mCallback46 is 1, mCallback47 is 2, mCallback48 is 3, mCallback49 is 4 and
     * mCallback50 is 5.
     */
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback46;
    /**
     * Created on the first pass that has a view model and kept afterwards; later passes only
     * change the view model it forwards to.
     */
    private OnTextChangedImpl mOnTextChanged;

    public FilelistFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 bound views: slots 0 to 6 carry expressions or listeners, and slots 7 and 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilelistFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for isSelectAll, 1 for isLinearRv and 2 for the view model itself.
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[7]
            );
        this.etSearch.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 4);
        mCallback47 = new OnClickListener(this, 2);
        mCallback50 = new OnClickListener(this, 5);
        mCallback48 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    /**
     * Sets only 0x8, which each mask in executeBindings contains, so the next pass refreshes the
     * icons, the text watcher and the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 2 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is registered in slot 2 before being stored, so its own change events set bit
     * 0x4. That bit is in masks 0xc, 0xd and 0xe, so such an event refreshes the text watcher and
     * all icons.
     */
    @Override
    public void setViewmodel(@Nullable FileListViewModel Viewmodel) {
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a change to its slot handler; an unknown slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsSelectAll((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLinearRv((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodel((FileListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets a bit, here 0x1; the next two handlers use 0x2 and 0x4 in the same way.
     */
    private boolean onChangeViewmodelIsSelectAll(ObservableBoolean ViewmodelIsSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLinearRv(ObservableBoolean ViewmodelIsLinearRv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(FileListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so changes during this pass schedule another
     * pass. The masks are 0xc for the text watcher, 0xd for the select-all icon, 0xe for both mode
     * icons and 0x8 for the click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model both booleans read false. The select-all and list icons then show
        // off, the grid icon shows on, and the text watcher passed on is null.
        FileListViewModel viewmodel = mViewmodel;
        ObservableBoolean viewmodelIsSelectAll = null;
        OnTextChangedImpl viewmodelOnTextChanged = null;
        boolean viewmodelIsSelectAllGet = false;
        ObservableBoolean viewmodelIsLinearRv = null;
        boolean viewmodelIsLinearRvGet = false;
        boolean viewmodelIsGridRv = false;
        Drawable viewmodelIsSelectAllDrawable = null;
        Drawable viewmodelIsLinearRvDrawable = null;
        Drawable viewmodelIsGridRvDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // The null check means setValue always receives a view model here, so it
                    // returns the shared instance rather than null.
                    if (viewmodel != null) {
                        // read viewmodel::onTextChanged::setValue(viewmodel)
                        viewmodelOnTextChanged = (((mOnTextChanged == null) ? (mOnTextChanged = new OnTextChangedImpl()) : mOnTextChanged).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isSelectAll
                        viewmodelIsSelectAll = viewmodel.isSelectAll;
                    }
                    // Slot 0 follows whatever isSelectAll object the current view model holds, or
                    // null when there is none.
                    updateRegistration(0, viewmodelIsSelectAll);


                    if (viewmodelIsSelectAll != null) {
                        // read viewmodel.isSelectAll.get()
                        viewmodelIsSelectAllGet = viewmodelIsSelectAll.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelIsSelectAllGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewmodel.isSelectAll.get() ? @drawable/ic_select_all_file_on : @drawable/ic_select_all_file
                    viewmodelIsSelectAllDrawable = ((viewmodelIsSelectAllGet) ? (getDrawableFromResource(mboundView4, R.drawable.ic_select_all_file_on)) : (getDrawableFromResource(mboundView4, R.drawable.ic_select_all_file)));
            }
            // isLinearRv drives both mode icons in opposite senses. True gives ic_listmode_on on
            // mboundView3 and ic_gridmode on mboundView2; false gives the reverse, so exactly one
            // mode shows as on.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLinearRv
                        viewmodelIsLinearRv = viewmodel.isLinearRv;
                    }
                    // Updated on every pass through this branch, so a new view model moves the
                    // listener onto its own isLinearRv.
                    updateRegistration(1, viewmodelIsLinearRv);

                    if (viewmodelIsLinearRv != null) {
                        // read viewmodel.isLinearRv.get()
                        viewmodelIsLinearRvGet = viewmodelIsLinearRv.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelIsLinearRvGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.isLinearRv.get() ? @drawable/ic_listmode_on : @drawable/ic_listmode
                    viewmodelIsLinearRvDrawable = ((viewmodelIsLinearRvGet) ? (getDrawableFromResource(mboundView3, R.drawable.ic_listmode_on)) : (getDrawableFromResource(mboundView3, R.drawable.ic_listmode)));
                    // read !viewmodel.isLinearRv.get()
                    viewmodelIsGridRv = !viewmodelIsLinearRvGet;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelIsGridRv) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !viewmodel.isLinearRv.get() ? @drawable/ic_gridmode_on : @drawable/ic_gridmode
                    viewmodelIsGridRvDrawable = ((viewmodelIsGridRv) ? (getDrawableFromResource(mboundView2, R.drawable.ic_gridmode_on)) : (getDrawableFromResource(mboundView2, R.drawable.ic_gridmode)));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the on-text-changed hook is set; the before, after and inverse listeners are
            // passed as null.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)viewmodelOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
        // Listeners are set only on a full invalidate. They stay valid because each reads
        // mViewmodel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback46);
            this.mboundView3.setOnClickListener(mCallback47);
            this.mboundView4.setOnClickListener(mCallback48);
            this.mboundView5.setOnClickListener(mCallback49);
            this.mboundView6.setOnClickListener(mCallback50);
        }
        // Both mode icons change together, since both come from the same isLinearRv value.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewmodelIsGridRvDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewmodelIsLinearRvDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewmodelIsSelectAllDrawable);
        }
    }
    // callback impls
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that onTextChanged forwards to. setValue returns null instead of this
         * when given null, so the field is never handed an instance with no target.
         */
        private FileListViewModel value;
        public OnTextChangedImpl setValue(FileListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int before) {
            value.onTextChanged(s, start, count, before);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // 1 calls gridIvClick, 2 linearIvClick, 3 selectAllClick, 4 shareSelect and 5
        // deleteSelect. Each does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileListViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.gridIvClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileListViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.linearIvClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileListViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.selectAllClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileListViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.shareSelect();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                FileListViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.deleteSelect();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
