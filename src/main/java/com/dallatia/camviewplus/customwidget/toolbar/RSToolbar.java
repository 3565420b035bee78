/*
 * A compound toolbar view that inflates a fixed layout holding a menu icon, a title, two
 * right-hand icons and a right-hand text, then sets them up from the RSToolbar styleable
 * attributes. Clicks on those four views go through one onClick switch to an optional
 * OnToobarClickListener, whose only required callback is onMenu. Setters change the title, the
 * right text and the menu visibility after construction.
 */
package com.dallatia.camviewplus.customwidget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public class RSToolbar extends FrameLayout implements View.OnClickListener {

    private ImageView iv_menu;
    private TextView tv_title;
    private ImageView iv_rightimage1;
    private ImageView iv_rightimage2;
    private TextView tv_righttext1;

    private OnToobarClickListener onToobarClickListener;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and attribute
     * parsing happen on every path.
     */
    public RSToolbar(Context context) {
        this(context,null);
    }

    public RSToolbar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this FrameLayout puts the inflated children directly under the toolbar.
        LayoutInflater.from(context).inflate(R.layout.layout_toolabr,this,true);

        // initView must run first because parseAttrs writes into the views that initView looks up;
        // reversing them would leave those fields null.
        initView();
        parseAttrs(attrs);

    }

    /**
     * Reads attributes by position within the RSToolbar styleable. For each visibility value, 0
     * means VISIBLE and anything else GONE; when absent, the menu, title and right text default to
     * 0 and are shown, while both right images default to 1 and are hidden.
     */
    private void parseAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RSToolbar);

        // Without a background attribute the toolbar falls back to shape_toolbar_bg.
        Drawable background = typedArray.getDrawable(0);
        if (background != null) {
            setBackground(background);
        } else {
            setBackgroundResource(R.drawable.shape_toolbar_bg);
        }

        Drawable menuImage = typedArray.getDrawable(1);
        int menuVisibility = typedArray.getInt(2, 0);
        if (menuImage != null) {
            iv_menu.setImageDrawable(menuImage);
        }
        iv_menu.setVisibility(menuVisibility == 0 ? VISIBLE : GONE);

        String title = typedArray.getString(9);
        int titleVisibility = typedArray.getInt(10, 0);
        // An empty or missing title falls back to app_name.
        tv_title.setText(TextUtils.isEmpty(title)?getResources().getString(R.string.app_name):title);
        tv_title.setVisibility(titleVisibility == 0 ? VISIBLE : GONE);

        // Unlike the menu icon, the right images are set even when the attribute is missing, and a
        // null drawable clears whatever image the layout gave the view.
        Drawable rightImage1 = typedArray.getDrawable(4);
        int rightImage1Visibility = typedArray.getInt(3, 1);
        iv_rightimage1.setImageDrawable(rightImage1);
        iv_rightimage1.setVisibility(rightImage1Visibility == 0 ? VISIBLE : GONE);

        Drawable rightImage2 = typedArray.getDrawable(5);
        int rightImage2Visibility = typedArray.getInt(6, 1);
        iv_rightimage2.setImageDrawable(rightImage2);
        iv_rightimage2.setVisibility(rightImage2Visibility == 0 ? VISIBLE : GONE);

        String rightText1 = typedArray.getString(8);
        int rightText1Visibility = typedArray.getInt(7, 0);
        // An empty or missing right text falls back to SERVERLIST_BUTTON_SAVE.
        tv_righttext1.setText(TextUtils.isEmpty(rightText1)?getResources().getString(R.string.SERVERLIST_BUTTON_SAVE):rightText1);
        tv_righttext1.setVisibility(rightText1Visibility == 0 ? VISIBLE : GONE);
        // Recycling hands the TypedArray back to the system, so no attribute may be read after
        // this line.
        typedArray.recycle();

    }

    private void initView() {
        // The inner parent is made transparent so it adds no colour over the background that
        // parseAttrs sets on the toolbar itself.
        findViewById(R.id.toolbar_parent).setBackgroundColor(Color.TRANSPARENT);
        tv_title = findViewById(R.id.tv_title);
        iv_menu = findViewById(R.id.iv_menu);
        iv_rightimage1 = findViewById(R.id.iv_rightimage1);
        iv_rightimage2 = findViewById(R.id.iv_rightimage2);
        tv_righttext1 = findViewById(R.id.tv_righttext1);

        // All four clickable views share this view as their listener and are told apart by id in
        // onClick.
        iv_menu.setOnClickListener(this);
        iv_rightimage1.setOnClickListener(this);
        iv_rightimage2.setOnClickListener(this);
        tv_righttext1.setOnClickListener(this);

    }

    public void setTitle(@StringRes int resId) {
        tv_title.setText(resId);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void ivMenuVisibility(int visibility) {
        iv_menu.setVisibility(visibility);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setRightText1Text(@StringRes int resId) {
        tv_righttext1.setText(resId);
    }

    public void setRightText1Text(String text) {
        tv_righttext1.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Each case does nothing while no listener is set, so clicks before
        // setOnToobarClickListener are dropped.
        switch (v.getId()) {
            case R.id.iv_menu:
                if (onToobarClickListener != null) {
                    onToobarClickListener.onMenu();
                }
                break;
            case R.id.iv_rightimage1:
                if (onToobarClickListener != null) {
                    onToobarClickListener.onRightImage1();
                }
                break;
            case R.id.iv_rightimage2:
                if (onToobarClickListener != null) {
                    onToobarClickListener.onRightImage2();
                }
                break;
            case R.id.tv_righttext1:
                if (onToobarClickListener != null) {
                    onToobarClickListener.onRightText1();
                }
                break;
            default:
        }
    }

    public void setOnToobarClickListener(OnToobarClickListener onToobarClickListener) {
        this.onToobarClickListener = onToobarClickListener;
    }

    /**
     * Subclasses must implement onMenu; the three right-hand callbacks default to doing nothing,
     * so only the ones needed are overridden.
     */
    public static abstract class OnToobarClickListener {

        public abstract void onMenu();

        public void onRightImage1() {
        }

        public void onRightImage2() {
        }

        public void onRightText1() {
        }
    }
}
