/*
 * Binds the channel distance screen to a RemoteSettingChannelDistanceViewModel in both directions.
 * Four observable fields on the view model drive the PIR detection image (its selected state and
 * its animation), the seek bar position, a percentage label and the visibility of a group of
 * views. Seek bar progress and touch events are sent back to the view model. Observable changes,
 * setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set, while bit 0x20 forces every view and also attaches the seek bar listeners.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.animation.ValueAnimator;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.generated.callback.OnProgressChanged;
import com.dallatia.camviewplus.generated.callback.OnTouchListener;

public class ChannelDistanceBindingImpl extends ChannelDistanceBinding implements OnProgressChanged.Listener, OnTouchListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go into the bindings array at slots 5 to 7,
        // and slots 0 to 4 come from the layout's tagged views, so mapBindings is asked for 8
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channeldistance_toolbar, 5);
        sViewsWithIds.put(R.id.channelpir_video, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView4;
    @Nullable
    private final SeekBarBindingAdapter.OnProgressChanged mCallback80;
    @Nullable
    private final View.OnTouchListener mCallback81;

    public ChannelDistanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the views in slot order, which the
        // private constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChannelDistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 reserves observable slots 0 to 3, the same slots used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (SeekBar) bindings[3]
            , (RSToolbar) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.channeldistancePirdetection.setTag(null);
        this.channeldistanceSeekbar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        this.tvProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new OnProgressChanged(this, 1);
        mCallback81 = new OnTouchListener(this, 2);
        // Starting with the full-invalidation bit means the first executeBindings pass sets every
        // view and attaches the seek bar listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits; 0x20 alone is enough because
                // every update block in executeBindings also tests it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes the flags and resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted and routed to setViewModel; any other id returns false so the
        // caller knows it was not handled.
        if (12 == variableId) {
            setViewModel((RemoteSettingChannelDistanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingChannelDistanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask of executeBindings, so a new view model rereads all
            // four fields and moves the observer registrations to that model's fields. With a null
            // view model they are unregistered and the bound values fall back to false, null and
            // 0, so the label shows "0%".
            mDirtyFlags |= 0x10L;
        }
        // Notifying property 12 lets listeners of this binding learn that the view model variable
        // changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 progress, 1
        // sensitivity mode, 2 PIR active, 3 PIR animator; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserDistanceProgress((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObserSensitivityMode((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelObserPirActive((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelObserPirAnimator((ObservableField<ValueAnimator>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserDistanceProgress(ObservableField<Integer> ViewModelObserDistanceProgress, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports when set is called;
        // only then is bit 0x1 marked and true returned, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserSensitivityMode(ObservableField<Boolean> ViewModelObserSensitivityMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPirActive(ObservableField<Boolean> ViewModelObserPirActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPirAnimator(ObservableField<ValueAnimator> ViewModelObserPirAnimator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock means a change arriving while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelObserDistanceProgressGet = 0;
        int viewModelObserSensitivityModeViewVISIBLEViewGONE = 0;
        ObservableField<ValueAnimator> viewModelObserPirAnimator = null;
        ValueAnimator viewModelObserPirAnimatorGet = null;
        ObservableField<Integer> viewModelObserDistanceProgress = null;
        String viewModelObserDistanceProgressGetPercent = null;
        RemoteSettingChannelDistanceViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelObserSensitivityMode = null;
        boolean viewModelObserSensitivityModeGet = false;
        ObservableField<Boolean> viewModelObserPirActive = null;
        boolean viewModelObserPirActiveGet = false;

        // Mask 0x34 is the PIR active bit plus the view model and full-invalidation bits; the same
        // scheme gives 0x38, 0x32 and 0x31 for the other three fields.
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read viewModel.obserPirActive
                viewModelObserPirActive = viewModel.obserPirActive;
            }
            // Registering even when the field is null drops any listener left on a previous
            // model's field in slot 2, so an old view model stops triggering rebinds.
            updateRegistration(2, viewModelObserPirActive);

            // read viewModel.obserPirActive.get()
            viewModelObserPirActiveGet = ViewDataBinding.safeUnbox(viewModelObserPirActive != null ? viewModelObserPirActive.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                // read viewModel.obserPirAnimator
                viewModelObserPirAnimator = viewModel.obserPirAnimator;
            }
            updateRegistration(3, viewModelObserPirAnimator);


            if (viewModelObserPirAnimator != null) {
                // read viewModel.obserPirAnimator.get()
                viewModelObserPirAnimatorGet = viewModelObserPirAnimator.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
                // read viewModel.obserSensitivityMode
                viewModelObserSensitivityMode = viewModel.obserSensitivityMode;
            }
            updateRegistration(1, viewModelObserSensitivityMode);


            if (viewModelObserSensitivityMode != null) {
                // read viewModel.obserSensitivityMode.get()
                viewModelObserSensitivityModeGet = ViewDataBinding.safeUnbox(viewModelObserSensitivityMode.get());
            }
        if((dirtyFlags & 0x32L) != 0) {
            if(viewModelObserSensitivityModeGet) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read viewModel.obserSensitivityMode.get() ? View.VISIBLE : View.GONE
                viewModelObserSensitivityModeViewVISIBLEViewGONE = ((viewModelObserSensitivityModeGet) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                // read viewModel.obserDistanceProgress
                viewModelObserDistanceProgress = viewModel.obserDistanceProgress;
            }
            updateRegistration(0, viewModelObserDistanceProgress);


                // read viewModel.obserDistanceProgress.get()
                viewModelObserDistanceProgressGet = ViewDataBinding.safeUnbox(viewModelObserDistanceProgress != null ? viewModelObserDistanceProgress.get() : null);


                // read String.valueOf(viewModelObserDistanceProgressGet) + "%"
                viewModelObserDistanceProgressGetPercent = String.valueOf(viewModelObserDistanceProgressGet) + "%";
        }
        // Each view update reuses the mask of the value it needs, so a change to one observable
        // touches only its own views.
        if ((dirtyFlags & 0x34L) != 0) {

            this.channeldistancePirdetection.setSelected(viewModelObserPirActiveGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingCustomAttrs.startAnimation(this.channeldistancePirdetection, viewModelObserPirAnimatorGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on full invalidation, because they forward to whatever
            // mViewModel holds at the moment they fire.
            this.channeldistanceSeekbar.setOnTouchListener(mCallback81);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.channeldistanceSeekbar, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, mCallback80, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: setting only obserDistanceProgress to 75 gives dirtyFlags 0x1, so only the
            // block that reads the value and this one run: the seek bar moves to 75 and the label
            // reads "75%".
            SeekBarBindingAdapter.setProgress(this.channeldistanceSeekbar, viewModelObserDistanceProgressGet);
            TextViewBindingAdapter.setText(this.tvProgress, viewModelObserDistanceProgressGetPercent);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView4.setVisibility(viewModelObserSensitivityModeViewVISIBLEViewGONE);
        }
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , SeekBar seekBar, int progress, boolean fromUser) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RemoteSettingChannelDistanceViewModel viewModel = mViewModel;



        // The view model is read once into a local, so a concurrent setViewModel cannot make it
        // null between the check and the call; with no view model the progress change is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onProgressChanged(seekBar, progress, fromUser);
        }
    }
    // callback impl #2
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , View view, MotionEvent event) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RemoteSettingChannelDistanceViewModel viewModel = mViewModel;
        // viewModel.onTouch(view, event)
        boolean viewModelOnTouchViewEvent = false;



        // Without a view model the touch returns false, so the event is not consumed and the seek
        // bar handles it normally.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnTouchViewEvent = viewModel.onTouch(view, event);
        }
        return viewModelOnTouchViewEvent;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obserDistanceProgress
        flag 1 (0x2L): viewModel.obserSensitivityMode
        flag 2 (0x4L): viewModel.obserPirActive
        flag 3 (0x8L): viewModel.obserPirAnimator
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.obserSensitivityMode ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.obserSensitivityMode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
