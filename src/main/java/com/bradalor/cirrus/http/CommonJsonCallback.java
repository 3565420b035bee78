package com.bradalor.cirrus.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the result of a request to its listener on the main thread: the body text on success, an
 * OkHttpException when the request fails or the server answers with an error code.
 */
public class CommonJsonCallback implements Callback {
    private static final int NETWORK_ERROR = -1;

    private final Handler mDeliveryHandler = new Handler(Looper.getMainLooper());
    private final DisposeDataListener mListener;

    public CommonJsonCallback(DisposeDataHandle handle) {
        this.mListener = handle.mListener;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onFailure(new OkHttpException(NETWORK_ERROR, e));
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final int code = response.code();
        final String result;
        try {
            result = response.body() != null ? response.body().string() : "";
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                if (code >= 200 && code < 300) {
                    mListener.onSuccess(result);
                } else {
                    mListener.onFailure(new OkHttpException(code, result));
                }
            }
        });
    }
}
