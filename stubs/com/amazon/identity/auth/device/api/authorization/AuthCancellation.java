// Stand-in for Login with Amazon's AuthCancellation (never served): a sign-in that was not completed.
package com.amazon.identity.auth.device.api.authorization;

public class AuthCancellation {
    private final String description;

    public AuthCancellation(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
