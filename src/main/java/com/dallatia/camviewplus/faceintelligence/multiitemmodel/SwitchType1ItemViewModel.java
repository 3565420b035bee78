/*
 * Holds the bindable state of a form row with a left label and a right switch, kept in observable
 * fields of ViewStatus. Setters write the label text, the switch check state and the visibilities.
 * Row clicks and switch clicks are both forwarded with the row position to the item click
 * callback.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;

/**
 * 左侧TextView、右侧开关的表单item viewModel
 */


public class SwitchType1ItemViewModel extends BaseMultiItemViewModel {
	private final Context mContext;
	//view控件状态
	public final ViewStatus viewStatus;

	public SwitchType1ItemViewModel(Context context) {
		mContext = context;
		viewStatus = new ViewStatus();
		setItemType(301);
	}

	/**
	 * 设置空间文本内容
	 *
	 * @param text
	 * @param visibility
	 */
	public void setLeftTextView(@StringRes int text, int visibility) {
		viewStatus.tvLeftVisibility.set(visibility);
		viewStatus.tvLeftTextContent.set(mContext.getString(text));
	}


	public void setRightMenuView(int visibility) {
		viewStatus.rightMenuViewVisibility.set(visibility);
	}

	/**
	 * The only place in this class that changes switchRighCheck; a switch click does not flip it,
	 * so the callback's owner must call this to show the new state.
	 */
	public void setRightSwitch(boolean isCheck, int visibility) {
		viewStatus.switchRightVisibility.set(visibility);
		viewStatus.switchRighCheck.set(isCheck);

	}


	@Override
	public void onItemClick() {
		if (mItemClickCallback != null) {
			mItemClickCallback.onItemClick(position);
		}
	}

	/**
	 * Reports through onSwitchCompatClick instead of onItemClick, letting the callback handle a
	 * switch tap apart from a row tap; does nothing without a callback.
	 */
	public void onSwitchCompatClick() {
		if (mItemClickCallback != null) {
			mItemClickCallback.onSwitchCompatClick(position);
		}
	}


	//控件状态
	public class ViewStatus {
		/**
		 * 左侧的TextView
		 */
		public ObservableField<Integer> tvLeftVisibility;
		public ObservableField<String> tvLeftTextContent;


		/**
		 * 右侧swith
		 */
		public ObservableField<Integer> switchRightVisibility;
		public ObservableField<Boolean> switchRighCheck;

		/**
		 * 右侧的右侧附加视图，具体视图根据不同的item type来实现
		 */
		public ObservableField<Integer> rightMenuViewVisibility;


		public ViewStatus() {
			tvLeftVisibility = new ObservableField<>(View.GONE);
			tvLeftTextContent = new ObservableField<>("");
			switchRightVisibility = new ObservableField<>(View.GONE);
			switchRighCheck = new ObservableField<>(false);
			rightMenuViewVisibility = new ObservableField<>(View.GONE);

		}
	}
}
