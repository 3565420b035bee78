package com.bradalor.cirrus.customwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * The side menu of the main screen. attachToActivity puts it under the activity's content: the
 * menu list lies on the left, and opening the menu shrinks the content (by the scale value) and
 * slides it right (by the translation value, a part of the menu width), showing the list. A tap on
 * the shrunk content closes the menu. While the menu is closed, a swipe from the left edge asks for
 * it: through the handler given by setmHandler (message 2002, back to the main menu) when there is
 * one, else by opening it.
 */
public class ResideMenu extends FrameLayout {

    /**
     * Whether any reside menu is open, for the video renderers.
     */
    public static boolean isOpened = false;

    private static final long ANIMATION_TIME = 250;
    private static final int GOBACK_TO_MAINMENU = 2002;

    private final MenuListView mMenuListView;
    private View mContent;
    private float mScaleValue = 0.5f;
    private float mTranslationValue = 0.6f;
    private int mMenuWidth;
    private boolean mOpened;
    private boolean mAnimationEnd = true;
    private int mCurrIndex;
    private Handler mHandler;
    private float mDownX = -1;

    public ResideMenu(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#263238"));
        mMenuListView = new MenuListView(context);
        mMenuListView.setDivider(null);
        mMenuListView.setVisibility(GONE);
        mMenuWidth = context.getResources().getDisplayMetrics().widthPixels;
        addView(mMenuListView, new LayoutParams(menuListWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int menuListWidth() {
        return (int) (mMenuWidth * mTranslationValue);
    }

    /**
     * Takes the activity's content under this menu.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        decor.removeView(mContent);
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScaleAndTranslationValue(float scaleValue, float translationValue) {
        mScaleValue = scaleValue;
        mTranslationValue = translationValue;
        mMenuListView.getLayoutParams().width = menuListWidth();
        mMenuListView.requestLayout();
    }

    public void setLeftMenuListAdapter(ListAdapter adapter) {
        mMenuListView.setAdapter(adapter);
    }

    /**
     * The width the menu is laid out for, such as the screen width after a turn of the screen.
     */
    public void setmMenuWidth(int width) {
        mMenuWidth = width;
        mMenuListView.getLayoutParams().width = menuListWidth();
        mMenuListView.requestLayout();
        if (mOpened && mContent != null) {
            mContent.setTranslationX(menuListWidth());
        }
    }

    public void setmHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Shows the content full size with the menu closed, without animation.
     */
    public void initMenuAnimation() {
        if (mContent != null) {
            mContent.animate().cancel();
            mContent.setScaleX(1f);
            mContent.setScaleY(1f);
            mContent.setTranslationX(0);
        }
        mMenuListView.setVisibility(GONE);
        mOpened = false;
        isOpened = false;
        mAnimationEnd = true;
    }

    /**
     * Opens the menu; index is the menu entry (its icon id) of the screen shown.
     */
    public void openMenu(int index) {
        mCurrIndex = index;
        if (mOpened || mContent == null) {
            return;
        }
        mOpened = true;
        isOpened = true;
        mMenuListView.setVisibility(VISIBLE);
        animateContent(mScaleValue, menuListWidth());
    }

    /**
     * Closes the menu; index is the menu entry (its icon id) of the screen now shown.
     */
    public void closeMenu(int index) {
        mCurrIndex = index;
        if (!mOpened || mContent == null) {
            return;
        }
        mOpened = false;
        isOpened = false;
        animateContent(1f, 0);
    }

    private void animateContent(float scale, float translationX) {
        mAnimationEnd = false;
        mContent.setPivotX(0);
        mContent.setPivotY(mContent.getHeight() / 2f);
        mContent.animate().scaleX(scale).scaleY(scale).translationX(translationX).setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mAnimationEnd = true;
                        if (!mOpened) {
                            mMenuListView.setVisibility(GONE);
                        }
                    }
                });
    }

    public boolean isOpened() {
        return mOpened;
    }

    public boolean isAnimationEnd() {
        return mAnimationEnd;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContent == null || !mAnimationEnd) {
            return super.dispatchTouchEvent(ev);
        }
        if (mOpened) {
            if (ev.getX() >= mContent.getLeft() + mContent.getTranslationX()) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    closeMenu(mCurrIndex);
                }
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX() < getResources().getDisplayMetrics().density * 20 ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownX >= 0 && ev.getX() - mDownX > getWidth() / 5f) {
                    mDownX = -1;
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(GOBACK_TO_MAINMENU);
                    } else {
                        openMenu(mCurrIndex);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
