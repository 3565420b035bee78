package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean;

/**
 * T is unbounded, unlike DallatiaPushBean, so result payloads need not extend ResultBaseBean.
 */
public class DallatiaResultBean<T> {
    public String msgType;
    public T data;
}
