package com.dallatia.camviewplus.exception;

/**
 * Thrown when AES encryption or decryption of the app's data fails.
 */
public class AesException extends Exception {

    public AesException(String message) {
        super(message);
    }

    public AesException(String message, Throwable cause) {
        super(message, cause);
    }
}
