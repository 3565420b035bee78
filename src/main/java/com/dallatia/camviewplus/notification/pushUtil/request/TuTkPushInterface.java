/*
 * Retrofit calls to a /tpns path, each with cmd and os fixed in the URL and app and device
 * identifiers added as query parameters. The register and binding calls return Observables, which
 * send their request only when subscribed. The unbinding and sync calls return Call objects, which
 * the caller must execute or enqueue.
 */
package com.dallatia.camviewplus.notification.pushUtil.request;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TuTkPushInterface {
    /**
     * lang is fixed to enUS in the URL, whatever the phone's own language.
     */
    @GET("/tpns?cmd=client&os=android&lang=enUS&dev=1&bgfetch=0")
    Observable<ResponseBody> registerTuTkPush(@Query("appid") String appId, @Query("udid") String udid, @Query("token") String token);

    @GET("/tpns?cmd=mapping&os=android&interval=1&sound=default&payload_info=eyJ0aXRsZV9sb2Nfa2V5Ijp7JXRpdGxlX2xvY19rZXklfSwiYm9keV9sb2Nfa2V5Ijp7JWxvY19rZXklfSwiYm9keV9sb2NfYXJncyI6eyVsb2NfYXJncyV9LCJ0aXRsZSI6eyV0aXRsZSV9LCJib2R5Ijp7JWJvZHklfX0&payload_info_default=eyJ0aXRsZSI6IiIsImJvZHkiOiIifQ==")
    Observable<ResponseBody> bindingTuTkPush(@Query("appid") String appId, @Query("uid") String uid, @Query("udid") String udid);

    /**
     * A Call can be executed only once, and running it a second time throws. To retry, clone the
     * Call first.
     */
    @GET("/tpns?cmd=rm_mapping&os=android")
    Call<ResponseBody> unBindingTuTkPush(@Query("appid") String appId, @Query("uid") String uid, @Query("udid") String udid);

    @GET("/tpns?cmd=mapsync&os=android")
    Call<ResponseBody> syncTuTkPush(@Query("appid") String appId, @Query("udid") String udid, @Query("map") String map);
}
