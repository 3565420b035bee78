/*
 * A FrameLayout that inflates its own layout and hosts one VideoViewer, with an image view and
 * control buttons stacked over it. AppUtil.isTable picks between two setups: a RelativeLayout with
 * a PTZ arrow pad and an operation button, or a FrameLayout with only the image and the talk
 * button. The pushVideoViewer and popVideoViewer methods attach and detach that stack together.
 * Presses on the arrow buttons become messages to the Handler passed to setmHandler. The class
 * also stores grid and page positions that callers set and read back.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gc.materialdesign.views.ButtonIcon;
import com.gc.materialdesign.views.DualTalkButtonFloatText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.util.AppUtil;

public class VideoViewerLayout extends FrameLayout {

	private static final String TAG = "VideoViewerLayout";
	public VideoViewer videoViewer = null;
	public RelativeLayout mVideoLayout = null;
	/**
	 * Both containers come from the same id, vlayout_framelayout, cast to a different type in each
	 * constructor branch, so only one of mVideoLayout and mFrameLayout is ever set.
	 */
	public FrameLayout mFrameLayout = null;//平板
	private RelativeLayout.LayoutParams layoutParam;
	private Context mContext;
	private ImageView showImageView = null;
	private RelativeLayout mPTZArrowTooLayout;
	private DualTalkButtonFloatText mDualTalkBtn;
	private FrameLayout.LayoutParams tableLayoutParam;

	/**
	 * Grid and page position fields are only stored here through their setters and returned by
	 * their getters; this class never reads them itself.
	 */
	private int startRow;
	private int startCol;
	private int pageIndex;
	private int oldPageIndex;

	/**
	 * Any earlier pad is removed first, so calling this again replaces the pad rather than
	 * stacking a second one. The pad is added hidden. The arrow buttons are looked up only after
	 * addView, because findViewById searches this view's current tree. It needs mVideoLayout,
	 * layoutParam and mPTZArrowListener to be set already, and the constructor sets them before
	 * calling it.
	 */
	public void initPTZArrowLayout() {

		if (mPTZArrowTooLayout != null) {
			mVideoLayout.removeView(mPTZArrowTooLayout);
		}
		mPTZArrowTooLayout = new PTZArrowToolLayout(mContext);
		mPTZArrowTooLayout.setLayoutParams(layoutParam);

		mPTZArrowTooLayout.setVisibility(View.GONE);
		mVideoLayout.addView(mPTZArrowTooLayout);

		arrowupBtn = (RepeatingImageButton) findViewById(R.id.ptzarrowup_btn);
		arrowupBtn.setRepeatListener(mPTZArrowListener);
		arrowdownBtn = (RepeatingImageButton) findViewById(R.id.ptzarrowdown_btn);
		arrowdownBtn.setRepeatListener(mPTZArrowListener);
		arrowleftBtn = (RepeatingImageButton) findViewById(R.id.ptzarrowleft_btn);
		arrowleftBtn.setRepeatListener(mPTZArrowListener);
		arrowrightBtn = (RepeatingImageButton) findViewById(R.id.ptzarrowright_btn);
		arrowrightBtn.setRepeatListener(mPTZArrowListener);
	}

	/**
	 * The pad exists only after initPTZArrowLayout, which runs only in the non-tablet branch of
	 * the constructor.
	 */
	public void hidePTZArrowTool() {
		mPTZArrowTooLayout.setVisibility(View.GONE);
	}

	public void showPTZArrowTool() {
		mPTZArrowTooLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Inner class, so it reads the outer mHandler at each repeat; a handler set later is still
	 * picked up.
	 */
	class PTZArrowListener implements
			RepeatingImageButton.RepeatListener {

		@Override
		public void onRepeat(ImageView view, boolean howlong) {
			// Before setmHandler is called, arrow repeats are dropped.
			if (mHandler == null) {
				return;
			}
			// Each direction sends its own ACTION_PTZ_ARROW_* code. arg1 is 1 when
			// howlong is true and 0 otherwise, and arg2 is always 0.
			if (view.getId() == R.id.ptzarrowup_btn) {
				Message m = mHandler
						.obtainMessage(Intents.ACTION_PTZ_ARROW_UP, howlong ? 1 : 0, 0);
				mHandler.sendMessage(m);
			} else if (view.getId() == R.id.ptzarrowdown_btn) {
				Message m = mHandler
						.obtainMessage(
								Intents.ACTION_PTZ_ARROW_DOWN, howlong ? 1
										: 0, 0);
				mHandler.sendMessage(m);
			} else if (view.getId() == R.id.ptzarrowleft_btn) {
				Message m = mHandler
						.obtainMessage(
								Intents.ACTION_PTZ_ARROW_LEFT, howlong ? 1 : 0,
								0);
				mHandler.sendMessage(m);
			} else if (view.getId() == R.id.ptzarrowright_btn) {
				Message m = mHandler.obtainMessage(
						Intents.ACTION_PTZ_ARROW_RIGHT, howlong ? 1 : 0, 0);
				mHandler.sendMessage(m);
			}
		}
	}
	private Handler mHandler;

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public void setBgColor(boolean flag) {
		videoViewer.setBgColor(flag);
	}

	/**
	 * The viewer is reattached only while it has no parent, so calling this while it is attached
	 * adds nothing. The order of addView sets the z-order: the video at the bottom, then the
	 * image, then the pad and the operation button on top. On the phone path the background size
	 * is reset to 0,0,false first.
	 */
	public void pushVideoViewer() {
		if (videoViewer != null && videoViewer.getParent() == null) {
			if (!AppUtil.isTable) {
				videoViewer.setBgWidthHeight(0, 0, false);
				mVideoLayout.addView(videoViewer, layoutParam);
				mVideoLayout.addView(showImageView, layoutParam);
				mVideoLayout.addView(mPTZArrowTooLayout);
				mVideoLayout.addView(mOperationBtn);
			} else {// 平板
				mFrameLayout.addView(videoViewer, tableLayoutParam);
				mFrameLayout.addView(showImageView, tableLayoutParam);
				mFrameLayout.addView(mDualTalkBtn, tableLayoutParam);
			}
		}
	}

	/**
	 * Replaces the videoViewer field with vv and shows the cast and fling icons if vv flags them,
	 * then builds the same stack as the no-argument version.
	 */
	public void pushVideoViewer(VideoViewer vv) {
		if (vv != null && vv.getParent() == null) {
			videoViewer = vv;
			if (vv.isShowCast()) {
				vv.getmCastImg().setVisibility(View.VISIBLE);
			}
			if (vv.isShowFling()) {
				vv.getmFlingImg().setVisibility(View.VISIBLE);
			}
			if (!AppUtil.isTable) {
				mVideoLayout.addView(vv, layoutParam);
				mVideoLayout.addView(showImageView, layoutParam);
				mVideoLayout.addView(mPTZArrowTooLayout);
				mVideoLayout.addView(mOperationBtn);
			} else {// 平板
				mFrameLayout.addView(vv, tableLayoutParam);
				mFrameLayout.addView(showImageView, tableLayoutParam);
				mFrameLayout.addView(mDualTalkBtn, tableLayoutParam);
			}
		}
	}

	/**
	 * Passes true as the flag, where the no-argument pushVideoViewer passes 0,0,false.
	 */
	public void setPopVideoViewer(int width, int height) {
		videoViewer.setBgWidthHeight(width, height, true);
	}

	/**
	 * Removes the same views that push added for the current mode but keeps the videoViewer field,
	 * so the no-argument pushVideoViewer can attach it again.
	 */
	public void popVideoViewer() {
		if (!AppUtil.isTable) {
			mVideoLayout.removeView(videoViewer);
			mVideoLayout.removeView(showImageView);
			mVideoLayout.removeView(mPTZArrowTooLayout);
			mVideoLayout.removeView(mOperationBtn);
		} else {// 平板
			mFrameLayout.removeView(videoViewer);
			mFrameLayout.removeView(showImageView);
			mFrameLayout.removeView(mDualTalkBtn);
		}

	}

	public VideoViewer getVideoViewer() {
		return videoViewer;
	}

	/**
	 * Draws only while the viewer is attached to a parent.
	 */
	public void videoViewerDraw() {
		if (videoViewer != null && videoViewer.getParent() != null) {
			videoViewer.draw();
		}
	}

	public VideoViewerLayout(Context context) {
		this(context, null);
	}

	@SuppressWarnings("deprecation")
	public VideoViewerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot is true, so the inflated children become descendants of this view, and the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.videoviewer_layout, this,
				true);
		mContext = context;
		videoViewer = (VideoViewer) findViewById(R.id.videoviewer_layout);
		// With AppUtil.isTable true, only the frame layout, its params, the image view and the
		// talk button are set up here; the other overlay fields stay null.
		if (!AppUtil.isTable) {
			mVideoLayout = (RelativeLayout) findViewById(R.id.vlayout_framelayout);
			layoutParam = new RelativeLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT);
			// The listener must exist before initPTZArrowLayout, which registers it on all four
			// arrow buttons.
			mPTZArrowListener = new PTZArrowListener();
			initPTZArrowLayout();
			mDualTalkBtn = (DualTalkButtonFloatText) findViewById(R.id.dual_talker_btn);
			showImageView = (ImageView) findViewById(R.id.show_image);
			mOperationBtn = (ButtonIcon) findViewById(R.id.operation_btn);
		} else {// 平板
			mFrameLayout = (FrameLayout) findViewById(R.id.vlayout_framelayout);
			tableLayoutParam = new FrameLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT);
			mDualTalkBtn = (DualTalkButtonFloatText) findViewById(R.id.dual_talker_btn);
			showImageView = (ImageView) findViewById(R.id.show_image);
		}
	}

	private RepeatingImageButton arrowupBtn;
	private RepeatingImageButton arrowdownBtn;
	private RepeatingImageButton arrowleftBtn;
	private RepeatingImageButton arrowrightBtn;

	private PTZArrowListener mPTZArrowListener;
	private ButtonIcon mOperationBtn;

	public ButtonIcon getmOperationBtn() {
		return mOperationBtn;
	}

	public DualTalkButtonFloatText getmDualTalkBtn() {
		return mDualTalkBtn;
	}

	public ImageView getShowImageView() {
		return showImageView;
	}

	/**
	 * 隐藏图片
	 */
	public void hideImage() {
		showImageView.setVisibility(View.GONE);
	}

	/**
	 * 显示图片
	 */
	public void showImage() {
		showImageView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏speak按钮
	 */
	public void hideDualTalkBtn() {
		// mDualTalkBtn is looked up in both constructor branches, unlike the pad and the operation
		// button.
		mDualTalkBtn.setVisibility(View.GONE);
	}

	/**
	 * 显示speak按钮
	 */
	public void showDualTalkBtn() {
		mDualTalkBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * 获得开始行
	 * 
	 * @return the startRow
	 */
	public int getStartRow() {
		return startRow;
	}

	/**
	 * 设置开始行
	 * 
	 * @param startRow
	 *            the startRow to set
	 */
	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	/**
	 * 获得开始列
	 * 
	 * @return the startCol
	 */
	public int getStartCol() {
		return startCol;
	}

	/**
	 * 设置开始列
	 * 
	 * @param startCol
	 *            the startCol to set
	 */
	public void setStartCol(int startCol) {
		this.startCol = startCol;
	}

	/**
	 * 获得当前页面索引
	 * 
	 * @return the currentPage
	 */
	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * 设置当前页面索引
	 * 
	 * @param currentPage
	 *            the currentPage to set
	 */
	public void setPageIndex(int currentPage) {
		this.pageIndex = currentPage;
	}

	public int getOldPageIndex() {
		return oldPageIndex;
	}

	public void setOldPageIndex(int oldPageIndex) {
		this.oldPageIndex = oldPageIndex;
	}

}
