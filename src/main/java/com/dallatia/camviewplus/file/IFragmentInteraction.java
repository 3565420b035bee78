/*
 * Lets a host receive the primary key of a chosen device.
 */
package com.dallatia.camviewplus.file;

public interface IFragmentInteraction {
    void fragmentTransfer(long devicePrimaryKey);
}
