package com.dallatia.common.security.exception;

/**
 * Thrown by the ciphers of EncryptionUtils when a text cannot be encrypted or decrypted.
 */
public class AesException extends Exception {

    public AesException(String message) {
        super(message);
    }

    public AesException(String message, Throwable cause) {
        super(message, cause);
    }
}
