/*
 * Arranges one page of video tiles in a square grid, lets a long-pressed tile be dragged onto
 * another slot to swap the two or onto a delete bar, and switches to a full-screen ViewPager on
 * double tap. Tiles come from DragGridViewAdapter by absolute index, which is the page slot plus
 * mCurrPageIndex, and the same index addresses mPlayVideoDataList. onTouchEvent handles down, move
 * and up, while a GestureDetector supplies the long press that arms dragging and the double tap.
 * During a drag the tile's VideoViewer floats in a translucent WindowManager overlay, and results
 * reach the owner through the listener and the Handler.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.ListAdapter;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.activity.LiveActivity;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds its children as VideoViewerLayout tiles; the column count set by resetCount also divides
 * both width and height, so every cell is mWidth/N by mHeight/N.
 */
public class MultiViewLayout extends GridLayout
{
    private static final String TAG = "MultiViewLayout";
	
	/**
	 * itemPositionClick receives an absolute adapter index, not a page slot.
	 */
	public interface OnDragMultiViewListener{
		void itemsCountChange(int count);
		void itemPositionClick(int position);
	}
	
	private static final int INVALID_POSITION = -1;
	/**
	 * Set only by a long press and cleared on ACTION_UP; move and up handling ignore the drag
	 * unless it is true, so a drag never starts from a plain touch.
	 */
	public boolean isOnTouch = false;
	
	private WindowManager.LayoutParams mWindowParams;
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mDeleteBarParams;
	private DeleteBtnViewBar mDeleteBtnViewBar;
	
	/**
	 * Half the dragged viewer's size, subtracted so that the floating overlay is centred on the
	 * finger.
	 */
	private int mHalfItemWidth;
	private int mHalfItemHeight;
	private GridLayout.LayoutParams params;
	private FullScreenVideoPageAdapter fullScreenVideoPageAdapter;
	FullScreenVideoPageChangeListener fullScreenVideoPageChangeListener;
	private OpenGLSurfaceView selGLView;
	public boolean isClickPlusImageBtn = false;
	
	/**
	 * Used as the grid's column count and as the divisor for both cell width and cell height, so
	 * the grid is square.
	 */
	private int mGridLayoutRows = 1;
	
	/**
	 * While true, layoutDragViewWidthAndHeight skips resizing and resizeDragItem() rebuilds every
	 * tile; that rebuild clears it.
	 */
	private boolean isFirstShow = true;
	
	/**
	 * Page-relative slot where the drag began; INVALID_POSITION when the down missed every tile.
	 */
	private int mDragPosition = INVALID_POSITION;
	/**
	 * Page-relative slot the tile is released over; it starts equal to mDragPosition, so a drop
	 * outside any tile lands back on the origin.
	 */
	private int mDropPosition = INVALID_POSITION;

	/**
	 * The viewer captured on ACTION_DOWN; stopDrag resets it to null.
	 */
	private VideoViewer mDragVideoViewer;
	
	public boolean isScaledToFull = false;
	
	/**
	 * Screen origin of this layout, taken as raw minus local touch coordinates; the overlay is
	 * placed in screen coordinates, so this offset is needed.
	 */
	private int mDragOffsetX;
	private int mDragOffsetY;
	private int mWidth = 0;
	private int mHeight = 0;
	/**
	 * Set once the first move has tried to lift the viewer into the window, so that attempt runs
	 * only once per drag.
	 */
	private boolean isGotoDragView = false;
	/**
	 * Set from outside while the pager scrolls; blocks starting or continuing a drag.
	 */
	private boolean isViewPageScrolling = false;
	
	private int mShowViews = 1;
	/**
	 * Absolute adapter index of this page's first slot, mCurrPage * mShowViews; for example, page
	 * 2 with 4 views starts at 8.
	 */
	private int mCurrPageIndex = 0;
	private int mCurrPage;
	private DragGridViewAdapter mDragGridViewAdapter = null;
	/**
	 * 0 when the first slot is selected, 2 for the last, 1 for any slot in between; set by
	 * videoViewClick.
	 */
	public int mNextView = 0;

	/**
	 * Number of cells laid out, from resetCount; it can exceed mShowViews, for example 3 views
	 * give 4 cells.
	 */
	private int itemsCount = 1;
	private int selectedDragItemPosition = 0;
	private List<PlayVideoData> mPlayVideoDataList;
	private boolean isShowDeleteBar = false;
	private boolean isCloseVideoView = false;
	private Handler mHandler;

	private GestureDetector mGesture;
	private boolean isLiveActivity = false;
	
	/**
	 * Previously selected page slot, written when a page is selected or destroyed in full screen.
	 */
	int oldselectedPos = 0;
	
	private FullVideoViewPager mViewPager;
	
	/**
	 * Creates none of the gesture detector, overlay parameters or context field that the
	 * two-argument constructor sets up.
	 */
	public MultiViewLayout(Context context)
	{
		super(context);
	}
	
	public MultiViewLayout(final Context context, AttributeSet attrs){
        super(context, attrs);
        this.mContext = context;
        setOrientation(GridLayout.HORIZONTAL);

        // Double tap and long press come from this detector, which is fed from onTouchEvent and
        // from the pager's touch listener.
        mGesture = new GestureDetector(context, new ViewOnTouchListener(), new Handler());
		initWindowParams();
		// Runs with the default of one view; the four-argument constructor stores its real count
		// afterwards, and a later resize call applies it.
		resetCount(mShowViews);
	}
	
	public MultiViewLayout(Context context, int currPage, int showViews, List<PlayVideoData> playVideoDataList){
		this(context, null);
		this.mCurrPage = currPage;
        // Computed from the argument, since mShowViews is assigned only on the next line.
        mCurrPageIndex = mCurrPage * showViews;
		this.mShowViews = showViews;
		this.mPlayVideoDataList = playVideoDataList;
		mViewPager = new FullVideoViewPager(context);
		// 替换ViewPager的滚动器
		try {
			// Swaps the private scroller of the support ViewPager for a FixedScroller with an
			// accelerate-decelerate curve; if the field is missing or inaccessible, the exception
			// is ignored and the stock scroller stays.
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			AccelerateDecelerateInterpolator alphaInterpolator = new AccelerateDecelerateInterpolator();
			FixedScroller fixedSpeedScroller = new FixedScroller(mViewPager.getContext(), alphaInterpolator);
			mField.set(mViewPager, fixedSpeedScroller);
		} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e)
		{

		}
	}
	
	/**
	 * Must run before touch or layout work, because obtainView, drop handling and delete messages
	 * use the adapter, list and handler stored here.
	 */
	public void init(Handler handler, List<PlayVideoData> playVideoDataList, DragGridViewAdapter adapter){
        this.mHandler = handler;
        this.mPlayVideoDataList = playVideoDataList;
		this.mDragGridViewAdapter= adapter;
	}
	
	/**
	 * Unlike setDragGridViewAdapter, this rebuilds and lays out the tiles at once.
	 */
	public void setAdapter(DragGridViewAdapter adapter)
	{
		this.mDragGridViewAdapter = adapter;
        resizeDragItem();
	}
	
	public void setDragGridViewAdapter(DragGridViewAdapter adapter){
		this.mDragGridViewAdapter = adapter;
	}
	
	public ListAdapter getAdapter()
	{
		return mDragGridViewAdapter;
	}
	
	/**
	 * Maps a view count to a column count and a cell count: 0–1 give 1 and 1, 2–4 give 2 and 4,
	 * 5–6 give 3 and 6, 7–8 give 4 and 8, 9 gives 3 and 9, and above 9 gives 4 and 16. A negative
	 * count matches no branch and keeps the previous values, though the column count is still set
	 * again.
	 */
	public void resetCount(int showViews)
	{
		if (showViews >= 0 && showViews < 2)
		{
			mGridLayoutRows = 1;
			itemsCount = 1;
		}else if (1 < showViews && showViews < 5)
		{
			mGridLayoutRows = 2;
			itemsCount = 4;
		}else if (4 < showViews && showViews < 7)
		{
			mGridLayoutRows = 3;
			itemsCount = 6;
		}else if (6 < showViews && showViews <= 8)
		{
			mGridLayoutRows = 4;
			itemsCount = 8;
		}else if (8 < showViews && showViews <= 9)
		{
			mGridLayoutRows = 3;
			itemsCount = 9;
		}else if (showViews > 9)
		{
			mGridLayoutRows = 4;
			itemsCount = 16;
		}
		// 设置父容器总列数
		setColumnCount(mGridLayoutRows);
	}

	public int getSequenceNumber(){
		return mCurrPage;
	}
	
	public void setShowViews(int showViews){
		this.mShowViews = showViews;
	}
	
	public int getShowViews(){
		return mShowViews;
	}
	
	/**
	 * Detaches this page's tiles, looked up by absolute index, from this layout.
	 */
	public void removeVideoViews(){
		for (int i= 0; i< mShowViews; i++) {
			View view = obtainView(mCurrPageIndex + i);
			removeView(view);
		}
	}
	
	/**
	 * Changes the view count to chnCountVal and moves tiles to match. On page 0 the existing tiles
	 * stay and only the difference is added or removed: going from 4 to 9 adds slots 4–8, and
	 * going from 9 to 4 removes them. On other pages the page offset changes with the count, so
	 * every tile is re-added.
	 */
	public void resizeDragItem(int chnCountVal){
		int originalCount = mShowViews;
		mCurrPageIndex = mCurrPage * chnCountVal;
		mShowViews = chnCountVal;
		resetCount(mShowViews);
		int width = mWidth / mGridLayoutRows;
		int height = mHeight / mGridLayoutRows;
		// 设置Item宽度和高度
		if (this.mCurrPage == 0) {
			// When growing, the PTZ arrows on the tiles that stay are hidden as well.
			if (mShowViews > originalCount) {
				for (int i= 0; i< originalCount; i++) {
					VideoViewerLayout videoViewerLayout = obtainView(mCurrPageIndex + i);
					videoViewerLayout.hidePTZArrowTool();
				}
				
				for (int i= originalCount; i< mShowViews; i++) {
					VideoViewerLayout item = obtainView(mCurrPageIndex + i);
					// A view can have only one parent and addView throws otherwise, so the tile is
					// first taken out of the pager or the other grid; any parent that is not a
					// ViewPager is cast to MultiViewLayout.
					if (item.getParent() != null) {
						if (item.getParent() instanceof ViewPager) {
							ViewPager parent = (ViewPager)item.getParent();
							parent.removeView(item);
						}else {
							MultiViewLayout parent = (MultiViewLayout)item.getParent();
							parent.removeView(item);
						}
						
					}
					// 设置该Item宽度和高度
					GridLayout.LayoutParams params = new GridLayout.LayoutParams();
					params.width = width;
					params.height = height;
					// Puts the VideoViewer back into its layout before the tile is shown in the
					// grid.
					item.pushVideoViewer();
					item.hidePTZArrowTool();
					addView(item, params);
				}
			}else {
				// Shrinking removes only the trailing tiles beyond the new count.
				for (int i= mShowViews; i< originalCount; i++) {
					VideoViewerLayout videoViewerLayout = obtainView(mCurrPageIndex + i);
					videoViewerLayout.hidePTZArrowTool();
					removeView(videoViewerLayout);
				}
			}
		}else {
			for (int i= 0; i< mShowViews; i++) {
				VideoViewerLayout item = obtainView(mCurrPageIndex + i);
				if (item.getParent() != null) {
					if (item.getParent() instanceof ViewPager) {
						ViewPager parent = (ViewPager)item.getParent();
						parent.removeView(item);
					}else {
						MultiViewLayout parent = (MultiViewLayout)item.getParent();
						parent.removeView(item);
					}
				}
				// 设置该Item宽度和高度
				GridLayout.LayoutParams params = new GridLayout.LayoutParams();
				params.width = width;
				params.height = height;
				item.pushVideoViewer();
				item.hidePTZArrowTool();
				addView(item, params);
			}
		}
		
		//重新计算位置
		layoutDragViewWidthAndHeight(mWidth, mHeight);
	}
	
	/**
	 * Rebuilds the grid only on first show or when it has no children; otherwise it just re-sizes
	 * the existing tiles.
	 */
	public void resizeDragItem(){
		resetCount(mShowViews);
		int width = mWidth / mGridLayoutRows;
		int height = mHeight / mGridLayoutRows;
		// 设置Item宽度和高度
		if (isFirstShow || getChildCount() == 0) {
			for (int i= 0; i< mShowViews; i++) {
				VideoViewerLayout item = obtainView(mCurrPageIndex + i);
				if (item.getParent() != null) {
					if (item.getParent() instanceof ViewPager) {
						ViewPager parent = (ViewPager)item.getParent();
						parent.removeView(item);
					}else {
						MultiViewLayout parent = (MultiViewLayout)item.getParent();
						parent.removeView(item);
					}
					
				}
				// 设置该Item宽度和高度
				GridLayout.LayoutParams params = new GridLayout.LayoutParams();
				params.width = width;
				params.height = height;
				item.pushVideoViewer();
				// Drops whatever child sits at this index before adding, so the rebuild replaces
				// children rather than appending them.
				if (getChildAt(i) != null)
				{
					removeViewAt(i);
				}
				addView(item, params);
			}
			isFirstShow = false;
		}
		//重新计算位置
		layoutDragViewWidthAndHeight(mWidth, mHeight);
	}
	
	/**
	 * Re-adds showViews tiles from this page's offset at the grid cell size and leaves pager mode,
	 * which lets layoutDragViewWidthAndHeight size them again.
	 */
	public void resizeDragItemByNormalScreen(int showViews){
		resetCount(showViews);
		int width = mWidth / mGridLayoutRows;
		int height = mHeight / mGridLayoutRows;
		// 设置Item宽度和高度
		for (int i= 0; i< showViews; i++) {
			VideoViewerLayout item = obtainView(mCurrPageIndex + i);
			if (item.getParent() != null) {
				if (item.getParent() instanceof ViewPager) {
					ViewPager parent = (ViewPager)item.getParent();
					parent.removeView(item);
				}else {
					MultiViewLayout parent = (MultiViewLayout)item.getParent();
					parent.removeView(item);
				}
			}
			// 设置该Item宽度和高度
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.width = width;
			params.height = height;
			item.pushVideoViewer();
			item.hidePTZArrowTool();
			addView(item, params);
		}
		isOnViewPagerMode = false;
		//重新计算位置
		layoutDragViewWidthAndHeight(mWidth, mHeight);
	} 
	
	/**
	 * True while the ViewPager fills the layout; layoutDragViewWidthAndHeight then leaves the
	 * tiles' sizes alone.
	 */
	private boolean isOnViewPagerMode;
	/**
	 * Replaces the grid with a single full-size ViewPager holding one page per tile. Does nothing
	 * if the layout is already full screen; with isUsed true the pager jumps to the selected slot.
	 */
	public void resizeDragItemByFullScreen(boolean isUsed){
		if (!isScaledToFull) {
			removeAllViews();
			isOnViewPagerMode = true;
			setColumnCount(1);
			ViewGroup.LayoutParams layoutParams = null;
			for (int i= 0; i< mShowViews; i++) {
				VideoViewerLayout item = obtainView(mCurrPageIndex + i);
				if (layoutParams == null) {
					// One params object sized to the whole layout is shared by every tile, so each
					// page fills the pager.
					layoutParams = new ViewGroup.LayoutParams(mWidth, mHeight);
				}
				
				item.setLayoutParams(layoutParams);
			}
			if (fullScreenVideoPageAdapter == null) {
				fullScreenVideoPageAdapter = new FullScreenVideoPageAdapter();
			}
			mViewPager.setAdapter(fullScreenVideoPageAdapter);
			// Keeps every page of this view count alive instead of letting off-screen tiles be
			// destroyed.
			mViewPager.setOffscreenPageLimit(mShowViews);
			if (fullScreenVideoPageChangeListener == null) {
				fullScreenVideoPageChangeListener = new FullScreenVideoPageChangeListener();
			}
			mViewPager.setOnPageChangeListener(fullScreenVideoPageChangeListener);
			// Lets the GL view handle zoom and pan before the pager sees the event.
			mViewPager.setOnTouchListener(onTouchListener);
			params = new GridLayout.LayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			params.height = LayoutParams.MATCH_PARENT;
			addView(mViewPager, params);
			if (isUsed) {
				mViewPager.setCurrentItem(selectedDragItemPosition);
			}
		}
	}
	
	public void setViewPagerCurrentItem(int position){
		mViewPager.setCurrentItem(position);
	}
	
	/**
	 * Sets each cell's size and, for 6 or 8 cells, makes the first tile span several cells. With 3
	 * columns on a 1200×900 layout a cell is 400×300, and the first of 6 tiles spans 2×2 at
	 * 800×600, leaving five single cells to fill the 3×3 grid. With 8 cells in 4 columns, the
	 * first spans 3×3 and seven of the 16 cells remain. Resizing is skipped on first show and in
	 * pager mode, but the adapter is still notified.
	 */
	private void layoutDragViewWidthAndHeight(int mWidth, int mHeight)
	{
		int width = mWidth / mGridLayoutRows;
		int height = mHeight / mGridLayoutRows;
		
		int itemsCount_changed = itemsCount;
		
		if (!isFirstShow && !isOnViewPagerMode) {
			for (int i = 0; i < itemsCount_changed; i++)
			{
				VideoViewerLayout item = obtainView(mCurrPageIndex + i);
				item.setVisibility(View.VISIBLE);
				GridLayout.LayoutParams lp = (GridLayout.LayoutParams)item.getLayoutParams();
				if (i == 0)
				{
					// 第一个Item可占多行多列
					Spec rowSpec = spec(0, 1);
					Spec columnSpec = spec(0, 1);
					lp.width = width;
					lp.height = height;
					if (itemsCount_changed == 6)
					{
						rowSpec = spec(0, 2);
						columnSpec = spec(0, 2);
						lp.width = 2 * width;
						lp.height = 2 * height;
					}else if (itemsCount_changed == 8) {
						rowSpec = spec(0, 3);
						columnSpec = spec(0, 3);
						lp.width = 3 * width;
						lp.height = 3 * height;
					}
					lp.columnSpec = columnSpec;
					lp.rowSpec = rowSpec;
				} else
				{
					lp.width = width;
					lp.height = height;
				}
				item.setLayoutParams(lp);
			}
		}
		mDragGridViewAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Passes no convertView; removeView and the parent checks elsewhere rely on this returning the
	 * tile already placed for that index.
	 */
	public VideoViewerLayout obtainView(int position)
	{
		return (VideoViewerLayout) mDragGridViewAdapter.getView(position, null, this);
	}

	/**
	 * Never intercepts, so children get touches first and this layout's onTouchEvent sees only
	 * what they leave unconsumed.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Stores the new size before laying out, since every cell size is derived from mWidth and
		// mHeight.
		this.mWidth = w;
		this.mHeight = h;
		layoutDragViewWidthAndHeight(mWidth, mHeight);
		super.onSizeChanged(mWidth, mHeight, oldw, oldh);
	}

	private OnDragMultiViewListener dragItemClickListener;
	
	public void setOnDragMultiViewListener(OnDragMultiViewListener onDragMultiViewListener){
		this.dragItemClickListener = onDragMultiViewListener;
	}
	
	public int getSelectedDragItemPosition(){
		return selectedDragItemPosition;
	}
	
	/**
	 * Returns the page-relative slot whose visible tile contains the point, in this layout's
	 * coordinates, checking as many slots as there are children; returns INVALID_POSITION when
	 * none does.
	 */
	public int pointToPosition(int x, int y)
	{
		Rect frame = new Rect();
		
		int count = getChildCount();
		
		for (int i = 0; i < count; i++)
		{
			View child = obtainView(mCurrPageIndex + i);
			if (child.getVisibility() == View.VISIBLE) {
				child.getHitRect(frame);
				if (frame.contains(x, y))
				{
					return i;
				}
			}
		}
		return INVALID_POSITION;
	}

	/**
	 * Selects a page slot: both drag and drop start at it, and the listener receives the absolute
	 * index. For mShowViews 4, slot 0 gives mNextView 0, slot 3 gives 2, and slots 1 and 2 give 1;
	 * with a single view, slot 0 gives 0 because that check comes first.
	 */
	public void videoViewClick(int position) {
        mDropPosition = position;
        mDragPosition = position;
        selectedDragItemPosition = position;
		dragItemClickListener.itemPositionClick(selectedDragItemPosition + mCurrPageIndex);

		if (position == 0) {
			mNextView = 0;
		} else if (position == mShowViews - 1) {
			mNextView = 2;
		} else {
			mNextView = 1;
		}
	}
	
	/**
	 * Selects the slot, then records where its viewer sits so that a later drag can float it. With
	 * the layout at screen (0,100), a touch at local (300,200) gives offsets (0,100); a 400×300
	 * viewer gives halves (200,150), so the overlay starts at (100,150).
	 */
	public void processDown(int position, int x, int y, MotionEvent event)
	{
		videoViewClick(position);
        // Looks the tile up by absolute index; the capture happens only when the tile holds a
        // viewer.
        VideoViewer dragVideoViewer = ((VideoViewerLayout) mDragGridViewAdapter.getItem(selectedDragItemPosition + mCurrPageIndex)).getVideoViewer();
        if (dragVideoViewer != null) {
		
            if (event != null) {
                mDragOffsetX = (int) (event.getRawX() - x);
                mDragOffsetY = (int) (event.getRawY() - y);
            }
			mHalfItemWidth = dragVideoViewer.getWidth() / 2;
			mHalfItemHeight = dragVideoViewer.getHeight() / 2;

			captureDragView(dragVideoViewer, x, y);
		}
	}
	
	/**
	 * Resets the selection to slot 0 and calls setBgColor(false) on adapter item 0, which is the
	 * first tile overall rather than this page's first.
	 */
	public void resetFirstVideoViewersBGColor()
	{
		selectedDragItemPosition = 0;
		((VideoViewerLayout) mDragGridViewAdapter.getItem(0)).setBgColor(false);
	}
	
	// 全屏转回多视图
	public void resizeDragItemByNormalScreen(){
		// Empties and detaches the pager first, so the tiles have no parent when the grid re-adds
		// them.
		mViewPager.removeAllViews();
		this.removeView(mViewPager);
		resizeDragItemByNormalScreen(mShowViews);
	}
	
	/**
	 * Returns true for every event past the down checks, so later move and up events keep
	 * arriving. A down during pager scrolling, in full screen, or off every tile returns false, so
	 * the rest of that gesture, including the gesture detector, never reaches this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
        int x = (int) ev.getX();
        int y = (int) ev.getY();
		int action = ev.getAction();
		
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				if (isViewPageScrolling || isScaledToFull)
				{
					return false;
				}
				
				// Both start on the pressed slot; onDrop changes mDropPosition only when the
				// release lands on a valid slot.
				mDragPosition = mDropPosition = pointToPosition(x, y);

				if (mDragPosition == INVALID_POSITION)
				{
					// Falls back to slot 0 rather than INVALID_POSITION, because the gesture
					// callbacks index the data list with this value.
					selectedDragItemPosition = 0;
					return false;
				}
				processDown(mDragPosition, x, y, ev);
				break;
			
			case MotionEvent.ACTION_MOVE:

				// A move counts as a drag only after the long press has set isOnTouch and a viewer
				// was captured on down.
				if (isScaledToFull || isViewPageScrolling || mDragVideoViewer == null || mDragPosition == INVALID_POSITION || selectedDragItemPosition == INVALID_POSITION || !isOnTouch)
				{
					break;
				}
				// The delete-zone check reads the overlay position from the previous move, since
				// onDrag updates it afterwards.
				showDeleteButton();
				onDrag(x, y);
				break;
			case MotionEvent.ACTION_UP:
				if (!isScaledToFull && !isViewPageScrolling && mDragVideoViewer != null && mDragPosition != INVALID_POSITION
						&& selectedDragItemPosition != INVALID_POSITION && isOnTouch)
				{
					// Removes the overlay before onDrop pushes the viewer back into a layout.
					stopDrag();
					onDrop(x, y);
					// The selection follows the tile to where it was dropped.
					selectedDragItemPosition = mDropPosition;
				}
                isOnTouch = false;
				if (isShowDeleteBar) {
					if (mDeleteBtnViewBar.isShown()) {
						this.mWindowManager.removeViewImmediate(mDeleteBtnViewBar);
					}
					// Releasing over the delete zone asks the handler to stop the video at the
					// dragged slot's absolute index.
					if (mHandler != null && isCloseVideoView) {
						Message message = mHandler.obtainMessage();
						message.what = Intents.ACTION_STOP_SEL_VIDEO;
						message.arg1 = mDragPosition + mCurrPageIndex;
						mHandler.sendMessage(message);
						isCloseVideoView = false;
					}
					isShowDeleteBar = false;
				}
				break;
			default:
				break;
		}
		// isClickPlusImageBtn makes the detector skip exactly one event, then clears itself.
		if (!isClickPlusImageBtn) {
            mGesture.onTouchEvent(ev);
        } else {
            isClickPlusImageBtn = false;
        }
		return true;
	}
	
	/**
	 * Ends any earlier drag, then positions the overlay centred on the touch; the viewer is added
	 * to the window only on the first move.
	 */
	private void captureDragView(VideoViewer item, int x, int y)
	{
		stopDrag();
		// 按触摸点设置拖动窗口位置
		mWindowParams.x = x + mDragOffsetX - mHalfItemWidth;
        mWindowParams.y = y + mDragOffsetY - mHalfItemHeight;
		this.mDragVideoViewer = item;
	}
	
	/**
	 * Removes the overlay only if it was actually added, and resets both flags so the next drag
	 * adds it again.
	 */
	private void stopDrag()
	{
		if (mDragVideoViewer != null)
		{
			if (isGotoDragView)
			{
				if (isAddViewSuccessful)
				{
					this.mWindowManager.removeViewImmediate(mDragVideoViewer);
				}
				isGotoDragView = false;
				isAddViewSuccessful = false;
			}
			mDragVideoViewer = null;
		}
	}
	private Context mContext;
	/**
	 * Builds two overlay configurations, one for the dragged viewer and one for the delete bar.
	 * Both are neither touchable nor focusable, so the finger's events keep going to this layout
	 * while the overlays sit above it, and both are positioned from the top-left corner.
	 */
	private void initWindowParams()
	{
		mWindowParams = new WindowManager.LayoutParams();

        mWindowParams.gravity = Gravity.TOP | Gravity.LEFT;

        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        mWindowParams.format = PixelFormat.UNKNOWN;
        mWindowParams.windowAnimations = 0;
		mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

		// 拖动透明显示的
		mWindowParams.alpha = (float) 0.5;
		
		mDeleteBarParams = new WindowManager.LayoutParams();
		mDeleteBarParams.gravity = Gravity.TOP | Gravity.LEFT;
		// 设置坐标轴xy
		mDeleteBarParams.x = 0;
		// Offsets the bar down from the top edge by this many pixels.
		mDeleteBarParams.y = 50;
		// 设置宽高
		mDeleteBarParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mDeleteBarParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		
		mDeleteBarParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		
		mDeleteBarParams.format = PixelFormat.RGBA_8888;
		mDeleteBarParams.windowAnimations = 0;
		// Uses mContext, so this must run after the constructor assigns it.
		mDeleteBtnViewBar = new DeleteBtnViewBar(this.mContext);
	}

	/**
	 * Lifts the viewer into the window on the first move, then moves the overlay with the finger
	 * using the same centring as captureDragView.
	 */
	private void onDrag(int x, int y)
	{
		addDragViewInWindow();
		if (mDragVideoViewer != null && isAddViewSuccessful)
		{
			mWindowParams.x = x + mDragOffsetX - mHalfItemWidth;
			mWindowParams.y = y + mDragOffsetY - mHalfItemHeight;
			this.mWindowManager.updateViewLayout(mDragVideoViewer, mWindowParams);
		}
	}
	
	private boolean isAddViewSuccessful = false;
	/**
	 * The body runs once per drag: it pops the selected tile's viewer out of its layout, marks the
	 * pop for onDrop, and adds the viewer to the window sized like its tile. If the viewer still
	 * has a parent it is not added, and no position updates follow for that drag.
	 */
	private void addDragViewInWindow() {
		if (!isGotoDragView && mDragVideoViewer != null) {
			layoutPopVideoViewer(selectedDragItemPosition);
			isPopVideoViewer = true;
			if (mDragVideoViewer.getParent() == null) {
				VideoViewerLayout item = mDragGridViewAdapter
						.getVideoViewerLayoutList().get(selectedDragItemPosition + mCurrPageIndex);
				mWindowParams.height = item.getHeight();
				mWindowParams.width = item.getWidth();
				this.mWindowManager.addView(mDragVideoViewer,
						mWindowParams);
				isAddViewSuccessful = true;
			}
			isGotoDragView = true;
		}
	}
	
	private boolean isPopVideoViewer = false;
	/**
	 * A release off every tile, or outside this page's slots, keeps mDropPosition, which still
	 * equals mDragPosition from the down, so the viewer returns to its own slot. Otherwise a
	 * popped viewer is swapped with the target; on page 1 with 4 views, dragging slot 0 to slot 2
	 * swaps absolute indices 4 and 6.
	 */
	private void onDrop(int x, int y)
	{
		int tempPosition = pointToPosition(x, y);
        if (tempPosition == INVALID_POSITION) {
            
        } else {
            if (tempPosition >= 0 && tempPosition < mShowViews) {
                mDropPosition = tempPosition;
            }
        }

		if (mDropPosition != mDragPosition) {
            int mEnd = mDropPosition + mCurrPageIndex;
            int mStart = mDragPosition + mCurrPageIndex;
			if (isPopVideoViewer) {
				swapVideoViewer(mStart, mEnd);
			}
		} else {
			layoutPushVideoViewer(mDragPosition, isUseVideoView(mDragPosition));
		}
		// Cleared after every drop, so the next drag must pop again before a swap can happen.
		isPopVideoViewer = false;
	}
	
	/**
	 * Puts the viewer back into the tile at the page slot's absolute index.
	 */
	private void layoutPushVideoViewer(int position, boolean isLastUsed){
		int cnt = mDragGridViewAdapter
				.getVideoViewerLayoutList().size();
		if (position >= 0 && position < cnt) {
			VideoViewerLayout item = mDragGridViewAdapter
					.getVideoViewerLayoutList().get(position + mCurrPageIndex);
			item.pushVideoViewer();
		}
	}
	
	/**
	 * Records the tile's current size before popping its viewer out.
	 */
	private void layoutPopVideoViewer(int position){
		int cnt = mDragGridViewAdapter
				.getVideoViewerLayoutList().size();
		if (position >= 0 && position < cnt) {
			VideoViewerLayout item = mDragGridViewAdapter
					.getVideoViewerLayoutList().get(position + mCurrPageIndex);
			item.setPopVideoViewer(item.getWidth(), item.getHeight());
			item.popVideoViewer();
		}
	}
	
	/**
	 * Takes a page slot and reads the used flag of that slot's data entry.
	 */
	public boolean isUseVideoView(int position) {
		boolean useNotExist = mPlayVideoDataList.get(position + mCurrPageIndex).isUsed();
		return useNotExist;
	}
	/**
	 * Exchanges both the viewers between their layouts and the two data entries, all at absolute
	 * indices. Both viewers are popped before either is pushed, so neither layout still holds one
	 * when it receives the other. List.set returns the old start entry, which is then stored at
	 * the end index, and the listener is told the end index.
	 */
	private void swapVideoViewer(int startPosition, int endPosition) {
		if (mDragGridViewAdapter == null) {
			return;
		}
		if(endPosition >= 0 && endPosition < 108 && endPosition >= 0 && endPosition < 108){
			VideoViewerLayout startItemVViewerLayout = (VideoViewerLayout)mDragGridViewAdapter.getItem(startPosition);
			VideoViewerLayout endItemVViewerLayout = (VideoViewerLayout)mDragGridViewAdapter.getItem(endPosition);
			VideoViewer endItemViewer = endItemVViewerLayout.getVideoViewer();
			VideoViewer startItemViewer = startItemVViewerLayout.getVideoViewer();
			//把VideoViewer从VideoViewerLayout控件里删除
			endItemVViewerLayout.popVideoViewer();
			startItemVViewerLayout.popVideoViewer();
			
			//重置VideoViewer背景宽高
			startItemViewer.setBgWidthHeight(-1, -1, true);
			endItemViewer.setBgWidthHeight(-1, -1, true);
			//VideoViewerLayout控件里添加VideoViewer
			endItemVViewerLayout.pushVideoViewer(startItemViewer);
			startItemVViewerLayout.pushVideoViewer(endItemViewer);
			
			//交换VideoViewerData数据
			final PlayVideoData startPlayVideoData = mPlayVideoDataList.set(startPosition, mPlayVideoDataList.get(endPosition));
			mPlayVideoDataList.set(endPosition, startPlayVideoData);
			dragItemClickListener.itemPositionClick(endPosition);
		}
	}
	
	public boolean isScaledToFull() {
		return isScaledToFull;
	}

	public void setFirstShow(boolean isFirstShow) {
		this.isFirstShow = isFirstShow;
	}
	
	public int getCurrPageIndex() {
		return mCurrPageIndex;
	}

	// ViewPager控件:
	class FullScreenVideoPageAdapter extends PagerAdapter {
		/**
		 * The page count tracks mShowViews, so any change to the view count also changes the
		 * pager.
		 */
		@Override
		public int getCount() {
			return mShowViews;
		}

		/**
		 * Pages are the tile views themselves, since instantiateItem returns the view it adds.
		 */
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		
		/**
		 * Changes the layout's own view count, not a separate pager count.
		 */
		public void setCount(int count) {
			mShowViews = count;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Removes the same tile that instantiateItem added, looked up again by absolute index.
			if (position < mShowViews) {
				oldselectedPos = position;
				((ViewPager) container).removeView(obtainView(mCurrPageIndex + position));
			}
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			VideoViewerLayout item = obtainView(mCurrPageIndex + position);
			((ViewPager) container).addView(item);
			return item;
		}

	}

	public void setmHandler(Handler handler) {
		this.mHandler = handler;
	}
	
	/**
	 * Called by the owner while the pager scrolls; blocks drag handling in onTouchEvent.
	 */
	public void setViewPageScrolling(boolean isViewPageScrolling){
		this.isViewPageScrolling = isViewPageScrolling;
	}
	
	/**
	 * Resets the button to unselected and shows the bar, adding it only when it is detached; any
	 * exception from the window manager is swallowed and the method returns.
	 */
	private void showDeleteBar() {
		try {
			mDeleteBtnViewBar.getmLiveDelBtn().setSelected(false);
			mDeleteBtnViewBar.getmDelBtnBg().setSelected(false);
			if (mDeleteBtnViewBar.getParent() == null) {
				this.mWindowManager.addView(mDeleteBtnViewBar, mDeleteBarParams);
			}
			isShowDeleteBar = true;
			this.mWindowManager.updateViewLayout(mDeleteBtnViewBar, mDeleteBarParams);
		} catch (Exception e) {
			return;
		}
	}
	
	/**
	 * Long press arms dragging and double tap switches between grid and full screen; both act on
	 * the selected slot.
	 */
	class ViewOnTouchListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// Fetched before the switch, so the same tile is used whichever mode follows.
			VideoViewerLayout item = obtainView(selectedDragItemPosition + mCurrPageIndex);
			// Leaving full screen hides the PTZ arrows on a used tile; entering full screen shows
			// them only when LiveActivity.isShowPTZTool is set.
			if (isScaledToFull){
				resizeDragItemByNormalScreen();
				if (isUseVideoView(selectedDragItemPosition)) {
					item.hidePTZArrowTool();
				}
				isScaledToFull = false;
				if (MultiViewLayout.this.mHandler != null) {
					mHandler.sendEmptyMessage(Intents.ACTION_RESET_ALL_VIDEO_WINDOWS_NORMALSCREEN);
				}
			}else {
				resizeDragItemByFullScreen(true);
				if (isUseVideoView(selectedDragItemPosition)) {
					if (LiveActivity.isShowPTZTool) {
						item.showPTZArrowTool();
					}
				}
				isScaledToFull = true;
				if (MultiViewLayout.this.mHandler != null) {
					mHandler.sendEmptyMessage(Intents.ACTION_RESET_ALL_VIDEO_WINDOWS_FULLSCREEN);
				}
			}
			return super.onDoubleTap(e);
		}

		@Override
		public void onLongPress(MotionEvent e) {
			
			// Arms dragging for every long press; the delete bar appears only for a used slot in
			// live mode outside full screen.
			MultiViewLayout.this.isOnTouch = true;
			if (mPlayVideoDataList.get(selectedDragItemPosition + mCurrPageIndex).isUsed() && isOnTouch 
					&& isLiveActivity && !isScaledToFull) {
				showDeleteBar();
			}
			super.onLongPress(e);
		}
	}

	// 拖动窗口进入删除栏区域时选中删除按钮
	private void processDeleteAction(){
		// Selects the delete button and marks the video for closing while the overlay's top edge
		// is above the R.dimen.y55 height, and deselects it otherwise; ACTION_UP reads
		// isCloseVideoView.
		if (isShowDeleteBar) {
			int heightY = (int) getResources().getDimension(R.dimen.y55);
			if (mWindowParams.y < heightY) {
				mDeleteBtnViewBar.getmLiveDelBtn().setSelected(true);
				mDeleteBtnViewBar.getmDelBtnBg().setSelected(true);
				isCloseVideoView = true;
			}else {
				mDeleteBtnViewBar.getmLiveDelBtn().setSelected(false);
				mDeleteBtnViewBar.getmDelBtnBg().setSelected(false);
				isCloseVideoView = false;
			}
			this.mWindowManager.updateViewLayout(mDeleteBtnViewBar, mDeleteBarParams);
		}
	}
	
	/**
	 * Only a used slot can enter the delete zone; an unused slot never sets isCloseVideoView.
	 */
	private void showDeleteButton() {
		boolean useNotExist = mPlayVideoDataList.get(selectedDragItemPosition + mCurrPageIndex).isUsed();
		if (useNotExist) {
			processDeleteAction();
		}
	}
	
	class FullScreenVideoPageChangeListener implements ViewPager.OnPageChangeListener{
		
		@Override
		public void onPageSelected(int position) {
			oldselectedPos = selectedDragItemPosition;
			MultiViewLayout.this.videoViewClick(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}
	/**
	 * Installed on the full-screen pager. Sends every event to the gesture detector, so a double
	 * tap can leave full screen, and to the selected tile's GL view and its detectors.
	 */
	OnTouchListener onTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			VideoViewerLayout item = (VideoViewerLayout)mDragGridViewAdapter.getItem(selectedDragItemPosition + mCurrPageIndex);
			selGLView = item.getVideoViewer().getGLView();
			boolean isDoubleVideoViewer = mGesture.onTouchEvent(event);
			selGLView.dispatchTouchEvent(event);
			if (selGLView.mDetector != null) {
				selGLView.mDetector.onTouchEvent(event);
			}
			if (selGLView.mScaleDetector != null){
				selGLView.mScaleDetector.onTouchEvent(event);
			}
			
			// While the GL view is zoomed and the detector did not handle the event, the event is
			// consumed and the handler is told the pager must not scroll; otherwise the pager is
			// allowed to scroll and receives the event.
			if (!isDoubleVideoViewer && selGLView.isZoonUp){
				mHandler.sendEmptyMessage(Intents.ACTION_VIEWPAGE_NOT_SCROLL);
				return true;
			}
			else{
				mHandler.sendEmptyMessage(Intents.ACTION_VIEWPAGE_SCROLL);
			}
			
			return false;
		}
	};

	/**
	 * The delete bar appears only when this is true.
	 */
	public void setLiveActivity(boolean isLiveActivity) {
		this.isLiveActivity = isLiveActivity;
	}
	
	/**
	 * The pager is created only by the four-argument constructor.
	 */
	public FullVideoViewPager getViewPager(){
		return mViewPager;
	}

}
