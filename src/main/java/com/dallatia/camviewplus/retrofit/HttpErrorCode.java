/*
 * String codes that HandleErrorInterceptor puts into a RequestException for each failing HTTP
 * status.
 */
package com.dallatia.camviewplus.retrofit;

public interface HttpErrorCode {

    String ExchangeBradalorIdFailed = "ExchangeBradalorIdFailed";

    String Unauthorized = "Unauthorized";

    String InternalServerError = "InternalServerError";
}
