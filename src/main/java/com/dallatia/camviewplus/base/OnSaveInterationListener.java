/*
 * Single-method callback that receives the result code of a save.
 */
package com.dallatia.camviewplus.base;

import com.dallatia.camviewplus.model.data.RSDefine;

public interface OnSaveInterationListener {
    void onSave(RSDefine.RSErrorCode errorCode);
}
