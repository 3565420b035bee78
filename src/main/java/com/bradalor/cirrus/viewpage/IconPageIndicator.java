/*
 * Keeps a row of dots in step with a bound ViewPager. It listens to the pager's page changes,
 * moves the selection to the new page and forwards every callback to an optional outside listener.
 * notifyDataSetChanged rebuilds the dots from the adapter's count, so it has to run again whenever
 * that count changes. A tap on a dot goes through setCurrentItem, which moves the pager and the
 * selection together.
 */
package com.bradalor.cirrus.viewpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of dots, one a page; the current page's dot is filled blue, the others grey. A tap on a
 * dot goes to its page.
 */
public class IconPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * The only child of this scroll view; it holds one dot for each page.
     */
    private final LinearLayout mIconsLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * The last page index that was selected, kept so the selection can be restored when no pager
     * is bound.
     */
    private int mSelectedIndex;

    public IconPageIndicator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        mIconsLayout = new LinearLayout(context);
        mIconsLayout.setGravity(Gravity.CENTER);
        addView(mIconsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager twice would add this listener to it a second time.
        if (mViewPager == view) {
            return;
        }
        // The old pager has to stop calling back here, or its page changes would still move the
        // dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setCurrentItem(int item) {
        // A dot tap ends up here too, but dots only exist once a pager with pages is bound.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedIndex = item;
        mViewPager.setCurrentItem(item);
        selectIcon(item);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The dots are always rebuilt from nothing, so a smaller page count leaves no stale dots
        // behind.
        mIconsLayout.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // An 8 dp dot: at density 2.0 it is 16 px, and with margins of 8 px on each side every dot
        // takes 32 px of the row.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View icon = new View(getContext());
            icon.setBackground(createDot());
            final int page = i;
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(page);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            mIconsLayout.addView(icon, params);
        }
        // Pulls a selection that is past the new end back onto the last page: with index 5 and 3
        // pages it becomes 2, and with 0 pages it becomes 0.
        if (mSelectedIndex >= count) {
            mSelectedIndex = Math.max(0, count - 1);
        }
        selectIcon(mViewPager == null ? mSelectedIndex : mViewPager.getCurrentItem());
        requestLayout();
    }

    private static StateListDrawable createDot() {
        ShapeDrawable selected = new ShapeDrawable(new OvalShape());
        selected.getPaint().setColor(Color.parseColor("#1E88E5"));
        ShapeDrawable normal = new ShapeDrawable(new OvalShape());
        normal.getPaint().setColor(Color.LTGRAY);
        StateListDrawable dot = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, so the empty set, which
        // matches any state, has to come after the selected one.
        dot.addState(new int[]{android.R.attr.state_selected}, selected);
        dot.addState(new int[]{}, normal);
        return dot;
    }

    private void selectIcon(int item) {
        mSelectedIndex = item;
        for (int i = 0; i < mIconsLayout.getChildCount(); i++) {
            View icon = mIconsLayout.getChildAt(i);
            icon.setSelected(i == item);
            // An index with no dot, such as -1 or one past the end, selects nothing and causes no
            // scroll.
            if (i == item) {
                // Centres the dot: with a 400 px wide view, a 16 px dot at left 300 scrolls to 300
                // - 192 = 108.
                smoothScrollTo(icon.getLeft() - (getWidth() - icon.getWidth()) / 2, 0);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The dots follow the pager first, and only then is the outside listener told.
        selectIcon(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
