// Stand-in for MSAL (com.microsoft.identity.client), a sign-in service: a client application for one account.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {
    void acquireToken(AcquireTokenParameters parameters);

    void signOut(SignOutCallback callback);

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
