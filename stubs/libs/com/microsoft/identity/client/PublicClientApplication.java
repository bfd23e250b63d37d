// Stand-in for MSAL (com.microsoft.identity.client), a sign-in service: there is no sign-in service, so the
// single-account client it creates signs no one in (every token request ends in onError with the
// reason) and, having no account, signs out at once.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;

public class PublicClientApplication {
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        // Calls back at once, config ignored; MSAL reads the config and answers asynchronously.
        listener.onCreated(new ISingleAccountPublicClientApplication() {
            @Override
            public void acquireToken(AcquireTokenParameters parameters) {
                parameters.getCallback().onError(new MsalException("no sign-in service is available"));
            }

            @Override
            public void signOut(SignOutCallback callback) {
                callback.onSignOut();
            }
        });
    }
}
