/*
 * Static data binding adapters, each called by the binding library when its attribute's value is
 * bound. They load an image from a URL (with an error thumbnail) or from a bitmap, reset a swipe
 * menu, set a text color, and start an animator on a view.
 */
package com.dallatia.camviewplus.base.attrshandle;

import android.animation.ValueAnimator;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.utils.ImageLoaderUtil;

public class BindingCustomAttrs {
    /**
     * With requireAll = false, a layout can use each attribute on its own.
     */
    @BindingAdapter(value = {"mSrc"}, requireAll = false)
    public static void setSrc(ImageView imageView, String url) {
        ImageLoaderUtil.loadWithErrorThumbnail(imageView.getContext(), url, imageView);
    }
    @BindingAdapter(value = {"bitmap"}, requireAll = false)
    public static void setImageBitmap(ImageView imageView, Bitmap bitmap){
        ImageLoaderUtil.load(imageView.getContext(), bitmap, imageView);
    }

    @BindingAdapter(value = {"restState"}, requireAll = false)
    public static void restState(EasySwipeMenuLayout easySwipeMenuLayout, boolean restState){
        // Only true resets the menu; false leaves it in its current state.
        if (restState) easySwipeMenuLayout.resetStatus();
    }

    @BindingAdapter(value = {"android:textColor"}, requireAll = false)
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    @BindingAdapter(value = {"startAnimation"}, requireAll = false)
    public static void startAnimation(View view, ValueAnimator valueAnimator) {
        // A null animator is skipped; otherwise the view is set as its target before it starts.
        if (valueAnimator != null) {
            valueAnimator.setTarget(view);
            valueAnimator.start();
        }
    }
}
