package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.util.List;

/**
 * The pages of video windows of the live and playback screens. Each page shows mShowViews of the
 * adapter's windows in a MultiViewLayout grid (page p holds windows p * mShowViews on); with one
 * window a page is that window itself. Going to one window from a grid (isDoubleClick) remembers
 * the grid's window count (mOldShowViews), its page (mNormalViewPage) and, in each window, the
 * grid page it was on. In remote play type the pages hold only mScreenCount windows; otherwise
 * all the adapter's windows. A double tap on a page is passed to the double click listener; while
 * setFromSnapshot(true) the pages are not swiped.
 */
public class VideoViewerLayoutGroup extends ViewPager {

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    public interface OnDragMultiViewListener extends MultiViewLayout.OnDragMultiViewListener {
    }

    public boolean isScaledToFull = false;

    private final Context mContext;
    private final List<PlayVideoData> mPlayVideoDataList;
    private final Handler mHandler;
    private final PagesAdapter mPagesAdapter = new PagesAdapter();
    private final GestureDetector mGestureDetector;
    private DragGridViewAdapter mDragGridViewAdapter;
    private OnDragMultiViewListener mOnDragMultiViewListener;
    private OnDoubleClickListener mOnDoubleClickListener;
    private boolean isLiveActivity = false;
    private boolean isRemotePlayType = false;
    private boolean isFromSnapshot = false;
    private int mShowViews = 4;
    private int mOldShowViews = 4;
    private int mScreenCount = 4;
    private int mNormalViewPage = 0;

    public VideoViewerLayoutGroup(Context context, List<PlayVideoData> playVideoDataList, Handler handler) {
        super(context);
        mContext = context;
        mPlayVideoDataList = playVideoDataList;
        mHandler = handler;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onDoubleClick();
                }
                return false;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                boolean scrolling = state != SCROLL_STATE_IDLE;
                for (int i = 0; i < getChildCount(); i++) {
                    View page = getChildAt(i);
                    if (page instanceof MultiViewLayout) {
                        ((MultiViewLayout) page).setViewPageScrolling(scrolling);
                    }
                }
            }
        });
    }

    /**
     * The windows to page through.
     */
    public void setAdapter(DragGridViewAdapter adapter) {
        mDragGridViewAdapter = adapter;
        super.setAdapter(mPagesAdapter);
    }

    public void setOnDragMultiViewListener(OnDragMultiViewListener listener) {
        mOnDragMultiViewListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (page instanceof MultiViewLayout) {
                ((MultiViewLayout) page).setOnDragMultiViewListener(listener);
            }
        }
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        mOnDoubleClickListener = listener;
    }

    /**
     * In the live screen a long pressed window can be dragged onto the delete bar.
     */
    public void setLiveActivity(boolean liveActivity) {
        isLiveActivity = liveActivity;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (page instanceof MultiViewLayout) {
                ((MultiViewLayout) page).setLiveActivity(liveActivity);
            }
        }
    }

    /**
     * In remote play type the pages hold only the mScreenCount windows being played.
     */
    public void setRemotePlayType(boolean remotePlayType) {
        isRemotePlayType = remotePlayType;
        mPagesAdapter.notifyDataSetChanged();
    }

    public void setFromSnapshot(boolean fromSnapshot) {
        isFromSnapshot = fromSnapshot;
    }

    public int getmShowViews() {
        return mShowViews;
    }

    /**
     * Shows showViews windows a page and builds the pages again. Going from a grid to one window
     * remembers the grid.
     */
    public void setmShowViews(int showViews) {
        if (showViews == mShowViews) {
            return;
        }
        if (showViews == 1) {
            mOldShowViews = mShowViews;
            mNormalViewPage = getCurrentItem();
            if (mDragGridViewAdapter != null) {
                List<VideoViewerLayout> windows = mDragGridViewAdapter.getVideoViewerLayoutList();
                for (int i = 0; i < windows.size(); i++) {
                    windows.get(i).setOldPageIndex(mShowViews > 0 ? i / mShowViews : 0);
                    windows.get(i).setPageIndex(i);
                }
            }
        }
        mShowViews = showViews;
        mPagesAdapter.notifyDataSetChanged();
    }

    public int getmOldShowViews() {
        return mOldShowViews;
    }

    public void setmOldShowViews(int oldShowViews) {
        mOldShowViews = oldShowViews;
    }

    /**
     * The number of windows being played.
     */
    public int getmScreenCount() {
        return mScreenCount;
    }

    public void setmScreenCount(int screenCount) {
        mScreenCount = screenCount;
        if (isRemotePlayType) {
            mPagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The grid page that the one-window mode was entered from.
     */
    public int getmNormalViewPage() {
        return mNormalViewPage;
    }

    public void setmNormalViewPage(int normalViewPage) {
        mNormalViewPage = normalViewPage;
    }

    public boolean isScaledToFull() {
        return isScaledToFull;
    }

    public void setScaledToFull(boolean scaledToFull) {
        isScaledToFull = scaledToFull;
    }

    /**
     * Whether one window a page is shown in place of a grid.
     */
    public boolean isDoubleClick() {
        return mShowViews == 1 && mOldShowViews > 1;
    }

    /**
     * The index of the first window of the current page.
     */
    public int getCurrPageIndex() {
        return getCurrentItem() * mShowViews;
    }

    /**
     * Goes to the page at once; pageWidth, the width of a page in the present orientation, puts
     * it in place before the next layout.
     */
    public void setCurrentItem(int item, int pageWidth) {
        setCurrentItem(item, false);
        if (pageWidth > 0) {
            scrollTo(getCurrentItem() * (pageWidth + getPageMargin()), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isFromSnapshot && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !isFromSnapshot && super.onTouchEvent(ev);
    }

    private int windowCount() {
        if (mDragGridViewAdapter == null) {
            return 0;
        }
        int count = mDragGridViewAdapter.getCount();
        return isRemotePlayType ? Math.min(count, mScreenCount) : count;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int showViews = Math.max(1, mShowViews);
            return (windowCount() + showViews - 1) / showViews;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mShowViews == 1) {
                VideoViewerLayout window = (VideoViewerLayout) mDragGridViewAdapter.getView(position, null, container);
                detach(window);
                window.pushVideoViewer();
                container.addView(window);
                return window;
            }
            MultiViewLayout page = new MultiViewLayout(mContext, position, mShowViews, mPlayVideoDataList);
            page.init(mHandler, mPlayVideoDataList, mDragGridViewAdapter);
            page.setOnDragMultiViewListener(mOnDragMultiViewListener);
            page.setLiveActivity(isLiveActivity);
            container.addView(page);
            page.setAdapter(mDragGridViewAdapter);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View page = (View) object;
            if (page instanceof MultiViewLayout) {
                ((MultiViewLayout) page).removeAllViews();
            }
            container.removeView(page);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
