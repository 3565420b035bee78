package com.dallatia.camviewplus.about;

/**
 * Receives a click on an about row, with the string id the row was built with.
 */
public interface AboutItemInterface {
    void onAboutItemClick(int resid);
}
