/*
 * Holds the bindable state of a text-only face search form row: a left label, center text with a
 * chosen alignment, right image and text, and a right extra view, each bound through observable
 * fields in ViewStatus. Unlike the other rows, it also has a visibility for the whole item,
 * visible by default. Setters only write fields, and clicks go to the item click callback with the
 * row position.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;

/**
 * 人脸搜索的多级表单item 类型1(建议只做文本item配置项使用)
 * 自定义配置参数: 左侧TextView、中间TextView、右侧ImageView及TextView
 */


public class TextViewType1ItemViewModel extends BaseMultiItemViewModel {

	private final Context mContext;
	//view控件状态
	public final ViewStatus viewStatus;


	//类型为1的item 做文本item类型使用
	public TextViewType1ItemViewModel(Context context) {

		mContext = context;
		viewStatus = new ViewStatus();
		// Item type 201, distinct from the 101, 102 and 301 used by the other rows here.
		setItemType(201);
	}

	/**
	 * 设置空间可见性
	 *
	 * @param visibility
	 */
	public void setItemVisibility(int visibility) {
		// Governs the whole row, separate from the per-view visibilities, which stay as they were
		// set.
		viewStatus.itemVisibility.set(visibility);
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


	public void setRightImageView(@DrawableRes int res, int visibility) {
		viewStatus.ivRightVisibility.set(visibility);
		viewStatus.ivRightImage.set(res);
	}

	/**
	 * Takes a string resource id and resolves it now, unlike EditTextType1ItemViewModel, whose
	 * version takes a ready String.
	 */
	public void setRightTextView(@StringRes int text, int visibility) {
		viewStatus.tvRightVisibility.set(visibility);
		viewStatus.tvRightTextContent.set(mContext.getString(text));
	}


	public void setRightMenuView(int visibility) {
		viewStatus.rightMenuViewVisibility.set(visibility);
	}

	/**
	 * align is stored as given in tvCenterGravity, replacing the Gravity.LEFT default.
	 */
	public void setCenterTextView(String text, int align, int visibility) {
		viewStatus.tvCenterVisibility.set(visibility);
		viewStatus.tvCenterGravity.set(align);
		viewStatus.tvCenterTextContent.set(text);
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
		 * 是否显示
		 */
		public ObservableField<Integer> itemVisibility;


		/**
		 * 左侧的TextView
		 */
		public ObservableField<Integer> tvLeftVisibility;
		public ObservableField<String> tvLeftTextContent;

		/**
		 * 中间的TextView
		 */
		public ObservableField<Integer> tvCenterVisibility;

		public ObservableField<String> tvCenterTextContent;

		public ObservableField<Integer> tvCenterGravity;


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

			// The only field that starts visible; each child view starts GONE until its setter
			// shows it.
			itemVisibility = new ObservableField<>(View.VISIBLE);

			tvLeftVisibility = new ObservableField<>(View.GONE);
			tvLeftTextContent = new ObservableField<>("");

			tvCenterVisibility = new ObservableField<>(View.GONE);
			tvCenterTextContent = new ObservableField<>("");
			tvCenterGravity = new ObservableField<>(Gravity.LEFT);

			ivRightVisibility = new ObservableField<>(View.GONE);
			// Default right image; setRightImageView replaces it.
			ivRightImage = new ObservableField<>(R.drawable.ic_collapsed);
			tvRightVisibility = new ObservableField<>(View.GONE);
			tvRightTextContent = new ObservableField<>("");
			rightMenuViewVisibility = new ObservableField<>(View.GONE);


		}
	}
}
