/*
 * Reply of GetServerAccessTokenInterface, holding only the AccessToken string.
 */
package com.dallatia.camviewplus.notification.pushUtil.request;

public class ServerAccessToken {
    public String AccessToken;
}
