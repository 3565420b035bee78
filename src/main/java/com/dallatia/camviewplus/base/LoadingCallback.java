/*
 * Two callbacks that an implementer answers by showing or hiding a progress dialog.
 */
package com.dallatia.camviewplus.base;

/**
 * description 监听显示dialog和dismiss dialog
 */

public interface LoadingCallback {
    void callShowProgressDialog();
    void callDismissProgressDialog();
}
