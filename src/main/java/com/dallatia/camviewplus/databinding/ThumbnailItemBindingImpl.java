/*
 * Connects a ThumbnailsItemData to one thumbnail card. The playing flag picks a foreground tint
 * for the image, the path feeds a custom src adapter, the checked flag toggles the inner layout's
 * selected state, two strings fill two text views, and image clicks call onItemClicked. Each of
 * the five observable fields owns one dirty bit and one registration slot; the model owns 0x20 and
 * a full refresh owns 0x40. Setters and field callbacks OR bits into mDirtyFlags under a lock and
 * request a rebind, and executeBindings clears them in one step and redoes only the affected reads
 * and view updates.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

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
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback129;

    public ThumbnailItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 bound views: 0 the card root, 1 the inner constraint layout, 2 the
        // thumbnail, and 3 and 4 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThumbnailItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the number of tracked observable fields, matching cases 0 to 4 in
        // onFieldChange, not the view count.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            );
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone reaches every block because each mask (0x61, 0x62, 0x64, 0x68,
                // 0x70) contains it; it is also the only bit that sets the click listener.
                mDirtyFlags = 0x40L;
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
        // 2 is the only accepted variable id; any other returns false and changes nothing.
        if (2 == variableId) {
            setViewmodel((com.dallatia.camviewplus.model.data.ThumbnailsItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dallatia.camviewplus.model.data.ThumbnailsItemData Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 re-reads all five fields, since it appears in every mask from 0x61 to 0x70,
            // but it leaves the click listener alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelTimeSize((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelObserChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsPlaying(android.databinding.ObservableBoolean ViewmodelIsPlaying, int fieldId) {
        // Like every handler below, only field id 0 sets the bit; other ids return false and ask
        // for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPath(android.databinding.ObservableField<java.lang.String> ViewmodelPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTimeSize(android.databinding.ObservableField<java.lang.String> ViewmodelTimeSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObserChecked(android.databinding.ObservableBoolean ViewmodelObserChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTime(android.databinding.ObservableField<java.lang.String> ViewmodelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock, so a change flagged during this pass sets the
            // flags again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsPlayingLayerColor = 0;
        boolean viewmodelIsPlayingGet = false;
        android.databinding.ObservableBoolean viewmodelIsPlaying = null;
        android.databinding.ObservableField<java.lang.String> viewmodelPath = null;
        java.lang.String viewmodelTimeGet = null;
        java.lang.String viewmodelPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelTimeSize = null;
        java.lang.String viewmodelTimeSizeGet = null;
        android.databinding.ObservableBoolean viewmodelObserChecked = null;
        boolean viewmodelObserCheckedGet = false;
        android.databinding.ObservableField<java.lang.String> viewmodelTime = null;
        com.dallatia.camviewplus.model.data.ThumbnailsItemData viewmodel = mViewmodel;
        // Mask 0x61 joins isPlaying (0x1), the model (0x20) and full refresh (0x40). For example,
        // dirtyFlags 0x1 after isPlaying flips runs this block and the foreground update, and no
        // other block.
        if ((dirtyFlags & 0x61L) != 0) {



            if (viewmodel != null) {
                // read viewmodel.isPlaying
                viewmodelIsPlaying = viewmodel.isPlaying;
            }
            // Registering slot 0 with a null field, when there is no model, drops the listener on
            // the previous model's isPlaying.
            updateRegistration(0, viewmodelIsPlaying);


            // With no model or no field the flag stays false, which selects the default layer
            // colour.
            if (viewmodelIsPlaying != null) {
                // read viewmodel.isPlaying.get()
                viewmodelIsPlayingGet = viewmodelIsPlaying.get();
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(viewmodelIsPlayingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewmodel.isPlaying.get() ? @color/image_layer_playing : @color/image_layer_default
                viewmodelIsPlayingLayerColor = ((viewmodelIsPlayingGet) ? (getColorFromResource(this.ivThumbnail, R.color.image_layer_playing)) : (getColorFromResource(this.ivThumbnail, R.color.image_layer_default)));
        }
        // Mask 0x62 joins path (0x2) with the model and full-refresh bits; 0x64 below does the
        // same for timeSize (0x4).
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.path
                    viewmodelPath = viewmodel.path;
                }
                updateRegistration(1, viewmodelPath);


                if (viewmodelPath != null) {
                    // read viewmodel.path.get()
                    viewmodelPathGet = viewmodelPath.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.timeSize
                    viewmodelTimeSize = viewmodel.timeSize;
                }
                updateRegistration(2, viewmodelTimeSize);


                if (viewmodelTimeSize != null) {
                    // read viewmodel.timeSize.get()
                    viewmodelTimeSizeGet = viewmodelTimeSize.get();
                }
        }

        // Mask 0x68 covers obserChecked (0x8); with no model the selected state is set to false.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.obserChecked
                    viewmodelObserChecked = viewmodel.obserChecked;
                }
                updateRegistration(3, viewmodelObserChecked);


                if (viewmodelObserChecked != null) {
                    // read viewmodel.obserChecked.get()
                    viewmodelObserCheckedGet = viewmodelObserChecked.get();
                }
        }
        // Mask 0x70 covers time (0x10); with no model the second text view receives null.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.time
                    viewmodelTime = viewmodel.time;
                }
                updateRegistration(4, viewmodelTime);


                if (viewmodelTime != null) {
                    // read viewmodel.time.get()
                    viewmodelTimeGet = viewmodelTime.get();
                }
        }
        // The colour is wrapped in a drawable and set as the image's foreground, and below API 23
        // this step is skipped entirely.
        if ((dirtyFlags & 0x61L) != 0) {
            // setForeground on a plain View needs API 23

            if(getBuildSdkInt() >= 23) { this.ivThumbnail.setForeground(android.databinding.adapters.Converters.convertColorToDrawable(viewmodelIsPlayingLayerColor));
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only when 0x40 is present, so the listener is attached at construction and kept
            // across model changes.
            this.ivThumbnail.setOnClickListener(mCallback129);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The path string, null when absent, goes to the custom src adapter, and only on path,
            // model or full-refresh changes.
            com.dallatia.camviewplus.base.attrshandle.BindingCustomAttrs.setSrc(this.ivThumbnail, viewmodelPathGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The checked state goes to the inner constraint layout, not to the card root.
            this.mboundView1.setSelected(viewmodelObserCheckedGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // timeSize fills the first text view and time fills the second.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelTimeSizeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelTimeGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.dallatia.camviewplus.model.data.ThumbnailsItemData viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The model is read into a local once; with no model set the click is ignored.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
