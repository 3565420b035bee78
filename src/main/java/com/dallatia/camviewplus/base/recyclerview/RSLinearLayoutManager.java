package com.dallatia.camviewplus.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical list layout of the notification list.
 */
public class RSLinearLayoutManager extends LinearLayoutManager {

    public RSLinearLayoutManager(Context context) {
        super(context);
    }
}
