// Stand-in for Login with Amazon's RequestContext (never served): holds the listeners that hear how an authorize request ended.
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

import java.util.ArrayList;
import java.util.List;

public class RequestContext {
    private final List<AuthorizeListener> listeners = new ArrayList<>();

    private RequestContext() {
    }

    public static RequestContext create(Context context) {
        return new RequestContext();
    }

    public void registerListener(AuthorizeListener listener) {
        listeners.add(listener);
    }

    public void onResume() {
    }

    /** Tells the registered listeners that the request was cancelled. */
    public void cancel(AuthCancellation cancellation) {
        for (AuthorizeListener listener : new ArrayList<>(listeners)) {
            listener.onCancel(cancellation);
        }
    }
}
