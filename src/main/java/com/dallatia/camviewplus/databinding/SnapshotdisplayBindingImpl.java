/*
 * Keeps the snapshot screen's rotate icons and click handlers in step with
 * SnapShotDisPlayViewModel. A bitmask of dirty flags records what changed; setViewModel,
 * invalidateAll and the observer on viewModel.isEnable set bits and request a rebind, and
 * executeBindings takes and clears the bits, then updates only the views whose inputs changed.
 * Clicks on three image views come back through _internalCallbackOnClick with source ids 1 to 3,
 * which call shareFile, leftRotate and rightRotate on the current view model. The included toolbar
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.dallatia.camviewplus.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.file.SnapShotDisPlayViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class SnapshotdisplayBindingImpl extends SnapshotdisplayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the bindings array; slot 1 (the RelativeLayout menu) contains the include
        // named toolbar_layout, whose binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {R.layout.toolbar_layout});
        // Views that have ids but no expressions still get slots: the view pager goes to 6 and the
        // bottom menu to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snapshot_viewpager, 6);
        sViewsWithIds.put(R.id.snapshot_menu_bottom_layout, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public SnapshotdisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an eight-entry array whose indices match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SnapshotdisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the toolbar binding and 1 is
        // viewModel.isEnable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (ViewPagerFixed) bindings[6]
            , (ToolbarLayoutBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views once they are held in fields.
        this.ivLeftRotate.setTag(null);
        this.ivRightRotate.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.snapshotMenuLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        mCallback30 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 lies inside the 0xe mask and so already
                // forces the rotate icons and listeners to refresh.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id of viewModel, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows this binding has no such variable.
        if (12 == variableId) {
            setViewModel((SnapShotDisPlayViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SnapShotDisPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 marks the view model itself as replaced, which falls within the 0xe mask in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        // This only schedules executeBindings; the views change on that later pass, not here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar observes with the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result reports that the
        // change made this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; notices for specific
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is outside the 0xe mask, so a toolbar change alone does not reload the
                    // rotate icons; the toolbar is refreshed by executeBindingsOn at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(ObservableBoolean ViewModelIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets the isEnable bit, which brings the rotate icons back up to date on the
                    // next pass.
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
            // Copying and clearing under the lock means a change arriving while the views are
            // updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEnableGet = false;
        SnapShotDisPlayViewModel viewModel = mViewModel;
        Drawable viewModelIsEnableIvRightRotateDrawable = null;
        Drawable viewModelIsEnableIvLeftRotateDrawable = null;
        ObservableBoolean viewModelIsEnable = null;

        // 0xe combines isEnable (0x2), viewModel (0x4) and invalidateAll (0x8), each of which can
        // change which icons are shown.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnable
                    viewModelIsEnable = viewModel.isEnable;
                }
                // Points observed slot 1 at the current isEnable, so swapping the view model or
                // its field moves the observer along with it.
                updateRegistration(1, viewModelIsEnable);


                // With no view model or no isEnable field the value stays false, so the off icons
                // are shown.
                if (viewModelIsEnable != null) {
                    // read viewModel.isEnable.get()
                    viewModelIsEnableGet = viewModelIsEnable.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsEnableGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isEnable.get() ? @drawable/ic_rotateright : @drawable/ic_rotateright_off
                viewModelIsEnableIvRightRotateDrawable = viewModelIsEnableGet ? getDrawableFromResource(ivRightRotate, R.drawable.ic_rotateright) : getDrawableFromResource(ivRightRotate, R.drawable.ic_rotateright_off);
                // read viewModel.isEnable.get() ? @drawable/ic_rotateleft : @drawable/ic_rotateleft_off
                viewModelIsEnableIvLeftRotateDrawable = viewModelIsEnableGet ? getDrawableFromResource(ivLeftRotate, R.drawable.ic_rotateleft) : getDrawableFromResource(ivLeftRotate, R.drawable.ic_rotateleft_off);
        }
        // Listeners are attached only on an invalidateAll pass; swapping the view model needs no
        // re-attachment because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivLeftRotate.setOnClickListener(mCallback30);
            this.ivRightRotate.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback29);
        }
        // For example, isEnable true shows ic_rotateleft and ic_rotateright; false or missing
        // shows the _off versions.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivLeftRotate, viewModelIsEnableIvLeftRotateDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivRightRotate, viewModelIsEnableIvRightRotateDrawable);
        }
        // Runs on every pass regardless of the flags, after this binding's own views are set.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Callback ids: 1 (mCallback29) is on the image in slot 2 and shares the file, 2 rotates left,
     * 3 rotates right.
     */
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // The view model is read at click time, so a click before setViewModel, or after
                // it is set to null, does nothing.
                SnapShotDisPlayViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.shareFile();
                }
                break;
            }
            case 2: {
                SnapShotDisPlayViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.leftRotate();
                }
                break;
            }
            case 3: {
                SnapShotDisPlayViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.rightRotate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.isEnable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flags 4-7 (0x10L-0x80L): branch taken on viewModel.isEnable.get() for the rotate drawables
    flag mapping end*/
}
