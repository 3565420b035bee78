/*
 * Retrofit declaration of four POST calls that send device data, encrypted device data, a client
 * token or a ready signal, each with the caller's Authorization header; the first three send one
 * form-encoded field, and each call returns an RxJava Observable of the raw response body.
 */
package com.dallatia.camviewplus.serverlist.request;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DeviceApiService {

    @FormUrlEncoded
    @POST("/api/tv/devices/import")
    Observable<ResponseBody> sendDeviceData(@Header("Authorization") String authorization, @Field("data")String jsonData);

    @FormUrlEncoded
    @POST("/api/tv/devices/importEncryptData")
    Observable<ResponseBody> sendDeviceEncryptData(@Header("Authorization") String authorization, @Field("data")String jsonData);

    @FormUrlEncoded
    @POST("/api/tv/devices/client")
    Observable<ResponseBody> sendClientToken(@Header("Authorization") String authorization,@Field("token")String token);

    @POST("/api/tv/devices/ready")
    Observable<ResponseBody> sendClientReady(@Header("Authorization") String authorization);
}
