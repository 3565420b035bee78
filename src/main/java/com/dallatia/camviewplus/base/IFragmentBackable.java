/*
 * Lets a fragment receive back-key presses from its host activity and return a boolean result.
 */
package com.dallatia.camviewplus.base;

import android.support.v4.app.FragmentActivity;

public interface IFragmentBackable {
    /**
     * 获取back键的事件
     */
    boolean onBackKeyPressed(FragmentActivity activity);

}
