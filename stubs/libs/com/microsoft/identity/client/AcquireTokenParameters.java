// Stand-in for MSAL (com.microsoft.identity.client), a sign-in service: what a token request asks for;
// the stand-in client only answers the callback.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;

public class AcquireTokenParameters {
    private final AuthenticationCallback callback;

    private AcquireTokenParameters(AuthenticationCallback callback) {
        this.callback = callback;
    }

    public AuthenticationCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private AuthenticationCallback callback;

        /**
         * Activity, authority and scopes are dropped, keeping only the callback, unlike MSAL,
         * which sends them with the request.
         */
        public Builder startAuthorizationFromActivity(Activity activity) {
            return this;
        }

        public Builder fromAuthority(String authority) {
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            return this;
        }

        public Builder withOtherScopesToAuthorize(List<String> scopes) {
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(callback);
        }
    }
}
