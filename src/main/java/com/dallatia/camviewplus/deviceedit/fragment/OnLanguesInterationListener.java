/*
 * Callback through which a language item reports that the user picked it.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

public interface OnLanguesInterationListener {

    void onLangues(WizardLanguesItemViewModel selectedItem);
}
