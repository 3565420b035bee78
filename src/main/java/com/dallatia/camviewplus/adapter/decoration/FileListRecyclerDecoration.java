package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

/**
 * Date headers over the file list: a header sits above the first row of each date, and the
 * header of the top date sticks to the top of the list until the next one pushes it up. Headers
 * are views of the adapter drawn on the list; a touch listener finds them with
 * findHeaderPositionUnder and getHeaderView.
 */
public class FileListRecyclerDecoration extends RecyclerView.ItemDecoration {

    protected final Context mContext;
    protected final FileListRecyclerAdapter mAdapter;
    private final SparseArray<FileListRecyclerAdapter.HeaderHolder> mHeaders = new SparseArray<>();
    private final SparseArray<Rect> mHeaderRects = new SparseArray<>();

    public FileListRecyclerDecoration(Context context, FileListRecyclerAdapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
    }

    /** Whether a header takes room above the row at position. */
    protected boolean hasHeaderAbove(int position) {
        return mAdapter.hasHeader(position);
    }

    /** The position of the first row of position's date. */
    protected int groupStart(int position) {
        while (position > 0 && !mAdapter.hasHeader(position)) {
            position--;
        }
        return position;
    }

    private boolean isRow(int position) {
        return position != RecyclerView.NO_POSITION && position < mAdapter.getData().size();
    }

    /** The header view of position's date, bound and laid out to the list's width. */
    public View getHeaderView(RecyclerView parent, int position) {
        int start = groupStart(position);
        FileListRecyclerAdapter.HeaderHolder holder = mHeaders.get(start);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mHeaders.put(start, holder);
        }
        mAdapter.onBindHeaderViewHolder(holder, start);
        View header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                0, header.getLayoutParams().height);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /** The position of the row whose header is drawn at (x, y), or -1. */
    public int findHeaderPositionUnder(int x, int y) {
        for (int i = 0; i < mHeaderRects.size(); i++) {
            if (mHeaderRects.valueAt(i).contains(x, y)) {
                return mHeaderRects.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isRow(position) && hasHeaderAbove(position)) {
            outRect.top = getHeaderView(parent, position).getMeasuredHeight();
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mHeaderRects.clear();
        if (parent.getChildCount() == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int stickyStart = -1;
        int stickyTop = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isRow(position)) {
                continue;
            }
            if (stickyStart < 0) {
                stickyStart = groupStart(position);
                continue;
            }
            // The next date's header pushes the sticky one up when they meet.
            if (mAdapter.hasHeader(position) && groupStart(position) != stickyStart) {
                int height = getHeaderView(parent, position).getMeasuredHeight();
                int headerTop = child.getTop() - height;
                if (headerTop < stickyTop + height) {
                    stickyTop = headerTop - height;
                }
                break;
            }
        }
        if (stickyStart < 0) {
            return;
        }
        drawHeader(c, parent, stickyStart, left, stickyTop);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isRow(position) && position != stickyStart && mAdapter.hasHeader(position)) {
                View header = getHeaderView(parent, position);
                drawHeader(c, parent, position, left, child.getTop() - header.getMeasuredHeight());
            }
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int left, int top) {
        View header = getHeaderView(parent, position);
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        mHeaderRects.put(groupStart(position), new Rect(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight()));
    }
}
