/*
 * Subscribe request payload that combines the phone's Mobile details with a Filter choosing which
 * alarm kinds to receive.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

public class SubscribeReqBean extends RequestBaseBean {
    public MobileBean Mobile;
    public FilterBean Filter;// 消息类型过滤器
}
