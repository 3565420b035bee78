package com.dallatia.camviewplus.local;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

/**
 * The fingerprint prompt: two message lines, a cancel button and a password-login button that
 * shows (with its divider) after a failed match. The host sets the texts and listeners.
 */
public class FingerPrintDialog extends Dialog {
    public final TextView messageText;
    public final TextView messageText1;
    public final TextView cancelBtn;
    public final TextView passwordLoginBtn;
    public final View dividerLine;

    public FingerPrintDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_finger_print);
        setCancelable(false);
        messageText = (TextView) findViewById(R.id.finger_message);
        messageText1 = (TextView) findViewById(R.id.finger_message1);
        cancelBtn = (TextView) findViewById(R.id.finger_cancel);
        passwordLoginBtn = (TextView) findViewById(R.id.finger_password_login);
        dividerLine = findViewById(R.id.finger_divider);
    }
}
