package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

/**
 * IOT平台给mobile端返回,使用类型: Query.
 */
public class QueryBaseBean {
    /**
     * 消息类型
     */
    public String msgType;
    /**
     * Typed directly as QueryResBean instead of through DallatiaResultBean.
     */
    public QueryResBean data;
}
