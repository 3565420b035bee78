package com.dallatia.camviewplus.utils.injection;

import android.content.Context;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.Component;

/**
 * The helpers that the screens' components (which name it as a dependency) inject.
 */
@Component(modules = UtilModule.class)
public interface UtilComponent {

    Context context();

    SnapShotUtil snapShotUtil();
}
