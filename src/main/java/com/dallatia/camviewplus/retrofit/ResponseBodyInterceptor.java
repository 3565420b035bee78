package com.dallatia.camviewplus.retrofit;

import com.dallatia.camviewplus.exception.RequestException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads each response's body once and hands it, with the request's address, to intercept; the
 * response passed on carries the same body again.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        String bodyString = "";
        if (body != null) {
            MediaType contentType = body.contentType();
            bodyString = body.string();
            response = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
        }
        return intercept(response, bodyString, chain.request().url().toString());
    }

    abstract Response intercept(Response response, String bodyString, String urlString) throws RequestException;
}
