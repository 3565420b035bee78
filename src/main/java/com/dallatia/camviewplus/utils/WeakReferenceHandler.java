/*
 * Handles messages for a target held only through a weak reference, so a queued message does not
 * keep that target alive; each message goes to the subclass's two-argument handleMessage together
 * with the target. The constructors match Handler's, with the given looper or callback.
 */
package com.dallatia.camviewplus.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceHandler<T> extends Handler {
    private WeakReference<T> mReference;

    public WeakReferenceHandler(T reference) {
        mReference = new WeakReference<>(reference);
    }

    public WeakReferenceHandler(T reference, Callback callback) {
        super(callback);
        mReference = new WeakReference<>(reference);
    }

    public WeakReferenceHandler(T reference, Looper looper) {
        super(looper);
        mReference = new WeakReference<>(reference);
    }

    public WeakReferenceHandler(T reference, Looper looper, Callback callback) {
        super(looper, callback);
        mReference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the target has been collected, the message is dropped and the subclass is not
        // called.
        if (mReference.get() == null) {
            return;
        }

        handleMessage(mReference.get(), msg);
    }

    protected abstract void handleMessage(T reference, Message msg);
}
