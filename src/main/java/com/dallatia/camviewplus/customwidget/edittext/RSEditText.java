/*
 * A compound view that inflates its own layout into itself and, while it is being built, fills a
 * type label and a password field from XML attributes. The one-, two- and three-argument
 * constructors each pass default values on to the four-argument one, so all setup happens there.
 */
package com.dallatia.camviewplus.customwidget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.RSEditTextBinding;

public class RSEditText extends FrameLayout {
    private RSEditTextBinding mDataBinding;
    private RSEditTextViewModel mViewModel;

    public RSEditText(@NonNull Context context) {
        this(context, null);
    }

    public RSEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RSEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RSEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument FrameLayout constructor exists only from API level 21.
        super(context, attrs, defStyleAttr, defStyleRes);
        // With attachToRoot true, the inflated layout becomes a child of this FrameLayout. This
        // must run before setTypeText and setPasscode, because both dereference mDataBinding.
        mDataBinding = RSEditTextBinding.inflate(LayoutInflater.from(context),
                this, true, DataBindingUtil.getDefaultComponent());
        mViewModel = new RSEditTextViewModel();

        // Styleable indices: 1 holds the type text, 0 the passcode
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RSEditText, defStyleAttr, defStyleRes);
        setTypeText(ta.getString(1));
        setPasscode(ta.getString(0));
        // The TypedArray is returned to its pool after both reads, so it must not be touched
        // again.
        ta.recycle();
    }

    private void setPasscode(String passcode) {
        mDataBinding.password.setText(passcode);
    }

    /**
     * This is public so callers can change the label after construction, whereas the passcode can
     * only be set from XML.
     */
    public void setTypeText(String typeText) {
        mDataBinding.tvType.setText(typeText);
    }

}
