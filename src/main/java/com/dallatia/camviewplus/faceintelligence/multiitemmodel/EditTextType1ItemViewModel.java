/*
 * Holds the bindable state of a face search form row with a left label, a center edit box and
 * right-side image, text and extra view, all exposed as observable fields in ViewStatus. Setters
 * write those fields; setCenterEditText also picks the input filters and input type from an
 * editType code. Clicks are forwarded with the row position to the item click callback when one is
 * set.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;
import com.dallatia.camviewplus.customwidget.edittext.filters.NumberFilter;

/**
 * 人脸搜索的多级表单item 类型1
 * 自定义配置参数: 左侧TextView、中间EditText、右侧ImageView及TextView
 */


public class EditTextType1ItemViewModel extends BaseMultiItemViewModel {

	/**
	 * Used only to resolve string resource ids into text.
	 */
	private final Context mContext;
	//view控件状态
	public final ViewStatus viewStatus;


	public EditTextType1ItemViewModel(Context context) {

		mContext = context;
		// ViewStatus is an inner class, so it is built here once the outer instance exists; each
		// of its fields starts hidden or empty.
		viewStatus = new ViewStatus();
		// Item type value that differs from those set by the other row view models in this package
		// (102, 201 and 301).
		setItemType(101);
	}

	/**
	 * 设置空间文本内容
	 *
	 * @param text
	 * @param visibility
	 */
	public void setLeftTextView(@StringRes int text, int visibility) {
		viewStatus.tvLeftVisibility.set(visibility);
		// The resource id is resolved to text once, at call time; the observable holds the string,
		// not the id.
		viewStatus.tvLeftTextContent.set(mContext.getString(text));
	}


	public void setRightImageView(@DrawableRes int res, int visibility) {
		viewStatus.ivRightVisibility.set(visibility);
		viewStatus.ivRightImage.set(res);
	}

	public void setRightTextView(String text, int visibility) {
		viewStatus.tvRightVisibility.set(visibility);
		viewStatus.tvRightTextContent.set(text);
	}


	public void setRightMenuView(int visibility) {
		viewStatus.rightMenuViewVisibility.set(visibility);
	}

	/**
	 * Sets text and visibility, then the filters and input type; for an editType missing from both
	 * switches, those two keep their earlier values.
	 */
	public void setCenterEditText(String text, int editType, int visibility) {
		viewStatus.etCenterVisibility.set(visibility);
		viewStatus.etCenterTextContent.set(text);
		setEditFilters(editType);
		setEditInputType(editType);

	}

	//编辑框输入类型
	private void setEditInputType(int editType) {
		// Only the listed codes switch to number input; with no default case, any other code
		// leaves TYPE_CLASS_TEXT or whatever was last set.
		switch (editType) {
			case 100:
			case 101:
			case 102:
			case 104:
			case 255:
				viewStatus.etCenterInputType.set(InputType.TYPE_CLASS_NUMBER);
				break;
		}

	}

	//根据不同的编辑类型设置过滤器及对应的输入长度
	private void setEditFilters(int editType) {
		// Each case replaces the whole filter array. For example editType 102 installs a
		// NumberFilter(102) plus a 4-character LengthFilter, so a fifth typed character is
		// dropped; 101 caps input at 3 characters, while 100, 104 and 255 get only their
		// NumberFilter.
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
				InputFilter[] filters4 = new InputFilter[]{new NumberFilter(104)};
				viewStatus.etCenterInputFilters.set(filters4);
				break;
			case 255:
				//设置过滤器
				InputFilter[] filters5 = new InputFilter[]{new NumberFilter(255)};
				viewStatus.etCenterInputFilters.set(filters5);
				break;

		}

	}

	@Override
	public void onItemClick() {
		// Does nothing when no callback has been set.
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
		 * 右侧的ImageView
		 */
		public ObservableField<Integer> ivRightVisibility;
		public ObservableField<Integer> ivRightImage;

		/**
		 * 右侧的TextView
		 */
		public ObservableField<Integer> tvRightVisibility;
		public ObservableField<String> tvRightTextContent;

		/**
		 * 右侧的右侧附加视图，具体视图根据不同的item type来实现
		 */
		public ObservableField<Integer> rightMenuViewVisibility;


		public ViewStatus() {
			tvLeftVisibility = new ObservableField<>(View.GONE);
			tvLeftTextContent = new ObservableField<>("");
			etCenterVisibility = new ObservableField<>(View.GONE);
			etCenterTextContent = new ObservableField<>("");
			etCenterInputType = new ObservableField<>(InputType.TYPE_CLASS_TEXT);
			// An empty array, not null, until setCenterEditText installs filters.
			etCenterInputFilters = new ObservableField<>(new InputFilter[]{});
			ivRightVisibility = new ObservableField<>(View.GONE);
			// Default image shown once ivRightVisibility is made visible; setRightImageView
			// replaces it.
			ivRightImage = new ObservableField<>(R.drawable.ic_required);
			tvRightVisibility = new ObservableField<>(View.GONE);
			tvRightTextContent = new ObservableField<>("");
			rightMenuViewVisibility = new ObservableField<>(View.GONE);


		}
	}
}
