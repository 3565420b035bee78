package com.dallatia.camviewplus.deviceedit.request;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Exchanges a logic device ID for its real ID. The answer is a JSON object whose "id" holds the
 * real ID; an unknown ID answers 400, which HandleErrorInterceptor turns into
 * ExchangeBradalorIdFailed.
 */
public interface BradalorIDExchangeApi {

    @GET("exchange")
    Observable<Map<String, String>> getBradalorRealId(@Query("id") String logicID);
}
