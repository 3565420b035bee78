// Stand-in for swipemenulistview's SwipeMenuItem (not served): one button of a swipe menu, with its background, width in pixels, title, title colour (a colour resource, as its caller passes) and title size in sp.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context context;
    private int background;
    private int width;
    private int title;
    private int titleColor;
    private int titleSize;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int drawableRes) {
        this.background = drawableRes;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    int getWidth() {
        return width;
    }

    public void setTitle(int stringRes) {
        this.title = stringRes;
    }

    public void setTitleColor(int colorRes) {
        this.titleColor = colorRes;
    }

    public void setTitleSize(int sp) {
        this.titleSize = sp;
    }

    /** The button that shows this item. */
    TextView createView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        if (title != 0) {
            view.setText(title);
        }
        if (titleColor != 0) {
            view.setTextColor(context.getResources().getColorStateList(titleColor, context.getTheme()));
        }
        if (titleSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }
        view.setClickable(true);
        return view;
    }
}
