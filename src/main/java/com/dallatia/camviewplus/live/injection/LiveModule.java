package com.dallatia.camviewplus.live.injection;

import android.content.Context;

import com.dallatia.camviewplus.utils.FishEyeUtil;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the helpers of the live screen's panels. The screen's context itself comes from the
 * util component.
 */
@Module
public class LiveModule {

    private final Context mContext;

    public LiveModule(Context context) {
        mContext = context;
    }

    @Provides
    FishEyeUtil provideFishEyeUtil() {
        return new FishEyeUtil();
    }
}
