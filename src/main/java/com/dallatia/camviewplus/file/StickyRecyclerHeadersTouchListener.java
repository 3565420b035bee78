package com.dallatia.camviewplus.file;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.adapter.decoration.FileListRecyclerDecoration;

/**
 * The date headers are drawn by the decoration, not laid out as children, so a tap on one never
 * reaches it. This listener takes a tap that falls on a drawn header and clicks the header's
 * control under it (the group check box), or the header itself.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final FileListRecyclerDecoration mDecoration;
    private final GestureDetector mTapDetector;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, FileListRecyclerDecoration decoration) {
        mRecyclerView = recyclerView;
        mDecoration = decoration;
        mTapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickHeader((int) e.getX(), (int) e.getY());
            }
        });
    }

    private boolean clickHeader(int x, int y) {
        int position = mDecoration.findHeaderPositionUnder(x, y);
        if (position < 0) {
            return false;
        }
        View header = mDecoration.getHeaderView(mRecyclerView, position);
        View target = findClickable(header, x - mRecyclerView.getPaddingLeft());
        (target != null ? target : header).performClick();
        return true;
    }

    /** The deepest view with a click listener that spans the header-relative x. */
    private static View findClickable(View view, int x) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()) {
                    View found = findClickable(child, x - child.getLeft());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return mTapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
