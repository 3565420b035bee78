package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;

import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

/**
 * Date headers over the file grid. Each date starts a new grid row: the last cell of a date that
 * does not end its row takes the rest of the row (getHeaderSpanArray, position to span), and the
 * whole first row of a date makes room for the header.
 */
public class FileListGridLayoutDecoration extends FileListRecyclerDecoration {

    private final int spanCount;
    private final SparseIntArray headerSpanArray = new SparseIntArray();

    public FileListGridLayoutDecoration(Context context, FileListRecyclerAdapter adapter, int spanCount) {
        super(context, adapter);
        this.spanCount = spanCount;
        setupSpans();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupSpans();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setupSpans();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setupSpans();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                setupSpans();
            }
        });
    }

    private void setupSpans() {
        headerSpanArray.clear();
        int size = mAdapter.getData().size();
        int start = 0;
        for (int i = 0; i < size; i++) {
            if (mAdapter.hasHeader(i)) {
                start = i;
            }
            boolean lastOfGroup = i == size - 1 || mAdapter.hasHeader(i + 1);
            int column = (i - start) % spanCount;
            if (lastOfGroup && column != spanCount - 1) {
                headerSpanArray.put(i, spanCount - column);
            }
        }
    }

    public SparseIntArray getHeaderSpanArray() {
        return headerSpanArray;
    }

    @Override
    protected boolean hasHeaderAbove(int position) {
        return position - groupStart(position) < spanCount;
    }
}
