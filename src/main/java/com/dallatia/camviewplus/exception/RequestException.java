package com.dallatia.camviewplus.exception;

import java.io.IOException;

/**
 * A server answer that the app treats as a failed request, carrying one of the HttpErrorCode codes.
 * It is an IOException so that it can leave an OkHttp interceptor and reach the Rx error path.
 */
public class RequestException extends IOException {

    private final String code;

    public RequestException(String code) {
        this(code, code);
    }

    public RequestException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
