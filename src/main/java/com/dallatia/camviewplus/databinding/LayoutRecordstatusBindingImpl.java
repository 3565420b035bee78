/*
 * Keeps the record-status views in step with an RSChannel by recording which of its observable
 * values changed in a bit mask and redrawing only the views that depend on them. setViewModel and
 * the observable callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears the mask, re-registers listeners on the current
 * observables, derives each view's color, drawable and visibility, and applies them. Bits 0x1 to
 * 0x20 match local field ids 0 to 5 (smart, pir, motion, io, view model, record), and 0x40 marks a
 * full invalidation.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class LayoutRecordstatusBindingImpl extends LayoutRecordstatusBinding {

    /**
     * Both stay null: there are no included layout bindings and no extra id lookups, so
     * mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Entry used when the library creates this binding for a root view; mapBindings walks the tree
     * and returns an array of six slots, one per tagged view, which the private constructor
     * unpacks.
     */
    public LayoutRecordstatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 0 for the ConstraintLayout root, 1 tvNormal, 2 tvMotion, 3 tvIo, 4 ivPir, 5
     * tvSmart; the 6 passed to super reserves six observed-field slots, matching local field ids 0
     * to 5 in onFieldChange.
     */
    private LayoutRecordstatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that marked each view for mapBindings, now that the fields hold the
        // references.
        this.ivPir.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIo.setTag(null);
        this.tvMotion.setTag(null);
        this.tvNormal.setTag(null);
        this.tvSmart.setTag(null);
        // Links the root view back to this binding so DataBindingUtil can look the binding up from
        // the root.
        setRootTag(root);
        // Sets only the 0x40 bit, which every branch mask in executeBindings includes, so the
        // first pass computes every view.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than ORing into it, because 0x40 alone already selects every branch
     * of executeBindings and the narrower bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any recorded change until executeBindings takes and clears the mask.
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
     * Only id 12, the same id setViewModel reports through notifyPropertyChanged, is accepted; any
     * other id returns false and changes nothing, and a value that is not an RSChannel makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.model.data.RSChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.model.data.RSChannel ViewModel) {
        // Moves slot 4's listener to the new channel so its change notifications reach
        // onChangeViewModel; passing null drops the registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every branch mask (0x51, 0x52, 0x54, 0x58, 0x70), so a new channel
            // refreshes all five views.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that property 12 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local field id fires, and the id picks which
     * dirty bit to set; returning true makes the library request a rebind, while an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmartStatus((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPirStatus((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMotionStatus((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIoStatus((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 5 :
                return onChangeViewModelRecordStatus((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, which an ObservableInt reports when its value is set, and ORs in
     * its own bit so changes from several sources before the next pass accumulate.
     */
    private boolean onChangeViewModelSmartStatus(android.databinding.ObservableInt ViewModelSmartStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the ivPir branch (mask 0x52) tests apart from full refreshes.
     */
    private boolean onChangeViewModelPirStatus(android.databinding.ObservableInt ViewModelPirStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for the tvMotion branch (mask 0x54).
     */
    private boolean onChangeViewModelMotionStatus(android.databinding.ObservableInt ViewModelMotionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for the tvIo branch (mask 0x58).
     */
    private boolean onChangeViewModelIoStatus(android.databinding.ObservableInt ViewModelIoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification on the RSChannel, fieldId 0, marks 0x10 and refreshes every
     * view; notifications for single properties are ignored here.
     */
    private boolean onChangeViewModel(com.dallatia.camviewplus.model.data.RSChannel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which only the tvNormal branch (mask 0x70) tests.
     */
    private boolean onChangeViewModelRecordStatus(android.databinding.ObservableInt ViewModelRecordStatus, int fieldId) {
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
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works against one channel, even if setViewModel
        // runs meanwhile.
        com.dallatia.camviewplus.model.data.RSChannel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelSmartStatus = null;
        android.databinding.ObservableInt viewModelPirStatus = null;
        android.databinding.ObservableInt viewModelMotionStatus = null;
        android.databinding.ObservableInt viewModelIoStatus = null;
        android.databinding.ObservableInt viewModelRecordStatus = null;
        int viewModelSmartStatusGet = 0;
        int viewModelPirStatusGet = 0;
        int viewModelMotionStatusGet = 0;
        int viewModelIoStatusGet = 0;
        int viewModelRecordStatusGet = 0;
        int smartColor = 0;
        int smartVisibility = 0;
        boolean viewModelPirStatusInt1 = false;
        int pirVisibility = 0;
        android.graphics.drawable.Drawable pirDrawable = null;
        boolean viewModelMotionStatusInt1 = false;
        boolean motionActive = false;
        int motionColor = 0;
        int motionVisibility = 0;
        int ioColor = 0;
        int ioVisibility = 0;
        int normalColor = 0;
        int normalVisibility = 0;

        // 0x7f covers every bit in use; when none is set, no branch runs and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x51 is full invalidation 0x40, new channel 0x10 or smart change 0x1. For
            // example, smartStatus 1 gives a visible green tvSmart, 2 a visible red one, and 0
            // hides it; a null channel or field leaves the value at 0 and so hides it.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.smartStatus
                        viewModelSmartStatus = viewModel.smartStatus;
                    }
                // Re-registers slot 0 on the current smartStatus, moving the listener when the
                // channel was replaced and dropping it when there is none.
                updateRegistration(0, viewModelSmartStatus);

                if (viewModelSmartStatus != null) {
                    // read viewModel.smartStatus.get()
                    viewModelSmartStatusGet = viewModelSmartStatus.get();
                }

                    // read viewModel.smartStatus.get() == 1 ? @color/green : @color/red
                    smartColor = viewModelSmartStatusGet == 1 ? getColorFromResource(tvSmart, R.color.green) : getColorFromResource(tvSmart, R.color.red);
                    // read viewModel.smartStatus.get() == 0 ? View.GONE : View.VISIBLE
                    smartVisibility = viewModelSmartStatusGet == 0 ? View.GONE : View.VISIBLE;
            }

            // Mask 0x52; pirStatus 0 hides ivPir, any other value shows it, and only 1 can make
            // the icon green.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pirStatus
                        viewModelPirStatus = viewModel.pirStatus;
                    }
                updateRegistration(1, viewModelPirStatus);

                if (viewModelPirStatus != null) {
                    // read viewModel.pirStatus.get()
                    viewModelPirStatusGet = viewModelPirStatus.get();
                }

                    // read viewModel.pirStatus.get() == 1
                    viewModelPirStatusInt1 = viewModelPirStatusGet == 1;
                    // read viewModel.pirStatus.get() == 0 ? View.GONE : View.VISIBLE
                    pirVisibility = viewModelPirStatusGet == 0 ? View.GONE : View.VISIBLE;
            }

            // Mask 0x54; only the equals-1 test is kept here, because tvMotion's color and
            // visibility also depend on isWireless, which is worked out below.
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.motionStatus
                        viewModelMotionStatus = viewModel.motionStatus;
                    }
                updateRegistration(2, viewModelMotionStatus);

                if (viewModelMotionStatus != null) {
                    // read viewModel.motionStatus.get()
                    viewModelMotionStatusGet = viewModelMotionStatus.get();
                }

                    // read viewModel.motionStatus.get() == 1
                    viewModelMotionStatusInt1 = viewModelMotionStatusGet == 1;
            }

            // Mask 0x58; tvIo follows the same rule as tvSmart: 0 hides it, 1 shows it green, and
            // any other value shows it red.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ioStatus
                        viewModelIoStatus = viewModel.ioStatus;
                    }
                updateRegistration(3, viewModelIoStatus);

                if (viewModelIoStatus != null) {
                    // read viewModel.ioStatus.get()
                    viewModelIoStatusGet = viewModelIoStatus.get();
                }

                    // read viewModel.ioStatus.get() == 0 ? View.GONE : View.VISIBLE
                    ioVisibility = viewModelIoStatusGet == 0 ? View.GONE : View.VISIBLE;
                    // read viewModel.ioStatus.get() == 1 ? @color/green : @color/red
                    ioColor = viewModelIoStatusGet == 1 ? getColorFromResource(tvIo, R.color.green) : getColorFromResource(tvIo, R.color.red);
            }

            // Mask 0x70 combines the record bit 0x20 with 0x40 and 0x10; recordStatus drives
            // tvNormal by the same rule: 0 hides, 1 green, anything else red.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recordStatus
                        viewModelRecordStatus = viewModel.recordStatus;
                    }
                updateRegistration(5, viewModelRecordStatus);

                if (viewModelRecordStatus != null) {
                    // read viewModel.recordStatus.get()
                    viewModelRecordStatusGet = viewModelRecordStatus.get();
                }

                    // read viewModel.recordStatus.get() == 0 ? View.GONE : View.VISIBLE
                    normalVisibility = viewModelRecordStatusGet == 0 ? View.GONE : View.VISIBLE;
                    // read viewModel.recordStatus.get() == 1 ? @color/green : @color/red
                    normalColor = viewModelRecordStatusGet == 1 ? getColorFromResource(tvNormal, R.color.green) : getColorFromResource(tvNormal, R.color.red);
            }
        }

        // read viewModel.motionStatus.get() == 1 && !viewModel.isWireless()
        motionActive = (dirtyFlags & 0x54L) != 0 && viewModelMotionStatusInt1
                && (viewModel != null ? !viewModel.isWireless() : true);
        // read viewModel.pirStatus.get() == 1 && !viewModel.isBradalorWireless()
        boolean pirActive = (dirtyFlags & 0x52L) != 0 && viewModelPirStatusInt1
                && (viewModel != null ? !viewModel.isBradalorWireless() : true);

        // pirActive needs the PIR branch to have run, pirStatus 1 and isBradalorWireless false;
        // with a null channel the status is 0, so it is false. For example, pirStatus 1 on a
        // channel whose isBradalorWireless is true shows ic_pir_red.
        if ((dirtyFlags & 0x52L) != 0) {
                // read pirActive ? @drawable/ic_pir_green : @drawable/ic_pir_red
                pirDrawable = pirActive ? getDrawableFromResource(ivPir, R.drawable.ic_pir_green) : getDrawableFromResource(ivPir, R.drawable.ic_pir_red);
        }
        // motionActive follows the same pattern with isWireless. tvMotion is green only when
        // motionActive is true, stays visible but red when motionStatus is 2, and is hidden
        // otherwise, including status 1 on a wireless channel.
        if ((dirtyFlags & 0x54L) != 0) {
                // read motionActive ? @color/green : @color/red
                motionColor = motionActive ? getColorFromResource(tvMotion, R.color.green) : getColorFromResource(tvMotion, R.color.red);
                // read motionActive || viewModel.motionStatus.get() == 2 ? View.VISIBLE : View.GONE
                motionVisibility = (motionActive || viewModelMotionStatusGet == 2) ? View.VISIBLE : View.GONE;
        }

        // Views are written only when their branch ran, so views whose bits are clear keep what an
        // earlier pass set.
        if ((dirtyFlags & 0x52L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPir, pirDrawable);
            this.ivPir.setVisibility(pirVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The color handed over is an already resolved color value from getColorFromResource,
            // not a resource id.
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvIo, ioColor);
            this.tvIo.setVisibility(ioVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvMotion, motionColor);
            this.tvMotion.setVisibility(motionVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvNormal, normalColor);
            this.tvNormal.setVisibility(normalVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setTextColor(this.tvSmart, smartColor);
            this.tvSmart.setVisibility(smartVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
