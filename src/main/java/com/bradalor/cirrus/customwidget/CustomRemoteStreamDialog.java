package com.bradalor.cirrus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog holding the stream picker of a remote playback.
 */
public class CustomRemoteStreamDialog extends Dialog {

    public CustomRemoteStreamDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new CustomStreamTypePicker(context));
    }
}
