/*
 * Wires the live_ptz_tool layout, a panel of direction, zoom, focus, iris, preset, cruise and
 * speed controls, to LivePtzToolBinding by locating 37 identified views plus the root and passing
 * them to the superclass. It accepts one variable, a PtzToolViewModel, and setting it marks a
 * dirty bit and schedules a pass in which executeBindings takes and clears the flags. Construction
 * runs in a fixed order: mapBindings fills the array, the super constructor stores the views, the
 * root is tagged, and then invalidateAll queues the first pass.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds live_ptz_tool.
 */
public class LivePtzToolBindingImpl extends LivePtzToolBinding {

    /**
     * The layout has no include tags, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbers must match the indices
        // cast in the private constructor: for example, R.id.iv_up goes to slot 22, which is
        // passed on as a RepeatImageView. Slot 0 is left for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isb_speedup, 1);
        sViewsWithIds.put(R.id.iv_adjustment, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_cruise, 4);
        sViewsWithIds.put(R.id.iv_direct, 5);
        sViewsWithIds.put(R.id.iv_down, 6);
        sViewsWithIds.put(R.id.iv_left, 7);
        sViewsWithIds.put(R.id.iv_left_down, 8);
        sViewsWithIds.put(R.id.iv_left_up, 9);
        sViewsWithIds.put(R.id.iv_minus_focus, 10);
        sViewsWithIds.put(R.id.iv_minus_iris, 11);
        sViewsWithIds.put(R.id.iv_minus_zoom, 12);
        sViewsWithIds.put(R.id.iv_plus_focus, 13);
        sViewsWithIds.put(R.id.iv_plus_iris, 14);
        sViewsWithIds.put(R.id.iv_plus_zoom, 15);
        sViewsWithIds.put(R.id.iv_preset, 16);
        sViewsWithIds.put(R.id.iv_refresh, 17);
        sViewsWithIds.put(R.id.iv_right, 18);
        sViewsWithIds.put(R.id.iv_right_down, 19);
        sViewsWithIds.put(R.id.iv_right_up, 20);
        sViewsWithIds.put(R.id.iv_speedup, 21);
        sViewsWithIds.put(R.id.iv_up, 22);
        sViewsWithIds.put(R.id.ll_adjust, 23);
        sViewsWithIds.put(R.id.ll_bottom, 24);
        sViewsWithIds.put(R.id.ll_middle, 25);
        sViewsWithIds.put(R.id.ll_pzt_tool, 26);
        sViewsWithIds.put(R.id.ll_top, 27);
        sViewsWithIds.put(R.id.recycler_curise, 28);
        sViewsWithIds.put(R.id.recycler_preset, 29);
        sViewsWithIds.put(R.id.rl_dircet, 30);
        sViewsWithIds.put(R.id.rl_speedup, 31);
        sViewsWithIds.put(R.id.tv_focus, 32);
        sViewsWithIds.put(R.id.tv_iris, 33);
        sViewsWithIds.put(R.id.tv_speedup, 34);
        sViewsWithIds.put(R.id.tv_speedup_text, 35);
        sViewsWithIds.put(R.id.tv_zoom, 36);
        sViewsWithIds.put(R.id.view, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the hierarchy under root once and returns an array of 38 entries, one for
     * each slot from 0 to 37.
     */
    public LivePtzToolBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the superclass is the number of observed fields, so no observable is
     * registered and onFieldChange has no cases.
     */
    private LivePtzToolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[6]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[7]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[8]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[9]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[10]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[11]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[12]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[13]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[14]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[18]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[19]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.dallatia.camviewplus.customwidget.ptz.RepeatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[28]
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that only served to find the root during mapping. setRootTag then
        // records this binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the bit that stands for a full rebind. Assigning it rather than
                // OR-ing discards narrower flags, which that bit already covers.
                mDirtyFlags = 0x2L;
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
        // Only variable id 12 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel viewModel) {
        // The field is written before the flag is set, so the pass triggered below sees the new
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change with the same id 12 that setVariable matches.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so any flag set after this
        // point schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
