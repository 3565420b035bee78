/*
 * ListView subclass whose three constructors mirror ListView's and whose onTouchEvent hands every
 * event unchanged to ListView, so it behaves like a plain ListView.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MenuListView extends ListView {
    private static String TAG = MenuListView.class.getSimpleName();
    int menuTouchPos = 0;

    public MenuListView(Context context) {
        super(context);
    }

    public MenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return super.onTouchEvent(ev);
    }
}
