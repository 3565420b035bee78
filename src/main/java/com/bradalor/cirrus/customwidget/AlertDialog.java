package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.view.View;

/**
 * The older version's notice: the program's AlertDialog, whose calls keep this type for chaining.
 * builder() makes one that the back key or a touch outside may close; builder1() one that only its
 * buttons close, for a question the user has to answer.
 */
public class AlertDialog extends com.dallatia.camviewplus.customwidget.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    public AlertDialog builder() {
        super.builder();
        return this;
    }

    public AlertDialog builder1() {
        builder();
        setCancelable(false);
        return this;
    }

    @Override
    public AlertDialog setTitle(int titleRes) {
        super.setTitle(titleRes);
        return this;
    }

    public AlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialog setMsg(int msgRes) {
        super.setMsg(msgRes);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        super.setMsg(msg);
        return this;
    }

    @Override
    public AlertDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public AlertDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        super.setPositiveButton(textRes, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        super.setNegativeButton(textRes, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }
}
