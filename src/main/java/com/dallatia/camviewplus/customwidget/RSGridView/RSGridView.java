/*
 * Lays out the adapter's cells for the current page in a near-square grid and turns touches into
 * selection, paging, moving and closing. Cells are cached in mCellViews by grid position.
 * layoutCells, reached through refresh and scorllToPage, releases positions that leave the page,
 * asks the adapter for each position on the page and adds only views that changed. The adapter's
 * page index, split and selection are shared state written by both classes. Touches go through
 * onInterceptTouchEvent and onTouchEvent into one GestureDetector, and drag events are mapped to a
 * cell and forwarded to the adapter.
 */
package com.dallatia.camviewplus.customwidget.RSGridView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * A paged grid of video cells. Each page shows the adapter's split count of cells in a square
 * grid (1, 4, 9, 16...). A tap selects a cell, a double tap selects it for the adapter, a horizontal
 * fling turns the page, a long press picks a cell up to swap it with the cell where it is let go
 * (or to close it when let go outside the grid), and dropped drag data goes to the cell under it.
 */
public class RSGridView extends ViewGroup {

    /**
     * While attached, the adapter holds this grid in mGridView, so its notifyDataSetChanged
     * reaches refresh.
     */
    private RSBaseGridAdapter mAdapter;
    /**
     * Remembered so that an adapter set after registerEvent is registered at once.
     */
    private boolean mEventRegistered;
    // Cell views by the grid position they show, so that a position keeps its view across pages and splits.
    private final SparseArray<View> mCellViews = new SparseArray<>();
    private final GestureDetector mGestureDetector;
    private final Paint mSelectedPaint = new Paint();
    /**
     * Grid position picked up by a long press, or -1 when no cell is moving; while it is set,
     * flings are ignored and the grid keeps the touch stream.
     */
    private int mMovingPosition = -1;
    /**
     * True when onInterceptTouchEvent has already fed this ACTION_DOWN to the detector, so
     * onTouchEvent does not feed it twice.
     */
    private boolean mDownFed;
    /**
     * Last cell the drag was over, used for drag actions that carry no coordinates.
     */
    private int mDragPosition = -1;

    public RSGridView(Context context) {
        this(context, null);
    }

    public RSGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mSelectedPaint.setColor(Color.GREEN);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(4);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true lets onTouchEvent report the down as handled, so the grid keeps
                // getting the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once no second tap follows, so a double tap does not also count as a
                // single tap.
                int position = positionAt(e.getX(), e.getY());
                if (mAdapter != null && position >= 0) {
                    setVideoViewSelected(position);
                    mAdapter.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                if (mAdapter != null && position >= 0) {
                    setVideoViewSelected(position);
                }
                // The adapter's answer becomes the detector's result, and a tap outside the cells
                // returns false.
                return mAdapter != null && position >= 0 && mAdapter.onDoubleTap(position);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                // A cell that keeps its own touches can't be picked up; this only arms the move,
                // and onTouchEvent finishes it on release.
                if (mAdapter != null && position >= 0 && mAdapter.canInterceptTouchEvent(position)) {
                    mMovingPosition = position;
                    setVideoViewSelected(position);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ignores flings while a cell is moving, and flings that are more vertical than
                // horizontal.
                if (mAdapter == null || e1 == null || mMovingPosition >= 0
                        || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int position = positionAt(e1.getX(), e1.getY());
                if (position >= 0 && !mAdapter.canInterceptTouchEvent(position)) {
                    return false;
                }
                // A leftward fling (negative velocityX) goes to the next page; scorllToPage drops
                // a page out of range, e.g. a left fling on the last page.
                scorllToPage(mAdapter.mCurrentPageIndex + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setmRSGridAdapterInterface(RSBaseGridAdapter adapter) {
        // The old adapter releases its cells and loses its grid and EventBus links before the new
        // adapter is wired in, so no view of one adapter stays under another.
        if (mAdapter != null) {
            releaseCells();
            mAdapter.mGridView = null;
            unregisterAdapter();
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mGridView = this;
            if (mEventRegistered && !EventBus.getDefault().isRegistered(adapter)) {
                EventBus.getDefault().register(adapter);
            }
        }
        // Lays out the new adapter's page; with a null adapter, refresh returns at once and the
        // grid stays empty.
        refresh();
    }

    public void destroyRSGridAdapterInterface() {
        if (mAdapter != null) {
            // No refresh follows, so the grid holds no cells until another adapter is set.
            releaseCells();
            unregisterAdapter();
            mAdapter.mGridView = null;
            mAdapter = null;
        }
    }

    /**
     * The adapter receives the device events it subscribes to while the grid is registered.
     */
    public void registerEvent() {
        mEventRegistered = true;
        // isRegistered guards against EventBus throwing when the same subscriber is registered
        // twice.
        if (mAdapter != null && !EventBus.getDefault().isRegistered(mAdapter)) {
            EventBus.getDefault().register(mAdapter);
        }
    }

    public void unRegisterEvent() {
        mEventRegistered = false;
        unregisterAdapter();
    }

    private void releaseCells() {
        for (int slot = mCellViews.size() - 1; slot >= 0; slot--) {
            // Each cached position gets willReleaseView before its view is removed.
            mAdapter.willReleaseView(mCellViews.keyAt(slot));
            removeView(mCellViews.valueAt(slot));
        }
        mCellViews.clear();
    }

    private void unregisterAdapter() {
        if (mAdapter != null && EventBus.getDefault().isRegistered(mAdapter)) {
            EventBus.getDefault().unregister(mAdapter);
        }
    }

    /**
     * Pages outside 0..total-1 are ignored.
     */
    public void scorllToPage(int page) {
        // The total is taken as at least 1, so page 0 is always accepted.
        if (mAdapter == null || page < 0 || page >= Math.max(1, mAdapter.mTotalPageCount)) {
            return;
        }
        int previous = mAdapter.mCurrentPageIndex;
        mAdapter.mCurrentPageIndex = page;
        layoutCells();
        // The cells are rebuilt before pageIndexChanged, so the adapter sees the new page's views
        // in place.
        mAdapter.pageIndexChanged(previous, page);
        // The new page's first cell becomes selected: page 2 with 4 cells a page selects position
        // 8.
        setVideoViewSelected(page * mAdapter.getmShowView());
    }

    public void setVideoViewSelected(int position) {
        if (mAdapter != null) {
            mAdapter.selectedViewChanged(position);
            invalidate();
        }
    }

    /**
     * Rebuilds the cells of the current page, then tells the adapter the page is shown, so that it
     * can start what belongs there.
     */
    void refresh() {
        if (mAdapter == null) {
            return;
        }
        int total = Math.max(1, mAdapter.mTotalPageCount);
        // Clamps the page when the page count has shrunk: going from 3 pages to 2 moves page 2
        // back to 1.
        if (mAdapter.mCurrentPageIndex >= total) {
            mAdapter.mCurrentPageIndex = total - 1;
        }
        layoutCells();
        // Passing the same index twice tells the adapter that the page is unchanged but must be
        // set up again.
        mAdapter.pageIndexChanged(mAdapter.mCurrentPageIndex, mAdapter.mCurrentPageIndex);
    }

    private void layoutCells() {
        int count = mAdapter.getmShowView();
        int first = mAdapter.mCurrentPageIndex * count;
        // Runs backwards so that removeAt does not shift the slots still to be checked.
        for (int slot = mCellViews.size() - 1; slot >= 0; slot--) {
            int key = mCellViews.keyAt(slot);
            // Keeps only positions first to first+count-1, e.g. 4 to 7 on page 1 of a 4-cell
            // split.
            if (key < first || key >= first + count) {
                mAdapter.willReleaseView(key);
                removeView(mCellViews.valueAt(slot));
                mCellViews.removeAt(slot);
            }
        }
        for (int slot = 0; slot < count; slot++) {
            View old = mCellViews.get(first + slot);
            // Each position on the page gets willShowView and getView on every layout, even when a
            // view is cached; the cached view is offered as convertView.
            mAdapter.willShowView(first + slot);
            View view = mAdapter.getView(first + slot, old, this);
            if (view != old) {
                if (old != null) {
                    removeView(old);
                }
                // addView throws for a child that still has a parent, so a view taken from another
                // parent is detached first.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view);
                mCellViews.put(first + slot, view);
            }
        }
        // requestLayout measures the cells for the new split, and invalidate redraws the selection
        // border.
        requestLayout();
        invalidate();
    }

    private int getColumns() {
        int count = mAdapter == null ? 1 : Math.max(1, mAdapter.getmShowView());
        // The columns are the ceiling of the square root: 4 cells give 2 columns, 6 give 3, 9 give
        // 3.
        return (int) Math.ceil(Math.sqrt(count));
    }

    private int getRows() {
        int count = mAdapter == null ? 1 : Math.max(1, mAdapter.getmShowView());
        // The rows are as many as the columns need: 6 cells in 3 columns give 2 rows, and 5 cells
        // give 2 as well.
        return (int) Math.ceil(count / (double) getColumns());
    }

    /**
     * The grid position under the point, or -1 outside the cells.
     */
    private int positionAt(float x, float y) {
        // Points outside the view also give -1, which the move and drag handling read as outside
        // the grid.
        if (mAdapter == null || x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return -1;
        }
        // Divides by the float cell size: with 4 cells on a 400x300 grid, point (250, 100) falls
        // in column 1, row 0, slot 1.
        int column = (int) (x / (getWidth() / (float) getColumns()));
        int row = (int) (y / (getHeight() / (float) getRows()));
        int slot = row * getColumns() + column;
        // A square grid can have more slots than cells, e.g. 3 cells in a 2x2 grid leave slot 3
        // empty.
        if (slot >= mAdapter.getmShowView()) {
            return -1;
        }
        return mAdapter.mCurrentPageIndex * mAdapter.getmShowView() + slot;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the sizes of both specs as they are, whatever their mode.
        setMeasuredDimension(width, height);
        // Integer division can leave a few pixels unused at the right and bottom edges.
        int cellWidth = width / getColumns();
        int cellHeight = height / getRows();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = getColumns();
        int cellWidth = (r - l) / columns;
        int cellHeight = (b - t) / getRows();
        // Cells are kept by grid position; the page's first position lies in the top left slot.
        int first = mAdapter == null ? 0 : mAdapter.mCurrentPageIndex * mAdapter.getmShowView();
        for (int i = 0; i < mCellViews.size(); i++) {
            // Offset from the page's first position: position 6 on page 1 of a 4-cell split is
            // slot 2, which is column 0, row 1.
            int slot = mCellViews.keyAt(i) - first;
            int left = (slot % columns) * cellWidth;
            int top = (slot / columns) * cellHeight;
            mCellViews.valueAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null) {
            return;
        }
        // The border is drawn only for a split of more than one cell, and only when the selected
        // position lies on this page.
        int slot = mAdapter.mSelectedPosition - mAdapter.mCurrentPageIndex * mAdapter.getmShowView();
        if (mAdapter.getmShowView() > 1 && slot >= 0 && slot < mAdapter.getmShowView()) {
            int cellWidth = getWidth() / getColumns();
            int cellHeight = getHeight() / getRows();
            int left = (slot % getColumns()) * cellWidth;
            int top = (slot / getColumns()) * cellHeight;
            // Inset by 2 px, half the stroke width, so the 4 px stroke stays inside the cell.
            canvas.drawRect(left + 2, top + 2, left + cellWidth - 2, top + cellHeight - 2, mSelectedPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Reset on every call, so that a stale value never skips a down in onTouchEvent.
        mDownFed = false;
        if (mAdapter == null) {
            return false;
        }
        int position = positionAt(ev.getX(), ev.getY());
        // A cell that keeps its own touches gets the whole event, and the detector does not see
        // it.
        if (position >= 0 && !mAdapter.canInterceptTouchEvent(position)) {
            return false;
        }
        mGestureDetector.onTouchEvent(ev);
        // Records that the detector has seen this down, in case the down comes back to
        // onTouchEvent because no child takes it.
        mDownFed = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        // The stream is taken from the children only once a long press has armed a move.
        return mMovingPosition >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down already fed by the intercept step counts as handled without being fed again;
        // every other event goes to the detector.
        boolean handled = (mDownFed && event.getActionMasked() == MotionEvent.ACTION_DOWN)
                || mGestureDetector.onTouchEvent(event);
        mDownFed = false;
        int action = event.getActionMasked();
        // A release or a cancel ends a move, but only a release acts on it; a cancel just drops
        // it.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mMovingPosition >= 0) {
            int from = mMovingPosition;
            mMovingPosition = -1;
            if (mAdapter != null && action == MotionEvent.ACTION_UP) {
                int to = positionAt(event.getX(), event.getY());
                if (to < 0) {
                    // When the cell is let go outside the grid, the adapter is asked to close it.
                    mAdapter.closePlayView(from);
                } else if (to != from) {
                    mAdapter.exchangeView(from, to);
                    // The cells trade places with their view models, so nothing restarts.
                    View fromView = mCellViews.get(from);
                    // Swapping the cached views keeps each view with its model, and requestLayout
                    // moves the two into each other's slots.
                    mCellViews.put(from, mCellViews.get(to));
                    mCellViews.put(to, fromView);
                    setVideoViewSelected(to);
                    requestLayout();
                }
            }
            // The move ends here, so the detector's result for this up is not used.
            return true;
        }
        return handled || mMovingPosition >= 0;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        if (mAdapter == null) {
            return false;
        }
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            mDragPosition = -1;
            // Accepting the start is what lets this view receive the later events of the drag.
            return true;
        }
        boolean located = event.getAction() == DragEvent.ACTION_DRAG_LOCATION
                || event.getAction() == DragEvent.ACTION_DROP;
        // Only LOCATION and DROP carry coordinates; every other action reuses the last cell the
        // drag was over.
        int position = located ? positionAt(event.getX(), event.getY()) : mDragPosition;
        if (located && position >= 0) {
            mDragPosition = position;
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            // The cell is forgotten after the end, but this ended event still goes to the last
            // cell.
            mDragPosition = -1;
        }
        if (position < 0) {
            // With no cell under the drag, a drop is refused and every other event is accepted.
            return event.getAction() != DragEvent.ACTION_DROP;
        }
        return mAdapter.dragEventProcess(position, event);
    }
}
