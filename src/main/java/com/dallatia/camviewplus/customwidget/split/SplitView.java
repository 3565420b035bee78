/*
 * A FrameLayout panel of split-mode buttons for 1, 4, 6, 8, 9 and 16 windows, laid out as a
 * portrait row and a landscape row. The panel is bound to a SplitViewModel whose observable flags
 * drive the layout. The constructor inflates the bound layout, caches the button views through
 * setupSplit, and seeds the landscape flag from the current orientation. fadeInAnim and
 * fadeOutAnim move the six buttons of the current orientation's row together over 100 ms. Fade-out
 * gathers the buttons at one point and then clears the view model's isCheckSplit flag. Both
 * animations read measured sizes and positions, so they give sensible coordinates only after the
 * panel has been laid out.
 */
package com.dallatia.camviewplus.customwidget.split;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutSplitBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class SplitView  extends FrameLayout {

    private Context mContext;
    private SplitViewModel mSplitViewModel;
    private LayoutSplitBinding layoutSplitBinding;

    private LinearLayout split16Btn;

    private LinearLayout split9Btn;

    private LinearLayout split8Btn;

    private LinearLayout split6Btn;

    private LinearLayout split4Btn;

    private LinearLayout split1Btn;

    private LinearLayout split16LandBtn;

    private LinearLayout split9LandBtn;

    private LinearLayout split8LandBtn;

    private LinearLayout split6LandBtn;

    private LinearLayout split4LandBtn;

    private LinearLayout split1LandBtn;

    private LinearLayout splitLandLayout;

    private LinearLayout splitLayout;

    /**
     * Pixel offset used in the animations: added to the portrait row's bottom to place buttons
     * below it, and subtracted from 560 for the landscape fade-in start x.
     */
    private int splitBtnWith = 144;


    public SplitView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout and creates the view model, for both constructors.
     */
    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mSplitViewModel = new SplitViewModel(mContext);
        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
        // Setting the view model lets its observable flags update the bound views.
        layoutSplitBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_split,this,true);
        layoutSplitBinding.setViewmodel(mSplitViewModel);

        // Must run before any animation, because both animations read the button fields it fills.
        setupSplit();

        // Only the orientation at construction time is read here; callers use setLand to keep the
        // flag current afterwards.
        if(ScreenUtils.isLandscape()){
            mSplitViewModel.viewStatus.isLand.set(true);
        }else {
            mSplitViewModel.viewStatus.isLand.set(false);
        }
    }

    /**
     * Returning true consumes every touch that reaches this view, so the parent's onTouchEvent is
     * not called for touches on the panel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setLand(boolean land){
        mSplitViewModel.viewStatus.isLand.set(land);
    }

    /**
     * Skips the update when there is no view model.
     */
    public void setSplitType(int type){
        if(mSplitViewModel!=null)
           mSplitViewModel.setSplitStatus(type);
    }

    /**
     * Copies the bound child views into fields, six portrait buttons, six landscape buttons and
     * the two row containers, so the animations can target them.
     */
    private void setupSplit(){
        split1Btn = layoutSplitBinding.layoutSplit1;
        split4Btn = layoutSplitBinding.layoutSplit4;
        split6Btn = layoutSplitBinding.layoutSplit6;
        split8Btn = layoutSplitBinding.layoutSplit8;
        split9Btn = layoutSplitBinding.layoutSplit9;
        split16Btn = layoutSplitBinding.layoutSplit16;

        split1LandBtn = layoutSplitBinding.layoutSplit1Land;
        split4LandBtn = layoutSplitBinding.layoutSplit4Land;
        split6LandBtn = layoutSplitBinding.layoutSplit6Land;
        split8LandBtn = layoutSplitBinding.layoutSplit8Land;
        split9LandBtn = layoutSplitBinding.layoutSplit9Land;
        split16LandBtn = layoutSplitBinding.layoutSplit16Land;
        splitLandLayout = layoutSplitBinding.llSplitLand;
        splitLayout = layoutSplitBinding.llSplit;
    }

    /**
     * Slides the buttons of the current orientation's row into one spot and, once the set ends,
     * clears isCheckSplit.
     */
    public void fadeOutAnim(){
        ObjectAnimator split1XAnim,split1YAnim,split4XAnim,split4YAnim,split9XAnim,split9YAnim,
                split6XAnim,split6YAnim,split8XAnim,split8YAnim,split16XAnim,split16YAnim;
        if(ScreenUtils.isPortrait()){
            int screenWidth = ScreenUtils.getScreenWidth();
            int width = split1Btn.getWidth();
            float start = 35;
            // The target y lies 144 px below the portrait row, for example a row bottom of 300
            // gives 444.
            float end = splitLayout.getBottom() + splitBtnWith;

            // With a single value, ObjectAnimator starts from the button's current x. All buttons
            // head to the same centred x, computed from split1Btn's width with integer division,
            // for example (1080 - 144) / 2 = 468.
            split1XAnim = ObjectAnimator.ofFloat(split1Btn,"x",(screenWidth - width)/2);
            split1YAnim = ObjectAnimator.ofFloat(split1Btn,"y",start,end);

            split4XAnim = ObjectAnimator.ofFloat(split4Btn,"x",(screenWidth - width)/2);
            split4YAnim = ObjectAnimator.ofFloat(split4Btn,"y",start,end);

            split9XAnim = ObjectAnimator.ofFloat(split9Btn,"x",(screenWidth - width)/2);
            split9YAnim = ObjectAnimator.ofFloat(split9Btn,"y",start,end);

            split6XAnim = ObjectAnimator.ofFloat(split6Btn,"x",(screenWidth - width)/2);
            split6YAnim = ObjectAnimator.ofFloat(split6Btn,"y",start,end);

            split8XAnim = ObjectAnimator.ofFloat(split8Btn,"x",(screenWidth - width)/2);
            // The 8 and 16 buttons start their y move at 10 instead of 35.
            split8YAnim = ObjectAnimator.ofFloat(split8Btn,"y",10,end);

            split16XAnim = ObjectAnimator.ofFloat(split16Btn,"x",(screenWidth - width)/2);
            split16YAnim = ObjectAnimator.ofFloat(split16Btn,"y",10,end);
        }else {
            // In landscape every button slides right to the measured width of the landscape row.
            int width = splitLandLayout.getMeasuredWidth();

            // The usable height excludes the status bar, and every button ends at half of it. For
            // example 1080 - 72 = 1008 gives an end y of 504, with start y values of 0, 252, 504
            // and 756.
            int screenHeight = ScreenUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(mContext);

            split1XAnim = ObjectAnimator.ofFloat(split1LandBtn,"x",20,width);
            split1YAnim = ObjectAnimator.ofFloat(split1LandBtn,"y",0,screenHeight/2);

            split4XAnim = ObjectAnimator.ofFloat(split4LandBtn,"x",20,width);
            split4YAnim = ObjectAnimator.ofFloat(split4LandBtn,"y",screenHeight/4,screenHeight/2);

            split9XAnim = ObjectAnimator.ofFloat(split9LandBtn,"x",20,width);
            split9YAnim = ObjectAnimator.ofFloat(split9LandBtn,"y",screenHeight*2/4,screenHeight/2);

            split6XAnim = ObjectAnimator.ofFloat(split6LandBtn,"x",10,width);
            split6YAnim = ObjectAnimator.ofFloat(split6LandBtn,"y",screenHeight*3/4,screenHeight/2);

            split8XAnim = ObjectAnimator.ofFloat(split8LandBtn,"x",10,width);
            split8YAnim = ObjectAnimator.ofFloat(split8LandBtn,"y",screenHeight*3/4,screenHeight/2);

            split16XAnim = ObjectAnimator.ofFloat(split16LandBtn,"x",20,width);
            split16YAnim = ObjectAnimator.ofFloat(split16LandBtn,"y",screenHeight*3/4,screenHeight/2);
        }

        // All twelve x and y animators run at once, so the buttons move together.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(split1XAnim,split1YAnim,split4XAnim,split4YAnim,split9XAnim,split9YAnim,
                split6XAnim,split6YAnim,split8XAnim,split8YAnim,split16XAnim,split16YAnim);
        set.setDuration(100);
        set.start();

        // Only the end callback acts. The other three callbacks are empty.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mSplitViewModel.viewStatus.isCheckSplit.set(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Moves each button from the gathered point back out to its own slot in the current
     * orientation's row.
     */
    public void fadeInAnim(){
        ObjectAnimator split1XAnim,split1YAnim,split4XAnim,split4YAnim,split9XAnim,split9YAnim,
                split6XAnim,split6YAnim,split8XAnim,split8YAnim,split16XAnim,split16YAnim;
        if(ScreenUtils.isPortrait()){
            int screenWidth = ScreenUtils.getScreenWidth();

            // Each x starts at the screen centre and ends at 0, 1/4, 2/4 or 3/4 of the width, for
            // example 0, 270, 540 and 810 on a 1080 px screen. The 6 and 8 buttons reuse the 1/4
            // and 2/4 slots but end at y 10 instead of 35.
            split1XAnim = ObjectAnimator.ofFloat(split1Btn,"x",screenWidth/2,0);
            split1YAnim = ObjectAnimator.ofFloat(split1Btn,"y",splitLayout.getBottom() + splitBtnWith,35);

            split4XAnim = ObjectAnimator.ofFloat(split4Btn,"x",screenWidth/2,screenWidth/4);
            split4YAnim = ObjectAnimator.ofFloat(split4Btn,"y",splitLayout.getBottom() + splitBtnWith,35);

            split9XAnim = ObjectAnimator.ofFloat(split9Btn,"x",screenWidth/2,screenWidth*2/4);
            split9YAnim = ObjectAnimator.ofFloat(split9Btn,"y",splitLayout.getBottom() + splitBtnWith,35);

            split6XAnim = ObjectAnimator.ofFloat(split6Btn,"x",screenWidth/2,screenWidth/4);
            split6YAnim = ObjectAnimator.ofFloat(split6Btn,"y",splitLayout.getBottom() + splitBtnWith,10);

            split8XAnim = ObjectAnimator.ofFloat(split8Btn,"x",screenWidth/2,screenWidth*2/4);
            split8YAnim = ObjectAnimator.ofFloat(split8Btn,"y",splitLayout.getBottom() + splitBtnWith,10);

            split16XAnim = ObjectAnimator.ofFloat(split16Btn,"x",screenWidth/2,screenWidth*3/4);
            split16YAnim = ObjectAnimator.ofFloat(split16Btn,"y",splitLayout.getBottom() + splitBtnWith,35);

        }else {

            int screenHeight = ScreenUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(mContext);
            // Every landscape button starts at x = 560 - 144 = 416.
            int width = 560 - splitBtnWith;

            // The y values end at 0, 1/4, 2/4 or 3/4 of the usable height. The x values end at 20,
            // or 14 for the 6 and 8 buttons.
            split1XAnim = ObjectAnimator.ofFloat(split1LandBtn,"x",width,20);
            split1YAnim = ObjectAnimator.ofFloat(split1LandBtn,"y",screenHeight/2,0);

            split4XAnim = ObjectAnimator.ofFloat(split4LandBtn,"x",width,20);
            split4YAnim = ObjectAnimator.ofFloat(split4LandBtn,"y",screenHeight/2,screenHeight/4);

            split9XAnim = ObjectAnimator.ofFloat(split9LandBtn,"x",width,20);
            split9YAnim = ObjectAnimator.ofFloat(split9LandBtn,"y",screenHeight/2,screenHeight*2/4);

            split16XAnim = ObjectAnimator.ofFloat(split16LandBtn,"x",width,20);
            split16YAnim = ObjectAnimator.ofFloat(split16LandBtn,"y",screenHeight/2,screenHeight*3/4);

            split6XAnim = ObjectAnimator.ofFloat(split6LandBtn, "x", width, 14);
            split6YAnim = ObjectAnimator.ofFloat(split6LandBtn, "y", screenHeight/2, screenHeight/4);

            split8XAnim = ObjectAnimator.ofFloat(split8LandBtn, "x", width, 14);
            split8YAnim = ObjectAnimator.ofFloat(split8LandBtn, "y", screenHeight/2, screenHeight*2/4);


        }


        AnimatorSet set = new AnimatorSet();
        set.playTogether(split1XAnim,split1YAnim,split4XAnim,split4YAnim,split9XAnim,split9YAnim,
                split6XAnim,split6YAnim,split8XAnim,split8YAnim,split16XAnim,split16YAnim);
        set.setDuration(100);
        set.start();

    }
}
