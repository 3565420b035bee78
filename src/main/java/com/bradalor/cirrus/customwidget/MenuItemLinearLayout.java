/*
 * A ripple layout that acts as a menu item. While enabled, a finger lifted inside its bounds posts
 * a REFRASH_MENU_BACKGROUND message carrying this view's id to the Handler set through
 * setmHandler. The last touch position is kept in x and y and reset to -1 when the pointer leaves
 * the bounds or the gesture is cancelled. Every event, whether the view is enabled or not, is then
 * passed to the ripple superclass.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gc.materialdesign.views.LayoutRipple;

public class MenuItemLinearLayout extends LayoutRipple {
    private static final String TAG = "MenuItemLinearLayout";
    /**
     * Only the two-argument constructor assigns this, so it stays null when the view is built in
     * code with the one-argument constructor.
     */
    private Context context;
    private Handler mHandler;

    public MenuItemLinearLayout(Context context) {
        super(context, null);
    }

    public MenuItemLinearLayout(Context context, AttributeSet atts) {
        super(context, atts);
        this.context = context;
    }

    /**
     * -1 in both fields means no current position inside the view.
     */
    float x = -1;
    float y = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x = event.getX();
                y = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                x = event.getX();
                y = event.getY();
                // The bounds test includes both edges, so with a width of 200 an x of exactly 200
                // still counts as inside.
                if (event.getX() <= getWidth() && event.getX() >= 0) {
                    if (event.getY() <= getHeight() && event.getY() >= 0) {
                    } else {
                        x = -1;
                        y = -1;
                    }
                } else {
                    x = -1;
                    y = -1;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() <= getWidth() && event.getX() >= 0) {
                    if (event.getY() <= getHeight() && event.getY() >= 0) {
                        // With no handler set, the release sends nothing, but the event still
                        // reaches the superclass below.
                        if (null != mHandler) {
                            Message message = mHandler.obtainMessage();
                            message.what = Intents.REFRASH_MENU_BACKGROUND;
                            // arg1 carries the view id so the receiver can tell which menu item
                            // was released.
                            message.arg1 = getId();
                            mHandler.sendMessage(message);
                        }
                    } else {
                        x = -1;
                        y = -1;
                    }
                } else {
                    x = -1;
                    y = -1;
                }

            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                x = -1;
                y = -1;
            }

        }
        return super.onTouchEvent(event);
    }


    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }


}
