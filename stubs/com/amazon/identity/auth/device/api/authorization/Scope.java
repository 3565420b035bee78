// Stand-in for Login with Amazon's Scope (never served): a permission asked of the account.
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {
    String getName();
}
