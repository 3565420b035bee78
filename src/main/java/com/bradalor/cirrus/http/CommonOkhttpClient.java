/*
 * Queues each request on one static OkHttpClient with 30-second connect, read and write timeouts.
 * The caller gets the Call back at once and can use it to cancel the request.
 */
package com.bradalor.cirrus.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends requests on one shared OkHttpClient; the answer comes back through the callback.
 */
public class CommonOkhttpClient {
    private static final int TIME_OUT = 30;
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build();

    public static Call sendRequest(Request request, CommonJsonCallback callback) {
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request off the calling thread; CommonJsonCallback then posts the
        // result to the main thread.
        call.enqueue(callback);
        return call;
    }
}
