package com.dallatia.camviewplus.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bradalor.cirrus.statusbar.StatusBarView;

/**
 * Draws the status bar as a view of the screen: the window's bar turns transparent, a
 * StatusBarView of the bar's height at the top of the window shows the given drawable, and the
 * content starts below it. Without the bar the content reaches under the status bar.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void setDrawable(Activity activity, Drawable drawable) {
        setTranslucentForActivity(activity, drawable, true);
    }

    /**
     * @param showStatusBar true to show the drawable in the bar above the content, false to let
     *                      the content fill the screen under a transparent bar
     */
    public static void setTranslucentForActivity(Activity activity, Drawable drawable, boolean showStatusBar) {
        applyBar(activity, drawable, showStatusBar);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            fitContent(content.getChildAt(0), showStatusBar);
        }
    }

    /**
     * As setTranslucentForActivity, for a screen whose root is a DrawerLayout: its first child,
     * the main content, starts below the bar while the drawer keeps the full height.
     */
    public static void setDrawableNoTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout,
                                                              Drawable drawable, boolean showStatusBar) {
        applyBar(activity, drawable, showStatusBar);
        if (drawerLayout != null) {
            drawerLayout.setFitsSystemWindows(false);
            if (drawerLayout.getChildCount() > 0) {
                fitContent(drawerLayout.getChildAt(0), showStatusBar);
            }
        }
    }

    private static void applyBar(Activity activity, Drawable drawable, boolean showStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        StatusBarView barView = findStatusBarView(decorView);
        if (barView == null) {
            barView = new StatusBarView(activity);
            decorView.addView(barView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)));
        }
        barView.setBackground(drawable);
        barView.setVisibility(showStatusBar && drawable != null ? View.VISIBLE : View.GONE);
    }

    private static StatusBarView findStatusBarView(ViewGroup decorView) {
        for (int i = 0; i < decorView.getChildCount(); i++) {
            if (decorView.getChildAt(i) instanceof StatusBarView) {
                return (StatusBarView) decorView.getChildAt(i);
            }
        }
        return null;
    }

    /** Starts the content below the bar view, whose height it takes as padding, or at the top without the bar. */
    private static void fitContent(View content, boolean belowStatusBar) {
        content.setFitsSystemWindows(false);
        content.setPadding(content.getPaddingLeft(), belowStatusBar ? getStatusBarHeight(content.getContext()) : 0,
                content.getPaddingRight(), content.getPaddingBottom());
        if (content instanceof ViewGroup) {
            ((ViewGroup) content).setClipToPadding(true);
        }
    }
}
