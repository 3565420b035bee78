package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean;

/**
 * Declares no fields and is not a bound of DallatiaResultBean.
 */
public class ResultBaseBean {
}
