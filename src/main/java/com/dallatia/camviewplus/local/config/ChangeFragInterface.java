package com.dallatia.camviewplus.local.config;

import com.dallatia.camviewplus.model.LocalConfigItemModel;

/**
 * Implemented by the host of LocalConfigFragment: opens a parent row's choices, or saves the
 * chosen type (popping back to the parent list when isPop is true).
 */
public interface ChangeFragInterface {
    void changeFragment(LocalConfigItemModel model);

    void configStreamType(int streamType, Boolean isPop);
}
