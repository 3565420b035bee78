/*
 * Concrete binding for the channel-setting screen. It finds six views and keeps the text and
 * visibility of one label in step with two observable fields of RemoteSettingChannelSetViewModel.
 * Taps on the device-setting row are routed to the view model's onDevSetting. Changes are recorded
 * under a lock as bits in mDirtyFlags: 0x1 for the visibility field, 0x2 for the text field, 0x4
 * when the view model is replaced and 0x8 for a full refresh. requestRebind later runs
 * executeBindings, which clears the bits and reapplies only what they cover.
 */
package com.dallatia.camviewplus.remotesetting;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelSetViewModel;

public class ChannelSetBindingImpl extends ChannelSetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to their slot in the bindings array: toolbar 3, list 4, settings button 5.
        // Slots 0 to 2 are the root, the device-setting row and the label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channelset_toolbar, 3);
        sViewsWithIds.put(R.id.channelset_recycler, 4);
        sViewsWithIds.put(R.id.btn_setting, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback110;

    public ChannelSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected, one per view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChannelSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for the visibility field and slot 1 for
        // the text field, matching onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (RSToolbar) bindings[3]
            );
        this.channelsetDevsetting.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits set earlier are replaced by the full-refresh
                // bit, which both the 0xd and 0xe masks in executeBindings include.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id setViewModel notifies; any other id returns
        // false so the caller knows it was not applied.
        if (12 == variableId) {
            setViewModel((RemoteSettingChannelSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingChannelSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObserCircleVisibility((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObserCircleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObserCircleVisibility(ObservableField<Integer> ViewModelObserCircleVisibility, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserCircleText(ObservableField<String> ViewModelObserCircleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelObserCircleTextGet = null;
        int viewModelObserCircleVisibilityGet = 0;
        RemoteSettingChannelSetViewModel viewModel = mViewModel;
        ObservableField<Integer> viewModelObserCircleVisibility = null;
        ObservableField<String> viewModelObserCircleText = null;

        // Example: after setViewModel only 0x4 is set. Both 0x4 & 0xd and 0x4 & 0xe are nonzero,
        // so both fields are re-read and re-registered. But 0x4 & 0x8 is zero, so the click
        // listener is not set again.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelObserCircleVisibility = viewModel.obserCircleVisibility;
                        }
                        // Re-registering on slot 0 moves the listener to the current view model's
                        // field, or drops it when the view model is null.
                        updateRegistration(0, viewModelObserCircleVisibility);

                        // A null view model or null field value unboxes to 0, which is
                        // View.VISIBLE, so the label shows.
                        viewModelObserCircleVisibilityGet = ViewDataBinding.safeUnbox(
                                viewModelObserCircleVisibility != null ? viewModelObserCircleVisibility.get() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelObserCircleText = viewModel.obserCircleText;
                        }
                        updateRegistration(1, viewModelObserCircleText);

                        if (viewModelObserCircleText != null) {
                            viewModelObserCircleTextGet = viewModelObserCircleText.get();
                        }
                }
        }
        // The click listener only needs attaching on a full refresh; it does not depend on the
        // view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.channelsetDevsetting.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelObserCircleTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelObserCircleVisibilityGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RemoteSettingChannelSetViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set the tap is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onDevSetting();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
