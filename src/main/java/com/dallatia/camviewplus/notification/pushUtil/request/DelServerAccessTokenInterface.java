/*
 * Retrofit endpoint that POSTs to api/Mobile/DeleteDevice with no request body. It sends only
 * three headers: host, Authorization and X-RS-Request-ID.
 */
package com.dallatia.camviewplus.notification.pushUtil.request;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DelServerAccessTokenInterface {
    /**
     * The request is sent only when the returned Observable is subscribed. The caller must read
     * and close the raw ResponseBody.
     */
    @POST("api/Mobile/DeleteDevice")
    Observable<ResponseBody> delServerToken(@Header("host") String host,
                                            @Header("Authorization") String Authorization,
                                            @Header("X-RS-Request-ID") String XRSRequestID);
}
