/*
 * Keeps one swipe-menu list row in step with a TextViewType1ItemViewModel. The constructor pulls
 * the row's views from the binding map, and nine ObservableField values under data.viewStatus
 * drive text, visibility, gravity and an image resource. Every change source (setData,
 * invalidateAll and the per-field listeners reached through onFieldChange) only ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose bits are set. Clicks on contentview go to data.onItemClick, and text typed
 * into item2TvRightContent is written back into tvCenterTextContent, which makes that one field
 * two-way.
 */
package com.dallatia.camviewplus.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class LayoutTextviewtype1BindingImpl extends LayoutTextviewtype1Binding implements OnClickListener.Listener {

	/**
	 * Null for both tells mapBindings there are no included layouts and no extra id-only views to
	 * collect.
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
	private final com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout mboundView0;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback82;

	public LayoutTextviewtype1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots are mapped: index 0 is the root EasySwipeMenuLayout, and indices 1 to 6 are
		// the views handed to the superclass constructor in that order.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private LayoutTextviewtype1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 9 is the number of observable slots this binding may register, one per viewStatus field,
		// matching cases 0 to 8 in onFieldChange and the ids passed to updateRegistration in
		// executeBindings.
		super(bindingComponent, root, 9
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (android.widget.RelativeLayout) bindings[5]
			, (android.widget.ImageView) bindings[6]
			);
		// Clearing the tags after mapping frees the views' tag property for ordinary use, while
		// setRootTag stores this binding on the root view.
		this.contentview.setTag(null);
		this.item2TvLeftType.setTag(null);
		this.item2TvRight.setTag(null);
		this.item2TvRightContent.setTag(null);
		this.mboundView0 = (com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rightMenu.setTag(null);
		this.swipDelete.setTag(null);
		setRootTag(root);
		// listeners
		mCallback82 = new OnClickListener(this, 1);
		// Runs last so the first bind sees every view and the click callback already assigned; it
		// also replaces the all-ones starting value of mDirtyFlags with 0x400.
		invalidateAll();
	}

	/**
	 * Setting only 0x400 refreshes everything, because every per-field mask in executeBindings
	 * (0x601, 0x602 up to 0x700) contains 0x400, and that bit alone also reinstalls the click
	 * listener and text watcher. Plain assignment drops any bits already pending, which this full
	 * refresh covers anyway.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x400L;
		}
		requestRebind();
	}

	/**
	 * True while any dirty bit, including the 0x400 setup bit, is still waiting for
	 * executeBindings to consume it.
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
	 * Only variable id 3 is accepted, the same id setData passes to notifyPropertyChanged; any
	 * other id returns false and changes nothing. A value of the wrong type for id 3 fails on the
	 * cast with ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (3 == variableId) {
			setData((com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x200 is part of every per-field mask, so a new model makes the next pass re-read all
	 * nine fields and move every observable registration onto the new model's objects. A null
	 * model is allowed; executeBindings then applies null text and 0 for every int.
	 */
	@Override
	public void setData(@Nullable com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel Data) {
		this.mData = Data;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		// Tells observers of this binding that its data property changed, before the rebind is
		// scheduled.
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateRegistration, and each case turns slot n into dirty
	 * bit n, so slot 5 sets 0x20. An unknown slot returns false, meaning nothing was marked.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeDataViewStatusItemVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 1 :
				return onChangeDataViewStatusTvLeftTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeDataViewStatusTvLeftVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 3 :
				return onChangeDataViewStatusTvCenterTextContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeDataViewStatusRightMenuViewVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 5 :
				return onChangeDataViewStatusIvRightImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 6 :
				return onChangeDataViewStatusTvCenterVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 7 :
				return onChangeDataViewStatusTvCenterGravity((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 8 :
				return onChangeDataViewStatusIvRightVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a notification with fieldId 0, the id an ObservableField reports when its value is set,
	 * marks the bit; any other property id is ignored and returns false. The eight handlers below
	 * apply the same rule to their own bits.
	 */
	private boolean onChangeDataViewStatusItemVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusItemVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusTvLeftTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvLeftTextContent, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusTvLeftVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvLeftVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusTvCenterTextContent(android.databinding.ObservableField<java.lang.String> DataViewStatusTvCenterTextContent, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusRightMenuViewVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusRightMenuViewVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusIvRightImage(android.databinding.ObservableField<java.lang.Integer> DataViewStatusIvRightImage, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusTvCenterVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvCenterVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusTvCenterGravity(android.databinding.ObservableField<java.lang.Integer> DataViewStatusTvCenterGravity, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDataViewStatusIvRightVisibility(android.databinding.ObservableField<java.lang.Integer> DataViewStatusIvRightVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Each mask pairs one field bit with 0x600 (the data and setup bits), so a field is re-read
	 * and its views updated when that field, the model or a full invalidation changed. For
	 * example, if only itemVisibility fires, dirtyFlags is 0x1: mask 0x601 matches, no other mask
	 * does, and only contentview, the root and rightMenu get a new visibility.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags under the lock means a change that arrives while views are
		// being updated sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String dataViewStatusTvLeftTextContentGet = null;
		java.lang.String dataViewStatusTvCenterTextContentGet = null;
		int dataViewStatusItemVisibilityGet = 0;
		int dataViewStatusTvLeftVisibilityGet = 0;
		int dataViewStatusTvCenterVisibilityGet = 0;
		// Read once into a local so a concurrent setData cannot swap the model partway through
		// this pass.
		com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel data = mData;
		int dataViewStatusTvCenterGravityGet = 0;
		com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel.ViewStatus dataViewStatus = null;
		android.databinding.ObservableField<java.lang.Integer> dataViewStatusItemVisibility = null;
		int dataViewStatusIvRightImageGet = 0;
		android.databinding.ObservableField<java.lang.String> dataViewStatusTvLeftTextContent = null;
		int rightMenuViewVisibilityDataViewStatusRightMenuViewVisibilityGet = 0;
		int dataViewStatusIvRightVisibilityGet = 0;
		android.databinding.ObservableField<java.lang.String> dataViewStatusTvCenterTextContent = null;
		android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvLeftVisibility = null;
		android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightImage = null;
		android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvCenterGravity = null;
		android.databinding.ObservableField<java.lang.Integer> dataViewStatusTvCenterVisibility = null;
		android.databinding.ObservableField<java.lang.Integer> dataViewStatusRightMenuViewVisibility = null;
		android.databinding.ObservableField<java.lang.Integer> dataViewStatusIvRightVisibility = null;

		// 0x7ff covers all eleven bits; every mask below is a subset of it, so with none set
		// nothing is read or applied.
		if ((dirtyFlags & 0x7ffL) != 0) {


			if (data != null) {
				// read data.viewStatus
				dataViewStatus = data.viewStatus;
			}


			if ((dirtyFlags & 0x601L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.itemVisibility
					dataViewStatusItemVisibility = dataViewStatus.itemVisibility;
				}
				// Moves the slot 0 listener onto the current field and off any earlier one; with
				// null the slot is left with no listener, so after a model swap the old field no
				// longer drives this row.
				updateRegistration(0, dataViewStatusItemVisibility);


				// safeUnbox turns a null Integer into 0, and the local already starts at 0, so a
				// missing value, viewStatus or model all give 0, which is View.VISIBLE for the
				// visibility fields.
				if (dataViewStatusItemVisibility != null) {
					// read data.viewStatus.itemVisibility.get()
					dataViewStatusItemVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusItemVisibility.get());
				}
			}
			if ((dirtyFlags & 0x602L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.tvLeftTextContent
					dataViewStatusTvLeftTextContent = dataViewStatus.tvLeftTextContent;
				}
				updateRegistration(1, dataViewStatusTvLeftTextContent);


				// Text fields are not unboxed: a missing value reaches setText as null.
				if (dataViewStatusTvLeftTextContent != null) {
					// read data.viewStatus.tvLeftTextContent.get()
					dataViewStatusTvLeftTextContentGet = dataViewStatusTvLeftTextContent.get();
				}
			}
			if ((dirtyFlags & 0x604L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.tvLeftVisibility
					dataViewStatusTvLeftVisibility = dataViewStatus.tvLeftVisibility;
				}
				updateRegistration(2, dataViewStatusTvLeftVisibility);


				if (dataViewStatusTvLeftVisibility != null) {
					// read data.viewStatus.tvLeftVisibility.get()
					dataViewStatusTvLeftVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvLeftVisibility.get());
				}
			}
			if ((dirtyFlags & 0x608L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.tvCenterTextContent
					dataViewStatusTvCenterTextContent = dataViewStatus.tvCenterTextContent;
				}
				updateRegistration(3, dataViewStatusTvCenterTextContent);


				if (dataViewStatusTvCenterTextContent != null) {
					// read data.viewStatus.tvCenterTextContent.get()
					dataViewStatusTvCenterTextContentGet = dataViewStatusTvCenterTextContent.get();
				}
			}
			if ((dirtyFlags & 0x610L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.rightMenuViewVisibility
					dataViewStatusRightMenuViewVisibility = dataViewStatus.rightMenuViewVisibility;
				}
				updateRegistration(4, dataViewStatusRightMenuViewVisibility);


				if (dataViewStatusRightMenuViewVisibility != null) {
					// read data.viewStatus.rightMenuViewVisibility.get()
					rightMenuViewVisibilityDataViewStatusRightMenuViewVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusRightMenuViewVisibility.get());
				}
			}
			if ((dirtyFlags & 0x620L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.ivRightImage
					dataViewStatusIvRightImage = dataViewStatus.ivRightImage;
				}
				updateRegistration(5, dataViewStatusIvRightImage);


				if (dataViewStatusIvRightImage != null) {
					// read data.viewStatus.ivRightImage.get()
					dataViewStatusIvRightImageGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusIvRightImage.get());
				}
			}
			if ((dirtyFlags & 0x640L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.tvCenterVisibility
					dataViewStatusTvCenterVisibility = dataViewStatus.tvCenterVisibility;
				}
				updateRegistration(6, dataViewStatusTvCenterVisibility);


				if (dataViewStatusTvCenterVisibility != null) {
					// read data.viewStatus.tvCenterVisibility.get()
					dataViewStatusTvCenterVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvCenterVisibility.get());
				}
			}
			if ((dirtyFlags & 0x680L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.tvCenterGravity
					dataViewStatusTvCenterGravity = dataViewStatus.tvCenterGravity;
				}
				updateRegistration(7, dataViewStatusTvCenterGravity);


				if (dataViewStatusTvCenterGravity != null) {
					// read data.viewStatus.tvCenterGravity.get()
					dataViewStatusTvCenterGravityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusTvCenterGravity.get());
				}
			}
			if ((dirtyFlags & 0x700L) != 0) {

				if (dataViewStatus != null) {
					// read data.viewStatus.ivRightVisibility
					dataViewStatusIvRightVisibility = dataViewStatus.ivRightVisibility;
				}
				updateRegistration(8, dataViewStatusIvRightVisibility);


				if (dataViewStatusIvRightVisibility != null) {
					// read data.viewStatus.ivRightVisibility.get()
					dataViewStatusIvRightVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(dataViewStatusIvRightVisibility.get());
				}
			}
		}
		// Setup done only after invalidateAll, not on data or field changes: the click callback
		// and the text watcher whose after-change listener sends user edits back to the model.
		if ((dirtyFlags & 0x400L) != 0) {

			this.contentview.setOnClickListener(mCallback82);
			// Only the inverse-binding listener is passed; the three per-event text hooks are
			// null.
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.item2TvRightContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, item2TvRightContentandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x601L) != 0) {

			// One value drives three views: the clickable content, the swipe-menu root and the
			// right menu.
			this.contentview.setVisibility(dataViewStatusItemVisibilityGet);
			this.mboundView0.setVisibility(dataViewStatusItemVisibilityGet);
			this.rightMenu.setVisibility(dataViewStatusItemVisibilityGet);
		}
		if ((dirtyFlags & 0x602L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.item2TvLeftType, dataViewStatusTvLeftTextContentGet);
		}
		if ((dirtyFlags & 0x604L) != 0) {

			this.item2TvLeftType.setVisibility(dataViewStatusTvLeftVisibilityGet);
		}
		if ((dirtyFlags & 0x620L) != 0) {

			// The ivRightImage int is handed, with the item2TvRight ImageView, to a static setter
			// in RemotePlaybackChannelItemViewModel.
			com.dallatia.camviewplus.playback.RemotePlaybackChannelItemViewModel.setImageViewResource(this.item2TvRight, dataViewStatusIvRightImageGet);
		}
		if ((dirtyFlags & 0x700L) != 0) {

			this.item2TvRight.setVisibility(dataViewStatusIvRightVisibilityGet);
		}
		if ((dirtyFlags & 0x680L) != 0) {

			this.item2TvRightContent.setGravity(dataViewStatusTvCenterGravityGet);
		}
		if ((dirtyFlags & 0x608L) != 0) {

			// This text is also written back by the inverse listener, so a user edit sets
			// tvCenterTextContent, which marks bit 0x8 and brings the same string back here.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.item2TvRightContent, dataViewStatusTvCenterTextContentGet);
		}
		if ((dirtyFlags & 0x640L) != 0) {

			this.item2TvRightContent.setVisibility(dataViewStatusTvCenterVisibilityGet);
		}
		if ((dirtyFlags & 0x610L) != 0) {

			// swipDelete follows rightMenuViewVisibility, while rightMenu itself follows
			// itemVisibility above.
			this.swipDelete.setVisibility(rightMenuViewVisibilityDataViewStatusRightMenuViewVisibilityGet);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// data.onItemClick()
		boolean dataJavaLangObjectNull = false;
		// Captured once so the null check and the call see the same model; sourceId is not checked
		// because this binding creates a single callback, with id 1.
		com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel data = mData;



		dataJavaLangObjectNull = (data) != (null);
		if (dataJavaLangObjectNull) {




			data.onItemClick();
		}
	}
	// Inverse Binding Event Handlers
	private android.databinding.InverseBindingListener item2TvRightContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
		// Runs when item2TvRightContent's text changes through the watcher set in executeBindings;
		// it reads the current text and stores it in data.viewStatus.tvCenterTextContent, stopping
		// quietly if the model, its viewStatus or that field is null.
		@Override
		public void onChange() {
			// Inverse of data.viewStatus.tvCenterTextContent.get()
			//         is data.viewStatus.tvCenterTextContent.set((java.lang.String) callbackArg_0)
			java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(item2TvRightContent);
			// localize variables for thread safety
			android.databinding.ObservableField<java.lang.String> dataViewStatusTvCenterTextContent = null;
			com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel.ViewStatus dataViewStatus = null;
			// data != null
			boolean dataJavaLangObjectNull = false;
			// data.viewStatus != null
			boolean dataViewStatusJavaLangObjectNull = false;
			// data.viewStatus.tvCenterTextContent != null
			boolean dataViewStatusTvCenterTextContentJavaLangObjectNull = false;
			// data
			com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel data = mData;



			dataJavaLangObjectNull = (data) != (null);
			if (dataJavaLangObjectNull) {


				dataViewStatus = data.viewStatus;

				dataViewStatusJavaLangObjectNull = (dataViewStatus) != (null);
				if (dataViewStatusJavaLangObjectNull) {




					// data.viewStatus.tvCenterTextContent
					dataViewStatusTvCenterTextContent = dataViewStatus.tvCenterTextContent;

					dataViewStatusTvCenterTextContentJavaLangObjectNull = (dataViewStatusTvCenterTextContent) != (null);
					if (dataViewStatusTvCenterTextContentJavaLangObjectNull) {




						// Setting the field notifies its slot 3 listener, which marks bit 0x8 and
						// schedules a rebind that writes this same text back to the view.
						dataViewStatusTvCenterTextContent.set(callbackArg0);
					}
				}
			}
		}
	};
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): data.viewStatus.itemVisibility
        flag 1 (0x2L): data.viewStatus.tvLeftTextContent
        flag 2 (0x4L): data.viewStatus.tvLeftVisibility
        flag 3 (0x8L): data.viewStatus.tvCenterTextContent
        flag 4 (0x10L): data.viewStatus.rightMenuViewVisibility
        flag 5 (0x20L): data.viewStatus.ivRightImage
        flag 6 (0x40L): data.viewStatus.tvCenterVisibility
        flag 7 (0x80L): data.viewStatus.tvCenterGravity
        flag 8 (0x100L): data.viewStatus.ivRightVisibility
        flag 9 (0x200L): data
        flag 10 (0x400L): null
    flag mapping end*/
}
