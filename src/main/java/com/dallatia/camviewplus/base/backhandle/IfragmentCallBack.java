package com.dallatia.camviewplus.base.backhandle;

/**
 * Lets a fragment ask its host to switch to another menu page or to open the drawer.
 */
public interface IfragmentCallBack {

    /**
     * @param tag    the page to show, e.g. "Live"
     * @param object what the page is opened with (a Bundle or null)
     */
    void changeFragmentCallback(String tag, Object object);

    void openDrawer(boolean isOpen);
}
