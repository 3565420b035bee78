/*
 * Concrete binding for the record play video viewer. It watches the view model's playModeString,
 * showPlayMode and isPlaying observables and pushes their values onto the text view and the
 * videoStart button. setViewModel and onFieldChange only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates just the views whose
 * inputs changed. Clicks on videoStart pass through one shared OnClickListener callback into
 * _internalCallbackOnClick, which forwards them to the current model's videoStart method.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RecordPlayVideoviewerBindingImpl extends RecordPlayVideoviewerBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Built once in the constructor with source id 1 and reused on every bind, so reattaching it
     * never creates a new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public RecordPlayVideoviewerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root layout, 1 the text view and 2 the
        // videoStart image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecordPlayVideoviewerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.videoStart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Schedules a first full bind so every view gets its initial value even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the full-refresh bit, and every mask tested in
                // executeBindings contains it, so all views update and the click listener is
                // attached.
                mDirtyFlags = 0x10L;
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
        // Only variable id 12, the same id setViewModel notifies with, is accepted; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel ViewModel) {
        // The model object itself is not registered for change events; only its three fields are
        // watched, and executeBindings re-registers them because bit 0x8 is set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is playModeString, 1 is
        // showPlayMode, 2 is isPlaying.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayModeString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPlayMode((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayModeString(android.databinding.ObservableField<java.lang.String> ViewModelPlayModeString, int fieldId) {
        // Only a change reported with field id 0 sets the bit; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPlayMode(android.databinding.ObservableBoolean ViewModelShowPlayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(android.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlayModeStringGet = null;
        com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel viewModel = mViewModel;
        int viewModelIsPlayingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPlayModeString = null;
        int viewModelShowPlayModeViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsPlaying = null;
        android.databinding.ObservableBoolean viewModelShowPlayMode = null;
        boolean viewModelShowPlayModeGet = false;
        boolean viewModelIsPlayingGet = false;

        // 0x1f is the union of all five bits; each inner mask adds the model bit 0x8 and the
        // refresh bit 0x10 to one field bit, so if only isPlaying changes (0x4), just the 0x1c
        // block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playModeString
                        viewModelPlayModeString = viewModel.playModeString;
                    }
                    // Called even when the field is null, so that an observable watched from an
                    // earlier model is released.
                    updateRegistration(0, viewModelPlayModeString);


                    if (viewModelPlayModeString != null) {
                        // read viewModel.playModeString.get()
                        viewModelPlayModeStringGet = viewModelPlayModeString.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPlayMode
                        viewModelShowPlayMode = viewModel.showPlayMode;
                    }
                    updateRegistration(1, viewModelShowPlayMode);


                    if (viewModelShowPlayMode != null) {
                        // read viewModel.showPlayMode.get()
                        viewModelShowPlayModeGet = viewModelShowPlayMode.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowPlayModeGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showPlayMode.get() ? View.VISIBLE : View.GONE
                    viewModelShowPlayModeViewVISIBLEViewGONE = ((viewModelShowPlayModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.isPlaying;
                    }
                    updateRegistration(2, viewModelIsPlaying);


                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying.get()
                        viewModelIsPlayingGet = viewModelIsPlaying.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsPlayingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isPlaying.get() ? View.GONE : View.VISIBLE
                    viewModelIsPlayingViewVISIBLEViewGONE = ((viewModelIsPlayingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPlayModeStringGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(viewModelShowPlayModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full refresh, because the listener object never changes.
            this.videoStart.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.videoStart.setVisibility(viewModelIsPlayingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dallatia.camviewplus.file.RecordPlayVideoViewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.videoStart();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
