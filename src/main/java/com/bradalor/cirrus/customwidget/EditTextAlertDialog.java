/*
 * Builds a titled dialog in code. build() lays out a title, a content column and a row of two
 * hidden buttons, and then each builder method fills the content column with its own views. Calls
 * run a builder first, then the setters, then show(), because every setter touches views the
 * builder made. A button appears only once setPositiveButton or setNegativeButton gives it text. A
 * click closes the dialog before it runs the caller's listener, which can then read the fields
 * through the getters.
 */
package com.bradalor.cirrus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;

/**
 * A question with its own fields: builder() asks for a user name and a password, builder1() for a
 * password alone, builder2() shows a message over a picture. Each button runs its listener and
 * then closes the dialog.
 */
public class EditTextAlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mContent;
    private TextView mTitle;
    private TextView mTxtMsg;
    private EditText mUserEditText;
    private EditText mPasswordEditText;
    private ImageView mDelImage;
    private TextView mNegativeButton;
    private TextView mPositiveButton;

    public EditTextAlertDialog(Context context) {
        mContext = context;
    }

    /**
     * Content order is user name over password; the password field hides its characters through
     * the password input variation.
     */
    public EditTextAlertDialog builder() {
        build();
        mUserEditText = addEditText(R.string.label_user_name_placeholder, InputType.TYPE_CLASS_TEXT);
        mPasswordEditText = addEditText(R.string.label_password_placeholder,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return this;
    }

    public EditTextAlertDialog builder1() {
        build();
        mPasswordEditText = addEditText(R.string.label_password_placeholder,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return this;
    }

    /**
     * Puts the message text above a picture capped at 200 dp high; adjustViewBounds scales its
     * width to keep the aspect ratio.
     */
    public EditTextAlertDialog builder2() {
        build();
        mTxtMsg = new TextView(mContext);
        mTxtMsg.setTextColor(Color.DKGRAY);
        mTxtMsg.setGravity(Gravity.CENTER);
        mContent.addView(mTxtMsg);
        mDelImage = new ImageView(mContext);
        mDelImage.setAdjustViewBounds(true);
        mDelImage.setMaxHeight(dp(200));
        mContent.addView(mDelImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Lays out title, content column and button row from top to bottom and makes a new Dialog on
     * each call, replacing every view field set here.
     */
    private void build() {
        int padding = dp(16);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));

        mTitle = new TextView(mContext);
        mTitle.setTextSize(18);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(padding, padding, padding, 0);
        root.addView(mTitle);

        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setPadding(padding, padding, padding, padding);
        root.addView(mContent);

        LinearLayout buttons = new LinearLayout(mContext);
        // Both buttons start GONE. LinearLayout leaves gone children out of the weights, so a
        // single shown button fills the whole row.
        mNegativeButton = createButton(Color.GRAY);
        mPositiveButton = createButton(Color.parseColor("#1E88E5"));
        buttons.addView(mNegativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mPositiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
    }

    /**
     * Each field is single-line, stretches across the content column and is added below the views
     * already there.
     */
    private EditText addEditText(int hintRes, int inputType) {
        EditText editText = new EditText(mContext);
        editText.setHint(hintRes);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        mContent.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    private TextView createButton(int textColor) {
        TextView button = new TextView(mContext);
        int padding = dp(12);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * Converts dp to pixels and truncates: dp(280) at density 2.0 is 560.
     */
    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Each getter returns a view that only some builders make: the user field only after
     * builder(), the password after builder() or builder1(), and the image only after builder2().
     */
    public EditText getUserEditText() {
        return mUserEditText;
    }

    public EditText getPasswordEditText() {
        return mPasswordEditText;
    }

    public ImageView getDelImage() {
        return mDelImage;
    }

    public EditTextAlertDialog setTitle(int titleRes) {
        return setTitle(mContext.getString(titleRes));
    }

    public EditTextAlertDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * Only builder2() creates the message view, so this needs it first.
     */
    public EditTextAlertDialog setTxt_msg(int msgRes) {
        mTxtMsg.setText(msgRes);
        return this;
    }

    public EditTextAlertDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        return setButton(mPositiveButton, textRes, listener);
    }

    public EditTextAlertDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        return setButton(mNegativeButton, textRes, listener);
    }

    /**
     * Every click first dismisses the dialog and then runs the listener, which may be null for a
     * button that only closes. The field views keep their text after dismissal, so a listener can
     * still read them.
     */
    private EditTextAlertDialog setButton(TextView button, int textRes, final View.OnClickListener listener) {
        button.setText(textRes);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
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
}
