package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken;

/**
 * Raysharp推送 | 查询Token类型,mobile端
 */
public class TokenBean {
    /**
     * 消息类型
     */
    public String msgType;

    /**
     * Typed directly as AccessTokenBean instead of through DallatiaResultBean.
     */
    public AccessTokenBean data;// accessToken: 服务器获取, 不是厂商
}
