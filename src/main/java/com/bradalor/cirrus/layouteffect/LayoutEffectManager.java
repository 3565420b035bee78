/*
 * Keeps a Handler and a Context supplied through init; call init before using either field.
 */
package com.bradalor.cirrus.layouteffect;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public class LayoutEffectManager {

    Context mContext;
    Handler  mActicityHandler;

    public void init(Handler handler, Context context) {
        mActicityHandler = handler;
        mContext = context;
    }

    public void delayTimeAndHideIcon(View targetView){
    }

}
