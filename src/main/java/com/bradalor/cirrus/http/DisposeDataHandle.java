package com.bradalor.cirrus.http;

/**
 * Carries the listener that a request's result is handed to.
 */
public class DisposeDataHandle {
    DisposeDataListener mListener;

    public DisposeDataHandle(DisposeDataListener listener) {
        this.mListener = listener;
    }
}
