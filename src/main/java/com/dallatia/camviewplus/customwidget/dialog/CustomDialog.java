/*
 * Assembles dialogs in code. A Builder subclass collects the title, the cancel setting and the
 * actions, and supplies content through onCreateContent. create then puts title, content and an
 * equal-width button row into a vertical white LinearLayout inside a fresh CustomDialog. The four
 * builders differ only in the content they return, and three of them return the same view on every
 * create call, which is why create detaches content from any earlier parent. Both show methods
 * call create, so each call yields a new dialog.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: a title, content that each builder supplies, and a row of action buttons. The
 * left action comes first in the row, then the added actions in order.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Must come before any content is set on the window, which create does later; the builder
        // draws its own title instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * T is the concrete builder, so the chained setters return the subclass and its own setters
     * stay reachable.
     */
    public abstract static class Builder<T extends Builder> {
        protected final Context mContext;
        private CharSequence mTitle;
        private boolean mCancelable = true;
        private CustomDialogAction mLeftAction;
        /**
         * Kept in the order added; in the button row they follow the left action.
         */
        private final List<CustomDialogAction> mActions = new ArrayList<>();
        /**
         * Null until create runs; each create replaces it with a new dialog.
         */
        protected CustomDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public T setTitle(@StringRes int titleRes) {
            return setTitle(mContext.getString(titleRes));
        }

        public T setTitle(CharSequence title) {
            mTitle = title;
            return (T) this;
        }

        public T setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (T) this;
        }

        public T addAction(@StringRes int strRes, CustomDialogAction.ActionListener listener) {
            // Defaults to no icon (0) and the positive style.
            return addAction(0, mContext.getString(strRes), CustomDialogAction.ACTION_PROP_POSITIVE, listener);
        }

        public T addAction(int iconRes, @StringRes int strRes, CustomDialogAction.ActionListener listener) {
            return addAction(iconRes, mContext.getString(strRes), CustomDialogAction.ACTION_PROP_POSITIVE, listener);
        }

        public T addAction(int iconRes, @StringRes int strRes, int prop, CustomDialogAction.ActionListener listener) {
            return addAction(iconRes, mContext.getString(strRes), prop, listener);
        }

        public T addAction(int iconRes, CharSequence str, int prop, CustomDialogAction.ActionListener listener) {
            mActions.add(new CustomDialogAction(iconRes, str, prop, listener));
            return (T) this;
        }

        public T setLeftAction(@StringRes int strRes, int prop, CustomDialogAction.ActionListener listener) {
            return setLeftAction(0, mContext.getString(strRes), prop, listener);
        }

        public T setLeftAction(int iconRes, CharSequence str, int prop, CustomDialogAction.ActionListener listener) {
            // Replaces any earlier left action; only one is kept.
            mLeftAction = new CustomDialogAction(iconRes, str, prop, listener);
            return (T) this;
        }

        /**
         * The content below the title, or null for none.
         */
        protected abstract View onCreateContent(CustomDialog dialog, Context context);

        public CustomDialog create() {
            // A new dialog on every call; the builder's fields are read again each time, so later
            // setter calls affect later dialogs.
            mDialog = new CustomDialog(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // 16 dp in pixels, used for the sides and top of the title.
            int padding = ConvertUtils.dp2px(16);
            // A null or empty title adds no view.
            if (mTitle != null && mTitle.length() > 0) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(18);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                title.setPadding(padding, padding, padding, 0);
                root.addView(title);
            }
            // The dialog is passed in before any content is set on it, so the content can keep it
            // for its own handlers.
            View content = onCreateContent(mDialog, mContext);
            if (content != null) {
                // A view can have only one parent, so content reused from an earlier create is
                // taken out of that dialog first; addView would throw otherwise.
                if (content.getParent() != null) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                root.addView(content);
            }
            // The left action takes index 0, and listener indexes count it: with a left action and
            // two added ones, the added actions get 1 and 2; without it they get 0 and 1.
            List<CustomDialogAction> actions = new ArrayList<>();
            if (mLeftAction != null) {
                actions.add(mLeftAction);
            }
            actions.addAll(mActions);
            // No actions means no button row.
            if (!actions.isEmpty()) {
                LinearLayout row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < actions.size(); i++) {
                    // Zero width with weight 1 gives every button an equal share of the row.
                    row.addView(actions.get(i).buildActionView(mContext, mDialog, i),
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                root.addView(row);
            }
            mDialog.setContentView(root);
            mDialog.setCancelable(mCancelable);
            // Touches outside follow the same setting as the back key.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            if (mDialog.getWindow() != null) {
                // Clears the default window background so only the white root shows.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return mDialog;
        }

        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Shows the dialog and dismisses it after the given milliseconds, if it is still showing.
         */
        public CustomDialog show(long dismissDelayMillis) {
            final CustomDialog dialog = show();
            // Posted on the main looper, so it runs on the UI thread whichever thread called show.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, dismissDelayMillis);
            return dialog;
        }
    }

    /**
     * A text message. Dialog type 1 aligns a long message to the start, type 0 centres it.
     */
    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        private CharSequence mMessage;
        /**
         * 0 unless given; any value other than 1 centres the message.
         */
        private final int mDialogType;

        public MessageDialogBuilder(Context context) {
            this(context, 0);
        }

        public MessageDialogBuilder(Context context, int dialogType) {
            super(context);
            mDialogType = dialogType;
        }

        public MessageDialogBuilder setMessage(@StringRes int messageRes) {
            return setMessage(mContext.getString(messageRes));
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected View onCreateContent(CustomDialog dialog, Context context) {
            // No message means no content, which leaves the title and buttons only.
            if (mMessage == null || mMessage.length() == 0) {
                return null;
            }
            // A new TextView on every call, so unlike the other builders nothing here needs
            // detaching.
            TextView message = new TextView(context);
            int padding = ConvertUtils.dp2px(16);
            message.setPadding(padding, padding, padding, padding);
            message.setText(mMessage);
            message.setTextColor(Color.DKGRAY);
            message.setTextSize(15);
            message.setGravity(mDialogType == 1 ? Gravity.START : Gravity.CENTER);
            // Lets clickable spans in the message, such as links, take taps.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            return message;
        }
    }

    /**
     * One text field, which getEditText returns before and after the dialog is shown.
     */
    public static class EditTextDialogBuilder extends Builder<EditTextDialogBuilder> {
        /**
         * Made once, so typed text and the input type carry over to every dialog this builder
         * creates.
         */
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setSingleLine(true);
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected View onCreateContent(CustomDialog dialog, Context context) {
            LinearLayout wrapper = new LinearLayout(context);
            int padding = ConvertUtils.dp2px(16);
            wrapper.setPadding(padding, padding, padding, padding);
            // Same detach as in create; it is needed here because the field is reused while the
            // wrapper is new.
            if (mEditText.getParent() != null) {
                ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            }
            wrapper.addView(mEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return wrapper;
        }
    }

    /**
     * Two text fields from dialog_double_edittext, reached through getBinding.
     */
    public static class DoubleEditTextDialogBuilder extends Builder<DoubleEditTextDialogBuilder> {
        /**
         * Inflated once, so text in both fields survives repeated create calls.
         */
        private final DoubleEditTexBinding mBinding;

        public DoubleEditTextDialogBuilder(Context context) {
            super(context);
            // No parent and not attached, so create can add the root to the dialog.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_double_edittext, null, false);
        }

        public DoubleEditTexBinding getBinding() {
            return mBinding;
        }

        @Override
        protected View onCreateContent(CustomDialog dialog, Context context) {
            // Returns the same root on every call; create detaches it from any earlier dialog.
            return mBinding.getRoot();
        }
    }

    /**
     * Content that the caller builds itself.
     */
    public static class CustomDialogBuilder extends Builder<CustomDialogBuilder> {
        private View mWrapper;

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        public CustomDialogBuilder setDialogWrapper(View wrapper) {
            mWrapper = wrapper;
            return this;
        }

        @Override
        protected View onCreateContent(CustomDialog dialog, Context context) {
            // Null leaves the dialog with the title and buttons only.
            return mWrapper;
        }
    }
}
