/*
 * Holds the bindable state of a simpler face search form row with only a left label, a center edit
 * box and a right extra view, exposed through observable fields in ViewStatus. setCenterEditText
 * applies text and visibility and derives the input filters and input type from an editType code.
 * Clicks go to the item click callback with the row position.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;
import com.dallatia.camviewplus.customwidget.edittext.filters.NumberFilter;

/**
 * 人脸搜索的多级表单item 类型2
 * 自定义配置参数: 左侧TextView、中间EditText
 */


public class EditTextType2ItemViewModel extends BaseMultiItemViewModel {

	private final Context mContext;
	//view控件状态
	public final ViewStatus viewStatus;


	public EditTextType2ItemViewModel(Context context) {

		mContext = context;
		viewStatus = new ViewStatus();
		// Item type 102, kept apart from the 101 used by EditTextType1ItemViewModel.
		setItemType(102);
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
	 * editType 255 is not handled here, unlike the type 1 row, so it leaves the filters empty and
	 * the input type at its default.
	 */
	public void setCenterEditText(String text, int editType, int visibility) {
		viewStatus.etCenterVisibility.set(visibility);
		viewStatus.etCenterTextContent.set(text);
		setEditFilters(editType);
		setEditInputType(editType);

	}

	//编辑框输入类型
	private void setEditInputType(int editType) {
		// Codes outside these four cases change nothing.
		switch (editType) {
			case 100:
			case 101:
			case 102:
			case 104:
				viewStatus.etCenterInputType.set(InputType.TYPE_CLASS_NUMBER);
				break;
		}

	}

	//根据不同的编辑类型设置过滤器及对应的输入长度
	private void setEditFilters(int editType) {
		// Example: editType 101 gives NumberFilter(101) and a 3-character LengthFilter, so a
		// fourth typed character is rejected; 102 allows 4, and 100 and 104 set no length cap.
		switch (editType) {
			case 100:
				//设置过滤器
				InputFilter[] filters1 = new InputFilter[]{new NumberFilter(100)};
				viewStatus.etCenterInputFilters.set(filters1);
				break;
			case 101:
				//设置过滤器及输入长度
				InputFilter[] filters2 = new InputFilter[]{new NumberFilter(101), new InputFilter.LengthFilter(3)};
				viewStatus.etCenterInputFilters.set(filters2);
				break;
			case 102:
				//设置过滤器及输入长度
				InputFilter[] filters3 = new InputFilter[]{new NumberFilter(102), new InputFilter.LengthFilter(4)};
				viewStatus.etCenterInputFilters.set(filters3);
				break;
			case 104:
				//设置过滤器
				InputFilter[] filters5 = new InputFilter[]{new NumberFilter(104)};
				viewStatus.etCenterInputFilters.set(filters5);
				break;
		}

	}

	@Override
	public void onItemClick() {
		if (mItemClickCallback != null) {
			mItemClickCallback.onItemClick(position);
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
		 * 中间的EditText
		 */
		public ObservableField<Integer> etCenterVisibility;

		public ObservableField<String> etCenterTextContent;

		public ObservableField<Integer> etCenterInputType;

		public ObservableField<InputFilter[]> etCenterInputFilters;

		/**
		 * 右侧的右侧附加视图，具体视图根据不同的item type来实现
		 */
		public ObservableField<Integer> rightMenuViewVisibility;


		public ViewStatus() {
			tvLeftVisibility = new ObservableField<>(View.GONE);
			tvLeftTextContent = new ObservableField<>("");
			etCenterVisibility = new ObservableField<>(View.GONE);
			etCenterTextContent = new ObservableField<>("");
			// Differs from the type 1 row, which starts with TYPE_CLASS_TEXT; this holds until a
			// numeric editType is applied.
			etCenterInputType = new ObservableField<>(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			// An empty array, not null, until setCenterEditText installs filters.
			etCenterInputFilters = new ObservableField<>(new InputFilter[]{});
			rightMenuViewVisibility = new ObservableField<>(View.GONE);

		}
	}
}
