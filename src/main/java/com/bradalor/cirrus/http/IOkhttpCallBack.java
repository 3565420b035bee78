/*
 * Reports a request's failure or success, each with an integer code and a message.
 */
package com.bradalor.cirrus.http;

/**
 * okhttp自定义回调
 */
public interface IOkhttpCallBack {

    void onFail(int Error, String msg);

    void onSuccess(int Error, String msg);
}
