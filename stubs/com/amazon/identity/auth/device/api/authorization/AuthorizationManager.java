// Stand-in for Login with Amazon's AuthorizationManager (never served): no Amazon account can sign in here, so a request is cancelled and no token is held.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public final class AuthorizationManager {
    private AuthorizationManager() {
    }

    /** The user never completes the sign-in: the request's context hears a cancellation. */
    public static void authorize(AuthorizeRequest request) {
        request.getRequestContext().cancel(new AuthCancellation("Login with Amazon is not available"));
    }

    /** Not signed in: the result carries no token. */
    public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        listener.onSuccess(new AuthorizeResult(null));
    }

    public static void signOut(Context context, Listener<Void, AuthError> listener) {
        listener.onSuccess(null);
    }
}
