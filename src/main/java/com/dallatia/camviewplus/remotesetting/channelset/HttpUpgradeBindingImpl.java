/*
 * Binds the upgrade screen's views to a RemoteSettingHttpUpgradeViewModel through Android data
 * binding. Six observable fields on the view model drive the text of the current-version,
 * new-version and prompt views. They also drive the visibility of the new-version row, of the
 * prompt with its dividing line, and of tvTest. A change to the view model itself, or to any of
 * those fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and writes only the views whose bits were set. onFieldChange receives field
 * notifications keyed by the local ids that executeBindings registers, so both must use the same
 * id-to-field numbering.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.HttpUpgradeBinding;

public class HttpUpgradeBindingImpl extends HttpUpgradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expression get slots 7 to 9 in the array that mapBindings
    // fills; slots 0 to 6 hold the views that carry binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.httpupgrade_toolbar, 7);
    sViewsWithIds.put(R.id.rl_cur_version, 8);
    sViewsWithIds.put(R.id.tv_current_version, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView6;

  public HttpUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the layout under root and returns an array of 10 views indexed by slot,
    // which the private constructor then casts to their field types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HttpUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 given to the superclass is the count of local observable ids, matching cases 0 to 5 in
    // onFieldChange; the slots are passed in the order the superclass constructor declares its
    // view fields.
    super(bindingComponent, root, 6
        , (View) bindings[2]
        , (RSToolbar) bindings[7]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.dividingLine.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.rlNewVersion.setTag(null);
    this.tvPrompt.setTag(null);
    this.tvTest.setTag(null);
    setRootTag(root);
    // This sets the full-refresh bit and requests a rebind, so the first pass fills every view
    // even before a view model is set; with no model, text views get null and the visibility-bound
    // views become GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x80 is the full-refresh bit, and every mask tested in
        // executeBindings includes it, so every view is rewritten on the next pass.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any pending bit, whether from a field change, setViewModel or invalidateAll, means
        // executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the variable id this binding answers to, the same id setViewModel passes to
    // notifyPropertyChanged; any other id returns false to tell the caller this layout has no such
    // variable.
    if (12 == variableId) {
      setViewModel((RemoteSettingHttpUpgradeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RemoteSettingHttpUpgradeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every mask in executeBindings includes 0x40, so a new model causes all six fields to be
      // re-read and re-registered against the new model's observables.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration in executeBindings; following the flag
    // mapping below, ids 0 through 5 set bits 0x1 through 0x20 in turn.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNoteMessageIsVisible((ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelObserCurVersion((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelHasNewVersion((ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelObserNewVersion((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelHasTipMessage((ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelObseTipMessage((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNoteMessageIsVisible(ObservableField<java.lang.Boolean> ViewModelNoteMessageIsVisible, int fieldId) {
    // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the view
    // dirty; returning true tells the caller that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObserCurVersion(ObservableField<java.lang.String> ViewModelObserCurVersion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasNewVersion(ObservableField<java.lang.Boolean> ViewModelHasNewVersion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObserNewVersion(ObservableField<java.lang.String> ViewModelObserNewVersion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasTipMessage(ObservableField<java.lang.Boolean> ViewModelHasTipMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObseTipMessage(ObservableField<java.lang.String> ViewModelObseTipMessage, int fieldId) {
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
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a field change arriving while views are
      // being written sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelObseTipMessageGet = null;
    ObservableField<java.lang.Boolean> viewModelNoteMessageIsVisible = null;
    java.lang.String viewModelObserCurVersionGet = null;
    java.lang.Boolean viewModelHasNewVersionGet = null;
    ObservableField<java.lang.String> viewModelObseTipMessage = null;
    int viewModelNoteMessageIsVisibleViewVISIBLEViewGONE = 0;
    ObservableField<java.lang.Boolean> viewModelHasNewVersion = null;
    java.lang.Boolean viewModelNoteMessageIsVisibleGet = null;
    boolean viewModelNoteMessageIsVisibleGet2 = false;
    ObservableField<java.lang.String> viewModelObserNewVersion = null;
    java.lang.String viewModelObserNewVersionGet = null;
    ObservableField<java.lang.Boolean> viewModelHasTipMessage = null;
    java.lang.Boolean viewModelHasTipMessageGet = null;
    boolean viewModelHasTipMessageGet2 = false;
    int viewModelHasTipMessageViewVISIBLEViewGONE = 0;
    // The model is read once into a local, so a setViewModel call made during this pass does not
    // swap the model halfway through.
    RemoteSettingHttpUpgradeViewModel viewModel = mViewModel;
    ObservableField<java.lang.String> viewModelObserCurVersion = null;
    int viewModelHasNewVersionViewVISIBLEViewGONE = 0;
    boolean viewModelHasNewVersionGet2 = false;

    // 0xff covers bits 0 to 7, which are all the bits that can require a read from the view model.
    if ((dirtyFlags & 0xffL) != 0) {


        // 0xc1 is 0x80 (full refresh), 0x40 (view model) and 0x1 (noteMessageIsVisible). For
        // example, after only noteMessageIsVisible changes, dirtyFlags is 0x1, so this block runs
        // and the 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 blocks are skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noteMessageIsVisible
                    viewModelNoteMessageIsVisible = viewModel.noteMessageIsVisible;
                }
                // Registration runs even when the field is null: it ties local id 0 to the current
                // observable, so that field's later changes reach onFieldChange case 0, and it
                // drops the link to a previous model's field.
                updateRegistration(0, viewModelNoteMessageIsVisible);


                if (viewModelNoteMessageIsVisible != null) {
                    // read viewModel.noteMessageIsVisible.get()
                    viewModelNoteMessageIsVisibleGet = viewModelNoteMessageIsVisible.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.noteMessageIsVisible.get())
                viewModelNoteMessageIsVisibleGet2 = ViewDataBinding.safeUnbox(viewModelNoteMessageIsVisibleGet);
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelNoteMessageIsVisibleGet2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // safeUnbox turns a null Boolean, from a missing model or an unset field, into false,
            // so the view becomes GONE instead of the unboxing throwing.
            viewModelNoteMessageIsVisibleViewVISIBLEViewGONE = ((viewModelNoteMessageIsVisibleGet2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obserCurVersion
                    viewModelObserCurVersion = viewModel.obserCurVersion;
                }
                // This follows the same registration pattern with local id 1; a null model leaves
                // the current-version text null.
                updateRegistration(1, viewModelObserCurVersion);


                if (viewModelObserCurVersion != null) {
                    // read viewModel.obserCurVersion.get()
                    viewModelObserCurVersionGet = viewModelObserCurVersion.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasNewVersion
                    viewModelHasNewVersion = viewModel.hasNewVersion;
                }
                updateRegistration(2, viewModelHasNewVersion);


                if (viewModelHasNewVersion != null) {
                    // read viewModel.hasNewVersion.get()
                    viewModelHasNewVersionGet = viewModelHasNewVersion.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.hasNewVersion.get())
                viewModelHasNewVersionGet2 = ViewDataBinding.safeUnbox(viewModelHasNewVersionGet);
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelHasNewVersionGet2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            viewModelHasNewVersionViewVISIBLEViewGONE = ((viewModelHasNewVersionGet2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obserNewVersion
                    viewModelObserNewVersion = viewModel.obserNewVersion;
                }
                updateRegistration(3, viewModelObserNewVersion);


                if (viewModelObserNewVersion != null) {
                    // read viewModel.obserNewVersion.get()
                    viewModelObserNewVersionGet = viewModelObserNewVersion.get();
                }
        }
        // 0xd0 is full refresh, view model and 0x10 (hasTipMessage); the resulting visibility is
        // shared by dividingLine and tvPrompt below.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasTipMessage
                    viewModelHasTipMessage = viewModel.hasTipMessage;
                }
                updateRegistration(4, viewModelHasTipMessage);


                if (viewModelHasTipMessage != null) {
                    // read viewModel.hasTipMessage.get()
                    viewModelHasTipMessageGet = viewModelHasTipMessage.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.hasTipMessage.get())
                viewModelHasTipMessageGet2 = ViewDataBinding.safeUnbox(viewModelHasTipMessageGet);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelHasTipMessageGet2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            viewModelHasTipMessageViewVISIBLEViewGONE = ((viewModelHasTipMessageGet2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obseTipMessage
                    viewModelObseTipMessage = viewModel.obseTipMessage;
                }
                updateRegistration(5, viewModelObseTipMessage);


                if (viewModelObseTipMessage != null) {
                    // read viewModel.obseTipMessage.get()
                    viewModelObseTipMessageGet = viewModelObseTipMessage.get();
                }
        }
    }
    // The write phase tests the same masks as the read phase, so a view is written only when its
    // value was computed in this pass.
    if ((dirtyFlags & 0xd0L) != 0) {

        this.dividingLine.setVisibility(viewModelHasTipMessageViewVISIBLEViewGONE);
        this.tvPrompt.setVisibility(viewModelHasTipMessageViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, viewModelObserCurVersionGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView6, viewModelObserNewVersionGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        this.rlNewVersion.setVisibility(viewModelHasNewVersionViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        // tvPrompt takes its visibility from hasTipMessage and its text from obseTipMessage, so
        // each can be updated in a separate pass without touching the other.
        TextViewBindingAdapter.setText(this.tvPrompt, viewModelObseTipMessageGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // tvTest is VISIBLE when noteMessageIsVisible is true and GONE when it is false or null.
        this.tvTest.setVisibility(viewModelNoteMessageIsVisibleViewVISIBLEViewGONE);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noteMessageIsVisible
        flag 1 (0x2L): viewModel.obserCurVersion
        flag 2 (0x4L): viewModel.hasNewVersion
        flag 3 (0x8L): viewModel.obserNewVersion
        flag 4 (0x10L): viewModel.hasTipMessage
        flag 5 (0x20L): viewModel.obseTipMessage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.noteMessageIsVisible == true ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.noteMessageIsVisible == true ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.hasNewVersion == true ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.hasNewVersion == true ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.hasTipMessage == true ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.hasTipMessage == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
