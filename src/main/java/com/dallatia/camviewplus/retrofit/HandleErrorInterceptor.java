/*
 * Checks each response and turns HTTP 400, 401 and 500 into a RequestException carrying a code
 * from HttpErrorCode, logging each case. Any other status, including other 4xx and 5xx codes, is
 * returned unchanged. The body and URL strings this method receives are not used here.
 */
package com.dallatia.camviewplus.retrofit;

import com.dallatia.camviewplus.exception.RequestException;
import com.dallatia.common.log.RSLog;

import okhttp3.Response;

public class HandleErrorInterceptor extends ResponseBodyInterceptor {

    private static final String TAG = "HandleErrorInterceptor";

    @Override
    Response intercept(Response response, String bodyString, String urlString) throws RequestException {
        if (response.code() == 400) {
            RSLog.e(TAG, "Got 400 Error");
            throw new RequestException(HttpErrorCode.ExchangeBradalorIdFailed);
        } else if (response.code() == 401) {
            RSLog.e(TAG, "Got 401 Error");
            throw new RequestException(HttpErrorCode.Unauthorized);
        } else if (response.code() == 500) {
            RSLog.e(TAG, "Got 500 Error");
            throw new RequestException(HttpErrorCode.InternalServerError, "Internal Server Error");
        }

        return response;
    }
}
