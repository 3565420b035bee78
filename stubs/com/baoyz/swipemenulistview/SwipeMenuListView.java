// Stand-in for swipemenulistview's SwipeMenuListView (not served): a ListView whose rows slide left under the finger to show the menu that the creator fills; a tap on a menu item reports row and item, and closes the menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /** The row under the finger, the row whose menu is open, and the state of the current drag. */
    private SwipeRow touchedRow;
    private SwipeRow openRow;
    private float downX;
    private float downY;
    private int startOffset;
    private boolean swiping;

    /**
     * This stub has only this constructor, so the list must be built with attributes, as from a
     * layout; the library also takes a Context alone.
     */
    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The creator may come after the adapter: the rows already shown get their menus then. */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        invalidateViews();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && startsSwipe(ev)) {
                    // the list neither scrolls nor clicks the row for this gesture
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    touchedRow.setOffset(startOffset + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // A released drag snaps straight to fully open or fully shut at half the menu
                    // width (90 of 160 pixels opens, 80 shuts), with no animation, where the
                    // library animates the snap with a scroller.
                    boolean open = touchedRow.offset > touchedRow.menuWidth() / 2;
                    touchedRow.setOffset(open ? touchedRow.menuWidth() : 0);
                    openRow = open ? touchedRow : null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A touch elsewhere than on the open row closes its menu. */
    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        touchedRow = child instanceof SwipeRow && ((SwipeRow) child).menuWidth() > 0 ? (SwipeRow) child : null;
        if (openRow != null && openRow != touchedRow) {
            closeMenu();
        }
        startOffset = touchedRow == null ? 0 : touchedRow.offset;
    }

    private boolean startsSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        swiping = swiping || touchedRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        return swiping;
    }

    private void closeMenu() {
        if (openRow != null) {
            openRow.setOffset(0);
            openRow = null;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** A row: the adapter's view, with the menu lying to its right until the row slides left by offset pixels. */
    private class SwipeRow extends FrameLayout {
        private final LinearLayout menuLayout;
        private SwipeMenu menu;
        private View content;
        private int position;
        private int offset;

        SwipeRow(Context context) {
            super(context);
            menuLayout = new LinearLayout(context);
            addView(menuLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void bind(View content, int position) {
            if (content != this.content) {
                if (this.content != null) {
                    removeView(this.content);
                }
                addView(content, 0);
                this.content = content;
            }
            if (this == openRow && position != this.position) {
                openRow = null;
            }
            this.position = position;
            if (menu == null && menuCreator != null) {
                menu = new SwipeMenu();
                menuCreator.create(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    View itemView = item.createView();
                    final int index = i;
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeMenu();
                            if (onMenuItemClickListener != null) {
                                onMenuItemClickListener.onMenuItemClick(SwipeRow.this.position, menu, index);
                            }
                        }
                    });
                    menuLayout.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            // a row stays open only while it shows the same item
            setOffset(this == openRow ? offset : 0);
        }

        int menuWidth() {
            int width = 0;
            if (menu != null) {
                for (SwipeMenuItem item : menu.getMenuItems()) {
                    width += item.getWidth();
                }
            }
            return width;
        }

        void setOffset(int offset) {
            this.offset = Math.max(0, Math.min(menuWidth(), offset));
            content.setTranslationX(-this.offset);
            menuLayout.setTranslationX(menuWidth() - this.offset);
        }
    }

    /** Hands each of the adapter's views over in a SwipeRow. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
            row.bind(adapter.getView(position, row.content, parent), position);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
