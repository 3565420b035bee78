/*
 * Splits the thumbnail grid into runs of adjacent items that share an hour, and draws a dark bar
 * with that hour above the first cell of each run. setupHead builds two maps from the adapter's
 * data: each position to the start of its run, and the span that the last cell of a run must take.
 * getItemOffsets and onDraw only read the first map, so setupHead has to run after every data
 * change and before the next layout. Otherwise the offsets and bars fall on the old positions.
 */
package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;

import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

import java.util.List;

/**
 * Hour headers over the thumbnail grid. Each hour starts a new grid row under a header with its
 * hour: the last cell of an hour that does not end its row takes the rest of the row
 * (getHeaderSpanArray, position to span). setupHead works the groups out again after the data
 * changes.
 */
public class ThumbnailListDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read for its data in both setupHead and onDraw.
     */
    private final ThumbnailsListAdapter mAdapter;
    /**
     * This has to match the span count of the grid layout manager, or the computed spans and first
     * rows won't line up with the real grid.
     */
    private final int spanCount;
    /**
     * Returned as the live map, so whoever reads it sees each new setupHead result.
     */
    private final SparseIntArray headerSpanArray = new SparseIntArray();
    /** Position to the position of the first cell of its hour. */
    private final SparseIntArray groupStarts = new SparseIntArray();
    /**
     * The height of a header bar, 32 dp: 64 px at density 2.0.
     */
    private final int headerHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();

    public ThumbnailListDecoration(Context context, ThumbnailsListAdapter adapter, int spanCount) {
        this.mAdapter = adapter;
        this.spanCount = spanCount;
        this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        backgroundPaint.setColor(Color.DKGRAY);
    }

    /**
     * Runs are compared as text of createHour, so two items belong together only if that text is
     * equal.
     */
    private static String hourOf(ThumbnailsItemData item) {
        return String.valueOf(item.createHour.get());
    }

    /**
     * Works out the runs and spans again from the current data. Only adjacent items are compared,
     * so two items of one hour with another hour between them start two runs; the data must be
     * sorted by hour for each hour to get a single header.
     */
    public void setupHead() {
        headerSpanArray.clear();
        groupStarts.clear();
        List<ThumbnailsItemData> data = mAdapter.getData();
        int start = 0;
        for (int i = 0; i < data.size(); i++) {
            if (i == 0 || !hourOf(data.get(i)).equals(hourOf(data.get(i - 1)))) {
                start = i;
            }
            groupStarts.put(i, start);
            boolean lastOfGroup = i == data.size() - 1 || !hourOf(data.get(i + 1)).equals(hourOf(data.get(i)));
            // The cell's column within its own run. For example, with spanCount 3 and hours
            // 9,9,9,9,10,10: position 3 is in column 0 and ends its run, so it spans 3; position 5
            // is in column 1 and ends its run, so it spans 2.
            int column = (i - start) % spanCount;
            // A run that already fills its last row exactly needs no extra span.
            if (lastOfGroup && column != spanCount - 1) {
                headerSpanArray.put(i, spanCount - column);
            }
        }
    }

    public SparseIntArray getHeaderSpanArray() {
        return headerSpanArray;
    }

    /**
     * In the example above, positions 0, 1, 2, 4 and 5 are in a first row and position 3 is not; a
     * position that setupHead never saw is not in one.
     */
    private boolean isInFirstRow(int position) {
        int index = groupStarts.indexOfKey(position);
        return index >= 0 && position - groupStarts.valueAt(index) < spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every cell of a run's first row gets the same top gap, so the whole row moves down and
        // leaves a strip for the bar.
        outRect.set(0, isInFirstRow(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        List<ThumbnailsItemData> data = mAdapter.getData();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int index = groupStarts.indexOfKey(position);
            // A bar is drawn only while the first cell of its run is on screen; once that cell
            // scrolls away, its bar goes too.
            if (index < 0 || groupStarts.valueAt(index) != position || position >= data.size()) {
                continue;
            }
            // The bar fills the gap that getItemOffsets left above this cell, across the full
            // width of the list inside its padding.
            int bottom = child.getTop();
            int top = bottom - headerHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The font's top is negative, so this puts the centre of the text at the middle of the
            // bar.
            float baseline = top + (headerHeight - metrics.bottom - metrics.top) / 2f;
            // The text is indented by half a bar height: 16 dp from the left padding.
            c.drawText(hourOf(data.get(position)), left + headerHeight / 2f, baseline, textPaint);
        }
    }
}
