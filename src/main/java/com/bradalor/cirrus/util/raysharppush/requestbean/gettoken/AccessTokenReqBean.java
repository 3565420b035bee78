package com.bradalor.cirrus.util.raysharppush.requestbean.gettoken;

import com.bradalor.cirrus.util.raysharppush.requestbean.RequestBaseBean;

/**
 * Carries Token next to the inherited SubType.
 */
public class AccessTokenReqBean extends RequestBaseBean {
    public String Token;
}
