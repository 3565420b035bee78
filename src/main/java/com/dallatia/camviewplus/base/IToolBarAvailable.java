package com.dallatia.camviewplus.base;

/**
 * Lets an implementer supply the title string for a toolbar.
 */
public interface IToolBarAvailable {
    /**
     * 获取toolbar标题
     */
    String getToolBarTitle();
}
