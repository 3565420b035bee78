// Stand-in for Login with Amazon's AuthError (never served): why a sign-in call failed.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
