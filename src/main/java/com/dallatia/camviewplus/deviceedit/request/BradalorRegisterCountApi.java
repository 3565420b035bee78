package com.dallatia.camviewplus.deviceedit.request;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Counts a device registration on the server; the reply text is only logged.
 */
public interface BradalorRegisterCountApi {

    @GET("register")
    Observable<String> deviceRegister(@Query("id") String logicID);
}
