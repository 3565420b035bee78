/*
 * Package-private callback interface whose one onRotate method receives three float values.
 */
package com.bradalor.cirrus.customwidget;

interface OnRotateListener {
    void onRotate(float percentage, float angle, float rotation);
}
