/*
 * Builds a plain dialog in code rather than from a layout. builder() creates the title, message
 * and two button views, all hidden, and the Dialog that holds them. Each setter fills one view,
 * makes it visible and returns this for chaining, so every method except isShowing needs builder()
 * to have run first. Button clicks go through setButton, which calls the caller's listener and
 * then dismisses the dialog.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A notice dialog with a title, a message and up to two buttons. builder() must be called first;
 * each button runs its listener and then closes the dialog.
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mMessage;
    private TextView mNegativeButton;
    private TextView mPositiveButton;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public AlertDialog builder() {
        // ConvertUtils turns 16 dp into pixels for the current screen density, so the spacing
        // keeps its physical size.
        int padding = ConvertUtils.dp2px(16);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mTitle = new TextView(mContext);
        mTitle.setTextSize(18);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(padding, padding, padding, 0);
        // Title and message start hidden and appear only when a setter gives them text, so an
        // unused one takes no space.
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);

        mMessage = new TextView(mContext);
        mMessage.setTextSize(15);
        mMessage.setTextColor(Color.DKGRAY);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(padding, padding, padding, padding);
        mMessage.setVisibility(View.GONE);
        root.addView(mMessage);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegativeButton = createButton(Color.GRAY);
        mPositiveButton = createButton(Color.parseColor("#1E88E5"));
        // Zero width with weight 1 splits the row evenly between the visible buttons. A GONE
        // button takes no space, so a lone button fills the whole row.
        buttons.addView(mNegativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mPositiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        mDialog = new Dialog(mContext);
        // The no-title feature has to be requested before setContentView, or Android throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        return this;
    }

    private TextView createButton(int textColor) {
        TextView button = new TextView(mContext);
        int padding = ConvertUtils.dp2px(12);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setVisibility(View.GONE);
        return button;
    }

    public AlertDialog setTitle(@StringRes int titleRes) {
        // Resolves the string resource and reuses the text overload, as the other resource
        // overloads do.
        return setTitle(mContext.getString(titleRes));
    }

    public AlertDialog setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(@StringRes int msgRes) {
        return setMsg(mContext.getString(msgRes));
    }

    public AlertDialog setMsg(CharSequence msg) {
        mMessage.setText(msg);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(@StringRes int textRes, View.OnClickListener listener) {
        return setButton(mPositiveButton, mContext.getString(textRes), listener);
    }

    public AlertDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return setButton(mPositiveButton, text, listener);
    }

    public AlertDialog setNegativeButton(@StringRes int textRes, View.OnClickListener listener) {
        return setButton(mNegativeButton, mContext.getString(textRes), listener);
    }

    public AlertDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return setButton(mNegativeButton, text, listener);
    }

    private AlertDialog setButton(TextView button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the click then just closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal comes after the listener, so the listener still runs while the dialog
                // is showing.
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        // Returns false instead of failing when builder() has not yet created the dialog.
        return mDialog != null && mDialog.isShowing();
    }
}
