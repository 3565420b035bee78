/*
 * Full-screen overlay that dims the current activity, draws highlighted tutorial targets and shows
 * a single dismiss button. A Builder creates the view, locks the screen to portrait and collects
 * targets and options. build() adds the overlay as the top child of the activity's content view
 * and schedules setTutorial. After 100 ms, setTutorial allocates an offscreen bitmap matching the
 * measured size and adds the end button. Each dispatchDraw repaints that bitmap through the drawer
 * and copies it to the canvas, with the button drawn on top. Tapping the button calls hide, which
 * detaches the view, frees the bitmap and returns orientation to the sensor, and then calls the
 * activity's removeTutorialView.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The view registers itself as click listener only on its own end button, so onClick always means
 * that button was tapped.
 */
public class TutorialView extends RelativeLayout implements View.OnClickListener {

    /**
     * These constants are RelativeLayout rule verbs, so setButtonPosition(int) passes one of them
     * straight to addRule; BOTTOM is the default.
     */
    public static final int BUTTON_POSITION_LEFT = RelativeLayout.ALIGN_PARENT_LEFT;
    public static final int BUTTON_POSITION_TOP = RelativeLayout.ALIGN_PARENT_TOP;
    public static final int BUTTON_POSITION_RIGHT = RelativeLayout.ALIGN_PARENT_RIGHT;
    public static final int BUTTON_POSITION_BOTTOM = RelativeLayout.ALIGN_PARENT_BOTTOM;

    private Button mEndButton;
    private TutorialDrawer tutorialDrawer;
    private BaseActivity activity;
    /**
     * Offscreen ARGB_8888 buffer sized to the measured view. It is null until setTutorial finds a
     * non-zero size, and null again after hide.
     */
    private Bitmap bitmapBuffer;

    private String mTutorialKey;
    private int backgroundColor;

    private RelativeLayout.LayoutParams buttonLayoutParams;
    /**
     * The first setViewTargets overload appends to this list; the List overloads replace it with
     * the caller's own list object, so later appends go into that object.
     */
    private List<TutorialViewTarget> viewTargetTutorialList = new ArrayList<>();
    private int buttonPosition = BUTTON_POSITION_BOTTOM;


    public TutorialView(Context context) {
        this(context, null);
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException here. The activity is later used to build the button, find the
        // content root and call removeTutorialView.
        this.activity = (BaseActivity) context;
        init();
    }

    public void init() {
        // The default overlay colour comes from resources; a later setBackgroundColor replaces it
        // in the drawer.
        tutorialDrawer = new StandardTutorialDrawer(getResources());
        tutorialDrawer.setBackgroundColour(getResources().getColor(R.color.tutorialview_color));

        mEndButton = new Button(activity);
        mEndButton.setBackground(activity.getResources().getDrawable(R.drawable.roundbtn_shape));
    }

    public void show() {

    }

    /**
     * LayoutParams given through setButtonPosition(LayoutParams) are used as they are; otherwise
     * default params are built from buttonPosition.
     */
    public void addEndBtn() {
        //判断是否已经添加过
        if (mEndButton.getParent() == null) {
            if (buttonLayoutParams != null)
                mEndButton.setLayoutParams(buttonLayoutParams);
            else {
                // A 20 dp margin on every side keeps the button off the screen edge, e.g. 60 px on
                // a screen with density 3.0.
                int paddingPix = ConvertUtils.dp2px(20);
                LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
                layoutParams.addRule(buttonPosition);
                layoutParams.addRule(CENTER_HORIZONTAL); // 水平居中
                layoutParams.setMargins(paddingPix, paddingPix, paddingPix, paddingPix);
                mEndButton.setLayoutParams(layoutParams);
            }
            mEndButton.setText(R.string.GUIDEPAGE_ALREADY_KNOW);
            mEndButton.setTextColor(Color.WHITE);
            mEndButton.setOnClickListener(this);
            // As a child view, the button is drawn by super.dispatchDraw after the overlay bitmap,
            // so it stays visible above the dimming.
            addView(mEndButton);
        }
    }

    public void setViewTargets(TutorialViewTarget... viewTargets) {
        for (TutorialViewTarget viewTargetTutorial : viewTargets) {
            this.viewTargetTutorialList.add(viewTargetTutorial);
        }
    }

    public void setViewTargets(List<TutorialViewTarget> viewTargetList) {
        this.viewTargetTutorialList = viewTargetList;
    }

    public void setButtonPosition(RelativeLayout.LayoutParams buttonParams) {
        this.buttonLayoutParams = buttonParams;
    }

    public void setButtonPosition(int buttonPosition) {
        this.buttonPosition = buttonPosition;
    }

    public void setViewTargetTutorialList(List<TutorialViewTarget> viewTargetTutorialList) {
        this.viewTargetTutorialList = viewTargetTutorialList;
    }

    /**
     * Does not call super, so the View's own background is untouched; the colour only reaches the
     * drawer, and invalidate repaints the overlay.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        tutorialDrawer.setBackgroundColour(backgroundColor);
        invalidate();
    }

    /**
     * 添加到界面
     *
     * @param tutorialView
     * @param parent
     * @param index
     */
    private static void insertTutorialView(TutorialView tutorialView, ViewGroup parent, int index) {
        // index is the child count captured by the Builder, so the overlay normally becomes the
        // last, topmost child of the content view.
        parent.addView(tutorialView, index);
        tutorialView.setTutorial();
    }

    /**
     * 获取有没有更新位图缓存
     *
     * @return
     */
    private boolean canUpdateBitmap() {
        return getMeasuredHeight() > 0 && getMeasuredWidth() > 0;
    }

    /**
     * The 100 ms delay gives the newly added view time to be laid out. If it is still unmeasured
     * by then, no buffer is made and only the children are drawn, but the end button is still
     * added.
     */
    public void setTutorial() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canUpdateBitmap()) updateBitmap();
                addEndBtn();
            }
        }, 100);
    }


    private void updateBitmap() {
        // A new buffer is allocated only when there is none or the measured size changed, e.g.
        // 1080x1920 becoming 1920x1080. At 4 bytes per pixel, a 1080x1920 buffer takes about 8.3
        // MB.
        if (bitmapBuffer == null || haveBoundsChanged()) {
            if (bitmapBuffer != null)
                bitmapBuffer.recycle();
            bitmapBuffer = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            invalidate();
        }
    }


    private void clearBitmap() {
        if (bitmapBuffer != null && !bitmapBuffer.isRecycled()) {
            bitmapBuffer.recycle();
            bitmapBuffer = null;
        }
    }

    /**
     * Requires a non-null buffer; the only caller reaches this after its null check has
     * short-circuited.
     */
    private boolean haveBoundsChanged() {
        return getMeasuredWidth() != bitmapBuffer.getWidth() ||
                getMeasuredHeight() != bitmapBuffer.getHeight();
    }

    /**
     * The removal undoes the Builder's insertion, and switching to SCREEN_ORIENTATION_SENSOR
     * releases the portrait lock set in the Builder constructor.
     */
    public void hide() {
        setVisibility(View.GONE);
        final ViewGroup parent = activity
                .findViewById(android.R.id.content);
        if (parent != null) parent.removeView(this);

        clearBitmap();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Without a buffer there is no overlay, and only the children are drawn.
        if (bitmapBuffer == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Each frame rebuilds the overlay from scratch: erase the buffer, draw the targets onto
        // it, then copy it to the canvas. A changed target list therefore shows up on the next
        // invalidate.
        tutorialDrawer.erase(bitmapBuffer);
        tutorialDrawer.drawTutorialView(bitmapBuffer, viewTargetTutorialList);
        tutorialDrawer.drawToCanvas(canvas, bitmapBuffer);

        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches the overlay so that the views beneath it receive none;
        // only the end button dismisses it.
        return true;
    }

    @Override
    public void onClick(View view) {
        hide();
        if (activity != null) {
            activity.removeTutorialView();
        }
    }

    public void setTutorialKey(String tutorialKey) {
        mTutorialKey = tutorialKey;
    }

    /**
     * Constructing the Builder already creates the view, captures the content root and its child
     * count, and locks portrait. Nothing is attached until build.
     */
    public static class Builder {

        private final TutorialView tutorialView;
        private ViewGroup parent;
        private int parentIndex;

        public Builder(BaseActivity context) {
            tutorialView = new TutorialView(context);
            parent = context.findViewById(android.R.id.content);
            // The index is captured now, so children added to the content view before build() end
            // up drawn above the overlay.
            parentIndex = parent.getChildCount();
            ScreenUtils.setPortrait(context);
        }

        public TutorialView build() {
            TutorialView.insertTutorialView(tutorialView, parent, parentIndex);
            return tutorialView;
        }

        public Builder setViewTargets(TutorialViewTarget... viewTargets) {
            tutorialView.setViewTargets(viewTargets);
            return this;
        }

        public Builder setViewTargets(List<TutorialViewTarget> viewTargetList) {
            tutorialView.setViewTargets(viewTargetList);
            return this;
        }

        public Builder setButtonPostion(RelativeLayout.LayoutParams buttonParams) {
            tutorialView.setButtonPosition(buttonParams);
            return this;
        }

        public Builder setButtonPostion(int buttonPosition) {
            tutorialView.setButtonPosition(buttonPosition);
            return this;
        }

        public Builder setViewTargetTutorialList(List<TutorialViewTarget> viewTargetTutorialList) {
            tutorialView.setViewTargetTutorialList(viewTargetTutorialList);
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            tutorialView.setBackgroundColor(backgroundColor);
            return this;
        }
    }

}
