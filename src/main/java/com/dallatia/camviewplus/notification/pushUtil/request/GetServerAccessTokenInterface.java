/*
 * Retrofit endpoint that POSTs to api/Mobile/GetAccessToken with no body, using the same three
 * headers as the delete call.
 */
package com.dallatia.camviewplus.notification.pushUtil.request;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GetServerAccessTokenInterface {
    /**
     * Turning the reply into a ServerAccessToken depends on a converter registered on the Retrofit
     * instance.
     */
    @POST("api/Mobile/GetAccessToken")
    Observable<ServerAccessToken> getServerToken(@Header("host") String host,
                                                 @Header("Authorization") String Authorization,
                                                 @Header("X-RS-Request-ID") String XRSRequestID);
}
