package com.bradalor.cirrus.util.raysharppush.request;

/**
 * Holds only the token string returned by the get-token call.
 */
public class ServerAccessToken {
    public String AccessToken;
}
