package com.dallatia.camviewplus.serverlist.inject;

import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;

import dagger.Component;

/**
 * Injects the LAN search screen's OnlineSearchModel, which is built through its @Inject
 * constructor.
 */
@Component
public interface OnlineSearchComponent {

    void injectOnlinSearchActivity(OnlineDeviceActivity activity);
}
