/*
 * Connects the recordtype_layout view tree to a RemotePlayBackViewModel kept in the base binding.
 * The constructor collects the root LinearLayout and three id-tagged child views. One dirty-flag
 * word records what must be rebound. Setting the model, or invalidating, sets a bit and asks the
 * binding runtime for a rebind. executeBindings later takes those bits and clears them under the
 * same lock.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.R;

/**
 * Binds recordtype_layout.
 */
public class RecordtypeLayoutBindingImpl extends RecordtypeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array that mapBindings returns: slot 0 is the root, and
        // these ids fill slots 1 to 3, which the private constructor casts to ImageView,
        // RecyclerView and RelativeLayout in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_goback, 1);
        sViewsWithIds.put(R.id.recordtype_list, 2);
        sViewsWithIds.put(R.id.rl_channel_status, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecordtypeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots, one for the root plus the three ids above, so the count has
        // to grow with any new id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordtypeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; nothing in this layout is observed,
        // which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so the runtime can look it up from that
        // view.
        setRootTag(root);
        // Ends construction with a full rebind request so the first pass covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; assigning rather than OR-ing replaces any pending
                // model bit, which a full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the flag word starts
            // with, so a new binding reports pending work before its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false and leaves the field untouched.
        if (10 == variableId) {
            setPlaybackmodel((com.dallatia.camviewplus.playback.RemotePlayBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackmodel(@Nullable com.dallatia.camviewplus.playback.RemotePlayBackViewModel playbackmodel) {
        // The field is written outside the lock while the flag is set inside it; requestRebind
        // schedules executeBindings rather than running it now.
        this.mPlaybackmodel = playbackmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces a change under the same id that setVariable accepts.
        notifyPropertyChanged(10);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a bit set by another thread after this point waits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
