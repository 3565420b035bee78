package com.dallatia.camviewplus.customwidget.ptz.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen's context to the PTZ panel.
 */
@Module
public class PtzModule {

    private final Context mContext;

    public PtzModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }
}
