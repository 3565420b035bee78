/*
 * Dagger module that keeps the Context given to its constructor, provides it as is and, being
 * unscoped, builds a new SnapShotUtil from that context for each request.
 */
package com.dallatia.camviewplus.utils.injection;

import android.content.Context;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen's context and the helpers built on it.
 */
@Module
public class UtilModule {

    private final Context mContext;

    public UtilModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    SnapShotUtil provideSnapShotUtil(Context context) {
        return new SnapShotUtil(context);
    }
}
