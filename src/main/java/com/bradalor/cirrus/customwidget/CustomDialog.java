/*
 * Builds a plain message dialog in code around one vertical column. emptyBuilder() creates the
 * column, the centred message and the Dialog; builder() and linkbuilder() call it first and append
 * their own views beneath. A builder must run before any setter, since the setters write to views
 * it creates, and each builder call replaces the previous Dialog. Buttons take the caller's
 * listener unchanged, so closing the dialog is left to that listener through dismiss().
 */
package com.bradalor.cirrus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;

/**
 * A message dialog in three forms: emptyBuilder() shows the message alone, builder() adds a
 * checkbox and two buttons, linkbuilder() a message with a link and one button. Each button runs
 * its listener; the listeners close the dialog themselves.
 */
public class CustomDialog {

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mRoot;
    private TextView mMessage;
    private CheckBox mCheckBox;
    private Button mPosBtn;
    private Button mNegBtn;

    public CustomDialog(Context context) {
        mContext = context;
    }

    public CustomDialog emptyBuilder() {
        int padding = dp(16);
        mRoot = new LinearLayout(mContext);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        mRoot.setMinimumWidth(dp(280));
        mMessage = new TextView(mContext);
        mMessage.setTextSize(15);
        mMessage.setTextColor(Color.DKGRAY);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(padding, padding, padding, padding);
        mRoot.addView(mMessage);
        // requestWindowFeature has to come before setContentView, as the platform refuses window
        // features once content is set.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        return this;
    }

    public CustomDialog builder() {
        // Rebuilds the column and Dialog from scratch, then adds the checkbox and a row with the
        // negative button left of the positive one; width 0 and weight 1 make each button half the
        // row.
        emptyBuilder();
        mCheckBox = new CheckBox(mContext);
        mCheckBox.setTextColor(Color.DKGRAY);
        mRoot.addView(mCheckBox);
        LinearLayout buttons = new LinearLayout(mContext);
        mNegBtn = new Button(mContext);
        mPosBtn = new Button(mContext);
        buttons.addView(mNegBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mPosBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRoot.addView(buttons);
        return this;
    }

    /**
     * Makes links in the message clickable and adds one positive button under it. No checkbox or
     * negative button is created here, so setCbtext, setCheckBoxListener and setNegativeButton
     * need builder().
     */
    public CustomDialog linkbuilder() {
        emptyBuilder();
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mPosBtn = new Button(mContext);
        mRoot.addView(mPosBtn);
        return this;
    }

    /**
     * Converts dp to pixels and truncates: at density 1.33, dp(16) is 21.28, cut to 21.
     */
    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    public CustomDialog setMsg(int msgRes) {
        return setMsg(mContext.getString(msgRes));
    }

    public CustomDialog setMsg(String msg) {
        mMessage.setText(msg);
        return this;
    }

    /**
     * Tells that the privacy policy could not be fetched, with a link to where it can be read.
     */
    public CustomDialog setLinkMsg() {
        // The url is put into the message format, and the click span covers the first place it
        // then appears in the text, so only the address itself acts as the link.
        String url = mContext.getString(R.string.privacy_server_url);
        String text = mContext.getString(R.string.msg_privacy_policy_link, url);
        SpannableString message = new SpannableString(text);
        int start = text.indexOf(url);
        message.setSpan(new NoLineClickSpan(url), start, start + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMessage.setText(message);
        return this;
    }

    public CustomDialog setCbtext(int textRes) {
        mCheckBox.setText(textRes);
        return this;
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    public Button getPosBtn() {
        return mPosBtn;
    }

    public Button getNegBtn() {
        return mNegBtn;
    }

    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * The listener is set as given with nothing added, so the dialog stays open unless the
     * listener calls dismiss().
     */
    public CustomDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        mPosBtn.setText(textRes);
        mPosBtn.setOnClickListener(listener);
        return this;
    }

    public CustomDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        mNegBtn.setText(textRes);
        mNegBtn.setOnClickListener(listener);
        return this;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
