/*
 * Retrofit service that fetches privacy information as JSON from a fixed relative path, delivered
 * through an RxJava Observable.
 */
package com.dallatia.camviewplus.about.request;

import com.dallatia.camviewplus.deviceedit.request.BradalorPrivacyInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface BradalorPrivacyApi {

    @GET("marketing/lorexcirrus.json")
    Observable<BradalorPrivacyInfo> loadPrivacyInfo();
}
