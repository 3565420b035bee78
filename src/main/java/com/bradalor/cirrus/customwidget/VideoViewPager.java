/*
 * Provides a ViewPager whose swiping can be switched off with setNoScroll and which leaves
 * gestures to the current page in some cases. Interception is declined while that page is touched,
 * or scaled to full with mNextView at 1. Pages come from the list given to initVideoPageView,
 * indexed by the current item. Exceptions from the parent's touch handling are reported as an
 * unhandled event.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

public class VideoViewPager extends ViewPager {
	private static final String TAG = "VideoViewPager";
	/**
	 * When true, both touch methods return false, so the pager neither swipes nor intercepts.
	 */
	private boolean isNoScroll = false;
	/**
	 * Stays null until initVideoPageView is called; until then the per-page check is skipped.
	 */
	private List<MultiViewLayout> pageViews;

	public VideoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isNoScroll) {
			return false;
		} else {
			try {
				return super.onTouchEvent(ev);
			} catch (Exception e) {
				// Any exception from the parent is swallowed, and the event is treated as
				// unhandled.
				return false;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isNoScroll) {
			return false;
		}
		else {
			// The size check keeps get in range; for example, with 3 pages and current item 3, the
			// page check is skipped.
			if (pageViews!= null && pageViews.size() > getCurrentItem()) {
				MultiViewLayout view = pageViews.get(getCurrentItem());
				// Leave the gesture to the current page while it is touched or scaled to full view
				if (view.isOnTouch || (view.isScaledToFull && view.mNextView == 1)) {
					return false;
				}
			}
			try {
				return super.onInterceptTouchEvent(ev);
			} catch (Exception e) {
				return false;
			}
		}

	}

	public void setNoScroll(boolean noScroll) {
		isNoScroll = noScroll;
	}

	public void initVideoPageView(List<MultiViewLayout> pageViews) {
		this.pageViews = pageViews;
	}
}
