package com.dallatia.camviewplus.customwidget.RSGridView;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Feeds an RSGridView: the grid shows mShowView cells a page, and asks for the view of each grid
 * position (page * mShowView + cell) on the current page. Positions count across all pages.
 */
public abstract class RSBaseGridAdapter {

    protected int mCurrentPageIndex = 0;
    protected int mSelectedPosition = 0;
    protected int mTotalPageCount = 1;
    private int mShowView = 1;
    private int mPreShowView = 4;
    RSGridView mGridView;

    /**
     * Changing away from a split of more than one cell remembers that split as the previous one,
     * which a double tap on a single cell goes back to.
     */
    public void setmShowView(int showView) {
        if (showView <= 0) {
            return;
        }
        if (showView != mShowView && mShowView != 1) {
            mPreShowView = mShowView;
        }
        mShowView = showView;
    }

    public int getmShowView() {
        return mShowView;
    }

    public int getPreShowView() {
        return mPreShowView;
    }

    public void setPreShowView(int preShowView) {
        if (preShowView > 0) {
            mPreShowView = preShowView;
        }
    }

    public int getCurPageIndex() {
        return mCurrentPageIndex;
    }

    public int getTotalPageCount() {
        return mTotalPageCount;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void resetCurPageIndex() {
        mCurrentPageIndex = mSelectedPosition / mShowView;
    }

    /**
     * Lays the grid out again from the current split, page and views.
     */
    public void notifyDataSetChanged() {
        if (mGridView != null) {
            mGridView.refresh();
        }
    }

    public void pageIndexChanged(int previousPage, int currentPageIndex) {
        mCurrentPageIndex = currentPageIndex;
    }

    public void selectedViewChanged(int position) {
        mSelectedPosition = position;
    }

    public abstract void willShowView(int position);

    public abstract void willReleaseView(int position);

    public abstract View getView(int position, View convertView, ViewParent parent);

    public abstract boolean onDoubleTap(int position);

    public abstract void onSingleTap();

    public abstract boolean closePlayView(int position);

    /**
     * False keeps the cell's own touch handling: the grid then neither pages nor moves it.
     */
    public abstract boolean canInterceptTouchEvent(int position);

    public abstract boolean dragEventProcess(int position, DragEvent event);

    public abstract void exchangeView(int startPosition, int endPosition);
}
