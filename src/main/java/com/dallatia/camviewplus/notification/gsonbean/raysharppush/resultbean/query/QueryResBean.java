package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;

/**
 * 消息结构SubType:Query.
 */
public class QueryResBean {
    /*
     * 默认不推送的类型
     */
    public DefaultBean Default;

    /*
     * 消息类型过滤器
     */
    public FilterBean Filter;
}
