/*
 * Contract for setup pages that refresh their controls from a WizardInfo snapshot.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import com.dallatia.camviewplus.deviceedit.data.WizardInfo;

public interface BaseSetupView {

    void updatePager(WizardInfo info);
}
