/*
 * Wires the area-set screen's four text buttons to its view model and tracks when that wiring must
 * be redone. The constructor maps the inflated views into a nine-slot array, builds one click
 * callback per button with source ids 1 to 4, and calls invalidateAll, whose bit 0x2 makes the
 * first executeBindings attach those callbacks. A click lands in _internalCallbackOnClick, which
 * reads mViewmodel at that moment and calls clearAll, selectAll, refresh or save on it, and does
 * nothing when it is null. Setting the view model raises only bit 0x1, which executeBindings does
 * not test, because the callbacks already look the view model up on each click.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ActivityRemoteSettingAreaSetBindingImpl extends ActivityRemoteSettingAreaSetBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 5 to 8, matching the constructor's casts; for example,
        // R.id.toolbar goes to slot 5. Slots 0 to 4 hold the root and the four text views, which
        // are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.vv_preview, 7);
        sViewsWithIds.put(R.id.areaset_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public ActivityRemoteSettingAreaSetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 9 slots, indices 0 to 8, before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteSettingAreaSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing here watches view-model fields, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.dallatia.camviewplus.customwidget.AreaSetView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that were used to locate these views once the array is filled.
        this.mboundView0.setTag(null);
        this.tvClearAll.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvSelectRefresh.setTag(null);
        this.tvSelectSave.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback85 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id that picks a case in _internalCallbackOnClick:
        // mCallback83 carries 1, mCallback84 carries 2, mCallback85 carries 3 and this one carries
        // 4.
        mCallback86 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        mCallback83 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, so the rebind it schedules attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value of mDirtyFlags is replaced
                // by the full-refresh bit 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same variable id that setViewmodel passes to notifyPropertyChanged. Any other
        // id returns false so the caller knows this layout has no such variable, and a value of
        // the wrong type throws ClassCastException.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so the rebind requested below reattaches
            // nothing; the new value takes effect because the click callbacks read mViewmodel when
            // they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel viewmodel = mViewmodel;
        // True after invalidateAll, for example with flags 0x2 from the constructor; a pass that
        // carries only 0x1 from setViewmodel skips the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvClearAll.setOnClickListener(mCallback83);
            this.tvSelectAll.setOnClickListener(mCallback84);
            this.tvSelectRefresh.setOnClickListener(mCallback85);
            this.tvSelectSave.setOnClickListener(mCallback86);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback83 on tvClearAll.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // A click made before any view model is set is ignored.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.clearAll();
                }
                break;
            }
            // Source id 2 comes from mCallback84 on tvSelectAll.
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.selectAll();
                }
                break;
            }
            // Source id 3 comes from mCallback85 on tvSelectRefresh.
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.refresh();
                }
                break;
            }
            // Source id 4 comes from mCallback86 on tvSelectSave.
            case 4: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetViewViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
