// Stand-in for Login with Amazon's User (never served): with no one signed in, a profile fetch fails.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class User {
    private final String userId;
    private final String userName;
    private final String userEmail;
    private final String userPostalCode;

    private User(String userId, String userName, String userEmail, String userPostalCode) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userPostalCode = userPostalCode;
    }

    /**
     * This stub always reports "Not signed in" to onError and never a User; Login with Amazon
     * hands a signed-in user's profile to onSuccess.
     */
    public static void fetch(Context context, Listener<User, AuthError> listener) {
        listener.onError(new AuthError("Not signed in"));
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPostalCode() {
        return userPostalCode;
    }
}
